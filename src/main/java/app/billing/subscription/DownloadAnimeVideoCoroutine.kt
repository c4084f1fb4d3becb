/*
 * Downloads a file from the given URL through the API service and saves its bytes under the app's
 * private videos directory with a millisecond-timestamp .mp4 name. The suspended request supplies
 * the response, whose body stream is copied into the new file. The saved path is returned, or null
 * when the response carries no body.
 */
package app.billing.subscription

import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun AnimeRepository.downloadAnimeVideoCoroutine(videoUrl: String?): String? {
    var path: String? = null
    // The continuation is handed straight to downloadFile, which either returns the response at
    // once or resumes the coroutine with it later.
    val response = suspendCoroutineUninterceptedOrReturn<Response<ResponseBody>> { apiService.downloadFile(videoUrl, it) }
    val responseBody = response.body()
    if (responseBody != null) {
        val destinationDirectory: String = context.filesDir.absolutePath + "/videos"
        val dir = File(destinationDirectory)
        if (!dir.exists()) {
            dir.mkdir()
        }
        val destinationFile = System.currentTimeMillis().toString() + ".mp4"
        path = "$destinationDirectory/$destinationFile"
        responseBody.byteStream().use { inputStream ->
            FileOutputStream(path).use { outputStream ->
                val data = ByteArray(4096)
                var count: Int
                // Each read fills up to 4096 bytes, and count limits the write to the bytes
                // actually read, so a short final chunk writes no stale data.
                while (inputStream.read(data).also { count = it } != -1) {
                    outputStream.write(data, 0, count)
                }
                outputStream.flush()
            }
        }
    }
    return path
}
