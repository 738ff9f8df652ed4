package viewmodel

import com.lanberia.app.wallpaper.ui.home.viewmodel.HomePageViewModel

// Mode 0 shows pictures, 1 live wallpapers; the list is fetched again from page 0.
fun TabChangeLambda(mode: Int, model: HomePageViewModel) {
    // The mode is set first, so the fetch for page 0 sees the new mode.
    model.mode.value = mode
    model.fetchRequests.tryEmit(0)
}
