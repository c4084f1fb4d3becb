/*
 * Pairs each value with a running index taken from a counter the caller supplies and owns.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class WithIndexCollector<T>(
    private val downstream: FlowCollector<IndexedValue<T>>,
    private val indexCounter: Ref.IntRef,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Post-increment yields the old count; after Int.MAX_VALUE is used, the counter wraps
        // negative, so the next value throws.
        val currentIndex = indexCounter.element++
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        downstream.emit(IndexedValue(currentIndex, value))
    }

}
