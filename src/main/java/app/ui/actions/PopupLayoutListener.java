/*
 * Re-positions K0 when the observed view's width or height changes while K0 is showing: it calls
 * s(), then aligns K0 to the control's right edge and above the view, with margin M0.
 */
package app.ui.actions;

import android.view.View;

import androidx.media3.ui.c_2;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {

    public final c_2 controlView;

    public PopupLayoutListener(c_2 controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        c_2 controls = this.controlView;
        int width = right - left;
        int height = bottom - top;
        // Re-anchor the showing popup when the view's size changes.
        if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
            if (controls.K0.isShowing()) {
                controls.s();
                // E.g. control width 1000, K0 width 400 and M0 24 give xOffset 576; K0 height 300
                // gives yOffset -324.
                int xOffset = (controls.getWidth() - controls.K0.getWidth()) - controls.M0;
                int yOffset = (-controls.K0.getHeight()) - controls.M0;
                controls.K0.update(view, xOffset, yOffset, -1, -1);
            }
        }
    }
}
