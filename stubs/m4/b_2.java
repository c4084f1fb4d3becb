// Stand-in for androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor under its R8 name
// m4.b_2 (WorkManager is not served here): only the main-thread executor, R8-named c, which posts
// each task to the main looper.
package m4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class b_2 implements a_2 {
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public final Executor c = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    };
}
