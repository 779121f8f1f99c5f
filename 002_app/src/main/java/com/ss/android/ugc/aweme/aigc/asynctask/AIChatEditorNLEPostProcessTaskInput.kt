/*
 * Request for an NLE post-process task. Only source, conversation, message and model path carry
 * SerializedName keys; templateId, templateType, jobType and templateMetaJson have no annotation
 * and default to empty or zero.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName
import app.ui.TaskRequest

data class AIChatEditorNLEPostProcessTaskInput(
    @SerializedName("source")
    val source: Source? = null,
    @SerializedName("conversation_id")
    val conversationId: String = "",
    @SerializedName("message_id")
    val messageId: String = "",
    @SerializedName("nle_model_path")
    val nleModelPath: String = "",
    val templateId: String = "",
    val templateType: Int = 0,
    val jobType: String = "",
    val templateMetaJson: String = "",
) : TaskRequest()
