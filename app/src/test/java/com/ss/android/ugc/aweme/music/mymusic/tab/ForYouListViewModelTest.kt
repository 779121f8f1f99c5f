/*
 * Tests ForYouListViewModel's paging and parsing: loading a page from the server by cursor, and
 * parseResponse filtering a server batch against songs already shown and excluded ids, with its
 * cursor and hasMore handling.
 */
package com.ss.android.ugc.aweme.music.mymusic.tab

import app.ui.DailyPickCardState
import app.ui.ListStateReducer
import com.bytedance.ext_power_list.ListState
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicListModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import com.ss.android.ugc.aweme.music.mymusic.tab.foryou.ForYouListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForYouListViewModelTest {
    /**
     * A null id gives a model with no Music at all, used for the drop case.
     */
    private fun song(id: Long?) = MyMusicSongModel(id?.let { Music().apply { this.id = it } })

    private fun ids(vm: ForYouListViewModel, model: MyMusicListModel) =
        vm.parseResponse(model).items!!.map { (it as DailyPickCardState).song.music!!.id }

    @Test
    fun loadsTheNextPageFromTheServerByItsCursor() = runBlocking {
        val page = ForYouListViewModel().onLoadMore("10")
        assertEquals(30, page.items!!.size)
        // Cursor "10" plus a page of 30 items gives next cursor "40".
        assertEquals("40", page.nextCursor)
    }

    @Test
    fun dropsSongsWithoutMusicShownOrExcludedAndRepeatsInThePage() {
        val vm = ForYouListViewModel()
        // Seeds the state with song 7 so it counts as already shown.
        vm.setState(ListStateReducer(ListState(vm.parseResponse(MyMusicListModel(listOf(song(7)), null, false)).items!!.map { it as DailyPickCardState })))
        vm.excludedIds = listOf(8)
        val model = MyMusicListModel(listOf(song(5), song(7), song(null), song(8), song(5), song(9)), "12", true)
        // 5 kept, 7 already shown, null has no music, 8 excluded, second 5 repeats in the page, 9
        // kept: [5, 9].
        assertEquals(listOf(5L, 9L), ids(vm, model))
        assertEquals("12", vm.parseResponse(model).nextCursor)
    }

    @Test
    fun endsPagingWithoutHasMoreAndGivesNoCardsForNoSongs() {
        val vm = ForYouListViewModel()
        val last = vm.parseResponse(MyMusicListModel(listOf(song(3)), "9", null))
        // A null hasMore ends paging, so the cursor "9" from the server is dropped.
        assertNull(last.nextCursor)
        assertFalse(last.hasMore)
        assertEquals(0, vm.parseResponse(MyMusicListModel(emptyList(), "1", true)).items!!.size)
        // An empty batch and a null response both give an empty list, not null.
        assertEquals(0, vm.parseResponse(null).items!!.size)
    }
}
