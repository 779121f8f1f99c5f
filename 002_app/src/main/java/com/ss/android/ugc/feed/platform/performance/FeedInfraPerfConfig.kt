package com.ss.android.ugc.feed.platform.performance

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import shared.JsonField

object FeedInfraPerfConfig {

    @JvmField
    val defaultConfig = PFPerfConfigBean()

    @JvmField
    val configLazy = lazy(AFwS166S0000000_40_I1.`get$arr$`(452))

    @JvmField
    val provideCostLazy = lazy(AFwS166S0000000_40_I1.`get$arr$`(454))

    @JvmField
    val loadCostLazy = lazy(AFwS166S0000000_40_I1.`get$arr$`(455))

    class PFPerfConfigBean (
        @JsonField("enable_feed_type_set")
        val enableFeedType: Set<Int> = emptySet(),
        @JsonField("enable_page_type_set")
        val enablePageType: Set<Int> = emptySet(),
        @JsonField("delay_to_loadtime")
        val delayToLoadTime: Long = 2000L,
        @JsonField("mock_execution_time")
        val mockExcution: Map<String, Long>? = null,
    )

    @JvmField
    val mockLazy = lazy(AFwS166S0000000_40_I1.`get$arr$`(453))

    @JvmField
    val fallbackLazy = lazy(AFwS166S0000000_40_I1.`get$arr$`(456))
}
