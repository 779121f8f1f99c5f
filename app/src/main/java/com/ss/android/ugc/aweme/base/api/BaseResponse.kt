package com.ss.android.ugc.aweme.base.api

import serialization.JsonFieldName

/** What every server answer carries: 0 for success, else the error and its message. */
open class BaseResponse {
    @JsonFieldName("status_code")
    var statusCode: Int = 0
    @JsonFieldName("status_msg")
    var statusMsg: String? = null
}
