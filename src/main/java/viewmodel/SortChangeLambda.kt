/*
 * Sets the new order first, because order reads sortBy, and then re-sorts the current pages.
 */
package viewmodel

import model.SortBy

fun SortChangeLambda(sortBy: SortBy, model: PagesViewModel) {
    model.sortBy.value = sortBy
    model.pages.value = model.order(model.pages.value)
}
