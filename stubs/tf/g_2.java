// Stand-in for com.google.firebase.perf.session.gauges.CpuGaugeCollector under its R8 name tf.g_2
// (Firebase Performance is not served here): f is the logger, b the readings collected so far, and
// b(timer) takes one reading of this process's CPU time at the timer's time.
package tf;

import android.os.Process;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class g_2 {
    public static final of.a_2 f = new of.a_2();

    public final ConcurrentLinkedQueue<wf.b_2> b = new ConcurrentLinkedQueue<>();

    public wf.b_2 b(vf.h_2 timer) {
        if (timer == null) {
            return null;
        }
        // The reading is the whole process CPU time from Process.getElapsedCpuTime, where Firebase
        // Performance's CpuGaugeCollector reads the process's /proc stat file for separate user
        // and system times.
        return new wf.b_2(timer.a, Process.getElapsedCpuTime());
    }
}
