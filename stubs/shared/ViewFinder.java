// Stand-in for androidx.viewbinding.ViewBindings under the name shared.ViewFinder:
// findChildViewById(View, int) hands on to ViewBindings.findChildViewById.
package shared;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    // ViewBindings.findChildViewById(View, int)
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
