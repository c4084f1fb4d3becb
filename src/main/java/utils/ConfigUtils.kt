/*
 * Gates and describes the app's services by their remote-config keys. isServiceSupported checks a
 * key against a fixed list, and toSnapService turns a supported key into its icon, background and
 * label resources. parseVersion flattens a version string into one Long, so two versions can be
 * compared with plain number comparison.
 */
package utils

import app.model.SnapService
import ixvelio.app.remove.R

/**
 * The services this build can open, by the keys remote config uses.
 */
private val supportedServices = listOf(
    "remove_object",
    "enhance_image",
    "restyle",
    "anime",
    "remove_background"
)

/**
 * An exact, case-sensitive match. Check it before calling toSnapService, which throws for any
 * other key.
 */
fun isServiceSupported(service: String): Boolean = service in supportedServices

/**
 * A version string as one comparable number: "3.7.0" gives 3_007_000. Up to three dot-separated
 * parts count, each read as 0..999 (a missing or non-numeric part is 0), so "" gives 0.
 */
fun parseVersion(version: String): Long {
    // Only the whole string is trimmed, so " 3.7" parses but "3. 7" gives 3_000_000. Negative
    // parts clamp to 0 and large ones to 999, so "1.1000" gives 1_999_000.
    val parts = version.trim().split(".").map { part -> (part.toLongOrNull() ?: 0L).coerceIn(0L, 999L) }
    return (parts.getOrElse(0) { 0L } * 1_000_000L) + (parts.getOrElse(1) { 0L } * 1_000L) + parts.getOrElse(2) { 0L }
}

/**
 * The SnapService of a supported service key, with its icon, background and labels.
 */
fun toSnapService(service: String): SnapService = when (service) {
    "remove_object" -> SnapService(service, R.drawable.service_icon_remove_object, R.drawable.service_background_remove_object, R.string.service_remove_object_short, R.string.service_remove_object)
    "enhance_image" -> SnapService(service, R.drawable.service_icon_enhance_image, R.drawable.service_background_enhance_image, R.string.service_enhance_image_short, R.string.service_enhance_image)
    "restyle" -> SnapService(service, R.drawable.service_icon_restyle, R.drawable.service_background_restyle, R.string.service_restyle_short, R.string.service_restyle)
    "anime" -> SnapService(service, R.drawable.service_icon_anime, R.drawable.service_background_anime, R.string.service_anime_short, R.string.service_anime)
    "remove_background" -> SnapService(service, R.drawable.service_icon_remove_background, R.drawable.service_background_remove_background, R.string.service_remove_background_short, R.string.service_remove_background)
    else -> throw IllegalArgumentException("Unsupported service: $service")
}
