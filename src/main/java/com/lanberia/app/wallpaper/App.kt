/*
 * The Application class. In onCreate it plants a debug log tree, builds the settings, data, remote
 * and ads repositories, and then checks the alarm on a background coroutine. Its component object
 * is fixed for the life of the process.
 */
package com.lanberia.app.wallpaper

import ads.AdsRepository
import android.app.Application
import app.alarm.checkAlarmStatus
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import data.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.RemoteRepository
import repository.SettingsStoreImpl
import timber.log.Timber

// Holds the app's singletons, and serves as the component that J4.a_2 entry points come from.
class App : Application(), GeneratedComponentManager<Any> {
    /**
     * These are lateinit and only set in onCreate, so reading them before the app has started
     * throws.
     */
    lateinit var settingsStore: SettingsStoreImpl
    lateinit var dataRepository: DataRepository
    lateinit var remoteRepository: RemoteRepository
    lateinit var adsRepository: AdsRepository
    private val component = object : J4.a_2, GeneratedComponent {}

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // The tree is planted only if none is present, so one is never added twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        settingsStore = SettingsStoreImpl(this)
        dataRepository = DataRepository(this)
        remoteRepository = RemoteRepository(this)
        adsRepository = AdsRepository()
        // Launched after settingsStore is assigned. The scope is tied to no lifecycle, so the
        // check runs in the background while the process lives.
        CoroutineScope(Dispatchers.IO).launch { checkAlarmStatus(this@App, settingsStore) }
    }
}
