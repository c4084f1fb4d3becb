// Stands in for Google Mobile Ads (com.google.android.gms.ads.ResponseInfo): which adapter served
// an ad. The stand-in serves every ad itself, in the place of the AdMob network, so it reports the
// AdMob adapter as the real SDK does for an AdMob fill.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
