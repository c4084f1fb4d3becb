/*
 * Runs a suspending block under a deadline and yields null instead of failing when that deadline
 * passes. withTimeoutOrNull captures the caller's continuation, wraps it in a TimeoutCoroutine and
 * hands it to runWithTimeout. runWithTimeout registers the timeout with the context's delay and
 * starts the block undispatched inside that coroutine. When the block finishes without suspending,
 * runWithTimeout settles its result straight away. A timeout exception becomes null only if it
 * belongs to the coroutine this call created, so nested timeouts still reach their own owner.
 */
@file:JvmName("TimeoutsKt")

package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative timeout returns null without running the block at all.
    if (timeMillis <= 0L) return null

    var coroutine: TimeoutCoroutine<T?, T>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn<T?> { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T>(timeMillis, uCont)
            // Kept so the catch below can tell this call's timeout apart from one raised by an
            // outer or inner timeout.
            coroutine = timeoutCoroutine
            runWithTimeout(timeoutCoroutine, block)

        }
    } catch (e: TimeoutCancellationException) {

        // Return null if it's our exception, otherwise propagate it upstream (e.g. in case of nested withTimeouts)
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}

fun <U, T : U> runWithTimeout(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    val handle: DisposableHandle = getDelay(coroutine.uCont.context).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)

    coroutine.disposeOnCompletion(handle)
    var res: Any?

    res =
        try{
            block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
        }catch (e : Throwable){
            CompletedExceptionally(e)
        }

    // If the block suspended, its result arrives later through the coroutine; otherwise its
    // outcome is completed right here.
    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(res)
    // COMPLETING_WAITING means the coroutine cannot finish yet, so the caller stays suspended.
    if (state === COMPLETING_WAITING){ return COROUTINE_SUSPENDED }
    else if(state is CompletedExceptionally){
        val cause = state.cause
        // When the failure is this coroutine's own timeout, the block's own outcome is reported:
        // its exception is rethrown or its value is returned.
        if (cause is TimeoutCancellationException && cause.coroutine === coroutine){
            if (res is CompletedExceptionally){
                throw res.cause
            }else{
                return res
            }
        }
        else{
            throw cause
        }
    }
    else{
        return unbox(state)
    }
}
