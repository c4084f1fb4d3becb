// Stand-in for androidx.core.content.ContextCompat under its R8 name e0.ContextCompat, read through
// its R8 member names: a is ContextCompat's private lock (only read, the value is unused) and
// Api23Impl.a(Context, int) is the colour lookup that ContextCompat.getColor hands on to.
package e0;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    // ContextCompat.sLock (private; callers only read it)
    public static final Object a = new Object();

    public static final class Api23Impl {
        private Api23Impl() {
        }

        // ContextCompat.getColor(Context, int)
        public static int a(Context context, int id) {
            return androidx.core.content.ContextCompat.getColor(context, id);
        }
    }
}
