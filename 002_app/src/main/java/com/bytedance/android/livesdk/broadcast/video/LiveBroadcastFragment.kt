package com.bytedance.android.livesdk.broadcast.video

import android.animation.AnimatorSet
import android.os.Handler
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AbilityHost2
import app.ui.AiCoachAgentController
import core.AiCoachManager
import app.ui.AnimatedImageView
import app.ui.AspectRatioTransform
import app.ui.BattleStateListener
import app.ui.BizType
import core.BroadcastEventHelper
import core.BroadcastEventSink
import core.BroadcastInputListener
import app.ui.BroadcastStartAction
import core.BroadcastStateCallbacks
import core.BroadcastTouchListener
import app.ui.BroadcastViewProvider
import app.ui.CoroutineJob
import app.ui.DialogController3
import core.DialogOrchestrator
import core.DisposableBag
import app.ui.EventBuilder3
import app.ui.EventBuilder7
import app.ui.EventFactory
import core.EventFactory2
import app.ui.ExtraParamsProvider3
import app.ui.FeatureFlags52
import app.ui.FeatureGate57
import app.ui.FragmentHolder7
import app.ui.GestureLayout2
import app.ui.GiftRenderLogger
import app.ui.ImageLoader16
import core.LazyFactory
import app.ui.LazyFactory2
import core.LazyValue
import core.LinkMicController
import core.LinkMicManagerHolder
import app.ui.LiveCenterContainerView
import app.ui.LiveCoreProvider
import app.ui.LiveIllegalPresenter
import app.ui.LiveModeUtils
import app.ui.LiveStreamEngine
import core.LiveStreamEngineAdapter
import core.LiveVideoSurface
import app.ui.LoadingView3
import app.ui.Logger13
import core.NoiseCapableStream
import core.NoiseIdleAction
import core.NoiseOnDisableAction
import core.NoiseOnEnableAction
import core.NoiseSettingAction
import core.PageLifecycleHost
import core.PushStreamReporter
import core.ResourceUtils
import core.RoomLifecycleHost
import core.RoomPropsHolder
import app.ui.ScopeProvider
import core.ScreenCaptureCallback
import app.ui.ScreenshotCallback2
import app.ui.ServiceLocator7
import app.ui.StableModeNotifier
import core.StopLiveCallback
import app.ui.StreamFailureReporter
import app.ui.StreamLifecycleListener
import core.StreamObserver
import core.TaskHandle
import app.ui.ViewModelFactory7
import app.ui.ViewModelProviderFactory
import core.ViewUtils
import app.ui.ViewUtils4
import app.ui.WidgetController
import runnables.RunnableLambda
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.OnlyPushRtcEngineAlreadyCloseChannel
import com.bytedance.android.livesdk.broadcast.interaction.function.illegal.IllegalReviewDialog
import com.bytedance.android.livesdk.broadcast.setting.BroadcastNoiseSuppressionSetting
import com.bytedance.android.livesdk.broadcast.video.noise.NoiseSuppressionViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorEnterForegroundBlackScreenOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStreamEnableUrlListSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLSPreConnectSwitchSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.widget.WidgetManager
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.lyrax.engine.LyraxSystemLoadState
import java.util.HashMap

