/*
 * Delivers a stored playWhenReady flag and playback state to a player listener's
 * onPlayerStateChanged when the listener set invokes this event.
 */
package app.handlers;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackStateEvent implements ListenerSet.Event {
    public final int playbackState;
    public final boolean playWhenReady;
    public PlaybackStateEvent(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
    }

    /**
     * Passes the flag first, in the listener's argument order, although the constructor takes the
     * state first.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlayerStateChanged(this.playWhenReady, this.playbackState);
    }
}
