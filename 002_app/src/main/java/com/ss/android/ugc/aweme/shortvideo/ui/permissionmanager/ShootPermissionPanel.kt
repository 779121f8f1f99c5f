package com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager

import X.AVServices
import X.AbilityScopes
import X.ActivityUtils
import X.AppContext
import X.BaseBottomTabApiComponent
import X.BooleanHolder
import X.CameraApiComponent
import X.CreativeServices
import X.DiContainer
import X.DiInjection
import X.EditorProBackEvent
import X.EditorProBackHandler
import X.EditorProBackInfo
import X.EventParamsBuilder
import X.HomePageAbilities
import X.HostActivity
import X.LazyLoadControlProgress
import X.LazyLoadControlProgressComponentConfig
import X.LazyProgressComponent
import X.LiveState
import X.MainActivityHost
import X.MobReporter
import X.PanelViewModel
import X.ParentScene
import X.PermissionAnimationResource
import X.PermissionCheckSettings
import X.PermissionHideReportSetting
import X.PermissionPageType
import X.PermissionPanelApi
import X.PermissionPanelConfig
import X.PermissionPanelController
import X.PermissionPanelEvents
import X.PermissionPanelState
import X.PermissionPanelView
import X.PermissionRequester
import X.PermissionStatementHelper
import X.PermissionUtils
import X.RecordContextUtils
import X.RecordHostFinder
import X.RecordUIConductorApi
import X.RecordWithoutMicExperiment
import X.ReuseSurfaceApiComponent
import X.ScopeAbilityExperiment
import X.ScopeResolver
import X.ShortVideoContextExt
import X.SplitShootApiComponent
import X.SystemPermissionHelper
import X.ToolsEventTracker
import X.ValueEvent
import X.ViewUtils
import X._1RS4
import X._1RS7
import X._1RS8
import X._1RSF
import X._1RSG
import X._1RSH
import X._1RSI
import X._1RSJ
import X._1RSN
import X._1RSO
import X._1RSP
import X._1RSQ
import Y.AObjectS244S0100000_40_I1
import android.text.TextUtils
import com.bytedance.als.MutableLiveState
import com.bytedance.als.ui.UIPanelComponent
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.experiment.Mp4ScreenAnimationUrlSettings
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperiment
import com.ss.android.ugc.aweme.experiment.SimplifyCameraPermissionExperimentV2Gif
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextHelper
import com.ss.android.ugc.gamora.recorder.bottom.IBottomTabChangeService
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS113S0110000_40_I1
import kotlin.jvm.internal.AwS38S0010000_40_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS8S0020000_40_I1
import recorder.TikTokCameraApiComponent

