/*
 * Delivers one long time value to the dispatcher's listener through A when run.
 */
package audio;

public final class AudioTimeRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher listener;
    public final long timeUs;

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.listener;
        long timeUs = this.timeUs;
        // The listener is read without a null check, so a dispatcher with no listener makes run
        // throw.
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
        int sdkInt = androidx.media3.common.util.Util.SDK_INT;
        audioRendererEventListener.A(timeUs);
    }

    public AudioTimeRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, long timeUs) {
        this.listener = eventDispatcher;
        this.timeUs = timeUs;
    }
}
