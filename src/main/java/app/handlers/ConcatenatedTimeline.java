/*
 * Joins an ordered list of child timelines into one timeline by offsetting indices. Each method
 * casts itself to ConcatenatedTimeline2, which supplies the children, their uids, a uid-to-child
 * map and the prefix arrays firstWindowIndices and firstPeriodIndices. A global index is mapped to
 * a child by binary search on a prefix array, the child answers with a local index, and that
 * answer is shifted back. Child order is list order or, with shuffle on, the ShuffleOrder's order,
 * and period uids are Pairs of child uid and the child's own period uid.
 */
package app.handlers;

import android.util.Pair;

import java.util.Objects;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ShuffleOrder;

public abstract class ConcatenatedTimeline extends Timeline {

    /**
     * Taken from the shuffle order's length, so the shuffle order must have one entry per child.
     */
    public final int childCount;
    public final ShuffleOrder shuffleOrder;

    /**
     * When true, every navigation method turns shuffle off and treats repeat mode 1 as 2, so the
     * children behave as one unit.
     */
    public final boolean atomic;

    public ConcatenatedTimeline(boolean atomic, ShuffleOrder shuffleOrder) {
        this.atomic = atomic;
        this.shuffleOrder = shuffleOrder;
        this.childCount = shuffleOrder.getLength();
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        int childIndex;
        // -1 is the no-index value, returned when there are no children or every child is empty.
        if (this.childCount == 0) {
            return -1;
        }
        if (this.atomic) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
            childIndex = this.shuffleOrder.getFirstIndex();
        } else {
            childIndex = 0;
        }
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        // Walks past empty children in the chosen order; for example, with children of 0, 0 and 3
        // windows unshuffled, children 0 and 1 are skipped and child 2's first window, 0 plus
        // offset 0, is returned.
        while (concatenatedTimeline2.timelines[childIndex].isEmpty()) {
            childIndex = nextChildIndex(childIndex, shuffleModeEnabled);
            if (childIndex == -1) {
                return -1;
            }
            concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        }
        return concatenatedTimeline2.timelines[childIndex].getFirstWindowIndex(shuffleModeEnabled) + concatenatedTimeline2.firstWindowIndices[childIndex];
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        // An unknown child uid or a period the child does not know gives -1; otherwise the child's
        // index is offset by the periods of earlier children.
        Integer num = concatenatedTimeline2.childIndexByUid.get(childUid);
        int childIndex = num == null ? -1 : num.intValue();
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = concatenatedTimeline2.timelines[childIndex].getIndexOfPeriod(periodUid);
        return periodIndexInChild != -1 ? concatenatedTimeline2.firstPeriodIndices[childIndex] + periodIndexInChild : -1;
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        // Mirrors getFirstWindowIndex from the other end: it starts at the last child in list or
        // shuffle order and walks backwards past empty ones.
        int childIndex = this.childCount;
        if (childIndex == 0) {
            return -1;
        }
        if (this.atomic) {
            shuffleModeEnabled = false;
        }
        if (shuffleModeEnabled) {
            childIndex = this.shuffleOrder.getLastIndex();
        } else {
            childIndex = childIndex - 1;
        }
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        while (concatenatedTimeline2.timelines[childIndex].isEmpty()) {
            childIndex = previousChildIndex(childIndex, shuffleModeEnabled);
            if (childIndex == -1) {
                return -1;
            }
            concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        }
        return concatenatedTimeline2.timelines[childIndex].getLastWindowIndex(shuffleModeEnabled) + concatenatedTimeline2.firstWindowIndices[childIndex];
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // An atomic timeline repeats as a whole, so repeat mode 1 becomes 2.
        if (this.atomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        // binarySearchFloor with inclusive false finds the last child whose first window index is
        // below windowIndex + 1; for firstWindowIndices {0, 2, 2, 5}, window 3 maps to child 2 at
        // local window 1, and the empty child 1 sharing offset 2 is passed over.
        int childIndex = Util.binarySearchFloor(concatenatedTimeline2.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowInChild = concatenatedTimeline2.firstWindowIndices[childIndex];
        // Repeat-all (2) is passed to the child as 0 so the child does not wrap by itself;
        // wrapping across children is done below, while repeat-one (1) still reaches the child.
        int nextInChild = concatenatedTimeline2.timelines[childIndex].getNextWindowIndex(windowIndex - firstWindowInChild, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (nextInChild != -1) {
            return firstWindowInChild + nextInChild;
        }
        // When the child has no next window, the next non-empty child's first window is returned;
        // only when none is left does repeat-all wrap to the overall first window, otherwise the
        // result is -1.
        int nextChild = nextChildIndex(childIndex, shuffleModeEnabled);
        while (nextChild != -1 && concatenatedTimeline2.timelines[nextChild].isEmpty()) {
            nextChild = nextChildIndex(nextChild, shuffleModeEnabled);
        }
        if (nextChild != -1) {
            return concatenatedTimeline2.timelines[nextChild].getFirstWindowIndex(shuffleModeEnabled) + concatenatedTimeline2.firstWindowIndices[nextChild];
        }
        if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        // The child fills the Period, then windowIndex is shifted by the child's window offset.
        // When ids are requested, the uid becomes a Pair of child uid and period uid, which the
        // child must have set.
        int childIndex = Util.binarySearchFloor(concatenatedTimeline2.firstPeriodIndices, periodIndex + 1, false, false);
        int firstWindowInChild = concatenatedTimeline2.firstWindowIndices[childIndex];
        int firstPeriodInChild = concatenatedTimeline2.firstPeriodIndices[childIndex];
        concatenatedTimeline2.timelines[childIndex].getPeriod(periodIndex - firstPeriodInChild, period, setIds);
        period.windowIndex += firstWindowInChild;
        if (setIds) {
            Object childUid = concatenatedTimeline2.uids[childIndex];
            Object periodUid = period.uid;
            Objects.requireNonNull(periodUid);
            period.uid = Pair.create(childUid, periodUid);
        }
        return period;
    }

    @Override
    public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
        // Expects the Pair uid built by getPeriod or getUidOfPeriod; the child looks up its own
        // half, and the full Pair is stored back as the period uid.
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        Integer num = concatenatedTimeline2.childIndexByUid.get(childUid);
        if (num == null) {
            num = -1;
        }
        int childIndex = num.intValue();
        int firstWindowInChild = concatenatedTimeline2.firstWindowIndices[childIndex];
        concatenatedTimeline2.timelines[childIndex].getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindowInChild;
        period.uid = uid;
        return period;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // An atomic timeline repeats as a whole, so repeat mode 1 becomes 2.
        if (this.atomic) {
            if (repeatMode == 1) {
                repeatMode = 2;
            }
            shuffleModeEnabled = false;
        }
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        int childIndex = Util.binarySearchFloor(concatenatedTimeline2.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowInChild = concatenatedTimeline2.firstWindowIndices[childIndex];
        int previousInChild = concatenatedTimeline2.timelines[childIndex].getPreviousWindowIndex(windowIndex - firstWindowInChild, repeatMode != 2 ? repeatMode : 0, shuffleModeEnabled);
        if (previousInChild != -1) {
            return firstWindowInChild + previousInChild;
        }
        // Same walk as getNextWindowIndex in reverse: earlier non-empty children give their last
        // window, and repeat-all wraps to the overall last window.
        int previousChild = previousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChild != -1 && concatenatedTimeline2.timelines[previousChild].isEmpty()) {
            previousChild = previousChildIndex(previousChild, shuffleModeEnabled);
        }
        if (previousChild != -1) {
            return concatenatedTimeline2.timelines[previousChild].getLastWindowIndex(shuffleModeEnabled) + concatenatedTimeline2.firstWindowIndices[previousChild];
        }
        if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        int childIndex = Util.binarySearchFloor(concatenatedTimeline2.firstPeriodIndices, periodIndex + 1, false, false);
        return Pair.create(concatenatedTimeline2.uids[childIndex], concatenatedTimeline2.timelines[childIndex].getUidOfPeriod(periodIndex - concatenatedTimeline2.firstPeriodIndices[childIndex]));
    }

    @Override
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        ConcatenatedTimeline2 concatenatedTimeline2 = (ConcatenatedTimeline2) this;
        int childIndex = Util.binarySearchFloor(concatenatedTimeline2.firstWindowIndices, windowIndex + 1, false, false);
        int firstWindowInChild = concatenatedTimeline2.firstWindowIndices[childIndex];
        int firstPeriodInChild = concatenatedTimeline2.firstPeriodIndices[childIndex];
        concatenatedTimeline2.timelines[childIndex].getWindow(windowIndex - firstWindowInChild, window, defaultPositionProjectionUs);
        Object childUid = concatenatedTimeline2.uids[childIndex];
        // A child window with SINGLE_WINDOW_UID is identified by the child uid alone; any other
        // window uid is paired with the child uid to stay unique across children.
        if (!Timeline.Window.SINGLE_WINDOW_UID.equals(window.uid)) {
            childUid = Pair.create(childUid, window.uid);
        }
        window.uid = childUid;
        // Period indices move by the periods of earlier children; for example, with child offset
        // 4, a window spanning child periods 0 to 1 reports 4 to 5.
        window.firstPeriodIndex += firstPeriodInChild;
        window.lastPeriodIndex += firstPeriodInChild;
        return window;
    }

    /**
     * Without shuffle, this is list order ending in -1 after the last child; with shuffle, it is
     * the ShuffleOrder's next index, which is -1 at its end.
     */
    public final int nextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getNextIndex(childIndex);
        }
        if (childIndex < this.childCount - 1) {
            return childIndex + 1;
        }
        return -1;
    }

    /**
     * Same as nextChildIndex in the other direction, with -1 before the first child.
     */
    public final int previousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return this.shuffleOrder.getPreviousIndex(childIndex);
        }
        if (childIndex > 0) {
            return childIndex - 1;
        }
        return -1;
    }
}
