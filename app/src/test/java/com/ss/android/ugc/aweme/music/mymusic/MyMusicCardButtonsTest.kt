/*
 * Tests the add buttons on the My music card pager. installMusicApp registers a package with the
 * shadow package manager so the page finds a music app; cardButton pages to one card and digs its
 * button out of the card's view tree; addedSongIds reads the song ids of the added list. Tests
 * compare that list before and after a click, check the multi-song dialog, and check the dim
 * button and toast when no app is present.
 */
package com.ss.android.ugc.aweme.music.mymusic

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.ButtonView
import app.ui.DailyPickCardState
import app.ui.PowerListView
import common.FragmentTabLayout
import online.lihon.tiktok.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyMusicCardButtonsTest {
    private fun installMusicApp() {
        val app = RuntimeEnvironment.getApplication()
        // Has to run before openMyMusic so the page sees the app while it builds.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.spotify.music" })
    }

    private fun cardButton(page: Activity, index: Int): ButtonView {
        val pager = page.requireViewById<FragmentTabLayout>(R.id.music_dsp_card_pager)
        // Paging without smooth scroll and then settling lays out the card, since
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        pager.pager.setCurrentItem(index, false)
        settle()
        val cards = pager.pager.getChildAt(0) as RecyclerView
        val card = cards.findViewHolderForAdapterPosition(index)!!.itemView as ViewGroup
        // The child indexes follow the card layout; a change in that layout breaks this path.
        return (card.getChildAt(2) as ViewGroup).getChildAt(0) as ButtonView
    }

    private fun addedSongIds(page: Activity) =
        ((page.requireViewById<ViewGroup>(R.id.added_list)).getChildAt(0) as PowerListView).items
            .filterIsInstance<DailyPickCardState>().map { it.song.music!!.id }

    @Test
    fun theDailyPickButtonAddsItsSongToTheAddedList() {
        installMusicApp()
        val page = openMyMusic()
        val button = cardButton(page, 0)
        assertEquals(1.0f, button.alpha)
        val before = addedSongIds(page)
        button.performClick()
        settle()
        // The clicked card's song 7001 is expected at the front, with the earlier ids unchanged
        // behind it.
        assertEquals(listOf(7001L) + before, addedSongIds(page))
    }

    @Test
    fun theMultiSongButtonAddsTheSongsTickedInItsPanel() {
        installMusicApp()
        val page = openMyMusic()
        val before = addedSongIds(page).size
        cardButton(page, 1).performClick()
        val panel = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(3, panel.listView.adapter.count)
        // No row is ticked by the test, so the three songs added are those the panel has ticked
        // when it opens.
        panel.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(before + 3, addedSongIds(page).size)
    }

    @Test
    fun withoutAMusicAppTheButtonIsDimAndSaysWhy() {
        val page = openMyMusic()
        val button = cardButton(page, 0)
        // Without an installed app the button is drawn at 0.4 alpha, and a click shows the
        // not-installed toast instead of adding.
        assertEquals(0.4f, button.alpha)
        button.performClick()
        assertEquals(page.getString(R.string.music_add_song_error_toast_dspnotinstall), ShadowToast.getTextOfLatestToast())
    }
}
