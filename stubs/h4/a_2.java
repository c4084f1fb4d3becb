// Stand-in for androidx.work.impl.constraints.trackers.BatteryChargingTracker under its R8 name h4.a_2
// (WorkManager is not served here): the copied tracker registry only builds it from the
// application context and the task executor, which it keeps.
package h4;

import android.content.Context;

/**
 * This stub only holds its arguments; WorkManager's tracker also watches charging broadcasts.
 */
public class a_2 {
    public final Context appContext;
    public final m4.a_2 taskExecutor;

    public a_2(Context context, m4.a_2 taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}
