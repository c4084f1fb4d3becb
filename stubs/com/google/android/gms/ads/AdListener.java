// Stands in for Google Mobile Ads (com.google.android.gms.ads.AdListener): the events of a native
// ad load that AdLoader reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
