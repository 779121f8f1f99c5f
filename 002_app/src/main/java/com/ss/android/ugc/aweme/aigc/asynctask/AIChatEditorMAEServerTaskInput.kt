/*
 * Request for a server-side AI chat editor task, carrying source, message, conversation, server
 * task and template identifiers plus an estimated duration in milliseconds. Each property binds to
 * a snake_case key, and defaults are empty, zero or null.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName
import app.ui.TaskRequest

data class AIChatEditorMAEServerTaskInput(
    @SerializedName("source")
    val source: Source? = null,
    @SerializedName("message_id")
    val messageId: String = "",
    @SerializedName("conversation_id")
    val conversationId: String = "",
    @SerializedName("estimated_duration_ms")
    val estimatedDurationMs: Long = 0L,
    @SerializedName("server_task_id")
    val serverTaskId: String = "",
    @SerializedName("template_id")
    val templateId: String = "",
    @SerializedName("template_type")
    val templateType: Int = 0,
) : TaskRequest()
