package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.explore.api.ExploreFeedApi
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestRelatedParams
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExploreRelatedAwemeList
import com.ss.android.ugc.aweme.explore.experiment.ExploreSearchRealTimeConfig
import com.ss.android.ugc.aweme.explore.experiment.ExploreSearchRealTimeSettingModel
import com.ss.android.ugc.aweme.explore.monitor.ff.ExploreCustomFeedColdBootManager
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.Ref
import Y.ActionConsumer2
import Y.CallbackDispatcher8
import lambdas.ChunkErrorConsumer
import Y.DanmakuPostConsumer
import lambdas.ValueCallable

object FeedPrefetchManager2 {
    @Volatile
    var state: PrefetchState = IdleState
    var requestType: String? = null
    var cachedItems: List<FeedCacheEntry>? = null

    val retrofitServiceHolder = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(136))

    fun isComplianceBlocked(): Boolean {
        val compliance = ComplianceServiceProvider.businessService()
        return compliance.isComplianceEnabled(false) &&
            (ComplianceServiceProvider.businessService().noticeEnabledData().value as Boolean? ?: false)
    }

    fun logQueryError(e: Throwable, isRelated: Boolean) {
        when (e) {
            is HttpStatusException -> {
                ErrorReporter.log(Log.ERROR, "exploreFeed", "explore query cronet error, isRelated$isRelated, rid " + e.traceCode)
            }
            is ApiException -> {
                ErrorReporter.log(Log.ERROR, "exploreFeed", "explore related query error, isRelated$isRelated ," + e.response)
            }
            else -> {
                ErrorReporter.log(Log.ERROR, "exploreFeed", "explore related query error, isRelated$isRelated ," + e)
            }
        }
    }

    fun queryRelatedAwemeList(
        list: List<RelatedItem>,
        paramType: Int,
        pullType: Int,
        parentCid: Long?,
        enableChunk: Boolean
    ): Observable2<ExploreRelatedAwemeList>? {
        val requestParams = ArrayList<ExploreFeedApi.ExploreAwemeReqestParam>(CollectionUtils.collectionSizeOrDefault(list, 10))
        for (item in list) {
            requestParams.add(ExploreFeedApi.ExploreAwemeReqestParam(item.itemId, item.itemType, paramType))
        }
        val getResponse = runCatching {
            if ((SearchRealTimeConfigHolder.config.value as ExploreSearchRealTimeConfig).enable) {
                RealTimeParamsBuilder().run {
                    expireTime = ExpireTimeConverter.toExpireTime(
                        (SearchRealTimeConfigHolder.config.value as ExploreSearchRealTimeConfig).expireSeconds
                    )
                    if ((SearchRealTimeSettingHolder.setting.value as ExploreSearchRealTimeSettingModel).enableDeviceInfo) {
                        deviceInfo = PoiCache.deviceInfo()
                    }
                    build()
                }
            } else {
                null
            }
        }.getOrNull()

        val params = ExploreFeedRequestRelatedParams(
            requestParams,
            Integer.valueOf(pullType),
            ExploreFeedConfig.exploreFeedMode,
            ExploreTopicUtils.getTopic(),
            isComplianceBlocked(),
            getResponse,
            parentCid,
            enableChunk,
            null
        )

        val logger = RelatedQueryContext(enableChunk)

        return if (enableChunk) {
            val s = PublishSubject<ExploreRelatedAwemeList>()
            s.map(RelatedResponseMapper.INSTANCE)
                .doOnError(CallbackDispatcher8(logger, 3))
                .doOnNext(RelatedChunkNextConsumer.INSTANCE)
                .onErrorReturn(RelatedErrorHandler(logger))
                .subscribe()

            val chunk = Ref.ObjectRef<ExploreRelatedAwemeList>()
            val requestTrace = Ref.IntRef()

            val queryTask = (retrofitServiceHolder.value as ExploreFeedApi.ExploreFeedRetrofitService?)
                ?.queryRelatedExploreAwemeListByChunk(params)
                ?.run { CallSource(this) }

            if (queryTask != null) {
                Observable2.from(queryTask).subscribe(
                    RelatedChunkConsumer(
                        logger,
                        s,
                        requestTrace,
                        chunk
                    ),
                    ChunkErrorConsumer(
                        chunk,
                        s,
                        requestTrace,
                        0
                    )
                )
            }
            s
        } else {
            val queryTask2 = (retrofitServiceHolder.value as ExploreFeedApi.ExploreFeedRetrofitService?)
                ?.queryRelatedExploreAwemeList(params)
                ?.run { CallSource(this) }

            queryTask2?.let {
                Observable2.from(it)
                    .map(RelatedResponseMapper.INSTANCE)
                    .doOnError(CallbackDispatcher8(logger, 1))
                    .doOnNext(CallbackDispatcher8(logger, 2))
            }
        }
    }

    fun queryExploreAwemeList(
        isRefresh: Boolean,
        isFirstFeed: Boolean,
        count: Int,
        index: Int?,
        prefetchType: Int,
        preloadProvider: (() -> ImagePreloadManager?)?,
        scope: CoroutineScope?,
        builder: ExploreFeedRequestOverride?
    ): Observable2<ExploreAwemeList>? {
        val shouldCache = if (isRefresh && isFirstFeed && builder == null) {
            synchronized(this) {
                // Reuse a prefetched first-feed result or request that is already in flight
                val currentState = state
                when (currentState) {
                    is LoadedState -> {
                        val appContext =
                            (state as LoadedState).list
                                .run {
                                    setChunkLoading(false)
                                    this
                                }
                        return Observable2.fromCallable(ValueCallable(appContext, 0))
                    }

                    is PendingState -> {
                        return (state as PendingState).observable
                    }

                    is IdleState -> true
                    else -> throw UnknownStateException()
                }
            }
        } else {
            false
        }

        val offset = index ?: 0
        val complianceBlocked = isComplianceBlocked()
        val pullType = if (isFirstFeed) {
            if (prefetchType == PrefetchType.STARSHIP_PREFETCH.value) {
                8
            } else if (prefetchType == PrefetchType.SERVER_PREFETCH.value) {
                17
            } else if (prefetchType == PrefetchType.HOT_CACHE_PREFETCH.value) {
                18
            } else {
                4
            }
        } else if (prefetchType == PrefetchType.HOT_CACHE_PREFETCH.value) {
            18
        } else if (isRefresh) {
            1
        } else {
            2
        }
        val finalPullType = builder?.pullType ?: pullType
        val refreshTag = if (isRefresh) "refresh" else "loadmore"
        val searchRealTime = if ((SearchRealTimeConfigHolder.config.value as ExploreSearchRealTimeConfig).enable) {
            RealTimeParamsBuilder().run {
                expireTime = ExpireTimeConverter.toExpireTime(
                    (SearchRealTimeConfigHolder.config.value as ExploreSearchRealTimeConfig).expireSeconds
                )
                if ((SearchRealTimeSettingHolder.setting.value as ExploreSearchRealTimeSettingModel).enableDeviceInfo) {
                    deviceInfo = PoiCache.deviceInfo()
                }
                build()
            }
        } else {
            null
        }

        val build = ExploreRequestBuilder(0).apply {
            requestCount = count
            feedStyle = ExploreFeedConfig.exploreFeedMode
            feedTopic = ExploreTopicUtils.getTopic()
            requestPullType = finalPullType
            complianceNotice = complianceBlocked
            requestOffset = offset
            accessibilityState = AccessibilityUtils.getAccessibilityState()
            searchRealTime?.let { realTimeParams = it }
            builder?.let {
                it.awemeIds?.let { ids -> awemeIds = ids }
                it.interestId?.let { id -> interestId = id }
            }
            if (finalPullType == 1) {
                refreshPull = true
            } else if (finalPullType == 4) {
                refreshPull = true
            }
        }

        ExploreApiMonitor.run {
            start()
            pullType(finalPullType)
            isFirstFeed(isFirstFeed)
        }
        ExploreCustomFeedColdBootManager.recordPullType(finalPullType, 0L)

        if (!isRefresh && !(ExploreChunkSetting.enabled.value as Boolean) || finalPullType == 18) {
            ExploreRequestTracker.run {
                requestStartTime = System.currentTimeMillis()
                firstFeed = isFirstFeed
                requestTag = refreshTag
                requestPullType = finalPullType
            }
            val queryTask3 = (retrofitServiceHolder.value as ExploreFeedApi.ExploreFeedRetrofitService?)
                ?.queryExploreAwemeList(build.build())
                ?.run { CallSource(this) }

            val queryExplore = queryTask3?.let {
                Observable2.from(it)
                    .map(RefreshListMapper(build.refreshPull == true, isRefresh))
                    .map(
                        ExploreListTransformer(
                            prefetchType,
                            isRefresh,
                            preloadProvider?.invoke(),
                            build.refreshPull == true,
                            scope
                        )
                    )
                    .doOnError(QueryErrorConsumer.INSTANCE)
                    .doOnNext(ExploreQueryResultConsumer(finalPullType, isRefresh))
            }

            if (shouldCache) {
                cachePrefetch(queryExplore, finalPullType)
            }
            if (builder == null) {
                ExploreSession.storeInt("is_first_refresh", 0)
            }
            return queryExplore
        }

        build.chunked = true
        ExploreRequestTracker.run {
            requestStartTime = System.currentTimeMillis()
            firstFeed = isFirstFeed
            requestTag = refreshTag
            requestPullType = build.requestPullType
        }
        val disposableSubject = PublishSubject<ExploreAwemeList>()
        disposableSubject.map(
            RefreshListMapper(build.refreshPull == true, isRefresh)
        )
            .map(
                ExploreListTransformer(
                    prefetchType,
                    isRefresh,
                    preloadProvider?.invoke(),
                    build.refreshPull == true,
                    scope
                )
            )
            .doOnError(ChunkQueryErrorConsumer.INSTANCE)
            .doOnNext(ExploreChunkResultConsumer(isRefresh))
            .onErrorReturn(ChunkQueryErrorHandler)
            .subscribe()

        val chunk = Ref.ObjectRef<Any>()
        val list = Ref.ObjectRef<Any>()
        val chunk2 = Ref.ObjectRef<Any>()

        val queryByChunk = (retrofitServiceHolder.value as ExploreFeedApi.ExploreFeedRetrofitService?)
            ?.queryExploreAwemeListByChunk(build.build())
            ?.run { CallSource(this) }
        queryByChunk?.let {
            Observable2.from(it)
                .subscribe(
                    DanmakuPostConsumer(
                        chunk,
                        list,
                        build,
                        chunk2,
                        disposableSubject,
                        isRefresh,
                        0
                    ),
                    ActionConsumer2(
                        list,
                        disposableSubject,
                        1
                    )
                )
        }

        if (shouldCache) {
            cachePrefetch(disposableSubject, finalPullType)
        }
        return disposableSubject
    }

    fun resetCacheState() {
        synchronized(this) {
            state = IdleState
        }
    }

    fun cachePrefetch(observable: Observable2<ExploreAwemeList>?, pullType: Int) {
        if (pullType == 17) {
            return
        }
        synchronized(this) {
            if (state is IdleState) {
                state = PendingState(observable)
                observable?.subscribe(
                    PrefetchResultConsumer.INSTANCE,
                    PrefetchErrorConsumer.INSTANCE
                )
            }
        }
    }
}
