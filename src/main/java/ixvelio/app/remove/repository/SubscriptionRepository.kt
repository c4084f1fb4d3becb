/*
 * Wraps the Play Billing client so the app can load sellable plans and the user's purchases and
 * expose them as state flows. `onStart` connects, and a successful `onBillingSetupFinished`
 * launches `queryBillingPlans` and `refreshPurchases` together. Purchases from either a refresh or
 * `onPurchasesUpdated` go through `processPurchases`, which acknowledges new ones, reports them,
 * re-queries, then publishes the list. `billingClient` is the shared state. Queries that find it
 * not ready call `startConnection` and give up, so their results arrive only after the next
 * successful setup callback.
 */
package ixvelio.app.remove.repository

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.model.BillingPlan
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import app.billing.subscription.RemoteConfigRepository
import app.billing.subscription.sendTransactionRecordCoroutine
import util.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import apiclient.ApiService
import timber.log.Timber

class SubscriptionRepository(
    val context: Context,
    val remoteConfig: RemoteConfigRepository,
    val apiService: ApiService
): DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The scope has a plain `Job`, so an uncaught exception in any coroutine launched here cancels
     * the scope and later launches on it do not run.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Default)
    
    /**
     * Null means not loaded yet. `purchases` and `plans` drop the null, so collectors see nothing
     * until a first load has been published.
     */
    val purchasesFlow = MutableStateFlow<List<Purchase>?>(null)
    val billingPlans = MutableStateFlow<List<BillingPlan>?>(null)
    val purchases get() = purchasesFlow.filterNotNull()
    val plans get() = billingPlans.filterNotNull()
    /**
     * True while a `processPurchases` pass has purchases still to acknowledge, and reset to false
     * once that pass ends.
     */
    var processing = MutableStateFlow(false)

    var billingClient: BillingClient? = null

    var retryCount = 0

    override fun onStart(owner: LifecycleOwner) {
        startConnection()
    }

    /**
     * Any response code other than OK leaves both flows unchanged, so waiters on `plans` or
     * `purchases` keep waiting.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch {
                queryBillingPlans()
            }
            scope.launch {
                refreshPurchases()
            }
        }
    }

    /**
     * Reconnects the existing client directly rather than through `startConnection`, so no new
     * client is built, and stops after five attempts counted by `retryCount`.
     */
    override fun onBillingServiceDisconnected() {
        if (retryCount < 5) {
            billingClient?.startConnection(this)
            retryCount++
        }
    }

    // --- CÁC HÀM HỖ TRỢ QUERY ---
    internal suspend fun queryProductDetailsByType(productType: String, productIds: List<String>): ProductDetailsResult? {
        // An empty id list returns an empty result without touching the client. The
        // `BillingResult()` inside is default-constructed.
        if (productIds.isEmpty()) return ProductDetailsResult(BillingResult(), emptyList())
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // Yields null when `billingClient` is null. Callers treat null as no details.
        return withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(params)
        }
    }

    internal suspend fun queryPurchasesByType(productType: String): List<Purchase>? {
        // When not ready, this starts a connection and returns null, which `refreshPurchases`
        // turns into an empty list.
        if (!isConnected()) { startConnection(); return null }
        return withContext(Dispatchers.IO) {
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build()
            )?.purchasesList
        }
    }

    internal suspend fun querySkuDetailsByType(productType: String, productIds: List<String>): SkuDetailsResult? {
        if (productIds.isEmpty()) return SkuDetailsResult(BillingResult(), emptyList())
        val params = SkuDetailsParams.newBuilder()
            .setType(productType)
            .setSkusList(productIds)
            .build()
        // Unlike the other queries this one runs on the Main dispatcher.
        return withContext(Dispatchers.Main) {
            billingClient?.querySkuDetails(params)
        }

    }

    // --- CORE LOGIC ---
    private suspend fun refreshPurchases() {
        // `coroutineScope` returns only after both queries finish. For example, one in-app
        // purchase and a null subs result give a one-item list to `processPurchases`.
        coroutineScope {
            val inAppDeferred = async {
                queryPurchasesByType(BillingClient.ProductType.INAPP)
            }

            val subsDeferred = async {
                queryPurchasesByType(BillingClient.ProductType.SUBS)
            }

            processPurchases(inAppDeferred.await().orEmpty() + subsDeferred.await().orEmpty())
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchases)
        } else {
            Timber.e(
                Throwable(
                    "onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}",
                ),
            )
        }
    }

    /**
     * -1 marks "not computed". Any later value, including 0, is cached and returned without
     * re-reading plans.
     */
    var maxDiscount = -1

    suspend fun getDiscountPercent(): Int {
        if (maxDiscount != -1) return maxDiscount

        // Null or blank product ids are dropped. With none left, the discount is fixed at 0
        // without waiting for plans.
        val productIds = RemoteConfigRepository.premiumPlans?.map { it.productId ?: "" }
            ?.filter { it.isNotEmpty() } ?: emptyList()

        if (productIds.isEmpty()) {
            maxDiscount = 0
            return 0
        }

        // Waits until the billing plans have been loaded
        val plans = billingPlans.filterNotNull().first()
        // Takes the largest `discountPercent` among discounted plans. Plans at 10 and 25 plus one
        // without a discount give 25, and no discounted plans give 0.
        maxDiscount = plans?.filter { it.hasDiscount() }
            ?.fold(0) { max, plan -> if (plan.discountPercent > max) plan.discountPercent else max }
            ?: 0

        return maxDiscount
    }
    fun startConnection() {
            // A new client is built only when there is none or it is closed, so a client still
            // connecting is reused.
            if (billingClient == null || billingClient?.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
            }

            // Connection is requested whenever the client is not ready, including while a
            // connection is already in progress.
            if (!billingClient?.isReady.orFalse()) {
                billingClient?.startConnection(this)
            }
    }

    /**
     * The client is ended and cleared only if it is ready. Otherwise it is kept.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (isConnected()) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    fun isConnected() = billingClient != null && billingClient?.isReady.orFalse()

    fun isBillingReady() = isConnected()

    fun reconnect() = startConnection()

    /**
     * Null input, or a list equal to the current value, skips acknowledgement and just republishes
     * the list, or an empty list for null.
     */
    fun processPurchases(purchases: List<Purchase>?) {
        if (purchases != null && purchases != purchasesFlow.value) {
            scope.launch {
                var shouldRefresh = false

                    // Only purchased, unacknowledged items need acknowledging. Pending purchases
                    // are left alone.
                    val items = purchases.filter {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
                    }
                    processing.value = items.isNotEmpty()
                    for (item in items) {
                        val purchaseToken = item.purchaseToken

                        // `ack` is true only for an OK response. A null client yields false and
                        // the item is skipped.
                        val ack = withContext(Dispatchers.IO) {
                            val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchaseToken)
                                .build()
                            billingClient?.acknowledgePurchase(params)?.responseCode == BillingClient.BillingResponseCode.OK
                        }

                        if (ack) {
                            shouldRefresh = true
                            // Reports the last product id, or an empty string if there is none, in
                            // its own coroutine so reporting does not hold up the acknowledgement
                            // loop.
                            val productId = item.products.lastOrNull() ?: ""
                            if ("PROD" == "PROD") {
                                scope.launch(Dispatchers.IO) {
                                    sendTransactionRecordCoroutine(productId)
                                }

                            }
                        }
                    }

                // QUAN TRá»ŒNG: Náº¿u vá»«a Ack xong, pháº£i gá»i Refresh Ä‘á»ƒ cáº­p nháº­t tráº¡ng thÃ¡i má»›i nháº¥t
                if (shouldRefresh) {
                    // Re-queries so acknowledged state is reloaded. That call starts its own
                    // `processPurchases` pass with the fresh list.
                    refreshPurchases()
                }
                processing.value = false
                // Publishes the list this pass was given, not the re-queried one.
                purchasesFlow.emit(purchases)
            }
        } else {
            scope.launch {
                purchasesFlow.emit(purchases ?: emptyList())
            }
        }
    }



    /**
     * When not ready, this starts a connection and returns with `billingPlans` unchanged. Plans
     * then load from `onBillingSetupFinished`.
     */
    suspend fun queryBillingPlans() {
        if (!isConnected()) {
            startConnection()
            return
        }

        // Uses the product-details API when the device supports it, and falls back to the older
        // SKU queries otherwise.
        val isProductDetailsSupported = billingClient
            ?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            ?.responseCode == BillingClient.BillingResponseCode.OK



        var plans: List<BillingPlan>? = null
        if (!isProductDetailsSupported) {
            // The same id list is queried as both subscription and in-app. Ids of the other type
            // just return nothing. Subscription plans come first in the result.
            plans = supervisorScope {
                val productIds = RemoteConfigRepository.premiumPlans.orEmpty().mapNotNull { it.productId }
                val subs = async { querySkuDetailsByType(BillingClient.SkuType.SUBS, productIds) }
                val inApp = async { querySkuDetailsByType(BillingClient.SkuType.INAPP, productIds) }
                (subs.await()?.skuDetailsList.orEmpty() + inApp.await()?.skuDetailsList.orEmpty())
                    .map { BillingPlan(it) }
            }
        }else{
            plans = supervisorScope {
                val productIds = RemoteConfigRepository.premiumPlans.orEmpty().mapNotNull { it.productId }
                val subs = async { queryProductDetailsByType(BillingClient.ProductType.SUBS, productIds) }
                val inApp = async { queryProductDetailsByType(BillingClient.ProductType.INAPP, productIds) }
                (subs.await()?.productDetailsList.orEmpty() + inApp.await()?.productDetailsList.orEmpty())
                    .map { BillingPlan(it) }
            }
        }

        // Even an empty list makes `plans` emit, which releases `getDiscountPercent` from its
        // wait.
        billingPlans.update { plans }
    }
}
