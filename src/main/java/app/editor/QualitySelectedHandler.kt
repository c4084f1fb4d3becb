/*
 * Runs as a plain no-argument function when a tier row is tapped; the chosen quality is fixed when
 * the handler is built.
 */
package app.editor

import app.editor.callbacks.ImageQuality
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/**
 * The standard or high row picked in the tier sheet by a free user: the save interstitial is
 * shown first and the image is saved at that quality once the ad closes.
 */
class QualitySelectedHandler(private val activity: RemoveObjectActivity, private val quality: ImageQuality) : () -> Unit {
    override fun invoke() {
        AdsService.showInterstitialAd(activity, AdsService.AdsPosition.ON_SAVE) {
            // The view model is fetched when the ad callback runs, not when the handler is
            // created.
            activity.viewModel().saveImage(quality, false)
        }
    }
}
