/*
 * Removes the background from the photo at photoPath and scales the cutout to cover the original
 * bitmap's frame. It then applies a strength adjustment and composites the original on top of that
 * layer into a new ARGB_8888 bitmap. Any exception is logged and yields null.
 */
package app.billing.subscription

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.math.max

class EditBackgroundWithPhotoCoroutine(
    private val repository: RemoveBackgroundRepository,
    private val photoPath: String,
    private val originalBitmap: Bitmap,
    private val strength: Float,
) {
    suspend operator fun invoke(scope: CoroutineScope): Bitmap? = try {
        val cutoutBitmap = repository.removeBackground(photoPath)
        val imageWidth = originalBitmap.width
        val imageHeight = originalBitmap.height
        val cutoutWidth = cutoutBitmap.width
        val cutoutHeight = cutoutBitmap.height

        val widthScale = imageWidth.toFloat() / cutoutWidth
        val heightScale = imageHeight.toFloat() / cutoutHeight
        // The larger scale makes the cutout cover the whole frame and crops the overflowing axis.
        // For example, a 1000x800 image and a 500x500 cutout give scales 2 and 1.6, so the scale
        // is 2.
        val scale = max(widthScale, heightScale)

        // Centers the scaled cutout. In the example translateX is 0 and translateY is (800 − 1000)
        // / 2 = −100, which crops 100 px top and bottom.
        val translateX = (imageWidth.toFloat() - cutoutWidth * scale) / 2
        val translateY = (imageHeight.toFloat() - cutoutHeight * scale) / 2

        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate(translateX, translateY)

        val invertedCutoutBitmap = Bitmap.createBitmap(
            imageWidth,
            imageHeight,
            cutoutBitmap.config ?: Bitmap.Config.ARGB_8888
        )

        Canvas(invertedCutoutBitmap)
            .drawBitmap(cutoutBitmap, matrix, null)

        // Once the cutout is drawn, only the frame-sized copy is used.
        cutoutBitmap.recycle()
        repository.applyStrength(invertedCutoutBitmap, strength)

        Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            Bitmap.Config.ARGB_8888
        )
            .also {
                Canvas(it)
                    .apply {
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        drawBitmap(invertedCutoutBitmap, 0f, 0f, paint)
                        // Drawn over the processed cutout, so the cutout shows only where the
                        // original is transparent or translucent.
                        drawBitmap(originalBitmap, 0f, 0f, paint)
                    }
            }.also {
                invertedCutoutBitmap.recycle()
            }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}
