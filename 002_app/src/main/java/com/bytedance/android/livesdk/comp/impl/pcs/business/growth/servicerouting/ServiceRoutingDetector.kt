/*
 * Watches a live room for interaction and comment signals and turns each routed signal into at
 * most one service SKU bubble. onLoad reads the room, parses its preview data into routingOrder,
 * resets the session counters and subscribes to the room, detector state, icon visibility and
 * conversion channels. initModels builds the interaction trigger and the comment model, but only
 * once detectorReady is true. Signals enter through onTrigger, which holds an interaction for 3000
 * ms so that a following comment can merge with it. routeTrigger re-parses the preview, filters
 * SKUs through frequencyLimiter, picks the first routable one and posts a bubble task with a
 * computed delay. The session stats, routingOrder, previewAvailable and iconVisible are shared
 * across these paths, and onUnload sends a sampled session event before resetting them.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.AnchorFlagProvider
import app.CommentListener
import app.CommentModel
import app.CommentModelCallback
import app.CommentSendHandler
import app.ComputationScheduler
import app.ui.ConversionHandler
import app.DecisionCallback
import app.ui.DecisionFeatureGate
import app.EventLogger
import app.FeatureFlags
import app.ui.FireSessionEventTask
import app.ui.FrequencyGate
import app.ui.GlobalThresholdProvider
import app.HandlerUtils
import app.ui.IgnoreFrequencyForTestRef
import app.ui.InstanceListenerInfo
import app.ui.InteractionSnapshot
import app.ui.InteractionSnapshotParser
import app.ui.InteractionTrigger
import app.Logger
import app.ui.MainThreadHandlerProvider
import app.ui.ModelScoreProvider
import app.ParamsBuilder
import app.PcsIconVisibleHandler
import app.ui.PendingTriggerRunnable
import app.PreviewResult
import app.ui.RoomUpdateHandler
import app.ui.RoutingConfigDescriber
import app.ui.RoutingDecision
import app.ui.RoutingLimiter
import app.ui.RoutingSessionState
import app.ui.RoutingSessionStateProvider
import app.ui.RoutingSku
import app.ui.RoutingStateFactory
import app.ui.RoutingStore
import app.ui.RoutingStoreProvider
import app.ui.RoutingStrategy
import app.ServiceLocator
import app.SessionSnapshot
import app.SkuBubbleController
import app.ui.SkuBubbleTask
import app.SmbCommentStateHandler
import app.SmbPreviewParser
import app.ui.SnapshotCallback
import app.ui.TriggerCallback
import app.ui.TriggerSignal
import app.ui.TriggerSource
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.room.CommentSendEvent
import com.bytedance.android.livesdk.comp.api.pcs.data.event.SkuRoutingLeadConversionEvent
import com.bytedance.android.livesdk.comp.api.pcs.data.event.SmbCommentDetectorState
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingConfigSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingSessionMinWatchDurationSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ServiceSkuRoutingSessionSampleRateSetting
import com.bytedance.android.livesdk.dataChannel.PcsAudienceServicePlusIconVisibleChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.subscription.LivePcsIdentifyCommentMethodSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import kotlin.random.Random

/**
 * Collects interaction and comment triggers in a live room and routes them to a service SKU bubble.
 */
class ServiceRoutingDetector : LiveRecyclableWidget() {

    /**
     * Cached session state used when lazyInitMode is zero or more; getSessionStats fills it on the
     * first call. Under a negative mode it stays null and lazySessionStats is used instead.
     */
    @JvmField
    var sessionStats: RoutingSessionState? = null
    /**
     * Built on first access by the RoutingStateFactory initializer. onLoad gives it the room,
     * parsePreview its industry type and routeTrigger posts bubble tasks to its handler; onUnload
     * clears its handler and bubble state.
     */
    val bubbleController: SkuBubbleController by lazy(RoutingStateFactory(this))

