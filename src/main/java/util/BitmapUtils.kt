/*
 * Turns an image string from the server into a Bitmap by one of two routes: a URL goes through
 * Glide's blocking submit().get(), and any other text is base64-decoded locally.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.bumptech.glide.Glide

object BitmapUtils {

    /**
     * Decodes an image the server returned: an http(s) URL is downloaded through Glide, anything
     * else is read as base64, with or without a "data:image/...;base64," prefix. Blocks, so call it
     * off the main thread. Throws IllegalArgumentException when the data is not an image.
     */
    fun loadBitmap(source: String, context: Context): Bitmap {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            // Uses the application context so the load is not tied to an activity's lifecycle; a
            // failed load surfaces from get() as an ExecutionException.
            return Glide.with(context.applicationContext).asBitmap().load(source).submit().get()
        }
        // substringAfter returns the whole string when "base64," is absent, so a bare payload is
        // decoded as is; malformed base64 makes Base64.decode throw IllegalArgumentException.
        val bytes = Base64.decode(source.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("Cannot decode image data of ${bytes.size} bytes")
    }
}
