package app.fentanix

import android.app.AlarmManager
import android.app.PendingIntent
import com.google.gson.internal.f_2
import kotlinx.coroutines.flow.first
import com.lanberia.app.wallpaper.ui.auto.receiver.AlarmReceiver
import com.lanberia.app.wallpaper.ui.auto.viewmodel.AutoWallpaperChangerViewModel

// Turned off when it was on: the alarm and its PendingIntent go; turned on: the alarm is armed.
fun applyAutoChangeToggle(wasEnabled: Boolean, model: AutoWallpaperChangerViewModel, intervalIndex: Int) {
    val context = model.getApplication<android.app.Application>()
    if (wasEnabled) {
        // FLAG_NO_CREATE yields null when no alarm is armed, and then nothing is cancelled.
        AlarmReceiver.pendingIntent(context, PendingIntent.FLAG_NO_CREATE)?.let {
            context.getSystemService(AlarmManager::class.java)!!.cancel(it)
            // Cancelling the PendingIntent too makes later FLAG_NO_CREATE lookups return null.
            it.cancel()
        }
    } else {
        f_2.c(context, intervalIndex)
    }
}

// A new interval re-arms the alarm when auto change is on.
suspend fun applyInterval(model: AutoWallpaperChangerViewModel, index: Int) {
    // When auto change is off, nothing is armed here.
    if (model.autoChangeEnabled.first()) f_2.c(model.getApplication(), index)
}
