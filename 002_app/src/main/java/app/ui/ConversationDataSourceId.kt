/*
 * Identifies a conversation data source by its tag keyword alone: identifiers with the same
 * keyword are equal and hash alike.
 */
package app.ui

internal class ChatListConversationDataSourceIdentifier(
  val tagKeyword: String = TagKeyword
) : ConversationDataSourceIdentifier {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChatListConversationDataSourceIdentifier) return false

    if (tagKeyword != other.tagKeyword) return false

    return true
  }

  override fun hashCode(): Int {
    return tagKeyword.hashCode()
  }

  override fun toString(): String {
    return "ChatListConversationDataSourceIdentifier(tagKeyword=$tagKeyword)"
  }

  private companion object {
    const val TagKeyword = "ic_ai_chat_editor"
  }
}
