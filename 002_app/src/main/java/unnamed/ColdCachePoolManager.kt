/*
 * Keeps a bounded in-memory list of history videos and runs a one-time ranking pass over it on a
 * background coroutine scope. The list is filled once from storage. shouldPrefetch and
 * prefetchAweme decide for each feed item whether it is cached or reported, using the shared
 * cacheList and the sortStarted flag. startSort gates the pass on the size of an id list, tops up
 * the list through loadFromDb, then hands a SortRequest to sortWithCallback, which picks a ranker
 * from experiment settings.
 */
package unnamed

import X._03RD
import android.text.TextUtils
import app.ui.AggregationRanker
import app.ui.BaseRanker
import app.ui.BitrateRanker
import app.ui.CacheEventReporter
import app.ui.CacheSource
import app.ui.ExperimentHolder
import app.ui.FeatureGate4
import app.ui.FeatureRanker
import app.ui.FeedMerger
import app.ui.IdCacheEditor
import app.ui.PrefetchExperiment
import app.ui.RandomRanker
import app.ui.RankResult
import app.ui.SettingsStore
import app.ui.SortItem
import app.ui.SortMode
import app.ui.SortRequest
import app.ui.TaskExecutor
import app.ui.ThreadPools
import app.ui.VideoGroupCache
import com.ss.android.ugc.aweme.coldcache.exp.PlayerCacheSortSetting
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct
import com.ss.android.ugc.aweme.util.IFeedCacheLoaderService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 用于声明和实现属于智能缓存本身的功能方法和成员变量
 */
object ColdCachePoolManager {
    fun shouldPrefetch(index: Int, aweme: Aweme): Boolean { // 判断是否应预先加载
        // Once a sort has started, a full list blocks all further prefetching; the limit is taken
        // from the experiment setting in init.
        if (
            sortStarted &&
            cacheList.size >= cacheSizeLimit // 如果已进行过排序且缓存视频数量超过缓存大小限制，则不缓存
        ) {
            return false
        }

        // Index 0 is never prefetched. The duplicate check scans cacheList, which the
        // copy-on-write list allows while other threads add to it.
        if (index > 0 &&
            aweme.aid != null &&
            !aweme.isLive && // 不要缓存正在直播的视频
            !aweme.isAd && // 不要缓存广告
            cacheList.none { it.awemeId == aweme.aid }) { // 不要重复缓存视频
            return true
        }

        return false
    }

    fun prefetchAweme(index: Int, threshold: Long, aweme: Aweme) {
        // Returns early unless either of two conditions holds. The first is that the feature is
        // enabled, the item has an id, and that id is in one of the three id lists. The second is
        // that the id appears in IdCacheEditor.allIds().
        if (!(PrefetchExperiment.enableColdCache.value && !TextUtils.isEmpty(aweme.aid) &&
                    (VideoGroupCache.sCurrentGroup.contains(aweme.aid) || SettingsStore.listAll()
                .contains(aweme.aid) || SettingsStore.listLower().contains(aweme.aid)))
            && !IdCacheEditor.allIds().contains(aweme.aid)
        ) {
            return
        }
        // The report is built here and run by TaskExecutor rather than by the caller.
        TaskExecutor.execute(CacheUsageReporter(index, threshold, aweme))
    }

    private var cacheSizeLimit = 10

    @Volatile
    private var sortStarted = false // 标记startSort()是否已经被调用过（防止重复调用）
    @Volatile
    private var loaded = false // 标记loadFromDb()是否已经被成功调用过（防止重复调用）

    private var maxLoad = 10 // 不大于0时不从数据库加载
    @Volatile
    private var coldCacheLimit = 0

    private val cacheList = CopyOnWriteArrayList<HistoryVideoInfoStruct>() // 智能缓存中的item列表
    private var flagUnused = false
    private var sortEnabled = true // 表示智能缓存是否启用（部分用户无法使用智能缓存功能）
    private val taskCount = AtomicInteger(0)

    /**
     * Launched work runs on the default pool, and the empty exception handler swallows failures
     * from coroutines started here.
     */
    private val scope =
        CoroutineScope(ThreadPools.defaultExecutor().asCoroutineDispatcher() + _03RD.LIZ() + CoroutineExceptionHandler { _, _ -> })

    init {
        // Experiment values replace the field defaults, so the 10s above are only initial values
        // until this block runs.
        maxLoad = ExperimentHolder.maxLoadCount.value
        cacheSizeLimit = ExperimentHolder.cacheSizeSetting.value
        val chance = ExperimentHolder.sortRatio.value
        // Example: with a sortRatio of 0.3, draws 1 to 3 give 0.1 to 0.3, which is not above the
        // ratio, so sorting stays enabled. Draws 4 to 10 bypass it, so about three in ten
        // instances keep sorting.
        val rand = (1..10).random()
        val shouldBypass = rand / 10.0 > chance
        sortEnabled = !shouldBypass
    }

    @Synchronized
    fun loadFromDb() {
        // loaded is set only after the add and trim finish, so a maxLoad of zero or below leaves
        // it false and every call checks again.
        if (!loaded && maxLoad > 0) {
            val all = SettingsStore.loadHistoryVideos()
            cacheList.addAll(all)
            trimCache()
            loaded = true
        }
    }

