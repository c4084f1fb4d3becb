/*
 * A flow stage that passes upstream values on and drops every null, narrowing Any? to Any.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            FilterNotNullCollector(collector)
        )
    }

    private class FilterNotNullCollector(
        private val downstream: FlowCollector<Any>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // A null is swallowed entirely, so downstream receives fewer values than upstream
            // sent.
            if (value != null) {
                downstream.emit(value)
            }
        }
    }
}
