/*
 * Passes each fetch request to HomeFetchLambda; a newer request cancels unfinished work.
 */
package home

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeFetchPagesJob(home : HomeFragment) {
    home.getHomeViewModel().fetchRequests.collectLatest {
        HomeFetchLambda(home, it)
    }
}
