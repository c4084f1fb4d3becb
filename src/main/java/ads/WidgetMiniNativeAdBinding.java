package ads;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Views of widget_mini_native_ad; the root NativeAdView is both root and adView.
 */
public final class WidgetMiniNativeAdBinding {
    public final NativeAdView root;
    public final NativeAdView adView;
    public final AppCompatButton btnAction;
    public final ImageView imvIcon;
    public final TextView tvAd;
    public final TextView tvBody;
    public final TextView tvHeadline;

    public WidgetMiniNativeAdBinding(NativeAdView root, NativeAdView adView, AppCompatButton btnAction, ImageView imvIcon, TextView tvAd, TextView tvBody, TextView tvHeadline) {
        this.root = root;
        this.adView = adView;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.tvAd = tvAd;
        this.tvBody = tvBody;
        this.tvHeadline = tvHeadline;
    }
}
