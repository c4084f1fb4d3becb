/*
 * Forwards each discount value from the activity's view model to DiscountUpdater.
 */
package settings

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.setting.SettingActivity

class DiscountObserver(private val activity: SettingActivity) {
    operator suspend fun invoke() {
        // collectLatest cancels a still-running update once a newer discount arrives.
        activity.viewModel.discount.collectLatest { DiscountUpdater(activity)(it) }
    }
}
