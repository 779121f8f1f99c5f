/*
 * Loads the series center list and publishes it as CardState4. startLoading marks the state as
 * loading and runs loadData on the IO dispatcher. loadData reads the category and scene from the
 * current state, fetches the list, reports timing and outcome to the page performance monitor, and
 * passes the response to applyResponse. applyResponse builds 1-based items, records limited-free
 * series, warms the aweme cache, picks the returned scene, updates listResult and status, and
 * saves to the shared list cache unless the page came from innerfeed discover.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import app.ui.ApiProvider3
import app.ui.AwemeCache3
import app.ui.CacheKey3
import app.ui.CardState4
import app.ui.CoroutineLauncher
import app.ui.DeferredAwaiter
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.LazyValue3
import app.ui.ListUtils
import app.ui.LoadDataStatus
import app.ui.MapUtils2
import app.ui.PageType10
import app.ui.ProcessedSeriesCenterResult
import app.ui.SeriesCenterItem
import app.ui.SeriesCenterListCache
import app.ui.SeriesCenterListHierarchyData
import app.ui.ViewModelArgumentLoader
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesLimitedFreeService
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import java.util.UUID

/**
 * 短剧中心主页 Assem ViewModel（基础版）
 *
 * 职责：
 * - 加载短剧系列数据
 */
class SeriesCenterMainPageAssemViewModel : AssemViewModel<CardState4>() {

    /**
     * Read once at construction. Below 0, the three Lazy fields are created and the nullable
     * fields stay null; otherwise the Lazy fields are null and the nullable fields are filled on
     * first use, so each value is created at most once per view model.
     */
    private val lazyInitFlag = FeatureFlags52.value

    // 主页面状态
    private val listStateLazy = LazyValue3(
        true,
        ViewModelArgumentLoader(this, SeriesCenterListHierarchyData::class.java, "series_center_list_key")
    )

    // 实验值小于 0 时使用懒加载模式
    private val limitedFreeServiceLazy: Lazy<ISeriesLimitedFreeService>? =
        if (lazyInitFlag < 0) lazy { ServiceManager.get().getService(ISeriesLimitedFreeService::class.java) } else null
    private val sessionIdLazy: Lazy<String>? =
        if (lazyInitFlag < 0) lazy { UUID.randomUUID().toString() } else null
    private val coldStartLazy: Lazy<ColdStartOptimization>? =
        if (lazyInitFlag < 0) lazy { ColdStartOptimization.instance } else null

    // 缓存存储
    private val cacheStore = SeriesCenterListCache.instance


    // 缓存属性
    private var limitedFreeService: ISeriesLimitedFreeService? = null
    private var cachedSessionId: String? = null
    private var coldStartOptimization: ColdStartOptimization? = null

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * A startScene equal to ALL.value gives category "0" and one equal to TREND.value gives "1".
     * Anything else gives a CATEGORY scene with startCategoryId, or "0" when that is null.
     */
    override fun defaultState(): CardState4 {
        val startScene = listState?.startScene
        val categoryId = listState?.startCategoryId
        return when {
            startScene == SeriesCenterSceneEnum.ALL.value -> CardState4(
                categoryId = "0",
                centerScene = SeriesCenterCenterScene(SeriesCenterSceneEnum.ALL, "0", "", null)
            )
            startScene == SeriesCenterSceneEnum.TREND.value -> CardState4(
                categoryId = "1",
                centerScene = SeriesCenterCenterScene(SeriesCenterSceneEnum.TREND, "1", "", null)
            )
            else -> CardState4(
                categoryId = categoryId ?: "0",
                centerScene = SeriesCenterCenterScene(SeriesCenterSceneEnum.CATEGORY, categoryId ?: "0", "", null)
            )
        }
    }

    // 清理资源
    override fun onCleared() {
        // The cache is kept for innerfeed discover pages, which applyResponse also never saves
        // into.
        if (listState?.isFromInnerfeedDiscover != true) {
            cacheStore.cache.clear()
        }
        super.onCleared()
    }


    // 获取最新列表数据
    val listState: SeriesCenterListHierarchyData?
        get() = listStateLazy.value

    // 判断页面场景
    val pageScene: PageType10
        get() = if (listState?.enterFrom == "series_discover") PageType10.SERIES_DISCOVER else PageType10.SERIES_CENTER

    // 获取当前场景
    val currentScene: SeriesCenterSceneEnum
        get() = state.centerScene?.scene ?: SeriesCenterSceneEnum.ALL

    // 开始加载数据
    fun startLoading() {
        // Set synchronously before the IO coroutine starts, so the loading state comes before any
        // result.
        setState { copy(loadDataStatus = LoadDataStatus.LOAD_DATA_LOADING_MAIN) }
        CoroutineLauncher.launch(assemVMScope, Dispatchers2.IO) {
            loadData()
        }
    }

