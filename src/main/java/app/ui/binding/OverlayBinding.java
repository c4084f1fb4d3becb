/*
 * Holds the root, frame layout, and title and subtitle text of an overlay. The ImageView, the
 * AppCompatImageView and the third TextView passed to the constructor are not stored; titleText
 * and subtitleText are the first two TextView arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class OverlayBinding {
    public final View rootView;
    public final FrameLayout frameLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public OverlayBinding(View rootView, FrameLayout frameLayout, ImageView imageView, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
