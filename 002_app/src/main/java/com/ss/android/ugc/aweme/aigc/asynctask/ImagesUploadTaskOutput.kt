/*
 * Holds the outcome of a multi-image upload: status and error fields forwarded to AbsTaskOutput,
 * plus a list of id strings.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import X._02u2

data class ImagesUploadTaskOutput(
    override val status: String,
    override val errorCode: Int = 0,
    override val errorMsg: String = "",
    @_02u2("imageXIdMap")
    val imageXIdList: List<String> = emptyList(),
):AbsTaskOutput(status, errorCode, errorMsg, null, "") {
}
