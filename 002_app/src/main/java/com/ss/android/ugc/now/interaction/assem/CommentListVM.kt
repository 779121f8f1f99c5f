/*
 * Loads pages of comments for one aweme into the power list. onRefresh starts from cursor 0 with
 * the highlight ids, and onLoadMore continues from the cursor the previous page returned. The
 * first page comes from comments cached on the aweme when its cache state allows it; otherwise it
 * comes from the comment API. loadedCommentIds drops repeats across pages and is reset on every
 * first-page load. The assem must set aid, aweme and the related fields before the list loads.
 */
package com.ss.android.ugc.now.interaction.assem

import app.ui.CommentListState
import app.ui.CommentLoadTimer
import app.ui.CommentPanelLogger
import app.ui.ErrorResponse
import app.ui.LoadResult
import app.ui.MetadataType
import app.ui.PowerListState
import app.ui.ScenarioHolder
import app.ui.SkylightReporter
import app.ui.StatsTracker
import app.ui.SuccessResponse
import app.ui.TrackingHelper
import app.ui.ViewState
import app.ui.await

import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.comment.model.InteractionBubbleCacheState
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getInteractionBubbles
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData
import com.ss.android.ugc.now.interaction.api.InteractionApiService
import com.ss.android.ugc.now.interaction.model.CommentCursor

class CommentListVM : AssemListViewModel() {
    /**
     * Stays "0" until the assem copies the real aid from the holder arguments.
     */
    var aid: String = "0"
    var aweme: Aweme? = null
    var authorUid: String? = null
    var isPrivate = false
    var mobHierarchyData: NowFeedMobHierarchyData? = null
    var cursor: CommentCursor? = null

    var highlightCids: String? = null

    /**
     * Cids returned since the last first-page load.
     */
    private val loadedCommentIds = mutableSetOf<String>()
    override fun defaultState(): ViewState {
        return CommentListState(0)
    }

    val trackingHelper = TrackingHelper().apply {
        // The lambda reads aid when it is called, so later assignments are picked up.
        awemeIdProvider = { aid }
    }

    override fun newState(listState: PowerListState) {
        setState { (this as CommentListState).copy(listState = listState) }
    }

    override suspend fun onRefresh() = fetchComments(CommentCursor(0L), aid, highlightCids)

    /**
     * loadState is the cursor handed back by LoadResult.hasMore. Highlight ids are sent only with
     * the first page.
     */
    override suspend fun onLoadMore(loadState: Any) =
        fetchComments(loadState as CommentCursor, aid, null)

    /**
     * Callers pass aid as authorId; it keys the load timer and the API request.
     */
    suspend fun fetchComments(
        commentCursor: CommentCursor,
        authorId: String,
        highlightCids: String?
    ): LoadResult<CommentCursor> {
        CommentLoadTimer.forAweme(authorId).startTime = System.currentTimeMillis()
        val loadCursor: Long = commentCursor.data
        // Cursor 0 means a fresh first page, so the repeat filter starts over.
        if (loadCursor == 0L) {
            loadedCommentIds.clear()
        }
        return try {
            // The first page may be served from the comments cached on the aweme
            if (commentCursor.data == 0L && (aweme?.getInteractionBubbles()?.cacheState
                    == InteractionBubbleCacheState.COMMENT_CACHE || aweme?.getInteractionBubbles()?.cacheState
                    == InteractionBubbleCacheState.ALL_CACHE)) {

                val data = aweme?.getInteractionBubbles()?.commentData?.map {
                    CommentItem(it, aweme, mobHierarchyData)
                } ?: ArrayList()
                data.forEach {
                    loadedCommentIds.add(it.comment.cid)
                }
                // The count comes from the raw cached list. For example, 12 cached comments end
                // paging, while 25 continue from the cached commentCursor, or from 0 if that
                // cursor is null.
                if ((aweme?.getInteractionBubbles()?.commentData?.size ?: 0) < 20) {
                    SuccessResponse(data)
                }
                else {
                    LoadResult.hasMore(
                        nextCursor = CommentCursor(aweme?.getInteractionBubbles()?.commentCursor ?: 0L),
                        list = data
                    )
                }
            } else {
                // Asks for up to 50 comments from the given cursor.
                val response = InteractionApiService.fetchCommentList(
                    authorId,
                    commentCursor.data,
                    50,
                    highlightCids,
                    1,
                    ScenarioHolder.COMMENT_LIST_SCENARIO_NOW.value
                )
                    .await()
                val result = ArrayList<CommentItem>()
                val items = response.items
                // A cid already returned, for example one served from the cache on page one, is
                // dropped when it appears again.
                items?.takeIf { it.isNotEmpty() }?.let {
                    for (v in it) {
                        v.takeIf { !loadedCommentIds.contains(it.cid) }?.let {
                            loadedCommentIds.add(it.cid)
                            result.add(CommentItem(it, aweme, mobHierarchyData))
                        }
                    }
                }
                // The total is stored even when every item was filtered out.
                val total = response.total
                aweme?.also { aweme ->
                    CommentPanelLogger.logCommentCount(total, aweme, response.logPd?.imprId ?: "", "panel")
                }
                setState { (this as CommentListState).copy(total = total) }
                // The ids are split on commas, and the flag is set on the response's comment
                // objects after the CommentItems were built.
                highlightCids?.split(",")?.forEach { highlightCid ->
                    response.items?.forEach { comment ->
                        if (comment.cid == highlightCid) {
                            comment.needHighlight = true
                        }
                    }
                }
                SkylightReporter.report(MetadataType.STORY, null, items, { it })
                // The cursor field changes only when the server reports more pages.
                if (response.isHasMore_2()) {
                    val nextCursor = CommentCursor(response.cursor)
                    this@CommentListVM.cursor = nextCursor
                    StatsTracker.reportCommentFetch(1, "panel")
                    LoadResult.hasMore(nextCursor = nextCursor, list = result)
                } else {
                    StatsTracker.reportCommentFetch(1, "panel")
                    SuccessResponse(result)
                }
            }
        } catch (e: Exception) {
            // Any exception reports a failed fetch and becomes an error result, without changing
            // the total.
            StatsTracker.reportCommentFetch(0, "panel")
            ErrorResponse(e)
        }
    }
}
