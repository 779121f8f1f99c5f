package com.ss.android.ugc.aweme.shortvideo.ui

import shared.AlsComponentRegistry
import shared.AlsLogicRegistry
import shared.AlsSceneConfig
import shared.AsveConfig
import shared.AsvePermissionConfig
import shared.AsyncInflater
import shared.AutoApplyEffectSetting
import shared.AVEnv
import shared.CameraApi
import shared.CameraSceneProvider
import shared.ColdStartState
import shared.ComponentState
import shared.ConversionMonitor
import shared.DiContainer
import shared.EditorProHelper
import shared.EffectChecker
import shared.EffectJsonConfig
import shared.EffectUtils
import shared.EventSubscribe
import shared.FeatureEntry
import shared.FirstFrameSetting
import shared.FirstFrameStrategy
import shared.HideEvent
import shared.ImmersiveModeHost
import shared.LaunchConfig
import shared.LazyValue
import shared.Lazies
import shared.LifecycleStageTracker
import shared.ListCopies
import shared.ListFactory
import shared.LiveComponentApi
import shared.ModeTabConfig
import shared.ModeTabInflateCallback
import shared.ModeTabLoader
import shared.ModeTabState
import shared.MonitorLevel
import shared.MonitorSession
import shared.MonitorSessionSetting
import shared.MonitorSessions
import shared.NavigationSceneFactory
import shared.NormalCardOptSetting
import shared.ObjectHolder
import shared.PageLoadConfig
import shared.PageLoadMonitor
import shared.PerformanceTrackers
import shared.PermissionUtils
import shared.PlanCHostDelegate
import shared.PlatformCalls
import shared.PublishProgressCallback
import shared.RecordActivityBinder
import shared.RecordArgumentsApi
import shared.RecordConditionCheck
import shared.RecordContextInitializer
import shared.RecordEvent
import shared.RecordEventSubscriber
import shared.RecordInitConfig
import shared.RecordLifecycleEvent
import shared.RecordLogTag
import shared.RecordLogger
import shared.RecordLogicFactory
import shared.RecordSceneHost
import shared.RecordStateBinder
import shared.RecordUiStateApi
import shared.RecorderCore
import shared.RestoreConfig
import shared.SceneEnterRecord
import shared.SceneGapMonitor
import shared.SceneGapRecord
import shared.SceneGapSetting
import shared.SceneHelper
import shared.SceneLogTag
import app.ui.SceneType
import shared.SceneViewModels
import shared.SessionTracer
import shared.SessionTracerConfig
import shared.SharedTransitionConfig
import shared.ShootModeChecker
import shared.ShortVideoContextFactory
import shared.ShowEvent
import shared.SmartSceneConfig
import shared.StartAnimationHelper
import shared.StartAnimationTypes
import shared.StartTimeSetting
import shared.StoryEyeMode
import shared.StoryEyeModeSetting
import shared.ToastEvent
import shared.ToastEventSubscriber
import shared.UgcTemplateConfig
import shared.VELoadPolicy
import shared.VESoLoader
import shared.VESoPreloadConfig
import shared.VisibilityEvent
import shared.VisibilityMonitor
import Y.ALAdapterS18S0100000_31_I1
import Y.AObjectS237S0100000_31_I1
import Y.ARunnableS127S0100000_31_I1
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import camera.CameraApiComponent
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.adaptation.analysis.Analysis
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.mediaselector.IPreDownloadMusic
import com.ss.android.ugc.aweme.offline.effectplatformsdkdebug.IEffectPlatformSdkDebugService
import com.ss.android.ugc.aweme.offline.statsfornerds.IStatsForNerdsService
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService
import com.ss.android.ugc.aweme.services.performance.OpenCameraStep
import com.ss.android.ugc.aweme.shortvideo.PlanCScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenCameraLatencyMonitor
import com.ss.android.ugc.aweme.utils.EnterEventLogger
import com.ss.android.vesdk.runtime.VERuntime
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AwS18S0600000_14_I1
import kotlin.jvm.internal.AwS427S0200000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlin.jvm.internal.AwS99S0400000_20_I1
import launch.LaunchIntentHandler
import online.lihon.tiktok.R
import perf.AlbumIconTrace
import recorder.RecorderCoreImpl
import service.AVServices
import settings.PropPageSetting
import settings.RecordEnterParams
import video.VideoSizeProvider

