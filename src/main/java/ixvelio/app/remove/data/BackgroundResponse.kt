/*
 * Gson wrapper whose backgrounds key holds a nullable list of PhotoBackground.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

@Keep
data class BackgroundResponse(
    @field:EventWriter("backgrounds") val backgrounds: List<PhotoBackground>?,
)
