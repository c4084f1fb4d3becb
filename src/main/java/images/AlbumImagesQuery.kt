/*
 * Each load reads one page through ImageRepository.queryImages on the IO dispatcher; any exception
 * becomes an error page instead of failing the pager.
 */
package images

import androidx.paging.PagingSource
import app.model.SnapImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages of one album's images from the gallery; the key is the offset of the page's first image.
 */
class AlbumImagesQuery(
    private val imageRepository: ImageRepository,
    private val album: String
) : PagingSource<Int, SnapImage>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SnapImage> {
        val offset = params.key ?: 0
        return try {
            val images = withContext(Dispatchers.IO) {
                imageRepository.queryImages(album, offset, params.loadSize)
            }
            // With loadSize 30 and key 60, a full page gives prevKey 30 and nextKey 90; key 10
            // gives prevKey 0; a page shorter than loadSize has no next key, which ends paging.
            LoadResult.Page(
                data = images,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (images.size < params.loadSize) null else offset + images.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
