/*
 * Holds the canvas conversation, scene and parent conversation that identify an interrupt.
 */
package app.ui

data class InterruptParams(
    val canvasConversationId: String,
    val scene: String,
    val parentConversationId: String
)
