/*
 * Every fade goes through animate, which cancels the view's running animation, animates alpha to 1
 * or 0, and then runs the end step. fadeIn first sets alpha to 0 and makes the view VISIBLE. The
 * fade-out path sets GONE once alpha reaches 0. With mask 2 and duration 50, the fade still runs
 * over 300 ms.
 */
package common;

import android.animation.TimeInterpolator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fades a view in or out by its alpha, then runs the end action (if any). The default duration is
 * 300 ms; the `int` argument of the four-argument forms is the Kotlin default mask (bit 2: use the
 * default duration).
 */
public final class ViewFadeAnimator {
    public static final long DEFAULT_DURATION = 300L;

    private ViewFadeAnimator() {
    }

    public static void fadeIn(View view) {
        fadeIn(view, DEFAULT_DURATION, null, null);
    }

    public static void fadeIn$default(View view, long duration, TimeInterpolator interpolator, Function0<Unit> endAction, int mask) {
        fadeIn(view, (mask & 2) != 0 ? DEFAULT_DURATION : duration, interpolator, endAction);
    }

    public static void fadeIn(View view, long duration, TimeInterpolator interpolator, Function0<Unit> endAction) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        animate(view, 1f, duration, interpolator, endAction, false);
    }

    public static void fadeOut(View view) {
        // Mask 0 means the 300 ms passed here is used as given.
        animateFade(view, DEFAULT_DURATION, null, null, 0);
    }

    /** Fades the view out (alpha to 0); the view is then hidden and the end action runs. */
    public static void animateFade(View view, long duration, TimeInterpolator interpolator, Function0<Unit> endAction, int mask) {
        animate(view, 0f, (mask & 2) != 0 ? DEFAULT_DURATION : duration, interpolator, endAction, true);
    }

    private static void animate(View view, float alpha, long duration, TimeInterpolator interpolator, Function0<Unit> endAction, boolean hideAtEnd) {
        // Cancelling first matters because ViewPropertyAnimator skips withEndAction on cancel. An
        // older fade-out therefore cannot set GONE after a new fade-in has started.
        view.animate().cancel();
        // Alpha animates from its current value, so a half-faded view covers only the remaining
        // distance, still over the full duration.
        android.view.ViewPropertyAnimator animator = view.animate().alpha(alpha).setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        // This runs only when the fade completes normally; a cancelled fade-out leaves the view
        // visible and skips endAction.
        animator.withEndAction(() -> {
            if (hideAtEnd) {
                // The view is hidden after the animation rather than before, so the fade is
                // visible.
                view.setVisibility(View.GONE);
            }
            if (endAction != null) {
                endAction.invoke();
            }
        });
        animator.start();
    }
}
