/*
 * Builds one of two objects for MainActivity, chosen by index: index 0 gives the pager adapter,
 * and any other index gives an inflated main-view binding. The binding path checks that the nav
 * and pager children exist. If either is missing, it fails and names the resource of the first
 * missing one.
 */
package main

import adapter.MainPagerAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanberia.app.wallpaper.R
import com.lanberia.app.wallpaper.ui.home.activity.MainActivity
import databinding.ViewMainBinding

class MainActivityLazyInit(
    private val activity : MainActivity,
    private val index : Int
) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> return MainPagerAdapter(activity)
            else -> {
                val root = activity.layoutInflater.inflate(R.layout.view_main, null)
                // Records which ID to report on failure. It moves to pager only after nav has been
                // found.
                var missingId = R.id.nav
                val nav = ViewBindings.findChildViewById<BottomNavigationView>(root, R.id.nav)
                if (nav != null) {
                    missingId = R.id.pager
                    val pager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.pager)
                    if (pager != null) {
                        return ViewMainBinding(root as ConstraintLayout, nav, pager)
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
            }
        }
    }
}
