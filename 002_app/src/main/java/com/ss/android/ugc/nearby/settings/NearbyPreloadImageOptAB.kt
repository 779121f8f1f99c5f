/*
 * Declares the "nearby_l2_pre_batch_opt" setting, binding the keys count and enable to
 * preloadCount and enableValue.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbyPreloadImageOptAB {
    private val defaultConfig = NearbyPreloadImageConfig()

    private val config: _02pL<NearbyPreloadImageConfig> = _02pJ.LIZIZ { ACLLazyFactory.create("nearby_l2_pre_batch_opt", NearbyPreloadImageConfig::class.java, defaultConfig) }



    /**
     * Defaults are a count of 0 and enableValue false.
     */
    data class NearbyPreloadImageConfig(
            @_02u2("count")
            val preloadCount: Int = 0,
            @_02u2("enable")
            val enableValue: Boolean = false
    )
}
