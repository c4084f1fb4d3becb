package quarovik

/**
 * One generated anime result. path is the local image file and imageId its server id; the video
 * fields stay empty until the video is generated (videoUrl), downloaded (filePath) and saved to the
 * gallery (savedVideoPath).
 */
data class ResultItem(
    val path: String,
    val imageId: String,
    val videoUrl: String = "",
    val filePath: String = "",
    val savedVideoPath: String = "",
)
