package com.ss.android.ugc.aweme.shortvideo.ui.component

import app.ui.AVServiceProvider
import app.ui.AccountProxy
import app.ui.ActivePageHolder
import app.ui.ApiComponent
import app.ui.AwemeConfigHolder2
import app.ui.BackgroundDurationTracker
import app.ui.BackgroundOptConfig
import app.ui.BackgroundTrackerState
import app.ui.BaseComponent
import app.ui.CameraCertProvider
import app.ui.CameraFrameListener
import app.ui.CameraOpenInfo
import app.ui.CameraOpenMobHelper
import app.ui.CameraOpenTiming
import app.ui.CameraPermissionUtils
import app.ui.CertCache
import app.ui.CertSceneFactory
import app.ui.CloseEditEvent
import app.ui.CommerceDataEvent
import app.ui.CommerceDataSync
import app.ui.CreationPage
import app.ui.CreationPageTracker
import app.ui.CreationPageTrackerImpl
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiInjector
import app.ui.DisplayChangeListener
import app.ui.DisplayStateController
import app.ui.EffectControllerCallback
import app.ui.EventDispatcher
import app.ui.EventMapBuilder
import app.ui.EventType14
import app.ui.FrameAvailableTaskSetting
import app.ui.KeyValueStore
import app.ui.LogUtil
import app.ui.LoginParamExperiment
import app.ui.MobReporter
import app.ui.OpenCameraDelayConfig
import app.ui.OpenPlatformMobHelper
import app.ui.PageLoadTracer
import app.ui.PageResourceReleaser
import app.ui.PageStayTracker
import app.ui.PermissionDialogHelper
import app.ui.PermissionMonitor
import app.ui.PermissionUtils
import app.ui.PluginPreloader
import app.ui.PreloadAfterEnterAnimSetting
import app.ui.PrepareSceneChecker
import app.ui.PropGroupMobHelper
import app.ui.RecordDurationMobHelper
import app.ui.RecordMemoryMonitor
import app.ui.RecordMobEvent
import app.ui.RecordPageApiComponent
import app.ui.RecordPageLoadConfig
import app.ui.RecordPageSettings
import app.ui.RecordPreloadConfig
import app.ui.RecordPreloadExperiment
import app.ui.RecordPreloadState
import app.ui.RecordPreloadSwitch
import app.ui.RecordResourceReleaser
import app.ui.RecordSceneLoadConfig
import app.ui.RecordScreenState
import app.ui.RecordSessionCache
import app.ui.RecordStickerCache
import app.ui.ReopenCameraOnResumeSetting
import app.ui.ResumeAnimEndCameraSetting
import app.ui.SAAStateKeys
import app.ui.SceneListener
import app.ui.ScreenBrightnessUtils
import app.ui.ShootActivityHolder
import app.ui.ShootFlowChecker
import app.ui.ShootInfoHolder
import app.ui.ShootMemoryCleaner
import app.ui.ShootPageCache
import app.ui.ShootPageFlags
import app.ui.ShootSceneListener
import app.ui.ShootServiceInitializer
import app.ui.ShootStartupFlags
import app.ui.ShootStartupTask
import app.ui.ShootWarmUp
import app.ui.ShootWarmUpExperiment
import app.ui.StickerUnlockEvent
import app.ui.Subscribe
import app.ui.ThirdExperimentFlagHolder
import app.ui.ToolsExecutors
import app.ui.ToolsSession
import app.ui.ToolsUtils
import app.ui.UiThread
import app.ui.UserService

import Y.AObjectS231S0100000_15_I1
import Y.AObjectS237S0100000_31_I1
import Y.AObserverS219S0100000_31_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS127S0100000_31_I1
import Y.ARunnableS135S0100000_39_I1
import Y.ARunnableS72S0000000_31_I1

