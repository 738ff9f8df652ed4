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

// An activity's component: builds the app's view models from App's singletons and the
// activity's extras.
class ActivityComponentImpl(private val activity: ComponentActivity) : GeneratedComponent, L4.a_2 {

    class ViewModelFactories(@JvmField val n: Set<String>, @JvmField val o: (String) -> ViewModel)

    fun a(): ViewModelFactories = ViewModelFactories(
        setOf(
            MainViewModel::class.java.name,
            HomePageViewModel::class.java.name,
            CategoryViewModel::class.java.name,
            AutoWallpaperChangerViewModel::class.java.name,
            WallpaperPreviewViewModel::class.java.name,
            LiveWallpaperPreviewViewModel::class.java.name
        ),
        ::build
    )

    private fun build(name: String): ViewModel {
        val app = activity.application as App
        val handle = e_2.o(null, activity.intent.extras)
        return when (name) {
            MainViewModel::class.java.name -> MainViewModel(app.adsRepository)
            HomePageViewModel::class.java.name -> HomePageViewModel(app.remoteRepository, app.dataRepository)
            CategoryViewModel::class.java.name -> CategoryViewModel(app.remoteRepository)
            AutoWallpaperChangerViewModel::class.java.name -> AutoWallpaperChangerViewModel(app, app.settingsStore)
            WallpaperPreviewViewModel::class.java.name ->
                WallpaperPreviewViewModel(app, app.dataRepository, app.remoteRepository, app.adsRepository, handle)
            else -> LiveWallpaperPreviewViewModel(app, app.dataRepository, app.remoteRepository, app.adsRepository, handle)
        }
    }
}
