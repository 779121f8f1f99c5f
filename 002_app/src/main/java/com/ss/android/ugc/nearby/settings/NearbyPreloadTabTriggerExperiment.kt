/*
 * Declares the "nearby_preload_trigger_opt" setting as an enable flag plus a list of trigger scene
 * names.
 */
package com.ss.android.ugc.nearby.settings

import X._02pJ
import X._02pL
import X._02u2
import app.ui.ACLLazyFactory

object NearbyPreloadTabTriggerExperiment {

    private val defaultConfig = NearbyPreloadTabTriggerConfig()
    private val config: _02pL<NearbyPreloadTabTriggerConfig> = _02pJ.LIZIZ { ACLLazyFactory.create("nearby_preload_trigger_opt", NearbyPreloadTabTriggerConfig::class.java, defaultConfig) }


    /**
     * Both fields are nullable despite their defaults, so readers must handle null as well as
     * false and an empty list.
     */
    data class NearbyPreloadTabTriggerConfig(
            @_02u2("enable")
            val enable: Boolean? = false,
            @_02u2("trigger_scene")
            val triggerScene: List<String>? = emptyList()
    )


}
