/*
 * Identifies one server message by canvas conversation, scene and parent conversation; its string
 * form is labelled Params.
 */
package app.ui

data class MessageParams(
    val canvasConversationId: String,
    val scene: String,
    val serverMessageId: String,
    val parentConversationId: String
) {

    override fun toString(): String {
        return "Params(canvasConversationId=$canvasConversationId, scene=$scene, serverMessageId=$serverMessageId, parentConversationId=$parentConversationId)"
    }
}
