/*
 * Coordinates the life of a voice call. Each action is first checked against the call state
 * machine: accept, reject, hang up, cancel, ring timeout, forced end, and incoming or outgoing
 * setup. Only a proceeding result goes on to the state store, the stats recorder and the queue of
 * outgoing operations. Listener modules then learn the outcome through actionChannel, whose single
 * consumer loop starts in init, so broadcasts run one at a time, in send order, outside the
 * caller's lock. Most call-control methods hold the instance monitor, and endCall and
 * initiateIncomingCall re-enter it by calling other locked methods. A broadcast of a call end
 * queues one more action that releases the session source and clears the call info holder.
 */
package app.ui

import android.view.View
import android.widget.Toast
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class FeatureCoordinator(
    private val scope: CoroutineScope,
    private val stateMachine: CallStateMachine,
    private val requestQueue: RequestQueue,
    private val statsRecorder: StatsRecorder,
    private val callStateStore: CallStateStoreApi,
    private val sessionSource: SessionSource,
    private val callInfoHolder: app.ui.CallInfoHolder
) : CallCoordinator {

    /**
     * Listeners told of call events. A copy-on-write list lets a broadcast iterate a snapshot
     * while modules register or unregister from other threads, and a module added mid-broadcast is
     * not reached by that broadcast.
     */
    private val modules = CopyOnWriteArrayList<CallEventListener>()

    // Queued actions run one at a time, in order, on the coordinator scope
    private val actionChannel = Channel<() -> Unit>(Channel.UNLIMITED)

    init {
        // Sole consumer of actionChannel: runs each queued lambda on the scope in the order sent,
        // and stops only when the scope is cancelled or the channel is closed.
        scope.launch {
            for (action in actionChannel) {
                action()
            }
        }
    }

    /**
     * The state machine decides first. Only a proceeding result ingests the reject, records its
     * effects, enqueues a reject operation and tells listeners with REJECT and reason
     * server_reject. A rejected transition is only recorded as a failure.
     */
    @Synchronized
    override fun rejectCall(roomInfo: RoomInfo, rtcInfo: RtcInfo) {
        val roomId = roomInfo.roomId
        // Falls back to the state machine's rtcUserId when the argument's is empty, then to an
        // empty string; e.g. an empty rtcInfo.rtcUserId with a stored "u1" gives "u1".
        val rtcUserId = rtcInfo.rtcUserId.takeIf { it.isNotEmpty() } ?: stateMachine.currentState()?.rtcInfo?.rtcUserId ?: ""

        val ruleResult = stateMachine.onCallRejected()

        if (ruleResult.isProceeding() && ruleResult is ProceedResult) {
            callStateStore.ingest(RejectCallEvent(roomId))

            ruleResult.effects.forEach { effect -> statsRecorder.recordEffect(effect) }
            // Read after the transition, so it reflects the state the machine holds once the
            // reject is applied; empty when no state exists.
            val clientSessionId = stateMachine.currentState()?.clientSessionId ?: ""
            Logger44.debug("FeatureCoordinator", "FeatureCoordinator rejectCall clientSessionId: $clientSessionId")
            requestQueue.enqueue(RejectCallOperation(UUID.randomUUID().toString(), clientSessionId), 3L, RequestPriority.HIGH)
            // The broadcast is queued rather than run here, so listeners are called by the channel
            // consumer, outside this method's lock and in send order.
            actionChannel.trySend { broadcastCallEnded(CallAction.REJECT, roomId, rtcUserId, "server_reject") }
        } else if (ruleResult is RejectedResult) {
            statsRecorder.recordEffect(CallFailureEvent("reject_call", "AGGREGATE_VALIDATION_FAILED", ruleResult.reason))
        }
    }

    /**
     * Same flow as rejectCall, but listeners get onCallJoined with the RTC info, and a rejected
     * transition may also end the call.
     */
    @Synchronized
    override fun acceptCall(roomInfo: RoomInfo, rtcInfo: RtcInfo) {
        val roomId = roomInfo.roomId
        val rtcUserId = rtcInfo.rtcUserId.takeIf { it.isNotEmpty() } ?: stateMachine.currentState()?.rtcInfo?.rtcUserId ?: ""

        val ruleResult = stateMachine.onCallAccepted()

        if (ruleResult.isProceeding() && ruleResult is ProceedResult) {
            callStateStore.ingest(AcceptCallEvent(roomId))

            ruleResult.effects.forEach { effect -> statsRecorder.recordEffect(effect) }
            val clientSessionId = stateMachine.currentState()?.clientSessionId ?: ""
            Logger44.debug("FeatureCoordinator", "FeatureCoordinator acceptCall clientSessionId: $clientSessionId")
            requestQueue.enqueue(AcceptCallOperation(UUID.randomUUID().toString(), clientSessionId), 3L, RequestPriority.HIGH)
            actionChannel.trySend { broadcastCallAccepted(roomInfo, rtcInfo, true) }
        } else if (ruleResult is RejectedResult) {
            statsRecorder.recordEffect(CallFailureEvent("accept_call", "AGGREGATE_VALIDATION_FAILED", ruleResult.reason))
            // When this setting reads above zero, a failed accept transition also ends the call
            // through endCall, which picks hangup, cancel or reject from the current state.
            if (SettingsManager2.getInstance().getIntValue(31744, 1, "im_voice_call_state_transition_fatal_exp", true) > 0) {
                Logger44.error("FeatureCoordinator", "End call due to failed transition")
                endCall(roomInfo, rtcInfo)
            }
        }
    }

    /**
     * ON_GOING or CONNECTING hangs up with call_end. Any other status cancels with manual_cancel
     * when this side is the caller. A callee, or a missing state, falls through to rejectCall. The
     * nested calls re-enter the same monitor, which is allowed on the same thread.
     */
    @Synchronized
    override fun endCall(roomInfo: RoomInfo, rtcInfo: RtcInfo) {
        val currentState = stateMachine.currentState()
        Logger44.debug("FeatureCoordinator", "endCall")

        if (currentState != null) {
            when (currentState.status) {
                CallStatus.ON_GOING, CallStatus.CONNECTING -> {
                    hangupCall(roomInfo, rtcInfo, "call_end")
                    return
                }
                else -> {
                    if (currentState.isCaller) {
                        cancelCall(roomInfo, rtcInfo, "manual_cancel")
                        return
                    }
                }
            }
        }

        rejectCall(roomInfo, rtcInfo)
    }

    /**
     * Not locked and does not touch the state machine; it only queues a broadcast of
     * onCallAccepted without RTC info.
     */
    override fun notifyCallAccepted(roomInfo: RoomInfo, rtcInfo: RtcInfo) {
        Logger44.info("FeatureCoordinator", "Call accepted by callee for room $roomInfo")
        actionChannel.trySend { broadcastCallAccepted(roomInfo, rtcInfo, false) }
    }

    /**
     * Same flow as rejectCall, but the caller's reason goes to the state machine, the hangup
     * event, the log and the listeners, with HANG_UP.
     */
    @Synchronized
    override fun hangupCall(roomInfo: RoomInfo, rtcInfo: RtcInfo, reason: String) {
        val roomId = roomInfo.roomId
        val rtcUserId = rtcInfo.rtcUserId.takeIf { it.isNotEmpty() } ?: stateMachine.currentState()?.rtcInfo?.rtcUserId ?: ""

        val ruleResult = stateMachine.onCallEnded(reason)

        if (ruleResult.isProceeding() && ruleResult is ProceedResult) {
            callStateStore.ingest(HangupCallEvent(roomId, reason))

            ruleResult.effects.forEach { effect -> statsRecorder.recordEffect(effect) }

            val clientSessionId = stateMachine.currentState()?.clientSessionId ?: ""
            Logger44.debug("FeatureCoordinator", "FeatureCoordinator hangupCall clientSessionId: $clientSessionId endResult=$reason")
            requestQueue.enqueue(HangupCallOperation(UUID.randomUUID().toString(), clientSessionId), 3L, RequestPriority.HIGH)

            actionChannel.trySend { broadcastCallEnded(CallAction.HANG_UP, roomId, rtcUserId, reason) }
        } else if (ruleResult is RejectedResult) {
            statsRecorder.recordEffect(CallFailureEvent("hangup_call", "AGGREGATE_VALIDATION_FAILED", ruleResult.reason))
        }
    }

    /**
     * Like hangupCall with CANCEL, but the reason reaches only the listeners, not the state
     * machine or the store event.
     */
    @Synchronized
    override fun cancelCall(roomInfo: RoomInfo, rtcInfo: RtcInfo, reason: String) {
        val roomId = roomInfo.roomId
        val rtcUserId = rtcInfo.rtcUserId.takeIf { it.isNotEmpty() } ?: stateMachine.currentState()?.rtcInfo?.rtcUserId ?: ""

        val ruleResult = stateMachine.onCallCancelled()

        if (ruleResult.isProceeding() && ruleResult is ProceedResult) {
            callStateStore.ingest(CancelCallEvent(roomId))

            ruleResult.effects.forEach { effect -> statsRecorder.recordEffect(effect) }
            val clientSessionId = stateMachine.currentState()?.clientSessionId ?: ""
            Logger44.debug("FeatureCoordinator", "FeatureCoordinator cancelCall clientSessionId: $clientSessionId")
            requestQueue.enqueue(CancelCallOperation(UUID.randomUUID().toString(), clientSessionId), 3L, RequestPriority.HIGH)

            actionChannel.trySend { broadcastCallEnded(CallAction.CANCEL, roomId, rtcUserId, reason) }
        } else if (ruleResult is RejectedResult) {
            statsRecorder.recordEffect(CallFailureEvent("cancel_call", "AGGREGATE_VALIDATION_FAILED", ruleResult.reason))
        }
    }

    /**
     * Nothing is written to the call state store here, and rtcUserId has no fallback to the stored
     * one. isCaller is read before the transition and is only logged.
     */
    @Synchronized
    override fun ringTimeout(roomInfo: RoomInfo, rtcInfo: RtcInfo, isSelfTimeout: Boolean) {
        val roomId = roomInfo.roomId
        val rtcUserId = rtcInfo.rtcUserId
        val isCaller = stateMachine.currentState()?.isCaller ?: false

        // Own ring timer versus a timeout reported by the other side
        val type = if (isSelfTimeout) {
            "ring_timeout"
        } else {
            "remote_timeout"
        }

        val ruleResult = stateMachine.onRingTimeout()

        if (ruleResult.isProceeding() && ruleResult is ProceedResult) {
            ruleResult.effects.forEach { effect -> statsRecorder.recordEffect(effect) }

            val clientSessionId = stateMachine.currentState()?.clientSessionId ?: ""
            Logger44.debug("FeatureCoordinator", "ringTimeout source=$type isCaller=$isCaller clientSessionId=$clientSessionId")

            // Only the own timer's expiry is reported to the server
            if (isSelfTimeout) {
                requestQueue.enqueue(
                    RingTimeoutOperation(UUID.randomUUID().toString(), clientSessionId),
                    3L,
                    RequestPriority.HIGH
                )
            }

            // Listeners get TIMEOUT in both cases, with ring_timeout or remote_timeout as the
            // reason.
            actionChannel.trySend { broadcastCallEnded(CallAction.TIMEOUT, roomId, rtcUserId, type) }
        } else if (ruleResult is RejectedResult) {
            // The failure is tagged with the timeout type, so the two sources stay apart in stats.
            statsRecorder.recordEffect(CallFailureEvent(type, "AGGREGATE_VALIDATION_FAILED", ruleResult.reason))
        }
    }

    /**
     * Ends the call without asking the state machine for a transition. It may show reason as a
     * toast and may enqueue a server operation at NORMAL priority. It always records the UI as
     * ENDED and broadcasts the end mapped from endResult.
     */
    override fun forceEndCall(endResult: String, reason: String?, notifyServer: Boolean) {
        synchronized(this) {
            if (reason != null && reason.isNotEmpty()) {
                // If the holder's reference is null or cleared, no toast is shown; the toast
                // itself is posted to the main dispatcher.
                val activity = callInfoHolder.contextRef?.get() as View?
                scope.launch(Dispatchers.Main) {
                    activity?.let { Toast.makeText(it.context, reason, Toast.LENGTH_SHORT).show() }
                }
            }
            Logger44.error("FeatureCoordinator", "forceEndCall: endReason=$endResult notifyServer=$notifyServer")
            val currentState = stateMachine.currentState()
            // Both become empty strings when no call state exists, and the UI change and broadcast
            // still go out.
            val roomId = currentState?.roomInfo?.roomId ?: ""
            val rtcUserId = currentState?.rtcInfo?.rtcUserId ?: ""
            if (notifyServer && currentState != null) {
                val sessionId = UUID.randomUUID().toString()
                val clientSessionId = currentState.clientSessionId
                // Same choice as endCall: hangup while ON_GOING or CONNECTING, otherwise cancel
                // for the caller and reject for the callee.
                val op = when (currentState.status) {
                    CallStatus.ON_GOING, CallStatus.CONNECTING ->
                        HangupCallOperation(sessionId, clientSessionId)
                    else -> {
                        if (currentState.isCaller) {
                            CancelCallOperation(sessionId, clientSessionId)
                        } else {
                            RejectCallOperation(sessionId, clientSessionId)
                        }
                    }
                }
                Logger44.debug("FeatureCoordinator", "forceEndCall: notifyServer enqueue ${op::class.simpleName} clientSessionId=$clientSessionId")
                requestQueue.enqueue(op, 3L, RequestPriority.NORMAL)
            }
            statsRecorder.recordEffect(
                CallUiStateChanged(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    CallUiState.ENDED,
                    roomId
                )
            )
            // Maps endResult to the listener action, e.g. "auto_drop" gives DROP and
            // "handled_elsewhere" gives HANDLED_ELSEWHERE; any value not listed falls to
            // SETUP_FAILED.
            val type = when (endResult) {
                "fail_signaling_timeout" -> CallAction.DROP
                "fail_fsm_error" -> CallAction.SETUP_FAILED
                "fail_rtc_error" -> CallAction.DROP
                "server_reject" -> CallAction.DROP
                "handled_elsewhere" -> CallAction.HANDLED_ELSEWHERE
                "auto_drop" -> CallAction.DROP
                "setup_failed" -> CallAction.SETUP_FAILED
                else -> CallAction.SETUP_FAILED
            }
            actionChannel.trySend { broadcastCallEnded(type, roomId, rtcUserId, endResult) }
        }
    }

    /**
     * withRtcInfo is true from acceptCall (onCallJoined) and false from notifyCallAccepted
     * (onCallAccepted). An exception from one module is logged, and the remaining modules are
     * still called.
     */
    fun broadcastCallAccepted(roomInfo: RoomInfo, rtcInfo: RtcInfo, withRtcInfo: Boolean) {
        Logger44.info("FeatureCoordinator", "Broadcasting onCallAccepted to ${modules.size} modules (room=$roomInfo)")
        modules.forEach { module ->
            try {
                if (withRtcInfo) {
                    module.onCallJoined(roomInfo, rtcInfo)
                } else {
                    module.onCallAccepted(roomInfo)
                }
            } catch (e: Exception) {
                Logger44.error("FeatureCoordinator", "Module ${module.tag} onCallAccepted failed: ${e.message}")
            }
        }
    }

    /**
     * Each module's exception is caught and logged, so one failing listener does not stop the
     * others.
     */
    fun broadcastCallEnded(type: CallAction, roomId: String, rtcUserId: String, endReason: String) {
        Logger44.info("FeatureCoordinator", "Broadcasting onCallEnded to ${modules.size} modules (room=$roomId, type=$type, reason=$endReason)")
        modules.forEach { module ->
            try {
                module.onCallEnded(type, roomId, endReason)
            } catch (e: Exception) {
                Logger44.error("FeatureCoordinator", "Module ${module.tag} onCallEnded failed: ${e.message}")
            }
        }
        // Release and clear are queued as a further action. When this broadcast runs on the
        // channel consumer, they run after it and after any actions already queued ahead of them.
        actionChannel.trySend {
            sessionSource.release()
            callInfoHolder.clear()
        }
    }

    /**
     * Runs from the channel, so the call may have moved on by then. It skips when there is no
     * state, when the state is terminated, or when its clientSessionId differs, e.g. a stored "a"
     * against an incoming "b".
     */
    fun onCallInitiated(roomInfo: RoomInfo, rtcInfo: RtcInfo, clientSessionId: String, appId: String, participantIds: List<Long>, contextStart: Boolean) {
        val currentState = stateMachine.currentState()
        if (currentState == null || currentState.isTerminated() || currentState.clientSessionId != clientSessionId) {
            Logger44.warn("FeatureCoordinator", "Skip stale onCallInitiated for clientSessionId=$clientSessionId (current=${stateMachine.currentState()?.clientSessionId}, terminated=${stateMachine.currentState()?.isTerminated()})")
            return
        }
        Logger44.info("FeatureCoordinator", "Broadcasting onCallInitiated to ${modules.size} modules ${modules.map { it.tag }}")
        modules.forEach { module ->
            try {
                module.onSessionCreated(roomInfo, rtcInfo, clientSessionId, appId, participantIds, contextStart)
            } catch (e: Exception) {
                Logger44.error("FeatureCoordinator", "Module ${module.tag} onSessionCreated failed: ${e.message}")
            }
        }
    }

    /**
     * Only checks that the machine is idle; no transition is made here. The room id is built from
     * appId, e.g. appId "x1" gives "pending_x1".
     */
    override fun initiateOutgoingCall(
        toUserId: List<Long>,
        scene: String,
        conversationId: String,
        appId: String,
        enterFrom: String,
        userType: Long?,
        userSource: Long?
    ) {
        synchronized(this) {
            val clientId = "pending_$appId"
            val ruleResult = stateMachine.checkIdle()

            if (ruleResult.isProceeding()) {
                val roomInfo = RoomInfo(clientId, null, null, scene)
                callStateStore.ingest(InitiateOutgoingEvent(clientId, scene, toUserId, appId))
                actionChannel.trySend {
                    Logger44.info("FeatureCoordinator", "Outgoing call pending room=${roomInfo.roomId} to=$toUserId clientSessionId=$appId enterFrom=$enterFrom")
                }
                requestQueue.enqueue(
                    CreateCallOperation(toUserId, scene, enterFrom, conversationId, appId, userType, userSource),
                    3L,
                    RequestPriority.HIGH
                )
            } else {
                // A machine that is not idle ends the call locally, without an operation for the
                // server.
                forceEndCall("fail_fsm_error", null, false)
            }
        }
    }

    /**
     * Returns with no effect when the current user id is missing or not numeric; otherwise both an
     * idle check and a setup transition must proceed.
     */
    override fun initiateIncomingCall(roomInfo: RoomInfo, rtcInfo: RtcInfo, idempotentId: String, enterFrom: String) {
        synchronized(this) {
            Logger44.info("FeatureCoordinator", "initiateIncomingCall clientSessionId=$idempotentId enterFrom=$enterFrom")
            val selfUid = pluggableSpi(IUserService::class.java)?.getCurrentUserID()?.toLongOrNull()?.let { listOf(it) } ?: return
            // onCallSetup runs only when checkIdle proceeds; otherwise the idle check's own result
            // is kept and handled below.
            val ruleResult = stateMachine.checkIdle().let { if (it.isProceeding()) stateMachine.onCallSetup() else it }

            if (ruleResult.isProceeding() && ruleResult is ProceedResult) {
                Logger44.info("FeatureCoordinator", "initiateIncomingCall success")
                callStateStore.ingest(IncomingCallEvent(roomInfo, rtcInfo, false, roomInfo.conversationId ?: "", selfUid, idempotentId))
                statsRecorder.recordEffect(
                    CallUiStateChanged(
                        System.currentTimeMillis(),
                        System.currentTimeMillis(),
                        CallUiState.RINGING,
                        roomInfo.roomId
                    )
                )
                actionChannel.trySend { onCallInitiated(roomInfo, rtcInfo, idempotentId, enterFrom, selfUid, false) }
            } else if (ruleResult is RejectedResult) {
                statsRecorder.recordEffect(CallFailureEvent("handle_incoming_call", "AGGREGATE_VALIDATION_FAILED", ruleResult.reason))
                // On a conflict, the incoming event is ingested before rejectCall, so it reaches
                // the store ahead of the reject event; other rejection types are only recorded.
                if (ruleResult.type == CallConflict.CONFLICTED) {
                    callStateStore.ingest(IncomingCallEvent(roomInfo, rtcInfo, false, roomInfo.conversationId ?: "", selfUid, idempotentId))
                    rejectCall(roomInfo, rtcInfo)
                }
            }
        }
    }

    /**
     * Not locked, and skips the idle check that initiateIncomingCall makes; a rejected setup
     * force-ends the call with a server operation.
     */
    override fun handleIncomingCall(roomInfo: RoomInfo, rtcInfo: RtcInfo, idempotentId: String, conversationId: String, toUserIds: List<Long>, appId: String) {
        val ruleResult = stateMachine.onCallSetup()

        if (ruleResult.isProceeding() && ruleResult is ProceedResult) {
            callStateStore.ingest(IncomingCallEvent(roomInfo, rtcInfo, true, conversationId, toUserIds, idempotentId))
            // Takes conversationId from the argument only when the room's own is null or empty; a
            // non-empty one is kept.
            val currentRoomInfo = if (roomInfo.conversationId.isNullOrEmpty()) {
                roomInfo.copy(conversationId = conversationId)
            } else {
                roomInfo
            }
            actionChannel.trySend { onCallInitiated(currentRoomInfo, rtcInfo, idempotentId, appId, toUserIds, true) }
        } else if (ruleResult is RejectedResult) {
            statsRecorder.recordEffect(CallFailureEvent("handle_incoming_call", "AGGREGATE_VALIDATION_FAILED", ruleResult.reason))
            forceEndCall("fail_fsm_error", null, true)
        }
    }

    /**
     * Enqueues the acknowledgement directly, with no state machine check.
     */
    @Synchronized
    override fun startCallAck(clientSessionId: String) {
        Logger44.debug("FeatureCoordinator", "FeatureCoordinator startCallAck clientSessionId: $clientSessionId")
        requestQueue.enqueue(StartCallAckOperation(UUID.randomUUID().toString(), clientSessionId), 3L, RequestPriority.HIGH)
    }

    /**
     * Registering the same module twice has no effect.
     */
    override fun registerModule(module: CallEventListener) {
        if (!modules.contains(module)) {
            modules.add(module)
            Logger44.info("FeatureCoordinator", "Registered module: ${module.tag}")
        }
    }

    /**
     * Removing a module that is not registered changes nothing apart from the log line.
     */
    override fun unregisterModule(module: CallEventListener) {
        modules.remove(module)
        Logger44.info("FeatureCoordinator", "Unregistered module: ${module.tag}")
    }
}
