/*
 * Holds only the activity, so each run reads the activity's current view model before saving.
 */
package app.editor

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/** Runs when the save interstitial closes: saves the image at the default quality. */
class SaveAfterAdHandler(private val activity: RemoveObjectActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().saveDefaultImage()
    }
}
