/*
 * Stores the chosen interval index through the settings store, then applies the same index on the
 * main dispatcher.
 */
package app.fentanix

import com.lanberia.app.wallpaper.ui.auto.viewmodel.AutoWallpaperChangerViewModel

import event.IndexEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun selectInterval(model: AutoWallpaperChangerViewModel, index: Int) {
    model.settingsStore.dispatch(IndexEvent(index))

    withContext(Dispatchers.Main) {
        applyInterval(model, index)
    }
}
