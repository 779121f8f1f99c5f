/*
 * Push message for an AI chat edit, with each property bound to a snake_case JSON key. Every field
 * has a default, so a missing key leaves an empty string, zero or an empty list.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName

data class AIChatEditPushMessage(
    @SerializedName("creation_id")
    val creationId: String = "",
    @SerializedName("conversation_id")
    val conversationId: String = "",
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("task_details_list")
    val taskDetailsList: List<TaskDetail> = emptyList(),
    @SerializedName("client_message_id")
    val clientMessageId: String = "",
    @SerializedName("server_message_id")
    val serverMessageId: Long = 0L,
    @SerializedName("task_type")
    val taskType: String = "",
)
