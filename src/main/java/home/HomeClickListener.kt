/*
 * One listener class serves every header button and chooses its action from the index it was built
 * with. Any index other than 0, 1 or 2 flips the mode.
 */
package home

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.lanberia.app.wallpaper.R
import kotlinx.coroutines.launch

// The header's buttons: 0 sort, 1 search, 2 favourites, 3 mode.
class HomeClickListener(private val home: HomeFragment, private val i: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = home.getHomeViewModel()
        when (i) {
            // Runs HomeShowFragmentJob in the fragment's lifecycle scope, so the job is cancelled
            // if the fragment is destroyed first.
            0 -> home.lifecycleScope.launch { HomeShowFragmentJob(home) }
            1 -> {
                // The field starts with the current query. OK submits the trimmed text, so " cats
                // " becomes "cats".
                val input = EditText(view.context).apply { setText(model.search.value) }
                AlertDialog.Builder(view.context)
                    .setTitle(R.string.search)
                    .setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ -> model.search(input.text.toString().trim()) }
                    .show()
            }
            // Toggles favourites. The remaining branch flips the mode with 1 - mode, so 0 becomes
            // 1 and 1 becomes 0.
            2 -> model.toggleFavorites()
            else -> home.onTabSelected(1 - model.mode.value)
        }
    }
}
