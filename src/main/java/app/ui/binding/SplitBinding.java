/*
 * Holds the root and two side panels of a split layout. leftPanel is the first LinearLayout
 * argument and rightPanel the second; the image and text views are not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplitBinding {
    public final LinearLayout leftPanel;
    public final ConstraintLayout rootView;
    public final LinearLayout rightPanel;

    public SplitBinding(ConstraintLayout rootView, ImageView imageView, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
    }
}
