/*
 * Records which option a user picked in a negative-feedback session stored in FeedbackStore2,
 * finding the session by session key and then by author id. Nothing happens when the key has no
 * sessions or when no session matches the author.
 */
package app.ui

class RecordNegativeFeedbackSelectionTask(
    private val selectionType: TypeCode,
    private val sessionKey: EnterFromInfo2,
    private val itemId: String,
    private val authorId: String
) : () -> Unit {
    override fun invoke(): Unit {
        val sessions = FeedbackStore2.negativeFeedbackMap[sessionKey]
        if (sessions != null) {
            val session = sessions.firstOrNull { it.authorId == authorId }
            if (session != null) {
                session.selectedMethodList.add(selectionType.value)
                // Option TypeCode101 also marks the whole session key as pending.
                if (selectionType == TypeCode101.entry) FeedbackStore2.pendingSessions[sessionKey] =
                    true
                // Option TypeCode100 with a non-empty item id also files the item under the
                // session key, creating the holder on first use.
                if (selectionType == TypeCode100.entry && StringUtils4.isNonEmpty(itemId)) {
                    val bucket = FeedbackStore2.keysByAuthor.getOrPut(sessionKey) {
                        DualSetHolder(null)
                    }
                    // An item already in ignoredKeys is left out of keys.
                    if (!bucket.ignoredKeys.contains(itemId)) bucket.keys.add(itemId)
                }
            }
        }
    }
}
