/*
 * Keeps image rows in an in-memory SQLite database made in onCreate, so each provider instance
 * starts empty. insert adds rows, the two query overloads read them back, and openFile maps the id
 * in a uri's last segment to a read-only descriptor on the file named in its _data column. The
 * bundle overload turns ContentResolver sort, offset and limit arguments into SQL, which is how
 * paged queries reach the table. Neither insert nor query uses the uri to choose a table: every
 * call works on images.
 */
package app.solvalio.alivitrin.ui.profile

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The device's media provider (authority "media"), which Robolectric lacks: image rows in SQLite,
 * queried with the paging and sort arguments MediaStore takes, and their files opened by id.
 */
class GalleryProvider : ContentProvider() {
    /**
     * Set only in onCreate; a call that comes before it throws, because lateinit has no value yet.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database that lives only as long as this provider object.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, " +
                "date_modified INTEGER, datetaken INTEGER, date_added INTEGER, bucket_display_name TEXT)"
        )
        return true
    }

    /**
     * The new row id is appended to the insert uri, so the first row of external images comes back
     * as .../images/media/1, and openFile later reads that 1 as its last segment.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle.EMPTY
        // Sort columns are joined with ", " and DESC is added once, after the last one. For
        // example ["date_modified"] with the descending direction gives "date_modified DESC".
        val sort = args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString()?.let {
            it + if (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else ""
        }
        // SQLite's "offset,limit" form. A missing offset reads as 0 from the Bundle, so offset 45
        // with limit 45 gives "45,45", which are rows 46 to 90. Without a limit key the query
        // returns every row.
        val limit = if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT))
            "${args.getInt(ContentResolver.QUERY_ARG_OFFSET)},${args.getInt(ContentResolver.QUERY_ARG_LIMIT)}" else null
        // Any selection passed in the bundle is not read, so this path returns all rows in the
        // requested page.
        return db.query("images", projection, null, null, null, null, sort, limit)
    }

    /**
     * This overload passes selection and sort order straight to SQLite and has no paging.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("images", projection, selection, selectionArgs, null, null, sortOrder)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
            // The result of moveToFirst is not checked: for an id with no row, getString throws
            // instead of opening a file.
            it.moveToFirst()
            // The descriptor is read-only whatever mode the caller asks for.
            ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY)
        }

    /**
     * Every uri reports the same image type.
     */
    override fun getType(uri: Uri) = "image/png"
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
