package app.ui

import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS155S0100000_28_I1
import Y.ALAdapterS14S0200000_28_I1
import Y.ARunnableS0S0600000_28_I1
import Y.ARunnableS118S0100000_22_I1
import Y.ARunnableS29S0101000_28_I1
import Y.AfS185S0100000_28_I1
import Y.AsS42S0100000_28_I1

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.broadcast.api.EnterBackgroundEvent
import com.bytedance.android.live.broadcast.api.LiveHostClearMemTrigger
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.android.livesdk.broadcast.LiveCenterTriggerApi
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterApi
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterManualRefreshSetting
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.dataChannel.BroadcastAudioStatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkStatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkV3StatusChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastPerformanceStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterForceRefreshEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterNativeShowEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterPerceptionAppealChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterPlaySLRDiamondsEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveCenterUpdateAppealChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveResumeEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterLynxCardOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterMessageIntervalForGameSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterMessageIntervalSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterStructureOpt
import com.bytedance.android.livesdk.model.Creator
import com.bytedance.android.livesdk.model.message.AnchorGrowLevelMessage
import com.bytedance.android.livesdk.model.message.LiveCenterStatusBarMessage
import com.bytedance.android.livesdk.model.message.LiveJourneyMessage
import com.bytedance.android.livesdk.model.message.RealtimeLiveCenterMethod
import com.bytedance.android.livesdk.model.message.RealtimeLiveCenterUpdateMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import kotlin.jvm.internal.AFwS257S0000000_38_I1
import kotlin.jvm.internal.AwS250S0300000_28_I1
import kotlin.jvm.internal.AwS440S0200000_13_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import kotlin.jvm.internal.AwS68S0301000_28_I1

import online.lihon.tiktok.R

import org.json.JSONException
import org.json.JSONObject

import alrelin.api.anchor_data.FlareCard
import alrelin.api.anchor_data.RealtimeLiveCenterDetailData
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutData
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutTab
import alrelin.api.anchor_data.RealtimeLiveCenterTrafficToolInfo

import webcast.data.AnchorReminderWordInfo
import webcast.data.ColdStartStatData
import webcast.data.PromoteCoupon
import webcast.data.RealtimeFlashCard
import webcast.data.RealtimeLiveCenterBaseData
import webcast.data.RealtimeLiveCenterLopInfo
import webcast.data.RealtimeReminderWordInfoMsg
import webcast.data.RealtimeViolationRecord
import webcast.data.TrafficDiagnose
import webcast.data.WhiteBoxData

class LiveCenterMainView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), OnMessageListener, LiveDataListener, BattleStateListener {

