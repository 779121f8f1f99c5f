/*
 * Declares the "r1000_smart_load_config" setting, which holds a single preload strategy name.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbySmartLoadConfig {
    private val config: _02pL<Config> = _02pJ.LIZIZ { ACLLazyFactory.create("r1000_smart_load_config", Config::class.java, defaultConfig) }
    private val defaultConfig = Config()

    /**
     * preloadStrategyEnable holds the strategy name as a String and is null by default.
     */
    data class Config(
            @_02u2("preload_strategy_name")
            val preloadStrategyEnable: String? = null
    )
}
