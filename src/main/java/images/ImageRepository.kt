package images

import android.content.Context

/**
 * The device gallery the image picker reads from, built from the application context. Koin binds
 * the same role as storage.GalleryRepository.
 */
class ImageRepository(val context: Context)
