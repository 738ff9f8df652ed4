/*
 * Base for list pages. It inflates the category layout, fills its list with a HomePagerAdapter in
 * a vertical layout, and makes the header the view that hides on scroll.
 */
package category

import adapter.HomePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanberia.app.wallpaper.R
import databinding.FragmentCategoryBinding
import listener.HideOnScrollListener

abstract class BaseCategoryFragment : Fragment() {
    /**
     * Only set in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentCategoryBinding
    var hideOnScrollView: View? = null
    /**
     * The lambda reads the field each time, so the listener picks up the header assigned later in
     * onCreateView.
     */
    val scrollListener = HideOnScrollListener { hideOnScrollView }

    abstract fun allowsBackNavigation(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryBinding(inflater.inflate(R.layout.fragment_category, container, false))
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        // Other code casts this adapter to HomePagerAdapter, so it must stay that type.
        binding.contentList.adapter = HomePagerAdapter(this)
        hideOnScrollView = binding.header
        return binding.root
    }
}
