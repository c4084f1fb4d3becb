/*
 * Background-removal settings that Gson fills from the JSON keys named in each annotation; two
 * derived flags read the ad-type strings.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

import kotlin.text.equals as w

import util.orFalse

@Keep
data class RemoveBgConfig(
    @b_2("free_dimension")
    val freeDimension: Int,
    @b_2("premium_dimension")
    val premiumDimension: Int,
    @b_2("saving_ad_type")
    val savingAdType: String?,
    @b_2("remove_bg_ad_type")
    val removeBgAdType: String?,
) {
    /**
     * Matches "reward" ignoring case, so "REWARD" counts; a null type skips the comparison.
     */
    val shouldShowRewardAdsWhenSavingImage: Boolean
        get() = savingAdType?.w("reward", true).orFalse()

    val shouldShowRewardAdsWhenRemovingBg: Boolean
        get() = removeBgAdType?.w("reward", true).orFalse()
}
