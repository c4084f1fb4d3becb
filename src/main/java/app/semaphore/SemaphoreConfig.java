/*
 * Holds tuning values and distinct marker objects for a segment-based semaphore; both sizes are
 * read from system properties, falling back to 100 and 16.
 */
package app.semaphore;

import concurrent.Marker;
import props.SystemProps;

public final class SemaphoreConfig {
    public static final int MAX_SPIN_CYCLES = SystemProps.getInt("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12, null);
    public static final Marker PERMIT;
    public static final Marker TAKEN;
    public static final Marker BROKEN;
    public static final Marker CANCELLED;
    /**
     * Each SemaphoreSegment allocates exactly this many slots, so changing the property changes
     * every segment's capacity.
     */
    public static final int SEGMENT_SIZE;

    static {
        Marker permit = new Marker("PERMIT");
        PERMIT = permit;
        Marker taken = new Marker("TAKEN");
        TAKEN = taken;
        BROKEN = new Marker("BROKEN");
        CANCELLED = new Marker("CANCELLED");
        SEGMENT_SIZE = SystemProps.getInt("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null);
    }
}
