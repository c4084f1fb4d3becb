/*
 * Runs one of two actions chosen by `kind`: kind 0 starts the `SliderLayout` hide animator and
 * schedules its `hideRunnable` with a delay of 2000. Any other kind reapplies the
 * `BeforeAfterImageSlider` clip from its seekbar.
 */
package app.ui.actions;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class SliderRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SliderRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SliderLayout sliderLayout = (SliderLayout) this.target;
                sliderLayout.hideAnimator.start();
                sliderLayout.scheduleHide(sliderLayout.hideRunnable, 2000L);
                return;
            default:
                BeforeAfterImageSlider slider = (BeforeAfterImageSlider) this.target;
                int defaultState = BeforeAfterImageSlider.DEFAULT_STATE;
                z.e_2.g(slider, "this$0");
                // Progress is read when the runnable executes, so a posted run uses the seekbar's
                // latest position.
                slider.onClipProgress(slider.binding.seekbar.getProgress());
                return;
        }
    }
}
