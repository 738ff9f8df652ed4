/*
 * Tests the categories tab against the stub server. The first test checks the newest-first list
 * and that the header follows scrolling. It then checks that two quick sort taps open a single
 * dialog, and that picking Oldest re-sorts the list, scrolls to the top and restores the header.
 * The second test sets Oldest directly and checks that it survives activity recreation.
 */
package com.lanberia.app.wallpaper

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import category.CategoryFragment
import com.lanberia.app.wallpaper.ui.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class CategoryTest : ServerTest() {
    private val newest = listOf("Purple Waves", "Teal Rain", "Blue Harbour", "Orange Street", "Red Dunes", "Green Valley")
    /**
     * This is not newest reversed. The pairs Purple Waves and Teal Rain, Blue Harbour and Orange
     * Street, and Red Dunes and Green Valley keep their positions as groups and only swap within
     * each pair.
     */
    private val oldest = listOf("Teal Rain", "Purple Waves", "Orange Street", "Blue Harbour", "Green Valley", "Red Dunes")

    private fun categories(activity: FragmentActivity): CategoryFragment {
        (activity as MainActivity).binding.nav.selectedItemId = R.id.nav_categories
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f1") as CategoryFragment
    }

    /**
     * Waits until the listed names, the indicator text and the visibility of both indicator and
     * button all match. isShown also requires every ancestor to be visible.
     */
    private fun shown(fragment: CategoryFragment, names: List<String>, sort: String) = waitUntil {
        (fragment.binding.contentList.adapter as adapter.HomePagerAdapter).currentList.map { it.name } == names &&
            fragment.binding.sortIndicator.text == sort && fragment.binding.sortIndicator.isShown && fragment.binding.sortButton.isShown
    }

    @Test
    fun listsEveryWallpaperByCategoryAndSortsOnceAtTheTop() {
        val fragment = categories(launchMain())
        shown(fragment, newest, "Newest")
        val list = fragment.binding.contentList
        list.scrollBy(0, 20)
        // Scrolling 20 down moves the header up by 20.
        assertEquals(-20f, fragment.binding.header.translationY)
        list.scrollBy(0, -15)
        // Scrolling 15 back gives -20 + 15 = -5.
        assertEquals(-5f, fragment.binding.header.translationY)
        list.scrollToPosition(3)
        fragment.binding.sortButton.performClick()
        // Two taps before the dialog appears must still add only one PaginationFragment.
        fragment.binding.sortButton.performClick()
        waitUntil { fragment.childFragmentManager.findFragmentByTag("i4.c") != null }
        assertEquals(1, fragment.childFragmentManager.fragments.count { it is sort.PaginationFragment })
        assertEquals("Sort by", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Item 1 in the dialog is OLDEST.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        shown(fragment, oldest, "Oldest")
        // After a choice, the list is back at the top and the header is fully shown.
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(0f, fragment.binding.header.translationY)
    }

    @Test
    fun aRebuiltViewShowsTheListAndTheSortAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Calls the listener method directly, without going through the dialog.
        categories(controller.get()).onSortSelected(model.SortBy.OLDEST)
        shown(categories(controller.get()), oldest, "Oldest")
        // The order must still be Oldest after the activity and its fragments are rebuilt.
        controller.recreate()
        shown(categories(controller.get()), oldest, "Oldest")
    }
}
