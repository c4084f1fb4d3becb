// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Google Play Billing Library 7.1.1, not
// served here): the callback interface, as the real library declares it.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
