// Stands in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): the AdError a failed
// load reports.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        // Cause and responseInfo are dropped here, while the real LoadAdError keeps both for
        // getCause and getResponseInfo.
        super(code, message, domain);
    }
}
