/*
 * Tracks one interstitial shown by showInterstitialAd. When it appears, it logs ADS_OPEN with the
 * location label, starts loading a replacement for the same position and raises
 * interstitialShowing. On dismissal the close callback runs and the flag drops; a failed show logs
 * ADS_SHOW_FAILED with the error message, reloads the position and runs the close callback.
 */
package ixvelio.app.remove.repository;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

import androidx.core.os.BundleKt;
import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final Function0<Unit> val$onAdsClosed;
    public final String val$location;
    public final AdsService.AdsPosition val$position;

    public InterstitialShowCallback(Function0<Unit> onAdsClosed, String location, AdsService.AdsPosition position) {
        super();
        this.val$onAdsClosed = onAdsClosed;
        this.val$location = location;
        this.val$position = position;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The callback runs while interstitialShowing is still true, so an app open ad requested
        // from inside it is skipped.
        this.val$onAdsClosed.invoke();

        AdsService.interstitialShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Requests a replacement for this position without a completion callback.
        AdsService.INSTANCE.loadInterstitialAd(this.val$position, null);

        String location = this.val$location;
        String failReason = adError.getMessage();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("fail_reason", failReason), new Pair<>("ads_location", location));

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_SHOW_FAILED", bundle);
        this.val$onAdsClosed.invoke();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String location = this.val$location;

        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("ads_location", location));

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_OPEN", bundle);

        AdsService.INSTANCE.loadInterstitialAd(this.val$position, null);
        // Raised after the reload request, and held until dismissal.
        AdsService.interstitialShowing = true;
    }
}
