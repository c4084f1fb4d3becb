package app.remove.enhance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

/**
 * The enhance screen's compare pad. The after image fills the pad, the before image covers it up
 * to a split line that the user drags, and a placeholder shows under a spinner until the first
 * after image arrives. In SINGLE_IMAGE mode only the after image (or its placeholder) is shown.
 */
class ImageCompareComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class DisplayMode { COMPARE, SINGLE_IMAGE }

    private val placeholderView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val afterView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val beforeView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val dividerView = View(context).apply { setBackgroundColor(Color.WHITE) }
    private val progressView = ProgressBar(context)

    /** Split position as a fraction of the width; the before image shows left of it. */
    private var split = 0.5f
    private var hasAfterImage = false

    /** The pad view that is loading, set by pushNewState and cleared when its image arrives. */
    var state: SnapPadState? = null
        private set

    var displayMode: DisplayMode = DisplayMode.COMPARE
        set(value) {
            field = value
            updateVisibility()
        }

    init {
        val match = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(placeholderView, LayoutParams(match))
        addView(afterView, LayoutParams(match))
        addView(beforeView, LayoutParams(match))
        addView(dividerView, LayoutParams((2 * resources.displayMetrics.density).toInt().coerceAtLeast(1), LayoutParams.MATCH_PARENT))
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressView.visibility = GONE
        updateVisibility()
    }

    /** Shows the image before enhancing on the left of the split. */
    fun setBeforeImage(path: String) {
        beforeView.setImageBitmap(decode(path))
        updateVisibility()
    }

    /**
     * Shows the enhanced image and ends any loading state; with animate the new image fades in.
     */
    fun setAfterImage(path: String, animate: Boolean) {
        val bitmap = decode(path) ?: return
        afterView.setImageBitmap(bitmap)
        hasAfterImage = true
        state = null
        progressView.visibility = GONE
        updateVisibility()
        if (animate) {
            afterView.alpha = 0f
            afterView.animate().alpha(1f).setDuration(FADE_MILLIS).start()
        }
    }

    /**
     * Shows the input image, with the spinner, while no enhanced image has arrived yet. An after
     * image already shown stays.
     */
    fun setPlaceholder(path: String) {
        placeholderView.setImageBitmap(decode(path))
        if (!hasAfterImage) {
            progressView.visibility = VISIBLE
        }
        updateVisibility()
    }

    /** Switches the pad to the given view and shows it loading until its image arrives. */
    fun pushNewState(newState: SnapPadState) {
        state = newState
        displayMode = DisplayMode.COMPARE
        progressView.visibility = VISIBLE
    }

    /** Shows the whole pad loading, whatever view it is on. */
    fun setActiveLoadingForAll() {
        progressView.visibility = VISIBLE
        progressView.bringToFront()
    }

    private fun updateVisibility() {
        val compare = displayMode == DisplayMode.COMPARE && hasAfterImage
        placeholderView.visibility = if (hasAfterImage) INVISIBLE else VISIBLE
        afterView.visibility = if (hasAfterImage) VISIBLE else INVISIBLE
        beforeView.visibility = if (compare) VISIBLE else GONE
        dividerView.visibility = if (compare) VISIBLE else GONE
        applySplit()
    }

    private fun applySplit() {
        val x = (width * split).toInt()
        beforeView.clipBounds = Rect(0, 0, x, height.coerceAtLeast(1))
        dividerView.translationX = (x - dividerView.width / 2).toFloat()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applySplit()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (beforeView.visibility != VISIBLE || width == 0) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                split = (event.x / width).coerceIn(0f, 1f)
                applySplit()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return true
        }
        return super.onTouchEvent(event)
    }

    /** Decodes a file, sampled down so its longer side stays within MAX_SIDE pixels. */
    private fun decode(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private companion object {
        const val MAX_SIDE = 2048
        const val FADE_MILLIS = 200L
    }
}
