/*
 * Gates a deferred flush on two flags, forced and charging, and is blocked whenever forced is set
 * or power is not connected. Power changes arrive through onStateChanged and go to applyState,
 * which acts only when the blocked state flips. On a flip it either cancels the handler message
 * queued with what 1 and the lock token, or asks the alarm for a 1800000 ms delay. scheduleFlush
 * requeues that message right away unless blocked. deferFlush adds a job to the pending queue only
 * after started is set. getInstance creates the instance lazily on first call.
 */
package app.core;

import android.content.Context;

import base.BillingClientHolder;
import common.TaskRunnable;
import jobs.JobRunnable;

public final class DispatchScheduler extends BillingClientHolder {

    public volatile WorkQueue pending;
    public boolean started = false;

    public final TaskRunnable flushTask = new TaskRunnable(this, 6);
    public Context context;
    public static DispatchScheduler instance;
    public EventStore store;
    public DispatchAlarm alarm;
    public DispatchListener listener;
    public boolean scheduled = false;
    public static final Object lock = new Object();
    public boolean idle = true;
    public boolean forced = false;
    public boolean charging = true;

    @Override
    public final synchronized void onStateChanged(boolean powerConnected) {
        applyState(forced, powerConnected);
    }

    public final synchronized void deferFlush() {
        // Before start nothing is queued; the call only marks the scheduler idle.
        if (!started) {
            idle = true;
            return;
        }
        // Nothing in this class resets scheduled, so repeated calls queue a single job.
        if (scheduled) return;

        scheduled = true;
        ((WorkQueueImpl) pending).tasks.add(new JobRunnable(this, 7));
    }

    @Override
    public final synchronized void scheduleFlush() {
        if (isBlocked()) return;

        HandlerDispatchAlarm alarmClock = (HandlerDispatchAlarm) alarm;
        // Removing any queued message first keeps at most one such message waiting, so repeated
        // calls replace it rather than stack.
        alarmClock.handler.removeMessages(1, lock);
        alarmClock.handler.sendMessage(alarmClock.handler.obtainMessage(1, lock));
    }

    public final synchronized void applyState(boolean forceFlag, boolean chargingStatus) {
        // Capturing the old state lets the method tell a real transition from a repeat. For
        // example, going from forced false and charging true to charging false flips it to blocked
        // and cancels the message. Calling again with the same values returns early.
        boolean wasBlocked = isBlocked();
        forced = forceFlag;
        charging = chargingStatus;
        if (isBlocked() == wasBlocked) return;

        if (isBlocked()) {
            HandlerDispatchAlarm alarmClock = (HandlerDispatchAlarm) alarm;
            alarmClock.handler.removeMessages(1, lock);
        } else {
            HandlerDispatchAlarm alarmClock = (HandlerDispatchAlarm) alarm;
            // 30 minutes
            alarmClock.schedule(1800000L);
        }
    }

    public final boolean isBlocked() {
        return forced || !charging;
    }

    public static DispatchScheduler getInstance() {
        if (instance == null) {
            instance = new DispatchScheduler();
        }
        return instance;
    }
}
