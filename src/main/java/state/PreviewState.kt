package state

import android.net.Uri

/**
 * Not sealed, so a when over it needs an else branch.
 */
abstract class PreviewState

object Loading : PreviewState()
object Completed : PreviewState()
data class Failed(val message: String?) : PreviewState() {
    // The failure's message, or its name when it has none.
    constructor(e: Exception) : this(e.message ?: e.toString())
}
object WallpaperSaved : PreviewState()
object WallpaperSet : PreviewState()
data class LiveWallpaperLoaded(val uri: Uri) : PreviewState()
object LaunchLiveWallpaper : PreviewState()
object LiveWallpaperSet : PreviewState()
