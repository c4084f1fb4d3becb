// Stands in for kotlinx.coroutines.flow.internal.withContextUndispatched (internal in the library):
// runs block(value) in newContext and returns its result; the count of thread context elements is
// only an optimisation of the library and is not needed for the plain switch.
package common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object ImmutableLists {
    /**
     * Here withContext may dispatch to newContext's dispatcher, while the library starts block
     * undispatched on the calling thread.
     */
    suspend fun <T, V> withContextUndispatched(
        newContext: CoroutineContext,
        value: V,
        countOrElement: Any,
        block: suspend (V) -> T
    ): T = withContext(newContext) { block(value) }
}
