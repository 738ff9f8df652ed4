/*
 * Suspends until the home view model's fetch for this page returns.
 */
package home

suspend fun HomeFetchLambda(home: HomeFragment, page: Int) {
    home.getHomeViewModel().fetch(page)
}
