// Stands in for kotlinx.coroutines.internal.ThreadContextKt.threadContextElements (internal in the
// library): 0 when the context has no ThreadContextElement, the element when it has one, else their count.
package threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContexts {
    @JvmStatic
    fun threadContextElements(context: CoroutineContext): Any =
        context.fold<Any?>(0) { countOrElement, element ->
            if (element is ThreadContextElement<*>) {
                val inCount = countOrElement as? Int ?: 1
                if (inCount == 0) element else inCount + 1
            } else countOrElement
        }!!
}
