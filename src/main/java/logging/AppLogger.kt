package logging

import timber.log.Timber

/**
 * Debug lines under a tag of the caller's choosing, written through Timber.
 */
object AppLogger {
    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
