/*
 * Fetches the skylight strip for the friends, follow, FYP, inbox and guide-card tabs, processes
 * the result, and passes it on to caches, the story repository, reporters and per-tab list groups.
 * A mixed-rank request goes through fetchSkylight, which either takes an observable route or calls
 * fetchAndProcess. fetchAndProcess logs the outcome in reportRequestResult, counts initial inbox
 * responses in recordValidResponse and hands the body to processSkylightResponse.
 * fetchStoryFeedPage runs a parallel path for the story-page endpoint. mergeSkylightResponses
 * folds a newer response into an older one, and the shared validResponseCount, guarded by lock,
 * stops that merge once a newer initial inbox response has been counted.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.bean.MixRankSkylightItem
import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.bean.MixRankSkylightSceneResponse
import com.ss.android.ugc.aweme.bean.MixRankSkylightStory
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.experiment.FriendInteractionChunkConfig
import com.ss.android.ugc.aweme.experiment.SkylightFeedChunkConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.UserFilterStoryInfo
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.story.inbox.SkylightStoryUser
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

object SkylightFeedManager {
    /**
     * Registered key sets that addEntry writes into. The list is a synchronizedList, but iterating
     * it still needs a lock on the list itself, so addEntry holds that lock first and then each
     * set's lock, always in that order.
     */
    val entrySets: MutableList<MutableSet<SkylightItemKey>> = Collections.synchronizedList(ArrayList())
    /**
     * Guards validResponseCount in both recordValidResponse and mergeSkylightResponses, so a count
     * increment and the reqId comparison cannot interleave.
     */
    val lock: Any = Any()
    /**
     * Built on first access by the factory, so the listener is not created until a feed is
     * dispatched.
     */
    val awemeListListener: AwemeListListener by lazy(SkylightFeedConfigFactory())
    /**
     * Counts initial inbox responses accepted by recordValidResponse; read and written only under
     * lock in the shown code.
     */
    var validResponseCount: Long = 0

    /**
     * Index used to pick a SkylightCacheManager record. Any tab not listed here, such as
     * GROUP_CHAT or GUIDE_CARD, maps to -1.
     */
    fun tabIndex(tab: SkylightTab): Int =
        when (tab) {
            SkylightTab.FYP_TAB -> 1
            SkylightTab.FRIENDS_TAB -> 0
            SkylightTab.INBOX_TAB -> 3
            SkylightTab.FOLLOW_TAB -> 2
            else -> -1
        }

    /**
     * Page name sent as enter_from in request-time and load-more events; tabs not listed give an
     * empty string.
     */
    fun tabName(tab: SkylightTab): String =
        when (tab) {
            SkylightTab.FRIENDS_TAB -> "homepage_friends"
            SkylightTab.FOLLOW_TAB -> "homepage_follow"
            SkylightTab.FYP_TAB -> "homepage_hot"
            SkylightTab.INBOX_TAB -> "notification_page"
            SkylightTab.GROUP_CHAT -> "chat_list"
            SkylightTab.GUIDE_CARD -> "fyp_card"
            else -> ""
        }

    // Adds the key to every registered entry set.
    fun addEntry(type: Int, id: String) {
        // An empty id is dropped before any lock is taken, so no set ever receives a key with an
        // empty id.
        if (id.isEmpty()) return
        val key = SkylightItemKey(type, id)
        synchronized(entrySets) {
            for (set in entrySets) {
                synchronized(set) {
                    set.add(key)
                }
            }
        }
    }

    /**
     * Routes a tab's feed to its list group. A null or empty list is ignored, and any other tab
     * returns before dispatch. replace selects dispatchSync, used for first pages; load-more pages
     * go through dispatch.
     */
    fun dispatchBizGroups(scene: SkylightTab, aweme: List<Aweme>?, replace: Boolean) {
        if (aweme == null) return
        if (aweme.isEmpty()) return
        val group: AwemeListGroup? = when (scene) {
            SkylightTab.FYP_TAB -> FypBizGroup.instance
            SkylightTab.FRIENDS_TAB -> FriendsBizGroup.instance
            SkylightTab.FOLLOW_TAB -> FollowBizGroup.instance
            SkylightTab.INBOX_TAB -> ScrollStateConstants.instance
            SkylightTab.GUIDE_CARD -> GuideCardBizGroup.instance
            else -> return
        }
        if (group != null) {
            if (replace)
                awemeListListener.dispatchSync(group, aweme)
            else
                awemeListListener.dispatch(group, aweme)
        }
    }

    /**
     * Unpacks a mixed-rank response and fans it out, then returns either the same response or a
     * filtered copy. Items with bizGroup 1 supply stories, awemes and published notes. Items with
     * bizGroup 2 carry live-room data that is parsed and copied onto their user. Story users are
     * deduplicated and attached to the awemes before the repository update and the report. Each
     * scene response is then dispatched to its tab.
     */
    fun processSkylightResponse(
        request: MixRankSkylightRequest,
        response: MixRankSkylightResponse,
        requestStartTime: Long,
    ): MixRankSkylightResponse {
        val stories: ArrayList<MixRankSkylightStory> =
            ArrayList<MixRankSkylightStory>().also { list ->
                response.skylightItems.forEach { item ->
                    if (item.bizGroup == 1) {
                        // Only bizGroup 1 items contribute stories; items without a skylightStory
                        // are skipped.
                        item.bizData?.skylightStory?.let(list::add)
                    }
                }
            }
        val awemes: ArrayList<Aweme> =
            ArrayList<Aweme>().also { list ->
                stories.forEach { story ->
                    story.aweme?.let(list::add)
                }
            }
        // A note counts only when its status is 1. Its aweme is collected separately from the
        // story's main aweme.
        val notes: ArrayList<Aweme> =
            ArrayList<Aweme>().also { list ->
                stories.forEach { story ->
                    story.userStoryNote?.let { note ->
                        if (note.status == 1) {
                            story.userStoryNote?.aweme?.let(list::add)
                        }
                    }
                }
            }
        val requestId = response.extra?.logid
        response.skylightItems.forEach { item: MixRankSkylightItem ->
            if (item.bizGroup == 2) {
                // bizGroup 2 items carry room JSON. A parse failure is swallowed by runCatching
                // and leaves any existing slimRoom in place.
                item.bizData?.roomInfo?.let { roomInfo ->
                    val bizSlimRoom = runCatching {
                        JsonParser2.parse(roomInfo, SlimRoom::class.java)
                    }.getOrNull()
                    if (bizSlimRoom != null) {
                        item.slimRoom = bizSlimRoom
                    }
                    item.bizData?.let { bizData ->
                        bizData.user?.roomData = roomInfo
                        // roomId comes from the freshly parsed room if one was parsed, otherwise
                        // from the item's earlier slimRoom, and otherwise from 0.
                        bizData.user?.roomId = item.slimRoom?.id ?: 0L
                    }
                    item.bizData?.user?.requestId = requestId
                }
            }
        }
        val sceneResponse: List<MixRankSkylightSceneResponse> = response.sceneResponses
        val sceneUsers = sceneResponse.mapNotNull { it.businessControl?.storyControl?.users }
        val skylightStoryUsers: List<SkylightStoryUser> = CollectionUtils.flatten(sceneUsers)
        // Keeps the first user seen for each userId across all scenes. For example, if user "a"
        // appears in two scene responses, only the first one is attached. A null userId is kept
        // once, because HashSet accepts a single null.
        val distinctUsers: List<SkylightStoryUser> = ArrayList<SkylightStoryUser>().apply {
            val handledUser = HashSet<String?>()
            skylightStoryUsers.forEach { user ->
                if (handledUser.add(user.userId)) {
                    add(user)
                }
            }
        }
        AwemeUtils.attachStoryUsers(
            awemes,
            distinctUsers,
            request.bizParams?.storyBizParams?.clientControlParams?.enableStoryCollectionLiteAuthor == true
        )
        val repository = ExperimentManager.awemeRepository
        repository.updateStories(
            logId = response.extra?.logid,
            prioritize = true,
            awemes = awemes,
            notes = notes,
        )
        // The chat source follows the last scene in the request, so a multi-scene request is
        // reported under only one source.
        val lastScene = ListUtils3.lastOrNull(request.requestsByScene)?.scene
        val chatSource = when (lastScene) {
            SkylightTab.INBOX_TAB.value -> ChatSourceProvider.INBOX_TOP_LIST
            SkylightTab.FRIENDS_TAB.value -> ChatSourceProvider.FRIENDS_SKYLIGHT
            SkylightTab.FOLLOW_TAB.value -> ChatSourceProvider.FOLLOW_SKYLIGHT
            SkylightTab.GUIDE_CARD.value -> ChatSourceProvider.STORY_GUIDE_CARD
            SkylightTab.FYP_TAB.value -> ChatSourceProvider.FYP_SKYLIGHT
            else -> ChatSourceProvider.DEFAULT
        }
        val userFilterStoryInfo = ArrayList<UserFilterStoryInfo>().apply {
            awemes.forEach { aweme ->
                aweme.userStory?.userFilterStoryInfo?.let { add(it) }
            }
        }
        SkylightReporter.instance.apply {
            report(
                chatSessionType = ChatSessionType.STORY,
                awemes = awemes,
                userFilterStoryInfo = userFilterStoryInfo,
                chatSource = chatSource,
                showcaseSource = false,
                showcaseFirstStory = false,
                callback = MixRankFilterCallback(),
            )
        }
        var isHandleCards = false
        response.sceneResponses.forEach { sceneResponse: MixRankSkylightSceneResponse ->
            val sceneRequest = request.requestsByScene.firstOrNull { it.scene == sceneResponse.scene }
            // A scene replaces its list when the request for that scene is missing or has no page
            // token, meaning it is a first page. Load-more pages append instead.
            val replace = sceneRequest == null || sceneRequest.pageControlToken.isNullOrEmpty()
            val sceneFeed = ResponseUtils.storiesForScene(response, sceneResponse.scene)
            val tab = SkylightTabMapper.tab(sceneResponse.scene)
            val logId = response.extra?.logid
            if (replace) {
                // Only first pages stamp the cache record with the request start time and log id.
                // For tabs that map to -1, the outcome depends on what recordFor returns for that
                // index.
                val index = tabIndex(tab)
                SkylightCacheManager.recordFor(index)?.apply {
                    fetchTime = requestStartTime
                    this.logId = logId
                }
            }
            ExperimentManager.storyHook?.onFeedLoaded(
                scene = tab,
                feed = sceneFeed,
                replace = replace,
            )
            dispatchBizGroups(scene = tab, aweme = sceneFeed, replace = replace)
            val storyCards = sceneResponse.businessControl?.storyControl?.storyCards.orEmpty()
            // Story cards are handed over once per response, from the first scene that has any.
            // Cards in later scenes are ignored.
            if (!isHandleCards && storyCards.isNotEmpty()) {
                ExperimentManager.storyCardReceiver?.receiveCards(storyCards)
                isHandleCards = true
            }
        }
        // With the gate on, items whose story author is filtered are removed. Items without a
        // story aweme pass a null uid to the filter.
        if (FeatureGate19.isEnabled()) {
            // Set once any item has been checked, so a copy is returned for every non-empty list.
            var checked = false
            val filteredItems = response.skylightItems.filterNot { item ->
                val filter = ExperimentManager.authorFilter
                val isFiltered = filter.isFiltered((item.bizData?.skylightStory?.aweme)?.getAuthorUid())
                if (!checked) checked = true
                isFiltered
            }
            if (checked) {
                // extra, status_code and status_msg are assigned on the copy after copy(), so the
                // filtered response keeps the original log id and status.
                return response.copy(skylightItems = filteredItems).also { new ->
                    new.extra = response.extra
                    new.status_code = response.status_code
                    new.status_msg = response.status_msg
                }
            }
        }
        return response
    }

    /**
     * Chooses the transport. Requests that isChunkedRequest accepts are run through
     * MixRankSkylightObservable and awaited; all others take the direct fetch.
     */
    suspend fun fetchSkylight(
        request: MixRankSkylightRequest,
        onFetch: ((SkylightLogEvent) -> Unit)?,
    ): MixRankSkylightResponse {
        return if (isChunkedRequest(request)) {
            Observable2.create(MixRankSkylightObservable(request, onFetch)).await()
        } else {
            fetchAndProcess(request, onFetch)
        }
    }

    suspend fun fetchAndProcess(
        request: MixRankSkylightRequest,
        onFetch: ((SkylightLogEvent) -> Unit)?,
    ): MixRankSkylightResponse {
        // Wall-clock start, shared by the request-time event and the cache fetchTime stamped in
        // processSkylightResponse.
        val requestStartTime = System.currentTimeMillis()
        val result = runCatching { SkylightApi.service().fetchMixRankSkylightData(request) }
        // Reporting happens before getOrThrow, so a network failure is still logged, and may
        // trigger a preload, before it is rethrown to the caller.
        reportRequestResult(
            request = request,
            result = result,
            requestStartTime = requestStartTime,
            onFetch = onFetch,
            eventTime = System.currentTimeMillis(),
        )
        val data = result.getOrThrow()
        // The response is counted before processing, so the counter already includes this response
        // when any later merge compares against it.
        recordValidResponse(request, data)
        return processSkylightResponse(request, data, requestStartTime)
    }

    fun reportRequestResult(
        request: MixRankSkylightRequest,
        result: Result<MixRankSkylightResponse>,
        requestStartTime: Long,
        onFetch: ((SkylightLogEvent) -> Unit)?,
        eventTime: Long,
    ) {
        // Only single-scene requests are reported; multi-scene requests produce no event, no
        // load-more log and no preload.
        if (request.requestsByScene.size != 1) return
        val sceneReq = ListUtils3.lastOrNull(request.requestsByScene) ?: return
        val pageControlToken = sceneReq.pageControlToken
        // A page token marks a load-more request; its absence marks a first page.
        val loadStatus = !pageControlToken.isNullOrEmpty()
        val data = result.getOrNull()
        val roomCount = data?.skylightItems?.count { it.bizGroup == 2 } ?: 0
        val sceneResponse = data?.sceneResponses?.firstOrNull { it.scene == sceneReq.scene }
        val pageControl = sceneResponse?.pageControl
        val totalCountByBiz = pageControl?.totalCountByBiz
        // totalCountByBiz entry "1" is reported as the inbox total and entry "2" as the friend
        // total. A missing entry becomes 0.
        val totalInboxCount = totalCountByBiz?.get("1") ?: 0L
        val totalFriendCount = totalCountByBiz?.get("2") ?: 0L
        val result2 = data?.status_code == 0
        val pullType = request.bizParams?.commonBizParams?.pullType ?: -1
        // respSize counts the stories returned for this scene only, not all skylight items.
        val respSize = data?.let { ResponseUtils.storiesForScene(it, sceneReq.scene) }?.size ?: 0
        val reportEvent = SkylightLogEvent(
            result = result2,
            loadStatus = loadStatus,
            loadSource = pullType,
            respSize = respSize,
            reason = data?.status_code ?: -1,
            reasonExtra = data?.status_msg ?: "",
            exception = result.exceptionOrNull(),
            roomCount = roomCount,
            totalCount = pageControl?.totalCount ?: 0L,
            isMixRank = true,
            canLoadMore = pageControl?.hasMore == true,
            totalInboxCount = totalInboxCount,
            totalFriendCount = totalFriendCount,
        )
        onFetch?.invoke(reportEvent)
        val enterFrom = tabName(SkylightTabMapper.tab(sceneReq.scene))
        EventTracker6.track(
            event = "skylight_network_request_time",
            dataSupplier = RequestTimeEvent(
                time = eventTime - requestStartTime,
                logEvent = reportEvent,
                enterFrom = enterFrom,
            )
        )
        // The load-more result event is sent only for paged requests. is_inner is "1" when
        // loadmorePosition is 2, and req_id is empty when the response has no log id.
        if (loadStatus) {
            val success = data?.status_code == 0
            val requestId = data?.extra?.logid ?: ""
            val loadmorePosition = request.bizParams?.storyBizParams?.loadmorePosition ?: 0
            val enterFrom2 = tabName(SkylightTabMapper.tab(sceneReq.scene))
            EventTracker2.logEvent(
                "ttsocial_skylight_loadmore_result", ParamBuilder().apply {
                    putEncoded("enter_from", enterFrom2)
                    putEncoded("is_inner", if (loadmorePosition == 2) "1" else "0")
                    putEncoded("result", if (success) "1" else "0")
                    putEncoded("req_id", requestId)
                }.values
            )
        }
        // This also fires when the request threw, because a null data gives a null status_code,
        // which is not equal to 0. A failed fetch therefore falls back to the tab's preload.
        if (data?.status_code != 0) {
            val scene = SkylightTabMapper.tab(sceneReq.scene)
            triggerPreload(scene, sceneReq.bizGroups)
        }
    }

    /**
     * Only the inbox, friends and follow tabs have a state to preload; other scenes return at
     * once. When both biz groups are requested, two preloads run, and only the one for group 2
     * asks for user story info.
     */
    fun triggerPreload(scene: SkylightTab, bizGroups: List<Int>) {
        val state = when (scene) {
            SkylightTab.INBOX_TAB -> SkylightStateProvider.inbox()
            SkylightTab.FRIENDS_TAB -> SkylightStateProvider.friends()
            SkylightTab.FOLLOW_TAB -> SkylightStateProvider.follow()
            else -> return
        }
        if (bizGroups.contains(2)) state.preload(loadSource = 1, preloadImage = false, preloadVideo = false, preloadUserStoryInfo = true)

        if (bizGroups.contains(1)) state.preload(loadSource = 1, preloadImage = false, preloadVideo = false, preloadUserStoryInfo = false)
    }

    /**
     * Decides whether an inbox request takes the observable route. Inbox-only, with InboxGate off,
     * not a preload, not an in-app push or inbox-update preload, and not an inner load-more
     * (loadmorePosition 2). The request's pagination type must also be listed in the chunk config.
     */
    fun isChunkedRequest(request: MixRankSkylightRequest): Boolean {
        val sceneReq = ListUtils3.firstOrNull(request.requestsByScene) ?: return false
        if (sceneReq.scene != SkylightTab.INBOX_TAB.value || InboxGate.isEnabled()) return false
        val bizParams = request.bizParams ?: return false
        val commonBiz = bizParams.commonBizParams ?: return false
        if (commonBiz.isPreload != 0 ||
            commonBiz.pullType == PullType.IN_APP_PUSH.type ||
            commonBiz.pullType == PullType.INBOX_UPDATE_PRELOAD.type
        ) {
            return false
        }

        if ((bizParams.storyBizParams?.loadmorePosition ?: 0) == 2) return false

        // A page token outranks pull type. For example, a manual refresh with no token gives 2,
        // while any request carrying a token gives 4. Other pull types return false before the
        // config is read.
        val paginationType: Int? = when {
            !sceneReq.pageControlToken.isNullOrEmpty() -> 4
            commonBiz.pullType == PullType.REFRESH.type -> 1
            commonBiz.pullType == PullType.MANUAL_REFRESH.type -> 2
            commonBiz.pullType == PullType.AUTO_REFRESH.type -> 3
            else -> return false
        }
        paginationType?.let {
            val conf: FriendInteractionChunkConfig = FriendInteractionConfigKeys.chunkConfig
            val skylightFeed: SkylightFeedChunkConfig = conf.skylightFeed
            // Example: with chunkEnabled true and chunkEnabledScenes containing 1 and 4, refreshes
            // and load-mores are routed through the observable, but manual refreshes (2) are not.
            if (skylightFeed.chunkEnabled && it in skylightFeed.chunkEnabledScenes) {
                return true
            }
        }
        return false
    }

    // True for a first-page inbox request that is neither a preload nor an inner load-more.
    fun isInboxInitialRequest(request: MixRankSkylightRequest): Boolean {
        // singleOrNull returns null when there is no inbox scene request or more than one, so both
        // cases count as not initial.
        val sceneReq = request.requestsByScene.singleOrNull { it.scene == SkylightTab.INBOX_TAB.value } ?: return false
        val bizParams = request.bizParams ?: return false
        val commonBiz = bizParams.commonBizParams ?: return false
        val isInitial = sceneReq.pageControlToken.isNullOrEmpty() &&
            commonBiz.isPreload == 0 &&
            commonBiz.pullType != PullType.INBOX_UPDATE_PRELOAD.type &&
            (bizParams.storyBizParams?.loadmorePosition ?: 0) != 2
        return isInitial
    }

    /**
     * Increments the shared counter only for a successful initial inbox request whose response has
     * no inbox tab. Returns the counter value read under lock. mergeSkylightResponses merges only
     * while its reqId still equals this counter, so each increment invalidates any reqId taken
     * earlier.
     */
    fun recordValidResponse(
        request: MixRankSkylightRequest,
        response: MixRankSkylightResponse,
    ): Long = synchronized(lock) {
        if (isInboxInitialRequest(request) &&
            response.status_code == 0 &&
            !ResponseUtils.hasTab(response, SkylightTab.INBOX_TAB.value)
        ) {
            validResponseCount++
        }
        validResponseCount
    }

    /**
     * Combines two responses. With no old response, the new one is processed fully and prepared
     * for in-place updates. With an old response, qualifying items from the new one are merged
     * into it, and the old response is returned. timing records the first merge only.
     */
    fun mergeSkylightResponses(
        request: MixRankSkylightRequest,
        oldSkylightResponse: MixRankSkylightResponse?,
        newSkylightResponse: MixRankSkylightResponse,
        entryIds: Set<String>,
        reqId: Long,
        requestStartTime: Long,
        timing: NetworkTiming,
    ): MixRankSkylightResponse =
        if (oldSkylightResponse == null) {
            var merged = newSkylightResponse
            // A failed new response is returned as is, without processing or preparation.
            if (newSkylightResponse.status_code == 0) {
                val processed = processSkylightResponse(
                    request = request,
                    response = newSkylightResponse,
                    requestStartTime = requestStartTime,
                )
                merged = processed
                val newEntityIds = SkylightMerger.collectEntityIds(processed)
                // Only items whose entityId appears in the processed response's collected ids are
                // prepared; others are skipped.
                processed.skylightItems.forEach { item ->
                    if (!ListUtils3.containsId(item.entityId, newEntityIds)) return@forEach
                    when (item.bizGroup) {
                        1 -> {
                            val userStory = item.bizData?.skylightStory?.aweme?.userStory
                            // Replaces the story list with a CopyOnWriteArrayList, unless it
                            // already is one, so the list can be iterated while it is modified.
                            if (userStory != null && userStory.stories !is CopyOnWriteArrayList<*>) {
                                userStory.stories = CopyOnWriteArrayList(userStory.stories)
                            }
                        }
                        // bizGroup 3 items get a prepared UserStory built from their loaded
                        // highlights. Items with null or empty highlights or userHighlights are
                        // left without one.
                        3 -> {
                            val skylightHighlightUser = item.bizData?.skylightHighlightUser ?: return@forEach
                            val highlights = skylightHighlightUser.highlights
                            val userHighlights = skylightHighlightUser.userHighlights
                            if (highlights == null || userHighlights == null) return@forEach
                            if (highlights.isEmpty() || userHighlights.isEmpty()) return@forEach
                            // Finds where the first and last loaded highlights sit in the user's
                            // full list, matching awemeId as a string against aid.
                            val firstMatch = userHighlights.indexOfFirst { highlight ->
                                highlight.awemeId?.toString() == ListUtils3.first(highlights).aid
                            }
                            val lastMatch = userHighlights.indexOfLast { highlight ->
                                highlight.awemeId?.toString() == ListUtils3.last(highlights).aid
                            }
                            // The loaded highlights lie inside the user's full highlight list.
                            val hasMatch = firstMatch >= 0 && lastMatch >= firstMatch
                            // Example: userHighlights has 10 entries and the loaded ones match at
                            // indexes 3 to 5, giving start 3, end 5 and total 10. Both flags are
                            // true, since end 5 < 9 and start 3 > 0. With no match, start is 0,
                            // end is highlights.size - 1, total is highlights.size, and both flags
                            // are false.
                            val start = if (hasMatch) firstMatch else 0
                            val total = if (hasMatch) userHighlights.size else highlights.size
                            val end = if (hasMatch) lastMatch else highlights.size - 1
                            skylightHighlightUser.preparedUserStory = UserStory(
                                CopyOnWriteArrayList(highlights),
                                total.toLong(),
                                start.toLong(),
                                userHighlights.all { it.isViewed == true },
                                start.toLong(),
                                end.toLong(),
                                hasMatch && end < userHighlights.size - 1,
                                hasMatch && start > 0,
                                0L,
                                false,
                                null,
                                null,
                                false,
                                skylightHighlightUser,
                                0L,
                                UserStoryCurrentInfo(null, null, 0),
                                false,
                                true,
                                UserStoryCurrentInfo(-1, null, 0),
                                start,
                                false,
                                0L,
                                null,
                                false,
                            )
                        }
                    }
                }
            }
            merged
        } else {
            val nowTime = SystemClock.elapsedRealtime()
            // A negative startRealtime marks a timing that has not yet seen a merge. Only that
            // first call records the start time, the count of bizGroup 1 and 3 items, and whether
            // any highlights arrived.
            val isFirst = timing.startRealtime < 0L
            if (isFirst) {
                timing.startRealtime = nowTime
                val newCount = newSkylightResponse.skylightItems.count {
                    val code = it.bizGroup
                    code == 1 || code == 3
                }
                timing.itemCount = newCount
                val hasNewHighlights = newSkylightResponse.skylightItems.any {
                    it.bizGroup == 3
                }
                timing.hasHighlights = hasNewHighlights
            }

            var count = 0
            if (oldSkylightResponse.status_code == 0) {
                val scene = SkylightTab.INBOX_TAB
                // Merging requires both responses to succeed and neither to contain the inbox tab;
                // otherwise count stays 0 and the old response is returned unchanged by this
                // method.
                if (!ResponseUtils.hasTab(oldSkylightResponse, scene.value) &&
                    newSkylightResponse.status_code == 0 &&
                    !ResponseUtils.hasTab(newSkylightResponse, scene.value)
                ) {
                    synchronized(lock) {
                        // Only merge when no newer initial inbox response has arrived meanwhile.
                        if (reqId == validResponseCount) {
                            // The merge runs under lock, so validResponseCount cannot change
                            // between the reqId check and the repository update. Only awemes
                            // returned by the merge are pushed to the repository, without notes.
                            SkylightMerger.merge(
                                oldSkylightResponse = oldSkylightResponse,
                                newSkylightResponse = newSkylightResponse,
                                entryIds = entryIds,
                            ).also { result ->
                                count = result.mergedCount
                                if (result.awemes.isNotEmpty()) {
                                    val repository = ExperimentManager.awemeRepository
                                    repository.updateStories(
                                        logId = oldSkylightResponse.extra?.logid,
                                        prioritize = true,
                                        awemes = result.awemes,
                                        notes = null,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Only the first merge records its merged count; later calls leave timing.mergedCount
            // unchanged.
            if (isFirst) {
                timing.mergedCount = count
            }

            oldSkylightResponse
        }

    /**
     * Fetches one page from the story-page endpoint for a single tab and then mirrors
     * processSkylightResponse: it logs, caches, attaches users, updates the repository, reports
     * and dispatches. Request failures are logged before they are rethrown. The returned response
     * is passed through the author filter, but the hook and dispatch receive the unfiltered
     * awemes.
     */
    suspend fun fetchStoryFeedPage(
        cursor: Long,
        maxCursor: Long?,
        refer: String,
        scene: SkylightTab,
        loadSource: Int,
        count: Int,
        miniBlack: Int,
        enableComplianceUniversalPolicy: Boolean?,
        pullChannel: Int,
        enterFromPublicParams: String?,
        onLog: ((SkylightLogEvent) -> Unit)?,
        minScore: Long?,
        maxScore: Long?,
        followPolicySource: String?,
    ): StoryGetFeedByPageResponse {
        // A null argument defers to the compliance service's current universal-policy value,
        // treating anything but true as false.
        val enableComplianceUniversalPolicy =
            enableComplianceUniversalPolicy
                ?: (ComplianceServiceProvider.service().universalPolicyEnabled().value == true)
        // Used only when the caller passes null. Refreshes from cursor 0 take a per-scene count
        // config: FYP, friends when both its gate and its flag are on, or the default otherwise.
        // Every other request uses DefaultTimeout.
        val maxCursor =
            maxCursor
                ?: if (loadSource != PullType.REFRESH.type || cursor != 0L) {
                    DefaultTimeout.get()
                } else {
                    when {
                        scene == SkylightTab.FYP_TAB -> FypCountConfig.count.value.toLong()
                        scene == SkylightTab.FRIENDS_TAB &&
                            FriendsGate.isEnabled() &&
                            FriendsFlag.enabled.value -> {
                            FriendsCountConfig.count.value
                        }

                        else -> DefaultCountConfig.count().toLong()
                    }
                }
        // With the gate on, only contact ids made of digits are sent; others are dropped. With the
        // gate off, contacts is null.
        val contacts =
            if (!DigitsFilterGate.isEnabled()) {
                null
            } else {
                ContactRepository.instance
                    .contacts()
                    .mapNotNull {
                        if (!TextUtils.isDigitsOnly(it.id)) {
                            return@mapNotNull null
                        } else {
                            it.id
                        }
                    }
            }
        val mafService = pluggableSpi(ISkylightMafService::class.java)
        // The API takes the timing switch as 1 or 0. It is on only when the plugin service exists
        // and enables this scene.
        val useFeedSkylightTiming = mafService != null && mafService.isEnabledForScene(scene.value)
        val requestStartTime = System.currentTimeMillis()
        val result =
            runCatching {
                SkylightApi.fetchStoryPage(
                    cursor = cursor,
                    maxCursor = maxCursor,
                    refer = refer,
                    enterFrom = scene.value,
                    loadSource = loadSource,
                    pullChannel = pullChannel,
                    count = count,
                    miniBlack = miniBlack,
                    contacts = contacts,
                    enableComplianceUniversalPolicy = enableComplianceUniversalPolicy,
                    enterFromPublicParams = enterFromPublicParams,
                    minScore = minScore,
                    maxScore = maxScore,
                    compactionPolicyVersion = followPolicySource,
                    useFeedSkylightTiming =
                        if (useFeedSkylightTiming) {
                            1
                        } else {
                            0
                        },
                )
            }
        val data = result.getOrNull()
        val reportEvent =
            SkylightLogEvent(
                result = data?.status_code == 0,
                loadStatus = cursor != 0L,
                loadSource = loadSource,
                respSize = data?.awemes?.size ?: 0,
                reason = data?.status_code ?: -1,
                reasonExtra = data?.status_msg ?: "",
                exception = result.exceptionOrNull(),
                roomCount = 0,
                totalCount = data?.totalCnt ?: 0L,
                isMixRank = false,
                canLoadMore = data?.hasMore == true,
                totalInboxCount = data?.totalCnt ?: 0L,
                totalFriendCount = 0L,
            )
        // The log event is built from whatever arrived, including a failure, before getOrThrow can
        // rethrow.
        onLog?.invoke(reportEvent)
        val enterFrom = tabName(scene)
        EventTracker6.track(
            event = "skylight_network_request_time",
            dataSupplier =
                RequestTimeEvent(
                    time = System.currentTimeMillis() - requestStartTime,
                    logEvent = reportEvent,
                    enterFrom = enterFrom,
                ),
        )
        // A failed request or a non-zero status triggers the group 1 preload. Like
        // reportRequestResult, this includes the case where the call threw.
        if ((result.getOrNull() as? BaseResponse)?.status_code != 0) {
            triggerPreload(scene, listOf(1))
        }
        val response = result.getOrThrow()
        // Cursor 0 marks a refresh. Only refreshes stamp the cache record, and the same flag makes
        // the hook and dispatch replace the list rather than append.
        val isRefresh = cursor == 0L
        val requestId = response.extra?.logid
        if (isRefresh) {
            val index = tabIndex(scene)
            SkylightCacheManager.recordFor(index)?.apply {
                fetchTime = requestStartTime
                logId = requestId
            }
        }
        val awemes = response.awemes ?: emptyList()
        val skylightStoryUsers = response.skylightStoryUsers
        AwemeUtils.attachStoryUsers(
            awemes = awemes,
            skylightStoryUsers = skylightStoryUsers,
            enableStoryLiteAuthor = StoryFeedFlag.isEnabled(),
        )
        // Notes are collected only for pullChannel 1, and only those with status 1. Otherwise the
        // repository receives null notes.
        val notes = if (pullChannel == 1) {
            response.userLatestStoryNotes
                ?.filter {
                    val status = it.status
                    status == 1
                }?.mapNotNull { it.aweme }
        } else {
            null
        }
        val awemeRepo = ExperimentManager.awemeRepository
        awemeRepo.updateStories(
            logId = response.extra?.logid,
            prioritize = true,
            awemes = awemes,
            notes = notes,
        )
        // Unlike the mixed-rank path, this mapping follows the tab argument and covers GROUP_CHAT.
        val scene2 = when (scene) {
            SkylightTab.FRIENDS_TAB -> ChatSourceProvider.FRIENDS_SKYLIGHT
            SkylightTab.FOLLOW_TAB -> ChatSourceProvider.FOLLOW_SKYLIGHT
            SkylightTab.INBOX_TAB -> ChatSourceProvider.INBOX_TOP_LIST
            SkylightTab.FYP_TAB -> ChatSourceProvider.FYP_SKYLIGHT
            SkylightTab.GUIDE_CARD -> ChatSourceProvider.STORY_GUIDE_CARD
            SkylightTab.GROUP_CHAT -> ChatSourceProvider.GROUP_CHAT
            else -> ChatSourceProvider.DEFAULT
        }
        val userFilterStoryInfo =
            ArrayList<UserFilterStoryInfo>().apply {
                awemes.forEach {
                    val userStory2 = it.userStory
                    val userFilterStoryInfo2 = userStory2?.userFilterStoryInfo
                    if (userFilterStoryInfo2 != null) {
                        add(userFilterStoryInfo2)
                    }
                }
            }
        SkylightReporter.instance.apply {
            report(
                chatSessionType = ChatSessionType.STORY,
                awemes = awemes,
                userFilterStoryInfo = userFilterStoryInfo,
                chatSource = scene2,
                showcaseSource = false,
                showcaseFirstStory = false,
                callback = StoryPageFilterCallback(),
            )
        }
        val feed = cursor == 0L
        ExperimentManager.storyHook
            ?.onFeedLoaded(
                scene = scene,
                feed = response.awemes,
                replace = feed,
            )
        // The filter is applied after the repository update and reporting, so those see every
        // aweme. Only the returned response is filtered.
        val filtered = ExperimentManager.authorFilter.applyTo(response)
        dispatchBizGroups(scene = scene, aweme = response.awemes, replace = feed)
        return filtered
    }
}
