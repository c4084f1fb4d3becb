/*
 * Static-only helper with a private constructor; the generic return is cast unchecked, so a view
 * of the wrong type fails with ClassCastException at the caller, not here.
 */
package ixvelio.app.remove.databinding;

import android.view.View;

/**
 * Lookup shared by the binding classes of this package: a required child view by id.
 */
final class BindingViews {
    private BindingViews() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id, String name) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
