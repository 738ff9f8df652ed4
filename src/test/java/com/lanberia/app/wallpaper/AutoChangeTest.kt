/*
 * Tests the automatic wallpaper changer against Robolectric's alarm manager and wallpaper shadows.
 * The first test clicks the auto screen's switch and interval buttons and watches the scheduled
 * alarm appear, move and disappear. The second test stores two pictures and enables the changer
 * through the settings store. It then fires the alarm twice, expecting the red picture and then
 * the green one as the home wallpaper, and expects each firing to schedule a later alarm.
 */
package com.lanberia.app.wallpaper

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.WallpaperManager
import android.graphics.Color
import android.widget.RadioGroup
import android.widget.Switch
import app.alarm.checkAlarmStatus
import com.lanberia.app.wallpaper.ui.auto.receiver.AlarmReceiver
import event.ChangeEvent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AutoChangeTest : ServerTest() {
    /**
     * Reads the alarms that Robolectric records as scheduled; cancelled alarms no longer appear
     * here.
     */
    private fun alarms() = shadowOf(app().getSystemService(AlarmManager::class.java)).scheduledAlarms

    // The one alarm, for AlarmReceiver, due that long from now.
    private fun armedIn(ms: Long) = alarms().size == 1 && shadowOf(alarms()[0].operation).run {
        // Requires exactly one alarm, with the expected request code, action and receiver. Its
        // trigger time must fall between ms minus 5 seconds and ms from now, which allows for time
        // spent before the check. For fifteen minutes that window is 895000 to 900000 ms.
        requestCode == 10000 && savedIntent.action == "com.example.app.wallpaper.blackpink.ALARM" &&
            savedIntent.component!!.className == AlarmReceiver::class.java.name
    } && alarms()[0].triggerAtMs - System.currentTimeMillis() in ms - 5000..ms

    @Test
    fun theSwitchArmsAndCancelsTheAlarmAtThePickedInterval() {
        val activity = launchMain()
        activity.binding.nav.selectedItemId = R.id.nav_auto
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        val view = activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        val switch = view.findViewById<Switch>(R.id.autoSwitch)!!
        val intervals = view.findViewById<RadioGroup>(R.id.intervals)!!
        switch.performClick()
        // Turning the switch on arms the alarm at the default interval, fifteen minutes.
        waitUntil { switch.isChecked && armedIn(AlarmManager.INTERVAL_FIFTEEN_MINUTES) }
        // The third radio button re-arms the alarm six hours out.
        intervals.getChildAt(2).performClick()
        waitUntil { armedIn(6 * AlarmManager.INTERVAL_HOUR) }
        switch.performClick()
        waitUntil { !switch.isChecked && alarms().isEmpty() }
        // FLAG_NO_CREATE gives null only when no matching pending intent exists, which shows that
        // the cancel removed it as well.
        assertNull(AlarmReceiver.pendingIntent(app(), PendingIntent.FLAG_NO_CREATE))
        // Changing the interval while the switch is off must not arm anything.
        intervals.getChildAt(3).performClick()
        waitUntil { intervals.checkedRadioButtonId == intervals.getChildAt(3).id }
        assertEquals(0, alarms().size)
    }

    @Test
    fun theAlarmSetsTheLeastRecentlyUsedPictureAndArmsTheNext() {
        for (name in listOf("red", "green")) {
            // Copies each stub picture into app storage and saves an entry with an empty url and
            // dateAdded 0.
            val file = File("stubs/server/files/$name.png").copyTo(File(app().filesDir, "$name.png"))
            app().dataRepository.save(com.lanberia.app.common.data.Wallpaper(name, "", 0, "", false), file)
        }
        app().settingsStore.dispatch(ChangeEvent(true))
        runBlocking { checkAlarmStatus(app(), app().settingsStore) }
        val due = alarms()[0].triggerAtMs
        // The 5 ms sleep would make any reschedule show up as a later trigger time. Equal times
        // therefore prove that the second check left the armed alarm alone.
        Thread.sleep(5)
        runBlocking { checkAlarmStatus(app(), app().settingsStore) }
        assertEquals(due, alarms()[0].triggerAtMs)
        val manager = shadowOf(WallpaperManager.getInstance(app()))
        for (red in listOf(true, false)) {
            // Sending the pending intent runs the receiver. The pictures are expected red first
            // and green second, as each firing picks the least recently used one.
            alarms()[0].operation!!.send()
            // Pixel (0, 0) of the system wallpaper tells the pictures apart by whether red exceeds
            // green.
            waitUntil { manager.getBitmap(WallpaperManager.FLAG_SYSTEM)?.getPixel(0, 0)?.let { Color.red(it) > Color.green(it) } == red }
            // Each firing must leave an alarm due later than the first one.
            waitUntil { alarms()[0].triggerAtMs > due }
        }
    }
}
