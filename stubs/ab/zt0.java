// Stand-in for the ListenerSet of the ExoPlayer copy in the ads SDK, under its R8 name ab.zt0
// (the ExoPlayer copy built into the ads SDK, not served here): b queues an event under its id, a flushes the queue.
package ab;

import java.util.ArrayDeque;

public class zt0 {
    public final ArrayDeque<Object[]> queued = new ArrayDeque<>();
    public final ArrayDeque<Object[]> flushed = new ArrayDeque<>();

    public void b(int eventFlag, Object event) {
        queued.add(new Object[] {eventFlag, event});
    }

    /**
     * Only moves events to flushed and calls no listener, while the library's
     * ListenerSet.flushEvents hands each queued event to its listeners.
     */
    public void a() {
        while (!queued.isEmpty()) {
            flushed.add(queued.poll());
        }
    }
}
