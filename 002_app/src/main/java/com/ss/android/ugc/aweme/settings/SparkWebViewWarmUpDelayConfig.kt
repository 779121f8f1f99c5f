/*
 * Exposes two integer delays, both zero by default, each read lazily from defaultModel.
 */
package com.ss.android.ugc.aweme.settings

import X._02u2

object SparkWebViewWarmUpDelayConfig {
    class SparkWebViewWarmUpDelayConfigModel(
            @_02u2("start_chromium_delay")
            val startChromiumDelay: Int = 0,
            @_02u2("warm_up_delay")
            val warmUpDelay: Int = 0
    )

    /**
     * lazy defers the read of defaultModel, which is declared below, until first access, after it
     * is assigned.
     */
    val startChromiumDelayConfig: Lazy<Int> =
        lazy { defaultModel.startChromiumDelay }

    val warmUpDelayConfig: Lazy<Int> =
        lazy { defaultModel.warmUpDelay }

    val defaultModel = SparkWebViewWarmUpDelayConfigModel(startChromiumDelay = 0, warmUpDelay = 0)

}
