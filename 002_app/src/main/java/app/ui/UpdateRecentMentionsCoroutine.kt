/*
 * Drops recent mentions of uid that are no longer among the group's member ids. Listeners
 * registered for uid are notified only when this changes the stored list.
 */
package app.ui

class UpdateRecentMentionsCoroutine(
    private val uid: String,
) {
    suspend fun updateRecentMentionsAndNotify() {
        TraceLogger.begin("GroupMemberUtil@7ee8.updateRecentMentionsAndNotify$2")
        // An empty member set removes every stored mention, so a non-empty list changes and the
        // listeners are notified.
        MemberRoleRepo.getGroupMemberIds(uid).also { activeMembers ->
            GroupMentionRepository.retainRecentMentions(
                uid,
                activeMembers,
            ).takeIf { it }?.let {
                MemberRoleRepo.recentMentionListeners.get(uid)?.forEach { listener ->
                    listener.onRecentMentionsChanged(uid)
                }
            }
        }
        TraceLogger.end("GroupMemberUtil@7ee8.updateRecentMentionsAndNotify$2")
    }
}
