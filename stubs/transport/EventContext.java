// Stand-in for com.google.android.datatransport.runtime.TransportContext (datatransport, not
// served here; renamed transport.EventContext by the copied code): the backend name an event goes
// to.
package transport;

public class EventContext {
    /**
     * Holds only the backend name; datatransport's TransportContext also carries extras and a
     * priority.
     */
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
