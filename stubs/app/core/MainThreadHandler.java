// Stand-in for the plain main-looper Handler subclass GA v4 uses for delayed tasks
// (play-services-analytics-impl), under the name app.core.DelayedTask uses.
package app.core;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
