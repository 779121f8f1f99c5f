/*
 * Carries the status code and optional message parsed from status_code and status_msg.
 */
package com.ss.android.ugc.tiktok.pns.feedsafety.algorefresh

import X.JsonFieldName

data class AlgoRefreshResponse(
    @field:JsonFieldName("status_code")
    val statusCode: Int = 0,
    @field:JsonFieldName("status_msg")
    val statusMsg: String? = null
)
