/*
 * Holds the views of an enhance mode dialog whose outermost view is a ScrollView. rootView is a
 * LinearLayout inside it, not the outermost view. The ConstraintLayout argument is stored under
 * the name linearLayout, and the two text views are not kept.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SelectEnhanceModeDialogBinding {
    public final ImageButton imageButton;
    public final AppCompatImageView imageView;
    public final ConstraintLayout linearLayout;
    public final LinearLayout rootView;
    public final ScrollView scrollView;

    public SelectEnhanceModeDialogBinding(ScrollView scrollView, ImageButton imageButton, AppCompatImageView imageView, LinearLayout rootView, ConstraintLayout linearLayout, TextView textView, TextView textView2) {
        this.scrollView = scrollView;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }
}
