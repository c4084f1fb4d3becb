package app.billing.subscription

import android.text.TextUtils
import ib.b_2
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import v5.a0_2
import v5.c_2
import v5.f0_2
import v5.f_2
import v5.o_2
import v5.x_2

/**
 * Returns null when there is no client, when the response code is non-zero, or when no purchase
 * list is returned.
 */
internal suspend fun SubscriptionRepository.queryPurchasesByType(type: String?): List<Any>? {
    // A null type throws. An empty type is reported through the listener instead.
    if (type == null) throw IllegalArgumentException("Product type must be set")
    val client = (billingClient ?: return null) as c_2

    val response = CompletableDeferred<o_2>()
    val listener = f_2(response)

    if (!client.j0()) {
        listener.a(f0_2.l, b_2.C)
    } else if (TextUtils.isEmpty(type)) {
        listener.a(f0_2.g, b_2.C)
    } else {
        val callable = a0_2(client, type, listener, 0)
        val timeoutMs = 30000L
        val handler = x_2(listener, 0)

        val future = client.h1(callable, timeoutMs, handler, client.d1())
        if (future == null) {
            val errorCode = client.f1()
            listener.a(errorCode, b_2.C)
        }
    }

    val result = response.await()
    val purchases = result.b
    // Only response code 0 counts as success. Any other code yields null, even if purchases were
    // returned.
    return if (purchases == null || result.a.a != 0) null else purchases
}
