/*
 * Holds a lazily loaded StrategyGroup and answers lookups for three named strategies by scanning
 * its strategies list. Every query first goes through getGroup, so the first query triggers the
 * initializer. A null group or a null list makes each find method return null and each enabled
 * check return false. Matching is by name against StrategyType keys.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.ab.StrategyGroup
import com.ss.android.ugc.aweme.feed.ab.StrategyInfo

/**
 * 策略组读取与各策略开关查询。
 */
object StrategyGroupHolder {
    /**
     * 默认策略组。
     */
    val defaultGroup: StrategyGroup = StrategyGroup()

    /**
     * 延迟初始化的策略组。
     */
    val groupLazy: Lazy<StrategyGroup?> = lazy(DefaultGroupInitializer())

    /**
     * 返回当前策略组。
     */
    fun getGroup(): StrategyGroup? {
        return groupLazy.value
    }

    /**
     * 查找 prefetchGecko 策略信息。
     */
    fun findPrefetchGeckoInfo(): StrategyInfo? {
        // Returns the first strategy whose name matches, whether or not it is enabled.
        val group: StrategyGroup? = StrategyGroupHolder.getGroup()
        if (group != null) {
            val strategies: List<StrategyInfo>? = group.strategies
            if (strategies != null) {
                for (item: StrategyInfo in strategies) {
                    val info: StrategyInfo = item
                    if (info.name == StrategyType.STRATEGY_PREFETCH_GECKO.key) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * 查找 preloadIndex 策略信息。
     */
    fun findPreloadIndexInfo(): StrategyInfo? {
        // Same scan as the gecko lookup, keyed by the preload index strategy name.
        val group: StrategyGroup? = StrategyGroupHolder.getGroup()
        if (group != null) {
            val strategies: List<StrategyInfo>? = group.strategies
            if (strategies != null) {
                for (item: StrategyInfo in strategies) {
                    val info: StrategyInfo = item
                    if (info.name == StrategyType.STRATEGY_PRELOAD_INDEX.key) {
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * prefetchGecko 策略是否开启。
     */
    fun isPrefetchGeckoEnabled(): Boolean {
        // This check can disagree with findPrefetchGeckoInfo. With entries [{prefetch gecko,
        // enable=false}, {prefetch gecko, enable=true}], this returns true, while the find method
        // returns the disabled first entry.
        var enabled: Boolean = false
        val group: StrategyGroup? = StrategyGroupHolder.getGroup()
        if (group != null) {
            val strategies: List<StrategyInfo>? = group.strategies
            if (strategies != null && !strategies.isEmpty()) {
                for (item: StrategyInfo in strategies) {
                    // Both the name and the enable flag must match. A disabled entry does not stop
                    // the loop, so a later enabled one with the same name still counts.
                    if (item.name == StrategyType.STRATEGY_PREFETCH_GECKO.key && item.enable) {
                        enabled = true
                        break
                    }
                }
            }
        }
        return enabled
    }

    /**
     * reloadCache 策略是否开启。
     */
    fun isReloadCacheEnabled(): Boolean {
        // There is no matching find method for reloadCache, so only this enabled check reads that
        // strategy.
        var enabled: Boolean = false
        val group: StrategyGroup? = StrategyGroupHolder.getGroup()
        if (group != null) {
            val strategies: List<StrategyInfo>? = group.strategies
            if (strategies != null && !strategies.isEmpty()) {
                for (item: StrategyInfo in strategies) {
                    if (item.name == StrategyType.STRATEGY_RELOAD_CACHE.key && item.enable) {
                        enabled = true
                        break
                    }
                }
            }
        }
        return enabled
    }

    /**
     * preloadIndex 策略是否开启。
     */
    fun isPreloadIndexEnabled(): Boolean {
        // Stops at the first enabled entry with the preload index name. Otherwise the result stays
        // false.
        var enabled: Boolean = false
        val group: StrategyGroup? = StrategyGroupHolder.getGroup()
        if (group != null) {
            val strategies: List<StrategyInfo>? = group.strategies
            if (strategies != null && !strategies.isEmpty()) {
                for (item: StrategyInfo in strategies) {
                    if (item.name == StrategyType.STRATEGY_PRELOAD_INDEX.key && item.enable) {
                        enabled = true
                        break
                    }
                }
            }
        }
        return enabled
    }
}
