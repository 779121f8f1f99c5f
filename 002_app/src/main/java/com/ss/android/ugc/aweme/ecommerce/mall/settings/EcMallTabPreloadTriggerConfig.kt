/*
 * Exposes switches that decide which tab events may trigger preconnect or preload work, plus a
 * deduplication window for preconnects. The Config is fetched once, lazily, through AB.get with
 * the local default and then cached for the life of this object, and getConfig returns that cached
 * instance. The two RealScene checks combine this object's tab switch with whether
 * TabPreloadTimingConfigs supplies a matching tab preload config.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.settings

import app.ui.SerializedName
import common.TabPreloadTimingConfigs

/**
 * 混排页Tab预取触发配置
 *
 * 控制各触发时机的预连接/预加载开关。
 */
object EcMallTabPreloadTriggerConfig {

    /**
     * Constructor defaults match the default instance below: both tab switches are off, each
     * trigger switch is on and the window is 3000 ms.
     */
    class Config constructor(
        @SerializedName("enable_top_tab") val enableTopTab: Boolean = false,
        @SerializedName("enable_bottom_tab") val enableBottomTab: Boolean = false,
        /** onTabBuilt 预连接开关 */
        @SerializedName("enable_tab_built_preconnect") val enableTabBuiltPreconnect: Boolean = true,
        /**
         * 按下时预连接
         * */
        @SerializedName("enable_touch_down_preconnect") val enableTouchDownPreconnect: Boolean = true,
        @SerializedName("enable_touch_down_preload") val enableTouchDownPreload: Boolean = true,
        /**
         * 开始滚动时预连接
         * */
        @SerializedName("enable_scroll_start_preconnect") val enableScrollStartPreconnect: Boolean = true,
        /**
         * 滚动超过阈值时预加载
         * */
        @SerializedName("enable_scroll_threshold_preload") val enableScrollThresholdPreload: Boolean = true,
        /**
         * determine selected 预加载
         * */
        @SerializedName("enable_determine_selected_preload") val enableDetermineSelectedPreload: Boolean = true,
        /** 预连接去重窗口（毫秒） */
        @SerializedName("deduplicate_window_ms") val preconnectDeduplicateWindowMs: Long = 3_000L,
    ) {
        /**
         * Compares all nine properties; any single difference makes the configs unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Config) return false
            if (enableTopTab != other.enableTopTab) return false
            if (enableBottomTab != other.enableBottomTab) return false
            if (enableTabBuiltPreconnect != other.enableTabBuiltPreconnect) return false
            if (enableTouchDownPreconnect != other.enableTouchDownPreconnect) return false
            if (enableTouchDownPreload != other.enableTouchDownPreload) return false
            if (enableScrollStartPreconnect != other.enableScrollStartPreconnect) return false
            if (enableScrollThresholdPreload != other.enableScrollThresholdPreload) return false
            if (enableDetermineSelectedPreload != other.enableDetermineSelectedPreload) return false
            if (preconnectDeduplicateWindowMs != other.preconnectDeduplicateWindowMs) return false
            return true
        }

        /**
         * Hashes the same nine properties in the same order as equals, so equal configs always
         * produce equal hashes.
         */
        override fun hashCode(): Int {
            var result = enableTopTab.hashCode()
            result = 31 * result + enableBottomTab.hashCode()
            result = 31 * result + enableTabBuiltPreconnect.hashCode()
            result = 31 * result + enableTouchDownPreconnect.hashCode()
            result = 31 * result + enableTouchDownPreload.hashCode()
            result = 31 * result + enableScrollStartPreconnect.hashCode()
            result = 31 * result + enableScrollThresholdPreload.hashCode()
            result = 31 * result + enableDetermineSelectedPreload.hashCode()
            result = 31 * result + preconnectDeduplicateWindowMs.hashCode()
            return result
        }

        override fun toString(): String {
            return "Config(enableTopTab=$enableTopTab, enableBottomTab=$enableBottomTab, " +
                    "enableTabBuiltPreconnect=$enableTabBuiltPreconnect, " +
                    "enableTouchDownPreconnect=$enableTouchDownPreconnect, " +
                    "enableTouchDownPreload=$enableTouchDownPreload, " +
                    "enableScrollStartPreconnect=$enableScrollStartPreconnect, " +
                    "enableScrollThresholdPreload=$enableScrollThresholdPreload, " +
                    "enableDetermineSelectedPreload=$enableDetermineSelectedPreload, " +
                    "preconnectDeduplicateWindowMs=$preconnectDeduplicateWindowMs)"
        }
    }

    /**
     * Passed to AB.get as its second argument; its values repeat the constructor defaults, so
     * changing one without the other makes them disagree.
     */
    private val default = Config(
        enableTopTab = false,
        enableBottomTab = false,
        enableTabBuiltPreconnect = true,
        enableTouchDownPreconnect = true,
        enableTouchDownPreload = true,
        enableScrollStartPreconnect = true,
        enableScrollThresholdPreload = true,
        enableDetermineSelectedPreload = true,
        preconnectDeduplicateWindowMs = 3_000L,
    )

    /**
     * lazy runs AB.get on first access only and caches the result, so getConfig never sees later
     * changes; the default lazy mode synchronizes that first call across threads.
     */
    private val configValue by lazy { AB.get(Config::class.java, default) }

    @JvmStatic
    fun getConfig(): Config {
        return configValue
    }

    @JvmStatic
    fun enableBottomTabRealScene(): Boolean {
        // True only when the bottom tab switch is on and TabPreloadTimingConfigs returns a config
        // with a non-null bottomTabPreloadConfig; for example, enableBottomTab true with a null
        // config from getConfig() gives null != null, which is false.
        return getConfig().enableBottomTab && TabPreloadTimingConfigs.getConfig()?.bottomTabPreloadConfig != null
    }

    @JvmStatic
    fun enableTopTabRealScene(): Boolean {
        // Same rule for the top tab; when enableTopTab is false the && short-circuits, so
        // TabPreloadTimingConfigs is not consulted at all.
        return getConfig().enableTopTab && TabPreloadTimingConfigs.getConfig()?.topTabPreloadConfig != null
    }
}
