// Stand-in for com.google.firebase.perf.transport.PendingPerfEvent (Firebase Performance is not
// served here), under the name uf.PendingEvent: a metric waiting to be sent, with the app state
// (foreground/background) it was recorded in.
package uf;

public final class PendingEvent {
    public final Object event;
    public final Object state;

    public PendingEvent(Object event, Object state) {
        this.event = event;
        this.state = state;
    }
}
