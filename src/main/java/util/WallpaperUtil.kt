package util

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context

/**
 * Returns the live wallpaper's info from WallpaperManager, or null when a still image is set.
 */
object WallpaperUtil {
    fun getWallpaperInfo(context: Context): WallpaperInfo? = WallpaperManager.getInstance(context).wallpaperInfo
}
