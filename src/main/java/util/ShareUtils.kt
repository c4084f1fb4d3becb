/*
 * Builds one ACTION_SEND intent that carries a content URI, and either aims it at a fixed app
 * package or wraps it in a chooser. A local path must lie in a folder the FileProvider is set up
 * to share; otherwise getUriForFile throws IllegalArgumentException.
 */
package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Sends a saved image or video to another app.
 */
object ShareUtils {
    /**
     * Destination codes for share(). Any value outside 1..3 behaves like DESTINATION_MORE.
     */
    const val DESTINATION_MORE = 0
    const val DESTINATION_FACEBOOK = 1
    const val DESTINATION_INSTAGRAM = 2
    const val DESTINATION_TIKTOK = 3

    /**
     * Shares path (a content:// URI or a local file, which goes through the app's FileProvider,
     * authority "<package>.provider") with the given MIME type. FACEBOOK, INSTAGRAM and TIKTOK
     * target that app directly and fall back to the system chooser when it is not installed; any
     * other destination opens the chooser.
     */
    fun share(context: Context, path: String, mimeType: String, destination: Int) {
        val uri = if (path.startsWith("content://")) {
            Uri.parse(path)
        } else {
            FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the URI, and NEW_TASK allows the launch
            // from a non-activity context.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val targetPackage = when (destination) {
            DESTINATION_FACEBOOK -> "com.facebook.katana"
            DESTINATION_INSTAGRAM -> "com.instagram.android"
            DESTINATION_TIKTOK -> "com.zhiliaoapp.musically"
            else -> null
        }
        if (targetPackage != null) {
            try {
                // Launches a copy of the intent, so the chooser below still gets a version without
                // a package if no activity matches the target.
                context.startActivity(Intent(intent).setPackage(targetPackage))
                return
            } catch (e: ActivityNotFoundException) {
                // The app is not installed; let the user pick another one.
            }
        }
        // Reached for MORE and for unknown codes, and also after a targeted launch finds no
        // installed app.
        context.startActivity(
            Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
