package app.ui

/**
 * Coroutine run when the recent-mention list of a conversation updates.
 */
class RecentMentionUpdateCoroutine(
    val conversationId: String,
    val dataSource: MentionDataSource,
) {

    /**
     * Asynchronously re-sorts members and rebuilds candidates when the recent-mention list updates.
     */
    suspend fun run() {
        TraceLogger.begin("MentionDataSource@532d.onRecentMentionListUpdate$1")
        val members = GroupMentionRepository.getSortedMembers(conversationId)
        // The update may belong to another conversation. Members are fetched first, but only a
        // match with the data source's own conversation is applied.
        if (conversationId == dataSource.conversationId) {
            if (members != dataSource.sortedMembers) {
                dataSource.sortedMembers = members
                dataSource.rebuildGroupCandidates(false)
            }
        }
        TraceLogger.end("MentionDataSource@532d.onRecentMentionListUpdate$1")
    }
}
