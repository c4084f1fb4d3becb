// Stand-in for androidx.viewbinding.ViewBindings under the name app.util.ViewBindings, where it is
// called through another member name: findView(View, int) is findChildViewById(View, int).
package app.util;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    // androidx.viewbinding.ViewBindings.findChildViewById(View, int)
    public static <T extends View> T findView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
