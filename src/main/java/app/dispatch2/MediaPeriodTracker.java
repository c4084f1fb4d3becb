/*
 * Tracks playback sessions for media periods in a Media3 timeline. Each distinct window, period
 * and ad position gets a random string id stored in periodInfos, and currentPeriodId names the
 * entry now playing. getPeriodInfo finds or creates entries, and updateCurrentPeriodId feeds
 * analytics events through updateFromEvent. updateFromEvent marks entries prepared and reports the
 * current one as active to the listener. The period and window fields are scratch objects
 * overwritten by each lookup, so their contents are only valid right after the call that filled
 * them.
 */
package app.dispatch2;

import android.util.Base64;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackSessionManager;

import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public final class MediaPeriodTracker implements TaskMarker {
    /**
     * Shared by all instances to generate period ids.
     */
    public static final Random random = new Random();
    /**
     * Key into periodInfos for the playing entry; null when nothing is playing or the timeline is
     * empty.
     */
    public String currentPeriodId;
    /**
     * Must be set before updateFromEvent runs, which throws NullPointerException otherwise; it
     * also receives onSessionActive calls.
     */
    public TaskMarker.Tag listener;
    public final Timeline.Period period = new Timeline.Period();
    public final HashMap<String, MediaPeriodInfo> periodInfos = new HashMap<>();
    public Timeline timeline = Timeline.EMPTY;
    public final Timeline.Window window = new Timeline.Window();

    /**
     * Scans every entry and returns the matching one with the lowest windowSequenceNumber,
     * creating and storing a new entry when none matches. For example, if entries with sequence
     * numbers 5 and 3 both match, the one with 3 is returned.
     */
    public final MediaPeriodInfo getPeriodInfo(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        MediaPeriodInfo bestMatch = null;
        long bestMatchEventTime = Long.MAX_VALUE;
        for (MediaPeriodInfo mediaPeriodInfo : this.periodInfos.values()) {
            // Before matching, an entry created without a period id in this window adopts the
            // event's sequence number; this happens for every such entry the loop visits.
            if (mediaPeriodInfo.windowSequenceNumber == -1 && windowIndex == mediaPeriodInfo.windowIndex && mediaPeriodId != null) {
                mediaPeriodInfo.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            }
            MediaPeriodId periodId = mediaPeriodId;
            // A null period id matches on window index alone. An entry without an ad id matches a
            // non-ad event with the same sequence number. An ad entry needs the same sequence
            // number, ad group index and ad index.
            boolean matches = periodId == null ? windowIndex == mediaPeriodInfo.windowIndex : mediaPeriodInfo.mediaPeriodId == null ? !periodId.isAd() && periodId.windowSequenceNumber == mediaPeriodInfo.windowSequenceNumber : periodId.windowSequenceNumber == mediaPeriodInfo.mediaPeriodId.windowSequenceNumber && periodId.adGroupIndex == mediaPeriodInfo.mediaPeriodId.adGroupIndex && periodId.adIndexInAdGroup == mediaPeriodInfo.mediaPeriodId.adIndexInAdGroup;
            if (matches) {
                // An entry whose sequence number is still -1 always replaces the current best, and
                // once the best is -1 only another -1 entry can displace it.
                if (mediaPeriodInfo.windowSequenceNumber == -1 || mediaPeriodInfo.windowSequenceNumber < bestMatchEventTime) {
                    bestMatch = mediaPeriodInfo;
                    bestMatchEventTime = mediaPeriodInfo.windowSequenceNumber;
                } else if (mediaPeriodInfo.windowSequenceNumber == bestMatchEventTime) {
                    // on a tie, an ad period wins over the earlier ad match
                    if (bestMatch.mediaPeriodId != null && mediaPeriodInfo.mediaPeriodId != null) {
                        bestMatch = mediaPeriodInfo;
                    }
                }
            }
        }
        if (bestMatch == null) {
            // Twelve random bytes encode to a 16-character string with no padding, because 12 is a
            // multiple of 3.
            byte[] bytes = new byte[12];
            random.nextBytes(bytes);
            String periodId2 = Base64.encodeToString(bytes, 10);
            bestMatch = new MediaPeriodInfo(periodId2, windowIndex, mediaPeriodId);
            this.periodInfos.put(periodId2, bestMatch);
        }
        return bestMatch;
    }

    public synchronized String getPeriodId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        // mediaPeriodId must be non-null, since its periodUid is used to resolve the window index
        // into the scratch period.
        return getPeriodInfo(timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId).periodId;
    }

    /**
     * Clears the current id on an empty timeline. Otherwise it repoints currentPeriodId to the
     * event's entry and runs updateFromEvent. The previous current entry is read first, so an ad
     * event can be compared against what was playing before.
     */
    public final void updateCurrentPeriodId(AnalyticsListener.EventTime event) {
        if (event.timeline.isEmpty()) {
            this.currentPeriodId = null;
            return;
        }
        MediaPeriodInfo currentMediaPeriodInfo = this.periodInfos.get(this.currentPeriodId);
        this.currentPeriodId = getPeriodInfo(event.windowIndex, event.mediaPeriodId).periodId;
        updateFromEvent(event);
        MediaPeriodId periodId = event.mediaPeriodId;
        // When the ad event differs from the previous entry in sequence number, ad group or ad
        // index, or the previous entry was not an ad, the content entry for the same period is
        // looked up or created.
        if (periodId != null && periodId.isAd()) {
            if (currentMediaPeriodInfo == null || currentMediaPeriodInfo.windowSequenceNumber != event.mediaPeriodId.windowSequenceNumber || currentMediaPeriodInfo.mediaPeriodId == null || currentMediaPeriodInfo.mediaPeriodId.adGroupIndex != event.mediaPeriodId.adGroupIndex || currentMediaPeriodInfo.mediaPeriodId.adIndexInAdGroup != event.mediaPeriodId.adIndexInAdGroup) {
                MediaPeriodInfo info = getPeriodInfo(event.windowIndex, new MediaSource.MediaPeriodId(event.mediaPeriodId.periodUid, event.mediaPeriodId.windowSequenceNumber));
                Objects.requireNonNull(this.listener);
            }
        }
    }

    /**
     * The listener check comes before the empty-timeline test, so a missing listener throws even
     * for events that are otherwise ignored.
     */
    public synchronized void updateFromEvent(AnalyticsListener.EventTime event) {
        Objects.requireNonNull(this.listener);
        if (event.timeline.isEmpty()) {
            return;
        }
        MediaPeriodInfo lastReportedPeriod = this.periodInfos.get(this.currentPeriodId);
        MediaSource.MediaPeriodId eventMediaPeriodId = event.mediaPeriodId;
        boolean hasFatalError = false;
        // Without a period id or a current entry there is nothing to compare for staleness, so the
        // event is applied directly.
        if (eventMediaPeriodId == null || lastReportedPeriod == null) {
            MediaPeriodInfo info = getPeriodInfo(event.windowIndex, eventMediaPeriodId);
            if (this.currentPeriodId == null) {
                this.currentPeriodId = info.periodId;
            }

            if (event.mediaPeriodId != null && event.mediaPeriodId.isAd()) {
                // This three-argument MediaPeriodId is the content period whose next ad group is
                // the event's ad group, that is, the content leading up to the ad.
                MediaPeriodInfo adPeriodInfo = getPeriodInfo(event.windowIndex, new MediaSource.MediaPeriodId(event.mediaPeriodId.periodUid, event.mediaPeriodId.windowSequenceNumber, event.mediaPeriodId.adGroupIndex));
                // prepared makes this content entry's setup run once, however many events for the
                // ad arrive.
                if (!adPeriodInfo.prepared) {
                    adPeriodInfo.prepared = true;
                    event.timeline.getPeriodByUid(event.mediaPeriodId.periodUid, this.period);
                    long adGroupTimeUs = this.period.getAdGroupTimeUs(event.mediaPeriodId.adGroupIndex);
                    Math.max(0, Util.usToMs(adGroupTimeUs) + Util.usToMs(this.period.positionInWindowUs));
                    Objects.requireNonNull(this.listener);
                }
            }

            if (!info.prepared) {
                info.prepared = true;
                Objects.requireNonNull(this.listener);
            }

            // Reports a session as active once at most, and only for the entry that is current, so
            // later events for the same entry are silent.
            if (info.periodId.equals(this.currentPeriodId) && !info.reported) {
                info.reported = true;
                ((PlaybackSessionManager.Listener) this.listener).onSessionActive(event, info.periodId);
            }
            return;
        } else {
            long lastReportedWindowSequenceNumber = lastReportedPeriod.windowSequenceNumber;
            // Staleness rules: if the current entry has no sequence number, an event from a
            // different window is dropped; otherwise an event with a lower sequence number is
            // dropped. For example, current sequence 4 and event sequence 3 return with no change.
            if (lastReportedWindowSequenceNumber == -1) {
                if (lastReportedPeriod.windowIndex != event.windowIndex) {
                    hasFatalError = true;
                }
            } else if (eventMediaPeriodId.windowSequenceNumber < lastReportedWindowSequenceNumber) {
                hasFatalError = true;
            }
            if (hasFatalError) {
                return;
            }

            MediaPeriodInfo info = getPeriodInfo(event.windowIndex, eventMediaPeriodId);
            if (this.currentPeriodId == null) {
                this.currentPeriodId = info.periodId;
            }

            if (event.mediaPeriodId != null && event.mediaPeriodId.isAd()) {
                MediaPeriodInfo adPeriodInfo = getPeriodInfo(event.windowIndex, new MediaSource.MediaPeriodId(event.mediaPeriodId.periodUid, event.mediaPeriodId.windowSequenceNumber, event.mediaPeriodId.adGroupIndex));
                if (!adPeriodInfo.prepared) {
                    adPeriodInfo.prepared = true;
                    event.timeline.getPeriodByUid(event.mediaPeriodId.periodUid, this.period);
                    long adGroupTimeUs = this.period.getAdGroupTimeUs(event.mediaPeriodId.adGroupIndex);
                    Math.max(0, Util.usToMs(adGroupTimeUs) + Util.usToMs(this.period.positionInWindowUs));
                    Objects.requireNonNull(this.listener);
                }
            }

            if (!info.prepared) {
                info.prepared = true;
                Objects.requireNonNull(this.listener);
            }

            if (info.periodId.equals(this.currentPeriodId) && !info.reported) {
                info.reported = true;
                ((PlaybackSessionManager.Listener) this.listener).onSessionActive(event, info.periodId);
            }
        }
    }

    /**
     * Inner, not static, because updateWindowIndex fills the tracker's shared window and period
     * scratch objects.
     */
    public final class MediaPeriodInfo {
        /**
         * Kept only for ad periods, so null means the entry is content.
         */
        public MediaSource.MediaPeriodId mediaPeriodId;
        public final String periodId;
        public boolean prepared;
        public boolean reported;
        public int windowIndex;
        /**
         * -1 means no sequence number is known yet; getPeriodInfo fills it in later.
         */
        public long windowSequenceNumber;

        public MediaPeriodInfo(String periodId, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.periodId = periodId;
            this.windowIndex = windowIndex;
            windowSequenceNumber = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Tells whether the event lies after this entry's period. With no sequence number the
         * answer is false; with no event period id it is true only for a different window; and a
         * higher event sequence number is true. Otherwise a content entry gives false, and an ad
         * entry compares period positions in the event's timeline, then ad positions.
         */
        public boolean isAfterEvent(AnalyticsListener.EventTime event) {
            long sequenceNumber = windowSequenceNumber;
            boolean isAfter = false;
            if (sequenceNumber == -1) {
                return false;
            }
            MediaPeriodId periodId = event.mediaPeriodId;
            if (periodId == null) {
                if (windowIndex != event.windowIndex) {
                    isAfter = true;
                }
                return isAfter;
            } else if (periodId.windowSequenceNumber > sequenceNumber) {
                return true;
            } else {
                if (mediaPeriodId == null) {
                    return false;
                }
                int eventWindowIndexFromEvent = event.timeline.getIndexOfPeriod(periodId.periodUid);
                int periodWindowIndexFromId = event.timeline.getIndexOfPeriod(mediaPeriodId.periodUid);

                if (periodId.windowSequenceNumber < mediaPeriodId.windowSequenceNumber || eventWindowIndexFromEvent < periodWindowIndexFromId) {
                    return false;
                }
                if (eventWindowIndexFromEvent > periodWindowIndexFromId) {
                    return true;
                }

                if (periodId.isAd()) {
                    int eventAdGroupPeriodIndex = periodId.adGroupIndex;
                    int eventAdIndex = periodId.adIndexInAdGroup;
                    int lastReportedAdGroupPeriodIndex = mediaPeriodId.adGroupIndex;
                    // Example: for an entry at ad group 1, ad 0, an ad event at group 1, ad 2 is
                    // after it, and one at group 0 is not.
                    return eventAdGroupPeriodIndex > lastReportedAdGroupPeriodIndex || (eventAdGroupPeriodIndex == lastReportedAdGroupPeriodIndex && eventAdIndex > mediaPeriodId.adIndexInAdGroup);
                }
                // A content event is after this ad when it has no upcoming ad group, or when its
                // next ad group comes later; nextAdGroupIndex 1 against ad group 1 gives false,
                // because that content precedes the ad.
                return periodId.nextAdGroupIndex == -1 || periodId.nextAdGroupIndex > mediaPeriodId.adGroupIndex;
            }
        }

        /**
         * Re-maps windowIndex from oldTimeline to newTimeline and reports whether the entry still
         * exists. The new index comes from the first of the window's old periods that still exists
         * in the new timeline. An index beyond the old timeline is kept only if the new timeline
         * is large enough. Otherwise the index becomes -1.
         */
        public boolean updateWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
            int newWindowIndex = windowIndex;
            resolve:
            {
                if (newWindowIndex < oldTimeline.getWindowCount()) {
                    oldTimeline.getWindow(newWindowIndex, window, 0);
                    for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                        int newPeriodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
                        if (newPeriodIndex != -1) {
                            // Example: if old window 2 spans periods 4 and 5, period 4 is gone,
                            // and period 5 now belongs to window 1, the entry moves to window 1.
                            newWindowIndex = newTimeline.getPeriod(newPeriodIndex, period).windowIndex;
                            break resolve;
                        }
                    }
                    newWindowIndex = -1;
                } else {
                    newWindowIndex = newWindowIndex < newTimeline.getWindowCount() ? newWindowIndex : -1;
                }
            }
            // Stored before the return checks, so an entry that is reported gone is left holding
            // -1.
            windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            } else if (mediaPeriodId == null) {
                return true;
            } else {
                // An ad entry also needs its own period uid to survive in the new timeline.
                return newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1;
            }
        }
    }
}
