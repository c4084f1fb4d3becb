/*
 * Follows one shown app open ad and keeps AdsService's app open state in step with it. When the ad
 * appears it empties appOpenAd so the same ad is not shown twice, raises appOpenShowing so
 * showAppOpenAd skips meanwhile, starts loading the next ad, logs ADS_OPEN and tells the optional
 * close callback through onAdOpened. Dismissal lowers the flag; both dismissal and a failed show
 * run the caller's callback, which is how showAppOpenAd hands back control after a show.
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

import listener.AdCloseCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final Function0<Unit> val$callback;
    public final AdCloseCallback val$adCloseCallback;

    public AppOpenShowCallback(Function0<Unit> callback, AdCloseCallback adCloseCallback) {
        super();
        this.val$callback = callback;
        this.val$adCloseCallback = adCloseCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdsService.appOpenShowing = false;
        Function0<Unit> callback = this.val$callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The failed ad is dropped, so the next showAppOpenAd call starts a new load.
        AdsService.appOpenAd = null;

        String failReason = adError.getMessage();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "APP_OPEN_ADS"),
                new Pair<>("fail_reason", failReason), new Pair<>("ads_location", null));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_SHOW_FAILED", bundle);

        Function0<Unit> callback = this.val$callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsService service = AdsService.INSTANCE;

        AdsService.appOpenAd = null;
        AdsService.appOpenShowing = true;
        // Loads the next ad while this one is on screen, so one may be ready for the next
        // foreground.
        service.loadAppOpenAd(null);
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "APP_OPEN_ADS"), new Pair<>("ads_location", null));

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_OPEN", bundle);
        AdCloseCallback adCloseCallback = this.val$adCloseCallback;

        if (adCloseCallback != null) {
            adCloseCallback.onAdOpened();
        }
    }
}
