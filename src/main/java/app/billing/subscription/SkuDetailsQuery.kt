/*
 * Builds billing plans from the SKU details API. Subscription and in-app SKUs are fetched in
 * parallel, sorted into premium plan order and wrapped as plans that carry SKU details in place of
 * product details.
 */
package app.billing.subscription

import app.model.BillingPlan
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository
import com.android.billingclient.api.SkuDetailsResult as t_2

internal suspend fun SubscriptionRepository.querySkuDetails(): List<BillingPlan> {
    val detailsList = coroutineScope {
        val subs = async { fetchSubsSkuDetails() }
        val inapp = async { fetchInAppSkuDetails() }
        // A null result from either fetch is skipped, leaving only the other type's SKUs.
        listOf(subs, inapp).awaitAll().filterNotNull()
    }
    // Each result's SKUs are put in the order of the premium plans
    val skuDetails = detailsList.map { result ->
        val order = RemoteConfigRepository.premiumPlans ?: emptyList()
        // SKUs that match no plan get index -1 and sort ahead of matched ones. sortedBy is stable,
        // so ties keep the query's order.
        result.b.orEmpty().sortedBy { details -> order.indexOfFirst { it.productId == details.a() } }
    }.flatten()
    return skuDetails.map { details ->
        val plan = RemoteConfigRepository.premiumPlans?.firstOrNull { it.productId == details.a() }
        // The product details slot is null here, the reverse of queryProductDetails.
        BillingPlan(plan, null, details)
    }
}

private suspend fun SubscriptionRepository.fetchSubsSkuDetails(): t_2? {
    // A plan flagged both as a subscription and as in-app would be queried under both types.
    val ids = RemoteConfigRepository.premiumPlans.orEmpty()
        .filter { it.isSubscription }
        .map { it.productId.orEmpty() }
    return querySkuDetailsByType("subs", ids)
}

private suspend fun SubscriptionRepository.fetchInAppSkuDetails(): t_2? {
    val ids = RemoteConfigRepository.premiumPlans.orEmpty()
        .filter { it.isInApp }
        .map { it.productId.orEmpty() }
    return querySkuDetailsByType("inapp", ids)
}
