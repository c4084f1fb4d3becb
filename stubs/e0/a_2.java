// Stand-in for androidx.core.content.ContextCompat under its R8 name e0.a_2, read through its R8
// member names: a is ContextCompat's private lock (only read, the value is unused) and c_2.b(Context,
// int) is the drawable lookup that ContextCompat.getDrawable hands on to.
package e0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    // ContextCompat.sLock (private; callers only read it)
    public static final Object a = new Object();

    public static final class c_2 {
        private c_2() {
        }

        // ContextCompat.getDrawable(Context, int)
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
