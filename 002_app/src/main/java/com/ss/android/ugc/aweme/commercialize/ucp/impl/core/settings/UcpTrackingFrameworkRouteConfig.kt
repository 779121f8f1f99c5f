/*
 * Holds tracking route flags, both on by default, and an event allow list that is empty by
 * default.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.core.settings

import X._02u2

data class UcpTrackingFrameworkRouteConfig(
    @_02u2("enable") val enable: Boolean = true,
    @_02u2("enable_all_events") val enableAllEvents: Boolean = true,
    @_02u2("event_allow_list") val eventAllowList: List<String> = emptyList()
)
