/*
 * Carries one decoder event (a name, a timestamp and a duration) and hands it to the listener held
 * by an EventDispatcher when run.
 */
package audio;

public final class AudioDecoderRunnable implements Runnable {
    public final String decoderName;
    public final AudioRendererEventListener.EventDispatcher listener;
    public final long initializationDurationMs;
    public final long initializedTimestampMs;

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.listener;
        String name = this.decoderName;
        long timestampMs = this.initializedTimestampMs;
        long durationMs = this.initializationDurationMs;
        // The listener is read at run time without a null check, so the dispatcher must have been
        // built with one.
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
        int sdkInt = androidx.media3.common.util.Util.SDK_INT;
        audioRendererEventListener.u(name, timestampMs, durationMs);
    }

    /**
     * The timestamp comes before the duration, and run passes them to u in that same order. Two
     * longs swapped at a call site would still compile.
     */
    public AudioDecoderRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        this.listener = eventDispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
