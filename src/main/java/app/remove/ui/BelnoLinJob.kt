package app.remove.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends until the source flow completes or the calling scope is cancelled.
 */
internal suspend fun CoroutineScope.collectFlow(observer: LifecycleFlowCollector<Any>) {
    @Suppress("UNCHECKED_CAST")
    observer.source.collect { (observer.block as suspend (Any) -> Any?)(it) }
}

/**
 * The collection that ScopeLifecycleObserver launches on each ON_START: runs collectFlow for the
 * collector in the launching scope.
 */
class BelnoLinJob(
    private val collector: LifecycleFlowCollector<Any>,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectFlow(collector)
}
