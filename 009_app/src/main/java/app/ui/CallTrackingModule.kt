/*
 * Turns call lifecycle callbacks into analytics reports. onCallStarting dispatches the room state
 * and marks the session as started. onCallEnded reads the current session from the state store to
 * derive ring time and call duration, maps the end action and raw reason to a result label, and
 * records it. Three atomic flags, set through compareAndSet, hold the outgoing-result report and
 * the end-of-call report to at most one each per instance, and no method in this class clears them
 * once set.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import java.util.concurrent.atomic.AtomicBoolean

class CallTrackingModule(
    private val callStateMachine: CallStateStoreApi,
    private val analytics: CallAnalytics,
    private val roomState: CallInfoHolder,
) : CallEventListener {
    /**
     * Claimed either by a setup-failure reason in reportOutgoingResult or by the non-caller
     * "success" report in onCallStarting; whichever claims it first is the only outgoing result
     * sent.
     */
    private val outgoingResultReported = AtomicBoolean(false)
    /**
     * Set only by onCallStarting; trackCallEnd in both end paths fires only after it is set.
     */
    private val sessionStarted = AtomicBoolean(false)
    /**
     * Shared by onCallEnded and trackHandedElsewhere so that exactly one of them sends
     * trackCallEnd.
     */
    private val endResultReported = AtomicBoolean(false)

    override fun onCallEnded(action: CallAction, roomId: String, reason: String) {
        // Runs before the action checks so that setup failures still reach the outgoing-result
        // report; reasons outside its four known values are ignored there.
        reportOutgoingResult(reason)

        if (action == CallAction.SETUP_FAILED) {
            Logger44.debug("CallTrackingModule", StringBuilderUtils.build(StringBuilderUtils.create().append("onCallEnded: type=").append(action).append(" \u2014 skipping analytics (call never started here)")))
            return
        }

        if (action == CallAction.HANDLED_ELSEWHERE) {
            Logger44.debug("CallTrackingModule", StringBuilderUtils.build(StringBuilderUtils.create().append("onCallEnded: type=").append(action).append(" \u2014 skipping end-result, attributing hand-off")))
            trackHandedElsewhere()
            return
        }

        val session = callStateMachine.currentState.session
            ?: run {
                Logger44.error("CallTrackingModule", "No session available for end-result tracking")
                return
            }

        // Worked example: createdAt 1000, activeAt 4000, now 10000 gives ring 3000 and duration
        // 9000; if unanswered, actualAnswerTime falls back to now, so ring and duration are both
        // 9000.
        val now = System.currentTimeMillis()
        val answerTime = session.activeAt
        val isAnswer = answerTime != null
        val isCaller = session.isCaller
        val actualAnswerTime = answerTime ?: now
        val ringDurationMs = actualAnswerTime - session.createdAt
        val callDuration = now - session.createdAt

        val (result, callEndReason) = when (action) {
            CallAction.REJECT -> "call_declined" to ""
            CallAction.CANCEL -> "call_cancelled" to reason
            CallAction.HANG_UP -> {
                // A plain "call_end" hang-up before anyone answered is reclassified as an auto
                // drop; any other case passes the raw reason through as the result with an empty
                // reason, so an answered "call_end" yields result "call_end".
                if (reason == "call_end" && !isAnswer) {
                    "call_dropped" to "auto_drop"
                } else {
                    reason to ""
                }
            }
            CallAction.DROP -> "call_dropped" to "auto_drop"
            CallAction.TIMEOUT -> "call_no_answer" to ""
            // Both returned above, so these branches are never reached; they are listed because a
            // when used as a value must cover every enum entry.
            CallAction.HANDLED_ELSEWHERE -> "" to ""
            CallAction.SETUP_FAILED -> "" to ""
        }

        Logger44.info("CallTrackingModule", StringBuilderUtils.build(StringBuilderUtils.create().append("trackEndResult type=").append(action).append(" rawReason=").append(reason).append(" -> result=").append(result).append(" reason=").append(callEndReason).append(" isAnswer=").append(isAnswer).append(" isSender=").append(isCaller)))

        // These two run for every ended call that has a session, regardless of the flags; only
        // trackCallEnd below is gated.
        analytics.recordCallResult(callDuration, ringDurationMs, result, callEndReason, isAnswer, isCaller)
        analytics.recordDuration(callDuration)

        if (sessionStarted.get() && endResultReported.compareAndSet(false, true)) {
            analytics.trackCallEnd(callDuration, ringDurationMs, result, callEndReason, isAnswer, isCaller)
        }
    }

    /**
     * Uses the same timing derivation as onCallEnded with fixed labels; the flag is claimed last,
     * so a call without a started session or a current session leaves it unclaimed.
     */
    private fun trackHandedElsewhere() {
        if (!sessionStarted.get()) return
        val session = callStateMachine.currentState.session ?: return
        if (!endResultReported.compareAndSet(false, true)) return

        val now = System.currentTimeMillis()
        val isAnswer = session.activeAt != null
        val isCaller = session.isCaller
        val actualAnswerTime = session.activeAt ?: now
        val ringDurationMs = actualAnswerTime - session.createdAt
        val callDuration = now - session.createdAt

        Logger44.debug("CallTrackingModule", StringBuilderUtils.build(StringBuilderUtils.create().append("call_end_attribution: handled_elsewhere isAnswer=").append(isAnswer)))

        val result = "call_handled_elsewhere"
        val reason = "handled_elsewhere"
        analytics.trackCallEnd(callDuration, ringDurationMs, result, reason, isAnswer, isCaller)
    }

    private fun reportOutgoingResult(reason: String) {
        // "server_reject" and "setup_failed" both map to "setup_failed"; any other reason returns
        // here without touching the flag.
        val result = when (reason) {
            "fail_signaling_timeout" -> "fail_signaling_timeout"
            "fail_fsm_error" -> "fail_fsm_error"
            "server_reject" -> "setup_failed"
            "setup_failed" -> "setup_failed"
            else -> return
        }
        val session = callStateMachine.currentState.session
        // Treated as outgoing when no session exists yet, or when the local user is the caller and
        // the call was never answered.
        val isOutgoing = session == null || (session.isCaller && session.activeAt == null)
        if (!isOutgoing) return
        // Claimed only after the outgoing check, so a non-outgoing call leaves the flag free for a
        // later report.
        if (!outgoingResultReported.compareAndSet(false, true)) return
        Logger44.debug("CallTrackingModule", StringBuilderUtils.build(StringBuilderUtils.create().append("outgoing_call_result: reason=").append(reason).append(" -> result=").append(result)))
        analytics.reportOutgoingResult(result)
    }

    override fun onCallStarting(
        roomInfo: RoomInfo,
        rtcInfo: RtcInfo,
        hostName: String,
        callType: String,
        participantIds: List<Long>,
        isCaller: Boolean,
    ) {
        // A missing fromUserId or an empty participant list becomes an empty string rather than
        // null.
        val callerId = roomInfo.fromUserId ?: ""
        val calleeId = participantIds.firstOrNull()?.toString() ?: ""
        // The relation is resolved for the caller id on the caller side and for the first
        // participant id otherwise.
        val relationTag = RelationResolver.resolve(
            if (isCaller) callerId else calleeId,
            null
        ).relationTag
        analytics.dispatch(RoomStateUpdater(callType, hostName, roomInfo, callerId, calleeId, relationTag))
        sessionStarted.set(true)

        // The caller side reports answered with an empty argument and returns, so the outgoing
        // success and chat latency steps below run only for non-callers.
        if (isCaller) {
            analytics.reportAnswered("")
            return
        }

        // Sends "success" only if no failure result has already claimed the flag.
        if (outgoingResultReported.compareAndSet(false, true)) {
            Logger44.debug("CallTrackingModule", "outgoing_call_result: call placed -> success")
            analytics.reportOutgoingResult("success")
        }

        if (callType == "chat") {
            analytics.markChatStarted()
            analytics.setChatMode(true)
            // Latency is now minus the stored start time, and is skipped when no start time is
            // recorded.
            roomState.timing.startTime?.let { st ->
                analytics.recordChatLatency(System.currentTimeMillis() - st)
            }
        }
    }

    override fun onCallAccepted(roomInfo: RoomInfo) { }
    override fun onRtcConnected(roomInfo: RoomInfo, rtcInfo: RtcInfo) { }
    override fun onParticipantsChanged(roomInfo: RoomInfo, participantIds: List<Long>, hostName: String, callType: String) { }
    override val tag: String = "CallTrackingModule"

    override fun onDetached() {
    }
}
