package home

import kotlinx.coroutines.flow.first
import sort.PaginationFragment

// Shows the sort dialog with the current settings unless it is already shown.
suspend fun HomeShowFragmentJob(home : HomeFragment) {
    // Both settings are read once with first(), so the dialog shows a snapshot, not live values.
    val pagination = home.getHomeViewModel().pagination.first()
    val sortBy = home.getHomeViewModel().sortBy.first()
    val fragment = PaginationFragment.newInstance(home, pagination, sortBy)
    val fragmentManager = home.childFragmentManager
    val paginationTag = "i4.c"
    // The fixed tag lets a repeated tap find the dialog already shown and skip adding a second
    // one.
    val existing = fragmentManager.findFragmentByTag(paginationTag)
    if (existing == null) {
        fragment.showNow(fragmentManager, paginationTag)
    }
}
