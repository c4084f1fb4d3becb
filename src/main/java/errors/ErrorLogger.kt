/*
 * One shared instance; each error passed to accept is logged once through Timber at error level
 * and goes no further.
 */
package errors

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error callback for Rx subscriptions: the error is logged instead of reaching RxJava's global
 * handler, which would crash the app.
 */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
