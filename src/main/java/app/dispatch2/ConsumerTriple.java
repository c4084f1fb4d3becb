/*
 * Holds three untyped values and, when b runs, casts them and makes three calls on the argument in
 * fixed order: l0 with the key and format, A adding the q1.g_2, then b with the constant 1.
 */
package app.dispatch2;

public final class ConsumerTriple implements n1.l_2.a_2 {

    public final Object callback;
    public final Object value;
    public final Object fetcher;

    @Override
    public final void b(Object obj) {
        // Casts happen only here, so wrong argument types passed to the constructor surface as
        // ClassCastException when b runs.
        r1.b_2.a_2 requestId = (r1.b_2.a_2) this.callback;
        l1.t_2 format = (l1.t_2) this.value;
        q1.g_2 fetchRequest = (q1.g_2) this.fetcher;
        r1.b_2 listener = (r1.b_2) obj;
        listener.l0(requestId, format);
        listener.A(requestId, format, fetchRequest);
        listener.b(requestId, 1, format);
    }

    public ConsumerTriple(Object obj, Object obj2, Object obj3) {
        this.callback = obj;
        this.value = obj2;
        this.fetcher = obj3;
    }
}
