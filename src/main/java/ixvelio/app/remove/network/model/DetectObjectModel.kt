/*
 * Describes one detected object read by Gson, with a float box, plus a mask image and selection
 * and removal flags that the client sets.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as EventWriter

data class DetectObjectModel(
    @EventWriter("accuracy")
    val accuracy: String?=null,
    @EventWriter("mask_id")
    val maskId: String? = null,
    @EventWriter("mask")
    val mask: String = "",
    @EventWriter("object_type")
    val type: String? = "",
    @EventWriter("object_description")
    val objectName: String? = "",
    @EventWriter("box")
    val box: FloatArray = floatArrayOf(),
    var maskImageBase64: String,
    var isSelected: Boolean = false,
    var isRemoved:Boolean = false
) {
    // Identity ignores the mask id, the mask image and the selection/removal state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DetectObjectModel
        if (accuracy != other.accuracy) return false
        if (mask != other.mask) return false
        if (type != other.type) return false
        if (objectName != other.objectName) return false
        // A data class compares FloatArray by reference, so box is compared by contents here;
        // floatArrayOf(1f, 2f) matches another floatArrayOf(1f, 2f).
        if (!box.contentEquals(other.box)) return false
        return true
    }

    /**
     * Mixes the same five fields that equals checks, so equal objects share a hash; null fields
     * add 0.
     */
    override fun hashCode(): Int {
        var result = accuracy?.hashCode() ?: 0
        result = 31 * result + mask.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (objectName?.hashCode() ?: 0)
        result = 31 * result + box.contentHashCode()
        return result
    }

    fun isPerson(): Boolean {
        // True only when type equals the name of ObjectType.person; a null or empty type gives
        // false.
        return ObjectType.person.name == type
    }

    fun getRequiredMaskId(): String = maskId ?: ""
}
