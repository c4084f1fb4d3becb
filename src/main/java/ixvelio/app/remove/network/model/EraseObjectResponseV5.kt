/*
 * Gson target for an erase reply that holds the edited image with its id, image and mask strings.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class EraseObjectResponseV5(
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("event_id")
    var eventId: String? = null,
    @SerializedName("edited_image")
    var editedImage: Image? = null,
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy all leave it out.
     */
    var isOneTouchResponse: Boolean = false

    var deletedIds: List<String> = arrayListOf()
    data class Image(
        @SerializedName("image_id")
        val imageId: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("mask")
        val mask: String?
    )
}
