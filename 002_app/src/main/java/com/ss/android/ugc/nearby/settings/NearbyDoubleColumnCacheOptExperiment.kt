/*
 * Reads the "nearby_double_column_cache_opt" setting through config and exposes its validSeconds
 * value, read again on every access.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbyDoubleColumnCacheOptExperiment {
    private val defaultConfig = NearbyFirstLoadByCache()
    private val config: _02pL<NearbyFirstLoadByCache> = _02pJ.LIZIZ { ACLLazyFactory.create("nearby_double_column_cache_opt", NearbyFirstLoadByCache::class.java, defaultConfig) }

    /**
     * Zero or negative means caching is off: the default validSeconds of 0 gives false, while 300
     * gives true.
     */
    val isCacheValid: Boolean
        get() = config.value.validSeconds > 0

    val validSeconds: Long
        get() = config.value.validSeconds

    class NearbyFirstLoadByCache(
            @_02u2("valid_seconds")
            val validSeconds: Long = 0
    )
}
