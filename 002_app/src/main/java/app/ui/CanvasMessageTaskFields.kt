/*
 * Carries a canvas message's generate-task id, reply source ids and clarify flag.
 */
package app.ui

internal data class CanvasMessageTaskFields(
    val generateTaskId: String?,
    val replySourceServerMessageId: String?,
    val replySourceClientMessageId: String?,
    val isClarify: Boolean,
)
