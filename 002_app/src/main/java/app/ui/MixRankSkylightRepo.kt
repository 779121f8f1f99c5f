/*
 * Builds skylight strip items from one mixed-rank skylight request, and forwards the other
 * interest-user, list and binder calls to the three injected objects. fetchSkylightData calls
 * fetchMixRankSkylightDataInternally. That method picks the rank types to request, assembles story
 * and live parameters, calls SkylightFeedManager.fetchSkylight and turns the response into a
 * FetchResult through buildSceneResult. Any exception on that path falls back to
 * buildPlaceholderResult. When a prefetch callback is given, the result is also stored in
 * cachedResult, which getCachedResult hands out once and then clears. The delegates'
 * shouldShowUsers and useCachedUsers answers decide which ranks are requested and how the end of
 * paging is reported.
 */
package app.ui

import android.content.Context
import app.ui.ListItem2
import app.ui.RedDotManager
import com.ss.android.ugc.aweme.bean.MixRanSkylightLiveBizParams
import com.ss.android.ugc.aweme.bean.MixRanSkylightStoryBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightCommonBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightInsertParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.bean.MixRankSkylightSceneRequest
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.model.ClientControlParams
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService

/**
 * Repository for mixed-rank skylight data.
 *
 * Fetches the skylight feed and delegates the remaining calls to the
 * users source, the list source and the binder.
 */
