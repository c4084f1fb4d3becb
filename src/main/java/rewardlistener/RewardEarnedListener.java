/*
 * A stateless singleton listener whose only effect on a reward is setting the static flag in
 * AdsService.
 */
package rewardlistener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ixvelio.app.remove.repository.AdsService;

/**
 * Passed to every rewarded ad show; marks the reward as earned, which RewardedAdCallback reads on
 * dismissal to choose between the viewed and canceled callbacks.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public static final RewardEarnedListener INSTANCE = new RewardEarnedListener();

    private RewardEarnedListener() {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // This listener never clears the flag, so it stays true until other code resets it.
        AdsService.rewardEarned = true;
    }
}
