/*
 * Flips the auto-change setting by dispatching the negated current value. It then applies the
 * toggle on the main dispatcher, passing the previous state and the current interval index.
 */
package app.fentanix

import com.lanberia.app.wallpaper.ui.auto.viewmodel.AutoWallpaperChangerViewModel

import event.ChangeEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun toggleAutoChange(model: AutoWallpaperChangerViewModel) {
    val wasEnabled = model.autoChangeEnabled.first()
    model.settingsStore.dispatch(ChangeEvent(!wasEnabled))

    val intervalIndex = model.intervalIndex.first()
    withContext(Dispatchers.Main) {
        applyAutoChangeToggle(wasEnabled, model, intervalIndex)
    }
}
