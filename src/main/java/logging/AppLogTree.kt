/*
 * A Timber tree that writes every line straight to logcat at its own priority, with no filtering
 * or formatting.
 */
package logging

import android.util.Log
import timber.log.Timber

/**
 * The log tree planted in every build: each line goes to the Android log under its tag ("App"
 * when the line has none). Timber has already appended the throwable's stack trace to the message.
 */
class AppLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "App", message)
    }
}
