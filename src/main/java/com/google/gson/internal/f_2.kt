package com.google.gson.internal

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.lanberia.app.wallpaper.ui.auto.receiver.AlarmReceiver

object f_2 {
    // The auto change's intervals, by index: 15 minutes, 1 hour, 6 hours, 24 hours.
    private val intervals = longArrayOf(
        AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_HOUR, 6 * AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_DAY
    )

    // Sets the one alarm at now + the interval; a new one replaces the old.
    @JvmStatic
    fun c(context: Context, intervalIndex: Int) {
        // One-shot and inexact; each handled alarm arms the next. E.g. index 2 fires about
        // 21,600,000 ms from now. An index outside 0..3 throws.
        context.getSystemService(AlarmManager::class.java)!!.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + intervals[intervalIndex],
            AlarmReceiver.pendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT)!!
        )
    }
}
