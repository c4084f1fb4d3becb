// Stand-in for the Play Billing library's plain buy-intent request (a Callable inside
// BillingClientImpl.launchBillingFlow, product id and type only) under the name the copied
// billing code uses (v5.SubscriptionFlowCallable). It asks the stand-in client
// (BillingClientImpl.getBuyIntent), which answers without a BUY_INTENT, so nothing is bought.
package v5;

import android.os.Bundle;

import java.util.concurrent.Callable;

import com.android.billingclient.api.BillingClientImpl;

public final class SubscriptionFlowCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId;
    private final String productType;

    public SubscriptionFlowCallable(BillingClientImpl client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.getBuyIntent(productId, productType);
    }
}
