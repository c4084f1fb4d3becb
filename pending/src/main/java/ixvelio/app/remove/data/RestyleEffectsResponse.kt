package ixvelio.app.remove.data

import androidx.annotation.Keep

import bg.b_2

/**
 * styles defaults to null, so an absent list and an empty list are distinct.
 */
@Keep
data class RestyleEffectsResponse(
    @b_2("styles")
    val styles: List<Effect>? = null
)
