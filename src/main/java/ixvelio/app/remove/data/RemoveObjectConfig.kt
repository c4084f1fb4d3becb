/*
 * Object-removal settings read by Gson, with every field nullable so any key may be absent;
 * default supplies fixed fallbacks.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

import util.orFalse

@Keep
data class RemoveObjectConfig(
    @b_2("save_image_local")
    val saveImageLocal: Boolean?,
    @b_2("standard_dimension")
    val standardDimension: Int?,
    @b_2("high_dimension")
    val highDimension: Int?,
    @b_2("pro_dimension")
    val proDimension: Int?
) {
    val saveImageLocalEnable: Boolean
        get() = saveImageLocal.orFalse()

    companion object {
        // Fallback instance: local saving off, and dimensions rising 1200 < 1920 < 3000 from the
        // standard to the pro tier.
        val default = RemoveObjectConfig(
            saveImageLocal = false,
            standardDimension = 1200,
            highDimension = 1920,
            proDimension = 3000
        )
    }
}
