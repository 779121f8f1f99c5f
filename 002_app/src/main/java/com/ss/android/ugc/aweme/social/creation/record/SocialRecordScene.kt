package com.ss.android.ugc.aweme.social.creation.record

import app.ui.ActivityHelper
import app.ui.ActivityResolver
import app.ui.ActivityResultListener
import app.ui.AlsTracker
import app.ui.AnimationTypeHelper
import app.ui.BackPressListener2
import app.ui.BaseComponent
import app.ui.BrightnessCallback
import app.ui.BrightnessSetting
import app.ui.CameraApi2
import app.ui.CameraCapture
import app.ui.CameraController2
import app.ui.CameraControllerApi
import app.ui.CaptureConfig2
import app.ui.CategorySource
import app.ui.CommerceDataEvent
import app.ui.ComplianceCallback
import app.ui.ComplianceSetting
import app.ui.CreativeModelSync
import app.ui.DiContainer
import app.ui.DisplayRotationSetting
import app.ui.EditStateListener
import app.ui.EditTextUtils
import app.ui.EffectPreloadComponent
import app.ui.EncodedText
import app.ui.EventFactory6
import app.ui.EventTracker42
import app.ui.EventType14
import app.ui.FeatureFlags52
import app.ui.FluencyEventData
import app.ui.GuideGeckoResUtil
import app.ui.IntSettingHolder3
import app.ui.KeyLongPressListener
import app.ui.KeyUpListener
import app.ui.KeyUpObserver
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LogTags
import app.ui.Logger11
import app.ui.LoggedInSource
import app.ui.LoggedOutSource
import app.ui.LongPressObserver
import app.ui.ModelSpec
import app.ui.PageEnterEvent
import app.ui.PageType15
import app.ui.PanelInitializer
import app.ui.ProfileTracker
import app.ui.RecordConditionCheck
import app.ui.RecordConfig
import app.ui.RecordHelper
import app.ui.RecordSceneApi
import app.ui.RevealLogger
import app.ui.RevealStoryGate
import app.ui.RotationConfig
import app.ui.RotationDisplayListener
import app.ui.SceneFactory6
import app.ui.SceneHost
import app.ui.SceneType
import app.ui.ServiceLocator5
import app.ui.SharedState
import app.ui.StateMarker
import app.ui.ToastEvent
import app.ui.ViewModelProviderHelper2
import app.ui.ViewUtils
import app.ui.VisibilityAnimator

import Y.AObjectS233S0100000_20_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS127S0100000_31_I1

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import beauty.BeautyPanelHost

import camera.CameraApiComponent

import com.bytedance.als.BackHandler2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediaselector.IPreDownloadMusic
import com.ss.android.ugc.aweme.property.BrightnessManager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.shortvideo.ExtraSession
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHost
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordRootView
import com.ss.android.ugc.aweme.social.creation.record.monitor.RecordMonitor
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModel
import com.ss.android.ugc.aweme.utils.StageTracker

import info.processInfoProvider

import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

import panel.core.StickerApiComponent

import state.IntentHandler

class SocialRecordScene : RecordMonitor(), RecordSceneApi, IPreDownloadMusic, EditStateListener {
    @JvmField
    var recordHelper: RecordHelper? = null

    @JvmField
    var sharedState: SharedState? = null

    @JvmField
    var recordController: ModelSpec? = null

    @JvmField
    var displayManager: DisplayManager? = null

    @JvmField
    var displayListener: RotationDisplayListener? = null

    @JvmField
    var lastRotation: Int = 0

    @JvmField
    var overlayView: View? = null

    @JvmField
    var choosePhotoScene: MvChoosePhotoScene? = null

    @JvmField
    var navigationScene: NavigationScene? = null

    @JvmField
    var needsRefresh: Boolean = false

    @JvmField
    var contentContainer: ViewGroup? = null

    // A negative mode makes the record controller and its helpers come from lazy holders.
    @JvmField
    val controllerMode: Int = FeatureFlags52.mode

    @JvmField
    val recordConfigHolder: LazyValue

    @JvmField
    val enterAnimationDone: BackHandler2<Boolean>

