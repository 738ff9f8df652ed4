/*
 * Previews a still wallpaper in a zoomable SubsamplingScaleImageView and lets the user apply it.
 * While the screen is started, a coroutine waits, then decodes the view model's data file and
 * passes it to showBitmap, which sets the image only when both bitmap and view have a nonzero
 * size. Tapping the image opens ContentSelectDialog with this activity as its listener. The choice
 * comes back through cropWallpaper, which sends the visible file region, the view size and the
 * type to the view model. Preview states become toasts and loading changes before they reach the
 * base class.
 */
package com.lanberia.app.wallpaper.ui.preview.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import base.BasePreviewActivity

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lanberia.app.wallpaper.R
import com.lanberia.app.wallpaper.ui.preview.viewmodel.WallpaperPreviewViewModel

import dagger.hilt.android.AndroidEntryPoint

import dialog.ContentSelectDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import listener.ContentSelectListener

import state.Failed
import state.Loading
import state.PreviewState
import state.WallpaperSaved
import state.WallpaperSet

import timber.log.Timber

import util.WallpaperUtil

import preview.BasePreviewViewModel

@AndroidEntryPoint
class WallpaperPreviewActivity : BasePreviewActivity(), ContentSelectListener {

    private val viewModel by viewModels<WallpaperPreviewViewModel>()

    override fun obtainViewModel(): BasePreviewViewModel {
        return viewModel
    }

    override fun initView() {
        super.initView()
        binding().previewImage.run {
            visibility = View.VISIBLE
            // Zoom can go up to 16x. The center-crop minimum keeps the image filling the view, so
            // the visible region never shows empty margins.
            maxScale = 16f
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            setOnClickListener {
                Timber.d("Show Wallpaper Progress Dialog")
                applyWallpaper()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This block runs again each time the activity returns to STARTED, so the image is
                // decoded and set anew after coming back from the background.
                if (viewModel.getDataFile() != null) {
                    // The 2000 ms wait comes before showBitmap's check, which drops the image if
                    // the view still measures zero.
                    delay(2000)
                    // The data file is fetched again after the delay. If it has become null by
                    // then, nothing is shown.
                    viewModel.getDataFile()?.let { showBitmap(this@WallpaperPreviewActivity, BitmapFactory.decodeFile(it.path)) }
                }
            }
        }

    }

    override fun applyWallpaper() {
        // The home screen option is only offered when no wallpaper info is returned
        val supportHomeWallpaperOption = WallpaperUtil.getWallpaperInfo(this) == null
        ContentSelectDialog().let { dialog ->
            dialog.listener = this
            dialog.arguments = Bundle().apply {
                putBoolean("support_home_wallpaper_option", supportHomeWallpaperOption)
            }
            supportFragmentManager.run {
                // The tag lookup stops repeated taps from stacking a second dialog while one is
                // showing.
                if (findFragmentByTag(ContentSelectDialog.TAG) == null) {
                    dialog.show(this, ContentSelectDialog.TAG)
                }
            }
        }
    }

    override fun stateResult(state: PreviewState) {
        Timber.d("state: $state")
        // States with no branch here, such as those handled only by the base, just get logged and
        // passed on.
        when (state) {
            is Failed -> {
                Toast.makeText(this, getString(R.string.failed, state.message), Toast.LENGTH_SHORT).show()
            }
            is WallpaperSaved -> {
                Toast.makeText(this, getString(R.string.wallpaper_saved), Toast.LENGTH_SHORT).show()
                hideLoading()
            }
            is WallpaperSet -> {
                Toast.makeText(this, getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show()
                hideLoading()
            }
            is Loading -> {
                showLoading()
            }
        }
        super.stateResult(state)
    }

    override fun cropWallpaper(type: Int) {
        Timber.d("cropWallpaper")
        Rect().let { rect ->
            binding().previewImage.visibleFileRect(rect)
            viewModel.cropWallpaper(
                RectF(rect),
                binding().previewImage.width,
                binding().previewImage.height,
                type
                )
            // This runs right after cropWallpaper returns, with true, whatever the crop's outcome.
            viewModel
                .let { viewModel ->
                    viewModel.onWallpaperApplied(this, true)
                }
        }
    }

    companion object {
        @JvmStatic
        fun showBitmap(activity: WallpaperPreviewActivity, bitmap: Bitmap) {
            activity.apply {
                bitmap.run {
                    Timber.d("cvbnmjgsedfa: ${isRecycled} ${isMutable}")
                    Timber.d("cvbnmjgsedfa,asdfgsdg ${width} ${height}")
                    activity.run {
                        Timber.d("cvbnmjgsedfa,asdfgsdg ${binding().previewImage.width} ${binding().previewImage.height} ${binding().previewImage.visibility} ${binding().previewImage.alpha}")
                        // A bitmap or a view with a zero width or height is only logged, and the
                        // image shown stays as it was.
                        if (width == 0 || height == 0) {
                            Timber.w("bitmap size is zero")
                        } else {
                            if (binding().previewImage.width == 0 || binding().previewImage.height == 0) {
                                Timber.w("cvbnmjgsedfa56")
                            } else {
                                try {
                                    // cachedBitmap tells the view not to recycle this bitmap. Any
                                    // exception from setImage is logged and the old image is kept.
                                    binding().previewImage.setImage(ImageSource.cachedBitmap(bitmap))
                                } catch (e: Exception) {
                                    Timber.w("$e")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
