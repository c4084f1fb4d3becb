/*
 * Carries one playing flag and delivers it to a player listener's onIsPlayingChanged each time the
 * listener set invokes this event.
 */
package app.handlers;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class BooleanArgAction2 implements ListenerSet.Event {
    public final boolean isPlaying;
    public BooleanArgAction2(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onIsPlayingChanged(this.isPlaying);
    }
}
