package util

import android.content.Context
import android.graphics.Bitmap
import common.decodeBase64Image

/** Decodes a base64 mask or thumbnail image to a bitmap. */
fun String.base64MaskToBitmap(context: Context): Bitmap = decodeBase64Image(this, context)
