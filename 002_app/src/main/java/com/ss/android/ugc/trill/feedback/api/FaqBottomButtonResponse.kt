/*
 * Wraps the result of the bottom-button request: the button data, a status code and a message, all
 * nullable.
 */
package com.ss.android.ugc.trill.feedback.api

import app.ui.JsonField
import java.io.Serializable

data class FaqBottomButtonResponse(
    @JsonField("data") val data: FaqBottomButtonData?,
    @JsonField("code") val code: Int?,
    @JsonField("message") val message: String?
) : Serializable {
    companion object
}
