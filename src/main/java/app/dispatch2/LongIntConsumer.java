/*
 * Defers a setCount call: the key, a long and an int are fixed at construction and passed to
 * whichever EventWriter accept receives.
 */
package app.dispatch2;

import util.Listeners;

public final class LongIntConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;
    public final long timestamp;
    public final int count;

    public LongIntConsumer(EventWriter.EventKey eventKey, long timestamp, int count) {

        this.target = eventKey;
        this.timestamp = timestamp;
        this.count = count;

    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey task = this.target;
        // The field named timestamp is passed as setCount's long argument, and count as its int
        // argument.
        long count = this.timestamp;
        int j = this.count;
        EventWriter service = (EventWriter) obj;
        service.setCount(task, count, j);

    }
}
