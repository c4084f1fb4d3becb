// Stand-in for the Kotlin extensions of the Google Play Billing Library (billing-ktx 7.1.1, file
// BillingClientKotlin.kt, not served here): suspending forms of the client's queries and their
// result classes. Each one hands the request to the client's callback method and returns what
// the callback answers. The @JvmField letters (a = billingResult, b = the list) are the names the
// app's R8 build gave the result classes' values; the recovered code reads `result.b`.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
) {
    @JvmField val a: BillingResult = billingResult
    @JvmField val b: List<ProductDetails>? = productDetailsList
}

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
) {
    @JvmField val a: BillingResult = billingResult
    @JvmField val b: List<SkuDetails>? = skuDetailsList
}

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
) {
    @JvmField val a: BillingResult = billingResult
    @JvmField val b: List<Purchase> = purchasesList
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, productDetailsList ->
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }
    return deferred.await()
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return deferred.await()
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, purchases ->
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
    return deferred.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult -> deferred.complete(billingResult) }
    return deferred.await()
}