import android.hardware.display.DisplayManager
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.transmit.hook.HandlerHook
import app.ui.RecordControlApi
import com.bytedance.creativex.recorder.camera.api.TikTokCameraApiComponent
import com.bytedance.creativex.recorder.gesture.DefaultGesturePresenter
import com.ss.android.ugc.aweme.adaptation.saa.SAAOnNewIntentReceiver
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.AVCommerceServiceImpl
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.service.IToolsOfflineService
import com.ss.android.ugc.aweme.services.superentrance.SuperEntranceEvent
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShootFlowUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.duet.BackHandler2
import com.ss.android.ugc.aweme.shortvideo.ui.RecordRootSceneLoader
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordRootView
import com.ss.android.ugc.aweme.shortvideo.util.performance.ScreenStateDispatch
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.tools.ToolsBaseLightSensorUtils
import com.ss.android.ugc.aweme.utils.TimingUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import panel.core.StickerApiComponent

import gesture.AppContextHolder6

import tools.GsonHolder2

import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1

import settings.MemoryLogSettings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import camera.CameraMode

class ShootPage(override val diContainer: DiContainer) : BaseComponent(), RecordPageApiComponent, DiContainerOwner {

    val safeHandler: SafeHandler = SafeHandler(this)

    @Suppress("UNCHECKED_CAST")
    private val frameLayout: FrameLayout by lazy(AwS534S0100000_31_I1(this, 124) as () -> FrameLayout)

    val shortVideoContext: ShortVideoContext by DiInjector.inject(diContainer, ShortVideoContext::class.java, null)

    val recordStateDispatch: ScreenStateDispatch<RecordScreenState> by DiInjector.inject(diContainer, ScreenStateDispatch::class.java, null)

    private val saaOnNewIntentReceiver: SAAOnNewIntentReceiver by DiInjector.inject(diContainer, SAAOnNewIntentReceiver::class.java, null)

    val activity: FragmentActivity by DiInjector.inject(diContainer, FragmentActivity::class.java, null)

    val cameraApiComponent: TikTokCameraApiComponent by DiInjector.inject(diContainer, TikTokCameraApiComponent::class.java, null)

    private val recordControlApi: RecordControlApi by DiInjector.inject(diContainer, RecordControlApi::class.java, null)

    private val stickerApiComponent: StickerApiComponent by DiInjector.inject(diContainer, StickerApiComponent::class.java, null)

    val rootScene: TikTokCameraBaseGroupScene by DiInjector.inject(diContainer, TikTokCameraBaseGroupScene::class.java, null)

    val recordRootSceneLoader: RecordRootSceneLoader by DiInjector.inject(diContainer, RecordRootSceneLoader::class.java, null)

    val isDelayRecorderInit: Boolean by DiInjector.inject(diContainer, Boolean::class.javaObjectType, "studio_delay_recorder_init")

    val sceneListener: SceneListener = ShootSceneListener.instance

    override val apiComponent: ApiComponent
        get() {
            getSelf()
            return this
        }

    var cameraDisplayController: DisplayStateController? = null

    var backgroundDurationTracker: BackgroundDurationTracker? = null

    var resumeTimeMillis: Long = -1L

    var startTimeMillis: Long = -1L

    var openCameraEntrance: Boolean = false

    var openCameraOnResume: Boolean = false

    val exitRecordMobTracker: RecordDurationMobHelper = RecordDurationMobHelper()

    var unlock: Effect? = null

    var cameraOpenRequested: Boolean = false

    var hasReallyStartedRecordPage: Boolean = false

    var hasEnterCameraOpen: Boolean = true

    var isCameraOpen: Boolean = false

    var hasLaunched: Boolean = false

    var hasUnLocked: Boolean = false

    var needLoadRecordScene: Boolean = true

    @Suppress("UNCHECKED_CAST")
    private val rootViewLazy: Lazy<VideoRecordRootView> = lazy(AwS534S0100000_31_I1(this, 128) as () -> VideoRecordRootView)