class LiveBroadcastFragment : BaseBroadcastFragment(), FragmentHolder7, WeakHandler.IHandler, BroadcastStateCallbacks, RoomLifecycleHost, PageLifecycleHost, BroadcastEventSink, BattleStateListener, Handler.Callback, AbilityHost2, ScopeProvider {
    var frameLayoutRoot: FrameLayout? = null
    var constraintRoot: ConstraintLayout? = null
    var cachedContentView: LiveCenterContainerView? = null
    var anchorStateHolder: GestureLayout2? = null
    var bottomContainer: FrameLayout? = null
    var finishPopView: LoadingView3? = null
    var fieldHolderC: FrameLayout? = null
    var streamStateHolder: LiveVideoSurface? = null
    var aiCoachManager: AiCoachManager? = null
    var hasShownPermissionDialog = false
    var streamUrlExtra: StreamUrlExtra? = null
    var broadcastController: StreamLifecycleListener? = null
    var presenter: LiveIllegalPresenter? = null
    var broadcastHelper2: LinkMicManagerHolder? = null
    var linkMicManager: LinkMicController? = null
    var linkMicActive: Boolean = false
    var hasVisibleItem: Boolean = false
    var isFirstFrameShown: Boolean = false
    var isStreamStarted: Boolean = false
    var isCameraReady: Boolean = false
    var startTimestamp: Long = 0L
    var pauseTimestamp: Long = 0L
    var resumeTimestamp: Long = 0L
    var isLiveStarted: Boolean = false
    var isBackground: Boolean = false
    var isClosing: Boolean = false
    var liveStreamClient: LiveStreamEngineAdapter? = null
    var videoWidget: VideoWidget? = null
    var interactionFragment: VideoBroadcastInteractionFragment? = null
    var illegalReviewDialog: IllegalReviewDialog? = null
    var anchorPinger: DialogController3? = null
    var currentStreamUrl: String? = null
    var pendingTitle: CharSequence? = null
    var pendingSubtitle: CharSequence? = null
    var pendingHint: CharSequence? = null
    var streamObserver: StreamObserver? = null
    var dataChannelHelper: StreamFailureReporter? = null
    var isDataChannelReady: Boolean = false
    var pushDurationMs: Long = 0L
    var broadcastViewProvider: BroadcastViewProvider? = null
    var isPushPending: Boolean = false
    var isReconnecting: Boolean = false
    var isPermissionGranted: Boolean = false
    var lastRetryTime: Long = 0L
    var retryCount: Int = 0
    var isTorchOn: Boolean = false
    var isFrontCamera: Boolean = false
    var container: FrameLayout? = null
    var cameraStateHolder: StableModeNotifier? = null
    var audioStateHolder: BroadcastEventHelper? = null
    var beautyController: CoroutineJob? = null
    var bpeaHandler: BPEAHandler? = null
    var failCheckTask: RunnableLambda? = null
    var failCount: Int = 0

    @Volatile
    var checkFailed: Boolean = false
    var widgetController: WidgetController? = null
    var isScreenOn: Boolean = false
    var animatorSet: AnimatorSet? = null
    var isCameraSwitching: Boolean = false
    var destroyed: Boolean = false
    var isPaused: Boolean = false
    var extraParams: HashMap<String, Any>? = null
    var isBlackScreenShown: Boolean = false
    var isActive: Boolean = false
    var lastStatusTime: Long = 0L
    var currentCpuState: LyraxSystemLoadState? = null
    var pushLoadState: LyraxSystemLoadState? = null
    var seaLiveContextAbility: ISeaLiveContextAbility? = null

