/*
 * Response body holding a list of description strings, a status code defaulting to -1, and a
 * status message.
 */
package com.ss.android.ugc.gamora.editor.ailive.repo

import app.ui.SerializedName

class BlipDescriptionResponse(
    @SerializedName("descriptions")
    val blipDescription: List<String> = listOf(),
    @SerializedName("status_code")
    val statusCode: Int = -1,
    @SerializedName("status_msg")
    val statusMessage: String = "",
)
