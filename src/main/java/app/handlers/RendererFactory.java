package app.handlers;

import android.os.Handler;

import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import audio.AudioRendererEventListener;

/** Builds {@link Renderer} instances for a player. */
public interface RendererFactory {

  /**
   * Builds the {@link Renderer} instances.
   *
   * @param eventHandler A handler for invoking event listeners and outputs.
   * @param videoRendererEventListener An event listener for video renderers.
   * @param audioRendererEventListener An event listener for audio renderers.
   * @param textRendererOutput An output for text renderers.
   * @param metadataRendererOutput An output for metadata renderers.
   * @return The renderers.
   */
  Renderer[] createRenderers(Handler eventHandler,
      VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener,
      TextOutput textRendererOutput, MetadataOutput metadataRendererOutput);
}
