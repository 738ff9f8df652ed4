/*
 * Supplies the three fragments of the main pager. The positions 0, 1 and 2 must match the order of
 * MainActivity's pageItems.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import category.CategoryFragment
import com.lanberia.app.wallpaper.ui.auto.AutoWallpaperChangerFragment
import home.HomeFragment

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> CategoryFragment()
        else -> AutoWallpaperChangerFragment()
    }
}
