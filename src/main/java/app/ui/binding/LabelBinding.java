/*
 * Keeps the root and text view of a label layout; the image view passed to the constructor is not
 * stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelBinding {
    public final ConstraintLayout rootView;
    public final TextView textView;

    public LabelBinding(ConstraintLayout rootView, TextView textView, ImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}
