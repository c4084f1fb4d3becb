// Stand-in for androidx.viewbinding.ViewBindings under its R8 name ab.ya0: f(View, int) is
// findChildViewById(View, int).
package ab;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ya0 {
    private ya0() {
    }

    // ViewBindings.findChildViewById(View, int)
    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
