/*
 * Tracking fields for the chat that a result preview was opened from.
 */
package app.ui

data class CanvasResultPreviewPictureViewContext(
    val chatType: String,
    val conversationId: String,
    val toUserId: String?,
    val relationTag: String?,
    val recType: String?,
)
