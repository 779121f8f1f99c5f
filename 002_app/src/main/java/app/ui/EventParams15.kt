/*
 * Extension helpers that write a ChatEventContext and photo/sa counts into an event param map,
 * plus a classifier for the selected ids.
 */
package app.ui

/**
 * Skips blank or null optional fields, but always writes conversation_id and chat_type.
 */
internal fun MutableMap<String, String>.putCommonParams(context: ChatEventContext) {
  context.currentPage
    ?.takeIf { it.isNotBlank() }
    ?.let { put("current_page", it) }

  context.entrancePage
    ?.takeIf { it.isNotBlank() }
    ?.let { put("entrance_page", it) }

  context.entrance
    ?.takeIf { it.isNotBlank() }
    ?.let { put("entrance", it) }

  put("conversation_id", context.conversationId)
  put("chat_type", context.chatType)
}

internal fun MutableMap<String, String>.putAiSessionParams(context: ChatEventContext) {
  putCommonParams(context)
  context.aiSessionId
    ?.takeIf { it.isNotBlank() }
    ?.let { put("ai_session_id", it) }
}

/**
 * Prefers ai_chat_id and writes ai_session_id only when the chat id is null or blank, so at most
 * one of the two is sent.
 */
internal fun MutableMap<String, String>.putAiChatParams(context: ChatEventContext) {
  putCommonParams(context)
  val aiChatId = context.aiChatId
  if (!aiChatId.isNullOrBlank()) {
    put("ai_chat_id", aiChatId)
  } else {
    context.aiSessionId
      ?.takeIf { it.isNotBlank() }
      ?.let { put("ai_session_id", it) }
  }
}

// Classifies the selected ids: only the own id, only other users' ids, or both.
internal fun resolveSaIdType(selfId: String?, ids: Collection<String>): String? {
  // Examples: ("me", ["me","u2"]) gives sa_mixed, ("me", ["", "me"]) gives sa_self since blanks
  // are ignored, and (null, ["me"]) gives sa_muf.
  if (ids.isEmpty()) {
    return null
  }
  val containsSelf = !selfId.isNullOrBlank() && ids.contains(selfId)
  val containsOthers = ids.any { !it.isBlank() && it != selfId }
  return when {
    containsSelf -> if (containsOthers) "sa_mixed" else "sa_self"
    containsOthers -> "sa_muf"
    else -> null
  }
}

internal fun MutableMap<String, String>.putPhotoAndSaParams(
  photoCount: Int,
  messageId: String?,
  availableSaCount: Int,
  saIdType: String?,
) {
  messageId
    ?.takeIf { it.isNotBlank() }
    ?.let { put("message_id", it) }

  // Both counts are always written, even when zero, while message_id and sa_id_type are omitted
  // when blank.
  put("photo_cnt", photoCount.toString())

  saIdType
    ?.takeIf { it.isNotBlank() }
    ?.let { put("sa_id_type", it) }
  put("sa_id_cnt", availableSaCount.toString())
}

private const val DEFAULT_MODE = 0
