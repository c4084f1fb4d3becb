package app.remove.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the source flow completes or the calling scope is cancelled.
 */
internal suspend fun CoroutineScope.collectFlow(observer: FlowObserver<Any>) {
    observer.source.collect { observer.block(it) }
}
