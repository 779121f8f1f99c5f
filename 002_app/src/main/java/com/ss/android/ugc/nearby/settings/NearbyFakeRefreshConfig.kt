/*
 * Reads the "NearbyFakeRefreshConfig" setting through config. Both isFakeRefreshEnabled and
 * getConfig read config.value on every call.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbyFakeRefreshConfig {
    private val config: _02pL<Config> = _02pJ.LIZIZ { ACLLazyFactory.create("NearbyFakeRefreshConfig", Config::class.java, defaultConfig) }
    /**
     * Turns every flag off, sets expireTime to 36 * 3600 = 129600, minValidModelCnt to 6 and
     * pullDownDelayTime to 0.3, matching the Config defaults.
     */
    private val defaultConfig = Config(false, 36 * 3600, 6, false, false, false, 0.3)
    /**
     * Reflects only isEnable; the other switches stay separate fields of Config.
     */
    val isFakeRefreshEnabled: Boolean
        get() = getConfig().isEnable

    fun getConfig(): Config {
        return config.value
    }

    data class Config(
            @_02u2("is_enable")
            val isEnable: Boolean = false,
            @_02u2("expire_time")
            val expireTime: Long = 36 * 3600,
            @_02u2("min_valid_model_cnt")
            val minValidModelCnt: Int = 6,
            @_02u2("enable_first_enter")
            val enableFirstEnter: Boolean = false,
            @_02u2("enable_pull_down")
            val enablePullDown: Boolean = false,
            @_02u2("not_preload_when_fake_refresh_valid")
            val notPreloadWhenFakeRefreshValid: Boolean = false,
            @_02u2("pull_down_delay_time")
            val pullDownDelayTime: Double = 0.3
    )
}
