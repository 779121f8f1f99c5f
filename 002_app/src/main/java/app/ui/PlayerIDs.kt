/*
 * Identifies a player by session, room, log id and low-latency flag, with helpers that read these
 * values from a Room or an EnterRoomConfig.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

data class PlayerIDs(
    val sessionId: String?,
    val roomId: Long?,
    val forceLowLatency: Boolean,
    val logId: String?
) {
    /**
     * Hashes the four compared fields in the order sessionId, roomId, logId, forceLowLatency, with
     * each null counted as 0.
     */
    override fun hashCode(): Int {
        var result = sessionId?.hashCode() ?: 0
        result = result * 31 + (roomId?.hashCode() ?: 0)
        result = result * 31 + (logId?.hashCode() ?: 0)
        return result * 31 + forceLowLatency.hashCode()
    }

    override fun toString(): String =
        "PlayerIDs(sessionId=" + sessionId + ", roomId=" + roomId + ", logId=" + logId +
                ", forceLowLatency=" + forceLowLatency + ')'

    companion object {
        @JvmStatic fun supportsLowLatency(room: Room?): Boolean =
            room?.isSupportLowLatency() ?: false

        /**
         * Prefers the room's logId, then the config's, and otherwise returns an empty string, so
         * the result is never null.
         */
        @JvmStatic fun resolveLogId(room: Room?, enterConfig: EnterRoomConfig?): String =
            (room?.logId)
                ?: (enterConfig?.mLogData?.logId)
                ?: ""
    }
}
