/*
 * Runs the multi-guest voice-chat control layer of a live room and hosts one child voice-chat
 * widget. onCreate resets shared state, registers data holders with ScopedLinkInjector and
 * subscribes to data-channel and event-bus events. startVoiceChat gets the child widget from the
 * factory, wires the guest panel click delegate and, when settings allow, builds an
 * AutoAcceptController. onDestroy undoes this setup. The child held in currentWidget receives
 * forwarded battle data, room entry, panel dismissal and link-state changes, each guarded by its
 * isReleased flag. resetDataHolder runs at both creation and destruction, so AppContext,
 * StepTracker and SettingsHolder3 start and end each lifetime reset.
 */
package com.bytedance.android.live.liveinteract.voicechat.main

import Y.ConsumerDispatcher3
import Y.ListenerDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnchorSettingsReporter
import app.ui.AnchorSettingsTransformer
import app.ui.AppContext
import app.ui.AutoAcceptController
import app.ui.BattleData
import app.ui.BattleEventReporter
import app.ui.CloseRoomEvent
import app.ui.ClickDelegate2
import app.ui.ComponentRegistryHolder
import app.ui.CrashReporter
import app.ui.EventBus7
import app.ui.EventSubscription
import app.ui.EventTracker12
import app.ui.GiftConfig2
import app.ui.GuestStatus
import app.ui.LifecycleBinder5
import app.ui.LinkExitTracker
import app.ui.LinkFilterFactory
import app.ui.LinkIdHolder
import app.ui.LinkMicStateEvent
import app.ui.LinkRoomInitializer
import app.ui.LinkSessionCache
import app.ui.LinkSessionHelper
import app.ui.Logger13
import app.ui.LogManager2
import app.ui.LiveEventTracker2
import app.ui.ModeChangeAdapter
import app.ui.ModeChangeListener2
import app.ui.ModeratorAbilityHelper
import app.ui.MultiGuestTracer
import app.ui.RedDotType2
import app.ui.RoomIdProvider
import app.ui.RoomStatusEvent
import app.ui.SceneChangeEvent
import app.ui.ScopedLinkInjector
import app.ui.SettingsHolder3
import app.ui.SharedEventListener
import app.ui.StepTracker
import app.ui.ViewUtils4
import app.ui.VoiceChatWidgetFactory
import app.ui.WidgetHost
import app.ui.WidgetPresenter

import com.bytedance.android.live.gift.SendGiftSuccessEvent
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.LinkerModeChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestApplyNumChangedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3AnchorDestroyChannel
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestDialogManager
import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkMicSceneChangeChannel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAnchorPanelSettingChangeFromIMEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestAudienceNumChangedEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.RequestFrequencyEndEvent
import com.bytedance.android.live.liveinteract.voicechat.api.AbsVoiceChatControlWidget
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.live.room.FollowAnchorStateChangeEvent
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.dataChannel.AudienceInteractionDialogLinkHostClickEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MGAudienceAutoAcceptOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestBizSpotInfoCenterSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestMemoryLeakOptSetting
import com.bytedance.android.livesdk.model.linksetting.MultiLiveUserApplySettings
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

import kotlin.jvm.internal.AwS552S0100000_18_I1

/**
 * widgetFactory both supplies the child widget in startVoiceChat and releases it in onDestroy.
 * Implementing WidgetHost lets the presenter take this widget as its view.
 */
