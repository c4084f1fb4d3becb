/*
 * Holds an event key and an l1.n0_2 value and passes both to the argument's i method when b runs.
 */
package app.dispatch2;

public final class ConsumerPair implements n1.l_2.a_2 {

    public final r1.b_2.a_2 callback;
    public final l1.n0_2 value;

    @Override
    public final void b(Object obj) {
        // Same shape as ConsumerErrorPair; only the target method, i instead of s, differs.
        r1.b_2.a_2 eventKey = this.callback;
        l1.n0_2 metadata = this.value;
        r1.b_2 eventWriter = (r1.b_2) obj;
        eventWriter.i(eventKey, metadata);
    }

    public ConsumerPair(r1.b_2.a_2 eventKey, l1.n0_2 metadata) {
        this.callback = eventKey;
        this.value = metadata;
    }
}
