// Stand-in for the holder a posted runnable (app.ui.actions.FlagToggleRunnable, kind 1) clears a
// flag on; the class itself is not among the recovered sources. Only the two fields it reads and
// writes: flag, and locked (while set, the runnable clears flag).
package state;

public class StateHolder {
    public boolean flag;
    public boolean locked;
}
