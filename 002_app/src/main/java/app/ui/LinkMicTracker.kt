/*
 * Reports each stage of link-mic room-entry, apply and guest-invite flows as a
 * "livesdk_linkmic_process" event, with total and per-step durations. Room flows keep a TraceSpan2
 * per room id in a small LRU cache, stamped with System.currentTimeMillis; a span exists only
 * after reportIntoRoomStart or reportApplyPressed creates it, and later stage methods look it up,
 * stamp a time, compute durations with elapsedMillis and pass the span to reportEvent. Invite
 * flows keep InviteInfo records in MultiGuestInviteTracker, timed with
 * SystemClock.elapsedRealtime, and go through reportStage or reportInviteAbort without touching
 * room spans. Leave, decline and exit paths remove the room span.
 */
package app.ui

import android.os.SystemClock
import android.util.LruCache
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LinkMicTracker {
    /**
     * Keyed by room id string; with capacity 5, adding a sixth span evicts the least recently used
     * one, after which lookups for that room return null. All access goes through
     * synchronized(cache) in getSession and removeSession.
     */
    val cache = LruCache<String, TraceSpan2>(5)

    /**
     * inRoom true maps to "1", false to "0"; role and guest uid are added as strings.
     */
    fun buildGuestParams(uj: InviteInfo): MutableMap<String, String> = mutableMapOf(
        "report_role" to uj.role.value,
        "remote_uid" to uj.guest.uid.toString(),
        "is_inroom_guest" to if (uj.inRoom) "1" else "0"
    )

    fun buildEnterTypeParams(enterType: Int): Map<String, String> = mapOf("mg_enter_type" to enterType.toString())

    // Returns 0 when either timestamp is unset or the interval would be negative.
    fun elapsedMillis(startMs: Long, endMs: Long): Long {
        // For example (1000, 1500) gives 500, while (0, 1500) or (1500, 1000) give 0.
        return if (startMs > 0 && endMs > 0 && endMs >= startMs) endMs - startMs else 0L
    }

    /**
     * Returns "" when no RoomDataKey value or id is available; every caller treats the empty id as
     * "no session" and stops.
     */
    fun getCurrentRoomId(): String {
        val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java)?.id
        return room?.toString() ?: ""
    }

    /**
     * 0 when no room is available; callers reject a guest id that is not positive, so this
     * disables their reports.
     */
    fun currentOwnerId(): Long {
        val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java)
        return room?.ownerUserId ?: 0L
    }

    /**
     * With isCreate true a fresh TraceSpan2(0) replaces any span already stored for the id and is
     * never null; with false this only looks up, returning null for an unknown or evicted id.
     */
    fun getSession(sessionId: String, isCreate: Boolean): TraceSpan2? {
        synchronized(cache) {
            return if (isCreate) {
                TraceSpan2(0).also { cache.put(sessionId, it) }
            } else {
                cache[sessionId]
            }
        }
    }

    fun removeSession(sessionId: String) {
        synchronized(cache) {
            cache.remove(sessionId)
        }
    }

    @JvmStatic
    fun markSessionEnterTime(isEnterRoom: Boolean) {
        val sessionId = getCurrentRoomId()
        if (sessionId.isEmpty()) return
        if (!isEnterRoom) {
            removeSession(sessionId)
            return
        }
        val nowMs = System.currentTimeMillis()
        val session = getSession(sessionId, false) ?: return
        session.enterTime = nowMs
    }

    // Request page and trace span default to the current room's session.
    fun reportEvent(
        type: TraceEventCompanion,
        action: InviteAction2,
        elapsedMs: Long,
        deltaMs: Long,
        errorCode: Int = 0,
        errorMessage: String? = null,
        extra: Map<String, String>? = null,
        requestPage: String? = sessionRequestPage(),
        traceSpan: TraceSpan2? = sessionSpan()
    ) {
        // The default requestPage and traceSpan are evaluated at call time from the current room's
        // span; callers pass null explicitly to keep invite events from reading or updating room
        // state.
        val params = HashMap<String, String>()
        TraceHelpers.appendCommonParams(params)
        params["flow_type"] = type.value.toString()
        params["track_type"] = "business"
        params["stage"] = action.value
        params["duration"] = elapsedMs.toString()
        params["step_duration"] = deltaMs.toString()
        params["error_code"] = errorCode.toString()
        if (!errorMessage.isNullOrEmpty()) {
            params["error_message"] = errorMessage
        }
        // extra is merged after the fixed keys, so it can overwrite them; reportStage and
        // reportInviteAbort use this to replace error_code and error_message.
        if (!extra.isNullOrEmpty()) {
            params.putAll(extra)
        }
        // mg_request_page and push_type are written after extra, so they take precedence over the
        // same keys in extra.
        if (!requestPage.isNullOrEmpty()) {
            params["mg_request_page"] = requestPage
        }
        if (traceSpan?.pushType != null) {
            params["push_type"] = traceSpan.pushType.toString()
        }
        val builder = EventFactory.obtain("livesdk_linkmic_process")
        builder.appendParams(params)
        builder.send()
        // The first-frame stage does not move lastStage or lastStageTime, so reportLeaveRoom keeps
        // measuring from the stage before it.
        if (traceSpan != null && action != InviteAction2.UPDATE_ROOM_MODEL_TO_GUEST_FIRST_FRAME) {
            traceSpan.lastStage = action
            traceSpan.lastStageTime = System.currentTimeMillis()
        }
    }

    /**
     * The guest session is chosen only when the config service is enabled and the guest session
     * reports itself active; otherwise the link service's session is returned, which may be null.
     */
    fun getCurrentReporter(): LinkSession? {
        if (ServiceLocator18.getConfigService().isEnabled()) {
            val guestSession = ServiceLocator18.getGuestService().getGuestSession()
            if (BooleanExt.isTrue(guestSession?.isActive())) {
                return ServiceLocator18.getGuestService().getGuestSession()
            }
        }
        return ServiceLocator18.getLinkService().getLinkSession()
    }

    private fun sessionRequestPage(): String? {
        val sessionId = getCurrentRoomId()
        return if (sessionId.isNotEmpty()) getSession(sessionId, false)?.requestPage else null
    }

    private fun sessionSpan(): TraceSpan2? {
        val sessionId = getCurrentRoomId()
        return if (sessionId.isNotEmpty()) getSession(sessionId, false) else null
    }

    /**
     * Creates a new span, replacing any previous one for the id, and stores type and startTime;
     * startTime is the base for the total durations of later stages, so this event itself carries
     * 0 and 0.
     */
    fun reportIntoRoomStart(type: Int, sessionId: String?) {
        if (sessionId.isNullOrEmpty()) return
        val session = getSession(sessionId, true) ?: return
        session.type = type
        val nowMs = System.currentTimeMillis()
        session.startTime = nowMs
        reportEvent(
            TraceEventType.fromValue(type),
            InviteAction2.INTO_ROOM_START,
            0L, 0L,
            extra = buildEnterTypeParams(type),
            traceSpan = session
        )
    }

    /**
     * If recordStage gives no timing, the invite just created is removed again so no record is
     * left without a reported first stage.
     */
    fun onReceiveInvite(guestId: Long, interactPlayId: Long) {
        val nowMs = SystemClock.elapsedRealtime()
        val uj = MultiGuestInviteTracker.createInvite(
            guestId = guestId,
            interactPlayId = interactPlayId,
            role = InviterRole.GUEST,
            inviteId = null,
            active = true,
            receiveTimeMs = nowMs
        ) ?: return
        val action = InviteAction2.RECEIVE_INVITE_IM
        val timing = MultiGuestInviteTracker.recordStage(uj, action, nowMs) ?: run {
            MultiGuestInviteTracker.removeInvite(uj)
            return
        }
        reportStage(uj, action, timing)
    }

    /**
     * Needs a reporter, a positive guest id and an existing span. The requestStartTime stamped
     * here is the fallback base used by reportApplyEnd when startTime is unset.
     */
    fun reportRequestStart(guestId: Long, type: TraceEventCompanion) {
        val sessionId = getCurrentRoomId()
        val reporter = getCurrentReporter()
        if (reporter == null || guestId <= 0 || sessionId.isEmpty()) return
        val session = getSession(sessionId, false) ?: return
        session.requestStartTime = System.currentTimeMillis()
        val params = LinkedHashMap<String, String>()
        session.requestPage?.let { params["mg_request_page"] = it }
        if (session.pushType != null) {
            params["push_id"] = session.pushType.toString()
        }
        reporter.trackRequestStart(guestId, type.value, params)
    }

    @JvmStatic
    fun reportPreviewPanelPermit() {
        val reporter = getCurrentReporter()
        val guestId = currentOwnerId()
        val sessionId = getCurrentRoomId()
        if (reporter == null || guestId <= 0 || sessionId.isEmpty()) return
        val session = getSession(sessionId, false)
        val enterMs = session?.enterTime ?: 0L
        val preview = elapsedMillis(enterMs, System.currentTimeMillis())
        val action = InviteAction2.PERMIT_IM_TO_PREVIEW_PANEL
        reporter.trackStage(guestId, action.value, LinkedHashMap<String, String>().apply {
            put("step_duration", preview.toString())
            if (session != null) {
                session.requestPage?.takeIf { it.isNotEmpty() }?.let { put("request_page", it) }
                if (session.pushType != null) put("push_type", session.pushType.toString())
            }
        })
        if (session != null && action != InviteAction2.UPDATE_ROOM_MODEL_TO_GUEST_FIRST_FRAME) {
            session.lastStage = action
            session.lastStageTime = System.currentTimeMillis()
        }
    }

    /**
     * Spans without a startTime are skipped; the total and the step duration are the same value,
     * since this step is measured from startTime.
     */
    fun reportFirstFrame(sessionId: String) {
        val nowMs = System.currentTimeMillis()
        val session = getSession(sessionId, false) ?: return
        val startMs = session.startTime
        if (startMs <= 0) return
        val elapsed = elapsedMillis(startMs, nowMs)
        reportEvent(
            TraceEventType.fromValue(session.type),
            InviteAction2.UPDATE_ROOM_MODEL_TO_GUEST_FIRST_FRAME,
            elapsed, elapsed,
            extra = buildEnterTypeParams(session.type),
            traceSpan = session
        )
    }

    /**
     * When a room id exists a new span is created here, replacing any previous one, and it holds
     * the request page; then reportRequestStart runs with the room owner as guest id.
     */
    fun reportApplyPressed(requestPage: String?) {
        val sessionId = getCurrentRoomId()
        val session = if (sessionId.isNotEmpty()) getSession(sessionId, true) else null
        session?.requestPage = requestPage
        val type = TraceEventCompanion.APPLY
        reportEvent(type, InviteAction2.APPLY_BUTTON_PRESSED, 0L, 0L, traceSpan = session)
        reportRequestStart(currentOwnerId(), type)
    }

    fun reportApplyEnd(errorCode: Int, errorMessage: String?) {
        val sessionId = getCurrentRoomId()
        if (sessionId.isEmpty()) return
        val session = getSession(sessionId, false) ?: return
        val nowMs = System.currentTimeMillis()
        session.applyEndTime = nowMs
        // Base is startTime, else requestStartTime, else none; for example startTime 0,
        // requestStartTime 1000 and now 1800 give 800.
        val elapsed = if (session.startTime > 0) {
            elapsedMillis(session.startTime, nowMs)
        } else {
            val requestMs = session.requestStartTime
            if (requestMs > 0) elapsedMillis(requestMs, nowMs) else 0L
        }
        // applyStartTime is not set in this object; when it is unset, elapsedMillis yields 0.
        val delta = elapsedMillis(session.applyStartTime, nowMs)
        reportEvent(
            TraceEventType.fromValue(session.type),
            InviteAction2.APPLY_END,
            elapsedMs = elapsed,
            deltaMs = delta,
            errorCode = errorCode,
            errorMessage = errorMessage,
            extra = buildEnterTypeParams(session.type),
            traceSpan = session
        )
    }

    /**
     * The stage is reported only when removeInvite returns the record, so a call for an invite
     * already removed reports nothing.
     */
    fun reportApiResult(uj: InviteInfo, reason: InviteReason?, errorCode: Int, errorMessage: String?) {
        val action = InviteAction2.REPLY_API_RESULT
        val timing = MultiGuestInviteTracker.recordStage(uj, action, SystemClock.elapsedRealtime()) ?: return
        MultiGuestInviteTracker.removeInvite(uj) ?: return
        reportStage(uj, action, timing, reason, errorCode, errorMessage)
    }

    /**
     * Uses the invite's current timing without recording a new stage. The stored error is read
     * under the InviteInfo's lock, and error_code falls back to "0" when there is none.
     */
    fun reportInviteAbort(uj: InviteInfo, reason: InviteAbortReason) {
        val timing = InviteInfo.currentTiming(uj)
        val error = synchronized(uj) { uj.error }
        reportEvent(
            TraceEventCompanion.INVITE,
            InviteAction2.INVITE_PROCESS_ABORT,
            timing.duration,
            timing.stepDuration,
            errorMessage = error?.errorMessage,
            extra = buildGuestParams(uj).apply {
                put("reason", reason.value)
                put("error_code", error?.errorCode ?: "0")
                put("error_message", error?.errorMessage ?: "")
                uj.lastStage?.let { put("last_stage", it.value) }
            },
            requestPage = null,
            traceSpan = null
        )
    }

    /**
     * Does nothing when the tracker holds no invite for guestId.
     */
    fun reportStageById(guestId: Long, action: InviteAction2, reason: InviteReason?) {
        val uj = MultiGuestInviteTracker.getInvite(guestId) ?: return
        reportStageForGuest(uj, action, reason)
    }

    fun reportStageForGuest(uj: InviteInfo, action: InviteAction2, reason: InviteReason?) {
        val nowMs = SystemClock.elapsedRealtime()
        val timing = MultiGuestInviteTracker.recordStage(uj, action, nowMs) ?: return
        reportStage(uj, action, timing, reason)
    }

    /**
     * Message precedence: the stored error's message, then the errorMessage argument, then "". In
     * extras, error_code prefers the stored error's code over the argument, and because
     * reportEvent merges extras last, that value ends up in the sent event.
     */
    fun reportStage(
        uj: InviteInfo,
        action: InviteAction2,
        timing: InviteTiming,
        reason: InviteReason? = null,
        errorCode: Int = 0,
        errorMessage: String? = null
    ) {
        val error = synchronized(uj) { uj.error }
        val finalMessage = error?.errorMessage ?: errorMessage ?: ""
        reportEvent(
            TraceEventCompanion.INVITE,
            action,
            elapsedMs = timing.duration,
            deltaMs = timing.stepDuration,
            errorCode = errorCode,
            errorMessage = finalMessage,
            extra = buildGuestParams(uj).apply {
                reason?.let { put("reason", it.value) }
                put("error_code", error?.errorCode ?: errorCode.toString())
                put("error_message", finalMessage)
            },
            requestPage = null,
            traceSpan = null
        )
    }

    /**
     * Skipped for in-room guests. The total runs from startTime and the step from panelOpenTime;
     * any decision other than "accept" removes the span after reporting, which ends the room flow.
     */
    fun reportInvitationAction(guestDecision: String, inRoom: Boolean) {
        val sessionId = getCurrentRoomId()
        if (sessionId.isEmpty()) return
        if (inRoom) return
        val session = getSession(sessionId, false) ?: return
        val nowMs = System.currentTimeMillis()
        session.invitationTime = nowMs
        val firstElapsed = elapsedMillis(session.startTime, nowMs)
        val secondElapsed = elapsedMillis(session.panelOpenTime, nowMs)
        val type = TraceEventType.fromValue(session.type)
        val action = InviteAction2.INVITATION_PANEL_ACTION
        reportEvent(
            type,
            action,
            firstElapsed,
            secondElapsed,
            extra = buildEnterTypeParams(session.type) + mapOf(
                "guest_decision" to guestDecision,
                "in_room" to inRoom.toString()
            ),
            traceSpan = session
        )
        if (guestDecision != "accept") {
            removeSession(sessionId)
        }
    }

    /**
     * The total is measured from startTime and the step from roomEnterStartTime; each is 0 when
     * its base is unset.
     */
    fun reportRoomEnterModuleLoaded() {
        val sessionId = getCurrentRoomId()
        if (sessionId.isEmpty()) return
        val session = getSession(sessionId, false) ?: return
        val nowMs = System.currentTimeMillis()
        session.moduleLoadedTime = nowMs
        val firstElapsed = elapsedMillis(session.startTime, nowMs)
        val secondElapsed = elapsedMillis(session.roomEnterStartTime, nowMs)
        reportEvent(
            TraceEventType.fromValue(session.type),
            InviteAction2.ROOM_ENTER_TO_MODULE_LOADED,
            firstElapsed,
            secondElapsed,
            extra = buildEnterTypeParams(session.type),
            traceSpan = session
        )
    }

    /**
     * Reports only when the span has a nonzero type and a recorded lastStage; the step runs from
     * lastStageTime, then the span is removed.
     */
    fun reportLeaveRoom() {
        val sessionId = getCurrentRoomId()
        if (sessionId.isEmpty()) return
        val session = getSession(sessionId, false) ?: return
        if (session.type == 0) return
        val lastStage = session.lastStage ?: return
        val nowMs = System.currentTimeMillis()
        val firstElapsed = elapsedMillis(session.startTime, nowMs)
        val secondElapsed = elapsedMillis(session.lastStageTime, nowMs)
        reportEvent(
            TraceEventType.fromValue(session.type),
            InviteAction2.LEAVE_ROOM,
            firstElapsed,
            secondElapsed,
            extra = buildEnterTypeParams(session.type) + mapOf("last_stage" to lastStage.value),
            traceSpan = session
        )
        removeSession(sessionId)
    }

    fun reportLeaveByKey(guestId: Long, interactPlayId: Long, reason: InviteAbortReason) {
        // Lookup and removal happen under the tracker's lock so no other caller can remove the
        // same invite in between; the return inside exits the whole method when the key is
        // unknown.
        val uj = synchronized(MultiGuestInviteTracker) {
            val inviteInfo = MultiGuestInviteTracker.invites[InviteKey(guestId, interactPlayId)] ?: return
            MultiGuestInviteTracker.removeInviteLocked(inviteInfo)
        } ?: return
        // The abort report is sent after the lock is released.
        reportInviteAbort(uj, reason)
    }

    @JvmStatic
    fun removeGuestById(guestId: Long) {
        val uj = MultiGuestInviteTracker.getInvite(guestId) ?: return
        MultiGuestInviteTracker.removeInvite(uj)
    }

    @JvmStatic
    fun leaveAllGuests(roomId: Long) {
        val invites = MultiGuestInviteTracker.getInvitesOfRoom(roomId)
        for (uj in invites) {
            reportInviteAbort(uj, InviteAbortReason.LEAVE_ROOM)
        }
    }
}
