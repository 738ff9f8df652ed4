/*
 * Looks up the preview screen's views once from an inflated root: a zoomable image, a video
 * player, the live layout and a progress bar. Any missing id throws NullPointerException during
 * construction.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lanberia.app.wallpaper.R

class ActivityPreviewBinding(private val rootView: View) : ViewBinding {
    val previewImage: SubsamplingScaleImageView = rootView.findViewById(R.id.previewImage)!!
    val playerView: StyledPlayerView = rootView.findViewById(R.id.playerView)!!
    val liveLayout: View = rootView.findViewById(R.id.liveLayout)!!
    val progress: ProgressBar = rootView.findViewById(R.id.progress)!!

    override fun getRoot(): View = rootView
}
