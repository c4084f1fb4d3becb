/*
 * Holds the card, its shapeable image and its text view for a card item. The root view passed to
 * the constructor is not stored, so callers must keep their own reference to it.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageBinding {
    public final CardView cardView;
    public final ShapeableImageView imageView;
    public final TextView textView;

    public CardImageBinding(ConstraintLayout rootView, TextView textView, CardView cardView, ShapeableImageView shapeableImageView) {
        this.textView = textView;
        this.cardView = cardView;
        this.imageView = shapeableImageView;
    }
}