class VoiceChatControlWidget(@JvmField val widgetFactory: VoiceChatWidgetFactory) : AbsVoiceChatControlWidget(), WidgetHost {

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    @JvmField
    val presenter = WidgetPresenter()
    /**
     * Cached from RoomChannel in onCreate; startVoiceChat falls back to the channel when it is
     * null, and its id keys the injector cleanup in onDestroy.
     */
    @JvmField
    var room: Room? = null
    /**
     * Created only inside startVoiceChat and only while null, so repeated calls keep one
     * controller; stopped and cleared in onDestroy.
     */
    @JvmField
    var autoAcceptController: AutoAcceptController? = null
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Example: startFrom 0 or 10004 records only the exit, while any other value such as 5 also
     * records the "connection_over" error. The exit report is sent only when RoomIdProvider is
     * disabled, and AppContext is marked inactive in every case.
     */
    fun turnOffMultiGuest(startFrom: Long) {
        EventTracker12.trackExit("other")
        if (startFrom != 0L && startFrom != 10004L) {
            EventTracker12.trackError("connection_over")
        }
        if (!RoomIdProvider.isEnabled()) {
            LinkExitTracker.report("others", GiftConfig2.NORMAL)
        }
        AppContext.get().setActive(false)
        MultiGuestTracer.instance.log("multi-guest turn off")
    }

    /**
     * Only a watch widget that is not released is told to drop its link state; the second argument
     * is true here, unlike the false passed from onVoiceChatStateChanged.
     */
    override fun onPanelDismiss() {
        if (currentWidget?.isReleased() == false && currentWidget is VoiceChatWatchWidget) {
            (currentWidget as VoiceChatWatchWidget).setLinkState(false, true)
        }
    }

    /**
     * Every use goes through a null check, so when the factory returns something other than an
     * AbsVoiceChatWidget the forwarding methods do nothing.
     */
    @JvmField
    var currentWidget: AbsVoiceChatWidget? = null

    override fun forwardToWidget(data: BattleData) {
        currentWidget?.onBattleData(data)
    }

    override fun onCreate() {
        super.onCreate()
        // Cleared before the data holders are reset, so no session value from an earlier widget
        // lifetime remains in the cache.
        LinkSessionCache.current = null

        // data holder
        resetDataHolder(event = "onCreate")

        // Anchors hand the data channel to ModeratorAbilityHelper, and everyone else starts
        // CrashReporter; onDestroy repeats the same check to undo whichever branch ran.
        if (ViewUtils4.isAnchor(dataChannel.Rk0(UserIsAnchorChannel::class.java) as Boolean?)) {
            LogManager2.getInstance().info("MultiGuestAsAnchorModeratorHelper", "init")
            ModeratorAbilityHelper.dataChannel = dataChannel
        } else {
            CrashReporter.instance.start(dataChannel)
        }

        val linkInjector = ScopedLinkInjector.instance
        // 这里懒加载，判断值是否为null
        if (linkInjector.getInstance("MULTI_GUEST_DATA_HOLDER") == null){
            val dataHolder = MultiGuestDataHolder()
            linkInjector.provide(dataHolder, "MULTI_GUEST_DATA_HOLDER")
            LiveEventTracker2.dataHolder = dataHolder
        }
        // Unlike the multi-guest holder above, the link control holder is replaced with a new
        // instance on every onCreate.
        linkInjector.provide(LinkControlDataHolder(), "LINK_CONTROL_DATA_HOLDER")
        if (MultiGuestBizSpotInfoCenterSetting.enable()) {
            ComponentRegistryHolder.register(dataChannel)
        }

        // One listener instance is registered for both scene-change and room-status events.
        val sharedEventListener = SharedEventListener()
        dataChannel?.d41(SceneChangeEvent::class.java, sharedEventListener)
        dataChannel?.d41(RoomStatusEvent::class.java, sharedEventListener)

        presenter.attachView(this)

        LinkSessionHelper()
        RoomIdProvider.isEnabled()
        dataChannel?.v53(RequestFrequencyEndEvent::class.java, this, AwS552S0100000_18_I1(this, 363))
        dataChannel?.v53(MultiGuestApplyNumChangedEvent::class.java, this, AwS552S0100000_18_I1(this, 364))
        dataChannel?.v53(AudienceInteractionDialogLinkHostClickEvent::class.java, this, AwS552S0100000_18_I1(this, 365))
        dataChannel?.v53(MultiGuestV3AnchorDestroyChannel::class.java, this, AwS552S0100000_18_I1(this, 366))
        dataChannel?.v53(FollowAnchorStateChangeEvent::class.java, this, AwS552S0100000_18_I1(this, 367))
        // Provided with a null key, unlike the two named holders.
        linkInjector.provide(MultiGuestDialogManager(this), null)
        LinkMicAbilityManager.init(dataChannel)
        (dataChannel?.Rk0(RoomChannel::class.java) as Room?)?.let {
            room = it
            LinkRoomInitializer.setup(dataChannel?.Rk0(UserIsAnchorChannel::class.java) == true, it)
        }

        (EventBus7.get().of(LinkMicStateEvent::class.java)
            .bind(LifecycleBinder5.of(this)) as EventSubscription).subscribe(
                ConsumerDispatcher3(this, 87))

        Logger13.info("VoiceChatControlWidget", "onCreate")
    }

