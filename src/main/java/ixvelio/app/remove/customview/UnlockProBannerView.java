/*
 * Inflates the upgrade banner layout into itself, looks up its six child views and keeps them in a
 * binding object. setDiscount then switches between a sale badge and body text based on the
 * discount value.
 */
package ixvelio.app.remove.customview;

import ab.ViewBindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

import xl.ViewUnlockProBannerBinding;

import z.Intrinsics;

public final class UnlockProBannerView extends ConstraintLayout {
    public final ViewUnlockProBannerBinding binding;

    public UnlockProBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.g(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_unlock_pro_banner, this);
        // i is updated before each lookup, so the exception below names the first id that is not
        // found.
        int i = R.id.bottom_view;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.f(this, R.id.bottom_view);
        if (frameLayout != null) {
            i = R.id.ivIcon;
            ImageView imageView = (ImageView) ViewBindings.f(this, R.id.ivIcon);
            if (imageView != null) {
                i = R.id.ivUnlockProBanner;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.f(this, R.id.ivUnlockProBanner);
                if (appCompatImageView != null) {
                    i = R.id.tvBody;
                    TextView textView = (TextView) ViewBindings.f(this, R.id.tvBody);
                    if (textView != null) {
                        i = R.id.tvSale;
                        TextView textView2 = (TextView) ViewBindings.f(this, R.id.tvSale);
                        if (textView2 != null) {
                            i = R.id.tvTitle;
                            TextView textView3 = (TextView) ViewBindings.f(this, R.id.tvTitle);
                            if (textView3 != null) {
                                this.binding = new ViewUnlockProBannerBinding(this, frameLayout, imageView, appCompatImageView, textView, textView2, textView3);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Fails construction if the inflated layout lacks any expected child.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final void setDiscount(int i) {
        TextView textView = this.binding.tvSale;
        Intrinsics.f(textView, "");
        // 0 is VISIBLE and 8 is GONE. For example, 30 shows the badge and hides the body, 0 shows
        // only the body, and a negative value hides both.
        textView.setVisibility(i > 0 ? 0 : 8);
        // The sale text is filled in even when the badge is hidden.
        textView.setText(textView.getResources().getString(R.string.premium_plan_badge_sale_up_to, Integer.valueOf(i)));
        View textView2 = this.binding.tvBody;
        Intrinsics.f(textView2, "binding.tvBody");
        textView2.setVisibility(i == 0 ? 0 : 8);
    }
}
