/*
 * Wraps the callback-based SKU details query in a suspending call that returns the
 * SkuDetailsResult given to the listener, or null when the repository has no billing client. A
 * CompletableDeferred bridges the two. Each guard branch completes it at once with an error
 * result. A scheduled query completes it from the client's listener or from the 30-second timeout.
 * The caller suspends on the deferred until one of these arrives.
 */
package app.billing.subscription

import android.text.TextUtils
import billingutil.BillingUtils as BillingHelper
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import java.util.concurrent.Callable
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.SkuDetailsParams as SkuQueryParams
import v5.StandardResults as BillingResponseCode

internal suspend fun querySkuDetailsByType(repository: SubscriptionRepository, params: SkuQueryParams): SkuDetailsResult? {
    // Null here means no query was attempted, which is distinct from a result that carries an
    // error code.
    val billingClient = repository.billingClient ?: return null

    val deferred: CompletableDeferred<SkuDetailsResult?> = CompletableDeferred()
    // A CompletableDeferred keeps only its first completion, so if both the real response and the
    // timeout fire, the later one is ignored.
    val callback = SkuDetailsResponseListener { billingResult, skuDetailsList ->
        deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }

    when {
        !(billingClient as BillingClientImpl).isReady() -> {
            callback.onSkuDetailsResponse(BillingResponseCode.ERROR.toBillingResult(), null)
        }

        else -> {
            val skuType = params.skuType
            val skusList = params.skusList
            when {
                // The type is checked before the list, so an empty type reports EMPTY_SKU_TYPE
                // even when the list is valid.
                TextUtils.isEmpty(skuType) -> {
                    BillingHelper.DEFAULT_CODE
                    callback.onSkuDetailsResponse(BillingResponseCode.EMPTY_SKU_TYPE.toBillingResult(), null)
                }

                // Only a null list reaches EMPTY_SKU_LIST; an empty non-null list passes this
                // check and is queried with no products.
                skusList != null -> {
                    val products = ArrayList<String>()
                    for (productSku in skusList) {
                        // A single empty entry, as in ["a", ""], throws before anything is
                        // scheduled, so the exception leaves the function before it reaches await.
                        if (!TextUtils.isEmpty(productSku)) {
                            products.add(productSku)
                        } else {
                            throw IllegalArgumentException("SKU must be set.")
                        }
                    }

                    // A null return from submitTask means the query was not scheduled; the
                    // client's current response code is reported instead. After 30 seconds the
                    // fallback completes the callback.
                    when (billingClient.submitTask(
                        Callable {
                            billingClient.querySkuDetailsAsync(
                                SkuDetailsParams.newBuilder().setType(skuType).setSkusList(products).build(),
                                callback
                            )
                        },
                        30_000L,
                        Runnable { callback.onSkuDetailsResponse(BillingResponseCode.SERVICE_TIMEOUT.toBillingResult(), null) },
                        billingClient.handler
                    )) {
                        null -> {
                            callback.onSkuDetailsResponse(billingClient.notScheduledResult(), null)
                        }
                    }
                }

                else -> {
                    BillingHelper.DEFAULT_CODE
                    callback.onSkuDetailsResponse(BillingResponseCode.EMPTY_SKU_LIST.toBillingResult(), null)
                }
            }
        }
    }
    val result = deferred.await()
    return result
}