    suspend fun loadData() {
        try {
            MiniDramaPagePerformanceMonitor.getEvent(pageScene).markLoadStart(null)
            val categoryId = state.categoryId
            val scene = currentScene
            // The request type follows the current list size, for example 0 items gives init_fetch
            // and 12 gives refresh. The size is also sent as the last argument.
            val itemCount = state.listResult.items?.size ?: 0
            val requestType = if (itemCount == 0) "init_fetch" else "refresh"
            // The Lazy field is non-null exactly when lazyInitFlag is below 0, which is this
            // branch's condition.
            val coldStart = if (lazyInitFlag < 0) {
                coldStartLazy!!.value
            } else {
                coldStartOptimization ?: ColdStartOptimization.instance.also { coldStartOptimization = it }
            }
            val cachedResult = coldStart.getCachedResult()
            val observable = ApiProvider3.fetchSeriesCenterList(
                scene, "", categoryId, 0, false,
                listState?.isFromInnerfeedDiscover,
                requestType, null, itemCount
            ).doOnNext {
                MiniDramaPagePerformanceMonitor.getEvent(pageScene).markNetworkEnd()
            }
            // Suspends until the observable delivers; a failure here goes to the catch block.
            val response: SeriesCenterListResponse = DeferredAwaiter.await(observable)
            val hasCachedData = cachedResult != null
            val isDiskCache = cachedResult?.source == "disk_cache"
            val hasData = response.collections?.isNotEmpty() == true
            // The monitor counts success only for status 0 with at least one collection. Status 0
            // with an empty list is marked as a failure there, yet applyResponse still sets
            // LOAD_DATA_SUCCESS.
            if (response.status_code == 0 && hasData) {
                MiniDramaPagePerformanceMonitor.getEvent(pageScene).markLoadSuccess {
                    it.fromCache = hasCachedData
                }
            } else {
                val event = MiniDramaPagePerformanceMonitor.getEvent(pageScene)
                event.appendParams {
                    it.statusCode = response.status_code
                    it.fromCache = hasCachedData
                }
                event.markLoadEnd(LoadDataStatus.LOAD_DATA_FAIL, null)
            }
            applyResponse(response, categoryId, response.reload == true)
            // A disk_cache result forces LOAD_DATA_SUCCESS after applyResponse, even when a
            // non-zero status code just set LOAD_DATA_FAIL.
            if (isDiskCache) {
                setState { copy(loadDataStatus = LoadDataStatus.LOAD_DATA_SUCCESS) }
            }
        } catch (e: Exception) {
            val event = MiniDramaPagePerformanceMonitor.getEvent(pageScene)
            event.appendParams { it.error = e }
            event.markLoadEnd(LoadDataStatus.LOAD_DATA_FAIL, null)
            setState { copy(loadDataStatus = LoadDataStatus.LOAD_DATA_FAIL) }
        }
    }

    fun applyResponse(response: SeriesCenterListResponse, requestCategoryId: String, isReload: Boolean) {
        // The session id from the argument data wins; otherwise this view model's own id is used.
        // It is read once per call, so all items from one response share it.
        val sessionId = listState?.sessionId ?: sessionId

        val list = response.collections?.let { collections ->
            ArrayList(collections.mapIndexed { index, overview ->
                if (overview.isLimitedFree() == true) {
                    val service = if (lazyInitFlag < 0) {
                        limitedFreeServiceLazy!!.value
                    } else {
                        limitedFreeService
                            ?: ServiceManager.get().getService(ISeriesLimitedFreeService::class.java)
                                .also { limitedFreeService = it }
                    }
                    // A null collectionId is recorded as an empty string.
                    service.recordLimitedFree(overview.collectionId?.toString() ?: "")
                }
                SeriesCenterItem(
                    overview = overview,
                    index = index + 1, // 索引从 1 开始
                    sessionId = sessionId
                )
            })
        } ?: ArrayList()

        // 预热缓存
        val awemeIds = ListUtils.toList(list.mapNotNull { it.overview.collectionId })
        // Items without a collectionId are left out of the warmup list.
        AwemeCache3.warmup(
            AppDiffProtocol.defaultProvider.cacheKey,
            awemeIds,
            CastIntegerProtector.parseInt("1")
        )
        // With a category id and a non-empty scenes list, the scene with that id is taken, or null
        // when none matches. For example, request "1" against scenes "0" and "2" gives null.
        // Otherwise response.currentScene is used.
        val returnedScene = if (requestCategoryId.isNotEmpty() && !response.scenes.isNullOrEmpty()) {
            response.scenes.find { it.categoryId == requestCategoryId }
        } else {
            response.currentScene
        }

        val result = ProcessedSeriesCenterResult(list, returnedScene)
        setState {
            copy(
                listResult = result,
                loadDataStatus = if (response.status_code == 0) LoadDataStatus.LOAD_DATA_SUCCESS else LoadDataStatus.LOAD_DATA_FAIL
            )
        }

        if (listState?.isFromInnerfeedDiscover == true) {
            return
        }
        // Saved under the returned scene's category, or "0" when there is none, with an empty
        // cursor and hasMore false when the response leaves them null.
        cacheStore.save(
            returnedScene?.categoryId ?: "0",
            response.cursor ?: "",
            list,
            response.hasMore == true,
            isReload
        )
    }

    /**
     * Generated on first read and then reused, through the Lazy or through cachedSessionId
     * depending on lazyInitFlag.
     */
    val sessionId: String
        get() {
            if (lazyInitFlag < 0) {
                return sessionIdLazy!!.value
            }
            return cachedSessionId ?: UUID.randomUUID().toString().also { cachedSessionId = it }
        }

    interface AppDiffProtocol {
        val cacheKey: CacheKey3
        fun getEnterMethod()
        val awemeMap: Map<*, *>
        companion object {
            // Resolved once from ServiceManager, falling back to DowngradeInstance when no
            // implementation is registered.
            val defaultProvider: AppDiffProtocol by lazy {
                ServiceManager.get().getService(AppDiffProtocol::class.java) ?: DowngradeInstance()
            }
        }

        class DowngradeInstance : AppDiffProtocol {
            /**
             * Returns SERIES_CENTER, the key the page assem clears in onDestroy; getEnterMethod
             * does nothing and awemeMap is empty.
             */
            override val cacheKey: CacheKey3
                get() = CacheKey3.SERIES_CENTER
            override fun getEnterMethod() {}
            override val awemeMap: Map<*, *>
                get() = MapUtils2.emptyMap()

        }

    }
}
