/*
 * Adapts a gear-center strategy engine to the VideoQualityManager interface, keeping all engine
 * access on one single-thread executor. Setters and notifications queue work with runOnWorker,
 * while queries block in runSync for at most syncTimeoutMs and fall back to defaults if that call
 * throws. applyConfig has to come first: rebuildCenter returns at once without a config, and it is
 * the step that creates the center, attaches the listener and replays the stored schedule data.
 * Engine events come back through gearCenterListener, which converts them into the app's strategy,
 * probe and event types and forwards them to the callback.
 */
package com.ss.ttlivestreamer.livestreamv2.videoquality.controler

import app.ui.ViewUtils
import app.ui.SceneInfo
import app.ui.ProbeSource
import app.ui.ExtraParams
import app.ui.NetworkState
import app.ui.NetworkType
import app.ui.PreviewState
import app.ui.LiveEvent
import app.ui.SdkKeyMapper
import app.ui.WarmupRunnable
import app.ui.WorkerThreadFactory
import app.ui.LiveState
import app.ui.WorkerTask
import app.ui.SyncTask
import app.ui.StrategyItem
import app.ui.SceneType
import app.ui.GoLivePreviewState
import app.ui.VideoQualityCallback
import app.ui.GearLevel
import app.ui.VideoQualityManager
import app.ui.ScenePhase
import app.ui.LdsProvider
import app.ui.ProbeOrigin
import app.ui.ProbeStatus
import app.ui.NetworkGradeType
import app.ui.ProbeProgressData
import app.ui.ProbeResultData
import app.ui.LevelMapper
import app.ui.PushBaseParams
import app.ui.StreamType
import app.ui.LevelSwitchReason
import app.ui.StrategyRequest
import com.bytedance.bpea.transmit.delegate.BPEAThread
import com.ss.solution.gear_center.LyraxGearCenterConfig
import com.ss.solution.gear_center.LyraxGearCenterImpl
import com.ss.solution.gear_center.LyraxGearCenterListener
import com.ss.solution.gear_center.LyraxGearLiveType
import com.ss.solution.gear_center.LyraxGearScheduleData
import com.ss.solution.gear_center.LyraxGearStrategyResult
import com.ss.solution.gear_center.LyraxGearStrategyScene
import com.ss.solution.gear_center.LyraxNetProbeProgress
import com.ss.solution.gear_center.LyraxNetProbeResult
import com.ss.solution.gear_center.LyraxProbeErrorCode
import com.ss.solution.gear_center.LyraxProbeNetworkGrade
import com.ss.solution.gear_center.LyraxProbeNetworkType
import com.ss.solution.gear_center.LyraxProbeOriginType
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

/**
 * 清晰度策略管理器 - V2 独立线程版本
 *
 * 职责:
 * - 配置管理
 * - GearCenterImpl 生命周期管理
 * - 新旧 API 适配转换
 * - 独立线程任务调度
 * - 事件监控上报
 */
class VideoQualityStrategyManagerV2 : VideoQualityManager {

    internal companion object {
        /** 同步等待默认超时时间（ms） */
        private const val DEFAULT_SYNC_TIMEOUT_MS = 200L
    }

    /** 配置 */
    @Volatile
    private var config: LyraxGearCenterConfig? = null

    /** LDS 配置来源（由外部注入） */
    @Volatile
    private var ldsProvider: LdsProvider? = null

    /** 当前 LDS 开关状态（用于检测变化） */
    @Volatile
    private var ldsEnabled = false

    /** 清晰度策略中心 */
    @Volatile
    internal var gearCenter: LyraxGearCenterImpl? = null

    /**
     * Last schedule data, stored on the caller's thread. rebuildCenter replays it into every new
     * center, and buildFallbackResult and reportSpeedTest read its PushBase section.
     */
    @Volatile
    private var scheduleData: LyraxGearScheduleData? = null

    /** 回调接口 */
    @Volatile
    internal var callback: VideoQualityCallback? = null

    /** 直播类型 */
    @Volatile
    internal var liveType: LyraxGearLiveType? = null

    /** 网络类型 */
    @Volatile
    internal var networkType: LyraxProbeNetworkType? = null

    /** 探测来源（由外部探测器注入） */
    @Volatile
    internal var probeSource: ProbeSource? = null

    /** 去上播预览状态 */
    @Volatile
    internal var goLivePreview: GoLivePreviewState? = null

