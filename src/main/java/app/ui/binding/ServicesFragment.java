/*
 * Holds the views of one detected-object row and builds them from a layout. inflate creates
 * item_detected_object and can add it to the parent. bind then looks up each child by id and fails
 * fast, naming the missing id's resource, if any child is absent. The row's root must be a
 * FrameLayout, or bind throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

/**
 * View binding of one row of the detected-objects list (item_detected_object): the thumbnail,
 * title, accuracy, the "removed" label with its dim overlay, and the selection check.
 */
public final class ServicesFragment {
    public final FrameLayout root;
    public final ConstraintLayout layout;
    public final ImageView imgThum;
    public final ImageView imgCheck;
    public final TextView tvTitle;
    public final TextView tvRate;
    public final TextView tvRemoved;
    public final View vDim;

    public ServicesFragment(FrameLayout root, ConstraintLayout layout, ImageView imgThum, ImageView imgCheck,
                            TextView tvTitle, TextView tvRate, TextView tvRemoved, View vDim) {
        this.root = root;
        this.layout = layout;
        this.imgThum = imgThum;
        this.imgCheck = imgCheck;
        this.tvTitle = tvTitle;
        this.tvRate = tvRate;
        this.tvRemoved = tvRemoved;
        this.vDim = vDim;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ServicesFragment inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attach set to false and added by hand, so the returned view is
        // always the row itself. Inflating with true would return the parent instead.
        View view = inflater.inflate(R.layout.item_detected_object, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ServicesFragment bind(View view) {
        // The arguments must follow the constructor's parameter order. Each require call's type is
        // inferred from its position, so a swapped pair still compiles but fails at run time with
        // ClassCastException.
        return new ServicesFragment((FrameLayout) view,
                require(view, R.id.layout),
                require(view, R.id.imgThum),
                require(view, R.id.imgCheck),
                require(view, R.id.tvTitle),
                require(view, R.id.tvRate),
                require(view, R.id.tvRemoved),
                require(view, R.id.vDim));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            // getResourceName turns the int id into its readable package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) child;
    }
}
