/*
 * Builds its list of targets when the dialog is created and reports the chosen target's wallpaper
 * flags to listener. The home-screen entry appears only when the arguments hold
 * support_home_wallpaper_option as true. requireArguments throws if no arguments were set.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.WallpaperManager
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lanberia.app.wallpaper.R
import listener.ContentSelectListener

// Where to apply the picture: home screen (when offered), lock screen, both, or save it.
class ContentSelectDialog : DialogFragment() {
    /**
     * A plain field, so it is lost when the dialog is recreated. While it is null, a tap closes
     * the dialog with no effect.
     */
    var listener: ContentSelectListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each pair holds a label resource and the flags passed on, and a pair's list index is the
        // item index the dialog reports. For example, without the home option, item 1 is both
        // screens, FLAG_SYSTEM or FLAG_LOCK.
        val choices = ArrayList<Pair<Int, Int>>()
        if (requireArguments().getBoolean("support_home_wallpaper_option")) {
            choices += R.string.home_screen to WallpaperManager.FLAG_SYSTEM
        }
        choices += R.string.lock_screen to WallpaperManager.FLAG_LOCK
        choices += R.string.both_screens to (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
        // Zero carries no screen flag and stands for saving.
        choices += R.string.save to 0
        return AlertDialog.Builder(requireContext())
            .setItems(choices.map { getString(it.first) }.toTypedArray()) { _, which ->
                listener?.cropWallpaper(choices[which].second)
            }
            .create()
    }

    companion object {
        const val TAG = "ContentSelectDialog"
    }
}
