/*
 * awaitAll1 gathers deferred results through AwaitAll and returns an empty list directly when
 * there is nothing to await; joinAll joins the jobs one after another.
 */
@file:JvmName("AwaitAllKt")

package app.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

suspend fun <T> Collection<Deferred<T>>.awaitAll1(): List<T> =
    if (isEmpty()) emptyList() else AwaitAll(toTypedArray()).await() // fast path


suspend fun joinAll(vararg job : Job){
    job.forEach {
        it.join()
    }
}
