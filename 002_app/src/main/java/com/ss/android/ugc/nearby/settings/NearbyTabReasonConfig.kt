/*
 * Keeps a private default NearbyTabReasonModel, with isDefault set to true and a null reason list;
 * only reason carries a key annotation.
 */
package com.ss.android.ugc.nearby.settings

import X._02u2

object NearbyTabReasonConfig {
    private val defaultConfig: NearbyTabReasonModel = NearbyTabReasonModel(true, null)

    data class NearbyTabReasonModel(
            val isDefault: Boolean = false,
            @_02u2("reason")
            val reason: List<String>? = null
    )
}
