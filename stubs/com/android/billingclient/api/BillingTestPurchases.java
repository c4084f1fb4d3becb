// Test-only entry point of the Play Billing stand-in (no counterpart in the real library): it
// records a purchase as if the user had bought a catalogue product, and tells the connected
// clients' PurchasesUpdatedListener, as Play does when a purchase completes. Only tests call it;
// neither the app nor the stand-in does, so the app runs unpaid unless a test says otherwise.
package com.android.billingclient.api;

public final class BillingTestPurchases {
    private BillingTestPurchases() {
    }

    /** Adds an owned, not yet acknowledged purchase of productId (an id of billing-catalogue.json). */
    public static Purchase add(String productId) {
        return BillingClientImpl.addOwnedPurchase(productId);
    }

    /** Forgets every purchase (back to unpaid), so one test's purchase does not leak into the next. */
    public static void clear() {
        BillingClientImpl.OWNED.clear();
    }
}
