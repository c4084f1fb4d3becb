package app.remove.click

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.customview.SnapDrawingView

/**
 * builds the brush bitmap from the view's mask bitmap on Dispatchers.IO.
 *
 * The callback gets null when there is no mask bitmap or none of its pixels is set.
 */
internal object BrushBitmapLoader {

    /** Runs [load] in the given scope; the drawing pad's export starts it from Java. */
    @JvmStatic
    fun start(scope: CoroutineScope, view: SnapDrawingView, onResult: (Bitmap?) -> Unit) {
        scope.launch { load(view, onResult) }
    }

    suspend fun load(view: SnapDrawingView, onResult: (Bitmap?) ->Unit) {
        withContext(Dispatchers.IO) {
            val maskBitmap = view.maskBitmap ?: run {
                onResult(null)
                return@withContext
            }

            val height = maskBitmap.height
            val width = maskBitmap.width

            var hasMask = false
            // Every non-zero pixel, scanning column by column, is set to black.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    if (maskBitmap.getPixel(x, y) != 0) {
                        maskBitmap.setPixel(x, y, Color.BLACK)
                        hasMask = true
                    }
                }
            }

            // A mask of only zero pixels counts as empty, so the callback gets null and no brush
            // is scaled.
            if (!hasMask) {
                onResult(null)
                return@withContext
            }

            // Scaled to the view's display bounds, truncated toward zero; 412.7 by 300.2 gives a
            // 412 by 300 bitmap.
            val brush = Bitmap.createScaledBitmap(
                /* src = */ maskBitmap,
                /* dstWidth = */ view.displayBounds.width().toInt(),
                /* dstHeight = */ view.displayBounds.height().toInt(),
                /* filter = */ true
            )

            // The callback runs on the IO dispatcher, not the caller's thread.
            onResult(brush)
        }
    }
}