    override fun onDestroy() {
        // The child is released through the factory before the presenter is detached and before
        // the shared state below is reset.
        currentWidget?.let { widgetFactory.release(it) }
        presenter.detachView()

        if (ViewUtils4.isAnchor(dataChannel.Rk0(UserIsAnchorChannel::class.java) as Boolean?)) {
            LogManager2.getInstance().info("MultiGuestAsAnchorModeratorHelper", "clear")
            ModeratorAbilityHelper.dataChannel = null
        } else {
            CrashReporter.instance.stop()
        }

        if (MultiGuestBizSpotInfoCenterSetting.enable()) {
            ComponentRegistryHolder.get()?.release()
        }

        LinkMicAbilityManager.release()

        val injector = ScopedLinkInjector.instance
        // The room id may be null here if onCreate never found a Room.
        injector.cleanup(room?.id, "VoiceChatControlWidget#onDestroy")
        // The listener registered in startVoiceChat is unregistered and dropped, so a later
        // startVoiceChat can register a new one.
        modeChangeListener?.let { SettingsHolder3.instance().unregister(it) }
        modeChangeListener = null

        autoAcceptController?.stop()
        autoAcceptController = null

        resetDataHolder("onDestroy")

        // The red dot is unloaded only when the memory-leak setting is on.
        if(MultiGuestMemoryLeakOptSetting.isEnable()) {
            RedDotType2.MULTIGUEST.unload(dataChannel)
        }
        // This is the last data-channel call, made after all shared state is reset and before the
        // superclass teardown.
        dataChannel?.s53(this)

        super.onDestroy()
    }

    override fun onWidgetReset() {
        AnchorSettingsTransformer.resetSettings(dataChannel)
    }

    /**
     * Returns false when there is no child or it is released. Only four of the arguments reach the
     * child's enterRoom.
     */
    override fun handleEnterRoom(mBtn: Runnable?, intercept: Boolean, fromClick: Boolean, source: CloseRoomEvent?, alertUser: String?, isPseudoAnchor: Boolean, config: EnterRoomConfig?): Boolean {
        return currentWidget?.takeIf { it.isReleased() == false }?.enterRoom(
            mBtn,
            fromClick,
            source,
            isPseudoAnchor
        ) ?: false
    }

