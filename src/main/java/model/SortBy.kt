package model

import com.lanberia.app.wallpaper.R

// Orders by dateAdded; title is the word that names the order.
enum class SortBy(val title: Int) {
    NEWEST(R.string.sort_newest),
    OLDEST(R.string.sort_oldest)
}
