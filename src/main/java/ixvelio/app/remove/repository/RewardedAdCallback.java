/*
 * Follows one rewarded ad shown by showRewardedAd. When the ad appears it raises rewardAdShowing,
 * empties the position's slot so the ad is not shown again and, if preloadReward was set, loads
 * the next one. On dismissal it lowers the flag and reports the outcome through rewardEarned.
 */
package ixvelio.app.remove.repository;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedAdCallback extends FullScreenContentCallback {

    public final AdsService.AdsPosition val$position;
    public final boolean val$preloadReward;
    public final Function0<Unit> val$onRewardAdViewed;
    public final Function0<Unit> val$onRewardAdCanceled;

    public RewardedAdCallback(AdsService.AdsPosition position,
                              boolean preloadReward,
                              Function0<Unit> onRewardAdViewed,
                              Function0<Unit> onRewardAdCanceled) {
        super();
        this.val$position = position;
        this.val$preloadReward = preloadReward;
        this.val$onRewardAdViewed = onRewardAdViewed;
        this.val$onRewardAdCanceled = onRewardAdCanceled;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdsService.rewardAdShowing = false;
        // showRewardedAd resets rewardEarned before each show, so only a value set during this ad
        // picks the viewed callback.
        if (AdsService.rewardEarned) {
            this.val$onRewardAdViewed.invoke();
        } else {
            this.val$onRewardAdCanceled.invoke();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsService service = AdsService.INSTANCE;

        AdsService.rewardAdShowing = true;
        // The slot must be emptied before the reload below, since loadRewardedAd does nothing
        // while the slot holds an ad; positions without their own slot clear defaultRewardedAd.
        switch (this.val$position) {
            case MAX_FREE_REWARD_ADS: {
                AdsService.maxFreeRewardedAd = null;
                break;
            }
            case ANIME: {
                AdsService.animeRewardedAd = null;
                break;
            }
            case ENHANCING: {
                AdsService.enhancingRewardedAd = null;
                break;
            }
            case REMOVE_BG: {
                AdsService.removeBgRewardedAd = null;
                break;
            }
            default: {
                AdsService.defaultRewardedAd = null;
                break;
            }
        }

        if (this.val$preloadReward) {
            service.loadRewardedAd(this.val$position, null);
        }
    }
}
