/*
 * Hands each new page value to CategoryCollectLambda, dropping unfinished handling of older
 * values.
 */
package category

import kotlinx.coroutines.flow.collectLatest

suspend fun CategoryCollectJob(fragment : CategoryFragment) {
    fragment.viewModel.pages.collectLatest {
        CategoryCollectLambda(fragment, it)
    }
}
