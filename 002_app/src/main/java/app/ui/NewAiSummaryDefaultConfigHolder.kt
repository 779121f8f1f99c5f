/*
 * Holds the config NewAiSummaryConfigHolder returns for rooms with enableSMBLiveAiSummary set.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveNewAiSummaryConfig

object NewAiSummaryDefaultConfigHolder {
    val config = LiveNewAiSummaryConfig(false, 1000L, 0, 10)
    val configLazy = LazyFactory2.lazy { config }
}
