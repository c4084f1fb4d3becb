/*
 * Helpers for image loading with Coil. One helper attaches a request manager to each view as a
 * tag, and other values choose bitmap configs by API level. Other helpers detect asset URIs,
 * derive MIME types from URL extensions, turn a Dimension into an int, and close resources
 * quietly. The suppressions let the file use Coil's non-public ViewTargetRequestManager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import ixvelio.app.remove.R
import okhttp3.Headers
import coil.request.ViewTargetRequestManager
import coil.size.Dimension
import java.io.Closeable

val emptyHeaders: Headers = Headers.Builder().build()

/**
 * The first check skips locking when a manager is already tagged. The re-check inside
 * synchronized(view) ensures that concurrent callers create, register and tag only one manager.
 */
fun getRequestManager(view: View): ViewTargetRequestManager {
    (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)?.let {
        return it
    }

    return synchronized(view) {
        (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)?.let {
            it
        } ?: ViewTargetRequestManager(view).also { manager ->
            view.addOnAttachStateChangeListener(manager)
            view.setTag(R.id.coil_request_manager, manager)
        }
    }
}

/**
 * RGBA_F16 is included only on API 26 and later.
 */
val allowedConfigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    arrayOf(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16
    )
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

val defaultConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    Bitmap.Config.HARDWARE
} else {
    Bitmap.Config.ARGB_8888
}

fun isAssetUri(uri: Uri): Boolean {
    return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}

fun getMimeType(map: MimeTypeMap, url: String?): String? {
    if (url.isNullOrBlank()) return null
    // Remove the fragment and query parameters.
    val extension =
        url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', missingDelimiterValue = "")
    return map.getMimeTypeFromExtension(extension)
}

// A defaultSize of 1 gives the smallest value, 2 the largest; 0 is not allowed.
fun toSize(scaleDimension: Dimension, defaultSize: Int): Int {
    // For a non-pixel dimension, defaultSize 2 gives 2 - 1 = 1 and returns Int.MAX_VALUE. Any
    // value other than 1 or 2 throws.
    return when (scaleDimension) {
        is Dimension.Pixels -> scaleDimension.px
        else -> when (defaultSize) {
            0 -> throw NullPointerException()
            else -> when (defaultSize - 1) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

fun Closeable.closeQuietly() {
    // RuntimeExceptions still propagate; only checked exceptions from close, such as IOException,
    // are swallowed.
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (ignored: Exception) {
    }
}
