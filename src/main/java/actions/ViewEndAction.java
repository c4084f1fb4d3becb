package actions;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

/**
 * End action of RotationFloatingActionButton's rotation: the button accepts clicks again once its
 * icon has finished turning.
 */
public final class ViewEndAction implements Runnable {
    public final RotationFloatingActionButton button;
    public final int kind;

    public ViewEndAction(RotationFloatingActionButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        button.isRotated = false;
    }
}
