/*
 * A chat event that carries the messages from a newer-messages load and a success flag.
 */
package app.ui

data class OnLoadNewerEvent(
        val list: List<ChatMessage>,
        val success: Boolean
) : ChatEvent {
    override fun getName(): String {
        return "OnLoadNewerEvent"
    }
}
