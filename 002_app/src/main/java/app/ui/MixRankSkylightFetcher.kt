/*
 * Fetches one mixed-ranked skylight page from the common feed service and splits it into feed
 * pages keyed by FetchGroupState. fetchGrouped builds the request from the first FetchParams in
 * the request, calls the service, and on any non-cancellation failure reports the error and
 * returns emptyResult; otherwise processResponse takes over. processResponse walks the matching
 * scene's items by bizGroup, filling story, highlight, friend and thought lists plus a map from
 * cell key to raw item position. It then builds inbox live cells for tab index 3 or interest-user
 * skylight cells for other tabs, and runs cache, thought, aweme and prefetch side effects before
 * returning. collectThoughtItem serves both the scene loop and a second pass over top-level items,
 * and its maps dedupe thought authors across both passes.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.bean.MixRankSkylightItem
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.IInboxLiveService
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import com.ss.android.ugc.aweme.story.inbox.ThoughtInboxItem
import kotlinx.coroutines.CancellationException

object MixRankSkylightFetcher : FeedFetcher {

    private const val TAG = "MixRankSkylightFetcher"

    /**
     * Resolved on first use, which only happens while building inbox live cells; the resolved
     * value may be null, so callers go through value?.
     */
    private val inboxLiveService = lazy {
        pluggableSpi(IInboxLiveService::class.java)
    }

    /**
     * Used when there is no FetchParams or it carries no sceneIds.
     */
    private val defaultSceneIds: List<Int> = listOf(1, 2, 3)

    /**
     * A single STORY page with no items and keepList = true, returned on empty scene ids, API
     * failure, a missing scene response and demotion.
     */
    fun emptyResult(): Map<FetchGroupState, FeedPage2<ListItem2>> =
        mapOf(
            FetchGroupState.STORY to FeedPage2(
                items = emptyList(),
                keepList = true
            )
        )

    /**
     * Returns the author when a ThoughtInboxItem was appended, else null: no thought info, no
     * author, no usable uid, failed conversion, the current user's own thought, or a uid already
     * in thoughtItemMap. Because thoughtItemMap is checked before adding, the first item seen for
     * an author wins. processResponse passes itemThoughtInfoMap as selfThoughtMap.
     */
    fun collectThoughtItem(
        item: MixRankSkylightItem,
        requestId: String,
        currentUserId: String?,
        thoughtList: MutableList<ListItem2>,
        thoughtItemMap: MutableMap<String, ThoughtInfo>,
        selfThoughtMap: MutableMap<String, ThoughtInfo>
    ): User? {
        val thoughtInfo = item.bizData?.thoughtInfo ?: return null
        val user = item.resolveAuthor() ?: return null
        // Falls back to the numeric userId when the user's uid is null or empty; for example uid
        // "" with userId 42 yields "42".
        val uid = user.uid?.takeIf { it.isNotEmpty() }
            ?: item.userId?.toString()?.takeIf { it.isNotEmpty() }
            ?: return null
        val tInfo = SkylightThoughtInfo.toThoughtInfo(thoughtInfo, uid) ?: return null
        if (item.bizData?.user == null) {
            // Trace message for authors taken from the thought item; it is built but not logged.
            "collectThoughtItem: author from item flow (thought_info.item.author) uid=$uid"
        }
        // The current user's own thoughts are only recorded, not shown as cards.
        if (uid == currentUserId) {
            // selfThoughtMap is itemThoughtInfoMap in processResponse, so a self thought already
            // stored from the current user's story item is kept and this one ignored.
            if (!selfThoughtMap.containsKey(uid)) {
                selfThoughtMap[uid] = tInfo
            }
            return null
        }
        // Also drops items from the second pass over response.skylightItems when the scene loop
        // already carded the same author.
        if (thoughtItemMap.containsKey(uid)) return null
        thoughtItemMap[uid] = tInfo
        user.setRequestId(requestId)
        thoughtList.add(ThoughtInboxItem(user, tInfo, 5000, 0, -1, 0))
        return user
    }

    /**
     * On refresh the page token is dropped so the service starts from the top. For example, a
     * non-refresh load with no FetchParams sends cursor = request.pageToken, insertIndex 3,
     * PullType.DEFAULT.type and scene ids [1, 2, 3].
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override suspend fun fetchGrouped(
        request: FetchRequest
    ): Map<FetchGroupState, FeedPage2<ListItem2>> {
        val scene = SkylightSceneMapper.sceneOf(request.tabIndex)
        val isRefresh = request.loadType == LoadType.REFRESH
        val cursor: String? = if (isRefresh) null else request.pageToken
        val fetchParams = request.fetchItems.filterIsInstance<FetchParams>()
        val params: FetchParams? = fetchParams.firstOrNull()
        val pullType = params?.pullType ?: PullType.DEFAULT.type
        val insertIndex = params?.insertIndex ?: if (isRefresh) 1 else 3
        val sceneIds: List<Int> = params?.sceneIds ?: defaultSceneIds
        // No network call is made when the caller explicitly asks for no scenes.
        if (sceneIds.isEmpty()) return emptyResult()

        val response = try {
            // Arguments are positional and must follow the service signature; absent params send
            // null, 0 for maxIns and false for isPush.
            FeedSkylightServiceProvider.instance.commonService().fetchMixRankSkylight(
                scene.value,
                sceneIds,
                params?.inserts,
                cursor,
                params?.userStory,
                params?.maxIns ?: 0,
                insertIndex,
                pullType,
                false,
                params?.switchInfo,
                params?.recType,
                params?.feedType,
                params?.isPush ?: false,
                params?.extraParams
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception subtype, so it must be caught first and
            // rethrown; otherwise coroutine cancellation would be reported as an API error and
            // turned into an empty result.
            throw e
        } catch (e: Exception) {
            MLog.e(TAG, "fetchGrouped API error: ${e.message}")
            ApiErrorReporter.report(
                SkylightSceneMapper.monitorNameOf(scene),
                e,
                mapOf(
                    "api_path" to "skylight/feed",
                    "checkpoint" to "$TAG#fetchGrouped",
                    "pull_type" to pullType.toString(),
                    "is_refresh" to isRefresh.toString()
                )
            )
            return emptyResult()
        }
        return processResponse(request, response, scene.value, sceneIds, isRefresh)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun processResponse(
        request: FetchRequest,
        response: MixRankSkylightResponse,
        targetScene: Long,
        sceneIds: List<Int>,
        isRefresh: Boolean
    ): Map<FetchGroupState, FeedPage2<ListItem2>> {
        // Only the scene response whose scene equals the requested scene value is used; any others
        // in the response are ignored.
        val storyScene = response.sceneResponses.find { it.scene == targetScene }
            ?: return emptyResult().also {
                MLog.e(TAG, "fetchGrouped: no scene response for scene=$targetScene")
            }

        // Returning here comes before any cache update or side effect, so a demoted response
        // changes nothing.
        if (storyScene.pageControl?.isDemotion == true) {
            MLog.i(TAG, "fetchGrouped: api demotion for scene=$targetScene, keep current list")
            return emptyResult()
        }

        val pageToken = storyScene.pageControl?.pageControlToken
        val hasMore = storyScene.pageControl?.hasMore == true
        // Log id, or "" when absent, used as the request id on thought authors and as the
        // impression id on interest-user log data.
        val logPbImpressionId = response.extra?.logid.orEmpty()
        val sceneItems: List<MixRankSkylightItem> = response.getStorySceneItems(targetScene) ?: emptyList()

        // Tab index 3 switches on inbox behaviour: no response caching, thought collection,
        // StoryInboxItem cells and live cells instead of interest-user cells.
        val isInboxTab = request.tabIndex == 3
        if (!isInboxTab) {
            SkylightCacheManager.onResponseReceived(isRefresh, response)
        }

        // Thoughts are collected only on the inbox tab with the feature gate on and a
        // SocialThoughtService available.
        val collectThoughtItems = isInboxTab &&
            FeatureGate.isThoughtsEnabled &&
            pluggableSpi(SocialThoughtService::class.java) != null
        // With a null currentUserId the uid == currentUserId check in collectThoughtItem never
        // matches, since uid is never null there.
        val currentUserId: String? = if (collectThoughtItems) {
            pluggableSpi(IUserService::class.java)?.currentUser?.uid?.takeIf { it.isNotEmpty() }
        } else null

        // Maps each produced cell's key to its raw index in sceneItems; a repeated key keeps the
        // later index. Friend and live entries are added after the scene loop.
        val sceneIndexMap = LinkedHashMap<String, Int>()
        val storyList = mutableListOf<ListItem2>()
        val highlightsList = mutableListOf<ListItem2>()
        // allFriendsItems and allFriendsRawIndices are parallel: entry i of the second is the
        // sceneItems position of entry i of the first, so both must be appended together.
        val allFriendsItems = ArrayList<MixRankSkylightItem>()
        val allFriendsRawIndices = ArrayList<Int>()
        val aweme2List = ArrayList<Aweme>()
        val thoughtList = mutableListOf<ListItem2>()
        val thoughtItemMap = LinkedHashMap<String, ThoughtInfo>()
        val itemThoughtInfoMap = LinkedHashMap<String, ThoughtInfo>()
        // Every story author seen while collecting thoughts, whether or not that story carried a
        // thought.
        val thoughtAuthorIds = LinkedHashSet<String>()

        // 按 biz_data_group 分类
        sceneItems.forEachIndexed { index, item ->
            when (item.bizGroup) {
                1 -> {
                    val aweme = item.bizData?.skylightStory?.aweme
                    if (aweme != null) {
                        val awemeAuthorUid = aweme.authorUid
                        var thoughtData: ThoughtInfo? = null
                        // A later story by the same author overwrites the earlier thought in
                        // itemThoughtInfoMap.
                        if (collectThoughtItems && !awemeAuthorUid.isNullOrEmpty()) {
                            val thoughtInfo = item.bizData?.thoughtInfo
                            if (thoughtInfo != null) {
                                thoughtData = SkylightThoughtInfo.toThoughtInfo(thoughtInfo, awemeAuthorUid)
                                if (thoughtData != null) {
                                    itemThoughtInfoMap[awemeAuthorUid] = thoughtData
                                }
                            }
                        }
                        if (collectThoughtItems && !awemeAuthorUid.isNullOrEmpty()) {
                            thoughtAuthorIds.add(awemeAuthorUid)
                        }
                        val rawItem: ListItem2 = if (isInboxTab) {
                            // Item-supplied preview authors are used only when config allows, the
                            // list is non-empty and the aid is "reveal_story"; otherwise the
                            // author's revealDisplayUsers, else an empty list, are merged in.
                            if (StoryUtils.isRevealStory(aweme) || aweme.aid == "reveal_story") {
                                val previewAuthors = item.bizData?.skylightStory?.revealPreviewAuthors
                                    ?.takeIf {
                                        RevealStoryConfig.isPreviewAuthorsEnabled() &&
                                            it.isNotEmpty() &&
                                            aweme.aid == "reveal_story"
                                    }
                                    ?: aweme.author?.revealDisplayUsers
                                    ?: emptyList()
                                aweme.setAuthor(RevealAuthors.merge(previewAuthors))
                                // Read after setAuthor, so isMe is computed from the merged
                                // author.
                                val isMe = StoryUtils.isCurrentUser(aweme.authorUid)
                                StoryInboxItem(
                                    aweme, 5000, isMe, null, false, null, false, 0, -1,
                                    StoryRevealInfo(null), 0, System.currentTimeMillis()
                                )
                            } else {
                                val storyNote = item.bizData?.skylightStory?.userStoryNote
                                // The note aweme is attached only when the note status is 1; such
                                // awemes are later cached and passed to the prefetcher.
                                val noteAweme = if (storyNote?.status == 1) storyNote.aweme else null
                                if (noteAweme != null) aweme2List.add(noteAweme)
                                val isMe = StoryUtils.isCurrentUser(aweme.authorUid)
                                StoryInboxItem(
                                    aweme, 5000, isMe, noteAweme, false, thoughtData, true, 0, -1,
                                    null, 0, System.currentTimeMillis()
                                )
                            }
                        } else {
                            // Non-inbox tabs get FeedStoryItem cells with no note or thought data.
                            FeedStoryItem(StoryUtils.isCurrentUser(aweme.authorUid), aweme, 0, 60)
                        }
                        storyList.add(rawItem)
                        sceneIndexMap[InboxCellKeys.ofAweme(aweme)] = index
                    }
                }
                3 -> {
                    val highlightUser = item.bizData?.skylightHighlightUser
                    if (highlightUser != null) {
                        // Only highlights that convert successfully get a cell and an index entry.
                        val highlightItem = HighlightItemFactory.convert(highlightUser, 5000)
                        if (highlightItem != null) {
                            highlightsList += highlightItem
                            val awemeId = highlightUser.highlights?.firstOrNull()
                                ?.let { StoryUtils.storyIdOf(it) }.orEmpty()
                            sceneIndexMap[InboxCellKeys.of(FetchGroupState.HIGHLIGHT, awemeId)] = index
                        }
                    }
                }
                2 -> {
                    // Friends are deferred because live and interest-user cells need the whole
                    // friend list.
                    allFriendsItems.add(item)
                    allFriendsRawIndices.add(index)
                }
                // An index entry is written only when collectThoughtItem actually produced a card.
                4 -> if (collectThoughtItems) {
                    val user = collectThoughtItem(
                        item, logPbImpressionId, currentUserId, thoughtList, thoughtItemMap, itemThoughtInfoMap
                    )
                    if (user != null) {
                        sceneIndexMap[InboxCellKeys.of(FetchGroupState.THOUGHT, user.uid ?: "")] = index
                    }
                }
                else -> {}
            }
        }

        if (collectThoughtItems) {
            // Second pass over top-level items: it can add thought cards but never writes index
            // entries; the shared maps drop authors already carded.
            response.skylightItems.forEach { item ->
                if (item.bizGroup == 4) {
                    collectThoughtItem(
                        item, logPbImpressionId, currentUserId, thoughtList, thoughtItemMap, itemThoughtInfoMap
                    )
                }
            }
        }

        val lives: List<ListItem2> = if (isInboxTab) {
            val liveItems = ArrayList<ListItem2>()
            var liveRank = 0
            // Only friends with both a room and a user qualify, and cross-platform users also need
            // the age gate open.
            allFriendsItems.forEachIndexed { friendIndex, friendItem ->
                val slimRoom = friendItem.slimRoom
                val user = friendItem.bizData?.user
                if (slimRoom != null && user != null) {
                    val notice = InboxLiveNotice(user, 0, slimRoom, false, 0, false, false, System.currentTimeMillis())
                    val isCrossPlatform = UserUtils.isCrossPlatform(user)
                    if (LiveSwitch.isAgeGateOpen || !isCrossPlatform) {
                        val liveItem = inboxLiveService.value?.mapLiveItem(notice, true, liveRank)
                        if (liveItem != null) {
                            // liveRank counts only mapped items, so ranks stay consecutive: if the
                            // second qualifying friend fails to map, the third gets rank 1.
                            liveRank++
                            sceneIndexMap[InboxCellKeys.ofUser(user)] = allFriendsRawIndices[friendIndex]
                            liveItems.add(liveItem)
                        }
                    }
                }
            }
            liveItems
        } else {
            val storyInList = sceneIds.contains(1)
            // Rank offset: on refresh, 1 unless the first item is the current user's own story.
            val rankOffset = if (isRefresh) {
                if (storyInList) {
                    val firstItem = sceneItems.firstOrNull()
                    if (firstItem != null) {
                        val authorUid = firstItem.bizData?.skylightStory?.aweme?.authorUid
                        if (!StoryUtils.isCurrentUser(authorUid)) 1 else 0
                    } else 0
                } else 0
            } else request.insertIndex

            val interestUsers = ArrayList<FollowingInterestUser>()
            // Friend items without a user are skipped here and get no interest user.
            for (friendItem in allFriendsItems) {
                val user = friendItem.bizData?.user ?: continue
                val logPb = LogPbBean()
                logPb.setImprId(logPbImpressionId)
                val interestUser = FollowingInterestUser(user, false, logPb, 0, null)
                friendItem.bizData?.skylightLive?.let { live ->
                    interestUser.setRelationType(
                        when (live.relationType) {
                            1 -> 1
                            2 -> 2
                            3 -> 4
                            4, 6 -> 3
                            else -> 0
                        }
                    )
                }
                // Stored on the item so the conversion below can read it back; items without one
                // are dropped there.
                friendItem.setInterestUser(interestUser)
                interestUsers.add(interestUser)
            }
            var allInterestUsers: List<FollowingInterestUser> = interestUsers
            // On load-more, interest users already in the list are prepended so the summary counts
            // and conversion see every loaded friend.
            if (!isRefresh) {
                val preList = request.listData.values.flatten()
                    .filterIsInstance<FeedInterestUserItem>()
                    .map { it.interestUser() }
                allInterestUsers = preList + allInterestUsers
            }
            val mutualCount = allInterestUsers.count { UserUtils.isMutualRelation(it.user) }
            val otherCount = allInterestUsers.count { !UserUtils.isMutualRelation(it.user) }
            // Counts cover the whole loaded list, with each user falling in exactly one of the two
            // buckets.
            SkylightCacheManager.updateFriendSummary(request.tabIndex, mutualCount, otherCount)
            if (allFriendsItems.isEmpty()) emptyList()
            else allFriendsItems.mapIndexedNotNull { friendIndex, friendItem ->
                val interestUser = friendItem.interestUser ?: return@mapIndexedNotNull null
                val linkMicFollowedCount = friendItem.slimRoom?.linkMic?.followedList?.size ?: 0
                // The link-mic flag is true only when at least two followed users are in the room.
                val liveItem = StorySkylightItemFactory.convert(
                    interestUser,
                    linkMicFollowedCount >= 2,
                    allInterestUsers,
                    allFriendsRawIndices[friendIndex] + rankOffset
                )
                friendItem.bizData?.user?.let { user ->
                    sceneIndexMap[InboxCellKeys.ofUser(user)] = allFriendsRawIndices[friendIndex]
                }
                liveItem
            }
        }

        // Note awemes are cached only when IAwemeService resolves.
        if (isInboxTab && aweme2List.isNotEmpty()) {
            val awemeService = pluggableSpi(IAwemeService::class.java)
            for (aweme in aweme2List) {
                awemeService?.cacheAweme(aweme)
            }
        }

        if (collectThoughtItems) {
            // With map +, on a shared uid the entry from thoughtItemMap replaces the one from
            // itemThoughtInfoMap.
            pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()?.updateThoughts(
                itemThoughtInfoMap + thoughtItemMap,
                thoughtAuthorIds,
                currentUserId,
                isRefresh
            )
        }
        // Called on every inbox fetch, even when no note awemes were collected.
        if (isInboxTab) SkylightPrefetcher.prefetch(aweme2List, request.loadType)

        // Extras go only on the STORY page; the highlights total comes from the "3" key of
        // totalCountByBiz and is 0 when absent.
        val extra = buildMap<String, Any> {
            put("mix_rank_scene_index_map", sceneIndexMap)
            put("has_more", hasMore)
            if (isInboxTab) {
                val totalCountByBiz = storyScene.pageControl?.totalCountByBiz
                val highlightsTotalCount = totalCountByBiz?.get("3")?.toInt() ?: 0
                put("mix_rank_highlights_total_count", highlightsTotalCount)
            }
        }

        // STORY is always present, even with no items; the other groups appear only when
        // non-empty, and all share the same pageToken and hasMore.
        val mutableState = mutableMapOf<FetchGroupState, FeedPage2<ListItem2>>().apply {
            put(
                FetchGroupState.STORY,
                FeedPage2(
                    items = storyList,
                    pageToken = pageToken,
                    hasMore = hasMore,
                    extra = extra
                )
            )
            if (highlightsList.isNotEmpty()) put(FetchGroupState.HIGHLIGHT, FeedPage2(items = highlightsList, pageToken = pageToken, hasMore = hasMore))
            if (lives.isNotEmpty()) put(FetchGroupState.LIVE, FeedPage2(items = lives, pageToken = pageToken, hasMore = hasMore))
            if (thoughtList.isNotEmpty()) put(FetchGroupState.THOUGHT, FeedPage2(items = thoughtList, pageToken = pageToken, hasMore = hasMore))
        }
        return mutableState
    }
}
