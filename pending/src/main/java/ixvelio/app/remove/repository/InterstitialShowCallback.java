package ixvelio.app.remove.repository;

import adcallback.AdCallback;

import adsapi.AdError;

import androidx.core.os.BundleKt;
import adsinternal.FirebaseRoot;

import analytics.Analytics;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports interstitial show events, refills the slot and clears the showing flag; onAdsClosed runs
 * on both dismissal and show failure.
 */
public final class InterstitialShowCallback extends AdCallback {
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
    public void onAdDismissed() {
        this.val$onAdsClosed.invoke();

        // Cleared after onAdsClosed, so code run from the callback still sees the interstitial as
        // showing.
        AdsService.interstitialShowing = false;
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        AdsService.INSTANCE.loadInterstitialAd(this.val$position, null);

        String location = this.val$location;
        String failReason = adError.message;
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("fail_reason", failReason), new Pair<>("ads_location", location));

        Analytics.get(FirebaseRoot.INSTANCE).measurement.logEvent(null, "ADS_SHOW_FAILED", bundle, false, true, null);
        this.val$onAdsClosed.invoke();
    }

    @Override
    public void onAdShown() {
        String location = this.val$location;

        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("ads_location", location));

        Analytics.get(FirebaseRoot.INSTANCE).measurement.logEvent(null, "ADS_OPEN", bundle, false, true, null);

        // The shown ad stays in its slot until this load replaces it, so a second show before the
        // reload finishes reuses the same ad object.
        AdsService.INSTANCE.loadInterstitialAd(this.val$position, null);
        AdsService.interstitialShowing = true;
    }
}
