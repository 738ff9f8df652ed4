/*
 * The main screen. A three-page ViewPager2 is paired with a bottom navigation bar, and listeners
 * on each keep the two in step. Reselecting Home sends an event through the view model, and Back
 * may return to the first page before leaving.
 */
package com.lanberia.app.wallpaper.ui.home.activity

import adapter.MainPagerAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import category.BaseCategoryFragment
import com.lanberia.app.wallpaper.R
import com.lanberia.app.wallpaper.ui.home.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ViewMainBinding
import di.ComponentOwnerActivity
import home.BaseHomeFragment
import main.MainActivityLazyInit

@AndroidEntryPoint
class MainActivity : ComponentOwnerActivity() {
    /**
     * The cast below shows that argument 1 yields the screen's binding and argument 0 yields the
     * pager adapter.
     */
    private val bindingLazy = lazy(MainActivityLazyInit(this, 1))
    private val adapterLazy = lazy(MainActivityLazyInit(this, 0))
    val binding get() = bindingLazy.value as ViewMainBinding
    val adapter get() = adapterLazy.value as MainPagerAdapter
    private val viewModel: MainViewModel by viewModels()
    /**
     * The order must match MainPagerAdapter's positions: home 0, categories 1, auto 2.
     */
    private val pageItems = intArrayOf(R.id.nav_home, R.id.nav_categories, R.id.nav_auto)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.pager.adapter = adapter
        binding.nav.setOnItemSelectedListener { item ->
            binding.pager.currentItem = pageItems.indexOf(item.itemId)
            true
        }
        binding.nav.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.nav_home) viewModel.events.tryEmit(Unit)
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping the pager moves the nav selection, so the bar always shows the visible
                // page.
                binding.nav.selectedItemId = pageItems[position]
            }
        })
    }

    // A page that does not allow back navigation goes back to the first page; the first page leaves.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val page = binding.pager.currentItem
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position. For example, page 1 gives "f1".
        val allowsBack = when (val fragment = supportFragmentManager.findFragmentByTag("f$page")) {
            is BaseHomeFragment -> fragment.allowsBackNavigation()
            is BaseCategoryFragment -> fragment.allowsBackNavigation()
            else -> false
        }
        // Suppose the category page is showing and it refuses: the pager goes to page 0. From page
        // 0, or when a page allows it, the system handles Back.
        if (page != 0 && !allowsBack) {
            binding.pager.currentItem = 0
        } else {
            super.onBackPressed()
        }
    }
}
