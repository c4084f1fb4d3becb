package ixvelio.app.remove.repository;

import adsapi.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import rewarded.AdLoadCallback;
import rewarded.RewardedAd;

/**
 * Fills the rewarded slot for its position. On failure it only logs, so callers that passed a
 * callback are never told of the failure.
 */
public final class RewardedLoadCallback extends AdLoadCallback {
    public final AdsService.AdsPosition val$position;
    public final Function1<RewardedAd, Unit> val$onAdsLoaded;

    public RewardedLoadCallback(AdsService.AdsPosition position, Function1<? super RewardedAd, Unit> onAdsLoaded) {
        super();
        this.val$position = position;
        // Unchecked cast; the callback is only ever invoked with a RewardedAd.
        this.val$onAdsLoaded = (Function1<RewardedAd, Unit>) onAdsLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        String message = "unable to load reward ads " + adError.message;
        Intrinsics.checkNotNullParameter(message, "message");

        Logger.Tree log = Logger.TREE;
        log.tag("LogService");
        log.error(null, message);
    }

    @Override
    public void onAdLoaded(Object ad) {
        RewardedAd rewardedAd = (RewardedAd) ad;
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");

        String message = "Rewarded ads loaded with adapter "
                + rewardedAd.getResponseInfo().getMediationAdapterClassName();
        Intrinsics.checkNotNullParameter(message, "message");
        Logger.Tree log = Logger.TREE;
        log.tag("LogService");
        log.debug(message);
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

        // Runs after the slot is set, so the callback can show the ad at once.
        Function1<RewardedAd, Unit> onAdsLoaded = this.val$onAdsLoaded;

        if (onAdsLoaded != null) {
            onAdsLoaded.invoke(rewardedAd);
        }
    }
}
