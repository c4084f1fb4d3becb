/*
 * When enabled, builds a task from the stored request and listener and hands it, together with a
 * new completion source, to an executor taken from the request. The call always returns null,
 * enabled or not.
 */
package app.lifecycle;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tb.j_2;

import td.h0_2;
import td.i0_2;
import td.t_2;
import td.v_2;

// Task call wrapper
public class PostCallable implements Callable {

    public final boolean enabled;
    public final v_2 request;
    public final ae.d_2 listener;

    public PostCallable(boolean enabled, v_2 request, ae.d_2 listener) {
        this.enabled = enabled;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object call() {
        j_2 taskCompletionSource;
        // When disabled, nothing is scheduled.
        if (this.enabled) {
            v_2 request2 = this.request;
            ae.d_2 publicKeyRequestListener = this.listener;
            Executor executor = request2.l;
            t_2 publicKeyTask = new t_2(request2, publicKeyRequestListener);
            ExecutorService executorService = i0_2.a;
            taskCompletionSource = new j_2<>();
            // The task runs on the request's own executor in field l, not on the thread that
            // called call().
            executor.execute(new h0_2(publicKeyTask, taskCompletionSource));
        }
        return null;
    }
}