    companion object {
        /** Logs the SMB SKU state carried by the room under the given event name. */
        @JvmStatic
        fun logRoomSkuState(room: Room?, eventName: String) {
            val smbInfo = room?.smbInfo
            val activeSkuTypeList = smbInfo?.activeSkuTypeList
            // Every field is read null-safely, so a null room still logs has_room false with the
            // other values null instead of throwing.
            EventLogger.d(
                eventName,
                "room_id" to room?.id,
                "has_room" to (room != null),
                "has_smb_info" to (smbInfo != null),
                "opt_in_status" to smbInfo?.optInStatus,
                "active_sku_count" to smbInfo?.activeSkuCount,
                "active_sku_type_list_size" to activeSkuTypeList?.size,
                "active_sku_type_list" to activeSkuTypeList,
                "has_smb_tool_info" to (room?.smbToolInfo != null),
                "show_form_entrance" to room?.smbToolInfo?.showFormEntrance,
                "industry_type" to room?.smbIndustryInfo?.type,
            )
        }
    }

    // A negative mode creates the helpers below lazily through Lazy delegates
    val lazyInitMode = FeatureFlags.lazyInitMode

    /**
     * Built only when lazyInitMode is negative and null otherwise; callers unwrap it only under
     * that same negative check.
     */
    val lazySessionStats = if (lazyInitMode < 0) {
        lazy(
            RoutingSessionStateProvider(this),
        )
    } else {
        null
    }
    /**
     * Supplies the routing store under a negative mode; in the other mode routeTrigger uses the
     * routeStrategy field.
     */
    val lazyRouteStrategy = if (lazyInitMode < 0) {
        lazy(
            RoutingStoreProvider(this),
        )
    } else {
        null
    }
    var routeStrategy: RoutingStore? = null
    var room: Room? = null
    /**
     * Volatile, so a write on one thread is seen by the next read on another. routeTrigger and
     * registerInteraction both stop while it is false, and onUnload resets it.
     */
    @Volatile
    var iconVisible = false
    var pendingCount = 0
    var previewAvailable = false
    /**
     * Rebuilt by each parsePreview call. canRoute refuses routing while it is empty, and
     * routeTrigger walks it in order to pick the SKU.
     */
    var routingOrder: List<RoutingSku> = emptyList()
    val activeSkus: MutableSet<RoutingSku> = mutableSetOf()
    var industryType: String = ""

    // Comment observation
    var commentObserving = false
    var commentModel: CommentModel? = null

    // Trigger scheduling
    var detectorReady = false
    /**
     * Set in onLoad only after the enabled check passes. onUnload sends a session event only when
     * it is nonzero, then zeroes it.
     */
    var startTime: Long = 0L
    /**
     * The interaction signal waiting inside the 3000 ms window; a COMMENT that arrives while it is
     * set merges with it.
     */
    var pendingTrigger: TriggerSignal? = null
    val lazyMainHandler = if (lazyInitMode < 0) {
        lazy(
            MainThreadHandlerProvider(),
        )
    } else {
        null
    }
    @JvmField
    var mainHandler: Handler? = null

    /**
     * With a nonnegative mode, the handler is created on the first call, bound to the main looper
     * and cached in mainHandler for later calls. onUnload removes all its callbacks, which cancels
     * a pending interaction runnable.
     */
    fun getMainHandler(): Handler {
        if (lazyInitMode < 0) {
            return lazyMainHandler!!.value
        }
        return mainHandler ?: Handler(Looper.getMainLooper()).also {
            mainHandler = it
        }
    }

    /**
     * Returns the cached stats object and creates one with skuStore only when none exists. Because
     * of this, onLoad clears the counters and collections rather than building a new object.
     */
    fun getSessionStats(): RoutingSessionState {
        if (lazyInitMode < 0) {
            return lazySessionStats!!.value
        }
        return sessionStats ?: RoutingSessionState(skuStore).also {
            sessionStats = it
        }
    }
    var pendingRunnable: PendingTriggerRunnable? = null

    // Interaction trigger, fired at most once per session
    var interactionTriggered = false
    /**
     * Created once by initModels and reused after that. registerInteraction registers it with the
     * decision service, and onUnload unregisters it but keeps the object.
     */
    var interactionTrigger: InteractionTrigger? = null

    val lazyAnchorFlag = if (lazyInitMode < 0) {
        lazy(
            AnchorFlagProvider(this),
        )
    } else {
        null
    }
    /**
     * Caches the first isAnchor read under a nonnegative mode. If dataChannel is null at that
     * moment, the cached value is false and stays false.
     */
    var anchorFlag: Boolean? = null

