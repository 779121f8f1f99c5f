/*
 * Fetches the impression-optimize settings lazily and keeps one flag from them.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.measurement.mrc.experiment.MRCImpressionOptimizeConfig

object MRCImpressionOptimizeHolder {
    val default: MRCImpressionOptimizeConfig = MRCImpressionOptimizeConfig(false, false, false)
    val lazyConfig = lazy { SettingsReader.get(MRCImpressionOptimizeConfig::class.java, default) }
    /**
     * Copied during object initialization, so the first touch of the object forces the settings
     * lookup and fixes this flag for the process.
     */
    val enableIgnorePiv: Boolean = lazyConfig.value.enableIgnorePiv

    init {
        lazyConfig.value
        lazyConfig.value
    }
}
