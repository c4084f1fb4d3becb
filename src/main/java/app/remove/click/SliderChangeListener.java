/*
 * Keeps the ManualToolsView in step with every slider value change, reporting the size as still
 * changing and updating the size label.
 */
package app.remove.click;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.customview.ManualToolsView;

import kotlin.jvm.functions.Function2;

import com.google.android.material.slider.BaseOnChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class SliderChangeListener implements Slider.OnChangeListener {

    public final ManualToolsView view;

    public SliderChangeListener(ManualToolsView view) {
        this.view = view;
    }

    @Override
    public final void onValueChange(Slider sliderObject, float value, boolean fromUser) {
        Slider slider = (Slider) sliderObject;
        ManualToolsView view = this.view;
        int flag = ManualToolsView.DEFAULT_STYLE;
        // Throws if the view field is null.
        Intrinsics.checkNotNullParameter(view, "this$0");

        // Report the new brush size as still changing
        Function2 onBrushSizeChanged = view.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            onBrushSizeChanged.invoke(Boolean.TRUE, (int) value);
        }

        // Show the current size in the label
        ((TextView) view.binding.brushSize).setText(String.valueOf((int) value));
    }
}
