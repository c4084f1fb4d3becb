/*
 * Binds an inflated ad layout whose root is a NativeAdView, giving typed access to the media view,
 * the action button, the icon and the text slots. bind() looks each child up in turn and builds
 * the binding only when all eight exist. Otherwise it throws once, after the nested checks unwind.
 */
package xl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ixvelio.app.remove.R;

/**
 * Views of widget_native_ad, whose root is the NativeAdView.
 */
public final class NativeAdBinding {
    /**
     * root and adView hold the same NativeAdView object.
     */
    public final NativeAdView root;
    public final NativeAdView adView;
    public final MediaView adMedia;
    public final Button btnAction;
    public final ImageView imvIcon;
    public final TextView tvHeadline;
    public final TextView tvBody;
    public final TextView tvPrice;
    public final TextView tvStore;
    public final TextView tvAdvertiser;

    /**
     * Takes one fewer argument than there are fields, because adView is filled from root.
     */
    public NativeAdBinding(NativeAdView root, MediaView adMedia, Button btnAction, ImageView imvIcon, TextView tvHeadline, TextView tvBody, TextView tvPrice, TextView tvStore, TextView tvAdvertiser) {
        this.root = root;
        this.adView = root;
        this.adMedia = adMedia;
        this.btnAction = btnAction;
        this.imvIcon = imvIcon;
        this.tvHeadline = tvHeadline;
        this.tvBody = tvBody;
        this.tvPrice = tvPrice;
        this.tvStore = tvStore;
        this.tvAdvertiser = tvAdvertiser;
    }

    /** Binds an inflated widget_native_ad; throws naming the first missing view. */
    public static NativeAdBinding bind(View view) {
        // id always holds the id that was looked up last, so when a lookup fails, the throw at the
        // end names that view. Later ids are never tried.
        int id = R.id.adMedia;
        MediaView adMedia = ViewBindings.findChildViewById(view, id);
        if (adMedia != null) {
            id = R.id.btnAction;
            Button btnAction = ViewBindings.findChildViewById(view, id);
            if (btnAction != null) {
                id = R.id.imvIcon;
                ImageView imvIcon = ViewBindings.findChildViewById(view, id);
                if (imvIcon != null) {
                    id = R.id.tvHeadline;
                    TextView tvHeadline = ViewBindings.findChildViewById(view, id);
                    if (tvHeadline != null) {
                        id = R.id.tvBody;
                        TextView tvBody = ViewBindings.findChildViewById(view, id);
                        if (tvBody != null) {
                            id = R.id.tvPrice;
                            TextView tvPrice = ViewBindings.findChildViewById(view, id);
                            if (tvPrice != null) {
                                id = R.id.tvStore;
                                TextView tvStore = ViewBindings.findChildViewById(view, id);
                                if (tvStore != null) {
                                    id = R.id.tvAdvertiser;
                                    TextView tvAdvertiser = ViewBindings.findChildViewById(view, id);
                                    if (tvAdvertiser != null) {
                                        // The cast assumes the inflated root is a NativeAdView;
                                        // any other root throws ClassCastException.
                                        return new NativeAdBinding((NativeAdView) view, adMedia, btnAction, imvIcon, tvHeadline, tvBody, tvPrice, tvStore, tvAdvertiser);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, since every full success returns above. For example,
        // if adMedia through tvBody are found but the price view is absent, id is still
        // R.id.tvPrice.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
