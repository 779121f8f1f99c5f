/*
 * Runs one call at a time through a state machine: Idle, then Registering, then Active, then
 * Released, and back to Idle. Create requests, queued actions and Telecom callbacks all arrive as
 * items on a single dispatcher, which calls onEngineEvent or onSystemEvent one at a time. The
 * handlers share the `state` field and the `currentSession` flow. registerCall builds the call
 * either on a legacy scope or through Telecom, and startSession enqueues TelecomRegisteredEvent to
 * move the machine to Active. When the call ends, registerCall's finally block enqueues
 * ReleasedEvent, which cleans up and returns the state to Idle.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.ParcelUuid
import android.telecom.DisconnectCause
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitParams
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the controller that callers use (createCall, enqueueAction and the flows) and as the
 * sink the dispatcher delivers events to.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CallkitEngineImpl : CallkitController, CallkitEventSink {

    // A negative value makes context and engine come from lazy initializers
    @JvmField
    val flagValue: Int = FeatureFlags.initMode

    /**
     * Holds the application context after the first non-lazy getTelecomHelper call, so later calls
     * reuse it.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * Exists only when flagValue is negative and is null otherwise; the `!!` reads in this class
     * are reached only in that mode.
     */
    @JvmField
    val lazyContext: kotlin.Lazy<Context>? =
        if (flagValue < 0) lazy { AppContextHolder.application.applicationContext } else null

    /**
     * SupervisorJob keeps one failed child, such as a registerCall job, from cancelling the
     * flow-sharing coroutines that also run in this scope.
     */
    @JvmField
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + CallkitExceptionHandler(this))

    /**
     * In lazy mode the helper is built without the registerWithTelecom and preferredEndpoint steps
     * of the non-lazy branch, so registration happens only through registerCall.
     */
    @JvmField
    val lazyTelecomHelper: kotlin.Lazy<CallkitEngine>? =
        if (flagValue < 0) lazy { CallkitEngine(lazyContext!!.value) } else null

    /**
     * Caches the helper built in non-lazy mode, so Telecom registration and the endpoint lookup
     * run on the first build only.
     */
    @JvmField
    var telecomHelper: CallkitEngine? = null

    /**
     * Becomes true only after registerAppWithTelecom returns normally; a failure leaves it false
     * so the next call retries, and reportResult reads it.
     */
    @JvmField
    var telecomRegistered = false

    /**
     * Returns the lazy helper when flagValue is negative; otherwise it builds, registers and
     * caches a helper on first use.
     */
    fun getTelecomHelper(): CallkitEngine {
        if (flagValue < 0) {
            return lazyTelecomHelper!!.value
        }
        return telecomHelper ?: run {
            // The flagValue check here is always false because the negative case returned above,
            // so the context comes from appContext or the application.
            val context = if (flagValue < 0) lazyContext!!.value else appContext ?: run {
                val cx = AppContextHolder.application.applicationContext
                appContext = cx
                cx
            }
            CallkitEngine(context).also { helper ->
                registerWithTelecom(helper)
                // audioEndpoint is filled asynchronously, so a registerCall that builds attributes
                // before this coroutine finishes passes the earlier value, null on first use.
                scope.launch { audioEndpoint = helper.preferredEndpoint() }
                telecomHelper = helper
            }
        }
    }

    // Synchronized to prevent double registration under concurrent getTelecomHelper() callers.
    @Synchronized
    fun registerWithTelecom(helper: CallkitEngine) {
        // Returns at once after one successful registration, so repeat calls from getTelecomHelper
        // and registerCall do nothing.
        if (telecomRegistered) return
        try {
            helper.registerAppWithTelecom()
            telecomRegistered = true
        } catch (t: Throwable) {
            Logger.error("CallkitEngineImpl", "registerAppWithTelecom failed: $t")
            telecomRegistered = false
        }
    }

    /**
     * Assigned only by the endpoint lookup in getTelecomHelper; it is passed into
     * TelecomCallAttributes and logged by registerCall.
     */
    @JvmField
    var audioEndpoint: TelecomEndpoint? = null

    @JvmField
    val _routeFlow: MutableStateFlow<List<AudioRoute>> =
        MutableStateFlow(listOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER))

    /**
     * Written by the dispatcher handlers and read by isSessionActive from any thread, so it is
     * volatile.
     */
    @Volatile
    @JvmField
    var state: CallkitState = IdleState

    /* state */
    @JvmField
    val currentSession: MutableStateFlow<CallkitSession?> = MutableStateFlow(null)

    // Flat feed from any producer. Order preserved by the single-threaded dispatcher.
    @JvmField
    val dispatcher: CallkitDispatcher = CallkitDispatcher(this).also {
        // compareAndSet submits the DispatchLoop only once, even if this start block runs again on
        // the same dispatcher.
        if (!it.started.compareAndSet(false, true)) {
            Logger.warn("CallkitDispatcher", "start() called twice, ignoring")
        } else {
            it.executor.submit(DispatchLoop(it))
        }
    }

    /**
     * flatMapLatest drops the old session's state stream when a new session is set, and falls back
     * to CallkitIdleState when there is none. Eagerly starts collecting at construction.
     */
    @JvmField
    val sessionStateFlow: StateFlow<CallState> =
        currentSession
            .flatMapLatest { session ->
                session?.state ?: flowOf(CallkitIdleState)
            }
            .stateIn(scope, SharingStarted.Eagerly, CallkitIdleState)

    /**
     * Follows the current session's route and reports EARPIECE when no session is set.
     */
    @JvmField
    val currentRouteFlow: StateFlow<AudioRoute> =
        currentSession
            .flatMapLatest { session ->
                session?.currentRoute ?: flowOf(AudioRoute.EARPIECE)
            }
            .stateIn(scope, SharingStarted.Eagerly, AudioRoute.EARPIECE)

    /**
     * Maps the session's audio focus to the routes offered. PROTECT_VOICE allows only EARPIECE,
     * while PROTECT_VIDEO or RELEASED allows EARPIECE and SPEAKER; with no session, both are
     * offered.
     */
    @JvmField
    val _defaultRouteFlow: StateFlow<List<AudioRoute>> =
        currentSession
            .flatMapLatest { session ->
                session?.focus?.map { focus ->
                    when (focus) {
                        AudioFocusKind.PROTECT_VOICE -> listOf(AudioRoute.EARPIECE)
                        AudioFocusKind.PROTECT_VIDEO, AudioFocusKind.RELEASED -> listOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER)
                    }
                } ?: flowOf(listOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER))
            }
            .stateIn(scope, SharingStarted.Eagerly, listOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER))

    // broadcast of actions to observers; a full buffer drops the action
    @JvmField
    val _broadcastChannel: MutableSharedFlow<CallkitAction> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1)

    /**
     * Refers to the same instance as _broadcastChannel, so coordinator observers see every
     * broadcast action.
     */
    @JvmField
    val coordinatorChannel: MutableSharedFlow<CallkitAction> = _broadcastChannel

    override val routeFlow: StateFlow<AudioRoute> get() = currentRouteFlow

    /**
     * Returns the mutable flow itself, so holders can also emit into it.
     */
    override fun actionFlow(): MutableSharedFlow<CallkitAction> = coordinatorChannel

    override fun getSessionState(): Flow<CallState> = sessionStateFlow

    /**
     * A call still being registered already counts as active.
     */
    override fun isSessionActive(): Boolean = state is ActiveState || state is RegisteringState

    override val defaultRouteFlow: StateFlow<List<AudioRoute>> get() = _defaultRouteFlow

    /* handlers */

    // System events from Telecom, handled on the dispatcher thread.
    override fun onSystemEvent(event: CallkitLabeled) {
        // Runs on the dispatcher thread, so state checks and transitions here never interleave
        // with onEngineEvent.
        when (event) {
            is TelecomRegisteredEvent -> {
                when (val s = state) {
                    is RegisteringState -> {
                        // Registration finished while pending, so the session is published and
                        // becomes the active one.
                        Logger.info("CallkitEngineImpl", "OnTelecomRegistered, pending=${s.pendingActions}")
                        currentSession.value = event.session
                        state = ActiveState(event.session)
                        // replay actions queued during registering
                        if (s.pendingActions.isNotEmpty()) {
                            Logger.info("CallkitEngineImpl", "replay pending during Registering: ${s.pendingActions}")
                            for (pending in s.pendingActions) {
                                // Re-enqueued actions land behind items already queued and are
                                // handled again in ActiveState, routed by caller. For example, two
                                // queued COORDINATOR actions each reach session.perform.
                                dispatcher.enqueue(pending)
                            }
                        }
                    }
                    else -> {
                        // A registration arriving in any state other than Registering has no
                        // owner, so its session is ended with an ERROR disconnect code instead of
                        // being published.
                        Logger.warn("CallkitEngineImpl", "drop OnTelecomRegistered in state=$s; releasing orphan session")
                        val orphan = event.session
                        val cause = DisconnectCause(DisconnectCause.ERROR)
                        orphan.endCode = cause.code
                        orphan.updateState(SessionDisconnected())
                    }
                }
            }

            is AnswerEvent -> matchActiveSession(event)?.let { session ->
                session.updateState(SessionAnswered())
                // Observers see the hardware answer only after the session state has been updated.
                emitBroadcast(CallerRole.SYSTEM_HARDWARE_CALLBACK, CallkitAction.Answer)
            }

            is DisconnectedEvent -> {
                val session = matchActiveSession(event) ?: return
                val cause = event.cause
                // A cause code of 0 is dropped, which leaves the session and state unchanged.
                if (cause.code == 0) {
                    Logger.error("CallkitEngineImpl", "onDisconnected event $event got ignored!")
                    return
                }
                emitBroadcast(CallerRole.SYSTEM_HARDWARE_CALLBACK, CallkitAction.Disconnect(cause))
                session.endCode = cause.code
                session.updateState(SessionDisconnected())
                // In Released, actions are dropped until ReleasedEvent resets the state to Idle.
                state = ReleasedState
            }

            is ActivateEvent -> matchActiveSession(event)?.let { session ->
                session.updateState(SessionActivated())
                emitBroadcast(CallerRole.SYSTEM_HARDWARE_CALLBACK, CallkitAction.Activate)
            }

            is HoldEvent -> matchActiveSession(event)?.let { session ->
                session.updateState(SessionHeld())
                emitBroadcast(CallerRole.SYSTEM_HARDWARE_CALLBACK, CallkitAction.Hold)
            }

            is ReleasedEvent -> {
                Logger.info("CallkitEngineImpl", "OnTelecomReleased: sid=${event.label}, state=$state")
                // Handled in every state, using whatever session is current rather than the
                // event's label; this is the only path that clears the session and returns to
                // Idle.
                performCleanup(currentSession.value)
                currentSession.value = null
                state = IdleState
            }
        }
    }

    /**
     * A null session only logs. Otherwise the session is marked released, its command channel is
     * closed and its scope is cancelled, which stops the coroutines launched on it.
     */
    private fun performCleanup(session: CallkitSession?) {
        Logger.info("CallkitEngineImpl", "performCleanup")
        if (session != null) {
            Logger.info("CallkitSession", "release")
            session.updateState(SessionReleased())
            session.commands.close(null)
            session.scope.cancel(null)
        }
    }

    // onCreateCall admission and routing of queued actions
    override fun onEngineEvent(event: CallkitNotifications) {
        when (event) {
            is CreateCallEvent -> {
                val params = event.params
                val s = state
                // Only Idle admits a call, so a second createCall during any other state is logged
                // and rejected.
                if (s is IdleState) {
                    // transition Idle → Registering and start the registration job
                    state = RegisteringState(emptyList())
                    // The job suspends for the whole call and is the source of the ReleasedEvent
                    // that ends it.
                    scope.launch { registerCall(params) }
                } else {
                    Logger.error("CallkitEngineImpl", "onCreateCall rejected: already in state=$s")
                }
            }
            is ActionEvent -> {
                when (val s = state) {
                    is RegisteringState -> {
                        // Builds a new list with the action appended; it is replayed once
                        // TelecomRegisteredEvent arrives.
                        state = RegisteringState(s.pendingActions + event)
                    }
                    is ActiveState -> {
                        // Coordinator actions are performed on the session's own scope, while
                        // actions from other callers are broadcast to observers.
                        if (event.caller == CallerRole.COORDINATOR) {
                            val session = s.session
                            session.scope.launch { session.perform(event.action) }
                        } else {
                            emitBroadcast(event.caller, event.action)
                        }
                    }
                    is IdleState, is ReleasedState -> {
                        Logger.warn("CallkitEngineImpl", "drop action in $s: caller=${event.caller}, action=${event.action}")
                    }
                }
            }
        }
    }

    // Returns the active session if the event belongs to it.
    fun matchActiveSession(event: CallkitLabeled): CallkitSession? {
        // Events count only in ActiveState and only when their label equals the active session's
        // sid. For example, label "b" against sid "a" is dropped as stale.
        val s = state as? ActiveState ?: run {
            Logger.warn("CallkitEngineImpl", "drop ${event::class.simpleName} in state=$state")
            return null
        }
        if (event.label != s.session.sid) {
            Logger.warn("CallkitEngineImpl", "drop stale ${event::class.simpleName}: event.sid=${event.label}, current.sid=${s.session.sid}")
            return null
        }
        return s.session
    }

    override fun enqueueAction(
        callRole: CallerRole,
        action: CallkitAction
    ) {
        Logger.debug("CallkitEngineImpl", "enqueueAction, caller=$callRole, action=$action")
        dispatcher.enqueue(ActionEvent(callRole, action))
    }

    /**
     * Enqueues a release after any dispatch failure. The label is taken from the item when it is
     * labeled, otherwise from the current session, though the ReleasedEvent handler uses the label
     * only for logging.
     */
    override fun onDispatchError(item: DispatchItem, t: Throwable) {
        Logger.error("CallkitEngineImpl", "dispatcher error on $item: $t")
        // Release the affected call so it does not stay hanging.
        val label = (item as? CallkitLabeled)?.label
            ?: currentSession.value?.sid
            ?: ""
        dispatcher.enqueue(ReleasedEvent(label))
    }

    /**
     * Enqueues the request rather than handling it directly, so admission is decided in order on
     * the dispatcher thread.
     */
    override fun createCall(context: Context, params: CallkitParams) {
        dispatcher.enqueue(CreateCallEvent(context, params))
    }

    fun emitBroadcast(
        callRole: CallerRole,
        action: CallkitAction,
    ) {
        Logger.debug("CallkitEngineImpl", "emitBroadcast, caller=$callRole, action=$action")
        // full → drop
        if (!_broadcastChannel.tryEmit(action)) {
            Logger.warn("CallkitEngineImpl", "broadcast buffer full, dropped: caller=$callRole, action=$action")
        }
    }

    /* side effects */

    suspend fun registerCall(params: CallkitParams) {
        val callUser = params.callUser
        val incoming = params.isIncoming
        // Loads the avatar on the IO dispatcher so the bitmap load does not run on the caller's
        // dispatcher.
        val avatar: Bitmap? = withContext(Dispatchers.IO) {
            AvatarLoader.loadBitmap(callUser)
        }

        // Legacy path below API 26 or when the compatible mode setting is on.
        val useLegacyPath = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                SettingsManager.getInstance().getIntValue(31744, 0, "im_voice_call_kit_compatible_mode", true) > 0

        val callType = 1
        // An incoming call maps to 1 and an outgoing call to 2, and legacy calls get capability
        // value 2 instead of 14.
        val telecomDirection = if (incoming) 1 else 2

        val dn = callUser.displayName
        val cc = if (useLegacyPath) 2 else 14
        val attrs = TelecomCallAttributes(
            dn,
            Uri.fromParts("tel", callUser.userId, null),
            telecomDirection, callType, cc, audioEndpoint,
        )

        // This one sid labels every callback event and the final ReleasedEvent, which lets
        // matchActiveSession reject events from earlier calls.
        val sid = params.sessionInfo.clientSessionId ?: SessionIdGenerator.generate()
        Logger.info("CallkitEngineImpl", buildString {
            append("registerCall sid=").append(sid)
            append(" isLegacy=").append(useLegacyPath)
            append(" callType=").append(callType)
            append(" direction=").append(telecomDirection)
            append(" callCapabilities=0x").append(java.lang.Long.toHexString(cc.toLong()))
            append(" displayNameLen=").append(dn.length)
            append("preferredAudioEndPoint=").append(audioEndpoint)
        })
        // Cancellation is rethrown without being recorded, so a cancelled call reports as a
        // success while other throwables report as failures.
        var crash: Throwable? = null
        try {
            if (useLegacyPath) {
                // Legacy path: the session runs without Telecom registration.
                coroutineScope {
                    // coroutineScope suspends until every coroutine startSession launched on the
                    // legacy scope has finished.
                    startSession(LegacyCallScope(this), params, avatar, attrs, sid)
                }
            } else {
                // Does nothing if already registered; in lazy mode this is where registration
                // happens.
                registerWithTelecom(getTelecomHelper())
                // Suspends until the call ends; Telecom callbacks go through the dispatcher.
                getTelecomHelper().registerCall(
                    attrs,
                    { dispatcher.enqueue(AnswerEvent(sid)) },
                    { cause -> dispatcher.enqueue(DisconnectedEvent(sid, cause)) },
                    { dispatcher.enqueue(ActivateEvent(sid)) },
                    { dispatcher.enqueue(HoldEvent(sid)) },
                ) {
                    startSession(this, params, avatar, attrs, sid)
                }
            }
        } catch (t: Throwable) {
            if (t !is CancellationException) {
                crash = t
            }
            throw t
        } finally {
            // Runs for success, failure and cancellation alike, so the engine always gets a
            // ReleasedEvent and can return to Idle.
            reportResult(crash, params, useLegacyPath)
            dispatcher.enqueue(ReleasedEvent(sid))
        }
    }

    fun reportResult(error: Throwable?, params: CallkitParams, isLegacy: Boolean) {
        // runCatching keeps a reporting failure inside the finally block from replacing the
        // exception being rethrown.
        runCatching {
            val properties = mapOf(
                "role" to (if (params.isIncoming) "callee" else "caller"),
                "is_legacy" to isLegacy.toString(),
                "end_code" to (currentSession.value?.endCode?.toString() ?: "-1"),
            )
            val exception = error?.let {
                // Marks failures that occurred while Telecom registration had not succeeded.
                if (telecomRegistered) it.toString() else "isInitWithTelecomDone=false, $it"
            }
            EventTracker.onEvent(
                "ttsocial_im_callkit_result",
                properties + mapOf(
                    "result" to (if (error == null) "1" else "0"),
                    "exception" to exception,
                ),
            )
        }
    }

    /**
     * Must run inside the call scope: it builds the session and starts its collectors and command
     * loop before announcing it to the dispatcher.
     */
    fun startSession(
        callScope: TelecomCallScope,
        params: CallkitParams,
        avatar: Bitmap?,
        attrs: TelecomCallAttributes,
        sid: String
    ) {
        Logger.info("CallkitEngineImpl", "startSession sid=$sid")
        val callId: ParcelUuid = callScope.getCallId()
        val info = RegisteredState(params, avatar, callId, attrs, null, false, false, null)
        val session = CallkitSession(callScope, info, sid)
        // The collectors and command loop run on the call scope, so each one stops when that scope
        // ends.
        callScope.launch { session.collectCallState() }
        callScope.launch { session.collectCurrentEndpoint() }
        callScope.launch { session.collectAvailableEndpoints() }
        callScope.launch { session.collectMuteState() }
        callScope.launch { session.processCommands() }
        // ordered pipeline guarantees TelecomRegisteredEvent before any telecom callback.
        dispatcher.enqueue(TelecomRegisteredEvent(sid, session))
    }
}
