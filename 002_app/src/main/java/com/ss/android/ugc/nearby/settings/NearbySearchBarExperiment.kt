/*
 * Declares the "nearby_search_bar_enable" setting: whether to show the nearby search bar and
 * whether it stays sticky.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbySearchBarExperiment {

    private val defaultConfig = NearbySearchBarConfig()
    private val config: _02pL<NearbySearchBarConfig> = _02pJ.LIZIZ { ACLLazyFactory.create("nearby_search_bar_enable", NearbySearchBarConfig::class.java, defaultConfig) }

    /**
     * Both flags default to false, matching defaultConfig.
     */
    data class NearbySearchBarConfig(
            @_02u2("show_search_bar")
            val searchBarEnable: Boolean = false,
            @_02u2("search_bar_sticky")
            val searchBarSticky: Boolean = false
    )
}
