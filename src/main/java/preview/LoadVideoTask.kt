/*
 * Emits Loading, then either LiveWallpaperLoaded with the cached file's URI or Failed with the
 * exception. The initial load reuses an existing cache file, while any later call downloads again
 * over it. Exceptions from locating the file, downloading or a missing wallpaper become Failed
 * instead of propagating.
 */
package preview

import android.net.Uri
import com.lanberia.app.wallpaper.ui.preview.viewmodel.LiveWallpaperPreviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.Failed
import state.LiveWallpaperLoaded
import state.Loading

// Downloads the video into the cache (the first load keeps a cached copy) and hands it to the player.
class LoadVideoTask(
    private val initial: Boolean,
    private val model: LiveWallpaperPreviewViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.state.emit(Loading)
        try {
            val file = LiveWallpaperPreviewViewModel.cachedVideoFile(model, model.getApplication())
            // initial=true with an existing file skips the download. initial=false always
            // downloads.
            if (!initial || !file.exists()) {
                // !! throws when no wallpaper was passed in, and the catch turns that into Failed.
                model.remoteRepository.download(model.currentWallpaper.value!!.url, file)
            }
            model.state.emit(LiveWallpaperLoaded(Uri.fromFile(file)))
        } catch (e: Exception) {
            model.state.emit(Failed(e))
        }
    }
}
