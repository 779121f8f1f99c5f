package com.bytedance.android.livesdk.broadcast.preview

import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import app.tasks.DeferredRunnable
import app.ui.AbilityHost
import app.ui.AgeVerificationResult
import app.ui.AnimationGuard
import app.ui.ApplyLivePermissionChannel
import app.ui.BoolStateSink
import app.ui.BottomContainerProvider
import app.ui.BroadcastController
import app.ui.BroadcastListener
import app.ui.CameraHost
import app.ui.CameraPreviewController
import app.ui.CameraSettingsKey
import app.ui.ChannelCleaner
import app.ui.ChannelLogger
import app.ui.ChannelWatcher
import app.ui.CommerceHandle
import app.ui.CoroutineJob
import app.ui.DataChannelAware
import app.ui.DataChannelOwner
import app.ui.DelayedExecutor
import app.ui.DisplayCallback
import app.ui.DisposableBag
import app.ui.EffectCache
import app.ui.EffectPanelPresenter
import app.ui.ExtraStatePresenter
import app.ui.FaceResult
import app.ui.FanClubBadgeTracker
import app.ui.FeatureFlags
import app.ui.GameModeView
import app.ui.GameStatusPresenter
import app.ui.GameTopicPresenter
import app.ui.GiftRenderLogger
import app.ui.GuestLayoutManager
import app.ui.GuestPreviewTracker
import app.ui.LazyBuilder
import app.ui.LazyFactory
import app.ui.LiveBroadcastController
import app.ui.LiveCacheManager
import app.ui.LiveLogger
import app.ui.LiveModeHolder
import app.ui.LiveModeUtils
import app.ui.LivePresenter
import app.ui.ManagedDialog
import app.ui.ManagerPresenter
import app.ui.ModeContainer
import app.ui.ModeTabView
import app.ui.NoPermissionChannel
import app.ui.PreviewContainerView
import app.ui.PreviewControllerView
import app.ui.PreviewEventPresenter
import app.ui.PreviewFlags
import app.ui.PreviewFragmentCallback
import app.ui.PreviewSession
import app.ui.PreviewStateController
import app.ui.PreviewTaskHolder
import app.ui.ScopeProvider
import app.ui.SecondaryBottomPresenter
import app.ui.SettingsHolder
import app.ui.StatePresenter
import app.ui.StateReporter
import app.ui.SurfaceViewController
import app.ui.ThemeHelper
import app.ui.ThemeObserver
import app.ui.ThemeState
import app.ui.TryModeChecker
import app.ui.UuidKey
import app.ui.VideoModeContainer
import app.ui.ViewUtils
import com.bytedance.android.livesdk.broadcast.LivePreviewLiveStreamInit
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveNoPermissionDisplaySwitch
import com.bytedance.android.livesdk.message.proto.CppAgeVerificationInfo
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.handler.WeakHandler
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.bpea.basics.Cert
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS413S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.Playbook

class LiveBroadcastPreviewFragment : BaseFragment(), LiveBroadcastController, DataChannelAware, DataChannelOwner, CameraHost, SurfaceViewController, AbilityHost, ScopeProvider {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4HELIOSZz8hLTMlLDh9BCw6LA0hJyQoKi4gPBU+LDk6LTIKOy40JSAiPQ=="

        @JvmField
        val isPreviewRunning = AtomicBoolean(false)

