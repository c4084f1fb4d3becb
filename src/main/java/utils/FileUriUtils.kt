/*
 * Groups several unrelated helpers: a connectivity check, FileProvider URIs under the
 * "<package>.provider" authority, removal of temporary cache files, and null-safe boolean reads.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileUriUtils {
    /**
     * True when the active network can reach the internet. No connectivity service counts as no
     * network.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // From API 23 it asks for the active network's capabilities. NET_CAPABILITY_INTERNET means
        // the network claims internet access, not that the access was validated.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no active network, activeNetwork is null, getNetworkCapabilities returns null,
            // and the result is false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            // Older APIs fall back to the deprecated NetworkInfo, and a null active network gives
            // false.
            @Suppress("DEPRECATION")
            manager.activeNetworkInfo?.isConnected == true
        }
    }

    /** A content URI for [file] through the app's FileProvider (authority "<package>.provider"). */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /** Deletes the temporary images kept in the cache folder ("Temp_image*"). */
    @JvmStatic
    fun clearTempFiles(context: Context) {
        // listFiles returns null when the cache folder can't be listed, which skips the deletion.
        // Failed deletes are ignored.
        context.cacheDir.listFiles { file -> file.name.startsWith("Temp_image") }?.forEach { it.delete() }
    }

    /** Null counts as false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /**
     * Same result as isTrue: null and false both give false.
     */
    @JvmStatic
    fun toBoolean(value: Boolean?): Boolean = value == true
}
