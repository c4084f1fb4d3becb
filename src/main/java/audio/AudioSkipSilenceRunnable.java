/*
 * Delivers one boolean to the dispatcher's listener through x when run.
 */
package audio;

public final class AudioSkipSilenceRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher listener;
    public final boolean enabled;

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.listener;
        boolean enabled = this.enabled;
        // The listener is used without a null check, so the dispatcher must have been built with
        // one.
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
        int sdkInt = androidx.media3.common.util.Util.SDK_INT;
        audioRendererEventListener.x(enabled);
    }

    public AudioSkipSilenceRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, boolean enabled) {
        this.listener = eventDispatcher;
        this.enabled = enabled;
    }
}
