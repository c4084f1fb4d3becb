/*
 * Decodes base64 image text locally into a bitmap that can be edited in place.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object ImageDecoder {

    /**
     * Decodes a base64 image, with or without a "data:...;base64," prefix, into a mutable
     * ARGB_8888 bitmap. The context is accepted for callers' convenience and not needed.
     */
    fun decodeBitmap(base64: String, context: Context): Bitmap {
        // Without a "base64," marker the whole string is decoded. Malformed base64 makes
        // Base64.decode throw IllegalArgumentException.
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        val options = BitmapFactory.Options().apply {
            // A mutable ARGB_8888 result can be drawn on directly, for example through a Canvas,
            // without making a copy first.
            inMutable = true
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            ?: throw IllegalStateException("Base64 data is not a decodable image")
    }
}
