/*
 * Lazily loads the suggestion optimize config once on first access, passing an all-false default
 * configuration.
 */
package app.ui

import com.ss.android.ugc.aweme.config.EcSearchSugOptimizeConfig

object SugOptimizeConfigHolder {

    val defaultConfig: EcSearchSugOptimizeConfig =
        EcSearchSugOptimizeConfig(false, false, false, false, false)

    val optimizeConfig: Lazy<EcSearchSugOptimizeConfig> = lazy { SugOptimizeSettings.get(defaultConfig) }
}
