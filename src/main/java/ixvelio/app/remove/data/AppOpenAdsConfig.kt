/*
 * Gson fills the fields by their serialized names, and @Keep stops shrinking from renaming or
 * removing the class and its fields, so that mapping still works. Callers read the derived getters
 * rather than the raw nullable flags.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config for app-open ads. The master enable flag gates each placement; a missing entry
 * counts as off.
 */
@Keep
data class AppOpenAdsConfig(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("show_inter_ads")
    val showInterAds: Boolean?,
    @SerializedName("show_on_start_up")
    val showOnStartUp: Boolean?,
    @SerializedName("show_on_start_up_first_launch")
    val showOnStartUpFirstLaunch: Boolean?,
    @SerializedName("show_on_resume")
    val showOnResume: Boolean?,
    @SerializedName("show_on_resume_first_launch")
    val showOnResumeFirstLaunch: Boolean?
) {
    // At start-up an interstitial is shown instead of the app-open ad.
    val shouldShowInterAds get() = enable && showInterAds == true

    /**
     * With enable true and show_on_start_up absent, showOnStartUp is null and this getter gives
     * false.
     */
    val showOnStartUpEnabled get() = enable && showOnStartUp == true

    val showOnStartUpFirstLaunchEnabled get() = enable && showOnStartUpFirstLaunch == true

    val showOnResumeEnabled get() = enable && showOnResume == true

    val showOnResumeFirstLaunchEnabled get() = enable && showOnResumeFirstLaunch == true
}
