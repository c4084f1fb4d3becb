package app.anime

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity

/** Runs when the save interstitial closes: saves the result. */
class SaveAfterAdAction(private val activity: QuaroVikActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.onSaveClicked()
    }
}
