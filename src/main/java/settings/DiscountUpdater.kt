/*
 * Shows a discount value on the settings screen's unlock-pro banner.
 */
package settings

import ixvelio.app.remove.screen.setting.SettingActivity

class DiscountUpdater(private val activity: SettingActivity) {
    suspend operator fun invoke(discount: Int){
        activity.binding.bannerUnlockPro.setDiscount(discount)
    }
}
