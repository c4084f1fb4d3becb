// Stand-in for com.google.android.material.slider.Slider.OnSliderTouchListener under the name
// slider.SliderTouchListener: onSliderDragStart/onSliderDragStop are onStartTrackingTouch/
// onStopTrackingTouch, and the real methods hand on to them.
package slider;

import com.google.android.material.slider.Slider;

public interface SliderTouchListener extends Slider.OnSliderTouchListener {
    // Slider.OnSliderTouchListener.onStartTrackingTouch(Slider)
    void onSliderDragStart(Object slider);

    // Slider.OnSliderTouchListener.onStopTrackingTouch(Slider)
    void onSliderDragStop(Object slider);

    @Override
    default void onStartTrackingTouch(Slider slider) {
        onSliderDragStart(slider);
    }

    @Override
    default void onStopTrackingTouch(Slider slider) {
        onSliderDragStop(slider);
    }
}
