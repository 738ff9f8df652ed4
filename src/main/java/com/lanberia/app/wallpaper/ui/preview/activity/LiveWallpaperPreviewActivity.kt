/*
 * Shows a looping video preview of a live wallpaper and reacts to the states its view model emits.
 * initView first touches playerLazy, which builds the ExoPlayer, prepares it and attaches it to
 * playerView. A tap on the video surface asks the view model to save. stateResult feeds a loaded
 * uri into that player, starts serviceLauncher with the LiveWallpaperService component on
 * LaunchLiveWallpaper, and reports LiveWallpaperSet back to the view model. onDestroy releases the
 * player only if it was ever built, and every state also goes on to the base class.
 */
package com.lanberia.app.wallpaper.ui.preview.activity

import android.content.ComponentName
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.J_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import base.BasePreviewActivity

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.lanberia.app.live.LiveWallpaperService
import com.lanberia.app.wallpaper.R
import com.lanberia.app.wallpaper.ui.preview.viewmodel.LiveWallpaperPreviewViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import state.Completed
import state.Failed
import state.LaunchLiveWallpaper
import state.LiveWallpaperLoaded
import state.LiveWallpaperSet
import state.PreviewState

import timber.log.Timber

import preview.BasePreviewViewModel

@AndroidEntryPoint
class LiveWallpaperPreviewActivity : BasePreviewActivity() {

    private val viewModel by viewModels<LiveWallpaperPreviewViewModel>()
    /**
     * Lazy creation lets onDestroy use isInitialized, so a player that was never touched is not
     * built just to be released. Repeat mode stays off because the listener below does the looping
     * by hand.
     */
    private val playerLazy = lazy {
        ExoPlayer.Builder(this).build().apply {
            repeatMode  = Player.REPEAT_MODE_OFF
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            // Passing true lets ExoPlayer handle audio focus itself for the default attributes.
            setAudioAttributes(
                AudioAttributes.DEFAULT,
                true
            )
        }

    }
    /**
     * Added in initView and removed in onDestroy before release, so it never fires on a released
     * player.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                // When playback ends, it plays again from the start.
                Player.STATE_ENDED -> {
                    playerLazy.value.seekTo(0)
                    playerLazy.value.play()
                }
            }
        }
    }

    // Opens the system screen for applying the given live wallpaper component
    private val serviceLauncher = registerForActivityResult(J_2(1)) { }

    override fun obtainViewModel(): BasePreviewViewModel {
        return viewModel
    }
    override fun initView() {
        super.initView()

        binding().playerView.isVisible = true
        binding().liveLayout.isVisible = true
        playerLazy.value.also { exoPlayer ->
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            // CLOSEST_SYNC makes seeks, including the restart seek to 0 in the listener, land on
            // the nearest sync frame.
            exoPlayer.setSeekParameters(SeekParameters.CLOSEST_SYNC)
            exoPlayer.addListener(playerListener)
            binding().playerView.player = exoPlayer
        }
        // If the view has no video surface view, no click listener is set and tapping the video
        // does nothing.
        binding().playerView.videoSurfaceView?.setOnClickListener {
            applyWallpaper()
        }
    }
    override fun applyWallpaper() {
        // This only asks the view model to save; this method handles no result.
        viewModel.saveToDB()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player if it was built.
        if (playerLazy.isInitialized()) playerLazy.value.run {
            removeListener(playerListener)
            release()
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume")
    }

    override fun stateResult(state: PreviewState)  {
        Timber.d("state: $state")
        when (state) {
            is LiveWallpaperLoaded -> {
                hideLoading()
                state.uri.let { uri ->
                    Timber.d("data: $uri")
                    // Each loaded state builds a new progressive source over a DefaultDataSource,
                    // which can read file, content and http uris. setMediaSource replaces any
                    // source set before.
                    val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this))
                        .createMediaSource(MediaItem.fromUri(uri))
                    playerLazy.value.run {
                        setMediaSource(mediaSource)
                        play()
                    }
                }
            }
            is LiveWallpaperSet -> {
                Toast.makeText(this, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show()
                hideLoading()
                viewModel.let { vm ->
                    vm.onWallpaperApplied(this@LiveWallpaperPreviewActivity, true)
                }
            }
            is Failed -> { Toast.makeText(this, getString(R.string.failed, state.message), Toast.LENGTH_SHORT).show() }
            is LaunchLiveWallpaper -> {
                hideLoading()
                // A failed launch is only logged, so the preview stays open with loading already
                // hidden.
                try {
                    serviceLauncher.launch(ComponentName(this, LiveWallpaperService::class.java))
                } catch (exception: Exception) {
                    Timber.w("launch live wallpaper failed: $exception")
                }
                this.lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        delay(500)
                    }
                }
            }
            is Completed -> {
                hideLoading()
            }
        }
        // The base class sees every state after this handling, including states that no branch
        // here matches.
        super.stateResult(state)
    }
}