    @JvmField
    val reEnterChoosePhotoState: BackHandler2<Boolean>

    @JvmField
    val lazyRecordController: LazyValue?

    @JvmField
    val captureConfig: LazyValue?

    @JvmField
    val lazyHelper: LazyValue?

    @JvmField
    val keyListeners: MutableList<BackPressListener2>

    @JvmField
    val activityResultListeners: MutableList<ActivityResultListener>

    @JvmField
    val longPressListeners: MutableList<KeyLongPressListener>

    @JvmField
    val keyUpListeners: MutableList<KeyUpListener>

    init {
        disableSupportRestore()
        val configFactory = AwS554S0100000_20_I1(this, 216)
        recordConfigHolder = LazyFactory.lazyOf(AwS523S0100000_20_I1(configFactory, 795))
        enterAnimationDone = BackHandler2(false)
        reEnterChoosePhotoState = BackHandler2(false)
        lazyRecordController = if (controllerMode < 0) LazyFactory.lazyOf(AwS523S0100000_20_I1(this, 216)) else null
        captureConfig = if (controllerMode < 0) LazyFactory.lazyOf(AFwS141S0000000_20_I1.`get$arr$`(211)) else null
        lazyHelper = if (controllerMode < 0) LazyFactory.lazyOf(AwS523S0100000_20_I1(this, 215)) else null
        keyListeners = ArrayList()
        activityResultListeners = ArrayList()
        longPressListeners = ArrayList()
        keyUpListeners = ArrayList()
    }

    override fun getTopContainer(): FrameLayout? {
        return recordRootView
    }

    override fun getSceneContainer(): FrameLayout? {
        return findViewById(R.id.u05) as FrameLayout?
    }

    override fun getActiveSession(): StateMarker? {
        val component: CameraApiComponent? = getCameraApiHolder()
        if (component != null) {
            return component.getStateMarker()
        }
        return null
    }

    override fun hideOverlayView() {
        val view = overlayView
        if (view != null) {
            ViewUtils.setVisibility(8, view)
        }
    }

    override fun getCameraApi(): CameraApi2? {
        return getCameraApiHolder()
    }

    override fun getNavigationScene(): NavigationScene? {
        return navigationScene
    }

    override fun getParentScene(): SceneHost {
        return getRecordController()
    }

    override fun getVideoContext(): ShortVideoContext? {
        return shortVideoContext
    }

    override fun clearChoosePhoto() {
        choosePhotoScene = null
    }

