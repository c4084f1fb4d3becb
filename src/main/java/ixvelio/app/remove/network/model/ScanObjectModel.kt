/*
 * Builds the two multipart parts for an object scan request from a session id and a preview image
 * file, and keeps them until the request is sent.
 */
package ixvelio.app.remove.network.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

data class ScanObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalPreviewImage: MultipartBody.Part? = null
){
    fun setOriginalPreviewImage(processingImageFile: File){
        originalPreviewImage = MultipartBody.Part.createFormData(
            "original_preview_image",
            processingImageFile.name,
            processingImageFile.asRequestBody("image/*".toMediaType())
        )
    }

    /**
     * Calling this again replaces the earlier session part.
     */
    fun setSessionId(sessionId: String){
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }
}
