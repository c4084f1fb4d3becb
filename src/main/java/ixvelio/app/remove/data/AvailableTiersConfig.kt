/*
 * Gson-mapped flags for the pro, high and standard tiers; each flag is nullable because the JSON
 * may omit it.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

@Keep
data class AvailableTiersConfig(
    @field:EventWriter("pro") val pro: Boolean?,
    @field:EventWriter("high") val high: Boolean?,
    @field:EventWriter("standard") val standard: Boolean?
) {
    companion object {
        /**
         * Fallback that enables all three tiers.
         */
        val defaultConfig = AvailableTiersConfig(pro = true, high = true, standard = true)
    }
}
