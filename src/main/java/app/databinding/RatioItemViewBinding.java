/*
 * Holds the views of one ratio cell: an icon inside its frame and a title, under a
 * ConstraintLayout root. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of ratio_item_view: the ratio icon in its frame, and the title under it. container
 * is the root, which shows the selection.
 */
public final class RatioItemViewBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final FrameLayout iconLayout;
    /**
     * Same type as rootView; the constructor keeps whatever view is passed here without checking
     * that it is the root.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final TextView title;

    public RatioItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull FrameLayout iconLayout, @NonNull ConstraintLayout container, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
