// Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing Library 7.1.1, not
// served here): the legacy SKU description, a JSON object in Play's SKU format. The fields a
// (original JSON) and b (parsed object) and the methods a() (getSku), b() (getType) and c()
// (package name) are the names the app's R8 build gave them; the recovered code
// (app.model.BillingPlan, SkuDetailsQuery, SkuDetailsComparator) reads them directly.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /** originalJson */
    public final String a;
    /** the parsed JSON */
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.a = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
        if (b.optString("productId").isEmpty()) {
            throw new IllegalArgumentException("SKU cannot be empty.");
        }
        if (b.optString("type").isEmpty()) {
            throw new IllegalArgumentException("SkuType cannot be empty.");
        }
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    public String getOriginalJson() {
        return a;
    }

    /** getSku() under its R8 name. */
    public String a() {
        return getSku();
    }

    /** getType() under its R8 name. */
    public String b() {
        return getType();
    }

    /** The package name the SKU belongs to, under its R8 name. */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SkuDetails && a.equals(((SkuDetails) other).a));
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
