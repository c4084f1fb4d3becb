/*
 * Keeps only the root linear layout and the AppCompatButton of a grid layout. The constructor
 * receives eight shapeable image views and eight image views, with the button as the sixth
 * argument between them, and stores none of the images.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.imageview.ShapeableImageView;

public final class GridButtonsBinding {
    public final AppCompatButton button;
    public final LinearLayout rootLayout;

    public GridButtonsBinding(LinearLayout rootLayout, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, AppCompatButton appCompatButton, ShapeableImageView shapeableImageView5, ShapeableImageView shapeableImageView6, ShapeableImageView shapeableImageView7, ShapeableImageView shapeableImageView8, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8) {
        this.rootLayout = rootLayout;
        this.button = appCompatButton;
    }
}
