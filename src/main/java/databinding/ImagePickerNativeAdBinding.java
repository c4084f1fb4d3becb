/*
 * Holds the native ad layout's views so the code showing an ad can fill headline, body, button and
 * icon without further lookups. Besides the constructor, bind is the only way to build one: it
 * looks up every child under the given view, checks them together and treats that view itself as
 * the ad root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.gms.ads.nativead.NativeAdView;

import ixvelio.app.remove.R;

/**
 * View binding of layout_image_picker_native_ad: the NativeAdView root and its asset views.
 */
public final class ImagePickerNativeAdBinding {
    public final NativeAdView root;
    public final TextView tvHeadline;
    public final TextView tvBody;
    public final Button btnCallToAction;
    public final ImageView ivIcon;
    public final Group groupContent;

    public ImagePickerNativeAdBinding(NativeAdView root, TextView tvHeadline, TextView tvBody, Button btnCallToAction, ImageView ivIcon, Group groupContent) {
        this.root = root;
        this.tvHeadline = tvHeadline;
        this.tvBody = tvBody;
        this.btnCallToAction = btnCallToAction;
        this.ivIcon = ivIcon;
        this.groupContent = groupContent;
    }

    public static ImagePickerNativeAdBinding bind(View view) {
        TextView tvHeadline = view.findViewById(R.id.tvHeadline);
        TextView tvBody = view.findViewById(R.id.tvBody);
        Button btnCallToAction = view.findViewById(R.id.btnCallToAction);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        Group groupContent = view.findViewById(R.id.groupContent);
        // All five lookups finish before this one check, so any missing id fails the whole bind
        // with a single NullPointerException.
        if (tvHeadline == null || tvBody == null || btnCallToAction == null || ivIcon == null || groupContent == null) {
            throw new NullPointerException("Missing required view in layout_image_picker_native_ad");
        }
        // The given view must itself be the NativeAdView; any other class throws
        // ClassCastException at this cast.
        return new ImagePickerNativeAdBinding((NativeAdView) view, tvHeadline, tvBody, btnCallToAction, ivIcon, groupContent);
    }
}
