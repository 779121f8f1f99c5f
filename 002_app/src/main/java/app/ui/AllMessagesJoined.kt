/*
 * Message source that joins every trimmed message content, regardless of type.
 */
package app.ui

internal data class AllMessagesJoined(
  val separator: String = "\n",
) : MessageSource()
