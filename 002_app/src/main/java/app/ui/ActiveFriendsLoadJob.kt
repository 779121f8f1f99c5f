/*
 * Builds the active-friends display state from loaded candidates: missing activity statuses are
 * filled from the IM service, candidates get affinity scores with optional debug overrides, only
 * mutual friends judged active are kept and ranked, and up to three avatars are attached once at
 * least three are active. The result is also written to ActiveFriendsSnapshotStore, or the stored
 * snapshot is cleared when it is not valid.
 */
package app.ui

class ActiveFriendsLoadJob(
    private val source: StoryActiveFriendsSignalProvider,
    private val statusMap: Map<String, ActiveStatusEntry>,
) {
    suspend fun load(): ActiveFriendsState {
        val candidates = source.loadCandidates()
        val candidateUids = candidates.map { it.uid }
        // Returns before the also block, so an empty candidate list leaves the stored snapshot
        // untouched.
        if (candidateUids.isEmpty()) {
            return ActiveFriendsState()
        }
        // Works on a copy of the given map and only queries uids absent from it; a null status
        // from the IM service leaves the uid without an entry.
        val mergedStatusMap = statusMap.toMutableMap().apply {
            candidateUids.forEach { uid ->
                if (!containsKey(uid)) {
                    ImServiceProvider.getInstance()
                        .getActiveStatus(ActiveStatusMessage(uid))
                        ?.let { put(uid, it) }
                }
            }
        }
        // Blank target ids are dropped; if two items share a toUserId, associate keeps the later
        // score.
        val affinityMap = SocialAffinityServiceDelegate.instance
            .getAffinityItems("skylight_activity_status")
            ?.values
            .orEmpty()
            .filterNot { it.toUserId.isBlank() }
            .associate { it.toUserId to it.score }
            .toMutableMap()
        // Debug overrides replace fetched scores for the same uid.
        val overrideMap = ActiveFriendsDebugGate.getService()?.getAffinityScoreOverrides() ?: emptyMap()
        affinityMap.putAll(overrideMap)
        val activeCandidates = mutableListOf<ActiveCandidate>()
        for (candidate in candidates) {
            val activityStatus = mergedStatusMap[candidate.uid]
            // A candidate counts as active only if the resolved status is true and it is a mutual
            // friend.
            val isActive = if (ActiveFriendsDebugGate.resolveActive(candidate.uid, activityStatus.isActive())) {
                candidate.isMutualFriend
            } else {
                false
            }
            if (isActive) {
                activeCandidates.add(
                    ActiveCandidate(
                        uid = candidate.uid,
                        isRecentChat = candidate.isRecentChat,
                        affinityScore = affinityMap[candidate.uid] ?: Double.NEGATIVE_INFINITY,
                    ),
                )
            }
        }
        // Ranks by score descending, then recent chats first, then uid ascending, e.g. A=0.9,
        // B=0.9 with recent chat, C unscored gives B, A, C.
        val comparator = compareByDescending<ActiveCandidate> { it.affinityScore }
        val sorted = activeCandidates.sortedWith(
            comparator.thenByDescending { it.isRecentChat }.thenBy { it.uid },
        )
        return when {
            // With one or two active friends, all ids are returned and no avatars are looked up.
            sorted.size < 3 -> {
                val topUids = sorted.take(3)
                ActiveFriendsState(
                    count = sorted.size,
                    userIds = topUids.map { it.uid },
                    observedUserIds = candidateUids,
                )
            }
            else -> {
                // Only the top three are checked in the local user cache; a missing user or a
                // blank first medium-avatar URL drops that entry, while count still holds every
                // active friend.
                val expandedUids = sorted.take(3)
                val usersWithAvatar = expandedUids.mapNotNull { candidate ->
                    val users = ContactApiProvider
                        .getApi()
                        ?.getUserCache()
                        ?.getUser(candidate.uid, null, "im_local_db")
                        ?: return@mapNotNull null
                    val avatarUrl = users.avatarMedium?.urlList?.firstOrNull()
                    if (avatarUrl.isNullOrBlank()) {
                        null
                    } else {
                        candidate.uid to avatarUrl
                    }
                }
                // If none of the top three has an avatar, only the count and observed ids are
                // kept.
                if (usersWithAvatar.isEmpty()) {
                    ActiveFriendsState(
                        count = sorted.size,
                        observedUserIds = candidateUids,
                    )
                } else {
                    ActiveFriendsState(
                        count = sorted.size,
                        avatarUrls = usersWithAvatar.map { it.second },
                        userIds = usersWithAvatar.map { it.first },
                        observedUserIds = candidateUids,
                    )
                }
            }
        }.also { snapshot ->
            if (snapshot.isValid()) {
                // Stores a copy of the state's fields for later readers.
                ActiveFriendsSnapshotStore.latestSnapshot = ActiveFriendsSnapshot(
                    count = snapshot.count,
                    avatarUrls = snapshot.avatarUrls,
                    userIds = snapshot.userIds,
                    observedUserIds = snapshot.observedUserIds,
                )
            } else {
                ActiveFriendsSnapshotStore.latestSnapshot = null
            }
        }
    }
}
