package app.ui

import kotlin.jvm.internal.AFwS132S0000000_12_I1

object GroupMentionRepository {
    @JvmField
    val INSTANCE_VALUE = LazyFactory.create(AFwS132S0000000_12_I1.`get$arr$`(281))

    @JvmStatic
    suspend fun getRecentMentions(uid: String): List<String> =
        CoroutineLauncher.withContext(
            Dispatchers2.background,
            LoadRecentMentionsCoroutine(uid, null),
        )

    @JvmStatic
    suspend fun saveRecentMentions(
        uid: String,
        mentionList: List<String>,
    ) {
        CoroutineLauncher.withContext(Dispatchers2.background, SaveRecentMentionsCoroutine(uid, mentionList, null))
    }

    suspend fun addRecentMentions(
        uid: String,
        mentionUids: List<String>,
    ) {
        val groupMembers = MemberRoleRepo.getGroupMemberIds(uid)
        if (groupMembers.isEmpty()) return

        // Filter out users who are not members of the group
        val validMentions = mentionUids.filter { groupMembers.contains(it) }

        if (validMentions.isEmpty()) return

        val oldList = this.getRecentMentions(uid)

        val newDistinctList = (validMentions + oldList).distinct()

        this.saveRecentMentions(uid, newDistinctList)
    }

    suspend fun retainRecentMentions(
        uid: String,
        activeMembers: Set<String>,
    ): Boolean {
        val oldList = this.getRecentMentions(uid)

        val cleanedList =
            oldList.filter { userId ->
                activeMembers.contains(userId)
            }

        if (cleanedList == oldList) return false
        this.saveRecentMentions(uid, cleanedList)
        return true
    }
}
