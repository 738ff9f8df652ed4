/*
 * Category screen fragment that shows the sort controls, tracks list scrolling while its view
 * exists, and feeds page updates from an activity-scoped view model into the UI. A sort choice
 * resets the hide-on-scroll view's offset and then applies the new order in the view model's own
 * scope on the IO dispatcher, so the change is not tied to the view's lifetime.
 */
package category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lanberia.app.wallpaper.ui.category.viewmodel.CategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.SortListener
import model.SortBy
import viewmodel.SortChangeLambda

class CategoryFragment : BaseCategoryFragment(), SortListener {
    companion object {}

    override fun allowsBackNavigation(): Boolean {
        return false
    }

    /**
     * Shared with the host activity, so every fragment of that activity gets the same instance.
     */
    val viewModel : CategoryViewModel by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in onViewCreated, so the list does not keep the listener
        // after the view is gone.
        binding.contentList.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.sortButton.visibility = View.VISIBLE
        binding.sortIndicator.visibility = View.VISIBLE
        binding.sortIndicator.tag = null
        val clickListener = com.google.android.material.datepicker.m_2(this, 6)
        binding.sortButton.setOnClickListener(clickListener)
        binding.contentList.addOnScrollListener(scrollListener)
        // Follows the view, so it stops with it.
        viewLifecycleOwner.lifecycleScope.launch { CategoryCollectJob(this@CategoryFragment) }
    }

    override fun onSortSelected(
        sortBy: SortBy
    ) {
        // Skipped when hideOnScrollView is null; otherwise the view is moved back to its unshifted
        // position.
        hideOnScrollView?.translationY = 0f
        val model = this.viewModel
        model.viewModelScope.launch(Dispatchers.IO) {
            SortChangeLambda(sortBy, model)
        }
    }
}
