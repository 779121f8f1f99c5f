/*
 * Clears the stored recent-mention list for one uid by saving an empty list, between trace
 * markers.
 */
package app.ui

class ClearRecentMentionsCoroutine(
    private val uid: String,
) {
    suspend fun clearRecentMentions() {
        TraceLogger.begin("GroupMentionUtils@7cc7.clearRecentMentions$2")
        GroupMentionRepository.saveRecentMentions(uid, emptyList())
        TraceLogger.end("GroupMentionUtils@7cc7.clearRecentMentions$2")
    }
}
