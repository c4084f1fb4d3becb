// Stand-in for androidx.work.impl.constraints.trackers.BatteryNotLowTracker under its R8 name h4.b_2
// (WorkManager is not served here): the copied tracker registry only builds it from the
// application context and the task executor, which it keeps.
package h4;

import android.content.Context;

/**
 * This stub only holds its arguments; WorkManager's tracker also watches battery-low broadcasts.
 */
public class b_2 {
    public final Context appContext;
    public final m4.a_2 taskExecutor;

    public b_2(Context context, m4.a_2 taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}
