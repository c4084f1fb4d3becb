package ixvelio.app.remove.network.model

import serialization.EventWriter

/**
 * Every field is nullable, so a reply that omits any key still deserializes.
 */
data class AdditionFaceResponse(
    @EventWriter("face_id")
    val faceId: Int?,
    @EventWriter("box")
    val box: List<Int>?,
    @EventWriter("png")
    val faces: List<String>?
)
