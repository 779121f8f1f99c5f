/*
 * Tracks each received gift from message arrival to a terminal state, and turns those traces into
 * analytics events and per-session summaries. createTrace builds a GiftQueueItem stamped with the
 * current generation. The listener callbacks then move it through validation, data-ready, enqueue
 * and then consume, abort, drop or absorb, each guarded by generation, binding and activity
 * checks. Pending counts added in onDataReady are removed by releaseTrace. Per-type stats in
 * giftStats, queue-depth samples in perfTracker and drop batches in batches are shared by all
 * callbacks; onSessionClosed reports them, clears them and advances generation so that late
 * callbacks are rejected.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftReceiveEventChainSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.message.CommonMessageData
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

/**
 * The injected suppliers are read only on demand: statsSupplier for each depth sample in
 * publishPerfSample, snapshotProvider when a session summary is built, and scheduler for the
 * recurring perf tick.
 */
class GiftReceiveTraceCoordinator(
    val config: TraceConfig,
    val roomContext: RoomContext3,
    val traceReporter: TraceReporter3,
    val statsSupplier: () -> PerfStats2?,
    val snapshotProvider: (Boolean) -> GiftQueueDepths,
    val scheduler: TaskScheduler8,
) : GiftTraceListener {

    // 实时统计：已就绪但尚未收口的轨迹数（总量）
    var pendingCount: Long = 0L

    // 生命周期代号：每次 session 切换都会 +1，让“上一代的异步事件”全部失效。
    var generation: Long = 0L

    // 轨迹 id 生成器：每次创建轨迹时 +1
    var sequenceId: Long = 0L

    // 性能采样会话是否已开启
    var sessionActive = false

    // 会话摘要缓存，会话结束时用于上报
    var cachedSummary: PerfSample? = null

    // 时间源
    val clock: Clock6 = SystemClock2

    // ===== 耗时统计 =====
    // 分类统计耗时与计数
    val giftStats: DurationMap? = if (config.collectStats) DurationMap(
        if (roomContext.isAnchor) TraceRole.ANCHOR else TraceRole.OTHERS
    ) else null

    /**
     * Holds the rolling perf window, the session counters and the per-type second slots. Like
     * giftStats and pendingByType, it exists only when collectStats is on, so every use goes
     * through a null check and the whole perf path is skipped otherwise.
     */
    val perfTracker: PerfTracker9? = if (config.collectStats) PerfTracker9() else null

    // 实时统计：按礼物类型的待收口轨迹数
    val pendingByType: ConcurrentHashMap<Int, Long>? = if (config.collectStats) ConcurrentHashMap() else null

    // 批次释放缓存：记住“这一批”的计数句柄，等由 releaseBatch 统一结束它们
    val batches: HashMap<Long, GiftBatch> = HashMap()

    // 弱引用：交给效果轨迹会话持有
    val selfRef = WeakReference(this)

    /**
     * Builds the session summary at most once per session. The cached value stays until
     * onSessionClosed sets it back to null, so the close path reuses this earlier snapshot instead
     * of taking a new one.
     */
    override fun ensureSummary() {
        if (isTraceEnabled() == false) return
        if (cachedSummary != null) return
        cachedSummary = buildSnapshot(this)
    }

    /**
     * Closes a drop batch collected by onGiftsDropped. Removing it from batches first means a
     * second call with the same id finds nothing and returns before sampling, so each batch is
     * counted and reported once.
     */
    override fun releaseBatch(l: Long) {
        // 总开关/入参快速失败
        if (config.enabled && l > 0L) {
            // 移除本批记录；若没有则直接返回
            val batch = batches.remove(l) ?: return
            // Flattens counters (gift type to an array indexed by role ordinal) into BatchKey
            // entries. The array index maps back to a role through RoleEntries.entries, so the
            // array layout must follow that enum order.
            if (batch.counters.isNotEmpty()) {
                var totalAll: Long = 0
                val entries = HashMap<BatchKey, Long>()
                for ((giftType, array) in batch.counters) {
                    array.forEachIndexed { index, typeCounter2 ->
                        if (typeCounter2 != null) {
                            val count = typeCounter2.count
                            entries[BatchKey(giftType, RoleEntries.entries[index])] = count
                            // Negative counts stay in entries but add nothing to the total, and
                            // the sum saturates instead of wrapping; for example, a total of
                            // Long.MAX_VALUE minus 2 plus 5 stays at Long.MAX_VALUE.
                            val add = if (count < 0L) 0L else count
                            totalAll = if (Long.MAX_VALUE - totalAll >= add) totalAll + add else Long.MAX_VALUE
                        }
                    }
                }
                // The batch id doubles as the snapshot's operation id, which the per-type stats
                // below use to count each batch once per gift type.
                val snapshot = GiftQueueRemovalSnapshot(batch.phase, batch.reason, totalAll, entries, l)
                // 统计：按礼物类型累计清除批次与清除数量
                giftStats?.let {
                    for ((key, value) in snapshot.entries) {
                        val giftType = key.giftType
                        // Entries with gift type 0 are left out of the per-type stats, matching
                        // the type-0 guard on the other stats updates in this class.
                        if (giftType != 0) {
                            val stats = it.buckets.getOrPut(giftType) { DurationBucket() }
                            val operationId = snapshot.operationId
                            // 批次操作号变化或无操作号时，视为新批次
                            if (operationId <= 0L || operationId != stats.lastQueueId) {
                                stats.releaseCount = stats.releaseCount + 1
                                if (operationId > 0L) {
                                    stats.lastQueueId = operationId
                                }
                            }
                            stats.releaseSum += value
                            // Every removal reason adds to releaseSum, but only
                            // QUEUE_OVERFLOW_DROP batches also add to overflowSum, so overflowSum
                            // is the overflow share of the released total.
                            if (snapshot.reason == GiftRemovalReason.QUEUE_OVERFLOW_DROP) {
                                stats.overflowSum += value
                            }
                        }
                    }
                }

                // 上报：只上报勾选角色的计数；没有勾选角色则不报
                if (config.enabled && snapshot.entries.isNotEmpty()) {
                    // Splits the batch's roles into tracked and untracked. An event goes out only
                    // if at least one tracked role is present, and untracked entries are stripped
                    // first when both kinds are mixed.
                    var hasTagged = false
                    var hasUntagged = false
                    for (key in snapshot.entries.keys) {
                        if (config.isRoleTracked(key.role)) {
                            hasTagged = true
                        } else {
                            hasUntagged = true
                        }
                    }
                    if (hasTagged) {
                        // 批次含未勾选角色时，把它们的计数过滤掉
                        val filtered = if (hasUntagged) {
                            var filteredTotal: Long = 0
                            val nextEntries = HashMap<BatchKey, Long>()
                            for ((key, value) in snapshot.entries) {
                                if (config.isRoleTracked(key.role)) {
                                    nextEntries[key] = value
                                    filteredTotal = SafeMath2.safeAdd(filteredTotal, value)
                                }
                            }
                            GiftQueueRemovalSnapshot(
                                snapshot.phase,
                                snapshot.reason,
                                filteredTotal,
                                nextEntries,
                                snapshot.operationId
                            )
                        } else snapshot

                        // The event flattens the filtered counts into fixed columns: each numeric
                        // gift type code, paired with a key prefix, gets one count per role, and
                        // the total_ columns come from totalCount per role. Room context is read
                        // from roomContext at report time.
                        val b = roomContext
                        val eventRecord = EventRecord3(
                            EventName5.QUEUE_CLEAR.value, buildMap<String, Any?>(64) {
                                this["queue_phase"] = filtered.phase.value
                                this["reason"] = filtered.reason.value
                                this["is_anchor"] = b.isAnchor
                                this["room_type"] = b.roomType
                                this["broadcast_scene"] = b.broadcastScene().value
                                this["room_scene"] = b.roomScene.value
                                this["is_screenshot_scene"] = b.screenshotScene().value
                                this["small_gift_count_sender"] =
                                    filtered.giftCount(1, TraceRole.SENDER)
                                this["small_gift_count_anchor"] =
                                    filtered.giftCount(1, TraceRole.ANCHOR)
                                this["small_gift_count_others"] =
                                    filtered.giftCount(1, TraceRole.OTHERS)
                                this["big_gift_count_sender"] =
                                    filtered.giftCount(2, TraceRole.SENDER)
                                this["big_gift_count_anchor"] =
                                    filtered.giftCount(2, TraceRole.ANCHOR)
                                this["big_gift_count_others"] =
                                    filtered.giftCount(2, TraceRole.OTHERS)
                                this["sticker_gift_count_sender"] =
                                    filtered.giftCount(4, TraceRole.SENDER)
                                this["sticker_gift_count_anchor"] =
                                    filtered.giftCount(4, TraceRole.ANCHOR)
                                this["sticker_gift_count_others"] =
                                    filtered.giftCount(4, TraceRole.OTHERS)
                                this["music_gift_count_sender"] =
                                    filtered.giftCount(22, TraceRole.SENDER)
                                this["music_gift_count_anchor"] =
                                    filtered.giftCount(22, TraceRole.ANCHOR)
                                this["music_gift_count_others"] =
                                    filtered.giftCount(22, TraceRole.OTHERS)
                                this["arena_gift_count_sender"] =
                                    filtered.giftCount(21, TraceRole.SENDER)
                                this["arena_gift_count_anchor"] =
                                    filtered.giftCount(21, TraceRole.ANCHOR)
                                this["arena_gift_count_others"] =
                                    filtered.giftCount(21, TraceRole.OTHERS)
                                this["total_gift_count_sender"] =
                                    filtered.totalCount(TraceRole.SENDER)
                                this["total_gift_count_anchor"] =
                                    filtered.totalCount(TraceRole.ANCHOR)
                                this["total_gift_count_others"] =
                                    filtered.totalCount(TraceRole.OTHERS)
                                this["room_id"] = b.roomId
                                this["anchor_id"] = b.anchorId
                            })

                        traceReporter.report(eventRecord)
                    }
                }
            }
            // 采样一次队列深度
            publishPerfSample()
        }
    }

    /**
     * Ends a session: builds or reuses the summary, turns it into reports, clears every
     * session-scoped structure and then advances generation. Callbacks still holding the old
     * generation are then rejected by isCurrentGeneration and isCurrentSession.
     */
    override fun onSessionClosed(reason: GiftRemovalReason) {
        // Captured before buildSnapshot, which calls snapshotProvider. Generation changes only in
        // this method, so a mismatch afterwards means another close already ran, and this one
        // backs out without touching state.
        val thisGeneration = generation

        val shouldObserve = isTraceEnabled()

        // stats 开启：取或建 summary
        var summary: PerfSample? = null
        if (shouldObserve) {
            // Reuses the summary cached by ensureSummary when there is one, so the reported depths
            // can be older than this call.
            summary = cachedSummary ?: buildSnapshot(this)
        }

        // 取摘要期间 generation 已变化则放弃本次处理
        if (thisGeneration != generation) {
            return
        }

        // Clearing sessionActive stops the perf tick, because the scheduled lambda checks
        // isCurrentSession and does not reschedule.
        sessionActive = false

        // 收集要上报的事件
        val records: List<EventRecord3> = if (shouldObserve) {
            // Each removal reason maps one-to-one to a session reason. QUIT_ROOM is later passed
            // to sessionReport as a flag.
            val snapshotReason = when (reason) {
                GiftRemovalReason.QUIT_ROOM -> SessionReason2.QUIT_ROOM
                GiftRemovalReason.CLEAR_MODE -> SessionReason2.CLEAR_MODE
                GiftRemovalReason.ANCHOR_STABLE_MODE -> SessionReason2.ANCHOR_STABLE_MODE
                GiftRemovalReason.QUEUE_OVERFLOW_DROP -> SessionReason2.QUEUE_OVERFLOW_DROP
            }
            buildSessionReports(snapshotReason, summary)
        } else {
            // With tracing off nothing is reported, but accumulated stats and the perf window are
            // still reset so they do not carry into the next session.
            resetStats()
            emptyList()
        }
        // 统一清理：session 级状态
        pendingByType?.clear()
        pendingCount = 0L
        batches.clear()
        cachedSummary = null
        // Wraps to 0 instead of overflowing. Any trace or tick token made under the old value then
        // mismatches, and the collected records are only sent after this reset.
        generation = if (generation != Long.MAX_VALUE) generation + 1L else 0L

        // 统一上报
        records.forEach { traceReporter.report(it) }
    }

    /**
     * Abort path for a trace bound to a FlowRequest. abortRecord does the transition and the
     * stats, and returns the trace only when it should be reported; the extra event fields are
     * then read from the FlowRequest.
     */
    override fun onGiftAborted(
        d: GiftQueueItem?,
        g: FlowRequest,
        h: DataReadyState,
        h1: DownloadFailReason
    ) {
        if (d == null) {
            return
        }
        // A null result covers a stale generation, a rejected transition, reporting switched off,
        // or a trace without lastFlag. In every such case no event is sent, but the depth sample
        // below still runs.
        val result = abortRecord(d, h, h1)
        if (result != null) {
            val selfUserId = config.selfUserId
            // abortParams may return null, which also suppresses the event; otherwise the returned
            // map is filled in place here.
            val map = traceReporter.abortParams(result, h, h1, roomContext)
            if (map != null) {
                val logParams = GiftLogBuilder.giftLogParams(g)
                map["gift_type"] = GiftIdHelper.giftType(g)
                map["gift_sub_type"] = GiftIdHelper.giftSubType(g)
                map["is_own_send"] = isOwnSend(g, selfUserId)
                map["is_recipient"] = g.recipient()?.id == selfUserId
                map["is_first_send"] = g.isFirstSend()
                map["is_interactive_gift"] = g.interactiveGame() != null
                map["is_cross_screen"] = isCrossScreen(g)
                map["is_local"] = g.isLocal()
                // A gift counts as combo when it is repeated, grouped or flagged by GiftIdHelper;
                // the consumed report uses the same rule for is_combo.
                map["is_combo"] = g.repeatCount > 1 || g.groupId > 0L || GiftIdHelper.hasComboFlag(g)
                map["from_platform"] = logParams["from_platform"] ?: ""
                map["from_version"] = logParams["from_version"] ?: ""
                map["gift_price"] = GiftIdHelper.price(g).toLong()
                map["gift_id"] = g.giftId
                map["effect_id"] = GiftIdHelper.effectId(g)
                map["msg_id"] = g.messageId
                map["log_id"] = g.logId
                map["from_user_id"] = g.sender()?.id ?: 0L
                map["to_user_id"] = GiftIdHelper.toUserId(g)
                map["color_id"] = g.giftAsset()?.colorId() ?: 0L
                // Both combo columns carry the same repeat count.
                map["combo_gift_count"] = g.repeatCount.toLong()
                map["current_combo_count"] = g.repeatCount.toLong()
                val model: AssetsModel? = g.giftAsset()?.assetModel()
                map["resources_format"] = model?.resourceFormat.toString()
                traceReporter.report(EventRecord3(EventName5.MSG_ABORT.value, map))
            }
        }
        // 采样一次队列深度
        publishPerfSample()
    }

    /**
     * Handles a terminal state reported from outside. The guards run from general to specific, and
     * only a trace that is current, data-ready and still bound to the request's process can change
     * state.
     */
    override fun onGiftStateUpdated(
        g: FlowRequest,
        d: GiftQueueItem?,
        f: DequeueReason
    ) {
        if (d == null) {
            return
        }
        // Read before the guards, so the transition time is the moment the callback arrived.
        val ts = clock.monotonicMs()
        // generation 守门：旧轨迹的异步终态一律丢弃
        if (isCurrentGeneration(d) == false) {
            return
        }
        // 绑定守门：这条轨迹必须还挂在当前窗口上
        if (d.dataReady == false) {
            return
        }
        if (g.process().currentItem != d) {
            return
        }
        // 同一终态的延迟重复回调：仅释放本地轨迹，避免统计重复
        if (d.status == f) {
            releaseTrace(d)
            return
        }
        // 已进入其它终态：吞掉本次回调，不释放，防止丢状态
        if (d.status != DequeueReason.NONE) {
            return
        }
        // 首次终态：尝试跃迁
        if (d.tryTransition(f, ts) == true) {
            // 合法跃迁，收口本条轨迹
            releaseTrace(d)
        } else {
            // 逻辑上属于重复或回退，静默忽略
            return
        }
    }

    /**
     * Accumulates dropped gifts into the batch keyed by l, which releaseBatch later reports. Only
     * traces that accept the DROPPED transition are counted, so a gift already in another terminal
     * state is not counted twice.
     */
    override fun onGiftsDropped(
        l: Long,
        k: GiftReceivePhase,
        b: GiftRemovalReason,
        list: List<FlowRequest>
    ) {
        if (config.enabled == false) return
        // Batch ids must be positive and the list non-empty. Batches are only created here, and
        // only removed by releaseBatch or onSessionClosed.
        if (l <= 0) return
        if (list.isNotEmpty() == false) return

        // 首次见到该批时记录清除原因
        val batch = batches.getOrPut(l) { GiftBatch(b) }

        // One timestamp is shared by every item in the list.
        val now = clock.monotonicMs()
        list.forEach { g ->
            val d = findTrace(g)
            if (d != null && d.tryTransition(DequeueReason.DROPPED, now) == true) {
                val queueEntry = d.queueSnapshot
                // Items whose entry snapshot is from the GUEST queue still transition and release,
                // but are left out of the batch counters and phase. A missing snapshot counts as
                // non-guest.
                if (queueEntry?.queueType != QueueType.GUEST) {
                    // 阶段聚合（UNKNOWN 不覆盖已知）
                    batch.phase = when (k) {
                        // Phase precedence is ORDER_QUEUE over PENDING_QUEUE over UNKNOWN. For
                        // example, drops seen in PENDING_QUEUE, then ORDER_QUEUE, then UNKNOWN
                        // leave the batch at ORDER_QUEUE, and arrival order does not change the
                        // outcome.
                        GiftReceivePhase.PENDING_QUEUE -> {
                            if (batch.phase == GiftReceivePhase.UNKNOWN) k else batch.phase
                        }

                        GiftReceivePhase.ORDER_QUEUE -> {
                            if (batch.phase == GiftReceivePhase.UNKNOWN || batch.phase == GiftReceivePhase.PENDING_QUEUE) k else batch.phase
                        }

                        GiftReceivePhase.UNKNOWN -> batch.phase
                    }

                    val map = batch.counters
                    val typeId = GiftIdHelper.giftType(g)
                    // Counters are grouped by gift type and then by role ordinal; each role slot
                    // is created on first use.
                    val byRole = map.getOrPut(typeId) { arrayOfNulls(RoleEntries.entries.size) }
                    val bucket = byRole[d.role.ordinal].let { it ?: TypeCounter2().apply { byRole[d.role.ordinal] = this } }
                    // 批次内按最大连击计数
                    val tk = GiftIdHelper.giftType(g)
                    val key = g.giftKey().comboKey
                    // Every drop counts at least 1, even when repeatCount is 0 or negative.
                    val comboMax = max(g.repeatCount.toLong(), 1L)
                    val comboish = g.repeatCount > 1 || g.groupId > 0 || GiftIdHelper.hasComboFlag(g)
                    val isTracked = GiftIdHelper.isStatTracked(tk)
                    // For combo messages of a tracked type with a non-empty key, only the rise
                    // above the highest repeat count seen for that key is added. For example,
                    // repeat 3 then 5 under one key adds 3 and then 2, totalling 5, and a later
                    // repeat of 4 adds nothing.
                    if (isTracked && comboish && key.isNotEmpty()) {
                        val keys = bucket.keyCounts ?: HashMap<String, Long>().also { bucket.keyCounts = it }
                        val prev = keys[key] ?: 0L
                        if (comboMax > prev) {
                            keys[key] = comboMax
                            val inc = comboMax - prev
                            bucket.count = if (Long.MAX_VALUE - bucket.count >= inc) bucket.count + inc else Long.MAX_VALUE
                        }
                    } else {
                        // Every other drop adds its full count, saturating at Long.MAX_VALUE.
                        bucket.count = if (Long.MAX_VALUE - bucket.count >= comboMax) bucket.count + comboMax else Long.MAX_VALUE
                    }
                }
                // Release happens only after a successful DROPPED transition; traces that fail it
                // keep their pending counts here.
                releaseTrace(d)
            }
        }
    }

    /**
     * Stores the download outcome on the active trace and feeds the download stats. An inactive
     * trace is released instead of updated.
     */
    override fun onDownloadResult(
        g: FlowRequest,
        t: DownloadResult4
    ) {
        // 未绑定轨迹则忽略
        if (g.process().currentItem == null) {
            return
        }
        // 时间戳基于单调钟，用于耗时计算
        val ts = clock.monotonicMs()
        val d = findTrace(g) ?: return
        if (d.isActive == false) {
            releaseIfStale(d)
            return
        }
        // Kept on the trace so that onGiftConsumed and attachEffectTraceTo can check hasEffect.
        d.downloadResult = t
        // 仅当“本轮确实触发过下载”时才记录起点；避免“命中缓存/直达”导致的负样本与统计扭曲
        if (t.downloadTriggered && d.downloadPending) {
            d.downloadStartedAt = ts
        } else {
            d.downloadStartedAt = 0L
        }
        // 若本 step 未触发下载，将下载耗时清零，避免污染“节点准备/总耗时”统计
        if (t.downloadTriggered == false) {
            d.downloadDurMs = 0L
        }
        // 清除“待触发”标记，避免多次累加该节点
        d.downloadPending = false
        // 统计：总下载触发 / 结果（总量 + 按类型）
        val c = giftStats
        // Every stat below is weighted by max(repeatCount, 1) and lands in the slots that slotsFor
        // picks for the gift type, combo key and special flag.
        if (c != null) {
            val dur = GiftIdHelper.giftType(g)
            val key = g.giftKey().comboKey
            val consumeCount = g.repeatCount
            val isSpecial = DurationConstants.isSpecialGift(g)
            val node = c.slotsFor(dur, key, isSpecial)
            // Gift type 0 is never bucketed.
            if (dur != 0) {
                val stats = c.buckets.computeIfAbsent(dur) { DurationBucket() }
                if (t.downloadTriggered == true) {
                    stats.record(StatEvent2.DOWNLOAD_TRIGGERED, max(consumeCount, 1), node)
                }
                // Only instant results count as success or failure here; every other status
                // records just the trigger.
                when (t.status) {
                    DownloadStatus2.INSTANT_DOWNLOAD_SUCCESS,
                    DownloadStatus2.INSTANT_DOWNLOAD_FAILED -> {
                        // 立即完成的下载：按结果计入成功/失败
                        if (t.status == DownloadStatus2.INSTANT_DOWNLOAD_SUCCESS) {
                            stats.record(StatEvent2.DOWNLOAD_SUCCESS, max(consumeCount, 1), node)
                        } else {
                            stats.record(StatEvent2.DOWNLOAD_FAILED, max(consumeCount, 1), node)
                        }
                    }

                    else -> {
                        // 其余状态只负责“触发”已在上面计过数
                    }
                }
            }
        }
    }

    /**
     * Applies the event mask built when an effect session finishes. Bit 1 records EFFECT_STARTED
     * and bit 2 records EFFECT_SUCCESS, each using the type, label, frame count and flag saved on
     * the session; mask 3 records both and mask 0 records nothing.
     */
    fun recordEffectEvent(
        session: GiftReceiveTraceSession,
        i: Int
    ) {
        if (i == 0) return
        if (session.isFinished == false) return
        // The session carries the generation it was created under, so a session from before the
        // last close is ignored.
        if (session.coordinatorRef != generation) return
        val t = giftStats ?: return
        if ((i and 1) != 0) {
            val dur = session.stepIndex
            val short = session.traceLabel
            val consumeCount = session.frameCount
            val isSpecial = session.isTracked
            val node = t.slotsFor(dur, short, isSpecial)
            if (dur != 0) {
                t.buckets.computeIfAbsent(dur) { DurationBucket() }
                    .record(StatEvent2.EFFECT_STARTED, max(consumeCount, 1), node)
            }
        }
        if ((i and 2) != 0) {
            val dur = session.stepIndex
            val short = session.traceLabel
            val consumeCount = session.frameCount
            val isSpecial = session.isTracked
            val node = t.slotsFor(dur, short, isSpecial)
            if (dur != 0) {
                t.buckets.computeIfAbsent(dur) { DurationBucket() }
                    .record(StatEvent2.EFFECT_SUCCESS, max(consumeCount, 1), node)
            }
        }
    }

    /**
     * Starts a trace for an incoming message, or returns null when reporting is off, or when the
     * role is untracked and stats are off. The role is ANCHOR whenever the room context is the
     * anchor's, even for the anchor's own sends; otherwise local or own messages are SENDER and
     * the rest are OTHERS.
     */
    fun createTrace(message: GiftMessage): GiftQueueItem? {
        if (config.enabled == false) return null
        val fromUser: User? = message.fromUser
        val isLocal =
            message.isLocal == true || fromUser?.id == config.selfUserId
        val isAnchor = this.roomContext.isAnchor
        val role = when {
            isAnchor -> TraceRole.ANCHOR
            isLocal -> TraceRole.SENDER
            else -> TraceRole.OTHERS
        }

        val roleTracked =
            config.isRoleTracked(role)

        // 采集总开关 OFF 且 角色不需要追踪：直接跳过创建
        val t1 = giftStats
        // A trace is still created for an untracked role while stats are being collected;
        // roleTracked is stored on it so later steps can tell the two cases apart.
        if (!roleTracked && config.collectStats == false) return null
        // Messages without a gift use the UNKNOWN type value.
        val typeValue = message.mGift?.type ?: GiftType3.UNKNOWN.type
        val wallMs = clock.wallMs()
        val ts = clock.monotonicMs()
        // 用礼物发送时间与现在比较，差值就是“接收延时”，再折算成单调钟时间。
        val sendMs = GiftLogBuilder.sendTime(message)
        // 没有发送时间或折算结果为负时记 0。
        val receiveDelayModule = if (sendMs <= 0L) {
            0L
        } else {
            val delay = wallMs - sendMs
            val monotonicDelay = ts - delay
            if (monotonicDelay < 0L) 0L else monotonicDelay
        }
        // 计数：记录一次“接收”
        t1?.run {
            val dur = typeValue
            if (dur != 0) {
                t1.buckets.computeIfAbsent(dur) { DurationBucket() }.run {
                    count++
                }

            }
        }
        // 兜底保护：sequenceId 满了就回绕
        sequenceId = if (sequenceId == Long.MAX_VALUE) 1L else sequenceId + 1L
        // Ids wrap to 1, not 0, after Long.MAX_VALUE. The trace also records the current
        // generation, which later callbacks compare against.
        return GiftQueueItem(
            sequenceId, //当前礼物轨迹 id
            role, //判断角色
            roomContext.roomId, //直播间号
            roleTracked, //角色是否需要追踪
            typeValue, //礼物类型
            clock, //单调钟
            ts, //创建时间
            receiveDelayModule,
            1L, //次数，默认1
            generation, //轨迹代
            null
        )
    }

    // 轨迹非活跃时兜底释放计数
    fun releaseIfStale(d: GiftQueueItem) {
        // Used after a rejected transition or on stale callbacks. An active trace is left alone,
        // so its counts remain for the path that finishes it.
        if (d.isActive == false) {
            releaseTrace(d)
        }
    }

    /**
     * Resolves the trace bound to the request's process and applies the generation, data-ready and
     * activity guards. A bound but inactive trace is released on the way out, so callers that get
     * null need no cleanup of their own.
     */
    fun findTrace(g: FlowRequest): GiftQueueItem? {
        val d = g.process().currentItem ?: return null
        if (isCurrentGeneration(d) == false) return null
        if (d.dataReady == false) return null
        if (d.isActive == false) {
            // 本轮已结束的旧轨迹，立刻释放计数，避免泄漏
            releaseTrace(d)
            return null
        }
        return d
    }

    /**
     * Clears the per-type stats and restarts the perf window without reporting. The new window
     * comes from PerfTracker9.rollWindow applied to the old window and the current time.
     */
    fun resetStats() {
        // 统计：清空上一轮累计的耗时与计数
        giftStats?.let {
            it.buckets.clear()
            it.cachedSnapshot = null
        }
        perfTracker?.let {
            val now = clock.monotonicMs()
            val currentWindow = PerfTracker9.rollWindow(it.window, now)
            it.session = SessionCounters()
            it.perfCounters = PerfCounters()
            it.scheduleTicks.clear()
            it.windowOpened = null
            it.window = currentWindow
        }
    }

    // 关键状态变更时调用（enqueued/dequeued/检查点），首次开启采样会话时返回当前 generation
    fun openPerfWindow(l: Long): Long? {
        if (isTraceEnabled() && sessionActive == false) {
            val perfTracker = perfTracker ?: return null
            if (perfTracker.windowOpened == null) {
                perfTracker.session = SessionCounters()
                perfTracker.windowOpened = PerfTracker9.rollWindow(perfTracker.window, l)
            }
            sessionActive = true
            return generation
        }
        return null
    }

    /**
     * Shared by both abort callbacks. It moves the trace to ABORTED, adds its elapsed time to its
     * type's failure matrix, releases its pending counts, and hands the trace back only when it is
     * to be reported.
     */
    fun abortRecord(
        d: GiftQueueItem,
        g: DataReadyState,
        g1: DownloadFailReason
    ): GiftQueueItem? {
        val ts = clock.monotonicMs()
        if (!isCurrentGeneration(d)) {
            return null
        }

        if (!d.tryTransition(DequeueReason.ABORTED, ts)) {
            releaseIfStale(d)
            return null
        }

        // 统计收口：按失败节点/原因累计中止轨迹的耗时
        giftStats?.let {
            val dur = d.giftType
            // Negative elapsed times count as 0, and a zero time adds nothing, so the matrix sums
            // only real durations.
            val eleTime = d.elapsedMs().let { v -> if (v < 0L) 0L else v }
            if (dur != 0) {
                val stats = it.buckets.computeIfAbsent(dur) { DurationBucket() }
                if (eleTime != 0L) {
                    // Flattened index into a stage-by-reason matrix: stage ordinal times
                    // STAGE_COUNT plus reason ordinal. For example, stage ordinal 1 and reason
                    // ordinal 3 land at STAGE_COUNT + 3; buildSessionReports reads the same layout
                    // back.
                    val i = (g.ordinal * DurationConstants.STAGE_COUNT) + g1.ordinal
                    // The array is allocated lazily, so types with no timed aborts keep a null
                    // effectCounts and report no fail buckets.
                    val arr = stats.effectCounts ?: LongArray(DurationConstants.SIZE).also { newArr ->
                        stats.effectCounts = newArr
                    }
                    arr[i] += eleTime
                }
            }
        }
        releaseTrace(d)

        return if (config.enabled && d.lastFlag == true) {
            d
        } else {
            null
        }
    }

    /**
     * Turns the session's data into events: an optional session report, one QUEUE_SESSION_SUMMARY
     * per gift type, and one QUEUE_PERF_SUMMARY. It returns an empty list without touching state
     * when the tracker, the stats or the summary is missing. Otherwise it clears the buckets and
     * resets the perf window as it goes, so a second call starts from fresh counters.
     */
    fun buildSessionReports(
        reason: SessionReason2,
        summary: PerfSample?
    ): List<EventRecord3> {
        val tracker = perfTracker ?: return emptyList()
        val stats = giftStats ?: return emptyList()
        summary ?: return emptyList()
        val out = ArrayList<EventRecord3>()

        val b = roomContext
        // The session-level report is added only when sessionSnapshot returns one.
        tracker.sessionSnapshot(summary.queueDepths, summary.sessionStart)?.let {
            out += traceReporter.sessionReport(it, b, reason == SessionReason2.QUIT_ROOM)
        }

        val perfReports: List<SessionSummary> = if (stats.buckets.isEmpty()) {
            stats.cachedSnapshot = null
            emptyList()
        } else {
            val list = ArrayList<SessionSummary>(stats.buckets.size)
            // Sorted so that summaries come out in ascending gift type order.
            for ((giftType, bucket) in stats.buckets.toSortedMap()) {
                // The stage counts array is read at fixed positions 0 to 11 into the summary.
                val counts = bucket.stages.counts
                val arr = bucket.effectCounts
                val fails: List<FailBucket> = if (arr == null) {
                    emptyList()
                } else {
                    var buckets: ArrayList<FailBucket>? = null
                    // Only stage-and-reason pairs with a positive total become fail buckets; the
                    // list stays empty when there are none.
                    for (stage in DurationConstants.STAGES) {
                        for (f in DurationConstants.REASONS) {
                            val value = arr[stage.ordinal * DurationConstants.STAGE_COUNT + f.ordinal]
                            if (value > 0L) {
                                if (buckets == null) buckets = ArrayList()
                                buckets.add(FailBucket(stage, f, value))
                            }
                        }
                    }
                    if (buckets != null) Collections.unmodifiableList(buckets) else emptyList()
                }
                list += SessionSummary(
                    stats.role,
                    giftType,
                    bucket.count,
                    bucket.validSum,
                    counts[0],
                    counts[1],
                    counts[2],
                    counts[3],
                    counts[4],
                    counts[5],
                    counts[6],
                    counts[7],
                    counts[8],
                    counts[9],
                    counts[10],
                    counts[11],
                    bucket.releaseCount,
                    bucket.releaseSum,
                    bucket.overflowSum,
                    bucket.trayReleased,
                    bucket.didEnqueueNode,
                    bucket.downloadCompleted,
                    bucket.appBecameActive,
                    bucket.orientationChanged,
                    bucket.modeQuited,
                    fails
                )
            }
            // 清理与缓存摘要
            stats.buckets.clear()
            stats.cachedSnapshot = null
            list
        }
        // Each fail bucket becomes a small map of node, reason and count inside the fail_buckets
        // column.
        perfReports.forEach { session ->
            val failBuckets = session.fails.map {
                mapOf(
                    "fail_node" to it.node.value,
                    "fail_reason" to it.reason.value,
                    "count" to it.count
                )
            }
            out += EventRecord3(
                EventName5.QUEUE_SESSION_SUMMARY.value,
                buildMap<String, Any?>(64) {
                    this["reason"] = reason.value
                    // role and session_strategy both carry the summary's strategy key, which comes
                    // from the role giftStats was built with.
                    this["role"] = session.strategyKey.value
                    // 基础上下文
                    this["is_anchor"] = b.isAnchor
                    this["room_type"] = b.roomType
                    this["broadcast_scene"] = b.broadcastScene().value
                    this["room_scene"] = b.roomScene.value
                    this["is_screenshot_scene"] = b.screenshotScene().value
                    this["session_strategy"] = session.strategyKey.value
                    this["gift_type"] = session.giftType
                    this["total_msg_received"] = session.msgReceived
                    this["total_valid_received"] = session.validReceived
                    this["total_valid_gift_count"] = session.validGiftCount
                    this["total_enqueued"] = session.enqueued
                    this["total_direct_play"] = session.directPlay
                    this["total_download_triggered"] = session.downloadTriggered
                    this["total_download_success"] = session.downloadSuccess
                    this["total_download_failed"] = session.downloadFailed
                    this["total_dequeued"] = session.dequeued
                    this["total_tray_played"] = session.trayPlayed
                    this["total_effect_received"] = session.effectReceived
                    this["total_effect_success"] = session.effectSuccess
                    this["total_effect_dequeued"] = session.effectDequeued
                    this["total_effect_started"] = session.effectStarted
                    this["total_queue_clears"] = session.queueClears
                    this["total_dropped_gift_count"] = session.droppedGiftCount
                    this["overflow_dropped_gift_count"] = session.overflowDroppedGiftCount
                    this["check_by_tray_released"] = session.checkTrayReleased
                    this["check_by_did_enqueue_node"] = session.checkDidEnqueueNode
                    this["check_by_node_ready"] = session.checkNodeReady
                    this["check_by_app_became_active"] = session.checkAppBecameActive
                    this["check_by_orientation_changed"] = session.checkOrientationChanged
                    this["check_by_mode_quited"] = session.checkModeQuited
                    // 失败分桶明细
                    this["fail_buckets"] = Collections.unmodifiableList(failBuckets)
                }
            )
        }
        // 性能概要（峰值/均值/命中等）
        run {
            val sampleRate = config.sampleRate
            val sessionStart = summary.sessionStart
            val latest = summary.sessionStats
            // windowStart becomes the next window start. sessionDuration is computed against the
            // old tracker.window before it is overwritten below, so moving that reset above this
            // point would change the duration.
            val windowStart = PerfTracker9.rollWindow(
                tracker.window,
                sessionStart,
            )
            // Supplies the cur_ columns from the summary's session depths measured against the new
            // window start.
            val snapshotV2 = tracker.snapshot(latest, windowStart)
            val snapshot = tracker.perfCounters
            val sessionDuration = SaturatingMath.saturatingSub(
                windowStart,
                tracker.window,
            )
            // Clamped to 0..100; for example, 150 is reported as 100 and -5 as 0.
            val level = sampleRate.coerceIn(0, 100)
            val arrivalSeries = snapshot.arrivalSeries
            // Averages are sum over count as doubles, or 0.0 with no samples; for example, sum 30
            // over 4 samples gives 7.5.
            val avgArrivalTotal =
                if (arrivalSeries.count == 0L) 0.0 else arrivalSeries.sum.toDouble() / arrivalSeries.count
            val consumeSeries = snapshot.consumeSeries
            val avgConsumeTotal =
                if (consumeSeries.count == 0L) 0.0 else consumeSeries.sum.toDouble() / consumeSeries.count
            val gapStats = snapshot.gapStats
            val avgGap = if (gapStats.count == 0L) 0.0 else gapStats.sum.toDouble() / gapStats.count
            val drainEstimate = snapshot.drainEstimate
            val peakDrain: Long
            val avgDrain: Double
            // With no drain estimate, both peak and average are -1. With an estimate but a zero
            // count, the average alone is -1.0.
            if (drainEstimate.hasValue) {
                peakDrain = drainEstimate.peak
                avgDrain = if (drainEstimate.count != 0L) drainEstimate.sum / drainEstimate.count else -1.0
            } else {
                peakDrain = -1L
                avgDrain = -1.0
            }
            // 上报前重置性能采样窗口
            tracker.session = SessionCounters()
            tracker.perfCounters = PerfCounters()
            tracker.scheduleTicks.clear()
            tracker.windowOpened = null
            tracker.window = windowStart
            out += EventRecord3(
                EventName5.QUEUE_PERF_SUMMARY.value,
                buildMap<String, Any?>(64) {
                    this["reason"] = reason.value
                    this["session_duration_ms"] = sessionDuration
                    this["sample_rate"] = level
                    this["peak_queue_depth"] = snapshot.depthStats.total.peak
                    this["avg_queue_depth"] = snapshot.depthStats.total.average()
                    this["peak_pending_queue_depth"] = snapshot.depthStats.pending.peak
                    this["avg_pending_queue_depth"] = snapshot.depthStats.pending.average()
                    this["peak_self_queue_depth"] = snapshot.depthStats.self.peak
                    this["avg_self_queue_depth"] = snapshot.depthStats.self.average()
                    this["peak_others_queue_depth"] = snapshot.depthStats.others.peak
                    this["avg_others_queue_depth"] = snapshot.depthStats.others.average()
                    this["peak_guest_queue_depth"] = snapshot.depthStats.guest.peak
                    this["avg_guest_queue_depth"] = snapshot.depthStats.guest.average()
                    // arrival count
                    this["total_arrival_count"] = snapshot.arrivalCount
                    this["peak_arrival_count_total"] = arrivalSeries.peak
                    this["avg_arrival_count_total"] = avgArrivalTotal
                    this["avg_arrival_count_small"] = snapshot.avgOf(snapshot.arrivalByCategory.small)
                    this["avg_arrival_count_big"] = snapshot.avgOf(snapshot.arrivalByCategory.big)
                    this["avg_arrival_count_sticker"] =
                        snapshot.avgOf(snapshot.arrivalByCategory.sticker)
                    this["avg_arrival_count_music"] =
                        snapshot.avgOf(snapshot.arrivalByCategory.music)
                    this["avg_arrival_count_arena"] = snapshot.avgOf(snapshot.arrivalByCategory.arena)
                    // consume count
                    this["total_consume_count"] = snapshot.consumeCount
                    this["peak_consume_count_total"] = consumeSeries.peak
                    this["avg_consume_count_total"] = avgConsumeTotal
                    this["avg_consume_count_small"] = snapshot.avgOf(snapshot.consumeByCategory.small)
                    this["avg_consume_count_big"] = snapshot.avgOf(snapshot.consumeByCategory.big)
                    this["avg_consume_count_sticker"] =
                        snapshot.avgOf(snapshot.consumeByCategory.sticker)
                    this["avg_consume_count_music"] =
                        snapshot.avgOf(snapshot.consumeByCategory.music)
                    this["avg_consume_count_arena"] = snapshot.avgOf(snapshot.consumeByCategory.arena)
                    // gap / drain estimate
                    this["peak_arrival_consume_gap_count"] = gapStats.peak
                    this["avg_arrival_consume_gap_count"] = avgGap
                    this["peak_est_drain_dur_by_past"] = peakDrain
                    this["avg_est_drain_dur_by_past"] = avgDrain
                    this["cur_queue_depth"] = snapshotV2.total
                    this["cur_est_drain_dur_by_past"] = snapshotV2.estDrainDur
                    // schedule hit/miss
                    this["total_schedule_hit"] =
                        snapshot.scheduleHit
                    this["total_schedule_miss"] =
                        snapshot.scheduleMiss
                    // 角色与直播间上下文
                    this["role"] = b.role.value
                    this["is_anchor"] = b.isAnchor
                    this["room_type"] = b.roomType
                    this["broadcast_scene"] = b.broadcastScene().value
                    this["room_scene"] = b.roomScene.value
                    this["is_screenshot_scene"] = b.screenshotScene().value
                }
            )
        }

        return out
    }

    /**
     * Requires the local enabled flag, stats collection and the global receive-chain setting; any
     * one of them off disables summaries, effect tracing and perf windows.
     */
    fun isTraceEnabled(): Boolean {
        return config.enabled && config.collectStats && LiveGiftReceiveEventChainSetting.config.enabled
    }

    /**
     * Traces created before the last session close fail this check.
     */
    fun isCurrentGeneration(d: GiftQueueItem): Boolean {
        return d.generation == generation
    }

    // 延时回调用：确认“这一轮性能采样会话”仍有效
    fun isCurrentSession(l: Long): Boolean {
        return config.collectStats && sessionActive && l == generation
    }

    /**
     * Undoes the increment made in onDataReady. The counted flag makes it one-shot, so state
     * updates, drops, aborts, enqueue and stale cleanup can all call it without double counting.
     * With stats off the map is null and nothing is tracked.
     */
    fun releaseTrace(d: GiftQueueItem) {
        val map = pendingByType ?: return
        // 只减一次
        if (d.counted == false) {
            return
        }
        d.counted = false
        val type = d.giftType
        val current = map[type] ?: 0L
        // A type's entry is removed once its count reaches zero or below, so 1 becomes removed and
        // 3 becomes 2. pendingCount is floored at 0.
        val newTotal = current - 1L
        if (newTotal <= 0L) {
            map.remove(type)
        } else {
            map[type] = newTotal
        }
        val newValue = pendingCount - 1L
        pendingCount = if (newValue >= 0L) newValue else 0L
    }

    /**
     * Same flow as onGiftAborted, for aborts reported with a GiftMessage instead of a FlowRequest.
     * Missing gift data falls back to 0 or false in each column.
     */
    fun onMessageAborted(
        d: GiftQueueItem?,
        message: GiftMessage,
        h: DataReadyState,
        h1: DownloadFailReason
    ) {
        if (d == null) {
            return
        }
        val result = abortRecord(d, h, h1)
        if (result != null) {
            val selfUserId = config.selfUserId
            val map = traceReporter.abortParams(result, h, h1, roomContext)
            if (map != null) {
                val mGift: Gift? = message.mGift
                val logParams = GiftLogBuilder.messageLogParams(message)
                map["gift_type"] = mGift?.type ?: 0
                map["gift_sub_type"] = mGift?.giftSubType ?: 0
                val fromUser: User? = message.fromUser
                map["is_own_send"] = message.isLocal || fromUser?.id == selfUserId
                map["is_recipient"] = message.toUser?.id == selfUserId
                map["is_first_send"] = message.isFirstSendGift
                map["is_interactive_gift"] = message.interactiveGiftInfo != null
                map["is_cross_screen"] = mGift != null &&
                        (mGift.crossScreenEffectInfo != null || mGift.lynxCrossScreenEffectInfo != null)
                map["is_local"] = message.isLocal
                // Here the combo flag comes from repeat count, group id, or any sponsorship entry
                // with giftGalleryClickSponsor set.
                map["is_combo"] = message.repeatCount > 1 || message.groupId > 0L ||
                        message.sponsorshipInfo?.any { it.giftGalleryClickSponsor } == true
                map["from_platform"] = logParams["from_platform"] ?: ""
                map["from_version"] = logParams["from_version"] ?: ""
                map["gift_price"] = mGift?.diamondCount?.toLong() ?: 0L
                map["gift_id"] = message.giftId
                map["effect_id"] = mGift?.primaryEffectId ?: 0L
                val baseMessage: CommonMessageData? = message.baseMessage
                map["msg_id"] = baseMessage?.messageId ?: 0L
                map["log_id"] = message.mLogId
                map["from_user_id"] = fromUser?.id ?: 0L
                map["to_user_id"] = GiftMessageHelper.toUserId(message)
                map["color_id"] = message.colorId ?: 0L
                map["combo_gift_count"] = message.repeatCount.toLong()
                map["current_combo_count"] = message.repeatCount.toLong()
                val asset: AssetsModel? = message.asset
                map["resources_format"] = asset?.resourceFormat.toString()
                traceReporter.report(EventRecord3(EventName5.MSG_ABORT.value, map))
            }
        }
        // 采样一次队列深度
        publishPerfSample()
    }

    /**
     * Records a scheduling check. A hit stamps the checkpoint reason and time on the active trace
     * and raises it to CHECK; every call counts a hit or a miss; and a hit may open the perf
     * window and start the tick chain.
     */
    fun onCheckpoint(
        checkpointReason: Checkpoint,
        hit: Boolean,
        g: FlowRequest?,
        l: Long?,
    ) {
        // 未传入时间时取单调钟时间
        val ts = l ?: clock.monotonicMs()
        // The request is optional; without it only the hit and miss counters change.
        val d = if (g != null) findTrace(g) else null
        val dEffect = if (hit == true && d != null && d.isActive) {
            d.apply {
                this.checkpoint = checkpointReason
                this.checkpointTime = ts
                raiseState(NodeState2.CHECK)
            }
        } else {
            null
        }

        perfTracker?.run {
            var scheduledAt: Long? = null
            // openPerfWindow returns a token only when it opens a session, so schedulePerfTick
            // below starts a chain only then.
            if (hit == true) {
                scheduledAt = openPerfWindow(ts)
            }

            // Global hit and miss totals always count; the session-level copies count only while a
            // window is open.
            if (hit == true) {
                perfCounters.scheduleHit =
                    SaturatingMath.saturatingAdd(perfCounters.scheduleHit, 1L)
                if (windowOpened != null) {
                    session.checkHits = SaturatingMath.saturatingAdd(session.checkHits, 1L)
                }
            } else {
                perfCounters.scheduleMiss =
                    SaturatingMath.saturatingAdd(perfCounters.scheduleMiss, 1L)
                if (windowOpened != null) {
                    session.checkMisses = SaturatingMath.saturatingAdd(session.checkMisses, 1L)
                }
            }

            // Per-type checkpoint counters move only for a hit on an active trace. Both mode-quit
            // reasons share one counter, and UNKNOWN is not counted.
            if (dEffect != null) {
                // 统计：记录各类关键检查点的命中（按类型累计）
                giftStats?.let {
                    val dur = dEffect.giftType
                    if (dur != 0) {
                        val stats = it.buckets.computeIfAbsent(dur) { DurationBucket() }
                        when (checkpointReason) {
                            Checkpoint.TRAY_RELEASED -> {
                                stats.trayReleased++
                            }
                            Checkpoint.DID_ENQUEUE_NODE -> {
                                stats.didEnqueueNode++
                            }
                            Checkpoint.DOWNLOAD_COMPLETED -> {
                                stats.downloadCompleted++
                            }
                            Checkpoint.APP_BECAME_ACTIVE -> {
                                stats.appBecameActive++
                            }
                            Checkpoint.ORIENTATION_CHANGED -> {
                                stats.orientationChanged++
                            }
                            Checkpoint.CLEAR_MODE_QUITED, Checkpoint.STABLE_MODE_QUITED -> {
                                stats.modeQuited++
                            }
                            // 未知原因不做单独计数
                            Checkpoint.UNKNOWN -> {}
                        }
                    }
                }
            }

            schedulePerfTick(scheduledAt)
        }
    }

    /**
     * Finishes a trace that was played directly or dequeued; other reasons return at once. On a
     * legal transition it releases pending counts, records delivery stats, closes any effect
     * session, adds a consume sample, and reports MSG_CONSUMED when the trace is marked for
     * reporting.
     */
    fun onGiftConsumed(
        g: FlowRequest,
        f: DequeueReason,
        l: Long,
    ) {
        if (f != DequeueReason.DIRECT_PLAY && f != DequeueReason.DEQUEUED) {
            return
        }
        // 未绑定轨迹则忽略
        if (g.process().currentItem == null) {
            return
        }
        // 找对应轨迹（内部已校验 generation / 绑定 / 活跃）
        var scheduledAt: Long? = null
        val d = findTrace(g)
        if (d != null) {
            var shouldAttachEffect = false
            var effectTraceAttached = false
            val result = d.downloadResult
            // The effect trace is attached before the transition, while findTrace has confirmed
            // the trace is current and bound. The two flags record whether effect stats and the
            // effect session step should follow.
            if (result != null && result.hasEffect) {
                shouldAttachEffect = true
                if (isTraceEnabled()) {
                    effectTraceAttached = true
                    attachEffectTraceTo(g, d)
                }
            }
            // Only a legal first transition proceeds; a rejected one falls through to
            // releaseIfStale.
            if (d.tryTransition(f, l)) {
                releaseTrace(d)
                // 统计：礼物上屏指标（总量 + 细分）
                val t = giftStats
                // Both branches record the same way and differ only in the event, DIRECT_PLAY or
                // DEQUEUED. The value returned by record, floored at 0, becomes deliveryMs; it is
                // 0 when tracing is off or the type is 0.
                val value = if (isTraceEnabled() == true && t != null) {
                    if (f == DequeueReason.DIRECT_PLAY) {
                        // 直接播放也算上屏
                        val dur = GiftIdHelper.giftType(g)
                        val key = g.giftKey().comboKey
                        val consumeCount = g.repeatCount
                        val isSpecial = DurationConstants.isSpecialGift(g)
                        val node = t.slotsFor(dur, key, isSpecial)
                        val v = if (dur == 0) {
                            0L
                        } else {
                            t.buckets.computeIfAbsent(dur) {
                                DurationBucket()
                            }.record(StatEvent2.DIRECT_PLAY, max(consumeCount, 1), node).let {
                                // Effect received and effect dequeued are recorded together for
                                // gifts whose download result reports an effect.
                                if (shouldAttachEffect == true) {
                                    t.buckets.computeIfAbsent(dur) {
                                        DurationBucket()
                                    }.record(StatEvent2.EFFECT_RECEIVED, max(consumeCount, 1), node)
                                    t.buckets.computeIfAbsent(dur) {
                                        DurationBucket()
                                    }.record(StatEvent2.EFFECT_DEQUEUED, max(consumeCount, 1), node)
                                }
                                if (it < 0L) 0L else it
                            }
                        }
                        v
                    } else {
                        val dur = GiftIdHelper.giftType(g)
                        val key = g.giftKey().comboKey
                        val consumeCount = g.repeatCount
                        val isSpecial = DurationConstants.isSpecialGift(g)
                        val node = t.slotsFor(dur, key, isSpecial)
                        val v = if (dur == 0) {
                            0L
                        } else {
                            t.buckets.computeIfAbsent(dur) {
                                DurationBucket()
                            }.record(StatEvent2.DEQUEUED, max(consumeCount, 1), node).let {
                                if (shouldAttachEffect == true) {
                                    t.buckets.computeIfAbsent(dur) {
                                        DurationBucket()
                                    }.record(StatEvent2.EFFECT_RECEIVED, max(consumeCount, 1), node)
                                    t.buckets.computeIfAbsent(dur) {
                                        DurationBucket()
                                    }.record(StatEvent2.EFFECT_DEQUEUED, max(consumeCount, 1), node)
                                }
                                if (it < 0L) 0L else it
                            }
                        }
                        v
                    }
                } else 0L
                // 把上屏统计结果挂在轨迹上
                d.deliveryMs = value
                // The effect session is closed only when tracing was on and the download result
                // reported an effect.
                if (effectTraceAttached) {
                    val effectTraceSession = g.process().traceSession
                    if (effectTraceSession != null) {
                        val category = d.giftType
                        val full = g.giftKey().comboKey
                        val frames = g.repeatCount
                        val hasEffect = GiftIdHelper.hasEffectFlag(g)
                        var eventMask = 0
                        // The first consume to reach a session fills in its type, label, frame
                        // count and flag, and marks it finished. An already finished session gets
                        // mask 0, so recordEffectEvent never records the same session twice.
                        if (!effectTraceSession.isFinished) {
                            effectTraceSession.isFinished = true
                            effectTraceSession.stepIndex = category
                            effectTraceSession.traceLabel = full
                            effectTraceSession.frameCount = frames
                            effectTraceSession.isTracked = hasEffect
                            // Bit 1 fires once, because isSucceeded is flipped so the condition
                            // cannot hold again; bit 2 is guarded the same way by isTrackedFlag.
                            if (effectTraceSession.isCancelled == true && effectTraceSession.isSucceeded == false) {
                                effectTraceSession.isSucceeded = true
                                eventMask = eventMask or 1
                            }
                            if (effectTraceSession.stepCount == 1 && effectTraceSession.isTrackedFlag == false) {
                                effectTraceSession.isTrackedFlag = true
                                eventMask = eventMask or 2
                            }
                        }
                        recordEffectEvent(effectTraceSession, eventMask)
                    }
                }
                // 性能采样：消费推进视为一次 consume（仅 DEQUEUED）
                perfTracker?.let {
                    // Consume samples are taken only for DEQUEUED, not for DIRECT_PLAY.
                    if (f == DequeueReason.DEQUEUED) {
                        scheduledAt = openPerfWindow(l)
                        val bucket = d.giftType
                        // sampleWeight may return 0, in which case the whole sample is skipped.
                        val n = SaturatingMath.sampleWeight(1L)
                        if (n != 0L) {
                            it.session.dequeueByType.add(bucket, n)
                            val c = it.perfCounters
                            c.consumeCount = SaturatingMath.saturatingAdd(c.consumeCount, n)
                            // 记录“消费”到 61 秒滚动窗口
                            val tickSec = (if (l < 0L) 0L else l) / 1000L
                            val secs = it.scheduleTicks.getOrPut(bucket) { RollingSecondSlots() }
                            val idx = (tickSec % 61L).toInt()
                            if (secs.seconds[idx] != tickSec) {
                                secs.seconds[idx] = tickSec
                                secs.counts[idx] = 0L
                            }
                            secs.counts[idx] = SaturatingMath.saturatingAdd(secs.counts[idx], n)
                        }
                    }
                }

                // 上报消费事件
                if (config.enabled && d.lastFlag == true) {
                    // Only an attempt status of DIRECT_PLAY or DEQUEUED produces an event; the
                    // other statuses are listed to keep the when exhaustive.
                    val a = d.attemptSummary()
                    when (a.status) {
                        DequeueReason.DIRECT_PLAY, DequeueReason.DEQUEUED -> {
                            traceReporter.report(
                                createConsumedReport(roomContext, config, d, a, g)
                            )
                        }

                        DequeueReason.NONE,
                        DequeueReason.ABORTED,
                        DequeueReason.DROPPED,
                        DequeueReason.ABSORBED -> {}
                    }
                }
            } else {
                // 非法跃迁：非活跃轨迹兜底释放，防止计数泄漏
                releaseIfStale(d)
            }
        }
        // Runs whether or not a trace was found; a null token does nothing.
        schedulePerfTick(scheduledAt)

        // 采样一次队列深度
        publishPerfSample()
    }

    /**
     * Marks the trace ready, which the later dataReady guards require. It registers the trace in
     * the process's queue entry group and adds it to the pending counts that releaseTrace later
     * removes.
     */
    fun onDataReady(g: FlowRequest, d: GiftQueueItem) {
        // 当前 generation 切换 → 丢弃这次回调
        if (isCurrentGeneration(d) == false) {
            return
        }
        // 轨迹已不在当前窗口上 → 直接返回
        if (g.process().currentItem != d) {
            return
        }
        // 轨迹已非活跃 → 释放计数
        if (d.isActive == false) {
            releaseIfStale(d)
            return
        }
        d.dataReady = true
        d.raiseState(NodeState2.DATA_READY)

        if (isTraceEnabled() == true) {
            val process = g.process()
            val id = g.giftId
            val count = g.repeatCount

            // 先查有没有现成的容器，避免重复 add
            val group = process.queueEntries.firstOrNull { it.id == id && it.count == count }
                ?: run {
                    // Groups are matched by gift id and repeat count. A missing group is created
                    // and appended, and the add itself is synchronized on the group.
                    val newGroup = GiftQueueEntry(count, id, false)
                    process.queueEntries.add(newGroup)
                    newGroup
                }
            synchronized(group) {
                group.addItem(d)
            }
        }
        // 计数：就绪时加入待收口集合，并累加类型统计
        pendingByType?.let { map ->
            if (d.isActive == true) {
                // counted is set together with the increments, so releaseTrace undoes exactly this
                // one contribution.
                d.counted = true
                val t = d.giftType
                map[t] = SafeMath2.safeAdd(map[t] ?: 0L, 1L)
                pendingCount = SafeMath2.safeAdd(pendingCount, 1L)
            }
        }
        publishPerfSample()
    }

    /**
     * Handles arrival in a queue. A trace that is already enqueued or inactive is only released,
     * so each trace records enqueue once. Enqueue ends the pending phase, so the counts from
     * onDataReady are released here.
     */
    fun onEnqueued(g: FlowRequest, queueSnapshot: QueueDepthSnapshot) {
        val d = findTrace(g) ?: return
        if (d.isActive == false || d.enqueued) {
            releaseIfStale(d)
            return
        }
        d.enqueued = true

        // 保留时间最早的入队快照
        val currentMonitorState = d.queueSnapshot
        // The earliest snapshot by queueDepthTime wins; for example, an existing snapshot at 900
        // is kept over one at 1,200 but replaced by one at 700.
        if (currentMonitorState == null || queueSnapshot.queueDepthTime < currentMonitorState.queueDepthTime) {
            d.queueSnapshot = queueSnapshot
        }
        d.raiseState(NodeState2.ENQUEUED)

        releaseTrace(d)

        // 同类型入队计数
        giftStats?.let {
            val dur = GiftIdHelper.giftType(g)
            val key = g.giftKey().comboKey
            val consumeCount = g.repeatCount
            val isSpecial = DurationConstants.isSpecialGift(g)
            val node = it.slotsFor(dur, key, isSpecial)
            if (dur != 0) {
                val stats = it.buckets.computeIfAbsent(dur) { DurationBucket() }
                stats.record(StatEvent2.ENQUEUED, max(consumeCount, 1), node)
            }
        }
        // 性能指标：记录一次 arrival
        var scheduledAt: Long? = null
        perfTracker?.let {
            // The window opens at the snapshot's time rather than the current clock.
            scheduledAt = openPerfWindow(queueSnapshot.queueDepthTime)
            val bucket = d.giftType
            val n = SaturatingMath.sampleWeight(1L)
            if (n != 0L) {
                it.session.enqueueByType.add(bucket, n)
                val c = it.perfCounters
                c.arrivalCount = SaturatingMath.saturatingAdd(c.arrivalCount, n)
            }
        }

        schedulePerfTick(scheduledAt)
        publishPerfSample()
    }

    // 同代同 id 的 fake 轨迹已生效时，释放原轨迹的计数
    fun releaseIfFakeCopy(d: GiftQueueItem, d1: GiftQueueItem) {
        if (isCurrentGeneration(d) == false) {
            return
        }
        if (d.isActive == false) {
            return
        }
        // d1 must be in the current generation, share d's id, be active and carry a fake; only
        // then are d's pending counts dropped, and d's state itself is left unchanged.
        if (d1.generation == generation && d1.id == d.id && d1.isActive && d1.fake != null) {
            releaseTrace(d)
        }
    }

    /**
     * Only DATA_VALID does any work; the other stages pass the generation check and stop.
     */
    fun onMessageValidated(
        d: GiftQueueItem?,
        m: GiftMessage?,
        g: ValidationStage
    ) {
        if (d == null) {
            return
        }
        // The clock is read only for DATA_VALID.
        val valueTo = if (g == ValidationStage.DATA_VALID) clock.monotonicMs() else null
        // generation 已切换的轨迹一律无效
        if (isCurrentGeneration(d) == false) {
            return
        }
        when (g) {
            ValidationStage.DATA_VALID -> {
                val ts = valueTo ?: return
                // 此轨迹非活跃（被复用或已终态）→ 直接释放，防泄漏
                if (d.isActive == false) {
                    releaseIfStale(d)
                    return
                }
                // 有效区间相加，得“有效消息耗时”
                d.validMs = MathUtil.plusSaturated(d.validMs, ts)
                d.raiseState(NodeState2.MSG_VALID)
                // 统计：记录一次有效消息到达（总量 + 按类型）
                val t = giftStats
                if (t != null) {
                    val isCombo = m != null && m.repeatCount > 1 &&
                            (ComboGiftChecks.isCombo(m) || m.multiGenerateMessage)
                    val dur = d.giftType
                    val eleTime = d.elapsedMs()
                    // A combo key is used only for tracked types whose message repeats and is a
                    // combo or is multi-generated; otherwise an empty key goes to slotsFor.
                    val comboKey = if (GiftIdHelper.isStatTracked(d.giftType) && isCombo && m != null) ComboGiftPolicy.keyOf(
                        m
                    ) else ""
                    // A missing message still counts with weight 1, through max(consumeCount, 1).
                    val consumeCount = m?.repeatCount ?: 0
                    val node = t.slotsFor(dur, comboKey, isCombo)
                    if (dur != 0) {
                        t.buckets.computeIfAbsent(dur) { DurationBucket() }.run {
                            // 有效区间覆盖耗时,总耗时用到
                            validSum += eleTime
                            record(StatEvent2.VALID, max(consumeCount, 1), node)
                        }
                    }
                }
            }

            ValidationStage.DATA_CACHE -> {}
            ValidationStage.PREPARE_ASSET -> {}
        }
    }

    /**
     * Adds the current time to assetPreparedAt for an active trace, saturating on overflow.
     */
    fun markAssetPrepared(g: FlowRequest) {
        val ts = clock.monotonicMs()
        val d = findTrace(g) ?: return
        if (d.isActive) {
            d.assetPreparedAt = MathUtil.plusSaturated(d.assetPreparedAt, ts)
        }
    }

    /**
     * Acts only on traces flagged absorbPending. An inactive trace is released directly; if the
     * transition is rejected, the trace is released only if it has become inactive.
     */
    fun onAbsorbed(d: GiftQueueItem) {
        // 终态时间戳，供耗时分析使用。
        val ts = clock.monotonicMs()
        // generation 已切换的轨迹不处理
        if (isCurrentGeneration(d) == false) {
            return
        }
        // 仅处理标记为待吸收的轨迹
        if (!d.absorbPending) {
            return
        }

        // 轨迹已非活跃：直接释放计数退出
        if (d.isActive == false) {
            releaseTrace(d)
            return
        }

        // 尝试进入吸收终态；失败时按非活跃兜底释放
        if (d.tryTransition(DequeueReason.ABSORBED, ts) == true) {
            releaseTrace(d)
        } else {
            releaseIfStale(d)
        }
    }

    /**
     * Public entry point that applies the global tracing check and the findTrace guards before
     * attaching.
     */
    fun attachEffectTrace(g: FlowRequest) {
        if (isTraceEnabled() == false) return
        val d = findTrace(g) ?: return
        attachEffectTraceTo(g, d)
    }

    // 有特效的轨迹首次挂上效果轨迹会话
    fun attachEffectTraceTo(g: FlowRequest, d: GiftQueueItem) {
        if (g.process().currentItem != d) {
            return
        }
        val result = d.downloadResult
        if (result != null && result.hasEffect) {
            if (g.process().traceSession != null) {
                return
            }
            val process = g.process()
            process.traceSession = GiftReceiveTraceSession(d.generation, selfRef)
        }
    }

    /**
     * Takes one queue-depth sample: the three live queue depths from statsSupplier plus
     * pendingCount, recorded into the total, pending and per-queue depth stats.
     */
    fun publishPerfSample() {
        val perfTracker = perfTracker ?: return
        val sampleGeneration = generation

        // 读取三个队列的深度；失败时按 0 计
        var selfNum = 0L
        var otherNum = 0L
        var guestNum = 0L
        try {
            // self is assigned last, so an exception leaves all three depths at 0 rather than a
            // partial read; a null supplier result also gives zeros.
            val stats = statsSupplier()
            if (stats != null) {
                val self = stats.selfDepth()
                otherNum = stats.othersDepth()
                guestNum = stats.guestDepth()
                selfNum = self
            }
        } catch (e: Exception) {
            otherNum = 0L
            guestNum = 0L
        }

        // 三个队列深度之和
        val totalQueueDepth = SafeMath2.safeAdd(
            SafeMath2.safeAdd(selfNum, otherNum), guestNum
        )

        // 采样期间 generation 变化则放弃写入
        if (sampleGeneration != generation) return
        // Pending traces count toward total depth; for example, self 3, others 2, guest 0 and 4
        // pending record a total of 9.
        val cur = pendingCount
        val curDepth = SafeMath2.safeAdd(totalQueueDepth, cur)

        perfTracker.perfCounters.run {
            depthStats.total.record(curDepth)
            depthStats.pending.record(cur)
            depthStats.self.record(selfNum)
            depthStats.others.record(otherNum)
            depthStats.guest.record(guestNum)
        }
    }

    /**
     * Starts a self-repeating tick every perfTickSeconds. Each tick samples depth and schedules
     * the next, and the chain ends at the first tick whose token fails isCurrentSession, for
     * example after a session close.
     */
    fun schedulePerfTick(l: Long?) {
        // 没有开启新会话时不安排
        if (l == null) return
        val scheduled = scheduler.schedule(
            config.perfTickSeconds * 1000L,
            "GiftReceiveTraceCoordinator.perfTicker"
        ) {
            if (isCurrentSession(l)) {
                publishPerfSample()
                schedulePerfTick(l)
            }
        }
        // 安排失败则关闭本轮采样会话
        if (!scheduled && isCurrentSession(l)) {
            sessionActive = false
        }
    }

    /**
     * Builds the MSG_CONSUMED event from the attempt summary, download result, entry snapshot and
     * room context. Missing parts fall back column by column to empty strings, false, -1 or enum
     * defaults.
     */
    private fun createConsumedReport(
        roomContext: RoomContext3,
        config: TraceConfig,
        d: GiftQueueItem,
        a: AttemptSummary,
        g: FlowRequest,
    ): EventRecord3 {
        val b = roomContext
        val selfUserId = config.selfUserId
        val status = a.status
        val value = status.value
        val snapshot = a.queueSnapshot
        val r = a.downloadResult
        val map = GiftLogBuilder.giftLogParams(g)
        val calibre = HashMap<String, Any?>(96)

        calibre["terminal_node"] = value
        // Direct plays are reported as reaching DATA_READY with no check reason; dequeued gifts
        // are reported as ENQUEUED with the recorded checkpoint, or empty if there is none.
        calibre["reached_node"] = when (status) {
            DequeueReason.DIRECT_PLAY -> NodeState2.DATA_READY.value
            else -> NodeState2.ENQUEUED.value
        }
        calibre["check_reason"] = when {
            status == DequeueReason.DIRECT_PLAY -> ""
            else -> a.checkpoint?.value ?: ""
        }
        calibre["sei_flag"] = a.seiFlag.value
        calibre["download_status"] = r?.status?.value ?: DownloadStatus2.NO_ASSETS.value
        calibre["is_cache_hit"] = r?.cacheHit ?: false
        calibre["resource_type"] = r?.resourceType?.value ?: ResourceType6.UNKNOWN.value
        calibre["is_post_enqueue_download"] = if (r?.postEnqueueDownload == true) 1 else 0
        calibre["download_trigger"] = if (a.downloadTrigger == true) 1 else 0
        calibre["has_effect"] = r?.hasEffect ?: false
        calibre["is_effect_model_ready"] = r?.effectModelReady ?: false
        calibre["is_resource_ready"] = r?.resourceReady ?: false
        calibre["gift_type"] = GiftIdHelper.giftType(g)
        calibre["gift_sub_type"] = GiftIdHelper.giftSubType(g)
        calibre["role"] = d.role.value
        calibre["is_own_send"] = isOwnSend(g, selfUserId)
        calibre["is_anchor"] = b.isAnchor
        calibre["is_recipient"] = g.recipient()?.id == selfUserId
        calibre["is_first_send"] = g.isFirstSend()
        calibre["is_interactive_gift"] = g.interactiveGame() != null
        calibre["is_cross_screen"] = isCrossScreen(g)
        calibre["room_type"] = b.roomType
        calibre["broadcast_scene"] = b.broadcastScene().value
        calibre["room_scene"] = b.roomScene.value
        calibre["is_screenshot_scene"] = b.screenshotScene().value
        // If anchorStableMode or overloadScore throws, the column gets false or 0.0, so the event
        // is still built.
        calibre["anchor_stable_mode"] = try {
            b.anchorStableMode()
        } catch (e: Exception) {
            false
        }
        calibre["is_local"] = g.isLocal()
        calibre["is_fake"] = d.fake != null
        calibre["is_combo"] =
            g.repeatCount > 1 || g.groupId > 0 || GiftIdHelper.hasComboFlag(g)
        calibre["tray_position"] = a.trayPosition.value
        calibre["live_user_consume_layer"] = b.liveUserConsumeLayer
        val depth = snapshot?.queueDepth
        // The band is left empty when the snapshot depth is missing or negative, while
        // queue_depth_at_enqueue reports -1 when it is missing.
        val band = if (depth == null || depth < 0) null else QueueDepthBand.fromDepth(depth)
        calibre["queue_depth_band"] = band?.value ?: ""
        calibre["from_platform"] = map["from_platform"] ?: ""
        calibre["from_version"] = map["from_version"] ?: ""

        putDuration(a.inQueueDur, "in_queue_dur", calibre)
        putDuration(a.receiveToEnqueueDur, "receive_to_enqueue_dur", calibre)
        putDuration(a.receiveToDequeueDur, "receive_to_dequeue_dur", calibre)
        putDuration(a.sendReceiveImDur, "send_receive_im_dur", calibre)
        putDuration(a.sendDequeueDur, "send_dequeue_dur", calibre)
        putDuration(a.scheduleCheckDur, "schedule_check_dur", calibre)
        putDuration(a.nodePrepareDur, "node_prepare_dur", calibre)
        putDuration(a.downloadDur, "download_dur", calibre)
        // 队列上下文（入队瞬时快照）
        calibre["queue_depth_at_enqueue"] = snapshot?.queueDepth ?: -1
        calibre["lane_depth_at_enqueue"] = snapshot?.laneDepth ?: -1
        calibre["queue_type"] = snapshot?.queueType?.value ?: ""
        // SEI 相关耗时
        putDuration(a.seiDelayDur, "sei_delay_dur", calibre)
        putDuration(a.seiSendReceiveDur, "sei_send_receive_dur", calibre)
        putDuration(a.seiReceiveDequeueDur, "sei_receive_dequeue_dur", calibre)
        calibre["gift_price"] = GiftIdHelper.price(g).toLong()
        calibre["device_score"] = (b.deviceScore)
        calibre["audience_device_score"] = (b.audienceDeviceScore)
        calibre["overload_score"] = try {
            b.overloadScore().toDouble()
        } catch (e: Exception) {
            0.0
        }
        calibre["gift_id"] = g.giftId
        calibre["effect_id"] = GiftIdHelper.effectId(g)
        calibre["group_id"] = g.groupId
        calibre["msg_id"] = g.messageId
        calibre["log_id"] = g.logId
        calibre["room_id"] = b.roomId
        calibre["anchor_id"] = b.anchorId
        calibre["from_user_id"] = g.sender()?.id ?: 0L
        calibre["to_user_id"] = g.recipient()?.id ?: 0L
        calibre["color_id"] = g.giftAsset()?.colorId() ?: 0L
        calibre["combo_msg_count"] = a.comboMsgCount
        calibre["combo_gift_count"] = g.repeatCount.toLong()
        calibre["current_combo_count"] = g.repeatCount.toLong()
        val eid = GiftIdHelper.effectId(g)
        // The asset model is looked up only for positive effect ids.
        val model: AssetsModel? = if (eid <= 0L) null else GiftRepository2.findAssetModel(eid)
        calibre["resources_format"] = model?.resourceFormat ?: ""
        // Vertical scenarios are joined with commas, or left empty when the gift info is missing.
        calibre["gift_vertical_scenarios"] = g.giftInfo()?.verticalScenarios()?.joinToString(separator = ",") ?: ""
        return EventRecord3(EventName5.MSG_CONSUMED.value, calibre)
    }

    /**
     * Reports only the local enabled flag, unlike isTraceEnabled, which also needs stats and the
     * global setting.
     */
    override fun isEnabled(): Boolean = config.enabled

    companion object {
        /**
         * Captures queue depths for a session summary and folds in traces counted by onDataReady
         * but not yet released. Per-type pending counts are added to the provider's batch counts;
         * for example, batchCounts NORMAL 5 plus pending NORMAL 2 gives normal 7. total adds
         * pendingCount, a failing provider yields GiftQueueDepths.EMPTY, and sessionStart is the
         * monotonic time of the call.
         */
        fun buildSnapshot(coordinator: GiftReceiveTraceCoordinator): PerfSample {
            val depths =
                try {
                    coordinator.snapshotProvider.invoke(true)
                } catch (e: Exception) {
                    GiftQueueDepths.EMPTY
                }
            val l: Long = coordinator.pendingCount //待收口轨迹总数
            // pendingByType is copied, so later updates do not change the sample; without stats it
            // contributes nothing.
            val count: Map<Int, Long> = coordinator.pendingByType
                ?.let { HashMap(it) }
                ?: emptyMap()
            val h1 = HashMap(depths.batchCounts)
            count.forEach { (k, v) ->
                val prev = h1[k] ?: 0L
                h1[k] = SafeMath2.safeAdd(
                    prev, v
                )
            }
            val totalSafe: Long = SafeMath2.safeAdd(depths.total, l)
            // The per-category fields are read from the merged map and are 0 when a type is
            // absent; multiSum is set to 0.
            val perfSample = PerfSample(
                queueDepths = depths.copyWith(
                    total = totalSafe,
                    pending = l,
                    normal = h1[GiftType3.NORMAL_GIFT.type]
                        ?: 0L,//普通礼物
                    special = h1[GiftType3.SPECIAL_GIFT.type]
                        ?: 0L,//SPECIAL_GIFT
                    sticker = h1[GiftType3.STICKER_GIFT.type]
                        ?: 0L,//STICKER_GIFT
                    music = h1[GiftType3.MUSIC_GIFT.type]
                        ?: 0L,//MUSIC_GIFT
                    arena = h1[GiftType3.INTERACTIVE_GAME_GIFT.type]
                        ?: 0L,//INTERACTIVE_GAME_GIFT
                    multiSum = 0L,
                    batchCounts = h1,
                ),
                sessionStats = depths,
                sessionStart = coordinator.clock.monotonicMs()
            )

            return perfSample
        }
    }
}
