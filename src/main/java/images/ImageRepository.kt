/*
 * Reads the MediaStore image table through the content resolver, always newest-added first.
 * queryAlbums scans every image once and groups them into buckets behind an all-photos album,
 * while queryImages reads one page of a bucket, or of all images, by moving a cursor to an offset.
 * Both go through query, so a missing storage permission gives empty results rather than an
 * exception.
 */
package images

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.media.gallery.MediaCursorSequence
import app.media.gallery.MediaImageCursorMapper
import app.model.Media
import app.model.SnapAlbum
import app.model.SnapImage
import ixvelio.app.remove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * The device gallery the image picker reads from, built from the application context. Koin binds
 * the same role as storage.GalleryRepository.
 */
class ImageRepository(val context: Context) {

    /**
     * The gallery's albums (MediaStore buckets), newest first, led by an album of all photos. The
     * all-photos album is there even for an empty or unreadable gallery, so the picker always has
     * an album to load (and then shows its samples and the empty tile).
     */
    fun albumFlow(): Flow<List<SnapAlbum>> = flow { emit(queryAlbums()) }.flowOn(Dispatchers.IO)

    /**
     * Blocking, on the calling thread; albumFlow moves it to IO. Buckets keep the order in which
     * their first image appears, so the bucket holding the newest image comes first and each cover
     * is its bucket's newest image.
     */
    fun queryAlbums(): List<SnapAlbum> {
        val media = queryMedia()
        val all = SnapAlbum(
            ALL_PHOTOS_ALBUM_ID,
            context.getString(R.string.image_picker_section_all_photos),
            media.firstOrNull()?.uri,
            media.size
        )
        // A bucket's id and title are both its name, the value queryImages later matches against.
        val buckets = media.groupBy { it.albumName }.map { (name, items) ->
            SnapAlbum(name, name, items.first().uri, items.size)
        }
        return listOf(all) + buckets
    }

    /** Every gallery image as a Media (bucket name, content uri, date added), newest first. */
    private fun queryMedia(): List<Media> {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        // When the query fails, the albums are just all-photos, with a count of 0 and no cover.
        val cursor = query(projection, null, null) ?: return emptyList()
        return cursor.use {
            // generateSequence calls the MediaCursorSequence until it returns null, and rows the
            // mapper turns into null are skipped; toList has to run inside use, since the sequence
            // is lazy and the cursor closes when use ends.
            generateSequence(MediaCursorSequence(it, it))
                .mapNotNull { row -> MediaImageCursorMapper.INSTANCE.invoke(row) as Media? }
                .toList()
        }
    }

    /**
     * Up to [limit] images of [albumId] (all images for [ALL_PHOTOS_ALBUM_ID]) starting at
     * [offset], newest first.
     */
    fun queryImages(albumId: String, offset: Int, limit: Int): List<SnapImage> {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // For album "Camera" the selection is a ? placeholder with args ["Camera"], so the
        // resolver binds the name and quotes in it need no escaping.
        val (selection, args) = when (albumId) {
            ALL_PHOTOS_ALBUM_ID -> null to null
            // Images without a bucket name are grouped under the empty name.
            "" -> "(${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} IS NULL OR ${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = '')" to null
            else -> "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?" to arrayOf(albumId)
        }
        val cursor = query(projection, selection, args) ?: return emptyList()
        return cursor.use {
            val images = ArrayList<SnapImage>()
            // A negative offset, or one past the last row, gives an empty page: with 45 matching
            // images, offset 60 returns nothing.
            if (offset < 0 || !it.moveToPosition(offset)) return@use images
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dateColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val bucketColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            // The row at offset is read before the first test, so offset 30 with limit 30 reads
            // rows 30 to 59, or up to the last row.
            do {
                val id = it.getLong(idColumn)
                images.add(
                    SnapImage(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        if (it.isNull(dateColumn)) null else it.getLong(dateColumn),
                        it.getString(nameColumn),
                        id,
                        it.getString(bucketColumn)
                    )
                )
            } while (images.size < limit && it.moveToNext())
            images
        }
    }

    /**
     * Only SecurityException is caught; other failures reach the caller, which AlbumImagesQuery
     * turns into an error page.
     */
    private fun query(projection: Array<String>, selection: String?, args: Array<String>?): Cursor? =
        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                args,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )
        } catch (e: SecurityException) {
            // Without the storage permission the gallery reads as empty.
            Timber.tag("LogService").e(e, "Unable to query the gallery")
            null
        }

    companion object {
        /** Id of the album that holds every gallery image. */
        const val ALL_PHOTOS_ALBUM_ID = "*"
    }
}
