/*
 * Gson target that pairs a box of ints with a mask string.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class MaskObject(
    @SerializedName("box")
    val box: List<Int>,
    @SerializedName("mask")
    val mask: String
) {
    /**
     * For example, this gives {"box":[1, 2],"mask":"m"}.
     */
    override fun toString(): String {
        return "{\"box\":${box}," + "\"mask\":\"${mask}\"}"
    }
}
