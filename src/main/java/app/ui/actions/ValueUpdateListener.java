/*
 * Sends every animated value of a ValueAnimator to applyProgress on the owning SliderLayout, which
 * must be set; values must be Float or the cast throws.
 */
package app.ui.actions;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SliderLayout owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SliderLayout layout = this.owner;
        Objects.requireNonNull(layout);
        Object value = animation.getAnimatedValue();
        layout.applyProgress((Float) value);
    }

    public ValueUpdateListener(SliderLayout owner) {
        this.owner = owner;
    }
}
