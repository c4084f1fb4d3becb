/*
 * Implements every Player method as throw null, which raises NullPointerException at the call, so
 * no method of an instance returns normally. The class keeps no state and has no constructor
 * logic, so creating one is harmless and only calling a method fails. The class and its methods
 * are not final, so a subclass can override the methods it needs and leave the rest throwing.
 */
package app.bundle;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.DeviceInfo;

/** A {@link Player} whose methods all throw. */
public class StubPlayer implements Player {

  /**
   * Even the looper getter throws, so no caller can find out which thread the player expects.
   */
  @Override
  public Looper getApplicationLooper() {
    throw null;
  }

  /**
   * Listener registration throws as well, so no listener can be attached and no events can be
   * delivered.
   */
  @Override
  public void addListener(Listener listener) {
    throw null;
  }

  @Override
  public void removeListener(Listener listener) {
    throw null;
  }

  @Override
  public PlaybackItem getCurrentMediaItem() {
    throw null;
  }

  /**
   * Index and position getters throw instead of returning any sentinel value, so a caller cannot
   * probe an instance for an empty state.
   */
  @Override
  public int getCurrentMediaItemIndex() {
    throw null;
  }

  @Override
  public int getCurrentPeriodIndex() {
    throw null;
  }

  @Override
  public int getCurrentWindowIndex() {
    throw null;
  }

  @Override
  public int getNextMediaItemIndex() {
    throw null;
  }

  @Override
  public boolean hasPreviousMediaItem() {
    throw null;
  }

  @Override
  public boolean hasNextMediaItem() {
    throw null;
  }

  @Override
  public int getPlaybackState() {
    throw null;
  }

  @Override
  public boolean isPlaying() {
    throw null;
  }

  @Override
  public boolean isPlayingAd() {
    throw null;
  }

  @Override
  public long getCurrentPosition() {
    throw null;
  }

  @Override
  public long getBufferedPosition() {
    throw null;
  }

  @Override
  public int getBufferedPercentage() {
    throw null;
  }

  @Override
  public long getTotalBufferedDuration() {
    throw null;
  }

  @Override
  public boolean isCurrentMediaItemSeekable() {
    throw null;
  }

  @Override
  public boolean isCurrentMediaItemLive() {
    throw null;
  }

  @Override
  public long getContentPosition() {
    throw null;
  }

  @Override
  public long getContentBufferedPosition() {
    throw null;
  }

  @Override
  public TrackParamsBuilder getTrackSelectionParameters() {
    throw null;
  }

  /**
   * Setters throw before storing anything, so no parameter set on this class is ever kept.
   */
  @Override
  public void setTrackSelectionParameters(TrackParamsBuilder parameters) {
    throw null;
  }

  @Override
  public MediaMetadata getMediaMetadata() {
    throw null;
  }

  @Override
  public long getDuration() {
    throw null;
  }

  @Override
  public Timeline getCurrentTimeline() {
    throw null;
  }

  @Override
  public Tracks getCurrentTracks() {
    throw null;
  }

  @Override
  public boolean getPlayWhenReady() {
    throw null;
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    throw null;
  }

  @Override
  public boolean isLoading() {
    throw null;
  }

  @Override
  public int getRepeatMode() {
    throw null;
  }

  @Override
  public void setRepeatMode(int repeatMode) {
    throw null;
  }

  @Override
  public boolean getShuffleModeEnabled() {
    throw null;
  }

  @Override
  public AudioAttributes getAudioAttributes() {
    throw null;
  }

  @Override
  public void setVideoSurfaceView(SurfaceView surfaceView) {
    throw null;
  }

  @Override
  public void clearVideoSurfaceView(SurfaceView surfaceView) {
    throw null;
  }

  @Override
  public void setVideoTextureView(TextureView textureView) {
    throw null;
  }

  @Override
  public void clearVideoTextureView(TextureView textureView) {
    throw null;
  }

  @Override
  public VideoSize getVideoSize() {
    throw null;
  }

  @Override
  public void setMediaItem(PlaybackItem mediaItem) {
    throw null;
  }

  /**
   * prepare, play, pause and stop all throw, so an instance cannot be moved into any playback
   * state.
   */
  @Override
  public void prepare() {
    throw null;
  }

  @Override
  public void play() {
    throw null;
  }

  @Override
  public void pause() {
    throw null;
  }

  @Override
  public void seekTo(int mediaItemIndex, long position) {
    throw null;
  }

  @Override
  public void seekToPrevious() {
    throw null;
  }

  @Override
  public void seekToNext() {
    throw null;
  }

  @Override
  public void stop() {
    throw null;
  }

  @Override
  public void release() {
    // release throws too, so teardown code that calls it fails on an instance where it is not
    // overridden.
    throw null;
  }

  @Override
  public boolean isCommandAvailable(int command) {
    // This throws instead of returning false, so a capability check does not avoid the failure.
    throw null;
  }

  @Override
  public DeviceInfo getDeviceInfo() {
    throw null;
  }
}
