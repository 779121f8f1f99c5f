/*
 * Response holding a source and landing messages; by default source is 0 and the list is null,
 * which callers must handle.
 */
package com.ss.android.ugc.tools.chat.message.onboarding.repository

import app.ui.JsonKey
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class CreationChatLandingMsgResp(
    @JsonKey(value = "source")
    val source: Int? = 0,

    @JsonKey(value = "landing_messages")
    val landingMessages: List<GeneralLandingMessage>? = null,
) : BaseResponse()
