/*
 * Holds an event key, an l1.z_2 value and an int, and b passes all three in that order to the
 * argument's b0 method.
 */
package app.dispatch2;

public final class CallbackWithIndex implements n1.l_2.a_2 {

    /**
     * The field names do not match their contents: callback holds the l1.z_2 argument and index
     * holds the event key.
     */
    public final l1.z_2 callback;
    public final int value;
    public final r1.b_2.a_2 index;

    @Override
    public final void b(Object obj) {
        r1.b_2.a_2 eventKey = this.index;
        l1.z_2 mediaItem = this.callback;
        int i = this.value;
        r1.b_2 eventWriter = (r1.b_2) obj;
        eventWriter.b0(eventKey, mediaItem, i);
    }

    public CallbackWithIndex(r1.b_2.a_2 eventKey, l1.z_2 mediaItem, int i) {
        this.index = eventKey;
        this.callback = mediaItem;
        this.value = i;
    }
}
