/*
 * Home screen fragment that wires four buttons, a scroll listener and a pager to two view models.
 * The fragment-scoped one supplies pages, state, fetch requests and sort settings. The
 * activity-scoped one supplies events and interaction tracking. Once the view exists, four
 * collectors run in the view lifecycle scope and stop when the view is destroyed. Sort and tab
 * changes run in the fragment view model's scope off the main thread, and each also reports an
 * interaction to the shared tracker while an activity is attached.
 */
package home

import adapter.HomePagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lanberia.app.wallpaper.ui.home.viewmodel.HomePageViewModel
import com.lanberia.app.wallpaper.ui.home.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.SortListener
import listener.TabListener
import model.SortBy
import viewmodel.SortChangeLambda
import viewmodel.TabChangeLambda

class HomeFragment : BaseHomeFragment(), SortListener, TabListener {
    companion object {}

    override fun allowsBackNavigation(): Boolean {
        return false
    }
    private val mainViewModel : MainViewModel by activityViewModels()
    /**
     * The renamed JVM getter avoids a clash with the explicit getHomeViewModel method below.
     */
    @get:JvmName("homeViewModelDelegate")
    private val homeViewModel : HomePageViewModel by viewModels()
    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view reuses the same
     * adapter.
     */
    private val adapter by lazy { HomePagerAdapter(this) }
    fun getPagerAdapter() : HomePagerAdapter {
        return this.adapter
    }
    fun getHomeViewModel() : HomePageViewModel {
        return this.homeViewModel
    }
    fun getViewModel() : MainViewModel {
        return this.mainViewModel
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding.contentList.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each button gets its own HomeClickListener, told apart by an index from 0 to 3.
        binding.sortButton.setOnClickListener(HomeClickListener(this, 0))
        binding.searchButton.setOnClickListener(HomeClickListener(this, 1))
        binding.favoriteButton.setOnClickListener(HomeClickListener(this, 2))
        binding.modeButton.setOnClickListener(HomeClickListener(this, 3))
        binding.contentList.addOnScrollListener(scrollListener)
        val h = binding.pager
        // Keeps three pages on each side of the visible one built, so nearby switches need no
        // rebuild.
        h.offscreenPageLimit = 3
        h.adapter = this.getPagerAdapter()
        // The collectors follow the view: they stop with it.
        viewLifecycleOwner.lifecycleScope.launch { HomeCollectPagesJob(this@HomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { MainCollectJob(this@HomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { HomeFetchPagesJob(this@HomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { HomeCollectStateJob(this@HomeFragment) }
    }

    override fun onSortSelected(
        sortBy: SortBy
    ) {
        val model = this.getHomeViewModel()
        model.viewModelScope.launch(Dispatchers.IO) {
            SortChangeLambda(sortBy, model)
        }
        // Skipped when the fragment is detached and activity is null.
        activity?.let { this.mainViewModel.interactionTracker.onInteraction(it, false) }
    }

    fun onTabSelected(
        mode: Int
    ) {
        val model = this.getHomeViewModel()
        // Unlike a sort change, this runs on the Default dispatcher.
        model.viewModelScope.launch(Dispatchers.Default) {
            TabChangeLambda(mode, model)
        }
        activity?.let { this.mainViewModel.interactionTracker.onInteraction(it, false) }
    }
}
