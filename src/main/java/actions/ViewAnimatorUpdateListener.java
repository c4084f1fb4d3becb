package actions;

import android.animation.ValueAnimator;

import ixvelio.app.remove.customview.ProgressView;

/**
 * Animator update listener of the custom views, chosen by kind: 1 steps a ProgressView (its
 * animatedFraction follows the animator, then it redraws).
 */
public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ViewAnimatorUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ProgressView progressView = (ProgressView) this.target;
        progressView.animatedFraction = animator.getAnimatedFraction();
        progressView.invalidate();
    }
}
