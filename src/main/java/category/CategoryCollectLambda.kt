package category

import adapter.HomePagerAdapter
import com.lanberia.app.common.data.Wallpaper

// A new sort is named on the indicator, and the list starts from the top once it is in place.
fun CategoryCollectLambda(fragment: CategoryFragment, pages: List<Wallpaper>) {
    val sortBy = fragment.viewModel.sortBy.value
    val indicator = fragment.binding.sortIndicator
    // The tag keeps the last sort shown; it starts null, so the first call counts as new.
    val newSort = indicator.tag != sortBy
    if (newSort) {
        indicator.setText(sortBy.title)
        indicator.tag = sortBy
    }
    (fragment.binding.contentList.adapter as HomePagerAdapter).submitList(pages) {
        if (newSort) fragment.binding.contentList.scrollToPosition(0)
    }
}