        @JvmStatic
        fun canShowPreview(): Boolean {
            return TryModeChecker.isEnabled() && SettingsHolder.previewSetting.read() == false
                    && PreviewFlags.previewBlocked != true || PreviewFlags.forcePreview == true
                    || AnimationGuard.isActive()
        }
    }

    var previewHelper: PreviewContainerView? = null
    var previewSession: PreviewSession? = null
    var previewController: PreviewControllerView? = null
    var hostCommerceHandle: CommerceHandle? = null
    var dataChannel: DataChannel? = null
    var firstReleasable: GameStatusPresenter? = null
    var guestTracker: GuestPreviewTracker? = null
    var foldDeviceHelper: VideoModeContainer? = null
    var fourthReleasable: ModeContainer? = null
    var fifthReleasable: ModeContainer? = null
    var stateHolder: StatePresenter? = null
    var stateHolderExtra: ExtraStatePresenter? = null
    var sixthReleasable: ChannelWatcher? = null
    var seventhReleasable: EffectPanelPresenter? = null
    var eighthReleasable: SecondaryBottomPresenter? = null
    var ninthReleasable: ManagerPresenter? = null
    var liveModeHolder: LiveModeHolder? = null
    var eventHandler: PreviewEventPresenter? = null

    var isRefine = false
    var job: CoroutineJob? = null
    var promptText: Boolean = false

    var isVisiblePending = false
    var lastTimestamp: Long = 0L

    var editModeFlag = false
    var previewAttached = false
    var dialog: ManagedDialog? = null
    var loadingFlag = false
    var permissionChecked = false

    var playbook: Playbook? = null

    var ageVerification: AgeVerificationResult? = null
    var ageInfo: CppAgeVerificationInfo? = null

    var callback: BoolStateSink? = null
    var isLiveModeEnabled: Boolean = false
    var cameraEnabled = false

    var liveMode: LiveMode? = null
    var previewStateController: PreviewStateController? = null

    var broadcastListener: BroadcastListener? = null

    var refreshPending = false
    var startPending = false
    var isCameraOpened = false

    var currentEffect: LiveEffect? = null

    var shouldCloseCamera = false
    var pendingCode: Int? = null
    var pendingIndex: Int? = null

    var previewOverlayView: View? = null
    var donationStickerWidget: GuestLayoutManager? = null

    var cameraTaskPending: Boolean = false

    var fromIndependentLivePage: Boolean = false

    var surfaceView: SurfaceView? = null

    var surfaceParent: FrameLayout? = null
    var cameraPreviewController: CameraPreviewController? = null

    var liveStartFlag: Boolean? = null

    var fanClubBadgeTracker: FanClubBadgeTracker? = null

    var displayManager: DisplayManager? = null
    var displayListener: DisplayCallback? = null
    var isDisplayBound = false

    var seaLiveAbility: ISeaLiveContextAbility? = null
    val featureFlag: Int = FeatureFlags.level
    val applyLivePermission = DataChannelGlobal.INSTANCE.query(ApplyLivePermissionChannel::class.java) as ApplyLivePermission?
    val detailPermissionLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(61))
    var firstPreviewPending = true
    var isFirstResume = true

    val disposables = DisposableBag()
    val timestamps: MutableList<Long> = ArrayList()

    val channelCleaner = ChannelCleaner()
    var coverVisible = true
    var overlayVisible = true
    var useHostTtlhPath = true
    var cameraReady: Boolean = true
    val handlerLazy = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(62))

    val effectCache: EffectCache<out LiveEffect> = LiveCacheManager.obtainEffectCache()
    val weakHandler: WeakHandler = WeakHandler(Looper.getMainLooper(), this)
    val stateReporter = StateReporter()
    val lazyDelegate = if (featureFlag < 0) LazyBuilder.build(AwS520S0100000_17_I1(this, 202)) else null

    val callbackHelper = PreviewFragmentCallback(this)

    var initDone: Boolean

    val taskHolder: PreviewTaskHolder

    init {
        BroadcastController.ensureInit()
        GiftRenderLogger.preload()
        initDone = false
        val themeState: ThemeState = ThemeHelper.state
        if (themeState.observer != null) {
            (themeState.observer as ThemeObserver).enabled = true
        }
        taskHolder = PreviewTaskHolder.DEFAULT
    }

    // Keeps the first and the latest value in the active video container and reports them 3 s later.
    override fun onPreviewValueChanged(type: Float) {
        if (!LiveModeUtils.isVideoMode(currentLiveMode())) {
            return
        }

        if (ChannelLogger.isUnifiedVideoEnabled()) {
            if (foldDeviceHelper == null) return
            val handler = getMainHandler()
            if (foldDeviceHelper!!.isActive) {
                if (!foldDeviceHelper!!.hasInitialValue) {
                    foldDeviceHelper!!.initialValue = type
                    foldDeviceHelper!!.hasInitialValue = true
                }
                foldDeviceHelper!!.latestValue = type
                handler.removeCallbacks(foldDeviceHelper!!.reportRunnable)
                ViewUtils.postDelayed(3000L, handler, foldDeviceHelper!!.reportRunnable)
            }
        } else if (AnimationGuard.isEnabledFor(dataChannel)) {
            val surface = firstReleasable
            if (surface == null) return
            val handler = getMainHandler()
            if (surface.isActive) {
                if (!surface.hasInitialValue) {
                    surface.initialValue = type
                    surface.hasInitialValue = true
                }
                surface.latestValue = type
                handler.removeCallbacks(surface.reportRunnable)
                ViewUtils.postDelayed(3000L, handler, surface.reportRunnable)
            }
        } else {
            val holder = guestTracker
            if (holder == null) return
            val handler = getMainHandler()
            if (holder.isActive) {
                if (!holder.hasInitialValue) {
                    holder.initialValue = type
                    holder.hasInitialValue = true
                }
                holder.latestValue = type
                handler.removeCallbacks(holder.reportRunnable)
                ViewUtils.postDelayed(3000L, handler, holder.reportRunnable)
            }
        }
    }

    fun readOrientation(mode: LiveMode?) {
        val orientation = activity?.resources?.configuration?.orientation
    }

    fun closeCamera(cert: Cert?, after: Boolean) {
        LiveLogger.info("LiveBroadcastPreviewFragment", "closeCamera :: -- $after, liveMode = ${currentLiveMode()!!.name}")
        val safeRun = AwS413S0200000_17_I1(this, cert, 24)
        if (after) {
            safeRun.invoke()
        } else {
            DelayedExecutor.post(DeferredRunnable(safeRun, 81))
        }
    }

    override fun onLiveStreamInit(value: Boolean?) {
        if (value != null) {
            val liveCamera = value
            if (previewStateController != null) {
                refreshPending = true
                refreshPreviewState()
            }
            cameraEnabled = liveCamera
            if (dataChannel != null) {
                dataChannel?.set(LivePreviewLiveStreamInit::class.java, liveCamera)
                if (foldDeviceHelper != null) {
                    if (!foldDeviceHelper!!.liveStreamInitialized) {
                        foldDeviceHelper!!.liveStreamInitialized = true
                        foldDeviceHelper!!.registerLiveParamsListeners()
                        foldDeviceHelper!!.initEffectMonitor()
                    }
                }
            }
        }
    }

    fun getMainHandler(): Handler {
        return handlerLazy.getValue() as Handler
    }

    override fun onStartLiveSetCameraSettings(settings: UUID?, request: FaceResult?) {
        LiveLogger.info("TTLHReuseCamera", "LiveBroadcastPreviewFragment onStartLiveSetCameraSettings-> $guestTracker")

        val presenter = guestTracker
        if (presenter == null) {
            val cg = DataChannelGlobal.INSTANCE
            cg.put(UuidKey::class.java, null)
            cg.put(CameraSettingsKey::class.java, null)
            return
        }
        presenter.cameraSettings = request
        // 同步共享状态到全局通道
        val channel = DataChannelGlobal.INSTANCE
        channel.put(UuidKey::class.java, settings)
        channel.put(CameraSettingsKey::class.java, presenter.cameraSettings)
        LiveLogger.info("TTLHReuseCamera", "VideoModeContainer onStartLiveSetCameraSettings-> $settings, $request")
    }

    fun currentLiveMode(): LiveMode? {
        val channel = dataChannel!!
        return channel.query(LiveModeChannel::class.java) as LiveMode?
    }

    fun findPreviewController(): PreviewControllerView? {
        if (previewController == null) {
            previewController = view?.findViewById(R.id.nt9)
        }
        return previewController
    }

    fun obtainModeView(mode: LiveMode?): ModeContainer? {
        val context = context ?: return null
        if (LiveModeUtils.isVideoMode(mode)) {
            if (ChannelLogger.isUnifiedVideoEnabled()) {
                val type = if (AnimationGuard.isActive()) 3
                else PreviewFlags.defaultType()
                BottomContainerProvider.previewType = type
                foldDeviceHelper = foldDeviceHelper ?: VideoModeContainer(type, this).also {
                    it.setSurfaceViewController(this)
                }
                return foldDeviceHelper
            }
            if (canShowPreview()) {
                val type = if (PreviewFlags.forcePreview == true) 2 else 1
                firstReleasable = firstReleasable ?: GameStatusPresenter(type, this)
                return firstReleasable
            }

            guestTracker = guestTracker ?: GuestPreviewTracker(this)
            return guestTracker
        }

        if (LiveModeUtils.isEffectMode(mode)) {
            if (AnchorPreviewUniformStyleABSetting.enable()) {
                eighthReleasable = eighthReleasable ?: SecondaryBottomPresenter(this)
                return eighthReleasable
            }
            seventhReleasable = seventhReleasable ?: EffectPanelPresenter(this)
            return seventhReleasable
        }
        if (LiveModeUtils.isGameMode(mode)) {
            return if (LiveNoPermissionDisplaySwitch.enable() && DataChannelGlobal.INSTANCE.query(NoPermissionChannel::class.java) == true) {
                if (ChannelLogger.isNewLayoutEnabled()) {
                    stateHolderExtra = stateHolderExtra ?: ExtraStatePresenter(this)
                    stateHolderExtra
                } else {
                    stateHolder = stateHolder ?: StatePresenter(this)
                    stateHolder
                }
            } else {
                if (ChannelLogger.isNewLayoutEnabled()) {
                    fifthReleasable = fifthReleasable ?: GameModeView(this, liveModeHolder)
                    fifthReleasable
                } else {
                    fifthReleasable = fifthReleasable ?: GameTopicPresenter(this, liveModeHolder)
                    fifthReleasable
                }
            }
        }

        if (LiveModeUtils.isTabMode(mode)) {
            fourthReleasable = if (ChannelLogger.isNewLayoutEnabled()) {
                fourthReleasable ?: ModeTabView(this, liveModeHolder)
            } else {
                fourthReleasable ?: LivePresenter(requireContext(), liveModeHolder, this)
            }
            return fourthReleasable
        }

        if (mode == LiveMode.LIVE_STUDIO) {
            return sixthReleasable ?: if (getContext() == null) {
                null
            } else {
                ChannelWatcher(this, liveModeHolder).also {
                    sixthReleasable = it
                }
            }
        }
        if (mode == LiveMode.LIVE_MANAGER) {
            ninthReleasable = ninthReleasable ?: ManagerPresenter(this)
            return ninthReleasable
        }
        return null
    }
}
