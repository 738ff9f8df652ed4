package home

// Home reselected: back to the first wallpaper, with the header shown.
fun MainCollectLambda(home: HomeFragment, event: Unit) {
    // The event carries nothing; only its arrival matters.
    home.binding.pager.currentItem = 0
    home.hideOnScrollView?.translationY = 0f
}
