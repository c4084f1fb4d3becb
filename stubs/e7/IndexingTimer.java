// Stand-in for com.facebook.appevents.codeless.ViewIndexer (served in facebook-core 16.3.0, but
// the copied code reads its private state), under the name e7.IndexingTimer: the timer that runs
// the indexing task and the digest of the last indexed tree (scheduledTask, reset to null when the
// timer is restarted).
package e7;

import java.util.Timer;

public final class IndexingTimer {
    public static final Companion Companion = new Companion();

    public Timer timer;
    public String scheduledTask;

    public static final class Companion {
        private Companion() {
        }
    }
}
