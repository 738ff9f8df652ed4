/*
 * Loads every page from the server once, when the view model is created, sorting by category and
 * then by date.
 */
package com.lanberia.app.wallpaper.ui.category.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanberia.app.common.data.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.RemoteRepository
import timber.log.Timber
import viewmodel.PagesViewModel

// Every wallpaper of the server, by category and then by the chosen sort.
class CategoryViewModel(private val remoteRepository: RemoteRepository) : PagesViewModel() {
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val all = ArrayList<Wallpaper>()
            var page = 0
            try {
                while (true) {
                    // Pages are fetched in order from 0, and the loop stops at the first null
                    // page. After each page the whole list is sorted again and published, so the
                    // screen fills in step by step.
                    all += remoteRepository.page(page++) ?: break
                    pages.value = order(all)
                }
            } catch (e: Exception) {
                Timber.w(e, "categories not loaded")
            }
            // Runs both after the end is reached and after a failure, so paging is always marked
            // as finished.
            pagination.value = false
        }
    }

    override fun order(list: List<Wallpaper>): List<Wallpaper> =
        list.sortedWith(compareBy<Wallpaper> { it.category }.then(dateOrder()))
}
