/*
 * Runs the broadcaster's live center entrance. onCreate builds a CenterStateData card manager into
 * editExitApi and installs the default icon card. It then registers for IM message types and for
 * data-channel and event-bus streams, and may request an overview over the network. Each message
 * or event is filtered by live mode, by whether the live center panel is showing, by beauty panel
 * state, or by IInteractService consuming it. Messages that pass become show or update calls on
 * that manager. Overview results go through handleOverview, which picks a punishment or cold-start
 * card and starts observing perception messages. onDestroy disposes the Rx subscriptions, empties
 * the manager, and resets the static holders that onCreate filled.
 */
package com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnalyticsSwitch
import app.ui.ApiProvider
import app.ui.ApiProviderHolder
import app.ui.BaseDelegate
import app.ui.BeautyState
import app.ui.CacheEntry2
import app.ui.CardState
import app.ui.CardType4
import app.ui.CenterStateData
import app.ui.Clock
import app.ui.ConstraintSetBuilder
import app.ui.CoroutineScopeHolder
import app.ui.DelayedExecutor2
import app.ui.DimenUtils
import app.ui.DisposableBag
import app.ui.DpConverter
import app.ui.EcSuggestionHolder
import app.ui.EventBus5
import app.ui.EventBuilder2
import app.ui.EventFactory2
import app.ui.EventListener
import app.ui.FeatureGate57
import app.ui.IoScheduler
import app.ui.JsEvent
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LiveCenterConfig
import app.ui.LiveCenterConfigEvent
import app.ui.LiveCenterEntranceWidgetRef
import app.ui.LiveCenterIconHolder
import app.ui.LiveCenterReporter
import app.ui.LiveCenterRequestEvent
import app.ui.LiveCenterState
import app.ui.LiveCenterStateEvent
import app.ui.LiveCenterViewModel
import app.ui.LiveCenterVisibility2
import app.ui.LiveModeHelper2
import app.ui.LiveSharedPrefs
import app.ui.Logger7
import app.ui.LopManager
import app.ui.LopState
import app.ui.LopStatusHelperConfig
import app.ui.MessageManagerChannel
import app.ui.MessageType
import app.ui.NotifyType
import app.ui.Observable2
import app.ui.PatternFormatter
import app.ui.RandomSource
import app.ui.ReminderHolder
import app.ui.RequestTask
import app.ui.ResourceUtils
import app.ui.RxEventBus
import app.ui.ServiceLocator3
import app.ui.SmbCardState
import app.ui.StringBuilderUtils
import app.ui.TaskPriority
import app.ui.TopNoticeData
import app.ui.TopNoticeEcData
import app.ui.ViewUtils
import app.ui.ViewUtils3
import app.ui.WhiteBoxTextItem
import app.ui.WhiteboxMarker
import app.ui.WidgetScope
import com.bytedance.android.live.LiveMockLiveCenterEvent
import com.bytedance.android.live.banner.BannerVisibilityEvent
import com.bytedance.android.live.broadcast.api.EnterBackgroundEvent
import com.bytedance.android.live.broadcast.api.LiveCenterTopNoticeUserDismissEvent
import com.bytedance.android.live.broadcast.api.MergeApiResponseEvent
import com.bytedance.android.live.broadcast.api.MergeApiResponseFailEvent
import com.bytedance.android.live.broadcast.api.NetworkStatus
import com.bytedance.android.live.broadcast.api.NetworkStatusV3
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.broadcast.debugtool.LiveCenterMockChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastAudioStatus
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterEntranceShow
import com.bytedance.android.livesdk.dataChannel.LiveCenterVisibilityNew
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PerceptionMessageChannel
import com.bytedance.android.livesdk.event.LiveBoostCardFreshChannel
import com.bytedance.android.livesdk.event.LiveLowBatteryCueEvent
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorMergeCreateApiABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWhiteBox2Setting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterEntranceXmlOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterUIStyleOptimizationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameNetworkSpeedMonitorOptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyMockEnabledSetting
import com.bytedance.android.livesdk.model.message.AnchorGrowLevelMessage
import com.bytedance.android.livesdk.model.message.AnchorReminderWordInfoMsg
import com.bytedance.android.livesdk.model.message.AnchorReminderWordMessage
import com.bytedance.android.livesdk.model.message.ColdStartMessage
import com.bytedance.android.livesdk.model.message.DailyChallengesLiveCardMessage
import com.bytedance.android.livesdk.model.message.LiveCenterStatusBarMessage
import com.bytedance.android.livesdk.model.message.LiveJourneyMessage
import com.bytedance.android.livesdk.model.message.PunishEventInfo
import com.bytedance.android.livesdk.model.message.RealtimeUnifiedEntranceMessage
import com.bytedance.android.livesdk.model.message.SuggestionUIInfo
import com.bytedance.android.livesdk.model.message.WalletLiveRewardsRatioImMsg
import com.bytedance.android.livesdk.model.message.WalletLiveRewardsRatioImMsgNotification
import com.bytedance.android.livesdk.model.message.WalletLiveRewardsRatioMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import liveroom.CurrentRoom
import online.lihon.tiktok.R
import org.json.JSONObject
import alrelin.api.anchor_data.GetRealtimeLiveCenterOverviewContainer
import alrelin.api.anchor_data.HostFirstGiftInfo
import alrelin.api.anchor_data.RealtimeLiveCenterDetailData
import webcast.data.AnchorGrowLevelImMsgNotification
import webcast.data.AnchorGrowLevelImMsgV2
import webcast.data.ColdStartStatData
import webcast.data.LiveJourneyImMessage
import webcast.data.RealtimeLiveCenterBaseData
import webcast.data.RealtimeLiveCenterLopInfo
import webcast.data.RealtimeLiveCenterTrafficToolInfoIM
import webcast.data.RealtimeLiveCenterWhiteBoxIM
import webcast.data.RealtimeLiveCenterWhiteBoxPreviewIM
import webcast.data.RealtimeViolationRecord

/**
 * Acts as widget, IM listener, JS event listener and LiveCenterState at once, so the message
 * manager, EventBus5 and other code that reads the LiveCenterState queries all call back into this
 * one object.
 */
class LiveCenterEntranceWidget : LiveWidget(), OnMessageListener, EventListener, LiveCenterState {
    /**
     * Card manager that every card path goes through. It is null until onCreate assigns it, so
     * every use is null-checked or written with ?. onDestroy empties its cards and maps but leaves
     * the field set.
     */
    @JvmField
    var editExitApi: CenterStateData? = null

    /**
     * Holds the hostFirstGiftInfo of the latest overview detail handled by handleOverview. A later
     * overview replaces it, including with null.
     */
    @JvmField
    var hostFirstGiftInfo: HostFirstGiftInfo? = null

    @JvmField
    var statusFlag: Int = 0

    @JvmField
    val scope: WidgetScope = CoroutineScopeHolder.create(ResourceUtils.mainDispatcher())

