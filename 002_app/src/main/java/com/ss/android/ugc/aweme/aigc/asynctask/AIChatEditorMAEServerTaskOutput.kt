/*
 * Result of the server editor task, holding the NLE draft path and template metadata JSON. code,
 * message and statusText return errorCode, errorMsg and status, which also go to AbsTaskOutput
 * along with null and an empty string.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName

data class AIChatEditorMAEServerTaskOutput(
    val status: String = "",
    val errorCode: Int = 0,
    val errorMsg: String = "",
    @SerializedName("nle_draft_path")
    val nleDraftPath: String = "",
    @SerializedName("template_meta_json")
    val templateMetaJson: String = "",
) : AbsTaskOutput(
    status,
    errorCode,
    errorMsg,
    null,
    "",
) {

    override fun code(): Int = errorCode
    override fun message(): String = errorMsg
    override fun statusText(): String = status
}
