/*
 * Compares the system's live wallpaper component with this app's service. Only when they match
 * does it compare the newest stored live entry's wallpaper with the one being previewed. Null
 * wallpaper info, which means a still image is set, or no stored entry, gives Completed.
 */
package preview

import android.content.ComponentName
import com.lanberia.app.live.LiveWallpaperService
import com.lanberia.app.wallpaper.ui.preview.viewmodel.LiveWallpaperPreviewViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.Completed
import state.LiveWallpaperSet
import util.WallpaperUtil

// LiveWallpaperSet when the system plays this app's service with this wallpaper, else Completed.
class LoadCurrentTask(
    private val model: LiveWallpaperPreviewViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = model.getApplication<android.app.Application>()
        val ours = WallpaperUtil.getWallpaperInfo(context)?.component ==
            ComponentName(context, LiveWallpaperService::class.java)
        // && short-circuits, so the repository is queried only when our service is the active
        // wallpaper. The two wallpapers are compared with ==, which calls equals.
        val set = ours && model.dataRepository.newestLive()?.wallpaper == model.currentWallpaper.value
        // Emits one state. The replay in state delivers it to a screen that starts collecting
        // later.
        model.state.emit(if (set) LiveWallpaperSet else Completed)
    }
}
