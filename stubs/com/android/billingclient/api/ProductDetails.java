// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing Library 7.1.1,
// not served here): one product as Play describes it in JSON (productId, type, name,
// subscriptionOfferDetails with offer tags and pricing phases, oneTimePurchaseOfferDetails),
// parsed the way the real class parses it. The one-letter fields and a() are the names the app's
// R8 build gave these values and getOneTimePurchaseOfferDetails(); the recovered code
// (app.model.BillingPlan, BestOfferFinder, premium.plan.SubscriptionAdapter) reads them directly,
// and other recovered code (PlanIndexComparator) reads the same values as productId/productType.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one product's JSON once in the constructor, which throws when productId or type is empty
 * or absent, and exposes the values through getters and through public fields holding the same
 * references. A subs product without subscriptionOfferDetails gets an empty offer list, and any
 * other type gets null. Equality and hash code follow the raw JSON text only.
 */
public final class ProductDetails {
    private final String json;
    /** productId */
    public final String c;
    /** productType ("subs" or "inapp") */
    public final String d;
    /** c and d under the names other recovered code reads */
    public final String productId;
    public final String productType;
    /** name */
    public final String f;
    /** subscriptionOfferDetails; null for an in-app product */
    public final List<SubscriptionOfferDetails> h;
    private final String title;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    /** The product's details token (serializedDocid / skuDetailsToken), read by the copied launch code; "" when absent. */
    public final String detailsToken;
    private final String packageName;

    ProductDetails(String json) throws JSONException {
        this.json = json;
        JSONObject object = new JSONObject(json);
        this.c = object.optString("productId");
        this.d = object.optString("type");
        if (c.isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        if (d.isEmpty()) {
            throw new IllegalArgumentException("Product type cannot be empty.");
        }
        this.productId = c;
        this.productType = d;
        this.title = object.optString("title");
        this.f = object.optString("name");
        this.description = object.optString("description");
        JSONArray offers = object.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            this.h = list;
        } else {
            this.h = "subs".equals(d) ? new ArrayList<>() : null;
        }
        JSONObject oneTime = object.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime != null ? new OneTimePurchaseOfferDetails(oneTime) : null;
        this.detailsToken = object.optString("skuDetailsToken");
        this.packageName = object.optString("packageName");
    }

    /** The package the product belongs to; "" when the JSON names none. */
    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return c;
    }

    public String getProductType() {
        return d;
    }

    public String getName() {
        return f;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return h;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** getOneTimePurchaseOfferDetails() under its R8 name. */
    public OneTimePurchaseOfferDetails a() {
        return oneTimePurchaseOfferDetails;
    }

    String getJson() {
        return json;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ProductDetails && json.equals(((ProductDetails) other).json));
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "', productId='" + c + "', productType='" + d
                + "', title='" + title + "', subscriptionOfferDetails=" + h + "}";
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        /** pricingPhases */
        public final PricingPhases b;
        /** offerTags */
        public final List<String> c;

        SubscriptionOfferDetails(JSONObject object) throws JSONException {
            this.basePlanId = object.optString("basePlanId");
            String offer = object.optString("offerId");
            this.offerId = offer.isEmpty() ? null : offer;
            this.offerToken = object.getString("offerIdToken");
            this.b = new PricingPhases(object.getJSONArray("pricingPhases"));
            List<String> tags = new ArrayList<>();
            JSONArray tagArray = object.optJSONArray("offerTags");
            if (tagArray != null) {
                for (int i = 0; i < tagArray.length(); i++) {
                    tags.add(tagArray.getString(i));
                }
            }
            this.c = tags;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return c;
        }

        public PricingPhases getPricingPhases() {
            return b;
        }
    }

    public static class PricingPhases {
        /** pricingPhaseList */
        public final List<PricingPhase> a;

        PricingPhases(JSONArray array) {
            List<PricingPhase> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject phase = array.optJSONObject(i);
                if (phase != null) {
                    list.add(new PricingPhase(phase));
                }
            }
            this.a = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return a;
        }
    }

    public static final class PricingPhase {
        /** formattedPrice */
        public final String a;
        /** priceAmountMicros; 0 is a free trial */
        public final long b;
        /** priceCurrencyCode */
        public final String c;
        /** billingPeriod (ISO 8601, e.g. P1M) */
        public final String d;
        /** billingCycleCount */
        public final int e;
        /** recurrenceMode */
        public final int f;

        PricingPhase(JSONObject object) {
            this.a = object.optString("formattedPrice");
            this.b = object.optLong("priceAmountMicros");
            this.c = object.optString("priceCurrencyCode");
            this.d = object.optString("billingPeriod");
            this.e = object.optInt("billingCycleCount");
            this.f = object.optInt("recurrenceMode");
        }

        public String getFormattedPrice() {
            return a;
        }

        public long getPriceAmountMicros() {
            return b;
        }

        public String getPriceCurrencyCode() {
            return c;
        }

        public String getBillingPeriod() {
            return d;
        }

        public int getBillingCycleCount() {
            return e;
        }

        public int getRecurrenceMode() {
            return f;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        /** formattedPrice */
        public final String a;
        /** priceAmountMicros */
        public final long b;
        /** priceCurrencyCode */
        public final String c;

        OneTimePurchaseOfferDetails(JSONObject object) {
            this.a = object.optString("formattedPrice");
            this.b = object.optLong("priceAmountMicros");
            this.c = object.optString("priceCurrencyCode");
            this.offerIdToken = object.optString("offerIdToken");
        }

        /** The offer's token, read by the copied launch code; "" when absent. */
        public final String offerIdToken;

        public String getFormattedPrice() {
            return a;
        }

        public long getPriceAmountMicros() {
            return b;
        }

        public String getPriceCurrencyCode() {
            return c;
        }
    }
}
