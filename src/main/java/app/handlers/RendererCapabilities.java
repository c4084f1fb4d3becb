package app.handlers;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;

/** Defines the capabilities of a {@link Renderer}. */
public interface RendererCapabilities {
    String getName();

  /** Returns the support flags of the renderer for the given format. */
  int supportsFormat(Format format) throws ExoPlaybackException;

  int getAdaptiveSupport();

  /** Combines the given flags into a single bit mask. */
  static int combineFlags(int f1,
                   int f2,
                   int f3,
                   int f4,
                   int f5) {
    // Flags are OR-ed, so overlapping bits merge rather than add.
    return f1 | f2 | f3 | f4 | f5;
  }

  /** Combines {@code formatSupport} with the fixed default flags. */
  static int withDefaultFlags(int formatSupport) {
    // The fixed flag 128 is always set on top of formatSupport.
    return combineFlags(formatSupport, 0, 0, 0, 128);
  }
}
