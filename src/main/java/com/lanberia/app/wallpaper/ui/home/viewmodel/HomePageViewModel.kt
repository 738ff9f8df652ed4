/*
 * The home list's view model. Page requests arrive through fetchRequests and are loaded by fetch,
 * either from the server or, in favourites mode, from saved wallpapers. The results are filtered
 * by mode and search and sorted. Changing the search or the favourites mode starts again from page
 * 0.
 */
package com.lanberia.app.wallpaper.ui.home.viewmodel

import com.lanberia.app.common.data.Wallpaper
import data.DataRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import remote.RemoteRepository
import state.Completed
import state.Failed
import state.Loading
import state.PreviewState
import viewmodel.PagesViewModel

class HomePageViewModel(
    private val remoteRepository: RemoteRepository,
    private val dataRepository: DataRepository
) : PagesViewModel() {
    val state = MutableStateFlow<PreviewState>(Loading)
    // Page numbers to fetch: 0 at start and after a change of what is shown, n + 1 after page n.
    val fetchRequests = MutableSharedFlow<Int>(1, 0, BufferOverflow.DROP_OLDEST).apply { tryEmit(0) }
    /**
     * 1 shows only live wallpapers; any other value shows only still ones.
     */
    val mode = MutableStateFlow(0)
    val search = MutableStateFlow("")
    val favoritesOnly = MutableStateFlow(false)
    private val loaded = ArrayList<Wallpaper>()

    suspend fun fetch(page: Int) = withContext(Dispatchers.IO) {
        state.value = Loading
        try {
            val found = if (favoritesOnly.value) dataRepository.saved() else remoteRepository.page(page)
            // Page 0 starts a new result, so anything loaded before is dropped.
            if (page == 0) loaded.clear()
            // A null page adds nothing.
            loaded += found.orEmpty()
            // Paging continues only while the server returns pages, and never in favourites mode,
            // where the saved list arrives all at once.
            pagination.value = found != null && !favoritesOnly.value
            // Filters everything loaded so far, not just the new page. The search is
            // case-insensitive, and an empty search matches every name.
            pages.value = order(loaded.filter { it.live == (mode.value == 1) && it.name.contains(search.value, true) })
            state.value = Completed
            // Asks for the next page at once; for example, a successful page 2 queues page 3.
            if (pagination.value) fetchRequests.tryEmit(page + 1)
        } catch (e: Exception) {
            // Cancellation is passed on rather than shown to the user as a failure.
            if (e is CancellationException) throw e
            state.value = Failed(e)
        }
    }

    fun search(word: String) {
        search.value = word
        fetchRequests.tryEmit(0)
    }

    fun toggleFavorites() {
        favoritesOnly.value = !favoritesOnly.value
        fetchRequests.tryEmit(0)
    }
}
