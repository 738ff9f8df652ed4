/*
 * Maps view-model class names to builders, so that a factory can create any listed view model from
 * its name. The map is built lazily on first use, and that is when the activity's application is
 * cast to App; the cast throws if the application is another type. A builder runs only when its
 * name is asked for. The two preview models each receive a handle made from the activity's intent
 * extras at that moment.
 */
package di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.bumptech.glide.e_2
import com.lanberia.app.wallpaper.App
import com.lanberia.app.wallpaper.ui.auto.viewmodel.AutoWallpaperChangerViewModel
import com.lanberia.app.wallpaper.ui.category.viewmodel.CategoryViewModel
import com.lanberia.app.wallpaper.ui.home.viewmodel.HomePageViewModel
import com.lanberia.app.wallpaper.ui.home.viewmodel.MainViewModel
import com.lanberia.app.wallpaper.ui.preview.viewmodel.LiveWallpaperPreviewViewModel
import com.lanberia.app.wallpaper.ui.preview.viewmodel.WallpaperPreviewViewModel
import dagger.hilt.internal.GeneratedComponent

// An activity's component: builds the app's view models from App's singletons and the activity's extras.
class ActivityComponentImpl(private val activity: ComponentActivity) : GeneratedComponent, L4.a_2 {

    /**
     * Pairs the set of class names that can be built with a function that builds one by name.
     * Because a() looks names up with getValue, asking for a name outside n throws
     * NoSuchElementException.
     */
    class ViewModelFactories(@JvmField val n: Set<String>, @JvmField val o: (String) -> ViewModel)

    private val builders by lazy {
        val app = activity.application as App
        /**
         * This is a function rather than a value, so each preview model reads the intent extras at
         * the moment it is built, not when the map is first created.
         */
        val handle = { e_2.o(null, activity.intent.extras) }
        mapOf<String, () -> ViewModel>(
            MainViewModel::class.java.name to { MainViewModel(app.adsRepository) },
            HomePageViewModel::class.java.name to { HomePageViewModel(app.remoteRepository, app.dataRepository) },
            CategoryViewModel::class.java.name to { CategoryViewModel(app.remoteRepository) },
            AutoWallpaperChangerViewModel::class.java.name to { AutoWallpaperChangerViewModel(app, app.settingsStore) },
            WallpaperPreviewViewModel::class.java.name to
                { WallpaperPreviewViewModel(app, app.dataRepository, app.remoteRepository, app.adsRepository, handle()) },
            LiveWallpaperPreviewViewModel::class.java.name to
                { LiveWallpaperPreviewViewModel(app, app.dataRepository, app.remoteRepository, app.adsRepository, handle()) }
        )
    }

    /**
     * Each call wraps the same lazy map. Every invocation of o runs its builder again and returns
     * a new instance, because nothing is cached here.
     */
    fun a() = ViewModelFactories(builders.keys) { builders.getValue(it)() }
}
