/*
 * Restyle settings parsed by Gson; unlike RemoveBgConfig, every field is nullable and no ad-type
 * flag is derived.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RestyleConfig(
    @b_2("free_dimension")
    val freeDimension: Int?,
    @b_2("premium_dimension")
    val premiumDimension: Int?,
    @b_2("saving_ad_type")
    val savingAdType: String?
)