    @Synchronized
    fun trimCache() {
        if (cacheList.size > cacheSizeLimit) {
            // Keeps the newest entries at the tail: with 15 items and a limit of 10, the first 5
            // are dropped.
            val trimmed = ArrayList(cacheList.takeLast(cacheSizeLimit))
            cacheList.clear()
            cacheList.addAll(trimmed)
        }
    }

    @Synchronized
    fun startSort(source: String) {
        if (!sortStarted) {
            // The flag is set before launching, so a second call does nothing, even while the
            // first coroutine is still pending.
            sortStarted = true

            scope.launch {
                if (TextUtils.equals(source, "onCacheVideoAllFinished")) {
                    // Waits one second for this source before reading the id lists.
                    delay(1000)
                }

                val excluded = if (FeatureGate4.isEnabled()) {
                    if (ExperimentHolder.useAllIds.value) {
                        IdCacheEditor.allIds().split(",").filter { it.isNotEmpty() }
                    } else {
                        IdCacheEditor.defaultIds().split(",").filter { it.isNotEmpty() }
                    }
                } else {
                    SettingsStore.listAll().split(",").filter { it.isNotEmpty() }
                }

                // Too few ids ends the pass after a GOLDEN_CACHE report, and no ranking runs.
                if (excluded.size <= ExperimentHolder.idCountThreshold.value) {
                    CacheEventReporter.report(CacheSource.GOLDEN_CACHE)
                    return@launch
                }

                if (cacheList.size < cacheSizeLimit) {
                    // Tops up from storage only when below the limit; loadFromDb does nothing
                    // after its first successful run.
                    loadFromDb()
                }
                val startTime = System.currentTimeMillis()
                // Ranks a snapshot, so later changes to cacheList do not reach the request.
                val cloned = ArrayList(cacheList)

                // 仅在 FeedMerger 可用时根据 id 列表生成排序条目
                var sortItems: List<SortItem> = ArrayList()
                if (FeedMerger.isReady()) {
                    FeedMerger.runTask {
                        sortItems = FeedMerger.collectSortItems(excluded)
                    }
                }
                val request = SortRequest(sortItems as ArrayList<SortItem>, cloned)

                // The callback is empty, so this pass does nothing with the ranking result.
                sortWithCallback(CacheSource.COLD_CACHE_DB, request) {
                }

                // This runs once the ranking has been launched, not once it has finished, because
                // sortWithCallback starts its own coroutine.
                pluggableSpi(IFeedCacheLoaderService::class.java)?.load()
            }
        }
    }

    /**
     * 返回 visibleIds 中不在 rankedResults 里的 id，后接两者共有的 id
     */
    fun splitIds(visibleIds: String?, rankedResults: String): List<String> {
        // A null visibleIds gives an empty result. Example: visible "a,b,c" and ranked "c,x,a"
        // give [b] followed by [c, a], which is [b, c, a]; the shared ids keep the ranked order.
        val visibleList = visibleIds?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
        val rankedList = rankedResults.split(",").filter { it.isNotEmpty() }

        // visibleIds 中不在 rankedResults 里的 id
        val visibleButNotRanked = visibleList.filter { it !in rankedList }
        // rankedResults 中同时出现在 visibleIds 里的 id
        val rankedAndVisible = rankedList.filter { it in visibleList }

        // 组合两种结果
        return visibleButNotRanked + rankedAndVisible
    }

    /**
     * The lock covers only the launch. The ranking itself runs later on the scope, so concurrent
     * calls are not serialized.
     */
    @Synchronized
    fun sortWithCallback(
        source: CacheSource,
        sortRequest: SortRequest?,
        callback: (RankResult) -> Unit
    ) {
        scope.launch {
            val startTime = System.currentTimeMillis()
            // Each cache source reads its own sort setting from the experiments.
            val config: PlayerCacheSortSetting = when (source) {
                CacheSource.COLD_CACHE_DB ->
                    ExperimentHolder.coldCacheDbSortSetting.value
                CacheSource.UNCONSUMED_CACHE ->
                    ExperimentHolder.unconsumedCacheSortSetting.value
                CacheSource.GOLDEN_CACHE ->
                    ExperimentHolder.goldenCacheSortSetting.value
            }
            val sortMode = config.sortMode.value
            // Any other sort mode leaves no ranker, and the callback then receives an
            // unsuccessful, empty RankResult.
            val ranker: BaseRanker? = when (sortMode) {
                SortMode.RANDOM -> RandomRanker(config)
                SortMode.BY_BITRATE -> BitrateRanker(config)
                SortMode.BY_SIMILARITY -> FeatureRanker(config)
                SortMode.BY_AGGREGATION -> AggregationRanker(config)
                else -> null
            }
            if (sortRequest != null) {
                // An empty cachedVideos list is filled from the live cacheList before ranking; a
                // null one is left alone.
                sortRequest.cachedVideos?.apply {
                    if (this.isEmpty()) {
                        addAll(cacheList)
                    }
                }
            }
            if (ranker != null) {
                ranker.rank(sortRequest, callback)
            } else {
                callback(RankResult(false, emptyList(), emptyList()))
            }
            if (sortRequest != null) {
                sortRequest.items?.apply {
                    forEach { item ->
                        val awemeId = item.awemeId
                        if (ranker != null) {
                            if (awemeId != null && awemeId.isNotBlank()) {
                                val realScore = ranker.scores[awemeId]
                                realScore?.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
