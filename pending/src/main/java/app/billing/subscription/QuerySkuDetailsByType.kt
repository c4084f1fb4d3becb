package app.billing.subscription

import android.text.TextUtils
import ib.BillingHelper
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import v5.BillingClientImpl
import v5.BillingResponseCode
import v5.Product
import v5.QuerySkuDetailsRunnable
import v5.SkuDetailsCallback
import v5.SkuDetailsParamsBuilder
import v5.SkuDetailsResult
import v5.SkuQueryParams
import v5.TimeoutFallback

/**
 * Returns null at once when the repository has no billing client; otherwise every path completes
 * the deferred through the callback, so the await below always resumes.
 */
internal suspend fun querySkuDetailsByType(repository: SubscriptionRepository, params: SkuQueryParams): SkuDetailsResult? {
    val billingClient = repository.billingClient ?: return null

    val deferred: CompletableDeferred<SkuDetailsResult?> = CompletableDeferred()
    val callback = SkuDetailsCallback(deferred)

    when {
        // An unready client is reported through the callback with clientNotReady rather than
        // throwing, so callers still get a result.
        !(billingClient as BillingClientImpl).isReady() -> {
            callback.complete(BillingResponseCode.clientNotReady, null)
        }

        else -> {
            val skuType = params.type
            val skusList = params.skus
            when {
                TextUtils.isEmpty(skuType) -> {
                    BillingHelper.value
                    callback.complete(BillingResponseCode.emptySkuType, null)
                }

                skusList != null -> {
                    val products = ArrayList<Product>()
                    // An empty SKU anywhere in the list throws, so no partial query is started.
                    for (productSku in skusList) {
                        val builder = SkuDetailsParamsBuilder()
                        builder.sku = productSku
                        if (!TextUtils.isEmpty(productSku)) {
                            products.add(Product(builder.sku as String))
                        } else {
                            throw IllegalArgumentException("SKU must be set.")
                        }
                    }

                    // A null return from runWithTimeout means the query was not scheduled; the
                    // client's current response code is reported instead. After 30 seconds the
                    // fallback completes the callback.
                    when (billingClient.runWithTimeout(
                        QuerySkuDetailsRunnable(billingClient, skuType, products, callback),
                        30_000L,
                        TimeoutFallback(callback, 0),
                        billingClient.handler
                    )) {
                        null -> {
                            callback.complete(billingClient.responseCode, null)
                        }
                    }
                }

                else -> {
                    BillingHelper.value
                    callback.complete(BillingResponseCode.nullSkuList, null)
                }
            }
        }
    }
    val result = deferred.await()
    return result
}
