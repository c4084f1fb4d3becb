/*
 * Holds the root, text and image of a title layout. Every constructor argument is stored, with the
 * text view passed before the image view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleImageBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootView;
    public final TextView textView;

    public TitleImageBinding(ConstraintLayout rootView, TextView textView, ImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
    }
}
