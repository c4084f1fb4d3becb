// Stand-in for androidx.viewbinding.ViewBindings under the name ab.ViewBindings where it is called
// through its R8 member name: f(View, int) is findChildViewById(View, int).
package ab;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    // androidx.viewbinding.ViewBindings.findChildViewById(View, int)
    public static <T extends View> T f(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
