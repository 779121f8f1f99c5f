/*
 * Starts a background prefetch of Lynx initial data when a CEP, CEL or Tars strategy result
 * arrives. preloadData maps the strategy key to a configured, unfinished activity with a prefetch
 * URL. It then classes the cache as memory, disk or miss and logs prefetch_triggered with that
 * status. On a miss it launches OgcLynxPrefetcher.prefetch, and OgcLynxPrefetcher.inFlight keeps
 * it to one launch per activity id.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.lego.wrapper.ITaskExecutorApi
import com.ss.android.ugc.aweme.lynx.OgcLynxPrefetchConfig
import com.ss.android.ugc.aweme.ogccampaign.OgcLynxCache
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch

/**
 * OGC Lynx 数据预加载器
 *
 * 收到 CEP / CEL / Tars 策略结果后，检查活动缓存，未命中则预拉取 Lynx 初始化数据。
 */
object OgcLynxPreloader {

    val scope by LazyFactory.lazy {
        CoroutineScopeOwner.createDefaultScope(CoroutineScopeName.OgcLynxPrefetcher)
    }

    @JvmField
    @Volatile
    var started = false

    @JvmStatic
    fun preloadData(request: PreloadRequest) {
        val source = request.source()
        if (source != PreloadSource.CepResult &&
            source != PreloadSource.CelResult &&
            source != PreloadSource.TarsResult
        ) return

        val taskExecutorApi = pluggableSpi(ITaskExecutorApi::class.java)
        // The preload task is triggered for every accepted source, before the strategy key or the
        // cache is checked.
        taskExecutorApi?.triggerTask("OGCLynxDataPreloadTask")

        val strategyKey = request.config().strategyKey
        if (strategyKey.isBlank()) return

        val providedAtMs = Clock.now()

        // 按 strategyKey 查配置定位活动，已结束的活动不预加载
        val matchedActivity = OgcLynxConfigProvider.lazyValue.value.lynxActivities.firstOrNull {
            // The first activity that lists the key is used, even if a later activity lists it
            // too.
            strategyKey in it.strategyKeys
        }
        if (matchedActivity == null || matchedActivity.endTime <= providedAtMs) return

        val prefetchConfig: OgcLynxPrefetchConfig = matchedActivity.prefetchConfig ?: return
        val activityId = matchedActivity.activityId
        val cacheTtl = matchedActivity.cacheTtl
        val url = prefetchConfig.url
        if (url.isBlank()) return

        // 先查内存缓存（按 TTL 判断是否过期），再查磁盘缓存
        val lookup = run {
            if (OgcLynxCache.getEntry(activityId) != null) {
                val loadedAt = OgcLynxCache.loadTimes[activityId]
                if (loadedAt != null) {
                    // The entry's own cacheTtlSec overrides the configured cacheTtl, and a TTL of
                    // 0 or less never expires. For example, ttl 300 accepts entries loaded within
                    // the last 300_000 ms of elapsedRealtime.
                    val ttl = OgcLynxCache.getEntry(activityId)?.cacheTtlSec ?: cacheTtl
                    if (ttl <= 0 || SystemClock.elapsedRealtime() - loadedAt <= ttl * 1000L) {
                        return@run CacheLookupResult("memory", true)
                    }
                }
            }
            // Memory entries with no recorded load time, or past their TTL, fall through to the
            // disk check, which uses the configured cacheTtl.
            if (OgcLynxCache.getEntry(activityId) == null) {
                CacheLookupResult("miss", false)
            } else {
                val onDisk = OgcLynxCache.isCacheValid(cacheTtl, activityId)
                CacheLookupResult(if (onDisk) "disk" else "miss", onDisk)
            }
        }

        val params = OgcLynxTracker.trackPrefetch("prefetch_triggered", activityId)
        params.appendParam("strategy_key", strategyKey)
        params.appendParam("cache_status", lookup.status)
        EventTracker2.onEvent("music_ogc_lynx_initial_data", params.values)

        if (!lookup.hit) {
            OgcLynxCache.getEntry(activityId)
            // 同一活动只发起一次预拉取
            val inFlight: ConcurrentHashMap<String, Boolean> = OgcLynxPrefetcher.inFlight
            // The check and the insert share one lock, so two concurrent callers cannot both
            // launch for the same activity.
            synchronized(inFlight) {
                if (inFlight.containsKey(activityId)) return
                inFlight[activityId] = true
            }
            // The coroutine runs in OgcLynxPrefetcher's scope, and the preloadData call returns
            // without waiting for it.
            OgcLynxPrefetcher.scope.launch {
                OgcLynxPrefetcher.prefetch(prefetchConfig, activityId, strategyKey, url, cacheTtl)
            }
        }
    }
}
