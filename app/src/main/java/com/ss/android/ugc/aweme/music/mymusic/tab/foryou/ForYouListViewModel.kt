/*
 * Loads recommended songs in cursor pages and turns each song into a card state with its playback
 * availability. A refresh first uses a main-page response stored in forYouResponse and clears it.
 * Without one it requests 50 items from cursor "0", and load-more requests 30 from the given
 * cursor. Each page is filtered against ids already listed and excludedIds, deduplicated, and
 * mapped to cards that share one PlayAdjustTag.
 */
package com.ss.android.ugc.aweme.music.mymusic.tab.foryou

import app.ui.AvailabilityReason
import app.ui.Available
import app.ui.AvailabilityState
import app.ui.DailyPickCardState
import app.ui.DspManager
import app.ui.Failure
import app.ui.ForYouApi
import app.ui.ForYouRequest
import app.ui.ForYouState
import app.ui.ListState3
import app.ui.ListStateReducer
import app.ui.LoadResult
import app.ui.MusicPayload
import app.ui.MusicSuccess
import app.ui.RepoLazy
import app.ui.RequestType
import app.ui.ResultEmpty
import app.ui.SongMetaFactory
import app.ui.SuccessResult
import app.ui.Unavailable
import app.ui.awaitFirst
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.dsp.common.model.PlayAdjustTag
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicListModel
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicMainPageResponse
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicSongModel
import java.util.UUID

class ForYouListViewModel : AssemListViewModel<ForYouState, DailyPickCardState, String>() {

    /**
     * Starts from ForYouState(0); list changes arrive through newState, which folds them in with
     * ListStateReducer.
     */
    override fun defaultState() = ForYouState(0)

    override fun newState(listState: ListState3<DailyPickCardState>) {
        setState(ListStateReducer(listState))
    }

    val operator = RepoLazy(this, ForYouApi::class)
    var forYouResponse: MyMusicMainPageResponse? = null

    /**
     * Made with one random id per view model instance, so every card this instance creates carries
     * the same tag.
     */
    val playAdjustTag = PlayAdjustTag(
        UUID.randomUUID().toString(),
        null,
        null
    )

    /**
     * Songs whose music id is in this list are dropped by parseResponse; empty by default.
     */
    var excludedIds: List<Long> = emptyList()

    override suspend fun onRefresh(): LoadResult<String> {
        // The stored response is used only once, so a second refresh fetches from cursor "0".
        val cached = forYouResponse?.forYouList
        if (cached != null) {
            forYouResponse = null
            return parseResponse(cached)
        }
        return fetchPage(size = 50, cursor = "0")
    }

    override suspend fun onLoadMore(param: String): LoadResult<String> {
        return fetchPage(size = 30, cursor = param)
    }

    suspend fun fetchPage(size: Long, cursor: String): LoadResult<String> {
        val req = ForYouRequest(
            RequestType.TYPE_FOR_YOU,
            cursor,
            size
        )
        // Resolving the operator initialises the repository before the request is issued.
        val repoOperator = operator.value.operator
        val requestFlow = ForYouApi.fetch(req)

        // Only the first emission counts: a success is unwrapped to its list model, and an empty
        // result becomes a Failure carrying its error.
        return when (val state = requestFlow.awaitFirst()) {
            is MusicSuccess -> {
                val resp = (state.data as MusicPayload).response
                val listModel = resp.forYouList
                parseResponse(listModel)
            }
            is ResultEmpty -> {
                Failure(state.error)
            }
        }
    }

    fun parseResponse(listModel: MyMusicListModel?): LoadResult<String> {
        val songs = listModel?.songs
        // A null model or a missing or empty song list gives an empty result.
        if (listModel == null || songs.isNullOrEmpty()) {
            return LoadResult.buildEmpty()
        }

        // For example, with ids 1 and 2 already listed, a page of 2, 3, 3 yields one card for 3;
        // songs with no music are skipped too.
        val existingIds = state.listState.items?.mapNotNull { it.song.music?.id } ?: emptyList()
        val installedDsp = DspManager.getInstalledPlatforms(null, null, null, null)

        val cards = songs
            .filter { song ->
                val music = song.music
                music != null && music.id !in existingIds && music.id !in excludedIds
            }
            .distinctBy { it.music?.id }
            .map { song ->
                DailyPickCardState(
                    song,
                    resolveAvailability(song, installedDsp),
                    SongMetaFactory.create(song),
                    playAdjustTag,
                    "for_you",
                    "recommended",
                    false
                )
            }

        // If hasMore is null or false, paging ends with a plain success; only true passes
        // nextCursor on to onLoadMore.
        return if (listModel.hasMore == true) {
            LoadResult.build(nextCursor = listModel.nextCursor, items = cards)
        } else {
            SuccessResult(cards)
        }
    }

    /**
     * Available when DspManager reports the song's music as available; otherwise the reason is a
     * missing DSP app if none is installed, else the song itself.
     */
    fun resolveAvailability(song: MyMusicSongModel, installedDsp: List<DspPlatform>): AvailabilityState {
        if (DspManager.isAvailable(
                song.music,
                true
            )
        ) {
            return Available
        }
        val reason = if (installedDsp.isEmpty()) {
            AvailabilityReason.NOT_INSTALL_DSP_APP
        } else {
            AvailabilityReason.SONG_NOT_AVAILABLE
        }
        return Unavailable(reason)
    }
}
