package app.billing.subscription

import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import v5.a0_2
import v5.c_2
import v5.e_2
import v5.f0_2
import v5.m_2
import v5.o0_2
import com.android.billingclient.api.QueryProductDetailsParams as q_2

internal suspend fun SubscriptionRepository.queryProductDetailsByType(queryParams: q_2): m_2? {
    // With no billing client, this returns null and sends no query.
    val client = (billingClient ?: return null) as c_2
    val deferred = CompletableDeferred<m_2>()
    val result = e_2(deferred)
    // Each failure branch completes the deferred through result with an empty list. The await at
    // the end suspends until result completes it.
    if (!client.j0()) {
        result.a(f0_2.l, ArrayList())
    } else if (!client.R) {
        result.a(f0_2.t, ArrayList())
    } else if (client.h1(
            a0_2(client, queryParams, result, 1),
            30000L,
            o0_2(result, 0),
            client.d1()
        ) == null
    ) {
        // A null from h1 means the call was not scheduled, and f1 supplies the error reported
        // instead.
        val error = client.f1()
        result.a(error, ArrayList())
    }
    return deferred.await()
}
