/*
 * Declares the "nearby_region_cache_num" setting as a cache count and an enable flag, with
 * defaultConfig passed to the factory.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbyRegionCacheOptAB {

    private val config: _02pL<NearbyRegionCacheOptConfig> = _02pJ.LIZIZ { ACLLazyFactory.create("nearby_region_cache_num", NearbyRegionCacheOptConfig::class.java, defaultConfig) }
    private val defaultConfig = NearbyRegionCacheOptConfig()

    /**
     * cacheNum comes from the key "count" and enableValue from "enable"; they default to 0 and
     * false.
     */
    data class NearbyRegionCacheOptConfig(
            @_02u2("count")
            val cacheNum: Int = 0,
            @_02u2("enable")
            val enableValue: Boolean = false
    )
}
