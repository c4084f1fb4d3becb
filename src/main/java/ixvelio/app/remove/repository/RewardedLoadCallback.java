/*
 * Handles one rewarded load from loadRewardedAd. A loaded ad is logged with its mediation adapter
 * class name, stored in the slot for its position, then handed to the optional onAdsLoaded. A
 * failure is only logged, so the slot stays empty, onAdsLoaded is not called and a later
 * showRewardedAd will start another load.
 */
package ixvelio.app.remove.repository;

import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdsService.AdsPosition val$position;
    public final Function1<RewardedAd, Unit> val$onAdsLoaded;

    public RewardedLoadCallback(AdsService.AdsPosition position, Function1<? super RewardedAd, Unit> onAdsLoaded) {
        super();
        this.val$position = position;
        // Unchecked cast that only narrows the generic type; the field is invoked only with a
        // RewardedAd.
        this.val$onAdsLoaded = (Function1<RewardedAd, Unit>) onAdsLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        String message = "unable to load reward ads " + adError.getMessage();
        Intrinsics.checkNotNullParameter(message, "message");

        Timber.Forest log = Timber.Forest;
        log.tag("LogService");
        // Logged as an error with no throwable; no analytics event is sent here.
        log.e((Throwable) null, message);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");

        String message = "Rewarded ads loaded with adapter "
                + rewardedAd.getResponseInfo().getMediationAdapterClassName();
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.Forest log = Timber.Forest;
        log.tag("LogService");
        log.d(message);
        // Mirrors showRewardedAd's slot choice, so an ANIME ad loaded with the restyle unit id
        // still lands in animeRewardedAd; positions without their own slot go to
        // defaultRewardedAd.
        switch (this.val$position) {
            case MAX_FREE_REWARD_ADS: {
                AdsService.maxFreeRewardedAd = rewardedAd;
                break;
            }
            case ANIME: {
                AdsService.animeRewardedAd = rewardedAd;
                break;
            }
            case ENHANCING: {
                AdsService.enhancingRewardedAd = rewardedAd;
                break;
            }
            case REMOVE_BG: {
                AdsService.removeBgRewardedAd = rewardedAd;
                break;
            }
            default: {
                AdsService.defaultRewardedAd = rewardedAd;
                break;
            }
        }

        // Called only after the slot is filled, so the callback may show the ad at once.
        Function1<RewardedAd, Unit> onAdsLoaded = this.val$onAdsLoaded;

        if (onAdsLoaded != null) {
            onAdsLoaded.invoke(rewardedAd);
        }
    }
}
