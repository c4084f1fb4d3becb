/*
 * Inflates the widget_mini_native_ad layout, whose root is a Google Mobile Ads NativeAdView, and
 * adds it as this frame's only child. The constructor looks up the action button, icon, ad label,
 * body and headline, throwing when any is missing. It then registers the headline, body,
 * call-to-action and icon views with the NativeAdView as its asset views. No ad content is loaded
 * or set here; the public binding gives callers access to the views.
 */
package ixvelio.app.remove.customview;

import androidx.viewbinding.ViewBindings;

import ads.WidgetMiniNativeAdBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ixvelio.app.remove.R;

public final class MiniNativeAdView extends FrameLayout {

    @NotNull
    public WidgetMiniNativeAdBinding binding;

    public MiniNativeAdView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // With attachToRoot false, inflate returns the inflated root itself rather than this
        // frame. That is why the result can be cast to NativeAdView and then added by hand.
        View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_mini_native_ad, this, false);
        addView(viewInflate);
        // The cast depends on the layout's root element being a NativeAdView; any other root
        // throws ClassCastException here.
        NativeAdView nativeAdView = (NativeAdView) viewInflate;
        // i is updated before each lookup, so the failure message names the first child that was
        // not found.
        int i = R.id.btnAction;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(viewInflate, R.id.btnAction);
        if (appCompatButton != null) {
            i = R.id.imvIcon;
            ImageView imageView = ViewBindings.findChildViewById(viewInflate, R.id.imvIcon);
            if (imageView != null) {
                i = R.id.tvAd;
                TextView textView = ViewBindings.findChildViewById(viewInflate, R.id.tvAd);
                if (textView != null) {
                    i = R.id.tvBody;
                    TextView textView2 = ViewBindings.findChildViewById(viewInflate, R.id.tvBody);
                    if (textView2 != null) {
                        i = R.id.tvHeadline;
                        TextView textView3 = ViewBindings.findChildViewById(viewInflate, R.id.tvHeadline);
                        if (textView3 != null) {
                            // nativeAdView is passed twice, filling both the binding's root and
                            // its adView field.
                            this.binding = new WidgetMiniNativeAdBinding(nativeAdView, nativeAdView, appCompatButton, imageView, textView, textView2, textView3);
                            NativeAdView adView = (NativeAdView) this.binding.adView;
                            // Only these four children are registered as asset views; tvAd is kept
                            // in the binding but is not registered.
                            adView.setHeadlineView((TextView) this.binding.tvHeadline);
                            adView.setBodyView((TextView) this.binding.tvBody);
                            adView.setCallToActionView((AppCompatButton) this.binding.btnAction);
                            adView.setIconView((ImageView) this.binding.imvIcon);
                            return;
                        }
                    }
                }
            }
        }
        // The resource name of the recorded ID makes the exception message readable.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
