/*
 * A zero-valued default sits in config, and lazyConfig fetches the stored model once, on demand.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.NUInstantFeedFrequencyConfig

object NUInstantFeedFrequencyHolder {
    val config: NUInstantFeedFrequencyConfig = NUInstantFeedFrequencyConfig(0)
    val lazyConfig = lazy { SettingsReader.get(NUInstantFeedFrequencyConfig::class.java, config) }
}
