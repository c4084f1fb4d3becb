/*
 * Hosts an inflated layout inside a zoomable surface and paints a background layer behind the
 * original cut-out image. The first bitmap passed in fixes the size of the transparent backdrop
 * once the image view has been laid out. Photo and colour backgrounds then copy that backdrop's
 * width and height, so they cover the same area. Photo backgrounds load asynchronously through
 * Coil and can be softened by a downscale-and-upscale transformation. Colour backgrounds are
 * painted directly, with their alpha scaled by an opacity percentage.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.graphics.Color
import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import java.io.File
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
        // The layout is inflated with attachToRoot false and then added explicitly, so the binding
        // wraps the inflated root rather than this view.
        val view = LayoutInflater.from(context).inflate(R.layout.edit_background_view, this, false)
        addView(view)
        binding = EditBackgroundViewBinding.bind(view)
        // Zoom stays between the unzoomed fit (1x) and four times that. Overscroll and over-pinch
        // let gestures go past these limits, and flings are allowed even while overscrolled.
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Sizing depends on a definite parent size. An UNSPECIFIED spec in either direction throws
        // instead of measuring.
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
        // This view always takes the full given size, while children may be at most that size, so
        // the content can be smaller than the zoom viewport.
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }

    /**
     * Set once by setInitialImageBitmap. Once it is non-null, later calls are blocked.
     */
    private var initialBitmap: Bitmap? = null
    var helper: Helper? = null

    fun setTransparentBackgroundVisible(visible: Boolean) {
        binding.transparentBackground.isVisible = !visible
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // Only the first bitmap is taken; later calls return without touching the views.
        if (initialBitmap != null) return

        initialBitmap = bitmap
        binding.imgOriginal.let { imgOriginal ->
            imgOriginal.setImageBitmap(bitmap)
            // The backdrop size is read from the laid-out image view and the zoom engine's matrix.
            // It is computed now only if imgOriginal has a finished layout with no pending
            // request. Otherwise it waits for the next layout pass, whose block runs once.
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

    /**
     * Shows the photo at path (a file path or URL) behind the cut-out, blurred by blur (0 = sharp,
     * larger = softer).
     */
    fun showImageBackground(path: String, blur: Float) {
        val target = binding.imgBackground
        matchBackdrop(target)
        // Clears any flat colour left by showColorBackground, so the colour does not show around
        // or through the photo.
        target.setBackgroundColor(Color.TRANSPARENT)
        // Paths starting with "/" are loaded as local files, for example "/data/x.png" becomes a
        // File. Anything else is handed to Coil as a plain string.
        val data: Any = if (path.startsWith("/")) File(path) else path
        // A blur of 0 or less loads the image unchanged. The request is asynchronous, so the image
        // appears on the target only once Coil finishes.
        val request = ImageRequest.Builder(context)
            .data(data)
            .target(target)
            .apply { if (blur > 0f) transformations(DownscaleBlurTransformation(blur)) }
            .build()
        context.imageLoader.enqueue(request)
    }

    /** Shows a flat colour ("#RRGGBB" or "#AARRGGBB") at opacity percent behind the cut-out. */
    fun showColorBackground(color: String, opacity: Float) {
        val target = binding.imgBackground
        matchBackdrop(target)
        // Removes a previously shown photo so only the colour remains.
        target.setImageDrawable(null)
        // An unparseable colour string falls back to fully transparent, which ends with alpha 0
        // whatever the opacity.
        val parsed = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
        // Opacity is a percentage, clamped to 0..100, that scales the colour's own alpha. Example:
        // "#80FF0000" has alpha 128 and becomes 64 at opacity 50, and opacity 150 is treated as
        // 100.
        val alpha = (Color.alpha(parsed) * (opacity.coerceIn(0f, 100f) / 100f)).toInt()
        target.setBackgroundColor(Color.argb(alpha, Color.red(parsed), Color.green(parsed), Color.blue(parsed)))
    }

    /** The background covers exactly the area of the cut-out, like the transparent backdrop. */
    private fun matchBackdrop(target: View) {
        // Copies the backdrop's current width and height. Before sizeTransparentBackground has
        // run, these are whatever the backdrop's layout params already hold.
        val backdrop = binding.transparentBackground.layoutParams
        target.updateLayoutParams<FrameLayout.LayoutParams> {
            width = backdrop.width
            height = backdrop.height
        }
    }

    /** A cheap blur: the image is scaled down by a factor growing with radius and back up. */
    private class DownscaleBlurTransformation(private val radius: Float) : Transformation {
        /**
         * The key includes the radius, so results blurred with different radii are cached
         * separately.
         */
        override val cacheKey: String = "downscale_blur_$radius"

        override suspend fun transform(input: Bitmap, size: Size): Bitmap {
            // Example: radius 8 gives factor 3, so a 900x600 bitmap shrinks to 300x200 and is
            // scaled back to 900x600 with filtering, losing detail. Each side is kept at least 1
            // pixel.
            val factor = 1f + radius / 4f
            val width = (input.width / factor).toInt().coerceAtLeast(1)
            val height = (input.height / factor).toInt().coerceAtLeast(1)
            val small = Bitmap.createScaledBitmap(input, width, height, true)
            return Bitmap.createScaledBitmap(small, input.width, input.height, true)
        }
    }

    companion object {
        /**
         * Sizes the backdrop to the image rect computed from imgOriginal and the current zoom
         * matrix, truncating fractional pixels, then shows it.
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
