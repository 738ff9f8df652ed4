/*
 * Shows the progress bar only while the state is Loading. A Failed state also shows a short toast
 * that contains its message.
 */
package home

import android.widget.Toast
import androidx.core.view.isVisible
import com.lanberia.app.wallpaper.R
import state.Failed
import state.Loading
import state.PreviewState

fun HomeStateLambda(home: HomeFragment, state: PreviewState) {
    home.binding.progress.isVisible = state is Loading
    if (state is Failed) {
        Toast.makeText(home.requireContext(), home.getString(R.string.failed, state.message), Toast.LENGTH_SHORT).show()
    }
}
