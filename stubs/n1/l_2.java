// Stand-in for androidx.media3.common.util.ListenerSet under its R8 name n1.l_2: only the nested
// event interface a_2 = ListenerSet.Event, whose invoke(listener) is R8-named b.
package n1;

public final class l_2 {
    private l_2() {
    }

    /** ListenerSet.Event: one event to hand to a listener. */
    public interface a_2 {
        void b(Object listener);
    }
}
