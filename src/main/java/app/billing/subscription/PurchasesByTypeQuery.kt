/*
 * Queries owned purchases of one product type through the billing client's callback API. It
 * suspends until the listener completes a CompletableDeferred, and returns the purchase list only
 * when the response is successful.
 */
package app.billing.subscription

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import java.util.concurrent.Callable
import com.android.billingclient.api.BillingClientImpl as c_2
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult as o_2
import com.android.billingclient.api.QueryPurchasesParams
import v5.StandardResults as f0_2

internal suspend fun SubscriptionRepository.queryPurchasesByType(type: String?): List<Any>? {
    // A null type throws an exception, while an empty type is reported through the listener as
    // INVALID_PRODUCT_TYPE.
    if (type == null) throw IllegalArgumentException("Product type must be set")
    val client = (billingClient ?: return null) as c_2

    val response = CompletableDeferred<o_2>()
    val listener = PurchasesResponseListener { billingResult, purchases ->
        response.complete(o_2(billingResult, purchases))
    }

    // Each branch either completes the deferred directly or schedules a task whose response or
    // 30000 ms timeout completes it, giving the await below a completion to wait for.
    if (!client.isReady()) {
        listener.onQueryPurchasesResponse(f0_2.ERROR.toBillingResult(), emptyList())
    } else if (TextUtils.isEmpty(type)) {
        listener.onQueryPurchasesResponse(f0_2.INVALID_PRODUCT_TYPE.toBillingResult(), emptyList())
    } else {
        val callable = Callable {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), listener)
        }
        val timeoutMs = 30000L
        val handler = Runnable { listener.onQueryPurchasesResponse(f0_2.SERVICE_TIMEOUT.toBillingResult(), emptyList()) }

        val future = client.submitTask(callable, timeoutMs, handler, client.handler)
        // A null future means the task was not scheduled, and notScheduledResult supplies the
        // error passed on instead.
        if (future == null) {
            val errorCode = client.notScheduledResult()
            listener.onQueryPurchasesResponse(errorCode, emptyList())
        }
    }

    val result = response.await()
    val purchases = result.b
    // A null list and any response code other than 0 (OK) both give null, the same value returned
    // when there is no client.
    return if (purchases == null || result.a.responseCode != 0) null else purchases
}
