/*
 * Request body for a chat message action that names the server message and the conversation by two
 * ids, all nullable.
 */
package com.ss.android.ugc.tools.chat.services

import app.ui.JsonKey

data class CreationChatMessageActionRequestBody(
  @JsonKey(value = "server_message_id")
  val serverMsgId: String? = null,

  @JsonKey(value = "conversation_id")
  val convID: String? = null,

  @JsonKey(value = "conversation_short_id")
  val convShortID: String? = null,

  @JsonKey(value = "action")
  val action: Int? = null,
)
