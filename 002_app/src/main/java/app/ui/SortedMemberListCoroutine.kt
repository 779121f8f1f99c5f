package app.ui

/**
 * Coroutine that loads the sorted member list of the data source's conversation.
 */
class SortedMemberListCoroutine(
    val dataSource: MentionDataSource,
) {

    /**
     * Asynchronously loads sorted member list and rebuilds candidates if changed.
     */
    suspend fun run() {
        TraceLogger.begin("MentionDataSource@532d.getSortedMemberList$1")
        val members = GroupMentionRepository.getSortedMembers(dataSource.conversationId)
        // Candidates are rebuilt only when the fetched list is not equal to the stored one, so an
        // unchanged reload triggers no rebuild.
        if (members != dataSource.sortedMembers) {
            dataSource.sortedMembers = members
            dataSource.rebuildGroupCandidates(false)
        }
        TraceLogger.end("MentionDataSource@532d.getSortedMemberList$1")
    }
}
