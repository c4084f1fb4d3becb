// Stand-in for the measurement SDK's delayed runnable base (zzap: posts itself on a handler after a delay), under the name the copied code uses.
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedRunnable implements Runnable {
    private static volatile Handler handler;
    public final Object provider;
    public volatile long scheduledAt;

    protected DelayedRunnable(Object provider) {
        this.provider = provider;
    }

    private static Handler handler() {
        if (handler == null) {
            synchronized (DelayedRunnable.class) {
                if (handler == null) handler = new Handler(Looper.getMainLooper());
            }
        }
        return handler;
    }

    public final void schedule(long delayMillis) {
        cancel();
        if (delayMillis >= 0) {
            scheduledAt = System.currentTimeMillis();
            handler().postDelayed(this, delayMillis);
        }
    }

    public final void cancel() {
        scheduledAt = 0;
        handler().removeCallbacks(this);
    }
}
