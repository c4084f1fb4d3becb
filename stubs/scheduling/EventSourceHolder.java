// Stand-in for a datatransport scheduler holding its event store (datatransport, not served here;
// renamed scheduling.EventSourceHolder by the copied code): only the store, whose find looks up
// what is stored for a transport context.
package scheduling;

import transport.EventContext;

public class EventSourceHolder {
    /** The event store (EventStore.loadBatch for a context). */
    public interface Store {
        Object find(EventContext context);
    }

    public final Store store;

    public EventSourceHolder(Store store) {
        this.store = store;
    }
}
