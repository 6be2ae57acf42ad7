/*
 * Backs the MediaStore authority in the picker and restyle tests: inserts, bundle queries and file
 * opens all work on one in-memory table, and a row's bytes live in the cache file named by its
 * uri's last segment.
 */
package ixvelio.app.remove.screen.picker

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The device's MediaStore for the tests: images in a SQLite table, queried as MediaStore is; a
 * picture written to a row is kept in a file of its own.
 */
class FakeMediaStore : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, _display_name TEXT, mime_type TEXT)")
    }

    override fun onCreate() = true

    /**
     * The new rowid goes last: the second insert gives .../images/media/2.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, db.insert("images", null, values).toString())

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        // A limit of 20 at offset 40 gives "20 OFFSET 40", which query appends after LIMIT; a
        // missing offset reads as 0.
        val limit = args?.takeIf { it.containsKey(ContentResolver.QUERY_ARG_LIMIT) }?.let {
            "${it.getInt(ContentResolver.QUERY_ARG_LIMIT)} OFFSET ${it.getInt(ContentResolver.QUERY_ARG_OFFSET)}"
        }
        return db.query("images", projection, args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            args?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
            args?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    /**
     * Drops selection and sort order, so this form returns every row.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = query(uri, p, null, null)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "media-${uri.lastPathSegment}"), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
