package app.handlers;

import android.os.Handler;

import app.metadata.MetadataOutput;
import app.text.TextOutput;
import app.video.VideoEventListener;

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
      VideoEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener,
      TextOutput textRendererOutput, MetadataOutput metadataRendererOutput);
}
