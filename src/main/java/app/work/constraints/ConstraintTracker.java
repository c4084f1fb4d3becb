package app.work.constraints;

import a4.j_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks one constraint value and notifies listeners when it changes.
 */
public abstract class ConstraintTracker<T> {

    public static final String TAG = j_2.e("ConstraintTracker");

    // Application context.
    public final Context appContext;

    // Executor on which listeners are notified.
    public final m4.a_2 taskExecutor;

    // Current state of the tracker.
    public T state;

    public final Object lock = new Object();
    public final Set<f4.a_2<T>> listeners = new LinkedHashSet<>();

    public ConstraintTracker(Context context, m4.a_2 taskExecutor) {
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    // Stop tracking changes to constraint.
    public abstract void stopTracking();

    // Returns the tracker's current state.
    public abstract T poll();

    // Start tracking changes for the constraint.
    public abstract void startTracking();

    /**
     * Removes a listener and stops tracking once no listeners remain.
     *
     * @param listener Listener to remove
     */
    public void removeListener(f4.a_2<T> listener) {
        // Removing an unknown listener does nothing; tracking stops only when the last listener
        // leaves.
        synchronized (lock) {
            if (listeners.remove(listener)) {
                if (listeners.isEmpty()) {
                    stopTracking();
                }
            }
        }
    }

    /**
     * Updates the state and, if it changed, notifies a snapshot of the listeners on the task executor.
     */
    public void setState(T newState) {
        synchronized (lock) {
            // The identity test covers null to null; equals then catches equal but distinct
            // values. A null state with a non-null new one counts as a change.
            if (state != newState && (state == null || !state.equals(newState))) {
                state = newState;
                // Listeners are copied while the lock is held, so adding or removing one during
                // notification does not affect this round.
                final List<f4.a_2<T>> snapshot =
                        new ArrayList<>(listeners);
                ((m4.b_2) taskExecutor).c.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (f4.a_2<T> listener : snapshot) {
                            // Reads the state field when the task runs, so a later change may
                            // already be seen here instead of the value that triggered it.
                            listener.a(state);
                        }
                    }
                });
            }
        }
    }
}
