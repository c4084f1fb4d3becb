/*
 * Holds image-enhancement size limits and ad-type choices, read by Gson from snake_case JSON keys,
 * with every field nullable so a missing key arrives as null. The companion supplies a complete
 * fallback instance. The saving-ad check matches the "inter" prefix ignoring case, so
 * "Interstitial" and "inter" both count.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import util.isTrue
import com.google.gson.annotations.SerializedName
import app.billing.subscription.RemoteConfigRepository

/**
 * Keep stops the shrinker from removing or renaming the class and its fields, which Gson reads by
 * reflection.
 */
@Keep
data class EnhanceImageConfig(
    @SerializedName("max_supported_image_size")
    val maxSupportedImageSize: Int?,
    @SerializedName("upscale_max_image_size")
    val upscaleMaxImageSize: Int?,
    @SerializedName("standard_upload_image_size")
    val standardUploadImageSize: Int?,
    @SerializedName("premium_upload_image_size")
    val premiumUploadImageSize: Int?,
    @SerializedName("standard_max_supported_image_size")
    val standardMaxSupportedImageSize: Int?,
    @SerializedName("premium_max_supported_image_size")
    val premiumMaxSupportedImageSize: Int?,
    @SerializedName("saving_ad_type")
    val savingAdType: String?,
    @SerializedName("enhancing_ad_type")
    val enhancingAdType: String?,
) {
    // Reads the currently active config, not this instance.
    val shouldShowInterAdsWhenSaving get() = RemoteConfigRepository.getEnhanceImageConfig().savingAdType?.startsWith("inter", ignoreCase = true).isTrue

    companion object {
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000

        /**
         * Both ad types are "reward", so when this fallback is the active config the saving-ad
         * check is false.
         */
        val defaultConfig = EnhanceImageConfig(
            maxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            upscaleMaxImageSize = DEFAULT_MAX_UPSCALE_SIZE,
            standardUploadImageSize = 1200,
            premiumUploadImageSize = 1200,
            standardMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            premiumMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            savingAdType = "reward",
            enhancingAdType = "reward",
        )
    }
}
