// Stand-in for the Play Billing library's table of fixed results (zzat in the library) under the
// name the copied billing code uses (v5.StandardResults): only the results that code reports.
package v5;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

public final class StandardResults {
    public static final BillingOutcome OK = new BillingOutcome(BillingResponseCode.OK, "");
    public static final BillingOutcome ERROR = new BillingOutcome(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    public static final BillingOutcome SERVICE_TIMEOUT = new BillingOutcome(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.");
    public static final BillingOutcome OFFER_ID_UNSUPPORTED = new BillingOutcome(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Current client doesn't support offer id token.");
    public static final BillingOutcome SUBSCRIPTIONS_UNSUPPORTED = new BillingOutcome(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.");
    public static final BillingOutcome EXTENDED_PARAMS_UNSUPPORTED = new BillingOutcome(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Current client doesn't support extra params for buy intent.");
    public static final BillingOutcome ADDITIONAL_SKUS_UNSUPPORTED = new BillingOutcome(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Current client doesn't support multi-item purchases.");
    public static final BillingOutcome MULTI_ITEM_UNSUPPORTED = new BillingOutcome(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Current client doesn't support purchases with ProductDetails.");
    // The results the copied queries (app.billing.subscription: ProductDetailsByTypeQuery,
    // PurchasesByTypeQuery, QuerySkuDetailsByType) report for refused input.
    public static final BillingOutcome PRODUCT_DETAILS_UNSUPPORTED = new BillingOutcome(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Querying product details is not supported.");
    public static final BillingOutcome INVALID_PRODUCT_TYPE = new BillingOutcome(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid product type.");
    public static final BillingOutcome EMPTY_SKU_TYPE = new BillingOutcome(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty.");
    public static final BillingOutcome EMPTY_SKU_LIST = new BillingOutcome(BillingResponseCode.DEVELOPER_ERROR, "The list of SKUs can't be empty.");

    private StandardResults() {
    }
}
