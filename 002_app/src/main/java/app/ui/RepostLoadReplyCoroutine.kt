package app.ui

import X._03Sq
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS2S1000100_26_I1
import kotlin.jvm.internal.AwS37S0102000_37_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RepostLoadReplyCoroutine(
    val viewMoreItem: RepostViewMoreItem,
    val offset: Int,
    val pageSize: Int,
    val viewModel: RepostInteractListViewModel,
    val confirmedReplies: List<RepostReplyStruct>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("RepostInteractListViewModel@3304.expandMoreItem$3")
        var remaining = viewMoreItem.totalCount - offset
        if (remaining > pageSize) {
            remaining = pageSize.toLong()
        }
        val items = (viewModel.getState_2() as RepostInteractListState).listState.list
        var loadingIndex = -1
        if (items != null) {
            for ((index, item) in items.withIndex()) {
                if (item is RepostViewMoreItem && item.itemId == viewMoreItem.itemId) {
                    loadingIndex = index
                    break
                }
            }
        }
        // Only a view-more row found after the first row is expanded.
        if (loadingIndex <= 0) {
            TraceLogger.end("RepostInteractListViewModel@3304.expandMoreItem$3")
            return
        }
        viewModel.listSetItemAt(loadingIndex, viewMoreItem.copy(expandState = 4))
        val response = withContext(_03Sq.LIZJ, RepostFetchReplyListCoroutine(viewMoreItem, remaining.toInt(), viewModel))

        // The list may have changed while the request was running, so look the row up again.
        val currentItems = (viewModel.getState_2() as RepostInteractListState).listState.list
        var currentIndex = -1
        if (currentItems != null) {
            for ((index, item) in currentItems.withIndex()) {
                if (item is RepostViewMoreItem && item.itemId == viewMoreItem.itemId) {
                    currentIndex = index
                    break
                }
            }
        }
        if (response == null) {
            viewModel.listSetItemAt(currentIndex, viewMoreItem)
            TraceLogger.end("RepostInteractListViewModel@3304.expandMoreItem$3")
            return
        }

        // Drop replies that are already among the confirmed ones.
        val newReplies: List<RepostReplyStruct> = response.replies?.filter { reply ->
            !confirmedReplies.map { it.replyId }.contains(reply.replyId)
        } ?: emptyList()
        val allReplies = ArrayList<RepostReplyStruct>()
        allReplies.addAll(confirmedReplies)
        allReplies.addAll(newReplies)
        var end = offset + pageSize
        if (end > allReplies.size) {
            end = allReplies.size
        }
        val page = allReplies.subList(offset, end)
        val replyItems = page.map { RepostReplyItem(viewMoreItem.attachedRepost, it) }

        val serverTotal = response.total
        val total: Long = if (!response.hasMore) {
            allReplies.size.toLong()
        } else if (serverTotal == null) {
            end.toLong()
        } else {
            maxOf(serverTotal, allReplies.size.toLong())
        }
        // State 3 removes the view-more row from the list.
        val expandState = if (response.hasMore && total != end.toLong()) 1 else if (end == viewMoreItem.collapsedCount) 3 else 2
        if (SourceChecks.isValid(viewModel.source) && !SourceFilter.isExcluded(viewModel.source)) {
            val hostViewModel = viewModel.hostViewModel
            if (hostViewModel != null) {
                val aid = viewModel.aweme?.aid
                val itemId = viewMoreItem.itemId
                if (aid != null) {
                    hostViewModel.setState(AwS2S1000100_26_I1(aid, itemId, total, 0))
                }
            }
        }
        val nextCursor = response.nextCursor
        val hasMore = response.hasMore && (serverTotal == null || end != serverTotal.toInt())
        val updatedItem = viewMoreItem.copy(
            totalCount = total,
            expandState = expandState,
            loadedCount = end,
            loadedReplies = allReplies,
            cursor = nextCursor,
            hasMore = hasMore
        )
        val newItems = ArrayList<ListItem>()
        newItems.addAll(replyItems)
        if (updatedItem.expandState != 3) {
            newItems.add(updatedItem)
        }
        val startPosition = viewModel.startPosition()
        val endPosition = startPosition - 1 + newItems.size
        viewModel.itemPreloader()?.preload(PreloadUtils.collect(replyItems, AFwS215S0000000_37_I1.`get$arr$`(48)))
        viewModel.listSetItemsAt(currentIndex, 1, newItems)
        viewModel.setState(AwS37S0102000_37_I1(viewModel, startPosition, endPosition, 1))
        ReplyMobHelper.logLoadMore(end, response.nextCursor, total, viewModel.aweme?.aid, viewMoreItem.itemId, newReplies)
        TraceLogger.end("RepostInteractListViewModel@3304.expandMoreItem$3")
    }
}
