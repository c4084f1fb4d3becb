/*
 * Callback contract for playback analytics. It merges the Media3 player, media-source,
 * bandwidth-meter and DRM-session listener interfaces. It adds its own events for decoder
 * lifecycle, track selection, rendered and dropped frames, renderer start, timeouts, resets and
 * errors. Every method declared here is abstract, so an implementer must supply all of them.
 */
package app.dispatch2;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.List;

public interface AnalyticsEventListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEventListener {

    void onDecoderInitialized(DecoderCounters decoderCounters);

    /**
     * Shares its parameter list with onDecoderStarted, so a caller passing name, timestamp and
     * duration must pick the right method by name.
     */
    void onDecoderInitializedWithTimes(String decoderName, long timestampMs, long durationMs);

    void onDecoderName(String decoderName);

    void onDecoderReleased(String decoderName);

    void onDecoderStarted(String decoderName, long timestampMs, long durationMs);

    void onTrackSelected(List<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId readingPeriodId);

    void onCompleted();

    void onDecoderEnabled(DecoderCounters decoderCounters);

    void onDecoderError(Exception error);

    void onDecoderDisabled(DecoderCounters decoderCounters);

    /**
     * Lets an event carry a whole AnalyticsListener, so one receiver can forward to another
     * listener object.
     */
    void onNestedEvent(AnalyticsListener exoEvent);

    void onMediaLoaded(Format format, DecoderReuseEvaluation reuseEvaluation);

    void onMediaStarted(Format format, DecoderReuseEvaluation reuseEvaluation);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void onTimeoutElapsed(long timeMs);

    /**
     * Two overloads share this name and differ only by arity: (frames, msSinceEpoch) versus
     * (frames, bytesWritten, size).
     */
    void onDroppedFrames(int frames, long msSinceEpoch);

    void onDroppedFrames(int frames, long bytesWritten, long size);

    void onVideoFrameRendered(long timeUs, int count);

    void onRenderStarted(Object output, long timeUs);

    void onReset();

    /**
     * Receives the player together with its Looper, for implementers that must post work on the
     * player's thread.
     */
    void onTimelineReady(Player player, Looper looper);

    void onRendererError(Exception error);

    void onUpstreamError(Exception error);
}
