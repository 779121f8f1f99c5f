/*
 * Describes an exit rule by type, duration and time unit. The duration defaults to 0, and TYPE
 * repeats the type key.
 */
package com.ss.android.ugc.aweme.im.strategy.businessconfig

import X._02u2

data class ExitRuleConf(
    @_02u2("type")
    val type: String? = null,
    @_02u2("time_duration")
    val timeDuration: Long = 0,
    @_02u2("time_unit")
    val timeUnit: String? = null
) {
    companion object {
        const val TYPE = "type"
    }
}
