/*
 * Gson-parsed result that pairs an image id with a nullable list of AnimeImageResponse entries.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

@Keep
data class AnimeResponse(
    @EventWriter("image_id")
    val imageId: String?,
    @EventWriter("output_images")
    val outputImages: List<AnimeImageResponse>?,
)
