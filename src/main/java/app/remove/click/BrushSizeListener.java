/*
 * Forwards the start and end of a slider drag to the ManualToolsView brush-size callback. It
 * passes true when touching starts and false when it stops, each with the slider value truncated
 * to an int, so 12.7 becomes 12.
 */
package app.remove.click;

import com.google.android.material.slider.Slider;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.google.android.material.slider.BaseOnSliderTouchListener;

import ixvelio.app.remove.customview.ManualToolsView;

public final class BrushSizeListener implements Slider.OnSliderTouchListener {
    public final ManualToolsView view;

    public BrushSizeListener(ManualToolsView view) {
        this.view = view;
    }

    @Override
    public void onStartTrackingTouch(Slider $this$setOnTouchListener) {
        Slider s = (Slider) $this$setOnTouchListener;
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = view.getOnBrushSizeChanged();
        // The callback is optional; when the view has none set, the touch is ignored.
        if (onBrushSizeChanged != null) {
            onBrushSizeChanged.invoke(Boolean.TRUE, (int) s.getValue());
        }
    }

    @Override
    public void onStopTrackingTouch(Slider $this$setOnTouchListener) {
        Slider s = (Slider) $this$setOnTouchListener;
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = view.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            onBrushSizeChanged.invoke(Boolean.FALSE, (int) s.getValue());
        }
    }
}