    /** Whether the current user is the anchor; read lazily once the data channel is available. */
    val isAnchor: Boolean get() = if (lazyInitMode < 0) lazyAnchorFlag!!.value else (anchorFlag ?: (dataChannel?.get(UserIsAnchorChannel::class.java) == true).also { anchorFlag = it })

    var stageTag: String = ""

    /**
     * Feature gate shared by the session stats and the routing store when each is first built.
     */
    val skuStore = DecisionFeatureGate()

    /**
     * Built at construction from the per-session and per-day show limits in the setting.
     * routeTrigger filters routingOrder through its canShow, onLoad scopes it to the room id and
     * onUnload resets its session counters.
     */
    val frequencyLimiter = RoutingLimiter(
        ServiceSkuRoutingConfigSetting.getMaxShowPerSession(),
        ServiceSkuRoutingConfigSetting.getMaxShowPerDay(),
        IgnoreFrequencyForTestRef(RoutingConfigDescriber),
    )

    override fun onInit(data: Array<out Any>?) {
        Logger.d("SkuRouting", "[lifecycle.init]")
    }

    override fun onLoad(objects: Array<out Any>?) {
        // When the setting is off, nothing is initialized: startTime stays 0, no channels are
        // observed and onUnload skips the session event.
        if (!ServiceSkuRoutingConfigSetting.isEnabled()) {
            EventLogger.d("init.skip", "reason" to "setting_disabled", "config" to RoutingConfigDescriber.build())
            return
        }

        // The room must be read before the limiter is scoped and before parsePreview runs, because
        // both depend on it.
        room = this.dataChannel?.get(RoomChannel::class.java) as Room?

        startTime = System.currentTimeMillis()
        EventLogger.d("init.start", "room_id" to room?.id, "is_anchor" to isAnchor, "config" to RoutingConfigDescriber.build())

        // Frequency control is scoped to the current room
        val roomId = room?.id?.toString() ?: ""
        frequencyLimiter.roomId = roomId
        EventLogger.d("frequency.room", "room_id" to roomId)

        bubbleController.room = this.room

        // Parsing comes before the session reset, so configuredSkuOrder below reflects the order
        // just derived from this room.
        parsePreview("on_load")

        // Start a fresh session
        val stats = getSessionStats()
        // The same stats object carries over between sessions, so every counter and collection is
        // zeroed here.
        stats.interactionTriggerCount = 0
        stats.commentTriggerCount = 0
        stats.routeHitCount = 0
        stats.skuShownOrder.clear()
        stats.sessionItemSet.clear()
        stats.sessionItemList.clear()
        stats.interactionSnapshot = InteractionSnapshot(0)
        val configuredSkuOrder = routingOrder.joinToString(",") { sku -> sku.name }
        stats.configuredSkuOrder = configuredSkuOrder
        stats.industryType = industryType
        EventLogger.d("session.start", "configured_sku_order" to configuredSkuOrder, "industry_type" to industryType)

        // Observers are attached last, so their handlers find the room, order and session already
        // initialized. Each is given this widget as its owner.
        this.dataChannel?.observe(this, RoomChannel::class.java, RoomUpdateHandler(this))
        this.dataChannel?.observe(this, SmbCommentDetectorState::class.java, SmbCommentStateHandler(this))
        this.dataChannel?.observe(this, PcsAudienceServicePlusIconVisibleChannel::class.java, PcsIconVisibleHandler(this))
        DataChannelGlobal.INSTANCE.subscribe(this, this, SkuRoutingLeadConversionEvent::class.java, ConversionHandler(this))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only delegates to the base widget; nothing here reacts to lifecycle events.
        super.onStateChanged(owner, event)
    }

