/*
 * A Runnable that holds the slide animator and an optional callback, run when the slide-out
 * animation finishes.
 */
package runnables;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.remove.click.SlideAnimator;

/**
 * End action of SlideAnimator's slide-out: the slid-out view is taken out of the layout (GONE) and
 * the callback, if any, is told the view is no longer visible.
 */
public final class EndActionRunnable implements Runnable {
    public final SlideAnimator slider;
    public final Function1 onEnd;
    public final int kind;

    public EndActionRunnable(SlideAnimator slider, Function1 onEnd, int kind) {
        this.slider = slider;
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the view stops taking space and the surrounding layout
        // closes the gap.
        slider.view.setVisibility(View.GONE);
        if (onEnd != null) {
            onEnd.invoke(Boolean.FALSE);
        }
    }
}
