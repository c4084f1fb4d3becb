// Stand-in for Firebase Cloud Messaging's WithinAppServiceConnection (not served here), under the
// name input.EventDispatcher, with only what DispatchRunnable's default branch calls: PendingEvent
// is its BindRequest, an intent handed to the messaging service (event) with the task that
// completes when the service is done with it; dispatch() is finish(), which completes that task
// (the step the request's timeout runs when the service takes too long).
package input;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class EventDispatcher {

    public static final class PendingEvent {
        public final Intent event;
        private final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

        public PendingEvent(Intent event) {
            this.event = event;
        }

        /** finish(): completes the request's task; a later call changes nothing. */
        public void dispatch() {
            completion.trySetResult(null);
        }
    }
}