@FeatureEntry(featureKey = "tiktok_creation_shoot")
class VideoRecordContainerScene : TikTokCameraBaseGroupScene(0),
    RecordSceneHost, IPreDownloadMusic, ImmersiveModeHost, RecordEventSubscriber, CameraSceneProvider, ToastEventSubscriber {

    @JvmField
    var cachedSharedTransitionDisabled: Boolean? = null
    @JvmField
    var cachedAsveEnabled: Boolean? = null
    @JvmField
    var cachedSessionKey: String? = null
    @JvmField
    var diContainer: DiContainer? = null
    @JvmField
    var shortVideoContext: ShortVideoContext? = null
    @JvmField
    var recordRootView: VideoRecordRootView? = null
    @JvmField
    var contentFrame: FrameLayout? = null
    @JvmField
    var previewView: View? = null
    @JvmField
    var bottomContainer: FrameLayout? = null
    @JvmField
    var dimView: View? = null
    @JvmField
    var navigationScene: NavigationScene? = null
    @JvmField
    var rootGroupScene: RecordRootGroupScene? = null
    @JvmField
    var choosePhotoScene: MvChoosePhotoScene? = null
    @JvmField
    var planCScene: PlanCScene? = null
    @JvmField
    var cameraController: CameraApiComponent? = null
    @JvmField
    var dmContainer: ViewGroup? = null
    @JvmField
    var liveComponent: LiveComponentApi? = null
    @JvmField
    var monitorSession: MonitorSession? = null
    @JvmField
    var lifecycleTracker: LifecycleStageTracker<RecordLifecycleEvent>? = null
    @JvmField
    var recorderCore: RecorderCore? = null

    // A negative mode computes the cached flags through lazy values instead of the fields above.
    @JvmField
    val mode = RecordInitConfig.mode

    init {
        disableSupportRestore()
    }

    @JvmField
    val sharedTransitionDisabledLazy: LazyValue<Boolean>? =
        if (mode < 0) Lazies.of { SharedTransitionConfig.shouldDisable() } else null
    @JvmField
    val asveEnabledLazy: LazyValue<Boolean>? =
        if (mode < 0) Lazies.of { AsveConfig.isEnabled() && (AsvePermissionConfig.skipPermissionCheck() || PermissionUtils.hasPermission("android.permission.CAMERA")) } else null
    @JvmField
    val sessionKeyLazy: LazyValue<String>? =
        if (mode < 0) Lazies.of { "record:${System.identityHashCode(this)}" } else null
    @JvmField
    val recordType = SceneType.RECORD

    override fun getStartAnimationType(): Int {
        val arguments = mArguments ?: return super.getStartAnimationType()
        return StartAnimationTypes.fromArguments(arguments)
    }

    override fun getType(): SceneType = recordType

    override fun getAnalysis(): Analysis? {
        if (super.getAnalysis() == null) {
            return super.getAnalysis()
        }
        val params = HashMap<String, String?>()
        params["creation_id"] = shortVideoContext?.resolveCreationId()

        params["is_story_shoot"] = "0"

        val fromMusicId = shortVideoContext?.creativeModel?.recordMobModel?.fromMusicId
        if (!fromMusicId.isNullOrEmpty()) {
            params["music_id"] = fromMusicId
        }

        val enterDM = shortVideoContext?.creativeModel?.initialModel?.dmCameraModel?.enterDM
        if (!enterDM.isNullOrEmpty()) {
            params["enter_dm"] = enterDM
        }

        return super.getAnalysis()?.also { it.setExtraMap(params) }
    }

    override fun getFinishAnimationType(): Int {
        val editorProSchemeModel = shortVideoContext?.creativeModel?.editorProSchemeModel
        if (editorProSchemeModel != null && EditorProHelper.isFromEditorPro(editorProSchemeModel)) {
            return 1
        }
        if (UgcTemplateConfig.isEnabled() && shortVideoContext?.shootWay == "ugc_template") {
            return 1
        }
        val context = shortVideoContext
        if (context != null) {
            val enterMethod = context.enterMethod
            if (TextUtils.equals(enterMethod, "story_fixed_icon") || TextUtils.equals(enterMethod, "pull_down")) {
                val transitionMode = shortVideoContext?.creativeModel?.storyModel?.sharedElementTransitionMode
                if (!isSharedTransitionDisabled() && (transitionMode == null || transitionMode != 1)) {
                    val exitMethod = shortVideoContext?.creativeModel?.storyModel?.exitMethod
                    if (TextUtils.equals(exitMethod, "swipe_up")) {
                        return 21
                    }
                    return 16
                }
                return 1
            }
        }
        val currentContext = shortVideoContext
        if (currentContext != null && currentContext.creativeModel.albumOpenApiModel != null) {
            return 1
        }
        return super.getFinishAnimationType()
    }

    override fun getTag(): String = "VideoRecordContainerScene"

    override fun getPreDownloadMusicData(): IPreDownloadMusic.PreDownloadMusicData {
        val scene = choosePhotoScene
        if (scene != null && scene.mActivity != null) {
            val preDownloadMusicData = scene.getPreDownloadMusicData()
            if (preDownloadMusicData != null) {
                return preDownloadMusicData
            }
        }
        return IPreDownloadMusic.PreDownloadMusicData(null, null)
    }

    override fun getRootContainer(): FrameLayout? = recordRootView

    override fun getSceneContainer(): FrameLayout? = findViewById(R.id.u05)

    override fun getRecorderCore(): RecorderCore? = recorderCore

    override fun isReEnterChoosePhoto(): Boolean = choosePhotoScene?.isReEnterChoosePhoto() ?: false

    override fun isSharedElementTransition(): Boolean {
        shortVideoContext ?: return false
        return !isSharedTransitionDisabled() && shortVideoContext?.creativeModel?.storyModel?.sharedElementTransitionMode == 1
    }

    override fun hidePreviewView() {
        previewView?.let {
            PlatformCalls.setVisibility(View.GONE, it)
        }
    }

    override fun setChoosePhotoScene(scene: MvChoosePhotoScene?) {
        choosePhotoScene = scene
    }

    override fun deactivateLiveComponent() {
        liveComponent?.setActive(false)
    }

    override fun getCameraApi(): CameraApi? = cameraController

    override fun getRecordNavigationScene(): NavigationScene? = navigationScene

    override fun getPlanCScene(): PlanCScene? = planCScene

    override fun getShortVideoContext(): ShortVideoContext? = shortVideoContext

    override fun notAdaptLiveFullScreen(isImmersiveToFullScreen: Boolean, disableLive: Boolean) {
        throw IllegalStateException("Use LiveApiComponent.onSwitchLiveMode() to replace notAdaptLiveFullScreen()")
    }

    override fun clearChoosePhotoScene() {
        choosePhotoScene = null
    }

    fun isAsveEnabled(): Boolean {
        if (mode < 0) {
            return asveEnabledLazy!!.value
        }
        var enabled = cachedAsveEnabled
        if (enabled == null) {
            enabled = AsveConfig.isEnabled() && (AsvePermissionConfig.skipPermissionCheck() || PermissionUtils.hasPermission("android.permission.CAMERA"))
            cachedAsveEnabled = enabled
        }
        return enabled
    }

    fun isSharedTransitionDisabled(): Boolean {
        if (mode < 0) {
            return sharedTransitionDisabledLazy!!.value
        }
        var disabled = cachedSharedTransitionDisabled
        if (disabled == null) {
            disabled = SharedTransitionConfig.shouldDisable()
            cachedSharedTransitionDisabled = disabled
        }
        return disabled
    }

    fun loadPlanC() {
        if (isFinishing) {
            return
        }
        PerformanceTrackers.main.step("av_video_record_init", "addFragment")
        val logTag = RecordLogTag.TAG
        RecordLogger.info(
            logTag,
            "[loadPlanC] start"
        )
        val tgScene = rootGroupScene
        val previousScene = ObjectHolder<PlanCScene?>()
        val currentScene = planCScene
        previousScene.element = currentScene
        if (tgScene != null && currentScene != null && tgScene.isAdded(currentScene)) {
            RecordLogger.info(
                logTag,
                "[loadPlanC] remove previous PlanC"
            )
            tgScene.remove(previousScene.element)
        }
        RecordLogger.info(
            logTag,
            "[loadPlanC] create new PlanC"
        )
        val planC = PlanCScene(
            shortVideoContext,
            mArguments,
            diContainer,
            PlanCHostDelegate(this)
        )
        previousScene.element = planC
        planC.onReadyCallback = ARunnableS127S0100000_31_I1(this, previousScene, 22)
        planCScene = planC
        tgScene?.showPlanC(planC)
    }

    fun canShowModeTabs(): Boolean {
        val ctx = shortVideoContext ?: return false
        return !ctx.mToLive && !ctx.mToStatus &&
            ctx.enterMvThemeEffect == null && !ModeTabConfig.isHidden()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        RecordLogger.info(SceneLogTag.TAG, "VideoRecordContainerScene onActivityCreated savedInstanceState is not null ${savedInstanceState != null}")
        val arguments = mArguments
        if (arguments == null) {
            super.onActivityCreated(savedInstanceState)
            RecordLogger.error(RecordLogTag.TAG, "VideoRecordContainerScene onActivityCreated getArguments is null")
            onArgumentsMissing()
            return
        }

        PerformanceTrackers.main.enter(requireAppCompatActivity(), "record")
        RecordLogger.infoWithSubTag(RecordLogTag.TAG, "PreloadVESo", "call beforeOnActivityCreated")
        val beforeOnActivityCreatedStart = System.currentTimeMillis()
        if (VESoPreloadConfig.isEnabled() && !isAsveEnabled()) {
            RecordLogger.infoWithSubTag(RecordLogTag.TAG, "PreloadVESo", "make sure so loaded")
            VESoLoader.get().makeSureVESoLoaded()
        }
        val soCost = System.currentTimeMillis() - beforeOnActivityCreatedStart
        AVServices.instance.recordService().prepare()
        if (PageLoadConfig.get().enable) PageLoadMonitor.begin("tool_record_page_load", MonitorLevel.COMMON)
        else EnterEventLogger.log("tool_record_enter", RecordEnterParams.pageName(), RecordEnterParams.category(), null, MonitorLevel.COMMON)
        if (SceneHelper.findHostFragment(this) == null) {
            LaunchIntentHandler.handle(requireAppCompatActivity(), requireActivity().intent, savedInstanceState)
        }
        initData(savedInstanceState)
        RecordLogger.info(RecordLogTag.TAG, "VideoRecordContainerScene => onCreate start, creationId: ${shortVideoContext?.resolveCreationId()} shootWay: ${shortVideoContext?.shootWay}")
        PerformanceTrackers.main.step("av_video_open_camera_track", OpenCameraStep.INIT_RECORDER_BEGIN.stepName)
        PerformanceTrackers.main.step("av_video_record_init", "init recorderModule start")
        val componentTrace = traceMonitor
        val context = requireNotNull(shortVideoContext)
        val recordEffectModel = context.creativeModel.recordEffectModel
        val autoApplyEffect = recordEffectModel.autoApplyEffect
        val effectReuseFlowStickerIds = recordEffectModel.effectReuseFlowStickerIds
        val effect = if (autoApplyEffect != null && AutoApplyEffectSetting.enabled.value &&
            !EffectChecker.isBlocked(autoApplyEffect) && !EffectUtils.isUnsupported(autoApplyEffect)
        ) autoApplyEffect else null
        val components = AwS99S0400000_20_I1(
            this,
            context,
            autoApplyEffect,
            effectReuseFlowStickerIds,
            5
        )
        componentTrace?.begin("video_record_bind_components")
        val isPropPageEnter = PropPageSetting.enabled.value && context.shootWay == "prop_page"
        val cameraUpdateStrategy = if (FirstFrameSetting.mode.value.toInt() == 0) FirstFrameStrategy.CAMERA_FIRST_FRAME else FirstFrameStrategy.UI_FIRST_FRAME
        val launchConfig = LaunchConfig(isPropPageEnter, cameraUpdateStrategy)
        val componentState = ComponentState()
        val newStageTracker = LifecycleStageTracker<RecordLifecycleEvent>()
        val smartCameraSceneEnable = SmartSceneConfig.isEnabled()
        val needOptNormalCard = (
            NormalCardOptSetting.enabled.value && !context.isPhotoMvMode &&
            !(context.isSpecialShootMode()) &&
            !context.cameraComponentModel.isRetakeMode &&
            !context.cameraComponentModel.isEditorProRecordMode &&
            (context.shootWay == "direct_shoot" || context.shootWay == "single_song")
        )
        AlsSceneConfig.configure(this, AFwS221S0000000_41_I1.`get$arr$`(47))
        AlsComponentRegistry.registerComponents(
            this, "VideoRecordNewScene", smartCameraSceneEnable,
            AwS18S0600000_14_I1(components, this, context, newStageTracker, componentState, launchConfig, 1)
        )
        AlsLogicRegistry.register(
            this, "VideoRecordNewScene",
            RecordLogicFactory(context, effectReuseFlowStickerIds, launchConfig, this, newStageTracker, componentState, componentTrace, effect, needOptNormalCard)
        )
        RecordActivityBinder.bind(AlsLogicRegistry.getContainer(this), "record_activity")
        componentTrace?.end("video_record_bind_components")

        val diContainer = requireNotNull((AlsLogicRegistry.getContainer(this) as FeatureAlsLogicContainer).LLJL)
        this.diContainer = diContainer
        cameraController = diContainer.get(CameraApiComponent::class.java, null)
        liveComponent = diContainer.get(LiveComponentApi::class.java, null)
        val stageTracker = diContainer.get(LifecycleStageTracker::class.java, null) as LifecycleStageTracker<RecordLifecycleEvent>
        this.lifecycleTracker = stageTracker
        stageTracker.mark(RecordLifecycleEvent.ACTIVITY_CREATED)
        recorderCore = cameraController?.obtainRecorder()
        previewView = cameraController?.getPreviewView()

        val uiStateApi = diContainer.get(RecordUiStateApi::class.java, null)
        uiStateApi.uiEvents.observe(this, AObjectS237S0100000_31_I1(this, 30))

        try {
            diContainer.resolve(RecordStateBinder::class.java)
        } catch (e: Throwable) {
            // Ignore
        }

        PerformanceTrackers.main.step("av_video_record_init", "init recorderModule end")
        PerformanceTrackers.main.step("av_video_open_camera_track", OpenCameraStep.INIT_RECORDER_END.stepName)
        val createdContext = requireNotNull(shortVideoContext)
        createdContext.creativeModel.conversionRateTime = System.currentTimeMillis()
        if (VESoPreloadConfig.isEnabled()) createdContext.creativeModel.recordMobModel.waitVESoLoadDuration = soCost
        ConversionMonitor.logStage(
            createdContext.creativeModel.conversionRateTime - (mArguments?.getLong("finish_access_data", 0L) ?: 0L),
            createdContext.shootWay, createdContext.resolveCreationId(),
            "finish_initiation", createdContext.enterFrom
        )

        PerformanceTrackers.main.step("av_video_record_init", "onCreate")
        if (SceneGapSetting.enabled.value) {
            val creationId = createdContext.resolveCreationId()
            val shootWay = createdContext.shootWay
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val lastScene = SceneGapMonitor.lastScene
            if (lastScene != null && lastScene.creationId != creationId) {
                SceneGapMonitor.records.add(SceneGapRecord(lastScene.creationId, creationId, elapsedRealtime - lastScene.enterTime, shootWay))
            }
            SceneGapMonitor.lastScene = SceneEnterRecord(creationId, elapsedRealtime)
        }

        super.onActivityCreated(savedInstanceState)
        getWindow()?.addFlags(128)
        if (!RecordConditionCheck.check(requireAppCompatActivity())) {
            RecordLogger.warn(RecordLogTag.TAG, "RecordConditionCheck.check() false")
            finish()
            return
        }

        val tgScene = RecordRootGroupScene()
        val navigationScene = NavigationSceneFactory.create(tgScene)
        this.add(R.id.u05, navigationScene, "VideoRecordContainerScene")
        this.rootGroupScene = tgScene
        this.navigationScene = navigationScene
        val sceneRoot = requireViewById<VideoRecordRootView>(R.id.video_record_new_scene_root)
        val contentFrame = requireViewById<FrameLayout>(R.id.n55)
        val bottomContainer = requireViewById<FrameLayout>(R.id.n0a)
        val vFilterBg: View? = sceneRoot.findViewById(R.id.u04)
        val hideFilter = SceneHelper.shouldHideTabBackground(requireActivity())
        if (hideFilter) {
            PlatformCalls.setVisibility(View.GONE, vFilterBg)
        }
        recordRootView = sceneRoot
        this.contentFrame = contentFrame
        this.bottomContainer = bottomContainer

        val sceneContext = requireNotNull(shortVideoContext)
        if (!isSharedTransitionDisabled() && sceneContext.creativeModel.initialModel.dmCameraModel.enterFromDM) {
            vFilterBg?.let { PlatformCalls.setVisibility(View.GONE, it) }
        } else if (!hideFilter &&
            (isSharedTransitionDisabled() || !sceneContext.creativeModel.storyModel.shouldUseSharedElementTransition()) &&
            vFilterBg != null
        ) {
            vFilterBg.animate()?.alpha(0f)?.setDuration(200L)?.setListener(ALAdapterS18S0100000_31_I1(vFilterBg, 0))?.start()
        }

        AVEnv.get().layoutHelper().runWhenReady(requireActivity(), AwS427S0200000_31_I1(contentFrame, this, 19))

        if (getSceneContext() != null && dimView == null) {
            val view = View(requireSceneContext())
            PlatformCalls.setLayoutParams(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            view.setBackgroundColor(Color.BLACK)
            PlatformCalls.setAlpha(view, 0.3f)
            PlatformCalls.setVisibility(View.INVISIBLE, view)
            dimView = view
            contentFrame.addView(view)
        }

        if (dmContainer != null) {
            val statsService = pluggableSpi(IStatsForNerdsService::class.java)
            if (statsService != null) {
                requireContext()
                cameraController?.refreshPreviewInfo()
                statsService.attachPanel()
            }
            val debugService = pluggableSpi(IEffectPlatformSdkDebugService::class.java)
            if (debugService != null) {
                requireContext()
                debugService.attachDebugPanel()
            }
        }

        val isStoryShoot = "story" == sceneContext.shootWay
        val storyAllEyeMode =
            (StoryEyeModeSetting.mode.value.toInt() == 1 && "upload_page" != sceneContext.enterFrom)
        if (!ShootModeChecker.isRestricted(sceneContext) && (!isStoryShoot || storyAllEyeMode)) {
            StoryEyeMode.enter(sceneContext)
        }

        val translationType = arguments.getInt("translation_type", 0)
        val isTikStory = pluggableSpi(IAVServiceProxy::class.java)?.getStoryService()?.isStoryEnabled() == true
        if (translationType == 1 && isTikStory) {
            val activity = requireAppCompatActivity()
            if (canShowModeTabs()) {
                val inflater = AsyncInflater(activity)
                ModeTabState.preInflated = true
                inflater.inflate(
                    R.layout.vq,
                    bottomContainer,
                    ModeTabInflateCallback(
                        activity,
                        bottomContainer
                    )
                )
            }
        } else {
            val activity = requireAppCompatActivity()
            val showModeTabs = canShowModeTabs()
            ModeTabLoader.load(
                activity,
                bottomContainer,
                showModeTabs,
                !isTikStory,
                requireNotNull(this.diContainer)
            )
        }
        if (AlbumIconTrace.isEnabled() || AlbumIconTrace.isDebugEnabled()) {
            PerformanceTrackers.main.start("tool_performance_show_album_icon", "activity created")
        }
        val current = System.currentTimeMillis()
        val creativeModel = sceneContext.creativeModel
        val activityInitCost = current - creativeModel.conversionRateTime
        creativeModel.conversionRateTime = current
        ConversionMonitor.logStage(
            activityInitCost,
            sceneContext.shootWay, sceneContext.resolveCreationId(),
            "finish_activity_initiation", sceneContext.enterFrom
        )
        PerformanceTrackers.main.step("av_video_record_init", "onCreate end")
        traceMonitor.end("video_record_activity_create")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = mArguments
        if (arguments != null && StartTimeSetting.enabled.value) {
            if (arguments.getLong("extra_start_record_time", 0L) <= 0L) {
                arguments.putLong("extra_start_record_time", System.currentTimeMillis())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        beforeCreateView()
        val layoutPreloadService = pluggableSpi(ILayoutPreloadService::class.java)
        val view = layoutPreloadService?.loadLayoutFiles(
            "VideoRecordContainerScene", getSceneContext(), inflater,
            R.layout.li, container, false
        ) ?: PlatformCalls.inflate(inflater, R.layout.li, container, false)
        val root = view as ViewGroup
        pluggableSpi(IStatsForNerdsService::class.java)?.isOpen()
        pluggableSpi(IEffectPlatformSdkDebugService::class.java)?.isOpen()
        dmContainer = null
        return root
    }

    fun getRecordSessionKey(): String {
        if (mode < 0) {
            return sessionKeyLazy!!.value
        }
        var key = cachedSessionKey
        if (key == null) {
            key = "record:${System.identityHashCode(this)}"
            cachedSessionKey = key
        }
        return key
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (SceneGapSetting.enabled.value) {
            val creationId = shortVideoContext?.resolveCreationId()
            if (creationId != null) {
                SceneGapMonitor.flush("scene_gone")
                val lastScene = SceneGapMonitor.lastScene
                if (lastScene != null && lastScene.creationId == creationId) {
                    SceneGapMonitor.lastScene = null
                }
            }
        }
        if (dmContainer != null) {
            pluggableSpi(IStatsForNerdsService::class.java)?.detach()
            pluggableSpi(IEffectPlatformSdkDebugService::class.java)?.detach()
        }
        dmContainer = null
        try {
            val container = diContainer
            if (container != null) {
                val binder = container.getOrNull(null, RecordStateBinder::class.java)
                if (binder != null && binder.bound.compareAndSet(true, false)) {
                    try {
                        val core = binder.cameraComponent.obtainRecorder()
                        if (core != null) {
                            val coreImpl = core as RecorderCoreImpl
                            val stateHost = coreImpl.stateHost
                            if (stateHost != null) {
                                val stateListener = coreImpl.stateListener
                                if (stateListener != null) {
                                    stateHost.removeStateListener(stateListener)
                                    coreImpl.stateListener = null
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // ignored
                    }
                    binder.stateCallback.onRecordRuntimeStateProviderUpdated(null)
                }
            }
        } catch (e: Throwable) {
            // ignored
        }
        AVServices.instance.recordService().onDestroyView()
        planCScene = null
        if (pluggableSpi(ILiveOuterService::class.java)?.isLiveEnabled() == true) {
            liveComponent = null
        }
    }

    override fun onEnterAnimationComplete() {
        lifecycleTracker?.enterAnimationEndTime = System.currentTimeMillis()
        AVServices.instance.recordService().onEnterAnimationComplete()
        PerformanceTrackers.main.end(OpenCameraLatencyMonitor, OpenCameraStep.ANIMATION_DONE.stepName)
        recordRootView?.let {
            shortVideoContext?.creativeModel?.recordMobModel?.firstMeasureStartTimeMS = it.firstMeasureStartTimeMS
            shortVideoContext?.creativeModel?.recordMobModel?.firstDrawnTimeMS = it.firstDrawnTimeMS
        }
        if (VELoadPolicy.isLoadDeferred(shortVideoContext)) {
            VESoLoader.get().makeSureVESoLoaded()
            AVEnv.get().initVESdk()
            val effectJsonConfig = EffectJsonConfig.build()
            VERuntime.getInstance().setEffectJsonConfig(effectJsonConfig)
            cameraController?.handleActivityInfo(PlatformCalls.extractActivityInfo(requireAppCompatActivity()))
        }
        lifecycleTracker?.mark(RecordLifecycleEvent.ACTIVITY_ENTER_ANIMATION_END)
    }

    override fun onStart() {
        traceMonitor.begin("video_record_activity_start")
        super.onStart()
        if (SessionTracerConfig.isEnabled()) {
            SessionTracer.onStart(getRecordSessionKey())
        } else if (MonitorSessionSetting.enabled.value && monitorSession == null) {
            monitorSession = AVServices.instance.sessionFactory().createSession()
            MonitorSessions.register(monitorSession)
        }
        lifecycleTracker?.mark(RecordLifecycleEvent.ACTIVITY_STARTED)
        recordRootView?.let {
            val oldVisibility = it.visibility
            it.visibility = View.VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, it)
        }
        val dispatcher = visibilityDispatcher
        for (listener in dispatcher.listeners) {
            listener.onShow()
        }
        (dispatcher.events as ArrayList<VisibilityEvent>).add(ShowEvent.DEFAULT)

        traceMonitor.end("video_record_activity_start")
    }

    override fun onResume() {
        traceMonitor.begin("video_record_activity_resume")
        super.onResume()
        lifecycleTracker?.mark(RecordLifecycleEvent.ACTIVITY_RESUME)
        traceMonitor.end("video_record_activity_resume")
        if (dmContainer != null) {
            val statsService = pluggableSpi(IStatsForNerdsService::class.java)
            if (statsService != null) {
                requireContext()
                statsService.onResume()
            }
            val debugService = pluggableSpi(IEffectPlatformSdkDebugService::class.java)
            if (debugService != null) {
                requireContext()
                debugService.onResume()
            }
        }
        RecordLogger.print(
            "CreativeToolStayTimeMonitor", "VideoRecordContainerScene onResume"
        )
    }

    override fun onPause() {
        super.onPause()
        if (dmContainer != null) {
            pluggableSpi(IStatsForNerdsService::class.java)?.onPause()
            pluggableSpi(IEffectPlatformSdkDebugService::class.java)?.onPause()
        }
        RecordLogger.print(
            "CreativeToolStayTimeMonitor", "VideoRecordContainerScene onPause"
        )
    }

    override fun onStop() {
        super.onStop()
        if (SessionTracerConfig.isEnabled()) {
            SessionTracer.onStop(getRecordSessionKey())
        } else if (MonitorSessionSetting.enabled.value) {
            MonitorSessions.unregister(monitorSession)
            monitorSession = null
        }
    }

    override fun hideRecordPage(isImmersiveToFullScreen: Boolean) {
        recordRootView?.let {
            val olderVisibility = it.visibility
            it.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(olderVisibility, View.GONE, it)
        }

        if (isImmersiveToFullScreen) {
            previewView?.let {
                PlatformCalls.setVisibility(View.GONE, it)
            }
        }
        val dispatcher = visibilityDispatcher
        for (listener in dispatcher.listeners) {
            listener.onHide()
        }
        (dispatcher.events as ArrayList<VisibilityEvent>).add(HideEvent(isImmersiveToFullScreen))
    }

    override fun onImmersiveModeChanged(isImmersiveToFullScreen: Boolean) {
        cameraController?.applyImmersiveMode(isImmersiveToFullScreen)
    }

    override fun showPreviewView() {
        previewView?.let {
            PlatformCalls.setVisibility(View.VISIBLE, it)
        }
    }

    override fun onEvent(event: RecordEvent) {
    }

    @EventSubscribe(sticky = true)
    override fun receiveToast(event: ToastEvent) {
    }

    fun initData(savedInstanceState: Bundle?) {
        var context = shortVideoContext
        if (savedInstanceState != null) {
            context = savedInstanceState.getParcelable<ShortVideoContext>("save_state_short_video_context")
            if (RestoreConfig.isEnabled() && context != null) {
                context.isRestoreFromSaveInstance = true
            }
            RecordLogger.info(RecordLogTag.TAG, "initData with outState,shortVideoContext is NULL:${context == null}")
        }
        val arguments = mArguments ?: Bundle()
        if (mArguments == null) {
            mArguments = Bundle()
        }
        if (isAsveEnabled()) {
            AVEnv.get().initASVE()
        }

        if (context == null) {
            if (!isAsveEnabled()) AVEnv.get().initVESdk()
            val created: ShortVideoContext = ShortVideoContextFactory.create(arguments, requireAppCompatActivity(), null)
            if (created.mIsFromDraft && created.shootMode == 16) {
                val widthSize = VideoSizeProvider.defaultSize
                widthSize.load()
                created.cameraComponentModel.mVideoWidth = widthSize.width
                val heightSize = VideoSizeProvider.defaultSize
                heightSize.load()
                created.cameraComponentModel.mVideoHeight = heightSize.height
                created.creativeModel.nowsShootModel = null
            }
            RecordLogger.info(RecordLogTag.TAG, "initData with arguments")
            context = created
        }
        shortVideoContext = context
        if (isAsveEnabled() && !VELoadPolicy.isLoadDeferred(shortVideoContext)) {
            VESoLoader.get().makeSureVESoLoaded()
            AVEnv.get().initVESdk()
        }
        RecordContextInitializer.init(context, arguments, requireAppCompatActivity())
        if (ColdStartState.pending || arguments.getBoolean("is_cold_start", false)) {
            ColdStartState.pending = false
            context.creativeModel.recordMobModel.isColdStart = true
        }
        val model = SceneViewModels.of(this, null, null, 6).get(ShortVideoContextViewModel::class.java)
        model.currentContext = context
        model.updateShootMode(context.shootMode)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.remove("android:fragments")

        val outState2 = outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        if (outState2 != null) {
            PlatformCalls.putBundle(outState2, Bundle(), "android:support:fragments")
        }
        PlatformCalls.putParcelable(outState, "save_state_short_video_context", shortVideoContext)
    }

    override fun processNewArguments(arguments: Bundle?): Boolean {
        val logTag = RecordLogTag.TAG
        RecordLogger.debug(logTag, "VideoRecordContainerScene processNewArguments")
        if (arguments == null) return true
        // 此处fragmentActivity可能为空
        val curActivity = fragmentActivity

        if (arguments.getBoolean("is_ecom_publish", false) && curActivity != null) {
            val iPublishService = ServiceManager.get().getService(IExternalService::class.java)
                .publishService()
            iPublishService.addPublishProgressToActivity(
                curActivity, false,
                ListCopies.toMutable(ListFactory.singleton(16)),
                ListCopies.toMutable(ListFactory.singleton(102)),
                false,
                null,
                false
            )
            val multiPublishId = arguments.getString("multi_publish_id")
            iPublishService.addPublishCallback(
                PublishProgressCallback(curActivity),
                multiPublishId
            )
            return true
        }

        if (shortVideoContext != null && RecordConditionCheck.check(requireAppCompatActivity())) {
            val container = diContainer
            if (container != null) {
                val argumentsApi = container.get(RecordArgumentsApi::class.java, null)
                if (argumentsApi != null) {
                    argumentsApi.state.update(AwS565S0100000_31_I1(arguments, 392), true)
                }
            }

            if ("video_edit_page" == arguments.getString("enter_from") && arguments.getBoolean("to_ai_self")) {
                mArguments?.let {
                    PlatformCalls.putString("enter_from", "video_edit_page", it)
                }
            }

            val isClear = arguments.getBoolean("recreate_record_and_clear", false)
            shortVideoContext?.creativeModel?.recordEffectModel?.autoShowStickerPanel = arguments.getBoolean("sticker_pannel_show", false)
            val enterRecordFromOtherPlatform = arguments.getBoolean("enter_record_from_other_platform", false)

            val activity = requireAppCompatActivity()
            StartAnimationHelper.applyStartAnimation(getStartAnimationType(), activity)

            if (isClear) {
                RecordLogger.info(logTag, "VideoRecordContainerScene isClear")
                mArguments = arguments
                initData(null)
                loadPlanC()
            } else if (shortVideoContext == null) {
                initData(null)
            }

            val context = shortVideoContext
            if (context != null) {
                context.mFromOtherPlatform = enterRecordFromOtherPlatform || context.microAppModel != null
            }
            return true
        }

        RecordLogger.warn(logTag, "close record page because of null shortVideoContext instance when invoking onNewIntent method")
        finish()
        return true
    }

    override fun setIsReEnterChoosePhoto(isFromPreview: Boolean) {
        choosePhotoScene?.setIsReEnterChoosePhoto(false)
    }

    override fun setIsChangeMusicDownloadSuccess(result: Boolean, musicModel: MusicModel?, key: String?) {
        choosePhotoScene?.setIsChangeMusicDownloadSuccess(true, musicModel, key)
    }
}
