/*
 * Holds references to views of a banner layout, filled once through the constructor. Only the
 * root, the button and the frame layout are kept; the image view, rotation button and text view
 * arguments are accepted but dropped.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

public final class AdBannerBinding {
    public final Button button;
    public final FrameLayout frameLayout;
    public final ConstraintLayout rootView;
    // The same views under the names the home screen reads.
    public final ConstraintLayout root;
    public final Button actionButton;

    /**
     * root and actionButton are assigned the same objects as rootView and button, so either name
     * always reaches the same view.
     */
    public AdBannerBinding(ConstraintLayout rootView, Button button, FrameLayout frameLayout, ImageView imageView, RotationFloatingActionButton rotationFloatingActionButton, TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.frameLayout = frameLayout;
        this.root = rootView;
        this.actionButton = button;
    }
}
