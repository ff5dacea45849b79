/*
 * Loads one page of device images from MediaStore on the IO dispatcher and turns each row into a
 * PhotoItem. getPhotoItems turns the page number into an offset and asks createCursor for at most
 * pageSize rows, newest first by the date column. It then reads each row through column indexes
 * looked up once. On Q and later, createCursor pages with a query-args Bundle; on older versions
 * it adds LIMIT and OFFSET to the sort clause. Rows with no display name are dropped, so a page
 * can hold fewer items than pageSize.
 */
package ir.zenvatia.photopicker

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.content.ContentUris
import app.solvalio.alivitrin.R

import androidx.core.os.bundleOf

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaLoader {

  /**
   * Default number of rows asked for per page.
   */
  private const val IMAGE_PAGE_SIZE = 45

  /**
   * Every column read by getPhotoItems must be listed here, since getColumnIndexOrThrow throws for
   * a column missing from the cursor; the date column is picked by the same version test used when
   * reading and sorting.
   */
  private val projection = mutableListOf(
    MediaStore.Images.Media._ID,
    MediaStore.Images.Media.DATA,
    MediaStore.Images.Media.DISPLAY_NAME,
    MediaStore.Images.Media.SIZE,
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
      MediaStore.Images.Media.DATE_MODIFIED
    else
      MediaStore.Images.Media.DATE_TAKEN,
    MediaStore.Images.Media.DATE_ADDED,
    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
  ).toTypedArray()

  /**
   * currentPage counts from zero: with the default size, page 0 reads rows 0–44 and page 2 gets
   * offset 90, so rows 90–134; if the query returns null, an empty list is returned.
   */
  suspend fun getPhotoItems(context: Context, currentPage: Int, pageSize: Int = IMAGE_PAGE_SIZE): ArrayList<PhotoItem> =
    withContext(Dispatchers.IO) {
      val newItems = ArrayList<PhotoItem>()

      val offset = pageSize * currentPage

      // use closes the cursor when reading ends, including when an exception is thrown.
      createCursor(context, pageSize, offset)?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
        // Unlike the other columns, this one is looked up with getColumnIndex, which does not
        // throw.
        val dateColumn =
          cursor.getColumnIndex(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) MediaStore.Images.Media.DATE_MODIFIED else MediaStore.Images.Media.DATE_TAKEN)
        val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
        val folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

        while (cursor.moveToNext()) {
          val id = cursor.getLong(idColumn)
          val name = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
          // Size is kept as the column's text form rather than a number.
          val size = if (cursor.isNull(sizeColumn)) null else cursor.getString(sizeColumn)
          // A missing date falls back to DATE_ADDED when the item is built. DATE_ADDED is in seconds,
          // so below Q, where DATE_TAKEN is in milliseconds, it is turned into milliseconds too.
          val modified: Long? = if (cursor.isNull(dateColumn)) null else cursor.getLong(dateColumn)
          val timeAdded: Long = cursor.getLong(dateAddedColumn).let { if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) it else it * 1000 }
          val path: String = cursor.getString(dataColumn)
          // Rows with no bucket name get a fixed string from the app's resources.
          val folderName = cursor.getString(folderColumn)
            ?: context.getString(R.string.photo_picker_without_name)

          // The item's content URI is the images collection URI with the row id appended.
          val uri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id
          )

          // Images without a display name are skipped
          if (name != null) {
            val item = PhotoItem(id,
              name,
              size,
              modified ?: timeAdded,
              path,
              uri,
              folderName)

            newItems.add(item)
          }
        }

      }

      return@withContext newItems
    }

  /**
   * Returns whatever the resolver gives back, which may be null.
   */
  private fun createCursor(context: Context, limit: Int, offset: Int): Cursor? {
    val resolver = context.contentResolver

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // From Q on, offset, limit and descending sort are passed as query arguments instead of raw
      // SQL.
      val queryArgs = bundleOf(
        ContentResolver.QUERY_ARG_OFFSET to offset,
        ContentResolver.QUERY_ARG_LIMIT to limit,
        ContentResolver.QUERY_ARG_SORT_COLUMNS to
          arrayOf((if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) MediaStore.Images.Media.DATE_MODIFIED else MediaStore.Images.Media.DATE_TAKEN)),
        ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
      )
      resolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        queryArgs,
        null
      )
    } else {
      // Older versions take paging through the sort order clause
      val sortLimit = "${MediaStore.Images.Media.DATE_TAKEN} DESC LIMIT $limit OFFSET $offset"
      // Selection and its arguments are null, so every image row is a candidate before LIMIT and
      // OFFSET apply.
      resolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        projection,
        null,
        null,
        sortLimit,
        null
      )
    }
  }
}
