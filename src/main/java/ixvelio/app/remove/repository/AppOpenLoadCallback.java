/*
 * Receives the result of loadAppOpenAd and calls back in both outcomes. A loaded ad goes into
 * AdsService.appOpenAd together with its load time; a failure empties that slot and logs an
 * ADS_LOAD_FAILED analytics event with the error message. Either way the optional onLoaded runs
 * afterwards, so a caller waiting on it carries on whether or not an ad arrived.
 */
package ixvelio.app.remove.repository;

import com.google.android.gms.ads.LoadAdError;

import androidx.core.os.BundleKt;
import com.google.firebase.ktx.Firebase;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import android.os.Bundle;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Function0<Unit> val$onLoaded;

    public AppOpenLoadCallback(Function0<Unit> onLoaded) {
        super();
        this.val$onLoaded = onLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String failReason = adError.getMessage();
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "APP_OPEN_ADS"),
                new Pair<>("ads_location", null), new Pair<>("fail_reason", failReason));

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_LOAD_FAILED", bundle);

        // Emptied so showAppOpenAd sees no ad and starts a fresh load on its next call.
        AdsService.appOpenAd = null;

        Function0<Unit> onLoaded = this.val$onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke();
        }

        Timber.Forest log = Timber.Forest;
        log.tag("LogService");

        log.d("AppOpenAd failed to load");
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        AdsService.appOpenAd = appOpenAd;
        // Epoch millis checked against the four-hour limit in showAppOpenAd.
        AdsService.appOpenLoadTime = new Date().getTime();

        Function0<Unit> onLoaded = this.val$onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke();
        }

        Timber.Forest log = Timber.Forest;
        log.tag("LogService");

        log.d("AppOpenAd loaded");
    }
}
