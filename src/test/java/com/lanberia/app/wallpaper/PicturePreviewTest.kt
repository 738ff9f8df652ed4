/*
 * Opens WallpaperPreviewActivity for the red picture and checks the downloaded image, the choice
 * dialog opened by tapping it, and what each choice does. Setting the lock screen stores only the
 * lock bitmap and logs one ad request, and "Save" stores the wallpaper for the favourites. A
 * failed download shows a toast, and the snackbar's action loads the picture again once the server
 * is back. open() returns only after the progress bar hides and the main looper has run two more
 * seconds of delayed work.
 */
package com.lanberia.app.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.lanberia.app.common.data.Wallpaper
import com.lanberia.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class PicturePreviewTest : ServerTest() {
    private val red = Wallpaper("Red Dunes", "files/red.png", 1700000600000, "Nature", false)

    private fun open(): WallpaperPreviewActivity {
        val intent = Intent(app(), WallpaperPreviewActivity::class.java).putExtra("wallpaper", red)
        val activity = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, intent).setup().get()
        // Waits for loading to end, then advances the main looper by two seconds so work posted
        // with a delay has also run.
        waitUntil { !activity.binding().progress.isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    // Picks a choice of the dialog that a tap on the picture opens, once however often it is tapped.
    private fun choose(activity: WallpaperPreviewActivity, choice: String, toast: String) {
        val image = activity.binding().previewImage
        // createBitmap throws if the view's width or height is zero, so the image must already be
        // laid out.
        image.draw(Canvas(Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)))
        // Two taps with the looper idled after each must still show only one ContentSelectDialog.
        repeat(2) {
            image.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is dialog.ContentSelectDialog })
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Home screen", "Lock screen", "Both", "Save"), dialog.items.map { it.toString() })
        dialog.clickOnItem(dialog.items.indexOf(choice))
        waitUntil { ShadowToast.getTextOfLatestToast() == toast }
    }

    @Test
    fun showsTheDownloadedPictureAndSetsTheVisiblePartOnTheLockScreen() {
        val activity = open()
        // The source width the view reports for the downloaded picture is expected to be 90.
        assertEquals(90, activity.binding().previewImage.sWidth)
        choose(activity, "Lock screen", "Wallpaper set")
        val manager = shadowOf(WallpaperManager.getInstance(app()))
        // Only the lock screen gets a bitmap, as wide as the view; the home screen gets none.
        assertEquals(activity.binding().previewImage.width, manager.getBitmap(WallpaperManager.FLAG_LOCK)!!.width)
        assertEquals(null, manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(1, adRequests())
    }

    @Test
    fun savesThePictureForTheFavourites() {
        choose(open(), "Save", "Wallpaper saved")
        // Exactly one entry is saved, equal to the wallpaper that was opened.
        assertEquals(listOf(red), app().dataRepository.saved())
    }

    @Test
    fun aFailedDownloadShowsTheToastAndRetryLoadsItAgain() {
        StubServer.stop()
        val activity = open()
        // open() has already waited for the progress bar to hide, so the failure toast is shown by
        // then.
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Failed: "))
        StubServer.start()
        // After the restart, the snackbar action loads the picture again.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        waitUntil { activity.binding().previewImage.isShown && !activity.binding().progress.isShown }
    }
}
