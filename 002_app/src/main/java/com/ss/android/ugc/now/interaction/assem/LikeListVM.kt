/*
 * Backs a paged like list for one Aweme, where refresh and load more both go through loadLikeList
 * with queryId as the request key. The first page (cursor 0,0) is served from the aweme's
 * interaction-bubble data when its cache state is LIKE_CACHE or ALL_CACHE. Otherwise the page is
 * fetched from InteractionApiService, 50 at a time. Every load hands its uids to
 * CommentTracker.fillUidSet together with the set from likeSetInst. The sign of featureFlag
 * decides whether that set is the lazy one or the nullable likeSet. Network loads also write
 * totalLikeCount into state.
 */
package com.ss.android.ugc.now.interaction.assem

import app.ui.CommentTracker
import app.ui.DeferredAwaiter
import app.ui.Failure
import app.ui.FeatureFlags52
import app.ui.JsonParser
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LikeListSceneType
import app.ui.LikeListState
import app.ui.ListState
import app.ui.LoadResult
import app.ui.LogReporter
import app.ui.ScenarioType
import app.ui.SkylightReporter
import app.ui.SuccessResult
import app.ui.ViewState
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.comment.commentpage.model.PaginationCursor
import com.ss.android.ugc.aweme.comment.model.InteractionBubbleCacheState
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getInteractionBubbles
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData
import com.ss.android.ugc.now.interaction.api.InteractionApiService
import com.ss.android.ugc.now.interaction.model.LikeListResponse

class LikeListVM : AssemListViewModel() {

    /**
     * Used only when featureFlag is zero or positive; created on the first likeSetInst call and
     * then reused.
     */
    var likeSet: MutableSet<String>? = null
    var aweme: Aweme? = null
    var mobHierarchyData: NowFeedMobHierarchyData? = null
    /**
     * Read once at construction, so a later flag change does not switch which set likeSetInst
     * returns.
     */
    val featureFlag = FeatureFlags52.value
    /**
     * Passed as cacheSecKey to fetchLikeList on both refresh and load more; stays "0" until a
     * caller assigns it.
     */
    var queryId = "0"

    // Negative flag: the uid set is created lazily through the factory instead of on first access
    val lazyLikeSet: LazyValue<MutableSet<String>>? = if (featureFlag < 0) {
        LazyFactory.create { LinkedHashSet<String>() }
    } else null

    override fun defaultState(): ViewState = LikeListState(0)
    override fun newState(state: ListState) {
        setState { copy(baseListState = state) }
    }

    override suspend fun onLoadMore(loadParams: Any): LoadResult<*> {
        // Expects loadParams to be the PaginationCursor built by a previous load; any other type
        // throws ClassCastException here, before loadLikeList's try block.
        return loadLikeList(loadParams as PaginationCursor, queryId, LinkedHashMap())
    }

    override suspend fun onRefresh(): LoadResult<*> {
        // Cursor (0,0) marks the first page, the only case where loadLikeList may answer from the
        // cached bubble data.
        return loadLikeList(PaginationCursor(0L, 0L), queryId, LinkedHashMap())
    }

    /**
     * Returns the same instance on every call: lazyLikeSet's value when the flag is negative
     * (non-null then by construction), otherwise likeSet, created once on demand.
     */
    fun likeSetInst(): MutableSet<String> {
        if (featureFlag < 0) {
            return lazyLikeSet!!.value
        }
        var set = likeSet
        if (set == null) {
            set = LinkedHashSet()
            likeSet = set
        }
        return set
    }

    suspend fun loadLikeList(cursor: PaginationCursor, cacheSecKey: String, extra: MutableMap<String, Int>):
        LoadResult<PaginationCursor> {
        try {
            // 是首次拉取
            if (cursor.cursor == 0L && cursor.offset == 0L) {
                // 有缓存数据
                if (aweme?.getInteractionBubbles()?.cacheState == InteractionBubbleCacheState.LIKE_CACHE ||
                    aweme?.getInteractionBubbles()?.cacheState == InteractionBubbleCacheState.ALL_CACHE
                ) {
                    // Clearing first keeps a cached refresh from mixing in uids from earlier
                    // loads.
                    likeSetInst().clear()
                    aweme?.getInteractionBubbles()?.likeData?.let {
                        val set = likeSetInst()
                        CommentTracker.fillUidSet(
                            "now_video",
                            "like_list",
                            ArrayList(
                                it,
                            ),
                            set,
                        )
                    }
                    // 没有更多数据，返回缓存
                    if (aweme?.getInteractionBubbles()?.likeHasMore == false) {
                        // 直接构造数据，返回
                        return SuccessResult(
                            aweme?.getInteractionBubbles()?.likeData?.map {
                                LikeItem(it, aweme, mobHierarchyData)
                            } ?: ArrayList(),
                        )
                    }
                    // 有更多数据也用缓存，并带上缓存的游标
                    val nextCursor = PaginationCursor(
                        aweme?.getInteractionBubbles()?.likeCursor ?: 0L,
                        aweme?.getInteractionBubbles()?.likeOffset ?: 0L,
                    )
                    // For example, cached likeCursor 120 and likeOffset 20 make the next load more
                    // request (120,20); missing values fall back to 0.
                    return LoadResult.build(
                        cursor = nextCursor,
                        data = aweme?.getInteractionBubbles()?.likeData?.map {
                            LikeItem(it, aweme, mobHierarchyData)
                        } ?: ArrayList(),
                    )
                }
            }
            val likeList = ArrayList<LikeItem>()
            // Writes into the caller's map, which is then sent as JSON in the request.
            extra["now_reaction"] = 1
            val result: LikeListResponse = DeferredAwaiter.await(
                InteractionApiService.fetchLikeList(
                    cacheSecKey,
                    cursor.cursor,
                    cursor.offset,
                    50,
                    LikeListSceneType.LIKE_LIST_SCENARIO_DEFAULT.value, JsonParser.toJson(extra),
                ),
            )
            // A null or empty list leaves likeList empty, but total, state and cursor handling
            // still run.
            result.likeList?.takeIf { !it.isNullOrEmpty() }?.let {
                it.forEach { one -> likeList.add(LikeItem(one, aweme, mobHierarchyData)) }
            }
            val totalCount = result.total
            aweme?.let {
                LogReporter.report(totalCount, it, result.logPd?.imprId ?: "", "panel")
            }
            // 更新总喜欢数
            setState {
                copy(
                    totalLikeCount = totalCount,
                )
            }
            SkylightReporter.report(ScenarioType.STORY, null, result.likeList) { }

            // 对应地将本次拉取到的likeSet填充
            CommentTracker.fillUidSet("now_video", "like_list", result.likeList, likeSetInst())

            // Without has-more, SuccessResult carries no cursor, which ends paging.
            if (result.isHasMore) {
                return LoadResult.build(
                    cursor = PaginationCursor(result.cursor, result.offset),
                    data = likeList,
                )
            }
            return SuccessResult(likeList)
        } catch (e: Exception) {
            // Any exception thrown during the load becomes a Failure result instead of
            // propagating.
            return Failure(e)
        }
    }
}
