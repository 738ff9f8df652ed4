package category

import kotlinx.coroutines.flow.first
import sort.PaginationFragment

// Shows the sort dialog with the current settings unless it is already shown.
suspend fun CategoryFragmentLoadJob(fragment : CategoryFragment) {
    // Both settings are read once with first(), so the dialog opens with a snapshot and does not
    // follow later changes.
    val pagination = fragment.viewModel.pagination.first()
    val sortBy = fragment.viewModel.sortBy.first()
    val dialog = PaginationFragment.newInstance(fragment, pagination, sortBy)
    val fragmentManager = fragment.childFragmentManager
    val paginationTag = "i4.c"
    // The fixed tag lets a repeated tap find the dialog already shown and skip adding a second
    // one.
    val existing = fragmentManager.findFragmentByTag(paginationTag)
    if (existing == null) {
        dialog.showNow(fragmentManager, paginationTag)
    }
}
