/*
 * Carries the per-event fields that the param helpers write into analytics maps. conversationId
 * and chatType are required and the rest may be null, and toString labels the object Common.
 */
package app.ui

internal data class ChatEventContext(
  val currentPage: String?,
  val entrance: String?,
  val entrancePage: String?,
  val conversationId: String,
  val chatType: String,
  val aiSessionId: String?,
  val aiChatId: String?,
) {
  override fun toString(): String =
    "Common(currentPage=$currentPage, entrance=$entrance, entrancePage=$entrancePage, " +
      "conversationId=$conversationId, chatType=$chatType, aiSessionId=$aiSessionId, aiChatId=$aiChatId)"
}
