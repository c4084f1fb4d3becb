package app.anime

import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity

/** No rewarded ad could be shown: an interstitial is shown instead and the result saved after it. */
class RewardClosedAction(private val activity: QuaroVikActivity) : () -> Unit {
    override fun invoke() {
        AdsService.showInterstitialAd(activity, AdsService.AdsPosition.ON_SAVE, SaveAfterAdAction(activity))
    }
}
