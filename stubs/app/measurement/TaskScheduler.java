// Stand-in for the measurement SDK's worker scheduler (zzhc), under the name the copied code uses.
package app.measurement;

import android.os.Looper;

public class TaskScheduler {
    public Thread workerThread;

    public void assertWorkerThread() {
        if (workerThread != null && Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
        if (workerThread == null && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