    /**
     * Starts at 1 and is read when answering a net-quality request in onEvent and when reporting
     * growth cards. This class never assigns it after initialization.
     */
    @JvmField
    var networkQuality: Int = 1

    /**
     * Last quality code that onNetworkQualityChanged acted on. Because it starts at 1, a first
     * call with 1 returns at once and neither reports nor touches the icon.
     */
    @JvmField
    var lastNetSpeedState: Int = 1

    /**
     * The view model is created on first access through getViewModel, with this widget passed to
     * its constructor. Every later call returns that same instance.
     */
    @JvmField
    val avatarView: LazyValue<LiveCenterViewModel> = LazyFactory.lazy(LazyMode.NONE) { LiveCenterViewModel(this) }

    /**
     * Collects the Rx subscriptions made in onCreate so that onDestroy can dispose them in one
     * call.
     */
    @JvmField
    val editPreviewApi: DisposableBag = DisposableBag()

    /**
     * Forces the lazy view model into existence. onDestroy calls this first, so even a widget that
     * never used the view model creates one during teardown.
     */
    fun getViewModel(): LiveCenterViewModel {
        return avatarView.value
    }

    /**
     * Consumes an overview from three sources: the direct fetch in onCreate, MergeApiResponseEvent
     * and LiveMockLiveCenterEvent. A null container or detail skips straight to
     * registerPerceptionListener. Otherwise it keeps the violation records that are still in force
     * and shows them as a punishment card. Only when none remain may it show a cold-start card.
     * Every path ends by calling registerPerceptionListener.
     */
    fun handleOverview(container: GetRealtimeLiveCenterOverviewContainer?) {
        if (container != null && container.detail != null) {
            // detail is read again here even though the check above saw it non-null. If it is null
            // on this read, the method returns without registering the perception listener.
            val detail: RealtimeLiveCenterDetailData = container.detail ?: return
            hostFirstGiftInfo = detail.hostFirstGiftInfo
            val baseInfo: RealtimeLiveCenterBaseData? = detail.baseInfo
            if (baseInfo != null) {
                Math.max(baseInfo.liveEndTime - baseInfo.liveStartTime, 0L)
                System.currentTimeMillis()
            }
            // Collects only the records that will go into the punishment card, in the order the
            // server sent them.
            val violationRecords: List<RealtimeViolationRecord> = detail.violationRecords
            val list = ArrayList<RealtimeViolationRecord>()
            for (record in violationRecords) {
                val punishInfo: PunishEventInfo? = record.punishInfo
                // A record qualifies only with a non-empty punishId and status 0. Any other
                // status, or a missing punishInfo, drops it before the type check.
                if (ViewUtils3.notEmpty(punishInfo?.punishId) && record.status == 0) {
                    val type = record.type
                    // Types 1 and 3 are kept regardless of their end time; others only while not yet ended
                    if (type != 1 && type != 3 && record.endTime - Clock.now() / 1000 <= 0L) {
                        continue
                    }
                    list.add(record)
                }
            }
            // A white-box payload in the same overview suppresses the cold-start card below.
            val hasWhiteBox = container.detail?.whiteBoxData != null
            if (!list.isEmpty()) {
                // The punishment card takes priority. When it is shown, the cold-start branch
                // below is not entered.
                editExitApi?.showPunish(list)
            }
            if (list.isEmpty()) {
                val coldStartStatData: ColdStartStatData? = detail.coldStartStatData
                // The cold-start card needs cold-start data with status 1, no punishment records
                // left after filtering, and no white-box data.
                if (coldStartStatData != null && coldStartStatData.status == 1 && !hasWhiteBox) {
                    // Deferred through ViewUtils3.post instead of shown inline. The lambda reads
                    // detail.coldStartStatData again when it runs.
                    ViewUtils3.post { editExitApi?.showColdStart(detail.coldStartStatData) }
                }
            }
            registerPerceptionListener()
            return
        }
        registerPerceptionListener()
    }

    /**
     * Binds the PerceptionMessageChannel observer to this widget as lifecycle owner and forwards
     * each value to the view model. Any outcome of handleOverview, the fetch failure callback and
     * MergeApiResponseFailEvent all reach this method.
     */
    fun registerPerceptionListener() {
        dataChannel.observe(this, PerceptionMessageChannel::class.java) { getViewModel().onPerceptionMessage(it) }
    }

