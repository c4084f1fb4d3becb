/*
 * Turns a float box into whole pixels inside the bitmap, copies that region and returns it as PNG
 * bytes in single-line base64.
 */
package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageCropper {
    /**
     * Crops the box (in bitmap pixels, clamped to the bitmap) out of the bitmap and returns it as
     * base64 PNG. An empty box gives an empty string.
     */
    fun cropToBase64(bitmap: Bitmap, context: Context, box: RectF): String {
        // Each edge is truncated and clamped on its own: box (-10, 5.7, 120, 50) on a 100×80
        // bitmap gives (0, 5, 100, 50), a region 100 by 45 pixels.
        val rect = Rect(
            box.left.toInt().coerceIn(0, bitmap.width),
            box.top.toInt().coerceIn(0, bitmap.height),
            box.right.toInt().coerceIn(0, bitmap.width),
            box.bottom.toInt().coerceIn(0, bitmap.height)
        )
        if (rect.width() <= 0 || rect.height() <= 0) return ""
        val crop = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
        val stream = ByteArrayOutputStream()
        crop.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // createBitmap can hand back the source itself when the region covers the whole bitmap;
        // only a separate copy is recycled here.
        if (crop !== bitmap) crop.recycle()
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }
}
