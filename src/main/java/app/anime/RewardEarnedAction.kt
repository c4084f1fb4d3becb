package app.anime

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity

/** The save rewarded ad was watched to the end: the result is saved. */
class RewardEarnedAction(private val activity: QuaroVikActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onSaveClicked()
    }
}
