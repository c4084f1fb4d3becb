// Stand-in for androidx.media3.common.util.ListenerSet (renamed util.Listeners by the copied code):
// only the nested event interface, Consumer = ListenerSet.Event, whose invoke(listener) is named accept.
package util;

public final class Listeners {
    private Listeners() {
    }

    /** One event to hand to a listener (ListenerSet.Event.invoke). */
    public interface Consumer {
        void accept(Object listener);
    }
}
