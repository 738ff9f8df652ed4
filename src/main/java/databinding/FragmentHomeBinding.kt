/*
 * Resolves the home screen's header, four buttons, progress bar and pager from an inflated root,
 * each behind a non-null assertion. contentList is read from the pager's first child, so it must
 * be declared after pager. Its cast throws if that child is absent or is not a RecyclerView.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.lanberia.app.wallpaper.R

class FragmentHomeBinding(private val rootView: View) : ViewBinding {
    val header: View = rootView.findViewById(R.id.header)!!
    val sortButton: Button = rootView.findViewById(R.id.sortButton)!!
    val searchButton: Button = rootView.findViewById(R.id.searchButton)!!
    val favoriteButton: Button = rootView.findViewById(R.id.favoriteButton)!!
    val modeButton: Button = rootView.findViewById(R.id.modeButton)!!
    val progress: ProgressBar = rootView.findViewById(R.id.progress)!!
    val pager: ViewPager2 = rootView.findViewById(R.id.pager)!!
    // The pager's own list.
    val contentList = pager.getChildAt(0) as RecyclerView

    override fun getRoot(): View = rootView
}
