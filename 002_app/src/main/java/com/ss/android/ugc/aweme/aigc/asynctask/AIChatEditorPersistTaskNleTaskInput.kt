/*
 * Carries the request for the persist-NLE task: an optional Source, the conversation and message
 * ids, and the localized NLE model path. It extends TaskRequest. equals and hashCode compare and
 * combine the same four fields in the same order.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName
import app.ui.TaskRequest

class AIChatEditorPersistTaskNleTaskInput(
    @SerializedName("source")
    val source: Source? = null,
    @SerializedName("conversation_id")
    val conversationId: String = "",
    @SerializedName("message_id")
    val messageId: String = "",
    @SerializedName("localized_nle_model_path")
    val localizedNleModelPath: String = ""
) : TaskRequest() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIChatEditorPersistTaskNleTaskInput) return false

        // Source is compared with its own equals; two null sources count as equal, and a null
        // source never equals a non-null one.
        if (source != other.source) return false
        if (conversationId != other.conversationId) return false
        if (messageId != other.messageId) return false
        if (localizedNleModelPath != other.localizedNleModelPath) return false

        return true
    }

    override fun hashCode(): Int {
        // source is nullable; Kotlin's hashCode on a null receiver returns 0, so a request without
        // a source starts the hash at 0 instead of throwing.
        var result = source.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + localizedNleModelPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIChatEditorPersistTaskNleTaskInput(source=$source, conversationId=$conversationId, messageId=$messageId, localizedNleModelPath=$localizedNleModelPath)"
    }
}