    /** 测速监控上报开关，默认关闭 */
    @Volatile
    internal var monitorEnabled = false

    /** 当前有效的策略结果 */
    @Volatile
    internal var lastResult: LyraxGearStrategyResult? = null

    /** 工作线程 */
    @Volatile
    internal var strategyThread: BPEAThread? = null

    /**
     * Created lazily by obtainExecutor. Being single-threaded, it runs queued tasks one at a time
     * in submission order.
     */
    @Volatile
    private var executor: ExecutorService? = null

    /** 兜底模式（解析策略异常时激活），此时策略参数返回默认值 */
    @Volatile
    internal var fallbackMode = false

    /** Manager 已销毁标志，阻止新的 runOnWorker / runSync 任务提交 */
    @Volatile
    private var destroyed = false

    /** 同步等待超时时间（ms），从 config.syncTimeoutMs 或内置默认值 */
    @Volatile
    internal var syncTimeoutMs = DEFAULT_SYNC_TIMEOUT_MS

    /** 当前生效的 LDS 配置，用于检测变化 */
    @Volatile
    private var currentLdsConfig: String = ""

    // ========== 生命周期方法 ==========
    /**
     * 配置 Manager
     */
    override fun applyConfig(config: LyraxGearCenterConfig) {
        // These fields are written on the caller's thread before the rebuild is queued, so a
        // runSync issued right after already uses the new timeout and live type.
        this.config = config
        liveType = config.liveType
        syncTimeoutMs = config.syncTimeoutMs
        // 在独立线程上重建 GearCenter（create + setListener + setScheduleData）
        runOnWorker {
            // force = true rebuilds even when the LDS settings are unchanged, so an existing
            // center is replaced and disposed.
            rebuildCenter(force = true)
        }
    }

    /**
     * 注入 LDS SDK Provider。
     *
     * 变化检测：每次 rebuildCenter 时对比 enableLds + ldsConfig，相同则跳过重建。
     */
    override fun setLdsProvider(provider: LdsProvider) {
        this.ldsProvider = provider
        // 异步 rebuildCenter
        runOnWorker {
            // With force = false, the rebuild happens only if no center exists yet or the
            // provider's switch or config differ from the current ones. Without an earlier
            // applyConfig it does nothing.
            rebuildCenter(force = false)
        }
    }

    /**
     * 设置网络类型
     */
    override fun setNetworkTypeCode(state: NetworkState) {
        runOnWorker {
            // Only MOBILE maps to the mobile type; every other network type, unknown ones
            // included, is treated as WIFI.
            val type = when (state.networkType) {
                NetworkType.MOBILE -> LyraxProbeNetworkType.MOBILE
                else -> LyraxProbeNetworkType.WIFI
            }
            this.networkType = type
            gearCenter?.setNetworkType(type)
        }
    }

    /**
     * 直播状态变化通知
     */
    override fun onLiveStateChanged(liveState: LiveState) {
        // V2: 当前为空操作
    }

    /**
     * 解析策略（开播时填充推流设置 + 编码器配置）
     * 同步等待完成并返回结果，策略中心异常时使用默认值兜底
     */
    override fun resolveStrategy(request: StrategyRequest): PushBaseParams? {
        return try {
            // runSync throws when the manager is destroyed or the wait passes syncTimeoutMs. The
            // catch below turns either case into fallback mode.
            val result = runSync {
                val strategyResult = gearCenter?.getResult(LyraxGearStrategyScene.Final)
                strategyResult
            }
            // A null result, for example when no center has been built yet, returns null and
            // leaves fallbackMode and lastResult unchanged.
            if (result == null) return null
            // Success clears fallback mode, which getStrategyItems and buildStrategyParams read.
            // lastResult is later read by reportSpeedTest for the bitrate lookup.
            fallbackMode = false
            lastResult = result
            toStrategyResult(result)
        } catch (e: Throwable) {
            // Any throwable, a timeout included, switches on fallback mode until a later
            // resolveStrategy succeeds.
            fallbackMode = true
            buildFallbackResult().apply {
                sceneType = SceneType.SCENE_FINAL_RESULT
            }
        }
    }

    /**
     * 上报清晰度
     */
    override fun updateLevel(level: Int, reason: LevelSwitchReason) {
        runOnWorker {
            gearCenter?.reportLevel(level)
        }
    }

