/*
 * Wraps an upstream flow so that a suspending action runs on each value before that value is
 * passed on unchanged.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnEachFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend (T) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(OnEachCollector(collector, action))
    }

    private class OnEachCollector<T>(
        private val downstream: FlowCollector<T>,
        private val action: suspend (T) -> Unit
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The action completes before the downstream emit; if it throws, that value is never
            // delivered and collection ends with the error.
            action(value)
            downstream.emit(value)
        }
    }
}
