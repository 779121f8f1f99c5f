/*
 * Turns AiCoachEvent intents into AiCoachViewState updates and one-shot effects for an AI coach
 * voice session inside a live broadcast. A StartSessionEvent uses the profile key stored by
 * InviteEvent2 and takes one of three paths. With no agentController it fakes a session. With a
 * session already open it switches persona by pushing new stream features. Otherwise it prepares
 * and starts a new connection whose session waits in pendingSession until the next VoiceStateEvent
 * promotes it. Mute, background, layout and failure events then adjust both the controller and the
 * state, and handleDisconnect or AgentStoppedEvent tears the session down and resets the mute
 * flags. goLive fetches server availability and the persona list, and reportSessionDuration sends
 * the time elapsed since sessionStartTime before each teardown or persona switch.
 */
package com.bytedance.android.livesdk.broadcast.aicoach.mvi

import app.ui.ActivityState2
import app.ui.AgentListenerAdapter
import app.ui.AgentMessageListener
import app.ui.AgentStoppedEvent
import app.ui.AiCoachAgentController
import app.ui.AiCoachEvent
import app.ui.AiCoachMessageChannel
import app.ui.AiCoachMessageHub
import app.ui.AiCoachRepository
import app.ui.AiCoachSession
import app.ui.AiCoachViewState
import app.ui.AnalyticsUtil
import app.ui.AppBackgroundEvent
import app.ui.CloseEvent2
import app.ui.ConnectErrorAction
import app.ui.ConnectFailedEvent
import app.ui.DisconnectRequestEvent
import app.ui.EventFactory
import app.ui.FanTicketEvent
import app.ui.GoLiveEvent
import app.ui.HandlerUtils
import app.ui.ImagePipelineHolder
import app.ui.ImageRequestBuilder
import app.ui.InviteEvent2
import app.ui.LinkMicLayoutEvent
import app.ui.LiveServices
import app.ui.LocalCapabilityChecker
import app.ui.Logger
import app.ui.MicToggleEvent
import app.ui.MuteChangeEvent
import app.ui.PanelConnecting
import app.ui.PanelOpenAction
import app.ui.ReplyFailedEvent
import app.ui.StartSessionEvent
import app.ui.VoiceStateEvent

import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.broadcast.aicoach.StreamFeatureManager
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutFullScreenEnd
import com.bytedance.android.livesdk.mvi.core.MviViewModel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Holds the repository used by goLive and the local checker that, together with the server flag,
 * decides canUse; the mutable fields below are shared across the handleIntent branches and are
 * read alongside fields on the controller itself.
 */
