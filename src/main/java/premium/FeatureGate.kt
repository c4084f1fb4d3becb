/*
 * Answers premium checks synchronously. It runs the suspend checkProUser on the IO dispatcher and
 * blocks the caller on the resulting future until the check finishes.
 */
package premium

import app.remove.ui.checkProUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.future

/**
 * Whether the user has the premium plan (the stored PRO_USER flag). Read on an IO thread: a
 * runBlocking on the main thread would run the coroutines queued there while it waits, and a
 * view model being built for one of them would be built again.
 */
fun isPremium(): Boolean = CoroutineScope(Dispatchers.IO).future { checkProUser() }.get()

/**
 * Premium gate for the paid features and the free download limit.
 */
object FeatureGate {
    fun isEnabled(): Boolean = isPremium()

    // Qualified with the package so that it calls the top-level function. Unqualified, it would
    // call this member and recurse.
    fun isPremium(): Boolean = premium.isPremium()

    /** Premium users enhance at once; others first choose the free or the pro mode. */
    fun canAccessEnhance(): Boolean = isPremium()
}
