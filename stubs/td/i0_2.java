// Stand-in for Firebase Crashlytics' internal Utils under its R8 name td.i0_2 (Crashlytics is not
// served here): a = TASK_CONTINUATION_EXECUTOR_SERVICE, the single-thread executor its task
// continuations run on.
package td;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private i0_2() {
    }
}
