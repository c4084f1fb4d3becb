package common

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes a base64 image (with or without a "data:...;base64," prefix) to a bitmap. The result is
 * BitmapFactory's own, typed as it is there: null when the bytes are not an image (an empty string
 * gives null too). A string that is not base64 throws IllegalArgumentException.
 */
fun decodeBase64Image(base64: String, context: Context) =
    Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT).let { bytes ->
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
