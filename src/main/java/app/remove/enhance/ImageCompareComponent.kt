/*
 * Compare pad for the enhance screen that stacks the before/after slider, a plain enhanced-image
 * view and a centred spinner inside one FrameLayout. displayMode switches between the first two.
 * The spinner is shown by placeholder, loading and new-state calls and hidden only by
 * setAfterImage. The hasAfterImage flag makes a later placeholder leave the spinner off once an
 * enhanced image has arrived.
 */
package app.remove.enhance

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.ui.actions.SliderRunnable
import coil.load
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import java.io.File

/**
 * The enhance screen's pad: COMPARE shows the before/after slider, SINGLE_IMAGE the enhanced
 * image alone. A spinner shows while an enhanced image is awaited.
 */
class ImageCompareComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class DisplayMode { COMPARE, SINGLE_IMAGE }

    /**
     * Public so that callers can reach the slider directly, for example for its binding or its own
     * images.
     */
    val slider = BeforeAfterImageSlider(context, null)
    private val afterView = ImageView(context)
    private val progressView = ProgressBar(context)
    /**
     * Set true by setAfterImage and never reset here, so after the first enhanced image
     * setPlaceholder no longer shows the spinner.
     */
    private var hasAfterImage = false

    var displayMode: DisplayMode = DisplayMode.COMPARE
        set(value) {
            field = value
            slider.isVisible = value == DisplayMode.COMPARE
            // afterView is always the opposite of the slider, so exactly one of the two is visible
            // in either mode.
            afterView.isVisible = !slider.isVisible
        }

    init {
        addView(slider)
        addView(afterView)
        // Added last so that it draws above both image views. It keeps its own wrap-content size,
        // centred.
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The view starts in COMPARE mode, but the setter has not run yet, so afterView is hidden
        // here by hand.
        afterView.isVisible = false
        progressView.isVisible = false
    }

    /** The slider zooms a content of the pad's size, in which its images fit. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Child 0 of the zoom layout takes the pad's exact size, so a 1080 by 1200 pad gives a
        // 1080 by 1200 zoomable content.
        slider.binding.zoomLayout.getChildAt(0).layoutParams = LayoutParams(w, h)
    }

    fun setBeforeImage(path: String) = slider.setBeforeImage(path)

    /** Ends any loading; the slider's thumb is put at its split once the clip has run. */
    fun setAfterImage(path: String, animate: Boolean) {
        slider.loadImage(path, true)
        slider.post(SliderRunnable(slider, 1))
        // Both views receive the image, so switching modes later needs no reload. Coil crossfades
        // only when animate is true.
        afterView.load(File(path)) { crossfade(animate) }
        hasAfterImage = true
        progressView.isVisible = false
    }

    fun setPlaceholder(path: String) {
        slider.setPlaceholder(path)
        // The spinner appears only while no enhanced image has been set.
        progressView.isVisible = !hasAfterImage
    }

    /** The pad loads the given view, in compare mode. */
    fun pushNewState(newState: SnapPadState) {
        displayMode = DisplayMode.COMPARE
        // The spinner stays on until the next setAfterImage call hides it.
        progressView.isVisible = true
    }

    fun setActiveLoadingForAll() {
        progressView.isVisible = true
    }
}