    /**
     * The child is fetched fresh from the factory on each call, and the panel click delegate is
     * rebuilt with the child's released flag.
     */
    override fun startVoiceChat() {
        StepTracker.setStep(2)
        AppContext.get().setActive(true)
        this.currentWidget = widgetFactory.getWidget() as? AbsVoiceChatWidget
        currentWidget?.widgetFactory = widgetFactory
        var clickDelegate2 = ClickDelegate2(this, currentWidget?.isReleased() == true)

        if (currentWidget?.isReleased() == true) {
            // The guest count defaults to 0 when the channel holds no value.
            val guestCount = dataChannel?.Rk0(MultiGuestAudienceNumChangedEvent::class.java) as Int? ?: 0
            BattleEventReporter.report(guestCount, "panel_plus_guide", "button_icon", false)
        }
        RedDotType2.MULTIGUEST.load(dataChannel, clickDelegate2, RoomIdProvider.isEnabled())
        // The action listener is set after the red-dot load, which already received this delegate.
        clickDelegate2.actionListener = ListenerDispatcher(this, 205)

        if (!RoomIdProvider.isEnabled()) {
            AnchorSettingsTransformer.syncSettings(dataChannel)
        }
        guestPanelController = clickDelegate2

        // Auto-accept setup stops here when the optimize setting is off or RoomIdProvider is
        // enabled. It also stops when the child is released or a controller already exists.
        if (!MGAudienceAutoAcceptOptimizeSetting.enable() || RoomIdProvider.isEnabled()) {
            return
        }

        if (currentWidget?.isReleased() == true)
            return

        if (this.autoAcceptController != null) {
            return
        }

        // The cached room is preferred, then the channel's room; with neither, no controller is
        // created.
        val room = this.room ?: dataChannel?.Rk0(RoomChannel::class.java) as Room? ?: return
        autoAcceptController = AutoAcceptController(room.id)
        val controller = autoAcceptController ?: return
        controller.start()

        val userApplySettings: MultiLiveUserApplySettings? =
            (this.room ?: dataChannel?.Rk0(RoomChannel::class.java) as Room?)?.multiLiveUserSettings?.multiLiveUserApplySettings

        // The anchor panel settings take precedence over the room's apply settings
        val currentPanel: MultiLiveAnchorPanelSettings? = AppContext.get().anchorPanelSettings
        // Example: with anchor panel settings present, both values come from the panel and
        // AppContext. Without them but with an apply permission, its auto-approve value is
        // converted to Int. Otherwise auto-approve is 0, and eligibility comes from the user
        // settings or falls back to AppContext.
        val multiGuestApplyAutoApprove: Int
        val eligibleForApplyAutoApprove: Boolean
        if (currentPanel != null) {
            multiGuestApplyAutoApprove = currentPanel.multiGuestApplyAutoApprove
            eligibleForApplyAutoApprove = AppContext.get().eligibleForAutoApprove
        } else if (userApplySettings != null && userApplySettings.multiLiveUserApplyPermission != null) {
            multiGuestApplyAutoApprove = userApplySettings.multiLiveUserApplyPermission.multiGuestApplyAutoApprove.toInt()
            eligibleForApplyAutoApprove = userApplySettings.isEligibleForApplyAutoApprove
        } else {
            multiGuestApplyAutoApprove = 0
            eligibleForApplyAutoApprove = userApplySettings?.isEligibleForApplyAutoApprove
                ?: AppContext.get().eligibleForAutoApprove
        }

        controller.configure(multiGuestApplyAutoApprove, eligibleForApplyAutoApprove)

        // These subscriptions are added only after the controller is configured, so their handlers
        // always find one.
        dataChannel?.v53(MultiGuestAnchorPanelSettingChangeFromIMEvent::class.java, this,
                AwS552S0100000_18_I1(this, 798))
        dataChannel?.v53(SendGiftSuccessEvent::class.java, this,
                AwS552S0100000_18_I1(this, 799))

        controller.setFilter(LinkFilterFactory.create())

        dataChannel?.x53(this, LinkerModeChangeChannel::class.java,
                AwS552S0100000_18_I1(this, 800))
        dataChannel?.x53(this, LinkMicSceneChangeChannel::class.java,
                AwS552S0100000_18_I1(this, 801))

        val startPolicy = controller.startPolicy
        // The started flag makes start() run once per policy even if this code is reached again.
        if (!startPolicy.started) {
            startPolicy.started = true
            startPolicy.start()
        }
        val settingValue = SettingsHolder3.instance().mode
        // Example: a setting of 1 or 2 passes through unchanged, and any other value such as 3 or
        // -1 becomes mode 0.
        val integer = when (settingValue) {
            1 -> 1
            2 -> 2
            else -> 0
        }
        controller.setMode(integer)
        // Stored in a field so onDestroy can unregister this exact instance.
        this.modeChangeListener = (ModeChangeListener2(this))
        SettingsHolder3.instance().register(this.modeChangeListener)

        // Panel wiring is skipped when no delegate exists or it is disabled.
        val panelController = guestPanelController ?: return
        if (panelController.isDisabled)
            return

        val renderer = controller.policy
        val callback = panelController.callback
        // The renderer receives the panel callback even when it is null, which clears any earlier
        // callback.
        renderer.callback = callback

        if (callback != null) {
            val policySnapshot = renderer.source.current()
            // Example: micState 2 gives ON_MIC even when enhanced is true, and ENHANCE is chosen
            // only when micState is neither 2 nor 1. Only ENHANCE makes onStatusChanged receive
            // true.
            val status = when {
                policySnapshot.micState == 2 -> GuestStatus.ON_MIC
                policySnapshot.micState == 1 -> GuestStatus.APPLYING
                policySnapshot.enhanced -> GuestStatus.ENHANCE
                else -> GuestStatus.NORMAL
            }
            callback.onStatusChanged(status == GuestStatus.ENHANCE)
        }

        // The adapter forwards later controller state changes to the panel delegate.
        controller.stateListeners.add(ModeChangeAdapter(panelController))
    }

