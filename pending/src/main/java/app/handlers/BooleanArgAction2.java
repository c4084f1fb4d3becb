package app.handlers;

import app.bundle.Player;
import app.util.Listeners;

public final class BooleanArgAction2 implements Listeners.Consumer {
    public final boolean isPlaying;
    public BooleanArgAction2(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /**
     * The argument is cast to Player.Listener, so any other type throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onIsPlayingChanged(this.isPlaying);
    }
}