    fun getDisplayRotation(): Int {
        val display: Display?
        if (Build.VERSION.SDK_INT >= 30) {
            display = requireAppCompatActivity().display
        } else {
            display = EditTextUtils.getDefaultDisplay(requireAppCompatActivity().windowManager,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0Hx7O6R728/OF7l+mN7OwWtzeOLti1Z9z7y+YvHk7ofNUj4LkKw3ngYvgWmL7qJ8gqtM3iYRwQdj8skCPYk=",
                    null))
        }
        if (display != null) {
            return display.rotation
        }
        return 0
    }

    fun getRecordConfig(): RecordConfig {
        return recordConfigHolder.value as RecordConfig
    }

    fun requireRecordScope(): DiContainer {
        return requireNotNull(ActivityHelper.from(this).getContainer())
    }

    fun openCameraEnterShoot() {
        (requireRecordScope().get(CameraApiComponent::class.java, null) as CameraApi2)
                .dispatch(EventFactory6.INSTANCE.create(EventType14.OPEN_CAMERA_ENTER_SHOOT, null), true)
    }

    override fun showOverlayView() {
        val view = overlayView
        if (view != null) {
            ViewUtils.setVisibility(0, view)
        }
    }

    override fun getPreDownloadMusicData(): IPreDownloadMusic.PreDownloadMusicData {
        val scene = choosePhotoScene
        if (scene != null && scene.mActivity != null) {
            val preDownloadMusicData = scene.getPreDownloadMusicData()
            return preDownloadMusicData ?: IPreDownloadMusic.PreDownloadMusicData(null, null)
        }
        return IPreDownloadMusic.PreDownloadMusicData(null, null)
    }

    override fun getStartAnimationType(): Int {
        return AnimationTypeHelper.getStartAnimationType(mArguments)
    }

    override fun isReEnterChoosePhoto(): Boolean {
        val scene = choosePhotoScene
        return scene != null && scene.isReEnterChoosePhoto()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        enterAnimationDone.setValue(true)
        if (IntSettingHolder3.get() == 2) {
            openCameraEnterShoot()
        }
    }

    override fun onPause() {
        super.onPause()
        Logger11.logInfo("CreativeToolStayTimeMonitor", "SocialRecordScene onPause")
        (requireRecordScope().get(CameraApiComponent::class.java, null) as BaseComponent).onPause()
        if (getRecordConfig().settings.trackPageLoad) {
            ProfileTracker.stop("tool_record_page_load")
            return
        }
        StageTracker.end("tool_record_enter")
    }

    override fun onResume() {
        lifecycleRecorder.begin("video_record_activity_resume")
        super.onResume()
        Logger11.logInfo("CreativeToolStayTimeMonitor", "SocialRecordScene onResume")
        val pageType = PageType15.RECORD
        EventTracker42.onPageShow(pageType, shortVideoContext, null)
        EventTracker42.post(PageEnterEvent(pageType, System.currentTimeMillis()))
        if (needsRefresh) {
            // Only requires the activity to still be attached.
            requireAppCompatActivity()
            needsRefresh = false
        }
        if (IntSettingHolder3.get() == 3) {
            openCameraEnterShoot()
        }
        lifecycleRecorder.end("video_record_activity_resume")
        if (DisplayRotationSetting.isEnabled()) {
            val service = ViewUtils.getSystemService(requireAppCompatActivity(), "display")
            displayManager = service as? DisplayManager
            lastRotation = getDisplayRotation()
            val listener = RotationDisplayListener(this)
            displayListener = listener
            val manager = displayManager
            if (manager != null) {
                manager.registerDisplayListener(listener, null)
            }
        }
    }

    override fun onStart() {
        lifecycleRecorder.begin("video_record_activity_start")
        super.onStart()
        if ((BrightnessSetting.brightnessSetting.value as Number).toInt() == 1) {
            BrightnessManager.adjust(requireAppCompatActivity(), this, BrightnessCallback.INSTANCE)
        }
        lifecycleRecorder.end("video_record_activity_start")
    }

    override fun onStop() {
        super.onStop()
        if (DisplayRotationSetting.isEnabled()) {
            val manager = displayManager
            if (manager != null) {
                val listener = displayListener
                if (listener != null) {
                    manager.unregisterDisplayListener(listener)
                    displayListener = null
                    displayManager = null
                }
            }
        }
    }

    override fun resetPanel() {
        val component: EffectPreloadComponent? = getRecordController().getEffectPreloadComponent()
        if (component != null) {
            component.resetPanel()
        }
    }

    override fun removeKeyListener(listener: BackPressListener2) {
        keyListeners.remove(listener)
    }

    override fun addActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.add(listener)
    }

    override fun setRecordingEnabled(enable: Boolean) {
        val component: EffectPreloadComponent? = getRecordController().getEffectPreloadComponent()
        if (component != null) {
            component.setRecordingEnabled(enable)
        }
    }

    override fun removeLongPressListener(listener: LongPressObserver) {
        longPressListeners.remove(listener)
    }

    override fun addKeyUpListener(listener: KeyUpObserver) {
        keyUpListeners.add(listener)
    }

    override fun hideTopContainer(hideOverlay: Boolean) {
        val view: View? = recordRootView
        if (view != null) {
            val visibility = view.visibility
            view.visibility = 8
            VisibilityAnimator.onVisibilityChanged(visibility, 8, view)
        }
        if (hideOverlay) {
            val overlay = overlayView
            if (overlay != null) {
                ViewUtils.setVisibility(8, overlay)
            }
        }
    }

    override fun removeKeyUpListener(listener: KeyUpObserver) {
        keyUpListeners.remove(listener)
    }

    override fun addLongPressListener(listener: LongPressObserver) {
        longPressListeners.add(listener)
    }

    override fun setChoosePhotoScene(scene: MvChoosePhotoScene?) {
        choosePhotoScene = scene
    }

    override fun removeActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (!RecordConditionCheck.check(requireAppCompatActivity())) {
            super.onActivityCreated(savedInstanceState)
            Logger11.log(LogTags.RECORD, "RecordConditionCheck.check() false")
            finish()
            return
        }
        initFromBundle(savedInstanceState)
        val context: ShortVideoContext? = shortVideoContext
        if (context != null) {
            context.shootMode = 29
            context.isStoryOrPhotoTab = true
            context.isStory = true
            val model: ShortVideoContextViewModel = ViewModelProviderHelper2.of(this, null, null, 6)
                    .get(ShortVideoContextViewModel::class.java)
            model.videoContext = context
            model.updateShootMode(context.shootMode)
        }
        if ((ComplianceSetting.dialogSetting.value as Number).toInt() == 1) {
            val complianceContext: ShortVideoContext? = shortVideoContext
            if (complianceContext != null) {
                val service = pluggableSpi(IComplianceBusinessService::class.java) as IComplianceBusinessService?
                if (service != null) {
                    lifecycle.addObserver(service.createComplianceObserver(requireContext(), 2131834630,
                            complianceContext.shootWay, complianceContext.enterFrom,
                            complianceContext.getPublishPermissionTypeExtra(), ComplianceCallback(this)))
                }
            }
        }
        if (getRecordConfig().settings.trackPageLoad) {
            ProfileTracker.start("tool_record_page_load", FluencyEventData.COMMON)
        } else {
            StageTracker.start("tool_record_enter", processInfoProvider.getSessionInfo(),
                    processInfoProvider.getProcessInfo(), null, FluencyEventData.COMMON)
        }
        lifecycleRecorder.begin("video_record_bind_components")
        AlsTracker.track(this, AwS554S0100000_20_I1(this, 639))
        ActivityResolver.resolve(this, "SocialRecordScene", false, AwS554S0100000_20_I1(this, 657), 2)
        ActivityHelper.register(this, "SocialRecordScene", AwS554S0100000_20_I1(this, 662))
        val cameraApi: CameraControllerApi = requireRecordScope().get(CameraApiComponent::class.java, null)
        cameraApi.getCaptureConfig().setEnabled(false)
        cameraApi.getMirrorState().observe(this, AObjectS233S0100000_20_I1(this, 534))
        val beautyHost = requireRecordScope().find(null, BeautyPanelHost::class.java) as BeautyPanelHost?
        if (beautyHost != null) {
            beautyHost.setActive(true)
        }
        lifecycleRecorder.end("video_record_bind_components")
        if (IntSettingHolder3.get() == 0) {
            openCameraEnterShoot()
        }
        val component: CameraControllerApi? = getCameraApiHolder()
        overlayView = if (component != null) component.getOverlayView() else null
        val scene = SceneFactory6.create(getRecordController())
        navigationScene = scene
        add(R.id.u05, scene, "SocialVideoRecordContainerScene")
        super.onActivityCreated(savedInstanceState)
        if (IntSettingHolder3.get() == 1) {
            val view: VideoRecordRootView? = recordRootView
            if (view != null) {
                view.setOnDrawnListener(ARunnableS127S0100000_31_I1(this, 33))
            }
        }
        contentContainer = findViewById(R.id.n55) as ViewGroup?
        requireActivity().runOnUiThread(ARunnableS110S0100000_14_I1(this, 213))
        GuideGeckoResUtil.init()
        if (RevealStoryGate.isEnabled()) {
            val revealLogger = RevealLogger.INSTANCE
            val service = pluggableSpi(IMainService::class.java) as IMainService?
            // The background resource is only loaded here when no channel path is available.
            if (service == null || service.getAnywhereChannelPath("story_thought_bg_res") == null) {
                revealLogger.load()
            }
        }
        lifecycleRecorder.end("video_record_activity_create")
        val stickerApi: StickerApiComponent? = getStickerApi()
        if (stickerApi != null) {
            stickerApi.prepare()
            stickerApi.attach()
            val initializer: PanelInitializer? = stickerApi.getInitializer()
            if (initializer != null) {
                initializer.init()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (DisplayRotationSetting.isEnabled() && RotationConfig.get().rotationEnabled.invoke()) {
            val cameraApi: CameraControllerApi? = getCameraApiHolder()
            if (cameraApi != null) {
                val config: CaptureConfig2? = cameraApi.getCaptureConfig()
                if (config != null) {
                    val cameraController: CameraController2? = config.getCameraController()
                    if (cameraController != null) {
                        val capture: CameraCapture? = cameraController.getCapture()
                        if (capture != null) {
                            capture.setDeviceRotation(-1)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onEvent(event: CommerceDataEvent?) {
        if (event != null && event.commerceData != null) {
            val context: ShortVideoContext? = shortVideoContext
            if (context != null) {
                val extraSession: ExtraSession? = context.extraSession
                if (extraSession != null) {
                    extraSession.commerceData = event.commerceData
                }
            }
        }
        val context: ShortVideoContext? = shortVideoContext
        if (context != null) {
            val creativeModel: CreativeModel? = context.creativeModel
            if (creativeModel != null) {
                CreativeModelSync.sync(creativeModel)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val context: Context = requireContext()
        requireAppCompatActivity().intent
        IntentHandler.saveState(context, outState)
    }

    override fun setPanelVisible(z: Boolean) {
        val component: EffectPreloadComponent? = getRecordController().getEffectPreloadComponent()
        if (component != null) {
            component.setPanelVisible(z)
        }
    }

    override fun addKeyListener(listener: BackPressListener2) {
        keyListeners.add(listener)
    }

    override fun receiveToast(event: ToastEvent?) {
        if (TextUtils.equals(if (event != null) event.type else null, "sticker_unlocked")) {
            needsRefresh = true
            EventBus.LIZLLL().LJIL(event)
        }
    }

    override fun setIsReEnterChoosePhoto(z: Boolean) {
        val scene = choosePhotoScene
        if (scene != null) {
            scene.setIsReEnterChoosePhoto(false)
        }
    }

    override fun addKeyListenerFirst(listener: BackPressListener2) {
        ListProtector.add(keyListeners, 0, listener)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        for (listener in keyListeners) {
            if (listener.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        for (listener in longPressListeners) {
            if (listener.onKeyLongPress(keyCode, event)) {
                return true
            }
        }
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        for (listener in keyUpListeners) {
            if (listener.onKeyUp(keyCode, event)) {
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val model: RecordViewModel? = getRecordController().recordViewModel
        if (model != null) {
            model.profileComponent.refresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.ffi, container, false) as ViewGroup
    }

    override fun onInterceptActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        for (listener in activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true
            }
        }
        return false
    }

    override fun setIsChangeMusicDownloadSuccess(success: Boolean, downloaded: MusicModel?, newPath: String?) {
        val scene = choosePhotoScene
        if (scene != null) {
            scene.setIsChangeMusicDownloadSuccess(true, downloaded, newPath)
        }
    }

    override fun getShootBridge(): ShortVideoHost? {
        return null
    }

    override fun onBottomPanelChanged(showing: Boolean, previewTransition: Boolean) {}

    fun getRecordController(): ModelSpec {
        if (controllerMode < 0) {
            return lazyRecordController!!.value as ModelSpec
        }
        var controller = recordController
        if (controller == null) {
            controller = ModelSpec(getRecordConfig(), enterAnimationDone, reEnterChoosePhotoState)
            recordController = controller
        }
        return controller
    }

    override fun getTag(): String {
        return "SocialRecordScene"
    }

    override fun getType(): SceneType? {
        return null
    }

    companion object {
        @JvmStatic
        fun getCategorySource(): CategorySource {
            if (ServiceLocator5.get().getAccountService().isLogin()) {
                return LoggedInSource.INSTANCE
            }
            return LoggedOutSource.INSTANCE
        }
    }
}
