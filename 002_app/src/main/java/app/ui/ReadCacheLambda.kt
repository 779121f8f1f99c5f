/*
 * Restores the replay list from a cached response, or falls back to a fresh load. Items and paging
 * state are pushed into the view model when the cache holds replays; otherwise the cached info is
 * cleared and a manual refresh is started.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplayInfoData
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListViewModel
import kotlinx.coroutines.CoroutineScope
import alrelin.api.anchor.HighlightCollection
import alrelin.api.anchor.LiveFragmentDetail

internal class ReadCacheLambda(private val viewModel: LiveReplayListViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        TraceLogger.begin("LiveReplayListViewModel@885a.readCache\$2")
        // A missing object and an object with no replays both take the failure branch below.
        val var1 = FileDirProvider.readObject(
            "live_reply_list_response",
            AnchorReplayInfoData::class.java,
            7
        ) as AnchorReplayInfoData?

        if (var1 != null && !var1.replays.isEmpty()) {
            LiveLog.log(
                "LiveReplayListViewModel",
                "readCacheSuccess: " + var1.replays.size
            )
            viewModel.listAddAll(
                var1.replays.map { replay ->
                    val fragmentList: List<LiveFragmentDetail> =
                        replay.anchorFragmentListResult?.fragmentList ?: ArrayList()
                    val highlightCollection =
                        replay.anchorFragmentListResult?.highlightCollection ?: HighlightCollection()
                    ReplayItem(replay, fragmentList, highlightCollection)
                }
            )
            val hasMore = var1.hasMore
            // The cached hasMore flag decides whether paging can continue past the restored items.
            val result = SuccessResult(ListPagingState(false, hasMore))
            viewModel.setState { copy(listState = result, replayInfo = var1) }
        } else {
            LiveLog.log("LiveReplayListViewModel", "readCacheFail")
            // The cached replay info is cleared before the refresh, so the state holds none until
            // new data arrives.
            viewModel.setState { copy(replayInfo = null) }
            viewModel.manualListRefresh()
        }
        TraceLogger.end("LiveReplayListViewModel@885a.readCache\$2")
    }
}
