/*
 * Holds state shared by the preview screens: a replayed stream of PreviewState and the wallpaper
 * read from the saved-state handle under "wallpaper". Subclasses supply reload and may override
 * loadCurrent, which does nothing by default. An interstitial is requested from the ads repository
 * only after a successful apply.
 */
package preview

import ads.AdsRepository
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.lanberia.app.common.data.Wallpaper
import data.DataRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import remote.RemoteRepository
import state.PreviewState

abstract class BasePreviewViewModel(
    application: Application,
    dataRepository: DataRepository,
    val remoteRepository: RemoteRepository,
    private val adsRepository: AdsRepository,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    // The latest state is replayed to the screen that starts collecting after it was emitted.
    val state = MutableSharedFlow<PreviewState>(replay = 1, extraBufferCapacity = 16)
    /**
     * Exposed as a read-only StateFlow, so the wallpaper is fixed at construction. It is null when
     * the handle has no entry.
     */
    val currentWallpaper: StateFlow<Wallpaper?> = MutableStateFlow(savedStateHandle.get<Wallpaper>("wallpaper"))

    abstract fun reload()

    open fun loadCurrent() {}

    fun onWallpaperApplied(activity: Activity, applied: Boolean) {
        if (applied) adsRepository.showInterstitial(activity)
    }
}
