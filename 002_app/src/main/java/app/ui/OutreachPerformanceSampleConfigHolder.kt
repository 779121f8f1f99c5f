/*
 * Holds an OutreachPerformanceSampleConfig built from 0.0 and Long.MAX_VALUE; the lazy value
 * always returns this instance.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.pipeline.OutreachPerformanceSampleConfig

object OutreachPerformanceSampleConfigHolder {
    @JvmField
    val defaultConfig: OutreachPerformanceSampleConfig = OutreachPerformanceSampleConfig(0.0, Long.MAX_VALUE)

    @JvmField
    val lazyValue: LazyValue<OutreachPerformanceSampleConfig> = LazyFactory.create { defaultConfig }
}
