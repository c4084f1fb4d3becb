/*
 * Forwards the opacity slider's value to the view model when a touch starts, with false, and when
 * it ends, with true.
 */
package app.photo;


import com.google.android.material.slider.Slider;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class OpacitySliderListener implements Slider.OnSliderTouchListener {
    public final EditBackgroundFragment fragment;

    public OpacitySliderListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        // Only the release passes true. Values during the drag are not reported by this listener.
        fragment.getViewModel().applyAdjustment(slider.getValue(), true);
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        fragment.getViewModel().applyAdjustment(slider.getValue(), false);
    }
}
