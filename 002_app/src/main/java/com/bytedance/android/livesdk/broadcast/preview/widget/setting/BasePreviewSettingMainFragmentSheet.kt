package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import Y.ACListenerS144S0100000_17_I1
import Y.ACListenerS64S0300000_17_I1
import Y.ARunnableS113S0100000_17_I1
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.CloseLiveHostSettingSheet
import com.bytedance.android.live.broadcast.api.HashTagResp
import com.bytedance.android.live.broadcast.api.OpenOverlayPermissionSwitchEvent
import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.broadcast.LiveGoalFeatureEnableChannel
import com.bytedance.android.livesdk.broadcast.LiveOnGoingGoalChannel
import com.bytedance.android.livesdk.broadcast.PreviewSourceParamsDataChannel
import com.bytedance.android.livesdk.broadcast.schema.PreviewSchemaOpenPanelEvent
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.comp.api.subscription.event.OpenNewRecordPage
import com.bytedance.android.livesdk.comp.api.subscription.event.SubNoteToastEvent
import com.bytedance.android.livesdk.dataChannel.IsSubscribeEnable
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AiLiveSummarySetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorHashTagHideSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastGuardianSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostAiGeneratedToggleSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewComponentsSimplifyTypeSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGoalAnchorAccessControlSetting
import com.bytedance.android.livesdk.livesetting.highlight.LiveRecordingsSettingsEnableSetting
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayHighlightRecoverSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveGroupChatCreateEntrySetting
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventStickerAnchorTypeSetting
import com.bytedance.android.livesdk.livesetting.model.LiveSubscribeLynxMap
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import common.AnchorPermissions
import common.ColorUtils
import common.DataChannelHelper
import common.DialogUtils
import common.EncodedText
import common.EntranceTimingEvent
import common.ExperimentChecker
import common.FansClubIntegrateChannel
import common.FragmentManagerChannel
import common.HighlightConfigStore
import common.HighlightPreferences
import app.ui.HookCallBuilder
import app.ui.HookConfig
import common.JsEvent
import common.JsEventBus
import common.JsEventReceiver
import common.JsonUtils
import common.LazyFactory
import common.LiveEventStickerTracker
import common.LiveEvents
import common.LiveExt
import app.ui.LiveModeChecker
import common.LiveModeReporter
import app.ui.LiveModeUtils
import common.LivePreferences
import common.LiveReminderHelper
import common.MapUtils
import common.NotificationUtils
import common.PerformanceMonitors
import common.PreviewEnterTime
import common.PreviewEnterTimeChannel
import common.PreviewFeatures
import common.RecoverLinkClickListener
import common.RedDotType
import common.ReminderSwitchListener
import common.ResourceUtils
import app.ui.ScrollContainer
import common.ServiceLocator
import common.SettingsItemViews
import common.SheetTitleConfig
import common.StringBuilderUtils
import common.StyledTextView
import common.SubscribeEventParams
import common.SubscriptionChannelUtils
import common.SubscriptionConfig
import common.SubscriptionController
import common.SubscriptionControllers
import common.SubscriptionHolder
import common.SubscriptionInitCallback
import common.SubscriptionRefreshCallback
import common.SubscriptionSchemaHandler
import common.SubscriptionServiceHub
import common.SwitchView
import common.TextLocalizer
import common.ToggleState
import common.UrlBuilder
import app.ui.ViewAccessibility
import common.ViewUtils
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AFwS232S0000000_17_I1
import kotlin.jvm.internal.AwS208S0300000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS38S0500000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R
import org.json.JSONObject

