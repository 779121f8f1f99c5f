/*
 * Runs the live-broadcast camera preview inside the recording screen and reacts to the recording
 * panel's lifecycle, EventBus camera-reverse events and data-channel events. The constructor picks
 * one of two paths from LiveBroadcastHostUseTTLH. With it on, initLiveParams moves stateMachine
 * from DEFAULT to START_INIT and launches InitLiveParamsTask on the main dispatcher. With it off,
 * the panel's video recorder gets record, callback and message listeners. Shared flags such as
 * previewActive, cameraReady, cameraSet and forceBlackBg decide when the black background, the
 * blurred avatar and camera switching apply, and onDestroy undoes the registrations and releases
 * held resources.
 */
package com.ss.android.ugc.aweme.live.sdk.chatroom.ui

import app.ui.AiSummarySettingHolder
import app.ui.AspectRatioTransform
import app.ui.AvatarBlurTask
import app.ui.AvatarImageView
import app.ui.AttrResolver
import app.ui.BoolStateSink
import app.ui.BrightnessConfigHolder
import app.ui.BroadcastCallback
import app.ui.BroadcastReadyListener
import app.ui.BroadcastResultListener
import app.ui.CallbackWrapper5
import app.ui.CameraApiComponent
import app.ui.CameraCloseReason
import app.ui.CameraController2
import app.ui.CameraOccupiedKey
import app.ui.CameraReverseEvent
import app.ui.CameraSizeCallback
import app.ui.CompileStateMachine
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.CoverImageView
import app.ui.CreativeToolHolder
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.FeatureFlags45
import app.ui.FeatureFlags52
import app.ui.FeatureFlags77
import app.ui.FoldableUtils
import app.ui.GaussBgCache
import app.ui.GaussBgLoadCallback
import app.ui.ImageLoader16
import app.ui.ImmersionBarHelper2
import app.ui.InitLiveParamsTask
import app.ui.LiveBroadcastController
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.MessageCenterListener
import app.ui.MessageDispatcher4
import app.ui.MessageListener4
import app.ui.PermissionUtils3
import app.ui.PreviewController3
import app.ui.PreviewFlags
import app.ui.PreviewHolder3
import app.ui.PreviewInitState
import app.ui.PreviewManager
import app.ui.PreviewSession
import app.ui.PreviewStateHandler
import app.ui.PreviewSurfaceView
import app.ui.ProxyListener
import app.ui.RecordCameraGuard
import app.ui.RecordSurfaceProvider
import app.ui.ResourceUtils
import app.ui.ScaleMode
import app.ui.SceneHost
import app.ui.SceneResolver
import app.ui.ScreenUtils6
import app.ui.ServiceLocator7
import app.ui.StartLiveMode
import app.ui.StateMarker
import app.ui.SurfaceCallbackListener
import app.ui.SurfaceProvider
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility3
import app.ui.ViewState12

import app.lambda.ActionRunnable

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.dataChannel.BottomTagChangeEvent
import com.bytedance.android.livesdk.dataChannel.MultiGuestFullScreenEvent
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastFoldableHideRecordSurfaceFix
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastHostUseTTLHOverTimeRemoveGaussSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastSuppressRecordCameraOnPreview
import com.bytedance.android.livesdk.livesetting.game.GamePreviewReleaseSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLH
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastHostUseTTLHInitOpt
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.recording.IRecordingOperationPanel
import com.ss.android.ugc.aweme.ttlive.settings.LiveBrightnessConfig
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

import kotlin.jvm.internal.AwS542S0100000_39_I1
import kotlin.jvm.internal.AwS573S0100000_39_I1
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import mal.VideoRecorderImpl

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * The override methods below come from the implemented types. Nullable constructor arguments are
 * handled with safe calls, except that hideRecordSurfaceInFoldable requires diContainer to be
 * non-null whenever viewProvider is still null.
 */
