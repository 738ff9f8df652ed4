package util

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context

object WallpaperUtil {
    // The live wallpaper that is set, or null when the wallpaper is a picture.
    fun getWallpaperInfo(context: Context): WallpaperInfo? = WallpaperManager.getInstance(context).wallpaperInfo
}
