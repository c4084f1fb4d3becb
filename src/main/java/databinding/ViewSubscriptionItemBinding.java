/*
 * Gives one plan row's views to whoever builds it. It implements ViewBinding, so code written
 * against that interface can reach the row's root through getRoot. There is no lookup here; the
 * constructor only stores the eleven references.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_subscription_item, one plan row of the premium plan list. SubscriptionAdapter
 * looks the views up and builds it.
 */
public final class ViewSubscriptionItemBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ConstraintLayout subscriptionLayout;
    /**
     * This FrameLayout is separate from the TextView tvSubscriptionPrice; the two names differ
     * only by their prefix.
     */
    @NonNull public final FrameLayout subscriptionPrice;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvDiscountPercent;
    @NonNull public final TextView tvDiscountPrice;
    @NonNull public final TextView tvFreeTrialDuration;
    @NonNull public final TextView tvOriginalPrice;
    @NonNull public final TextView tvPromoted;
    @NonNull public final TextView tvSubscriptionName;
    @NonNull public final TextView tvSubscriptionPrice;

    public ViewSubscriptionItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout subscriptionLayout,
            @NonNull FrameLayout subscriptionPrice, @NonNull TextView tvDescription,
            @NonNull TextView tvDiscountPercent, @NonNull TextView tvDiscountPrice,
            @NonNull TextView tvFreeTrialDuration, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPromoted,
            @NonNull TextView tvSubscriptionName, @NonNull TextView tvSubscriptionPrice) {
        this.rootView = rootView;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.tvDescription = tvDescription;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvFreeTrialDuration = tvFreeTrialDuration;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoted = tvPromoted;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    /**
     * Declared to return View, as ViewBinding requires, while rootView itself stays a public
     * FrameLayout for direct use.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
