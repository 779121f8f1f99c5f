/*
 * Chat event wrapping one message and reporting the fixed name OnRecallMessageEvent.
 */
package app.ui

public data class OnRecallMessageEvent(val message: ChatMessage2) : ChatEvent3 {
  override val name: String
    get() = "OnRecallMessageEvent"
}
