/*
 * A contract that sends a ComponentName to the live-wallpaper change screen and turns the screen's
 * result code into a Boolean.
 */
package androidx.fragment.app

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

// Activity result contracts; 1 opens the system's live-wallpaper chooser for a component.
class J_2(private val i: Int) : ActivityResultContract<ComponentName, Boolean>() {
    override fun createIntent(context: Context, input: ComponentName): Intent =
        Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, input)

    /**
     * True only for RESULT_OK; a cancel or any other code gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
