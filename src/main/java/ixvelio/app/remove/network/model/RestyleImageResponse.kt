/*
 * Gson reads the restyle reply; either field is null when its key is missing.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

@Keep
data class RestyleImageResponse(
    @EventWriter("output_image") val outputImage: String?,
    @EventWriter("image_id") val imageId: String?
)