    fun getSelf(): RecordPageApiComponent {
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val activity = this.activity
        val shortVideoContext = this.shortVideoContext
        val rootScene = this.rootScene
        val displayController = DisplayStateController(activity, shortVideoContext, rootScene, AwS534S0100000_31_I1(this, 125), AwS534S0100000_31_I1(this, 126))
        cameraDisplayController = displayController
        rootScene.addLifecycleCallback(displayController)
        rootScene.addResumeCallback(displayController)
        rootScene.addConfigChangeCallback(displayController)
        rootScene.addWindowCallback(displayController)
        val service = ToolsUtils.getSystemService(activity, "display")
        displayController.displayManager = service as? DisplayManager
        displayController.lastDisplayState = displayController.queryDisplayState()
        val listener = DisplayChangeListener(displayController)
        displayController.displayListener = listener
        displayController.displayManager?.registerDisplayListener(listener, null)
        if (BackgroundOptConfig.disableActivityFinish()) {
            backgroundDurationTracker = BackgroundDurationTracker()
        }
        EventBus.getDefault().register(this)
        GsonHolder2.initialize()
        AVServiceProvider.get().publishService.onShootPageCreate()
        val hi = ShootInfoHolder.getInstance()
        hi.shootWay = this.shortVideoContext.shootWay
        hi.lastShootWay = hi.shootWay
        ShootInfoHolder.getInstance().shootFrom = this.shortVideoContext.mShootFrom
        updatePropSource()
        val d = CameraCertProvider
        d.updateScene(CertSceneFactory.create(this.shortVideoContext))
        ShootStartupTask.run()
        ShootActivityHolder.attach(this.activity)
        val isNewPrepareScene = PrepareSceneChecker(this.shortVideoContext).isNewPrepareScene()
        val isDelayInitCamera = isNewPrepareScene && (!isDelayRecorderInit || ThirdExperimentFlagHolder.isEnabled())

        val delayTime: Long
        if (isDelayInitCamera) {
            delayTime = 2000L
        } else {
            delayTime = 0L
        }
        safeHandler.postDelayed(
            ARunnableS127S0100000_31_I1(this, 25),
            delayTime
        )
        if (isDelayInitCamera) {
            if (OpenCameraDelayConfig.shouldDelayToResume()) {
                openCameraEntrance = true
            } else {
                openCamera(d.createCert(EventType14.OPEN_CAMERA_ENTER_SHOOT, null), true)
            }
        }
        cameraApiComponent.getCameraOpenEvent().subscribe(this, AObjectS237S0100000_31_I1(this, 28))
        cameraApiComponent.getCameraStateLiveData().observe(this, AObserverS219S0100000_31_I1(this, 11))
        val stateDispatch = recordStateDispatch
        val animationEnd = RecordScreenState.ACTIVITY_ENTER_ANIMATION_END
        stateDispatch.observeState(animationEnd).subscribe(this, AObjectS237S0100000_31_I1(this, 26))
        cameraApiComponent.addCameraListener(CameraFrameListener())
        cameraApiComponent.getCameraController()
            .setControllerCallback(EffectControllerCallback(this.shortVideoContext.getCreationId(),
                this.shortVideoContext.creativeModel.audioAlgorithmModel))
        val state = saaOnNewIntentReceiver.stateStore.getState(SAAStateKeys.NEW_INTENT)
        state.observe(this, Lifecycle.State.STARTED, AwS565S0100000_31_I1(this, 62))
        rootView.setOnDrawnListener(ARunnableS127S0100000_31_I1(this, 26))
        if (!this.shortVideoContext.creativeModel.loadMusicAndEffectModel.isDraftMusicLegal) {
            HandlerHook.viewPost(rootView, ARunnableS110S0100000_14_I1(this, 79))
        }
        if (this.shortVideoContext.creativeModel.loadMusicAndEffectModel.netUnavailableMusic) {
            HandlerHook.viewPost(rootView, ARunnableS110S0100000_14_I1(this, 77))
        }
        CreationPageTracker.setCurrentPage(CreationPage.valueOf("SHOOT"))
        safeHandler.post(ARunnableS127S0100000_31_I1(this, 23))
        ShootStartupFlags.enteredShoot = true
        ShootPageFlags.isCreated = true
        ShootPageFlags.isInShootPage = true
        ShootPageFlags.isShooting = true
        if (RecordSceneLoadConfig.isEnabled()) {
            recordRootSceneLoader.loadSignal.emit(true)
            needLoadRecordScene = false
        }
        KeyValueStore.repo("normal").putBoolean("at_shoot_page", false)
        if (PreloadAfterEnterAnimSetting.enabled.value) {
            val dispatch = recordStateDispatch
            dispatch.observeValue(animationEnd.value).subscribe(this, AObjectS237S0100000_31_I1(this, 27))
        } else {
            AwemeConfigHolder2.get().preload(this.activity)
        }
        safeHandler.post(ARunnableS110S0100000_14_I1(this, 78))
        ShootServiceInitializer.init(AVServiceProvider.instance)
        if (ShootWarmUpExperiment.isEnabled()) {
            ShootWarmUp.start()
        }
        val frameDispatch = recordStateDispatch
        val frameTask = AFwS134S0000000_14_I1.`get$arr$`(200)
        val frameAvailable = RecordScreenState.CAMERA_FRAME_AVAILABLE
        // Runs the task once the first camera frame arrives, or right away
        if (FrameAvailableTaskSetting.enabled.value && frameDispatch != null) {
            frameDispatch.observeValue(frameAvailable.value).subscribe(this, AObjectS231S0100000_15_I1(frameTask, 8))
        } else {
            frameTask.invoke()
        }
        if (this.shortVideoContext.isSpecialPlusIcon == 1) {
            EventDispatcher.post(SuperEntranceEvent(3, false))
        }
        if (!ShootFlowChecker.isContinuedShoot(this.shortVideoContext)) {
            this.shortVideoContext.creativeModel.recordData.enterShootPageTime = System.currentTimeMillis()
            val creativeDurationExtra = this.shortVideoContext.creativeFlowData.creativeDurationExtra
            if (creativeDurationExtra.startTime == 0L) {
                creativeDurationExtra.startTime = System.currentTimeMillis()
            }
        }
        if (RecordPreloadExperiment.isEnabled()) {
            RecordPageSettings.setPreloadEnabled(true)
            RecordPreloadConfig.mode
            if (RecordPreloadState.enabled && RecordPreloadSwitch.enabled) {
                RecordPreloadState.pending = false
            }
        }
        val offlineService = ServiceManager.get().getService(IToolsOfflineService::class.java)
        rootView
        offlineService.onEnterShootPage()
    }