    companion object {
        @JvmField
        val layoutTypes = HashMap<String, LayoutType>()

        init {
            DensityUtils.toPx(DimensionUtils.dp(0))
            DensityUtils.toPx(DimensionUtils.dp(18))
        }

        @JvmStatic
        fun getLiveDuration(view: LiveCenterMainView): Long {
            val baseInfo: RealtimeLiveCenterBaseData? = view.detailData?.baseInfo
            if (baseInfo != null) {
                return baseInfo.liveEndTime - baseInfo.liveStartTime
            }
            return 0L
        }

        @JvmStatic
        fun reportPlaybook(message: String) {
            val writer: LogWriter? = ServiceLocator.get(ILoggerService::class.java).gq1()
            writer?.write(LogCategory.PLAYBOOK, LogMessage.of(message), null)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun sendColdStartIm(data: ColdStartStatData?) {
            LiveLog.info("LiveCenterMainView", "Send ColdStart IM: $data")
            if (data != null) {
                val payload = JSONObject()
                payload.put("payload", JsonConverter.toJson(data))
                EventReporter.send("live_traffic_graph_message_event", payload, System.currentTimeMillis(), false)
            }
        }
    }

    var recyclerView: RecyclerView? = null
    var backLayout: FrameLayout? = null
    var dataChannel: DataChannel? = null
    var adapter: LiveCenterAdapter? = null
    var beforeEdit: Boolean = false
    var hasRequestedOverview: Boolean = false
    var layoutTabs: MutableList<RealtimeLiveCenterLayoutTab>? = null
    var detailData: RealtimeLiveCenterDetailData? = null
    var layoutData: RealtimeLiveCenterLayoutData? = null
    var previousLayoutTabs: List<RealtimeLiveCenterLayoutTab>? = null
    var previousDetailData: RealtimeLiveCenterDetailData? = null
    var isInitialized: Boolean = false
    var isViewCreated: Boolean = false
    var violationAdapter: ViolationRecordAdapter? = null
    var isShowing: Boolean = false
    var isImMessageOn: Boolean = false
    var lastMethodTimestamp: Long = 0L
    var coldStartRequested: Boolean = false
    var coldStartStatData: ColdStartStatData? = null
    var whiteBoxData: WhiteBoxData? = null
    var trafficDiagnose: TrafficDiagnose? = null
    var kitHost: KitHost? = null
    var kitView: KitView? = null
    var isEntryAnimBlocked: Boolean = false
    var pageLoader: DelayedPageLoader? = null
    var durationTextView: LiveTextView? = null
    var secondaryTextView: LiveTextView? = null
    var statusIcon: AlphaViewWrapper? = null
    var clickTarget: View? = null
    var networkStatusIcon: AlphaViewWrapper? = null
    var audioStatusIcon: AlphaViewWrapper? = null
    var performanceStatusIcon: AlphaViewWrapper? = null
    var refreshLayout: RefreshLayout? = null
    var helper: LiveCenterHelper? = null
    var hasReportedShow: Boolean = false
    var srlAnimSent: Boolean = false
    var hasPlayedEntryAnim: Boolean = false
    var isActive: Boolean = false
    var shadeView: View? = null
    var isPaused: Boolean = false
    var networkStatus: Int = 0
    var audioStatus: Int = 0
    var performanceStatus: Int = 0
    var canScroll: Boolean = false
    var messageInterval: Int = LiveCenterMessageIntervalSetting.value
    val roomIdHolder: Lazy<Any?> = lazy(AwS525S0100000_22_I1(this, 145))
    var lastUpdateElapsed: Long = -1L
    val baseTabs: List<RealtimeLiveCenterLayoutTab> = if (LiveCenterStructureOpt.isEnable()) {
        listOf(RealtimeLiveCenterLayoutTab().apply {
            layoutName = LayoutType.DATA_BOARD.layoutName
            lynxUrl = ""
        })
    } else {
        listOf(
            RealtimeLiveCenterLayoutTab().apply {
                layoutName = LayoutType.TITLE.layoutName
                lynxUrl = ""
            },
            RealtimeLiveCenterLayoutTab().apply {
                layoutName = LayoutType.DATA_BOARD.layoutName
                lynxUrl = ""
            })
    }
    val kitHosts: MutableSet<KitHost> = LinkedHashSet()
    val kitViews: MutableSet<KitView> = LinkedHashSet()
    var webGuideIndex: Int = -1
    var isFirstShow: Boolean = true
    val visibilityCallbacks: MutableList<(Boolean) -> Unit> = ArrayList()
    val cardShowStates: HashMap<String, Boolean> = HashMap()
    var showTime: Long = -1L
    var isFirstLoad: Boolean = true
    var sessionKey: String? = ""
    var sessionId: String? = ""
    val cleanupTask: CleanupTask = CleanupTask.INSTANCE
    val bridgeImpl: LiveCenterBridge = LiveCenterBridge(this)
    val delayedInitRunnable: ARunnableS118S0100000_22_I1 = ARunnableS118S0100000_22_I1(this, 33)
    val afterHideRunnable: ARunnableS118S0100000_22_I1 = ARunnableS118S0100000_22_I1(this, 32)
    var entryPoint: String = ""
    var lastSelectedPosition: Int = -1
    val feEventNames: List<String> = listOf(
        "anchor_center_request_coldstart_info",
        "anchor_center_request_flare_card_info", "live_anchor_center_force_update",
        "realtime_live_center_lynx_loaded")
    var lastReqTimeStamp: Long = -1L
    val darkInflater: LayoutInflater = LayoutInflaterHelper.from(ViewUtils.darkContext(context))

    private val liveCenterShowDuration: Long
        get() = if (showTime == -1L) 0L else System.currentTimeMillis() - showTime

    // Position of the given layout in the adapter, counting the base tabs in front of the server tabs
    private fun findPosByLayoutType(layoutType: LayoutType): Int {
        val tabs = layoutTabs ?: return -1
        val index = tabs.indexOfFirst { it.layoutName == layoutType.layoutName }
        return if (index != -1) index + baseFunctionCount else -1
    }

    private val lopCardPos: Int
        get() = findPosByLayoutType(LayoutType.LOP)

    private val playBookPos: Int
        get() = findPosByLayoutType(LayoutType.PLAY_BOOK)

    private val roomId: String
        get() = roomIdHolder.value as String

    private val webGuidePos: Int
        get() = if (webGuideIndex != -1) webGuideIndex else findPosByLayoutType(LayoutType.PC_WEBSITE)

    override fun onDataChannelReady(channel: DataChannel?) {
        if (isInitialized || channel == null) return
        isInitialized = true
        for (type in LayoutType.values()) {
            layoutTypes[type.layoutName] = type
        }
        dataChannel = channel
        channel.x53(null, LiveCenterStatusChannel::class.java, AwS556S0100000_22_I1(this, 99))
        channel.u53(null, LiveCenterNativeShowEvent::class.java, AwS562S0100000_28_I1(this, 299))
        channel.v53(LiveCenterPerceptionAppealChannel::class.java, this, AwS551S0100000_17_I1(this, 228))
        channel.v53(EnterBackgroundEvent::class.java, this, AwS556S0100000_22_I1(this, 100))
        channel.u53(null, LiveCenterForceRefreshEvent::class.java, AwS562S0100000_28_I1(this, 293))
        channel.u53(null, LiveResumeEvent::class.java, AwS562S0100000_28_I1(this, 294))
        channel.u53(null, ActivePlaybookChannel::class.java, AwS551S0100000_17_I1(this, 227))
        channel.u53(null, LiveCenterTriggerApi::class.java, AwS562S0100000_28_I1(this, 295))
        channel.u53(null, LiveCenterUpdateAppealChannel::class.java, AwS562S0100000_28_I1(this, 296))
        channel.u53(null, LiveCenterPlaySLRDiamondsEvent::class.java, AwS562S0100000_28_I1(this, 297))
        channel.u53(null, LiveHostClearMemTrigger::class.java, AwS562S0100000_28_I1(this, 298))

        val room: Room? = LiveUtils.getRoom(dataChannel)
        val creator: Creator? = room?.creator
        if (creator == null || creator.roomContinue.toLong() != 0L) {
            isImMessageOn = true
            switchImMessage(false)
        }

        val intervalCallback = AwS593S0100000_28_I1(this, 44)
        val eventType = RealtimeEventType.REALTIME_LIVE_CENTER_REFRESH_INTERVAL_INCREASE
        RealtimeEventHub.subscribe(eventType, AwS440S0200000_13_I1(eventType, intervalCallback, 15))
        RealtimeEventHub.subscribe(RealtimeEventType.REALTIME_LIVE_CENTER_ENTRY_ANIM_BLOCK, AFwS257S0000000_38_I1.`get$arr$`(8))
        MainExecutor.postDelayed(delayedInitRunnable, 10000L)
    }

    fun ensureVisible(recyclerView: RecyclerView, position: Int) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        val first = lm?.findFirstVisibleItemPosition() ?: -1
        val last = lm?.findLastVisibleItemPosition() ?: -1

        if (position in first..last) {
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            holder?.itemView?.let { showShade(it) }
        } else {
            recyclerView.addOnScrollListener(ScrollPositionListener(position, this))
        }
    }

