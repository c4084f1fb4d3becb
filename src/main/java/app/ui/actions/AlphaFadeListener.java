/*
 * Copies each animated value of a ValueAnimator into the alpha of the owning SliderLayout's fade
 * view, fade container and fade label, skipping any of the three that is null.
 */
package app.ui.actions;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class AlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final SliderLayout owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SliderLayout layout = this.owner;
        Objects.requireNonNull(layout);
        Object value = animation.getAnimatedValue();
        // The animator must yield Float values, or this cast throws.
        float alpha = (Float) value;
        if (layout.fadeView != null) {
            layout.fadeView.setAlpha(alpha);
        }

        if (layout.fadeContainer != null) {
            layout.fadeContainer.setAlpha(alpha);
        }

        if (layout.fadeLabel != null) {
            layout.fadeLabel.setAlpha(alpha);
        }
    }

    public AlphaFadeListener(SliderLayout owner) {
        this.owner = owner;
    }
}
