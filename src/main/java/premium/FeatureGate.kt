package premium

import app.remove.ui.checkProUser
import kotlinx.coroutines.runBlocking

/**
 * Whether the user has the premium plan (the stored PRO_USER flag).
 */
fun isPremium(): Boolean = runBlocking { checkProUser() }

/**
 * Premium gate for the paid features and the free download limit.
 */
object FeatureGate {
    fun isEnabled(): Boolean = isPremium()

    fun isPremium(): Boolean = premium.isPremium()

    /** Premium users enhance at once; others first choose the free or the pro mode. */
    fun canAccessEnhance(): Boolean = isPremium()
}
