/*
 * Declares the "data_nearby_pre_connect" setting as a timing number plus a list of domain strings;
 * defaultConfig gives 0 and an empty list.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbyPreConnectExperiment {
    private val config: _02pL<Config> = _02pJ.LIZIZ { ACLLazyFactory.create("data_nearby_pre_connect", Config::class.java, defaultConfig) }

    val defaultConfig = Config(0, emptyList())

    data class Config(
            @_02u2("timing")
            val timing: Int = 0,
            @_02u2("pre_connect_domain")
            val preConnectDomain: List<String> = emptyList()
    )
}
