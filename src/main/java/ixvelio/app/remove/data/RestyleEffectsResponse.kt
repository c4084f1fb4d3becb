/*
 * Gson wrapper for the JSON styles array, defaulting to null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RestyleEffectsResponse(
    @b_2("styles")
    val styles: List<Effect>? = null
)
