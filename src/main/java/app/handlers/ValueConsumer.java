package app.handlers;

/**
 * Wraps one captured object; b passes it to the listener's r, and apply returns it whatever the
 * argument.
 */
public final class ValueConsumer implements n1.l_2.a_2, io.reactivex.rxjava3.functions.Function {

    public final /* synthetic */ Object target;

    public ValueConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void b(Object obj) {
        ((l1.q0_2.d_2) obj).r((l1.n1_2) this.target);
    }

    // Ignores the incoming flag and hands back the captured value.
    @Override
    public final Object apply(Object obj) {
        return this.target;
    }
}