    @JvmField
    var modeChangeListener: ModeChangeListener2? = null

    override fun onVoiceChatStateChanged(onMic: Boolean) {
        // Settings are synced on every call, before the child is updated.
        AnchorSettingsTransformer.syncOnSettingsChanged(dataChannel)

        if (currentWidget?.isReleased() == false && currentWidget is VoiceChatWatchWidget) {
            (currentWidget as VoiceChatWatchWidget).setLinkState(onMic, false)
        }
    }

    override fun onLinkMessage(message: LinkMessage) {
        // Messages are dropped when the view is no longer valid, and only scene 4 is handled.
        if (!isViewValid()) return

        if (message.scene == 4) {
            // A missing extraStr or a parse failure gives -1L, and only a successful parse updates
            // LinkIdHolder.linkId. Example: "abc" gives -1, which is neither 0 nor 10004, so the
            // error below is tracked.
            val linkId = message.extraStr ?.let {
                runCatching {
                    CastLongProtector.valueOf(it).also { linkId -> LinkIdHolder.linkId = linkId }
                }.getOrDefault(-1L)
            } ?: -1L

            // With RoomIdProvider enabled, the whole exit goes through turnOffMultiGuest and the
            // rest is skipped.
            if (RoomIdProvider.isEnabled()) {
                turnOffMultiGuest(linkId)
                return
            }

            // The child is released through its own factory, and its factory reference is cleared;
            // currentWidget itself stays set.
            currentWidget ?.let {
                it.widgetFactory ?.release(it)
                it.widgetFactory = null
            }
            // The exit and error tracking here follows the same rule as turnOffMultiGuest, but it
            // ends with the anchor settings report instead of deactivating AppContext.
            EventTracker12.trackExit("other")
            if (linkId != 0L && (10004L != linkId)) {
                EventTracker12.trackError("connection_over")
            }
            AnchorSettingsReporter.reportSettings()
        }
    }

    /**
     * Set in startVoiceChat and read there again to attach the auto-accept callback and state
     * adapter.
     */
    @JvmField
    var guestPanelController: ClickDelegate2? = null

    /**
     * The event label is logged, passed to AppContext.reset with the room currently on the
     * channel, and traced. The step counter goes back to 0.
     */
    fun resetDataHolder(event: String) {
        Logger13.info("VoiceChatControlWidget",
            event.let { "reset data holder $it" })
        StepTracker.setStep(0)
        AppContext.get().reset(dataChannel?.Rk0(RoomChannel::class.java) as Room?, event)
        MultiGuestTracer.instance.log(event)
        SettingsHolder3.instance().reset()
    }
}
