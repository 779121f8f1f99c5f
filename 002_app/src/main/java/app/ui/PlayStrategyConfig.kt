/*
 * Loads the player strategy settings from MixApi once, on first use, falling back to defaultModel.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcFeedMediaPlayerStrategyModel

object PlayStrategyConfig {
    val defaultModel = EcFeedMediaPlayerStrategyModel(-1f, -1, 0)
    val strategyLazy: Lazy<EcFeedMediaPlayerStrategyModel> = lazy {
        MixApi.getSettings(MixApi.API_PLAY_STRATEGY, defaultModel)
    }
}
