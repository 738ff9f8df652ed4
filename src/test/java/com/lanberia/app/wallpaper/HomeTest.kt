/*
 * Drives MainActivity under Robolectric against the stub server and checks the home page's
 * wallpaper list through the pager adapter's current names. home() finds the HomeFragment by its
 * tag, names() reads the names in list order, and loaded() launches the activity and waits until
 * those names match. Loading runs in the background, so every test acts through buttons, dialogs
 * or navigation and then waits on the shown names instead of asserting at once.
 */
package com.lanberia.app.wallpaper

import android.app.AlertDialog
import android.widget.EditText
import com.lanberia.app.common.data.Wallpaper
import com.lanberia.app.wallpaper.ui.home.activity.MainActivity
import com.lanberia.app.wallpaper.ui.preview.activity.LiveWallpaperPreviewActivity
import com.lanberia.app.wallpaper.ui.preview.activity.WallpaperPreviewActivity
import home.HomeFragment
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class HomeTest : ServerTest() {
    /**
     * The order the home list first shows. The sort test expects its reverse once the second sort
     * choice is picked.
     */
    private val pictures = listOf("Red Dunes", "Blue Harbour", "Green Valley", "Orange Street")

    /**
     * The cast throws if no fragment has this tag or it is of another type.
     */
    private fun home(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment

    private fun names(home: HomeFragment) = home.getPagerAdapter().currentList.map { it.name }

    /**
     * Returns only once the list matches; otherwise waitUntil gives up with its "timed out" error.
     */
    private fun loaded(names: List<String>): HomeFragment {
        val home = home(launchMain())
        waitUntil { names(home) == names }
        return home
    }

    @Test
    fun startsWithTheServersPicturesNewestFirst() {
        val home = loaded(pictures)
        // The load has finished: the pagination value is false and the progress bar is hidden.
        assertFalse(home.getHomeViewModel().pagination.value)
        assertFalse(home.binding.progress.isShown)
    }

    @Test
    fun navigationMovesBetweenPagesAndBackReturnsHome() {
        val activity = launchMain()
        // Selecting a bottom navigation item moves the pager: categories to page 1, auto to page
        // 2.
        activity.binding.nav.selectedItemId = R.id.nav_categories
        assertEquals(1, activity.binding.pager.currentItem)
        activity.binding.nav.selectedItemId = R.id.nav_auto
        assertEquals(2, activity.binding.pager.currentItem)
        // The first back from a page other than home returns to page 0 and selects home without
        // finishing; only a second back finishes the activity.
        activity.onBackPressed()
        assertEquals(0, activity.binding.pager.currentItem)
        assertEquals(R.id.nav_home, activity.binding.nav.selectedItemId)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reselectingHomeShowsTheFirstWallpaperAndTheHeader() {
        val home = loaded(pictures)
        // Moves both the pager and the header away from their start, so reselecting home has
        // something to reset.
        home.binding.pager.setCurrentItem(2, false)
        home.binding.header.translationY = -40f
        (home.activity as MainActivity).binding.nav.selectedItemId = R.id.nav_home
        // Polled rather than asserted, because the reset takes effect on later main-looper passes.
        waitUntil { home.binding.pager.currentItem == 0 && home.binding.header.translationY == 0f }
    }

    @Test
    fun anUnreachableServerShowsTheFailedToast() {
        // Stopping the server before launch makes the first load fail.
        StubServer.stop()
        val home = home(launchMain())
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Failed: ") == true }
        assertFalse(home.binding.progress.isShown)
    }

    @Test
    fun sortDialogOpensOnceAndOldestReorders() {
        val home = loaded(pictures)
        home.binding.sortButton.performClick()
        // Two quick taps must still leave exactly one PaginationFragment.
        home.binding.sortButton.performClick()
        waitUntil { home.childFragmentManager.findFragmentByTag("i4.c") != null }
        assertEquals(1, home.childFragmentManager.fragments.count { it is sort.PaginationFragment })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Sort by", shadowOf(dialog).title)
        // The first choice starts checked; picking item 1 reverses the list.
        assertEquals(0, dialog.listView.checkedItemPosition)
        shadowOf(dialog).clickOnItem(1)
        waitUntil { names(home) == pictures.reversed() }
    }

    @Test
    fun modeSwitchesToLiveWallpapersAndEveryThirdChangeAsksForAnAd() {
        val home = loaded(pictures)
        home.binding.modeButton.performClick()
        // The first mode change loads the two live wallpapers.
        waitUntil { names(home) == listOf("Purple Waves", "Teal Rain") }
        home.binding.modeButton.performClick()
        waitUntil { names(home) == pictures }
        // Two changes have not yet logged an ad request; the third logs the first one.
        assertEquals(0, adRequests())
        home.binding.modeButton.performClick()
        waitUntil { adRequests() == 1 }
    }

    @Test
    fun searchKeepsMatchingNamesAndAnEmptyWordClearsItOnARecreatedViewToo() {
        val home = loaded(pictures)
        // Detaching and attaching recreates the fragment's view, so search must work through the
        // new binding.
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        // "valley" matches "Green Valley" despite the case difference, and the empty word restores
        // the full list.
        for ((word, expected) in listOf("valley" to listOf("Green Valley"), "" to pictures)) {
            home.binding.searchButton.performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            (shadowOf(dialog).view as EditText).setText(word)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { names(home) == expected }
        }
        // Counts requests for the first page: three are expected across the launch and the two
        // searches.
        assertEquals(3, StubServer.paths.count { it == "/wallpapers/0.json" })
    }

    @Test
    fun favouritesShowOnlySavedWallpapers() {
        val home = loaded(pictures)
        // Saving through the repository puts the wallpaper among the favourites, so the favourite
        // filter shows only it and a second tap restores all four.
        app().dataRepository.save(Wallpaper("Blue Harbour", "files/blue.png", 1700000400000, "City", false), File("blue.png"))
        home.binding.favoriteButton.performClick()
        waitUntil { names(home) == listOf("Blue Harbour") }
        home.binding.favoriteButton.performClick()
        waitUntil { names(home) == pictures }
    }

    @Test
    fun aTapOpensThePreviewOfThatKind() {
        val home = loaded(pictures)
        // A tap on the first row starts WallpaperPreviewActivity with that wallpaper as the
        // serializable extra "wallpaper".
        home.binding.contentList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(home.activity).nextStartedActivity
        assertEquals(WallpaperPreviewActivity::class.java.name, intent.component!!.className)
        assertEquals("Red Dunes", (intent.getSerializableExtra("wallpaper") as Wallpaper).name)
        home.binding.modeButton.performClick()
        // Waits for the view holder as well as the list, since the RecyclerView binds its rows
        // after the list changes.
        waitUntil { names(home).size == 2 && home.binding.contentList.findViewHolderForAdapterPosition(0) != null }
        home.binding.contentList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(LiveWallpaperPreviewActivity::class.java.name, shadowOf(home.activity).nextStartedActivity.component!!.className)
    }
}
