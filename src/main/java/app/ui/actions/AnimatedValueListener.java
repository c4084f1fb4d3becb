/*
 * Passes each animated value of a ValueAnimator to applyProgress on the owning SliderLayout; the
 * animator must yield Float values, or the cast throws ClassCastException.
 */
package app.ui.actions;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final SliderLayout owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SliderLayout layout = this.owner;
        Objects.requireNonNull(layout);
        Object value = animation.getAnimatedValue();
        layout.applyProgress((Float) value);
    }

    public AnimatedValueListener(SliderLayout owner) {
        this.owner = owner;
    }
}
