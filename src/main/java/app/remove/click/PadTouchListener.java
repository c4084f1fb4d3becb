/*
 * Forwards each touch on the view to IxveLioPadView.onPadTouch. Returning false leaves the event
 * unconsumed, so the view's own touch handling still runs.
 */
package app.remove.click;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadTouchListener implements View.OnTouchListener {
    public final IxveLioPadView pad;

    public PadTouchListener(IxveLioPadView pad) {
        this.pad = pad;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        IxveLioPadView.onPadTouch(this.pad, view, event);
        return false;
    }
}
