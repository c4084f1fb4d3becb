/*
 * One fixed-size block of semaphore slots. The constructor hands its id, another segment and a
 * count to Segment, then allocates an atomic slot array of SEGMENT_SIZE entries. toString reports
 * the id and identity hash.
 */
package app.semaphore;

import android.support.v4.media.StringBuilders;

import java.util.concurrent.atomic.AtomicReferenceArray;

import concurrent.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    public AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment semaphoreSegment, int refCount) {
        super(id, semaphoreSegment, refCount);
        // Both the array length and getSegmentSize read SEGMENT_SIZE, so slot indexes and the
        // reported size always agree.
        this.slots = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);
    }

    @Override
    public int getSegmentSize() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("SemaphoreSegment[id=");
        builder.append(this.id);
        builder.append(", hashCode=");
        builder.append(hashCode());
        builder.append(']');
        return builder.toString();
    }
}