    override fun onUnload() {
        EventLogger.d("lifecycle.unload", "room_id" to room?.id)
        if (startTime != 0L) {
            // Integer division truncates to whole seconds, so 125400 ms gives 125. A session
            // shorter than the minimum setting is not reported.
            val watchDuration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            val minWatch = ServiceSkuRoutingSessionMinWatchDurationSetting.getValue()
            if (watchDuration < minWatch) {
                EventLogger.d("session.gate.skip", "reason" to "watch_too_short", "watch_sec" to watchDuration, "min_watch" to minWatch)
            } else {
                val sampleRate = ServiceSkuRoutingSessionSampleRateSetting.getValue()
                // nextInt(100) yields 0 to 99. A rate of 30 therefore reports about 30 percent of
                // sessions, 100 or more reports every session and 0 or less reports none.
                if (Random.nextInt(100) >= sampleRate) {
                    EventLogger.d("session.gate.skip", "reason" to "sampled_out", "sample_rate" to sampleRate)
                } else {
                    val roomNow = room
                    val stats = getSessionStats()
                    // Collections are copied with toList and toSet, so the background task keeps a
                    // fixed view while the stats object is reused. interactionSnapshot is passed
                    // as the same reference.
                    val snapshot = SessionSnapshot(
                        stats.configuredSkuOrder,
                        stats.industryType,
                        stats.interactionTriggerCount,
                        stats.commentTriggerCount,
                        stats.routeHitCount,
                        stats.skuShownOrder.toList(),
                        stats.sessionItemSet.toSet(),
                        stats.sessionItemList.toList(),
                        stats.interactionSnapshot,
                    )
                    // The event is built on the computation scheduler using roomNow, which was
                    // captured before the reset below sets room to null.
                    ComputationScheduler.getInstance().execute(FireSessionEventTask(this, snapshot, roomNow))
                }
            }
        }
        startTime = 0L

        // Reset state after the session event has been submitted
        room = null
        iconVisible = false
        commentObserving = false
        detectorReady = false
        pendingTrigger = null
        pendingRunnable = null
        interactionTriggered = false
        previewAvailable = false
        routingOrder = emptyList()
        activeSkus.clear()

        // Only unregisters; the trigger object is kept, and initModels reuses it in the next
        // session.
        interactionTrigger?.unregister()

        commentModel?.let {
            Logger.d("SkuRouting", "[comment.destroy]")
            it.commentDetector.destroy()
        }

        val controller = bubbleController
        EventLogger.d("bubble.destroy", "has_clicked_guidance" to controller.hasClickedGuidance)
        // Passing null removes every pending callback and message, so bubble tasks scheduled in
        // this session never run.
        controller.handler.removeCallbacksAndMessages(null)
        controller.hasClickedGuidance = false
        controller.currentBubble = null

        val limiter = frequencyLimiter
        EventLogger.d(
            "frequency.reset",
            "room_id" to limiter.roomId,
            "session" to limiter.sessionShowCount,
            "sku_counts" to limiter.skuShowCounts,
        )
        // Only the session-scoped counters are reset. The room id stays until the next onLoad sets
        // a new one.
        limiter.sessionShowCount = 0
        limiter.skuShowCounts.clear()
        limiter.lastShowTime = 0L
        limiter.raceCount = 0
        limiter.blocked = false

        // Cancels any pending interaction runnable that is still inside its 3000 ms window.
        getMainHandler().removeCallbacksAndMessages(null)
    }

    /**
     * Both checks rely on the most recent parsePreview. The prefix only names the skip event, so
     * execute gives execute.skip.
     */
    fun canRoute(eventPrefix: String): Boolean {
        if (!previewAvailable) {
            EventLogger.d("${eventPrefix}.skip", "reason" to "preview_missing")
            return false
        }
        if (routingOrder.isEmpty()) {
            EventLogger.d("${eventPrefix}.skip", "reason" to "no_dm_form_sku")
            return false
        }
        return true
    }

