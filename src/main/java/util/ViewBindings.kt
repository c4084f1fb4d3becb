package util

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object ViewBindings {

    /**
     * A file upload part under the given form name; the file name is sent as the upload name.
     */
    fun createFilePart(file: File, name: String): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))
    }
}