    val broadcastHelper = DisposableBag()
    val widgetManagerLazy: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 260))
    val handlerLazy: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 257))
    val lazyHolder: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 273))
    val shareLazy: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 272))
    val broadcastTunnelVmLazy: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 258))
    var isFirstResume: Boolean = true
    var isStartupPending: Boolean = true
    var isVisibleToUser: Boolean = true
    val disposables: MutableList<TaskHandle> = ArrayList()
    val experimentLazy: LazyValue<*>? =
        if (FeatureFlags52.flags < 0) LazyFactory.createOptional(AFwS138S0000000_17_I1.`get$arr$`(117)) else null
    val dialogOrchestrator = DialogOrchestrator()
    var isAudioFocused: Boolean = true
    var isFirstLaunch: Boolean = true
    var cameraReuseActive: Boolean = true
    val lazyHolder2: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 270))
    val liveStatusLazy: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 271))
    val isLiveStreaming: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 268))
    val anchorPingLazy: LazyValue<*> = LazyFactory2.create(AwS520S0100000_17_I1(this, 269))
    val keepAliveRunnable = RunnableLambda(this, 127)
    val stopPushRunnable = RunnableLambda(this, 128)
    val hostLazy: LazyValue<*> = LazyFactory2.create(AFwS138S0000000_17_I1.`get$arr$`(115))
    val videoWidgetListener = BroadcastInputListener(this)
    val liveRoomListener = BroadcastTouchListener(this)
    val interactionListener = BroadcastStartAction(this)
    val screenCaptureCallback = ScreenCaptureCallback(this)
    val cleanMemRunnable = RunnableLambda(this, 129)
    val stopRunnable = RunnableLambda(this, 132)
    val extraParamsProvider = ExtraParamsProvider3(this)
    val closeChannelCallback = AwS551S0100000_17_I1(this, 541)
    val delayedRunnable = RunnableLambda(this, 130)
    val lazyDataHolder: LazyValue<*> = LazyFactory.createOptional(AwS520S0100000_17_I1(this, 259))

    override fun onVideoLayoutChanged(width: Int, height: Int) {
        if (FeatureGate57.isEnabled() && mStatusViewValid) {
            val fragment = interactionFragment
            if (fragment != null) {
                fragment.onSizeChanged(width, height)
            }
        }
    }

    override fun onSceneShown() {}

    fun isPushStreamPaused(): Boolean {
        if (isLiveStreaming.value as Boolean && (liveStatusLazy.value as Number).toInt() == 4) {
            val cameraOn = liveStreamClient?.liveCore?.getCameraConfig()?.isLiveCameraOn()
            if (ViewUtils4.isTrue(cameraOn)) {
                return true
            }
        }
        return false
    }

    fun showAvatarBackground() {
        if (!AnchorEnterForegroundBlackScreenOptABSetting.enable()) {
            return
        }
        if (!ServiceLocator7.getService(IInteractService::class.java).isLinkMode()
            && !ServiceLocator7.getService(IInteractService::class.java).isLinkStarted()
            && !ServiceLocator7.getService(IInteractService::class.java).isLinkDialogShowing()
        ) {
            val roomView: AnimatedImageView? = getRoomData()
            if (roomView != null) {
                ViewUtils.setAlpha(roomView, 1F)
            }
            val roomView2: AnimatedImageView? = getRoomData()
            if (roomView2 != null) {
                ViewUtils.setVisibility(roomView2, 0)
            }
            val imageModel: ImageModel =
                UserService.getInstance().user().getCurrentUser().avatarThumb
            val ratio = ResourceUtils.getScreenWidth().toFloat() / ResourceUtils.getScreenHeight()
            ImageLoader16.load(
                imageModel,
                ResourceUtils.getScreenWidth(),
                ResourceUtils.getScreenHeight(),
                AspectRatioTransform(ratio),
                ScreenshotCallback2(this)
            )
        }
    }

    fun initVideoWidget() {
        videoWidget = VideoWidget(videoWidgetListener, streamUrlExtra, liveStreamClient, liveRoomListener, interactionListener)
        val holder = lazyHolder.value as RoomPropsHolder
        val client = liveStreamClient
        holder.liveEngine = if (client is LiveStreamEngine) client else null

        if (BroadcastNoiseSuppressionSetting.enable()) {
            val engine = liveStreamClient
            if (engine is NoiseCapableStream) {
                val model = ViewModelProviderFactory.of(ViewModelFactory7()).get(NoiseSuppressionViewModel::class.java)
                model.dispatch(NoiseSettingAction(engine, getRoomId()))
                model.dispatch(NoiseIdleAction)
                model.dispatch(NoiseOnEnableAction)
                model.dispatch(NoiseOnDisableAction)
            }
            GiftRenderLogger.denoiseSettings.put("audio_denoise_setting", "1")
        } else {
            GiftRenderLogger.denoiseSettings.put("audio_denoise_setting", "0")
        }
        (widgetManagerLazy.value as WidgetManager).load(videoWidget)
        val widget = videoWidget
        if (widget is LiveCoreProvider) {
            val ap = aiCoachManager
            if (ap != null) {
                val room: Room = getRoom()
                val agentController = AiCoachAgentController(
                    widget,
                    room,
                    AwS582S0100000_17_I1(ap, 57),
                    AwS520S0100000_17_I1(ap, 666),
                    AwS582S0100000_17_I1(ap, 58)
                )
                ap.getAgentHolder().agentController = agentController
                Logger13.log(
                    "AiCoachBroadcastManager",
                    "setupAgentController: controller wired"
                )
            }
        }
        if (isPushStreamPaused()) {
            getSessionState().resumeStream()
            getDataChannel().observeWithOwner(
                OnlyPushRtcEngineAlreadyCloseChannel::class.java,
                this,
                AwS551S0100000_17_I1(this, 554)
            )
        }

        if (TTLSPreConnectSwitchSetting.enablePreConnectSwitch() && !isPushStreamPaused()) {
            startPushStream("init_video_widget", immediate = false, hasPushedStream = false)
        }
    }

    fun showMicOccupiedToast() {
        val interactService = ServiceLocator7.getService(IInteractService::class.java)
        val scene = when {
            interactService.isLinkSessionAlive() -> "cohost"
            interactService.isLinkOpen() -> "audience"
            else -> "normal"
        }
        val event: EventBuilder3 = EventFactory.create("livesdk_anchor_microphone_occupied_toast_show")
        event.setDataChannel(getDataChannel())
        event.put(scene, "scene")
        event.report()
    }

    fun buildBizKey(index: Int): String {
        return "${BizType.BIZ.value}_LiveBroadcastFragment_$index"
    }

    fun startPushStream(source: String, immediate: Boolean, hasPushedStream: Boolean) {
        Logger13.log("linkmic_anchor_resume", "startPushStream immediate:$immediate")
        Logger13.log("jordan", "startPushStream hasPushedStream=$hasPushedStream")
        val event: EventBuilder3 = EventFactory.create("livesdk_start_push_stream")
        event.setDataChannel(getDataChannel())
        event.put(immediate, "immediate")
        event.put(source, "source")
        event.report()
        val monitor: EventBuilder7 = EventFactory2.create("ttlive_stream_url")
        if (LiveStreamEnableUrlListSetting.enable()) {
            if (!hasPushedStream) {
                PushStreamReporter.report(getDataChannel(), null, null, 1)
                val client = liveStreamClient
                if (client != null) {
                    client.startPushWithUrlList(getRoom().getStreamUrl().pushUrlList, immediate)
                }
            }
            monitor.put("url_list", getRoom().getStreamUrl().pushUrlList.toString())
        } else {
            if (!hasPushedStream) {
                PushStreamReporter.report(getDataChannel(), null, null, 1)
                val client = liveStreamClient
                if (client != null) {
                    client.startPush(getRoom().getStreamUrl().pushUrl, immediate)
                }
            }
            monitor.put("url", getRoom().getStreamUrl().pushUrl)
        }
        monitor.commit()
    }

    fun stopLive(reason: Int) {
        Logger13.log("LiveBroadcastFragment", "stopLive: reason=$reason")
        val controller = anchorPinger
        if (controller != null) {
            controller.requestStopLive(reason, StopLiveCallback())
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCHELIOSswKTY4Zzk6LCAjZwM6PiAOOyAyLCYtOjsVOiQrJCo9PA=="

        @JvmField
        var pendingChannelCleanup: Boolean = false

        @JvmField
        var isFragmentVisible: Boolean = false

        @JvmStatic
        fun showCloseLiveDialog(
            instance: LiveBroadcastFragment,
            type: String,
            pageType: Int,
            closeType: String,
            shouldKeepLiveMode: String,
            from: Map<*, *>?,
            startTime: Long?,
            mask: Int
        ) {
            // Bit 0x20 of the mask marks the duration as not passed.
            val finalStartTime =
                if ((mask and 0x20) != 0) {
                    null
                } else {
                    startTime
                }

            val event: EventBuilder3 = EventFactory.create("livesdk_close_live_dialog_$type")
            event.setDataChannel(instance.getDataChannel())
            val streamType: LiveMode? = instance.getRoom().getStreamType()
            event.setStreamType(if (streamType != null) LiveModeUtils.getStreamTypeName(streamType) else null)
            event.put(pageType, "popup_type")
            event.put(closeType, "click_type")
            event.put(shouldKeepLiveMode, "unique_id")
            event.putAll(from)
            event.put(finalStartTime, "duration")
            event.put(null as String?, "link_type")
            event.send()
        }
    }
}
