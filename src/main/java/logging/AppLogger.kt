/*
 * Logging helpers over Timber: a tagged debug call, a channel that remembers a tag for error logs,
 * and a live view of the planted trees as listeners.
 */
package logging

import timber.log.Timber

/**
 * Debug lines under a tag of the caller's choosing, written through Timber.
 */
object AppLogger {
    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    /** Timber's tagged logger as the copied billing code names it: setTag, then error logs one tagged error. */
    class LogChannel {
        /**
         * Null until setTag is called, and error then logs without a tag of its own. Once set, the
         * tag stays for every later error call.
         */
        private var tag: String? = null

        fun setTag(tag: String) {
            this.tag = tag
        }

        fun error(t: Throwable, message: String) {
            val current = tag
            if (current != null) Timber.tag(current).e(t, message) else Timber.e(t, message)
        }
    }

    /** One planted Timber tree, told a throwable at a priority (Log.ERROR is 6). */
    fun interface LogListener {
        fun log(priority: Int, t: Throwable)
    }

    @JvmField
    val channel = LogChannel()

    /** The trees planted in Timber at the time of iteration, each as a LogListener. */
    @JvmField
    val listeners: Iterable<LogListener> = object : Iterable<LogListener> {
        override fun iterator(): Iterator<LogListener> =
            Timber.forest().map { tree -> LogListener { priority, t -> tree.log(priority, t) } }.iterator()
    }
}
