/*
 * A dispatcher base that runs queued tasks on demand and counts its users. enqueue appends to a
 * queue that is created on first use, and processNextTask runs the first queued task, one per
 * call. Regular users add 1 to the use count and unconfined users add 2^32. When the count falls
 * to zero or below, shutdown runs only if a regular user has ever registered.
 */
package app.coroutines

import app.threadcontext.ArrayQueue
import dispatch.ParallelismCheck
import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    private var useCount: Long = 0
    private var shutdownRequested: Boolean = false
    private var queue: ArrayQueue<Task<*>>? = null

    fun enqueue(task: Task<*>) {
        var arrayQueue = queue
        if (arrayQueue == null) {
            arrayQueue = ArrayQueue<Task<*>>()
            queue = arrayQueue
        }

        arrayQueue.addLast(task)
    }

    fun isActive(): Boolean {
        // True only once the count reaches 2^32, for example one unconfined user; three regular
        // users give a count of 3, which is not active.
        return useCount >= useDelta(true)
    }

    fun processNextTask(): Boolean {
        val arrayQueue = queue ?: return false
        val task = arrayQueue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    open fun getNextTime() =
        if (!processNextTask()) Long.MAX_VALUE
        else 0L

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useDelta(unconfined)
        if (!unconfined) {
            shutdownRequested = true
        }
    }

    fun useDelta(unconfined: Boolean) =
        if (unconfined) ONE_SHIFT else 1L;

    open fun shutdown() {}

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useDelta(unconfined)
        if (useCount <= 0){
            if (shutdownRequested) shutdown()
        }
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        ParallelismCheck.checkParallelism(parallelism)
        return this
    }



    private companion object {
        val ONE_SHIFT = 1L shl 32;

        val INITIAL_FLAG = 0;
    }
}
