// Stand-in for the R8-merged Runnable (switch on an int case) that app.ui.actions.ImageLayoutListener
// posts as new LayoutModeRunnable(slider, 1). Case 1 is media3-ui PlayerControlViewLayoutManager's
// updateLayoutForSizeChange (the layout manager is app.ui.actions.SliderLayout), run after the
// control view switches between its full and minimal layouts.
package tasks;

import app.ui.actions.SliderLayout;

public final class LayoutModeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutModeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((SliderLayout) target).updateLayoutForSizeChange();
        }
    }
}
