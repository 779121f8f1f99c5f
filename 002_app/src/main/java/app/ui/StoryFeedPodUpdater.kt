/*
 * Replaces the story feed list inside a combine pod with a remapped one and returns the new pod,
 * or null when no update is made. Nothing happens unless forceUpdate is set, and the view model's
 * combinePodFlag records which way it went. The existing awemes go through ListUtils3.merge with
 * an AwemeMapper bound to this updater and the uid. The visible items of the old and new lists are
 * then compared in order. Only a difference there leads to a copy of the pod with the new list, a
 * higher reRankSequence and EXIT_DETAIL as its type.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod

class StoryFeedPodUpdater : PodUpdater {
    /**
     * 当 Story Feed 数据发生变化时，更新 combinePod 中的 Feed 数据
     * 保持其他数据（业务卡, mixRank）不变
     */
    override fun updatePod(
        uid: String?,
        pod: InboxHorizontalTopListCombinePod?,
        forceUpdate: Boolean,
        viewModel: SkylightListViewModel,
    ): InboxHorizontalTopListCombinePod? {
        // Live users play no part here, unlike in the mix-rank updater: only forceUpdate allows
        // the update.
        if (!forceUpdate) {
            viewModel.combinePodFlag = false
            return null
        }
        viewModel.combinePodFlag = true
        viewModel.lastRefreshTime = System.currentTimeMillis()
        val existingResponse = pod?.storyGetFeedByPageResponse
        val existingAwemes = existingResponse?.awemes
        // This is null when there is no pod or no aweme list, which later yields an empty list.
        val mappedAwemes = if (pod != null && existingAwemes != null) {
            ListUtils3.merge(
                AwemeMapper(this, uid),
                existingAwemes,
            )
        } else {
            null
        }
        val currentAwemes = if (pod == null) {
            emptyList<Aweme>()
        } else {
            pod.storyGetFeedByPageResponse?.awemes ?: emptyList<Aweme>()
        }
        val newAwemes = mappedAwemes ?: emptyList<Aweme>()
        // Only items whose settings have shouldHideFromFeeds set to false are kept. Items with
        // null settings are dropped too, so they never count toward a change.
        val currentFiltered = SequenceUtils.filter(
            currentAwemes.asSequence(),
            { list ->
                val isActive = list.awemeStatusSettings?.shouldHideFromFeeds == false
                isActive
            },
        )
        val newFiltered = SequenceUtils.filter(
            newAwemes.asSequence(),
            { list ->
                val isActive = list.awemeStatusSettings?.shouldHideFromFeeds == false
                isActive
            },
        )
        val currentIterator = currentFiltered.iterator()
        val newIterator = newFiltered.iterator()
        var hasChanged = false
        var merged = false
        // This pairwise walk stops at the first unequal pair. For example, old visible [a, b]
        // against new [a, c] stops at the second pair with hasChanged set. Old [a, b] against new
        // [a, b, c] finishes without a mismatch but leaves c unread.
        while (!merged && (currentIterator.hasNext() && newIterator.hasNext())) {
            val currentItem = currentIterator.next()
            val newItem = newIterator.next()
            if (currentItem != newItem) {
                hasChanged = true
                merged = true
                continue
            }
        }
        // The result is null only when every visible pair matched and both lists ran out together.
        // An extra or missing visible item still counts as a change, while differences in hidden
        // items do not.
        if (!hasChanged && !currentIterator.hasNext() && !newIterator.hasNext()) {
            return null
        }
        // The full mapped list goes into the pod, hidden items included, not the filtered one.
        val updatedList = if (mappedAwemes != null) {
            ArrayList(mappedAwemes)
        } else {
            ArrayList()
        }
        val safeUid = uid ?: ""
        if (pod != null) {
            val existingFeed = pod.storyGetFeedByPageResponse
            // With no existing feed response, the pod's copy gets none, so the mapped list is
            // dropped.
            val newFeedResponse = if (existingFeed != null) {
                existingFeed.copy(
                    awemes = updatedList,
                    hasMore = existingFeed.hasMore,
                    cursor = existingFeed.cursor,
                    totalCnt = existingFeed.totalCnt,
                    highlightTotalCount = existingFeed.highlightTotalCount,
                    skylightStoryUsers = existingFeed.skylightStoryUsers,
                    isDemotioned = existingFeed.isDemotioned,
                    userLatestStoryNotes = existingFeed.userLatestStoryNotes,
                    skylightAutoDisplay = existingFeed.skylightAutoDisplay,
                    skylightSort = existingFeed.skylightSort,
                    insertCards = existingFeed.insertCards,
                    pageControlToken = existingFeed.pageControlToken,
                    highlightUsers = existingFeed.highlightUsers,
                    hasEverPublishedStory = existingFeed.hasEverPublishedStory,
                )
            } else {
                existingFeed
            }
            // The re-rank marking matches the mix-rank updater, and targetUid is the uid or an
            // empty string.
            val nextReRankSequence = pod.reRankSequence + 1
            val exitSourceType = ExitSource2.EXIT_DETAIL.type
            return pod.copy(
                liveNotices = pod.liveNotices,
                pagingInfo = pod.pagingInfo,
                storyGetFeedByPageResponse = newFeedResponse,
                cacheTime = pod.cacheTime,
                isDefault = pod.isDefault,
                isPrefetch = pod.isPrefetch,
                skylightData = pod.skylightData,
                mixRankSkylightData = pod.mixRankSkylightData,
                onThisDayData = pod.onThisDayData,
                friendsPost = pod.friendsPost,
                activeSwitchStatus = pod.activeSwitchStatus,
                originalState = pod.originalState,
                insertStoryUid = pod.insertStoryUid,
                cacheTimeStamp = pod.cacheTimeStamp,
                shouldScroll = pod.shouldScroll,
                reRankSequence = nextReRankSequence,
                reRankType = exitSourceType,
                targetUid = safeUid,
                pageTitle = pod.pageTitle,
                coordinatorDisplayItems = pod.coordinatorDisplayItems,
                coordinatorPageCursor = pod.coordinatorPageCursor,
                pageCursorToken = pod.pageCursorToken,
                isInMultiSelectMode = pod.isInMultiSelectMode,
                isSwitchingMode = pod.isSwitchingMode,
            )
        }
        // This is reached only when forceUpdate was set but there is no pod.
        return null
    }
}
