/*
 * Resolves the category screen's header, sort button, sort indicator and list from an inflated
 * root. Every field is looked up in the constructor, so a layout that lacks any of these ids
 * throws NullPointerException there.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lanberia.app.wallpaper.R

class FragmentCategoryBinding(private val rootView: View) : ViewBinding {
    val header: View = rootView.findViewById(R.id.header)!!
    val sortButton: Button = rootView.findViewById(R.id.sortButton)!!
    val sortIndicator: TextView = rootView.findViewById(R.id.sortIndicator)!!
    val contentList: RecyclerView = rootView.findViewById(R.id.contentList)!!

    override fun getRoot(): View = rootView
}
