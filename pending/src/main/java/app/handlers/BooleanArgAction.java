package app.handlers;

import app.bundle.Player;
import app.util.Listeners;

public final class BooleanArgAction implements Listeners.Consumer {
    public final boolean loading;
    public BooleanArgAction(boolean loading) {
        this.loading = loading;
    }

    /**
     * The argument is cast to Player.Listener, so any other type throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onIsLoadingChanged(this.loading);
    }
}