class ShootPermissionPanel(scene: ParentScene, container: DiContainer) :
    UIPanelComponent<PermissionPanelApi, PanelViewModel<PermissionPanelState, PermissionPanelController>, PermissionPanelState, PermissionPanelController>(scene),
    PermissionPanelApi, PermissionPanelEvents {
    val parentScene = scene
    override val diContainer = container
    val recordUIConductorApi: RecordUIConductorApi by DiInjection.inject(diContainer, RecordUIConductorApi::class.java, null)
    val shortVideoContext: ShortVideoContext by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)
    var isDestroyed = false
    var showPermissionPage = false
    var wasStopped = false
    var permissionRequestStarted = false
    var pendingPermissionCheck = false

    @Volatile
    var allowRecordWithoutMic = false
    val permissionState = MutableLiveState<Boolean>(null)
    val stateProvider: Function0<PermissionPanelState> = AwS543S0100000_40_I1(this, 1959)
    val recordUiState: Function0<PermissionPanelController> = AwS541S0100000_38_I1(this, 229)
    val permissionCallbacks: Function0<PermissionPanelView> = AwS543S0100000_40_I1(this, 1958)

    private val cameraApiComponent: CameraApiComponent by DiInjection.inject(diContainer, CameraApiComponent::class.java, null)

    private val splitShootApiComponent: SplitShootApiComponent? by DiInjection.injectOrNull(diContainer, SplitShootApiComponent::class.java, null)

    val recordBottomTabApi: BaseBottomTabApiComponent by DiInjection.inject(diContainer, BaseBottomTabApiComponent::class.java, null)

    private val reuseSurfaceApi: ReuseSurfaceApiComponent? by DiInjection.injectOrNull(diContainer, ReuseSurfaceApiComponent::class.java, null)

    private val tiktokCameraApiComponent: TikTokCameraApiComponent? by DiInjection.injectOrNull(diContainer, TikTokCameraApiComponent::class.java, null)
    val permissionStatementRepo: Keva = Keva.getRepo("show_permission_statement_repo")
    val firstShootRepo: Keva = Keva.getRepo("show_permission_statement_repo")
    val simplifyPermissionRepo: Keva = Keva.getRepo("simplify_show_permission_repo")

    private val lazyControlProgressConfig: LazyLoadControlProgressComponentConfig? by
        DiInjection.injectOrNull(diContainer, LazyLoadControlProgressComponentConfig::class.java, "lazyControlProgressConfig")

    // Skips the check once after the permissions were already granted at creation; the flag is always consumed.
    private fun shouldSkipPermissionCheck(): Boolean {
        val skip = PermissionCheckSettings.lazyEnabled.value && !wasStopped && pendingPermissionCheck
        pendingPermissionCheck = false
        return skip
    }

    // Returns false while the last shot without microphone lies less than a day back.
    private fun canShootWithoutMic(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = firstShootRepo.getLong("first_click_shoot_without_mic_key", 0L)
        if (PermissionUtils.hasPermission("android.permission.CAMERA")
            && !PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")) {
            if (lastClickTime > 0L) {
                if (currentTimeMillis - lastClickTime < 86400000L) {
                    return false
                }
            } else if (lastClickTime == 0L) {
                return true
            }
            firstShootRepo.storeLong("first_click_shoot_without_mic_key", currentTimeMillis)
        }
        return true
    }

    private fun checkAndShowPermissionPage(isLiveMode: Boolean, isFirstClickShoot: Boolean) {
        val allowWithoutMic = RecordWithoutMicExperiment.isEnabled() && !isLiveMode
        if (!PermissionUtils.hasPermission("android.permission.RECORD_AUDIO") && !allowWithoutMic ||
            !PermissionUtils.hasPermission("android.permission.CAMERA")) {
            if (!canShootWithoutMic() && !isLiveMode) {
                hide()
                cameraApiComponent.getCameraService().getMediaController().enableAudio(false)
                setState(AFwS220S0000000_40_I1.`get$arr$`(229))
                return
            }

            show()
            val showRecordMode = BooleanHolder()
            showRecordMode.element = !TextUtils.equals(shortVideoContext.shootWay, "duet")
                    && !TextUtils.equals(shortVideoContext.shootWay, "stitch")
                    && isRecordModeAvailable()
            if (shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
                showRecordMode.element = false
            }
            setState(AwS574S0100000_40_I1(showRecordMode, 112))
            return
        }
        if ((SimplifyCameraPermissionExperiment.isEnabled() || SimplifyCameraPermissionExperimentV2Gif.isEnabled()) &&
            !PermissionUtils.hasPermission("android.permission.RECORD_AUDIO") && !isLiveMode && !isFirstClickShoot &&
            !simplifyPermissionRepo.getBoolean("simplify_show_permission_is_interacted", false)) {
            show()
            setState(AFwS220S0000000_40_I1.`get$arr$`(228))
        } else {
            setState(AwS8S0020000_40_I1(isFirstClickShoot, isLiveMode, 0))
            hide()
        }
    }

    fun getSplitShootMode(): Int {
        return splitShootApiComponent?.getSplitShootMode() ?: 0
    }

    fun isRecordModeAvailable(): Boolean {
        return ((!shortVideoContext.cameraComponentModel.isEditorProRecordMode
                || ShortVideoContextHelper.allowsEditorProRecord(shortVideoContext))
                && !shortVideoContext.isSpecialShoot() && !shortVideoContext.isCollabShoot()
                && !shortVideoContext.isSdkShoot()
                || !ShortVideoContextExt.isStandardRecord(shortVideoContext))
                && !shortVideoContext.isRestrictedShoot()
                && (!shortVideoContext.isStoryShoot() || shortVideoContext.isStoryRecordModeAllowed())
                && shortVideoContext.creativeModel.albumOpenApiModel == null
    }

    private fun subscribeBottomTabChanges() {
        (pluggableSpi(IBottomTabChangeService::class.java) as IBottomTabChangeService?)?.let { service ->
            service.getTabChangedState()?.let { liveState ->
                liveState.observe(
                    this,
                    AObjectS244S0100000_40_I1(this, 1)
                )
            }
        }
        (pluggableSpi(IBottomTabChangeService::class.java) as IBottomTabChangeService?)?.let { service ->
            service.getTabSelectedState()?.let { liveState ->
                liveState.observe(
                    this,
                    AObjectS244S0100000_40_I1(this, 2)
                )
            }
        }
    }

    override fun getPermissionPageVisibleState(): LiveState<Boolean> {
        return this.stateOf(_1RSP.LL)
    }

    override fun getPermissionRequestEvent(): LiveState<ValueEvent<Boolean>> {
        return this.stateOf(_1RSQ.LL)
    }

    override fun getStateFactory(): Function0<PermissionPanelState> {
        return this.stateProvider
    }

    override fun getCameraPermissionState(): LiveState<Boolean> {
        return this.stateOf(_1RSN.LL)
    }

    override fun getControllerFactory(): Function0<PermissionPanelController> {
        return this.recordUiState
    }

    override fun getAudioPermissionState(): LiveState<Boolean> {
        return this.stateOf(_1RSF.LL)
    }

    fun reportDenyAccessPage() {
        val audioPermission = PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
        val permission = if (!PermissionUtils.hasPermission("android.permission.CAMERA")) {
            if (audioPermission) "camera" else "camera,microphone"
        } else {
            "microphone"
        }
        val shortVideoContext = shortVideoContext
        val tr2 = EventParamsBuilder().apply {
            appendParam("creation_id", shortVideoContext.creativeInfo.creationId)
            appendParam("shoot_way", shortVideoContext.shootWay)
            appendParam("enter_from", "video_shoot_page")
            appendParam("from_page", shortVideoContext.enterFrom)
            appendParam("page_type", "shoot_page")
            appendParam("type", permission)
        }
        MobReporter.onEvent("deny_access_page_show", tr2.params)
    }

    override fun getLiveModeState(): LiveState<Boolean> {
        return this.stateOf(_1RSO.LL)
    }

    fun requestPermissionsIfSimplified() {
        if (SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
            requestCameraAndMicPermissions()
        }
    }

    override fun getPermissionPageTypeState(): LiveState<PermissionPageType> {
        return this.stateOf(_1RS8.LL)
    }

    override fun getViewFactory(): Function0<PermissionPanelView> {
        return this.permissionCallbacks
    }

    override fun hide() {
        super.hide()
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).recheck()
        if (!PermissionHideReportSetting.isDisabled()) {
            ToolsEventTracker.report("permission_page_hide", EventParamsBuilder().params)
        }
    }

    override fun show() {
        super.show()
        if (!PermissionUtils.hasPermission("android.permission.CAMERA")) {
            reuseSurfaceApi?.getSurfaceView()?.let { view ->
                ViewUtils.setViewVisibility(view, 8)
            }
        }
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).recheck()
        ToolsEventTracker.report("permission_page_show", EventParamsBuilder().params)
    }

    fun requestMicrophonePermission() {
        ToolsEventTracker.report("click_request_mic_permission", EventParamsBuilder().params)
        (parentScene.mActivity as? HostActivity)?.let { activity ->
            val shouldShowRationale = SystemPermissionHelper.shouldShowRationale(activity, "android.permission.RECORD_AUDIO", false)
            PermissionStatementHelper.showStatement(
                arrayOf("android.permission.RECORD_AUDIO"),
                activity,
                "shoot_page",
                null
            )
            PermissionRequester.with(
                activity,
                TokenCert.Companion.with("bpea-tools_request_audio_permission_optimize")
            ).permissions("android.permission.RECORD_AUDIO").request(_1RSI(this, activity, shouldShowRationale))
        }
    }

    fun requestCameraPermission() {
        ToolsEventTracker.report("click_request_camera_permission", EventParamsBuilder().params)
        (parentScene.mActivity as? HostActivity)?.let { activity ->
            val isCameraRational = SystemPermissionHelper.shouldShowRationale(activity, "android.permission.CAMERA", false)
            PermissionStatementHelper.showStatement(
                arrayOf("android.permission.CAMERA"),
                activity,
                "shoot_page",
                null
            )
            PermissionRequester.with(
                activity,
                TokenCert.Companion.with("bpea-tools_request_camera_permission_optimize")
            ).permissions("android.permission.CAMERA").request(
                _1RSH(
                    this,
                    activity,
                    isCameraRational
                )
            )
        }
    }

    private fun requestCameraAndMicPermissions() {
        val hasCameraPermission = PermissionUtils.hasPermission("android.permission.CAMERA")
        val hasAudioPermission = PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
        permissionRequestStarted = true
        (parentScene.mActivity as? HostActivity)?.let { activity ->
            val isSimplified =
                SimplifyCameraPermissionExperiment.isEnabled() || SimplifyCameraPermissionExperimentV2Gif.isEnabled()
            val callback = _1RSG(
                this,
                hasCameraPermission,
                activity,
                isSimplified,
                hasAudioPermission
            )
            if (isSimplified && isDestroyed) {
                handlePermissionResult(
                    TextUtils.equals(
                        recordBottomTabApi.getCurrentBottomTag(),
                        "record_mode_live"
                    )
                )
                return
            }

            val permissions = if (isSimplified) {
                if (RecordWithoutMicExperiment.isEnabled() && simplifyPermissionRepo.getBoolean("simplify_show_permission_page_key", false)) {
                    showPermissionPage = false
                    arrayOf("android.permission.CAMERA")
                } else {
                    showPermissionPage = true
                    arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
                }
            } else if (RecordWithoutMicExperiment.isEnabled() &&
                Keva.getRepo("show_permission_statement_repo").getBoolean("show_permission_page", false)) {
                showPermissionPage = false
                arrayOf("android.permission.CAMERA")
            } else {
                showPermissionPage = true
                arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
            }

            var hasDenied = false
            for (permission in permissions) {
                when (permission) {
                    "android.permission.CAMERA" -> if (!hasCameraPermission) hasDenied = true
                    "android.permission.RECORD_AUDIO" -> if (!hasAudioPermission) hasDenied = true
                }
            }
            if (hasDenied) {
                PermissionStatementHelper.showStatement(
                    permissions,
                    activity,
                    "shoot_page",
                    null
                )
            }
            PermissionRequester.with(
                activity,
                TokenCert.Companion.with("bpea-tools_request_camera_audio_permission_optimize_enter_record")
            ).permissions(*permissions).request(callback)
            if (isSimplified) {
                simplifyPermissionRepo.storeBoolean("simplify_show_permission_page_key", true)
            }
        }
    }

    private fun prefetchAnimationVideo() {
        if (!PermissionUtils.hasPermission("android.permission.CAMERA")) {
            val modelUrl = Mp4ScreenAnimationUrlSettings.getValue().videoUrl
            val task = PermissionAnimationResource.createPreloadTask(modelUrl)
            AVServices.get().getPreloader().preload(1024, Collections.singletonList(task))
        }
    }

    private fun subscribeLiveEvent() {
        tiktokCameraApiComponent?.getCameraStateEvent()?.observe(
            this,
            AObjectS244S0100000_40_I1(this, 3)
        )
    }

    override fun notifyPermissionStateChanged() {
        permissionState.setValue(true)
    }

    override fun resetPermissionPage() {
        setState(AFwS220S0000000_40_I1.`get$arr$`(233))
    }

    override fun getShootWithoutMicState(): LiveState<Boolean> {
        return this.stateOf(_1RS4.LL)
    }

    override fun getPermissionStateLive(): LiveState<Boolean> {
        return permissionState
    }

    override fun onCreate() {
        super.onCreate()
        if (SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
            prefetchAnimationVideo()
            subscribeLiveEvent()
        }
        if (SimplifyCameraPermissionExperiment.isEnabled() || SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
            subscribeBottomTabChanges()
        }
        resolvePermissionState()
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = false
        showPermissionPage = false
        if (SimplifyCameraPermissionExperiment.isEnabled() || SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
            PermissionRequester.pendingRequests.clear()
        }
    }

    override fun onStart() {
        super.onStart()
        val (hasAudioPermission, hasCameraPermission) = if (shouldSkipPermissionCheck()) {
            Pair(true, true)
        } else {
            Pair(
                PermissionUtils.hasPermission("android.permission.RECORD_AUDIO"),
                PermissionUtils.hasPermission("android.permission.CAMERA")
            )
        }
        if (LazyLoadControlProgress.isEnabled(lazyControlProgressConfig) && !hasCameraPermission) {
            diContainer.resolve(LazyProgressComponent::class.java)
        }
        val hasRecordModeToolbar = recordBottomTabApi.couldShowToolbar()
        val isLiveModeSelected =
            TextUtils.equals(recordBottomTabApi.getCurrentBottomTag(), "record_mode_live")
        if (SimplifyCameraPermissionExperimentV2Gif.isEnabled() && !PermissionAnimationResource.isAnimationReady()) {
            if (wasStopped && !hasCameraPermission && !allowRecordWithoutMic) {
                requestCameraAndMicPermissions()
            }
        } else if (wasStopped && !hasCameraPermission && hasRecordModeToolbar) {
            requestCameraAndMicPermissions()
        }
        val isSimplifiedEnabled =
            SimplifyCameraPermissionExperiment.isEnabled() ||
                    SimplifyCameraPermissionExperimentV2Gif.isEnabled()
        if (!isSimplifiedEnabled) {
            wasStopped = false
        }
        val canShoot = hasAudioPermission ||
                (PermissionPanelConfig.allowShootWithoutMic() && !isLiveModeSelected)
        if (hasCameraPermission && canShoot) {
            // The simplified request for both permissions is still running, so the page stays.
            if (isSimplifiedEnabled && permissionRequestStarted && showPermissionPage && wasStopped && !hasAudioPermission) {
                return
            }
            setState(AwS38S0010000_40_I1(hasRecordModeToolbar, 5))
            hide()
            return
        }
        if (isSimplifiedEnabled) {
            wasStopped = false
        }
        if (!hasAudioPermission) {
            if (!hasCameraPermission) {
                setState(AFwS220S0000000_40_I1.`get$arr$`(230))
                return
            }
            val bypassAudioCheck = ShortVideoContextExt.canRecordWithoutAudio(shortVideoContext)
            if (TextUtils.equals(recordBottomTabApi.getCurrentBottomTag(), "record_mode_live")) {
                setState(AFwS220S0000000_40_I1.`get$arr$`(231))
                return
            }
            if (RecordWithoutMicExperiment.isEnabled() && bypassAudioCheck) {
                disableMicAndProceed()
                return
            }
            setState(AwS38S0010000_40_I1(bypassAudioCheck, 6))
            return
        }
        if (!hasCameraPermission) {
            setState(AFwS220S0000000_40_I1.`get$arr$`(232))
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        pendingPermissionCheck = false
    }

    private fun resolvePermissionState() {
        if (PermissionUtils.hasRecordPermissions(AppContext.get())) {
            if (PermissionCheckSettings.lazyEnabled.value) {
                pendingPermissionCheck = true
            }
            return
        }
        if (RecordContextUtils.isPermissionCheckSkipped(shortVideoContext)) {
            return
        }
        checkAndShowPermissionPage(false, false)
        if (!PermissionUtils.hasRecordPermissions(AppContext.get())) {
            if (SimplifyCameraPermissionExperimentV2Gif.isEnabled() && !PermissionAnimationResource.isAnimationReady()) {
                val hasAudioPermission = PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
                val hasCameraPermission = PermissionUtils.hasPermission("android.permission.CAMERA")
                val allowMicWithoutAudio =
                    hasAudioPermission || PermissionPanelConfig.allowShootWithoutMic()
                if (hasCameraPermission && allowMicWithoutAudio) {
                    disableMicAndProceed()
                }
                return
            }
            requestCameraAndMicPermissions()
            return
        }
        hide()
        setState(AwS574S0100000_40_I1(this, 113))
    }

    fun disableMicAndProceed() {
        cameraApiComponent.getCameraService().getMediaController().enableAudio(false)
        firstShootRepo.storeLong(
            "first_click_shoot_without_mic_key", System.currentTimeMillis()
        )
        val isLive = TextUtils.equals(
            recordBottomTabApi.getCurrentBottomTag(),
            "record_mode_live"
        )
        hide()
        setState(AwS38S0010000_40_I1(isLive, 4))
    }

    private fun showPermissionDenialPage(isLiveMode: Boolean) {
        setState(AwS38S0010000_40_I1(isLiveMode, 3))
    }

    private fun handlePermissionResult(isLiveMode: Boolean) {
        val hasCameraPermission = PermissionUtils.hasPermission("android.permission.CAMERA")
        if (isLiveMode) {
            val hasAudioPermission = PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
            if (hasCameraPermission && hasAudioPermission) return
            showPermissionDenialPage(true)
        } else if (!hasCameraPermission) {
            showPermissionDenialPage(false)
        }
    }

    override fun refreshPermissionPanel(isFirstClickShoot: Boolean) {
        val hasAudioPermission = PermissionUtils.hasPermission("android.permission.RECORD_AUDIO")
        val hasCameraPermission = PermissionUtils.hasPermission("android.permission.CAMERA")
        if (hasCameraPermission) {
            if (hasAudioPermission) {
                hide()
            } else {
                setState(AwS113S0110000_40_I1(isFirstClickShoot, this, 1))
            }
        } else if (hasAudioPermission) {
            setState(AwS113S0110000_40_I1(isFirstClickShoot, this, 0))
        } else {
            setState(AwS113S0110000_40_I1(isFirstClickShoot, this, 2))
        }
    }

    fun showPermissionPageDelayed(isLiveMode: Boolean) {
        setState(AwS38S0010000_40_I1(isLiveMode, 2))
    }

    fun updateAllowRecordWithoutMic(allow: Boolean) {
        if (SimplifyCameraPermissionExperimentV2Gif.isEnabled()) {
            allowRecordWithoutMic = allow
        }
    }

    override fun refreshPermissionState(isLiveMode: Boolean, isFirstClickShoot: Boolean) {
        checkAndShowPermissionPage(isLiveMode, isFirstClickShoot)
        handlePermissionResult(isLiveMode)
    }

    override fun showPermissionResult(
        cameraGranted: Boolean,
        audioGranted: Boolean,
        cameraRequested: Boolean,
        audioRequested: Boolean
    ) {
        hide()
        val canRecordWithoutAudio = ShortVideoContextExt.canRecordWithoutAudio(shortVideoContext)
        setState(_1RS7(canRecordWithoutAudio, cameraGranted, cameraRequested, audioGranted, audioRequested))
    }

    override fun updatePermissionResult(
        cameraGranted: Boolean,
        audioGranted: Boolean,
        cameraRequested: Boolean,
        audioRequested: Boolean
    ) {
        setState(_1RSJ(cameraRequested, audioGranted, cameraGranted, audioRequested))
    }

    fun openCameraSettings() {
        SystemPermissionHelper.openPermissionSettings(ActivityUtils.requireActivity(this), "android.permission.CAMERA")
    }

    fun onBackPressedFromShoot() {
        if (shortVideoContext.cameraComponentModel.isEditorProRecordMode) {
            ViewUtils.setNullableViewVisibility(8, cameraApiComponent.getPreviewView())
            diContainer.get(EditorProBackHandler::class.java, null)
                .handle(
                    EditorProBackEvent(
                        ActivityUtils.requireActivity(this),
                        EditorProBackInfo(
                            shortVideoContext,
                            false,
                            shortVideoContext.cameraComponentModel.isFromEditorProNows,
                            112
                        )
                    )
                )
            return
        }
        if (shortVideoContext.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground) {
            ViewUtils.setNullableViewVisibility(8, cameraApiComponent.getPreviewView())
            CreativeServices.get().getAiPlaygroundService().isAiVideoPhotoModeBackPressed(
                shortVideoContext,
                ActivityUtils.requireActivity(this)
            )
            return
        }
        val activity = parentScene.mActivity as? HostActivity
        val host = RecordHostFinder.findHost(activity)
        if (host != null) {
            host.finish()
        } else if (activity is MainActivityHost) {
            val homeVp: HomePageViewPagerAbility? = if (ScopeAbilityExperiment.isEnabled()) {
                AbilityScopes.find(ScopeResolver.getScope(activity, null), MainActivityScope::class.java)
                    ?.getAbility(HomePageViewPagerAbility::class.java) as? HomePageViewPagerAbility
            } else {
                HomePageAbilities.getViewPagerAbility(activity)
            }
            homeVp?.scrollToHome(true, false)
        } else {
            activity?.finish()
        }
    }

    companion object
}