    fun updateTabs(oldTabs: List<RealtimeLiveCenterLayoutTab>?, newTabs: List<RealtimeLiveCenterLayoutTab>?, canScroll: Boolean) {
        this.canScroll = canScroll
        if (oldTabs == null && newTabs == null) {
            return
        }
        if (oldTabs == null || newTabs == null) {
            adapter?.notifyDataSetChanged()
            return
        }

        val newTabsList = ArrayList(oldTabs)
        val newTabsList2 = ArrayList(newTabs)
        newTabsList.addAll(0, baseTabs)
        newTabsList2.addAll(0, baseTabs)

        fun findMarkerIndex(layoutType: LayoutType): Int {
            return newTabsList2.indexOfFirst { it.layoutName == layoutType.layoutName }
        }

        this.webGuideIndex = findMarkerIndex(LayoutType.PC_WEBSITE)
        val tipsIndex = findMarkerIndex(LayoutType.TIPS_LYNX)
        findMarkerIndex(LayoutType.PLAY_BOOK)

        if (isPaused && tipsIndex != -1) {
            isPaused = false
            MainExecutor.postDelayed(ARunnableS29S0101000_28_I1(tipsIndex, this, 6), 1000L)
        }

        val task = LayoutMergeTask(newTabsList, newTabsList2, canScroll)
        DiffUtilHelper.calculate(task, true).dispatchTo(adapter ?: return)
    }

