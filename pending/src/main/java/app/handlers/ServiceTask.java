/*
 * Runnable whose kind picks the work: 0 calls d() on the target, and any other value feeds an
 * IxveLioPadView's current brushSize back through setBrushSize.
 */
package app.handlers;

import app.handlers.w1_2;
import ixvelio.app.remove.customview.IxveLioPadView;

public final class ServiceTask implements Runnable {

    public final int kind;
    public final Object target;

    public ServiceTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((w1_2) this.target).d();
                break;
            default:
                IxveLioPadView ixveLioPadView = (IxveLioPadView) this.target;
                ixveLioPadView.setBrushSize(ixveLioPadView.brushSize);
                break;
        }
    }
}
