/*
 * Opens LiveWallpaperPreviewActivity for the purple live wallpaper and checks that its video is
 * downloaded, cached, played and saved. It also checks the live wallpaper chooser intent and what
 * is reported when the user comes back. playing() waits until the player holds the cached file and
 * is set to play. The last test builds LiveWallpaperService's engine and checks that it plays the
 * saved copy in a muted loop.
 */
package com.lanberia.app.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.SurfaceView
import com.google.android.exoplayer2.Player
import com.lanberia.app.common.data.Wallpaper
import com.lanberia.app.live.LiveWallpaperService
import com.lanberia.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import com.lanberia.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class LivePreviewTest : ServerTest() {
    private val purple = Wallpaper("Purple Waves", "files/purple.mp4", 1700000500000, "Abstract", true)
    /**
     * The file name carries the same number as purple's third argument. As a getter it is
     * recomputed from app() on each access rather than once at construction.
     */
    private val cached get() = Uri.fromFile(File(app().cacheDir, "videos/_1700000500000.mp4"))

    /**
     * setup() runs create, start and resume, and the returned controller lets tests pause, resume
     * or destroy the activity later.
     */
    private fun open() = Robolectric.buildActivity(
        LiveWallpaperPreviewActivity::class.java,
        Intent(app(), LiveWallpaperPreviewActivity::class.java).putExtra("wallpaper", purple)
    ).setup()

    /**
     * The !! fails at once if the view has no player attached.
     */
    private fun playing(activity: LiveWallpaperPreviewActivity) = activity.binding().playerView.player!!.apply {
        waitUntil { currentMediaItem?.localConfiguration?.uri == cached && playWhenReady }
    }

    @Test
    fun playsTheDownloadedVideoAndTheCachedOneWhenOpenedAgain() {
        val first = open()
        val player = playing(first.get())
        first.destroy()
        // Destroying the activity leaves the player idle.
        assertEquals(Player.STATE_IDLE, player.playbackState)
        // With the server stopped, the second open can only play the cached file; the absence of
        // any toast shows no failed download was reported.
        StubServer.stop()
        playing(open().get())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTapSavesTheVideoAndOpensTheChooserAndBackTheSetWallpaperIsReported() {
        val controller = open()
        val activity = controller.get()
        playing(activity)
        activity.binding().playerView.videoSurfaceView!!.performClick()
        // Polled because the video is saved in the background before the chooser starts.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.action)
        val service = ComponentName(app(), LiveWallpaperService::class.java)
        assertEquals(service, intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val saved = app().dataRepository.newestLive()!!
        assertEquals(purple, saved.wallpaper)
        // The saved copy lives under filesDir/videos, apart from the cache copy that was played.
        assertEquals(File(app().filesDir, "videos"), saved.file.parentFile)
        // Coming back before the service is the live wallpaper only hides the progress bar; it
        // shows no toast and logs no ad request.
        controller.pause().resume()
        waitUntil { activity.binding().progress.visibility != android.view.View.VISIBLE }
        assertEquals(0, adRequests())
        shadowOf(app()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager.getInstance(app()).setWallpaperComponent(service)
        // Once the wallpaper component is the service, the same pause and resume reports
        // "Wallpaper set" and logs one ad request.
        controller.pause().resume()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wallpaper set" && adRequests() == 1 }
        // The picture preview opened with this live wallpaper's intent offers three choices,
        // without the "Home screen" choice that the picture test expects.
        val picture = Robolectric.buildActivity(WallpaperPreviewActivity::class.java, activity.intent).setup().get()
        picture.applyWallpaper()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(listOf("Lock screen", "Both", "Save"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })

        val engine = Robolectric.buildService(LiveWallpaperService::class.java).create().get().onCreateEngine()
            as LiveWallpaperService.VideoEngine
        // Creating the surface builds the player on the saved file, repeating everything at zero
        // volume. Becoming visible sets it to play, and onDestroy clears it.
        engine.onSurfaceCreated(SurfaceView(app()).holder)
        val player = engine.player!!
        assertEquals(Uri.fromFile(saved.file), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(0f, player.volume)
        engine.onVisibilityChanged(true)
        assertTrue(player.playWhenReady)
        engine.onDestroy()
        assertNull(engine.player)
    }

    @Test
    fun aFailedDownloadShowsTheToast() {
        StubServer.stop()
        open()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Failed: ") == true }
    }
}
