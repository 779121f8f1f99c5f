/*
 * Tests the My music added-songs list. Two tests drive the real page: songs added while the window
 * lacks focus wait in the assem's pending list until focus returns, and after a load error the
 * status view lets the user pick a music app and refresh. The third feeds a bare view model and
 * checks ordering, duplicate removal and platform headers.
 */
package com.ss.android.ugc.aweme.music.mymusic.tab

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.AddedSongsErrorHandler
import app.ui.AddedSongsListBuilder
import app.ui.Available
import app.ui.AssemViewModelFactory
import app.ui.DailyPickCardState
import app.ui.PlatformHeaderItem
import app.ui.StatusView
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.mymusic.common.song.AddToDspViewModel
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicActivity
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicFragment
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import com.ss.android.ugc.aweme.music.mymusic.openMyMusic
import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListViewModel
import com.ss.android.ugc.aweme.music.mymusic.settle
import common.SourceType
import java.io.IOException
import java.time.Duration
import online.lihon.tiktok.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddedSongsListTest {
    /**
     * The !! fails the test at once if the fragment has not built the assem yet.
     */
    private fun addedAssem(page: MyMusicActivity) =
        (page.supportFragmentManager.findFragmentById(R.id.my_music_page) as MyMusicFragment).addedSongs!!

    @Test
    fun songsAddedWhileThePageHasNoFocusJoinTheTopOfTheListWhenItGetsIt() {
        val page = openMyMusic(focused = false) as MyMusicActivity
        val assem = addedAssem(page)
        // Added through the AddToDspViewModel shared for the activity, the same path other parts
        // of the page use.
        AssemViewModelFactory.find(page, AddToDspViewModel::class).addSongs(page, listOf(Music().apply { id = 7010 }), SourceType.BIG)
        settle()
        // Without focus the song is held back in pending rather than shown in the list.
        assertEquals(listOf(7010L), assem.pending.map { it.music!!.id })
        page.onWindowFocusChanged(true)
        // Advancing the looper clock by 300 ms runs the posts delayed within that span, after
        // which pending is empty and the song sits right under the header.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(assem.pending.isEmpty())
        val items = assem.getListAssem().items
        assertTrue(items[0] is PlatformHeaderItem)
        assertEquals(7010L, (items[1] as DailyPickCardState).song.music!!.id)
    }

    @Test
    fun afterAnErrorTheUserCanChooseAMusicAppAndRefresh() {
        val page = openMyMusic() as MyMusicActivity
        val assem = addedAssem(page)
        // Calling the error handler directly puts the status view into its error state with the
        // select button shown.
        AddedSongsErrorHandler(assem).invoke(IOException("offline"))
        val status = page.requireViewById<StatusView>(R.id.sv_added_status)
        assertEquals(View.VISIBLE, status.selectButton.visibility)
        status.selectButton.performClick()
        // With no music app installed, the select button only shows this toast.
        assertEquals(page.getString(R.string.music_no_dsp_app), ShadowToast.getTextOfLatestToast())

        for (app in listOf("com.spotify.music", "com.amazon.mp3")) {
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = app })
        }
        status.selectButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        settle()
        assertEquals(DspPlatform.AMAZON_MUSIC, (assem.getListAssem().items[1] as DailyPickCardState).song.platform)

        // The refresh button reloads the list; on success the status view is hidden and rows
        // follow the header.
        status.button.performClick()
        settle()
        assertEquals(View.GONE, status.visibility)
        assertTrue(assem.getListAssem().items.size > 1)
    }

    @Test
    fun newSongsGoFirstOncePerIdWithAHeaderWhereverTheAppChanges() {
        val vm = AddedSongsListViewModel()
        fun song(id: Long, platform: DspPlatform? = null) = MyMusicSongModel(Music().apply { this.id = id }, platform)
        vm.listSetItems(listOf(song(5, DspPlatform.SPOTIFY), song(6, DspPlatform.AMAZON_MUSIC), song(8, DspPlatform.SPOTIFY))
            .map { DailyPickCardState(it, Available, null, null, null, null, false) })
        // Existing rows 5, 6, 8; new batch 7, 6, 7 without platforms. The second 7 is dropped, the
        // new 6 replaces the old one, the new songs go first under an UNKNOWN header, and 5 and 8
        // follow under a header for their shared platform.
        vm.withState(AddedSongsListBuilder(listOf(song(7), song(6), song(7)), vm))
        val rows = vm.state.listParams.items!!.map { (it as? PlatformHeaderItem)?.platform?.name ?: (it as DailyPickCardState).song.music!!.id.toString() }
        assertEquals(listOf("UNKNOWN", "7", "6", "SPOTIFY", "5", "8"), rows)
    }
}
