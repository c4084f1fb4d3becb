/*
 * Holds one statically callable helper that reports where an image view's picture lies within its
 * parent.
 */
package imaging

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

object ImageRectUtils {
    /**
     * The rect the image view's drawable covers, in the coordinates of the view's parent: the
     * drawable bounds through the view's image matrix, moved by the view's position, then through
     * [matrix] (the zoom of the layout holding the view). An empty rect when there is no drawable.
     */
    @JvmStatic
    fun getDisplayedRect(imageView: ImageView, matrix: Matrix): RectF {
        val drawable = imageView.drawable ?: return RectF()
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        imageView.imageMatrix.mapRect(rect)
        // A view laid out at left 20 with 8 px of left padding shifts the rect 28 px right before
        // the zoom; before layout, left and top are 0.
        rect.offset(
            (imageView.left + imageView.paddingLeft).toFloat(),
            (imageView.top + imageView.paddingTop).toFloat()
        )
        matrix.mapRect(rect)
        return rect
    }
}
