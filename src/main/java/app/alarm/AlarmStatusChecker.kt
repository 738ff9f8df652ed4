/*
 * Compares the stored enabled flag with whether the alarm broadcast is still registered, and calls
 * f_2.c with the stored interval only when the setting is on but no matching PendingIntent exists.
 * Errors in the probe count as "not set"; errors while reading the store are logged and swallowed.
 */
package app.alarm

import android.content.Context
import android.content.Intent

import com.google.gson.internal.f_2
import com.lanberia.app.wallpaper.ui.auto.receiver.AlarmReceiver

import kotlinx.coroutines.flow.first

import logging.LogHolder
import repository.SettingsStore

suspend fun checkAlarmStatus(context: Context, store: SettingsStore) {
    val isAlarmSet = try {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "com.example.app.wallpaper.blackpink.ALARM"
        }
        
        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent, so
        // this only reports whether one with request code 10000 and this action already exists.
        android.app.PendingIntent.getBroadcast(
            context,
            10000,
            intent,
            android.app.PendingIntent.FLAG_NO_CREATE or android.app.PendingIntent.FLAG_IMMUTABLE
        ) != null
    } catch (e: Exception) {
        LogHolder.tree.g()
        false
    }
    
    try {
        val wasAlarmSet = store.enabledFlow().first()
        val lastInterval = store.intervalFlow().first()
        
        LogHolder.tree.f()
        
        if (wasAlarmSet && !isAlarmSet) {
            f_2.c(context, lastInterval)
        }
    } catch (e: Exception) {
        LogHolder.tree.g()
    }
}
