/*
 * Maps the drawable's intrinsic bounds through the view's image matrix, shifts them by the view's
 * padding and then applies the caller's matrix; the view's own left and top are not added, so the
 * result is relative to the view.
 */
package image

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

/** Where an ImageView's picture really is on screen. */
object ImageFit {

    /**
     * The rectangle the image view's drawable covers (after the view's own image matrix, e.g.
     * fitCenter), mapped by extra (for example a zoom matrix). Empty when there is no drawable.
     */
    @JvmStatic
    fun getImageRect(imageView: ImageView, extra: Matrix): RectF {
        val drawable = imageView.drawable ?: return RectF()
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        imageView.imageMatrix.mapRect(rect)
        rect.offset(imageView.paddingLeft.toFloat(), imageView.paddingTop.toFloat())
        extra.mapRect(rect)
        return rect
    }
}
