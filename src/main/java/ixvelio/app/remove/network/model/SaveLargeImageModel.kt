/*
 * Collects the multipart parts for a large-image save request; each setter turns a File or the
 * session string into one part, and any part stays null until its setter runs.
 */
package ixvelio.app.remove.network.model

import util.ViewBindings
import java.io.File
import okhttp3.MultipartBody

/**
 * Each field is a var, so callers fill in the parts one by one before reading them to send.
 */
data class SaveLargeImageModel(
        var sessionId: MultipartBody.Part? = null,
        var originalImage: MultipartBody.Part? = null,
        var previewImage: MultipartBody.Part? = null,
        var maskBase: MultipartBody.Part? = null
){
    /**
     * The file is passed to ViewBindings.createFilePart with ORIGINAL_LARGE_IMAGE as the part
     * name.
     */
    fun setOriginalImageFile(file: File){
        originalImage = ViewBindings.createFilePart(file, ORIGINAL_LARGE_IMAGE)
    }

    fun setPreviewImageFile(file: File){
        previewImage = ViewBindings.createFilePart(file, PREVIEW_IMAGE)
    }

    fun setPreviewMask(file: File){
        maskBase = ViewBindings.createFilePart(file, PREVIEW_MASK)
    }

    /**
     * The session id is sent as a plain form field named session_id, not as a file.
     */
    fun setSessionId(sessionId: String){
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }

    /**
     * These constants are the multipart field names that the setters above pass with each file.
     */
    companion object{
        const val ORIGINAL_LARGE_IMAGE = "original_large_image"
        const val PREVIEW_IMAGE = "preview_image_to_save"
        const val PREVIEW_MASK = "preview_mask_to_save"
    }
}
