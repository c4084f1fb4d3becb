// Stands in for kotlinx.coroutines.internal.Segment (internal in the library): one segment of a
// linked list of segments, with its id, its previous segment and a count of pointers to it.
package concurrent;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This holds only the fields; the library's segment also unlinks itself once it is emptied and
 * unreferenced.
 */
public abstract class Segment<S extends Segment<S>> {
    public final long id;
    public final AtomicReference<S> prev;
    public final AtomicReference<S> next = new AtomicReference<>();
    public final AtomicInteger pointers;

    public Segment(long id, S prev, int pointers) {
        this.id = id;
        this.prev = new AtomicReference<>(prev);
        this.pointers = new AtomicInteger(pointers);
    }

    public abstract int getSegmentSize();
}
