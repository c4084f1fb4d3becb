/*
 * Gson-parsed result pairing an image id with a video URL read from "output_video_url".
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

@Keep
data class AnimeVideoResponse(
    @EventWriter("image_id")
    val imageId: String?,
    @EventWriter("output_video_url")
    val videoUrl: String?,
)
