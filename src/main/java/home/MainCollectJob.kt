package home

import kotlinx.coroutines.flow.collectLatest

suspend fun MainCollectJob(main : HomeFragment) {
    // collectLatest cancels handling of an older event once a newer one is emitted.
    main.getViewModel().events.collectLatest {
        MainCollectLambda(main, it)
    }
}
