/*
 * Passes the given context to the receiver's handleAlarm from a suspending caller.
 */
package app.alarm

import android.content.Context

import com.lanberia.app.wallpaper.ui.auto.receiver.AlarmReceiver

suspend fun rescheduleAlarm(receiver: AlarmReceiver, context: Context) {
    receiver.handleAlarm(context)
}
