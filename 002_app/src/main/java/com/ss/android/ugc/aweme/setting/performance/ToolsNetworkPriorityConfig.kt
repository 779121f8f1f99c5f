/*
 * Holds settings for tool network requests read from JSON: an enable flag, a lazy interval
 * defaulting to 1000, and request lists for tiers p0 to p3, each defaulting to EmptyItems.
 */
package com.ss.android.ugc.aweme.setting.performance

import app.ui.EmptyItems
import app.ui.JsonKey

import java.io.Serializable

class ToolsNetworkPriorityConfig(
    @JsonKey("enable")
    val enable: Boolean = false,
    @JsonKey("lazy_interval")
    val lazyInterval: Long = 1000,
    @JsonKey("p0_request")
    val p0: List<ToolsNetworkRequest> = EmptyItems,
    @JsonKey("p1_request")
    val p1: List<ToolsNetworkRequest> = EmptyItems,
    @JsonKey("p2_request")
    val p2: List<ToolsNetworkRequest> = EmptyItems,
    @JsonKey("p3_request")
    val p3: List<ToolsNetworkRequest> = EmptyItems
):Serializable
