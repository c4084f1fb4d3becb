// Stand-in for com.android.billingclient.api.BillingClientImpl (Google Play Billing Library
// 7.1.1, not served here), the client that BillingClient.newBuilder(..).build() gives. There is
// no Play Store here: the client connects at once, answers product details (and legacy SKU
// details) from its own catalogue, billing-catalogue.json beside this class on the class path,
// and owns no purchase: queryPurchasesAsync answers an empty list and a purchase flow ends with
// USER_CANCELED (unpaid). Only a test's own call, BillingTestPurchases.add, records a purchase.
// Answers are given at once, on the calling thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl extends BillingClient {
    static final String CATALOGUE = "billing-catalogue.json";

    /** The purchases this device owns: none, unless a test adds one. */
    static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();
    /** Connected clients, told of purchases as Play tells each app's PurchasesUpdatedListener. */
    static final List<BillingClientImpl> CONNECTED = new CopyOnWriteArrayList<>();
    private static final AtomicInteger ORDER = new AtomicInteger();
    private static List<JSONObject> catalogue;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    // What the copied launch code (app.remove.click.ScreenClickListener) reads of the client under
    // the library's inner names: this stand-in "Play Store" supports every launch feature;
    // pending purchases are on (the builder insists); alternative billing is off.
    public final boolean subscriptionsSupported = true;
    public final boolean extendedLaunchSupported = true;
    public final boolean additionalSkusSupported = true;
    public final boolean multiItemSupported = true;
    public final boolean offerIdTokenSupported = true;
    public final boolean personalizedOffersSupported = true;
    public final boolean pendingPurchasesSupported = true;
    public final boolean pendingPurchasesEnabled = true;
    public final boolean alternativeBillingEnabled = false;
    public final String playBillingLibraryVersion = "7.1.1";
    /** Product-details queries are supported, as isFeatureSupported(PRODUCT_DETAILS) answers. */
    public final boolean productDetailsSupported = true;
    /** The main-thread handler the library posts time-out callbacks on. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    /** The catalogue's products, each a JSON object in Play's product-details format. */
    static synchronized List<JSONObject> catalogue() {
        if (catalogue == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream(CATALOGUE)) {
                if (in == null) {
                    throw new IllegalStateException("billing stand-in: " + CATALOGUE + " is not on the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray products = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("products");
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < products.length(); i++) {
                    list.add(products.getJSONObject(i));
                }
                catalogue = Collections.unmodifiableList(list);
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("billing stand-in: cannot read " + CATALOGUE, e);
            }
        }
        return catalogue;
    }

    static JSONObject findProduct(String productId, String productType) {
        for (JSONObject product : catalogue()) {
            if (product.optString("productId").equals(productId)
                    && (productType == null || product.optString("type").equals(productType))) {
                return product;
            }
        }
        return null;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        if (isReady()) {
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "Service connection is valid. No need to re-initialize."));
            return;
        }
        if (connectionState == ConnectionState.CLOSED) {
            stateListener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed and cannot be re-opened."));
            return;
        }
        connectionState = ConnectionState.CONNECTED;
        CONNECTED.add(this);
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void endConnection() {
        CONNECTED.remove(this);
        connectionState = ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        switch (feature) {
            case FeatureType.PRODUCT_DETAILS:
            case FeatureType.SUBSCRIPTIONS:
            case FeatureType.SUBSCRIPTIONS_UPDATE:
                return result(BillingResponseCode.OK, "");
            default:
                // Only the three features above are supported here; the library answers its other
                // feature constants from what the connected Play service reports.
                return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported.");
        }
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            JSONObject found = findProduct(product.getProductId(), product.getProductType());
            if (found != null) {
                try {
                    details.add(new ProductDetails(found.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException("billing stand-in: bad catalogue entry " + product.getProductId(), e);
                }
            }
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            JSONObject found = findProduct(sku, params.getSkuType());
            if (found != null) {
                try {
                    details.add(new SkuDetails(skuJson(found).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException("billing stand-in: bad catalogue entry " + sku, e);
                }
            }
        }
        responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    /**
     * The legacy SKU form of a catalogue product: the price is the recurring (last) phase of the
     * base plan (the offer without an offerId); a free or cheaper first phase of an offer gives
     * the free trial or the introductory price.
     */
    static JSONObject skuJson(JSONObject product) throws JSONException {
        JSONObject sku = new JSONObject();
        sku.put("productId", product.getString("productId"));
        sku.put("type", product.getString("type"));
        sku.put("title", product.optString("title"));
        sku.put("name", product.optString("name"));
        sku.put("description", product.optString("description"));
        sku.put("skuDetailsToken", "sku-token:" + product.getString("productId"));
        JSONObject oneTime = product.optJSONObject("oneTimePurchaseOfferDetails");
        JSONArray offers = product.optJSONArray("subscriptionOfferDetails");
        if (oneTime != null) {
            putPrice(sku, oneTime);
        } else if (offers != null && offers.length() > 0) {
            JSONObject base = offers.getJSONObject(0);
            for (int i = 0; i < offers.length(); i++) {
                if (offers.getJSONObject(i).optString("offerId").isEmpty()) {
                    base = offers.getJSONObject(i);
                    break;
                }
            }
            JSONArray basePhases = base.getJSONArray("pricingPhases");
            JSONObject recurring = basePhases.getJSONObject(basePhases.length() - 1);
            putPrice(sku, recurring);
            sku.put("subscriptionPeriod", recurring.optString("billingPeriod"));
            for (int i = 0; i < offers.length(); i++) {
                JSONArray phases = offers.getJSONObject(i).getJSONArray("pricingPhases");
                for (int p = 0; p < phases.length() - 1; p++) {
                    JSONObject phase = phases.getJSONObject(p);
                    if (phase.optLong("priceAmountMicros") == 0L) {
                        if (!sku.has("freeTrialPeriod")) {
                            sku.put("freeTrialPeriod", phase.optString("billingPeriod"));
                        }
                    } else if (!sku.has("introductoryPrice")) {
                        sku.put("introductoryPrice", phase.optString("formattedPrice"));
                        sku.put("introductoryPriceAmountMicros", phase.optLong("priceAmountMicros"));
                        sku.put("introductoryPricePeriod", phase.optString("billingPeriod"));
                        sku.put("introductoryPriceCycles", phase.optInt("billingCycleCount"));
                    }
                }
            }
        }
        return sku;
    }

    private static void putPrice(JSONObject sku, JSONObject price) throws JSONException {
        sku.put("price", price.optString("formattedPrice"));
        sku.put("price_amount_micros", price.optLong("priceAmountMicros"));
        sku.put("price_currency_code", price.optString("priceCurrencyCode"));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : OWNED) {
            List<String> products = purchase.getProducts();
            if (!products.isEmpty() && findProduct(products.get(0), params.getProductType()) != null) {
                purchases.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!isReady()) {
            responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."));
            return;
        }
        // An empty token gets ITEM_NOT_OWNED here, once this search finds no match; the library
        // answers DEVELOPER_ERROR for an empty token without asking the service.
        for (int i = 0; i < OWNED.size(); i++) {
            Purchase purchase = OWNED.get(i);
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    json.put("acknowledged", true);
                    OWNED.set(i, new Purchase(json.toString(), purchase.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                return;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token."));
    }

    /**
     * There is no Play purchase screen here: the flow is accepted (OK) and ends at once with
     * USER_CANCELED on the PurchasesUpdatedListener, so nothing is bought.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult notReady = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
            listener.onPurchasesUpdated(notReady, null);
            return notReady;
        }
        purchaseFlowEnded();
        return result(BillingResponseCode.OK, "");
    }

    /** The purchase screen closed without a purchase. */
    void purchaseFlowEnded() {
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "billing stand-in: the purchase flow ends unpaid"), null);
    }

    /** Records an owned, unacknowledged purchase of a catalogue product (BillingTestPurchases.add). */
    static Purchase addOwnedPurchase(String productId) {
        JSONObject product = findProduct(productId, null);
        if (product == null) {
            throw new IllegalArgumentException("billing stand-in: no product " + productId + " in " + CATALOGUE);
        }
        int order = ORDER.incrementAndGet();
        Purchase purchase;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.0000-STUB-" + order);
            if (!CONNECTED.isEmpty()) {
                json.put("packageName", CONNECTED.get(0).context.getPackageName());
            }
            json.put("productIds", new JSONArray().put(productId));
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", "stub-purchase-token-" + order);
            json.put("quantity", 1);
            json.put("autoRenewing", BillingClient.ProductType.SUBS.equals(product.optString("type")));
            json.put("acknowledged", false);
            purchase = new Purchase(json.toString(), "stub-signature");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        OWNED.add(purchase);
        List<Purchase> updated = new ArrayList<>();
        updated.add(purchase);
        for (BillingClientImpl client : CONNECTED) {
            client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), updated);
        }
        return purchase;
    }

    /** The application context the client was built with. */
    public Context getContext() {
        return context;
    }

    /** A failed launch as the library reports it: the PurchasesUpdatedListener hears the result, with no purchase. */
    public void reportResult(v5.BillingOutcome outcome) {
        listener.onPurchasesUpdated(outcome.toBillingResult(), null);
    }

    /**
     * Runs a request to the billing service. Answers are given at once, on the calling thread, so
     * the time-out and its callback never come into play; the returned future is already done.
     */
    public <T> java.util.concurrent.Future<T> submitTask(java.util.concurrent.Callable<T> task, long timeoutMillis, Runnable onTimeout, android.os.Handler callbackHandler) {
        java.util.concurrent.FutureTask<T> future = new java.util.concurrent.FutureTask<>(task);
        future.run();
        return future;
    }

    /**
     * What the library reports when submitTask could not schedule a request: SERVICE_DISCONNECTED
     * while disconnected or closed, ERROR otherwise. submitTask here always schedules.
     */
    public BillingResult notScheduledResult() {
        int state = connectionState;
        return state == ConnectionState.DISCONNECTED || state == ConnectionState.CLOSED
                ? result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.")
                : result(BillingResponseCode.ERROR, "An internal error occurred.");
    }

    /**
     * The service's answer to a buy-intent request: OK for a catalogue product (ITEM_UNAVAILABLE
     * otherwise), and no BUY_INTENT, as there is no Play purchase screen; ProxyBillingActivity then
     * ends the flow with USER_CANCELED, so nothing is bought.
     */
    public android.os.Bundle getBuyIntent(String productId, String productType) {
        android.os.Bundle answer = new android.os.Bundle();
        if (findProduct(productId, productType) == null) {
            answer.putInt("RESPONSE_CODE", BillingResponseCode.ITEM_UNAVAILABLE);
            answer.putString("DEBUG_MESSAGE", "Item is not available for purchase.");
        } else {
            answer.putInt("RESPONSE_CODE", BillingResponseCode.OK);
            answer.putString("DEBUG_MESSAGE", "");
        }
        return answer;
    }
}
