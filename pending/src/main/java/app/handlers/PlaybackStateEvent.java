package app.handlers;

import app.bundle.Player;
import app.util.Listeners;

public final class PlaybackStateEvent implements Listeners.Consumer {
    public final int playbackState;
    public final boolean playWhenReady;
    public PlaybackStateEvent(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }

    /**
     * The argument must be a Player.Listener or the cast throws. Both captured values are passed
     * on unchanged.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlaybackStateChanged(this.playbackState, this.playWhenReady);
    }
}
