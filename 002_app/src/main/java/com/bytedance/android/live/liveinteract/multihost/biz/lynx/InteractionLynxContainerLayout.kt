/*
 * Hosts a Lynx interaction view for multi-host battles and creates or tears it down as the battle
 * status moves through START, PUNISH, SETTLE, DRAW and FINISH. Status and stream-size changes
 * arrive through the data channel subscriptions set up in onViewCreated. onInteractiveStatusChange
 * then releases or schedules the view and sends a status event. Outgoing events pass through
 * sendEvent, which buffers them in eventQueue while JS is not ready, no kitView exists or holdOpen
 * is set; drainEventQueue later replays them in order through realSendEvent. Stream geometry is
 * buffered separately in pendingUpdates until Lynx has finished loading, and cycleId is bumped on
 * every release and schedule to tag logs and delayed runnables.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.lynx

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.ui.ActivePlaybookClickEvent
import app.ui.AppServices
import app.ui.BattleCountdownController
import app.ui.BattleEvent2
import app.ui.BattleEventSubscriber
import app.ui.BattleStateListener
import app.ui.ButtonType
import app.ui.Clock
import app.ui.ComponentDidHideEvent
import app.ui.ComponentDidShowEvent
import app.ui.ComponentType
import app.ui.ContainerState
import app.ui.EventBus
import app.ui.EventDefinition
import app.ui.EventDraw
import app.ui.EventPunish
import app.ui.EventSettle
import app.ui.EventSnapshot
import app.ui.EventStart
import app.ui.ExpiringCache
import app.ui.IncomingEventDefinition
import app.ui.InitMode
import app.ui.JsEvent
import app.ui.JsonConverter
import app.ui.JsonUtils
import app.ui.KitView
import app.ui.LayoutState
import app.ui.LogFormat
import app.ui.Logger
import app.ui.OpenContributorListEvent
import app.ui.ReadyStateManager
import app.ui.RectHelper
import app.ui.RequestDataSnapshotEvent
import app.ui.ResourceUtils
import app.ui.SnapshotHelper
import app.ui.StateKey
import app.ui.StateLazy
import app.ui.StatsReporter
import app.ui.StreamObserver
import app.ui.StreamUpdate
import app.ui.ViewUtils
import adapters.DelayedCreateRunnable
import adapters.OpenFlushRunnable
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.EventParams
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxActivePlaybookClickChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxAudioStatusChangedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxBattleInfoUpdatedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxBattleResultAnimationEndChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxFollowStatusChangedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxInteractiveStatusChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxLayoutDidChangeChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxLinkedListChangedChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxMatchSourceChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxMatchStartAnimationEnd
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxMatchStartAnimationShow
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxOpenContributorListChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxReplayAioLinkMessageChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxStreamSizeChangeChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.LynxVideoStatusChangedChannel
import com.bytedance.android.livesdk.dataChannel.LiveStartEnterRoomTimeStampForMatch
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattlePunishDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLynxConfigSetting
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.lynx.tasm.LynxView
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * 连麦互动 Lynx 容器 — 管理 Lynx 视图的生命周期和事件分发。
 *
 * 对局开始时销毁重建视图，通过事件队列机制
 * 处理视图未就绪时的事件缓冲和重放。
 */
