/*
 * Captures a key, an int and a flag, and forwards all three unchanged to setFlag on the
 * EventWriter that accept receives.
 */
package app.dispatch2;

import util.Listeners;

public final class FlagConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;

    public final int count;

    public final boolean enabled;

    public FlagConsumer(EventWriter.EventKey task, int timestamp, boolean enabled) {

        this.target = task;
        // The constructor parameter named timestamp is stored as count and becomes the int
        // argument of setFlag.
        this.count = timestamp;
        this.enabled = enabled;

    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey task = this.target;
        int pairedValue = this.count;
        boolean f = this.enabled;
        EventWriter service = (EventWriter) obj;
        service.setFlag(task, pairedValue, f);
    }
}
