/*
 * Decides whether the inner live-room feed should be hot-refreshed for four triggers (a negative
 * signal on a room, a feed timeout, a return to the foreground and a live end), and asks the bound
 * DrawRoomListProvider to run the request. bind attaches listener objects to a provider and
 * records the room config. Negative signal, feed timeout and foreground return pass through
 * decide, which reads a per-entry-type HotRefreshGate from LiveInnerFlowHotRefreshSetting; live
 * end uses the shorter decideLiveEnd. Timestamps of the last feed, the last execution and the last
 * pause drive the protect, cooldown and foreground checks. Skipped decisions send a
 * livesdk_inner_hot_refresh event with a numeric action type, and onDestroy detaches the provider.
 */
package com.bytedance.android.livesdk.liveroom

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.EntryTypeResolver
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.livefinishcard.LiveEndHotRefreshSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerFlowHotRefreshSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import app.ui.DrawRoomListProvider
import app.ui.EventFactory
import app.ui.FeedTimeoutCallback
import app.ui.ForegroundReturnCallback
import app.ui.HotRefreshGate
import app.ui.LiveEndRequestCallback
import app.ui.LiveEndTimeoutTask
import shared.LiveLogger
import app.ui.NegativeSignalCallback
import app.ui.ProviderFeedListener
import app.ui.ProviderRoomListener
import app.ui.RefreshAction
import app.ui.RefreshDecision
import app.ui.RefreshTrigger
import shared.StringBuilderUtils
import shared.ViewUtils

/**
 * 内流热刷新控制中心：统一管理四类触发入口
 * （NEGATIVE_SIGNAL / FEED_TIMEOUT / APP_RETURN_FOREGROUND / LIVE_END）的决策、
 * 落地与埋点。刷新状态来自内流 DrawRoomListProvider。
 */
