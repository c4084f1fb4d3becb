/*
 * Feeds each discount value from the view model into the unlock-pro banner; collectLatest cancels
 * an unfinished update when a newer value arrives.
 */
package app.home

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.home.HomeActivity

class DiscountSetupCoroutine(private val activity: HomeActivity) {

    suspend fun run() {
        activity.viewModel.discountState.collectLatest {
            activity.binding.ivUnlockProBanner.setDiscount(it)
        }
    }

}
