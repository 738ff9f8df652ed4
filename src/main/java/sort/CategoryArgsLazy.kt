/*
 * Reads a PaginationFragment argument by index. Index 0 gives the sort order, defaulting to
 * NEWEST. Any other index gives the pagination flag, defaulting to false.
 */
package sort

import model.SortBy

class CategoryArgsLazy(private val fragment : PaginationFragment, private val index : Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> SortBy.valueOf(fragment.arguments?.getString("sort_by") ?: "NEWEST")
            else -> fragment.arguments?.getBoolean("pagination") ?: false
        }
    }
}
