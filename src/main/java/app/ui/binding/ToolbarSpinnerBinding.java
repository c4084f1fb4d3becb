/*
 * Holds a toolbar with a spinner and two text views, and every constructor argument is stored.
 * titleTextView is the first TextView argument and subtitleTextView the second, so swapping them
 * at the call site swaps the labels.
 */
package app.ui.binding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarSpinnerBinding {
    public final TextView titleTextView;
    public final ConstraintLayout rootView;
    public final Spinner spinner;
    public final Toolbar toolbar;
    public final TextView subtitleTextView;

    public ToolbarSpinnerBinding(ConstraintLayout rootView, Spinner spinner, Toolbar toolbar, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.titleTextView = textView;
        this.subtitleTextView = textView2;
    }
}