    fun initModels() {
        // Returns at once until detectorReady is true, so neither the trigger nor comment
        // observation exists before then.
        if (!detectorReady) {
            EventLogger.d("models.init.skip", "reason" to "detector_state_missing")
            return
        }
        EventLogger.d(
            "models.init",
            "comment_method" to LivePcsIdentifyCommentMethodSetting.getValue(),
            "entry_ready" to (previewAvailable && routingOrder.isNotEmpty()),
        )

        // Interaction trigger
        if (interactionTrigger == null) {
            // Created only once. A repeated call keeps the existing instance and only retries
            // registration.
            interactionTrigger = InteractionTrigger(
                FrequencyGate(this),
                GlobalThresholdProvider(),
                TriggerCallback(this),
                SnapshotCallback(this),
            )
        }
        // Registration runs before the comment checks, so the early returns below do not skip it.
        registerInteraction()

        // Comment recognition
        if (commentObserving) {
            // This guard stops repeated calls from creating a second model and a second
            // CommentSendEvent observer.
            EventLogger.d("comment.observe.skip", "reason" to "already_started")
            return
        }
        // This return leaves commentObserving false, so a later call checks the setting again.
        if (!LivePcsIdentifyCommentMethodSetting.enable()) {
            EventLogger.d("comment.observe.skip", "reason" to "setting_disabled")
            return
        }
        EventLogger.d("comment.observe.start", "method" to LivePcsIdentifyCommentMethodSetting.getValue())
        commentModel = CommentModel(
            CommentListener(this),
            ModelScoreProvider(this),
        )
        // Only the client AI method downloads a model; the server method skips the download.
        if (commentModel!!.useClientAi) {
            EventLogger.d("comment.model.download", "method" to "client_ai")
            commentModel!!.modelDownloader.download(InstanceListenerInfo(CommentModelCallback(commentModel!!)))
        } else {
            EventLogger.d("comment.model.download.skip", "method" to "server_ai")
        }
        this.dataChannel?.let { channel ->
            channel.observeEvent(this, CommentSendEvent::class.java, CommentSendHandler(this))
        }
        // Set last, after the observer is attached.
        commentObserving = true
    }

    /**
     * Receives interaction and comment triggers with a 3 second merge window:
     *   INTERACTION -> keeps it pending and schedules it after the window
     *   COMMENT     -> merges with a pending interaction into BOTH, otherwise runs directly
     */
    fun onTrigger(signal: TriggerSignal) {
        EventLogger.d(
            "trigger.receive",
            "source" to signal.source,
            "score" to signal.score,
            "has_strategy_result" to signal.strategyResult.isNotEmpty(),
        )
        // Counters rise once per received signal, so a merged BOTH built below is not counted
        // again. An interaction followed by a comment counts one of each.
        val stats = getSessionStats()
        when (signal.source) {
            TriggerSource.INTERACTION -> stats.interactionTriggerCount++
            TriggerSource.COMMENT -> stats.commentTriggerCount++
            TriggerSource.BOTH -> { stats.interactionTriggerCount++; stats.commentTriggerCount++ }
        }

        when (signal.source) {
            TriggerSource.INTERACTION -> {
                // A new interaction replaces the pending signal and posts another runnable,
                // starting a fresh 3000 ms window.
                EventLogger.d("trigger.pending", "source" to signal.source, "window_ms" to 3000L, "replace_existing" to (pendingTrigger != null))
                // Marks that this session's one interaction has fired, so registerInteraction
                // skips until onUnload clears the flag.
                interactionTriggered = true
                pendingTrigger = signal
                val runnable = PendingTriggerRunnable(this)
                pendingRunnable = runnable
                HandlerUtils.postDelayed(3000L, getMainHandler(), runnable)
            }
            TriggerSource.COMMENT -> {
                val pending = pendingTrigger
                if (pending != null) {
                    // A pending interaction inside the window is merged into BOTH
                    pendingTrigger = null
                    val runnable = pendingRunnable
                    if (runnable != null) getMainHandler().removeCallbacks(runnable)
                    pendingRunnable = null
                    EventLogger.d("trigger.merge", "source" to TriggerSource.BOTH, "pending_interaction_score" to pending.score, "comment_score" to signal.score)
                    // The merged signal keeps the interaction's score and strategy result; the
                    // comment's score is only logged.
                    routeTrigger(TriggerSignal(TriggerSource.BOTH, pending.score, pending.strategyResult))
                } else {
                    EventLogger.d("trigger.direct", "source" to signal.source, "score" to signal.score)
                    routeTrigger(signal)
                }
            }
            TriggerSource.BOTH -> {
                // A BOTH signal arriving from outside is routed at once and does not touch the
                // pending interaction.
                routeTrigger(signal)
            }
        }
    }

