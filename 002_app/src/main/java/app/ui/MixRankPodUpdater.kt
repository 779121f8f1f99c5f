/*
 * Rewrites the ordering of entity ids in the inbox-tab scene of a combine pod's mix-rank data and
 * returns a new pod, or null when nothing should change. The view model's combinePodFlag records
 * whether the update was allowed, and its lastRefreshTime is stamped only when it was. The new
 * order comes from ListUtils3.merge, fed the existing ids and a SkylightRankComparator bound to
 * this updater, the pod and the uid. That order replaces only the scene's ids, while every other
 * pod field is copied over and reRankSequence goes up by one.
 */
package app.ui

import com.ss.android.ugc.aweme.bean.MixRankSkylightSceneResponse
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod

class MixRankPodUpdater : PodUpdater {
    /**
     * 当混排卡数据发生变化时，更新 combinePod 中的混排数据
     * 保持其他数据（业务卡, storyFeed）不变
     */
    override fun updatePod(
        uid: String?,
        pod: InboxHorizontalTopListCombinePod?,
        forceUpdate: Boolean,
        viewModel: SkylightListViewModel,
    ): InboxHorizontalTopListCombinePod? {
        val bizMemberUids = uid ?: ""
        val liveCount = pod?.extractLiveUserIds()?.size ?: 0
        // The update goes ahead when the pod reports at least one live user id or the caller
        // forces it. A null pod counts as zero live ids, so only forceUpdate lets it through.
        val allowUpdate = liveCount != 0 || forceUpdate
        if (!allowUpdate) {
            viewModel.combinePodFlag = false
            return null
        }
        viewModel.combinePodFlag = true
        viewModel.lastRefreshTime = System.currentTimeMillis()
        val mixRankData = pod?.mixRankSkylightData
        val sceneResponses = mixRankData?.sceneResponses
        val targetScene = if (pod != null && sceneResponses != null) {
            sceneResponses.firstOrNull {
                it.scene == GuideEntryPoint.INBOX_TAB.value
            }
        } else {
            null
        }
        // These are the ids of the first INBOX_TAB scene. They are empty when the pod, its scene
        // list, that scene or its pageControl is missing.
        val existingUids = if (pod != null && sceneResponses != null) {
            targetScene?.pageControl?.sceneEntityIds ?: emptyList()
        } else {
            emptyList()
        }
        val sortedList = ListUtils3.merge(
            SkylightRankComparator(
                pod = pod,
                updater = this,
                uid = uid,
            ),
            existingUids,
        )
        // This is list equality. An unchanged order returns null, but combinePodFlag stays true
        // and lastRefreshTime has already been stamped.
        if (sortedList == existingUids) {
            return null
        }
        // With no INBOX_TAB scene, a placeholder scene marked UNDEFINED with no controls is built.
        // It never reaches the pod, because the map below replaces only INBOX_TAB entries and none
        // exist in that case.
        val updatedScene = targetScene?.let { sceneResponse ->
            val pageControl = sceneResponse.pageControl
            val updatedPageControl = if (pageControl != null) {
                pageControl.copy(
                    sceneEntityIds = sortedList,
                    hasMore = pageControl.hasMore,
                    totalCount = pageControl.totalCount,
                    isDemotion = pageControl.isDemotion,
                    pageControlToken = pageControl.pageControlToken,
                    totalCountByBiz = pageControl.totalCountByBiz,
                )
            } else {
                null
            }
            sceneResponse.copy(
                scene = sceneResponse.scene,
                pageControl = updatedPageControl,
                businessControl = sceneResponse.businessControl,
            )
        } ?: MixRankSkylightSceneResponse(
            scene = GuideEntryPoint.UNDEFINED.value,
            pageControl = null,
            businessControl = null,
        )
        if (pod != null) {
            val existingScenes = pod.mixRankSkylightData?.sceneResponses
            val scenesToReplace = if (existingScenes != null) {
                // Every scene whose key is INBOX_TAB is replaced by the same updated scene, not
                // just the first one found above. The order of the scenes is kept.
                existingScenes.map {
                    val shouldReplace = it.scene == GuideEntryPoint.INBOX_TAB.value
                    if (shouldReplace) {
                        updatedScene
                    } else {
                        it
                    }
                }
            } else {
                emptyList()
            }
            val currentMixData = pod.mixRankSkylightData
            // This is null when the pod has no mix-rank data, so the returned pod then carries
            // none.
            val newMixData = currentMixData?.copy(
                skylightItems = currentMixData.skylightItems,
                sceneResponses = scenesToReplace,
            )
            // The bumped sequence and the EXIT_DETAIL type mark this copy as a re-rank. targetUid
            // gets the uid, or an empty string when the uid was null.
            val nextReRankSequence = pod.reRankSequence + 1
            val exitSourceType = ExitSource2.EXIT_DETAIL.type
            return pod.copy(
                liveNotices = pod.liveNotices,
                pagingInfo = pod.pagingInfo,
                storyGetFeedByPageResponse = pod.storyGetFeedByPageResponse,
                cacheTime = pod.cacheTime,
                isDefault = pod.isDefault,
                isPrefetch = pod.isPrefetch,
                skylightData = pod.skylightData,
                mixRankSkylightData = newMixData,
                onThisDayData = pod.onThisDayData,
                friendsPost = pod.friendsPost,
                activeSwitchStatus = pod.activeSwitchStatus,
                originalState = pod.originalState,
                insertStoryUid = pod.insertStoryUid,
                cacheTimeStamp = pod.cacheTimeStamp,
                shouldScroll = pod.shouldScroll,
                reRankSequence = nextReRankSequence,
                reRankType = exitSourceType,
                targetUid = bizMemberUids,
                pageTitle = pod.pageTitle,
                coordinatorDisplayItems = pod.coordinatorDisplayItems,
                coordinatorPageCursor = pod.coordinatorPageCursor,
                pageCursorToken = pod.pageCursorToken,
                isInMultiSelectMode = pod.isInMultiSelectMode,
                isSwitchingMode = pod.isSwitchingMode,
            )
        }
        // This is reached only with a null pod, which can get here only through forceUpdate.
        return null
    }
}