    /**
     * Injects synthetic cards for manual testing. It acts only in local-test or regression-test
     * host builds or when the mock setting is on, and any other build falls through silently.
     * onCreate wires it to LiveCenterMockChannel only in local-test builds. Unknown command
     * strings do nothing.
     */
    fun handleDebugCommand(s: String) {
        if (ServiceLocator3.getService(IHostAppContext::class.java).isLocalTest()
            || ServiceLocator3.getService(IHostAppContext::class.java).isRegressionTest()
            || LiveEffectNotifyMockEnabledSetting.enable()
        ) {
            when (s) {
                "punish_long" -> {
                    // Builds a fresh punishment record with a random punishId and hands it
                    // straight to showPunish, bypassing the filtering in handleOverview.
                    val manager = editExitApi
                    if (manager != null) {
                        val record = RealtimeViolationRecord()
                        val info = PunishEventInfo()
                        info.punishId = UUID.randomUUID().toString()
                        record.punishInfo = info
                        record.startTime = Clock.now()
                        // endTime is in seconds: now in milliseconds plus 200,000 ms, divided by
                        // 1000, ends 200 s from now. The short "punish" command below uses 20,000
                        // ms, which is 20 s.
                        record.endTime = (Clock.now() + 200000) / 1000
                        manager.showPunish(Collections.singletonList(record))
                    }
                }
                "white_box" -> {
                    // Unlike the other commands, this one does not call the manager directly. It
                    // sends a type-3 status bar message through onMessage, so it goes through the
                    // same visibility and card checks as a server message.
                    val message = LiveCenterStatusBarMessage()
                    message.duration = 10000L
                    message.type = 3
                    val im = RealtimeLiveCenterWhiteBoxIM()
                    // nextInt(100) yields 0 to 99, so the viewer count is 1 to 100.
                    im.viewer = (RandomSource.Default.nextInt(100) + 1).toLong()
                    message.whiteBox = im
                    onMessage(message)
                }
                "live_journey" -> {
                    val manager = editExitApi
                    if (manager != null) {
                        // Uses the same text for the message body and for the string passed to
                        // showLiveJourney, so both are set in one step.
                        val message = LiveJourneyImMessage()
                        message.msg = "Live journey challenges"
                        message.level = 3L
                        message.type = 1
                        manager.showLiveJourney("Live journey challenges", message)
                    }
                }
                "growth" -> {
                }
                "punish" -> {
                    val manager = editExitApi
                    if (manager != null) {
                        val record = RealtimeViolationRecord()
                        val info = PunishEventInfo()
                        info.punishId = UUID.randomUUID().toString()
                        record.punishInfo = info
                        record.startTime = Clock.now()
                        record.endTime = (Clock.now() + 20000) / 1000
                        manager.showPunish(Collections.singletonList(record))
                    }
                }
                "manager_cue" -> {
                    val manager = editExitApi
                    if (manager != null) {
                        // The title Text has a null key and only a default pattern, the shape
                        // PatternFormatter receives in the real reminder-word path.
                        val msg = AnchorReminderWordInfoMsg()
                        val text = Text()
                        text.key = null
                        text.defaultPattern = "From Manager"
                        msg.title = text
                        msg.content = "testCueeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
                        manager.showAnchorCue(msg)
                    }
                }
                "flare" -> {
                    editExitApi?.showFlare(1, "Test x1")
                }
                "common_notify" -> {
                    editExitApi?.showCommonNotify(LopStatusHelperConfig(NotifyType.NETWORK, 2, 2, 0L, 24))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Deduplicates on lastNetSpeedState, so only a change does work. Each change sends the
     * livesdk_netspeed_show event, may swap the default card's network icon, and always ends with
     * the anchor_center_net_quality_changed report. Example: calls with 1, 2, 2 do nothing for the
     * first 1 (initial state), act fully on the first 2, and ignore the second 2.
     */
    fun onNetworkQualityChanged(i: Int) {
        if (lastNetSpeedState == i) {
            return
        }
        lastNetSpeedState = i
        val event: EventBuilder2 = EventFactory2.create("livesdk_netspeed_show")
        event.withCommonParams()
        // Codes outside 1 to 3 are logged as "good". They get no drawable below, so the icon stays
        // unchanged.
        val speed = when (i) {
            1 -> "good"
            2 -> "bad"
            3 -> "stuck"
            else -> "good"
        }
        // EventBuilder2 takes the value first and the key second, here net_speed, in the same
        // order as the other putString calls in this class.
        event.putString(speed, "net_speed")
        event.report()
        val manager = editExitApi
        if (manager != null) {
            // Only the first card of DEFAULT type is considered, which is the icon holder added in
            // onCreate.
            val state: CardState? = manager.cardStates.firstOrNull { it.type == CardType4.DEFAULT }
            // The icon is left alone when FeatureGate57 is on, when the default card is some other
            // type, or when it already shows this state.
            if (state is LiveCenterIconHolder && !FeatureGate57.isEnabled() && state.networkState != i) {
                Logger7.d(
                    "LiveCenterDefaultState",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("Network State: ").append(i))
                )
                state.networkState = i
                // The status report runs before the drawable lookup, so it is sent even if no
                // drawable is found.
                LiveCenterReporter.reportStatus(state.dataChannel(), CardType4.DEFAULT, i, 48)
                val value: Drawable? = when (i) {
                    1 -> state.goodDrawable.value
                    2 -> state.badDrawable.value
                    3 -> state.stuckDrawable.value
                    else -> null
                }
                // The channel value and the icon are updated only when a drawable exists for the
                // code. Both receive the same drawable, so other channel observers see what the
                // icon shows.
                if (value != null) {
                    val channel: DataChannel? = state.dataChannel()
                    channel?.put(BroadcastNetworkStatusChannel::class.java, Pair(i, value))
                    val iconView: ImageView? = state.iconView
                    iconView?.setImageDrawable(value)
                }
            }
        }
        // This report runs for every changed code, whether or not a card was found or updated.
        val json = JSONObject()
        json.put("room_id", CurrentRoom.roomId().toString())
        json.put("quality", i)
        AnalyticsSwitch.report("anchor_center_net_quality_changed", json, System.currentTimeMillis(), false)
    }

    /**
     * A cue counts as showing when an ANCHOR_CUE card is present. An EC_SUGGEST card counts only
     * while the EC suggestion setting is enabled.
     */
    override fun isAnchorCueShowing(): Boolean {
        val manager = editExitApi
        if (manager != null && manager.hasCard(CardType4.ANCHOR_CUE)) {
            return true
        }
        val manager1 = editExitApi
        return manager1 != null && manager1.hasCard(CardType4.EC_SUGGEST) && LiveCenterECSuggestionSetting.isEnabled()
    }

    /**
     * Only the WHITE_BOX_2 card type counts as a white box for this query.
     */
    override fun isWhiteBoxShowing(): Boolean {
        val manager = editExitApi
        return manager != null && manager.hasCard(CardType4.WHITE_BOX_2)
    }

    /**
     * The two settings are checked in a fixed order. With both on, the UI style layout wins, and
     * with neither on the base layout is used.
     */
    override fun getLayoutId(): Int {
        if (LiveCenterUIStyleOptimizationSetting.enable()) {
            return R.layout.g9t
        }
        if (LiveCenterEntranceXmlOptSetting.enable()) {
            return R.layout.g9u
        }
        return R.layout.g9s
    }

    /**
     * Answers the net quality request event that onCreate registers. It reports the current
     * networkQuality with the same event name onNetworkQualityChanged uses. Other event names are
     * ignored.
     */
    override fun onEvent(event: JsEvent) {
        if (event.eventName == "anchor_center_net_quality_request") {
            val json = JSONObject()
            json.put("room_id", CurrentRoom.roomId().toString())
            json.put("quality", networkQuality)
            AnalyticsSwitch.report("anchor_center_net_quality_changed", json, System.currentTimeMillis(), false)
        }
    }

    /**
     * Builds the card manager first, because almost every later step reads editExitApi. It then
     * adjusts layout and touch handling, registers IM listeners and stream observers, and may
     * fetch the overview. Last, it publishes this widget to the static holders that onDestroy
     * resets.
     */
    override fun onCreate() {
        super.onCreate()
        ResourceUtils.isRtl()
        editExitApi = CenterStateData(this)
        val enable = LiveCenterUIStyleOptimizationSetting.enable()
        // Padding in dp for the touch area set up below. DpConverter and DimenUtils.round turn it
        // into whole pixels.
        val touchExpand = 6
        // With the UI style setting on, the widget is re-anchored in its ConstraintLayout parent.
        // One side of this view is connected to a side of R.id.hie, and the set is applied back.
        // requestLayout then makes the change take effect.
        if (enable) {
            val view = getView()
            if (view != null) {
                val parent: ViewParent? = view.parent
                if (parent is ConstraintLayout) {
                    val builder = ConstraintSetBuilder()
                    builder.cloneFrom(parent)
                    builder.connect(view.id, 7, R.id.hie, 6)
                    builder.applyTo(parent)
                    view.requestLayout()
                }
            }
        }
        // Publishes the manager through a weak reference, so the holder does not keep it alive.
        // onDestroy clears the holder only if it still points to this manager.
        if (LiveCenterECSuggestionSetting.isEnabled()) {
            val manager = editExitApi
            if (manager != null) {
                EcSuggestionHolder.ref = WeakReference(manager)
            }
        }
        // Emits LiveCenterEntranceShow on this widget's data channel before any listeners are
        // registered.
        this.dataChannel.emit(LiveCenterEntranceShow::class.java)
        val channel: DataChannel? = this.dataChannel
        if (channel != null) {
            // Three message types are always registered, plus the unified entrance type below.
            // Wallet, reminder word, journey and daily challenge messages are registered only in
            // VIDEO mode. The mode is read once here, so a later mode change does not add or
            // remove listeners.
            val manager = channel.get(MessageManagerChannel::class.java) as IMessageManager?
            if (manager != null) {
                manager.addMessageListener(MessageType.COLD_START_MESSAGE.intType, this)
                val statusBarType = MessageType.LIVE_CENTER_STATUS_BAR_MESSAGE
                manager.addMessageListener(statusBarType.intType, this)
                manager.addMessageListener(MessageType.ANCHOR_GROW_LEVEL_MESSAGE.intType, this)
                if (LiveModeHelper2.getLiveMode(this.dataChannel) == LiveMode.VIDEO) {
                    manager.addMessageListener(MessageType.WALLET_LIVE_REWARDS_RATIO_MESSAGE.intType, this)
                    manager.addMessageListener(MessageType.ANCHOR_REMINDER_WORD_MESSAGE.intType, this)
                    manager.addMessageListener(MessageType.LIVE_JOURNEY_MESSAGE.intType, this)
                    manager.addMessageListener(statusBarType.intType, this)
                    manager.addMessageListener(MessageType.DAILY_CHALLENGES_LIVE_CARD_MESSAGE.intType, this)
                }
                manager.addMessageListener(MessageType.REALTIME_UNIFIED_ENTRANCE_MESSAGE.intType, this)
            }
        }
        // Touch handling: the hit rect is read relative to the parent and adjusted by touchExpand
        // on each edge before it becomes a TouchDelegate.
        val view = getView()
        if (view != null) {
            val parent: ViewParent? = getView()?.parent
            val parentView: View? = parent as? View
            // Enlarge the entrance's touch area
            val rect = Rect()
            view.getHitRect(rect)
            rect.top += DimenUtils.round(DpConverter.dpToPx(touchExpand))
            rect.bottom += DimenUtils.round(DpConverter.dpToPx(touchExpand))
            rect.left += DimenUtils.round(DpConverter.dpToPx(touchExpand))
            rect.right += DimenUtils.round(DpConverter.dpToPx(touchExpand))
            // A TouchDelegate forwards touches that land inside its rect on the view holding it to
            // the target view. The delegate is therefore also set on the parent, whose coordinates
            // match getHitRect.
            view.touchDelegate = TouchDelegate(rect, getView())
            if (parentView != null) {
                parentView.touchDelegate = view.touchDelegate
            }
        }
        // Clicks on the entrance background go to the view model, which receives the clicked view.
        val entranceView: View? = findViewById(R.id.bsz)
        if (entranceView != null) {
            ViewUtils.setClickListener(View.OnClickListener { getViewModel().onEntranceClick(it) }, entranceView)
        }
        // Installs the default icon card on the host widget's view and reports one "show". The
        // card is skipped if the weak widget reference or its view is gone.
        val stateManager = editExitApi
        if (stateManager != null) {
            val widget: Widget? = stateManager.widgetRef.get()
            if (widget != null) {
                val widgetView = widget.view
                if (widgetView != null) {
                    stateManager.prepareView(widgetView, CardType4.DEFAULT)
                    stateManager.addState(LiveCenterIconHolder(widgetView))
                    stateManager.reportEvent("show", null)
                }
            }
        }
        // Live mode is read raw from the channel here. RTL layouts get mirrored drawables for the
        // background and the three indicator views. Voice and screen-record modes get their own
        // background in both directions.
        val liveMode: Any? = this.dataChannel.get(LiveModeChannel::class.java)
        if (ResourceUtils.isRtl()) {
            val background: View? = findViewById(R.id.bsz)
            background?.background = context.getDrawable(
                if (liveMode != LiveMode.LIVE_VOICE && liveMode != LiveMode.SCREEN_RECORD) R.drawable.esr else R.drawable.ess
            )
            val drawable = context.getDrawable(R.drawable.e1w)
            val first: View? = findViewById(R.id.egf)
            first?.background = drawable
            val second: View? = findViewById(R.id.egg)
            second?.background = drawable
            val third: View? = findViewById(R.id.egh)
            third?.background = drawable
        } else if (liveMode == LiveMode.LIVE_VOICE || liveMode == LiveMode.SCREEN_RECORD) {
            val background: View? = findViewById(R.id.bsz)
            background?.background = context.getDrawable(R.drawable.eso)
        }
        // Screen recording without TTNet schedules a single network-state refresh 30,000 ms later
        // on the IO scheduler. All other cases subscribe to config events and register for the JS
        // net-quality request, so onEvent can only fire in those cases.
        val channel1: DataChannel? = this.dataChannel
        if (channel1?.get(LiveModeChannel::class.java) == LiveMode.SCREEN_RECORD
            && !TtliveGameNetworkSpeedMonitorOptSetting.useTTNet()
        ) {
            editPreviewApi.add(
                Observable2.just(true).delay(30000L, TimeUnit.MILLISECONDS).observeOn(IoScheduler.get())
                    .subscribe { editExitApi?.refreshNetworkState() }
            )
        } else {
            editPreviewApi.add(
                RxEventBus.get().observe(LiveCenterConfigEvent::class.java).observeOn(IoScheduler.get())
                    .subscribe { editExitApi?.onConfigEvent(it) }
            )
            EventBus5.register("anchor_center_net_quality_request", this)
        }
        // Request and state events pass through RequestTask.create with the same tag and priority
        // before reaching the manager on the IO scheduler.
        editPreviewApi.add(
            RxEventBus.get().observe(LiveCenterRequestEvent::class.java)
                .compose(RequestTask.create("live_center_entrance_widget", 0, TaskPriority.NORMAL, true))
                .observeOn(IoScheduler.get()).subscribe { editExitApi?.onRequestEvent(it) }
        )
        editPreviewApi.add(
            RxEventBus.get().observe(LiveCenterStateEvent::class.java)
                .compose(RequestTask.create("live_center_entrance_widget", 0, TaskPriority.NORMAL, true))
                .observeOn(IoScheduler.get()).subscribe { editExitApi?.onStateEvent(it) }
        )
        // Low-battery cues come from the global channel and are bound to this widget as owner.
        // onDestroy removes them with DataChannelGlobal.removeObserver.
        DataChannelGlobal.observeWithOwner(this, this, LiveLowBatteryCueEvent::class.java) { editExitApi?.onLowBattery(it) }
        val channel2: DataChannel = this.dataChannel
        // Network status events, both variants, go to the view model. The audio, background,
        // boost, visibility and banner events below go to the manager.
        channel2.observeEvent(this, NetworkStatus::class.java) { getViewModel().onNetworkStatus(it) }
        channel2.observeEvent(this, NetworkStatusV3::class.java) { getViewModel().onNetworkStatusV3(it) }
        channel2.observeEvent(this, BroadcastAudioStatus::class.java) { editExitApi?.onAudioStatusChanged(it) }
        channel2.observeEvent(this, EnterBackgroundEvent::class.java) { editExitApi?.onEnterBackground(it) }
        channel2.observeEvent(this, LiveBoostCardFreshChannel::class.java) { editExitApi?.onBoostCardRefresh(it) }
        channel2.observe(this, LiveCenterVisibilityNew::class.java) { editExitApi?.onVisibilityChanged(it) }
        channel2.observeEvent(this, BannerVisibilityEvent::class.java) { editExitApi?.onBannerVisibilityChanged(it) }
        // Mock and merge-response events both feed handleOverview. A merge failure only starts the
        // perception listener, so perception messages are observed on every outcome.
        channel2.observeEvent(this, LiveMockLiveCenterEvent::class.java) { handleOverview(it) }
        channel2.observeEvent(this, MergeApiResponseEvent::class.java) { handleOverview(it) }
        channel2.observeEvent(this, MergeApiResponseFailEvent::class.java) { registerPerceptionListener() }
        if (ServiceLocator3.getService(IHostAppContext::class.java).isLocalTest()) {
            this.dataChannel.observe(this, LiveCenterMockChannel::class.java) { handleDebugCommand(it) }
        }
        this.dataChannel.observe(this, LiveCenterTopNoticeUserDismissEvent::class.java) { editExitApi?.onTopNoticeDismissed() }
        // The overview is requested here only when the merge-create setting is off or the mode is
        // not VIDEO. In the other case this method issues no request, and handleOverview runs only
        // from the events observed above.
        if (!AnchorMergeCreateApiABSetting.enable() || LiveModeHelper2.getLiveMode(this.dataChannel) != LiveMode.VIDEO) {
            ApiProvider.lazyInstance
            val api: LiveCenterApi = ApiProviderHolder.get().liveCenterApi()
            val room: Room? = ViewUtils3.getRoom(this.dataChannel)
            // Without a room the request goes out with an empty id string.
            val idStr: String = room?.idStr ?: ""
            // Success passes response.data to handleOverview, and failure only registers the
            // perception listener.
            api.getOverview(idStr, 1, 0, 2, "", "")
                .compose(RequestTask.create("broadcast_livecenter_fetch", 0, TaskPriority.NORMAL, true))
                .observeOn(IoScheduler.get())
                .subscribeWithError({ response -> handleOverview(response.data) }, { registerPerceptionListener() })
        }
        // Static references to this widget. onDestroy sets them to null again, which assumes a
        // single live instance at a time.
        LiveCenterConfig.activeWidget = this
        if (FeatureGate57.isEnabled()) {
            BaseDelegate.addListener(getViewModel().beautyThemeListener)
        }
        ReminderHolder.listener = LiveCenterEntranceWidgetRef(this)
    }

    /**
     * Tears down in a fixed order. The view model is released, then the base widget, then the Rx
     * subscriptions. Listeners and holders are removed next, pending view model tasks are
     * cancelled and nulled, and the card manager is emptied. Observers are dropped and the static
     * state set in onCreate is reset last.
     */
    override fun onDestroy() {
        getViewModel().release(true)
        super.onDestroy()
        editPreviewApi.dispose()
        if (FeatureGate57.isEnabled()) {
            BaseDelegate.removeListener(getViewModel().beautyThemeListener)
        }
        if (LiveCenterECSuggestionSetting.isEnabled()) {
            val manager = editExitApi
            if (manager != null) {
                val reference: Reference<*>? = EcSuggestionHolder.ref
                // Identity check so that a holder already taken over by another widget's manager
                // is left alone.
                if (reference != null && reference.get() === manager) {
                    EcSuggestionHolder.ref?.clear()
                    EcSuggestionHolder.ref = null
                }
            }
        }
        // Each pending task is removed from the callback queue before its field is nulled. Nulling
        // first would lose the handle needed to cancel it.
        val viewModel = getViewModel()
        val hideTask = viewModel.hideTask
        if (hideTask != null) {
            viewModel.removeCallback(hideTask)
        }
        val refreshTask = viewModel.refreshTask
        if (refreshTask != null) {
            viewModel.removeCallback(refreshTask)
        }
        val expandTask = viewModel.expandTask
        if (expandTask != null) {
            viewModel.removeCallback(expandTask)
        }
        val collapseTask = viewModel.collapseTask
        if (collapseTask != null) {
            viewModel.removeCallback(collapseTask)
        }
        val rotateTask = viewModel.rotateTask
        if (rotateTask != null) {
            viewModel.removeCallback(rotateTask)
        }
        viewModel.hideTask = null
        viewModel.anchorHolder = null
        viewModel.titleHolder = null
        viewModel.refreshTask = null
        viewModel.contentHolder = null
        viewModel.iconHolder = null
        viewModel.expandTask = null
        viewModel.collapseTask = null
        viewModel.rotateTask = null
        val manager = editExitApi
        if (manager != null) {
            // Cancels a pending auto-hide on the main handler before the cards it would hide are
            // released.
            DelayedExecutor2.mainHandler().removeCallbacks(manager.hideRunnable)
            // Every card is released before the list is cleared. The current and pending states,
            // the showing flag and the show count are then reset to a fresh manager's values.
            for (state in manager.cardStates) {
                state.release()
            }
            manager.cardStates.clear()
            manager.currentState = null
            manager.pendingState = null
            manager.isShowing = false
            (manager.cardViewMap as LinkedHashMap<*, *>).clear()
            (manager.cardStateMap as LinkedHashMap<*, *>).clear()
            manager.showCount = 0
        }
        // Drops every observer registered with this widget as owner, on both the widget's channel
        // and the global channel. The unregister below runs even when onCreate took the branch
        // that never registered.
        val channel: BaseDataChannel? = this.dataChannel
        channel?.removeObserver(this)
        DataChannelGlobal.removeObserver(this)
        EventBus5.unregister("anchor_center_net_quality_request", this)
        LiveCenterConfig.activeWidget = null
        ReminderHolder.listener = null
        // Both reminder flags go back to false, so a later widget starts with no reminder shown or
        // handled.
        ReminderHolder.reminderShown = false
        ReminderHolder.reminderHandled = false
    }

    /**
     * Routes each IM message by concrete type to a card on the manager. Most branches first check
     * live mode, whether the live center panel is showing, or whether IInteractService consumes
     * the message. Message types not listed here are ignored.
     */
    override fun onMessage(message: IMessage) {
        if (message is ColdStartMessage) {
            // With the white box 2 setting on, cold start messages are dropped entirely, including
            // the marker and analytics below.
            if (LiveAnchorWhiteBox2Setting.enable()) {
                return
            }
            val msgType = message.msgType
            // msgType 0 carries a status and 1 carries progress. Any other msgType falls through
            // and does nothing.
            if (msgType == 0) {
                val channel: DataChannel? = this.dataChannel
                // The marker is true only for status 1. Any other status also sends the
                // end-of-traffic analytics event.
                channel?.putBoolean(WhiteboxMarker::class.java, message.status == 1)
                if (message.status != 1) {
                    val channel1: DataChannel? = this.dataChannel
                    val totalViewers = message.totalCount.toInt()
                    val whiteBoxViewers = message.viewerCount.toInt()
                    val event: EventBuilder2 = EventFactory2.create("livesdk_live_center_whitebox_traffic_end_info")
                    event.withDataChannel(channel1)
                    val nowSeconds = Clock.now() / 1000L
                    val room: Room? = ViewUtils3.getRoom(channel1)
                    // Seconds between now and room creation. Example: now 10,000 s and createTime
                    // 9,400 give "600". Without a room createTime counts as 0, so the value is the
                    // raw current seconds.
                    event.putString((nowSeconds - (room?.createTime ?: 0L)).toString(), "end_time_after_live_take")
                    event.putInt(totalViewers, "total_viewers")
                    event.putInt(whiteBoxViewers, "whitebox_viewers")
                    event.report()
                }
                // The card update is posted, so it runs after the marker and analytics have been
                // handled.
                ViewUtils3.post { editExitApi?.onColdStartStatus(message) }
                return
            }
            if (msgType == 1) {
                ViewUtils3.post { editExitApi?.onColdStartProgress(message) }
                return
            }
        } else if (message is LiveCenterStatusBarMessage) {
            // The type checks below are separate ifs, but a message has one type, so at most one
            // runs. Type 3 is the white box. It needs the panel hidden and non-empty showText, and
            // the suggestion id is recorded even when no card ends up shown.
            if (message.type == 3) {
                val visibility = this.dataChannel.get(LiveCenterVisibilityNew::class.java) as LiveCenterVisibility2?
                if (visibility == null || !visibility.isShowing) {
                    val whiteBox: RealtimeLiveCenterWhiteBoxIM? = message.whiteBox
                    if (whiteBox != null) {
                        val showText = whiteBox.showText
                        if (showText != null && showText.length > 0) {
                            val whiteBox1: RealtimeLiveCenterWhiteBoxIM? = message.whiteBox
                            LiveCenterConfig.whiteBoxSuggestionId = whiteBox1?.suggestionId
                            val manager = editExitApi
                            if (manager != null) {
                                val current: CardState? = manager.currentState
                                // A punishment card is never replaced or updated by a white box.
                                if (current?.type != CardType4.PUNISH) {
                                    // An existing white box card is updated in place with the new
                                    // viewer count and text, so no new card is queued.
                                    if (current is WhiteBoxTextItem) {
                                        current.update(whiteBox1?.viewer ?: 0L, whiteBox1?.showText)
                                    } else {
                                        val viewer = whiteBox1?.viewer ?: 0L
                                        val duration = message.duration
                                        val text = whiteBox1?.showText
                                        // A new white box card is created only when the current
                                        // card is not blocking. Otherwise the message is dropped,
                                        // though "show" is still reported below.
                                        if (!CenterStateData.isBlocking(current)) {
                                            val widget: Widget? = manager.widgetRef.get()
                                            if (widget != null) {
                                                val view = widget.view
                                                if (view != null) {
                                                    manager.prepareView(view, CardType4.WHITE_BOX_2)
                                                    val state = WhiteBoxTextItem(viewer, duration, view, text)
                                                    state.update(viewer, text)
                                                    manager.showState(state)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            editExitApi?.reportEvent("show", null)
                        }
                    }
                }
            }
            // Type 1 is LOP info. LopManager is updated in every mode and visibility state. The
            // card itself appears only in VIDEO or SCREEN_RECORD mode with the panel hidden, a
            // non-null lopInfo and non-blank text.
            if (message.type == 1) {
                val lopInfo: RealtimeLiveCenterLopInfo? = message.lopInfo
                LopManager.updateLopInfo(lopInfo)
                LopManager.handleLopInfo(this.dataChannel, message.lopInfo)
                if (LiveModeHelper2.getLiveMode(this.dataChannel) == LiveMode.VIDEO
                    || LiveModeHelper2.getLiveMode(this.dataChannel) == LiveMode.SCREEN_RECORD
                ) {
                    val visibility = this.dataChannel.get(LiveCenterVisibilityNew::class.java) as LiveCenterVisibility2?
                    if (visibility == null || !visibility.isShowing) {
                        val lopInfo1: RealtimeLiveCenterLopInfo? = message.lopInfo
                        if (lopInfo1 != null) {
                            val manager = editExitApi
                            if (manager != null) {
                                val text = message.text
                                if (!text.isBlank()) {
                                    val current: CardState? = manager.currentState
                                    // A LOP card already on screen is updated in place with the
                                    // new info and text instead of being replaced.
                                    if (current is LopState) {
                                        current.lopInfo = lopInfo1
                                        if (!text.isBlank()) {
                                            val textView: TextView? = current.textView
                                            textView?.text = text
                                        }
                                    } else {
                                        val widget: Widget? = manager.widgetRef.get()
                                        if (widget != null) {
                                            val view = widget.view
                                            if (view != null) {
                                                manager.prepareView(view, CardType4.LOP)
                                                val state = LopState(view)
                                                state.lopInfo = lopInfo1
                                                if (!text.isBlank()) {
                                                    val textView: TextView? = state.textView
                                                    textView?.text = text
                                                }
                                                manager.showState(state)
                                            }
                                        }
                                    }
                                }
                            }
                            editExitApi?.reportEvent("show", null)
                        }
                    }
                }
            }
            // Type 2 is flare guidance. The guidance analytics event is sent even when
            // trafficToolInfo is missing and no card follows.
            if (message.type == 2) {
                val channel: DataChannel? = this.dataChannel
                val event: EventBuilder2 = EventFactory2.create("livesdk_live_service_flare_guidance")
                event.withDataChannel(channel)
                event.putString("show", "action_type")
                event.report()
                val trafficToolInfo: RealtimeLiveCenterTrafficToolInfoIM? = message.trafficToolInfo
                if (trafficToolInfo != null) {
                    // The count is formatted into a direction-specific string resource. Example:
                    // count 3 in LTR becomes that string followed by one space, and in RTL one
                    // space comes first.
                    val string: String = if (!ResourceUtils.isRtl()) {
                        this.context.resources.getString(2131844839, trafficToolInfo.count.toString())
                    } else {
                        this.context.resources.getString(2131844840, trafficToolInfo.count.toString())
                    }
                    val manager = editExitApi
                    if (manager != null) {
                        val type = trafficToolInfo.type
                        val builder: StringBuilder
                        if (!ResourceUtils.isRtl()) {
                            builder = StringBuilderUtils.acquire()
                            builder.append(string)
                            builder.append(' ')
                        } else {
                            builder = StringBuilderUtils.acquire()
                            builder.append(' ')
                            builder.append(string)
                        }
                        manager.showFlare(type, StringBuilderUtils.release(builder))
                    }
                }
            }
            // Type 4 shows a white box preview. Unlike type 3, it checks neither panel visibility
            // nor the current card here.
            if (message.type == 4) {
                val whiteBoxPreview: RealtimeLiveCenterWhiteBoxPreviewIM? = message.whiteBoxPreview
                if (whiteBoxPreview != null) {
                    editExitApi?.showWhiteBoxPreview(whiteBoxPreview)
                    editExitApi?.reportEvent("show", null)
                }
            }
        } else if (message is AnchorGrowLevelMessage) {
            // Growth messages: msgType 1 and 4 show a non-final growth card, 2 is only logged, and
            // 3 shows the final card only when complete and final are both set. Any other type is
            // ignored. Example: 1 skips the block below and reaches the show call, while 4 passes
            // the != 4 check and does the same.
            val growLevelMsg: AnchorGrowLevelImMsgV2? = message.anchorGrowLevelImMsgV2
            if (growLevelMsg != null) {
                val notificationData: AnchorGrowLevelImMsgNotification? = growLevelMsg.notificationData
                if (notificationData != null) {
                    val msgType = growLevelMsg.msgType
                    if (msgType != 1) {
                        if (msgType == 2) {
                            Logger7.d(
                                "LiveGrowth",
                                StringBuilderUtils.release(
                                    StringBuilderUtils.acquire().append("Entrance: ")
                                        .append(message.supportDisplayText()).append(", data: ")
                                        .append(growLevelMsg)
                                )
                            )
                            return
                        }
                        if (msgType == 3) {
                            if (ViewUtils3.isTrue(notificationData.isCompleteLevel)
                                && ViewUtils3.isSet(notificationData.isFinalLevel)
                            ) {
                                editExitApi?.showGrowth(notificationData.content, true, growLevelMsg)
                                // Both growth paths report with GROWTH_MVP as card type and the
                                // current networkQuality. The growth kind is derived from msgType.
                                LiveCenterReporter.reportGrowth(
                                    this.dataChannel, CardType4.GROWTH_MVP, networkQuality,
                                    LiveCenterReporter.growthTypeOf(growLevelMsg.msgType), notificationData.level
                                )
                                return
                            }
                            return
                        }
                        if (msgType != 4) {
                            return
                        }
                    }
                    editExitApi?.showGrowth(notificationData.content, false, growLevelMsg)
                    LiveCenterReporter.reportGrowth(
                        this.dataChannel, CardType4.GROWTH_MVP, networkQuality,
                        LiveCenterReporter.growthTypeOf(growLevelMsg.msgType), notificationData.level
                    )
                    return
                }
            }
        } else if (message is AnchorReminderWordMessage) {
            // A reminder word may become an anchor cue or an EC suggestion. In order, it is
            // dropped when IInteractService consumes its template id, when the beauty panel
            // excludes scene 1, or when the mode is not VIDEO or the panel is showing. It is also
            // dropped for scene "slr_first_recv" or when the content or formatted title is empty.
            val reminderWordInfo: AnchorReminderWordInfoMsg? = message.reminderWordInfo
            var suggestionTemplateId: String? = reminderWordInfo?.suggestionTemplateId
            var titleText = ""
            // A null template id is replaced with "" before being offered to the service.
            if (suggestionTemplateId == null) {
                suggestionTemplateId = ""
            }
            val service = ServiceLocator3.getService(IInteractService::class.java)
            if (service != null && service.consumeReminderWord(suggestionTemplateId)) {
                Logger7.d(
                    "LiveCenterEntranceWidget",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append("AnchorReminderWordMessage \u2192 consumed by AI Theme, templateId=")
                            .append(suggestionTemplateId)
                    )
                )
                return
            }
            Logger7.d("AnchorCue#Slide", message.toString())
            // A beauty panel skip needs both the panel showing and scene 1 in the message's
            // excluded scenes.
            if (BeautyState.isPanelShowing) {
                val reminderWordInfo1: AnchorReminderWordInfoMsg? = message.reminderWordInfo
                if (reminderWordInfo1 != null) {
                    val excludedDisplayScenes: List<Int>? = reminderWordInfo1.excludedDisplayScenes
                    if (excludedDisplayScenes != null && excludedDisplayScenes.contains(1)) {
                        val builder = StringBuilderUtils.acquire()
                            .append("skip AnchorReminderWord while beauty panel showing, scene=")
                        val reminderWordInfo2: AnchorReminderWordInfoMsg? = message.reminderWordInfo
                        Logger7.i(
                            "AIBeauty#AnchorCue#Trigger",
                            StringBuilderUtils.release(builder.append(reminderWordInfo2?.scene))
                        )
                        return
                    }
                }
            }
            if (LiveModeHelper2.getLiveMode(this.dataChannel) == LiveMode.VIDEO) {
                val visibility = this.dataChannel.get(LiveCenterVisibilityNew::class.java) as LiveCenterVisibility2?
                if (visibility != null && visibility.isShowing) {
                    return
                }
                val reminderWordInfo1: AnchorReminderWordInfoMsg? = message.reminderWordInfo
                if (reminderWordInfo1 != null && reminderWordInfo1.scene != "slr_first_recv") {
                    val title: Text? = reminderWordInfo1.title
                    if (title != null) {
                        val defaultPattern = title.defaultPattern
                        if (defaultPattern != null) {
                            titleText = defaultPattern
                        }
                    }
                    // titleText is the title's default pattern or "", and PatternFormatter uses it
                    // as the fallback when it formats the title.
                    val formattedTitle = PatternFormatter.format(title, titleText).toString()
                    Logger7.d(
                        "AnchorCue#Trigger",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("content: ").append(reminderWordInfo1.content)
                                .append(", title: ").append(formattedTitle).append(", scene: ")
                                .append(reminderWordInfo1.scene)
                        )
                    )
                    val content = reminderWordInfo1.content
                    if (content == null || content.length == 0 || formattedTitle.length == 0) {
                        return
                    }
                    LiveCenterConfig.cueSuggestionId = reminderWordInfo1.suggestionId
                    // EC AI suggestions show only while the EC setting is on, yet "show" is still
                    // reported below when it is off.
                    if (reminderWordInfo1.scene == "ec_ai_suggestion") {
                        if (LiveCenterECSuggestionSetting.isEnabled()) {
                            editExitApi?.showEcSuggestion(reminderWordInfo1)
                        }
                    } else {
                        editExitApi?.showAnchorCue(reminderWordInfo1)
                    }
                    editExitApi?.reportEvent("show", null)
                }
            }
        } else if (message is WalletLiveRewardsRatioMessage) {
            // Wallet ratio messages are registered only in VIDEO mode, so no mode check repeats
            // here. Only panel visibility and a non-null display text gate the card.
            val visibility = this.dataChannel.get(LiveCenterVisibilityNew::class.java) as LiveCenterVisibility2?
            if (visibility != null && visibility.isShowing) {
                return
            }
            val imMsg: WalletLiveRewardsRatioImMsg? = message.imMsg
            if (imMsg != null) {
                val notificationData: WalletLiveRewardsRatioImMsgNotification? = imMsg.notificationData
                if (notificationData != null) {
                    val displayText = notificationData.displayText
                    if (displayText != null) {
                        val showIcon = notificationData.showIcon
                        editExitApi?.showRewardsRatio(displayText, showIcon)
                        editExitApi?.reportEvent("show", null)
                    }
                }
            }
        } else if (message is LiveJourneyMessage) {
            if (LiveModeHelper2.getLiveMode(this.dataChannel) == LiveMode.VIDEO) {
                val visibility = this.dataChannel.get(LiveCenterVisibilityNew::class.java) as LiveCenterVisibility2?
                if (visibility != null && visibility.isShowing) {
                    return
                }
                val liveJourneyImMsg: LiveJourneyImMessage? = message.liveJourneyImMsg
                // A journey card needs a non-null message with non-empty text. The same text is
                // passed as the card's display string.
                if (liveJourneyImMsg == null || liveJourneyImMsg.msg.length == 0) {
                    return
                }
                editExitApi?.showLiveJourney(liveJourneyImMsg.msg, liveJourneyImMsg)
                editExitApi?.reportEvent("show", null)
            }
        } else if (message is DailyChallengesLiveCardMessage) {
            if (LiveModeHelper2.getLiveMode(this.dataChannel) == LiveMode.VIDEO) {
                val visibility = this.dataChannel.get(LiveCenterVisibilityNew::class.java) as LiveCenterVisibility2?
                if (visibility != null && visibility.isShowing) {
                    return
                }
                // Per season, the card is shown at most three times after the first one
                val showTimes: CacheEntry2<MutableMap<Long, Int>> = LiveSharedPrefs.dailyChallengeShowTimes
                // The show counts per season persist in shared preferences, and a new map is
                // created when none is stored. Traced: the first message of a season stores 1 and
                // shows. The next two show and raise the count to 3. From then on each message
                // still adds 1 and returns before the card.
                val counts: MutableMap<Long, Int> = showTimes.get() ?: LinkedHashMap()
                var shouldShow = false
                // The isEmpty branch only happens when no season at all has been recorded. In that
                // case it stores 1 and shows without checking a count.
                if (counts.isEmpty()) {
                    counts[message.season] = 1
                    showTimes.set(counts)
                } else {
                    val count = counts[message.season]
                    val intValue: Int
                    if (count != null) {
                        intValue = count
                        if (intValue < 3) {
                            shouldShow = true
                        }
                    } else {
                        intValue = 0
                        shouldShow = true
                    }
                    counts[message.season] = intValue + 1
                    showTimes.set(counts)
                    if (!shouldShow) {
                        return
                    }
                }
                val manager = editExitApi
                // A blank message text skips the card, but "show" is still reported below.
                if (manager != null && !message.message.isBlank()) {
                    val current: CardState? = manager.currentState
                    // An SMB card already on screen is updated with the message. Otherwise a new
                    // card is prepared and added with addState, while the white box and LOP paths
                    // use showState.
                    if (current is SmbCardState) {
                        current.update(message)
                    } else {
                        val widget: Widget? = manager.widgetRef.get()
                        if (widget != null) {
                            val view = widget.view
                            if (view != null) {
                                manager.prepareView(view, CardType4.SMB)
                                val state = SmbCardState(view)
                                state.update(message)
                                manager.addState(state)
                            }
                        }
                    }
                }
                editExitApi?.reportEvent("show", null)
            }
        } else if (message is RealtimeUnifiedEntranceMessage) {
            val service = ServiceLocator3.getService(IInteractService::class.java)
            if (service != null) {
                if (service.consumeUnifiedEntrance(message.suggestionTemplateId, message.ctaSchema)) {
                    Logger7.d(
                        "LiveCenterEntranceWidget",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire()
                                .append("RealtimeUnifiedEntranceMessage \u2192 consumed by AI Theme, templateId=")
                                .append(message.suggestionTemplateId)
                        )
                    )
                    return
                }
            }
            if (BeautyState.isPanelShowing) {
                if (message.excludedDisplayScenes.contains(1)) {
                    Logger7.i(
                        "AIBeauty#AnchorCue#Trigger",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire()
                                .append("skip AnchorReminderWord while beauty panel showing, scene=")
                                .append(message.scene)
                        )
                    )
                    return
                }
            }
            val suggestionUiInfo: SuggestionUIInfo? = message.suggestionUiInfo
            if (suggestionUiInfo != null) {
                val title = suggestionUiInfo.title
                val content = suggestionUiInfo.content
                val icon = suggestionUiInfo.icon
                val detailTitle = suggestionUiInfo.detailTitle
                val detailContent = suggestionUiInfo.detailContent
                val ctaName = suggestionUiInfo.ctaName
                val buttonClickActionType = suggestionUiInfo.buttonClickActionType
                val viewData = suggestionUiInfo.viewData
                // The countdown from the UI info is narrowed to Int for TopNoticeEcData.
                val countdown = suggestionUiInfo.countdown.toInt()
                val viewDuration = suggestionUiInfo.viewDuration
                val suggestType = suggestionUiInfo.suggestType
                val messageId = message.messageId.toString()
                val suggestionTemplateId = message.suggestionTemplateId
                val targetModule = message.targetModule
                val suggestionId = message.suggestionId
                val noticeData = TopNoticeEcData(
                    title, content, icon, detailTitle, detailContent, ctaName,
                    buttonClickActionType, viewData, viewDuration, messageId, suggestionTemplateId, targetModule,
                    countdown, suggestType, suggestionId, 33024
                )
                Logger7.d(
                    "LiveCenterEntranceWidget",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append("RealtimeUnifiedEntranceMessage(ec) \u2192 triggerTopNoticeEcState: ")
                            .append(message)
                    )
                )
                editExitApi?.showTopNoticeEc(noticeData)
            } else {
                if (message.scene == "slr_first_recv") {
                    Logger7.d(
                        "LiveCenterEntranceWidget",
                        "RealtimeUnifiedEntranceMessage scene=slr_first_recv \u2192 skip TopNotice"
                    )
                    return
                }
                val tuxIconName = message.tuxIconName
                val icon = message.icon
                val title = message.title
                val context = message.context
                val subtitle = message.subtitle
                val ctaText = message.ctaText
                val ctaSchema = message.ctaSchema
                val messageId = message.messageId.toString()
                val suggestionTemplateId = message.suggestionTemplateId
                val targetModule = message.targetModule
                val suggestionId = message.suggestionId
                val service1 = ServiceLocator3.getService(IInteractService::class.java)
                // The extra payload comes from the interact service for this template id and is
                // null when that service is unavailable.
                val extra = service1?.getTopNoticeExtra(this.dataChannel, message.suggestionTemplateId)
                val noticeData = TopNoticeData(
                    title, context, subtitle, tuxIconName, icon, false, ctaText, ctaSchema, 0L,
                    messageId, suggestionTemplateId, targetModule, extra, suggestionId, 256
                )
                Logger7.d(
                    "LiveCenterEntranceWidget",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire()
                            .append("RealtimeUnifiedEntranceMessage \u2192 triggerTopNoticeState: ").append(message)
                    )
                )
                editExitApi?.showTopNotice(noticeData)
            }
        }
    }

    /**
     * Only delegates to the base widget and adds no lifecycle handling of its own.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
