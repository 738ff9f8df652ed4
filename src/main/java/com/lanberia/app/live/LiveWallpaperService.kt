/*
 * A wallpaper engine that builds an ExoPlayer when its surface appears. The player plays only
 * while the wallpaper is visible and is released when the surface or the engine goes away.
 */
package com.lanberia.app.live

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.lanberia.app.wallpaper.App

// Plays the newest saved live video on the wallpaper's surface, looping and muted.
class LiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        // Null until a surface exists with a saved live video, and null again after release.
        var player: ExoPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // With no saved live video, no player is built, and the visibility callbacks below do
            // nothing.
            val saved = (application as App).dataRepository.newestLive() ?: return
            player = ExoPlayer.Builder(this@LiveWallpaperService).build().apply {
                setVideoSurface(holder.surface)
                setMediaItem(MediaItem.fromUri(android.net.Uri.fromFile(saved.file)))
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
                // Playback starts only if the wallpaper is already visible; onVisibilityChanged
                // handles every later change.
                playWhenReady = isVisible
                prepare()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            player?.playWhenReady = visible
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // The player is released here because it draws on this surface, which no longer
            // exists.
            release()
        }

        override fun onDestroy() {
            super.onDestroy()
            release()
        }

        // Can be called more than once: after the first call player is null, so the later calls do
        // nothing.
        private fun release() {
            player?.release()
            player = null
        }
    }
}