internal class MixRankSkylightRepo(
    private val usersSource: FollowingInterestUsersSource,
    private val listSource: FollowingInterestListSource,
    private val binder: FollowingInterestBinder
) : FollowingInterestUsersSource, FollowingInterestListSource, FollowingInterestBinder,
    SkylightDataSource {

    // ========== SkylightDataSource ==========

    @Volatile
    private var cachedResult: FetchResult<out List<ListItem2>>? = null;

    // Prefetch result stored here until it is consumed
    override val hasCache: Boolean get() = cachedResult != null

    /**
     * Read-and-clear: the first caller after a store receives the result, and later callers get
     * null until fetchSkylightData stores again.
     */
    override fun getCachedResult(): FetchResult<out List<ListItem2>>? {
        val r = cachedResult
        cachedResult = null
        return r
    }

    /**
     * Falls back to the current list, or to a placeholder item when the current list is empty.
     */
    fun buildPlaceholderResult(
        token: String,
        skylightFeedListGetter: () -> List<ListItem2>?
    ): FetchResult<out List<ListItem2>> {
        // The getter is called once; a null or empty list is replaced by one StorySkylightItem for
        // the current aweme with the first flag true, tag 0 and aspect ratio 60.
        val existing = skylightFeedListGetter()
        val listToUse = if (existing.isNullOrEmpty()) {
            listOf(StorySkylightItem(true, ExperimentManager.service.feedProvider.getCurrentAweme(), 0, 60))
        } else existing
        // Status is always SUCCESS, and the given token is passed through unchanged as the next
        // token.
        return FetchResult(FetchStatus.SUCCESS, listToUse, token, null, null, 0, true, true)
    }

    override fun buildItems(
        order: SkylightOrder,
        typeToken: String?,
        offset: Int,
        sourceFactory: () -> List<ListItem2>?
    ): List<ListItem2>? {
        // A null source short-circuits to null, while an empty list still reaches the filter.
        val sourceItems = sourceFactory() ?: return null
        // A null typeToken is filtered as an empty string, and an order without a feedFilter
        // yields null rather than the unfiltered items.
        return order.feedFilter?.filterItems(typeToken ?: "", sourceItems)
    }

    fun buildSceneResult(
        scene: Long,
        isLoadMore: Boolean,
        result: MixRankSkylightResponse,
        skylightFeedListGetter: () -> List<ListItem2>?,
        typeToken: String,
        ranks: List<Int>,
        isInitialPull: Boolean,
        isPrefetchedOrCached: Boolean
    ): FetchResult<out List<ListItem2>> {
        // Only the first scene response whose scene matches is used; any others are ignored.
        val sceneResponse = result.sceneResponses.firstOrNull { it.scene == scene }

        // 默认结果：isLoadMore 为 true 时沿用现有列表或占位 item，否则返回空数据
        val defaultResult = if (isLoadMore) {
            buildPlaceholderResult(typeToken, skylightFeedListGetter)
        } else {
            FetchResult(FetchStatus.SUCCESS, emptyList<ListItem2>(), "", null)
        }
        // No matching scene: a load-more request returns the current list or placeholder, and any
        // other request returns an empty SUCCESS with an empty token.
        if (sceneResponse == null) return defaultResult

        // 判断请求了哪些排位类型
        val needStoryRank = ranks.contains(1)
        val needInterestUsersRank = ranks.contains(2)

        // 降级处理，直接返回默认结果
        if (sceneResponse.pageControl?.isDemotion() == true) return defaultResult

        // Missing page control or entity ids also give the default result; entityIds fixes the
        // output order below.
        val entityIds = sceneResponse.pageControl?.sceneEntityIds ?: return defaultResult

        val feedItemList = mutableListOf<ListItem2>()

        if (isLoadMore) {
            val pullType = result.skylightItems
            if (needStoryRank) {
                // 第一个匹配到的 item 的作者是不是自己，是的话不需要插入占位
                val firstItem = entityIds.firstNotNullOfOrNull { eid ->
                    pullType.find { it.entityId == eid }
                }
                // The leading placeholder is added only when some entity id resolves to an item
                // and that first item's story author is not the signed-in user; if no id resolves,
                // nothing is inserted.
                if (firstItem != null && !AwemeUtils.isSelfUid(firstItem.bizData?.skylightStory?.aweme?.authorUid)) {
                    // 插入占位的 aweme
                    feedItemList.add(StorySkylightItem(true, ExperimentManager.service.feedProvider.getCurrentAweme(), if (isPrefetchedOrCached) 2 else 0, 44))
                }
            }
        }

        val items = result.skylightItems

        // The response log id becomes the impression id of every interest user built below; a
        // missing extra or logid gives an empty string.
        val logPbV2 = result.extra?.logid.orEmpty()
        var interestUsers: MutableList<FollowingInterestUser> = mutableListOf()
        for (item in items) {
            // Only group 2 items that carry a user become interest users. Each gets a fresh
            // LogPbBean and is stored back on item.interestUser, where the entity loop below picks
            // it up.
            if (item.bizGroup == 2) {
                val user = item.bizData?.user ?: continue
                val bean = LogPbBean().apply {
                    this.setImprId(logPbV2)
                }

                val interestUser =
                    FollowingInterestUser(
                        user,
                        striked = false,
                        logPb = bean,
                        relationType = 0,
                        null
                    ).apply {
                        // The live relation type is remapped: 1 and 2 keep their value, 3 becomes
                        // 4, 4 and 6 become 3, and anything else becomes 0. Without skylightLive,
                        // the constructor's 0 stays.
                        item.bizData?.skylightLive?.let { live ->
                            relationType = when (live.relationType) {
                                1 -> 1
                                2 -> 2
                                3 -> 4
                                4, 6 -> 3
                                else -> 0
                            }
                        }
                    }
                interestUsers.add(interestUser)
                item.interestUser = interestUser
            }
        }

        val localInterestUsers = interestUsers
        // Base for globalIndex: on a normal request it is the current list length, so new wrappers
        // continue numbering after it; on load more it is 0.
        val feedListSize = if (!isLoadMore) skylightFeedListGetter()?.size ?: 0 else 0
        // 非加载更多时，把现有列表中的用户排在新用户之前
        val interestedUsers = if (!isLoadMore) {
            val oldSkylightItems = skylightFeedListGetter()

            // Existing wrappers are converted back and placed first. For example, 3 old users and
            // 2 new ones give a sibling list of 5, with the new users at indices 3 and 4.
            val oldInterestedUsers = oldSkylightItems?.filterIsInstance<InterestUserWrapper>()
            val oldInterestedUsersConverted =
                oldInterestedUsers?.map { it.toFollowingUser() }

            if (!oldInterestedUsersConverted.isNullOrEmpty())
                oldInterestedUsersConverted + localInterestUsers
            else
                interestUsers
        } else
            interestUsers

        val tab = StoryGuideUtils.toSkylightTab(scene)
        // The tab index is resolved from the long scene and serves only as the key for the counts
        // recorded next.
        val tabIndex = SkylightFeedManager.instance.getTabIndex(tab)
        // 统计两类用户的数量
        val friendsCount = interestedUsers.count { AuthorUtils.isSelfUser(it.user) }
        // The two counts split the sibling list by AuthorUtils.isSelfUser, so they always add up
        // to its size.
        val nonFriendsCount = interestedUsers.count { !AuthorUtils.isSelfUser(it.user) }
        RedDotManager.recordCounts(tabIndex, friendsCount, nonFriendsCount)
        // Append story and user entries
        for (eid in entityIds) {
            // Items are emitted in entityIds order. Ids with no matching item are skipped, and an
            // id listed twice emits its item twice.
            val item = items.find { it.entityId == eid } ?: continue
            when (item.bizGroup) {
                1 -> {
                    if (!needStoryRank) continue
                    val aweme =
                        item.bizData?.skylightStory?.aweme ?: continue
                    // isFirst is taken from isSelf, so only the user's own stories carry the first
                    // flag.
                    val isSelf = AwemeUtils.isSelfUid(aweme.authorUid)
                    val isInvalid = AwemeUtils.isInvalid(aweme)
                    // 自己恒展示；他人无效时跳过
                    if (isSelf || !isInvalid) {
                        feedItemList.add(
                            StorySkylightItem(
                                isFirst = isSelf,
                                aweme = aweme,
                                tag = if (isPrefetchedOrCached) 2 else 0,
                                aspectRatio = 44,
                            )
                        )
                    }
                }
                2 -> {
                    if (!needInterestUsersRank) continue
                    item.interestUser?.let { user ->
                        // 获取是否是连麦
                        val isLive =
                            item.slimRoom?.getLinkMic()?.followedList?.size?.let { count -> count >= 2 }
                                ?: false

                        shouldShowUsers()

                        // globalIndex counts the existing list plus everything already added in
                        // this pass, the placeholder included; with 5 existing items and 2 added
                        // so far, the wrapper gets 7. isLive is true only when the link-mic
                        // followed list has at least two entries.
                        FollowingUserConverter.toWrapper(
                            interestUser = user,
                            isOngoingGaming = isLive,
                            siblingUsers = interestedUsers,
                            globalIndex = feedListSize + feedItemList.size,
                        ).also {
                            // isOrderedByInterest mirrors isPrefetchedOrCached, which is false on
                            // the network path.
                            it.isOrderedByInterest = isPrefetchedOrCached
                        }.let { wrapper ->
                            feedItemList.add(wrapper)
                        }
                    }
                }
            }
        }

        // When nothing survives the filters, the default result is returned, so an empty page
        // never reports COMPLETE.
        if (feedItemList.isEmpty()) return defaultResult

        // 根据 hasMore 判断是否还能加载下一页
        val hasMore = (sceneResponse.pageControl?.hasMore == true)
        // useCachedUsers(force = true) is asked again here rather than reused from the rank
        // decision.
        val canUseCachedUsers = useCachedUsers(force = true)
        // With hasMore the status is SUCCESS. Without it, an initial pull with usable cached users
        // still reports SUCCESS, and everything else reports COMPLETE.
        val fetchStatus = if (hasMore) {
            FetchStatus.SUCCESS
        } else {
            if (canUseCachedUsers && isInitialPull) {
                FetchStatus.SUCCESS
            }
            else {
                FetchStatus.COMPLETE
            }
        }

        // The next token comes from page control and is empty when absent; autoDisplay may be
        // null.
        return FetchResult(
            status = fetchStatus,
            items = feedItemList,
            nextToken = sceneResponse.pageControl?.pageControlToken ?: "",
            null,
            autoDisplay = sceneResponse.businessControl?.commonControl?.autoDisplay,
            tag = if (isPrefetchedOrCached) 2 else 0,
        )
    }

    /**
     * Runs one request end to end. Tracing starts before the runCatching block and endTrace runs
     * only on the success path, while failures are reported and replaced by the placeholder
     * result.
     */
    suspend fun fetchMixRankSkylightDataInternally(
        token: String,
        isRefresh: Boolean,
        pullType: Int,
        maxCursor: Int,
        minCursor: Int,
        scene: Int,
        insertStory: InsertStory?,
        skylightFeedListGetter: FeedSkylightListGetter,
        isInitialPull: Boolean,
        coverRefreshParams: CoverRefreshParams?
    ): FetchResult<out List<ListItem2>> {
        val tabKey = FragmentTabResolver.resolveTabKey(scene)
        SkylightTracer.startTrace(tabKey)
        SkylightTracer.markRequest(tabKey)
        // Filled by the fetchSkylight callback and then passed to logResult; it stays null if the
        // callback has not run by then.
        var sceneResult: SkylightResult? = null
        return runCatching {
            // 获取排位列表
            val ranks = ArrayList<Int>().apply {
                // Rank 1 (stories) is added when the binder shows users, and rank 2 (interest
                // users) when cached users are usable and this is not an initial pull.
                if (shouldShowUsers()) add(1)
                if (useCachedUsers(force = true) && !isInitialPull) add(2)
            }
            if (ranks.isEmpty()) {
                // With neither rank there is nothing to request, so the current list or the
                // placeholder is returned without a network call.
                return@runCatching buildPlaceholderResult(token, skylightFeedListGetter)
            }

            // 获取场景
            val entryPoint = FragmentTabResolver.resolveTab(scene)

            val guideCardInfoSource =
            ExperimentManager.service.guideCardSource
            // When the guide card source is absent, insertCard is null.
            val insertCard = guideCardInfoSource?.getGuideCardInfo(entryPoint)
            val insertParams =
            buildList {
                // At most one insert entry is built, and only when a story or a guide card exists;
                // otherwise an empty list is sent.
                if (insertStory != null || insertCard != null) {
                    add(
                        (MixRankSkylightInsertParams(
                            insertGroup = null,
                            insertStory = insertStory,
                            insertUsers = null,
                            insertGuideCard = insertCard
                        ))
                    )
                }
            }

            // 判断个性化开关
            val isNonPersonalized =
                ComplianceServiceProvider.complianceService().nonPersonalizedAdsFlag.value == true
            // The request's pullType is 1 on refresh and 3 otherwise, while the caller's pullType
            // argument is sent as tokenExpireTime.
            val commonParams = MixRankSkylightCommonBizParams(
                isPersonalize = isNonPersonalized,
                pullType = if (isRefresh) {
                    1
                } else {
                    3
                },
                tokenExpireTime = pullType,
                bizGroupControl = 0
            )

            // 请求 token 类型
            val requestTokenType = if (isRefresh) {
                // Refresh (0) takes precedence, then initial pull (2), otherwise 1; for example,
                // isRefresh false with isInitialPull true gives 2.
                0
            } else if (isInitialPull) {
                2
            } else {
                1
            }

            // 构建故事参数
            val storyParams = if (ranks.contains(1)) {
                val isStoryAuthorCtrl = SkylightAuthorMode.isModeOneOrThree()
                // Client control params are sent only when SkylightAuthorMode.isModeOneOrThree is
                // true; otherwise they are null.
                val clientControl = if (isStoryAuthorCtrl) ClientControlParams(false, isStoryAuthorCtrl, null, null) else null
                // A missing MAF service counts as disabled and is sent as 0.
                val isMafEnable =
                (pluggableSpi(ISkylightMafService::class.java)?.isEnabled(scene) == true)
                val revealTime = pluggableSpi(IStoryRevealService::class.java)?.getRevealTime()
                MixRanSkylightStoryBizParams(
                    clientRegWall = 0,
                    maxCursor,
                    minCursor,
                    clientControlParams = clientControl,
                    quickCommentAndEmotionParams = null,
                    newStorySuperLike = null,
                    isMafEnable = if (isMafEnable) 1 else 0,
                    requestTokenType,
                    revealTime
                )
            } else {
                null
            }

            // 构建直播参数
            val liveParams = if (ranks.contains(2)) {
                // Live params are merged in order: the service's common params first, then
                // getExtraParams, which overwrites equal keys, then is_non_personalized only if
                // neither supplied it.
                val liveMap = mutableMapOf<String, String>()
                val service = pluggableSpi(ILiveOuterService::class.java)?.Y3()
                service?.getCommonParams(getGlobalContext())?.let {
                    liveMap.putAll(it)
                }
                liveMap.putAll(getExtraParams())
                if (!liveMap.containsKey("is_non_personalized")) {
                    liveMap["is_non_personalized"] =
                        if (isNonPersonalized) "1" else "0"
                }
                // A serialization failure leaves liveControlParams null instead of failing the
                // request.
                var jsonStr = runCatching { JsonParser2.toJson(liveMap) }.getOrNull()
                MixRanSkylightLiveBizParams(liveControlParams = jsonStr)
            } else {
                null
            }

            // 首页刷新时按 tab 取拉取数量，其余情况取默认数量
            val fetchCount = (if (pullType == SkylightPullType.REFRESH.type && token.isEmpty()) {
                // Only a refresh with an empty token uses the tab-specific count (FYP tab or the
                // rest); a refresh with a non-empty token uses defaultFetchCount.
                if (entryPoint == SkylightTab.FYP_TAB) fypRefreshFetchCount else refreshFetchCount()
            } else {
                defaultFetchCount()
            }).toLong()

            // 创建场景请求
            val sceneRequestList = listOf(
                MixRankSkylightSceneRequest(
                    scene = entryPoint.value,
                    fetchCount = fetchCount,
                    dataTypeList = ranks,
                    insertDataList = insertParams,
                    pageControlToken = token
                )
            )

            // One scene request is sent per call, and buildSceneResult later looks up the same
            // entryPoint value.
            val params = MixRankSkylightRequest(
                sceneRequestList = sceneRequestList,
                bizParams = MixRankSkylightBizParams(
                    bizCommonParams = commonParams,
                    storyBizParams = storyParams,
                    liveBizParams = liveParams
                )
            )

            val response =
                SkylightFeedManager.instance.fetchSkylight(params) { sceneResult = it }

            SkylightTracer.endTrace(tabKey)
            SkylightTracer.logResult(tabKey, sceneResult)
            // Red dot bookkeeping receives the raw response before any filtering.
            RedDotManager.recordResponse(
                isRefresh,
                response
            )
            // Cover refresh is reported only for refreshes that requested rank 2.
            if (isRefresh && ranks.contains(2)) {
                FeedSkylightLiveHelper.reportCoverRefresh(scene, pullType, coverRefreshParams)
            }
            // isLoadMore receives isRefresh, so a refresh takes the load-more branches: a
            // placeholder default result, a possible leading placeholder aweme and no merging of
            // old users.
            buildSceneResult(
                scene = entryPoint.value,
                isLoadMore = isRefresh,
                result = response,
                skylightFeedListGetter = skylightFeedListGetter,
                typeToken = token,
                ranks = ranks,
                isInitialPull = isInitialPull,
                isPrefetchedOrCached = false,
            )
        }.getOrElse { e ->
            ErrorReporter22.report(
                tabKey,
                e,
                mapOf(
                    "api_path" to "skylight/feed",
                    "checkpoint" to "MixRankSkylightRepo#fetchMixRankSkylightDataInternally",
                    "pull_type" to pullType.toString(),
                    "is_refresh" to isRefresh.toString(),
                ),
            )
            // Any exception from the block, including those from fetchSkylight or
            // buildSceneResult, is reported with tab and pull context and replaced by the current
            // list or placeholder.
            buildPlaceholderResult(token, skylightFeedListGetter)
        }
    }

    /**
     * Always goes to the network; this method writes the cache but never reads it.
     */
    override suspend fun fetchSkylightData(
        workManager: CoroutineScope2,
        groupKey: String,
        isPrefetch: Boolean,
        sortOrder: SkylightOrder,
        pullType: Int,
        maxCursor: Int,
        minCursor: Int,
        scene: Int,
        coverRefreshParams: CoverRefreshParams?,
        insertStory: InsertStory?,
        isRefresh: Boolean,
        getCurrentItems: FeedSkylightListGetter,
        canCachePrefetch: Boolean,
        onPrefetchComplete: (() -> Unit)?,
    ): FetchResult<out List<ListItem2>>? {
        // Arguments are matched by position: groupKey is the token, isPrefetch fills isRefresh and
        // canCachePrefetch fills isInitialPull.
        val merged = fetchMixRankSkylightDataInternally(
            groupKey, isPrefetch, pullType, maxCursor, minCursor,
            scene, insertStory, getCurrentItems, canCachePrefetch, coverRefreshParams
        )
        // A non-null callback marks a cached prefetch; the result is stored before the callback
        // runs, so the callback sees hasCache as true.
        if (onPrefetchComplete != null) {
            cachedResult = merged
            onPrefetchComplete()
        }
        // The same result is also returned directly, so a caller that also reads getCachedResult
        // can receive it twice.
        return merged
    }

    // ========== FollowingInterestUsersSource delegation ==========

    override fun getName(): String = "MixRankSkylightRepo"
    /**
     * The title comes from the users source, while getName is fixed.
     */
    override fun getTitle(): String = usersSource.getTitle()
    /**
     * Entry lookup is not supported; every index and key yields null.
     */
    override fun findEntry(index: Int, key: String): EntryInfo? {
        return null
    }

    override fun fetchUsers(scene: Int): FollowingInterestUsersResponse {
        return usersSource.fetchUsers(scene)
    }

    /**
     * This delegate's answer also decides whether rank 2 is requested and feeds the COMPLETE
     * decision in buildSceneResult.
     */
    override fun useCachedUsers(force: Boolean): Boolean {
        return usersSource.useCachedUsers(force)
    }

    override fun hasMore(): Boolean {
        return listSource.hasMore()
    }

    override fun fetchItems(isLoadMore: Boolean, isQuickRefreshOrReplaceFeed: Boolean): FetchResult<out List<ListItem2>> {
        return listSource.fetchItems(isLoadMore, isQuickRefreshOrReplaceFeed)
    }

    override fun isLoading(): Boolean {
        return listSource.isLoading()
    }

    /**
     * Items pushed here are discarded; the list source is not updated.
     */
    override fun setItems(items: List<ListItem2>) {
        // no-op
    }
    /**
     * The binder's answer decides whether rank 1 is requested.
     */
    override fun shouldShowUsers(): Boolean {
        return binder.shouldShowUsers()
    }

    override fun bindUsers(
        context: Context,
        users: List<FollowingInterestUser>
    ) {
        binder.bindUsers(context, users)
    }

    override fun isEnabledForUsers(): Boolean {
        return binder.isEnabledForUsers()
    }
}
