/*
 * Holds the live preview card degrade experiment: a default config, a lazily fetched experiment
 * value that is given that default, and a check that decides whether degrading applies.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.degrade.exps

import app.ui.JsonName
import app.ui.LazyFactory2
import app.ui.LazyValue
import app.ui.ScoreDegradeSwitch

object LiveCardDegradeConfigStore {

    @JvmField
    val configLazy: LazyValue = LazyFactory2.create {
        ABManager.getInstance().getValue(
            true,
            "live_preview_card_degrade_config",
            LivePreviewCardDegradeConfig::class.java,
            config
        )
    }

    @JvmField
    val config = run {
        LivePreviewCardDegradeConfig(
            degradeItemConfigs = mutableMapOf(),
            scoreCacheValidInterval = 5_000L,
            perfEvaluateMinIntervalMs = 5_000L,
            perfEvaluateIntervalMs = 15_000L
        )
    }

    @JvmStatic
    fun shouldDegrade(): Boolean {
        // True when the score switch is on, or when the fetched config has at least one item
        // entry; with the switch off, an empty item map means no degrade.
        return (ScoreDegradeSwitch.enabled.value as Boolean) ||
            (configLazy.value as LivePreviewCardDegradeConfig).degradeItemConfigs.isNotEmpty()
    }

    class LivePreviewCardDegradeConfig(
        @JvmField
        @field:JsonName("degradeItemConfigs")
        val degradeItemConfigs: MutableMap<String, LivePreviewCardDegradeConfigItem>,

        @JvmField
        @field:JsonName("scoreCacheValidIntervalMs")
        val scoreCacheValidInterval: Long,

        @JvmField
        @field:JsonName("perfEvaluateMinIntervalMs")
        val perfEvaluateMinIntervalMs: Long,

        @JvmField
        @field:JsonName("perfEvaluateIntervalMs")
        val perfEvaluateIntervalMs: Long,
    ) {
        /**
         * No-argument form with the same values as config: an empty item map, 5000 ms for both the
         * score cache and the minimum evaluation interval, and 15000 ms for the evaluation
         * interval.
         */
        constructor(): this(
            mutableMapOf(),
            5_000,
            5_000,
            15_000
        )
    }

    class LivePreviewCardDegradeConfigItem(
        @JvmField
        @field:JsonName("threshold")
        val threshold: Float?,

        @JvmField
        @field:JsonName("degradeOnlyOnceOnLifecycle")
        val degradeOnlyOnceOnLifecycle: Boolean?,

        @JvmField
        @field:JsonName("degradeType")
        val degradeType: Int
    )
}
