/*
 * Concatenates the timelines of a collection of media sources. At construction it records where
 * each child's windows and periods start in the combined numbering, sums the totals, and indexes
 * the children by uid.
 */
package app.handlers;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.Collection;
import java.util.HashMap;

/** A timeline with a fixed order of child timelines. */
public final class ConcatenatedTimeline2 extends ConcatenatedTimeline {

  public final int[] firstPeriodIndices;
  public final int[] firstWindowIndices;
  public final int periodCount;
  public final int windowCount;
  public final Object[] uids;
  public final HashMap<Object, Integer> childIndexByUid;
  public final Timeline[] timelines;

  public ConcatenatedTimeline2(Collection<? extends MediaSourceInfoHolder> chunkSources, ShuffleOrder shuffleOrder) {
    super(false, shuffleOrder);
    timelines = new Timeline[chunkSources.size()];
    firstWindowIndices = new int[chunkSources.size()];
    firstPeriodIndices = new int[chunkSources.size()];
    uids = new Object[chunkSources.size()];
    childIndexByUid = new HashMap<>();
    int index = 0;
    int windowCount = 0;
    int periodCount = 0;
    // Example: children with 2 and 3 windows get first window indices 0 and 2 and a windowCount of
    // 5, and periods add up the same way; if two children share a uid, the map keeps the later
    // index.
    for (MediaSourceInfoHolder ms : chunkSources) {
      timelines[index] = ms.getTimeline();
      firstPeriodIndices[index] = periodCount;
      firstWindowIndices[index] = windowCount;
      periodCount += timelines[index].getPeriodCount();
      windowCount += timelines[index].getWindowCount();
      uids[index] = ms.getUid();
      childIndexByUid.put(uids[index], index++);
    }
    this.periodCount = periodCount;
    this.windowCount = windowCount;
  }

  @Override
  public int getWindowCount() {
    return windowCount;
  }

  @Override
  public int getPeriodCount() {
    return periodCount;
  }
}
