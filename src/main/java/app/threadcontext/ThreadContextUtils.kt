package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Marker("NO_THREAD_ELEMENTS")

public fun CoroutineContext.updateThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadContextSnapshot) {
        // Restore in the reverse order of the update
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        return
    }
    // Only one element was updated: find the first one and restore it
    (this.fold<ThreadContextElement<Any?>?>(null) { found, element ->
        found ?: element as? ThreadContextElement<Any?>
    } as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
}

public fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    // A non-null oldState is taken as a result of countElements, which skips a second fold over
    // the context.
    val state = oldState ?: countElements()
    return when {
        // With no elements, NO_THREAD_ELEMENTS makes updateThreadContext return at once.
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> fold(ThreadContextSnapshot(this, state)) { snapshot, element ->
            if (element is ThreadContextElement<*>) {
                element as ThreadContextElement<Any?>
                snapshot.values[snapshot.index] = element.updateThreadContext(snapshot.context)
                snapshot.elements[snapshot.index++] = element
            }
            snapshot
        }
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

// 0 when there is no element, the element itself when there is exactly one, otherwise their count
public fun CoroutineContext.countElements(): Any =
    fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // With one element found, count is that element, so the cast falls back to 1 and a
            // second element makes 2.
            val elementCount = count as? Int ?: 1
            if (elementCount == 0) element else elementCount + 1
        } else count
    }!!
