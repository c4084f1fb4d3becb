/*
 * Stores a key, an arbitrary object and a long, then forwards all three to setObject on the
 * EventWriter given to accept.
 */
package app.dispatch2;

import util.Listeners;

public final class ObjectLongConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;

    public final Object item;

    public final long timestamp;

    public ObjectLongConsumer(EventWriter.EventKey task, Object obj, long currentPosition) {
        this.target = task;
        this.item = obj;
        // The constructor's currentPosition is stored as timestamp and later becomes the long
        // passed to setObject.
        this.timestamp = currentPosition;
    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey task = this.target;
        Object obj2 = this.item;
        long j = this.timestamp;
        EventWriter service = (EventWriter) obj;
        service.setObject(task, obj2, j);

    }
}
