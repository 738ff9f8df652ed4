/*
 * Manages the preview screen for a live wallpaper. On creation it starts a background video load,
 * and reload and loadCurrent start further background tasks. saveToDB copies the cached preview
 * video into a new file under filesDir, stores it with the current wallpaper, and then reports
 * LaunchLiveWallpaper or Failed on the shared state flow. The companion helpers build both file
 * paths. cachedVideoFile takes its name from currentWallpaper, so a wallpaper should already be
 * loaded before saving.
 */
package com.lanberia.app.wallpaper.ui.preview.viewmodel

import ads.AdsRepository
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanberia.app.common.data.Wallpaper
import data.DataRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preview.BasePreviewViewModel
import preview.LoadCurrentTask
import preview.LoadVideoTask
import remote.RemoteRepository
import state.Failed
import state.LaunchLiveWallpaper

class LiveWallpaperPreviewViewModel @Inject internal constructor(
    application: Application,
    dataRepository: DataRepository,
    remoteRepository: RemoteRepository,
    adsRepository: AdsRepository,
    savedStateHandle: SavedStateHandle,
) : BasePreviewViewModel(application, dataRepository, remoteRepository, adsRepository, savedStateHandle) {

    /**
     * Holds the constructor's repository so that saveToDB can reach it, because the constructor
     * parameter is not a property.
     */
    val dataRepository: DataRepository

    init {
        this.dataRepository = dataRepository
        // Runs on Dispatchers.IO, so the initial load does not block the main thread. Reload
        // passes false as the first task argument instead of true.
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadVideoTask(
                true,
                this,
                null
            )
        )
    }

    override fun reload() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = LoadVideoTask(
                false,
                this,
                null
            )
        )
    }

    override fun loadCurrent() {
        viewModelScope.launch(Dispatchers.IO, block = LoadCurrentTask(this, null))
    }

    // Keeps the cached video as the saved live wallpaper, then asks the system to apply it.
    fun saveToDB() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The destination is created first, and creating it wipes the videos folder in
                // filesDir. As a result, only the video saved last remains there.
                val file = createVideoFile(this@LiveWallpaperPreviewViewModel, getApplication())
                cachedVideoFile(this@LiveWallpaperPreviewViewModel, getApplication()).copyTo(file, true)
                // If no wallpaper is loaded, `!!` throws. The catch below turns that into a Failed
                // state.
                dataRepository.save(currentWallpaper.value!!, file)
                // This is reached only when both the copy and the save succeed.
                state.emit(LaunchLiveWallpaper)
            } catch (e: Exception) {
                state.emit(Failed(e))
            }
        }
    }

    companion object {

        // Builds a timestamped video file under the app's files directory.
        @JvmStatic
        fun createVideoFile(model: LiveWallpaperPreviewViewModel, application: Application): File {
            // The name comes from the current time in milliseconds. For example, 1000 gives
            // filesDir/videos/1000.mp4.
            val file = File(application.filesDir, "videos/" + System.currentTimeMillis() + ".mp4")
            val parentFile = file.parentFile
            if (parentFile != null) {
                // Deletes the whole videos directory, including any earlier saved videos, before
                // the directory is recreated.
                parentFile.deleteRecursively()
            }
            file.parentFile?.mkdirs()
            return file
        }

        // Video file in the cache directory, named after the current wallpaper.
        @JvmStatic
        suspend fun cachedVideoFile(model: LiveWallpaperPreviewViewModel, application: Application): File {
            val wallpaper: Wallpaper? = model.currentWallpaper.first()
            var baseName = ""
            if (wallpaper != null) {
                val name = wallpaper.name
                if (name != null) {
                    // The extension is dropped. For example, name "sea.mp4" with dateAdded 42
                    // gives cacheDir/videos/sea_42.mp4. A name without a dot gives the empty base
                    // "_42.mp4", and a null wallpaper gives "_null.mp4".
                    baseName = name.substringBeforeLast(".", "")
                }
            }
            val dateAdded: Long? = wallpaper?.dateAdded
            val file = File(application.cacheDir, "videos/" + baseName + "_" + dateAdded + ".mp4")
            file.parentFile?.mkdirs()
            return file
        }
    }
}
