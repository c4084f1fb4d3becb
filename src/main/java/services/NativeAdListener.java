/*
 * An AdMob AdListener for native ads that turns two SDK callbacks into Firebase Analytics events,
 * keyed by the placement string given at construction. All other callbacks keep AdListener's empty
 * defaults.
 */
package services;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the native ad events of one placement to analytics, with the placement as ads_location,
 * in the form of the full-screen ad callbacks.
 */
public final class NativeAdListener extends AdListener {
    public final String location;

    public NativeAdListener(String location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // fail_reason carries the SDK's error message, so load failures can be grouped by cause
        // for each placement.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "NATIVE_ADS"),
                new Pair<>("ads_location", this.location), new Pair<>("fail_reason", adError.getMessage()));
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_LOAD_FAILED", bundle);
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ads_type", "NATIVE_ADS"),
                new Pair<>("ads_location", this.location));
        // Only impressions are counted as ADS_OPEN; clicks and closes are not reported here.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ADS_OPEN", bundle);
    }
}