class TTLiveBroadcastView(
    val context: Context,
    val operationPanel: IRecordingOperationPanel?,
    val rootLayout: FrameLayout?,
    val hostFragment: SceneHost,
    private val diContainer: DiContainer?,
) : DiContainerOwner, BoolStateSink, GenericLifecycleObserver {

    /**
     * Read once at construction. A negative value makes getRecordCameraGuard use
     * recordCameraGuardLazy instead of the cached recordCameraGuard field.
     */
    val flagValue = FeatureFlags52.flag

    /**
     * Gets its id and view flag in init and is then wrapped by previewHolder.
     */
    val previewContainer = FrameLayout(context)

    /**
     * Holds the same reference as operationPanel; closeVeCamera closes the camera through it.
     */
    val recordingPanel = operationPanel

    @JvmField
    var recordCameraGuard: RecordCameraGuard? = null

    var scaleMode: ScaleMode? = null

    var avatarViewRef: AvatarImageView? = null

    var liveBroadcastController: LiveBroadcastController? = null

    var previewWrapperFragment: PreviewWrapperFragment? = null

    var fragmentManager: FragmentManager? = null

    /**
     * Gates showBlackBackground, onForegroundChanged, onCameraReverse and onResume.
     */
    var previewActive = false

    /**
     * Together with previewActive, required before the camera is switched and before the preview
     * flag is re-enabled on resume.
     */
    var cameraReady = false

    /**
     * Set to true by every closeVeCamera call.
     */
    var cameraClosed = false

    var previewSession: PreviewSession? = null

    var previewManager: PreviewManager? = null

    var previewState: PreviewController3? = null

    /**
     * Holds the initLiveParams coroutine so that onDestroy can cancel it.
     */
    var jobHandle: Job? = null

    var viewProvider: PreviewSurfaceView? = null

    /**
     * Becomes true once hideRecordSurfaceInFoldable has hidden the record surface.
     */
    var recordSurfaceHidden = false

    var surfaceProvider: SurfaceProvider? = null

    /**
     * restartOverTimeTimer does nothing unless this is true and the live mode is VIDEO.
     */
    var overTimeEnabled = false

    var viewState: ViewState12? = null

    /**
     * Either this flag or avatarBlurred makes loadAvatarBlur return without work.
     */
    var avatarLoading = false

    var avatarImage: CoverImageView? = null

    var blackBackground: View? = null

    /**
     * Lets showBlackBackground add the background even while previewActive is false.
     */
    var forceBlackBg = false

    /**
     * Reset to false by startCameraPreview, so a new preview can load the blurred avatar again.
     */
    var avatarBlurred = false

    var requiredPermissions: Array<String>? = null

    var pendingFlag = 0

    var forceBlurDisabled = false

    var startLiveFragment: LiveBroadcastController? = null

    var cameraController: CameraController2? = null

    var layoutInPreview = false

    /**
     * Assigned only in the non-TTLH branch of init. Every later use casts it to VideoRecorderImpl,
     * and onDestroy sets it to null.
     */
    var videoRecorder: StateMarker? = null

    var previewHolder: PreviewHolder3? = null

    /**
     * Resolved from diContainer through DiProvider when first read.
     */
    val cameraApiComponent: CameraApiComponent by DiProvider.delegate(diContainer, CameraApiComponent::class.java, null)

    val eventListeners = ConcurrentHashSet<MessageListener4>()

    /**
     * Created only when flagValue is negative, otherwise null. getRecordCameraGuard dereferences
     * it with !! only on that same negative branch.
     */
    val recordCameraGuardLazy = if (flagValue < 0) lazy(AwS542S0100000_39_I1(this, 94)) else null

    /**
     * Starts in DEFAULT. initLiveParams proceeds only from DEFAULT and moves to START_INIT, so any
     * later call returns early.
     */
    val stateMachine = CompileStateMachine(PreviewInitState.DEFAULT.value)

    /**
     * cameraSet starts as true, so showBlackBackground hides the background rather than adding one
     * until this is cleared.
     */
    var cameraOpen = true
    var cameraSet = true

    /**
     * restartOverTimeTimer removes and reposts this runnable, so at most one copy is pending.
     */
    val overTimeRunnable = ActionRunnable(this, 50)

    val orientationListener = BroadcastReadyListener(this)

    val backgroundLazy = lazy(AwS542S0100000_39_I1(this, 96))

    /**
     * The preview surface on the non-TTLH path. Callers cast the lazy value to SurfaceView, and
     * the first access creates it.
     */
    val previewSurfaceLazy = lazy(AwS542S0100000_39_I1(this, 95))

    val previewStateHandler = PreviewStateHandler(this)

    /**
     * onForegroundChanged removes and reposts this runnable, so repeated foreground changes leave
     * one pending run.
     */
    val blurRunnable = ActionRunnable(this, 51)

    init {
        Live.getService()
        // Registers before the remaining setup, so onCameraReverse can be delivered from here on.
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        // Makes this object observe the panel's lifecycle, which drives onStateChanged. With a
        // null panel no lifecycle callbacks arrive.
        operationPanel?.lifecycle?.addObserver(this)
        ViewUtils.applyViewFlag(4, previewContainer)
        previewContainer.id = R.id.nj1
        previewHolder = PreviewHolder3(previewContainer)
        startLiveFragment = Live.getService().createStartLiveFragment(StartLiveMode.INSTANCE)
        if (LiveBroadcastHostUseTTLH.getEnable()) {
            DataChannelGlobal.INSTANCE.observeEvent(BottomTagChangeEvent::class.java, this, AwS573S0100000_39_I1(this, 238))
            if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
                DataChannelGlobal.INSTANCE.observeEvent(MultiGuestFullScreenEvent::class.java, this, AwS573S0100000_39_I1(this, 239))
            }
            cameraController = diContainer?.resolve(CameraController2::class.java, null)
            // Tries initialisation at once. If it stops early for a non-VIDEO mode or missing
            // permissions, the state stays DEFAULT, so onLiveModeChanged can retry later.
            initLiveParams("initView")
        } else {
            // Without the TTLH host the preview is driven by the recording panel's video recorder
            val recorder = operationPanel?.videoRecorder()
            videoRecorder = recorder
            if (recorder != null) {
                val callback = BroadcastCallback(this)
                // Removes any record listener already stored on the recorder before the new
                // ProxyListener is added, so only the listener held in recordListener stays
                // attached. onDestroy removes it.
                val recorderImpl = recorder as VideoRecorderImpl
                val oldListener = recorderImpl.recordListener
                if (oldListener != null) {
                    recorderImpl.recorder.removeRecordListener(oldListener)
                }
                val listener = ProxyListener(callback)
                recorderImpl.recordListener = listener
                recorderImpl.recorder.addRecordListener(listener)
            }
        }
        // Reset to false every time a view is constructed.
        PreviewFlags.active = false
        if (LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage()) {
            layoutInPreview = true
            if (!LiveBroadcastHostUseTTLH.getEnable()) {
                (previewSurfaceLazy.value as SurfaceView).holder.addCallback(SurfaceCallbackListener(this))
                applyPreviewLayout(null, false)
            }
        }
        videoRecorder?.let { recorder ->
            val resultListener = BroadcastResultListener(this)
            (recorder as VideoRecorderImpl).recorder?.registerCallback(CallbackWrapper5(resultListener), 0)
        }
        videoRecorder?.let { recorder ->
            val messageListener = MessageCenterListener(this)
            val recorderImpl = recorder as VideoRecorderImpl
            val engine = recorderImpl.recorder
            if (engine != null) {
                // The dispatcher is created once per recorder and reused. onDestroy removes it and
                // sets it to null, so the next construction builds a fresh one.
                if (recorderImpl.messageDispatcher == null) {
                    recorderImpl.messageDispatcher = MessageDispatcher4(messageListener)
                }
                engine.addMessageListener(recorderImpl.messageDispatcher)
            }
        }
    }

    /**
     * Prefers the controller's current mode. Otherwise it asks IBroadcastService for the last mode
     * used in this context, which is also the fallback when reading the controller throws. The
     * result is null if the service is absent.
     */
    fun getCurrentLiveMode(): LiveMode? {
        var result: LiveMode? = null
        try {
            val liveMode = liveBroadcastController?.liveMode
            if (liveMode != null) {
                return liveMode
            }
            result = ServiceLocator7.getService(IBroadcastService::class.java)?.getLastBroadcastLiveMode(context)
        } catch (e: Exception) {
            result = ServiceLocator7.getService(IBroadcastService::class.java)?.getLastBroadcastLiveMode(context)
        }
        return result
    }

    /**
     * With a negative flagValue the lazy guard is returned. Otherwise a guard over
     * cameraApiComponent is built once and cached in recordCameraGuard.
     */
    fun getRecordCameraGuard(): RecordCameraGuard {
        if (flagValue < 0) {
            return this.recordCameraGuardLazy!!.value as RecordCameraGuard
        }
        var guard = recordCameraGuard
        if (guard == null) {
            guard = RecordCameraGuard(cameraApiComponent)
            recordCameraGuard = guard
        }
        return guard
    }

    /**
     * Resolves a provider from diContainer on every call and stores it. On the non-TTLH path it
     * also clears the surface background, turns off outline clipping and sets a bounds outline
     * before returning the surface.
     */
    fun getPreviewSurface(): SurfaceView? {
        if (LiveBroadcastHostUseTTLH.getEnable()) {
            surfaceProvider = diContainer?.resolve(SurfaceProvider::class.java, null)
            return surfaceProvider?.getSurfaceView()
        } else {
            viewProvider = diContainer?.resolve(RecordSurfaceProvider::class.java, null)
            viewProvider?.getSurfaceView()?.background = null
            viewProvider?.getSurfaceView()?.clipToOutline = false
            viewProvider?.getSurfaceView()?.outlineProvider = ViewOutlineProvider.BOUNDS
            return viewProvider?.getSurfaceView()
        }
    }

    /**
     * The checks run in order. cameraSet hides the background instead. An already visible
     * background is left as it is. Without previewActive or forceBlackBg nothing happens.
     * Otherwise a new match-parent, centered view (-1 and gravity 17) is added at index 0, behind
     * the other children of rootLayout.
     */
    fun showBlackBackground() {
        if (cameraSet) {
            hideBlackBackground()
            return
        }
        val bgView = blackBackground
        if (bgView != null && bgView.visibility == View.VISIBLE) {
            return
        }
        if (!previewActive && !forceBlackBg) {
            return
        }
        val bg = View(context)
        bg.id = R.id.ttlive_preview_black_bg
        val lp = FrameLayout.LayoutParams(-1, -1)
        lp.gravity = 17
        ViewUtils.addLayout(bg, lp)
        val bgColor = AttrResolver.resolveInt(R.attr.caz, bg.context)
        // Uses the theme colour from the attribute, or 0 (fully transparent) when the attribute
        // does not resolve.
        bg.setBackgroundColor(bgColor ?: 0)
        blackBackground = bg
        rootLayout?.addView(bg, 0)
    }

    fun hideRecordSurfaceInFoldable() {
        // Acts only when both settings are on and the device is a foldable in landscape.
        // Visibility 8 is View.GONE.
        if (!LiveBroadcastFoldableHideRecordSurfaceFix.enable() || !LiveBroadcastHostUseTTLH.getEnable()) {
            return
        }
        if (!FoldableUtils.isFoldableLandscape()) {
            return
        }
        if (viewProvider == null) {
            viewProvider = diContainer!!.resolveWithDefault(null, RecordSurfaceProvider::class.java) as PreviewSurfaceView?
        }
        Logger13.i(TAG, StringBuilderUtils.toText(StringBuilderUtils.builder().append("hide record surface in foldable landscape, surface=").append(viewProvider?.getSurfaceView())))
        val surfaceView = viewProvider?.getSurfaceView()
        if (surfaceView != null) {
            ViewUtils.setVisibilityOf(8, surfaceView)
        }
        recordSurfaceHidden = true
    }

    /**
     * Runs at most once past the DEFAULT state. The steps are: an optional live-mode skip,
     * starting the camera preview and closing the VE camera, a permission check, the state
     * transition, hiding the surface and launching the init task.
     */
    fun initLiveParams(from: String) {
        if (stateMachine.current() != PreviewInitState.DEFAULT.value) {
            return
        }
        var shouldSkip = false
        if (isTtlhInitOptEnabled()) {
            val mode = getCurrentLiveMode()
            Logger13.i(TAG, StringBuilderUtils.toText(StringBuilderUtils.builder().append("liveMode=").append(mode)))
            // With the init optimisation on, any mode other than VIDEO, including null, skips the
            // work. The surface is still hidden and the VE camera closed, but the state stays
            // DEFAULT.
            if (mode != LiveMode.VIDEO) {
                shouldSkip = true
            }
        }
        if (shouldSkip) {
            viewProvider = diContainer?.resolve(RecordSurfaceProvider::class.java, null)
            surfaceProvider = diContainer?.resolve(SurfaceProvider::class.java, null)
            surfaceProvider?.getSurfaceView()?.let { ViewUtils.setVisibilityOf(8, it) }
            closeVeCamera()
            Logger13.i(TAG, StringBuilderUtils.toText(StringBuilderUtils.builder().append("skip initLiveParamsListenerTTLH, current liveMode=").append(getCurrentLiveMode()?.logStreamingType).append(" from=").append(from)))
            return
        }
        // These two calls come before the permission check, so they run even when camera or audio
        // permission is missing.
        startCameraPreview()
        closeVeCamera()
        // Without both permissions it returns while the state is still DEFAULT, so a later
        // initLiveParams call can start again.
        if (!PermissionUtils3.hasPermissions(arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"))) {
            Logger13.i(TAG, StringBuilderUtils.toText(StringBuilderUtils.builder().append("skip initLiveParamsListenerTTLH Because there is no permission from=").append(from)))
            return
        }
        // The state changes before the launch, so a call that re-enters while the task runs
        // returns at the DEFAULT check.
        stateMachine.transition(PreviewInitState.START_INIT.value)
        Logger13.i(TAG, StringBuilderUtils.toText(StringBuilderUtils.builder().append("start init TTLH from=").append(from)))
        viewProvider = diContainer?.resolve(RecordSurfaceProvider::class.java, null)
        surfaceProvider = diContainer?.resolve(SurfaceProvider::class.java, null)
        surfaceProvider?.getSurfaceView()?.let { ViewUtils.setVisibilityOf(8, it) }
        val scene = SceneResolver.resolve(hostFragment)
        // Falls back to a new main-thread scope that no lifecycle owns. jobHandle keeps the job so
        // that onDestroy can cancel it.
        val scope = scene?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
        jobHandle = CoroutineLauncher.launch(scope, Dispatchers.Main, null, InitLiveParamsTask(this, from, null))
    }

    fun restartOverTimeTimer() {
        if (liveBroadcastController?.liveMode == LiveMode.VIDEO && overTimeEnabled) {
            MainHandler2.removeCallbacks(overTimeRunnable)
            // The setting is in seconds. For example, 5 posts the runnable after 5000 ms,
            // replacing any pending copy.
            MainHandler2.postDelayed(overTimeRunnable, LiveBroadcastHostUseTTLHOverTimeRemoveGaussSetting.getTime() * 1000)
        }
    }

    /**
     * Unlike getPreviewSurface, this returns the provider cached by the last resolve, so it is
     * null until one has been stored.
     */
    fun getPreviewSurfaceView(): SurfaceView? {
        if (LiveBroadcastHostUseTTLH.getEnable()) {
            return surfaceProvider?.getSurfaceView()
        }
        return previewSurfaceLazy.value as SurfaceView
    }

    fun hideBlackBackground() {
        // Skipped once the host fragment's view is destroyed, so a torn-down view is never
        // touched.
        if (!hostFragment.mViewDestroyed) {
            blackBackground?.let { ViewVisibility3.hide(it) }
        }
    }

    fun clearBlurredAvatar() {
        if (!hostFragment.mViewDestroyed) {
            avatarImage?.let {
                // Clears the bitmap before hiding, so the image view no longer holds the blurred
                // avatar.
                it.setImageBitmap(null)
                ViewVisibility3.hide(it)
            }
        }
    }

    fun applyPreviewLayout(view: View?, z: Boolean) {
        val windowManager = FeatureFlags77.frameRateProvider
        // Uses the provider's refresh rate when it reports support for 2. Otherwise a value is
        // computed from the screen width and height.
        val refreshRate: Float = if (windowManager.supports(2)) {
            windowManager.getRefreshRate()
        } else {
            ImmersionBarHelper2.compute(ScreenUtils6.getWidth(context), ScreenUtils6.getHeight(context))
        }
        // A null view falls back to the current preview surface.
        ImmersionBarHelper2.applyLayout(context, view ?: getPreviewSurfaceView(), null, null,
            AiSummarySettingHolder.getConfig()?.enabled == true, refreshRate, applyNow = z)
    }

    fun startCameraPreview() {
        avatarBlurred = false
        // Requests a 520 by 924 photo size, with CameraSizeCallback receiving the result. A
        // follow-up action is posted 100 ms later.
        cameraApiComponent.getPhotoConfig().configure(520, 924, CameraSizeCallback(this))
        MainHandler2.postDelayed(ActionRunnable(this, 158), 100L)
    }

    fun loadAvatarBlur() {
        if (avatarBlurred) {
            return
        }
        if (avatarLoading) {
            return
        }
        // When isTrueValue reports the cached background bitmap recycled, AvatarBlurTask rebuilds
        // it on the IO dispatcher and the direct load below is skipped.
        if (ViewUtils4.isTrueValue(GaussBgCache.cachedBitmap?.isRecycled)) {
            val bitmapRef = Ref.ObjectRef<Bitmap>()
            val scene = SceneResolver.resolve(hostFragment)
            val scope = scene?.lifecycleScope ?: CoroutineScope(Dispatchers.IO)
            CoroutineLauncher.launch(scope, Dispatchers.IO, null, AvatarBlurTask(bitmapRef, this, null))
            return
        }
        val avatarSource = UserService.getInstance().user().getUserAvatarSource()
        val imageModel = avatarSource.getAvatarThumb()
        // The width is converted to a float before dividing, so this is true division. For
        // example, 1080 / 2400 gives 0.45 for the aspect transform.
        val ratio = ResourceUtils.screenWidth().toFloat() / ResourceUtils.screenHeight()
        val transform = AspectRatioTransform(ratio)
        ImageLoader16.loadImage(imageModel, ResourceUtils.screenWidth(), ResourceUtils.screenHeight(), transform, GaussBgLoadCallback(this))
    }

    override fun onForegroundChanged() {
        if (!previewActive) {
            return
        }
        MainHandler2.removeCallbacks(blurRunnable)
        // Debounces the blur runnable, using 100 ms on devices that take the short delay and 500
        // ms otherwise.
        MainHandler2.postDelayed(blurRunnable, if (FoldableUtils.shouldUseShortDelay()) 100L else 500L)
        if (FoldableUtils.isFoldableDevice()) {
            hideRecordSurfaceInFoldable()
        }
    }

    override fun onLiveModeChanged(mode: LiveMode) {
        Logger13.i(TAG, StringBuilderUtils.toText(StringBuilderUtils.builder().append("onLiveTypeChanged type=").append(mode.logStreamingType)))
        // Retries initialisation only on a switch to VIDEO with the init optimisation on.
        // initLiveParams still ignores the call once it has left DEFAULT.
        if (mode == LiveMode.VIDEO && isTtlhInitOptEnabled()) {
            initLiveParams("onLiveTypeChanged")
        }
    }

    override fun onHideBlackBackgroundRequested(b: Boolean?) {
        // A null or false flag leaves the background as it is.
        if (ViewUtils4.isTrueValue(b)) {
            hideBlackBackground()
        }
    }

    override fun hidePreviewSurface() {
        getPreviewSurfaceView()?.let { ViewVisibility3.hide(it) }
    }

    /**
     * Always marks the camera closed and asks the panel to close it. Suppressing the record camera
     * happens once: the suppressed flag blocks a second occupy, and only onDestroy releases it.
     */
    fun closeVeCamera() {
        cameraClosed = true
        recordingPanel?.closeCamera(CameraCloseReason.defaultReason())
        Logger13.i(TAG, StringBuilderUtils.toText(StringBuilderUtils.builder().append("closeVECamera operationPanel=").append(recordingPanel)))
        val guard = getRecordCameraGuard()
        if (guard.suppressed) {
            return
        }
        // Occupies the camera only with both TTLH and the suppress setting enabled.
        if (!LiveBroadcastHostUseTTLH.getEnable() || !LiveBroadcastSuppressRecordCameraOnPreview.enable()) {
            return
        }
        guard.suppressed = true
        Logger13.i("LivePreviewRecordCameraGuard", "suppress record camera for live preview")
        guard.cameraApi.occupancy().occupy(
            CameraOccupiedKey.LIVE_PREVIEW_CAMERA_OCCUPIED,
            CameraCloseReason.defaultReason()
        )
    }

    override fun getDiContainer(): DiContainer? {
        return diContainer
    }

    @Subscribe
    fun onCameraReverse(event: CameraReverseEvent) {
        // Ignores the event until the preview is active and the camera is ready.
        if (previewActive && cameraReady) {
            liveBroadcastController?.let {
                // 1 = front camera, 0 = back camera
                val cameraType = if (event.currentFrontCamera) 1 else 0
                // Switches only when the event's side differs from the controller's, so a repeated
                // event causes no extra switch.
                if (it.cameraType != cameraType) {
                    it.switchCamera(cameraType)
                }
            }
        }
    }

    /**
     * Releases the camera occupancy before anything else, then cancels the init job and recycles
     * the cached bitmap. It records the recycle point and clears the cache, so later readers see
     * null rather than a recycled bitmap.
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val guard = getRecordCameraGuard()
        if (guard.suppressed) {
            guard.suppressed = false
            Logger13.i("LivePreviewRecordCameraGuard", "release record camera suppression")
            guard.cameraApi.occupancy().release(CameraOccupiedKey.LIVE_PREVIEW_CAMERA_OCCUPIED)
        }
        jobHandle?.cancel(null)
        jobHandle = null
        GaussBgCache.cachedBitmap?.let { bitmap ->
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }
        GaussBgCache.cachedBitmap = null
        val flag = AiSummarySettingHolder.getPreviewFlag()
        if (flag != null) {
            flag.enabled = false
        }
        if (!LiveBroadcastHostUseTTLH.getEnable()) {
            liveBroadcastController?.setHostView(null)
        }
        videoRecorder?.let { recorder ->
            val recorderImpl = recorder as VideoRecorderImpl
            val listener = recorderImpl.recordListener
            if (listener != null) {
                recorderImpl.recorder.removeRecordListener(listener)
            }
            recorderImpl.recordListener = null
        }
        EventBus.getDefault().unregister(this)
        videoRecorder?.let { recorder ->
            val recorderImpl = recorder as VideoRecorderImpl
            val engine = recorderImpl.recorder
            if (engine != null) {
                val dispatcher = recorderImpl.messageDispatcher
                if (dispatcher != null) {
                    engine.removeMessageListener(dispatcher)
                    recorderImpl.messageDispatcher = null
                }
            }
        }
        videoRecorder = null
        DataChannelGlobal.INSTANCE.removeObservers(this)
        // With FeatureFlags45 off it returns here, skipping the brightness reset, the removal of
        // the wrapper fragment and the clearing of the controller references.
        if (!FeatureFlags45.isEnabled()) {
            return
        }
        liveBroadcastController?.let { controller ->
            if (controller.isLiveStarted()) {
                // An activity is passed only when the brightness config is disabled. Otherwise
                // resetBrightness receives null.
                val activity = if (!(BrightnessConfigHolder.configLazy.value as LiveBrightnessConfig).enable) {
                    ContextUtils.activityOf(context)
                } else {
                    null
                }
                val externalService = pluggableSpi(IExternalService::class.java)
                externalService?.resetBrightness(activity)
            }
        }
        val wrapper = previewWrapperFragment
        if (wrapper != null) {
            val creativeTool = CreativeToolHolder.tool
            var manager: FragmentManager? = null
            // On a creative-tool page the manager is, in order: the stored fragmentManager or the
            // wrapper's parent manager if the wrapper is added, the stored manager, the panel's
            // manager, and finally the tool's container manager. Elsewhere the host activity's
            // support manager is used.
            if (creativeTool != null && creativeTool.isCreativeToolPage()) {
                if (wrapper.isAdded) {
                    manager = fragmentManager ?: wrapper.parentFragmentManager
                } else if (fragmentManager != null) {
                    manager = fragmentManager
                } else {
                    manager = operationPanel?.fragmentManager()
                    if (manager == null) {
                        manager = creativeTool.getFragmentContainer(ViewUtils4.hostActivityOf(context))?.getContainerFragmentManager()
                    }
                }
            } else {
                manager = ViewUtils4.hostActivityOf(context)?.getSupportFragmentManager()
            }
            manager?.beginTransaction()?.let { transaction ->
                transaction.remove(wrapper)
                // commitAllowingStateLoss lets the removal go through even after the host has
                // saved its state.
                transaction.commitAllowingStateLoss()
            }
        }
        previewWrapperFragment = null
        // Controller references are dropped only when the game preview release setting is at its
        // default.
        if (GamePreviewReleaseSetting.isDefault()) {
            liveBroadcastController = null
            startLiveFragment = null
        }
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Pauses the recorder when the panel pauses. There is nothing to pause on the TTLH path,
        // where videoRecorder stays null.
        videoRecorder?.let { recorder ->
            (recorder as VideoRecorderImpl).pauseRecording(false, false, false)
        }
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // On the non-TTLH path with the preview layout shown and the preview active, the camera
        // preview view is set to visibility 4 (INVISIBLE). The camera is then pointed back at this
        // view's own surface.
        if (!LiveBroadcastHostUseTTLH.getEnable()
            && LinkMicMgPreviewLivePageSetting.showLayoutInPreviewLivePage() && previewActive) {
            val previewView = cameraApiComponent.getPreviewView()
            if (previewView is SurfaceView) {
                ViewUtils.updateVisibility(previewView, 4)
            }
            cameraApiComponent.setPreviewSurface((previewSurfaceLazy.value as SurfaceView).holder.surface)
        }
        if (previewActive && cameraReady) {
            AiSummarySettingHolder.getPreviewFlag()?.enabled = true
        }
    }

    /**
     * Sends the panel's resume, pause and destroy events to the matching handlers. Other events
     * are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
            onResume()
        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_PAUSE) {
            onPause()
        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }

    companion object {
        private const val TAG = "TTLiveBroadcastView"

        @JvmStatic
        fun parseFloatParam(key: String, json: JSONObject): Float? {
            if (!json.has(key)) return null
            val params = JSONObjectProtectorUtils.getJSONObject(json, key)
            if (!params.has("value")) return null
            val value: Float = JSONObjectProtectorUtils.getDouble(params, "value").toFloat()
            return value
        }

        @JvmStatic
        fun parseIntParam(key: String, json: JSONObject): Int? {
            if (!json.has(key)) return null
            val params = JSONObjectProtectorUtils.getJSONObject(json, key)
            if (!params.has("value")) return null
            val value: Int = JSONObjectProtectorUtils.getInt(params, "value")
            return value
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putRangedValue(json: JSONObject, key: String, value: Float, min: Float, max: Float) {
            val rangeObj = JSONObject()
            rangeObj.put("value", value)
            rangeObj.put("min", min)
            rangeObj.put("max", max)
            json.put(key, rangeObj)
        }

        @JvmStatic
        fun isTtlhInitOptEnabled(): Boolean {
            return LiveBroadcastHostUseTTLH.getEnable() && LiveBroadcastHostUseTTLHInitOpt.getEnable()
        }

        @JvmStatic
        fun roundToTwoDecimals(value: Float): Float {
            return (value * 100.0f).roundToInt() / 100.0f
        }
    }
}
