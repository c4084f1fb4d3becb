/*
 * Keeps the home screen's pro-related views in step with the view model's pro status while the
 * activity is started. Each emitted value swaps the banner and badge, sets the background, and
 * decides whether home ads are requested.
 */
package app.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.home.HomeActivity

class ProBannerSetupCoroutine(private val activity: HomeActivity) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.isProUser.collect(ProBannerStateCollector(activity))
        }
    }

    private class ProBannerStateCollector(
        private val activity: HomeActivity
    ) : FlowCollector<Boolean> {

        override suspend fun emit(isPro: Boolean) {
            activity.binding.run {
                ivUnlockProBanner.visibility = if (isPro) View.GONE else View.VISIBLE
                ivProBadge.visibility = if (isPro) View.VISIBLE else View.GONE
                // The background only turns INVISIBLE, so it keeps its layout space, and the safe
                // call skips layouts that lack it.
                proBannerBackground?.visibility = if (isPro) View.INVISIBLE else View.VISIBLE

            }

            when (isPro) {
                // For pro users the native ad view is hidden.
                true -> activity.binding.nativeAdView.visibility = View.GONE
                // Only reload home ads while the ad view is on screen
                false -> when (activity.binding.nativeAdView.visibility) {
                    View.VISIBLE -> activity.viewModel.showAdsOnHome()
                    else -> Unit
                }
            }
        }
    }

}
