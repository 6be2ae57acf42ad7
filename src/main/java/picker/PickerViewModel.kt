/*
 * Reads the device's images from MediaStore for the picker. allAlbums runs one query over the
 * bucket columns to build the album list, and pager builds a Paging flow whose source runs one
 * limited, offset query per page. Both use queryArgs, which sorts by date added, newest first.
 * createImageFile makes the camera's target file and stores its content uri in imageUri, and the
 * four on…Selected methods pass a picked uri to startTool with the matching Tool.
 */
package picker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.base.BitmapCallBase
import app.network.ApiCall
import app.remove.billing.BitmapHandler
import dialog.SavedImageDialogFragment.Tool
import extensions.uriForFile
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import media.Album
import media.ImageItem
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The picker's view model: the device's albums and images from MediaStore, newest first, the
 * camera's file, and where a picked image goes for each feature.
 */
class PickerViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCall
) : BitmapCallBase(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Set by createImageFile and null until a camera file has been made.
     */
    var imageUri: Uri? = null

    /**
     * Every query here reads from the external image collection.
     */
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /** All photos first, then one album per bucket, in the order of their newest image. */
    val allAlbums: Flow<List<Album>> = flow {
        // LinkedHashMap keeps buckets in the order they are first seen, and because rows come
        // newest first, each album is placed by its newest image.
        val buckets = LinkedHashMap<Int, String>()
        // query can return null, and in that case buckets stays empty and the list holds only All
        // photos.
        context.contentResolver.query(
            images,
            arrayOf(MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME),
            queryArgs(null, null, null),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // getOrPut keeps the first name seen for each bucket id, so later rows from the
                // same bucket change nothing; a null name becomes an empty string.
                buckets.getOrPut(cursor.getInt(0)) { cursor.getString(1) ?: "" }
            }
        }
        val all = Album(Album.ALL_PHOTOS, context.getString(R.string.image_picker_section_all_photos), null)
        // Example: buckets 12 to "Camera" and 7 to "Screenshots" give All photos with a null
        // title, then Camera, then Screenshots, and each bucket's name is also its title.
        emit(listOf(all) + buckets.map { (id, name) -> Album(id, name, name) })
    }.flowOn(Dispatchers.IO)

    fun pager(albumId: Int): Flow<PagingData<ImageItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { ImagePagingSource(albumId) }.flow

    private inner class ImagePagingSource(private val albumId: Int) : PagingSource<Int, ImageItem>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ImageItem> = withContext(Dispatchers.IO) {
            // A null key means the first page, which starts at offset 0.
            val offset = params.key ?: 0
            // ALL_PHOTOS queries without a selection; any other id filters on BUCKET_ID, passed as
            // a bound argument.
            val (selection, args) = if (albumId == Album.ALL_PHOTOS) null to null else
                "${MediaStore.Images.ImageColumns.BUCKET_ID} = ?" to arrayOf(albumId.toString())
            val items = ArrayList<ImageItem>()
            try {
                context.contentResolver.query(
                    images, arrayOf(MediaStore.Images.Media._ID), queryArgs(selection, args, params.loadSize to offset), null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        items.add(ImageItem(id, ContentUris.withAppendedId(images, id)))
                    }
                }
                // There is no previous key, because pages only go forward. A short page ends the
                // list; otherwise the next key adds the rows actually read. Example: the first
                // load asks for 180 rows (three pages by Paging's default) and, if it gets all
                // 180, the next key is 180; a later load of 60 at offset 180 that returns only 25
                // rows gives null.
                LoadResult.Page(items, null, if (items.size < params.loadSize) null else offset + items.size)
            } catch (e: Exception) {
                // Any exception from the query comes back as an error result instead of escaping
                // load.
                LoadResult.Error(e)
            }
        }
    }

    /** Newest first; [page] is a limit and an offset. */
    private fun queryArgs(selection: String?, args: Array<String>?, page: Pair<Int, Int>?) = Bundle().apply {
        // A null selection and null args match every row.
        putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
        putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
        putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media.DATE_ADDED} DESC")
        // Without page, no limit or offset is set and every row comes back, which is what
        // allAlbums needs.
        page?.let { (limit, offset) ->
            putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, limit)
            putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, offset)
        }
    }

    /** A new file for the camera to write to; [imageUri] becomes its content uri. */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // The stamp changes only once a second, but createTempFile adds its own random part, so
        // two files made in the same second still get different names.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // getExternalFilesDir returns null when external storage is unavailable, and then the file
        // goes to internal storage.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        // imageUri is set only after the file exists; if createTempFile throws, imageUri keeps its
        // previous value.
        return File.createTempFile("IMG_${stamp}_", ".jpg", dir).also { imageUri = uriForFile(context, it) }
    }

    /**
     * These four differ only in the Tool they pass to startTool, and onImageSelected passes
     * RESTYLE.
     */
    fun onEnhanceImageSelected(uri: Uri) = startTool(uri, Tool.ENHANCE)

    fun onAnimeImageSelected(uri: Uri) = startTool(uri, Tool.ANIME)

    fun onRemovalImageSelected(uri: Uri) = startTool(uri, Tool.REMOVE_OBJECTS)

    fun onImageSelected(uri: Uri) = startTool(uri, Tool.RESTYLE)

    private companion object {
        // The page size in rows; Paging's first load asks for three times this by default.
        const val PAGE_SIZE = 60
    }
}
