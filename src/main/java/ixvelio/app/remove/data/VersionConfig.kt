package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote config for the update dialogs: a forced or an optional update, with its own title,
 * message and store url (null title or message means the app's own text).
 */
@Keep
data class VersionConfig(
    @SerializedName("is_force_update")
    val isForceUpdate: Boolean?,
    @SerializedName("is_new_update")
    val isNewUpdate: Boolean?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("url")
    val url: String?
)
