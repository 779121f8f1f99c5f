/*
 * Loads a streamer's replay list for a paged list panel and turns it into list items. onRefresh
 * sets the list to LOADING. It uses replay data left in ReplayCache once, if there is any, and
 * otherwise asks the replay service. Both paths go through filterReplays, which sets the EMPTY or
 * SUCCESS list state and the has-more flag, then maps the replays through toReplayItems.
 * replayType, idFilter, ascending and reverse are read during loading, so they must be set before
 * a refresh starts. Loading more always fails.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data

import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.bytedance.android.livesdk.chatroom.model.RoomReplay
import com.bytedance.ext_power_list.AssemListViewModel
import common.ListItem
import common.ListState
import common.LoadMoreState
import app.ui.PanelStateCopier
import common.ReplayCache
import common.ReplayFragmentItem
import common.ReplayItem
import common.ResultFactory
import common.ResultFailure
import common.ResultSuccess
import common.ServiceHolder
import app.ui.ViewState

class LiveReplayListBBViewModel : AssemListViewModel() {

    var reverse = false
    var replayType = 0
    val serviceHolder = ServiceHolder()
    /**
     * This holds comma-separated replay ids. It is sent as a request parameter and also decides
     * the has-more flag.
     */
    var idFilter = ""
    /**
     * ascending and reverse are passed to toReplayItems in the isOnlyPostedBoolean and
     * isCacheStatusBoolean positions.
     */
    var ascending = true

    override fun defaultState(): ViewState {
        return PanelStateCopier(0)
    }

    override fun newState(state: ListState) {
        setState { copy(listState = state) }
    }

    /**
     * Paging is not supported. lastId must be a Number or the cast throws, and the result is
     * always a failure.
     */
    override suspend fun onLoadMore(lastId: Any?): ResultFactory<Long> {
        (lastId as Number).toLong()
        return ResultFailure(Exception("not support"))
    }

    override suspend fun onRefresh(): ResultFactory<Long> {
        setState { copy(listState = ListState.LOADING) }
        // Replay data handed over through the cache is used only once
        val cache = ReplayCache.get() as AnchorReplayInfoData?
        if (cache != null) {
            ReplayCache.cache.remove("live_replay_list")
            // filterReplays returns a result for both empty and non-empty data, so this returns
            // whenever filtering does not throw. A thrown exception becomes null and the code
            // falls through to the network fetch.
            runCatching { filterReplays(cache) }.getOrNull()?.let { return it }
            fetchReplayVideos()
        }
        return fetchReplayVideos()
    }

    suspend fun fetchReplayVideos(): ResultFactory<Long> {
        try {
            // The first argument is 1 when replayType is 5 and 0 otherwise.
            val infoData =
                serviceHolder.replayService.apiHolder.get().getReplayVideoInfosFromBB(
                    if (replayType == 5) 1 else 0,
                    idFilter,
                    replayType,
                    true
                )?.data
            // Missing data, whether from a null response or a null data field, sets the EMPTY
            // state and returns a failure.
            if (infoData == null) {
                setState { copy(listState = ListState.EMPTY) }

                return ResultFailure(Exception("empty list"))
            }

            return filterReplays(infoData)
        } catch (ex: Exception) {
            return ResultFailure(ex)
        }
    }

    fun filterReplays(infoData: AnchorReplayInfoData): ResultFactory<Long> {
        if (infoData.replays.isEmpty()) {
            setState { copy(listState = ListState.EMPTY) }
            return ResultFailure(Exception("empty list"))
        }
        // For example, "12, 34" becomes ["12", "34"].
        val idFilterList = idFilter.split(",").map { it.trim() }
        // hasMore is false as soon as any replay id appears in the filter list. For example,
        // replay ids [12, 56] with the filter "12,34" give false.
        val hasMore = if (infoData.replays.firstOrNull { replay -> idFilterList.contains(replay.id) } != null) {
            false
        } else {
            true
        }
        setState {
            copy(
                listState = ListState.SUCCESS,
                loadMoreState = LoadMoreState.hasMore(hasMore)
            )
        }
        return ResultSuccess(toReplayItems(infoData.replays, ascending, reverse))
    }

    companion object {
        fun toReplayItems(
            replays: List<RoomReplay>,
            isOnlyPostedBoolean: Boolean,
            isCacheStatusBoolean: Boolean
        ): List<ListItem> {
            // Each replay becomes one ReplayItem. Each of its fragments becomes a
            // ReplayFragmentItem that carries the parent's id, title and download support plus
            // both flags. A missing showInfo gives an empty icon and description, and a missing
            // fragment list gives an empty list.
            return replays.map { it ->
                val replayFragmentItems = mutableListOf<ReplayFragmentItem>()
                it.anchorFragmentListResult?.fragmentList?.forEach { fragmentDetail ->
                    replayFragmentItems.add(
                        ReplayFragmentItem(
                            fragmentDetail.coverUrl,
                            fragmentDetail.isPosted,
                            fragmentDetail.showInfo?.icon ?: "",
                            fragmentDetail.showInfo?.desc ?: "",
                            fragmentDetail.videoStatus,
                            fragmentDetail.fragmentId,
                            it.id,
                            it.title,
                            fragmentDetail.ownerUserIdStr,
                            it.supportBbDownload,
                            isOnlyPostedBoolean,
                            isCacheStatusBoolean
                        )
                    )
                }
                ReplayItem(
                    it,
                    replayFragmentItems,
                    it.anchorFragmentListResult?.fragmentList ?: mutableListOf(),
                    isOnlyPostedBoolean,
                    isCacheStatusBoolean
                )
            }
        }
    }
}
