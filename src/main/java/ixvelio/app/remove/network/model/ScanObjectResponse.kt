/*
 * Holds a scan reply parsed by Gson: event and session ids plus the detected objects.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson can build it and JSON keys that are absent keep those
 * defaults.
 */
data class ScanObjectResponse(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("session_id")
    val sessionId: String = "",
    @SerializedName("detected_objects")
    val objects: List<DetectObjectModel> = emptyList()
)