class InteractionLynxContainerLayout :
    UISlotAssem(),
    BattleStateListener {

    /**
     * Creation delay, read from the setting and cached on first use when initMode is not negative;
     * null until scheduleCreateIfNeeded first needs it.
     */
    var createDelayMs: Long? = null
    /**
     * Enter-room defer window, cached the same way as createDelayMs and used only when initMode is
     * not negative.
     */
    var deferEnterRoomWindowMs: Long? = null

    /**
     * Current kit view; isViewCreated reports whether it exists, and realSendEvent and
     * applyDataUpdate do nothing while it is null.
     */
    var kitView: KitView? = null

    /** 延迟创建视图的 Runnable，释放或重新调度时取消 */
    var pendingCreateRunnable: DelayedCreateRunnable? = null

    /** 为 true 时事件暂不派发，保留在队列中等待 OPEN flush */
    var holdOpen = false

    /** OPEN flush 等待超时的 Runnable */
    var openFlushRunnable: OpenFlushRunnable? = null

    /** JS 环境就绪后可执行 App→JS 事件派发，就绪前事件进 queue */
    var jsReady = false

    /** Lynx 加载完成标记 */
    var lynxLoadFinished = false

    /** 当前周期 id，每次 scheduleCreateIfNeeded/releaseSparkLynxView 递增，用于日志链路追踪 */
    var cycleId: Int = 0

    /** 调度创建的次数，首次创建时才可能按进房窗口延迟 */
    var cycle = 0

    /**
     * Channel taken from the host layout state in onViewCreated; every subscription and publish in
     * this class goes through it, and onDestroy sets it back to null.
     */
    var dataChannel: DataChannel? = null

    /**
     * Torn down by releaseChannelBindings, which detaches it only if it is still observing.
     */
    var streamObserver: StreamObserver? = null

    /**
     * Receives each handled status from onInteractiveStatusChange; releaseChannelBindings resets
     * its payloads, flags, target time and last status, then drops the reference.
     */
    var countdownController: BattleCountdownController? = null

    /**
     * Created in onViewCreated to forward the eight linked-list, layout, follow, audio, video,
     * battle-info, replay and result-animation channels into sendEvent.
     */
    var eventSubscriber: BattleEventSubscriber? = null

    /**
     * Read once at construction; a negative value switches both delay settings to the lazy fields
     * below instead of the nullable caches.
     */
    val initMode: Int = InitMode.value

    /**
     * Supplies the data channel and the container info that onViewCreated uses to convert the
     * stream rectangle.
     */
    val hostStateLazy = StateLazy<LayoutState>(checkSupervisorPrepared(), StateKey(this, LayoutState::class.java, null))

    /** initMode < 0 时改用惰性读取的配置值 */
    val createDelayLazy: Lazy<Long>? =
        if (initMode < 0) lazy { LiveMatchLynxConfigSetting.createDelayMs() } else null

    /**
     * Present only when initMode is negative; scheduleCreateIfNeeded dereferences it with !! under
     * that same condition, so the two checks must stay in step.
     */
    val deferEnterRoomLazy: Lazy<Long>? =
        if (initMode < 0) lazy { LiveMatchLynxConfigSetting.createDeferEnterRoomWindowMs() } else null

    /**
     * Recorded before any handling, so it also holds statuses that onInteractiveStatusChange
     * otherwise ignores.
     */
    var currentInteractiveStatus: BattleEvent2 = BattleEvent2.NONE

    /**
     * Starts as an empty rect, so a first incoming rectangle with zero origin and zero size counts
     * as unchanged and is skipped.
     */
    var streamRect = Rect()

    /** 待发送事件队列 — JS 未就绪时缓冲，JS 就绪后逐条派发 */
    val eventQueue: MutableList<Pair<EventDefinition<*>, Any?>> = ArrayList()

    /** 流布局更新缓冲 — Lynx 未加载完成时暂存 */
    val pendingUpdates: MutableList<StreamUpdate> = ArrayList()

    /** 容器生命周期状态机 — 驱动 view 创建/销毁节奏 */
    var layoutState = ContainerState.IDLE

    /**
     * Per-user state keyed by user id and timed on elapsed realtime; it is created only on the
     * subscriber's first lookup, which is why onDestroy checks isInitialized before cleaning it.
     */
    val userStateStore: Lazy<ExpiringCache<String, EventParams.UserStateChanged>> =
        lazy {
            ExpiringCache(now = SystemClock::elapsedRealtime)
        }

    /**
     * 填充 Lynx 布局容器。
     *
     * @param view Assem 已创建好的 layout 实例
     */
    override fun onViewCreated(view: View) {
        Logger.i(TAG, formatLog("onViewCreated"))
        val channel = hostStateLazy.value.dataChannel
        dataChannel = channel
        // Pulls the current stream size once before subscribing, so a size published before this
        // view existed is still applied after conversion with the container info.
        if (channel != null) {
            channel.Rk0(LynxStreamSizeChangeChannel::class.java)?.let {
                val transformed = RectHelper.convert(it, hostStateLazy.value.containerInfo, dataChannel)
                Logger.d(TAG, formatLog("onViewCreated pull current StreamSize=$transformed"))
                onStreamSizeChange(transformed)
            }
        }
        // Later size changes take the same onStreamSizeChange path, whose equality guard skips a
        // value identical to the one just pulled.
        dataChannel?.v53(LynxStreamSizeChangeChannel::class.java, this) { onStreamSizeChange(it) }

        dataChannel?.let { channel ->
            val status = channel.Rk0(LynxInteractiveStatusChannel::class.java)
            // NONE is not replayed, so a view created with no battle in progress triggers no
            // release or scheduling; any other current status is handled as if it had just
            // changed.
            if (status != null && status != BattleEvent2.NONE) {
                Logger.d(TAG, formatLog("onViewCreated pull current InteractiveStatus=$status"))
                onInteractiveStatusChange(status)
            }
        }
        dataChannel?.v53(LynxInteractiveStatusChannel::class.java, this) { onInteractiveStatusChange(it) }

        dataChannel?.let { channel ->
            val previous = eventSubscriber
            // An earlier subscriber that is still observing is detached first, so repeated
            // onViewCreated calls do not leave two subscribers forwarding the same events.
            if (previous != null && previous.isObserving) {
                previous.dataChannel.s53(previous)
                previous.isObserving = false
            }
            // The first lambda appends each forwarded event to the queue tail through sendEvent;
            // the second looks up cached user state by id and creates the cache on first use.
            val subscriber = BattleEventSubscriber(
                channel,
                this,
                { (definition, payload): Pair<EventDefinition<Any?>, Any?> -> sendEvent(definition, payload, false) },
                { userId: String -> userStateStore.value.get(userId) },
            )
            // The isObserving flag keeps the eight channel handlers from being registered twice on
            // the same subscriber.
            if (!subscriber.isObserving) {
                subscriber.isObserving = true
                channel.v53(LynxLinkedListChangedChannel::class.java, subscriber) { subscriber.onLinkedListChanged(it) }
                channel.v53(LynxLayoutDidChangeChannel::class.java, subscriber) { subscriber.onLayoutDidChange(it) }
                channel.v53(LynxFollowStatusChangedChannel::class.java, subscriber) { subscriber.onFollowStatusChanged(it) }
                channel.v53(LynxAudioStatusChangedChannel::class.java, subscriber) { subscriber.onAudioStatusChanged(it) }
                channel.v53(LynxVideoStatusChangedChannel::class.java, subscriber) { subscriber.onVideoStatusChanged(it) }
                channel.v53(LynxBattleInfoUpdatedChannel::class.java, subscriber) { subscriber.onBattleInfoUpdated(it) }
                channel.v53(LynxReplayAioLinkMessageChannel::class.java, subscriber) { subscriber.onReplayAioLinkMessage(it) }
                channel.v53(LynxBattleResultAnimationEndChannel::class.java, subscriber) {
                    subscriber.onBattleResultAnimationEnd(it)
                }
            }
            eventSubscriber = subscriber
        }
    }

    /**
     * 返回布局文件 ID。
     *
     * @return 本领域对应的布局 ID
     */
    override fun ur(): Int {
        return R.layout.h8i
    }

    /**
     * 释放容器并回到空闲态。
     *
     * 职责：
     * 1. 取消延迟创建 Runnable
     * 2. 重置状态并清空所有缓冲队列
     * 3. 取消事件订阅
     * 4. 递增 cycleId
     * 5. 销毁 KitView
     */
    fun releaseLynxView() {
        // Queued events are cleared below and not replayed, so they are logged here before being
        // lost.
        if (eventQueue.isNotEmpty()) {
            Logger.w(TAG, formatLog("drop queued events reason=release events=${describeQueue()} ${describeState()}"))
        }
        Logger.d(TAG, formatLog("releaseSparkLynxView state=$layoutState ${describeState()}"))
        // 取消延迟创建 Runnable（如果存在）
        pendingCreateRunnable?.let { HandlerHook.viewRemoveCallbacks(contentView, it) }
        pendingCreateRunnable = null

        // Back in IDLE, sendEvent drops new events and onStreamSizeChange buffers nothing until
        // scheduleCreateIfNeeded moves the state to PENDING again.
        layoutState = ContainerState.IDLE

        // 清空队列
        eventQueue.clear()
        pendingUpdates.clear()
        // cancelOpenTimeout also clears holdOpen, so the next cycle starts without an OPEN flush
        // wait.
        cancelOpenTimeout()

        // Unregisters all five incoming JS event definitions for this container from the event
        // bus.
        for (definition in eventDefinitions) {
            EventBus.unregister(definition.eventName, this)
        }

        // 递增 cycleId，使旧周期投递的 Runnable 失效
        cycleId++

        // 销毁 kitView
        jsReady = false
        // Both readiness flags are reset along with the view, so events and stream updates
        // arriving afterwards are buffered or dropped rather than sent.
        lynxLoadFinished = false
        kitView?.destroy(true)
        kitView = null
        // The cast requires the content view to be a ViewGroup; it throws otherwise.
        ViewUtils.removeAllViews(contentView as ViewGroup)
        // The countdown controller and stream observer are detached and dropped on every release.
        releaseChannelBindings()
    }

    /**
     * 在状态为 IDLE 时调度创建 Lynx 视图。
     *
     * 仅首次创建且仍处于进房窗口内时按配置延迟，其余情况立即创建。
     */
    fun scheduleCreateIfNeeded() {
        // Only IDLE may schedule; any other state keeps its view, which is how PUNISH, SETTLE and
        // DRAW avoid recreating a view that START already scheduled.
        if (layoutState != ContainerState.IDLE) {
            Logger.d(TAG, formatLog("scheduleCreateIfNeeded skipped, state=$layoutState"))
            return
        }
        val setting = LiveMatchLynxConfigSetting
        // An empty schema leaves the state IDLE, so later sendEvent calls keep dropping events.
        if (setting.schemaV2().length == 0) {
            Logger.e(TAG, formatLog("schema is empty when scheduleCreateIfNeeded"))
            return
        }
        // cycle is read before the increment below, so only the very first schedule sees zero.
        val createCount = cycle
        // With a non-negative initMode the setting is read once and cached in createDelayMs; with
        // a negative one the lazy field plays that role.
        var delayMs: Long = if (initMode < 0) {
            createDelayLazy!!.value
        } else {
            createDelayMs ?: setting.createDelayMs().also { createDelayMs = it }
        }
        val deferWindowMs: Long = if (initMode < 0) {
            deferEnterRoomLazy!!.value
        } else {
            deferEnterRoomWindowMs ?: setting.createDeferEnterRoomWindowMs().also { deferEnterRoomWindowMs = it }
        }
        // The configured delay survives only on the first schedule, with a positive enter-room
        // timestamp and elapsed time inside the window. Example: delay 500, window 3000, entered
        // 1200 ms ago keeps 500; entered 4000 ms ago, negative elapsed time, missing or
        // non-positive timestamp, or any later schedule gives 0.
        if (delayMs > 0L && createCount <= 0) {
            val enterRoomTime = DataChannelGlobal.LLJJIJI.Rk0(LiveStartEnterRoomTimeStampForMatch::class.java)
            if (enterRoomTime != null) {
                if (enterRoomTime > 0L) {
                    val sinceEnterRoom = Clock.now() - enterRoomTime
                    if (0L > sinceEnterRoom || sinceEnterRoom > deferWindowMs) {
                        delayMs = 0L
                    }
                } else {
                    delayMs = 0L
                }
            } else {
                delayMs = 0L
            }
        } else {
            delayMs = 0L
        }
        // PENDING is set before posting, so another schedule call in the meantime stops at the
        // IDLE check.
        layoutState = ContainerState.PENDING
        // The incremented cycleId is handed to the runnable as its generation.
        val generation = cycleId + 1
        cycleId = generation
        cycle++
        if (eventQueue.isNotEmpty()) {
            Logger.w(
                TAG,
                LogFormat.withCycle(
                    generation,
                    "drop queued events reason=scheduleCreate events=${describeQueue()} ${describeState()}",
                ),
            )
        }
        // Events and stream updates buffered before this point are discarded, so only those sent
        // after scheduling reach the new view.
        eventQueue.clear()
        pendingUpdates.clear()
        Logger.d(
            TAG,
            LogFormat.withCycle(
                generation,
                "scheduleCreateIfNeeded delay=${delayMs}ms cycle=$cycle deferEnterRoom=${delayMs > 0L}",
            ),
        )
        val runnable = DelayedCreateRunnable(generation, this, 4)
        // Kept so releaseLynxView can remove the runnable from the content view before it runs.
        pendingCreateRunnable = runnable
        HandlerHook.viewPostDelay(contentView, runnable, delayMs)
    }

    /**
     * holdOpen 期间安排一次 OPEN flush 超时；超时配置不大于 0 时直接放开并派发队列。
     */
    fun scheduleOpenFlushTimeout() {
        // Only one timeout is armed at a time and only during a hold, so repeated calls from
        // sendEvent while holding do nothing.
        if (holdOpen && openFlushRunnable == null) {
            val timeoutMs = LiveMatchLynxConfigSetting.replayOpenFlushWaitMs()
            // A zero or negative wait ends the hold at once and drains the queue in order.
            if (timeoutMs <= 0L) {
                Logger.w(TAG, formatLog("OPEN flush wait disabled timeoutMs=$timeoutMs drain now ${describeState()}"))
                holdOpen = false
                drainEventQueue()
                return
            }
            val startTime = SystemClock.elapsedRealtime()
            val generation = cycleId
            // The runnable receives the current cycleId, start time and timeout along with this
            // container.
            val runnable = OpenFlushRunnable(this, generation, startTime, timeoutMs, 1)
            openFlushRunnable = runnable
            HandlerHook.viewPostDelay(contentView, runnable, timeoutMs)
            Logger.d(
                TAG,
                LogFormat.withCycle(generation, "scheduled OPEN flush wait timeoutMs=$timeoutMs events=${describeQueue()}"),
            )
        }
    }

    /**
     * 格式化日志。
     *
     * @param message 原始消息内容
     * @return 带周期信息的日志内容
     */
    fun formatLog(message: String): String = LogFormat.withCycle(cycleId, message)

    /**
     * 释放通道绑定。
     */
    fun releaseChannelBindings() {
        val controller = countdownController
        // Resets the controller's show and hide payloads, flags, target time and last status only
        // if it is still observing.
        if (controller != null && controller.isObserving) {
            controller.dataChannel.s53(controller)
            controller.isObserving = false
            controller.showPayload = null
            controller.hidePayload = null
            controller.isShowing = false
            controller.hasShown = false
            controller.targetTimeMs = 0L
            controller.lastStatus = null
        }
        countdownController = null
        val observer = streamObserver
        // The observer is detached only if still observing; the reference is cleared either way.
        if (observer != null && observer.isObserving) {
            observer.dataChannel.s53(observer)
            observer.isObserving = false
        }
        streamObserver = null
    }

    /**
     * 派发无载荷事件，载荷以空 JSON 对象发送。
     *
     * @param definition LynxEvent 定义
     */
    fun sendEventWithoutPayload(definition: EventDefinition<Unit>) {
        // Unit is mapped to an empty JSONObject in sendEvent, so JS receives an empty object.
        sendEvent(definition, Unit, false)
    }

    /**
     * 统一发送 Lynx 事件。
     *
     * @param definition LynxEvent 定义
     * @param event 事件对象
     * @param force true 头插队列，false 尾追队列
     */
    fun <T> sendEvent(definition: EventDefinition<T>, event: T, force: Boolean) {
        // While IDLE no view is scheduled, so events are dropped instead of queued; events sent
        // before the first successful schedule are lost.
        if (layoutState == ContainerState.IDLE) {
            Logger.w(TAG, formatLog("sendEvent drop event=${definition.eventName} reason=idle ${describeState()}"))
            return
        }
        // Mapping Unit to a JSONObject here lets realSendEvent pass it through without JSON
        // conversion.
        val riskyPayload: Any? = when (event) {
            is Unit -> JSONObject()
            else -> event
        }
        // Buffering happens if JS is not ready, no kit view exists, or an OPEN hold is in effect.
        if (!jsReady || !isViewCreated() || holdOpen) {
            // 非 IDLE 时缓冲事件，视图就绪后重放
            val item: Pair<EventDefinition<*>, Any?> = Pair(definition, riskyPayload)
            // force places the event ahead of everything queued, so two forced events replay in
            // reverse order of sending.
            if (force) {
                ListProtector.add(eventQueue, 0, item)
            } else {
                eventQueue.add(item)
            }
            // The logged reason names only the first matching condition, checked in the order
            // holdOpen, JS readiness, view.
            val reason = when {
                holdOpen -> "holdOpen"
                !jsReady -> "jsNotReady"
                !isViewCreated() -> "viewNotCreated"
                else -> "unknown"
            }
            Logger.d(
                TAG,
                formatLog(
                    "sendEvent queue event=${definition.eventName} reason=$reason prepend=$force ${describeState()}",
                ),
            )
            // The OPEN timeout is armed only when the hold is the sole reason for buffering; while
            // JS or the view is missing no timer starts.
            if (holdOpen && jsReady && isViewCreated()) scheduleOpenFlushTimeout()
            return
        }
        realSendEvent(definition, riskyPayload)
    }

    /**
     * 处理来自 Lynx JS 环境的事件。
     *
     * @param event JS 事件对象
     */
    override fun onReceiveJsEvent(event: JsEvent) {
        Logger.d(TAG, formatLog("onReceiveJsEvent event=${event.name} params=${event.params?.asString()}"))
        // Names not listed here are ignored. For show and hide, component types other than the
        // start animation and the title bar have no effect.
        when (event.name) {
            "liverevenue_gameplay_event_common_request_data_snapshot" -> {
                val source = dataChannel?.Rk0(LynxMatchSourceChannel::class.java)
                // The snapshot goes back through sendEvent, so it is queued if the view cannot
                // take it yet.
                val snapshot = SnapshotHelper.buildSnapshot(dataChannel) { source }
                sendEvent(EventSnapshot, snapshot, false)
            }
            "liverevenue_gameplay_event_common_component_did_show" -> {
                // A missing params object gives null, which matches no branch; a missing
                // component_type defaults to 0.
                when (event.params?.let { JsonUtils.optInt(it, "component_type", 0) }) {
                    ComponentType.BATTLE_START_ANIMATION.value -> {
                        dataChannel?.k00(LynxMatchStartAnimationShow::class.java, Unit)
                        return
                    }
                    ComponentType.TITLE_BAR.value -> {
                        Logger.i(TAG, formatLog("Match TitleBar did show"))
                        // Marks the title bar as shown; the hide branch below only logs and does
                        // not clear this mark.
                        ReadyStateManager.setComponentShown(ButtonType.MATCH_TITLE_BAR, true)
                        return
                    }
                }
            }
            "liverevenue_gameplay_event_common_component_did_hide" -> {
                when (event.params?.let { JsonUtils.optInt(it, "component_type", 0) }) {
                    ComponentType.BATTLE_START_ANIMATION.value -> {
                        dataChannel?.k00(LynxMatchStartAnimationEnd::class.java, Unit)
                        return
                    }
                    ComponentType.TITLE_BAR.value -> {
                        Logger.i(TAG, formatLog("Match TitleBar did hide"))
                        return
                    }
                }
            }
            "liverevenue_gameplay_event_common_open_contributor_list" -> {
                // is_self_team counts as false when params or the key is missing.
                dataChannel?.k00(
                    LynxOpenContributorListChannel::class.java,
                    EventParams.OpenContributorList(
                        event.params?.let { JsonUtils.optBoolean(it, "is_self_team", false) } == true,
                    ),
                )
            }
            "live.match.titleBarActivePlaybookClick" -> {
                // The id arrives as a string; non-numeric, empty, zero or negative values are
                // rejected. Example: "42" publishes 42, while "0" or "abc" is ignored.
                val playbookId = event.params
                    ?.let { JsonUtils.optString(it, "playbook_id", "") }
                    ?.toLongOrNull()
                    ?.takeIf { it > 0 }
                if (playbookId == null) {
                    Logger.w(TAG, formatLog("Ignore invalid Match TitleBar playbook click"))
                    return
                }
                dataChannel?.k00(LynxActivePlaybookClickChannel::class.java, playbookId)
            }
        }
    }

    /**
     * 结束 OPEN 等待：清除 holdOpen 并取消超时 Runnable，不派发队列中的事件。
     */
    fun cancelOpenTimeout() {
        // The hold is lifted without sending, so queued events stay until a drain, release or new
        // schedule.
        if (holdOpen && eventQueue.isNotEmpty()) {
            Logger.w(TAG, formatLog("clearOpenFlushHold leave queued events=${describeQueue()} ${describeState()}"))
        }
        holdOpen = false
        openFlushRunnable?.let { HandlerHook.viewRemoveCallbacks(contentView, it) }
        openFlushRunnable = null
    }

    /**
     * JS 就绪且视图已创建时按顺序派发队列中的事件。
     */
    fun drainEventQueue() {
        // Replays in insertion order; holdOpen is not checked here, so callers end the hold first,
        // as scheduleOpenFlushTimeout does.
        if (jsReady && isViewCreated()) {
            Logger.d(
                TAG,
                formatLog("drainEventQueue count=${eventQueue.size} events=${describeQueue()} ${describeState()}"),
            )
            for ((definition, payload) in eventQueue) {
                realSendEvent(definition, payload)
            }
            // realSendEvent catches its own exceptions, so one failing event does not stop the
            // rest; the whole queue is cleared afterwards.
            eventQueue.clear()
            return
        }
        // When JS or the view is not ready, the queue is left intact for a later drain.
        Logger.w(TAG, formatLog("drainEventQueue skip ${describeState()} events=${describeQueue()}"))
    }

    /**
     * 将事件直接发送到 kitView，非 JSONObject 载荷先序列化为 JSON。
     */
    fun realSendEvent(definition: EventDefinition<*>, event: Any?) {
        // A null kit view drops the event without queuing it.
        val currentKitView = kitView ?: run {
            Logger.w(TAG, formatLog("realSendEvent skip event=${definition.eventName} reason=kitView_null ${describeState()}"))
            return
        }
        try {
            // Other payloads are serialized with JsonConverter and parsed back into a JSONObject;
            // any exception from conversion or sending is logged and the event is lost.
            val params = if (event is JSONObject) event else JSONObject(JsonConverter.getInstance().toJson(event))
            currentKitView.sendEvent(definition.eventName, params)
            Logger.d(TAG, formatLog("realSendEvent sent event=${definition.eventName}"))
        } catch (e: Exception) {
            Logger.e(TAG, formatLog("realSendEvent failed event=${definition.eventName} error=${e.message}"))
        }
    }

    /**
     * 统一状态驱动连麦互动交互逻辑。
     *
     * @param status 当前连麦互动状态
     */
    fun onInteractiveStatusChange(status: BattleEvent2) {
        Logger.d(TAG, formatLog("onInteractiveStatusChange status=$status"))
        currentInteractiveStatus = status

        when (status) {
            // START clears the old view and queue, then schedules a fresh one, so the START event
            // is queued for the new cycle; with an empty schema the state stays IDLE and it is
            // dropped.
            BattleEvent2.START -> {
                // 切场清理：销毁旧容器后重建
                releaseLynxView()
                // 创建新容器（IDLE → PENDING）
                scheduleCreateIfNeeded()
                sendStatusEvent(status)
                countdownController?.notifyStatus(status)
            }
            // These statuses reuse an existing view; scheduling acts only if the container is
            // IDLE, for example when no START was seen.
            BattleEvent2.PUNISH, BattleEvent2.SETTLE, BattleEvent2.DRAW -> {
                // Ends any OPEN hold without flushing before the status event is queued or sent.
                cancelOpenTimeout()
                // 惩罚/结算/平局：若容器已销毁则创建
                scheduleCreateIfNeeded()
                sendStatusEvent(status)
                countdownController?.notifyStatus(status)
            }
            BattleEvent2.FINISH -> {
                cancelOpenTimeout()
                // The controller is notified before release because release clears the
                // countdownController reference.
                countdownController?.notifyStatus(status)
                releaseLynxView()
            }
            else -> {
                // 其他状态不处理
            }
        }
    }

    /**
     * 按连麦互动状态发送事件。
     *
     * @param status 连麦互动状态
     */
    fun sendStatusEvent(status: BattleEvent2) {
        when (status) {
            BattleEvent2.START -> sendEventWithoutPayload(EventStart)
            BattleEvent2.PUNISH -> {
                // 惩罚剩余时长（秒）：优先取通道值，无通道值时取当前对局配置，最后取默认设置
                val channel = dataChannel
                var punishSeconds = 0L
                // A channel value wins when present, and a negative one leaves 0. Only without the
                // channel or its value is the battle's punish duration used, falling back to the
                // setting when missing or not positive.
                val timeLeft = channel?.Rk0(BattlePunishTimeLeftChannel::class.java)
                if (channel != null && timeLeft != null) {
                    if (timeLeft >= 0L) {
                        punishSeconds = timeLeft
                    }
                } else {
                    val battleSession = AppServices.get().currentBattle(false)
                    punishSeconds = if (battleSession != null) {
                        val duration = battleSession.punishDuration()
                        if (duration > 0L) duration else LiveInteractBattlePunishDurationSetting.getValue().toLong()
                    } else {
                        LiveInteractBattlePunishDurationSetting.getValue().toLong()
                    }
                }
                // The payload is an absolute end time in milliseconds. Example: 30 seconds at now
                // 100000 gives 130000.
                sendEvent(EventPunish, EventParams.PunishStart(Clock.now() + punishSeconds * 1000L), false)
            }
            BattleEvent2.SETTLE -> sendEventWithoutPayload(EventSettle)
            BattleEvent2.DRAW -> sendEventWithoutPayload(EventDraw)
            else -> Unit
        }
    }

    /**
     * 直播流尺寸变化（stream_size 事件）。
     *
     * 矩形未变则跳过；通过 LynxView.updateData 推送新的流容器位置。
     *
     * @param rect 当前流矩形尺寸
     */
    fun onStreamSizeChange(rect: Rect) {
        // 更新守卫：矩形未变则跳过，避免无谓推送
        if (streamRect.left == rect.left &&
            streamRect.top == rect.top &&
            streamRect.width() == rect.width() &&
            streamRect.height() == rect.height()
        ) {
            Logger.d(TAG, formatLog("stream size not changed"))
            return
        }

        Logger.d(TAG, formatLog("onStreamSizeChange size=$rect"))
        // A copy is stored so later changes to the caller's Rect do not affect the next
        // comparison.
        streamRect = Rect(rect.left, rect.top, rect.right, rect.bottom)
        // Coordinates and size are converted to dp before being sent as stream_container_frame.
        val data = mapOf(
            "stream_container_frame" to mapOf(
                "x" to ResourceUtils.toDp(streamRect.left),
                "y" to ResourceUtils.toDp(streamRect.top),
                "w" to ResourceUtils.toDp(streamRect.width()),
                "h" to ResourceUtils.toDp(streamRect.height()),
            ),
        )
        val payload = StreamUpdate(data)
        // The rectangle is stored before this check, so while IDLE the value is remembered but no
        // update is buffered.
        if (layoutState == ContainerState.IDLE) {
            Logger.d(TAG, formatLog("updateData failed, lynx is not started"))
            return
        }
        // Lynx 未加载完成或视图未创建时先缓存
        Logger.d(TAG, formatLog("updateData isLynxLoadFinish=$lynxLoadFinished, isLynxViewCreated=${isViewCreated()}"))
        // Applied only after Lynx has finished loading and a kit view exists; otherwise each
        // update is appended, unmerged, to pendingUpdates.
        if (lynxLoadFinished && isViewCreated()) {
            applyDataUpdate(payload)
        } else {
            pendingUpdates.add(payload)
        }
    }

    /** 格式化事件队列为日志字符串 */
    fun describeQueue(): String =
        eventQueue.joinToString(",", "[", "]") { it.first.eventName }

    /** 格式化状态为日志字符串 */
    fun describeState(): String =
        "state=$layoutState jsReady=$jsReady viewCreated=${isViewCreated()} holdOpen=$holdOpen queue=${eventQueue.size}"

    /** Lynx kitView 是否已创建（用于事件派发前的可用性判断） */
    fun isViewCreated(): Boolean = kitView != null

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, formatLog("onDestroy"))
        for (definition in eventDefinitions) {
            EventBus.unregister(definition.eventName, this)
        }
        // Release clears queues, cancels pending runnables and destroys the view; the subscriber
        // and this container's own channel subscriptions are detached afterwards.
        releaseLynxView()
        releaseChannelBindings()
        val subscriber = eventSubscriber
        if (subscriber != null && subscriber.isObserving) {
            subscriber.dataChannel.s53(subscriber)
            subscriber.isObserving = false
        }
        eventSubscriber = null
        dataChannel?.s53(this)
        dataChannel = null
        // 取消尚未执行的过期任务并清空缓存
        if (userStateStore.isInitialized()) {
            val store = userStateStore.value
            for (entry in store.entries.values) {
                // Each pending expiry task is cancelled before the entries are cleared.
                entry.expireTask?.let { store.cancelTask(it) }
                entry.expireTask = null
            }
            store.entries.clear()
        }
        // 上报仍有计数的统计项后清空
        val now = SystemClock.elapsedRealtime()
        // Stats with a non-zero count are reported with the current elapsed realtime before the
        // shared map is emptied.
        for ((key, stat) in StatsReporter.pendingStats) {
            if (stat.count > 0) {
                StatsReporter.report(key, stat, now)
            }
        }
        StatsReporter.pendingStats.clear()
    }

    /**
     * 应用流尺寸到 lynx view。
     *
     * 仅 LynxView 支持直接 updateData。
     */
    fun applyDataUpdate(update: StreamUpdate) {
        // Only a LynxView takes updateData; with any other kit view type, or none, the update is
        // ignored.
        val lynxView = kitView as? LynxView ?: return
        // extras are passed along only when present.
        if (update.extras != null) {
            lynxView.updateData(update.payload, update.extras)
        } else {
            lynxView.updateData(update.payload)
        }
    }

    companion object {
        private const val TAG = "InteractionLynxContainerLayout"

        /** 从 JS 接收的事件定义，释放与销毁时注销 */
        val eventDefinitions: List<IncomingEventDefinition<*>> = listOf(
            RequestDataSnapshotEvent,
            ComponentDidShowEvent,
            ComponentDidHideEvent,
            OpenContributorListEvent,
            ActivePlaybookClickEvent,
        )
    }
}
