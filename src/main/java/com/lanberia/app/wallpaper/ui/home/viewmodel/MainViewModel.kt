package com.lanberia.app.wallpaper.ui.home.viewmodel

import ads.AdsRepository
import android.app.Activity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MainViewModel(private val adsRepository: AdsRepository) : ViewModel() {
    // Emits when the Home item is reselected.
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val interactionTracker = InteractionTracker()

    // Asks for an interstitial every third interaction, or at once when forced.
    inner class InteractionTracker {
        private var count = 0

        fun onInteraction(activity: Activity, force: Boolean) {
            // The count never resets; e.g. the 3rd, 6th and 9th calls show one, and forced calls
            // also count.
            count++
            if (force || count % 3 == 0) adsRepository.showInterstitial(activity)
        }
    }
}
