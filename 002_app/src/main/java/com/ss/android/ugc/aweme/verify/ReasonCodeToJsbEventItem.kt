/*
 * One mapping from a numeric reason code to a JSB event name, code and code type. Missing JSON
 * fields default to empty strings and 0.
 */
package com.ss.android.ugc.aweme.verify

import common.JsonKey

data class ReasonCodeToJsbEventItem(
    @JsonKey("jsb_event")
    val jsbEvent: String = "",
    @JsonKey("jsb_event_code")
    val jsbEventCode: String = "",
    @JsonKey("jsb_event_code_type")
    val jsbEventCodeType: String = "",
    @JsonKey("reason_code")
    val reasonCode: Int = 0,
)
