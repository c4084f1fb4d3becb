package app.remove.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine body that waits for the given number of milliseconds and then runs the action.
 */
class DelayOnLifecycle(
    private val ms: Long,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the delay runs in whichever coroutine invokes this body, so
     * cancelling that coroutine skips the action.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = subscribeAndEvaluate(ms, action)
    private suspend fun subscribeAndEvaluate(ms: Long, action: () -> Unit) {
        delay(ms)
        action()
    }
}
