package app.billing.subscription

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import app.model.SaveImageResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The app's working images: the picked image's temp copies under the files dir, scratch bitmaps
 * under the cache dir, and saving to the gallery. Koin builds it without arguments; the context
 * comes from Koin's androidContext.
 */
class ImageStore : KoinComponent {

    val context: Context by inject()

    fun getImagesFolder(): String {
        val dir = File(context.filesDir, "images")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /** The images folder with a trailing separator, so callers append a file name. */
    fun getImageDirectory(): String = getImagesFolder() + File.separator

    fun getTempImagePath(): String = getImageDirectory() + "temp_image.jpg"

    fun getLargeTempImagePath(): String = getImageDirectory() + "large_temp_image.jpg"

    fun getTempImageFile(): File = File(getTempImagePath())

    fun getInputImage(): File = getTempImageFile()

    /**
     * Width and height of the picked image as kept for saving (the large temp image), else of the
     * temp image; the editor offers its save tiers by it.
     */
    val size: Pair<Int, Int>
        get() = getImageSizeFromPath(getLargeTempImagePath()) ?: getImageSizeFromPath(getTempImagePath()) ?: (0 to 0)

    fun getImageSize(uri: Uri): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Decoding only the bounds returns no bitmap; the size is in options.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw IOException("Cannot read image $uri")
        return options.outWidth to options.outHeight
    }

    fun getImageSize(path: String): Pair<Int, Int>? = getImageSizeFromPath(path)

    fun getImageSizeFromPath(path: String): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return options.outWidth to options.outHeight
    }

    fun loadImageSize(file: File): Pair<Int, Int>? = getImageSizeFromPath(file.absolutePath)

    fun loadImageSize(path: String): Pair<Int, Int>? = getImageSizeFromPath(path)

    fun loadBitmap(path: String): Bitmap = BitmapFactory.decodeFile(path)

    /** Scales down so the longer side is at most maxSize; a smaller bitmap is returned as is. */
    fun scaleToMaxSize(bitmap: Bitmap?, maxSize: Int): Bitmap? {
        if (bitmap == null) return null
        val longer = max(bitmap.width, bitmap.height)
        if (longer <= maxSize) return bitmap
        val ratio = maxSize.toFloat() / longer
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).roundToInt().coerceAtLeast(1),
            (bitmap.height * ratio).roundToInt().coerceAtLeast(1),
            true
        )
    }

    /**
     * Decodes the image at uri, scaled so its longer side is at most maxSize, and writes it to
     * file as JPEG; false when the JPEG could not be written. Throws when the image cannot be
     * read, which the pickers' callers report as a failed pick.
     */
    fun compressUriToFile(uri: Uri, maxSize: Int, file: File): Boolean {
        val (width, height) = getImageSize(uri) ?: throw IOException("Cannot open image $uri")
        var sampleSize = 1
        while (max(width, height) / (sampleSize * 2) >= maxSize) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val decoded = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: throw IOException("Cannot decode image $uri")
        val scaled = scaleToMaxSize(decoded, maxSize)!!
        file.parentFile?.mkdirs()
        val written = FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        if (scaled !== decoded) scaled.recycle()
        decoded.recycle()
        return written
    }

    fun saveScaledJpeg(uri: Uri, maxSize: Int, file: File): Boolean = compressUriToFile(uri, maxSize, file)

    fun saveBitmapToFile(bitmap: Bitmap, name: String, format: Bitmap.CompressFormat): File {
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val file = File(context.cacheDir, "$name.$extension")
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        return file
    }

    fun writeBase64ToFile(base64: String, name: String): File {
        val file = File(context.cacheDir, name)
        FileOutputStream(file).use { it.write(Base64.decode(base64, Base64.DEFAULT)) }
        return file
    }

    fun saveBitmapAt(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(format, 100, it) }
    }

    /**
     * The working image of an open screen (an enhanced or restyled result), kept with the other
     * working images out of the cache dir, whose temp images the saved-image popup clears.
     */
    fun saveBitmapToCache(bitmap: Bitmap): String? = saveBitmap(bitmap)

    /** Writes the bitmap under a new name in the images folder; null when writing fails. */
    fun saveBitmap(bitmap: Bitmap): String? = try {
        val path = getImageDirectory() + "Temp_image${System.currentTimeMillis()}.png"
        saveBitmapAt(bitmap, path, Bitmap.CompressFormat.PNG)
        path
    } catch (e: Exception) {
        null
    }

    fun saveTempBitmap(bitmap: Bitmap): String? = saveBitmapToCache(bitmap)

    /**
     * Draws the crop over the image at path, in the box (left, top, width, height) of the image
     * before it was zoomed by zoomFactor, and writes the result to a new file; null on failure.
     */
    fun overlayOnCrop(path: String, crop: Bitmap, box: List<Int>, zoomFactor: Int, width: Int, height: Int): String? {
        if (box.size < 2) return null
        val base = BitmapFactory.decodeFile(path) ?: return null
        val result = base.copy(Bitmap.Config.ARGB_8888, true)
        base.recycle()
        val left = box[0] * zoomFactor
        val top = box[1] * zoomFactor
        Canvas(result).drawBitmap(crop, null, Rect(left, top, left + width, top + height), null)
        val saved = saveBitmapToCache(result)
        result.recycle()
        return saved
    }

    /** Saves the bitmap as JPEG to Pictures/folderName; null when the save fails. */
    fun saveToGallery(bitmap: Bitmap, folderName: String, nonWatermarkBitmap: Bitmap? = null): SaveImageResult? {
        val savedUri = insertIntoGallery(bitmap, folderName) ?: return null
        val nonWatermarkUri = nonWatermarkBitmap?.let { insertIntoGallery(it, folderName) }
        return SaveImageResult(savedUri, nonWatermarkUri)
    }

    fun saveToGallery(path: String): SaveImageResult? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        return saveToGallery(bitmap, context.applicationInfo.loadLabel(context.packageManager).toString())
    }

    private fun insertIntoGallery(bitmap: Bitmap, folderName: String): Uri? {
        val name = "IMG_${System.currentTimeMillis()}.jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folderName)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                uri
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, name)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            null
        }
    }
}
