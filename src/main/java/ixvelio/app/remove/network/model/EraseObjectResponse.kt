/*
 * Gson target for an erase reply, which carries the result image as base64 in new_image_base64.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class EraseObjectResponse(
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("old_image_id")
    var oldImageId: String? = null,
    @SerializedName("new_image_id")
    var newImageId: String? = null,
    @SerializedName("new_image_base64")
    var newImage: String? = null,

    var deletedIds: List<String> = arrayListOf(),
)
