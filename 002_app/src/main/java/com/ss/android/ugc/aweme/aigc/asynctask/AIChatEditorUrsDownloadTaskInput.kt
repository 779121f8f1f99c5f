/*
 * Carries the request for the URS download task: an optional Source, an NLE model path, and the
 * conversation and message ids. equals and hashCode combine the same four fields in declaration
 * order. A null source hashes to 0 through Kotlin's nullable hashCode.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName
import app.ui.TaskRequest

class AIChatEditorUrsDownloadTaskInput(
    @SerializedName("source")
    val source: Source? = null,
    @SerializedName("nle_model_path")
    val nleModelPath: String = "",
    @SerializedName("conversation_id")
    val conversationId: String = "",
    @SerializedName("message_id")
    val messageId: String = ""
) : TaskRequest() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIChatEditorUrsDownloadTaskInput) return false

        // Two inputs with equal paths and ids still differ if one has a null source and the other
        // does not.
        if (source != other.source) return false
        if (nleModelPath != other.nleModelPath) return false
        if (conversationId != other.conversationId) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + nleModelPath.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIChatEditorUrsDownloadTaskInput(source=$source, nleModelPath=$nleModelPath, conversationId=$conversationId, messageId=$messageId)"
    }
}
