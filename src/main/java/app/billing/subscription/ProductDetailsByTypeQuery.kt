/*
 * Wraps the billing client's callback-based product details query in a suspend call. One listener
 * completes a CompletableDeferred, and each branch below either reports an error through that
 * listener or schedules a task whose response or timeout does, so the final await gets a result.
 */
package app.billing.subscription

import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import java.util.concurrent.Callable
import com.android.billingclient.api.BillingClientImpl as c_2
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult as m_2
import v5.StandardResults as f0_2
import com.android.billingclient.api.QueryProductDetailsParams as q_2

internal suspend fun SubscriptionRepository.queryProductDetailsByType(queryParams: q_2): m_2? {
    // With no client set this returns null without querying, and the cast throws if the client is
    // some other implementation.
    val client = (billingClient ?: return null) as c_2
    val deferred = CompletableDeferred<m_2>()
    val result = ProductDetailsResponseListener { billingResult, productDetailsList ->
        deferred.complete(m_2(billingResult, productDetailsList))
    }
    // Readiness is checked before feature support, so a client that is not ready reports ERROR
    // even where product details are also unsupported.
    if (!client.isReady()) {
        result.onProductDetailsResponse(f0_2.ERROR.toBillingResult(), ArrayList())
    } else if (!client.productDetailsSupported) {
        result.onProductDetailsResponse(f0_2.PRODUCT_DETAILS_UNSUPPORTED.toBillingResult(), ArrayList())
    } else if (client.submitTask(
            Callable { client.queryProductDetailsAsync(queryParams, result) },
            30000L,
            Runnable { result.onProductDetailsResponse(f0_2.SERVICE_TIMEOUT.toBillingResult(), ArrayList()) },
            client.handler
        ) == null
    ) {
        // A null from submitTask means the call was not scheduled, and notScheduledResult
        // supplies the error reported instead.
        val error = client.notScheduledResult()
        result.onProductDetailsResponse(error, ArrayList())
    }
    // If the 30000 ms timeout fires and the real response arrives later, the second complete is
    // ignored, so the first result wins.
    return deferred.await()
}
