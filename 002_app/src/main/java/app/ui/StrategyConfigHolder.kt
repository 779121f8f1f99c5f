/*
 * Caches the strategy config, which SpecialSignFeature fetches once, on the first read of
 * config.value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.scene.settings.StrategyConfigDto

object StrategyConfigHolder {
    val DEFAULT_CONFIG = StrategyConfigDto("", null)

    val config: Lazy<StrategyConfigDto> = lazy { SpecialSignFeature.fetchSignConfig() }
}
