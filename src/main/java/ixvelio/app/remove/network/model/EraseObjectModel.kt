/*
 * Collects the parts of a multipart object-erase request. Each setter turns a file, a mask list or
 * a session id into a MultipartBody.Part under a fixed field name. Fields that are never set stay
 * null. Setters can be called in any order, and calling one again replaces its part.
 */
package ixvelio.app.remove.network.model

import com.google.gson.Gson

import okhttp3.MultipartBody

import util.ViewBindings

import java.io.File
import java.io.StringWriter

data class EraseObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,

    var maskBase: MultipartBody.Part? = null,

    var maskBrush: MultipartBody.Part? = null,

    var maskObjects: MultipartBody.Part? = null
) {
    companion object {
        const val ORIGINAL_PREVIEW_IMAGE = "original_preview_image"
        const val MASK_BASE = "mask_base"
        const val MASK_BRUSH = "mask_brush"
        const val MASK_OBJECTS = "mask_objects"
    }

    fun setOriginalPreviewImage(processingImageFile: File) {
        originalImage = ViewBindings.createFilePart(processingImageFile, ORIGINAL_PREVIEW_IMAGE)
    }
    fun setMaskBase(maskBaseFile: File) {
        maskBase = ViewBindings.createFilePart(maskBaseFile, MASK_BASE)
    }
    fun setMaskBrush(maskBrushFile: File) {
        maskBrush = ViewBindings.createFilePart(maskBrushFile, MASK_BRUSH)
    }
    fun setMaskObjects(selectedMasks: List<MaskObject>) {
        val maskGson = Gson()
        // The list's runtime class is passed as the type, so Gson writes each element by its own
        // fields, and an empty list gives "[]".
        val listType = selectedMasks::class.java

        val gsonString = StringWriter().run {
            maskGson.toJson(selectedMasks, listType, this)
            toString()
        }
        // The JSON text goes out as a plain form field, not as a file part.
        maskObjects = MultipartBody.Part.createFormData(MASK_OBJECTS, gsonString)
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }
}
