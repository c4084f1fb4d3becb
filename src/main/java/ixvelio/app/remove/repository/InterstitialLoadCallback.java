/*
 * Handles one interstitial load started by loadInterstitialAd for a given position. A loaded ad
 * replaces whatever sits in that position's AdsService slot; a failure leaves the slot as it was
 * and logs an ADS_LOAD_FAILED event. In both cases the optional onAdsLoaded runs, so it signals
 * that the load finished, not that an ad exists.
 */
package ixvelio.app.remove.repository;

import com.google.android.gms.ads.LoadAdError;

import androidx.core.os.BundleKt;
import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import android.os.Bundle;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Function0<Unit> val$onAdsLoaded;
    public final AdsService.AdsPosition val$position;

    public InterstitialLoadCallback(Function0<Unit> onAdsLoaded, AdsService.AdsPosition position) {
        super();
        this.val$onAdsLoaded = onAdsLoaded;
        this.val$position = position;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Function0<Unit> onAdsLoaded = this.val$onAdsLoaded;
        if (onAdsLoaded != null) {
            onAdsLoaded.invoke();
        }

        String location = this.val$position.name();
        // fail_reason is sent as null; only the position name is recorded as the location.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "INTERSTITIAL_ADS"),
                new Pair<>("ads_location", location), new Pair<>("fail_reason", null));

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_LOAD_FAILED", bundle);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        // Same slot mapping as showInterstitialAd: the six named positions own a slot and the
        // rest, ON_SAVE among them, share defaultInterstitialAd. ANIME, REMOVE_BG and RESTYLING
        // fill separate slots though they load the same unit id.
        switch (this.val$position) {
            case ON_REMOVE: {
                AdsService.interstitialOnRemove = interstitialAd;
                break;
            }
            case ENHANCING: {
                AdsService.interstitialEnhancing = interstitialAd;
                break;
            }
            case APP_OPEN: {
                AdsService.interstitialAppOpen = interstitialAd;
                break;
            }
            case ANIME: {
                AdsService.interstitialAnime = interstitialAd;
                break;
            }
            case RESTYLING: {
                AdsService.interstitialRestyling = interstitialAd;
                break;
            }
            case REMOVE_BG: {
                AdsService.interstitialRemoveBg = interstitialAd;
                break;
            }
            default: {
                AdsService.defaultInterstitialAd = interstitialAd;
                break;
            }
        }

        // Runs after the slot is set, so the callback can show the ad straight away.
        Function0<Unit> onAdsLoaded = this.val$onAdsLoaded;
        if (onAdsLoaded != null) {
            onAdsLoaded.invoke();
        }
    }
}
