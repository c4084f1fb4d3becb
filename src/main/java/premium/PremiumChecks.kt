/*
 * Exposes checkProUser as an object of a suspend function type. The scope argument is ignored, and
 * the result comes straight from checkProUser.
 */
package premium

import app.remove.ui.checkProUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object PremiumChecks {
    /** Whether the user has the premium plan, as a coroutine body for runBlocking. */
    class CheckPremiumSuspend(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
        override suspend fun invoke(scope: CoroutineScope): Boolean = checkProUser()
    }
}
