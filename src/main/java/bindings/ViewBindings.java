/*
 * A static forwarder with no logic of its own. The root and id go straight to the AndroidX helper,
 * and its result comes back unchanged, including null when no child has that id.
 */
package bindings;

import android.view.View;

/**
 * The child lookup of generated view bindings, under the name the tutorial binding code calls:
 * findChildView is androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
