/*
 * Response to a message action, holding a content string and log data, both null by default.
 */
package com.ss.android.ugc.tools.chat.services

import app.ui.JsonKey
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean

data class CreationChatMessageActionResp(
  @JsonKey(value = "content_pb")
  val contentPb: String? = null,

  @JsonKey(value = "log_pb")
  val logPb: LogPbBean? = null,
) : BaseResponse()
