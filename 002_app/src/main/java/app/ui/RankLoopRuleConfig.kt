/*
 * Holds a single fallback loop rule, built with -1 and five empty lists, which is exposed directly
 * and through a synchronized lazy.
 */
package app.ui

import com.bytedance.android.livesdk.rank.api.LiveRankingEntranceLoopRuleConfig

/**
 * 直播间排行榜榜单入口轮询规则配置。
 */
object RankLoopRuleConfig {

    /**
     * loopRules' lazy returns this same list instance, so a change to one shows in the other.
     */
    @JvmField
    val defaultLoopRules: ArrayList<LiveRankingEntranceLoopRuleConfig.LoopRuleConfig> =
        arrayListOf(
            // 默认兜底
            LiveRankingEntranceLoopRuleConfig.LoopRuleConfig(
            -1,
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList(),
        )
    )

    // Resolved once on first access.
    @JvmField
    val loopRules: Lazy<ArrayList<LiveRankingEntranceLoopRuleConfig.LoopRuleConfig>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { defaultLoopRules }
}
