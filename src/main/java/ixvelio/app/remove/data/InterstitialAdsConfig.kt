/*
 * Holds the interstitial ad settings that Gson reads from the JSON keys named in the
 * SerializedName annotations, imported here as b_2. Every derived property checks the master
 * enable flag first, so turning enable off switches every placement off whatever its own flag
 * says.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import util.isTrue

@Keep
data class InterstitialAdsConfig(

    @b_2("enable")
    val enable: Boolean?,

    @b_2("after_remove_times")
    val afterRemoveTimes: Int?,

    @b_2("on_click_save")
    val savedImagePopup: Boolean?,

    @b_2("on_enhancing")
    val onEnhancing: Boolean?,

    @b_2("after_restyle_times")
    val afterRestyleTimes: Int?,

    @b_2("at_first_restyle_time")
    val atFirstRestyleTime: Int?,

    @b_2("show_ads_after_select_image_for_removing_object")
    val showAdsAfterSelectImageForRemovingObject: Boolean?,

    @b_2("show_ads_exit_app")
    val showAdsExitApp: Boolean?,

    @b_2("show_ads_remove_bg")
    val showAdsRemoveBg: Boolean?
) {
    // -1 when interstitials are disabled or no count is configured
    val afterRemoveTimesCount
        get() = if (enable.isTrue) (afterRemoveTimes ?: -1) else -1

    /**
     * The JSON key on_click_save feeds savedImagePopup, and both that flag and enable must pass
     * isTrue.
     */
    val savedImagePopupEnabled
        get() = enable.isTrue && savedImagePopup.isTrue

    val enhanceImageEnabled
        get() = enable.isTrue && onEnhancing.isTrue

    val showAdsAfterSelectImageForRemovingObjectEnabled
        get() = enable.isTrue && showAdsAfterSelectImageForRemovingObject.isTrue

    val showAdsExitAppEnabled
        get() = enable.isTrue && showAdsExitApp.isTrue

    val showAdsRemoveBgEnabled
        get() = enable.isTrue && showAdsRemoveBg.isTrue
}
