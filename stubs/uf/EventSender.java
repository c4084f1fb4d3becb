// Stand-in for com.google.firebase.perf.transport.TransportManager (Firebase Performance is not
// served here), under the name uf.EventSender: send writes the metric and its app state to the log.
package uf;

import of.Logger;

public final class EventSender {
    public static final Logger LOGGER = new Logger();

    public void send(Object event, Object state) {
        // Only writes a debug line, where Firebase Performance's TransportManager also dispatches
        // the metric to its backend.
        LOGGER.debug("Logging " + event + " (app state " + state + ")");
    }
}
