/*
 * Runs a heartbeat request for the current call room and turns its response into notice events, UI
 * state events and forced call ends. onCallStarting cancels any earlier job, launches one
 * coroutine that performs a single heartbeat, then sets the ringing interval. onCallAccepted and
 * onRtcConnected switch the interval to the ongoing value, while onCallEnded and onDetached cancel
 * the job and reset the fields. The job, interval and failure count are plain mutable fields
 * shared by these callbacks.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HeartbeatScheduler(
    private val heartbeatApi: HeartbeatApi,
    private val eventSink: CallEventSink,
    private val coroutineScope: CoroutineScope,
    private val roomManager: CallCoordinator,
) : RoomEventListener2, CallEventListener {
    private var heartbeatJob: Job? = null
    private var failureCount = 0
    /**
     * Seconds from config converted to milliseconds, e.g. 5 s gives 5000 ms; stopHeartbeat
     * restores this same ringing value.
     */
    private var heartbeatIntervalMs: Long = HeartbeatConfig.Companion.instance().heartbeatIntervalRingingSec * 1000L

    /**
     * Works when no job exists because heartbeatJob may be null; zeroing failureCount and
     * restoring the ringing interval lets the next onCallStarting begin from the initial state.
     */
    fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
        heartbeatIntervalMs = HeartbeatConfig.Companion.instance().heartbeatIntervalRingingSec * 1000L
        failureCount = 0
    }

    override fun onDetached() {
        stopHeartbeat()
    }

    /**
     * Reads config on every call, so changed config values apply at the next state transition.
     */
    private fun updateHeartbeatInterval(isRinging: Boolean) {
        val intervalSec =
            if (isRinging) HeartbeatConfig.Companion.instance().heartbeatIntervalRingingSec
            else HeartbeatConfig.Companion.instance().heartbeatIntervalOngoingSec
        // Mutate the field used by the heartbeat loop, don't cancel the job.
        heartbeatIntervalMs = intervalSec * 1000L
    }

    override fun onCallAccepted(roomInfo: RoomInfo) {
        // RINGING → ONGOING
        updateHeartbeatInterval(false)
    }

    override fun onRtcConnected(roomInfo: RoomInfo, rtcInfo: RtcInfo) {
        // Already ONGOING, just in case
        updateHeartbeatInterval(false)
    }

    /**
     * Stops for every end action and reason; only the log line uses them.
     */
    override fun onCallEnded(type: CallAction, roomId: String, reason: String) {
        Logger44.info(
            "HeartbeatScheduler",
            StringBuilderUtils.build(
                StringBuilderUtils.create().append("Call ended for room ").append(roomId)
                    .append(" (reason=").append(reason).append("), stopping heartbeat")
            ),
        )
        stopHeartbeat()
    }

    private suspend fun performHeartbeat(roomInfo: RoomInfo, rtcInfo: RtcInfo) {
        // getOrThrow makes a failed request throw here, so the notice, leave and state steps below
        // are skipped for that heartbeat.
        val resp = heartbeatApi.heartbeat(roomInfo.roomId, rtcInfo.rtcUserId).getOrThrow()
        resp.notice?.let { notice ->
            if (notice.noticeType > 0) {
                eventSink.post(
                    NoticeEvent(
                        noticeType = notice.noticeType,
                        roomId = roomInfo.roomId,
                        noticeText = notice.noticeText ?: ""
                    )
                )
            }
        }

        // The leave request ends the call as "auto_drop" and returns, so no HeartbeatStateEvent is
        // posted for this response.
        if (resp.shouldLeaveRoom) {
            Logger44.warn(
                "HeartbeatScheduler",
                StringBuilderUtils.build(
                    StringBuilderUtils.create()
                        .append("Heartbeat requested leaving room ").append(roomInfo.roomId)
                ),
            )
            roomManager.endCall("auto_drop", null, skipServerCall = false)
            return
        }

        // Extract UI state (source of truth: backend member_status)
        val serverState = when (resp.memberStatus) {
            // Ranges of member_status collapse to one UI state each, e.g. 5 maps to ON_GOING and 9
            // to NO_ANSWER.
            0 -> CallUiState.INITIALIZED
            1, 2, 3 -> CallUiState.RINGING
            4, 5 -> CallUiState.ON_GOING
            6, 7 -> CallUiState.DROPPED
            8, 9 -> CallUiState.NO_ANSWER
            10, 11 -> CallUiState.CANCELLED
            12, 13 -> CallUiState.REJECTED
            14 -> CallUiState.ENDED
            // Null and unknown values both map to ON_GOING, so they never trigger the terminal
            // check below.
            null -> CallUiState.ON_GOING  // No status returned, assume active
            else -> CallUiState.ON_GOING  // Unknown status, stay alive
        }

        // Safety net: if heartbeat says call is dead, force terminate
        if (serverState.isTerminal()) {
            Logger44.warn(
                "HeartbeatScheduler",
                StringBuilderUtils.build(
                    StringBuilderUtils.create().append("Heartbeat returned terminal serverState=").append(serverState).append(" — force ending as drop (push likely missed)")
                ),
            )
            // Unlike the leave path there is no return, so the terminal state is still posted to
            // the UI after the call is ended.
            roomManager.endCall("auto_drop", null, skipServerCall = false)
        }

        // Emit state to UI
        eventSink.post(
            HeartbeatStateEvent(
                lastHeartbeatTime = System.currentTimeMillis(),
                nextHeartbeatDueTime = System.currentTimeMillis(),
                serverState = serverState,
                roomId = roomInfo.roomId,
            )
        )
    }

    override fun onCallStarting(
        roomInfo: RoomInfo,
        rtcInfo: RtcInfo,
        hostName: String,
        callType: String,
        participantIds: List<Long>,
        isCaller: Boolean,
    ) {
        // RINGING initial state
        Logger44.info(
            "HeartbeatScheduler",
            StringBuilderUtils.build(
                StringBuilderUtils.create().append("Starting heartbeat for room ").append(roomInfo.roomId)
            ),
        )
        // Stopping first means a repeated start does not leave an earlier job running, and it
        // resets the interval and failure count.
        stopHeartbeat()
        // launch returns at once, so the single heartbeat runs on the scope asynchronously,
        // possibly after the interval update below.
        heartbeatJob = coroutineScope.launch { performHeartbeat(roomInfo, rtcInfo) }
        updateHeartbeatInterval(true)
    }

    override val tag: String = "HeartbeatScheduler"

    override fun onParticipantsChanged(
        roomInfo: RoomInfo,
        participantIds: List<Long>,
        hostName: String,
        callType: String,
    ) { }
}
