// Stands in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd), which no
// registry here serves. load answers through its callback at once with an ad for the unit id.
// show plays the ad through the FullScreenContentCallback set at the time: shown, then dismissed,
// posted to the main thread as the real ad's own activity would report them; an ad shows once,
// a second show reports the failure the real SDK reports.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new NullPointerException("InterstitialAd.load: context, adUnitId, adRequest and loadCallback cannot be null.");
        }
        Log.i("Ads", "interstitial loaded for " + adUnitId);
        // The callback runs before load returns, while the real SDK answers only after its ad
        // request completes, later, on the main thread.
        loadCallback.onAdLoaded(new InterstitialAd(adUnitId) {
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        final boolean reused = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (reused) {
                Log.i("Ads", "interstitial " + adUnitId + " already shown");
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            Log.i("Ads", "interstitial " + adUnitId + " shown and dismissed");
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
