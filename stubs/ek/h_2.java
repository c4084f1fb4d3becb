// Stand-in for okhttp3.internal.platform.Platform under its R8 name ek.h_2: a is the current
// platform (Platform.Companion.get()) and j(...) is log$default(...), the log call with default
// arguments; each member hands on to the Platform member named in its comment.
package ek;

import okhttp3.internal.platform.Platform;

public final class h_2 {
    private h_2() {
    }

    // Platform.Companion.get()
    public static final Platform a = Platform.Companion.get();

    // Platform.log$default(Platform, String, int, Throwable, int, Object): mask bit 2 defaults the
    // level to Platform.INFO, mask bit 4 defaults the throwable to null; then Platform.log.
    public static void j(Platform platform, String message, int level, Throwable t, int mask, Object marker) {
        platform.log(message, (mask & 2) != 0 ? Platform.INFO : level, (mask & 4) != 0 ? null : t);
    }
}
