/*
 * Coordinates quick co-host matching for one room. The constructor wires link-message,
 * link-status, layout, data-channel and JS preference event sources into one QuickCoHostState,
 * reached through both stateMachine and a StateDispatcher, and builds a FlowChain of gating steps.
 * startQuickCoHost raises the requesting flag, stores an action chosen by entrance type as the
 * chain's pending action, then restarts the chain at index 0 and advances it. dispatchEvent sorts
 * InviteTarget events into state-machine handlers by category. release() clears the nullable
 * collaborators, after which every ?.-guarded state-machine call here does nothing.
 */
package app.ui

import android.content.Context

import com.bytedance.android.live.liveinteract.api.LinkCoHostLeaveChannel
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.live.liveinteract.linkroom.QuickCoHostRequestingEvent
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.ui.interactsolo.QuickCoHostInteractSoloHostWidget
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStateChannel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostLayoutChangeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveQuickCohostPreFilterSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager

import online.lihon.tiktok.R

/**
 * **QuickCoHostManager** — 统一调度连麦匹配业务的管理类。
 */
class QuickCoHostManager(
    ctx: Context,
    val room: Room,
    val dataChannel: DataChannel?
) : QuickCoHostApi {

    /**
     * Assigned in this class only by onJoinGroupDirectMessage, and only when the random-match
     * content carries a positive paired time; otherwise the previous value is kept.
     */
    override var pairInfo: PairInfo? = null

    /**
     * The manager that loaded hostWidget, kept so that the same manager unloads it on a later
     * rebind or on release.
     */
    var widgetManager: RecyclableWidgetManager? = null

    /** Current INTERACT_SOLO host widget. Null when not bound or when the layout experiment is off. */
    var hostWidget: QuickCoHostInteractSoloHostWidget? = null

    /**
     * The setter mirrors every assignment into the data channel under QuickCoHostRequestingEvent
     * so observers of the channel see the flag; in this class only startQuickCoHost assigns it.
     */
    var requesting = false
        set(value) {
            field = value
            dataChannel?.put(QuickCoHostRequestingEvent::class.java, value)
        }

    /**
     * Holds the network subscription made by seedPreferenceCache; release() disposes it.
     */
    val disposables = DisposableBag()
    val layoutChangeListener: LayoutChangeListener
    val stateDispatcher: StateDispatcher
    var stateMachine: QuickCoHostState? = null
    var messageHandler: MessageHandler? = null
    var guestHandler: GuestUserHandler? = null
    var peerUserHandler: PeerUserHandler? = null
    var flowChain: FlowChain? = null

    init {
        val stateListener = QuickCoHostStateListener(this)
        layoutChangeListener = LayoutChangeListener(this)
        // These callbacks read stateDispatcher only when an event fires; they are registered after
        // stateDispatcher is assigned, so they never see it uninitialised.
        val onLinkStatus: (Int) -> Unit = { type ->
            stateDispatcher.onLinkStatusChanged(type)
        }
        val onMessageData: (Int) -> Unit = { type ->
            stateDispatcher.onMessageData(type)
        }
        val onSecondary: (Int) -> Unit = { type ->
            stateDispatcher.onSecondarySelected(type)
        }

        // Pairs with the detach() call in release().
        LinkServices.roomSession().attach(room, this)

        // === MessageHandler init ===
        val msgH = MessageHandler(dataChannel)
        // The message listener is registered for LINK_MESSAGE only when the data channel exists
        // and yields a message manager; with a null channel no link messages reach the handler.
        dataChannel?.let { ch ->
            val mm = ch.get(MessageManagerKey::class.java) as IMessageManager?
            mm?.addMessageListener(MessageType.LINK_MESSAGE.getIntType(), msgH.messageListener)
        }
        msgH.listener = QuickCoHostMessageListener(this)
        messageHandler = msgH

        // === UserHandler init ===
        guestHandler = GuestUserHandler.shared.also { uh ->
            GuestUserHandler.sharedChannel = dataChannel
        }
        // Both user handlers are process-wide shared instances: each new manager overwrites their
        // static sharedChannel with its own data channel, and release() resets the shared
        // instances.
        peerUserHandler = PeerUserHandler.shared.also { ph ->
            PeerUserHandler.sharedChannel = dataChannel
        }

        // === FlowChain init ===
        flowChain = FlowChain().also { c ->
            // 若开关开启则跳过匹配前置确认
            if (!LiveQuickCohostPreFilterSetting.isEnable()) {
                c.addStep(PreFilterFlowStep())
            }
            // Steps run in the order added (optional pre-filter, channel, context, default),
            // because startQuickCoHost resets the index to 0 before calling advance().
            c.addStep(ChannelFlowStep(dataChannel))
            c.addStep(ContextFlowStep(ctx))
            c.addStep(DefaultFlowStep())
        }

        // === StateMachine init ===
        val recorder = StateRecorder()
        // The partner identity starts in PartnerStatus.INITIALIZE; the same identity object is
        // what partnerIdentity, onFirstFrameRender and startQuickCoHost read and mutate.
        val roleDelegate = ViewUtils.createRoleDelegate(dataChannel)
        val state = QuickCoHostState(
            role = roleDelegate,
            partnerIdentity = PartnerIdentity(PartnerStatus.INITIALIZE),
            recorder = recorder,
            actions = ActionSink(),
            listener = stateListener,
            channel = dataChannel
        )
        // stateDispatcher and stateMachine wrap the same QuickCoHostState; release() nulls only
        // stateMachine, so stateDispatcher keeps its reference.
        stateDispatcher = StateDispatcher(state)
        stateMachine = state

        if (dataChannel != null) {
            // All three observers use this manager as owner, so dataChannel.removeObserver(this)
            // in release() drops them together; this one only logs the state.
            dataChannel.observe<Unit>(MultiCoHostStateChannel::class.java, this) { state ->
                Logger.i("QuickCoHostManager", "onEvent: MultiCoHostStateChannel : $state")
            }
            // A co-host leave is handled as a cancel with the USER_LEFT trigger, which
            // dispatchEvent routes to onCancelEvent.
            dataChannel.observe<Unit>(LinkCoHostLeaveChannel::class.java, this) { event ->
                dispatchEvent(InviteTarget.CANCEL_BUTTON_CLICKED, null, ExitTrigger.USER_LEFT)
            }
            // Only events whose entity type is QUICK_CO_HOST are logged; all other entity types
            // are ignored.
            MatchEventReporter.bind(dataChannel, this) { data ->
                if (EntityTypes.QUICK_CO_HOST == data.entityType) {
                    val message = "entityType=${data.entityType}, entityName=${data.entityName}, " +
                        "eventKey=${data.eventKey}, eventDesc=${data.eventDesc}, " +
                        "eventContent=${data.eventContent}, calledFrom=${data.calledFrom}, pageName=${data.pageName}"
                    Logger.i("QuickCoHostManager", "eventlog: BidEcoEventBus $message")
                }
            }
        }
        LinkServices.eventServices().register(LinkStatusData::class.java, onLinkStatus)
        LinkServices.eventServices().register(MessageData::class.java, onMessageData)
        LinkServices.eventServices().register(MatchSessionOptions::class.java, onSecondary)

        // release() checks the same setting before removing the listener, so add and remove stay
        // paired only while the setting value is unchanged.
        if (LiveCohostLayoutChangeSetting.isEnable()) {
            LinkServices.linkLayer().addLayoutChangeListener(layoutChangeListener)
        }

        if (QuickCohostPreferences.isPreferenceMatchEnabled()) {
            // Attach the preference panel JS event bridge once.
            if (!PreferencePanelJsEventBridge.attached) {
                // The attached flag is a shared static guard: the bridge is registered once even
                // if several managers are built, and any manager's release() unregisters it.
                JsEventCenter.register("quickCoHostPreferencesChanged", PreferencePanelJsEventBridge)
                JsEventCenter.register("ConfirmPreferencesButtonClicked", PreferencePanelJsEventBridge)
                PreferencePanelJsEventBridge.attached = true
                Logger.i("PreferencePanelJsEventBridge", "attached JS event bridge")
            }
            // Reached only when preference match is enabled, so seedPreferenceCache takes its
            // network branch from here.
            seedPreferenceCache()
        }
    }

    /**
     * With the state machine released these fall back to null, QuickCoHostType.UNKNOWN and
     * CoHostMode.NONE.
     */
    override val partnerIdentity: PartnerIdentity? get() = stateMachine?.partnerIdentity
    override val coHostType: QuickCoHostType get() = stateMachine?.coHostType ?: QuickCoHostType.UNKNOWN
    override val hostRole: CoHostMode get() = stateMachine?.getCoHostMode() ?: CoHostMode.NONE

    /**
     * Bind the [RecyclableWidgetManager] that hosts the INTERACT_SOLO widget.
     * Loading is skipped when the layout experiment is off. Passing null
     * unloads any currently-loaded host widget.
     */
    override fun bindWidgetManager(manager: RecyclableWidgetManager?) {
        // Unloading uses the stored widgetManager, not the argument; both fields are cleared even
        // when no widget was loaded.
        if (manager == null) {
            Logger.d("QuickCoHostManager", "bindWidgetManager — unloading host widget")
            val current = hostWidget
            if (current != null) widgetManager?.unload(current)
            widgetManager = null
            hostWidget = null
            return
        }

        // Returns before touching any widget already loaded, so an earlier widget and manager stay
        // bound.
        if (!QuickCohostPreferences.isLayoutExperimentEnabled()) {
            Logger.i(
                "QuickCoHostManager",
                "bindWidgetManager — skipped INTERACT_SOLO load (layout experiment off)"
            )
            return
        }

        // Re-entrance: unload a previously loaded widget before loading a new one.
        val existing = hostWidget
        if (existing != null) {
            Logger.w(
                "QuickCoHostManager",
                "bindWidgetManager — re-entrance, unloading previous host widget"
            )
            widgetManager?.unload(existing)
        }

        // A new widget instance is created for each successful bind; the previous one was unloaded
        // above.
        val widget = QuickCoHostInteractSoloHostWidget()
        Logger.d(
            "QuickCoHostManager",
            "bindWidgetManager — loading host widget dataChannel=$dataChannel"
        )
        // Pass DataChannel as the widget's load argument.
        manager.doLoad(R.id.lif, widget, false, dataChannel)
        // Stored only after doLoad returns, so a later unload goes to the manager that loaded this
        // widget.
        widgetManager = manager
        hostWidget = widget
    }

    /** Current state of the INTERACT_SOLO host widget (null if not bound). */
    override val widgetState: WidgetState?
        get() = hostWidget?.currentState

    override val isRequesting: Boolean get() = requesting

    /**
     * Teardown: the JS bridge and preference panel are closed first, then the widget is unloaded
     * while widgetManager is still set, then the collaborators, the room session, the observers,
     * the layout listener and the subscriptions are released.
     */
    fun release() {
        if (PreferencePanelJsEventBridge.attached) {
            JsEventCenter.unregister("quickCoHostPreferencesChanged", PreferencePanelJsEventBridge)
            JsEventCenter.unregister("ConfirmPreferencesButtonClicked", PreferencePanelJsEventBridge)
            PreferencePanelJsEventBridge.attached = false
            Logger.i("PreferencePanelJsEventBridge", "detached JS event bridge")
        }
        PreferencePanelLauncher.current()?.close()
        // Goes through the null-manager path of bindWidgetManager, which unloads hostWidget and
        // clears both widget fields.
        bindWidgetManager(null)
        stateMachine = null
        messageHandler?.detach()
        messageHandler = null
        guestHandler?.reset()
        guestHandler = null
        peerUserHandler?.reset()
        peerUserHandler = null
        // Clearing pending and finishAction drops closures that capture this manager and the
        // dispatcher; the index reset mirrors what startQuickCoHost does.
        flowChain?.let { chain ->
            chain.index = 0
            (chain.steps as ArrayList<*>).clear()
            chain.pending = null
            chain.finishAction = null
        }
        flowChain = null

        LinkServices.roomSession().detach()
        // Removes every data-channel observer registered with this manager as owner in the
        // constructor.
        dataChannel?.removeObserver(this)
        if (LiveCohostLayoutChangeSetting.isEnable()) {
            LinkServices.linkLayer().removeLayoutChangeListener(
                layoutChangeListener
            )
        }
        disposables.dispose()
    }

    /**
     * Seeds the preference cache from the off-live invite info. When
     * preference match is off, the cached anchors are cleared instead.
     */
    fun seedPreferenceCache() {
        // When preference match is off, the anchor data source is emptied and an empty list is
        // published, so consumers see no cached anchors.
        if (!QuickCohostPreferences.isPreferenceMatchEnabled()) {
            LinkServices.anchorServices().anchorDataSource().setAnchors(emptyList())
            LinkServices.anchorServices().anchorDataSource()
                .publishAnchors(emptyList())
            Logger.i(
                "QuickCoHostManager",
                "seedPreferenceCacheFromCheckpoint skipped — preference match off"
            )
            return
        }
        // The request result passes through ResponseMapper; successful responses are handed to
        // stateDispatcher.onOffliveInviteInfo, and errors go to the shared AutoMatchErrorConsumer.
        val disposable =
            NetworkServices.create(CoHostApi::class.java)
                .requestOffliveInviteInfo(3, 0L)
                .LJFF(ResponseMapper())
                .LJJIIZI(
                    { response -> stateDispatcher.onOffliveInviteInfo(response) },
                    AutoMatchErrorConsumer.instance
                )
        // Kept so release() can dispose of the request if it is still in flight.
        disposables.add(disposable)
    }

    override fun toRoomUserId(inviteId: Long): Long {
        // Returns 0 once release() has cleared peerUserHandler; the conversion itself goes through
        // the static PeerUserHandler.toUserId, not the instance.
        return if (peerUserHandler != null) PeerUserHandler.toUserId(inviteId) else 0L
    }

    /**
     * Same rule for guests: 0 after release, otherwise the static GuestUserHandler.toUserId.
     */
    override fun toGuestUserId(inviteId: Long): Long {
        return if (guestHandler != null) GuestUserHandler.toUserId(inviteId) else 0L
    }

    override fun onJoinGroupDirectMessage(model: JoinGroupDirectIMModel) {
        // Pair info is read from linkLayerMessage.bizContent, while the co-host type below is read
        // from businessContent.
        model.linkLayerMessage.bizContent?.let { content ->
            val cohostContent = content.cohostContent
            val randomMatch = cohostContent?.joinGroupDirectBizContent?.randomMatchContent
            // For example, a pairedTime of 0 leaves pairInfo unchanged, while a pairedTime of 5
            // replaces it with a JOIN_GROUP_DIRECT_MSG entry holding 5.
            if (randomMatch != null && randomMatch.pairedTime > 0L) {
                pairInfo = PairInfo().also {
                    it.type = MultiCoHostEventName.JOIN_GROUP_DIRECT_MSG
                    it.pairedTime = randomMatch.pairedTime
                }
            }
        }

        val currentType = stateMachine?.coHostType
        // The type is resolved only while it is still UNKNOWN, so a type that is already set is
        // never overwritten; with no state machine currentType is null and nothing happens.
        if (currentType == QuickCoHostType.UNKNOWN) {
            val cohostContent = model.businessContent?.cohostContent
            val randomMatch = cohostContent?.joinGroupDirectBizContent?.randomMatchContent

            val sourceType = randomMatch?.sourceType
            val isFormalMatch = QuickPairPredicates.isQuickPair(sourceType?.toInt())
            val isQuickMatch = QuickPairPredicates.isQuickRecommend(sourceType?.toInt())

            // Checks run in order: a source type in matchTypes gives QUICK_BATTLE even if it also
            // passes isQuickPair; otherwise QUICK_PAIR, then QUICK_RECOMMEND, else UNKNOWN.
            var nextType = when {
                ListUtils.containsInt(sourceType?.toInt(), QuickPairPredicates.matchTypes.value) -> QuickCoHostType.QUICK_BATTLE
                ListUtils.containsInt(sourceType?.toInt(), QuickPairPredicates.matchTypes.value) -> QuickCoHostType.QUICK_BATTLE
                isFormalMatch -> QuickCoHostType.QUICK_PAIR
                isQuickMatch -> QuickCoHostType.QUICK_RECOMMEND
                else -> QuickCoHostType.UNKNOWN
            }

            stateMachine?.setCoHostType(nextType)
        }
    }

    fun onFirstFrameRender(frameUserId: Long) {
        Logger.d(
            "QuickCoHostManager",
            "onFirstFrameRender frameUserId = $frameUserId, rivalUserId = ${stateMachine?.partnerIdentity?.userId}"
        )

        val rival = stateMachine?.partnerIdentity
        // Only a first frame from the current partner's user id marks it rendered; the time is
        // stored in whole seconds, so 12,345 ms becomes 12.
        if (rival != null && rival.userId == frameUserId) {
            rival.firstFrameRendered = true
            rival.firstFrameTime = System.currentTimeMillis() / 1000
            Logger.d(
                "QuickCoHostManager",
                "onFirstFrameRender frameUserId = $frameUserId "
            )
            // The widget is notified only under the layout experiment, which is the only case in
            // which bindWidgetManager loads one.
            if (QuickCohostPreferences.isLayoutExperimentEnabled()) {
                widgetState?.send(WidgetEventType.FIRST_FRAME)
            }
        } else {
            // A frame from any other user, or a missing partner, clears the render flag and time
            // on the current partner identity.
            stateMachine?.partnerIdentity?.apply {
                firstFrameRendered = false
                firstFrameTime = 0L
            }
            Logger.d("QuickCoHostManager", "onFirstFrameRender reset static data")
        }
    }

    fun onGroupChannelIdChanged(groupChannelId: Long) {
        // Ids of zero or below are ignored; a positive id is handled like the
        // GROUP_CHANNEL_ID_CHANGE entrance.
        if (groupChannelId <= 0) return
        Logger.d("QuickCoHostManager", "onGroupChannelIdChanged groupChannelId = $groupChannelId")
        dispatchEvent(InviteTarget.GROUP_CHANNEL_ID_CHANGED, null, ExitTrigger.UNSPECIFIED)
    }

    override fun startQuickCoHost(entranceType: EntranceType, request: AutoMatchRequest?) {
        // Set before any flow step runs, so observers of the data channel see the request at once.
        requesting = true
        val requestCallback = RequestCallback(request, this)
        val identity = partnerIdentity
        // Falls back by entrance when there is no request or its scene is null: 1 for
        // TYPE_INVITEE_LIST_DIALOG, 0 for every other entrance.
        val scene: Number = request?.scene ?: if (entranceType == EntranceType.TYPE_INVITEE_LIST_DIALOG) 1 else 0
        identity?.scene = scene
        // The copy keeps the caller's fields but swaps the callback for a RequestCallback bound to
        // this manager; finishAction is assigned only on this branch.
        val params = if (request != null) {
            val copy = AutoMatchRequest(
                scene = request.scene,
                callback = requestCallback,
                sceneType = request.sceneType,
                source = request.source,
                extras = request.extras
            )
            flowChain?.finishAction = { stateDispatcher.onRequestFinished(request) }
            copy
        } else {
            AutoMatchRequest(
                callback = EntranceCallback(this)
            )
        }
        Logger.d(
            "QuickCoHostManager",
            "startQuickCoHost, entranceType = $entranceType, params = $params"
        )
        flowChain?.let { chain ->
            Logger.d(
                "QuickCoHostManager",
                "startQuickCoHostByEntranceType entranceType = $entranceType"
            )
            // An entrance type with no case here leaves pending null, so the chain is still reset
            // and advanced but has no entrance action stored.
            chain.pending =
                when (entranceType) {
                    EntranceType.TYPE_INVITEE_LIST_DIALOG -> {
                        { stateDispatcher.startFromInviteeList(params) }
                    }

                    EntranceType.TYPE_AUTO_START_WHEN_END, EntranceType.TYPE_AUTO_START_WHEN_USER_LEFT -> {
                        { stateDispatcher.autoStart(entranceType) }
                    }

                    // The keep-alive retry and group-channel entrances do not call the dispatcher
                    // directly; they go through dispatchEvent into the state machine.
                    EntranceType.TYPE_RETRY_BY_KEEP_ALIVE -> {
                        {
                            dispatchEvent(InviteTarget.KEEP_ALIVE_MAX_RETRY, null, ExitTrigger.UNSPECIFIED)
                        }
                    }

                    EntranceType.TYPE_GROUP_CHANNEL_ID_CHANGE -> {
                        {
                            dispatchEvent(InviteTarget.GROUP_CHANNEL_ID_CHANGED, null, ExitTrigger.UNSPECIFIED)
                        }
                    }

                    EntranceType.TYPE_RESTART_QUICK_COHOST_WHEN_CONNECTED -> {
                        { stateDispatcher.restartWhenConnected() }
                    }

                    EntranceType.TYPE_TEAM_PAIR_BUTTON_CLICK, EntranceType.TYPE_TEAM_PAIR_SYNC_STATE -> {
                        { stateDispatcher.startTeamPair(entranceType, params) }
                    }

                    EntranceType.TYPE_QUICK_BATTLE_BUTTON_CLICK -> {
                        { stateDispatcher.startQuickBattle(entranceType, params) }
                    }

                    else -> {
                        null
                    }
                }
            // Resetting the index makes every start walk all steps again from the first one.
            chain.index = 0
            chain.advance()
        }
    }

    /**
     * Cancel and withdraw events carry the callback and trigger through to onCancelEvent; most
     * other handlers receive only the event, or nothing at all.
     */
    override fun dispatchEvent(event: InviteTarget, callback: ResponseCallback<AutoMatchResult>?, trigger: ExitTrigger) {
        when (event) {
            InviteTarget.CANCEL_BUTTON_CLICKED,
            InviteTarget.CANCEL_AUTO_RESTART_QUICK_COHOST,
            InviteTarget.WITHDRAW_QUICK_CO_HOST_TO_INVITE,
            InviteTarget.WITHDRAW_QUICK_CO_HOST_TO_APPLY,
            InviteTarget.WITHDRAW_QUICK_CO_HOST_AND_INVITE -> {
                stateMachine?.onCancelEvent(event, callback, trigger)
            }

            InviteTarget.GROUP_CHANNEL_ID_CHANGED -> {
                stateMachine?.onGroupChannelChanged()
            }

            InviteTarget.ROOM_CLOSE -> {
                stateMachine?.onRoomClosed()
            }

            InviteTarget.KEEP_ALIVE_MAX_RETRY -> {
                stateMachine?.onKeepAliveMaxRetry()
            }

            InviteTarget.TEAM_PAIR_SYNC_STATE,
            InviteTarget.TEAM_PAIR_STOP_BUTTON_CLICKED,
            InviteTarget.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED,
            InviteTarget.TEAM_PAIR_TIMED_OUT -> {
                stateMachine?.onTeamPairEvent(event)
            }

            InviteTarget.QUICK_BATTLE_STOP_BUTTON_CLICKED -> {
                stateMachine?.onQuickBattleStop(event, callback)
            }

            // Handled the same way as the else branch.
            InviteTarget.CO_HOST_WITH_GUESTS_START -> {
                stateMachine?.onDefaultEvent(event)
            }

            else -> {
                stateMachine?.onDefaultEvent(event)
            }
        }
    }

    /**
     * Static, so it can be called without a manager instance; it only logs and posts a
     * CancelAutoMatchEvent on the internal event bus.
     */
    companion object {
        /** Logs the cancel-auto-match response and posts it as a [CancelAutoMatchEvent]. */
        @JvmStatic
        fun onCancelAutoMatchResponse(scene: Int, exitReason: Int, trigger: ExitTrigger, e: Throwable?) {
            Logger.d(
                "QuickCoHostManager",
                "onCancelAutoMatchResponse. scene=$scene exitReason=$exitReason trigger=$trigger throwable=$e"
            )
            InternalEventBus.instance().post(CancelAutoMatchEvent(scene, exitReason, trigger))
        }

    }
}
