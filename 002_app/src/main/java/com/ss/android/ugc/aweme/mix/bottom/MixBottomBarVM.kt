/*
 * Drives the mix bottom bar under a feed video: it preloads the bar's layouts, loads a video's mix
 * data and opens the full mix feed. loadMixForAweme keys results by the mix id plus video id pair.
 * When the cache already holds that pair, it publishes a success state at once. Otherwise it
 * launches MixLoadCoroutine on the IO dispatcher. lastAid is volatile so its writes are visible
 * across threads. openMixFeed gathers search context and playback progress and hands them to
 * IMixFeedService.
 */
package com.ss.android.ugc.aweme.mix.bottom

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.AdStateManager
import app.ui.AwemeEvent
import app.ui.DetailContextProvider
import app.ui.LruCache2
import app.ui.MixBarState
import app.ui.MixLoadCoroutine
import app.ui.PlayerManager
import app.ui.SearchIdGenerator
import app.ui.SearchParam
import app.ui.SuccessResult
import app.ui.ViewInflater
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getSearchExtraParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class MixBottomBarVM : AbsMixBottomBarVM() {
    /**
     * Created with capacity 3 and keyed by AwemeEvent, which pairs the mix id with the video id.
     */
    val cache: LruCache2<AwemeEvent, Pair<MixStruct, MixVideosResponse>> = LruCache2(3)

    @Volatile var lastAid: String? = null

    override fun preloadLayouts() {
        // Each layout falls back to an async inflate when the direct inflate reports false.
        if (!ViewInflater.inflate(R.layout.dto, null)) {
            ViewInflater.asyncInflate(R.layout.dto, null)
        }

        if (!ViewInflater.inflate(R.layout.dtr, null)) {
            ViewInflater.asyncInflate(R.layout.dtr, null)
        }
    }

    override fun loadMixForAweme(aweme: Aweme) {
        // Videos with no playlist mix id or no aid are ignored.
        val mixId = aweme.playlist_info?.mixId ?: return
        val aid = aweme.aid ?: return
        val awemeEvent = AwemeEvent(mixId, aid)
        val searchId = SearchIdGenerator.generate()
        // A cached entry for the same mix and video skips loading and publishes the success state
        // directly.
        if (cache.get(awemeEvent) != null) {
            setState(AwS558S0100000_24_I1(SuccessResult(awemeEvent), 130))
            return
        }
        // A second call for the same aid without a cached result stops here, because lastAid is
        // set before the launch.
        if (lastAid == aweme.aid) return
        lastAid = aweme.aid
        viewModelScope.launch(Dispatchers.IO, block = MixLoadCoroutine(mixId, aweme, searchId, this, aid, awemeEvent))
    }

    override fun hasMixCache(mixId: String, aid: String): Boolean {
        return cache.get(AwemeEvent(mixId, aid)) != null
    }

    override fun openMixFeed(
        context: Context,
        aweme: Aweme,
        enterFrom: String,
        isMixFeedFull: Boolean,
    ) {
        val detailContext = DetailContextProvider.getDetailContext(context)
        val searchExtraParams = aweme.getSearchExtraParams()
        val detailParams = SearchParam(
            detailContext.playlistSearchId,
            detailContext.isFromVideo(),
            detailContext.searchType,
            0,
            searchExtraParams?.get("search_result_id"),
            null
        )
        // Duration and position fall back to 0 when there is no current player.
        val pos = PlayerManager.getInstance().currentPlayer?.playbackState?.duration?.toFloat() ?: 0f
        val curPos = PlayerManager.getInstance().currentPlayer?.playbackState?.currentPosition?.toFloat() ?: 0f
        // Progress is a percentage: position 15000 of duration 60000 gives 25.
        val progress = curPos / pos * 100
        AdStateManager.getInstance().player = PlayerManager.getInstance()
        AdStateManager.getInstance().position =
            PlayerManager.getInstance().currentPlayer?.playbackState?.currentPosition?.toLong() ?: 0L
        AdStateManager.getInstance().aid = aweme.aid
        AdStateManager.getInstance().position = -1L
        // Requires state to be a MixBarState. mixChanged is true whenever the bar's current mix id
        // differs from the video's, including when only one of them is null.
        val currentMixId = (state as MixBarState).currentHolder.get()?.mixId
        val mixChanged = currentMixId != aweme.playlist_info?.mixId
        val aid = aweme.aid
        val groupId = aweme.groupId
        val authorUid = aweme.getAuthorUid()
        val service = ServiceManager.get().getService(IMixFeedService::class.java)
        // A missing mix id is passed to the service as an empty string.
        val mixId = aweme.playlist_info?.mixId ?: ""
        service.openMixFeed(
            context,
            aweme,
            detailParams,
            progress,
            mixId,
            aweme.aid,
            enterFrom,
            "",
            aid,
            groupId,
            authorUid,
            isMixFeedFull,
            mixChanged
        )
    }
}
