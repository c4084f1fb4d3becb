/*
 * A Runnable posted for the drawing pad that does work only for kind 1; for any other kind, run
 * does nothing. It passes the pad's current brush size back through its setter.
 */
package tasks;

import ixvelio.app.remove.customview.IxveLioPadView;

/**
 * Runs after the drawing pad's touch ends: kind 1 reapplies the pad's brush size, so the drawing
 * view's stroke size follows the zoom reached by the gesture.
 */
public final class PadViewTask implements Runnable {
    public final IxveLioPadView pad;
    public final int kind;

    public PadViewTask(IxveLioPadView pad, int kind) {
        this.pad = pad;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            pad.setBrushSize(pad.brushSize);
        }
    }
}
