/*
 * Holds the banner's seven views in final fields that the constructor fills once. There is no
 * inflate() or bind() here, so whoever creates it must look the views up and pass them in.
 * getRoot() returns the ConstraintLayout passed as rootView.
 */
package xl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_unlock_pro_banner, a merge layout inflated into UnlockProBannerView, which
 * is therefore the root.
 */
public final class ViewUnlockProBannerBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so the root passed in must be one or a subclass of it.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout bottomView;
    @NonNull public final ImageView ivIcon;
    @NonNull public final AppCompatImageView ivUnlockProBanner;
    @NonNull public final TextView tvBody;
    @NonNull public final TextView tvSale;
    @NonNull public final TextView tvTitle;

    public ViewUnlockProBannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomView,
            @NonNull ImageView ivIcon, @NonNull AppCompatImageView ivUnlockProBanner, @NonNull TextView tvBody,
            @NonNull TextView tvSale, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.ivIcon = ivIcon;
        this.ivUnlockProBanner = ivUnlockProBanner;
        this.tvBody = tvBody;
        this.tvSale = tvSale;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
