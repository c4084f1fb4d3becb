/*
 * Thin wrapper over the "snap_edit" SharedPreferences file. Reads fall back to fixed defaults, and
 * writes use apply, which saves asynchronously without blocking the caller.
 */
package app.remove.ui

import android.content.Context
import android.content.SharedPreferences
import ixvelio.app.remove.IxveLioApplication

/**
 * The app's "snap_edit" preferences file and typed reads and writes on it. A missing long reads
 * as 0 and a missing string as null.
 */
object Preferences {

    /**
     * A getter, so the file is looked up through the application instance on every access; the
     * application must already exist.
     */
    val preferences: SharedPreferences
        get() = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /** True once the app has got past its first launch ("first_launch" stored as false). */
    fun isReturningUser(): Boolean = !preferences.getBoolean("first_launch", true)

    fun getString(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    fun putString(preferences: SharedPreferences, key: String, value: String?) {
        // Passing null removes the key, and the next getString then returns null.
        preferences.edit().putString(key, value).apply()
    }

    fun getLong(preferences: SharedPreferences, key: String): Long = preferences.getLong(key, 0L)

    fun putLong(preferences: SharedPreferences, key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
