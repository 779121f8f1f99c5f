/*
 * Immutable record of one call: client session id, room and RTC info, local status, optional
 * server UI state, whether this side is the caller, the conversation and recipients, and timing.
 * Defaults give an IDLE session whose creation time is taken when the object is built.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo

data class CallSession(
    val clientSessionId: String,
    val roomInfo: RoomInfo = RoomInfo("", "", "", ""),
    val rtcInfo: RtcInfo = RtcInfoFactory.create(),
    val state: CallStatus = CallStatus.IDLE,
    val serverState: CallUiState? = null,
    val isCaller: Boolean,
    val conversationId: String,
    val toUserIds: List<Long>,
    val createdAt: Long = System.currentTimeMillis(),
    val durationSeconds: Long = 0L,
    val activeAt: Long? = null,
    val terminationReason: String? = null
) {
    /**
     * Recomputed from state on each read, so a copy with a new state changes it.
     */
    val isTerminal get() = state.isTerminal()
}
