/*
 * Gson-parsed output image with its id; @Keep stops shrinking tools from stripping this class.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

@Keep
data class AnimeImageResponse(
    @EventWriter("image")
    val image: String?,
    @EventWriter("image_id")
    val imageId: String?,
)
