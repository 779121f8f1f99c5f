/*
 * Decides whether a change to the linked hosts list can be ignored during a pk-opt attempt. It
 * ignores the change only when every known participant is still among the live service's active
 * users, and it logs each outcome.
 */
package app.ui

object PkOptHostsChangeGuard {

    const val ZERO = 0

    /**
     * 仅当处于 pk-opt 尝试、且 [participants] 中的所有人仍在当前连线用户列表中时，
     * 返回 true（忽略此次 hostsList 变化）；否则保持 abort。
     */
    fun shouldIgnoreHostsListChange(participants: Collection<Long>): Boolean {
        // The experiment flag is compared with the string "1"; any other value means this is not a
        // pk-opt attempt.
        if (PkOptExperiment.isPkOptExperimentOn() != "1") {
            slog.d(TAG, "shouldIgnoreHostsListChange: not a pk-opt attempt, keep abort")
            return false
        }
        val linked =
            LivePluginProxy.getLiveService().activeUsers(true).map { it.user_id }
        if (participants.isEmpty()) {
            // participants 未知，无法判断，保持 abort。
            slog.i(TAG, "shouldIgnoreHostsListChange: participants unknown, keep abort, linked = $linked")
            return false
        }
        // Example: participants [1, 2] with linked users [1, 3] leave [2], so the change is not
        // ignored.
        val left = participants.filter { it !in linked }
        if (left.isNotEmpty()) {
            slog.i(TAG, "shouldIgnoreHostsListChange: participants left, keep abort, left = $left, participants = $participants, linked = $linked")
            return false
        }
        slog.i(TAG, "shouldIgnoreHostsListChange: ignored, all participants still linked, participants = $participants, linked = $linked")
        return true
    }

    private const val TAG = "PkOptHostsChangeGuard"
}
