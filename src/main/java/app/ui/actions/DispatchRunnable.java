/*
 * Runs one of two actions chosen by `kind`: kind 0 starts the `SliderLayout` show animator, and
 * any other kind dispatches the target as an `EventDispatcher.PendingEvent`.
 */
package app.ui.actions;

import input.EventDispatcher;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SliderLayout) this.target).showAnimator.start();
                return;
            // Every kind other than 0 lands here, so the target must be a `PendingEvent` or the
            // cast fails.
            default:
                EventDispatcher.PendingEvent pendingEvent = (EventDispatcher.PendingEvent) this.target;
                pendingEvent.event.getAction();
                pendingEvent.dispatch();
                return;
        }
    }
}