    /** Re-checks the state, picks a SKU in configured order and schedules its bubble. */
    fun routeTrigger(signal: TriggerSignal) {
        EventLogger.d("execute.start", "source" to signal.source, "score" to signal.score, "icon_visible" to iconVisible, "routing_order" to routingOrder)
        // Nothing is parsed, stored or routed while the icon is hidden.
        if (!iconVisible) {
            EventLogger.d("execute.skip", "reason" to "icon_not_visible", "source" to signal.source)
            return
        }

        // The snapshot is stored on both the bubble controller and the session stats before any
        // routing check, so it is kept even when routing stops below.
        val interSnap = InteractionSnapshotParser.parse(signal.strategyResult)
        bubbleController.interactionSnapshot = interSnap
        getSessionStats().interactionSnapshot = interSnap

        // Re-parsing refreshes previewAvailable and routingOrder from the current room before
        // canRoute reads them.
        parsePreview("execute")

        if (!canRoute("execute")) return

        // Keeps only the SKUs the limiter still allows, in their configured order. For example,
        // [FORM, DM] with FORM used up becomes [DM].
        val availableOrder = routingOrder.filter { frequencyLimiter.canShow(it) }
        if (availableOrder.isEmpty()) {
            EventLogger.d("execute.skip", "reason" to "frequency_blocked_all_skus", "source" to signal.source, "routing_order" to routingOrder)
            return
        }

        EventLogger.d("route.request", "source" to signal.source, "score" to signal.score, "has_preview_data" to previewAvailable, "routing_order" to availableOrder, "snapshot" to interSnap)

        // The routing store is built once and cached in routeStrategy, and it shares skuStore with
        // the session stats.
        val strategyEngine = if (lazyInitMode < 0) {
            lazyRouteStrategy!!.value
        } else {
            routeStrategy ?: RoutingStore(
                skuStore,
            ).also {
                routeStrategy = it
            }
        }
        val hasPreview = previewAvailable
        // Used only in logs and in the route.hit entry; it does not filter the candidates.
        val enabledSkus = RoutingSku.ROUTABLE_SKUS.filter { strategyEngine.suppress.isFeatureEnabled(it) }.toSet()
        // The check runs for every routable SKU, but none is collected as suppressed
        val suppressedCandidates = ArrayList<RoutingSku>()
        for (sku in RoutingSku.ROUTABLE_SKUS) {
            strategyEngine.suppress.shouldShow(sku)
        }
        val suppressedSkus = suppressedCandidates.toSet()
        // Fixed value, passed unchanged into every decision.
        val branch = "newcomer"
        EventLogger.d("route.candidates", "preview_available" to hasPreview, "preview_order" to availableOrder, "feature_enabled" to enabledSkus, "suppressed" to suppressedSkus, "decision_branch" to branch, "user_segment" to "")
        // With suppressedSkus empty as built here, the loop stops at the first routable SKU in
        // availableOrder and skips any non-routable ones.
        for ((index, sku) in availableOrder.withIndex()) {
            if (sku !in RoutingSku.ROUTABLE_SKUS) continue
            if (sku in suppressedSkus) {
                EventLogger.d("route.skip", "sku" to sku, "reason" to "suppressed")
                continue
            }
            // For example, [DM] gives only_candidate, a hit on FORM in [FORM, DM] gives
            // pinned_first, and a hit after skipping a non-routable first entry gives
            // fallback_after_suppression.
            val reason = when {
                availableOrder.size == 1 -> "only_candidate"
                index == 0 -> "pinned_first"
                else -> "fallback_after_suppression"
            }
            EventLogger.d("route.hit", "step" to "pinned_sku_order", "sku" to sku, "feature_enabled" to enabledSkus.contains(sku), "tie_break_reason" to reason)
            val decision = RoutingDecision(
                sku,
                RoutingStrategy.PINNED_SKU_ORDER,
                signal.source,
                signal.score,
                branch,
                "",
                reason,
            )
            EventLogger.d(
                "route.result",
                "sku" to decision.sku,
                "strategy" to decision.strategy,
                "routing_score" to decision.routingScore,
                "trigger_source" to decision.triggerSource,
                "trigger_score" to decision.triggerScore,
            )

            // Count the routed SKU for this session
            val stats = getSessionStats()
            // The shown order records each routed SKU by its tracking value, one entry per hit,
            // duplicates included.
            stats.routeHitCount++
            stats.skuShownOrder.add(decision.sku.trackingValue)

            // Schedule the bubble after the frequency and race delays
            val controller = bubbleController
            EventLogger.d("bubble.request", "sku" to decision.sku, "strategy" to decision.strategy, "trigger_source" to decision.triggerSource)
            // The controller's limiter is checked again. If it blocks, the counts above are
            // already recorded but no bubble is posted.
            if (!controller.frequencyLimiter.canShow(decision.sku)) {
                EventLogger.d("bubble.request.skip", "reason" to "frequency_blocked", "sku" to decision.sku)
            } else {
                val limiter = controller.frequencyLimiter
                val delayMs: Long
                // The test bypass skips both the interval delay and the race delay.
                if (limiter.ignoreFrequencyForTest.invoke()) {
                    EventLogger.d("frequency.delay", "delay_ms" to 0, "reason" to "test_bypass")
                    delayMs = 0L
                } else {
                    val lastShowTime = limiter.lastShowTime
                    val elapsedMs = System.currentTimeMillis() - lastShowTime
                    // Waits out the rest of minIntervalMs since the last show. With a 5000 ms
                    // interval and 2000 ms elapsed, 3000 ms is added; a zero lastShowTime adds
                    // nothing.
                    val intervalDelayMs = if (lastShowTime > 0L && elapsedMs < limiter.minIntervalMs) {
                        limiter.minIntervalMs - elapsedMs
                    } else {
                        0L
                    }
                    val raceCount = limiter.raceCount
                    // Adds 100 ms for each earlier schedule in this session, capped at 1000. A
                    // raceCount of 3 gives 300, so with the interval example the delay is 3300; a
                    // raceCount of 12 gives 1000.
                    val raceDelayMs = (raceCount * 100L).coerceAtMost(1000L)
                    // Increases on every non-bypassed schedule and is reset only in onUnload.
                    limiter.raceCount = raceCount + 1
                    delayMs = intervalDelayMs + raceDelayMs
                    EventLogger.d(
                        "frequency.delay",
                        "delay_ms" to delayMs,
                        "race_delay_ms" to raceDelayMs,
                        "elapsed_ms" to elapsedMs,
                        "min_interval_ms" to limiter.minIntervalMs,
                    )
                }
                EventLogger.d("bubble.schedule", "sku" to decision.sku, "delay_ms" to delayMs)
                // A delay of zero or less is posted as 50 ms instead of running immediately.
                HandlerUtils.postDelayed(
                    if (delayMs <= 0L) 50L else delayMs,
                    controller.handler,
                    SkuBubbleTask(controller, decision),
                )
            }

            // Register the interaction trigger again only while some SKU still has frequency left
            val hasAvailableFrequency = RoutingSku.ROUTABLE_SKUS.any { frequencyLimiter.canShow(it) }
            EventLogger.d("interaction.reregister", "has_available_frequency" to hasAvailableFrequency)
            if (hasAvailableFrequency) registerInteraction()
            // Returning after the first hit means one trigger posts at most one bubble.
            return
        }

        // Reached only when no candidate was routable; the logged reason depends on
        // previewAvailable as read before the loop.
        if (!hasPreview) {
            EventLogger.d("route.empty", "reason" to "preview_missing")
        } else {
            EventLogger.d(
                "route.empty",
                "reason" to "no_supported_preview_sku",
                "preview_order" to availableOrder,
                "feature_enabled" to enabledSkus,
                "suppressed" to suppressedSkus,
            )
        }
        EventLogger.d("route.empty", "source" to signal.source, "score" to signal.score)
    }

