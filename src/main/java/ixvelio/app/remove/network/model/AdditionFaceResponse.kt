/*
 * Gson-parsed face entry: an optional id, an integer box and a list of strings read from "png".
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as EventWriter

data class AdditionFaceResponse(
    @EventWriter("face_id")
    val faceId: Int?,
    @EventWriter("box")
    val box: List<Int>?,
    @EventWriter("png")
    val faces: List<String>?
)
