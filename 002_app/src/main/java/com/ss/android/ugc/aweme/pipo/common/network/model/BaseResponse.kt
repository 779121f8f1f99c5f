/*
 * A generic response envelope with string status and error fields plus a typed data payload. Each
 * field is tagged with its snake_case key and stays null until set.
 */
package com.ss.android.ugc.aweme.pipo.common.network.model

import X._02u2

open class BaseResponse<T> {
    @_02u2("result_code")
    var resultCode: String? = null

    @_02u2("interface_version")
    var interfaceVersion: String? = null

    @_02u2("error_content")
    var errorContent: String? = null

    @_02u2("pipo_error_action")
    var pipoErrorAction: String? = null

    @_02u2("error_message")
    var errorMessage: String? = null

    @_02u2("error_code")
    var errorCode: String? = null

    @_02u2("data")
    var data: T? = null


    /**
     * The comparison is exact and case-sensitive, so a null or "SUCCESS" result code gives false.
     */
    val isSuccess: Boolean
        get() = "success" == resultCode
}
