package app.billing.subscription

import app.model.BillingPlan
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository
import v5.t_2

/**
 * This follows queryProductDetails, but both ordering and matching use premiumPlans, keyed by
 * details.a().
 */
internal suspend fun SubscriptionRepository.querySkuDetails(): List<BillingPlan> {
    val detailsList = coroutineScope {
        val subs = async { fetchSubsSkuDetails() }
        val inapp = async { fetchInAppSkuDetails() }
        listOf(subs, inapp).awaitAll().filterNotNull()
    }
    // Each result's SKUs are put in the order of the premium plans
    val skuDetails = detailsList.map { result ->
        val order = premiumPlans.value ?: emptyList()
        // Unknown ids get index -1 and sort first. sortedBy is stable, so ties keep their original
        // order.
        result.b.orEmpty().sortedBy { details -> order.indexOfFirst { it.productId == details.a() } }
    }.flatten()
    return skuDetails.map { details ->
        val plan = premiumPlans.value?.firstOrNull { it.productId == details.a() }
        BillingPlan(premiumPlan = plan, sku = details)
    }
}

/**
 * A plan with a null productId is sent as an empty-string id.
 */
private suspend fun SubscriptionRepository.fetchSubsSkuDetails(): t_2? {
    val ids = premiumPlans.value.orEmpty()
        .filter { it.isSubscription }
        .map { it.productId.orEmpty() }
    return fetchSkuDetails("subs", ids)
}

private suspend fun SubscriptionRepository.fetchInAppSkuDetails(): t_2? {
    val ids = premiumPlans.value.orEmpty()
        .filter { it.isInApp }
        .map { it.productId.orEmpty() }
    return fetchSkuDetails("inapp", ids)
}
