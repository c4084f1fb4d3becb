package ixvelio.app.remove.repository;

import adsapi.LoadAdError;

import androidx.core.os.BundleKt;
import adsinternal.FirebaseRoot;

import analytics.Analytics;

import android.os.Bundle;

import appopen.AppOpenAd;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

/**
 * Caches the app open ad with its load time; the callback runs on both outcomes.
 */
public final class AppOpenLoadCallback extends AppOpenAd.LoadCallback {
    public final Function0<Unit> val$onLoaded;

    public AppOpenLoadCallback(Function0<Unit> onLoaded) {
        super();
        this.val$onLoaded = onLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String failReason = adError.message;
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "APP_OPEN_ADS"),
                new Pair<>("ads_location", null), new Pair<>("fail_reason", failReason));

        Analytics.get(FirebaseRoot.INSTANCE).measurement.logEvent(null, "ADS_LOAD_FAILED", bundle, false, true, null);

        // Clearing the slot lets the next showAppOpenAd call start a fresh load.
        AdsService.appOpenAd = null;

        Function0<Unit> onLoaded = this.val$onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke();
        }

        Logger.Tree log = Logger.TREE;
        log.tag("LogService");

        log.debug("AppOpenAd failed to load");
    }

    @Override
    public void onAdLoaded(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        AdsService.appOpenAd = appOpenAd;
        // Starts the four-hour window checked in showAppOpenAd.
        AdsService.appOpenLoadTime = new Date().getTime();

        Function0<Unit> onLoaded = this.val$onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke();
        }

        Logger.Tree log = Logger.TREE;
        log.tag("LogService");

        log.debug("AppOpenAd loaded");
    }
}
