/*
 * A seek bar that only reacts to gestures that begin on its thumb, so tapping the track does not
 * move the progress. thumbTouched records whether the current gesture started on the thumb.
 * dispatchTouchEvent turns away other gestures before they reach onTouchEvent, which sets the flag
 * on down and clears it on up or cancel.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import z.Intrinsics;

public final class UnSeekableSeekBar extends AppCompatSeekBar {
    public boolean thumbTouched;

    public UnSeekableSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.g(context, "context");
    }

    public final boolean isTouchOnThumb(MotionEvent motionEvent) {
        // Event coordinates are truncated to ints before the thumb drawable's bounds are tested.
        if (getThumb().getBounds().contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        if (this.thumbTouched) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // Returning false leaves the event unhandled, so a gesture that starts off the thumb is
        // never handled by the bar.
        if (!isTouchOnThumb(motionEvent)) {
            return false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.g(motionEvent, "event");
        boolean z = true;
        int action = motionEvent.getAction();
        // Action codes 0, 1, 2 and 3 are DOWN, UP, MOVE and CANCEL.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.thumbTouched = false;
                    }
                } else if (!this.thumbTouched) {
                    // A move with no drag in progress is consumed but does not change progress.
                    return true;
                }
                return super.onTouchEvent(motionEvent);
            }
            // On UP the drag state is always cleared, and the event is passed to the bar when a
            // drag was in progress or it ends on the thumb.
            boolean wasTouched = this.thumbTouched;
            this.thumbTouched = false;
            if (wasTouched || isTouchOnThumb(motionEvent)) {
                return super.onTouchEvent(motionEvent);
            }
            return z;
        }
        if (isTouchOnThumb(motionEvent)) {
            this.thumbTouched = true;
            z = super.onTouchEvent(motionEvent);
        }
        return z;
    }
}
