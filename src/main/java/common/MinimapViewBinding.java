/*
 * inflate merges the minimap_view children straight into parent, then bind searches parent for the
 * two ids, so the binding's root is the parent itself. bind throws NullPointerException naming the
 * first missing id, and ClassCastException if the view passed is not a ViewGroup.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MagnifierView;

/**
 * View binding of the mini map (minimap_view, a merge layout): the magnifier card and the
 * magnifier inside it.
 */
public final class MinimapViewBinding {
    public final ViewGroup root;
    public final CardView magnifierCardView;
    public final MagnifierView magnifierView;

    public MinimapViewBinding(ViewGroup root, CardView magnifierCardView, MagnifierView magnifierView) {
        this.root = root;
        this.magnifierCardView = magnifierCardView;
        this.magnifierView = magnifierView;
    }

    public ViewGroup getRoot() {
        return root;
    }

    /** Inflates the merge layout into parent, which must not be null. */
    public static MinimapViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own and cannot be inflated without a parent, so
        // checking first gives a clear error.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which a merge layout requires.
        inflater.inflate(R.layout.minimap_view, parent);
        // This binds parent rather than the inflate result, because the merged children now sit
        // directly in parent.
        return bind(parent);
    }

    public static MinimapViewBinding bind(View view) {
        CardView magnifierCardView = view.findViewById(R.id.magnifierCardView);
        if (magnifierCardView == null) {
            throw new NullPointerException("Missing required view with ID: magnifierCardView");
        }
        // findViewById searches the whole tree from the given view, so a view with this id outside
        // the card is accepted too.
        MagnifierView magnifierView = view.findViewById(R.id.magnifierView);
        if (magnifierView == null) {
            throw new NullPointerException("Missing required view with ID: magnifierView");
        }
        // The cast comes last, so a missing id is reported before a wrong root type.
        return new MinimapViewBinding((ViewGroup) view, magnifierCardView, magnifierView);
    }
}
