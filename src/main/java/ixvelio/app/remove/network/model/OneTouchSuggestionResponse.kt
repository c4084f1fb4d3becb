/*
 * Gson maps the JSON reply from the one-touch suggestion call onto this model, with defaults of
 * empty strings and an empty list for absent fields.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter

/**
 * The keys come from SerializedName under its import alias; suggestObjectIds stays null when the
 * key is absent, unlike objects, which defaults to an empty list.
 */
@Keep
data class OneTouchSuggestionResponse(
    @EventWriter("event_id") val eventId: String = "",
    @EventWriter("session_id") val sessionId: String = "",
    @EventWriter("detected_objects") val objects: List<DetectObjectModel> = emptyList(),
    @EventWriter("suggest_object_ids") val suggestObjectIds: List<String>? = null
)