    /** Registers the interaction trigger with the live decision service. */
    fun registerInteraction() {
        // After an interaction has fired in this session, the trigger is not registered again
        // until onUnload resets the flag.
        if (interactionTriggered) {
            EventLogger.d("interaction.register.skip", "reason" to "already_triggered_once")
            return
        }
        if (!iconVisible) {
            EventLogger.d("interaction.register.skip", "reason" to "icon_not_visible")
            return
        }
        // When routing is not possible, the trigger is unregistered instead of staying registered.
        if (!canRoute("interaction.register")) {
            interactionTrigger?.unregister()
            return
        }
        // Does nothing until initModels has created the trigger.
        val trigger = interactionTrigger ?: return
        if (trigger.registered) {
            EventLogger.d("interaction.register.skip", "reason" to "already_registered", "business" to "sku_routing_prediction_strategy_v1")
            return
        }
        EventLogger.d("interaction.register", "business" to "sku_routing_prediction_strategy_v1", "strategy_key" to "sku_routing_prediction_strategy_v1")
        // runCatching turns any exception from the lookup or the registration into registered
        // false, so a later call tries again.
        val registered = runCatching {
            ServiceLocator.getOnlyStrict(ILiveDecisionService::class.java).registerStrategy(
                DecisionCallback(trigger),
                ParamsBuilder().build(),
                null,
                "sku_routing_prediction_strategy_v1",
            )
        }.onFailure {
            EventLogger.d("interaction.register.error", "business" to "sku_routing_prediction_strategy_v1", "message" to it.message)
        }.isSuccess
        trigger.registered = registered
        EventLogger.d("interaction.register.result", "business" to "sku_routing_prediction_strategy_v1", "registered" to registered)
    }

