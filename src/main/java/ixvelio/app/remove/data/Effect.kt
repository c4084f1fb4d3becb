/*
 * Gson-mapped effect entry read from snake_case JSON keys; isPremium is the only non-nullable
 * field, so a missing premium key leaves it false.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

@Keep
data class Effect(
    @field:EventWriter("name") val name: String?,
    @field:EventWriter("style_id") val styleId: String?,
    @field:EventWriter("thumbnail_url") val thumbnailUrl: String?,
    @field:EventWriter("category") val category: String?,
    @field:EventWriter("premium") val isPremium: Boolean
)
