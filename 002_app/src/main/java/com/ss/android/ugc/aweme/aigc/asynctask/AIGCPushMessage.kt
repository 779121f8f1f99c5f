/*
 * Holds a pushed AIGC message: creation and conversation ids, a status code and a list of
 * TaskDetail entries. Only toString is overridden, so equality and hashing stay by identity.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.EmptyList
import app.ui.SerializedName

class AIGCPushMessage(
    @SerializedName("creation_id")
    val creationId: String = "",

    @SerializedName("conversation_id")
    val conversationId: String = "",

    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("task_detail_list")
    val taskDetailList: List<TaskDetail> = EmptyList
) {
    override fun toString(): String {
        return "AIGCPushMessage(creationId=$creationId, conversationId=$conversationId, statusCode=$statusCode, taskDetailList=$taskDetailList)"
    }
}
