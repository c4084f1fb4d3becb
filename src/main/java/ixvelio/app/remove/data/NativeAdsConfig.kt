/*
 * Holds the native ad placement flags read by Gson. Each Enabled getter joins enable with one
 * placement flag through isTrue, and && skips the placement check once enable fails.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import util.isTrue

@Keep
data class NativeAdsConfig(

    @b_2("enable")
    val enable: Boolean?,

    @b_2("home_banner")
    val homeBanner: Boolean?,

    @b_2("saved_image_popup")
    val savedImagePopup: Boolean?,

    @b_2("image_picker")
    val imagePicker: Boolean?,

    @b_2("anime_style_picker")
    val animeStylePicker: Boolean?
) {
    val animeStylePickerEnabled get() = enable.isTrue && animeStylePicker.isTrue

    val homeBannerEnabled get() = enable.isTrue && homeBanner.isTrue

    val imagePickerEnabled get() = enable.isTrue && imagePicker.isTrue

    val savedImagePopupEnabled get() = enable.isTrue && savedImagePopup.isTrue
}
