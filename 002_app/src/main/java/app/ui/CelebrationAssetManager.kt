/*
 * Coordinates the fetchers for celebration animation assets. The object registers an activity
 * listener on first use. fetch either launches fetchNow on an IO coroutine scope or runs it
 * inline, depending on AsyncFetchFlag. fetchNow checks the hot-start flag and plugin readiness,
 * then runs each fetcher in isolation. preloadConfigs uses the same key-to-strategy mapping as
 * runFetcher.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.gamora.celebration.PreloadConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * desc: 庆贺动效素材管理，统一管理所有素材的拉取与管理
 */
object CelebrationAssetManager {
    /**
     * Only the keys "celebration" and "shot_landing" map to strategies in runFetcher and
     * preloadConfigs; a fetcher with any other key is skipped.
     */
    @JvmField
    val fetchers: List<Fetcher> = listOf(CelebrationFetcher(), ShotLandingFetcher())

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Runs once, when the object is first accessed.
        ActivityProvider.getInstance().getForegroundInfoManager().addActivityListener(ActivityListener)
    }

    /**
     * 触发素材拉取
     */
    @JvmStatic
    fun fetch(trigger: FetchTrigger) {
        if (AsyncFetchFlag.value) {
            scope.launch {
                fetchNow(trigger)
            }
        } else {
            fetchNow(trigger)
        }
    }

    /**
     * 立即执行素材拉取
     */
    @JvmStatic
    fun fetchNow(trigger: FetchTrigger) {
        // Only the HOT_START trigger is subject to this flag; every other trigger passes through.
        if (trigger == FetchTrigger.HOT_START && HotStartDisabledFlag.value) {
            Logger.i(AlbumLogTag.TAG, "CelebrationAsset, skip fetch: hot start disabled, trigger=$trigger")
            return
        }

        val vePluginService = CreativeToolsPluginService::class.java.pluggableSpi()
        // A missing service (null) and a service that is not ready both fail the != true check and
        // skip the fetch.
        if (vePluginService?.isPluginReady(null) != true) {
            Logger.i(AlbumLogTag.TAG, "CelebrationAsset, skip fetch: VE plugin not ready, trigger=$trigger")
            return
        }

        // Each fetcher runs inside its own try/catch, so a throw from the first still lets the
        // second run.
        fetchers.forEach { fetcher ->
            try {
                runFetcher(fetcher, trigger)
            } catch (e: Throwable) {
                Logger.w(AlbumLogTag.TAG, "CelebrationAsset, fetcher[${fetcher.key}] error: $e")
            }
        }
    }

    /**
     * 处理单个 Fetcher 的执行逻辑
     */
    private fun runFetcher(fetcher: Fetcher, trigger: FetchTrigger) {
        val strategy = when (fetcher.key) {
            "celebration" -> CelebrationStrategy
            "shot_landing" -> ShotLandingStrategy
            else -> {
                Logger.i(AlbumLogTag.TAG, "CelebrationAsset, skip fetcher[${fetcher.key}]: strategy=DISABLE")
                return
            }
        }

        if (strategy == null || strategy.isDisabled()) {
            Logger.i(AlbumLogTag.TAG, "CelebrationAsset, skip fetcher[${fetcher.key}]: strategy=DISABLE")
            return
        }

        // Example: with a strategy that is not enabled, enableLd is true only if the fetcher
        // itself wants this trigger.
        val enableLd = strategy.isEnabled() || fetcher.shouldFetch(trigger)
        fetcher.fetch(trigger, enableLd)
    }

    /**
     * 获取指定Fetcher的预加载配置列表
     */
    @JvmStatic
    fun preloadConfigs(key: String, scene: String): List<PreloadConfig> {
        val strategy = when (key) {
            "celebration" -> CelebrationStrategy
            "shot_landing" -> ShotLandingStrategy
            else -> return emptyList()
        }

        if (strategy == null || strategy.isDisabled()) {
            return emptyList()
        }

        val fetcher = fetchers.firstOrNull { it.key == key }
        // An unknown key or a fetcher that is not found yields an empty list rather than null.
        return fetcher?.createPreloadConfigs(scene) ?: emptyList()
    }
}
