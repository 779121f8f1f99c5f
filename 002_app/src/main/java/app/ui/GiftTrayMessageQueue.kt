/*
 * Buffers incoming gift messages in three queues and hands them to the gift tray one at a time:
 * guest messages go to `urgentMessageQueue`, the user's own local messages go to
 * `selfMessageQueue`, and everything else goes to the bucketed `otherMessageQueue`. Arrivals enter
 * through `receiveGiftMessage`, which may hand a message straight to the provider's direct-show
 * path; otherwise `pushMsgInQueueOrStoreInMap` picks the queue and any SEI or configured delay,
 * and `pushMsgInQueue` inserts it, merging it with a queued other-message that has the same
 * signature. `requestMessage` drains the self queue, then urgent, then other through
 * `retrieveMessage`, and `afterMessageScheduled` then records dequeue timings and report events.
 * Work is funnelled through `runOnQueue` onto the task dispatcher's queue thread when a dispatcher
 * exists. Once `onDestroy` sets the destroyed flag, which happens only when the refactor setting
 * is on, most entry points return early.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock

import com.bytedance.android.live.gift.ShowGiftChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.GiftAnchorPanelGiftRecordReceivedQueueModelEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftEventTrackSamplingSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceiveEventChainSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceivingRefactorSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSyncAnchorAudienceEffectSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSyncAnchorAudienceV2Setting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

/**
 * 礼物托盘消息队列：维护贵宾（urgent）、自己送出（self）和其他人（other）三类消息队列，
 * 负责入队、出队、合并同签名礼物以及相关埋点上报。
 */