class AiCoachViewModel(
    val repository: AiCoachRepository,
    val capabilityChecker: LocalCapabilityChecker,
) : MviViewModel<AiCoachViewState, AiCoachEvent>(AiCoachViewState()) {

    /**
     * Never assigned in this class, so it must be set from outside before real connections can
     * start; while it is null, StartSessionEvent takes the simulated path and the mute and
     * background branches skip every controller call.
     */
    var agentController: AiCoachAgentController? = null
    /**
     * Written only when a pending session is promoted and when the persona switches;
     * reportSessionDuration measures from it, so promotion at 1,000 ms and a disconnect at 61,000
     * ms reports 60,000.
     */
    var sessionStartTime: Long = 0L

    /** Initial mute state handed to the agent when a new connection starts */
    @Volatile
    var pendingMuted: Boolean = false

    /** Set when the app went to background while unmuted, so the state is restored on return */
    var isMuted: Boolean = false

    /** Session pending voice-ready confirmation, promoted to active on the next VoiceStateEvent */
    var pendingSession: AiCoachSession? = null

    /**
     * Dispatches on the concrete event type; several branches return early, which skips any later
     * state update or effect in that branch.
     */
    override suspend fun handleIntent(intent: AiCoachEvent) {
        when (intent) {

            is InviteEvent2 -> {
                // Only remembers the chosen persona; nothing connects until a StartSessionEvent
                // arrives.
                setState { copy(pendingProfileKey = intent.profileKey) }
            }

            is StartSessionEvent -> {
                // Without a stored key the event is dropped entirely, before the panel is put into
                // the connecting state.
                val profileKey = currentState().pendingProfileKey ?: return
                // The connecting panel is cleared by the blocked and failure branches below, or by
                // VoiceStateEvent once activity leaves INACTIVE.
                setState { copy(panelState = PanelConnecting) }

                val controller = agentController
                if (controller == null) {
                    // Fallback: stub mode — simulate connect success
                    Logger.i(TAG, "invite: stub mode, simulating connect success")
                    // Reuses the existing session id and start time when one exists, so repeated
                    // invites in this mode change only the profile key and keep the same session
                    // identity.
                    val sessionId = currentState().currentSession?.sessionId
                        ?: "session-${System.currentTimeMillis()}"
                    val startTime = currentState().currentSession?.startTime
                        ?: System.currentTimeMillis()
                    val session = AiCoachSession(
                        sessionId = sessionId,
                        profileKey = profileKey,
                        startTime = startTime,
                    )
                    // The session goes straight to currentSession here, so no VoiceStateEvent
                    // promotion is awaited and any leftover pending session is discarded.
                    pendingSession = null
                    setState { copy(currentSession = session) }
                    sendEffect(PanelOpenAction)
                    return
                }

                // Checked before the layout rules; an in-progress multi-host connection blocks the
                // invite, closes the panel and emits FanTicketEvent.
                if (LiveServices.multiHostService().isConnectionInProgress()) {
                    Logger.i(TAG, "invite: blocked — multi-host connection is in progress")
                    setState { copy(panelState = null) }
                    sendEffect(FanTicketEvent)
                    return
                }
                // Same rule that LinkMicLayoutEvent treats as a conflict: a connection is allowed
                // only in full-screen layout without co-host or multi-guest.
                if (!currentState().inCoHostOrMultiGuest && currentState().isFullScreen) {
                    if (currentState().currentSession != null) {
                        // Session already active: only switch persona, no new connection
                        Logger.i(TAG, "invite: switching persona via setFeatures only, profileKey=$profileKey")
                        // Reports the outgoing persona's duration with stop type change_ai_guide
                        // before the timer restarts, so each persona gets its own duration event.
                        reportSessionDuration("change_ai_guide")
                        sessionStartTime = System.currentTimeMillis()
                        // The new session keeps the old id and start time; only profileKey
                        // changes, and no new RTC connection or pendingSession is created.
                        val oldSession = currentState().currentSession ?: return
                        val newSession = AiCoachSession(
                            sessionId = oldSession.sessionId,
                            profileKey = profileKey,
                            startTime = oldSession.startTime,
                        )
                        Logger.i(CONTROLLER_TAG, "switchPersona: from=${controller.currentSession?.profileKey} to=$profileKey")
                        controller.currentSession = newSession
                        // Replaces the persona by adding a freshly built guide feature, carrying
                        // the controller's current mute flag, and pushing the resulting feature
                        // list to the live client.
                        val switchFeatures = StreamFeatureManager.addFeatures(
                            listOf(controller.buildAiGuideFeature(newSession, controller.muted))
                        )
                        AiCoachAgentController.logStreamFeatures("switchPersona", switchFeatures)
                        controller.liveClient?.setFeatures(switchFeatures)
                        setState { copy(currentSession = newSession) }
                        sendEffect(PanelOpenAction)
                    } else {
                        // First connection
                        val sessionId = "session-${System.currentTimeMillis()}"
                        val startTime = System.currentTimeMillis()
                        val newSession = AiCoachSession(
                            sessionId = sessionId,
                            profileKey = profileKey,
                            startTime = startTime,
                        )
                        // currentSession stays null until VoiceStateEvent promotes this pending
                        // value, so the duration and mute branches ignore the session while it
                        // connects.
                        pendingSession = newSession
                        Logger.i(TAG, "invite: profileKey=$profileKey, pendingSession=$sessionId")
                        // The volatile flag is read once, so the value logged and the value set on
                        // the controller are the same.
                        val initialMuted = pendingMuted
                        // Any throw stops the remaining steps, including a failed prepareSession
                        // result, which getOrThrow turns into an exception; the rollback below
                        // then undoes every step whether or not it had run.
                        val sendResult = runCatching {
                            Logger.i(CONTROLLER_TAG, "connect start: profileKey=$profileKey, sessionId=$sessionId, initialMuted=$initialMuted")
                            controller.stopped = false
                            controller.muted = initialMuted
                            controller.prepareSession(newSession).getOrThrow()
                            // The listener is attached before startRtc is called, and the session
                            // is assigned to the controller only after RTC has started.
                            controller.liveClient?.setListener(AgentListenerAdapter(controller))
                            Logger.i(CONTROLLER_TAG, "attachListener registered")
                            controller.startRtc()
                            controller.currentSession = newSession
                            val connectFeatures = StreamFeatureManager.addFeatures(
                                listOf(controller.buildAiGuideFeature(newSession, controller.muted))
                            )
                            AiCoachAgentController.logStreamFeatures("connect", connectFeatures)
                            controller.liveClient?.setFeatures(connectFeatures)
                            // Schedules the controller's timeout runnable 30,000 ms later; the
                            // failure path removes it again so it cannot fire after a rollback.
                            HandlerUtils.postDelayed(30000L, controller.timeoutHandler, controller.timeoutRunnable)
                            // The hub only receives the listener when the global channel is
                            // actually an AiCoachMessageHub; the safe cast makes this a no-op
                            // otherwise.
                            controller.agentListener = AgentMessageListener(controller)
                            (DataChannelGlobal.get(AiCoachMessageChannel::class.java) as? AiCoachMessageHub)
                                ?.agentListener = controller.agentListener
                        }
                        // Null-safe calls let the rollback run even if liveClient was never set
                        // up, clearing features, the listener, the client, the session and the hub
                        // registration.
                        sendResult.onFailure { error ->
                            // Roll back everything the connect attempt set up
                            Logger.e(CONTROLLER_TAG, "connect failed: profileKey=${newSession.profileKey}, error=${error.message}")
                            controller.timeoutHandler.removeCallbacks(controller.timeoutRunnable)
                            // Removes a guide feature rebuilt from the same session and mute flag
                            // that the connect step added.
                            val removedFeatures = StreamFeatureManager.removeFeatures(
                                listOf(controller.buildAiGuideFeature(newSession, controller.muted))
                            )
                            controller.liveClient?.setFeatures(removedFeatures)
                            controller.liveClient?.stop()
                            controller.liveClient?.setListener(null)
                            controller.liveClient = null
                            Logger.i(CONTROLLER_TAG, "stopRtcSession: stop()")
                            controller.currentSession = null
                            controller.rtcSessionInfo = null
                            (DataChannelGlobal.get(AiCoachMessageChannel::class.java) as? AiCoachMessageHub)
                                ?.agentListener = null
                            controller.agentListener = null
                        }
                        // Kept separate from the rollback: it handles tracking, clears the pending
                        // session, shows the error effect and closes the connecting panel.
                        if (sendResult.isFailure) {
                            val error = sendResult.exceptionOrNull()?.message
                            Logger.e(TAG, "connect sync failed: profileKey=$profileKey, error=$error")
                            // A null exception message falls back to connect_sync_fail as the
                            // reported reason.
                            val failReason = error ?: "connect_sync_fail"
                            val trackEvent = EventFactory.create("livesdk_ai_guide_load_fail")
                            AnalyticsUtil.appendCommonParams(trackEvent, null)
                            // The value comes first and the key second, the same order used by
                            // every put call in this file.
                            trackEvent.put(failReason, "fail_reason")
                            trackEvent.send()
                            pendingSession = null
                            sendEffect(ConnectErrorAction("Failed to connect AI Coach"))
                            setState { copy(panelState = null) }
                        }
                    }
                } else {
                    // Reached when co-hosting or not full screen: no connection is attempted, the
                    // panel closes and FanTicketEvent is emitted.
                    Logger.i(TAG, "invite: blocked — inCoHostOrMultiGuest=${currentState().inCoHostOrMultiGuest}, isFullScreen=${currentState().isFullScreen}")
                    setState {
                        copy(panelState = null)
                    }
                    sendEffect(FanTicketEvent)
                    return
                }
            }

            is MicToggleEvent -> {
                // Flips the view state's mute flag, not the controller's, and runs even with no
                // session, unlike MuteChangeEvent.
                val newMuted = !currentState().muted
                agentController?.toggleMute(newMuted)
                val newActivityState = if (newMuted) ActivityState2.STANDBY_MUTED else ActivityState2.LISTENING
                setState { copy(muted = newMuted, activityState = newActivityState) }
            }

            is MuteChangeEvent -> {
                // Applies an explicit target only while a session exists; a repeat of the current
                // value returns early, so the controller is not toggled twice.
                val targetMuted = intent.muted
                if (currentState().currentSession == null) {
                    // No session, ignore
                } else {
                    // Idempotent: ignore if already in target state
                    if (currentState().muted == targetMuted) return
                    agentController?.toggleMute(targetMuted)
                    val newActivityState = if (targetMuted) ActivityState2.STANDBY_MUTED else ActivityState2.LISTENING
                    setState { copy(muted = targetMuted, activityState = newActivityState) }
                }
            }

            is DisconnectRequestEvent -> handleDisconnect(intent.stopType)

            is AgentStoppedEvent -> {
                // Performs the same reset as handleDisconnect with stop type interrupted, but
                // emits no PanelOpenAction.
                Logger.i(TAG, "handleAgentStopped: sessionId=${currentState().currentSession?.sessionId}, profileKey=${currentState().currentSession?.profileKey}")
                reportSessionDuration("interrupted")
                agentController?.stopSession()
                pendingSession = null
                isMuted = false
                Logger.i(TAG, "resetActiveState: voiceState→INACTIVE, session→null, isMuted→false")
                setState {
                    copy(
                        currentSession = null,
                        activityState = ActivityState2.INACTIVE,
                        muted = false,
                    )
                }
            }

            is ReplyFailedEvent -> {
                // Code 500 with message x gives 500:x; a null or empty message gives just 500.
                val failReason = if (intent.message.isNullOrEmpty()) {
                    "${intent.code}"
                } else {
                    "${intent.code}:${intent.message}"
                }
                // With an active session the failure counts as a reply failure; without one, the
                // session never got promoted, so it counts as a load failure.
                if (currentState().currentSession != null) {
                    val trackEvent = EventFactory.create("livesdk_ai_guide_reply_fail")
                    AnalyticsUtil.appendCommonParams(trackEvent, null)
                    trackEvent.put(failReason, "fail_reason")
                    trackEvent.send()
                } else {
                    val trackEvent = EventFactory.create("livesdk_ai_guide_load_fail")
                    AnalyticsUtil.appendCommonParams(trackEvent, null)
                    trackEvent.put(failReason, "fail_reason")
                    trackEvent.send()
                }
                // handleDisconnect clears pendingSession again and reports duration only if a
                // session is active.
                pendingSession = null
                sendEffect(FanTicketEvent)
                handleDisconnect("interrupted")
            }

            is AppBackgroundEvent -> {
                // Background changes matter only while the view state has an active session;
                // otherwise both flags stay untouched.
                val isBg = intent.isBackground
                if (currentState().currentSession != null) {
                    agentController?.let { controller ->
                        if (controller.currentSession != null) {
                            Logger.i(CONTROLLER_TAG, "onAppBackgroundChanged: isBackground=$isBg, audioMuted=${controller.muted}")
                            // Remote audio is silenced while in the background and restored on
                            // return.
                            controller.liveClient?.muteAllRemoteAudioStreams(isBg)
                            if (isBg) {
                                // sessionActive marks that the mute was forced by backgrounding;
                                // on return only that forced mute is undone, so a mute the user
                                // chose survives.
                                if (!controller.muted) {
                                    controller.toggleMute(true)
                                    controller.sessionActive = true
                                }
                            } else {
                                if (controller.sessionActive) {
                                    controller.toggleMute(false)
                                    controller.sessionActive = false
                                }
                            }
                        }
                    }
                    // The view-level equivalent uses isMuted the same way: only a mute forced on
                    // entering the background is lifted on return.
                    if (isBg) {
                        if (!currentState().muted) {
                            isMuted = true
                            setState { copy(muted = true, activityState = ActivityState2.STANDBY_MUTED) }
                        }
                    } else {
                        if (isMuted) {
                            isMuted = false
                            setState { copy(muted = false, activityState = ActivityState2.LISTENING) }
                        }
                    }
                }
            }

            is GoLiveEvent -> {
                goLive(intent.roomId)
            }

            is LinkMicLayoutEvent -> {
                // Layout changes both update the flags and can end the session.
                val inCoHost = intent.inCoHostOrMultiGuest
                val fullScreen = intent.isFullScreen
                Logger.i(TAG, "linkMic: inCoHostOrMultiGuest=$inCoHost, isFullScreen=$fullScreen")
                // AI Coach is only allowed in full-screen layout without co-host or multi-guest
                val layoutConflict = inCoHost || !fullScreen
                // A conflict forces multiLayout off; otherwise the current value is kept.
                val newMultiLayout = if (layoutConflict) false else currentState().multiLayout

                // Disconnect AI Coach if still connected when layout conflicts
                if (layoutConflict && currentState().currentSession != null) {
                    Logger.i(TAG, "linkMic: disconnecting AI Coach due to layout conflict")
                    handleDisconnect("interrupted")
                } else if (layoutConflict) {
                    sendEffect(PanelOpenAction)
                }

                // Written after any disconnect, so the stored flags reflect the new layout for
                // later invites.
                setState { copy(multiLayout = newMultiLayout, inCoHostOrMultiGuest = inCoHost, isFullScreen = fullScreen) }
            }

            is VoiceStateEvent -> {
                val taskState = intent.taskState
                val controllerMuted = intent.controllerMuted

                // Promote pendingSession to active — voice is ready
                pendingSession?.let { promoted ->
                    pendingSession = null
                    // Promotion happens at most once per pending session because the field is
                    // cleared first; the duration timer starts here and the controller's reported
                    // mute becomes the view state's mute.
                    sessionStartTime = System.currentTimeMillis()
                    setState {
                        copy(currentSession = promoted, muted = controllerMuted)
                    }
                    Logger.i(TAG, "session promoted: profileKey=${promoted.profileKey}, sessionId=${promoted.sessionId}, isMuted=$controllerMuted")
                    // Sent only on promotion, so later voice updates do not send it again.
                    val trackEvent = EventFactory.create("livesdk_ai_guide_join_success")
                    AnalyticsUtil.appendCommonParams(trackEvent, null)
                    trackEvent.send()
                }

                // Read after promotion, so a session promoted in this same event uses its new mute
                // value.
                val effectiveMuted = currentState().muted
                // For example, an active session that is unmuted with taskState 2 becomes
                // SPEAKING, with taskState 0 becomes LISTENING, and while co-hosting becomes
                // INACTIVE whatever the task state.
                val newActivityState = when {
                    // Co-host/multi-guest or no active session → INACTIVE regardless of taskState
                    currentState().inCoHostOrMultiGuest || currentState().currentSession == null -> ActivityState2.INACTIVE
                    effectiveMuted -> ActivityState2.STANDBY_MUTED
                    // Task states reported by the agent: 1 = thinking, 2 = speaking
                    taskState == 1 -> ActivityState2.THINKING
                    taskState == 2 -> ActivityState2.SPEAKING
                    else -> ActivityState2.LISTENING
                }
                Logger.i(TAG, "voiceState: taskState=$taskState, controllerMuted=$controllerMuted, effectiveMuted=$effectiveMuted → $newActivityState")
                setState {
                    copy(activityState = newActivityState)
                }
                // Auto-close panel when state leaves INACTIVE (connect success)
                if (newActivityState != ActivityState2.INACTIVE && currentState().panelState == PanelConnecting) {
                    Logger.i(TAG, "panel closed on connect success")
                    setState { copy(panelState = null) }
                    sendEffect(PanelOpenAction)
                }
            }

            is ConnectFailedEvent -> {
                // Only updates the UI; no controller teardown or pendingSession reset happens in
                // this branch.
                sendEffect(ConnectErrorAction("Failed to connect AI Coach"))
                setState { copy(panelState = null) }
            }

            is CloseEvent2 -> {
                // Emits the same effect used elsewhere to open or close the panel, without
                // touching the session.
                sendEffect(PanelOpenAction)
            }
        }
    }

    /**
     * Duration must be reported before currentSession is cleared, because reportSessionDuration
     * returns early without a session; then the controller is stopped and every mute flag is
     * reset.
     */
    fun handleDisconnect(stopType: String) {
        Logger.i(TAG, "handleDisconnect: stopType=$stopType, sessionId=${currentState().currentSession?.sessionId}, profileKey=${currentState().currentSession?.profileKey}")
        reportSessionDuration(stopType)
        agentController?.stopSession()
        pendingSession = null
        isMuted = false
        Logger.i(TAG, "resetActiveState: voiceState→INACTIVE, session→null, isMuted→false")
        setState {
            copy(
                currentSession = null,
                activityState = ActivityState2.INACTIVE,
                muted = false,
            )
        }
        sendEffect(PanelOpenAction)
    }

    /**
     * roomId is stored even when the fetch fails; on failure the method logs and returns, leaving
     * canUse, multiLayout and personaList as they were.
     */
    suspend fun goLive(roomId: Long) {
        Logger.i(TAG, "goLive: roomId=$roomId")
        setState { copy(roomId = roomId) }

        val result = repository.fetchOverview(roomId)
        val response = result.getOrElse { error ->
            Logger.e(TAG, "getOverview failed: ${error.message}")
            return
        }

        // Both checks must pass: local true with server false gives false.
        val canUse = capabilityChecker.isAvailable() && response.canUse
        Logger.i(TAG, "bizInfo: canUse=$canUse (local=${capabilityChecker.isAvailable()}, server=${response.canUse}), profileCount=${response.personas.size}")

        val multiLayout = if (canUse) {
            // When usable, writes true for the full-screen-end layout setting into the settings
            // cache, and multiLayout is enabled only if the host is not co-hosting.
            SettingsManager.updateCacheValueForMock(
                "layout_full_screen_end",
                "boolean",
                LinkMicLayoutFullScreenEnd::class.java.name,
                true
            )
            !currentState().inCoHostOrMultiGuest
        } else {
            false
        }
        setState {
            copy(multiLayout = multiLayout, canUse = canUse)
        }

        // The persona list is replaced only when usable, so an unusable result keeps any earlier
        // list.
        if (canUse) {
            setState { copy(personaList = response.personas) }

            // Preload persona avatars into the disk cache
            response.personas.forEach { persona ->
                val avatarUrl = persona.url.ifEmpty { persona.fallbackUrl }
                // An empty url falls back to fallbackUrl, and the persona is skipped if both are
                // empty; prefetching fills the disk cache only, with no completion callback.
                if (avatarUrl.isNotEmpty()) {
                    Logger.i(TAG, "preload: persona=${persona.personaId}, url=$avatarUrl")
                    val request = ImageRequestBuilder.newBuilderWithSource(UriProtector.parse(avatarUrl)).build()
                    ImagePipelineHolder.getImagePipeline().prefetchToDiskCache(request, null)
                }
            }
        }
    }

    /**
     * Sends nothing when no session is active; otherwise it sends milliseconds since
     * sessionStartTime along with the profile key and stop type.
     */
    fun reportSessionDuration(stopType: String) {
        val session = currentState().currentSession ?: return
        val durationMillis = System.currentTimeMillis() - sessionStartTime
        val profileKey = session.profileKey
        val trackEvent = EventFactory.create("livesdk_ai_guide_duration")
        AnalyticsUtil.appendCommonParams(trackEvent, null)
        trackEvent.put(durationMillis, "duration")
        trackEvent.put(profileKey, "ai_guide_name")
        trackEvent.put(stopType, "stop_type")
        trackEvent.send()
    }

    /**
     * Controller-related log lines use the second tag so they group with the controller's own
     * logs.
     */
    companion object {
        private const val TAG = "AiCoachViewModel"
        private const val CONTROLLER_TAG = "AiCoachAgentController"
    }
}
