/*
 * Fetches wallpaper lists and files over HttpURLConnection against a base URL read from string
 * resources. Both calls block the calling thread, so they must run off the main thread, and both
 * disconnect in finally whatever the outcome. Paths are appended to the base URL as they are, so
 * the base must end with a slash.
 */
package remote

import android.content.Context
import com.lanberia.app.common.data.Wallpaper
import com.lanberia.app.wallpaper.R
import org.json.JSONArray
import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL

class RemoteRepository(context: Context) {
    private val baseUrl = context.getString(R.string.remote_url)

    // Null when the server has no such page.
    fun page(n: Int): List<Wallpaper>? {
        val connection = URL(baseUrl + "wallpapers/$n.json").openConnection() as HttpURLConnection
        try {
            // Only 404 means there is no such page. For other error codes, reading inputStream
            // throws, and that exception reaches the caller.
            if (connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) return null
            val array = JSONArray(connection.inputStream.bufferedReader().use { it.readText() })
            // Every element needs all five fields, and a missing or mistyped one throws
            // JSONException. An empty array gives an empty list, not null.
            return (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                Wallpaper(
                    item.getString("name"),
                    item.getString("url"),
                    item.getLong("dateAdded"),
                    item.getString("category"),
                    item.getBoolean("live")
                )
            }
        } finally {
            connection.disconnect()
        }
    }

    // Written beside the target first, so a broken download leaves no partial file behind.
    fun download(url: String, file: File) {
        val connection = URL(baseUrl + url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails. For example, a 500 becomes the message "500 "
                // followed by the url.
                throw FileNotFoundException("${connection.responseCode} $url")
            }
            file.parentFile?.mkdirs()
            val part = File(file.path + ".part")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            // A failed rename throws, so a normal return always means the target file is in place.
            if (!part.renameTo(file)) throw java.io.IOException("cannot write $file")
        } finally {
            connection.disconnect()
        }
    }
}
