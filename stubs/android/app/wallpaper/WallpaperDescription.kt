// Host stand-in: Robolectric 4.18.1's WallpaperManager shadow loads this API-36 class, absent on SDK 35.
package android.app.wallpaper

/**
 * Empty, unlike the platform class; only loading it works here.
 */
class WallpaperDescription
