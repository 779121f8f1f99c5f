/*
 * Holds an enable flag, off by default, and a one-entry event allow list.
 */
package com.ss.android.ugc.aweme.settings

import X._02u2

object XReadableMapJsonUnwrapEnableSettings {
    /**
     * Being a data class, defaultConfig equals an instance built with no arguments.
     */
    data class XReadableMapJsonUnwrapConfig(
        @_02u2("enable")
        val enable: Boolean = false,
        @_02u2("event_allow_list")
        val eventAllowList: List<String> = listOf(
            "live_stream_goal_indicator_message",
        )
    )

    val defaultConfig: XReadableMapJsonUnwrapConfig = XReadableMapJsonUnwrapConfig(
        enable = false,
        eventAllowList = listOf(
            "live_stream_goal_indicator_message",
        )
    )
}
