/*
 * Gson target for a reply that holds a large edited image as base64 plus an image to save.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class LargeImageResponse(
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("image_id")
    var imageId: String? = null,
    @SerializedName("event_id")
    var newImageId: String? = null,
    @SerializedName("large_edited_image_base64")
    var largeEditedImageBase64: String? = null,
    @SerializedName("large_image_to_save")
    var largeImageToSave: String? = null
)
