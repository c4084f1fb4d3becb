/*
 * Both touch callbacks apply the slider's current value to the brush cursor; they differ only in
 * showing or hiding the size preview.
 */
package editor

import android.view.View
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Shows the brush-size preview while the slider is dragged and hides it on release; the brush
 * takes the value where the drag stopped.
 */
class SliderValueChangeListener(
    private val fragment: RemoveBackgroundMainEditorFragment
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        fragment.view?.findViewById<View>(ixvelio.app.remove.R.id.brushSize)?.visibility = View.VISIBLE
        // toInt truncates the Float value, so 24.9 gives 24. Without a view the preview lookup is
        // skipped, but the cursor still updates.
        fragment.setBrushCursorSize(slider.value.toInt())
    }

    override fun onStopTrackingTouch(slider: Slider) {
        fragment.view?.findViewById<View>(ixvelio.app.remove.R.id.brushSize)?.visibility = View.GONE
        fragment.setBrushCursorSize(slider.value.toInt())
    }
}
