/*
 * Hands a collected page list to the pager adapter as its new content.
 */
package home

import com.lanberia.app.common.data.Wallpaper

fun HomeCollectPagesLambda(home: HomeFragment, pages: List<Wallpaper>) {
    home.getPagerAdapter().submitList(pages)
}
