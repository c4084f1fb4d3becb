package app.bundle;

/** Thrown for an illegal player state. */
public final class PlayerStateException extends IllegalStateException {

  /** Creates an instance. */
  public PlayerStateException(androidx.media3.common.Timeline timeline, int windowIndex, long positionMs) {}
}
