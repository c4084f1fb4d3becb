/*
 * Gson model holding an optional list of key strings under keys.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class UserPropertyConfig(
    @b_2("keys")
    val keys: List<String>?
)
