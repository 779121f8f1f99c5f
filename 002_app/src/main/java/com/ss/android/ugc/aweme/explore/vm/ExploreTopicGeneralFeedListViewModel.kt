package com.ss.android.ugc.aweme.explore.vm

import android.text.TextUtils
import app.ui.ActiveJobHandle
import app.ui.ArgProvider
import app.ui.AssemLazyValue
import app.ui.AsyncState
import app.ui.AsyncSuccess
import app.ui.AsyncUninitialized
import app.ui.AvatarListParams
import app.ui.AwemeFeedItem
import app.ui.ChunkLoadPhase
import app.ui.ColdBootHasMoreSwitch
import app.ui.ColdBootLazyInitSetting
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CoverPreloadSwitch
import app.ui.DeleteAwemeEvent
import app.ui.ErrorLogger
import app.ui.EventBusRegistry
import app.ui.EventSubscriber
import app.ui.ExploreConfig
import app.ui.ExploreCoroutineScope
import app.ui.ExploreFeedInfo
import app.ui.ExploreFeedItemUpdater
import app.ui.ExploreListState
import app.ui.ExploreLogger
import app.ui.ExploreSwitch
import app.ui.FeedCardType
import app.ui.FeedCoverItem
import app.ui.FeedCursor
import app.ui.FeedItemSource
import app.ui.FeedListHelper
import app.ui.FeedStore
import app.ui.JsBroadcastEvent
import app.ui.JumpItemMarker
import app.ui.LastPageSuccess
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.ListExtractor
import app.ui.LoadStatusHolder
import app.ui.LynxJumpNone
import app.ui.LynxJumpOverrideBlock
import app.ui.LynxJumpRefreshBlock
import app.ui.LynxJumpResolver
import app.ui.LynxJumpSuccess
import app.ui.MainThreadExecutor
import app.ui.OperatorHolder
import app.ui.PageAction
import app.ui.PageError
import app.ui.PageResult
import app.ui.PageSuccess
import app.ui.PagingInfo
import app.ui.RemainingChunkLoadBlock
import app.ui.ServerUgCardStore
import app.ui.ServerUgSwitch
import app.ui.TopicFeedOperator
import app.ui.UrlModelConverter
import app.ui.VideoEvent
import app.ui.ViewModelLazy
import Y.ARunnableS130S0100000_34_I1
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.explore.ExploreFeedParams
import com.ss.android.ugc.aweme.explore.ExploreLynxParams
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.api.ExploreTopicFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.data.ExploreTopBannerData
import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreCustomFeedColdBootManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS399S0200000_34_I1
import kotlin.jvm.internal.AwS113S0400000_34_I1
import kotlin.jvm.internal.AwS130S1100000_34_I1
import kotlin.jvm.internal.AwS225S0300000_34_I1
import kotlin.jvm.internal.AwS32S0010000_34_I1
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1

