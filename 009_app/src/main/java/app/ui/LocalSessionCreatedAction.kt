/*
 * Fans a local-session-created event out to every coordinator module, but only after checking the
 * call store's current session against the captured client session id. A stale event is logged
 * with the current session's id and terminated flag, then dropped. A module that throws is logged
 * by its tag, and the loop goes on to the next module.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo

/** Broadcasts onLocalSessionCreated to all modules if [clientSessionId] still belongs to the current, live session. */
class LocalSessionCreatedAction(
    val coordinator: FeatureCoordinator,
    val roomInfo: RoomInfo,
    val userIds: List<Long>,
    val clientSessionId: String,
    val extra: String?
) : Function0<Unit> {
    override fun invoke() {
        val coordinator = coordinator
        val roomInfo = roomInfo
        val userIds = userIds
        val clientSessionId = clientSessionId
        val extra = extra
        val current = coordinator.callStore.current()
        // Three cases count as stale: there is no current session, the current session is
        // terminated, or its client session id differs. The last case covers a callback from an
        // earlier session that arrives after a new one has begun.
        if (current == null || current.isTerminated || current.clientSessionId != clientSessionId) {
            Logger.warn(
                "FeatureCoordinator",
                StringBuilder()
                    .append("Skip stale onLocalSessionCreated for clientSessionId=")
                    .append(clientSessionId)
                    .append(" (current=")
                    .append(coordinator.callStore.current()?.clientSessionId)
                    .append(", terminated=")
                    .append(coordinator.callStore.current()?.isTerminated)
                    .append(')')
                    .toString()
            )
            return
        }
        Logger.debug(
            "FeatureCoordinator",
            StringBuilder()
                .append("Broadcasting onLocalSessionCreated to ")
                .append(coordinator.modules.size)
                .append(" modules ")
                .append(
                    coordinator.modules.map { module -> module.getTag() }
                )
                .toString()
        )
        // Modules are called in list order. Catching Exception per module keeps one failing module
        // from skipping the later ones, but an Error still propagates out of the loop.
        for (item in coordinator.modules) {
            try {
                item.onLocalSessionCreated(roomInfo, userIds, clientSessionId, extra)
            } catch (it: Exception) {
                Logger.error(
                    "FeatureCoordinator",
                    StringBuilder()
                        .append("Module ")
                        .append(item.getTag())
                        .append(" onLocalSessionCreated failed: ")
                        .append(it.message)
                        .toString()
                )
            }
        }
    }
}
