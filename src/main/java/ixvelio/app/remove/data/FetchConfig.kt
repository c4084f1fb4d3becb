/*
 * Holds remote fetch and request timing, token duration, watermark, suggestion-hiding, app-version
 * thresholds, free-download and onboarding-popup settings, read by Gson from snake_case JSON keys.
 * Every field is nullable, so a key absent from the JSON arrives as null. Units sit in the key
 * names: hours for the fetch interval, seconds for the timeouts, minutes for the token duration.
 * The companion supplies a fallback instance with every field set.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep prevents shrinking or renaming, so Gson's reflection still finds these fields.
 */
@Keep
data class FetchConfig(
    @SerializedName("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,
    @SerializedName("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,
    @SerializedName("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,
    @SerializedName("enable_watermark")
    val enableWaterMark: Boolean?,
    @SerializedName("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,
    @SerializedName("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,
    @SerializedName("min_suggested_app_version")
    val minSuggestedAppVersion: String?,
    @SerializedName("latest_app_version")
    val latestAppVersion: String?,
    @SerializedName("max_free_download_count")
    val maxFreeDownloadCount: Int?,
    @SerializedName("should_show_onboarding_popup")
    val shouldShowOnboardingPopup: Boolean?,
) {
    companion object {
        /**
         * Declared as Long with the L suffix to match the Long? type of requestTimeoutInSecond.
         */
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        /**
         * The fetch interval and fetch timeout are both zero here, and all three version
         * thresholds are "1.0.0".
         */
        val defaultConfig = FetchConfig(
            fetchIntervalInHours = 0,
            fetchTimeoutInSeconds = 0,
            jwtDurationInMinutes = 5,
            requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            enableWaterMark = false,
            hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            minForceUpdateAppVersion = "1.0.0",
            minSuggestedAppVersion = "1.0.0",
            latestAppVersion = "1.0.0",
            maxFreeDownloadCount = 5,
            shouldShowOnboardingPopup = false,
        )
    }
}
