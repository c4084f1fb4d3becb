/*
 * A process-wide flag; volatile makes each write visible to every thread.
 */
package shared;

/**
 * Whether a home session is running; the home screen clears it when it is destroyed.
 */
public final class SessionState {
    public static volatile boolean active;

    private SessionState() {
    }
}
