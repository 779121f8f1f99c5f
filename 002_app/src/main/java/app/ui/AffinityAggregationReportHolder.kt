/*
 * Pairs a constant default config with a lazy SettingsReader.get call that runs only when
 * lazyConfig.value is first used.
 */
package app.ui

import com.ss.android.ugc.aweme.affinity.setting.AffinityAggregationReportConfig

object AffinityAggregationReportHolder {
    val default: AffinityAggregationReportConfig = AffinityAggregationReportConfig(30, 900, 5000)
    val lazyConfig = lazy { SettingsReader.get(AffinityAggregationReportConfig::class.java, default) }
}
