/*
 * Fetches series tab feed and skylight data and maps skylight protos into app models. Feed
 * requests go through an AppDiffProtocol resolved once from the service manager, which falls back
 * to running the request directly. Skylight results are fetched blocking, then kept in an
 * in-memory cache and persisted on a computation thread when caching is on. Proto conversion turns
 * a null card list into an empty block list and a null category into zero.
 */
package com.ss.android.ugc.aweme.series.feed.tab.common.repo

import X.ApiPathType
import X.CollectionProto
import X.ComputationScheduler
import X.FeedCacheManager
import X.SkylightModelProto
import com.ss.android.ugc.aweme.appdiff.IDramaSharedApiPathService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlockInfo
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightResponse
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.UrlModel
import com.ss.android.ugc.aweme.minidrama.tab.v2.navbar.NavItem
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.innerfeed.recommend.DramaFeedRecommendService
import java.util.concurrent.ExecutionException

/**
 * 主页 Tab 的数据请求 Repo。
 */
object SeriesFeedRepository {

    /**
     * Starts false; enableCache turns it on, and nothing in this object turns it off.
     */
    @JvmField
    var cacheEnabled = false

    @JvmStatic
    fun enableCache() {
        cacheEnabled = true
    }

    /**
     * 请求 tab-feed 数据，结果为空时抛出异常。
     */
    suspend fun fetchFeedList(
        pageSize: Int,
        isRefresh: Boolean,
        withCache: Boolean,
        enterFrom: String,
        sourceId: String,
        type: Int?,
        tabNames: List<String>?,
        cardTypes: List<String>?,
        collectionIds: List<String>?,
        sceneType: Int?,
        sceneIsQuery: Boolean,
        localRecall: Int,
        startedRecall: Boolean,
        lynxSearch: Boolean,
    ): SeriesFeedResp = AppDiffProtocol.instance.requestFeed {
        // The block is handed to the protocol, and with the fallback it runs directly. Arguments
        // are positional, with sceneType placed before cardTypes, so this order must match the API
        // signature. A null result becomes a RuntimeException, so callers get either a response or
        // an exception.
        SeriesFeedApi.instance.fetchFeedList(
            pageSize,
            sourceId,
            withCache,
            enterFrom,
            type,
            tabNames,
            sceneType,
            cardTypes,
            collectionIds,
            sceneIsQuery,
            startedRecall,
        )
    } ?: throw RuntimeException("fetchFeedList -> resp is null")

    /**
     * 请求 skylight 数据；开启缓存且结果非空时写入缓存并异步持久化。
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchSkylightBlocks(enableParamsV2: Boolean, enableFastUpdate: Boolean): SkylightBlocks? {
        // get() blocks the calling thread until the future completes, which is why
        // InterruptedException and ExecutionException are declared. A null response yields null
        // blocks.
        val response = SeriesFeedApi.instance.fetchSkylightList(
            IDramaSharedApiPathService.instance.getApiPath(ApiPathType.SKYLIGHT),
            DramaFeedRecommendService.instance.buildRecommendParams(true),
            enableParamsV2,
            enableFastUpdate,
        ).get() as SkylightResponse?
        val skylightBlocks = response?.skylightBlocks
        // Caching needs the global skylight cache flag and at least one block. Null or empty block
        // lists are still returned but leave any earlier cached value in place.
        if (FeedCacheManager.isEnabledSeriesFeedSkylightCache && skylightBlocks != null) {
            if (!skylightBlocks.blocks.isNullOrEmpty()) {
                FeedCacheManager.seriesHomeSeriesFeedSkylightRespCache = skylightBlocks
                // The in-memory cache is set first on the calling thread, and persisting then runs
                // on the computation scheduler so the caller does not wait for it.
                ComputationScheduler.getInstance().execute {
                    FeedCacheManager.persistSkylightBlocks(skylightBlocks)
                }
            }
        }
        return skylightBlocks
    }

    /** 将 skylight 接口数据转换为 [SkylightBlocks]。 */
    @JvmStatic
    fun toBlocks(resp: SkylightModelProto) = SkylightBlocks(
        blocks = resp.skylight_card_list?.map { card ->
            SkylightBlockInfo(
                cardStyle = card.card_style,
                historyList = card.history_list.map { it.toCommonItem() },
                trendingList = card.trending_list.map { it.toCommonItem() },
                sceneList = card.scene_list.map {
                    // A null scene value is looked up as 0.
                    SeriesCenterCenterScene(
                        scene = SeriesCenterSceneEnum.fromValue(it.scene ?: 0),
                        categoryId = it.category_id,
                        name = it.name,
                        metricName = it.metric_name,
                    )
                },
                navList = card.nav_list.map {
                    NavItem(
                        icon = it.icon,
                        name = it.name,
                        schema = it.schema,
                    )
                }
            )
        }.orEmpty()
    )

    /**
     * A null category becomes 0L. A null cover gives a null UrlModel; otherwise the cover's uri,
     * url list, key and size are copied.
     */
    @JvmStatic
    fun CollectionProto.toCommonItem() = SkylightCommonItem(
        collectionId = collection_id,
        category = category?.toLong() ?: 0L,
        isLimitedFree = is_limited_free,
        title = title,
        cover = cover?.let {
            UrlModel(
                uri = it.uri,
                urlList = it.url_list,
                urlKey = it.url_key,
                width = it.width,
                height = it.height,
            )
        },
        lastWatched = last_watched,
        numVideos = num_videos,
    )

    /**
     * Implementations receive the request as a block and decide how to run it, either suspending
     * or synchronously.
     */
    interface AppDiffProtocol {
        suspend fun requestFeed(block: suspend () -> SeriesFeedResp?): SeriesFeedResp?

        fun requestFeedSync(block: () -> SeriesFeedResp): SeriesFeedResp

        /** 直接执行请求的降级实现。 */
        class DowngradeInstance : AppDiffProtocol {
            /**
             * Fallback that runs each block right away in the caller's context and adds nothing
             * around it.
             */
            override fun requestFeedSync(block: () -> SeriesFeedResp) = block()

            override suspend fun requestFeed(block: suspend () -> SeriesFeedResp?) = block()
        }

        companion object {
            /**
             * Resolved on first access and then kept; the fallback is used when no implementation
             * is registered.
             */
            val instance: AppDiffProtocol by lazy {
                ServiceManager.get().getService(AppDiffProtocol::class.java) ?: DowngradeInstance()
            }
        }
    }
}