class GiftTrayMessageQueue(
    @Volatile var host: GiftQueueHolder?
) : GiftMessageQueue {

    /**
     * Static helpers that take everything they need as arguments, so the direct-show task can call
     * them without a queue instance.
     */
    companion object {
        @JvmStatic
        fun computeSeiDelay(g: FlowRequest): Long {
            // The raw delay is read from the pull-stream player's params, with 0 when there are
            // none, and stored on the signature info before clamping. Inside [0, max] the flag is
            // 0 for exactly zero and 1 otherwise. Outside that range the flag becomes -1 and the
            // returned delay is replaced by the configured max. For example, with max 3000: 1200
            // returns 1200 with flag 1, 5000 returns 3000 with flag -1, and -20 also returns 3000
            // with flag -1.
            var delay = ServiceManager.getService(IPullStreamService::class.java)
                .getPlayerHolder().streamPullParams?.getSeiDelayMs() ?: 0L
            // This stores the unclamped value, so `seiDelayMs` can differ from the value this
            // method returns when the range check fails.
            g.signatureInfo().seiDelayMs = delay
            AppLogger3.i(
                "GiftTrayMessageQueue",
                "delay : $delay"
            )
            if (delay >= 0L && delay <= LiveGiftSyncAnchorAudienceEffectSetting.getSeiDelayMaxMs()) {
                if (delay == 0L) {
                    g.signatureInfo().seiFlag = 0
                } else {
                    g.signatureInfo().seiFlag = 1
                }
            } else {
                // 超出范围时使用配置的最大延迟
                delay = LiveGiftSyncAnchorAudienceEffectSetting.getSeiDelayMaxMs()
                g.signatureInfo().seiFlag = -1
            }
            AppLogger3.i(
                "GiftTrayMessageQueue",
                "delay after adjust : $delay"
            )
            return delay
        }

        @JvmStatic
        fun reportDropped(
            iterable: Iterable<FlowRequest>,
            v: GiftTraceListener?
        ) {
            // Does nothing without a listener. Otherwise each message is reported as DROPPED
            // together with its own queueItem, which may be null.
            v ?: return
            iterable.forEach {
                v.onGiftStateUpdated(it, it.traceInfo().queueItem, DequeueReason.DROPPED)
            }
        }

        @JvmStatic
        fun reportRemoved(
            list: List<FlowRequest>,
            b: GiftRemovalReason,
            l: Long,
            v: GiftTraceListener?
        ) {
            // Empty lists and disabled or absent listeners produce no callbacks at all.
            if (list.isEmpty()) return
            if (v == null || !v.isEnabled) return
            // A non-positive timestamp means "use now". In that case the perf window is opened at
            // the same instant, while a caller-supplied positive time skips the window. For
            // example, l = 0 reports at `Clock5.now()` and opens a window there, whereas l = 5000
            // reports at 5000 with no window.
            val effectiveClockMs = if (l <= 0L) {
                Clock5.now()
            } else {
                l
            }
            v.onGiftsRemoved(effectiveClockMs, GiftReceivePhase.NORMAL, b, list)
            if (l <= 0L) {
                v.openPerfWindow(effectiveClockMs)
            }
        }
    }

    /**
     * Counts messages that were not from the middle tab and were guest, self or special when they
     * reached `pushMsgInQueue`. It is only ever incremented here and is exposed through
     * `getLocalMessageCount`.
     */
    @Volatile
    var mLocalMsgComingCount: Long = 0

    /**
     * Set through `setQueueProvider` and cleared on destroy. It is both the wake target for new
     * arrivals and the direct-show handler, so every use first copies it into a local.
     */
    @Volatile
    var mGiftQueueProvider: GiftQueueProvider? = null

    /**
     * Holds the last special video gift handed out while the video-perf setting is on. It is
     * cleared when a request finds nothing and the show-gift channel is not true.
     */
    var nextVideoMessage: FlowRequest? = null
    /**
     * Set to true just before an async direct-show task is posted. While it stays true, later
     * arrivals skip the async direct-show attempt and are queued normally.
     */
    var directShowPending = false

    /**
     * Receives guest messages. It is dequeued second, after the self queue, and
     * `canComboBeInterrupted` looks at its newest entry.
     */
    val urgentMessageQueue = LinkedList<FlowRequest>()
    /**
     * Receives local (self-sent) messages and is always polled first by both `requestMessage` and
     * `peekNextMessage`.
     */
    val selfMessageQueue = LinkedList<FlowRequest>()
    /**
     * Holds all remaining messages, split into live, main and backup buckets. Its host reference
     * is cleared separately in `onDestroy`.
     */
    val otherMessageQueue = GiftTrayManager(host)
    /**
     * Captured once at construction from the host, so a later host change is not reflected here.
     */
    var dataChannel: DataChannel? = host?.dataChannel()

    // 已进入队列的礼物签名
    val signatureSet = HashSet<String>()
    val reservedSignatures = HashSet<String>()

    // 礼物类型 -> 队列中的数量，仅在追踪开启时统计
    val typeCounts: ConcurrentHashMap<Int, Long>? =
        if (host?.traceCoordinator()?.config?.sessionActive == true) ConcurrentHashMap() else null

    /**
     * Main-looper handler used for delayed pushes when there is no dispatcher, and for posting
     * game-gift rendering. `onDestroy` removes all of its pending callbacks.
     */
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * When null, every operation that would be dispatched runs inline on the caller's thread
     * instead.
     */
    @Volatile
    var mGiftTaskDispatcher: GiftTaskDispatcher? = host?.taskDispatcher()

    /**
     * Read once. When false, `mIsDestroyed` is never set, so `isDestroyed()` stays false even
     * after `onDestroy`.
     */
    val mIsEnableOptRefactor = LiveGiftReceivingRefactorSetting.isOptViewMM()
    /**
     * Set with a compare-and-set in `onDestroy`, so the teardown branch runs at most once.
     */
    val mIsDestroyed = AtomicBoolean(false)

    // 礼物签名 -> 被 claim 的时间
    val pendingClaimedSignatures = HashMap<String, Long>()

    /**
     * Passed to the inserters so that an insertion can wake the tray controller through
     * `awakeTrayController` with a checkpoint.
     */
    val wakeCallback: (Checkpoint) -> Unit = { awakeTrayController(it) }
    val videoPreloader = GiftVideoPreloader(this)

    /**
     * Only the live bucket of the other queue is scanned. Each message is passed to `limitedTo`,
     * and the predicate's answer is returned to `scan` unchanged.
     */
    override fun loopCheckWaitingQueue(
        limitedTo: (FlowRequest) -> Boolean
    ) {
        if (isDestroyed()) {
            return
        }
        trace("loopCheckWaitingQueue")
        if (!otherMessageQueue.liveQueue.isEmpty()) {
            val matched = ConditionResult(0)
            otherMessageQueue.liveQueue.scan { topMessage ->
                if (limitedTo.invoke(topMessage)) {
                    matched.value++
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun getLocalMessageCount(): Long {
        return mLocalMsgComingCount
    }

    override fun updateLynxGiftResourceStatus(
        averageDelay: Long,
        currentGiftTrayMessage: FlowCallback?,
        dispatchStatus: Int
    ) {
        // The parameters are wrapped in a `LynxTask` and run through `runOnQueue`, so the call is
        // dropped once the queue is destroyed and otherwise runs on the queue thread.
        runOnQueue(
            "GiftTrayMessageQueue.updateLynxGiftResourceStatus",
            LynxTask(
                this,
                averageDelay,
                currentGiftTrayMessage,
                dispatchStatus
            ),
            false
        )
    }

    override fun getTraceSelfQueueDepth(): Long {
        trace("getTraceSelfQueueDepth")
        return selfMessageQueue.size.toLong()
    }

    /**
     * A destroyed queue answers null at once. With a dispatcher, `requestMessage` is computed
     * through `calculate` and its result is handed to the callback; without one, the call is
     * synchronous on the caller's thread.
     */
    override fun requestMessageAsync(
        currentPage: GiftTrayQuery,
        callback: (FlowCallback?) -> Unit
    ) {
        if (isDestroyed()) {
            callback.invoke(null)
            return
        }
        val dispatcher = mGiftTaskDispatcher
        if (dispatcher == null) {
            callback(requestMessage(currentPage))
            return
        }
        dispatcher.calculate(
            { requestMessage(currentPage) },
            { result: FlowCallback? -> callback.invoke(result) }
        )
    }

    /**
     * Picks the queued message that could take over the current combo, then wraps it with the room
     * owner id, or 0 when there is no room. When `excludeCurrentProcess` is true, the result is
     * always built from null.
     */
    override fun canComboBeInterrupted(
        attentionIds: List<FlowCallback>,
        excludeCurrentProcess: Boolean
    ): FlowCallback? {
        if (isDestroyed()) {
            return null
        }
        trace("canComboBeInterrupted")
        val g = if (!excludeCurrentProcess) {
            // Among self messages, a special message wins. Failing that, the first message whose
            // signature is not among the attention callbacks' signatures is chosen.
            if (selfMessageQueue.isNotEmpty()) {
                selfMessageQueue.firstOrNull {
                    GiftIdHelper.isSpecial(it)
                } ?: selfMessageQueue.firstOrNull { message ->
                    !attentionIds.map { it.signature }.contains(message.signatureInfo().signature)
                }
            } else {
                // This uses the newest urgent entry (`lastOrNull`), not the head, and falls back
                // to the other queue's head with no filter. The candidate is kept only if it is a
                // guest message or special.
                var candidate = urgentMessageQueue.lastOrNull() ?: otherMessageQueue.peek(null)
                if (!BooleanUtils3.isTrue(candidate?.isGuestMessage())
                    && !BooleanUtils3.isTrue(GiftIdHelper.isSpecial(candidate))
                ) {
                    candidate = null
                }
                candidate
            }
        } else {
            null
        }
        val room = dataChannel?.get(RoomChannel::class.java)
        return GiftResultFactory.build(
            g,
            room?.ownerUserId ?: 0L,
            room,
            true
        )
    }

    /**
     * Copies the interrupting callback's priority, sponsorship, trace data and merge state back
     * onto its request, then re-enqueues that request. A callback without a request is logged and
     * ignored.
     */
    override fun interruptMessage(messageToInterrupt: FlowCallback) {
        if (isDestroyed()) {
            return
        }
        val g = messageToInterrupt.request ?: run {
            AppLogger3.e(
                "GiftTrayMessageQueue",
                "interruptMessage ignored, newGiftMsg is null",
                null
            )
            return
        }
        g.updatePriority(messageToInterrupt.priority)
        g.setSponsorshipInfo(messageToInterrupt.message?.sponsorshipInfo)
        with(g.traceInfo()) {
            ext = messageToInterrupt.ext
            // This assumes the request already carries a trace object; a null trace throws here.
            trace!!.mergeFrom(messageToInterrupt.traceContext.trace)
            // Lists are cleared before being refilled, so the request mirrors the callback's state
            // rather than accumulating old entries. The combo infos are copied element by element,
            // so later edits to the callback's copies do not reach the request.
            entries.clear()
            CollectionMerger.mergeInto(entries, messageToInterrupt.entries)
        }
        with(g.signatureInfo()) {
            priority = messageToInterrupt.priority
            sourceProcess = messageToInterrupt.sourceProcess
            interruptedProcess = messageToInterrupt.interruptedProcess
            mergedMessages.clear()
            mergedMessages.addAll(messageToInterrupt.interruptedResults.mapNotNull { it.request })
            comboInfos.clear()
            comboInfos.addAll(messageToInterrupt.comboInfos.map {
                it.copy()
            })
            pendingItems().clear()
            pendingItems().addAll(messageToInterrupt.pendingItems)
        }
        // The request is re-enqueued with `isFromMiddleTab` false on the queue thread. That means
        // it goes through the full `receiveGiftMessage` path again, including a possible direct
        // show.
        val request = messageToInterrupt.request
        if (request != null) {
            runOnQueue(
                "GiftTrayMessageQueue.receiveGiftMessageAsync",
                { receiveGiftMessage(request, false) },
                false
            )
        }
    }

    override fun getTraceGuestQueueDepth(): Long {
        trace("getTraceGuestQueueDepth")
        return urgentMessageQueue.size.toLong()
    }

    override fun getVideoPreloader(): VideoPreloadSource {
        return videoPreloader
    }

    override fun isSelfQueueEmpty(): Boolean {
        trace("isSelfQueueEmpty")
        return selfMessageQueue.isEmpty()
    }

    override fun clearGiftMessage(
        roomId: Long
    ) {
        // Runs `discardAll` through `runOnQueue`, so the call is skipped after destroy and
        // otherwise runs on the queue thread.
        runOnQueue(
            "GiftTrayMessageQueue.clearGiftMessage",
            { discardAll() },
            false
        )
    }

    /**
     * After destroy only null can be stored, so a late provider cannot re-attach to a torn-down
     * queue.
     */
    override fun setQueueProvider(provider: GiftQueueProvider?) {
        if (provider != null && isDestroyed()) {
            return
        }
        mGiftQueueProvider = provider
    }

    /**
     * Follows the same pattern as `requestMessageAsync`, but uses `calculateAsync` with a label.
     * Destroyed queues complete with null.
     */
    override fun canComboBeInterruptedAsync(
        attentionIds: List<FlowCallback>,
        excludeCurrentProcess: Boolean,
        complete: (FlowCallback?) -> Unit
    ) {
        if (isDestroyed()) {
            complete.invoke(null)
            return
        }
        val dispatcher = mGiftTaskDispatcher
        if (dispatcher != null) {
            dispatcher.calculateAsync(
                "GiftTrayMessageQueue.canComboBeInterruptedAsync",
                { canComboBeInterrupted(attentionIds, excludeCurrentProcess) },
                complete
            )
            return
        }
        complete.invoke(canComboBeInterrupted(attentionIds, excludeCurrentProcess))
    }

    /**
     * Returns the next message to display, removing it from its queue, or a result built from null
     * when every queue is empty or all candidates are filtered out.
     */
    override fun requestMessage(
        query: GiftTrayQuery
    ): FlowCallback? {
        if (isDestroyed()) {
            return null
        }
        trace("requestMessage")
        if (CrossScreenLogger.isEnabled()) {
            logQueueState("requestMessageBefore", query)
        }
        // 依次从 self、urgent、other 队列取消息
        var nextMessage: FlowRequest? = null
        // The `retrieveMessage` flags select the queue: (true, false) selects the self queue,
        // (false, true) the urgent queue, and (false, false) the other queue. A queue is tried
        // only if the previous ones produced nothing.
        if (selfMessageQueue.isNotEmpty()) {
            nextMessage = retrieveMessage(query, true, false)
        }
        if (nextMessage == null && urgentMessageQueue.isNotEmpty()) {
            nextMessage = retrieveMessage(query, false, true)
        }
        if (nextMessage == null && !otherMessageQueue.isEmpty()) {
            nextMessage = retrieveMessage(query, false, false)
        }
        val dequeuedTrace: GiftQueueItem? = nextMessage?.traceInfo()?.queueItem
        val traceListener = getTraceListener() as GiftReceiveTraceCoordinator?
        val hasTraceEnabled = traceListener != null && dequeuedTrace != null
        val sessionActive = BooleanUtils3.isTrue(traceListener?.config?.sessionActive)
        // When the session is active, a checkpoint is recorded even for an empty result, so polls
        // that found nothing show up in the trace.
        if (hasTraceEnabled || sessionActive) {
            val dequeuedTs = dequeuedTrace?.clock?.currentTime()
            if (sessionActive && traceListener != null) {
                traceListener.recordCheckpoint(
                    query.checkpoint,
                    nextMessage != null,
                    nextMessage,
                    dequeuedTs
                )
            }
        }
        nextMessage?.let {
            // `afterMessageScheduled` must run first because it sets `dequeueTime` and marks
            // "dequeue" on the trace, and the `QueueTimeRecorder` step below reads that mark.
            afterMessageScheduled(it, false)
            updateSeiTrace(it)
            if (traceListener != null && dequeuedTrace != null) {
                dequeuedTrace.setDisplayContext(query.displayContext)
                val dequeuedTs = dequeuedTrace.clock.currentTime()
                traceListener.onGiftConsumed(
                    it,
                    DequeueReason.DEQUEUED,
                    dequeuedTs
                )
            }
            if (it.gift() != null) {
                val dequeueTs = it.traceInfo().trace?.timeOf("dequeue")
                if (dequeueTs != null) {
                    QueueTimeRecorder.record(
                        GiftIdHelper.resourceIndex(it),
                        dequeueTs
                    )
                }
            }
        }
        if (CrossScreenLogger.isEnabled()) {
            AppLogger3.d(
                "GiftTrayMessageQueue",
                "requestMessage, topMessage = $nextMessage, isSpecialVideoGift = ${GiftIdHelper.isSpecialVideoGift(
                    nextMessage
                )}, isShowGiftVideo = ${BooleanUtils3.isTrue(dataChannel?.get(ShowGiftChannel::class.java))}"
            )
        }

        // With the video perf setting on, a special video result is remembered and a preload is
        // queued. An empty result clears the remembered video only when the show-gift channel is
        // not true, so a video still playing keeps its entry.
        if (LiveGiftVideoPlayerPerfOptSetting.isEnable()) {
            if (nextMessage == null) {
                if (!BooleanUtils3.isTrue(dataChannel?.get(ShowGiftChannel::class.java))) {
                    nextVideoMessage = null
                }
            } else if (GiftIdHelper.isSpecialVideoGift(nextMessage)) {
                nextVideoMessage = nextMessage
                runOnQueue(
                    "GiftTrayMessageQueue.requestMessage.preloadNextVideo",
                    { videoPreloader.preloadNextVideo() },
                    false
                )
            }
        }

        val room = dataChannel?.get(RoomChannel::class.java)
        if (CrossScreenLogger.isEnabled()) {
            logQueueState("requestMessageAfter, topMessageSignature=${nextMessage?.signatureInfo()?.signature}", query)
        }
        val result = GiftResultFactory.build(
            nextMessage,
            room?.ownerUserId ?: 0L,
            room,
            true
        )
        // `handleGameGift` acts only for anchors and interactive game gifts; every other result
        // passes through unchanged.
        handleGameGift(result)
        return result
    }

    /**
     * Entry point for each new gift message. It wakes the provider, records enqueue metrics, then
     * either direct-shows the message or routes it into a queue.
     */
    override fun receiveGiftMessage(
        g: FlowRequest,
        isFromMiddleTab: Boolean
    ) {
        if (isDestroyed()) {
            return
        }
        trace("receiveGiftMessage")
        // 通知托盘控制器有新消息到达
        mGiftQueueProvider?.let { provider ->
            val state = provider.wakeupState
            // Each arrival increments `pendingCount`, but the wake runnable is posted only when
            // the scheduled flag flips from false to true. If the post fails, the flag is reset so
            // the next arrival can try again.
            if (!state.disabled) {
                state.pendingCount.incrementAndGet()
                if (!state.scheduled.get() && state.scheduled.compareAndSet(false, true)
                    && !ViewUtils.safePost(state.handler, state.runnable)
                ) {
                    state.scheduled.set(false)
                }
            }
        }
        if (CrossScreenLogger.isEnabled()) {
            logQueueState("receiveGiftMessageBefore", null)
        }
        // These queue sizes are captured before this message is inserted and are used only for the
        // enqueue event. `nowSize` and `selfSize` both read the self queue.
        val nowSize = selfMessageQueue.size
        val left = otherMessageQueue.size().toInt()
        val selfSize = selfMessageQueue.size
        val pendingCount = QueueStatHelper.stats.pendingCount

        dataChannel?.let {
            val counter = it.get(CounterKey::class.java)
            counter?.otherCount = left
            it.put(CounterKey::class.java, counter)
        }
        // `enqueueTime` is later subtracted in `afterMessageScheduled` to compute
        // `before_queue_dur` and `in_queue_dur`.
        g.traceInfo().enqueueTime = ServerClock.now()
        g.traceInfo().trace?.mark("enqueue")
        val isHeadNodeChain = GiftEventReporter.isHeadNodeChain()
        if (isHeadNodeChain) {
            ChainRegistry.register(ChainNode())
            // The second chain node is registered only for gift types other than 1.
            if (GiftIdHelper.giftType(g) != 1) {
                ChainRegistry.register(ChainNode2())
            }
        }
        if (!LiveGiftReceiveEventChainSetting.getConfig().enabled) {
            val isSendGift = GiftEventReporter.isSendGift()
            val isGuestGift = GiftEventReporter.isGuestGift(g)
            val toUserId: Long? = g.toUser()?.id ?: g.monitorInfo()?.to_user_id
            // The enqueue event requires all of the following: the recipient is not blocked,
            // sampling is off or this is none of head-chain, send or guest, the overload toggle is
            // off, and this is not a downgraded head chain.
            if (!GiftEventTrackSamplingSetting.shouldBlock(toUserId)
                && (!GiftEventTrackSamplingSetting.enable() || !isHeadNodeChain && !isSendGift && !isGuestGift)
                && !FeatureToggle8.instance.isEnabled("live_gift_overload_downgrade_tracking_enable")
                && !(isHeadNodeChain && ChainController.instance().isDowngraded)
            ) {
                val enqueueWallClockTime = ServerClock.now()
                // 从发起到入队列的耗时
                val enqueueCostWithDelay =
                    enqueueWallClockTime - (g.monitorInfo()?.send_gift_req_start_ms ?: 0L)
                // 接收到入队列的耗时
                val enqueueCost = enqueueWallClockTime - g.traceInfo().receiveTime
                val receiveTime = g.traceInfo().receiveTime
                val inQueueCostWithDelay =
                    receiveTime - (g.monitorInfo()?.send_gift_req_start_ms ?: 0L)

                val extraJsonObject = JSONObject()
                val categoryJsonObject = JSONObject()
                val metricJsonObject = JSONObject()
                GiftEventReporter.fillBaseParams(g, extraJsonObject, categoryJsonObject)
                // 队列统计信息
                GiftEventReporter.queueStats(nowSize, left, selfSize, pendingCount).forEach { (t, u) ->
                    categoryJsonObject.put(t, u)
                }
                categoryJsonObject.put("send_receive_im_dur", inQueueCostWithDelay)
                categoryJsonObject.put("send_im_enqueue_dur", enqueueCostWithDelay)
                categoryJsonObject.put("before_queue_dur", enqueueCost)
                categoryJsonObject.put(
                    "msg_total",
                    g.traceInfo().entries.count { !it.interrupted })
                categoryJsonObject.put(
                    "interrupted_msg_total",
                    g.traceInfo().entries.count { it.interrupted })
                val event = EventFactory.create("gift_msg_enqueue")
                event.putJson(extraJsonObject)
                event.putJson(categoryJsonObject)
                event.putJson(metricJsonObject)
                GiftEventReporter.extraParams(g).forEach { (t, u) ->
                    event.appendParam(u, t)
                }
                // Events listed as buried fields are sent with reduced fields and marked sampled;
                // all others get the common params and a full report.
                if (!BuriedFieldReductionSetting.isBuriedField(event.eventName())) {
                    event.appendCommon()
                    event.report()
                } else {
                    event.reduceFields()
                    event.markSampled()
                    event.reportReduced()
                }

                // 上报礼物消息入队事件
                if (LiveMonitorSampleSetting.isReportDolphin(
                        "ttlive_gift_msg_enqueue", 0.0
                    )
                ) {
                    ErrorLogger2.monitor(
                        "ttlive_gift_msg_enqueue",
                        extraJsonObject,
                        metricJsonObject,
                        categoryJsonObject
                    )
                }
            }
        }
        // Reported for every message that reaches this point, whether or not the enqueue event
        // above was sent.
        GiftReportHelper.report(true, g, false)
        // Direct show needs the opt setting on, a message not from the middle tab and a provider.
        // It also needs the delay disabled, zero delay for this message, or a guest message.
        // Finally the viewer must be the anchor, the message local or guest, or V2 sync not on
        // with a gift type other than 2, because `&&` binds tighter than `||`.
        if (LiveGiftReceivingRefactorSetting.isOptDirectShow() && !isFromMiddleTab) {
            val provider = mGiftQueueProvider
            if (provider != null
                && (!GiftTrayConfig.isDelayEnabled()
                        || GiftTrayConfig.delayFor(g.isLocal(), isAnchor()) == 0L
                        || g.isGuestMessage())
                && (isAnchor() || g.isLocal() || g.isGuestMessage()
                        || LiveRoleHelper.isNotTrue(LiveGiftSyncAnchorAudienceV2Setting.isEnabled())
                        && GiftIdHelper.giftType(g) != 2)
            ) {
                // Special gifts may only direct-show into a fully empty tray and with at most one
                // interrupt. Non-special gifts always try, with `allowDirectShow` telling the
                // provider whether the queues are empty.
                val allowDirectShow = urgentMessageQueue.isEmpty() && selfMessageQueue.isEmpty() && otherMessageQueue.isEmpty()
                if (!GiftIdHelper.isSpecial(g) || (allowDirectShow && g.signatureInfo().interruptCount <= 1)) {
                    val nodeDispatcher = mGiftTaskDispatcher
                    if (nodeDispatcher == null) {
                        // Without a dispatcher the attempt is synchronous. A false return means
                        // the provider declined, and the message falls through to normal queuing
                        // below.
                        val handled = provider.tryDirectShow(
                            g, allowDirectShow,
                            { computeSeiDelay(g) },
                            { result: FlowCallback -> onDirectShowDequeue(g, result) }
                        )
                        if (handled) {
                            AppLogger3.d("GiftTrayMessageQueue", "receiveGiftMessage directShow handled, skip enqueue")
                            return
                        }
                    } else if (!directShowPending) {
                        // 预先构建结果模型，异步任务中直接使用
                        val room = dataChannel?.get(RoomChannel::class.java)
                        // The result model is built here, before posting, so the task reuses it.
                        // If the build throws, the error is logged and the message is queued
                        // normally instead.
                        val prebuilt = runCatching {
                            GiftResultFactory.build(
                                g,
                                room?.ownerUserId ?: 0L,
                                room,
                                true
                            )
                        }.onFailure {
                            AppLogger3.e("GiftTrayMessageQueue", "tryDirectShow model conversion failed", it)
                        }.getOrNull()
                        if (prebuilt != null) {
                            // The flag is raised before posting so that the next arrival does not
                            // start a second async attempt. This message is not enqueued here; the
                            // posted task receives everything it needs to handle it.
                            directShowPending = true
                            nodeDispatcher.post(
                                "GiftTrayMessageQueue.tryDirectShow", GiftTrayDirectShowTask(
                                    provider, g, allowDirectShow, nodeDispatcher, prebuilt, this, false
                                )
                            )
                            AppLogger3.d("GiftTrayMessageQueue", "receiveGiftMessage directShow handled, skip enqueue")
                            return
                        }
                    }
                }
            }
        }
        // This is reached when direct show is off, not applicable, declined or skipped.
        pushMsgInQueueOrStoreInMap(g, isFromMiddleTab)
        if (CrossScreenLogger.isEnabled()) {
            logQueueState("receiveGiftMessageAfter", null)
        }
        AppLogger3.i("GiftTrayMessageQueue", "receiveGiftMessage")
    }

    override fun getTraceOthersQueueDepth(): Long {
        trace("getTraceOthersQueueDepth")
        return otherMessageQueue.size()
    }

    /**
     * With the refactor setting on, teardown runs once: it cancels main-handler posts and detaches
     * the provider and hosts. Without the setting, nothing is marked destroyed and no drop
     * reporting happens.
     */
    override fun onDestroy(roomId: Long) {
        val traceListener: GiftTraceListener?
        if (mIsEnableOptRefactor) {
            if (!mIsDestroyed.compareAndSet(false, true)) {
                return
            }
            // This must come before `host = null`, because `getTraceListener` reads `host`.
            traceListener = getTraceListener()
            // 清掉所有已排队的 post，避免销毁后还有 Runnable 引用本实例
            mainHandler.removeCallbacksAndMessages(null)
            mGiftQueueProvider = null
            host = null
            otherMessageQueue.host = null
        } else {
            traceListener = null
        }
        // The call is forced because `isDestroyed()` is already true at this point, and an
        // unforced `runOnQueue` would skip it.
        runOnQueue("GiftTrayMessageQueue.onDestroy", {
            // Only self-queue messages are reported as DROPPED before discarding.
            reportDropped(selfMessageQueue, traceListener)
            discardAll()
        }, true)
    }

    fun discardAll() {
        // Every self message is counted as removed and flagged discarded. The other queue is
        // emptied through a `removeIf` that returns true for every message after flagging it the
        // same way.
        selfMessageQueue.forEach {
            NodeTracer.stats.recordRemoval(GiftIdHelper.giftType(it), true)
            GiftFlagUtil.markDiscarded(it, DiscardReason.MESSAGE_DISCARDED)
        }
        val removed = ConditionResult(0)
        otherMessageQueue.removeIf {
            NodeTracer.stats.recordRemoval(GiftIdHelper.giftType(it), true)
            GiftFlagUtil.markDiscarded(it, DiscardReason.MESSAGE_DISCARDED)
            removed.value++
            true
        }
    }

    fun trace(funName: String) {
        // This is a no-op when there is no dispatcher.
        mGiftTaskDispatcher?.traceCall("GiftTrayMessageQueue#$funName")
    }

    /**
     * Wakes the tray controller for a checkpoint unless the queue is destroyed, has no provider,
     * or the provider chooses to skip this checkpoint.
     */
    fun awakeTrayController(checkpoint: Checkpoint) {
        if (isDestroyed()) {
            return
        }
        val provider = mGiftQueueProvider ?: return
        if (provider.shouldSkipWake(checkpoint)) {
            return
        }
        mGiftTaskDispatcher?.let {
            // 非主线程时交给调度器处理
            if (Looper.getMainLooper().thread != ViewUtils.currentThread()) {
                it.post("GiftTrayMessageQueue.awakeTrayController") {
                    provider.wake(checkpoint)
                }
                return
            }
        }
        provider.wake(checkpoint)
    }

    /**
     * Removes and returns the first eligible message from the queue chosen by the flags, where
     * both true means the self queue. A candidate is eligible if it is not in `excludeList` and
     * not claim-blocked.
     */
    fun retrieveMessage(
        request: GiftTrayQuery,
        isSelfMessageQuery: Boolean,
        isUrgentMessageQuery: Boolean
    ): FlowRequest? {
        val head: LinkedList<FlowRequest>
        if (!isUrgentMessageQuery) {
            if (!isSelfMessageQuery) {
                var found: FlowRequest? = null
                val removed = ConditionResult(0)
                val bucketQueue = otherMessageQueue
                // When special videos are allowed, the larger of the live and main buckets is
                // polled first, with ties going to live, and the other bucket is tried if nothing
                // matched. Otherwise only the main bucket is polled.
                val preferLongerQueue = !request.excludeSpecialVideo
                // The filter's side effects run only on the accepted message. It updates the stats
                // and type counts and stores that message in `found`, which is how the result
                // leaves the lambda.
                val filter: (FlowRequest) -> Boolean = { message ->
                    if (!request.excludeList.contains(message.signatureInfo().signature)
                        && !isClaimBlocked(request, message)
                    ) {
                        QueueStatHelper.onDequeued(message, false)
                        decreaseTypeCount(message)
                        found = message
                        removed.value++
                        true
                    } else {
                        false
                    }
                }
                if (!bucketQueue.isEmpty()) {
                    if (preferLongerQueue) {
                        // 先从较长的队列取，取不到再取另一个
                        val first: MessageBucket
                        val second: MessageBucket
                        if (bucketQueue.liveQueue.size() >= bucketQueue.mainQueue.size()) {
                            first = bucketQueue.liveQueue
                            second = bucketQueue.mainQueue
                        } else {
                            first = bucketQueue.mainQueue
                            second = bucketQueue.liveQueue
                        }
                        if (first.pollFirst(filter) == null) {
                            second.pollFirst(filter)
                        }
                    } else {
                        bucketQueue.mainQueue.pollFirst(filter)
                    }
                }
                return found
            }
            head = selfMessageQueue
        } else if (!isSelfMessageQuery) {
            head = urgentMessageQueue
        } else {
            head = selfMessageQueue
        }

        val iterator = head.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            // This is true for any message that is not a special video, or when special videos are
            // allowed and the source type is not 1001. For example, with `excludeSpecialVideo`
            // set, a special video fails it and is skipped in place.
            val hitRequest = !request.excludeSpecialVideo && it.signatureInfo().sourceType != 1001
                    || !GiftIdHelper.isSpecialVideoGift(it)
            if (CrossScreenLogger.isEnabled()) {
                AppLogger3.d(
                    "GiftTrayMessageQueue",
                    "isInExcludeList=${!request.excludeList.contains(it.signatureInfo().signature)}, item.signature=${it.signatureInfo().signature}, request.excludeList=${request.excludeList}, isClaimBlocked=${isClaimBlocked(request, it)}, pendingClaimedSignatures=$pendingClaimedSignatures"
                )
            }
            if (!request.excludeList.contains(it.signatureInfo().signature) &&
                hitRequest && !isClaimBlocked(request, it)
            ) {
                val current = request.current
                // With a current message, only messages that `matchesCurrent` accepts qualify;
                // with no current message, any otherwise eligible message does.
                if (current != null && GiftIdHelper.matchesCurrent(it, current) || request.current == null) {
                    QueueStatHelper.onDequeued(it, isSelfMessageQuery)
                    iterator.remove()
                    decreaseTypeCount(it)
                    // Dequeuing releases the signature, so a later message with the same signature
                    // is inserted fresh instead of being merged.
                    if (signatureSet.contains(it.signatureInfo().signature)) {
                        signatureSet.remove(it.signatureInfo().signature)
                    }
                    // 优先级不高于当前展示的消息时丢弃
                    if (it.signatureInfo().currentPriority() <= (request.current?.priority ?: 0)) {
                        AppLogger3.d(
                            "GiftTrayMessageQueue",
                            "!!!!!!!! ignore !!!!!!!!!"
                        )
                        it.traceInfo().queueItem?.let { item ->
                            (getTraceListener() as GiftReceiveTraceCoordinator?)?.onGiftStateUpdated(
                                it,
                                item,
                                DequeueReason.ABSORBED
                            )
                        }
                        continue
                    }
                    return it
                }
            }
        }
        return null
    }

    /**
     * Uses the same self, urgent, other order as `requestMessage`, but removes nothing and ignores
     * exclude lists, claims and current-message matching.
     */
    fun peekNextMessage(): FlowRequest? {
        var nextFlowRequest: FlowRequest? = null
        if (!selfMessageQueue.isEmpty()) {
            nextFlowRequest = peekMessage(true, false)
            if (nextFlowRequest != null) {
                return nextFlowRequest
            }
        }
        if (!urgentMessageQueue.isEmpty()) {
            nextFlowRequest = peekMessage(false, true)
            if (nextFlowRequest != null) {
                return nextFlowRequest
            }
        }
        if (!otherMessageQueue.isEmpty()) {
            nextFlowRequest = peekMessage(false, false)
        }
        return nextFlowRequest
    }

    fun peekMessage(
        isSelfMessageQuery: Boolean,
        isUrgentMessageQuery: Boolean
    ): FlowRequest? {
        // Returns the first message whose source type is not 1001. Special-source entries are
        // skipped rather than blocking the result.
        fun List<FlowRequest>.pop(): FlowRequest? {
            val notSpecialItems = filterNot { it.signatureInfo().sourceType == 1001 }
            return notSpecialItems.firstOrNull()
        }
        val head: LinkedList<FlowRequest>
        if (!isUrgentMessageQuery) {
            if (!isSelfMessageQuery) {
                // The other queue is peeked with the same source-type filter.
                return otherMessageQueue.peek { it.signatureInfo().sourceType != 1001 }
            }
            head = selfMessageQueue
        } else if (!isSelfMessageQuery) {
            head = urgentMessageQueue
        } else {
            head = selfMessageQueue
        }
        return head.pop()
    }

    fun getOtherQueue(): GiftTrayManager {
        trace("getOtherQueue")
        return otherMessageQueue
    }

    fun getSelfQueue(): List<FlowRequest> {
        trace("getSelfQueue")
        // This returns the live `LinkedList` itself, so callers see later changes to the queue.
        return selfMessageQueue
    }

    fun getTraceListener(): GiftTraceListener? {
        return host?.traceCoordinator()
    }

    /**
     * The depth covers all three queues. Per-type counts are included only when asked for and when
     * tracing created `typeCounts`. The fixed keys 1, 2, 4, 22 and 21 are read out individually,
     * and a missing key gives 0.
     */
    fun getTraceQueueDepthSnapshot(includeTypeCounts: Boolean): QueueDepthSnapshot {
        trace("getTraceQueueDepthSnapshot")
        val depth = queueSize().toLong()
        val categories: Map<Int, Long> = if (includeTypeCounts) {
            typeCounts ?: emptyMap()
        } else {
            emptyMap()
        }
        return QueueDepthSnapshot(
            depth,
            selfMessageQueue.size,
            otherMessageQueue.size(),
            urgentMessageQueue.size,
            categories[1] ?: 0L,
            categories[2] ?: 0L,
            categories[4] ?: 0L,
            categories[22] ?: 0L,
            categories[21] ?: 0L,
            categories
        )
    }

    /**
     * 主播端出队时处理互动游戏礼物的渲染。
     */
    fun handleGameGift(result: FlowCallback?) {
        // Rendering happens only for anchors, and only for an interactive game gift whose factory
        // returns a renderer; every other case returns silently.
        if (result == null) {
            return
        }
        if (!isAnchor()) {
            return
        }
        val message = result.message ?: return
        val manager = GiftManager.inst()
        val giftType = manager.getGiftType(message.mGift?.type)
        if (giftType != GiftType3.INTERACTIVE_GAME_GIFT) {
            return
        }
        Logger13.log(
            "GiftTrayMessageQueue_gift_sticker",
            "handle GAME_GIFT here, on TrayQueue dequeue"
        )
        val renderer = GameGiftRendererFactory.create(message, giftType)
        if (renderer == null) {
            Logger13.log(
                "GiftTrayMessageQueue_gift_sticker",
                "no need to render by engine == null, giftType=$giftType"
            )
            return
        }
        Logger13.log(
            "GiftTrayMessageQueue_gift_sticker",
            "check message if user is anchor passed toID: ${MessageRecipient
                .toUserId(message)}, currentID : ${UserService.getInstance().user().currentUserId}"
        )
        val otherTrayModel = EffectConfigHolder.buildTrayModel(message)
        val request = result.request
        // The tray model links back to the request only when that request has render info;
        // otherwise `sourceMessage` is null.
        otherTrayModel.sourceMessage =
            if (request != null && request.traceInfo().renderInfo != null) request else null
        // Posting to the main handler moves rendering onto the main thread whichever thread
        // dequeued the message. `onDestroy` cancels the post if it has not run yet.
        ViewUtils.safePost(
            mainHandler,
            Runnable { renderer.render(message, otherTrayModel) }
        )
    }

    fun isAnchor(): Boolean {
        return LiveRoleHelper.isAnchor(host?.dataChannel())
    }

    /**
     * 判断礼物签名是否仍处于 claim 防抖期（3 秒）内；request.current 不为空时不拦截。
     */
    fun isClaimBlocked(request: GiftTrayQuery, g: FlowRequest): Boolean {
        // Claims expire lazily: a stale entry is deleted when checked. For example, a claim at
        // 10000 ms is blocked until elapsed time 13000, and at 13500 it is removed and no longer
        // blocks.
        if (request.current != null) return false
        val claimedTime = pendingClaimedSignatures[g.signatureInfo().signature] ?: return false
        if (SystemClock.elapsedRealtime() - claimedTime > 3000L) {
            pendingClaimedSignatures.remove(g.signatureInfo().signature)
            return false
        }
        return true
    }

    fun isDestroyed(): Boolean {
        // This is always false when the refactor setting is off.
        return mIsEnableOptRefactor && mIsDestroyed.get()
    }

    fun logQueueState(prefix: String, request: GiftTrayQuery?) {
        val requestPart = if (request != null) "request=$request, " else ""
        AppLogger3.d(
            "GiftTrayMessageQueue",
            "$prefix, ${requestPart}urgentMessageQueue.size=${urgentMessageQueue.size}, selfMessageQueue.size=${selfMessageQueue.size}, otherMessageQueue.size=${otherMessageQueue.size()}"
        )
    }

    fun newMessageList(): ArrayList<FlowRequest> {
        val size = selfMessageQueue.size + otherMessageQueue.size()
        // `otherMessageQueue.size()` is a Long, so the sum is clamped to `Int.MAX_VALUE` before
        // conversion to an `ArrayList` capacity.
        val capacity = if (size > 2147483647L) 2147483647L else size
        return ArrayList(capacity.toInt())
    }

    /**
     * Performs the dequeue bookkeeping of `requestMessage` for a message the provider showed
     * without queuing, tagged as DIRECT_PLAY and reported with `isDirectShow` true.
     */
    fun onDirectShowDequeue(g: FlowRequest, result: FlowCallback) {
        // The SEI delay is computed only for remote, non-guest messages seen by the audience. It
        // runs before `afterMessageScheduled` so that the dequeue event carries the fresh
        // `sei_flag`.
        if (!g.isLocal() && !g.isGuestMessage() && !isAnchor()) {
            computeSeiDelay(g)
        }
        afterMessageScheduled(g, true)
        val item = g.traceInfo().queueItem
        val traceListener = getTraceListener() as GiftReceiveTraceCoordinator?
        if (item != null && traceListener != null) {
            val dequeuedTs = item.clock.currentTime()
            updateSeiTrace(g)
            item.setDisplayContext(result.displayContext())
            traceListener.onGiftConsumed(g, DequeueReason.DIRECT_PLAY, dequeuedTs)
        }
        if (g.gift() != null) {
            val dequeueTs = g.traceInfo().trace?.timeOf("dequeue")
            if (dequeueTs != null) {
                QueueTimeRecorder.record(GiftIdHelper.resourceIndex(g), dequeueTs)
            }
        }
        if (LiveGiftVideoPlayerPerfOptSetting.isEnable() && GiftIdHelper.isSpecialVideoGift(g)) {
            nextVideoMessage = g
            runOnQueue(
                "GiftTrayMessageQueue.onDirectShowDequeue.preloadNextVideo",
                { videoPreloader.preloadNextVideo() },
                false
            )
        }
        handleGameGift(result)
    }

    fun increaseTypeCount(item: FlowRequest) {
        // This is a no-op unless tracing was active at construction. It starts a missing type at
        // 0, so the first message of a type stores 1.
        val num = typeCounts ?: return
        val giftType = GiftIdHelper.giftType(item)
        num[giftType] = (num[giftType] ?: 0L) + 1L
    }

    fun decreaseTypeCount(item: FlowRequest) {
        val num = typeCounts ?: return
        val giftType = GiftIdHelper.giftType(item)
        // Counts never go below zero. For example, 3 becomes 2, 1 removes the key, and a missing
        // key is simply removed again.
        val thisNum = num[giftType]
        if (thisNum != null) {
            val afterNum = thisNum - 1L
            if (afterNum > 0L) {
                num[giftType] = afterNum
                return
            }
        }
        num.remove(giftType)
    }

    /**
     * Skipped after destroy unless `isForce` is set. It runs inline when there is no dispatcher or
     * when the caller is already on the queue thread, and otherwise hands the work to
     * `dispatcher.execute`.
     */
    fun runOnQueue(
        callback: String,
        runnable: () -> Unit,
        isForce: Boolean
    ) {
        if (!isForce && isDestroyed()) {
            return
        }
        val dispatcher = mGiftTaskDispatcher
        if (dispatcher != null && !dispatcher.isOnQueueThread()) {
            dispatcher.execute(callback, runnable)
            return
        }
        runnable.invoke()
    }

    /**
     * Guest messages are never delayed here. For other messages, a positive configured delay posts
     * a `PushMessageTask` to the dispatcher, or a `PushMessageRunnable` to the main handler when
     * there is no dispatcher; zero delay pushes at once.
     */
    fun schedulePush(
        g: FlowRequest,
        isFromMiddleTab: Boolean,
        isSelf: Boolean,
        isGuest: Boolean
    ) {
        // The destroyed check here covers the SEI-delayed calls; `pushMsgInQueue` checks again
        // itself.
        if (isDestroyed()) {
            return
        }
        if (!isGuest && GiftTrayConfig.isDelayEnabled()) {
            val delay = GiftTrayConfig.delayFor(g.isLocal(), isAnchor())
            if (delay > 0L) {
                val dispatcher = mGiftTaskDispatcher
                if (dispatcher != null) {
                    dispatcher.postDelayed(
                        delay,
                        "GiftTrayMessageQueue.pushMsgInQueue.delay",
                        PushMessageTask(this, g, isFromMiddleTab, isSelf, isGuest)
                    )
                    return
                }
                ViewUtils.postDelayed(delay, mainHandler, PushMessageRunnable(this, g, isFromMiddleTab, isSelf, isGuest))
                return
            }
        }
        pushMsgInQueue(g, isFromMiddleTab, isSelf, isGuest)
    }

    /**
     * Inserts into the queue selected by `isGuest` and then `isSelf`, and when tracing updates
     * type counts, merged trace data and the enqueue snapshot according to the insert result.
     */
    fun pushMsgInQueue(
        g: FlowRequest,
        isFromMiddleTab: Boolean,
        isSelf: Boolean,
        isGuest: Boolean
    ) {
        if (isDestroyed()) {
            return
        }
        trace("pushMsgInQueue")
        val traceListener = getTraceListener() as GiftReceiveTraceCoordinator?
        val traceOnly = g.traceInfo().queueItem
        // Middle-tab messages never count as local arrivals.
        if (!isFromMiddleTab && (isGuest || isSelf || GiftIdHelper.isSpecial(g))) {
            mLocalMsgComingCount++
        }
        // Guest messages go to the urgent queue and self messages to the self queue, both through
        // `QueueInserter` sharing `signatureSet`. Guest takes precedence over `isSelf`.
        val insertResult: InsertResult = when {
            isGuest -> QueueInserter.insert(
                isAnchor(), g, urgentMessageQueue, signatureSet, isSelf, isFromMiddleTab, wakeCallback
            )

            isSelf -> QueueInserter.insert(
                isAnchor(), g, selfMessageQueue, signatureSet, isSelf, isFromMiddleTab, wakeCallback
            )

            else -> {
                // While the anchor panel flag is set, each other-message is also posted as a
                // record event on the data channel.
                if (dataChannel?.get(AnchorPanelFlag::class.java) == true) {
                    dataChannel?.post(
                        GiftAnchorPanelGiftRecordReceivedQueueModelEvent::class.java, g
                    )
                }
                val bucketQueue = otherMessageQueue
                val signatures = signatureSet
                val callback = wakeCallback
                // 计时点，结果未使用
                if (g.traceInfo() != null) {
                    System.nanoTime()
                }
                AppLogger3.w("GiftTrayMessageQueueOtherHelper", "new msg entering")
                // Special video gifts are ordered by resource index when reordering is enabled;
                // every other gift uses its display index. The message is inserted only if it has
                // a gift and both the resource index and the order are non-negative; otherwise the
                // result is `InsertResultNone`.
                val order = if (GiftIdHelper.isSpecialVideoGift(g) && LiveGiftVideoPlayerPerfOptSetting.isEnableReorder()) {
                    GiftIdHelper.resourceIndex(g)
                } else {
                    GiftIdHelper.displayIndex(g)
                }
                if (g.gift() != null && GiftIdHelper.resourceIndex(g) >= 0 && order >= 0) {
                    val signature = g.signatureInfo().signature
                    val isSpecialGift = GiftIdHelper.isSpecial(g)
                    val isSignatureSetContains = signatures.contains(signature)
                    if (CrossScreenLogger.isEnabled()) {
                        AppLogger3.d(
                            "GiftTrayMessageQueueOtherHelper",
                            "insertIntoQueueBefore, isSpecial = $isSpecialGift, isSignatureSetContains = $isSignatureSetContains, signature=$signature, msgEntering = $g"
                        )
                    }
                    // A non-special message whose signature is already registered replaces the
                    // queued one. Every other-queue message with that signature is removed, and if
                    // several match, the last one visited is the one merged.
                    if (!isSpecialGift && isSignatureSetContains) {
                        // 同签名的礼物已在队列中：取出旧消息并合并到新消息
                        var interrupted: FlowRequest? = null
                        val removed = ConditionResult(0)
                        bucketQueue.removeIf { message ->
                            if (message.signatureInfo().signature == signature) {
                                interrupted = message
                                removed.value++
                                true
                            } else {
                                false
                            }
                        }
                        val element = interrupted
                        if (element != null) {
                            QueueStatHelper.onDequeued(element, isSelf)
                            // The new entries are merged into the old message's list, and the new
                            // message adopts that list and the old ext. As a result the merged
                            // message keeps the full entry history.
                            CollectionMerger.mergeInto(
                                element.traceInfo().entries,
                                g.traceInfo().entries
                            )
                            g.traceInfo().entries = element.traceInfo().entries
                            g.traceInfo().ext = element.traceInfo().ext
                            g.signatureInfo().markInterrupted(element)
                            SignatureMerger.merge(g, element)
                            // The merged message keeps the higher of the two current priorities,
                            // so merging never lowers priority.
                            g.signatureInfo().priority = Math.max(
                                g.signatureInfo().currentPriority(), element.signatureInfo().currentPriority()
                            )
                            // Except for middle-tab messages, the process state and merged-message
                            // list come from the absorbed message. The new message's merged list
                            // is appended to it first, so nothing is lost.
                            if (!isFromMiddleTab) {
                                g.signatureInfo().sourceProcess = element.signatureInfo().currentProcess()
                                g.signatureInfo().interruptedProcess = element.signatureInfo().interruptedProcess
                                element.signatureInfo().mergedMessages.addAll(g.signatureInfo().mergedMessages)
                                g.signatureInfo().mergedMessages = element.signatureInfo().mergedMessages
                            }
                        }
                        g.traceInfo()
                        System.nanoTime()
                        AppLogger3.i(
                            "GiftTrayMessageQueueOtherHelper",
                            "insertIntoQueue1 interruptedProcess == ${g.signatureInfo().interruptedProcess}, currentProcess == ${g.signatureInfo().currentProcess()}, mLocal == ${g.isLocal()}, isSpecial = $isSpecialGift, isSignatureSetContains = $isSignatureSetContains, signature=$signature"
                        )
                        // On a successful insert, the merge counters are incremented separately
                        // for gift type 2 and for other types. The result is Absorbed only if an
                        // older message was actually removed.
                        if (!OtherQueueInserter.insert(g, bucketQueue, isSelf, isFromMiddleTab, callback)) {
                            InsertResultNone
                        } else {
                            val stats = NodeTracer.stats
                            if (GiftIdHelper.giftType(g) == 2) {
                                stats.primaryTypeMergeCount++
                                stats.mergeCount++
                            } else {
                                stats.otherTypeMergeCount++
                                stats.mergeCount++
                            }
                            g.traceInfo()
                            System.nanoTime()
                            if (element != null) {
                                InsertResultAbsorbed(element)
                            } else {
                                InsertResultSuccess
                            }
                        }
                    } else {
                        g.traceInfo()
                        System.nanoTime()
                        AppLogger3.i(
                            "GiftTrayMessageQueueOtherHelper",
                            "insertIntoQueue2 interruptedProcess == ${g.signatureInfo().interruptedProcess}, currentProcess == ${g.signatureInfo().currentProcess()}, isSpecial = $isSpecialGift, mLocal == ${g.isLocal()}, isSignatureSetContains = $isSignatureSetContains, signature=$signature"
                        )
                        if (!OtherQueueInserter.insert(g, bucketQueue, isSelf, isFromMiddleTab, callback)) {
                            InsertResultNone
                        } else {
                            // The signature is registered only after a successful insert, so a
                            // failed insert does not block later messages with the same signature.
                            signatures.add(signature)
                            g.traceInfo()
                            System.nanoTime()
                            InsertResultSuccess
                        }
                    }
                } else {
                    InsertResultNone
                }
            }
        }

        // All of the bookkeeping below requires both a trace coordinator and a queueItem. Without
        // them, the insert stands but type counts and snapshots are not updated.
        if (traceListener != null && traceOnly != null) {
            when (insertResult) {
                InsertResultSuccess -> increaseTypeCount(g)

                is InsertResultAbsorbed -> {
                    val absorbed = insertResult.absorbed
                    // When the types are equal, the absorbed message's count is taken over by the
                    // new one. When they differ, one count moves from the old type to the new
                    // type.
                    if (GiftIdHelper.giftType(absorbed) != GiftIdHelper.giftType(g)) {
                        decreaseTypeCount(absorbed)
                        increaseTypeCount(g)
                    }
                    val absorbedItem = absorbed.traceInfo().queueItem
                    if (absorbedItem != null) {
                        // 两条追踪记录都未结束时，把被吸收消息的追踪数据合并进来
                        if (traceOnly.groupId == absorbedItem.groupId && absorbedItem != traceOnly
                            && !traceOnly.isFinished && !absorbedItem.isFinished
                            && traceOnly.dequeueState == DequeueReason.NONE && absorbedItem.dequeueState == DequeueReason.NONE
                        ) {
                            absorbedItem.dequeueState = DequeueReason.ABSORBED
                            if (absorbedItem.hasMessageId) {
                                traceOnly.addMessageId(absorbedItem.messageId)
                            }
                            absorbedItem.extraMessageIds?.forEach {
                                traceOnly.addMessageId(it)
                            }
                            // The earliest enqueue time and the `minPositive` combination of
                            // receive and download times are kept. The higher priority level by
                            // ordinal wins.
                            traceOnly.firstEnqueueTime = Math.min(traceOnly.firstEnqueueTime, absorbedItem.firstEnqueueTime)
                            traceOnly.receiveTimeMs = TraceMath.minPositive(traceOnly.receiveTimeMs, absorbedItem.receiveTimeMs)
                            if (absorbedItem.priorityLevel.ordinal > traceOnly.priorityLevel.ordinal) {
                                traceOnly.priorityLevel = absorbedItem.priorityLevel
                            }
                            traceOnly.downloadStartMs = TraceMath.minPositive(traceOnly.downloadStartMs, absorbedItem.downloadStartMs)
                            traceOnly.downloadEndMs = TraceMath.minPositive(traceOnly.downloadEndMs, absorbedItem.downloadEndMs)
                            // The resource status fields are copied together, and only when the
                            // new item has neither a status nor a trigger time, so the fields stay
                            // consistent with each other.
                            if (traceOnly.resourceStatus == null && traceOnly.downloadTriggerTime <= 0L) {
                                traceOnly.resourceStatus = absorbedItem.resourceStatus
                                traceOnly.downloadTriggerTime = absorbedItem.downloadTriggerTime
                                traceOnly.resourceStatusDetail = absorbedItem.resourceStatusDetail
                                traceOnly.resourceStatusDetailTime = absorbedItem.resourceStatusDetailTime
                            }
                            val snapshot = traceOnly.enqueueSnapshot
                            val absorbedSnapshot = absorbedItem.enqueueSnapshot
                            // The snapshot with the earlier reference time is kept, and a null
                            // snapshot is always replaced.
                            traceOnly.enqueueSnapshot =
                                if (snapshot == null || absorbedSnapshot != null && absorbedSnapshot.referenceTime < snapshot.referenceTime) {
                                    absorbedSnapshot
                                } else {
                                    snapshot
                                }
                            if (traceOnly.firstPreload == null) {
                                traceOnly.firstPreload = absorbedItem.firstPreload
                                traceOnly.firstPreloadTime = absorbedItem.firstPreloadTime
                            }
                            if (traceOnly.seiStatus == null) {
                                traceOnly.seiStatus = absorbedItem.seiStatus
                            }
                            traceOnly.seiSendOffsetMs = TraceMath.minPositive(traceOnly.seiSendOffsetMs, absorbedItem.seiSendOffsetMs)
                            traceOnly.seiReceiveOffsetMs = TraceMath.minPositive(traceOnly.seiReceiveOffsetMs, absorbedItem.seiReceiveOffsetMs)
                            // A value of -1 marks an unset delay, which is filled from the
                            // absorbed item.
                            if (traceOnly.seiDelayMs == -1L) {
                                traceOnly.seiDelayMs = absorbedItem.seiDelayMs
                            }
                            if (traceOnly.displayMode == DisplayMode.NONE) {
                                traceOnly.displayMode = absorbedItem.displayMode
                            }
                        }
                        traceListener.onGiftStateUpdated(absorbed, absorbedItem, DequeueReason.ABSORBED)
                    }
                }

                // A failed insert is recorded as an abort with `NODE_INSERT_FAILED` and returns
                // before the enqueue snapshot.
                InsertResultNone -> {
                    g.traceInfo().queueItem?.let { item ->
                        traceListener.recordAbortFor(
                            item,
                            g,
                            DataReadyState.DATA_READY,
                            DownloadFailReason.NODE_INSERT_FAILED
                        )
                    }
                    return
                }
            }
            // These sizes are taken after insertion, so they include this message, or its merged
            // replacement.
            val queuePhase = queueSize()
            val queueSizeCurrent = if (isGuest) {
                urgentMessageQueue.size
            } else if (isSelf) {
                selfMessageQueue.size
            } else {
                otherMessageQueue.size().toInt()
            }
            val snapshot = EnqueueSnapshot(
                traceOnly.clock.currentTime(),
                queuePhase,
                queueSizeCurrent,
                if (isGuest) QueueKind.GUEST else if (isSelf) QueueKind.SELF_SENT else QueueKind.OTHERS
            )
            traceListener.onEnqueued(g, snapshot)
        }
    }

    /**
     * Routes a message to a queue. Local messages go to self and guest messages to urgent. Others
     * are pushed immediately, except that the audience (outside the middle tab) may first wait for
     * the SEI delay.
     */
    fun pushMsgInQueueOrStoreInMap(g: FlowRequest, isFromMiddleTab: Boolean) {
        if (isDestroyed()) {
            return
        }
        trace("pushMsgInQueueOrStoreInMap")
        if (g.isLocal()) {
            schedulePush(g, isFromMiddleTab, true, false)
            return
        }
        if (g.isGuestMessage()) {
            schedulePush(g, isFromMiddleTab, false, true)
            return
        }
        if (!isFromMiddleTab) {
            val channel = dataChannel
            // A missing data channel counts as not the anchor, so audience handling applies.
            if (LiveRoleHelper.isNotTrue(if (channel != null) LiveRoleHelper.isAnchor(channel) else null)
                && LiveRoleHelper.isNotTrue(g.isGuestMessage())
            ) {
                // 观众端按 SEI 延迟推迟其他人的礼物，与画面同步
                val adjustedDelay = computeSeiDelay(g)
                if (adjustedDelay > 0L && (GiftIdHelper.giftType(g) == 2
                            || BooleanUtils3.isTrue(LiveGiftSyncAnchorAudienceV2Setting.isEnabled()))
                ) {
                    AppLogger3.i(
                        "GiftTrayMessageQueue",
                        "delay after adjust : $adjustedDelay"
                    )
                    val dispatcher = mGiftTaskDispatcher
                    if (dispatcher != null) {
                        dispatcher.postDelayed(
                            adjustedDelay,
                            "GiftTrayMessageQueue.pushOtherMessageWithSeiDelay",
                            { schedulePush(g, isFromMiddleTab, false, false) }
                        )
                        return
                    }
                    ViewUtils.postDelayed(
                        adjustedDelay, mainHandler, Runnable {
                            schedulePush(g, isFromMiddleTab, false, false)
                        }
                    )
                    return
                }
                schedulePush(g, isFromMiddleTab, false, false)
                return
            }
        }
        schedulePush(g, isFromMiddleTab, false, false)
    }

    /**
     * Total across urgent, self and all other-queue buckets, with the Long other-queue size
     * narrowed to Int.
     */
    fun queueSize(): Int {
        trace("queueSize")
        return urgentMessageQueue.size + selfMessageQueue.size + otherMessageQueue.size().toInt()
    }

    /**
     * Stamps `dequeueTime` first because every duration below is derived from it. It then reports
     * dequeue events, marks "dequeue" on the trace and snapshots queue sizes.
     */
    fun afterMessageScheduled(requestToken: FlowRequest, isDirectShow: Boolean) {
        requestToken.traceInfo().dequeueTime = ServerClock.now()
        requestToken.traceInfo()
        System.currentTimeMillis()
        val reportEnabled = !LiveGiftReceiveEventChainSetting.getConfig().enabled
        if (reportEnabled) {
            val nowSize = selfMessageQueue.size
            val left = otherMessageQueue.size().toInt()
            val selfSize = selfMessageQueue.size
            val pendingCount = QueueStatHelper.stats.pendingCount
            val isHeadNodeChain = GiftEventReporter.isHeadNodeChain()
            val isSendGift = GiftEventReporter.isSendGift()
            val isGuestGift = GiftEventReporter.isGuestGift(requestToken)
            // When sampling is enabled, head-chain, guest and send gifts are skipped. Otherwise
            // only a downgraded head chain is skipped.
            if (!GiftEventTrackSamplingSetting.shouldBlock(GiftIdHelper.senderId(requestToken))) {
                val skip = if (GiftEventTrackSamplingSetting.enable()) {
                    isHeadNodeChain || isGuestGift || isSendGift
                } else {
                    isHeadNodeChain && ChainController.instance().isDowngraded
                }
                if (!skip) {
                    // Example: send start 1000, receive 1200, enqueue 1250 and dequeue 2250 give
                    // `before_queue` 50, `send_receive` 200, `in_queue` 1000 and `send_dequeue`
                    // 1250.
                    val beforeQueueCost =
                        requestToken.traceInfo().enqueueTime - requestToken.traceInfo().receiveTime
                    val receiveTime = requestToken.traceInfo().receiveTime
                    val sendReceiveCost =
                        receiveTime - (requestToken.monitorInfo()?.send_gift_req_start_ms ?: 0L)
                    val inQueueCost =
                        requestToken.traceInfo().dequeueTime - requestToken.traceInfo().enqueueTime
                    val dequeueTime = requestToken.traceInfo().dequeueTime
                    val sendDequeueCost =
                        dequeueTime - (requestToken.monitorInfo()?.send_gift_req_start_ms ?: 0L)
                    val extraJsonObject = JSONObject()
                    val categoryJsonObject = JSONObject()
                    val metricJsonObject = JSONObject()
                    GiftEventReporter.fillBaseParams(requestToken, extraJsonObject, categoryJsonObject)
                    // 队列统计信息
                    GiftEventReporter.queueStats(nowSize, left, selfSize, pendingCount).forEach { (t, u) ->
                        categoryJsonObject.put(t, u)
                    }
                    categoryJsonObject.put("send_receive_im_dur", sendReceiveCost)
                    categoryJsonObject.put("before_queue_dur", beforeQueueCost)
                    categoryJsonObject.put("in_queue_dur", inQueueCost)
                    categoryJsonObject.put("send_dequeue_dur", sendDequeueCost)
                    categoryJsonObject.put(
                        "device_score",
                        TTliveAnchorDeviceScoreSetting.getValue()
                    )
                    categoryJsonObject.put(
                        "msg_total",
                        requestToken.traceInfo().entries.count { !it.interrupted })
                    categoryJsonObject.put(
                        "interrupted_msg_total",
                        requestToken.traceInfo().entries.count { it.interrupted })
                    categoryJsonObject.put("is_direct_show", isDirectShow)
                    // The SEI flag is attached only for gifts that are neither head-chain nor
                    // guest.
                    if (!isHeadNodeChain && !isGuestGift) {
                        categoryJsonObject.put("sei_flag", requestToken.signatureInfo().seiFlag)
                    }
                    val event = EventFactory.create("gift_msg_dequeue")
                    event.appendCommon()
                    event.putJson(extraJsonObject)
                    event.putJson(categoryJsonObject)
                    event.putJson(metricJsonObject)
                    GiftEventReporter.extraParams(requestToken).forEach { (t, u) ->
                        event.appendParam(u, t)
                    }
                    if (!BuriedFieldReductionSetting.isBuriedField(event.eventName())) {
                        event.report()
                    } else {
                        event.reduceFields()
                        event.reportReduced()
                    }

                    // 上报礼物消息出队事件
                    if (DolphinGuard.isEnabled() && LiveMonitorSampleSetting.isReportDolphin(
                            "ttlive_gift_msg_dequeue", 0.0
                        )
                    ) {
                        ErrorLogger2.monitor(
                            "ttlive_gift_msg_dequeue",
                            extraJsonObject,
                            metricJsonObject,
                            categoryJsonObject
                        )
                    }
                }
            }
        }
        // The mark is set after the `gift_msg_dequeue` event is built but before the SEI event
        // below fills params from the trace, and `requestMessage` reads it afterwards.
        requestToken.traceInfo().trace?.mark("dequeue")
        // `runCatching` keeps a failing cache lookup from aborting dequeue. `assetMissing` is set
        // only for gift type 2 with a positive id.
        kotlin.runCatching {
            val giftId = GiftIdHelper.giftId(requestToken)
            if (GiftIdHelper.giftType(requestToken) == 2 && giftId > 0L) {
                // 出队时检查资源是否已缓存
                requestToken.signatureInfo().assetMissing = !AssetCacheLookup.isCached(null, giftId)
            }
        }

        // For an active (not downgraded) head chain, the last dequeued gift is recorded and
        // reported only when the message has a gift. In every other case the message is reported
        // unconditionally.
        if (GiftEventReporter.isHeadNodeChain() && !ChainController.instance().isDowngraded) {
            val gift = requestToken.gift()
            if (gift != null) {
                LastDequeuedGift.giftId = gift.id
                LastDequeuedGift.messageId = MessageIdHelper.messageId(requestToken)
                LastDequeuedGift.giftType = GiftIdHelper.giftType(requestToken)
                GiftReportHelper.report(false, requestToken, isDirectShow)
            }
        } else {
            GiftReportHelper.report(false, requestToken, isDirectShow)
        }

        // sei 出队耗时统计
        if (reportEnabled && !GiftEventReporter.isHeadNodeChain() && !requestToken.isLocal()) {
            if (!LiveGiftReceiveEventChainSetting.getConfig().enabled
                && (requestToken.signatureInfo().seiFlag == 1 || requestToken.signatureInfo().seiFlag == 2)
            ) {
                val extraJsonObject = JSONObject()
                val categoryJsonObject = JSONObject()
                val serverNow = ServerClock.now()
                val wallClockNow = System.currentTimeMillis()
                GiftEventReporter.fillTimeParams(extraJsonObject, categoryJsonObject, serverNow, wallClockNow)
                if (requestToken.gift() != null) {
                    val context = requestToken.messageContext()
                    GiftEventReporter.fillSenderParams(
                        requestToken,
                        context?.contextId(),
                        extraJsonObject,
                        categoryJsonObject
                    )
                    GiftEventReporter.fillGiftParams(requestToken, extraJsonObject, categoryJsonObject)
                    QueueStatHelper.appendCommonParams(categoryJsonObject)
                    requestToken.traceInfo().trace?.fillParams(categoryJsonObject)
                    categoryJsonObject.put(
                        "interrupted_msg_total",
                        requestToken.traceInfo().entries.count { it.interrupted })
                    // Flag 1 gives `status_code` 0 with the SEI send-to-receive,
                    // receive-to-dequeue and delay durations. Flag 2 gives `status_code` 1 with no
                    // durations.
                    val statusCode = if (requestToken.signatureInfo().seiFlag != 1) 1 else 0
                    categoryJsonObject.put("status_code", statusCode)
                    if (statusCode == 0) {
                        categoryJsonObject.put(
                            "sei_send_receive_dur",
                            requestToken.signatureInfo().seiReceiveTime - requestToken.signatureInfo().seiSendTime
                        )
                        categoryJsonObject.put(
                            "sei_receive_dequeue_dur",
                            requestToken.traceInfo().dequeueTime - requestToken.signatureInfo().seiReceiveTime
                        )
                        categoryJsonObject.put("sei_delay_dur", requestToken.signatureInfo().seiDelayMs)
                    }
                    val event = EventFactory.create("gift_msg_dequeue_sei_delay_status")
                    event.putJson(extraJsonObject)
                    event.putJson(categoryJsonObject)
                    event.report()
                    ErrorLogger2.monitor(
                        "gift_msg_dequeue_sei_delay_status", extraJsonObject, JSONObject(), categoryJsonObject
                    )
                }
            }
        }
        // These are queue sizes after the message has already been removed, so they describe what
        // remains.
        requestToken.traceInfo().pendingCountAtDequeue = QueueStatHelper.stats.pendingCount
        requestToken.traceInfo().selfSizeAtDequeue = selfMessageQueue.size
        requestToken.traceInfo().otherSizeAtDequeue = otherMessageQueue.size().toInt()
        requestToken.traceInfo().selfSizeSnapshot = selfMessageQueue.size
    }

    /**
     * Only results 1002 and 1003 are handled, mapped to success and failure; every other code is
     * ignored.
     */
    fun onInstantDownloadResult(code: Int, g: FlowRequest) {
        val status = when (code) {
            1002 -> DownloadStatus.INSTANT_DOWNLOAD_SUCCESS
            1003 -> DownloadStatus.INSTANT_DOWNLOAD_FAILED
            else -> return
        }
        val item = g.traceInfo().queueItem ?: return
        val previous = if (item.isTracking()) item.resourceStatus else null
        // Without a recorded trigger time, the download counts as triggered only when the download
        // extras carry the string "true" under that key.
        val downloadTriggered = if (item.downloadTriggerTime <= 0L) {
            g.signatureInfo().downloadInfo?.extras?.get("gift_receive_download_triggered") == "true"
        } else {
            true
        }
        // 状态未变化时不重复上报
        if (previous != null && previous.isFinal && previous.status == status && previous.downloadTriggered == downloadTriggered) {
            return
        }
        val assets = GiftIdHelper.assets(g)
        val traceListener = getTraceListener() as GiftReceiveTraceCoordinator?
        if (traceListener != null) {
            // The resource type falls back from the assets to the previous status, and then to 0.
            val resourceTypeValue = assets?.resourceType ?: previous?.resourceType?.value ?: 0
            val resourceType = ResourceType.fromValue(resourceTypeValue)
            val assetReady: Boolean
            val hasAssets: Boolean
            // An earlier status keeps its readiness values, so a new result only changes the
            // status, success and failure fields.
            if (previous != null) {
                assetReady = previous.assetReady
                hasAssets = previous.hasAssets
            } else {
                assetReady = GiftIdHelper.isAssetReady(g)
                hasAssets = assets != null
            }
            val succeeded = status == DownloadStatus.INSTANT_DOWNLOAD_SUCCESS
            val failReason = if (status == DownloadStatus.INSTANT_DOWNLOAD_FAILED) DownloadFailReason.UNKNOWN else null
            val resourceStatus = ResourceStatus(
                status, downloadTriggered, false, resourceType, assetReady, hasAssets, succeeded, true, failReason
            )
            traceListener.onResourceStatusUpdated(g, resourceStatus)
        }
    }

    /**
     * Anchors get `NOT_APPLICABLE`. Otherwise the SEI flag is mapped to `NORMAL` or `TIMEOUT`,
     * with any other value becoming `NONE`.
     */
    fun updateSeiTrace(g: FlowRequest) {
        val seiStatus: SeiStatus
        if (isAnchor()) {
            seiStatus = SeiStatus.NOT_APPLICABLE
        } else {
            val flag = g.signatureInfo().seiFlag
            seiStatus = if (flag == SeiStatus.NORMAL.value) {
                SeiStatus.NORMAL
            } else if (flag == SeiStatus.TIMEOUT.value) {
                SeiStatus.TIMEOUT
            } else {
                SeiStatus.NONE
            }
        }
        val item = g.traceInfo().queueItem
        if (item != null) {
            // 把 SEI 时间换算到追踪时钟
            val offset = item.clock.wallClockTime() - item.clock.currentTime()
            val sendTime = g.signatureInfo().seiSendTime
            val sendOffset = if (sendTime <= 0L || sendTime - offset < 0L) 0L else sendTime - offset
            val receiveTime = g.signatureInfo().seiReceiveTime
            val receiveOffset = if (receiveTime <= 0L || receiveTime - offset < 0L) 0L else receiveTime - offset
            // Negative delays collapse to -1, the unset marker. The item's delay is filled only
            // while it is still unset, so the first known value sticks.
            var delay = g.signatureInfo().seiDelayMs
            if (delay < 0L) {
                delay = -1L
            }
            if (item.isTracking()) {
                item.seiStatus = seiStatus
                item.seiSendOffsetMs = TraceMath.minPositive(item.seiSendOffsetMs, sendOffset)
                item.seiReceiveOffsetMs = TraceMath.minPositive(item.seiReceiveOffsetMs, receiveOffset)
                if (item.seiDelayMs == -1L && delay >= 0L) {
                    item.seiDelayMs = delay
                }
            }
        }
    }

    /**
     * Trims `count` messages from the live or main bucket. Signatures are released only when no
     * other message in any queue still uses them.
     */
    fun removeOtherMessagesForOverflow(count: Int, fromLive: Boolean): List<FlowRequest> {
        trace("removeOtherMessagesForOverflow")
        val allMessages =
            (if (fromLive) otherMessageQueue.liveQueue else otherMessageQueue.mainQueue).removeOverflow(count)
        if (allMessages.isEmpty()) {
            return allMessages
        }
        // 1. 收集被移除消息的签名
        val signaturesToRemove = HashSet<String>()
        allMessages.forEach {
            QueueStatHelper.onDequeued(it, false)
            signaturesToRemove.add(it.signatureInfo().signature)
            decreaseTypeCount(it)
        }
        if (signaturesToRemove.isNotEmpty()) {
            // 2. 仍在 urgent 队列中的签名保留
            for (msg in urgentMessageQueue) {
                signaturesToRemove.remove(msg.signatureInfo().signature)
                // Each scan stops early once every signature has been accounted for.
                if (signaturesToRemove.isEmpty()) break
            }
            // 3. 仍在 self 队列中的签名保留
            if (signaturesToRemove.isNotEmpty()) {
                for (msg in selfMessageQueue) {
                    signaturesToRemove.remove(msg.signatureInfo().signature)
                    if (signaturesToRemove.isEmpty()) break
                }
                // 4. 仍在 other 队列中的签名保留
                if (signaturesToRemove.isNotEmpty()) {
                    val bucketQueue = otherMessageQueue
                    val matched = ConditionResult(0)
                    // The predicate consumes any matching signature and returns true once none
                    // remain.
                    val keepSignature: (FlowRequest) -> Boolean = { message ->
                        if (signaturesToRemove.remove(message.signatureInfo().signature)) {
                            matched.value++
                        }
                        signaturesToRemove.isEmpty()
                    }
                    if (signaturesToRemove.isNotEmpty()) {
                        // The backup bucket is checked as well, so a signature still present there
                        // stays registered.
                        bucketQueue.backupQueue.scan(keepSignature)
                    }
                    if (signaturesToRemove.isNotEmpty()) {
                        bucketQueue.liveQueue.scan(keepSignature)
                    }
                    if (signaturesToRemove.isNotEmpty()) {
                        bucketQueue.mainQueue.scan(keepSignature)
                    }
                }
            }
        }

        // 5. 从签名集合中移除已不在任何队列中的签名
        for (second in signaturesToRemove) {
            // Whatever is left belongs to no queued message and is released, so the next message
            // with that signature is inserted fresh instead of merged.
            signatureSet.remove(second)
        }

        return allMessages
    }
}
