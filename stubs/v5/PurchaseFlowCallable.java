// Stand-in for the Play Billing library's buy-intent request with extra params (a Callable inside
// BillingClientImpl.launchBillingFlow) under the name the copied billing code uses
// (v5.PurchaseFlowCallable). There is no Play service here: it asks the stand-in client
// (BillingClientImpl.getBuyIntent), which answers without a BUY_INTENT, so nothing is bought.
package v5;

import android.os.Bundle;

import java.util.concurrent.Callable;

import com.android.billingclient.api.BillingClientImpl;

public final class PurchaseFlowCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final int apiVersion;
    private final String productId;
    private final String productType;
    private final PurchaseFlowParams params;
    private final Bundle extraParams;

    public PurchaseFlowCallable(BillingClientImpl client, int apiVersion, String productId, String productType, PurchaseFlowParams params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // Only the product id and type reach the client; apiVersion, params and extraParams are
        // held but never read, where Play Billing hands them to the billing service's extra-params
        // buy-intent call.
        return client.getBuyIntent(productId, productType);
    }
}