    override fun onResume() {
        super.onResume()
        if (ResumeAnimEndCameraSetting.enabled.value && !openCameraOnResume && CameraOpenTiming.getOpenTiming() == 2) {
            openCameraOnResume = true
            recordStateDispatch.observeState(RecordScreenState.ACTIVITY_ENTER_ANIMATION_END).subscribe(this, AObjectS237S0100000_31_I1(this, 29))
        }
        resumeTimeMillis = System.currentTimeMillis()
        shortVideoContext.creativeModel.recordMobModel.onActivityResumeMillis = resumeTimeMillis
        val duration = resumeTimeMillis - shortVideoContext.creativeModel.recordMobModel.startRecordTime
        shortVideoContext.creativeModel.ffdEventReport.shootUiFFD = duration
        if (openCameraEntrance) {
            openCamera(CameraCertProvider.createCert(
                EventType14.OPEN_CAMERA_FIRST_ON_RESUME, null), true)
            openCameraEntrance = false
        } else if (CameraOpenTiming.getOpenTiming() == 3) {
            if (ReopenCameraOnResumeSetting.enabled.value) {
                cameraApiComponent.refreshCamera()
            }
            openCamera(CameraOpenTiming.resumeCert, false)
        }
        if (shortVideoContext.mIsFromDraft && !shortVideoContext.isDraftRecovered()) {
            UiThread.postDelayed(180L, ARunnableS72S0000000_31_I1(1))
        }
        if (hasUnLocked) {
            // Only resolves the activity; no further unlock handling happens here
            activity
            hasUnLocked = false
        }
        if (MemoryLogSettings.isEnabled()) {
            val rp = EventMapBuilder().apply {
                this.appendParam("scene", "resume_record")
                this.appendParam("shoot_way", shortVideoContext.shootWay)
                this.appendParam("creation_id", shortVideoContext.getCreationId())
                this.appendParam("enter_from", shortVideoContext.enterFrom)
                this.appendLong(0L, "dalvikPss")
                this.appendLong(0L, "nativePss")
                this.appendLong(0L, "otherPss")
                this.appendLong(0L, "totalPss")
            }
            MobReporter.report("av_memory_log", rp.params)
        }

        if (!CameraPermissionUtils.isGranted()) {
            PermissionDialogHelper.requestPermissionsWithDialog(activity, AwS534S0100000_31_I1(this, 127))
        }
        exitRecordMobTracker.report(
            -1, System.currentTimeMillis() - shortVideoContext.creativeModel.recordMobModel.startRecordTime,
            "click_plus", true
        )
        rootScene.addSceneListener(sceneListener)
    }

