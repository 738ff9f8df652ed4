/*
 * Base for the preview screens. It inflates one shared layout, shows it, and lets subclasses set
 * up views in initView. It then follows the view model's state for as long as the lifecycle lasts.
 * Loading shows the progress view, and Completed or Failed hides it. A failure also shows a retry
 * bar that calls reload.
 */
package base

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.lanberia.app.wallpaper.R
import databinding.ActivityPreviewBinding
import di.ComponentOwnerActivity
import kotlinx.coroutines.launch
import listener.ContentSelectListener
import preview.BasePreviewViewModel
import state.Completed
import state.Failed
import state.Loading
import state.PreviewState

abstract class BasePreviewActivity : ComponentOwnerActivity(), ContentSelectListener {
    /**
     * Inflated with no parent and first used in onCreate, so touching binding earlier inflates it
     * early but works the same.
     */
    private val binding by lazy { ActivityPreviewBinding(layoutInflater.inflate(R.layout.activity_preview, null)) }

    fun binding(): ActivityPreviewBinding = binding

    abstract fun applyWallpaper()

    abstract fun obtainViewModel(): BasePreviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before initView so that subclasses can reach the views.
        setContentView(binding.root)
        initView()
        // The collection stops when lifecycleScope is cancelled on destroy.
        lifecycleScope.launch { obtainViewModel().state.collect { stateResult(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model reloads its current value
        // each time the screen comes back.
        obtainViewModel().loadCurrent()
    }

    open fun initView() {}

    open fun stateResult(state: PreviewState) {
        when (state) {
            is Loading -> showLoading()
            is Completed -> hideLoading()
            is Failed -> {
                hideLoading()
                // The snackbar stays until it is dismissed or acted on. The failure message fills
                // the failed string's format argument.
                Snackbar.make(binding.root, getString(R.string.failed, state.message), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry) { obtainViewModel().reload() }
                    .show()
            }
            else -> {}
        }
    }

    /**
     * No-op by default; subclasses that crop override it.
     */
    override fun cropWallpaper(type: Int) {}

    fun showLoading() {
        binding.progress.isVisible = true
    }

    fun hideLoading() {
        binding.progress.isVisible = false
    }
}
