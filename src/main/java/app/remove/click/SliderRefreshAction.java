/*
 * No-argument action that reloads the before/after slider from the stored text, passing false as
 * loadImage's second argument.
 */
package app.remove.click;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class SliderRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final BeforeAfterImageSlider slider;
    public final String text;

    public SliderRefreshAction(BeforeAfterImageSlider slider, String text) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.slider = slider;
        this.text = text;
    }

    @Override
    public Unit invoke() {
        slider.loadImage(text, false);
        return Unit.INSTANCE;
    }
}
