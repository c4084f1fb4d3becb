// Stands in for kotlinx.coroutines' private AwaitAll class (Await.kt): awaits every deferred and
// returns their values in order, failing with the first failure. Hands on to the public awaitAll.
package app.coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

class AwaitAll<T>(private val deferreds: Array<out Deferred<T>>) {
    suspend fun await(): List<T> = awaitAll(*deferreds)
}
