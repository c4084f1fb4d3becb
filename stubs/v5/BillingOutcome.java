// Stand-in for com.android.billingclient.api.BillingResult as the copied billing code names it
// (v5.BillingOutcome): a response code and a debug message that the copy writes directly.
// BillingClientImpl.reportResult hands it on as a real BillingResult.
package v5;

import com.android.billingclient.api.BillingResult;

public final class BillingOutcome {
    /**
     * Plain mutable fields, where Play Billing's BillingResult is built through its Builder and
     * read only through getters.
     */
    public int responseCode;
    public String debugMessage = "";

    public BillingOutcome() {
    }

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public BillingResult toBillingResult() {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
