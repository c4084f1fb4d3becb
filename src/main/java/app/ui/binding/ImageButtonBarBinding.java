/*
 * Keeps the root, an image button and an AppCompatButton of a button bar layout. The three image
 * views, the linear layout and the text view passed to the constructor are not stored, so this
 * binding cannot reach them.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageButtonBarBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton appCompatButton;
    public final ImageButton imageButton;

    public ImageButtonBarBinding(ConstraintLayout rootView, ImageButton imageButton, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, TextView textView, AppCompatButton appCompatButton) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.appCompatButton = appCompatButton;
    }
}
