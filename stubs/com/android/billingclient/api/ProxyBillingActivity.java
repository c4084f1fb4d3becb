// Stand-in for com.android.billingclient.api.ProxyBillingActivity (Google Play Billing Library
// 7.1.1, not served here), the activity that hosts Play's purchase screen. There is no Play
// purchase screen here: it tells the connected clients that the flow ended with USER_CANCELED
// (nothing bought) and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (BillingClientImpl client : BillingClientImpl.CONNECTED) {
            client.purchaseFlowEnded();
        }
        finish();
    }
}
