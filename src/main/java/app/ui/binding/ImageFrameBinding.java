/*
 * Holds the image, frame, inner content layout and text of an image frame layout. The root view
 * argument is not stored; contentLayout is the separate ConstraintLayout argument, not the root.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageFrameBinding {
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView imageView;
    public final TextView textView;
    public final FrameLayout frameLayout;

    public ImageFrameBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView, FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView textView) {
        this.imageView = appCompatImageView;
        this.frameLayout = frameLayout;
        this.contentLayout = constraintLayout;
        this.textView = textView;
    }
}
