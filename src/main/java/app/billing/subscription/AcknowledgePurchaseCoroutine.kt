/*
 * Acknowledges a Play Billing purchase by its token through the repository's billing client, and
 * reports whether the acknowledgement succeeded.
 */
package app.billing.subscription

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import ixvelio.app.remove.repository.SubscriptionRepository

class AcknowledgePurchaseCoroutine(
    private val purchaseToken: String?,
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(): Boolean {
        // A null token throws IllegalArgumentException before any billing call is made.
        val purchaseToken = requireNotNull(
            value = purchaseToken,
            lazyMessage = { "Purchase token must be set" }
        )
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // With no billing client the result is null, so invoke returns false.
        val billingResult = repository.billingClient?.acknowledgePurchase(params)

        return billingResult?.responseCode == 0
    }
}
