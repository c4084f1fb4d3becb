/*
 * Holds an event key and a q1.f_2 value; b calls the argument's E with both, then Z with the key,
 * the constant 1 and the value.
 */
package app.dispatch2;

public final class ConsumerWithFlag implements n1.l_2.a_2 {

    public final r1.b_2.a_2 callback;
    public final q1.f_2 value;

    @Override
    public final void b(Object obj) {
        r1.b_2.a_2 eventKey = this.callback;
        q1.f_2 details = this.value;
        r1.b_2 eventWriter = (r1.b_2) obj;
        // E runs before Z; ConsumerWithTag uses the same two-call pattern with different methods
        // and the constant 2.
        eventWriter.E(eventKey, details);
        eventWriter.Z(eventKey, 1, details);
    }

    public ConsumerWithFlag(r1.b_2.a_2 eventKey, q1.f_2 details) {
        this.callback = eventKey;
        this.value = details;
    }
}
