/*
 * Passes each new home state to HomeStateLambda, cancelling handling of any older state.
 */
package home

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeCollectStateJob(home : HomeFragment) {
    home.getHomeViewModel().state.collectLatest {
        HomeStateLambda(home, it)
    }
}