class BasePreviewSettingMainFragmentSheet : LiveSheetFragment(), JsEventReceiver {
    var captionLayout: LinearLayout? = null
    var inGameRankView: View? = null
    var aiGeneratedLayout: LinearLayout? = null
    var aiGeneratedSwitch: SwitchView? = null
    var aiGeneratedText: StyledTextView? = null
    var inGameRankLayout: LinearLayout? = null
    var videoQualityGroup: LinearLayout? = null
    var commercialEntry: LinearLayout? = null
    var captionSwitch: SwitchView? = null
    var captionIcon: LiveIconView? = null
    var shareEntryView: View? = null
    var shareEntryLayout: LinearLayout? = null
    var anchorEntryLayout: LinearLayout? = null
    var hashTagText: StyledTextView? = null
    var goalIconLayout: LinearLayout? = null
    var hashTagLayout: LinearLayout? = null
    var newAnchorLayout: LinearLayout? = null
    var liveOptionValue: StyledTextView? = null
    var liveOptionTitle: StyledTextView? = null
    var liveOptionLayout: LinearLayout? = null
    var liveOptionSwitch: SwitchView? = null
    var noticeboardLayout: LinearLayout? = null
    var liveEventRedDotView: View? = null
    var liveEventLayout: LinearLayout? = null
    var auxiliaryEntryView: View? = null
    var ageRestrictedLayout: LinearLayout? = null
    var ageRestrictedTitle: StyledTextView? = null
    var ageRestrictedDesc: StyledTextView? = null
    var ageRestrictedView: View? = null
    var ageRestrictedSwitch: SwitchView? = null
    var ageRestrictedIcon: LiveIconView? = null
    var roomInfoEntryLayout: LinearLayout? = null
    var recordEntry: LinearLayout? = null
    var recordView: View? = null
    var playbookLayout: LinearLayout? = null
    var guardianLayout: LinearLayout? = null
    var guardianSwitch: SwitchView? = null
    var flashView: View? = null
    var reminderSwitch: SwitchView? = null
    var scrollContainer: ScrollContainer? = null
    var initializer: BasePreviewSettingMainFragmentSheetInitializer? = null
    var entranceShown = false
    var startTime: Long = 0
    var liveStartTime: Long = 0
    var subEntranceView: View? = null
    var subEntranceRedDotView: View? = null
    val lynxMapLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(98))
    val subscriptionHolder = SubscriptionHolder()
    val dialogClassLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(99))

    init {
        SubscriptionServiceHub.getInstance().ensureLoaded()
    }

    val subscriptionController: SubscriptionController? = SubscriptionControllers.create()
    val handler = BPEAHandler(Looper.getMainLooper())

    fun bindCaptionViews() {
        val layout = captionLayout ?: getView()?.findViewById<LinearLayout>(R.id.dkp).also { captionLayout = it }
        val switchView = captionSwitch ?: getView()?.findViewById<SwitchView>(R.id.dkq).also { captionSwitch = it }
        val icon = captionIcon ?: getView()?.findViewById<LiveIconView>(R.id.dki).also { captionIcon = it }
        initializer?.bindCaptionEntry(layout, switchView, icon)
    }

    fun bindCommercialViews() {
        val layout = commercialEntry ?: getView()?.findViewById<LinearLayout>(R.id.eu0).also { commercialEntry = it }
        initializer?.bindCommercialEntry(layout)
    }

    fun bindInGameRankViews() {
        val layout = inGameRankLayout ?: getView()?.findViewById<LinearLayout>(R.id.l6b).also { inGameRankLayout = it }
        val rankView = inGameRankView ?: getView()?.findViewById<View>(R.id.l6d).also { inGameRankView = it }
        initializer?.bindInGameRankEntry(layout, rankView)
    }

    fun bindLiveEventSticker() {
        val layout = liveEventLayout ?: getView()?.findViewById<LinearLayout>(R.id.nm1).also { liveEventLayout = it }
        val redDotView = liveEventRedDotView ?: getView()?.findViewById<View>(R.id.nm2).also { liveEventRedDotView = it }
        val init = initializer ?: return
        val mode = init.dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        val tracker = LiveEventStickerTracker.instance
        val setting = LiveEventStickerAnchorTypeSetting
        val enabled = setting.enable()
        val liveType = LiveModeUtils.typeName(mode)
        LiveEventStickerTracker.logEntrance(
            tracker,
            MapUtils.ofPairs(
                Pair("setting_enable", enabled),
                Pair("is_new_panel", true),
                Pair("action", "setting"),
                Pair("live_type", liveType)
            ),
            LinkedHashMap()
        )
        if (!setting.enable()) return

        val channel = init.dataChannel
        if (channel != null && LiveExt.isEntranceBlocked(channel)) return

        if (!LiveModeUtils.isVideoMode(mode) && !LiveModeUtils.isAudioMode(mode)) return

        val redDot = RedDotType.RED_DOT_LIVE_BROADCAST_PREVIEW_LIVE_EVENT_STICKER_SETTING
        RedDotExtensionKt.bindRedDot(redDotView, init.lifecycleOwner, null, redDot, null)

        LiveExt.show(layout)

        val event = LiveEvents.create("livesdk_live_event_module_entrance")
        event.put("live_take_page", "event_page")
        event.put("show", "action_type")
        event.put(
            (init.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.let { LiveModeUtils.typeName(it) },
            "live_type"
        )
        event.put(if (LiveExt.isTrue(redDot.isShowing())) 1 else 0, "has_red_dot")
        event.withCommonParams()
        event.report()

        tracker.setEntranceShown(true)

        if (layout != null) {
            ViewUtils.setClickListener(layout, ACListenerS144S0100000_17_I1(init, 246))
            ViewAccessibility.apply(layout, AFwS232S0000000_17_I1.`get$arr$`(27))
        }
    }

    fun bindGoalIcon() {
        val layout = goalIconLayout ?: getView()?.findViewById<LinearLayout>(R.id.nnb).also { goalIconLayout = it }
        val init = initializer ?: return
        val mode = init.dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        val event = LiveEvents.create("livesdk_anchor_settings_goal_icon_show")
        event.withDataChannel(init.dataChannel)
        event.setEventPage("live_take_page")
        event.put(
            when (mode) {
                LiveMode.VIDEO -> "video_live"
                LiveMode.SCREEN_RECORD -> "screen_share"
                else -> "third_party"
            },
            "live_type"
        )
        event.report()
        if (layout != null) {
            ViewUtils.setVisibility(0, layout)
        }
        ServiceLocator.get(IGiftService::class.java).syncGiftList(1)
        UserService.getInstance().user().refreshUser(UserService.getInstance().user().getCurrentUserId())
        JsEventBus.register("live_goal_update_event", init)
        init.dataChannel?.observe(init.fragment, LiveOnGoingGoalChannel::class.java, AwS551S0100000_17_I1(init, 793))
        if (layout != null) {
            LiveExt.setDebouncedClick(500L, layout, AwS551S0100000_17_I1(init, 795))
            ViewAccessibility.apply(layout, AFwS232S0000000_17_I1.`get$arr$`(28))
        }
    }

    override fun resolveBackgroundColor(context: Context): Int = ColorUtils.resolveColor(R.attr.f2r, context)

    fun bindReplayEntryViews(view: View?) {
        if (!LiveRecordingsSettingsEnableSetting.enable()) return
        if (AnchorPermissions.isRestricted(DataChannelHelper.from(this))) return

        val entryView = view?.findViewById<View>(R.id.ntw)
        val redDotView = view?.findViewById<View>(R.id.ntx)

        initializer?.bindRecordingsEntry(entryView, redDotView)
    }

    fun bindHighlightRecover(view: View?) {
        if (!LiveRecordingsSettingsEnableSetting.enable() && LiveReplayHighlightRecoverSetting.enable()) {
            if (AnchorPermissions.isRestricted(DataChannelHelper.from(this))) return

            val entryView = view?.findViewById<View>(R.id.tz8)
            val switchView = view?.findViewById<SwitchView>(R.id.tz_)
            val descView = view?.findViewById<TextView>(R.id.tz9)
            val init = initializer ?: return

            init.highlightView = entryView
            LiveExt.show(entryView)

            val recoverState: Int? = if (init.scrollToRecordCommentsGifts) {
                HighlightPreferences.recoverState.get() as Int?
            } else {
                HighlightConfigStore.current()?.recoverStatus
            }
            switchView?.setClickable(true)
            if (switchView != null) {
                switchView.setChecked(recoverState != null && recoverState == 1)
                ViewUtils.setCheckedChangeListener(switchView, ACListenerS64S0300000_17_I1(init, switchView, recoverState, 16))
            }
            if (descView != null) {
                descView.isClickable = true
                val linkText = ResourceUtils.getString(2131857840)
                descView.text = init.buildLinkText(
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append(ResourceUtils.getString(2131852210)).append(' ').append(linkText)
                    ),
                    linkText,
                    RecoverLinkClickListener(switchView, init)
                )
                descView.linksClickable = true
                descView.movementMethod = LinkMovementMethod.getInstance()
                descView.highlightColor = 0
            }
        }
    }

    fun updateSubscribeRedDot(clicked: Boolean) {
        val event = LiveEvents.create(
            if (clicked) "livesdk_subscribe_icon_service_update_red_dot_click"
            else "livesdk_subscribe_icon_service_update_red_dot_show"
        )
        event.withDataChannel(DataChannelHelper.from(this))
        event.put("subscription_upgrades_to_fan_plus", "show_reason")
        event.put("live_take_page", "page_name")
        event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id")
        val subscriberCount: Number =
            UserService.getInstance().user().getCurrentUser()?.subscribeInfo?.subscriberCount ?: 0L
        event.put(subscriberCount, "active_sub_cnt")
        event.report()
    }

    fun trackSubEntranceShow() {
        if (entranceShown) return
        entranceShown = true

        val entranceEvent = LiveEvents.create("livesdk_subscription_management_entrance_show")
        entranceEvent.put("live_take_page", "show_entrance")
        val now = System.currentTimeMillis()
        val enterTime =
            (DataChannelHelper.from(this)?.get(PreviewEnterTimeChannel::class.java) as PreviewEnterTime?)?.timestamp ?: 0L
        entranceEvent.put(now - enterTime, "tti_duration")
        entranceEvent.report()

        val iconEvent = LiveEvents.create("livesdk_subscribe_icon_show")
        iconEvent.setUserId(UserService.getInstance().user().getCurrentUserId().toString())
        iconEvent.put("anchor", "user_type")
        iconEvent.put("live_take_page", "show_entrance")
        val openChannel = DataChannelHelper.from(this)
        val subscribeOpen = if (openChannel != null) SubscriptionChannelUtils.isSubscribeOpen(openChannel) else false
        val eligibleChannel = DataChannelHelper.from(this)
        iconEvent.putAll(
            SubscribeEventParams.build(
                subscribeOpen,
                if (eligibleChannel != null) SubscriptionChannelUtils.isSubscribeEligible(eligibleChannel) else false,
                true
            )
        )
        val modeChannel = DataChannelHelper.from(this)
        val mode = modeChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        iconEvent.put(LiveModeUtils.typeName(mode), "live_type")
        val redDotView = subEntranceRedDotView
        iconEvent.put(
            if (LiveExt.isTrue(redDotView != null && redDotView.visibility == View.VISIBLE)) 1 else 0,
            "have_red_dot"
        )
        if (!BuriedFieldReductionSetting.isBuriedField(iconEvent.getEventName())) {
            iconEvent.report()
        } else {
            iconEvent.trimBaseParams()
            iconEvent.trimRoomParams()
            iconEvent.sendReduced()
        }

        val monitor = PerformanceMonitors.get()
        if (monitor != null) {
            val hash = hashCode()
            val monitorNow = System.currentTimeMillis()
            val monitorEnterTime =
                (DataChannelHelper.from(this)?.get(PreviewEnterTimeChannel::class.java) as PreviewEnterTime?)?.timestamp ?: 0L
            monitor.record(
                "SubEntranceBeforeLive",
                EntranceTimingEvent(hash, 40, monitorNow - monitorEnterTime, "live_take_page", null)
            )
        }
    }

    fun shouldShowSubEntrance(): Boolean {
        if (ServiceLocator.get(IHostAppContext::class.java).isCoin) {
            return false
        }
        val mode: Any = DataChannelHelper.from(this)?.get(LiveModeChannel::class.java) ?: LiveMode.VIDEO
        return User.sShowSubEntranceGoLive || LiveMode.SCREEN_RECORD == mode || LiveMode.THIRD_PARTY == mode
    }

    fun bindLocationEntry(view: View) {
        val iconView = view.findViewById<View>(R.id.n17)
        val valueText = view.findViewById<StyledTextView>(R.id.odr)
        val switchButton = view.findViewById<CompoundButton>(R.id.oe5)
        val switchGroup = view.findViewById<View>(R.id.oe6)
        if (initializer != null) {
            val fragmentManager = parentFragmentManager
            val channel = DataChannelHelper.from(this)
            ServiceLocator.get(IRoomFunctionService::class.java)?.bindLocationEntry(
                iconView,
                valueText,
                switchButton,
                switchGroup,
                fragmentManager,
                null,
                channel
            )
        }
    }

    fun bindNewLocationEntry(view: View) {
        val valueText = view.findViewById<StyledTextView>(R.id.odq)
        val iconView = view.findViewById<View>(R.id.n18)
        initializer?.bindLocationEntry(iconView, valueText, DataChannelHelper.from(this))
    }

    fun registerSubscriptionWs() {
        if (!shouldShowSubEntrance()) return

        subEntranceView?.let { ViewUtils.setVisibility(0, it) }
        startTime = System.currentTimeMillis()
        trackSubEntranceShow()
        SubscriptionServiceHub.getInstance().ensureLoaded()
        SubscriptionControllers.refresh()
        subscriptionController?.addCallback(SubscriptionRefreshCallback(this))

        val redDotView = subEntranceRedDotView
        if (redDotView == null || redDotView.visibility != View.VISIBLE) {
            RedDotExtensionKt.bindRedDot(
                subEntranceRedDotView,
                this,
                null,
                RedDotType.LIVE_BROADCAST_PREVIEW_SUBSCRIPTION,
                null
            )
            RedDotExtensionKt.bindRedDot(
                subEntranceRedDotView,
                this,
                null,
                RedDotType.LIVE_BROADCAST_PREVIEW_CUSTOM_DISCOUNT,
                null
            )
        }

        if (LiveExt.isShown(getView())) {
            trackSubEntranceShow()
            DataChannelHelper.from(this)?.get(IsSubscribeEnable::class.java)
        }

        val ws = subscriptionHolder.ws
        ServiceLocator.get(IHostNetwork::class.java).registerHostWS(50331740, 1, ws.messageListener)
    }

    override fun onCreateSheetView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val layoutId = if (PreviewFeatures.isNewLayoutEnabled()) {
            val channel = DataChannelHelper.from(this)
            val isVideo: Boolean? =
                (channel?.get(LiveModeChannel::class.java) as LiveMode?)?.let { LiveModeUtils.isVideoMode(it) }
            if (LiveExt.isTrue(isVideo)) {
                R.layout.gtc
            } else R.layout.gte
        } else R.layout.gte
        return ViewUtils.inflate(layoutInflater, layoutId, viewGroup, false)
    }

    override fun createTitleConfig(): SheetTitleConfig {
        val config = SheetTitleConfig()
        config.setTitle(ResourceUtils.getString(2131855329))
        config.showDivider = false
        return config
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        val options = SheetOptions()
        options.setMode(2, null)
        return options
    }

    override fun onJsEvent(event: JsEvent) {
        initializer?.onJsEvent(event)

        when (event.name) {
            "close_native_subscription_settings" -> {
                val params = event.params
                val type = if (params != null) JsonUtils.optString(params, "type", "") else null
                if (type == "popup") {
                    val channel = DataChannelHelper.from(this) ?: return
                    val fragmentManager = channel.get(FragmentManagerChannel::class.java) as FragmentManager? ?: return
                    val fragments = fragmentManager.LJJLIIIJL() ?: return
                    for (fragment in fragments) {
                        val dialog: Any? = dialogClassLazy.value
                        if (fragment.javaClass == dialog?.javaClass
                            && fragment is LiveDialogFragment
                            && fragment.isShowing()
                        ) {
                            val transaction = fragmentManager.LJIIJ()
                            if (transaction != null) {
                                transaction.LJIILLIIL(fragment)
                                transaction.LJIIJJI()
                            }
                        }
                    }
                }
            }

            "anchor_subscribe_invitation_accepted" -> {
                show()
                ViewUtils.postDelayed(600L, handler, ARunnableS113S0100000_17_I1(this, 105))
            }

            "open_native_subscription_settings" -> {
                val params = event.params
                val isPopup = (if (params != null) JsonUtils.optString(params, "type", "") else null) == "popup"
                if (isPopup) {
                    val channel = DataChannelHelper.from(this) ?: return
                    val fragmentManager = channel.get(FragmentManagerChannel::class.java) as FragmentManager? ?: return
                    val fragments = fragmentManager.LJJLIIIJL()
                    if (fragments != null) {
                        var found = false
                        for (fragment in fragments) {
                            val dialog: Any? = dialogClassLazy.value
                            if (fragment.javaClass == dialog?.javaClass) {
                                if (fragment is LiveDialogFragment && !fragment.isShowing()) {
                                    val transaction = fragmentManager.LJIIJ()
                                    if (transaction != null) {
                                        transaction.LJJII(fragment)
                                        transaction.LJIIJJI()
                                    }
                                }
                                found = true
                            }
                        }
                        if (found) return
                    }
                    val dialog = dialogClassLazy.value as LiveDialogFragment?
                    if (dialog != null) {
                        DialogUtils.show(dialog, fragmentManager, "BasePreviewSettingMainFragment")
                    }
                } else {
                    val context = getContext()
                    if (context != null) {
                        ServiceLocator.get(IHostSubscription::class.java)
                            ?.openSubscriptionPage(context, 0, "creator_tools_page")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        JsEventBus.unregister("anchor_subscribe_invitation_accepted", this)
        JsEventBus.unregister("open_native_subscription_settings", this)
        JsEventBus.unregister("close_native_subscription_settings", this)
        subscriptionController?.onDestroy()
        val ws = subscriptionHolder.ws
        ServiceLocator.get(IHostNetwork::class.java).unRegisterHostWS(50331740, 1, ws.messageListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop cached view references so the destroyed view hierarchy is not retained.
        captionLayout = null
        inGameRankView = null
        aiGeneratedLayout = null
        aiGeneratedSwitch = null
        aiGeneratedText = null
        inGameRankLayout = null
        videoQualityGroup = null
        commercialEntry = null
        captionSwitch = null
        captionIcon = null
        shareEntryView = null
        shareEntryLayout = null
        anchorEntryLayout = null
        hashTagText = null
        goalIconLayout = null
        hashTagLayout = null
        newAnchorLayout = null
        liveOptionValue = null
        liveOptionTitle = null
        liveOptionLayout = null
        liveOptionSwitch = null
        noticeboardLayout = null
        liveEventRedDotView = null
        liveEventLayout = null
        auxiliaryEntryView = null
        ageRestrictedLayout = null
        ageRestrictedTitle = null
        ageRestrictedDesc = null
        ageRestrictedView = null
        ageRestrictedSwitch = null
        ageRestrictedIcon = null
        roomInfoEntryLayout = null
        recordEntry = null
        recordView = null
        playbookLayout = null
        guardianLayout = null
        guardianSwitch = null
        initializer?.releasableResource?.release()
    }

    override fun onHiddenChanged(z: Boolean) {
        var hidden = z
        // Lets the runtime hook intercept the call or replace its argument.
        val hookResult = HookCallBuilder().intercept(
            10501,
            "com/bytedance/android/livesdk/broadcast/preview/widget/setting/BasePreviewSettingMainFragmentSheet",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(hidden),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQqyHvo93dVp1FXRkZIqIyTgw9n8C2RnQE4MhcKxWkbItydTgoWVm7cPlFVXuICmGcR+msZvBftavbmUYBMXfnPg=",
                    null
                )
            )
        )
        if (hookResult.intercepted) return
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                hidden = arg as Boolean
            }
        }
        super.onHiddenChanged(hidden)
        initializer?.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        initializer?.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        initializer?.onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.scrollContainer = view.findViewById(R.id.ptq)
        this.initializer = BasePreviewSettingMainFragmentSheetInitializer(this, DataChannelHelper.from(this), sheetHost, this)
        this.initializer?.onCreate(this)
        this.initializer?.let { initializer ->
            initializer.scrollContainer = this.scrollContainer
            initializer.onViewCreated(view)
        }
        val recordLayout = recordEntry ?: getView()?.findViewById<LinearLayout>(R.id.eow).also { this.recordEntry = it }

        val recordViewLocal = recordView ?: getView()?.findViewById<View>(R.id.eox).also { this.recordView = it }

        initializer?.bindRecordEntry(recordLayout, recordViewLocal)
        val promotionEntry = view.findViewById<View>(R.id.wrd)
        val promotionDot = view.findViewById<View>(R.id.wre)
        initializer?.bindPromotionEntry(promotionEntry, promotionDot)

        initializer?.bindRootEntries(view)

        if (LiveBroadcastGuardianSetting.enable()) {
            val guardianRow = guardianLayout ?: getView()?.findViewById<LinearLayout>(R.id.jqb).also { this.guardianLayout = it }

            val guardianToggle = guardianSwitch ?: getView()?.findViewById<SwitchView>(R.id.jqc).also { this.guardianSwitch = it }

            initializer?.bindGuardianEntry(guardianRow, guardianToggle)
        }

        val shareLayout = shareEntryLayout ?: getView()?.findViewById<LinearLayout>(R.id.p_g).also { this.shareEntryLayout = it }

        val shareEntry = shareEntryView ?: getView()?.findViewById<View>(R.id.p_n).also { this.shareEntryView = it }

        initializer?.bindShareEntry(shareLayout, shareEntry)

        val optionEntry = view.findViewById<View>(R.id.opv)
        initializer?.bindPreviewOptionEntry(optionEntry)

        val playbookEntry = playbookLayout ?: getView()?.findViewById<LinearLayout>(R.id.tri).also { this.playbookLayout = it }

        initializer?.bindPlaybookEntry(playbookEntry)

        val qualityGroup = videoQualityGroup ?: getView()?.findViewById<LinearLayout>(R.id.video_quality_group).also { this.videoQualityGroup = it }

        initializer?.bindVideoQualityEntry(qualityGroup, null)

        if (LinkMicMgPreviewLivePageSetting.enable()) {
            val multiGuestEntry = view.findViewById<View>(R.id.pet)
            val multiGuestDot = view.findViewById<View>(R.id.peu)
            val multiGuestValue = view.findViewById<StyledTextView>(R.id.pev)
            val multiGuestIcon = view.findViewById<LiveIconView>(R.id.per)
            if (multiGuestValue != null) {
                TextLocalizer.setText(2131856604, multiGuestValue, "ttlive_multiguest_golivepage_settings_entry")
            }
            initializer?.bindMultiGuestEntry(multiGuestEntry, multiGuestDot, multiGuestIcon, multiGuestValue)
        } else {
            val multiGuestEntry = view.findViewById<View>(R.id.rl8)
            val multiGuestDot = view.findViewById<View>(R.id.rmi)
            initializer?.bindLegacyMultiGuestEntry(multiGuestEntry, multiGuestDot)
        }

        val modeChannel = DataChannelHelper.from(this)
        val liveMode = modeChannel?.get(LiveModeChannel::class.java) as LiveMode?
        if (LiveGroupChatCreateEntrySetting.enable() && (LiveExt.isTrue(
                if (liveMode != null) LiveModeUtils.isVideoMode(liveMode) else null
            ) || LiveExt.isTrue(
                if (liveMode != null) LiveModeUtils.isAudioMode(liveMode) else null
            ))
        ) {
            val groupChatEntry = view.findViewById<View>(R.id.joc)
            initializer?.bindGroupChatEntry(groupChatEntry)
        }

        val optionLayout = liveOptionLayout ?: getView()?.findViewById<LinearLayout>(R.id.ooq).also { this.liveOptionLayout = it }

        val optionValue = liveOptionValue ?: getView()?.findViewById<StyledTextView>(R.id.oow).also { this.liveOptionValue = it }

        val optionTitle = liveOptionTitle ?: getView()?.findViewById<StyledTextView>(R.id.oov).also { this.liveOptionTitle = it }

        val optionSwitch = liveOptionSwitch ?: getView()?.findViewById<SwitchView>(R.id.oor).also { this.liveOptionSwitch = it }

        initializer?.bindLiveOptionEntry(optionLayout, optionValue, optionTitle, optionSwitch)

        val reminderLayout = view.findViewById<View>(R.id.bkl)
        val reminderText = view.findViewById<StyledTextView>(R.id.bkn)
        initializer?.bindAnchorReminderEntry(reminderLayout, reminderText)

        if (LiveReminderHelper.isEnabled(DataChannelHelper.from(this))) {
            LiveReminderHelper.eventPage = "live_take_page"
            val reminderContainer = view.findViewById<View>(R.id.ito)
            reminderContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            val tvReminderTitle = view.findViewById<TextView>(R.id.itr)
            val tvReminderDesc = view.findViewById<TextView>(R.id.itp)
            reminderSwitch = view.findViewById(R.id.itq)
            tvReminderTitle?.setText(ResourceUtils.getString(2131853039))
            tvReminderDesc?.setText(ResourceUtils.getString(2131853038))
            reminderSwitch?.let {
                it.setDebounceClickEnabled(true)
                it.setDelayInterval(500L)
                val saved = LivePreferences.reminderSwitchStates.get()[UserService.getInstance().user().getCurrentUserId().toString()]
                val checked = if (saved != null && saved) {
                    NotificationUtils.isEnabled(reminderSwitch?.context)
                } else {
                    false
                }
                it.setChecked(checked)
                LiveReminderHelper.logSwitchShow(getContext(), if (it.isChecked()) "1" else "0")
                ViewUtils.setSwitchListener(it, ReminderSwitchListener(this, it))
            }
        }

        val panelEntry = view.findViewById<View>(R.id.cb9)
        val panelText = view.findViewById<StyledTextView>(R.id.cbh)
        val panelIcon = view.findViewById<LiveIconView>(R.id.cb3)
        val panelDot = view.findViewById<View>(R.id.cbe)
        val panelInitializer = initializer
        if (panelInitializer != null) {
            panelInitializer.bindPanelLayoutEntry(panelEntry, panelDot, panelIcon, panelText)
            panelInitializer.dataChannel?.observeEvent(
                panelInitializer.lifecycleOwner,
                PanelLayoutTypeChangeEvent::class.java,
                AwS38S0500000_17_I1(panelInitializer, panelEntry, panelText, panelIcon, panelDot, 0)
            )
        }

        val noticeboard = noticeboardLayout ?: getView()?.findViewById<LinearLayout>(R.id.q4z).also { this.noticeboardLayout = it }

        if (initializer != null && noticeboard != null) {
            ViewUtils.setLayoutVisibility(View.GONE, noticeboard)
        }

        val funKitTitle = view.findViewById<TextView>(R.id.j8z)
        funKitTitle?.let { TextLocalizer.setText(2131856156, it, "ttlive_multiGuestPlaybook_hostScreen_liveSettingsSheet_funKitEntryTitle") }
        val funKitDesc = view.findViewById<TextView>(R.id.j8y)
        funKitDesc?.let { TextLocalizer.setText(2131856153, it, "ttlive_multiGuestPlaybook_hostScreen_liveSettingsSheet_funKitEntryDesc") }
        val noticeboardDesc = view.findViewById<TextView>(R.id.q4w)
        noticeboardDesc?.let { TextLocalizer.setText(2131856086, it, "ttlive_multiGuestNoticeboard_preLiveSettingsSheet_entryDesc") }

        // Setup subscription entrance views
        if (PreviewFeatures.isNewLayoutEnabled() && SubscriptionConfig.enabled) {
            val subModeChannel = DataChannelHelper.from(this)
            val isVideo: Boolean? =
                (subModeChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.let { LiveModeUtils.isVideoMode(it) }
            if (!LiveExt.isFalse(isVideo)) {
                val subscriptionContainer = view.findViewById<View>(R.id.xki)
                this.subEntranceView = subscriptionContainer
                subscriptionContainer?.let {
                    ViewUtils.setSafeClickListener(ACListenerS144S0100000_17_I1(this, 240), it)
                }
                val subscriptionStatusView = view.findViewById<View>(R.id.xma)
                this.subEntranceRedDotView = subscriptionStatusView
                subscriptionStatusView?.let { ViewUtils.setVisibility(View.GONE, it) }

                JsEventBus.register("anchor_subscribe_invitation_accepted", this)
                JsEventBus.register("open_native_subscription_settings", this)
                JsEventBus.register("close_native_subscription_settings", this)
                subscriptionController?.addCallback(SubscriptionInitCallback(this))

                if (shouldShowSubEntrance()) {
                    registerSubscriptionWs()
                } else {
                    subEntranceView?.let { ViewUtils.setVisibility(View.GONE, it) }
                }

                DataChannelHelper.from(this)?.observe(this, IsSubscribeEnable::class.java, AFwS180S0000000_17_I1.`get$arr$`(99))

                val source = DataChannelHelper.from(this)?.get(PreviewSourceParamsDataChannel::class.java) as JSONObject?
                var bundle0: Bundle? = null
                if (source != null) {
                    bundle0 = Bundle().apply {
                        putInt("open_sub_setting", source.optInt("open_sub_setting"))
                        putInt("open_sub_only_setting", source.optInt("open_sub_only_setting"))
                        ViewUtils.putString("show_entrance", source.optString("show_entrance"), this)
                        ViewUtils.putString("code", source.optString("code"), this)
                        ViewUtils.putString("open_type", source.optString("open_type"), this)
                        ViewUtils.putString("open_url_key", source.optString("open_url_key"), this)
                        putInt("open_sub_invitation", source.optInt("open_sub_invitation"))
                        putInt("open_subscription", source.optInt("open_subscription"))
                        putInt("route_subs_settings", source.optInt("route_subs_settings"))
                        putInt("live_goal_widget", source.optInt("live_goal_widget"))
                    }
                }

                val handledBySubEntrance =
                    SubscriptionSchemaHandler(getContext(), DataChannelHelper.from(this), subscriptionController).handle(bundle0)
                if (!handledBySubEntrance) {
                    subscriptionController?.runWhenReady(AwS551S0100000_17_I1(this, 786))
                }

                DataChannelGlobal.instance.observeEvent(this, this, SubNoteToastEvent::class.java, AwS551S0100000_17_I1(this, 778))
                DataChannelGlobal.instance.observeEvent(this, this, OpenNewRecordPage::class.java, AwS551S0100000_17_I1(this, 780))
                val global = DataChannelGlobal.instance
                global.observeEvent(this, this, PreviewSchemaOpenPanelEvent::class.java, AwS551S0100000_17_I1(this, 782))

                if (LiveExt.isTrue(global.get(FansClubIntegrateChannel::class.java) as Boolean?)) {
                    RedDotExtensionKt.bindRedDot(
                        view.findViewById<View>(R.id.xma),
                        this,
                        null,
                        RedDotType.SUBSCRIPTION_INTEGRATE_FANS_CLUB,
                        AwS382S0200000_17_I1(view, this, 55)
                    )
                }

                if (source != null && source.optInt("open_sub_gift_panel") == 1) {
                    val json = source.optJSONObject("sub_extra_param")
                    if (json != null) {
                        val s1 = json.optString("to_anchor_id")
                        val s2 = json.optString("show_entrance")
                        val s3 = json.optString("for_old_version")
                        val s4 = json.optString("user_type")
                        val userGiftPanelPage = (lynxMapLazy.value as LiveSubscribeLynxMap).getUserGiftPanelPage()
                        val link =
                            StringBuilderUtils.build(
                                StringBuilderUtils.obtain()
                                    .append(userGiftPanelPage)
                                    .append("&to_anchor_id=")
                                    .append(s1)
                                    .append("&for_old_version=")
                                    .append(s3)
                                    .append("&user_type=")
                                    .append(s4)
                            )

                        val params = UrlBuilder(link)
                        params.addParam("show_entrance", s2)
                        params.addParam("container_type", "page")
                        params.addParam("event_page", "live_take_page")
                        params.addParam("mask_bg_color", "00000000")

                        val uri = UriProtector.parse(params.build())
                        ServiceLocator.get(IActionHandlerService::class.java).handle(getContext(), uri)
                    }
                }
                subEntranceView?.let { ViewAccessibility.apply(it, AFwS232S0000000_17_I1.`get$arr$`(21)) }
            }
        }

        val pkSubEntry = view.findViewById<View>(R.id.q2_)
        val pkSubSwitch = view.findViewById<SwitchView>(R.id.q2a)
        initializer?.bindPkSubEntry(SettingsItemViews(pkSubEntry, null, null, null, null, null, pkSubSwitch, null, null))

        val gamePkSubEntry = view.findViewById<View>(R.id.x1o)
        val gamePkSubSwitchText = view.findViewById<StyledTextView>(R.id.x1n)
        val gamePkSubSwitch = view.findViewById<SwitchView>(R.id.x1p)
        initializer?.bindGamePkSubEntry(SettingsItemViews(gamePkSubEntry, null, null, gamePkSubSwitchText, null, null, gamePkSubSwitch, null, null))

        val roomInfoChannel = DataChannelHelper.from(this)
        val showAgeRestricted: Boolean? =
            (roomInfoChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?)?.ageRestrictedConfig?.show
        if (LiveExt.isTrue(showAgeRestricted)) {
            val layout = ageRestrictedLayout ?: getView()?.findViewById<LinearLayout>(R.id.ams).also { this.ageRestrictedLayout = it }

            val title = ageRestrictedTitle ?: getView()?.findViewById<StyledTextView>(R.id.an0).also { this.ageRestrictedTitle = it }

            val desc = ageRestrictedDesc ?: getView()?.findViewById<StyledTextView>(R.id.amz).also { this.ageRestrictedDesc = it }

            val restrictedView = ageRestrictedView ?: getView()?.findViewById<View>(R.id.amy).also { this.ageRestrictedView = it }

            val restrictedSwitch = ageRestrictedSwitch ?: getView()?.findViewById<SwitchView>(R.id.amt).also { this.ageRestrictedSwitch = it }

            val restrictedIcon = ageRestrictedIcon ?: getView()?.findViewById<LiveIconView>(R.id.tkl).also { this.ageRestrictedIcon = it }

            initializer?.bindAgeRestrictedEntry(layout, title, desc, restrictedView, restrictedSwitch, restrictedIcon)
        }

        if (AnchorPermissions.canShowAnchorEntries(DataChannelHelper.from(this))) {
            if (!AnchorPermissions.lacksLivePermission(DataChannelHelper.from(this)) || !AnchorPreviewNoPermissionOptABSetting.enable()) {
                val entryLayout = anchorEntryLayout ?: getView()?.findViewById<LinearLayout>(R.id.z8h).also { this.anchorEntryLayout = it }

                initializer?.let { init ->
                    init.logAnchorEntry("show")
                    entryLayout?.let { entry ->
                        ViewUtils.setLayoutVisibility(View.VISIBLE, entry)
                        LiveExt.setDebouncedClick(500L, entry, AwS551S0100000_17_I1(init, 769))
                        ViewAccessibility.apply(entry, AFwS232S0000000_17_I1.`get$arr$`(23))
                    }
                }
            }
            if (!LiveAnchorHashTagHideSetting.enable()) {
                val tagLayout = hashTagLayout ?: getView()?.findViewById<LinearLayout>(R.id.zmk).also { this.hashTagLayout = it }

                val tagText = hashTagText ?: getView()?.findViewById<StyledTextView>(R.id.zmt).also { this.hashTagText = it }

                initializer?.let { init ->
                    val topicMode = init.dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
                    val event = LiveEvents.create("livesdk_anchor_settings_topic_icon_show")
                    event.withDataChannel(init.dataChannel)
                    event.setEventPage("live_take_page")
                    event.put(
                        when (topicMode) {
                            LiveMode.VIDEO -> "video_live"
                            LiveMode.SCREEN_RECORD -> "screen_share"
                            else -> "third_party"
                        },
                        "live_type"
                    )
                    event.report()
                    tagLayout?.let { ViewUtils.setLayoutVisibility(View.VISIBLE, it) }
                    val tagMode = init.dataChannel?.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
                    init.updateHashTagText(tagMode, tagText)
                    init.dataChannel?.observeEvent(
                        init.fragment,
                        HashTagResp::class.java,
                        AwS208S0300000_17_I1(init, tagMode, tagText, 10)
                    )
                    tagLayout?.let { entry ->
                        LiveExt.setDebouncedClick(500L, entry, AwS208S0300000_17_I1(init, tagMode, tagText, 11))
                        ViewAccessibility.apply(entry, AFwS232S0000000_17_I1.`get$arr$`(25))
                    }
                }
            }
            if (ExperimentChecker.getState(DataChannelHelper.from(this), AFwS180S0000000_17_I1.`get$arr$`(98), null) == ToggleState.ON
                && (!LiveGoalAnchorAccessControlSetting.showPreviewWidget()
                        || !LivePreviewComponentsSimplifyTypeSetting.showBottomLiveGoalBtn())
            ) {
                val goalChannel = DataChannelHelper.from(this)
                if ((goalChannel == null || goalChannel.get(LiveGoalFeatureEnableChannel::class.java) != false)
                    && (!AnchorPermissions.lacksLivePermission(DataChannelHelper.from(this)) || !AnchorPreviewNoPermissionOptABSetting.enable())
                    && !ServiceLocator.get(IHostAction::class.java).isPrivateAccount()
                ) {
                    bindGoalIcon()
                }
            }
        }

        val sheetModeChannel = DataChannelHelper.from(this)
        val sheetMode = sheetModeChannel?.get(LiveModeChannel::class.java) as LiveMode?
        val videoModeChannel = DataChannelHelper.from(this)
        val isVideoMode: Boolean? =
            (videoModeChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.let { LiveModeUtils.isVideoMode(it) }
        if (LiveExt.isTrue(isVideoMode)) {
            val restrictChannel = DataChannelHelper.from(this)
            if (LiveExt.isFalse(if (restrictChannel != null) AnchorPermissions.isRestricted(restrictChannel) else null)) {
                val videoEntry = view.findViewById<View>(R.id.snx)
                val videoEntryValue = view.findViewById<StyledTextView>(R.id.so0)
                val videoEntryTitle = view.findViewById<StyledTextView>(R.id.snr)
                val videoEntryIcon = view.findViewById<LiveIconView>(R.id.snq)
                initializer?.bindVideoSettingEntry(videoEntry, videoEntryValue, videoEntryTitle, videoEntryIcon)
            }
        }

        val scopeChannel = DataChannelHelper.from(this)
        val scopeMode = scopeChannel?.get(LiveModeChannel::class.java) as LiveMode?
        val scopeIsVideo: Boolean? = if (scopeMode != null) LiveModeUtils.isVideoMode(scopeMode) else null
        if (LiveExt.isTrue(scopeIsVideo)
            || LiveExt.isTrue(if (scopeMode != null) LiveModeUtils.isAudioMode(scopeMode) else null)
        ) {
            val scopeGroup = view.findViewById<View>(R.id.visible_scope_group)
            val scopeDesc = scopeGroup?.findViewById<StyledTextView>(R.id.ttlive_setting_visible_scope_des)
            initializer?.bindVisibleScopeEntry(scopeGroup, scopeDesc, null)
        }

        val newAnchorChannel = DataChannelHelper.from(this)
        val isNewAnchor: Boolean? =
            (newAnchorChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?)?.isNewAnchor
        if (LiveExt.isFalse(isNewAnchor)) {
            val anchorLayout = newAnchorLayout ?: getView()?.findViewById<LinearLayout>(R.id.lki).also { this.newAnchorLayout = it }
            val anchorDot = anchorLayout?.findViewById<View>(R.id.lkw)
            val anchorText = anchorLayout?.findViewById<StyledTextView>(R.id.ll0)
            initializer?.bindNewAnchorEntry(anchorLayout, anchorDot, anchorText)
        }

        DataChannelHelper.from(this)?.listen(OpenOverlayPermissionSwitchEvent::class.java, this, AwS551S0100000_17_I1(this, 456))

        bindLiveEventSticker()
        LiveModeReporter.report(sheetMode)

        if (sheetMode != null && (LiveModeUtils.isVideoMode(sheetMode) || LiveModeUtils.isThirdPartyMode(sheetMode))) {
            val roomInfoLayout = roomInfoEntryLayout ?: getView()?.findViewById<LinearLayout>(R.id.ge_).also { this.roomInfoEntryLayout = it }
            val roomInfoInitializer = initializer
            if (roomInfoInitializer != null) {
                roomInfoInitializer.dataChannel?.observe(
                    roomInfoInitializer.fragment,
                    RoomCreateInfoChannel::class.java,
                    AwS382S0200000_17_I1(roomInfoInitializer, roomInfoLayout, 56)
                )
            }
        }

        bindCaptionViews()
        flashView = view.findViewById<View>(2131402244)
        val flashSwitch = view.findViewById<SwitchView>(2131402243)
        initializer?.bindFlashEntry(flashView, flashSwitch)
        bindCommercialViews()
        if (LiveExt.isTrue(if (sheetMode != null) LiveModeUtils.isGameMode(sheetMode) else null)) {
            var showInGameRank: Boolean? = null
            val gameService = ServiceLocator.get(IGameAnchorService::class.java)
            if (gameService != null) {
                showInGameRank = gameService.getCreateInfoData()?.inGameInfo?.showInGameRank
            }
            if (LiveExt.isTrue(showInGameRank)) {
                bindInGameRankViews()
            }
        }
        if (LiveHostAiGeneratedToggleSetting.enable()) {
            bindAiGeneratedToggle()
        }
        if (AiLiveSummarySetting.enable()) {
            bindAiSummaryEntry(view)
        }
        if (PreviewFeatures.isExtraEntryEnabled()
            && (LiveModeChecker.isAudioLive(sheetMode) || LiveModeChecker.isMultiGuestLive(sheetMode))
        ) {
            bindExtraEntry()
        }
        bindLiveEffectsEntry(view)
        if (HostAddLocationSetting.enable()) {
            bindNewLocationEntry(view)
        } else bindLocationEntry(view)
        bindReplayEntryViews(view)
        bindHighlightRecover(view)
        initializer?.onEntriesBound()
        DataChannelHelper.from(this)?.observeEvent(this, CloseLiveHostSettingSheet::class.java, AwS551S0100000_17_I1(this, 457))
    }

    fun saveReminderSwitchState(checked: Boolean) {
        LiveReminderHelper.logSwitchChange(if (checked) "1" else "0")
        val userId = UserService.getInstance().user().getCurrentUserId().toString()
        val states = LivePreferences.reminderSwitchStates
        val map = states.get()
        map.put(userId, checked)
        states.set(map)
    }

    fun bindLiveEffectsEntry(view: View?) {
        val liveEffectsEntry = view?.findViewById<View>(R.id.asd)
        val tvLiveEffects = view?.findViewById<StyledTextView>(R.id.asf)
        val ivLiveEffectsArrow = view?.findViewById<View>(R.id.ase)
        initializer?.bindLiveEffectsEntry(liveEffectsEntry, ivLiveEffectsArrow, tvLiveEffects)
    }

    fun bindAiSummaryEntry(view: View?) {
        val summaryView = view?.findViewById<View>(R.id.aq6)
        val summaryDot = view?.findViewById<View>(R.id.aq7)
        val summaryTextView = view?.findViewById<StyledTextView>(R.id.atc)
        initializer?.bindAiSummaryEntry(summaryView, summaryDot, summaryTextView)
    }

    fun bindAiGeneratedToggle() {
        val layout = aiGeneratedLayout ?: getView()?.findViewById<LinearLayout>(R.id.aq4).also { aiGeneratedLayout = it }
        val switchView = aiGeneratedSwitch ?: getView()?.findViewById<SwitchView>(R.id.aq8).also { aiGeneratedSwitch = it }
        val textView = aiGeneratedText ?: getView()?.findViewById<StyledTextView>(R.id.aq5).also { aiGeneratedText = it }
        initializer?.bindAiGeneratedEntry(layout, switchView, textView)
    }

    fun bindExtraEntry() {
        val root = getView() ?: return
        val entry = root.findViewById<View>(R.id.bhj) ?: return
        val init = initializer ?: return
        LiveExt.show(entry)
        ViewUtils.setSafeClickListener(ACListenerS144S0100000_17_I1(init, 236), entry)
        ViewAccessibility.apply(entry, AFwS232S0000000_17_I1.`get$arr$`(20))
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDh9PyHELIOSwoLionZjYpPTs6JiJiCy4gLRU+LDk6LTIfLDsnISsrBC46JgM+KCg+LSs4Gic2LTE="
    }
}
