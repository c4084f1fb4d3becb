package tasks.internal;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A {@link OnCompleteListener} that resumes a suspended continuation with the task's result if the task
 * completed successfully, fails the continuation if the task failed, and cancels the continuation if the
 * task was cancelled.
 */
public final class TaskCompletionListener<TResult> implements OnCompleteListener {
    private final CancellableContinuation<Object> continuation;

    public TaskCompletionListener(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        Object value;
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            } else {
                value = task.getResult();
            }
        } else {
            value = ResultKt.createFailure(exception);
        }

        continuation.resumeWith(value);
    }
}
