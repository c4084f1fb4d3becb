/*
 * Lists which service ids exist and how the home banner, home selector and save-success popup
 * order them, parsed by Gson; default gives a fixed fallback.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * availableServices is a Set, so duplicate ids collapse, while the three placement lists keep
 * their JSON order.
 */
@Keep
data class ServicesConfig(
    @b_2("available_service")
    val availableServices: Set<String>,

    @b_2("home_top_banner")
    val homeTopBannerServices: List<String>,

    @b_2("home_service_selector")
    val homeSelectorServices: List<String>,

    @b_2("saved_success_popup")
    val savedSuccessPopupServices: List<String>
) {
    companion object {
        /**
         * Each placement orders the ids differently, and the banner omits restyle, so placements
         * are independent lists rather than one shared ordering.
         */
        val default = ServicesConfig(
            availableServices = setOf(
                "remove_object",
                "enhance_image",
                "restyle",
                "anime",
                "remove_background"
            ),
            homeTopBannerServices = listOf(
                "remove_object",
                "enhance_image",
                "remove_background",
                "anime"
            ),
            homeSelectorServices = listOf(
                "restyle",
                "enhance_image",
                "anime",
                "remove_object",
                "remove_background"
            ),
            savedSuccessPopupServices = listOf(
                "enhance_image",
                "anime",
                "restyle",
                "remove_object",
                "remove_background"
            )
        )
    }
}
