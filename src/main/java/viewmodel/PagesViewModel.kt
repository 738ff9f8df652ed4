/*
 * Holds a page list, a pagination flag that starts true, and a sort order that starts at NEWEST.
 * order sorts by dateAdded, descending for NEWEST and ascending otherwise. The sort is stable, so
 * equal dates keep their input order.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.lanberia.app.common.data.Wallpaper
import kotlinx.coroutines.flow.MutableStateFlow
import model.SortBy

abstract class PagesViewModel : ViewModel() {
    val pages = MutableStateFlow<List<Wallpaper>>(emptyList())
    // True while more pages remain on the server.
    val pagination = MutableStateFlow(true)
    val sortBy = MutableStateFlow(SortBy.NEWEST)

    open fun order(list: List<Wallpaper>): List<Wallpaper> = list.sortedWith(dateOrder())

    protected fun dateOrder(): Comparator<Wallpaper> =
        if (sortBy.value == SortBy.NEWEST) compareByDescending { it.dateAdded } else compareBy { it.dateAdded }
}
