/*
 * Receives the order picked in the sort dialog; PaginationFragment casts its parent to this type.
 */
package listener

import model.SortBy

interface SortListener {
    fun onSortSelected(sortBy: SortBy)
}
