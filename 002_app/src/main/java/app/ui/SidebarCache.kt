/*
 * Keeps per-tab sidebar configs in memory, backed by JSON snapshots in a Keva repo keyed by tab
 * and current user id. getConfig fills a missing map entry from the snapshot under a lock,
 * recording Loaded or Failed so later calls skip storage. updateConfig writes validated configs to
 * both layers and then reads back through getConfig.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig
import java.util.concurrent.ConcurrentHashMap

internal object SidebarCache {
    @JvmField
    val kevaHolder = lazy { Keva.getRepo("sidebar") }
    @JvmField
    val cacheMapHolder = lazy { ConcurrentHashMap<TabType, CacheEntry>() }
    const val KEY_CONFIG = "sidebar_config"

    @JvmStatic
    fun getCacheMap(): ConcurrentHashMap<TabType, CacheEntry> {
        return cacheMapHolder.value
    }

    fun getConfig(scene: TabType): SideBarRootComponentConfig? {
        val entry = getCacheMap()[scene] ?: CacheEntry.NotLoaded
        if (entry is CacheEntry.NotLoaded) {
            // The entry is checked again under the lock, so concurrent first calls read storage
            // only once.
            synchronized(SidebarCache) {
                val currentEntry = getCacheMap()[scene] ?: CacheEntry.NotLoaded
                if (currentEntry is CacheEntry.NotLoaded) {
                    val stored = try {
                        // Unparsable or invalid snapshots are treated as absent.
                        kevaHolder.value.getString(cacheKey(KEY_CONFIG, scene), "").let {
                            JsonParser.fromJson(it, SideBarRootComponentConfig::class.java)
                        }?.takeIf { SidebarValidator.isValid(it) }
                    } catch (_: Exception) {
                        null
                    }
                    // Failed is not NotLoaded, so later getConfig calls for this tab do not read
                    // storage again.
                    getCacheMap()[scene] = if (stored != null) Loaded(stored) else CacheEntry.Failed
                }
            }
        }
        val updated = getCacheMap()[scene] ?: CacheEntry.NotLoaded
        return (updated as? Loaded)?.config
    }

    @JvmStatic
    fun cacheKey(prefix: String, scene: TabType): String {
        // The key includes the current user id, so each account keeps separate snapshots per tab.
        return StringBuilderUtils.obtain()
            .append(prefix)
            .append(scene.cacheKeySuffix)
            .append('@')
            .append(AccountServiceHolder.get().curUserId)
            .release()
    }

    fun updateConfig(
        triggerSource: SidebarTrigger,
        config: SideBarRootComponentConfig?,
        scene: TabType
    ): SideBarRootComponentConfig? {
        return if (config != null && SidebarValidator.isValid(config)) {
            synchronized(SidebarCache) {
                // An empty section list from a user-triggered request does not replace the cached entry.
                if (config.sections?.isEmpty() == true) {
                    if (triggerSource != SidebarTrigger.USER_OPEN) {
                        getCacheMap()[scene] = Loaded(config)
                    }
                } else {
                    getCacheMap()[scene] = Loaded(config)
                }
                // The snapshot is stored even when the memory entry is kept, so memory and storage
                // can then differ for that tab.
                kevaHolder.value.storeString(cacheKey(KEY_CONFIG, scene), JsonParser.toJson(config))
            }
            getConfig(scene)
        } else {
            // Null or invalid configs change nothing, and the current cached value is returned.
            getConfig(scene)
        }
    }
}
