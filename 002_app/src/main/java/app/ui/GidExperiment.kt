/*
 * Reads the repost-feed experiment config from settings and caches the last value per current user
 * ID, using an empty key when there is none. A change against the cache, including the first read
 * for a user, stores the new config and refreshes TimeUtils5.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.repostfeed.experiment.RepostFeedConfig

object GidExperiment {
    val defaultConfig = RepostFeedConfig(0, 0, 0, 0, 0)
    val configCache = mutableMapOf<String, RepostFeedConfig>()

    init {
        RepostFeedConfig(1, 1, 1, 0, 0)
        RepostFeedConfig(1, 2, 1, 0, 0)
        RepostFeedConfig(1, 2, 2, 0, 0)
        RepostFeedConfig(1, 2, 5, 0, 0)
        RepostFeedConfig(1, 6, 5, 0, 0)
        RepostFeedConfig(1, 6, 5, 1, 0)
    }

    /**
     * 获取实验配置
     */
    @JvmStatic
    fun getConfig(): RepostFeedConfig {
        // The lookup returns null on a user's first read, which differs from any config and so
        // fills the cache.
        val lastConfig = configCache[ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""]

        // 获取实验配置
        val config = SettingsManager2.getInstance().getValue(RepostFeedConfig::class.java, defaultConfig, "repost_feed_in_friends", true) ?: defaultConfig

        // 配置有更新时保存到配置缓存map
        if (lastConfig != config) {
            configCache[ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""] = config
            TimeUtils5.instance.refresh()
        }

        return config
    }

    /**
     * 实验是否开启
     */
    @JvmStatic
    fun isRepostFeedEnabled(): Boolean {
        val config = getConfig()
        // Enabled only when enableRepostFeed is above 0.
        return config?.enableRepostFeed?.let { it > 0 } ?: false
    }

    /**
     * 是否开启顶部文案
     */
    @JvmStatic
    fun hasTopReminder(): Boolean {
        // Bit 4 of topReminder is tested: 5 gives true, 2 gives false.
        return getConfig()?.topReminder?.let { it.and(4) == 4 } ?: false
    }
}
