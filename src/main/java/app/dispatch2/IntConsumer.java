/*
 * Holds a key and an int until an EventWriter arrives through accept, then calls setIntValue with
 * both; a non-EventWriter argument fails the cast with ClassCastException.
 */
package app.dispatch2;

import util.Listeners;

public final class IntConsumer implements Listeners.Consumer {

    public final EventWriter.EventKey target;

    public final int value;

    public IntConsumer(EventWriter.EventKey task, int i) {
        this.target = task;
        this.value = i;
    }

    @Override
    public final void accept(Object obj) {

        EventWriter.EventKey target = this.target;
        int i = this.value;
        EventWriter service = (EventWriter) obj;
        service.setIntValue(target, i);
    }
}
