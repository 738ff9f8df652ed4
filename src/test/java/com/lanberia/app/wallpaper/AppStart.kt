/*
 * Starts the stub server and launches the main activity. It then waits until the home model
 * reports no further pages and the pager holds items, and prints the header button labels, the
 * navigation titles and each wallpaper's name and category. Nothing is asserted; the printout is
 * the result.
 */
package com.lanberia.app.wallpaper

import com.lanberia.app.wallpaper.ui.home.activity.MainActivity
import home.HomeFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The start example: mvn -q test -Dtest=AppStart
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // The server must be running before the activity starts fetching.
        StubServer.start()
        try {
            val activity = Robolectric.setupActivity(MainActivity::class.java)
            // The cast throws if the fragment tagged "f0" is not a HomeFragment.
            val home = activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
            // pagination turns false once the server has no further page.
            waitUntil { home.getHomeViewModel().pagination.value.not() }
            waitUntil { home.getPagerAdapter().currentList.isNotEmpty() }
            val binding = home.binding
            println("Buttons: " + listOf(binding.sortButton, binding.searchButton, binding.favoriteButton, binding.modeButton).joinToString { it.text })
            println("Navigation: " + (0 until activity.binding.nav.menu.size()).joinToString { activity.binding.nav.menu.getItem(it).title.toString() })
            println("Wallpapers:")
            home.getPagerAdapter().currentList.forEach { println("  " + it.name + " (" + it.category + ")") }
        } finally {
            // Runs in finally, so a failed wait does not leave the server running.
            StubServer.stop()
        }
    }
}
