/*
 * Holds per-instance caches for expression state and render references, plus a 100-entry LRU,
 * several concurrent maps and one companion-level sharedMap. FeatureFlags52.lazyInitMode decides,
 * once per instance, whether stateMap and renderRefCache come from Lazy delegates or from nullable
 * fields filled on first access. Callers go through getEntry and renderRefs, which hide that
 * choice.
 */
package app.ui

import android.util.LruCache
import com.tiktok.myna.preload.MynaGeckoChannelPreloadInfo
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * flag < 0 时 stateMap / renderRefCache 由懒加载委托提供，否则在首次访问时按需创建。
 */
class CacheStore5 {
    companion object {
        val sharedMap: ConcurrentHashMap<String, CacheEntry> by lazy { ConcurrentHashMap<String, CacheEntry>() }
    }

    var stateMap: ConcurrentHashMap<String, ExprCacheHolder>? = null
    var renderRefCache: ConcurrentHashMap<String, WeakReference<RenderContainer>>? = null

    val flag = FeatureFlags52.lazyInitMode

    val lruCache = LruCache<String, ResourceCacheItem>(100)
    val pendingLoads = ConcurrentHashMap<String, PendingLoad>()
    val channelKeys = ConcurrentHashMap<String, Set<String>>()
    val preloadInfos = ConcurrentHashMap<String, MynaGeckoChannelPreloadInfo>()

    val stateMapLazy: Lazy<ConcurrentHashMap<String, ExprCacheHolder>>? =
        if (flag < 0) lazy { ConcurrentHashMap<String, ExprCacheHolder>() } else null
    val renderRefCacheLazy: Lazy<ConcurrentHashMap<String, WeakReference<RenderContainer>>>? =
        if (flag < 0) lazy { ConcurrentHashMap<String, WeakReference<RenderContainer>>() } else null

    /** 取出 channel 对应的缓存项，不存在时新建并放入 stateMap。 */
    fun getEntry(channel: String): ExprCacheHolder {
        val map = if (flag < 0) {
            // The !! holds because stateMapLazy is non-null exactly when flag < 0.
            stateMapLazy!!.value
        } else {
            stateMap ?: ConcurrentHashMap<String, ExprCacheHolder>().also { stateMap = it }
        }
        // A missing channel gets a new ExprCacheHolder(null), which is stored and returned. Later
        // calls for that channel find the stored holder.
        var entry = map.get(channel)
        if (entry == null) {
            entry = ExprCacheHolder(null)
            val m = if (flag < 0) stateMapLazy!!.value else stateMap ?: ConcurrentHashMap<String, ExprCacheHolder>().also { stateMap = it }
            m.put(channel, entry)
        }
        return entry
    }

    fun renderRefs(): ConcurrentHashMap<String, WeakReference<RenderContainer>> {
        return if (flag < 0) {
            renderRefCacheLazy!!.value
        } else {
            renderRefCache ?: ConcurrentHashMap<String, WeakReference<RenderContainer>>().also { renderRefCache = it }
        }
    }
}
