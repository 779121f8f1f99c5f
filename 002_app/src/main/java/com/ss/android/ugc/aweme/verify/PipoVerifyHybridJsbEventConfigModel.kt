/*
 * Settings for hybrid JSB event handling, read by JsonKey names. By default both flags are on and
 * no reason codes are mapped.
 */
package com.ss.android.ugc.aweme.verify

import common.JsonKey

data class PipoVerifyHybridJsbEventConfigModel(
    @JsonKey("enable_optimize")
    val enableOptimize: Boolean = true,
    @JsonKey("enable_publish_ev_page_loaded")
    val enablePublishEvPageLoaded: Boolean = true,
    @JsonKey("reason_code_to_jsb_event")
    val reasonCodeToJsbEvent: List<ReasonCodeToJsbEventItem> = emptyList(),
)
