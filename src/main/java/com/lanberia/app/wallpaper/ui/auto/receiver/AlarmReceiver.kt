/*
 * Receives the wallpaper alarm, changes the wallpaper and re-arms the alarm. It also builds the
 * one PendingIntent that scheduling and cancelling both use.
 */
package com.lanberia.app.wallpaper.ui.auto.receiver

import android.app.PendingIntent
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import app.alarm.rescheduleAlarm
import com.google.gson.internal.f_2
import com.lanberia.app.wallpaper.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive past onReceive; finish in the finally block ends it
        // even if the work throws.
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                rescheduleAlarm(this@AlarmReceiver, context)
            } finally {
                result.finish()
            }
        }
    }

    // Sets the saved picture used longest ago as the wallpaper, and arms the next alarm.
    suspend fun handleAlarm(context: Context) {
        val app = context.applicationContext as App
        app.dataRepository.leastRecentlyUsedImage()?.let {
            // When no still picture is saved, the wallpaper is left as it is, but the next alarm
            // is still armed.
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(it.file.path))
        }
        // Reads the interval index once and arms the next alarm from now.
        f_2.c(context, app.settingsStore.intervalFlow().first())
    }

    companion object {
        // The alarm's broadcast, as checkAlarmStatus looks for it.
        fun pendingIntent(context: Context, flags: Int): PendingIntent? = PendingIntent.getBroadcast(
            context,
            10000,
            Intent(context, AlarmReceiver::class.java).setAction("com.example.app.wallpaper.blackpink.ALARM"),
            flags or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
