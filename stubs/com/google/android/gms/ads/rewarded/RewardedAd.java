// Stands in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAd), which no
// registry here serves. load answers through its callback at once with an ad for the unit id.
// show plays the ad to its end: shown, reward earned (through the OnUserEarnedRewardListener),
// then dismissed, through the FullScreenContentCallback set at the time, posted to the main thread
// as the real ad's own activity would report them (so a callback set just after show is used); an
// ad shows once, a second show reports the failure the real SDK reports.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class RewardedAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo =
            new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || adRequest == null || loadCallback == null) {
            throw new NullPointerException("RewardedAd.load: context, adUnitId, adRequest and loadCallback cannot be null.");
        }
        Log.i("Ads", "rewarded ad loaded for " + adUnitId);
        // The callback runs before load returns, while the real SDK answers only after its ad
        // request completes, later, on the main thread.
        loadCallback.onAdLoaded(new RewardedAd(adUnitId) {
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        final boolean reused = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (reused) {
                Log.i("Ads", "rewarded ad " + adUnitId + " already shown");
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            Log.i("Ads", "rewarded ad " + adUnitId + " shown, reward earned, dismissed");
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (onUserEarnedRewardListener != null) {
                onUserEarnedRewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
