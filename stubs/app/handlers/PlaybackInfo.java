// Stand-in for androidx.media3.exoplayer.PlaybackInfo (package-private in media3 1.4.1; the copied
// player code names it in its own package): the timeline, the playing period and its positions.
package app.handlers;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    /** Start position of the period, as set when the period was entered. */
    public final long positionUs;
    /** Current playback position in the period. */
    public long playbackPositionUs;

    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.playbackPositionUs = positionUs;
    }

    /** Whether playback proceeds when ready, and the playback state, as handed to listeners. */
    public boolean playWhenReady;
    public int playbackState;
    /** The playback error, if any (null when none), and the reason playback is suppressed. */
    public androidx.media3.common.PlaybackException playbackError;
    public int playbackSuppressionReason;
}
