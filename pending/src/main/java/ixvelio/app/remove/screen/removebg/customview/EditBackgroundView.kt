package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import databinding.EditBackgroundViewBinding
import helper.Helper
import image.ImageFit
import ixvelio.app.remove.R
import com.otaliastudios.zoom.ZoomLayout

class EditBackgroundView(
    context: Context,
    attrs: AttributeSet?
) : ZoomLayout(context, attrs) {

    private val binding: EditBackgroundViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.edit_background_view, this, false)
        addView(view)
        binding = EditBackgroundViewBinding.bind(view)
        // Zoom ranges from the fitted size up to four times that size.
        minZoom = 1f
        maxZoom = 4f
        isOverScrollHorizontal = true
        isOverScrollVertical = true
        isOverPinchable = true
        isAllowFlingInOverscroll = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Unbounded dimensions are rejected because the children are fitted inside this view's
        // size, so only EXACTLY or AT_MOST specs work.
        if (widthMode == MeasureSpec.UNSPECIFIED
            || heightMode == MeasureSpec.UNSPECIFIED
        ) {
            throw RuntimeException(
                "RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)"
            )
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)
        // Children may be smaller than this view but never larger, so the image always fits the
        // zoom area at first.
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }

    private var initialBitmap: Bitmap? = null
    var helper: Helper? = null

    fun setTransparentBackgroundVisible(visible: Boolean) {
        binding.transparentBackground.isVisible = !visible
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // Only the first bitmap is kept and later calls are ignored, so the backdrop sizing below
        // runs once.
        if (initialBitmap != null) return

        initialBitmap = bitmap
        binding.imgOriginal.let { imgOriginal ->
            imgOriginal.setImageBitmap(bitmap)
            // The image rectangle depends on the final view size. If a layout is still pending,
            // sizing waits for it so stale bounds are not read.
            if (ViewCompat.isLaidOut(imgOriginal)
                && !imgOriginal.isLayoutRequested
            ) {
                sizeTransparentBackground(this)
            } else {
                imgOriginal.doOnNextLayout {
                    sizeTransparentBackground(this)
                }
            }
        }
    }

    companion object {
        /**
         * Matches the transparent backdrop to the on-screen rectangle of the fitted image under
         * the current zoom matrix, then shows it. Fractional sizes are cut down to whole pixels by
         * toInt.
         */
        private fun sizeTransparentBackground(editorView: EditBackgroundView) {
            val imgOriginal = editorView.binding.imgOriginal
            val bitmap = ImageFit.getImageRect(
                imgOriginal,
                editorView.engine.matrix,
            )

            editorView.binding.transparentBackground.updateLayoutParams<FrameLayout.LayoutParams> {
                width = bitmap.width().toInt()
                height = bitmap.height().toInt()
            }
            editorView.binding.transparentBackground.isVisible = true
        }
    }
}
