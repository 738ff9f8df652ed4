/*
 * Receives the wallpaper flags of the chosen target, where zero means saving.
 */
package listener

interface ContentSelectListener {
    fun cropWallpaper(type: Int)
}
