package ixvelio.app.remove.data

import androidx.annotation.Keep

import bg.b_2

/**
 * keys is nullable and may be absent rather than empty.
 */
@Keep
data class UserPropertyConfig(
    @b_2("keys")
    val keys: List<String>?
)
