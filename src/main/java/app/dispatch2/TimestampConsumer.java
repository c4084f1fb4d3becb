/*
 * Keeps a key and a long and, when accept receives an EventWriter, passes both to setTimestamp;
 * any other argument type fails the cast with ClassCastException.
 */
package app.dispatch2;

import util.Listeners;

public final class TimestampConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;

    public final long timestamp;

    public TimestampConsumer(EventWriter.EventKey task, long timestamp) {
        this.target = task;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey task = this.target;
        long position = this.timestamp;
        EventWriter service = (EventWriter) obj;
        service.setTimestamp(task, position);

    }
}