    // Maps the shoot way to the prop source reported for face stickers
    private fun updatePropSource() {
        if (shortVideoContext.shootWay == null) {
            return
        }

        val propSource : String? = when (shortVideoContext.shootWay) {
            "challenge" -> "challenge"
            "prop_reuse", "reuse_giphy_gif" -> "prop_reuse"
            "prop" -> "homepage_prop_maker"
            "single_song" -> "single_song"
            "green_screen_kit" -> "prop_share_panel"
            "direct_shoot" -> "direct_shoot"
            "trends_publish_entry" -> "trends_publish_entry"
            "scan" -> "qr_code"
            else -> FaceStickerBean.sCurPropSource
        }
        FaceStickerBean.sCurPropSource = propSource
    }

    private fun computeBackgroundDuration(): Long {
        var duration = 0L
        if (BackgroundOptConfig.disableActivityFinish()) {
            val tracker = backgroundDurationTracker
            if (tracker != null) {
                duration = tracker.getBackgroundDuration()
            }
        }
        return duration
    }

    override fun onStart() {
        super.onStart()
        if (startTimeMillis == -1L) {
            startTimeMillis = System.currentTimeMillis()
        }
        if (BackgroundOptConfig.disableActivityFinish()) {
            val tracker = backgroundDurationTracker
            if (tracker != null) {
                tracker.onStart()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        PageStayTracker.pause(activity, "record", shortVideoContext.shootWay, shortVideoContext.getCreationId())
        if (RecordPageLoadConfig.get().enable) {
            PageLoadTracer.end("tool_record_page_load");
        } else {
            TimingUtils.end("tool_record_enter")
        }
        rootScene.removeSceneListener(sceneListener)
    }

    fun initGesturePresenter() {
        DefaultGesturePresenter(activity, this, null, frameLayout)
            .addGestureHandler(AppContextHolder6(cameraApiComponent.getCameraController().effectController,
                ViewGroup.MarginLayoutParams(cameraApiComponent.getCameraView().layoutParams as? ViewGroup.MarginLayoutParams)), 1, 100)
    }

    fun reportEnterShoot(shootBundle: CameraOpenInfo) {
        if (hasReallyStartedRecordPage) {
            return
        }
        if (!hasEnterCameraOpen) {
            val activity = this.activity
            val shortVideoContext = this.shortVideoContext

            val isLogin = (AccountProxy.getUserService() as UserService).isLogin()
            val hasPermission = PermissionUtils.isGranted("android.permission.RECORD_AUDIO")
            val rp = EventMapBuilder()
            rp.appendParam("enter_from", shortVideoContext.enterFrom)
            rp.appendBoolean("cold_start", shortVideoContext.creativeModel.recordMobModel.isColdStart)
            rp.appendLong(System.currentTimeMillis() - shortVideoContext.creativeModel.recordMobModel.startRecordTime, "duration")
            rp.appendBoolean("camera_permission", false)
            rp.appendParam("microphone_status", if (hasPermission) "has_permission" else "no_permission")
            rp.appendNumber(ScreenBrightnessUtils.getBrightness(activity), "brightness")
            rp.appendInt(ToolsBaseLightSensorUtils.getCurrentLightLevel(), "light_sensor_level")
            if (LoginParamExperiment.isEnabled()) {
                rp.appendParam("is_login", if (isLogin) "1" else "0")
                rp.appendParam("has_camera_permission", "0")
                rp.appendParam("has_microphone_permission", if (hasPermission) "1" else "0")
            }
            PropGroupMobHelper.appendParams(rp, shortVideoContext.creativeModel.propFromGroupModel)
            if (ShootFlowUtils.isUploadFlow(shortVideoContext)) {
                rp.appendParam("shoot_enter_from", shortVideoContext.creativeModel.shootEnterFrom)
                rp.appendParam("shoot_enter_method", shortVideoContext.enterMethod)
                rp.appendParam("content_source", "upload")
            }
            shortVideoContext.creativeFlowData.shootExtraData?.run {
                rp.appendParam("followup_square_action_position", followupSquareActionPosition)
                rp.appendParam("is_from_followup_square_original_video", isFromFollowupSquareOriginalVideo())
                rp.appendParam("followup_square_recommend_type", followupSquareRecommendType)
                rp.appendParam("followup_square_recommend_reason", followupSquareRecommendReason)
                followupSquareVideoRank?.also {
                    rp.appendInteger(it, "followup_square_video_rank")
                }
            }
            BackHandler2.appendMobParams(rp, shortVideoContext)
            CameraOpenMobHelper.appendParams(rp, shortVideoContext)
            val shootWay = shortVideoContext.shootWay ?: "_unknown_"
            val creativeFlowData = shortVideoContext.creativeFlowData
            val openPlatFormExtra = creativeFlowData?.autoSelectedAnchorInfos?.openPlatFormExtra
            rp.appendAll(OpenPlatformMobHelper.parseExtra(openPlatFormExtra))
            val autoSelectedAnchorInfos = shortVideoContext.creativeFlowData.autoSelectedAnchorInfos
            rp.appendAll(OpenPlatformMobHelper.mergeExtras(autoSelectedAnchorInfos?.openPlatFormExtra, shortVideoContext.creativeModel.gamePoiModel.openPlatformExtra))
            ServiceManager.get().getService(IRecordMobService::class.java).reportEnterShoot(RecordMobEvent(shortVideoContext.getCreationId(), shootWay, ToolsSession.getSessionId(), null), rp)
            hasReallyStartedRecordPage = true
        }
        if (startTimeMillis >= 0L && isCameraOpen) {
            val cameraApi = cameraApiComponent
            val stickerApi = stickerApiComponent
            val rootView = this.rootView
            val activity = this.activity
            val startCameraTime = startTimeMillis
            val resumeTime = this@ShootPage.resumeTimeMillis
            val diContainer = this.diContainer
            val veRecorderContext = shortVideoContext
            computeBackgroundDuration()
            CameraOpenMobHelper.reportCameraOpen(cameraApi, stickerApi, rootView, activity, startCameraTime, resumeTime, diContainer, shootBundle, veRecorderContext)
            hasReallyStartedRecordPage = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (BackgroundOptConfig.disableActivityFinish()) {
            val tracker = backgroundDurationTracker
            if (tracker != null) {
                tracker.onStop()
            }
        }

        val startRecordTime = shortVideoContext.creativeModel.recordMobModel.exitRecordTimeMillis
        if (startRecordTime != -1L) {
            val duration = System.currentTimeMillis() - startRecordTime
            if (duration < 10000L) {
                exitRecordMobTracker.report(-1, duration, "click_close_camera", false)
            }
            shortVideoContext.creativeModel.recordMobModel.exitRecordTimeMillis = -1L
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (BackgroundOptConfig.disableActivityFinish()) {
            val tracker = backgroundDurationTracker
            if (tracker != null) {
                LogUtil.info("BackgroundDurationTracker", "reset: State reset.")
                tracker.state = BackgroundTrackerState.INITIALIZED
                tracker.backgroundStartTime = 0L
                tracker.backgroundDuration = 0L
            }
        }
        val displayController = cameraDisplayController
        displayController?.run {
            scene.removeLifecycleCallback(this)
            scene.removeResumeCallback(this)
            scene.removeConfigChangeCallback(this)
            scene.removeWindowCallback(this)
            val listener = displayListener
            if (listener != null) {
                displayManager?.unregisterDisplayListener(listener)
            }
            displayListener = null
            displayManager = null
        }
        EventBus.getDefault().unregister(this)
        ShootPageCache.primary.clear()
        ShootPageCache.secondary.clear()
        RecordStickerCache.reset()
        GsonHolder2.editService.release()
        RecordResourceReleaser.releaseAll(true)
        val tracker = GsonHolder2.pageTracker as CreationPageTrackerImpl
        ToolsUtils.runOnExecutor(ToolsExecutors.background(), ARunnableS135S0100000_39_I1(tracker, 39))
        PluginPreloader.release("editor")
        PageResourceReleaser.release(ActivePageHolder.current.second)
        ActivePageHolder.current =
            Pair(null, null)
        ToolsUtils.release(RecordMemoryMonitor.monitorJob, 1)
        ShootPageFlags.isCreated = false
        ShootPageFlags.isInShootPage = false
        ShootPageFlags.isShooting = false
        AVServiceProvider.get().publishService.onShootPageDestroy()
        AVCommerceServiceImpl.getInstance().release()
        PageStayTracker.leave(activity, "record")
        ShootMemoryCleaner.clear()
        KeyValueStore.repo("normal").remove("at_shoot_page")
        RecordSessionCache.clear()
        RecordSessionCache.cachedActivity = null
        RecordSessionCache.cachedSession = null
        RecordSessionCache.cachedCallback = null
        CertCache.current = null
    }

    val rootView: VideoRecordRootView
        get() = rootViewLazy.value

    override fun resetEnterShootReport() {
        hasReallyStartedRecordPage = false
    }

    fun resetCameraState() {
        cameraApiComponent.setCameraMode(CameraMode.NORMAL)
        recordControlApi.enableRecord(true)
        stickerApiComponent.clearSticker()
    }

    fun launchCamera() {
        if (hasLaunched) {
            return
        }
        hasLaunched = true
        AwemeConfigHolder2.get().preload(activity)
    }

    // Opens the camera once; with camera permission the certificate must match the configured open timing
    fun openCamera(cert: Cert, isFirstOpen: Boolean) {
        if (cameraOpenRequested) {
            return
        }
        if (CameraOpenTiming.getOpenTiming() != 0 && PermissionUtils.isGranted("android.permission.CAMERA")) {
            if (CameraOpenTiming.getOpenTiming() != 0) {
                val mismatched = if (cert == CameraOpenTiming.enterShootCert) CameraOpenTiming.getOpenTiming() != 1
                else if (cert == CameraOpenTiming.animationEndCert) CameraOpenTiming.getOpenTiming() != 2
                else cert != CameraOpenTiming.resumeCert || CameraOpenTiming.getOpenTiming() != 3
                if (mismatched) {
                    return
                }
            } else {
                PermissionMonitor.report()
            }
            cameraOpenRequested = true
            hasEnterCameraOpen = true
            cameraApiComponent.openCameraDirectly(cert, isFirstOpen)
            return
        }
        cameraOpenRequested = true
        hasEnterCameraOpen = false
        cameraApiComponent.requestOpenCamera(cert, isFirstOpen)
    }

    // Intentionally empty.
    fun prepareRecordPage() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEditEvent) {
        rootScene.finish()
    }

    @Subscribe(sticky = true)
    fun onReceiveEvent(event: StickerUnlockEvent ?) {
        if (event == null) {
            return
        }
        if (TextUtils.equals(event.type, "sticker_unlocked")) {
            hasUnLocked = true
            unlock = event.effect
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !event.deferred) {
                activity
                hasUnLocked = false
            }
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: CommerceDataEvent ?) {
        event?.let {
            if (it.commerceData != null) {
                shortVideoContext.extraSession.commerceData = it.commerceData
            }
        }
        CommerceDataSync.sync(shortVideoContext.creativeModel)
    }

}
