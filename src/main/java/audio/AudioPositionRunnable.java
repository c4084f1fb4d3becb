/*
 * Forwards one (trackIndex, positionUs, timeUs) triple to the dispatcher's listener through G when
 * run.
 */
package audio;

public final class AudioPositionRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher listener;
    public final long positionUs;
    public final long timeUs;
    public final int trackIndex;

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.listener;
        int trackIndex = this.trackIndex;
        long positionUs = this.positionUs;
        long timeUs = this.timeUs;
        // There is no null check, so running this against a dispatcher built without a listener
        // throws.
        AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
        int sdkInt = androidx.media3.common.util.Util.SDK_INT;
        audioRendererEventListener.G(trackIndex, positionUs, timeUs);
    }

    /**
     * The values delivered are the ones captured here, since the fields are final.
     */
    public AudioPositionRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, int trackIndex, long positionUs, long timeUs) {
        this.listener = eventDispatcher;
        this.trackIndex = trackIndex;
        this.positionUs = positionUs;
        this.timeUs = timeUs;
    }
}