class InnerFlowHotRefreshController(
    val liveRoomFragment: LiveRoomFragment
) : ISubController, LifecycleOwner {

    /**
     * Backs the lifecycle getter; its state is moved by init and by the
     * onCreate/onResume/onPause/onDestroy overrides below.
     */
    val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun init() {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    /**
     * Main-looper handler that posts the live-end timeout task; cancelLiveEndTimeout removes it
     * from this same handler, because removeCallbacks only finds runnables posted to the handler
     * it is called on.
     */
    val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())

    /**
     * Set by bind and cleared by onDestroy; while it is null every trigger entry returns false
     * before any decision is made.
     */
    var provider: DrawRoomListProvider? = null

    var enterRoomConfig: EnterRoomConfig? = null

    /**
     * Both caches derive from enterRoomConfig, so bind and onDestroy reset them to force a fresh
     * read of the settings.
     */
    var cachedEntryType: String? = null
    var cachedGate: HotRefreshGate? = null

    /** 上一次内流刷新执行的 elapsedRealtime 时间戳（ms），用于冷却窗口判定。 */
    var lastExecuteTimestampMs: Long = 0L

    /** 退后台时间戳（ms），用于前后台驻留阈值判定。 */
    var lastBackgroundTimestampMs: Long = 0L

    /** 上一次feed到达的 elapsedRealtime 时间戳（ms），用于最近下发保护判定。 */
    var lastFeedArriveTimestampMs: Long = SystemClock.elapsedRealtime()

    /** 直播结束结果是否已回传给业务侧。 */
    var liveEndCallbackInvoked: Boolean = false

    /**
     * The posted LiveEndTimeoutTask, kept so it can be removed later; null when no timeout is
     * scheduled.
     */
    var liveEndTimeoutRunnable: Runnable? = null

    // ====== 绑定 / 生命周期 ======

    /**
     * 绑定当前内流实例，并解除旧 provider 上的监听。
     */
    fun bind(config: EnterRoomConfig?, provider: DrawRoomListProvider?) {
        // Listeners are detached from the previous provider first, so it stops calling into this
        // controller once a new one is bound.
        this.provider?.setFeedListener(null)
        this.provider?.roomListener = null
        this.enterRoomConfig = config
        // The caches are cleared because the new config may resolve to a different entry type and
        // gate.
        this.cachedEntryType = null
        this.cachedGate = null
        this.provider = provider
        if (provider != null) {
            provider.setFeedListener(ProviderFeedListener(this))
            provider.roomListener = ProviderRoomListener(this)
        }
        // Restarts the recent-feed protect window at bind time; with recentFeedProtectMs of 3000,
        // triggers within 3 s after bind are skipped as recent_feed_protect.
        markFeedArrived("bind")
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("init/bind entryType=").append(resolveEntryType())
                .append(" provider=").append(provider != null)
                .append(" currentRoomId=").append(provider?.currentRoomId ?: 0L)
                .append(" lastFeedArriveTimestampMs=").append(lastFeedArriveTimestampMs)
        )
    }

    override fun onCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // With no recorded pause the timestamp is 0, so the duration is 0 and no positive
        // threshold is met. Example: paused at 50000 ms, resumed at 90000 ms gives 40000 ms.
        val backgroundDurationMs =
            if (lastBackgroundTimestampMs > 0L) SystemClock.elapsedRealtime() - lastBackgroundTimestampMs else 0L
        // Reset so a second onResume without an intervening onPause does not measure from the old
        // pause again.
        lastBackgroundTimestampMs = 0L
        if (shouldTriggerForegroundRefresh(backgroundDurationMs)) {
            onForegroundReturn()
        }
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // elapsedRealtime keeps counting while the device sleeps, so sleep time counts toward
        // background duration.
        lastBackgroundTimestampMs = SystemClock.elapsedRealtime()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // The pending live-end timeout is removed before the provider is dropped, so the task is
        // not left queued on the main handler.
        cancelLiveEndTimeout()
        provider?.setFeedListener(null)
        provider?.roomListener = null
        provider = null
        enterRoomConfig = null
        cachedEntryType = null
        cachedGate = null
    }

    /**
     * Public hook that restarts the recent-feed protect window each time a feed arrives.
     */
    fun onFeedArrived() {
        markFeedArrived("feed_arrived")
    }

    // ====== 四类触发入口 ======

    /**
     * NEGATIVE 信息流反馈触发。对当前房间或已在 pinnedRoomIds 中的房间，
     * 仅埋点，不进入内流热刷新。
     */
    fun onNegativeSignal(disLikeRoomId: Long, updateFrameId: Long, signalType: Long): Boolean {
        val provider = this.provider ?: return false
        val roomId = disLikeRoomId
        // A signal about the current room or a pinned room is reported with hot_reload_type 1 and
        // action type 40, without consulting the gate and without logging a decision.
        if (roomId == provider.currentRoomId || provider.pinnedRoomIds.contains(roomId)) {
            reportInnerHotRefresh(
                1,
                roomStatusOf(RefreshTrigger.NEGATIVE_SIGNAL, signalType),
                40
            )
            return false
        }

        val trigger = RefreshTrigger.NEGATIVE_SIGNAL
        // The numeric signal type becomes a string key, which decide checks against the per-entry
        // negative-type setting.
        val decision = decide(trigger, negativeTypeKey(signalType))
        reportDecision(trigger, decision.action, decision.reason)
        val roomStatus = roomStatusOf(trigger, signalType)
        if (decision.action == RefreshAction.HOT_REFRESH) {
            // The provider's return value becomes the result; the callback receives roomStatus,
            // which for this trigger is the signal type as an Int.
            return provider.requestHotRefresh(
                "NEGATIVE_SIGNAL",
                null,
                0L,
                0L,
                0L,
                null,
                NegativeSignalCallback(this, roomStatus)
            )
        }
        // Skip path: the reason is turned into an action type, e.g. "cooldown" gives 36.
        reportInnerHotRefresh(
            1,
            roomStatus,
            gateReasonToActionType(decision.reason)
        )
        return false
    }

    /** FEED_TIMEOUT 兜底触发。 */
    fun onFeedExpired(): Boolean {
        val provider = this.provider ?: return false

        val trigger = RefreshTrigger.FEED_TIMEOUT
        val decision = decide(trigger, null)
        reportDecision(trigger, decision.action, decision.reason)
        val roomStatus = roomStatusOf(trigger, 0L)
        return if (decision.action == RefreshAction.HOT_REFRESH) {
            provider.requestHotRefresh(
                "FEED_TIMEOUT",
                null,
                0L,
                0L,
                0L,
                null,
                FeedTimeoutCallback(this, roomStatus)
            )
        } else {
            // Feed timeout, foreground return and live end all report with hot_reload_type 3,
            // unlike negative signals, which use 1.
            reportInnerHotRefresh(
                3,
                roomStatus,
                gateReasonToActionType(decision.reason)
            )
            // Only for recent_feed_protect, cooldown or scroll_not_idle is the provider's pending
            // feed timeout cancelled; reasons such as landscape or provider_busy leave it in
            // place.
            if (isTransientSkip(decision.reason) && provider.hasPendingFeedTimeout()) {
                provider.pendingFeedTimeout().cancel()
            }
            false
        }
    }

    /** APP_RETURN_FOREGROUND 前后台切换触发。 */
    fun onForegroundReturn(): Boolean {
        val provider = this.provider ?: return false

        val trigger = RefreshTrigger.APP_RETURN_FOREGROUND
        val decision = decide(trigger, null)
        reportDecision(trigger, decision.action, decision.reason)
        val roomStatus = roomStatusOf(trigger, 0L)
        // The background-duration threshold is checked in onResume before this is called; decide
        // itself does not check it.
        return if (decision.action == RefreshAction.HOT_REFRESH) {
            provider.requestHotRefresh(
                "APP_RETURN_FOREGROUND",
                null,
                0L,
                0L,
                0L,
                null,
                ForegroundReturnCallback(this, roomStatus)
            )
        } else {
            reportInnerHotRefresh(
                3,
                roomStatus,
                gateReasonToActionType(decision.reason)
            )
            false
        }
    }

    // ====== 直播结束独立通路 ======

    /**
     * 直播结束热刷新：独立门禁，不复用 InnerFlowHotRefresh 的常规开关/冷却/最近下发保护，
     * 只走横屏/刷新忙/变种三层过滤。未发起请求时通过 onResult 回传 action type；
     * 配置了请求超时时，超时任务持有 onTimeout。
     */
    fun onLiveEnd(
        liveId: Long,
        deletedRoomId: Long,
        deletedRoomStartTime: Long,
        onResult: (Int) -> Unit,
        onTimeout: () -> Unit
    ): Boolean {
        val provider = this.provider
        if (provider == null) {
            // A missing provider reports action type 33 through onResult, the same code as
            // provider_unavailable, but no event is sent.
            onResult(33)
            return false
        }
        // decideLiveEnd ignores the gate, so live end can request a refresh even when the
        // inner-flow feature or its triggers are disabled.
        val decision = decideLiveEnd(provider)
        val trigger = RefreshTrigger.LIVE_END
        reportDecision(trigger, decision.action, decision.reason)
        val roomStatus = roomStatusOf(trigger, 0L)
        return if (decision.action == RefreshAction.HOT_REFRESH) {
            // The flag is cleared before each new live-end request is sent.
            liveEndCallbackInvoked = false
            val timeoutMs = LiveEndHotRefreshSetting.getRequestTimeoutMs()
            // A timeout task is posted only for a positive setting; with 0 or less the request is
            // sent with no timeout.
            if (timeoutMs > 0) {
                val r = LiveEndTimeoutTask(this, roomStatus, provider, onTimeout)
                liveEndTimeoutRunnable = r
                ViewUtils.postDelayed(timeoutMs, mainHandler, r)
            }
            val requestFrom = LiveEndHotRefreshSetting.getRequestFrom()
            provider.requestHotRefresh(
                "LIVE_END",
                LiveEndHotRefreshSetting.getChannelId(),
                liveId,
                deletedRoomId,
                deletedRoomStartTime,
                requestFrom,
                LiveEndRequestCallback(this, roomStatus, onResult)
            )
        } else {
            // Skip path: the same action type is reported and handed to onResult, e.g. landscape
            // gives 34 to both.
            val reason = gateReasonToActionType(decision.reason)
            reportInnerHotRefresh(3, roomStatus, reason)
            onResult(reason)
            false
        }
    }

    /**
     * feed 到达时调用，记录时间戳用于最近下发保护判定。
     */
    private fun markFeedArrived(reason: String) {
        lastFeedArriveTimestampMs = SystemClock.elapsedRealtime()
    }

    /**
     * 热刷新执行后更新冷却时间戳。
     */
    fun markExecuted(trigger: RefreshTrigger) {
        // Sets the anchor for isInCooldownWindow; the trigger argument does not affect it.
        lastExecuteTimestampMs = SystemClock.elapsedRealtime()
    }

    /**
     * Does nothing when no timeout is pending, so it can be called more than once.
     */
    fun cancelLiveEndTimeout() {
        liveEndTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        liveEndTimeoutRunnable = null
    }

    /**
     * Stops both the local timeout and any refresh the provider still has pending.
     */
    fun cancelLiveEndHotRefresh() {
        cancelLiveEndTimeout()
        provider?.cancelPendingRefresh()
    }

    // ====== 内部决策 ======

    private fun decide(
        trigger: RefreshTrigger,
        negativeType: String?
    ): RefreshDecision {
        // Checks run in a fixed order and the first failing one decides the reason, so with the
        // feature off the reason is feature_disabled even if the provider is null.
        val gate = resolveGate()
        if (!gate.enabled) return RefreshDecision(defaultFallbackAction(trigger), "feature_disabled")
        if (!isTriggerEnabled(trigger, gate)) {
            return RefreshDecision(defaultFallbackAction(trigger), "trigger_disabled")
        }
        // Applies only to NEGATIVE_SIGNAL with a key; the reason carries the key, e.g.
        // "negative_type_disabled_nr", which maps to action type 32.
        if (trigger == RefreshTrigger.NEGATIVE_SIGNAL &&
            negativeType != null &&
            !LiveInnerFlowHotRefreshSetting.isNegativeSignalTypeEnable(resolveEntryType(), negativeType)
        ) {
            return RefreshDecision(
                defaultFallbackAction(trigger),
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("negative_type_disabled_")
                        .append(negativeType)
                )
            )
        }

        val provider = this.provider ?: return RefreshDecision(defaultFallbackAction(trigger), "provider_unavailable")

        // 1) 横屏排除
        if (provider.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return RefreshDecision(defaultFallbackAction(trigger), "landscape")
        }

        // 2) 最近下发保护：距离最近一次 feed 到达的时间窗内跳过本次内流刷新，
        //    NEGATIVE_SIGNAL 场景可按配置放行。
        if (isInRecentFeedProtectWindow(gate)) {
            // The bypass only skips the protect window; cooldown, busy, scroll-idle and variant
            // checks still apply to the negative signal.
            if (shouldBypassRecentFeedProtect(trigger, gate)) {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("decision/recent_feed_protect_bypassed trigger=")
                        .append(trigger).append(" reason=unviewed_negative_signal")
                )
            } else {
                return RefreshDecision(defaultFallbackAction(trigger), "recent_feed_protect")
            }
        }

        // 3) 冷却：上一次执行后 cooldownMs 时间窗内跳过
        if (isInCooldownWindow(gate)) {
            return RefreshDecision(defaultFallbackAction(trigger), "cooldown")
        }

        // 4) provider 忙（加载更多/刷新中）
        if (provider.isLoadingMore || provider.isRefreshing) {
            return RefreshDecision(defaultFallbackAction(trigger), "provider_busy")
        }

        // 5) 空闲校验：需处于滑动空闲状态。
        if (!canExecuteNow()) {
            return RefreshDecision(defaultFallbackAction(trigger), "scroll_not_idle")
        }

        // 6) 变种卡片过滤
        if (provider.hasVariantCard()) {
            return RefreshDecision(defaultFallbackAction(trigger), "variant_card")
        }

        // Reached only when every earlier check has passed.
        return RefreshDecision(RefreshAction.HOT_REFRESH, "hot_refresh")
    }

    /** 直播结束独立决策：只依赖横屏/刷新忙/变种三层过滤，不调用 canExecuteNow / 最近下发保护 / 冷却。 */
    private fun decideLiveEnd(provider: DrawRoomListProvider): RefreshDecision {
        // 1) 横屏屏蔽
        if (provider.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Live end falls back to SKIP in each case, not to the per-trigger fallback used by
            // decide.
            return RefreshDecision(RefreshAction.SKIP, "landscape")
        }
        // 2) 刷新忙：已在拉取时跳过本次，不排队
        if (provider.isLoadingMore || provider.isRefreshing) {
            return RefreshDecision(RefreshAction.SKIP, "provider_busy")
        }
        // 3) 变种卡片过滤
        if (provider.hasVariantCard()) {
            return RefreshDecision(RefreshAction.SKIP, "variant_card")
        }
        return RefreshDecision(RefreshAction.HOT_REFRESH, "hot_refresh")
    }

    /**
     * Callers compare the action only with HOT_REFRESH, so DELETE_ONLY versus SKIP shows up in the
     * decision log line but not in the control flow here.
     */
    private fun defaultFallbackAction(trigger: RefreshTrigger): RefreshAction = when (trigger) {
        RefreshTrigger.NEGATIVE_SIGNAL -> RefreshAction.DELETE_ONLY
        else -> RefreshAction.SKIP
    }

    /** 内流需处于滑动空闲状态。 */
    private fun canExecuteNow(): Boolean = liveRoomFragment.isScrollIdle()

    /**
     * Maps a decision reason to a reported action type; any reason not listed and not starting
     * with negative_type_disabled gives 49.
     */
    private fun gateReasonToActionType(reason: String): Int = when (reason) {
        "feature_disabled" -> 30
        "trigger_disabled" -> 31
        "provider_unavailable" -> 33
        "landscape" -> 34
        "recent_feed_protect" -> 35
        "cooldown" -> 36
        "provider_busy" -> 37
        "scroll_not_idle" -> 38
        "variant_card" -> 39
        else -> if (reason.startsWith("negative_type_disabled")) 32 else 49
    }

    private fun isTransientSkip(reason: String): Boolean = TRANSIENT_SKIP_REASONS.contains(reason)

    // ====== 门禁读取 ======

    private fun resolveEntryType(): String {
        // An empty result is not cached, so a later call resolves again, e.g. after bind supplies
        // a config.
        cachedEntryType?.let { return it }
        val entryType = Companion.resolveEntryType(enterRoomConfig)
        if (entryType.isEmpty()) return entryType
        cachedEntryType = entryType
        return entryType
    }

    private fun resolveGate(): HotRefreshGate {
        cachedGate?.let { return it }
        val entryType = resolveEntryType()
        // The disabled gate is not cached either, so the gate is built once the entry type becomes
        // non-empty.
        if (entryType.isEmpty()) {
            return disabledGate()
        }
        return buildGate(entryType).also { cachedGate = it }
    }

    private fun buildGate(entryType: String): HotRefreshGate {
        // Each trigger switch and the negative bypass are ANDed with the entry switch; thresholds
        // are read as-is, and cooldown is not read per entry type.
        val enabled = LiveInnerFlowHotRefreshSetting.isEnableForEntry(entryType)
        return HotRefreshGate(
            enabled = enabled,
            negativeSignalEnabled = enabled && LiveInnerFlowHotRefreshSetting.isNegativeSignalTriggerEnable(entryType),
            feedTimeoutEnabled = enabled && LiveInnerFlowHotRefreshSetting.isFeedTimeoutTriggerEnable(entryType),
            foregroundEnabled = enabled && LiveInnerFlowHotRefreshSetting.isForegroundTriggerEnable(entryType),
            backgroundThresholdMs = LiveInnerFlowHotRefreshSetting.getBackgroundThresholdMs(entryType),
            cooldownMs = LiveInnerFlowHotRefreshSetting.getCooldownMs(),
            recentFeedProtectMs = LiveInnerFlowHotRefreshSetting.getRecentFeedProtectMs(entryType),
            skipRecentFeedProtectOnNegative = enabled &&
                LiveInnerFlowHotRefreshSetting.isNegativeSignalSkipRecentFeedProtectEnable(entryType)
        )
    }

    /**
     * All-off gate used when no entry type can be resolved; every zero window turns its check off.
     */
    private fun disabledGate(): HotRefreshGate = HotRefreshGate(
        enabled = false,
        negativeSignalEnabled = false,
        feedTimeoutEnabled = false,
        foregroundEnabled = false,
        backgroundThresholdMs = 0L,
        cooldownMs = 0L,
        recentFeedProtectMs = 0L,
        skipRecentFeedProtectOnNegative = false
    )

    private fun isTriggerEnabled(trigger: RefreshTrigger, gate: HotRefreshGate): Boolean {
        if (!gate.enabled) return false
        return when (trigger) {
            RefreshTrigger.NEGATIVE_SIGNAL -> gate.negativeSignalEnabled
            RefreshTrigger.FEED_TIMEOUT -> gate.feedTimeoutEnabled
            RefreshTrigger.APP_RETURN_FOREGROUND -> gate.foregroundEnabled
            // LIVE_END is off here, so decide cannot return HOT_REFRESH for it; that trigger goes
            // through decideLiveEnd.
            RefreshTrigger.LIVE_END -> false
        }
    }

    private fun isInCooldownWindow(gate: HotRefreshGate): Boolean {
        val cooldownMs = gate.cooldownMs
        if (cooldownMs <= 0) return false
        // Example: cooldown 5000 ms, last executed at 100000 ms, now 103000 ms gives a diff of
        // 3000, which is inside the window. Before any execution the anchor is 0, so the diff is
        // the time since boot.
        val diff = SystemClock.elapsedRealtime() - lastExecuteTimestampMs
        return diff < cooldownMs
    }

    /** 最近下发保护：距离最近一次 feed 到达 recentFeedProtectMs 内跳过本次内流刷新。 */
    private fun isInRecentFeedProtectWindow(gate: HotRefreshGate): Boolean {
        val protectMs = gate.recentFeedProtectMs
        if (protectMs <= 0) return false
        // Example: protect 3000 ms, last feed at 20000 ms, now 21500 ms gives a diff of 1500,
        // which is protected.
        val diff = SystemClock.elapsedRealtime() - lastFeedArriveTimestampMs
        return diff < protectMs
    }

    /** 负反馈场景按配置允许跳过最近下发保护。 */
    private fun shouldBypassRecentFeedProtect(trigger: RefreshTrigger, gate: HotRefreshGate): Boolean {
        // Only the negative signal can bypass, and only when the gate enables it.
        return trigger == RefreshTrigger.NEGATIVE_SIGNAL && gate.skipRecentFeedProtectOnNegative
    }

    /**
     * 前后台返回的热刷新入口额外判定：仅驻留时长足够才触发，避免短暂切换打扰。
     */
    private fun shouldTriggerForegroundRefresh(backgroundDurationMs: Long): Boolean {
        // Example: threshold 30000 ms with 40000 ms in background triggers; 0 ms or a disabled
        // gate does not.
        val threshold = resolveGate()
        if (!threshold.enabled || !threshold.foregroundEnabled) return false
        val thresholdMs = threshold.backgroundThresholdMs
        if (thresholdMs <= 0) return false
        return backgroundDurationMs >= thresholdMs
    }

    // ====== 埋点 ======

    private fun reportDecision(
        trigger: RefreshTrigger,
        action: RefreshAction,
        reason: String
    ) {
        // Logs one line per decision under the InnerFlowHotRefresh tag, as trigger, action and
        // reason.
        LiveLogger.log(
            "InnerFlowHotRefresh",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("trigger=")
                    .append(trigger).append(" action=").append(action).append(" reason=").append(reason)
            )
        )
    }

    private fun roomStatusOf(trigger: RefreshTrigger, extra: Long): Int = when (trigger) {
        // A negative signal reports its signal type truncated to Int, e.g. -1 stays -1; the other
        // triggers use fixed values -2, -3 and -4.
        RefreshTrigger.NEGATIVE_SIGNAL -> extra.toInt()
        RefreshTrigger.FEED_TIMEOUT -> -2
        RefreshTrigger.APP_RETURN_FOREGROUND -> -3
        RefreshTrigger.LIVE_END -> -4
    }

    /**
     * Maps the listed signal codes to the keys the setting lookup expects; any other code becomes
     * "other".
     */
    private fun negativeTypeKey(signalType: Long): String = when (signalType) {
        4L -> "fin"
        101L -> "nr"
        3L -> "pausing"
        8L -> "stream_stop"
        -1L -> "black_stream"
        100203L -> "online_drop"
        else -> "other"
    }

    /** 上报内流热刷新埋点；action type 为 8 时附带刷新前后的房间列表。 */
    fun reportInnerHotRefresh(
        hotReloadType: Int,
        innerRoomStatus: Int,
        innerActionType: Int
    ) {
        EventFactory.create("livesdk_inner_hot_refresh").apply {
            withCommon()
            param(hotReloadType, "hot_reload_type")
            param(innerRoomStatus, "inner_reload_room_status")
            param(innerActionType, "inner_reload_action_type")
            // Only action type 8 attaches the comma-joined old and new room ids; a null provider
            // gives empty strings.
            if (innerActionType == 8) {
                val oldList = provider?.oldRoomIds?.joinToString(",").orEmpty()
                val newList = provider?.newRoomIds?.joinToString(",").orEmpty()
                param(oldList, "room_list_old")
                param(newList, "room_list_new")
            }
            send()
        }
    }

    companion object {
        @JvmField
        val TRANSIENT_SKIP_REASONS: Set<String> = setOf("recent_feed_protect", "cooldown", "scroll_not_idle")

        @JvmStatic
        fun resolveEntryType(config: EnterRoomConfig?): String = EntryTypeResolver.resolve(config)
    }
}
