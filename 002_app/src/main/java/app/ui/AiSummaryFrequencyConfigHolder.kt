/*
 * Supplies the fixed frequency-control config for AI summary closes; AspFrequencyHelper reads
 * closeAccumulatedDays and close3FrequencyDays from it.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveAiSummaryFrequencyControlConfig

/**
 * AI 总结频控配置持有者
 */
object AiSummaryFrequencyConfigHolder {

    @JvmField
    val config = LiveAiSummaryFrequencyControlConfig(false, 10, 24, 14, 28)
    val configLazy = LazyFactory2.lazy { config }

    fun getConfig(): LiveAiSummaryFrequencyControlConfig = configLazy.value
}
