/*
 * Holds views for a download or enhance selection layout: the root, two dividers, two inner
 * containers and one text view. The constructor takes three image views and six text views but
 * keeps only the sixth text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DownloadEnhanceImageSelectionBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout container1;
    public final View firstDivider;
    public final ConstraintLayout rootView;
    public final View secondDivider;
    public final TextView textView;

    public DownloadEnhanceImageSelectionBinding(ConstraintLayout rootView, View view, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.rootView = rootView;
        this.firstDivider = view;
        this.secondDivider = view2;
        // textView is the last TextView argument, not the first, so reordering the arguments
        // changes which text this field reaches.
        this.textView = textView6;
        this.container = constraintLayout;
        this.container1 = constraintLayout2;
    }
}