    fun updateViolationRecords(oldRecords: List<RealtimeViolationRecord>?, newRecords: List<RealtimeViolationRecord>?) {
        if (oldRecords == null && newRecords == null) {
            return
        }
        if (oldRecords == null || newRecords == null) {
            violationAdapter?.let {
                it.records = newRecords
                it.notifyDataSetChanged()
            }
            return
        }
        val task = ViolationMergeTask(oldRecords, newRecords)
        val res = DiffUtilHelper.calculate(task, true)
        violationAdapter?.let {
            val duration = detailData?.violationRecordInfo?.keepShowingTime ?: (3 * 60 * 1000L)
            it.updateRecords(duration, newRecords, true)
            res.dispatchTo(it)
        }
    }

    fun refresh(force: Boolean) {
        if (LiveCenterManualRefreshSetting.isEnable()) {
            if (beforeEdit) {
                LiveLog.info("LiveCenterMainView", "stop Refresh")
                refreshLayout?.setRefreshing(false)
                return
            }
            val now = System.currentTimeMillis()
            val lastTime = lastReqTimeStamp
            // Manual refreshes within a second of the last request are dropped
            if (lastTime != -1L && (now - lastTime < 1000) && !force) {
                beforeEdit = false
                LiveLog.info("LiveCenterMainView", "stop Refresh")
                refreshLayout?.setRefreshing(false)
                return
            }
        }

        beforeEdit = true
        val api: LiveCenterApi = ApiProviderHolder.getInstance().getLiveCenterApi()
        api.getOverview(
            roomId,
            1,
            1,
            0,
            sessionKey ?: "",
            sessionId ?: ""
        ).LJLI(RequestConfig.create("broadcast_center_config", 0, RequestPriority.NORMAL, true))
            .LJJJZ(IoScheduler.get())
            .LJJZ(AfS185S0100000_28_I1(this, 14), AfS185S0100000_28_I1(this, 15))
    }

    fun tabIndexOf(layoutName: String?): Int {
        if (layoutName.isNullOrEmpty()) return -1
        val baseIndex = baseTabs.indexOfFirst { it.layoutName == layoutName }
        if (baseIndex != -1) return baseIndex

        val tabs = layoutTabs ?: return baseIndex
        val index = tabs.indexOfFirst { it.layoutName == layoutName }
        return if (index != -1) index + baseFunctionCount else baseIndex
    }

    fun registerFrontendEvents(register: Boolean) {
        if (register) {
            feEventNames.forEach { FrontendEventBus.register(it, this) }
        } else {
            feEventNames.forEach { FrontendEventBus.unregister(it, this) }
        }
    }

    fun hide(exitType: String?) {
        LiveLog.info("LiveCenterMainView", "hide")
        if (!isInitialized) return

        isActive = false
        val duration = liveCenterShowDuration
        LiveCenterReporter.reportRealtimeLiveCenterLeave(duration, dataChannel, entryPoint, exitType)

        if (duration >= 5 * 1000L) {
            ApiProviderHolder.getInstance().getLiveCenterApi().finishLiveCenterTimingTask(8)
                .LJLI(RequestConfig.create("broadcast_center_activity", 0, RequestPriority.NORMAL, true))
                .LJJJZ(IoScheduler.get())
                .LJJZ(TimingTaskSuccessConsumer.INSTANCE, TimingTaskErrorConsumer.INSTANCE)
        }

        showTime = -1L
        isShowing = false
        isPaused = false
        cardShowStates.clear()
        visibilityCallbacks.forEach { it.invoke(false) }
        registerFrontendEvents(false)
        MainExecutor.handler().removeCallbacks(afterHideRunnable)
        MainExecutor.postDelayed(afterHideRunnable, 5000L)
        val timer = LiveCenterStates.timer
        if (timer != null) {
            timer.cancel()
            LiveCenterStates.timer = null
        }
        ViewUtils.postDelayed(3000L, MainExecutor.handler(), cleanupTask)
    }

    fun showShade(anchor: View) {
        val ctx = context ?: return
        val shadeColor = ResourceUtils.getColorAttr(R.attr.f38, LayoutInflaterHelper.themedContext(ctx))
        val recyclerView = recyclerViewFromXml ?: return
        val verticalOffset = ResourceUtils.dpToPx(12.0f).toInt()

        shadeView?.let {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, it)
            removeView(it)
        }

        val shadeContainer = View(ctx)
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(shadeColor)
        shadeContainer.background = drawable
        ViewUtils.setAlpha(shadeContainer, 0.0f)
        addView(shadeContainer, FrameLayout.LayoutParams(-1, anchor.height + (verticalOffset * 2)))
        shadeView = shadeContainer

        // Places the shade over the anchor item
        val updatePosition = AwS68S0301000_28_I1(anchor, this, verticalOffset, shadeContainer, 2)
        updatePosition.invoke()

