package app.handlers;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.source.SampleStream;
import app.dispatch2.SessionIdHolder;

/** Renders media read from a {@link SampleStream}. All methods are invoked by the player. */
public interface Renderer extends PlayerMessage.Target {

  /** Sets the playback speed. Does nothing by default. */
  default void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException {}

  int getState();


  /** Returns a name for this renderer. */
  String getName();

  /** Returns the track type that the renderer handles. */
  int getTrackType();

  /** Returns the capabilities of the renderer. */
  RendererCapabilities getCapabilities();

  MediaClock getMediaClock();

  /** Enables the renderer to read from the given stream. */
  void enable(
      PlaybackFlags configuration,
      Format[] formats,
      SampleStream stream,
      long positionUs,
      boolean joining,
      boolean mayRenderStartOfStream,
      long offsetUs,
      long mediaPeriodEndTimeUs)
      throws ExoPlaybackException;

  boolean startsWithStream();

  void reset();

  boolean isReady();

  boolean isEnded();

  boolean hasReadStreamToEnd();

  void init(int sessionId, SessionIdHolder analyticsCollector);

  void start();

  void render(long positionUs, long elapsedRealtimeUs);

  /**
   * Unlike enable, this declares no RendererException, so a failure here can only surface as an
   * unchecked exception.
   */
  void replaceStream(Format[] streamFormats, SampleStream stream, long durationUs,
      long mediaSourceId);

  void checkStreamError();

  void stop();

  void disable();

  void release();

  /** Returns the stream the renderer reads from. */
  SampleStream getStream();

  /**
   * Positions in this interface carry a Us suffix and are in microseconds.
   */
  long getReadingPositionUs();

  /**
   * One of the few methods here that declares RendererException, so callers must handle it.
   */
  void setFinalOffset(long finalOffsetUs) throws ExoPlaybackException;

  interface Callback {

    void onWakeup();

    void onSleep();
  }
}
