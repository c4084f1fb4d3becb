/*
 * Queries subscription and one-time purchases concurrently as children of the receiver scope, then
 * hands their combined purchases to processPurchases in one call.
 */
package app.billing.subscription

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun CoroutineScope.refreshPurchases(repository: SubscriptionRepository) {
    val subscriptionListDeferred = async { repository.queryPurchasesByType("subs") }
    val inAppListDeferred = async { repository.queryPurchasesByType("inapp") }

    // Null lists are dropped; if both queries return null, processPurchases is not called.
    listOf(subscriptionListDeferred, inAppListDeferred).awaitAll().filterNotNull().takeIf { it.isNotEmpty() }?.let { purchasesList ->
        repository.processPurchases(purchasesList.flatten())
    }
}
