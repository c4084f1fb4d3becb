/*
 * Gson-parsed enhancement reply: output image strings, extra face entries, model and face counts,
 * and error text; any field may be null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as EventWriter

data class EnhanceImageResponse(
    @EventWriter("output_images")
    var outputImages: List<String>? = null,
    @EventWriter("faces")
    val additionalFaces: List<AdditionFaceResponse>?,
    @EventWriter("num_face_models")
    val numOfModels: Int?,
    @EventWriter("num_total_faces")
    val numOfTotalFace: Int?,
    @EventWriter("error")
    val error: String?
)
