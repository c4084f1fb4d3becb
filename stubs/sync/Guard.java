// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
// (datatransport, not served here; renamed sync.Guard by the copied code): runs a critical
// section; here under one process-wide lock.
package sync;

public class Guard {
    private final Object lock = new Object();

    /** SynchronizationGuard.CriticalSection. */
    public interface Section {
        Object call();
    }

    public Object runCriticalSection(Section section) {
        // Runs the section under one in-memory lock, where datatransport's SynchronizationGuard is
        // an interface whose event store runs the section inside a database transaction.
        synchronized (lock) {
            return section.call();
        }
    }
}
