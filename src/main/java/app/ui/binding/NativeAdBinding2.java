/*
 * Binds a native ad view's children by id and holds them for filling in ad content. bind casts the
 * given view to NativeAdView, then looks up each required child in a fixed order and builds a
 * binding only when all six are found; the first lookup that returns null ends the search with an
 * exception naming that child's resource id.
 */
package app.ui.binding;

import ab.ya0;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;

public final class NativeAdBinding2 {
    public final AppCompatButton actionButton;
    public final Group contentGroup;
    public final TextView bodyText;
    public final TextView headlineText;
    public final ShapeableImageView iconImage;
    public final NativeAdView rootView;

    /**
     * The same NativeAdView arrives twice and only the first is stored. The first TextView, the ad
     * label, is dropped, so bodyText and headlineText come from the second and third TextView
     * arguments.
     */
    public NativeAdBinding2(NativeAdView nativeAdView, NativeAdView rootView, AppCompatButton appCompatButton, Group group, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = nativeAdView;
        this.actionButton = appCompatButton;
        this.contentGroup = group;
        this.iconImage = shapeableImageView;
        this.bodyText = textView2;
        this.headlineText = textView3;
    }

    /**
     * The cast on the first line throws ClassCastException if view is not a NativeAdView.
     */
    public static NativeAdBinding2 bind(View view) {
        NativeAdView nativeAdView = (NativeAdView) view;
        // id always holds the id of the lookup in progress, so when the nested checks fall through
        // it names the child that was missing; with tvBody absent, id is R.id.tvBody.
        int id = R.id.btnAction;
        AppCompatButton appCompatButton = (AppCompatButton) ya0.f(view, R.id.btnAction);
        if (appCompatButton != null) {
            id = R.id.groupContent;
            Group group = (Group) ya0.f(view, R.id.groupContent);
            if (group != null) {
                id = R.id.imvIcon;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ya0.f(view, R.id.imvIcon);
                if (shapeableImageView != null) {
                    id = R.id.tvAd;
                    TextView textView = (TextView) ya0.f(view, R.id.tvAd);
                    if (textView != null) {
                        id = R.id.tvBody;
                        TextView textView2 = (TextView) ya0.f(view, R.id.tvBody);
                        if (textView2 != null) {
                            id = R.id.tvHeadline;
                            TextView textView3 = (TextView) ya0.f(view, R.id.tvHeadline);
                            if (textView3 != null) {
                                return new NativeAdBinding2(nativeAdView, nativeAdView, appCompatButton, group, shapeableImageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns id into a readable name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
