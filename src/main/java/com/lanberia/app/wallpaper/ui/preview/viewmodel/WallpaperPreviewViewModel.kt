/*
 * The still-picture preview's view model. On creation it downloads the current wallpaper into the
 * cache and reports progress through state. Callers can wait for the file, or crop it and then
 * save it or set it as the wallpaper.
 */
package com.lanberia.app.wallpaper.ui.preview.viewmodel

import ads.AdsRepository
import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import data.DataRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preview.BasePreviewViewModel
import remote.RemoteRepository
import state.Completed
import state.Failed
import state.Loading
import state.WallpaperSaved
import state.WallpaperSet

class WallpaperPreviewViewModel @Inject internal constructor(
    application: Application,
    private val dataRepository: DataRepository,
    remoteRepository: RemoteRepository,
    adsRepository: AdsRepository,
    savedStateHandle: SavedStateHandle,
) : BasePreviewViewModel(application, dataRepository, remoteRepository, adsRepository, savedStateHandle) {

    /**
     * The base class must already hold a current wallpaper, or the !! throws during construction.
     */
    private val wallpaper = currentWallpaper.value!!
    /**
     * Named after the last path segment of the url. For example, a url ending in a/b.jpg is cached
     * as pictures/b.jpg.
     */
    private val cachedFile = File(application.cacheDir, "pictures/" + wallpaper.url.substringAfterLast('/'))
    /**
     * Tells getDataFile whether the last load worked. It is cleared before each download and set
     * only after the download succeeds.
     */
    private var loaded = false

    init {
        reload()
    }

    override fun reload() {
        viewModelScope.launch(Dispatchers.IO) {
            state.emit(Loading)
            loaded = false
            try {
                remoteRepository.download(wallpaper.url, cachedFile)
                loaded = true
                state.emit(Completed)
            } catch (e: Exception) {
                state.emit(Failed(e))
            }
        }
    }

    // The picture once it is loaded, null when loading failed.
    suspend fun getDataFile(): File? {
        // Suspends until state shows that a load has finished, either way.
        state.first { it is Completed || it is Failed }
        return if (loaded) cachedFile else null
    }

    // Crops the picture to rect, scales it to width x height, then saves it (type 0) or sets it
    // as the wallpaper for the WallpaperManager flags in type.
    fun cropWallpaper(rect: RectF, width: Int, height: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            state.emit(Loading)
            try {
                val source = BitmapFactory.decodeFile(cachedFile.path)
                // The rect's edges are truncated to whole pixels. For example, left 10.7, top
                // 20.2, right 110.9 and bottom 220.0 give x 10, y 20, width 100 and height 199. A
                // rect that extends past the source throws and ends in Failed.
                val cropped = Bitmap.createBitmap(
                    source, rect.left.toInt(), rect.top.toInt(), rect.width().toInt(), rect.height().toInt()
                )
                // Filtered scaling, so the result is exactly width by height.
                val bitmap = Bitmap.createScaledBitmap(cropped, width, height, true)
                if (type == 0) {
                    // Named after the current time in milliseconds. The parent folder is created
                    // first, because the pictures folder may not exist yet.
                    val file = File(getApplication<Application>().filesDir, "pictures/" + System.currentTimeMillis() + ".png")
                    file.parentFile?.mkdirs()
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // Records the original wallpaper's data together with the new local file.
                    dataRepository.save(wallpaper, file)
                    state.emit(WallpaperSaved)
                } else {
                    // The type is passed as the which-flags: 1 sets the home screen, 2 the lock
                    // screen, and 3 both. The null crop hint uses the whole bitmap, and true
                    // allows the wallpaper to be backed up.
                    WallpaperManager.getInstance(getApplication()).setBitmap(bitmap, null, true, type)
                    state.emit(WallpaperSet)
                }
            } catch (e: Exception) {
                state.emit(Failed(e))
            }
        }
    }
}
