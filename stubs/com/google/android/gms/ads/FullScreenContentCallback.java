// Stands in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): the
// events of a full-screen ad that is being shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
