/*
 * Sort orders with their title resources. The declaration order is also the order of the dialog's
 * items.
 */
package model

import com.lanberia.app.wallpaper.R

enum class SortBy(val title: Int) {
    NEWEST(R.string.sort_newest),
    OLDEST(R.string.sort_oldest)
}
