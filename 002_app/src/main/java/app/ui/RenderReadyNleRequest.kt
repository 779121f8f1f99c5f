/*
 * Request for one render job from a source NLE model path, tied to a conversation, message,
 * template id, template type and task type. Equality and hash cover all six fields, so two
 * requests built from the same inputs compare equal and can be deduplicated in sets or maps. The
 * string form lists every field, including the full model path.
 */
package app.ui

class RenderReadyNleRequest(
    val sourceNleModelPath: String,
    val conversationId: String,
    val messageId: String,
    val templateId: String,
    val templateType: Int,
    val taskType: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderReadyNleRequest) return false

        if (sourceNleModelPath != other.sourceNleModelPath) return false
        if (conversationId != other.conversationId) return false
        if (messageId != other.messageId) return false
        if (templateId != other.templateId) return false
        if (templateType != other.templateType) return false
        if (taskType != other.taskType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sourceNleModelPath.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + templateId.hashCode()
        // templateType is an Int, so it is added directly, without hashCode().
        result = 31 * result + templateType
        result = 31 * result + taskType.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenderReadyNleRequest(" +
            "sourceNleModelPath=$sourceNleModelPath, " +
            "conversationId=$conversationId, " +
            "messageId=$messageId, " +
            "templateId=$templateId, " +
            "templateType=$templateType, " +
            "taskType=$taskType" +
            ")"
    }
}
