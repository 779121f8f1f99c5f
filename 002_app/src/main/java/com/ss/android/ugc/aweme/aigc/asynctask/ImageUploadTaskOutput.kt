/*
 * Reports the outcome of an upload task: status and error fields forwarded to AbsTaskOutput, plus
 * id strings, a file suffix and the upload duration.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import X._02u2

/**
 * Only status is required; the other fields default to zero, empty or null.
 */
data class ImageUploadTaskOutput(
    override val status: String,
    override val errorCode: Int = 0,
    override val errorMsg: String = "",
    override val errorSource: String? = null,
    @_02u2("imageXId")
    val imageXIdList: List<String> = emptyList(),
    val fileSuffix: String = "",
    @_02u2("image_upload_duration")
    val imageUploadDuration: Long = 0
) : AbsTaskOutput(
    status, errorCode, errorMsg, null, ""
)
