/*
 * Runs the auto-pick root slot. On creation it configures and initializes the material-scan SDK
 * from the device level or CPU count, then launches the alpha panel. On destruction it cancels its
 * jobs and releases that SDK. The private panelMode field mirrors the panelMode held in slot
 * state, and every show or hide path updates both, so isPanelVisible and isAlphaMode read only the
 * field. Early orchestration resets the shared AutoPickTrace session, then either starts the root
 * scene's orchestrator and shows the alpha panel, or shows the regular panel directly. Outcomes
 * from the scene move alpha to regular or close the panel, and showBottomSheet builds the sheet
 * that hosts the container scene.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.ilasdk.api.MaterialScanService
import com.bytedance.scene.Scene
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.tools.AVApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import slot.SlotComponent

/**
 * 自动选片根 Slot 组件：负责 ILA SDK 初始化、早期编排以及底部面板的展示与关闭。
 */
class AutoPickRootSlotComponent(
    private val sceneHost: SceneHost,
    private val diContainer: SceneDependencyContainer,
    private val onMediaPicked: (TikTokMediaModel, List<TikTokMediaModel>, String) -> Unit,
    private val onSingleMediaPicked: (TikTokMediaModel) -> Unit,
    private val onMediaListPicked: (List<TikTokMediaModel>) -> Unit,
    private val onClose: () -> Unit,
) : SlotComponent<AutoPickSlotApi, AutoPickRootScene, AutoPickRootState, AutoPickRootActions>(sceneHost), AutoPickSlotApi {

    companion object {
        const val DEFAULT_SLOT_COUNT: Int = 8
    }

    /**
     * Filled on the first read of shortVideoContext when diMode is 0 or more, so later reads reuse
     * it instead of resolving from the container again.
     */
    private var shortVideoContextCache: ShortVideoContext? = null

    /**
     * Stays null until showBottomSheet assigns the panel it shows; onHostReleased dismisses it
     * through a null-safe call, so a release before any sheet exists does nothing.
     */
    var alphaPanel: SheetPanel? = null

    /**
     * Holds the job from the latest reportComponentEvent call; each new call cancels the previous
     * one, so only the last requested panel switch runs.
     */
    private var scanJob: Job? = null

    /** 入口早期编排协程的句柄，onDestroy 时需取消。 */
    private var earlyOrchJob: Job? = null

    /** 根 Scene 引用，由外部注入，可能为 null。 */
    var rootScene: AutoPickRootScene? = null

    /** 依赖获取方式：小于 0 时通过 Lazy 获取 ShortVideoContext。 */
    private val diMode: Int = DiConfig.mode

    /**
     * Built only when diMode is negative and null otherwise, so the getter below may dereference
     * it with !! only on the negative branch.
     */
    private val shortVideoContextLazy: Lazy<ShortVideoContext>? =
        if (diMode < 0) lazy { diContainer.resolve(ShortVideoContext::class.java, null) } else null

    // ══════════════════════════════════════════════════════════
    // 面板状态机
    // ══════════════════════════════════════════════════════════

    private var panelMode: AutoPickPanelMode = AutoPickPanelMode.HIDDEN

    /**
     * Each request yields a fresh default state; panel mode changes afterwards only through the
     * copy calls in the show and hide methods.
     */
    override val contentProvider: () -> AutoPickRootState = { AutoPickRootState() }

    /**
     * Routes the scene's alpha-video exit to handleOutcome and its close request to
     * hideAutoPickPanel, so both go through the same panelMode bookkeeping.
     */
    override val actionsProvider: () -> AutoPickRootActions = {
        AutoPickRootActions(
            onAlphaVideoExit = { handleOutcome(it) },
            onCloseRequested = { hideAutoPickPanel() },
        )
    }

    /**
     * Throws IllegalStateException while rootScene is unset, so it must be assigned before the
     * scene is requested, including by the container scene built in showBottomSheet.
     */
    override val sceneProvider: () -> AutoPickRootScene = { rootScene ?: error("rootScene not set") }

    private val shortVideoContext: ShortVideoContext
        get() {
            // With a negative diMode every read goes through the shared lazy; otherwise the
            // container is asked once and the result is cached.
            if (diMode < 0) return shortVideoContextLazy!!.value
            return shortVideoContextCache ?: diContainer.resolve(
                ShortVideoContext::class.java, null
            ).also { shortVideoContextCache = it }
        }

    // ══════════════════════════════════════════════════════════
    // 生命周期
    // ══════════════════════════════════════════════════════════

    override fun onCreate() {
        super.onCreate()
        InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "onCreate")
        // Runs synchronously before the panel job is launched; any failure is caught and logged
        // inside initIlaSdk, so onCreate always reaches the next step.
        initIlaSdk()
        // stable is false, so creation launches showAlphaPanel rather than the regular panel.
        reportComponentEvent("component_on_create", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消扫描与早期编排协程
        scanJob?.cancel()
        // Cancelling both jobs keeps a queued panel switch from running after destruction.
        earlyOrchJob?.cancel()
        InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "onDestroy")
        // 释放 ILA SDK
        try {
            // Release is attempted even when initialization failed; a missing SPI is skipped by
            // the safe call and any exception is logged, not rethrown.
            pluggableSpi(MaterialScanService::class.java)?.release()
            InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "ILA SDK released")
        } catch (e: Exception) {
            ErrorLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "Failed to release ILA SDK", e)
        }
    }

    // ══════════════════════════════════════════════════════════
    // ILA SDK 初始化
    // ══════════════════════════════════════════════════════════

    private fun initIlaSdk() {
        // Each failure path logs and returns; nothing is thrown out of this method.
        try {
            val context = sceneHost.requireSceneContext()
            val useFallback = IlaSdkFallback.isEnabled()
            // The fallback path keeps these defaults except cvThreads, while the device-level
            // branch below overrides some or all of them.
            var frameSize = 256
            var videoMaxFrame = 5
            var decodeQueue = 10
            var cvThreads = 1
            if (useFallback) {
                // 兜底配置：按 CPU 核数估算线程数
                val cpuCores = Runtime.getRuntime().availableProcessors()
                // Example: 6 cores gives 3 threads, 1 core gives 0 which is raised to 1, and 20
                // cores gives 10 which is capped at 8.
                cvThreads = (cpuCores / 2).coerceIn(1, 8)
                InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent",
                    "ILA SDK config (fallback): cpuCores=$cpuCores, cvThreadNum=$cvThreads")
            } else {
                // 按设备等级选择参数
                val deviceLevel = DevicePerformance.level()
                // LOW keeps the default 1 thread and 256 px but drops the queue to 5 and frames to
                // 1. MIDDLE uses 2 threads, queue 8, 300 px and 3 frames. Every other level uses 3
                // threads, queue 10, 350 px and 3 frames.
                when (deviceLevel) {
                    DeviceLevel.LOW -> {
                        decodeQueue = 5
                        videoMaxFrame = 1
                    }
                    DeviceLevel.MIDDLE -> {
                        decodeQueue = 8
                        cvThreads = 2
                        frameSize = 300
                        videoMaxFrame = 3
                    }
                    else -> {
                        cvThreads = 3
                        frameSize = 350
                        decodeQueue = 10
                        videoMaxFrame = 3
                    }
                }
                InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent",
                    "ILA SDK config: deviceLevel=$deviceLevel, score=${DevicePerformance.score()}, cvThreads=$cvThreads, decodeQueue=$decodeQueue, videoMaxFrame=$videoMaxFrame, frameSize=${frameSize}x$frameSize")
            }
            val appId = AppInfo.appId.toString()
            val channel = AppInfo.channel
            val deviceId = AppInfo.deviceId()
            val versionName = AppInfo.versionName
            val workDir = AppDirs.getFilesDir(context).absolutePath
            val extraParams = pluggableSpi(AVApi::class.java)?.getSdkExtraParams()
            // Arguments are positional; frameSize is passed twice, as width and height, matching
            // the WxH log line above.
            val config = IlaSdkConfig(
                appId, channel, deviceId, versionName, "phone", "Android", workDir, false,
                cvThreads, decodeQueue, videoMaxFrame, frameSize, frameSize, true, true, extraParams
            )
            val service = pluggableSpi(MaterialScanService::class.java)
            // Without the SPI nothing is initialized, the trace SDK version stays unset, and
            // onDestroy's release call finds no service either.
            if (service == null) {
                ErrorLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "MaterialScanService SPI unavailable", null)
                return
            }
            val code = service.initialize(context, config)
            // Only a return code of 0 counts as success; any other code is logged and the SDK
            // version is not recorded.
            if (code == 0) {
                InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "ILA SDK initialized successfully")
                AutoPickTrace.sdkVersion = service.getVersion()
                // Both callbacks are registered as empty lambdas.
                service.setCallbacks({ }, { })
                return
            }
            ErrorLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent",
                "ILA SDK init failed with code: $code", null)
        } catch (e: Exception) {
            ErrorLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "ILA SDK initialization exception", e)
        }
    }

    // ══════════════════════════════════════════════════════════
    // 面板状态
    // ══════════════════════════════════════════════════════════

    override fun isPanelVisible(): Boolean {
        // Both PANEL and ALPHA count as visible.
        return panelMode != AutoPickPanelMode.HIDDEN
    }

    override fun isAlphaMode(): Boolean {
        return panelMode == AutoPickPanelMode.ALPHA
    }

    override fun showAutoPickPanel() {
        // The mode field is set before show() here, while showAlphaPanel and showPanelDirectly
        // call show() first.
        panelMode = AutoPickPanelMode.PANEL
        show()
        InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "[AutoPickTrace][Rescan] showAutoPickPanel")
        setState { it.copy(panelMode = AutoPickPanelMode.PANEL) }
    }

    override fun hideAutoPickPanel() {
        InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "[AutoPickTrace][Close] hideAutoPickPanel requested, mode=$panelMode")
        // The field flips to HIDDEN before onClose runs, so isPanelVisible already returns false
        // inside that callback. The state update is posted rather than set directly.
        panelMode = AutoPickPanelMode.HIDDEN
        onClose()
        postState { it.copy(panelMode = AutoPickPanelMode.HIDDEN) }
    }

    // ══════════════════════════════════════════════════════════
    // 早期编排
    // ══════════════════════════════════════════════════════════

    override fun startEarlyOrchestration() {
        // 重置本次会话的 Trace 数据，保留已有的 autoInsertMode
        AutoPickTrace.traceParams = TraceParamsFactory.create(shortVideoContext)
        // autoInsertMode is read before the reset. When it was true it is kept together with
        // autoInsertApplied; when false, both are cleared.
        val isAutoInsertMode = AutoPickTrace.autoInsertMode
        AutoPickTrace.scanMode = "long"
        AutoPickTrace.startTimeMs = 0L
        AutoPickTrace.scanStartTimeMs = 0L
        AutoPickTrace.scanEndTimeMs = 0L
        AutoPickTrace.scanCompleted = false
        // traceParams is cleared and then rebuilt from shortVideoContext after the counters are
        // reset, so the method leaves fresh params in place.
        AutoPickTrace.traceParams = null
        AutoPickTrace.firstScanResult = null
        AutoPickTrace.lastScanResult = null
        AutoPickTrace.reported = false
        // Index -1, progress -1f and count 0 mark that nothing has been tracked yet.
        AutoPickTrace.trackedIndex = -1
        AutoPickTrace.trackedProgress = -1f
        AutoPickTrace.trackedCount = 0
        AutoPickTrace.traceParams = TraceParamsFactory.create(shortVideoContext)
        if (!isAutoInsertMode) {
            AutoPickTrace.autoInsertMode = false
            AutoPickTrace.autoInsertApplied = false
        }

        pluggableSpi(ITemplateDebugService::class.java)?.resetDebugState()

        // When enabled, the orchestrator is started and the alpha panel is used; otherwise no
        // orchestrator is touched and the regular panel is shown directly.
        if (EarlyOrchestrationConfig.isEnabled()) {
            AutoPickTrace.scanMode = "long"
            // Stamps startTimeMs unless its experiment flag returns true, in which case
            // startTimeMs keeps the 0 set above.
            resetTrackingState()
            show()

            // Reading rootScene once into a local keeps the null check and the later calls on the
            // same instance.
            val scene = rootScene
            if (scene != null) {
                scene.earlyOrchestrationHandler?.onEarlyOrchestration()
                val orchestrator = scene.orchestrator
                // Scene 未就绪时仅设置标志，等待其自行启动
                if (orchestrator != null) {
                    InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootScene", "[EarlyOrch] startAutoPick immediately (Scene ready)")
                    orchestrator.startAutoPick()
                } else {
                    InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootScene", "[EarlyOrch] deferring startAutoPick (Scene not ready)")
                    scene.pendingStartAutoPick = true
                }
            } else {
                // A missing root scene is only reported; the panel is still shown below.
                EnsureReporter.report("AutoPick-EarlyOrch-rootScene-null")
            }
            InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "[EarlyOrch] show + requestEarlyOrchestration done")
            // This job is separate from scanJob, so it replaces only an earlier
            // early-orchestration launch and leaves a pending reportComponentEvent switch alone.
            earlyOrchJob?.cancel()
            earlyOrchJob = lifecycleScope.launch {
                showAlphaPanel("early_orchestration")
            }
            return
        }
        earlyOrchJob?.cancel()
        earlyOrchJob = lifecycleScope.launch {
            showPanelDirectly("early_orchestration")
        }
    }

    /**
     * stable true picks the regular panel and false picks the alpha panel; the event string only
     * becomes the logged reason.
     */
    fun reportComponentEvent(event: String, stable: Boolean) {
        scanJob?.cancel()
        scanJob = lifecycleScope.launch {
            if (stable) showPanelDirectly(event) else showAlphaPanel(event)
        }
    }

    fun resetTrackingState() {
        // A true result from the experiment lookup leaves every tracking field untouched.
        if (ExperimentManager.getInstance().getBooleanValue(
                31744,
                "auto_pick_start_tracking_realignment",
                true,
                false
            )
        ) return

        AutoPickTrace.startTimeMs = System.currentTimeMillis()
        AutoPickTrace.trackedIndex = -1
        AutoPickTrace.trackedProgress = -1f
        AutoPickTrace.trackedCount = 0
        // The counters are reset even when no trace params exist; only the startTracking call
        // needs them.
        val params = AutoPickTrace.traceParams ?: return
        AutoPickTrace.startTracking(params, AutoPickTrace.autoInsertMode, AutoPickTrace.scanCompleted, AutoPickTrace.scanMode)
    }

    // ══════════════════════════════════════════════════════════
    // Alpha / Panel 之间的切换
    // ══════════════════════════════════════════════════════════

    fun handleOutcome(outcome: AutoPickOutcome) {
        when (outcome) {
            AutoPickOutcome.COMPLETED -> {
                // 完成后转为常规面板
                panelMode = AutoPickPanelMode.PANEL
                // COMPLETED switches alpha to the regular panel without hiding it.
                postState { it.copy(panelMode = AutoPickPanelMode.PANEL) }
            }

            AutoPickOutcome.USER_DISMISSED -> {
                val params = AutoPickTrace.traceParams
                if (params != null) {
                    val autoInsertApplied = AutoPickTrace.autoInsertApplied
                    val scanMode = AutoPickTrace.scanMode
                    // Elapsed time runs from startTimeMs, so a start of 1000 and a current time of
                    // 4500 give 3500 ms.
                    val elapsedMs = System.currentTimeMillis() - AutoPickTrace.startTimeMs
                    AutoPickTrace.reportExit(params, AutoPickExitEvent(
                        0,
                        elapsedMs,
                        "click_exit",
                        "loading",
                        scanMode,
                        autoInsertApplied,
                        false,
                    ))
                }
                // The exit event is sent before closing and only when trace params exist; the
                // panel closes either way.
                hideAutoPickPanel()
            }

            AutoPickOutcome.ERROR -> {
                InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "[AlphaVideo] scan error, closing root scene")
                hideAutoPickPanel()
            }
        }
    }

    fun showAlphaPanel(reason: String) {
        // show() is called before the mode changes, so isAlphaMode still returns the previous
        // answer while show() runs.
        show()
        panelMode = AutoPickPanelMode.ALPHA
        // The alpha-video resource directory path is logged along with the reason.
        InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "[AutoPickLottie] show_alpha_panel reason=$reason path=${AlphaVideoResources.directory().absolutePath}")
        setState { it.copy(panelMode = AutoPickPanelMode.ALPHA) }
    }

    fun showPanelDirectly(reason: String) {
        show()
        panelMode = AutoPickPanelMode.PANEL
        InfoLog.write(AutoPickLogger.DEFAULT, "AutoPickRootSlotComponent", "[AutoPickLottie] show_panel_directly reason=$reason")
        setState { it.copy(panelMode = AutoPickPanelMode.PANEL) }
    }

    override fun onHostReleased(host: SceneHost) {
        // Only the sheet built by showBottomSheet is dismissed; panelMode and state are left as
        // they are.
        alphaPanel?.dismiss()
    }

    // ══════════════════════════════════════════════════════════
    // 底部面板展示
    // ══════════════════════════════════════════════════════════

    override fun showBottomSheet(
        host: SceneHost,
        containerId: Int,
        onPanelShown: () -> Unit,
        onPanelDismiss: () -> Unit,
    ) {
        // The Ref holders let the sheet listener and the container's callback share and replace
        // these values after this method returns. alphaVideoModel starts from the store's current
        // model, and loadErrorModel starts empty.
        val alphaVideoModel = Ref.ObjectRef<Any?>()
        alphaVideoModel.element = AlphaVideoModelStore.current()
        val loadErrorModel = Ref.ObjectRef<Any?>()

        // The container reaches the root scene through sceneProvider, so an unset rootScene throws
        // only when the container asks for it.
        val contentScene: Scene = AutoPickContainerScene(
            { sceneProvider() },
            { loadErrorModel.element = null },
        )
        contentScene.disableSceneRestore()

        val behavior = CreativeBottomSheetBehavior<View>()
        // Two behavior flags are set to false before the behavior is attached to the panel.
        behavior.LJJ = false
        behavior.LJIIJ = false

        val dsl = SheetPanelBuilder()
        dsl.setContainerId(containerId, contentScene, "AutoPickRootSlotComponent")
        // Touching outside never closes this sheet.
        dsl.panel.closeOnTouchOutside = false
        dsl.setSlideUpAnimationEnd(SheetHeightMode.FREEDOM_HEIGHT)
        dsl.panel.nestScrollEnable = true
        // The listener gets this component, both Ref holders, the shown and dismiss callbacks, and
        // the host.
        dsl.panel.sheetStateListener = AutoPickSheetListener(
            this, loadErrorModel, alphaVideoModel, onPanelDismiss, onPanelShown, host
        )
        val panel = dsl.panel
        panel.onLoadFailed = { showLoadErrorToast() }
        panel.behavior = behavior
        // Assigned before showIn, so onHostReleased can dismiss the panel as soon as it is being
        // shown.
        alphaPanel = panel
        panel.showIn(host)
    }

    fun showLoadErrorToast() {
        // Runs from the panel's onLoadFailed hook and needs a scene context from sceneHost, so it
        // must run while the host still provides one.
        val msg = sceneHost.requireSceneContext().getString(2131841160)
        val context = sceneHost.requireSceneContext()
        val builder = CreativeToastBuilder()
        builder.message(msg)
        ToastHelper.show(context, 1026, builder)
    }
}
