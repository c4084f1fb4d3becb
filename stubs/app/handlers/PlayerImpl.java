// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl (its state is private in media3 1.4.1; the
// copied player code names it PlayerImpl): the state the copied callbacks read and write, the
// playlist entries, and the two updates they call, which store the new state.
package app.handlers;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public int pendingOperationCount;
    public int discontinuityPositionMs;
    public boolean discontinuityPending;
    public int pendingValue;
    public PlaybackInfo currentPlaybackInfo;
    public int currentWindowIndex;
    public long currentPositionMs;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;
    public final List<MediaSourceHolderSnapshot> playlist = new ArrayList<>();
    private final Timeline.Period period = new Timeline.Period();

    public PlayerImpl(PlaybackInfo playbackInfo) {
        this.currentPlaybackInfo = playbackInfo;
    }

    /** A playlist entry: the uid of its source and the timeline last seen for it. */
    public static final class MediaSourceHolderSnapshot implements MediaSourceInfoHolder {
        public final Object uid;
        public Timeline timeline;

        public MediaSourceHolderSnapshot(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }

        @Override
        public Object getUid() {
            return uid;
        }

        @Override
        public Timeline getTimeline() {
            return timeline;
        }
    }

    /** Listens for the player's components (ExoPlayerImpl.ComponentListener). */
    public final class ComponentListener implements AudioBecomingNoisyManager.Listener {
        public final PlayerImpl player = PlayerImpl.this;
    }

    /** A period position as a position in its window (ExoPlayerImpl.periodPositionUsToWindowPositionUs). */
    public long getPeriodPosition(Timeline timeline, MediaSource.MediaPeriodId periodId, long positionUs) {
        timeline.getPeriodByUid(periodId.periodUid, period);
        return positionUs + period.getPositionInWindowUs();
    }

    /** Stores the new playback info. */
    public void updatePlaybackState(PlaybackInfo playbackInfo, int timelineChangeReason,
            int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        // Only the info is kept: the other arguments are ignored and no listener is told, unlike
        // ExoPlayerImpl, which compares old and new info and sends listener events.
        this.currentPlaybackInfo = playbackInfo;
    }

    /** Stores the new play-when-ready state and its reason. */
    public void updatePlayWhenReady(boolean playWhenReady, int playbackSuppressionReason,
            int playWhenReadyChangeReason) {
        // The suppression reason is ignored and the playback info is left unchanged here;
        // ExoPlayerImpl builds new playback info from these values.
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
    }

    /** The media metadata listeners were last told of (ExoPlayerImpl.mediaMetadata). */
    public androidx.media3.common.MediaMetadata mediaMetadata = androidx.media3.common.MediaMetadata.EMPTY;
}
