/*
 * Supplies the mini drama tab preload task settings from a Strategy lookup that falls back to
 * defaultConfig, with getters that fill null fields and clamp negative numbers.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabPreloadTaskConfigModel

object MiniDramaTabPreloadConfig {
    // 默认配置。
    val defaultConfig = MiniDramaTabPreloadTaskConfigModel(
        0,
        0,
        3000L,
        false,
        false,
        false,
        10000L,
    )

    val configLazy = LazyFactory.create {
        Strategy.INSTANCE.invoke<MiniDramaTabPreloadTaskConfigModel>()
            .defaultValue(defaultConfig)
    }

    fun getNetworkRetryCount(): Int {
        // A null or negative count gives 0, so -2 becomes 0.
        val retry = getConfig().networkRetryCount ?: 0
        return if (retry < 0) 0 else retry
    }

    fun getNetworkRetryDelayMs(): Long {
        // Null falls back to 3000 ms and a negative delay clamps to 0L.
        val delay = getConfig().networkRetryDelayMs ?: 3000L
        return if (delay < 0L) 0L else delay
    }

    fun getConfig(): MiniDramaTabPreloadTaskConfigModel = configLazy.value

    fun isOfflinePlayEnabled(): Boolean = getConfig().offlinePlayEnable ?: false
}
