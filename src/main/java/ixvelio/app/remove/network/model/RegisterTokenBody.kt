/*
 * Gson turns this model into the token registration request body; every field except deviceId has
 * a default.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as EventWriter
import java.util.Locale

/**
 * The device fields (os_version, phone_name, country) are read from Build and the default Locale
 * each time an instance is built without them, so they follow the current device and locale.
 */
@Keep
data class RegisterTokenBody(
    @EventWriter("deviceId") val deviceId: String,
    @EventWriter("code") val code: String = "99702",
    @EventWriter("version") val version: String = "3.7.0",
    @EventWriter("os_version") val osVersion: String = android.os.Build.VERSION.RELEASE,
    @EventWriter("phone_name") val phoneName: String = android.os.Build.MODEL,
    @EventWriter("country") val country: String = Locale.getDefault().country,
    @EventWriter("referrer") val referrer: String = ""
)
