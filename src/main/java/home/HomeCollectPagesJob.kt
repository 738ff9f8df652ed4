/*
 * Passes each new home pages value to HomeCollectPagesLambda, cancelling stale handling.
 */
package home

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeCollectPagesJob(home : HomeFragment) {
    home.getHomeViewModel().pages.collectLatest {
        HomeCollectPagesLambda(home, it)
    }
}
