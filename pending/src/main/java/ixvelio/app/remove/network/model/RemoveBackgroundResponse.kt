package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import bg.EventWriter

/**
 * Output is nullable, so callers must handle a response without an image.
 */
@Keep
data class RemoveBackgroundResponse(
    @EventWriter("output") val outputImage: String?
)
