/*
 * Unlike the other bindings, this one gets its root, bottom navigation and pager already found by
 * the caller. It performs no lookups and only hands them back.
 */
package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

class ViewMainBinding(
    private val rootView: ConstraintLayout,
    val nav: BottomNavigationView,
    val pager: ViewPager2
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
