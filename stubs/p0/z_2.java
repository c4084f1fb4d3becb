// Stands in for androidx.core.view.ViewCompat (R8 name p0.z_2): l is performReceiveContent, which
// returns the part of the payload the view did not consume, or null.
package p0;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class z_2 {
    private z_2() {
    }

    public static ContentInfoCompat l(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
