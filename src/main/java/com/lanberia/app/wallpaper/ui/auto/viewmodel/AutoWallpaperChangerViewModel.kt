/*
 * Exposes the settings store's enabled flag and interval index as flows for the auto-change page.
 */
package com.lanberia.app.wallpaper.ui.auto.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import repository.SettingsStore

class AutoWallpaperChangerViewModel(application: Application, val settingsStore: SettingsStore) :
    AndroidViewModel(application) {
    val autoChangeEnabled = settingsStore.enabledFlow()
    val intervalIndex = settingsStore.intervalFlow()
}
