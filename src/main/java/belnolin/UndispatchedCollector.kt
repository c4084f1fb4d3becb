package belnolin

import common.ImmutableLists
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import threading.ThreadContexts

// Emits values to the downstream collector in the given context without dispatching.
internal class UndispatchedCollector<T>(collector: FlowCollector<T>, val context: CoroutineContext) :
    FlowCollector<T> {

    /**
     * Computed once from the fixed context so every emit reuses it rather than recomputing per
     * value.
     */
    private val countOrElement = ThreadContexts.threadContextElements(context)

    /**
     * The lambda is built once here so each emit passes the same function instead of allocating a
     * new one per value.
     */
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) = ImmutableLists.withContextUndispatched(context, value, countOrElement, emitRef)
}