open class ExploreTopicGeneralFeedListViewModel :
    AssemListViewModel<ExploreListState, AwemeFeedItem, FeedCursor>() {

    private var listAdapter: FeedStore? = null

    private var feedParams: ExploreFeedParams? = null

    private var interestId: Long? = null
    private var isInterestJump: Boolean = false
    private var topBanner: ExploreTopBannerData? = null

    /** lynx 跳转带来的请求覆盖参数，由 requestFeed 消费后清除 */
    private var pendingOverride: ExploreFeedRequestOverride? = null

    private var interestName: String? = null
    private var enterMethod: String? = null
    private var subEnterMethod: String? = null

    /** 特殊形态卡 trigger type */
    private var shapedCardTriggerType: String? = null

    /** lynx 跳转透传的 requestId */
    private var requestId: String? = null

    /** lynx 跳转参数：高亮 groupId */
    private var groupId: String? = null

    private var jumpGroupId: String? = null
    private var pendingJump: Boolean = false

    @Volatile
    private var pageCount = 0
    private var isRefreshing = false
    private var isPreloaded = false
    private var pagingResult: PageResult<FeedCursor>? = null
    private var hasMorePages: Int = 0

    /** 刷新后继续拉取剩余分片的任务，加载更多需等待其完成 */
    private var chunkLoadJob: CoroutineJob? = null

    private var loadMoreJob: CoroutineJob? = null
    private var activeJob: ActiveJobHandle? = null

    val featureFlag: Int = ColdBootLazyInitSetting.value
    private var jumpAwemeIds: List<String> = emptyList()

    /** featureFlag 小于 0 时改用懒加载 */
    private val lazyFeedStore: LazyValue<FeedStore>? =
        if (featureFlag < 0) LazyFactory.create(LazyMode.NONE, AFwS159S0000000_34_I1.`get$arr$`(162)) else null

    private val feedListHelper = FeedListHelper()
    private val interestStateHolder =
        AssemLazyValue<ExploreFeedInfo>(true, ArgProvider(this, ExploreFeedInfo::class.java, null))
    private var pagingAsync: AsyncState<PagingInfo> = AsyncUninitialized
    private var isRefreshDone = true
    val loadStatus: LoadStatusHolder = LoadStatusHolder()

    private val operatorLazy = ViewModelLazy<OperatorHolder>(this, AwS537S0100000_34_I1(this, 380))
    private val coldOpenType = FeedCardType.COLD_OPEN
    private val refreshType = FeedCardType.REFRESH
    private val refreshing = AtomicBoolean(false)
    private val seenAwemeIds = LinkedHashSet<String>()
    private val loadMoreEnabled = true

    /** 命中 UG 缓存时置为 true，刷新后不再拉取剩余分片 */
    private val isPreloadedFlag = AtomicBoolean(false)

    private val exploreScope = ExploreCoroutineScope(0)

    override suspend fun onLoadMore(cursor: FeedCursor): PageResult<FeedCursor> {
        val phase = loadStatus.phase.get()
        val job = chunkLoadJob
        if ((phase == ChunkLoadPhase.CHUNK_PROCESSING || loadStatus.phase.get() == ChunkLoadPhase.CHUNK_INIT) &&
            job != null && job.isActive
        ) {
            // 分片仍在拉取时，等待其结束再加载下一页
            val activeChunkJob = chunkLoadJob
            if (activeChunkJob != null && activeChunkJob.isActive) {
                chunkLoadJob?.join()
            }
        }
        if (hasMorePages == 0) {
            return PageResult.emptyPage()
        }
        return loadPage(FeedCardType.LOAD_MORE)
    }

    override suspend fun onRefresh(): PageResult<FeedCursor> {
        val type = if (isRefreshing) getColdOpenType() else getRefreshType()
        val result = loadPage(type)
        if (isPreloadedFlag.get()) {
            return result
        }
        if (loadStatus.phase.get() != ChunkLoadPhase.CHUNK_COMPLETE) {
            chunkLoadJob?.cancel(null)
            chunkLoadJob = null
            chunkLoadJob = CoroutineLauncher.launch(
                getAssemVMScope(), null, null, RemainingChunkLoadBlock(this, type, null), 3
            )
        }
        return result
    }

    /** 处理 lynx 协议跳转数据 */
    fun handleLynxJump(params: ExploreFeedParams?, lynxParams: ExploreLynxParams) {
        pendingJump = true
        feedParams = params
        pendingOverride = null

        val jumpInterestId = lynxParams.lynxJumpInterestId
        isInterestJump = jumpInterestId != null && jumpInterestId == getFeedInfo()?.topicInfo?.interestId
        val targetInterestId = lynxParams.lynxJumpInterestId
        if (targetInterestId != null) {
            when (val jump = LynxJumpResolver.resolve(
                lynxParams.lynxIsPinTopic,
                targetInterestId,
                lynxParams.lynxJumpAwemeIds,
                interestId,
                jumpAwemeIds,
                getFeedInfo()?.topicInfo?.interestId
            )) {
                LynxJumpNone -> {
                    if (lynxParams.groupId != null) {
                        applyLynxParams(lynxParams)
                        jumpGroupId = lynxParams.groupId
                    }
                }
                is ExploreConfig -> {
                    CoroutineLauncher.launch(
                        getAssemVMScope(), null, null, LynxJumpRefreshBlock(this, jump, lynxParams, null), 3
                    )
                }
                is LynxJumpSuccess -> {
                    pendingOverride = jump.override
                    CoroutineLauncher.launch(
                        getAssemVMScope(), null, null, LynxJumpOverrideBlock(this, lynxParams, null), 3
                    )
                }
            }
            return
        }
        interestName = null
        enterMethod = null
        subEnterMethod = null
        shapedCardTriggerType = null
        groupId = null
    }

    fun buildFeedItems(
        response: ExploreTopicAwemeListResponse,
        type: FeedCardType,
        override: ExploreFeedRequestOverride?
    ): List<AwemeFeedItem> {
        refreshing.set(response.isChunked)
        val source = when (type) {
            FeedCardType.COLD_OPEN, FeedCardType.REFRESH -> FeedItemSource.REFRESH
            FeedCardType.INSERT_CARD -> FeedItemSource.INSERT_CARD
            FeedCardType.LOAD_MORE -> FeedItemSource.LOADMORE
            FeedCardType.PRELOAD -> FeedItemSource.PRELOAD
            FeedCardType.PRELOAD_INSERT_CARD -> FeedItemSource.PRELOAD
            FeedCardType.SERVER_UG -> FeedItemSource.UG_CARD
        }
        val isJumpRequest: Boolean
        val hasJumpInterest: Boolean
        if (override == null && (type != FeedCardType.COLD_OPEN || interestId == null)) {
            isJumpRequest = false
            hasJumpInterest = false
        } else {
            isJumpRequest = true
            hasJumpInterest = interestId != null
        }
        val jumpIds = jumpAwemeIds
        val jumpIdSet = if (isJumpRequest && jumpIds.isNotEmpty()) jumpIds.toHashSet() else null
        val items = response.items
        val feedItems: List<AwemeFeedItem> = items?.mapIndexed { _, aweme ->
            val isJumpItem = isJumpRequest && jumpIdSet != null && jumpIdSet.contains(aweme.aid)
            AwemeFeedItem(
                aweme,
                aweme.isLike,
                response.requestId,
                response.logPb,
                false,
                source.value,
                isRefreshing,
                0L,
                if (hasJumpInterest) interestId else null,
                if (hasJumpInterest) interestName else null,
                if (isJumpItem) enterMethod else null,
                if (isJumpItem) subEnterMethod else null,
                if (hasJumpInterest) shapedCardTriggerType else null,
                if (isJumpItem) requestId else null,
                459664
            )
        } ?: emptyList()
        if (type == FeedCardType.COLD_OPEN || type == FeedCardType.REFRESH) {
            markHighlightedItem(feedItems)
            if (response.topBanner != null) {
                setState(AwS568S0100000_34_I1(response, 146))
            }
        }
        val hasMore = response.hasMore
        if (hasMore != null && hasMore == 1) {
            hasMorePages = 1
            pagingResult = PageResult.withMore(next = FeedCursor(0L), data = feedItems)
        } else {
            val hadMore = hasMorePages == 1
            hasMorePages = 0
            pagingResult = LastPageSuccess(feedItems)
            if (type == FeedCardType.LOAD_MORE && hadMore) {
                if (feedItems.isEmpty()) {
                    val currentList = (getState_2() as ExploreListState).listState.list
                    if (currentList == null || currentList.isEmpty()) {
                        return feedItems
                    }
                }
                if (ExploreFeedItemUpdater.isEnabled()) {
                    setState(AFwS209S0000000_34_I1.`get$arr$`(95))
                    return feedItems
                }
            }
        }
        return feedItems
    }

    fun preloadCovers(list: List<Aweme>?, type: FeedCardType) {
        if (CoverPreloadSwitch.shouldSkip()) {
            return
        }
        if (list != null) {
            val coverItems = ArrayList<FeedCoverItem>()
            for (aweme in list) {
                val video: Video? = aweme.video
                if (video != null) {
                    val cover: UrlModel? = video.cover
                    if (cover != null) {
                        coverItems.add(
                            FeedCoverItem(
                                aweme.aid, UrlModelConverter.convert(cover), aweme, 0,
                                type == FeedCardType.COLD_OPEN || type == FeedCardType.REFRESH, 24
                            )
                        )
                    }
                }
            }
            if (coverItems.isNotEmpty()) {
                getListAdapter().clear()
                getListAdapter().setItems(coverItems)
                getListAdapter().setStartPosition(0)
                getListAdapter().setEndPosition(-1)
            }
        }
    }

    fun onChunkResponse(
        response: ExploreTopicAwemeListResponse?,
        type: FeedCardType,
        override: ExploreFeedRequestOverride?
    ) {
        if (response != null) {
            response.items = filterDuplicates(response.items)
            if (refreshing.get()) {
                val items = response.items
                if (items != null) {
                    val coverItems = ArrayList<FeedCoverItem>()
                    for (aweme in items) {
                        val video: Video? = aweme.video
                        if (video != null) {
                            val cover: UrlModel? = video.cover
                            if (cover != null) {
                                coverItems.add(
                                    FeedCoverItem(
                                        aweme.aid, UrlModelConverter.convert(cover), aweme, 0,
                                        type == FeedCardType.COLD_OPEN || type == FeedCardType.REFRESH, 24
                                    )
                                )
                            }
                        }
                    }
                    if (coverItems.isNotEmpty()) {
                        getListAdapter().addItems(coverItems, true)
                    }
                }
                withState(AwS113S0400000_34_I1(this, response, type, override, 0))
                ExploreLogger.logInfo("topic_general_list_vm", AwS537S0100000_34_I1(response, 379))
            }
        } else {
            ExploreLogger.logError("topic_general_list_vm", AFwS159S0000000_34_I1.`get$arr$`(163))
            refreshing.set(false)
        }
        isRefreshDone = true
    }

    fun handleEmptyState(list: List<Aweme>?, type: FeedCardType): Boolean {
        setState(AFwS209S0000000_34_I1.`get$arr$`(96))
        if ((list == null || list.isEmpty()) &&
            (ListExtractor.getList(getState_2() as ExploreListState) == null ||
                ListExtractor.getList(getState_2() as ExploreListState)?.isEmpty() == true) &&
            ListExtractor.getList(getState_2() as ExploreListState) != null
        ) {
            setState(AFwS209S0000000_34_I1.`get$arr$`(97))
            if (isRefreshing) {
                isRefreshing = false
                refreshing.set(false)
            }
            return true
        }
        if (ExploreFeedItemUpdater.isEnabled() &&
            (type == FeedCardType.REFRESH || type == FeedCardType.COLD_OPEN || type == FeedCardType.INSERT_CARD) &&
            (list == null || list.isEmpty())
        ) {
            val currentList = ListExtractor.getList(getState_2() as ExploreListState)
            if (currentList != null && currentList.isNotEmpty()) {
                setState(AFwS209S0000000_34_I1.`get$arr$`(98))
                return true
            }
        }
        return false
    }

    fun setStateFlag(flag: Boolean) {
        setState(AwS32S0010000_34_I1(flag, 5))
    }

    /** 清空去重记录并按 reason 重置列表 */
    fun resetFeed(reason: String) {
        loadMoreJob?.cancel(null)
        loadMoreJob = null
        seenAwemeIds.clear()
        withState(AwS130S1100000_34_I1(this, reason, 6))
    }

    fun restoreFromCache(interestId: Long): Boolean {
        val response: ExploreTopicAwemeListResponse
        val fromUgCard: Boolean
        val ugResponse = if (isInterestJump) ExploreMetadataCache.peekUgResponse(interestId) else null
        if (ugResponse != null && !ugResponse.items.isNullOrEmpty()) {
            response = ugResponse
            fromUgCard = true
        } else {
            fromUgCard = false
            ExploreMetadataCache.ensureLoaded(interestId)
            val cached = ExploreMetadataCache.responseCache[interestId]
            if (cached == null || cached.items.isNullOrEmpty()) {
                return false
            }
            response = cached
        }
        val items = response.items
        if (items == null) {
            return false
        }
        if (items.isEmpty()) {
            return false
        }
        val source = if (fromUgCard) FeedItemSource.UG_CARD else FeedItemSource.CACHE
        val feedItems = items.map { aweme ->
            AwemeFeedItem(
                aweme, aweme.isLike, response.requestId, response.logPb, false, source.value, true, 0L,
                null, null, null, null, null, null, 524176
            )
        }
        val hasMore = response.hasMore
        applyCachedItems(feedItems, source, false, hasMore != null && hasMore == 1)
        topBanner = response.topBanner
        if (topBanner != null) {
            setState(AwS568S0100000_34_I1(response, 144))
        }
        if (fromUgCard) {
            ExploreMetadataCache.removeUgResponse(interestId)
            return true
        }
        resetFeed("init")
        return true
    }

    fun getListAdapter(): FeedStore {
        if (featureFlag < 0) {
            return lazyFeedStore!!.value
        }
        var store = listAdapter
        if (store == null) {
            store = FeedStore()
            listAdapter = store
        }
        return store
    }

    fun applyCachedItems(list: List<AwemeFeedItem>, source: FeedItemSource, loadMore: Boolean, hasMore: Boolean) {
        val awemes = ArrayList(list.map { it.aweme })
        for (item in list) {
            item.fromCache = true
            item.sourceType = source.value
        }
        val ids = jumpAwemeIds
        JumpItemMarker.mark(
            list, if (ids.isNotEmpty()) ids.toHashSet() else null, interestId, interestName, enterMethod,
            subEnterMethod, shapedCardTriggerType, requestId, null
        )
        markHighlightedItem(list)
        val filtered = filterDuplicates(awemes)
        if (filtered != null && filtered.isNotEmpty()) {
            val type = when (source) {
                FeedItemSource.UG_CARD -> FeedCardType.SERVER_UG
                FeedItemSource.INSERT_CARD -> FeedCardType.INSERT_CARD
                else -> FeedCardType.COLD_OPEN
            }
            ExploreCustomFeedColdBootManager.markRequestType(type.value, getFeedInfo()?.topicInfo?.interestId)
            val canLoadMore = if (ColdBootHasMoreSwitch.isEnabled()) {
                hasMore && supportsLoadMore()
            } else {
                supportsLoadMore()
            }
            if (ColdBootHasMoreSwitch.isEnabled()) {
                hasMorePages = if (canLoadMore) 1 else 0
            }
            val listState = AvatarListParams(
                AsyncSuccess(PagingInfo(false, canLoadMore)), AsyncUninitialized, AsyncUninitialized, list
            )
            ExploreCustomFeedColdBootManager.markListShown(getFeedInfo()?.topicInfo?.interestId)
            newState(listState)
            val operator = getConfig().getOperator()
            operator.dispatch(PageAction.Refresh, PageSuccess(null, FeedCursor(list.size.toLong()), list), true)
            preloadCovers(filtered, FeedCardType.COLD_OPEN)
            if (loadMore) {
                manualListLoadMore()
            }
            return
        }
        resetFeed("init")
    }

    override fun defaultState(): ExploreListState = ExploreListState(0)

    override fun newState(n: AvatarListParams<AwemeFeedItem>) {
        setState(AwS568S0100000_34_I1(n, 145))
    }

    fun applyLynxParams(params: ExploreLynxParams) {
        interestId = params.lynxJumpInterestId
        jumpAwemeIds = params.lynxJumpAwemeIds
            ?.map { it.trim() }
            ?.filter { it.length > 0 }
            ?: emptyList()
        interestName = params.lynxJumpInterestName
        enterMethod = params.enterMethod
        subEnterMethod = params.subEnterMethod
        shapedCardTriggerType = params.specialShapedCardTriggerType
        requestId = params.requestId
        groupId = params.groupId
        val jumpInterestId = params.lynxJumpInterestId
        isInterestJump = jumpInterestId != null && jumpInterestId == getFeedInfo()?.topicInfo?.interestId
    }

    override fun onCleared() {
        val currentInterestId = getFeedInfo()?.topicInfo?.interestId
        if (currentInterestId != null && currentInterestId != 0L) {
            ExploreCustomFeedColdBootManager.requestTypes.remove(currentInterestId)
        }
        super.onCleared()
        exploreScope.job.cancel(null)
        EventBusRegistry.unregister(this)
    }

    @EventSubscriber
    fun onDeleteAwemeEvent(event: DeleteAwemeEvent) {
        withState(AwS399S0200000_34_I1(this, event, 27))
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onJsBroadCastEvent(event: JsBroadcastEvent) {
        try {
            if (TextUtils.equals("videoReportSuccess", JSONObjectProtectorUtils.getString(event.params, "eventName"))) {
                val objectId = JSONObjectProtectorUtils.getString(
                    JSONObjectProtectorUtils.getJSONObject(event.params, "data"), "object_id"
                )
                if (objectId != null && objectId.length != 0) {
                    withState(AwS130S1100000_34_I1(this, objectId, 19))
                }
            }
        } catch (e: JSONException) {
            // 广播内容格式不对时忽略
        }
    }

    override fun onLoadPageAddData(
        action: PageAction,
        oldList: List<AwemeFeedItem>,
        newList: List<AwemeFeedItem>
    ): List<AwemeFeedItem> {
        val merged = super.onLoadPageAddData(action, oldList, newList)
        // 刷新失败且没有新数据时保留原列表
        if (action == PageAction.Refresh && newList.isEmpty() && pagingResult is PageError) {
            return ArrayList(oldList)
        }
        return merged
    }

    override fun onPrepared() {
        super.onPrepared()
        if (ExploreSwitch.instance.enable) {
            MainThreadExecutor.postDelayed(500L, ARunnableS130S0100000_34_I1(this, 47))
            return
        }
        EventBusRegistry.register(this)
    }

    @EventSubscriber
    fun onVideoEvent(event: VideoEvent) {
        when (event.type) {
            2 -> {
                val param = event.param
                if (param is String && param.length != 0) {
                    withState(AwS130S1100000_34_I1(this, param, 19))
                }
            }
            13 -> {
                val param = event.param
                if (param is String && param.length != 0) {
                    withState(AwS130S1100000_34_I1(this, param, 5))
                }
            }
        }
    }

    suspend fun loadPage(type: FeedCardType): PageResult<FeedCursor> {
        try {
            val currentInterestId = getFeedInfo()?.topicInfo?.interestId
            val ugResponse = if (isInterestJump) ExploreMetadataCache.peekUgResponse(currentInterestId) else null
            val pair: Pair<ExploreTopicAwemeListResponse, ExploreFeedRequestOverride?>
            val ugItems = ugResponse?.items
            if (type == getColdOpenType() && ugResponse != null &&
                ugItems != null && ugItems.isNotEmpty() && pendingOverride == null
            ) {
                // 直接使用预取的 UG 卡片数据，不再发请求
                isPreloadedFlag.set(true)
                if (currentInterestId != null && ServerUgSwitch.isEnabled() &&
                    ServerUgCardStore.pendingCards.remove(currentInterestId) != null
                ) {
                    ExploreCustomFeedColdBootManager.markRequestType(FeedCardType.SERVER_UG.value, currentInterestId)
                }
                ExploreMetadataCache.removeUgResponse(currentInterestId)
                pair = Pair(ugResponse, null)
            } else {
                pair = requestFeed(type)
            }
            val firstResponse = pair.first
            val parsedOverride = pair.second
            feedParams?.enterFromQueryParam = 0
            if (type == FeedCardType.REFRESH || type == FeedCardType.INSERT_CARD) {
                interestId = parsedOverride?.interestId
                jumpAwemeIds = parsedOverride?.awemeIds
                    ?.map { it.trim() }
                    ?.filter { it.length > 0 }
                    ?: emptyList()
            }
            val filtered = filterDuplicates(firstResponse.items)
            firstResponse.items = filtered
            preloadCovers(filtered, type)
            if (handleEmptyState(firstResponse.items, type)) {
                val currentList = (getState_2() as ExploreListState).listState.list
                if (currentList != null) {
                    return PageResult.withMore(next = FeedCursor(0L), data = currentList)
                }
            }
            buildFeedItems(firstResponse, type, parsedOverride)
            if (isRefreshing) {
                isRefreshing = false
            }
            return pagingResult ?: PageResult.emptyPage()
        } catch (e: Exception) {
            if (!ExploreFeedItemUpdater.isEnabled()) {
                hasMorePages = 0
            }
            refreshing.set(false)
            ErrorLogger.log(e)
            if (isRefreshing) {
                isRefreshing = false
            }
            val error = PageError<FeedCursor>(e)
            pagingResult = error
            return error
        }
    }

    suspend fun requestFeed(type: FeedCardType): Pair<ExploreTopicAwemeListResponse, ExploreFeedRequestOverride?> {
        val topicId = getFeedInfo()?.topicInfo?.interestId ?: -1L
        val interestKey = getFeedInfo()?.topicInfo?.interestKey ?: ""
        var topicRequestOverride: ExploreTopicFeedRequestOverride? = null
        val parsedOverride: ExploreFeedRequestOverride?
        when (type) {
            FeedCardType.COLD_OPEN, FeedCardType.REFRESH, FeedCardType.INSERT_CARD -> {
                parsedOverride = pendingOverride
                if (parsedOverride != null) {
                    pendingOverride = null
                    topicRequestOverride = ExploreTopicFeedRequestOverride(parsedOverride.awemeIds)
                }
            }
            else -> parsedOverride = null
        }
        ExploreCustomFeedColdBootManager.markRequestType(type.value, topicId)
        val operator = operatorLazy.value.getOperator() as TopicFeedOperator
        val tabName = getFeedInfo()?.tabInfo?.tabName ?: ""
        val awemeListResponse = operator.fetch(
            type,
            topicId,
            interestKey,
            tabName,
            topicRequestOverride,
            AwS537S0100000_34_I1(this, 377),
            getAssemVMScope(),
            AwS225S0300000_34_I1(type, this, parsedOverride, 11)
        )
        return Pair(awemeListResponse, parsedOverride)
    }

    fun filterDuplicates(list: List<Aweme>?): List<Aweme>? {
        if (list == null) {
            return null
        }
        val filtered = list.filter { aweme ->
            val aid = aweme.aid
            aid == null || !seenAwemeIds.contains(aid)
        }
        for (aweme in filtered) {
            seenAwemeIds.add(aweme.aid)
        }
        return ArrayList(filtered)
    }

    open fun supportsLoadMore(): Boolean = loadMoreEnabled

    fun getFeedInfo(): ExploreFeedInfo? = interestStateHolder.value

    open fun getColdOpenType(): FeedCardType = coldOpenType

    open fun getRefreshType(): FeedCardType = refreshType

    fun markHighlightedItem(list: List<AwemeFeedItem>) {
        val targetGroupId = groupId ?: return
        val item = list.firstOrNull { it.aweme.aid == targetGroupId }
        if (item != null) {
            item.isHighlighted = true
        }
        groupId = null
    }
}
