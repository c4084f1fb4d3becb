/*
 * Keeps a key and a ValueRecord and forwards both to setValue on the EventWriter that accept
 * receives; any other argument fails the cast with ClassCastException.
 */
package app.dispatch2;

import media.ValueRecord;
import util.Listeners;

public final class ValueConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;

    public final ValueRecord value;

    public ValueConsumer(EventWriter.EventKey task, ValueRecord obj) {
        this.target = task;
        this.value = obj;
    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey task = this.target;
        ValueRecord obj2 = this.value;
        EventWriter service = (EventWriter) obj;
        service.setValue(task, obj2);
    }
}
