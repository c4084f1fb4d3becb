/*
 * Builds the billing plan list by querying subscription and in-app product details concurrently.
 * The products are then sorted into the remote premium plan order and paired with their matching
 * plans.
 */
package app.billing.subscription

import app.model.BillingPlan
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository
import com.android.billingclient.api.ProductDetailsResult as m_2

internal suspend fun SubscriptionRepository.queryProductDetails(): List<BillingPlan> {
    val detailsList = coroutineScope {
        val subs = async { fetchSubsDetails() }
        val inapp = async { fetchInAppDetails() }
        // A null result from either query is dropped, so that type just contributes no plans.
        // Subscription products always come before in-app ones.
        listOf(subs, inapp).awaitAll().filterNotNull()
    }
    // Each result's products are put in the order of the stored plans
    val productDetails = detailsList.map { result ->
        val order = RemoteConfigRepository.premiumPlans ?: emptyList()
        // indexOfFirst gives -1 for products absent from the plans, so they sort first: plans [A,
        // B] and products [B, X, A] give X, A, B.
        result.b.orEmpty().sortedBy { product -> order.indexOfFirst { it.productId == product.c } }
    }.flatten()

    return productDetails.map { product ->
        val matched = RemoteConfigRepository.premiumPlans?.firstOrNull { it.productId == product.c }
        // matched is null when no plan has this product id.
        BillingPlan(matched, product, null)
    }
}

private suspend fun SubscriptionRepository.fetchSubsDetails(): m_2? {
    // Null productIds become empty strings here rather than being dropped.
    val ids = RemoteConfigRepository.premiumPlans.orEmpty()
        .filter { it.isSubscription }
        .map { it.productId.orEmpty() }
    return queryProductDetailsByType("subs", ids)
}

private suspend fun SubscriptionRepository.fetchInAppDetails(): m_2? {
    val ids = RemoteConfigRepository.premiumPlans.orEmpty()
        .filter { it.isInApp }
        .map { it.productId.orEmpty() }
    return queryProductDetailsByType("inapp", ids)
}
