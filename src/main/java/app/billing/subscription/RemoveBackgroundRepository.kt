package app.billing.subscription

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import apiclient.ApiService
import app.model.SaveImageResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.ViewBindings
import java.io.File
import java.io.FileOutputStream

/**
 * Background removal on the backend: uploads an image and decodes the returned base64 PNG cutout.
 */
class RemoveBackgroundRepository(
    val context: Context,
    val imageStore: ImageStore,
) : KoinComponent {

    private val apiService: ApiService by inject()

    /** The cutout of the image at path; throws when the backend gives no image. */
    suspend fun removeBackground(path: String): Bitmap {
        val part = ViewBindings.createFilePart(File(path), "input_image")
        val response = apiService.removeBackground(part).await()
        val output = response.body()?.outputImage
            ?: throw IllegalStateException("Remove background failed: ${response.code()}")
        val bytes = Base64.decode(output.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalStateException("Remove background returned an undecodable image")
    }

    /** Scales the alpha of every pixel by strength (0..1), in place. */
    fun applyStrength(bitmap: Bitmap, strength: Float) {
        val factor = strength.coerceIn(0f, 1f)
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            val alpha = ((pixels[i] ushr 24) * factor).toInt()
            pixels[i] = (alpha shl 24) or (pixels[i] and 0x00FFFFFF)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    /** Null when the file cannot be decoded. */
    fun getBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * The cutout drawn over a background of the given colour (a colour string such as "#FF0000")
     * at opacity percent (0..100); null when the colour cannot be parsed.
     */
    fun applyColorBackground(bitmap: Bitmap, color: String, opacity: Float): Bitmap? {
        val parsed = try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val alpha = (Color.alpha(parsed) * (opacity.coerceIn(0f, 100f) / 100f)).toInt()
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.argb(alpha, Color.red(parsed), Color.green(parsed), Color.blue(parsed)))
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return result
    }

    /** Saves the bitmap to the gallery in the given format; null when the save fails. */
    fun saveBitmapToGallery(bitmap: Bitmap, format: Bitmap.CompressFormat): SaveImageResult? {
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val mimeType = if (format == Bitmap.CompressFormat.PNG) "image/png" else "image/jpeg"
        val name = "IMG_${System.currentTimeMillis()}.$extension"
        val folderName = context.applicationInfo.loadLabel(context.packageManager).toString()
        return try {
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
                }
                val resolver = context.contentResolver
                val inserted = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                resolver.openOutputStream(inserted)?.use { bitmap.compress(format, 100, it) }
                inserted
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, name)
                FileOutputStream(file).use { bitmap.compress(format, 100, it) }
                Uri.fromFile(file)
            }
            SaveImageResult(uri, null)
        } catch (e: Exception) {
            null
        }
    }

    fun storeToGallery(bitmap: Bitmap, format: Bitmap.CompressFormat): SaveImageResult? =
        saveBitmapToGallery(bitmap, format)

    fun saveBitmap(bitmap: Bitmap): String? = imageStore.saveBitmap(bitmap)

    /** The bitmap decoded from path; null when the file is missing or cannot be decoded. */
    fun loadBitmap(path: String): Bitmap? = if (File(path).exists()) BitmapFactory.decodeFile(path) else null

    /** Decodes an image file for editing as a mutable ARGB_8888 bitmap; null when it cannot be read. */
    fun loadImage(path: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inMutable = true; inPreferredConfig = Bitmap.Config.ARGB_8888 }
        return if (File(path).exists()) BitmapFactory.decodeFile(path, options) else null
    }

    /** The part of bitmap inside rect (clamped to the bitmap); null when nothing is left. */
    fun cropBitmap(bitmap: Bitmap, rect: android.graphics.Rect): Bitmap? {
        val left = rect.left.coerceIn(0, bitmap.width)
        val top = rect.top.coerceIn(0, bitmap.height)
        val right = rect.right.coerceIn(left, bitmap.width)
        val bottom = rect.bottom.coerceIn(top, bitmap.height)
        if (right - left <= 0 || bottom - top <= 0) return null
        return try {
            Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        } catch (e: Throwable) {
            null
        }
    }

    /** Writes bitmap as PNG under the image folder with the given name; the file path, or null. */
    fun saveBitmapToPath(bitmap: Bitmap, name: String): String? = try {
        imageStore.saveBitmapToFile(bitmap, "${name}_${System.currentTimeMillis()}", Bitmap.CompressFormat.PNG).absolutePath
    } catch (e: Exception) {
        null
    }
}
