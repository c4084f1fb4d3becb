package app.editor

import app.editor.callbacks.ImageQuality
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/**
 * Quality picked in the tier sheet by a free user: the save interstitial is shown first and the
 * image is saved at the picked quality once the ad closes.
 */
class QualitySelectedHandler(private val activity: RemoveObjectActivity) : (ImageQuality) -> Unit {
    override fun invoke(quality: ImageQuality) {
        AdsService.showInterstitialAd(activity, AdsService.AdsPosition.ON_SAVE) {
            activity.viewModel().saveImage(quality, false)
        }
    }
}
