/*
 * Chat event wrapping one message and reporting the fixed name OnDelMessageEvent.
 */
package app.ui

public data class OnDelMessageEvent(val message: ChatMessage2) : ChatEvent3 {
  override val name: String
    get() = "OnDelMessageEvent"
}
