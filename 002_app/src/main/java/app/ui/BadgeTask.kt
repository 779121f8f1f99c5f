/*
 * Shows a badge red dot built from a resolved reach config, reports each visible change through
 * eventSink, and runs timed transitions afterwards. execute() resolves the config and refuses to
 * show while a VSA tooltip is up, emitting a retry flag and setting FAILED. Otherwise it builds
 * report params, creates a BadgeState, stores it in redDotState and shows it. It then starts the
 * strong-to-weak and number-cleanup coroutines, plus a background observer when enabled. Those
 * jobs change the shared stage and redDotState and re-report through buildParams(), which reads
 * both. hide() acts only while SHOWING, reports an invisible copy and cancels all delayed work.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.BadgeRedDotStrongToWeakCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.FetchReachCfgFlag
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Abstract so subclasses can override show(); stage, tabType, buildParams, hide and execute are
 * final, so the reporting and timing flow cannot be changed by subclasses.
 */
abstract class BadgeTask(
    scope: CoroutineScope?,
    eventSink: BadgeEventSink,
    position: BadgePosition,
    transfer: ReachCfgDataTransfer?,
    config: BadgeTaskConfig,
) : BadgeTaskBase(scope, eventSink, position, transfer, config = config) {
    /** 开始显示时间戳（ms） */
    var showStartTime: Long = -1L

    /** 当前红点状态 */
    var redDotState: BadgeState? = null

    /** =================== 各类延迟任务 =================== */
    var strongToWeakJob: Job? = null
    /**
     * Assigned only when a number-to-normal cleanup is scheduled with a non-null scope; hide()
     * cancels it and clears it.
     */
    var numberCleanupJob: Job? = null
    /**
     * Holds the subscription returned by the activity observer when background clear is enabled;
     * hide() disposes it, including when that observer's own callback calls hide.
     */
    var backgroundObserver: Disposable? = null

    /** 当前红点所在阶段，build time 已确定，触发强弱转换时会更新 */
    final override var stage: BadgeStage = run {
        // A stage ending in WILL is used only when strong-to-weak is enabled and strongDuration is
        // set, and isWeakReddot picks which one. Otherwise the stage is REDDOT_DEFAULT, and
        // initStrongToWeakTask then never schedules, because it requires REDDOT_STRONG_WILL.
        val redDotStrongToWeakCfg = countCfg?.redDotStrongToWeakCfg
        if (redDotStrongToWeakCfg?.enable == true && redDotStrongToWeakCfg.strongDuration != null) {
            if (isWeakReddot) BadgeStage.REDDOT_WEAK_WILL else BadgeStage.REDDOT_STRONG_WILL
        } else {
            BadgeStage.REDDOT_DEFAULT
        }
    }

    final override val tabType: TabType get() = TabType.TAB_BADGE

    /** AppContextHolder 开启时直接执行；否则捕获异常并上报，返回 fallback（协程取消照常抛出） */
    private inline fun <T> runSafely(fallback: T, block: () -> T): T {
        if (AppContextHolder.isEnabled()) {
            return block()
        }
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Monitor.logError(e)
            fallback
        }
    }

    final override fun buildParams(): Map<String, Any> {
        val rawCfg = reachTransfer?.reachCfgData
        // Without countCfg nothing is reported, and the method returns before reading any other
        // source.
        val cfg = countCfg ?: return emptyMap()
        // 数字红点降级为普通红点
        val state = redDotState
        // Matches exactly the state written by initNumberCleanupTask: shown as NORMAL, originally
        // NUMBER, cleanup to NORMAL with a positive time. After a downgrade the dot reports NORMAL
        // and omits red_dot_number.
        val isNumberDowngradeToNormal = state != null &&
                state.type == RedDotType.NORMAL &&
                state.originalType == RedDotType.NUMBER &&
                state.isNumberReddot &&
                state.numberReddotCleanupType == RedDotType.NORMAL &&
                (state.numberReddotCleanupTimeMs ?: 0L) > 0L

        val redDotNumberType: RedDotNumberType? = if (isNumberDowngradeToNormal) {
            // 降级：对内报 NORMAL
            RedDotNumberType.NORMAL
        } else {
            // 非降级：showType 为 2 且数量大于 0 时报 NUMBER
            val count = cfg.count
            // Example: showType 2 with count 3 gives NUMBER and red_dot_number 3. With count 0 the
            // type is NORMAL, but red_dot_number is still put as 0, because redDotNumber below
            // only checks for a downgrade.
            if (cfg.showType == 2 && count != null && count > 0) {
                RedDotNumberType.NUMBER
            } else {
                RedDotNumberType.NORMAL
            }
        }
        val redDotNumber = if (isNumberDowngradeToNormal) {
            // 降级：对内不报数字
            null
        } else {
            cfg.count
        }

        // These reads happen outside runSafely, so an exception here is not replaced by the
        // empty-map fallback.
        val userPosition = eventSink.userPosition()
        val type = rawCfg?.let { ReachConfigResolver.resolve(it) }?.type.orEmpty()
        val daParams = rawCfg?.daParams
        val daParamsV2 = rawCfg?.daParamsV2
        val sourceId = eventSink.sourceId()
        val tooltipParams = reachInfra.reportParamsOf(TabType.TAB_TOOLTIP)
        val iconParams = reachInfra.reportParamsOf(TabType.TAB_ICON)
        val isWeak = isWeakReddot
        val currentStage = stage

        // When AppContextHolder is disabled, any error while filling the map yields an empty map,
        // never a partly filled one.
        return runSafely<Map<String, Any>>(emptyMap()) {
            val params = LinkedHashMap<String, Any>().apply {
                put("position", position.value)
                put("user_position", userPosition.value)
                // Always reported as NORMAL; the number distinction travels only in
                // red_dot_number_type and red_dot_number.
                put("red_dot_type", RedDotReportType.NORMAL.value)
                // -1 marks a missing raw config.
                put("show_count", rawCfg?.showCount ?: -1)
                put("diversion_id", rawCfg?.diversionId.orEmpty())

                redDotNumberType?.let { put("red_dot_number_type", it.value) }
                redDotNumber?.let { put("red_dot_number", it) }
                // Tooltip and icon params are merged after the base keys, so any key they share
                // with those keys overwrites it. The puts that follow overwrite them in turn.
                tooltipParams?.let { putAll(it) }
                iconParams?.let { putAll(it) }

                // 透传气泡感知类型维度
                put("bubble_aware_type", currentStage.subStageForDa)

                // 根据 stage 选择对应的 da_params
                val daParamsName = "entrance_${currentStage.daParamsName}_params"
                // daParamsV2 wins whenever present, even when the lookup below returns null, in
                // which case no stage-specific keys are added. daParams is read only when V2 is
                // absent. The key depends on stage, so a strong-to-weak switch changes which block
                // is read.
                if (daParamsV2 != null) {
                    val extraParams = daParamsV2.LJJIIZI(daParamsName)
                    if (extraParams != null) {
                        put(
                            "show_type", DaParamReader.getString(
                                extraParams,
                                "show_type"
                            ) ?: when (type) {
                                // With no explicit show_type, base and voucher tooltips report
                                // "bubble" and every other type reports an empty string.
                                TooltipType.BASE_TOOLTIP.value,
                                TooltipType.VOUCHER_TOOLTIP.value -> "bubble"

                                else -> ""
                            }
                        )
                        put(
                            "mall_extra_info", DaParamReader.getString(
                                extraParams,
                                "mall_extra_info"
                            ) ?: ""
                        )
                        put("rec_debug_info", DaParamReader.getString(extraParams, "rec_debug_info") ?: "")
                        put("target_page", DaParamReader.getString(extraParams, "target_page") ?: "")
                        DaParamReader.getString(extraParams, "bubble_type")?.let { put("bubble_type", it) }
                        DaParamReader.getString(extraParams, "bubble_text_type")
                            ?.let { put("bubble_text_type", it) }
                        // An empty subtype is dropped rather than reported as an empty value.
                        DaParamReader.getString(extraParams, "bubble_text_subtype")?.takeIf { it.isNotEmpty() }
                            ?.let { put("bubble_text_subtype", it) }
                        DaParamReader.getString(extraParams, "product_id")
                            ?.let { put("product_id", it) }
                        // bcm_standard_track is not stored in the map; it goes to BcmTracker
                        // together with the map built so far, before mall_out_source is added.
                        DaParamReader.getString(extraParams, "bcm_standard_track")?.also {
                            BcmTracker.track(it, this)
                        }
                    }
                } else if (daParams != null) {
                    put(
                        "show_type",
                        daParams["show_type"] ?: when (type) {
                            TooltipType.BASE_TOOLTIP.value,
                            TooltipType.VOUCHER_TOOLTIP.value -> "bubble"

                            else -> ""
                        })
                    put("mall_extra_info", daParams["mall_extra_info"] ?: "")
                    put("rec_debug_info", daParams["rec_debug_info"] ?: "")
                    put("target_page", daParams["target_page"] ?: "")
                    daParams["bubble_type"]?.let { put("bubble_type", it) }
                    daParams["bubble_text_type"]?.let { put("bubble_text_type", it) }
                    daParams["bubble_text_subtype"]?.toString()?.takeIf { it.isNotEmpty() }?.let { put("bubble_text_subtype", it) }
                    // room_id is copied only from the legacy daParams map.
                    daParams["room_id"]?.let { put("room_id", it) }
                    daParams["product_id"]?.let { put("product_id", it) }
                    daParams["bcm_standard_track"]?.also {
                        BcmTracker.track(it.toString(), this)
                    }
                }
                // Computed last and given the map being built, so it sees every key added above.
                put("mall_out_source", MallReporter.mallOutSource(sourceId, this, isWeak))
            }
            params
        }
    }

    final override fun hide(source: BadgeSource) {
        // Outside SHOWING nothing happens, not even job cancellation.
        if (status == BadgeStatus.SHOWING) {
            // The status change and the report need a stored state; the cleanup below runs while
            // SHOWING either way.
            redDotState?.let {
                updateStatus(BadgeStatus.HIDING)
                // Params are rebuilt at hide time, so they reflect the current stage and any
                // number downgrade.
                eventSink.report(
                    it.copy(
                        visible = false, stage = stage, reportParams = buildParams(), source = source
                    )
                )
            }
            // 取消所有延迟任务
            backgroundObserver?.dispose()
            backgroundObserver = null
            // Cancelling stops the delayed jobs from reporting a visible state again after the
            // hide.
            strongToWeakJob?.cancel()
            strongToWeakJob = null
            numberCleanupJob?.cancel()
            numberCleanupJob = null
        }
    }

    /**
     * 展示红点：更新状态、记录开始时间并上报当前状态。
     */
    open fun show(state: BadgeState) {
        // Status is set first so a later hide() sees SHOWING; the report carries the task's
        // current stage, not the stage held in state.
        updateStatus(BadgeStatus.SHOWING)
        showStartTime = System.currentTimeMillis()
        eventSink.report(state.copy(stage = stage, reportParams = buildParams()))
    }


    // ==================== 红点展示策略流程 ====================
    /**
     * Badge Task 流程：展示用户贴片 + 红点的实际业务逻辑。
     *
     * - B1. vsa 展示冲突处理；
     * - B2. 构造 reportParams + 红点类型/数字等基础信息；
     * - B3. 强红点 → 弱红点任务；
     * - B4. 数字红点 → 数字清零任务；
     * - B5. 应用切后台降级等系统事件；
     */
    final override suspend fun execute(): TabType? {
        val rawCfg = reachTransfer?.reachCfgData

        // 【B】展示贴片 + 红点
        val reachCfg = ReachConfigResolver.resolve(rawCfg) ?: return null
        // A missing config or red-dot section returns null without changing status.
        val badgeCfg = reachCfg.config?.redDot ?: return null

        // 【B1】与视频同层 VSA 大贴片展示冲突：命中时拒绝展示红点并上报失败
        val (vsaShouldStop, vsaScene) = if (eventSink.isVsaShowing()) {
            if (SearchLogger.isEnabled()) {
                SearchLogger.log("ShopByteSync BadgeTask===== show badge fail: vsa_tooltip_showing")
            }
            Pair(true, VsaStatus.VSA_TOOLTIP_SHOWING.value)
        } else {
            Pair(false, null)
        }
        if (vsaShouldStop) {
            val reason = vsaScene.orEmpty()
            MallReporter.report(
                ReportStage.HANDLE_RESPONSE, BadgeEvent.BADGE_SHOW, success = false, extraParams = mapOf(
                    "reason" to reason, "diversion_id" to (rawCfg?.diversionId.orEmpty())
                )
            )
            // Emits a FetchReachCfgFlag carrying BADGE_RETRY and the VSA scene before the task is
            // marked FAILED.
            eventSink.emitFlag(FetchReachCfgFlag(true, BadgeRetryReason.BADGE_RETRY, vsaScene, false))
            updateStatus(BadgeStatus.FAILED)
            return null
        }

        if (SearchLogger.isEnabled()) {
            SearchLogger.log("ShopByteSync BadgeTask===== badge task show badge")
        }

        // 【B2】构造 reportParams
        reportParams = buildParams()

        // 构造展示用的数据：
        val textEndTime = badgeCfg.textEndTimeS
        // Text needs all of these: the top tab, a valid end time, and the current time in seconds
        // before it. With textEndTimeS 1000, the time 999_500 ms gives 999 < 1000 and shows text;
        // at 1_000_000 ms it does not.
        val isTextShow = badgeCfg.showType == RedDotType.TEXT.value &&
                textEndTime != null &&
                eventSink.currentTabPosition() == TabPosition.TOP_TAB.value &&
                isValid(textEndTime) &&
                System.currentTimeMillis() / 1000 < textEndTime
        // A TEXT config whose conditions fail falls through to NORMAL, since its showType is not
        // NUMBER.
        val redDotType = if (isTextShow) RedDotType.TEXT
        else if (badgeCfg.showType == RedDotType.NUMBER.value) RedDotType.NUMBER
        else RedDotType.NORMAL
        val count = badgeCfg.count
        val text = badgeCfg.text
        val textEndTimeS = badgeCfg.textEndTimeS
        val redDotParams = reportParams
        val index = reachInfra.nextIndex()

        val isSubscribed = ReachStateReader.subscribeState(rawCfg)
        // 数字红点清零配置可用
        val isNumberReddotCleanup = redDotType == RedDotType.NUMBER && (badgeCfg.enableNumberReddotCleanup ?: false)
        // 数字红点清零时间：秒转毫秒
        val numberReddotCleanupTimeMs = badgeCfg.numberReddotCleanupTime?.let { it * 1000 }
        // 数字红点清零类型：normal_reddot -> 转为 NORMAL；其余 -> null
        val numberReddotCleanupType = if (redDotType == RedDotType.NUMBER) {
            when (badgeCfg.numberReddotCleanupType) {
                "normal_reddot" -> RedDotType.NORMAL
                else -> null
            }
        } else null


        // The stored state keeps stage DEFAULT; show() and every later report replace it with the
        // task's current stage.
        val badgeState = BadgeState(
            visible = true,
            stage = BadgeStage.DEFAULT,
            type = redDotType,
            countValue = count,
            textValue = text,
            textEndTimeS = textEndTimeS,
            reportParams = redDotParams,
            source = BadgeSource.OTHER,
            randomNumber = index,
            isSubscribed = isSubscribed,
            isNumberReddot = isNumberReddotCleanup,
            numberReddotCleanupTimeMs = numberReddotCleanupTimeMs,
            numberReddotCleanupType = numberReddotCleanupType
        )
        // Stored before show() so buildParams, hide and both delayed jobs can read it.
        redDotState = badgeState
        // 显示动作：将状态透传给 eventSink
        show(badgeState)
        // ===== B3. 强红点 → 弱红点 =====
        initStrongToWeakTask(badgeCfg.redDotStrongToWeakCfg)
        // #### 【B4】数字红点清零任务 ####
        initNumberCleanupTask(badgeState)

        // #### 【B5】应用切后台等系统事件 ####
        val backgroundClearCfg = badgeCfg.backgroundClearCfg
        // The observer is registered only after show(); its callback hides the dot with source
        // OTHER.
        runSafely(Unit) {
            if (backgroundClearCfg?.enable == true) {
                if (SearchLogger.isEnabled()) {
                    SearchLogger.log("ShopByteSync BadgeTask===== add app background observer")
                }
                backgroundObserver = ActivityProvider.current().observe(
                    { hide(BadgeSource.OTHER) },
                    ObserverDefaults.ERROR_CONSUMER,
                    {}
                ) as Disposable
            }
        }
        // Returns the resultTabType provided by the base class.
        return resultTabType
    }
    // ==================== 具体任务实现 ====================
    /** 满足强转弱配置且处于强红点阶段时，延迟 strongDuration 秒后转为弱红点 */
    protected fun initStrongToWeakTask(cfg: BadgeRedDotStrongToWeakCfg?) {
        runSafely(Unit) {
            // Only a dot still in REDDOT_STRONG_WILL schedules the switch; with a null scope no
            // job is created.
            if (cfg?.enable == true && cfg.strongDuration != null && stage == BadgeStage.REDDOT_STRONG_WILL) {
                strongToWeakJob = scope?.launch(Dispatchers.IO) {
                    // Re-read inside the coroutine, because the property may have changed since
                    // the check.
                    val durationS = cfg.strongDuration ?: return@launch
                    // Seconds to milliseconds: a strongDuration of 3 waits 3000 ms.
                    delay(durationS * 1000L)
                    if (SearchLogger.isEnabled()) {
                        SearchLogger.log("ShopByteSync BadgeTask===== strong to weak task running")
                    }
                    // Once this is set, buildParams selects the weak stage's params key on every
                    // later report, including hide.
                    stage = BadgeStage.REDDOT_WEAK_WILL
                    redDotState?.let {
                        eventSink.report(it.copy(stage = stage, reportParams = buildParams()))
                    }
                }
            }
        }
    }

    /**
     * 数字红点配置了降为普通红点的清零时间时，延迟该时间后把红点降为普通红点。
     */
    private fun initNumberCleanupTask(state: BadgeState) {
        runSafely(Unit) {
            // Runs only for a NUMBER dot with cleanup enabled whose cleanup type mapped to NORMAL.
            if (state.type == RedDotType.NUMBER && state.isNumberReddot && state.numberReddotCleanupType == RedDotType.NORMAL) {
                val cleanupTimeMs = state.numberReddotCleanupTimeMs
                // A null or non-positive time schedules nothing.
                if (cleanupTimeMs != null && cleanupTimeMs > 0L) {
                    numberCleanupJob = scope?.launch(Dispatchers.IO) {
                        delay(cleanupTimeMs)
                        if (SearchLogger.isEnabled()) {
                            SearchLogger.log("ShopByteSync BadgeTask==========Number redDot cleaner running")
                        }
                        // Nothing is reported if no state is stored when the delay ends.
                        val current = redDotState ?: return@launch
                        // Setting originalType to NUMBER is what makes buildParams detect the
                        // downgrade and drop the number.
                        val normalState = current.copy(type = RedDotType.NORMAL, originalType = RedDotType.NUMBER)
                        redDotState = normalState
                        eventSink.report(normalState.copy(stage = stage, reportParams = buildParams()))
                    }
                }
            }
        }
    }
}
