/*
 * Bitmap helpers for the background-removal editor. composeMask cuts an image out using a mask's
 * alpha, and cropBitmap pastes an edited region back into a full-size frame. Both leave their
 * inputs unchanged, draw into a new bitmap, and return null on recycled input or failed allocation
 * instead of throwing.
 */
package app.removebg.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import timber.log.Timber

/**
 * This bitmap's pixels kept only where mask is opaque: a new ARGB_8888 bitmap of this size whose
 * alpha is the mask's alpha (the mask is scaled to fit). Null when either bitmap is recycled or
 * the result cannot be allocated.
 */
fun Bitmap.composeMask(mask: Bitmap): Bitmap? {
    if (isRecycled || mask.isRecycled) {
        return null
    }
    return try {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The filter flag smooths the scaled mask so that its edges do not look blocky.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(this, 0f, 0f, paint)
        // DST_IN keeps the image drawn so far only where the mask has alpha, and scales each pixel
        // by that alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // The mask is stretched to the image size. A 500 by 500 mask over a 1000 by 800 image, for
        // example, makes each mask pixel cover 2 by 1.6 image pixels.
        canvas.drawBitmap(mask, null, Rect(0, 0, width, height), paint)
        result
    } catch (e: OutOfMemoryError) {
        Timber.e(e)
        null
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        null
    }
}

/**
 * A full-size copy of this bitmap with source drawn (scaled) into rect, replacing what was there:
 * puts an edited crop back into the uncropped frame. Null when a bitmap is recycled or the copy
 * cannot be allocated.
 */
fun Bitmap.cropBitmap(source: Bitmap, rect: Rect): Bitmap? {
    if (isRecycled || source.isRecycled) {
        return null
    }
    return try {
        // The copy must be mutable because a Canvas can draw only into a mutable bitmap.
        val result = copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        // The region is cleared first, so transparent pixels in source show nothing rather than
        // the old content underneath.
        canvas.drawRect(rect, clear)
        canvas.drawBitmap(source, null, rect, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
        result
    } catch (e: OutOfMemoryError) {
        Timber.e(e)
        null
    }
}
