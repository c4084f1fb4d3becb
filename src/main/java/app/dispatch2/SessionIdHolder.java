/*
 * Wraps an Android LogSessionId in a nested Session, and getSessionId unwraps it. A second
 * constructor leaves the session null and is allowed only when sdkInt is below 31.
 */
package app.dispatch2;

import android.media.metrics.LogSessionId;

import androidx.media3.common.util.Assertions;
import util.MediaConstants;

import java.util.Objects;

public final class SessionIdHolder{

    public final Session session;

    public static final class Session{

        /**
         * A shared Session holding the platform's LOG_SESSION_ID_NONE value.
         */
        public static final Session NONE = new Session(LogSessionId.LOG_SESSION_ID_NONE);

        public final LogSessionId id;

        public Session(LogSessionId logSessionId) {
            this.id = logSessionId;
        }

    }

    public SessionIdHolder(LogSessionId log) {

        Session b = new Session(log);

        this.session = b;
    }

    /**
     * Returns the {@link LogSessionId} associated to the session.
     *
     * @throws java.lang.NullPointerException If this holder was created without a session.
     */
    public LogSessionId getSessionId() {
        Session session1 = Objects.requireNonNull(this.session);
        return session1.id;
    }

    public SessionIdHolder() {

        this.session = null;

        // Throws IllegalStateException when sdkInt is 31 or more, so the null-session form can
        // only be built on older platforms.
        Assertions.checkState(MediaConstants.sdkInt < 31);
    }

    static {
        // Below 31, the class initialiser runs the no-arg constructor, and its state check passes.
        if (MediaConstants.sdkInt < 31) {
            new SessionIdHolder();
        } else {
            SessionIdHolder.Session b = Session.NONE;
        }
    }
}
