/*
 * Carries one loading flag, and as a listener-set event passes it to a player listener's
 * onIsLoadingChanged whenever it is invoked.
 */
package app.handlers;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class BooleanArgAction implements ListenerSet.Event {
    public final boolean loading;
    public BooleanArgAction(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onIsLoadingChanged(this.loading);
    }
}
