package category

import adapter.HomePagerAdapter
import com.lanberia.app.common.data.Wallpaper

fun CategoryCollectLambda(fragment: CategoryFragment, pages: List<Wallpaper>) {
    val sortBy = fragment.viewModel.sortBy.value
    val indicator = fragment.binding.sortIndicator
    (fragment.binding.contentList.adapter as HomePagerAdapter).submitList(pages)
    if (indicator.tag != sortBy) {
        indicator.setText(sortBy.title)
        indicator.tag = sortBy
        fragment.binding.contentList.scrollToPosition(0)
    }
}
