/*
 * A one-argument Kotlin function that ignores the rewarded ad it receives and returns Unit;
 * showRewardedAd passes it when it starts a load after finding no ad. A null argument throws.
 */
package ixvelio.app.remove.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class DefaultRewardAdCallback extends Lambda implements Function1 {
    public static final DefaultRewardAdCallback INSTANCE =
            new DefaultRewardAdCallback();

    public DefaultRewardAdCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object rewardedAd) {
        Intrinsics.checkNotNullParameter((RewardedAd) rewardedAd, "it");

        return Unit.INSTANCE;
    }
}
