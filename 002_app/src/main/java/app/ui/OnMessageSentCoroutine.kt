/*
 * Adds the given uids to uid's recent mentions, keeping only group members and putting them ahead
 * of older entries.
 */
package app.ui

class OnMessageSentCoroutine(
    private val uid: String,
    private val uids: List<String>,
) {
    suspend fun onMessageSent() {
        TraceLogger.begin("GroupMentionUtils@7cc7.onMessageSent$2")
        GroupMentionRepository.addRecentMentions(uid, uids)
        TraceLogger.end("GroupMentionUtils@7cc7.onMessageSent$2")
    }
}