    /**
     * 解析推荐
     */
    override fun resolveRecommendation(request: StrategyRequest): PushBaseParams? {
        return try {
            // The conversion runs inside the worker task. Unlike resolveStrategy, this path
            // changes neither lastResult nor fallbackMode, and a null engine result yields null.
            runSync {
                gearCenter?.getResult(LyraxGearStrategyScene.Recommend)?.let {
                    toStrategyResult(it)
                }
            }
        } catch (e: Throwable) {
            buildFallbackResult().apply {
                sceneType = SceneType.SCENE_RECOMMEND
            }
        }
    }

    /**
     * 适配获取策略项列表
     */
    override fun getStrategyItems(): List<StrategyItem> {
        return try {
            runSync {
                // The fallback flag is read when the task runs on the worker. A timeout or error
                // gives an empty list.
                adaptStrategyItems(fallbackMode)
            }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * 适配获取策略下发参数
     */
    override fun buildStrategyParams(): JSONObject {
        // In fallback mode, fixed defaults are returned without touching the worker: Game maps to
        // screen_share and any other live type, null included, to video_live.
        if (fallbackMode) {
            return JSONObject().apply {
                put("live_type", if (liveType == LyraxGearLiveType.Game) "screen_share" else "video_live")
                put("definition_type", "default")
                put("definition_type_source", "default")
                put("ttlh_video_quality_strategy_version", 201)
            }
        }
        return try {
            // A timeout or any error gives an empty JSONObject, not the fallback defaults.
            runSync {
                adaptBuildStrategyParams()
            }
        } catch (e: Throwable) {
            JSONObject()
        }
    }

    /**
     * 应用多推场景的额外参数
     */
    override fun applyExtraParams(params: ExtraParams) {
        // A null parameter map is dropped before anything is queued.
        val extraParams = params.params ?: return
        runOnWorker {
            gearCenter?.applyExtraParams(extraParams)
        }
    }

    /**
     * 进入去上播预览
     */
    override fun onGoLivePreviewEnter(previewState: GoLivePreviewState) {
        try {
            // The state is written through the worker so it is ordered after tasks already queued.
            // If this fails, the state is not saved, but the preview-start notification below is
            // still queued.
            runSync {
                goLivePreview = previewState
            }
        } catch (e: Throwable) {
            // 同步失败（如已销毁或超时）时忽略
        }
        // Like every runOnWorker call, this is silently dropped once the manager is destroyed.
        runOnWorker {
            gearCenter?.onGoLivePreviewStart()
        }
    }

    /**
     * 离开去上播预览
     */
    override fun onGoLivePreviewLeave(
        previewState: GoLivePreviewState
    ) {
        // 1. 同步：保存最终状态，确保开播后 reportSpeedTest 能读到完整数据
        try {
            runSync {
                this.goLivePreview = previewState
            }
        } catch (e: Throwable) {
            // 同步失败（如已销毁或超时）时忽略
        }
        // 2. 异步：通知 GearCenter
        runOnWorker {
            gearCenter?.onGoLivePreviewLeave()
        }
    }

    /**
     * 监听开播事件
     */
    override fun onLiveEvent(event: LiveEvent) {
        // V2: 当前为空操作
    }

    // ========== 回调设置 ==========
    override fun setCallback(callback: VideoQualityCallback?) {
        // Assigned on the worker, so listener events handled before this task runs still reach the
        // previous callback.
        runOnWorker {
            this.callback = callback
        }
    }

    /**
     * 设置调度数据
     */
    override fun setScheduleData(data: LyraxGearScheduleData) {
        // Stored at once so that a rebuild queued later also replays it. The center that exists at
        // queue time receives it through the worker.
        scheduleData = data
        runOnWorker {
            gearCenter?.setScheduleData(data, false)
        }
    }

    /**
     * 适配获取场景信息
     */
    override fun getSceneInfo(): SceneInfo? {
        return null
    }

    /**
     * 切换场景
     */
    override fun onSceneChanged(phase: ScenePhase) {
        // V2: 当前为空操作
    }

    /**
     * 监听清晰度探测器
     */
    override fun setProbeSource(source: ProbeSource) {
        runOnWorker {
            // The listener reads this source when it reports the TESTING status on probe start.
            probeSource = source
        }
    }

    /**
     * 设置清晰度等级
     */
    override fun setGearLevel(level: Int) {
        runOnWorker {
            gearCenter?.setUserManualSetGear(level)
        }
    }

    /**
     * 预览相关变化通知
     */
    override fun onPreviewChanged(previewState: PreviewState) {
        // V2: 当前为空操作
    }

    // ========== 线程调度 ==========
    /**
     * 获取工作线程池，首次调用时创建
     */
    fun obtainExecutor(): ExecutorService {
        // Lock-free fast path. The volatile field plus the re-check under synchronized(this) mean
        // only one executor is ever created.
        executor?.let { return it }
        return synchronized(this) {
            executor ?: ViewUtils.newSingleThreadExecutor(WorkerThreadFactory(this)).also {
                executor = it
                // The warmup runnable is queued before any caller task, so it always runs first on
                // the new thread.
                it.execute(WarmupRunnable())
            }
        }
    }

    /**
     * 在工作线程上异步执行任务；已在工作线程上时直接执行
     */
    fun runOnWorker(task: () -> Unit) {
        // After destruction, tasks are dropped without error.
        if (destroyed) return
        val thread = strategyThread
        // When the caller is already the worker thread, the task runs inline. While strategyThread
        // is unset, every call goes through the executor.
        if (thread != null && ViewUtils.currentThread() == thread) {
            task()
            return
        }
        obtainExecutor().execute(WorkerTask(this, task))
    }

    /**
     * 在工作线程上执行任务并同步等待结果，超时时间为 [syncTimeoutMs]
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> runSync(task: () -> T): T {
        if (destroyed) {
            throw TimeoutException("syncOnWorker ignored because already destroyed")
        }
        val thread = strategyThread
        if (thread != null && ViewUtils.currentThread() == thread) {
            // Running inline is required here: the single worker waiting on its own queued future
            // would block until the timeout.
            return task()
        }
        val future = obtainExecutor().submit(SyncTask(this, task))
        try {
            // The unchecked cast allows nullable T, since a task returning null yields a null
            // future value.
            return future.get(syncTimeoutMs, TimeUnit.MILLISECONDS) as T
        } catch (e: InterruptedException) {
            // The interrupt flag is restored before wrapping, so the caller's thread still reports
            // the interruption.
            ViewUtils.currentThread().interrupt()
            throw RuntimeException(e)
        } catch (e: TimeoutException) {
            // cancel(true) stops a queued task from ever running and interrupts one already
            // running, so a timed-out query leaves no late side effects it had not yet made.
            future.cancel(true)
            throw e
        } catch (e: ExecutionException) {
            val cause = e.cause
            // Runtime exceptions from the task are rethrown as they are; checked causes are
            // wrapped so callers only need to catch unchecked exceptions.
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    // ========== 结果转换 ==========
    /**
     * 策略中心不可用时的默认结果
     */
    fun buildFallbackResult(): PushBaseParams {
        // Only Game gives GAME. Any other live type, null included, is treated as STAGE.
        val streamType = if (liveType == LyraxGearLiveType.Game) StreamType.GAME else StreamType.STAGE
        val level = when (streamType) {
            StreamType.STAGE -> {
                // 按推流分辨率短边推算默认档位
                val pushBase = scheduleData?.sdkParams?.optJSONObject("PushBase")
                var width = 0
                var height = 0
                if (pushBase != null) {
                    width = pushBase.optInt("width", 0)
                    height = pushBase.optInt("height", 0)
                }
                // The default level comes from the short side. A 1280x720 push base gives 720,
                // which is above 640, so level 3. A 960x540 base gives level 1. A missing PushBase
                // gives 0, so level -1.
                val shortSide = min(width, height)
                when {
                    shortSide > 896 -> 4
                    shortSide > 640 -> 3
                    shortSide > 416 -> 1
                    else -> -1
                }
            }

            else -> scheduleData?.recommendLevel ?: -1
        }
        val params = PushBaseParams(level, streamType)
        params.fromGearCenter = true
        // -1 marks that no probed bandwidth is available.
        params.probeBandwidth = -1
        val gear = params.gearLevel
        if (streamType == StreamType.STAGE && gear != null) {
            // Effect and capture stage levels both come from the same default level, while a real
            // result sets them separately.
            gear.effectStageLevel = LevelMapper.levelIntToStageLevel(level)
            gear.captureStageLevel = LevelMapper.levelIntToStageLevel(level)
            params.gearLevel = gear
        }
        return params
    }

    /**
     * 将策略中心结果转换为推流参数
     */
    fun toStrategyResult(result: LyraxGearStrategyResult): PushBaseParams {
        val streamType = if (liveType == LyraxGearLiveType.Game) StreamType.GAME else StreamType.STAGE
        val params = PushBaseParams(result.gearLevel, streamType)
        params.fromGearCenter = true
        // Probe state and bandwidth are taken as reported by the engine, so a caller can tell
        // whether a probe is still running.
        params.probeRunning = result.isProbeRunning()
        params.probeBandwidth = result.probeBandwidth
        val gear = params.gearLevel
        if (streamType == StreamType.STAGE && gear != null) {
            gear.effectStageLevel = LevelMapper.levelIntToStageLevel(result.effectLevel)
            gear.captureStageLevel = LevelMapper.levelIntToStageLevel(result.captureLevel)
            params.gearLevel = gear
        }
        val gearModel = result.gearModel
        if (gearModel != null) {
            // The encoder settings are copied from the selected gear, and updateResolution runs
            // only after width and height have been set.
            params.maxBitrate = gearModel.maxBitrate
            params.minBitrate = gearModel.minBitrate
            params.defaultBitrate = gearModel.defaultBitrate
            params.width = gearModel.width
            params.height = gearModel.height
            params.fps = gearModel.fps
            params.desc = gearModel.desc
            params.name = gearModel.name
            params.updateResolution()
        }
        val metaData = result.metaData
        if (metaData != null) {
            val validGearList = metaData.validGearList
            if (validGearList != null) {
                // Each valid gear becomes a BitrateConfig with its level stored as a string. Game
                // streams also use the gear title as sdkKey and map it to a game level.
                val bitrateConfigs = validGearList.map { model ->
                    val bitrateConfig = BitrateConfig()
                    bitrateConfig.defaultBitrate = model.defaultBitrate
                    bitrateConfig.maxBitrate = model.maxBitrate
                    bitrateConfig.minBitrate = model.minBitrate
                    bitrateConfig.width = model.width
                    bitrateConfig.height = model.height
                    bitrateConfig.fps = model.fps
                    bitrateConfig.name = model.name
                    bitrateConfig.desc = model.desc
                    bitrateConfig.level = model.level.toString()
                    val title = model.title
                    bitrateConfig.title = title
                    if (streamType == StreamType.GAME) {
                        bitrateConfig.sdkKey = title
                        bitrateConfig.gameLevel = SdkKeyMapper.sdkKeyToGameLevel(title)
                    }
                    bitrateConfig
                }
                // An empty gear list leaves bitrateConfigs at whatever PushBaseParams sets by
                // default.
                if (bitrateConfigs.isNotEmpty()) {
                    params.bitrateConfigs = bitrateConfigs
                }
            }
            params.probeMaxLevel = metaData.probeMaxLevel
            params.probeMinLevel = metaData.probeMinLevel
        }
        // Only the Final scene maps to the final-result type; any other scene is reported as a
        // recommendation.
        params.sceneType = when (result.strategyScene) {
            LyraxGearStrategyScene.Final -> SceneType.SCENE_FINAL_RESULT
            else -> SceneType.SCENE_RECOMMEND
        }
        return params
    }

    // ========== 测速方法 ==========
    /**
     * 收集测速监控指标，通过 gearCenter.getMonitorMetrics() 拿到 SDK 数据，
     * 补充预览信息与 initial_max_video_bitrate 字段后上报
     */
    fun reportSpeedTest() {
        // Nothing is reported when monitoring is off, no center exists, or the engine returns null
        // or empty metrics.
        if (!monitorEnabled) return
        val gc = gearCenter ?: return
        val metrics = gc.monitorMetrics ?: return
        if (metrics.length() <= 0) return
        val preview = goLivePreview
        if (preview != null) {
            // The room id is left out when the leave status is "active_exit".
            if (preview.leaveStatus != "active_exit") {
                metrics.put("room_id", preview.roomId)
            }
            metrics.put("tS_enter_golive_preview", preview.enterTime)
            // The leave time is the moment of reporting, not a time taken from the preview state.
            metrics.put("tF_leave_golive_preview", System.currentTimeMillis())
            metrics.put("leave_golive_preview_status", preview.leaveStatus)
            // The initial max bitrate is added only for non-game streams that have a last final
            // result with both a gear model and a resolution base.
            if (liveType != LyraxGearLiveType.Game) {
                val result = lastResult
                val gearModel = result?.gearModel
                if (gearModel != null) {
                    val currentPreview = goLivePreview
                    val baseArr = lastResult?.metaData?.resolutionBase
                    // 兼容计算 initial_max_video_bitrate 字段
                    if (currentPreview != null && baseArr != null && gearModel.width > 0 && gearModel.height > 0) {
                        val pushBase = scheduleData?.sdkParams?.optJSONObject("PushBase")
                        // The fps comes from PushBase. A missing or non-positive value defaults to
                        // 30.
                        val fps = pushBase?.optInt("fps", -1)?.takeIf { it > 0 } ?: 30
                        // 对齐档位：usesScale=true 且 scaleRatio>0 时做 16 对齐 + 按系数换算
                        val alignedByScale = currentPreview.usesScale && currentPreview.scaleRatio > 0f
                        // With scaling, the height is rounded up to a multiple of 16 and the width
                        // is derived from it. A height of 718 gives (733 / 16) * 16 = 720, and a
                        // scaleRatio of 2.0 then gives a width of 1440. Without scaling, the
                        // gear's own size is used.
                        val finalH = if (alignedByScale) ((gearModel.height + 15) / 16) * 16 else gearModel.height
                        val finalW = if (alignedByScale) (finalH * currentPreview.scaleRatio).toInt() else gearModel.width
                        // 未匹配到时上报 -1
                        var matchedMaxBitrate: Long? = -1L
                        // The first entry matching width, height and fps exactly with a positive
                        // maxBitrate wins, divided by 1000 with integer division: 2500000 becomes
                        // 2500.
                        for (i in 0 until baseArr.length()) {
                            val entry = baseArr.optJSONObject(i) ?: continue
                            if (entry.optInt("width") == finalW && entry.optInt("height") == finalH && entry.optInt("fps") == fps) {
                                val mb = entry.optLong("maxBitrate", -1L)
                                if (mb > 0L) {
                                    matchedMaxBitrate = mb / 1000
                                    break
                                }
                            }
                        }
                        // If nothing matched, the field is still put as -1.
                        if (matchedMaxBitrate != null) {
                            metrics.put("initial_max_video_bitrate", matchedMaxBitrate)
                        }
                    }
                }
            }
        }
        // Goes through the listener's onReportEvent, so it reaches callback.onEvent on the calling
        // thread and is dropped when no callback is set.
        gearCenterListener.onReportEvent("livesdk_golive_speedtest_monitor", metrics)
    }

    /**
     * 重建 GearCenter
     *
     * 规则：
     * - LDS provider 已注入且使用显式配置时：lds 开关与 ldsConfig 取自 provider 的设置。
     * - 否则：lds 开关 = config.enableLds，ldsConfig = config.ldsConfig。
     *
     * @param force true 强制重建（applyConfig 使用）；false 仅在 lds 变化或 center 未创建时重建
     */
    fun rebuildCenter(force: Boolean) {
        // Without a config there is nothing to build, so both rebuild paths return here.
        val cfg = config ?: return
        val p = ldsProvider
        var explicitCfg: ExplicitLdsConfig? = null
        val newEnabled: Boolean
        val settings = p?.settings
        // 场景 1：显式场景：通过 LdsProvider 管理 lds 配置
        if (p != null && settings?.explicitEnabled == true) {
            explicitCfg = ExplicitLdsConfig(
                enableLds = settings.enable,
                ldsConfig = settings.ldsConfig.orEmpty(),
            )
            newEnabled = explicitCfg.enableLds
        } else {
            // 场景 2：非显式模式，使用配置中的 enableLds
            newEnabled = cfg.enableLds
        }

        // 使用 explicitCfg 的 ldsConfig，fallback 到 config
        val newLdsConfig = explicitCfg?.ldsConfig ?: cfg.ldsConfig
        // Example: injecting a provider twice with the same switch and config makes the second
        // call return here and keeps the current center.
        if (!force && gearCenter != null && newEnabled == ldsEnabled && newLdsConfig == currentLdsConfig) {
            return
        }
        // 基于原 config 构建新 config，仅替换 LDS 开关与 ldsConfig
        val newConfig = cfg.copy(
            cfg.liveType, cfg.appId, cfg.rtcAppId, cfg.appVersion,
            cfg.appChannel, cfg.deviceId, cfg.abLabel, cfg.logWebsocketUrl, cfg.accessHosts,
            cfg.appContext, cfg.strategyConfig, cfg.logCallback, cfg.syncTimeoutMs
        ).apply {
            setEnableLds(newEnabled)
            setLdsConfig(newLdsConfig)
        }
        val oldCenter = gearCenter
        // The listener and the replayed schedule data are attached before the new center is
        // published, so no caller ever sees a center without them.
        val newCenter = LyraxGearCenterImpl(newConfig).apply {
            setListener(gearCenterListener)
            scheduleData?.let { setScheduleData(it, false) }
        }
        // The new center and its LDS snapshot are published before the old center is disposed.
        gearCenter = newCenter
        ldsEnabled = newEnabled
        currentLdsConfig = newLdsConfig
        // 销毁旧 center
        oldCenter?.dispose()
    }

    /**
     * 显式 LDS 配置快照，用于检测变化
     */
    private data class ExplicitLdsConfig(
        val enableLds: Boolean,
        val ldsConfig: String,
    )

    /**
     * GearCenter 监听器
     */
    private val gearCenterListener = object : LyraxGearCenterListener {
        /**
         * The engine result is converted like resolveStrategy's result but does not update
         * lastResult. Without a callback, the result is dropped.
         */
        override fun onGearStrategyResult(result: LyraxGearStrategyResult) {
            val strategyResult = toStrategyResult(result)
            callback?.onStrategyResult(strategyResult)
        }

        override fun onProbeProgress(progress: LyraxNetProbeProgress) {
            val progressData = ProbeProgressData().apply {
                bandwidth = progress.bandwidth
                index = progress.index
                // Progress carries no level, so -1 is always sent.
                level = -1
            }
            callback?.onProbeProgress(progressData)
        }

        override fun onProbeError(code: LyraxProbeErrorCode) {
            // Only StartSuccess is forwarded, as the TESTING status with the injected probe
            // source; every other code is ignored here.
            if (code == LyraxProbeErrorCode.StartSuccess) {
                callback?.onProbeStatus(
                    ProbeStatus.TESTING,
                    probeSource?.source
                )
            }
        }

        override fun onProbeResult(result: LyraxNetProbeResult) {
            // A non-game failure is reported only as a PROBE_FAILED status. Game failures and all
            // successes go to onProbeResult instead.
            if (!result.succeed && liveType != LyraxGearLiveType.Game) {
                callback?.onProbeStatus(
                    ProbeStatus.PROBE_FAILED,
                    when (result.probeOrigin) {
                        LyraxProbeOriginType.Auto -> ProbeOrigin.AUTO
                        LyraxProbeOriginType.Manual -> ProbeOrigin.MANUAL
                        else -> ProbeOrigin.DEFAULT
                    }
                )
            } else {
                val resultData = ProbeResultData().apply {
                    streamType = if (liveType == LyraxGearLiveType.Game) StreamType.GAME else StreamType.STAGE
                    // 1：探测成功，2：探测失败
                    probeState = if (result.succeed) 1 else 2
                    bandwidth = result.bandwidth
                    probeOrigin = when (result.probeOrigin) {
                        LyraxProbeOriginType.Auto -> ProbeOrigin.AUTO
                        LyraxProbeOriginType.Manual -> ProbeOrigin.MANUAL
                        else -> ProbeOrigin.DEFAULT
                    }
                    networkGrade = when (result.networkGrade) {
                        LyraxProbeNetworkGrade.Poor -> NetworkGradeType.POOR_NETWORK
                        LyraxProbeNetworkGrade.Normal -> NetworkGradeType.NORMAL_NETWORK
                        LyraxProbeNetworkGrade.Good -> NetworkGradeType.GOOD_NETWORK
                        else -> NetworkGradeType.DEFAULT
                    }
                    // The level is wrapped with the same stream type chosen above: GAME for game,
                    // STAGE for everything else.
                    gearLevel = GearLevel(
                        result.gearLevel,
                        when (liveType) {
                            LyraxGearLiveType.Game -> StreamType.GAME
                            else -> StreamType.STAGE
                        }
                    )
                }
                callback?.onProbeResult(resultData)
            }
        }

        /**
         * Events are passed straight to the callback, with null params allowed; reportSpeedTest
         * also sends its metrics through here.
         */
        @Throws(JSONException::class)
        override fun onReportEvent(eventName: String, params: JSONObject?) {
            callback?.onEvent(eventName, params)
        }
    }
}
