/*
 * Runs one of two actions chosen by `kind`: kind 0 moves a `SliderLayout` to state 2, and any
 * other kind updates a `StateHolder` flag.
 */
package app.ui.actions;

import state.StateHolder;

public final class FlagToggleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FlagToggleRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SliderLayout) this.target).setState(2);
                return;
            default:
                StateHolder holder = (StateHolder) this.target;
                // Flag true and locked true gives false; flag true and unlocked stays true; a
                // false flag stays false whatever the lock.
                boolean flag = holder.flag;
                // Clears the flag while locked.
                holder.flag = !flag || !holder.locked ? flag : false;
                return;
        }
    }
}
