/*
 * Builds the added-songs list. onRefresh takes the songs from the page's cached response once and
 * otherwise from the server, clears the list and hands the songs to AddedSongsListBuilder, which
 * works on the state. toListItem turns one song into a daily-pick style row, carrying the app it
 * opens in and whether it can play. updateSong picks that app. selectPlatform gives the chosen app
 * to the main page view model, or lets the user pick one in a dialog.
 */
package com.ss.android.ugc.aweme.music.mymusic.tab.added

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.AddedSongsListBuilder
import app.ui.AddedSongsState
import app.ui.Available
import app.ui.AvailabilityReason
import app.ui.AssemViewModelFactory
import app.ui.DailyPickCardState
import app.ui.DspManager
import app.ui.ForYouApi
import app.ui.ForYouRequest
import app.ui.ListItem
import app.ui.LoadResult
import app.ui.MusicPayload
import app.ui.MusicSuccess
import app.ui.RequestType
import app.ui.ResultEmpty
import app.ui.SongMetaFactory
import app.ui.SuccessResult
import app.ui.Unavailable
import app.ui.awaitFirst
import com.bytedance.ext_power_list.AssemSingleListViewModel
import com.bytedance.ext_power_list.ListState
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicMainPageViewModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicListModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import online.lihon.tiktok.R

/** The songs that the user added to a music app, under a header for each app. */
class AddedSongsListViewModel : AssemSingleListViewModel<AddedSongsState, ListItem>() {
    /** The page's added songs, used by the next refresh alone; later ones ask the server. */
    @JvmField
    var addedSongs: MyMusicListModel? = null

    /**
     * Starts with no scroll event and an empty list state.
     */
    override fun defaultState() = AddedSongsState(null, ListState(null))

    override fun newState(listState: ListState<ListItem>) {
        // Keeps the current scroll event whenever the list state changes.
        setState { AddedSongsState(scrollEvent, listState) }
    }

    override suspend fun onRefresh(): LoadResult<Unit> {
        val cached = addedSongs
        // An empty cached list counts as data. Only a missing cache, or a cache with null songs,
        // falls through to the fetch.
        addedSongs = null
        // Fetches page "0" with up to 50 added songs. An empty result throws its error, which
        // fails the refresh.
        val songs = cached?.songs ?: when (val result = ForYouApi.fetch(ForYouRequest(RequestType.TYPE_ADDED, "0", 50)).awaitFirst()) {
            is MusicSuccess -> (result.data as MusicPayload).response.addedList?.songs.orEmpty()
            is ResultEmpty -> throw result.error
        }
        // Empties the list before the builder runs; the result is whatever items the state holds
        // after the builder.
        listSetItems(emptyList())
        withState(AddedSongsListBuilder(songs, this))
        return SuccessResult(state.listParams.items.orEmpty())
    }

    fun toListItem(song: MyMusicSongModel, platforms: List<DspPlatform>, preferredPlatform: DspPlatform): ListItem {
        val updated = updateSong(song, platforms, preferredPlatform)
        // Availability is checked on the original song, not the updated one. An empty platforms
        // list gives NOT_INSTALL_DSP_APP, and any other list gives SONG_NOT_AVAILABLE.
        val availability = when {
            DspManager.isAvailable(song.music, true) -> Available
            platforms.isEmpty() -> Unavailable(AvailabilityReason.NOT_INSTALL_DSP_APP)
            else -> Unavailable(AvailabilityReason.SONG_NOT_AVAILABLE)
        }
        // Added rows reuse the daily-pick card state, tagged "added".
        return DailyPickCardState(updated, availability, SongMetaFactory.create(song), null, "added", null, false)
    }

    /**
     * Keeps the music app that the user chose, or, with none given, lets the user choose among
     * those on the device.
     */
    fun selectPlatform(fragment: Fragment?, owner: ViewModelStoreOwner, platform: DspPlatform?) {
        val mainPageVM = AssemViewModelFactory.find(owner, MyMusicMainPageViewModel::class)
        if (platform != null) {
            mainPageVM.selectPlatform(platform)
            return
        }
        // If no fragment is attached to an activity, nothing is shown and no app is chosen.
        val activity = fragment?.activity ?: return
        // Installed apps are listed by name, and tapping row which selects platforms[which]. With
        // none installed, the dialog shows an empty list.
        val platforms = DspManager.getInstalledPlatforms(null, null, null, null)
        AlertDialog.Builder(activity)
            .setTitle(R.string.music_choose_app)
            .setItems(platforms.map { it.name }.toTypedArray()) { _, which -> mainPageVM.selectPlatform(platforms[which]) }
            .show()
    }

    /**
     * For updateSong: with preferred B and platforms [A, B], the result is B; with preferred C, it
     * is A; with empty platforms, it is UNKNOWN.
     */
    companion object {
        /** A song is shown under the preferred app when it is on the device, else under the first one there. */
        @JvmStatic
        fun updateSong(song: MyMusicSongModel, platforms: List<DspPlatform>, preferredPlatform: DspPlatform): MyMusicSongModel =
            MyMusicSongModel(song.music, if (preferredPlatform in platforms) preferredPlatform else platforms.firstOrNull() ?: DspPlatform.UNKNOWN)

        /**
         * A card whose song has no app counts as UNKNOWN.
         */
        @JvmStatic
        fun platformOf(card: DailyPickCardState): DspPlatform = card.song.platform ?: DspPlatform.UNKNOWN
    }
}