    /** Parses the preview data: sku_order sets the routing order, display_switch filters it. */
    fun parsePreview(stage: String) {
        logRoomSkuState(room, "room.sku_state.parse")
        // A null result means no preview data, so previewAvailable becomes false and the order
        // empty.
        val data = SmbPreviewParser.parsePreview(room, stage)
        val parseResult = if (data == null) {
            EventLogger.d("preview.order", "stage" to stage, "has_preview_data" to false)
            PreviewResult(false, emptyList())
        } else {
            val displaySwitch = data.displaySwitch
            // SKU id -> routing SKU for every displayed DM or form SKU
            val skuById = LinkedHashMap<Long, RoutingSku>()
            // Without a display switch, no SKU is mapped, so the order is empty even though
            // preview data exists, and canRoute then refuses with no_dm_form_sku.
            if (displaySwitch != null) {
                if (displaySwitch.hasSuggestedQuestion) {
                    val dmSkuId = data.dmInfo?.skuId
                    // Ids of zero or less are ignored, here and for forms.
                    if (dmSkuId != null && dmSkuId > 0L) {
                        skuById[dmSkuId] = RoutingSku.DM
                    }
                }
                if (displaySwitch.hasForm) {
                    // Form ids are written after the DM id, so an id shared by both maps to FORM.
                    for (info in data.formInfoList) {
                        val formSkuId = info.skuId
                        if (formSkuId > 0L) {
                            skuById[formSkuId] = RoutingSku.FORM
                        }
                    }
                }
            }
            // For sku_order [7, 3, 7, 9] with DM id 3 and form id 7, mapping gives [FORM, DM,
            // FORM] and distinct leaves [FORM, DM]; 9 has no entry and is dropped. Several form
            // ids collapse into one FORM entry.
            val order = data.skuOrder.mapNotNull { skuById[it.toLong()] }.distinct()
            EventLogger.d(
                "preview.order",
                "stage" to stage,
                "has_preview_data" to true,
                "active_sku_count" to displaySwitch?.activeSkuCount,
                "sku_order" to data.skuOrder,
                "has_form" to displaySwitch?.hasForm,
                "form_count" to data.formInfoList.size,
                "has_dm" to displaySwitch?.hasSuggestedQuestion,
                "dm_sku_id" to data.dmInfo?.skuId,
                "form_sku_ids" to data.formInfoList.map { it.skuId },
                "has_booking" to displaySwitch?.hasBooking,
                "course_count" to data.courseList.size,
                "order" to order,
            )
            PreviewResult(true, order)
        }
        // Routing state is replaced on every call, at both the on_load and the execute stage.
        previewAvailable = parseResult.hasPreviewData
        routingOrder = parseResult.routingOrder
        // A room without industry info leaves the type empty.
        industryType = room?.smbIndustryInfo?.type?.toString() ?: ""
        bubbleController.industryType = industryType
        val stats = getSessionStats()
        // Keeps the session's configured order in step with the latest parse.
        stats.configuredSkuOrder = routingOrder.joinToString(",") { sku -> sku.name }
        stats.industryType = industryType
        EventLogger.d(
            "room.parse",
            "room_id" to room?.id,
            "has_preview_data" to previewAvailable,
            "routing_order" to routingOrder,
            "industry_type" to industryType,
        )
    }
}
