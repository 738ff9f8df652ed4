/*
 * A SQLite database of saved wallpapers, with one row per saved file. Rows come back newest first
 * or, for still pictures, the one used longest ago first, and picking such a picture stamps it as
 * used. Every read goes through query and read, which turn each row back into a Saved.
 */
package data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lanberia.app.common.data.Wallpaper
import java.io.File

// Wallpapers saved on the device, with their local files and when each was last used.
class DataRepository(context: Context) : SQLiteOpenHelper(context, "wallpapers.db", null, 1) {

    /**
     * Pairs a wallpaper's data with the local file that holds it.
     */
    class Saved(val wallpaper: Wallpaper, val file: File)

    override fun onCreate(db: SQLiteDatabase) {
        /**
         * last_used defaults to 0, so a picture that has never been used sorts before any that
         * has.
         */
        db.execSQL(
            "CREATE TABLE saved (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, url TEXT NOT NULL, " +
                "date_added INTEGER NOT NULL, category TEXT NOT NULL, live INTEGER NOT NULL, path TEXT NOT NULL, " +
                "last_used INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Each call adds a new row, even for a wallpaper that is already saved. The id keeps growing,
     * which gives the newest-first order.
     */
    fun save(wallpaper: Wallpaper, file: File) {
        writableDatabase.insert("saved", null, ContentValues().apply {
            put("name", wallpaper.name)
            put("url", wallpaper.url)
            put("date_added", wallpaper.dateAdded)
            put("category", wallpaper.category)
            put("live", if (wallpaper.live) 1 else 0)
            put("path", file.path)
        })
    }

    /**
     * Returns both live and still wallpapers, newest first.
     */
    fun saved(): List<Wallpaper> = query(null, null, "id DESC", null).map { it.wallpaper }

    fun newestLive(): Saved? = query("live = ?", arrayOf("1"), "id DESC", "1").firstOrNull()

    // The picture used longest ago (or never), marked as used now.
    fun leastRecentlyUsedImage(): Saved? {
        // The id breaks ties between equal last_used values. For example, two never-used pictures
        // give the older row first.
        val found = query("live = ?", arrayOf("0"), "last_used ASC, id ASC", "1").firstOrNull() ?: return null
        // Matches by path, so every row that shares this file is stamped.
        writableDatabase.update(
            "saved", ContentValues().apply { put("last_used", System.currentTimeMillis()) },
            "path = ?", arrayOf(found.file.path)
        )
        return found
    }

    private fun query(where: String?, args: Array<String>?, order: String, limit: String?): List<Saved> =
        readableDatabase.query("saved", null, where, args, null, null, order, limit).use { cursor ->
            generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList()
        }

    private fun read(cursor: Cursor) = Saved(
        Wallpaper(
            cursor.getString(cursor.getColumnIndexOrThrow("name")),
            cursor.getString(cursor.getColumnIndexOrThrow("url")),
            cursor.getLong(cursor.getColumnIndexOrThrow("date_added")),
            cursor.getString(cursor.getColumnIndexOrThrow("category")),
            cursor.getInt(cursor.getColumnIndexOrThrow("live")) == 1
        ),
        File(cursor.getString(cursor.getColumnIndexOrThrow("path")))
    )
}
