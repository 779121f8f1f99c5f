/*
 * Reacts to incoming activity statuses by asking LifecycleHelper2 to update only when a watched
 * user's resolved status differs from its cached online flag.
 */
package app.ui

/**
 * 仅在名单内有用户的活跃状态与缓存不一致时更新状态，避免无效刷新。
 */
class ActiveFriendsSyncer(
    private val provider: LifecycleHelper2
) : ActiveStatusListener {

    override suspend fun refreshActiveStatus(statusMap: Map<String, ActiveStatusEntry>) {
        // 空状态时直接返回。
        if (statusMap.isEmpty()) return

        val snapshot = provider.state.value
        // Watches observedUserIds when present, otherwise the ids currently shown.
        val uids = snapshot.let {
            if (it.observedUserIds.isNotEmpty()) it.observedUserIds else it.userIds
        }.toList()
        // With nobody to watch, cached active status is cleared by passing null.
        if (uids.isEmpty()) {
            provider.updateActiveStatus(null)
            return
        }

        val uidSet = uids.toSet()
        // A watched uid with no cached entry counts as a change, since null never equals the
        // resolved Boolean.
        val hasChange = statusMap.any { (uid, status) ->
            uid in uidSet &&
                provider.activeStates[uid]?.isOnline != ActiveFriendsDebugGate.resolveActive(uid, status.isActive())
        }
        if (hasChange) {
            provider.updateActiveStatus(statusMap)
        }
    }
}