        val scrollListenerRef = ElementHolder<AsS42S0100000_28_I1>()
        val layoutChangeListener = GlobalLayoutCallback(updatePosition)
        ViewUtils.addGlobalLayoutListener(viewTreeObserver, layoutChangeListener)
        val fadeRunnable = ARunnableS0S0600000_28_I1(scrollListenerRef, this, layoutChangeListener, shadeContainer, this, recyclerView, 0)

        val alphaAnimator = ObjectAnimator.ofFloat(shadeContainer, View.ALPHA, 0.0f, 1.0f)
        alphaAnimator.duration = 500L
        alphaAnimator.addListener(ALAdapterS14S0200000_28_I1(shadeContainer, fadeRunnable, 2))
        val fade = AwS250S0300000_28_I1(shadeContainer, fadeRunnable, alphaAnimator, 11)

        val startAfterScroll = AsS42S0100000_28_I1(fade, 3)
        scrollListenerRef.element = startAfterScroll
        recyclerView.addOnScrollListener(startAfterScroll)

        anchor.addOnAttachStateChangeListener(DetachCallback(fade))
        ViewUtils.startAnimator(alphaAnimator)
    }

    fun setupViews() {
        if (isViewCreated) return
        isViewCreated = true
        View.inflate(context, layoutId, this)

        if (dataChannel?.Rk0(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO) {
            LiveUtils.hide(backFromXml)
        } else {
            ViewUtils.setOnClickListener(backFromXml, ACListenerS155S0100000_28_I1(this, 79))
        }

        if (LiveCenterManualRefreshSetting.isEnable()) {
            val layout = findViewById<RefreshLayout>(R.id.u3x)
            refreshLayout = layout
            layout?.setOnRefreshListener(AwS531S0100000_28_I1(this, 406))
        }

        if (LiveCenterNativePageRenew.isEnable()) {
            if (NewLiveCenterLayout.isEnabled()) {
                findViewById<View>(R.id.x5y)?.let { LiveUtils.show(it) }
                durationTextView = findViewById(R.id.nla)
                val networkIcon = findViewById<AlphaViewWrapper>(R.id.bel)
                networkStatusIcon = networkIcon
                networkIcon?.setImageDrawable(StatusIconFactory.networkIcon(networkStatus, context))
                val audioIcon = findViewById<AlphaViewWrapper>(R.id.pvh)
                audioStatusIcon = audioIcon
                audioIcon?.setImageDrawable(StatusIconFactory.audioIcon(audioStatus, context))
                val performanceIcon = findViewById<AlphaViewWrapper>(R.id.r0q)
                performanceStatusIcon = performanceIcon
                performanceIcon?.setImageDrawable(StatusIconFactory.performanceIcon(performanceStatus, context))
                clickTarget = findViewById(R.id.x69)
                clickTarget?.let {
                    ViewUtils.bindClick(ACListenerS149S0100000_22_I1(this, 25), it)
                }
            } else {
                findViewById<View>(R.id.x5y)?.let { LiveUtils.show(it) }
                durationTextView = findViewById(R.id.nla)
                secondaryTextView = findViewById(R.id.pvg)
                statusIcon = findViewById(R.id.pvf)
            }
        }

        adapter = LiveCenterAdapter(this, bridgeImpl)
        recyclerViewFromXml!!.adapter = adapter

        if (LiveCenterNativePageRenew.isEnable()) {
            recyclerViewFromXml!!.addItemDecoration(CardSpacingDecoration(3))
        }

        recyclerViewFromXml!!.layoutManager = LinearLayoutManager(context)
        val loader = DelayedPageLoader(1, 30.0, recyclerViewFromXml, AwS593S0100000_28_I1(this, 43))
        pageLoader = loader
        loader.setEnabled(true)

        val itemAnimator = recyclerViewFromXml!!.itemAnimator
        if (itemAnimator is DefaultListItemAnimator) {
            (itemAnimator as SimpleListItemAnimator).supportsChangeAnimations = false
        }

        (dataChannel?.Rk0(MessageManagerChannel::class.java) as IMessageManager?)
            ?.addMessageListener(MessageType.REALTIME_LIVE_CENTER_METHOD.intType, this)
        (dataChannel?.Rk0(MessageManagerChannel::class.java) as IMessageManager?)
            ?.addMessageListener(MessageType.ANCHOR_GROW_LEVEL_MESSAGE.intType, this)
        (dataChannel?.Rk0(MessageManagerChannel::class.java) as IMessageManager?)
            ?.addMessageListener(MessageType.LIVE_JOURNEY_MESSAGE.intType, this)
        (dataChannel?.Rk0(MessageManagerChannel::class.java) as IMessageManager?)
            ?.addMessageListener(MessageType.REALTIME_LIVE_CENTER_UPDATE_MESSAGE.intType, this)

        if (NewLiveCenterLayout.isEnabled()) {
            dataChannel?.w53(BroadcastNetworkV3StatusChannel::class.java, this, AwS556S0100000_22_I1(this, 95))
            dataChannel?.w53(BroadcastAudioStatusChannel::class.java, this, AwS556S0100000_22_I1(this, 96))
            dataChannel?.w53(BroadcastPerformanceStatusChannel::class.java, this, AwS556S0100000_22_I1(this, 97))
        } else {
            dataChannel?.w53(BroadcastNetworkStatusChannel::class.java, this, AwS556S0100000_22_I1(this, 98))
        }
    }

    fun notifyLopCard() {
        try {
            adapter?.notifyItemChanged(lopCardPos)
        } catch (e: Exception) {
            LiveLog.error("LiveCenterMainView", "notifyLopCard: $e")
        }
    }

    fun sendSrlCardPlayAnimEvent() {
        if (!srlAnimSent && SrlAnimState.pending) {
            srlAnimSent = true
            LiveLog.error("jdoe", "sendSrlCardPlayAnimEvent")
            val params = JSONObject()
            params.put("play_lynx_anim", "1")
            params.put("send_gift_user_id", SrlAnimState.sendGiftUserId)
            EventReporter.send("live_slr_show_diamond_anim", params, System.currentTimeMillis(), false)
        }
    }

    fun sendWhiteBoxIm(data: WhiteBoxData?) {
        LiveLog.info("LiveCenterMainView", "Send White Box IM: ${data?.trafficDiagnose?.body}")
        if (data != null) {
            // A diagnose received earlier is attached when the message has none
            if (data.trafficDiagnose == null) {
                val diagnose = trafficDiagnose
                if (diagnose != null) {
                    data.trafficDiagnose = diagnose
                    trafficDiagnose = null
                }
            }
            val params = JSONObject()
            params.put("payload", JsonConverter.toJson(data))
            EventReporter.send("live_traffic_graph_message_event", params, System.currentTimeMillis(), false)
        }
    }

    fun switchImMessage(on: Boolean) {
        LiveLog.info("LiveCenterMainView", "switchImMessage: $on, $isImMessageOn")
        if (on == isImMessageOn) return
        if (!on && isShowing) return

        isImMessageOn = on
        messageInterval = if (dataChannel?.Rk0(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO) {
            LiveCenterMessageIntervalForGameSetting.value
        } else {
            LiveCenterMessageIntervalSetting.value
        }

        ApiProviderHolder.getInstance().getLiveCenterApi().switchImMessage(if (on) 1 else 2, messageInterval, roomId)
            .LJLI(RequestConfig.create("broadcast_center_task", 0, RequestPriority.NORMAL, true))
            .LJJJZ(IoScheduler.get())
            .LJJZ(SwitchImSuccessConsumer.INSTANCE, SwitchImErrorConsumer.INSTANCE)

        val params = JSONObject()
        params.put("should_refresh", (if (LiveUtils.isTrue(on)) 1 else 0).toString())
        EventReporter.send("live_anchor_center_refresh_data", params, System.currentTimeMillis(), false)
    }

    fun insertTipsTab() {
        if (LiveCenterNativePageRenew.isEnable()) return
        val tabs = layoutTabs ?: return
        val alreadyExists = tabs.any { it.layoutName == LayoutType.TIPS.layoutName }
        if (alreadyExists) return
        val reminderContent = detailData?.reminderWordInfo?.content
        if (!StringUtils.isNotEmpty(reminderContent)) return

        val tipsTab = RealtimeLiveCenterLayoutTab().apply {
            layoutName = LayoutType.TIPS.layoutName
        }
        if (webGuideIndex == -1) {
            tabs.add(tipsTab)
        } else {
            ListProtector.add(tabs, webGuideIndex, tipsTab)
        }

        webGuideIndex = tabs.indexOfFirst { it.layoutName == LayoutType.PC_WEBSITE.layoutName }
    }

    fun updateLiveDuration(baseData: RealtimeLiveCenterBaseData?) {
        if (!LiveCenterNativePageRenew.isEnable()) return
        if (LiveUtils.shouldHideDuration(dataChannel)) {
            durationTextView?.setText("${ResourceUtils.getString(2131845875)}: -")
        } else {
            val duration = if (baseData != null) baseData.liveEndTime - baseData.liveStartTime else 0L
            val secondsPerHour = 3600L
            val hours = duration / secondsPerHour
            val minutes = (duration - secondsPerHour * hours) / 60
            if (hours > 0L) {
                durationTextView?.setText(ResourceUtils.getFormattedString(2131857795, hours.toString(), minutes.toString()))
            } else {
                durationTextView?.setText(ResourceUtils.getFormattedString(2131857796, minutes.toString()))
            }
        }
    }

    var backFromXml: FrameLayout?
        get() {
            var view = backLayout
            if (view == null) {
                view = findViewById(R.id.bs3)
                backLayout = view
            }
            return view
        }
        set(value) {
            backLayout = value
        }

    val baseFunctionCount: Int
        get() = baseTabs.size

    val bridge: LiveCenterBridgeApi
        get() = bridgeImpl

    val layoutId: Int
        get() = if (NewLiveCenterLayout.isEnabled()) R.layout.h_c else R.layout.h_b

    var recyclerViewFromXml: RecyclerView?
        get() {
            var view = recyclerView
            if (view == null) {
                view = findViewById(R.id.u2g)
                recyclerView = view
            }
            return view
        }
        set(value) {
            recyclerView = value
        }

    val tipsPos: Int
        get() = findPosByLayoutType(LayoutType.TIPS)

    override fun onEvent(event: FrontendEvent) {
        when (event.name) {
            "anchor_center_request_flare_card_info" -> {
                val flareCard: FlareCard? = detailData?.trafficToolInfo?.flareCard
                val card: RealtimeFlashCard?
                if (flareCard != null) {
                    card = RealtimeFlashCard()
                    card.boosted = flareCard.boosted
                    card.boostUserCount = flareCard.boostUserCount
                } else {
                    card = null
                }
                LiveLog.info("LiveCenterMainView", "Send ColdStart IM: $card")
                if (card != null) {
                    val params = JSONObject()
                    params.put("boosted", card.boosted)
                    params.put("boostUserCount", card.boostUserCount)
                    EventReporter.send("anchor_center_response_flare_card_info", params, System.currentTimeMillis(), false)
                }
            }
            "live_anchor_center_force_update" -> {
                LiveLog.info("LiveCenterMainView", "Receive FE message: live_anchor_center_force_update")
                if (isShowing) {
                    refresh(true)
                }
            }
            "anchor_center_request_coldstart_info" -> {
                LiveLog.info("LiveCenterMainView", "Receive FE message $trafficDiagnose")
                coldStartRequested = true
                val whiteBox = whiteBoxData
                if (whiteBox != null) {
                    sendWhiteBoxIm(whiteBox)
                    return
                }
                sendColdStartIm(coldStartStatData)
            }
            "realtime_live_center_lynx_loaded" -> {
                LiveLog.info("LiveCenterMainView", "Receive FE message: realtime_live_center_lynx_loaded")
                if (isShowing) {
                    val params = JSONObject()
                    params.put("visibility", "1")
                    EventReporter.send("realtime_live_center_lynx_load_complete", params, System.currentTimeMillis(), false)
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        if (!isInitialized) return
        if (isShowing) {
            LiveCenterReporter.reportRealtimeLiveCenterLeave(liveCenterShowDuration, dataChannel, entryPoint, "other")
        }
        LiveLog.info("LiveCenterMainView", "onDestroy")
        if (isViewCreated) {
            (dataChannel?.Rk0(MessageManagerChannel::class.java) as IMessageManager?)?.removeMessageListener(this)
            violationAdapter?.handler?.removeCallbacksAndMessages(null)
        } else {
            MainExecutor.handler().removeCallbacks(delayedInitRunnable)
        }
        helper = null
        cardShowStates.clear()
        dataChannel?.s53(this)
        if (LiveCenterLynxCardOpt.enable()) {
            for (host in kitHosts) {
                host.release(true)
            }
            kitHosts.clear()
            for (view in kitViews) {
                view.release(true)
            }
            kitViews.clear()
        } else {
            kitHost?.release(true)
            kitView?.release(true)
        }
        kitHost = null
        kitView = null
        visibilityCallbacks.clear()
        LiveCenterStates.messageQueue.clear()
        val timer = LiveCenterStates.timer
        if (timer != null) {
            timer.cancel()
            LiveCenterStates.timer = null
        }
        LiveCenterStates.cardQueue.clear()
        LiveCenterStates.taskQueue.clear()
        LiveCenterStates.cardStates.clear()
    }

    override fun onMessage(message: IMessage?) {
        if (message is AnchorGrowLevelMessage || message is LiveJourneyMessage) {
            refresh(true)
        }
        if (message is LiveCenterStatusBarMessage) {
            LopInfoManager.updateLopInfo(message.lopInfo)
            LopInfoManager.dispatchLopInfo(dataChannel, message.lopInfo)
            val lopInfo: RealtimeLiveCenterLopInfo? = message.lopInfo
            if (lopInfo != null) {
                LopInfoManager.dispatchLopInfo(dataChannel, lopInfo)
                val data = detailData
                if (data != null) {
                    data.lopInfo = lopInfo
                    notifyLopCard()
                }
            }
        }
        if (message is RealtimeLiveCenterUpdateMessage) {
            val json = JsonConverter.toJson(message.list)
            LiveLog.info("LiveCenterMainView", "Receive RealtimeLiveCenterUpdateMessage: $json")
            val params = JSONObject()
            params.put("lynx_data", json)
            EventReporter.send("live_anchor_center_im_data_response", params, System.currentTimeMillis(), false)
        }
        if (isInitialized && isViewCreated && isImMessageOn && message is RealtimeLiveCenterMethod) {
            updateLiveDuration(message.baseInfo)
            LopInfoManager.updateLopInfo(message.lopInfo)
            if (message.timestamp >= lastMethodTimestamp) {
                val recyclerView = recyclerViewFromXml
                if (!LiveUtils.orFalse(recyclerView?.isComputingLayout)) {
                    val timestamp = message.timestamp
                    // Updates closer than 3 seconds to the last applied one are dropped
                    if (timestamp - lastMethodTimestamp < 3000L) {
                        return
                    }
                    lastMethodTimestamp = timestamp
                    if (detailData == null) {
                        detailData = RealtimeLiveCenterDetailData()
                    }
                    val data = detailData
                    if (data != null) {
                        data.baseInfo = message.baseInfo
                        if (!LiveCenterNativePageRenew.isEnable()) {
                            data.tipsInfo = message.tipsInfo
                        }
                        data.shopInfo = message.shopInfo
                        val lopInfo: RealtimeLiveCenterLopInfo? = message.lopInfo
                        if (lopInfo != null) {
                            data.lopInfo = lopInfo
                        }
                        var info: AnchorReminderWordInfo? = null
                        val reminderWordInfo: RealtimeReminderWordInfoMsg? = message.reminderWordInfo
                        if (reminderWordInfo != null) {
                            info = AnchorReminderWordInfo()
                            val title: Text? = reminderWordInfo.title
                            val defaultPattern: String = title?.defaultPattern ?: ""
                            info.title = TextFormatter.format(title, defaultPattern).toString()
                            info.content = reminderWordInfo.content
                            info.messageKey = reminderWordInfo.messageKey
                            info.scene = reminderWordInfo.scene
                        }
                        data.reminderWordInfo = info
                        val promoteCoupon: PromoteCoupon? = message.promoteCoupon
                        if (promoteCoupon != null) {
                            if (data.trafficToolInfo == null) {
                                data.trafficToolInfo = RealtimeLiveCenterTrafficToolInfo()
                            }
                            val trafficToolInfo: RealtimeLiveCenterTrafficToolInfo? = data.trafficToolInfo
                            trafficToolInfo?.promoteCoupon = promoteCoupon
                        }
                    }
                    lastReqTimeStamp = System.currentTimeMillis()
                    lastUpdateElapsed = SystemClock.elapsedRealtime()
                    LiveLog.info("LiveCenterMainView", "Receive ColdStart IM: $coldStartRequested, $coldStartStatData $trafficDiagnose")
                    if (coldStartRequested) {
                        val whiteBox = message.whiteBoxData
                        if (whiteBox != null) {
                            sendWhiteBoxIm(whiteBox)
                        } else {
                            sendColdStartIm(message.coldStartStatData)
                        }
                    } else {
                        coldStartStatData = message.coldStartStatData
                        whiteBoxData = message.whiteBoxData
                    }
                    if (isShowing) {
                        val lopInfo: RealtimeLiveCenterLopInfo? = message.lopInfo
                        if (lopInfo != null) {
                            LopInfoManager.dispatchLopInfo(dataChannel, lopInfo)
                            val current = detailData
                            if (current != null) {
                                current.lopInfo = lopInfo
                                notifyLopCard()
                            }
                        }
                        insertTipsTab()
                        updateTabs(previousLayoutTabs, layoutTabs, false)
                        previousLayoutTabs = layoutTabs
                        adapter?.notifyItemRangeChanged(1, baseFunctionCount - 1)
                    }
                }
            }
        }
    }
}
