package app.anime

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity

/** The save rewarded ad was closed before the reward: the screen asks the user to watch again. */
class RewardFailedAction(private val activity: QuaroVikActivity) : () -> Unit {
    override fun invoke() {
        activity.showRewardedAdPopup()
    }
}
