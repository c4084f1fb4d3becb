/*
 * Each drag start and drag stop sends the slider's current value to the fragment's brush cursor
 * size and toggles the brushSize view. The binding must exist while the slider is dragged, because
 * checkNotNull throws otherwise.
 */
package app.removebg.editor;

import android.view.View;

import com.google.android.material.slider.Slider;

import editorbinding.EditorBinding;
import slider.SliderTouchListener;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

// Shows the brush size preview while the slider is being dragged.
public final class BrushSizeSliderListener implements SliderTouchListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushSizeSliderListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override // slider.SliderTouchListener
    public final void onSliderDragStart(Object obj) {
        Slider it = (Slider) obj;
        EditorBinding editorBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(editorBinding);
        View brushSize = editorBinding.brushSize;
        Intrinsics.checkNotNullExpressionValue(brushSize, "binding.brushSize");
        // 0 is View.VISIBLE.
        brushSize.setVisibility(0);
        // The cast truncates toward zero, so a slider value of 12.8 gives a cursor size of 12.
        this.fragment.setBrushCursorSize((int) it.getValue());
    }

    @Override // slider.SliderTouchListener
    public final void onSliderDragStop(Object obj) {
        Slider it = (Slider) obj;
        EditorBinding editorBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(editorBinding);
        View brushSize = editorBinding.brushSize;
        Intrinsics.checkNotNullExpressionValue(brushSize, "binding.brushSize");
        // 8 is View.GONE, so the preview also stops taking layout space once the drag ends.
        brushSize.setVisibility(8);
        // Setting the size again on release applies the final slider value, which can differ from
        // the value at drag start.
        this.fragment.setBrushCursorSize((int) it.getValue());
    }
}
