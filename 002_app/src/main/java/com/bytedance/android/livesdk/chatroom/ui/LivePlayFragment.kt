/*
 * Holds the state of one live-room playback screen: the room and its stream URLs, player and view
 * references, widgets, enter and exit timings, and many lifecycle flags. The main-thread handler
 * turns posted messages into interaction start-up, loading-view updates and debug or detector
 * entry points. The companion's applyEnterRoomConfig rewrites a room's stream settings from an
 * enter config before playback uses them. Observers, callbacks and helpers are built with the
 * fragment itself as their owner, so they read and change these shared fields rather than keeping
 * copies.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.AnimatedImageView
import app.ui.AnimationHelper
import app.ui.AudioController
import app.ui.AbilityHost2
import app.ui.BattleData
import app.ui.BattleStateListener
import app.ui.BitrateHelper
import app.ui.CaptionCallback
import app.ui.CaptionController
import app.ui.CardHolder2
import app.ui.CardHolder3
import app.ui.ChannelDispatcher
import app.ui.ChannelEvent
import app.ui.ConfigChangeCallback
import app.ui.ConfigObserver
import app.ui.CrossRoomCache
import app.ui.DataChannelAware
import app.ui.DataChannelObserver
import app.ui.DebugToolConfig
import app.ui.DecoderHelper
import app.ui.DelayedEnterRunnable
import app.ui.DelayedTaskCallback
import app.ui.DelayedTaskRunner
import app.ui.DetectPermissionReporter
import app.ui.DetectPermissionState
import app.ui.DismissHelper
import app.ui.DisplayChangeObserver
import app.ui.Disposable3
import app.ui.DisposableBag
import app.ui.DrmSecurityLevel
import app.ui.EnterRoomCallback
import app.ui.EnterRoomObserver
import app.ui.EnterRoomSession
import app.ui.EnterRoomState
import app.ui.EnterRoomStats
import app.ui.EnterTimeTracker
import app.ui.ErrorHelper
import app.ui.ExitReason
import app.ui.ExitRoomObserver
import app.ui.FragmentHost3
import app.ui.FrameHelper
import app.ui.HomePlayHelper
import app.ui.ImmersiveVideoController
import app.ui.InputHelper
import app.ui.InteractCacheEntry
import app.ui.InteractionHelper
import app.ui.InteractionProvider
import app.ui.LifecycleCallback
import app.ui.LifecycleDispatcher
import app.ui.LifecycleHelper
import app.ui.LiveBackgroundWidget
import app.ui.LiveEffectHelper
import app.ui.LiveEndCardHolder
import app.ui.LiveEndHotRefreshHelper
import app.ui.LiveGameHelper
import app.ui.LivePlayCallback
import app.ui.LiveReportListener
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveRoomState
import app.ui.LiveState3
import app.ui.LiveStateListener
import app.ui.LiveSurfaceCallback
import app.ui.MaskController
import app.ui.PauseWidgetListener
import app.ui.PlaybackTracker
import app.ui.PlayStreamController
import app.ui.PlayerConfig
import app.ui.PlayerController5
import app.ui.PlayerObserver
import app.ui.PlayerSession
import app.ui.PlayerStatus
import app.ui.PlayerViewHolder
import app.ui.PreviewEnterLogger
import app.ui.PreviewHelper
import app.ui.PullStatusHolder
import app.ui.ResourceUtils
import app.ui.RoomAudioHelper
import app.ui.RoomDataHelper
import app.ui.RoomDataHolder
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomLoader
import app.ui.RoomObserver
import app.ui.RoomStateObserver
import app.ui.RoomStreamConfigurator
import app.ui.RoomSwitcher
import app.ui.SceneWidgetHost
import app.ui.ScopeProvider
import app.ui.ScreenMode
import app.ui.ScreenObserver
import app.ui.ScrollCardContainer
import app.ui.ServiceLocator7
import app.ui.SessionObserver
import app.ui.SmoothEnterAnimator
import app.ui.StartRoomTask
import app.ui.StreamDataHolder
import app.ui.StreamObserver
import app.ui.StreamSwitchHelper
import app.ui.TraceLogger
import app.ui.UiHelper
import app.ui.UserRoomFetchTask
import app.ui.WidgetHolder2
import app.ui.WidgetObserver
import app.ui.WidgetTracker

import android.animation.ValueAnimator
import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.chatroom.viewmodule.CloseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting
import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsSwitchSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveClickEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch
import com.bytedance.android.livesdk.livesetting.watchlive.LiveViewPagerOnMeasureOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveUseSurfaceViewExperiment
import com.bytedance.android.livesdk.model.message.ControlMessage
import com.bytedance.android.livesdk.pip.PipVideoViewContainDialog
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widget.LCCCloseWidget
import com.bytedance.android.livesdk.widget.LiveAgeRestrictedWidget
import com.bytedance.android.livesdk.widget.LiveLccMaskLayerWidget
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget
import com.bytedance.android.livesdk.widget.LiveNearbyReturnBackWidget
import com.bytedance.android.livesdk.widget.LiveReportMaskWidget
import com.bytedance.android.livesdk.widget.LiveSlideUpGuideWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdk.widget.preload.LivePreloadUserInfoWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.depend.model.live.debug.CheckDetectPermissionResponse
import com.bytedance.android.livesdkapi.depend.model.live.debug.DebugToolState
import com.bytedance.android.livesdkapi.depend.model.live.debug.DetectorInfo
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.deeplink.DeepLinkData
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import com.bytedance.ies.sdk.widgets.widgetloadpriority.PreLoadInteractionLayer
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Pair

/**
 * Implements many callback and host interfaces so that one instance can be handed to every
 * observer and helper built below. The fields then serve as the single shared state those
 * collaborators read and write. The companion members are static, while everything else is held
 * per instance, one per room screen.
 */
open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware,
    LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener,
    BattleStateListener, LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3,
    AbilityHost2, ScopeProvider {

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9HELIOSKy0tPT08JyhiPCZ9BCw6LB8/KTwKOy40JSAiPQ=="

        @JvmField
        val FALSE_FLAG: Boolean? = false

        /**
         * Resolved once, when the companion is first initialised. Later configuration changes
         * therefore do not update this pixel size for the rest of the process.
         */
        @JvmField
        val DIMEN_PX: Int = ResourceUtils.getDimensionPixelSize(online.lihon.tiktok.R.dimen.awf)

        /**
         * Lives in the companion, so one list is shared by every fragment instance for the
         * lifetime of the process. It is not cleared when a fragment is destroyed.
         */
        @JvmField
        val CACHED_IDS: MutableList<Long> = ArrayList()

        /**
         * Applies the enter-room config to the room's stream settings; falls back to the
         * DRM-lenient default quality when the device only has Widevine L3.
         */
        @JvmStatic
        fun applyEnterRoomConfig(room: Room?, config: EnterRoomConfig?) {
            // Both arguments are required; if either is null the room is left untouched and
            // nothing else in this method runs.
            if (config != null && room != null) {
                // The DRM fallback is considered only when the room has options and a non-empty
                // maxDrmLenientSize. Rooms without that size skip straight to the general config
                // step.
                if (room.options != null && !TextUtils.isEmpty(room.options.maxDrmLenientSize)) {
                    // Initialises the security level before it is read on the next line, so the
                    // comparison does not see an unset value.
                    DrmSecurityLevel.ensureInit()
                    // The literal is written on the left, so a null level simply compares unequal
                    // and the default quality is kept.
                    if ("L3" == DrmSecurityLevel.level) {
                        // Runs before RoomStreamConfigurator.apply. That way the config step sees
                        // the lenient default quality rather than the original one.
                        room.options.setDefaultQualityForDrmLenient()
                    }
                }
                // Applied in every non-null case, whether or not the DRM branch changed the
                // quality first.
                RoomStreamConfigurator.apply(room, config)
                // The extra stream is configured only when all four conditions hold:
                // multiStreamScene is exactly 1, the game multi-stream experiment is on, and both
                // the extra stream data and its default quality key are present. A room with
                // multiStreamScene 2, for example, gets only the main stream settings.
                if (room.multiStreamScene == 1L && LiveGameMultiStreamWatch.isExperimentGroup
                    && room.extraStreamData != null && room.extraStreamDefaultQualitySdkKey != null
                ) {
                    RoomStreamConfigurator.applyExtraStream(room, config)
                }
            }
        }
    }

    var animator: ValueAnimator? = null
    var audienceInteractionWidget: _1Byv? = null
    var interactionLayer: PreLoadInteractionLayer? = null
    var pipDialog: PipVideoViewContainDialog? = null
    var seaLiveContext: ISeaLiveContextAbility? = null
    var enterTimeMs: Long = 0
    var animationHelper: AnimationHelper? = null
    var firstFrameTime: Long = 0
    var hasFirstFrame: Boolean = false
    var startTime: Long = 0
    var pendingSessionTag: String? = null
    var dataChannel: DataChannel? = null
    var isDataChannelReady: Boolean = false
    var playerHolder: _0JlG? = null
    var slideAnimator: ValueAnimator? = null
    var loadHelper: _0JlM? = null
    var isLoadingShown: Boolean = false
    var maskLayerWidget: LiveMaskLayerWidget? = null
    var playerController: _0JKD? = null
    var lccMaskWidget: LiveLccMaskLayerWidget? = null
    var gaussianBlurSkipped: Boolean = false
    var roomController: InteractCacheEntry? = null
    var roomId: Long = 0
    var backgroundState2: Int = 0
    var room: Room? = null
    var userId: Long = 0
    var bgUrls: List<String>? = null
    var coverUrls: List<String>? = null
    var streamUrl: String? = null
    var flvUrl: String? = null
    var hlsUrl: String? = null
    var streamOptions: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    var enterFlag1: Boolean = false
    var secondaryEnterFlag: Boolean = false
    var isLowLatency: Boolean = false
    var destroyed: Boolean = false
    var enterTag: String? = null
    var pageSource: String? = null
    var extraParams: Map<String, String>? = null
    var hasVibrated: Boolean = false
    var deepLinkData: DeepLinkData? = null
    var deepLinkHandled: Boolean = false
    var anchorInteractMode: Boolean = false
    var enterIndex: Int = 0
    var displayMode: Int = 0
    var enterRoomSession: EnterRoomSession? = null
    var sessionId: String? = null
    var roomStateObserver: RoomStateObserver? = null
    var player: AudioController? = null
    var loadingState: UserRoomFetchTask? = null
    var liveRoomCache: LiveReportListener? = null
    var bottomBar: AnimatedImageView? = null
    var coverView: View? = null
    var videoView: StreamDataHolder? = null
    var rootContainer: ViewGroup? = null
    var backgroundView: AnimatedImageView? = null
    var surfaceView: SurfaceView? = null
    var coverController: LiveRoomState? = null
    var enterRoomDisposable: Disposable3? = null
    var lastEnterTime: Long = 0
    var animatedCoverView: AnimatedImageView? = null
    var contentView: View? = null
    var playerContainer: ViewGroup? = null
    var playerViewHolder: PlayerViewHolder? = null
    var coverImage: ImageView? = null
    var frameChecker: SmoothEnterAnimator? = null
    var coverBitmap: Bitmap? = null
    var blurImage: ImageView? = null
    var loadingView: View? = null
    var constraintRoot: ConstraintLayout? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null
    var audienceEndFragment: LiveNewAudienceEndFragment? = null
    var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    var endView: View? = null
    var enterSessionId: String? = null
    var endTime: Long = 0
    var enterMethod: String? = null
    var lccCloseWidget: LCCCloseWidget? = null
    var earlyAttached: Boolean = false
    var closeWidget: CloseWidget? = null
    var eventParams: HashMap<String, String>? = null
    var isFullscreen: Boolean = false
    var createStartTime: Long = 0
    var ageRestrictedWidget: LiveAgeRestrictedWidget? = null
    var apiTimeTracker: EnterTimeTracker? = null
    var reportMaskWidget: LiveReportMaskWidget? = null
    var disposableHolder: PlayerController5? = null
    var recommendSwipeOptWidget: RecommendSwipeOptWidget? = null
    var refreshHelper: InteractionProvider? = null
    var endCardWidget: LiveEndCardWidget? = null
    var drawerSizePair: Pair<Int, Int>? = null
    var endAnimWidget: LiveEndAnimWidget? = null
    var lastConfig: Configuration? = null
    var recommendSwipeWidget: RecommendSwipeNewWidget? = null
    var rootView: View? = null
    var slideUpGuide: LiveSlideUpGuideWidget? = null
    var orientationCallback: ConfigChangeCallback? = null
    var nearbyReturnWidget: LiveNearbyReturnBackWidget? = null
    var isOrientationLocked: Boolean = false
    var preloadUserInfoWidget: LivePreloadUserInfoWidget? = null
    var lifecycleObserver: LifecycleObserver? = null
    var primaryListener: BattleData? = null
    var streamId: String? = null
    var secondaryListener: BattleData? = null
    var enterRoomStats: EnterRoomStats? = null
    var controlMessage: ControlMessage? = null
    var widgetHolder: WidgetHolder2? = null
    var backgroundBlurHelper: LiveStateListener? = null
    var backgroundWidget: LiveBackgroundWidget? = null
    var maskController: MaskController? = null
    var crossRoomCache: CrossRoomCache? = null
    var widgetManager: RecyclableWidgetManager? = null
    var dataHolder: RoomDataHolder? = null
    var lifecycleHelper: LifecycleDispatcher? = null
    var errorHelper: ErrorHelper? = null
    var overlayView: View? = null
    var hasResumed: Boolean = false
    var dismissHelper: DismissHelper? = null
    var interactPanelController: SceneWidgetHost? = null
    var backHelper: PlayStreamController? = null
    var guestFollowHelper: PreviewEnterLogger? = null
    var displayManager: DisplayManager? = null
    var listener: RoomEventListener? = null
    var cardView: ScrollCardContainer? = null
    var gameMomentManager: WidgetTracker? = null
    var enterDeferTask: ChannelDispatcher? = null
    var inputHelper: InputHelper? = null
    var delayedRunnable2: StartRoomTask? = null
    var dataHelper: RoomDataHelper? = null
    var orientation: Int = 0
    var cardManager: LiveEndCardHolder? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var isBlockedByAnchor: Boolean = false
    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    var enterFlag3: Boolean = false
    var auxPanelFirst: CardHolder3? = null
    var isBackgroundPlay: Boolean = false
    var volumeHelper: VolumeHelper? = null
    var auxPanelSecond: CardHolder2? = null
    var isSurfaceReady: Boolean = false
    var liveEndHotRefreshHelper: LiveEndHotRefreshHelper? = null
    var roomFragment: RoomSwitcher? = null
    var isTransitioning: Boolean = false
    var lifecycleHelper2: PlaybackTracker? = null

    /**
     * Created once per fragment and never replaced, so collaborators can keep a reference to it.
     */
    val enterRoomState = EnterRoomState()
    var lastStateChangeTime = 0L
    var lastUrl: String = ""
    var backgroundDecided: Boolean = false
    var backgroundPending = false
    var isCoverVisible = false
    var screenOrientation: Int = 1
    /**
     * Receives `this` while the fragment is still being constructed. Fields declared further down
     * still hold their default values at that moment, so this constructor must not read them.
     */
    val immersiveVideoController = ImmersiveVideoController(this)
    var retryCount = 0
    /**
     * Playback state begins at IDLE for every new fragment.
     */
    var liveState: LiveState3 = LiveState3.IDLE
    @Volatile
    var isPaused = false
    @Volatile
    var isStopped: Boolean = false
    @Volatile
    var isDestroyed: Boolean = false
    var gameHelper: LiveGameHelper? = null
    /**
     * The runner calls back into this fragment through DelayedTaskCallback. Scheduled tasks
     * therefore act on this instance's fields.
     */
    val delayedTaskRunner = DelayedTaskRunner(DelayedTaskCallback(this))
    val pullStatusHolder = PullStatusHolder()
    /**
     * The helper gets both a callback wrapper and the fragment itself, so it can observe the
     * lifecycle and call back into the fragment.
     */
    val lifecycleObserverHelper = LifecycleHelper(LifecycleCallback(this), this)
    /**
     * Volatile and true until the first enter flow clears it. Readers on other threads therefore
     * see the change at once.
     */
    @Volatile
    var isFirstEnter = true
    var hasEntered = false
    var backgroundHiddenTime = 0L
    var isBackgroundHidden = false
    var isReady: Boolean = false
    var isEntering = false
    var backgroundLocked: Boolean = false
    var playStarted = false
    var isCaptureEnabled: Boolean = false
    var backgroundFlag = false
    var audioMuted = false
    var isLandscapeVideo: Boolean = false
    var lastErrorMsg: String = ""
    val uiHelper = UiHelper(this)
    val interactionHelper = InteractionHelper(this)
    var pendingCount: Int = 0
    var lastCount: Int = 0
    var hasCoverOverlay = false
    var coverTopOffset: Int = 0
    var logPb: String? = null
    /**
     * Defaults to "other" so the enter source is never null, even when no source was supplied.
     */
    var enterFrom: String = "other"
    var endReported: Boolean = false
    var destroyedFlag: Boolean = false
    /**
     * An AtomicBoolean, so a single load flag can be read and set atomically from more than one
     * thread.
     */
    val pendingLoad = AtomicBoolean(false)
    var isEnterDone: Boolean = false
    var enterLogSent = false
    var isViewCreated: Boolean = false
    var isPlayerPrepared: Boolean = false
    var isInteractionLoaded: Boolean = false
    var enablePlayerSession: Boolean = false
    var pendingTag: String? = null
    var pendingUrl: String? = null
    val sessionTags: MutableList<String> = ArrayList()
    var isCloseRequested: Boolean = false
    var isStarted: Boolean = false
    /**
     * These values are read from settings once, when the fragment is constructed. A settings
     * change reaches only fragments created afterwards.
     */
    val enterDelayMs: Int = LiveEnterDelayShowLoadingTimeSetting.value
    val clickEnterDelayMs: Int = LiveClickEnterDelayShowLoadingTimeSetting.value
    val isSurfaceViewEnabled: Boolean = LiveUseSurfaceViewExperiment.isEnable
    var enterRoomStartTime = 0L
    var enterRoomStartTime2: Long = 0L
    var isFirstFrameShown: Boolean = false
    var startTime2: Long = 0L
    val frameHelper = FrameHelper()
    var playerConfig: PlayerConfig? = null
    var playerStatus: PlayerStatus? = null
    var isFirstLoaded: Boolean = false
    var isOnScreen: Boolean = false
    /**
     * Starts at -1, before any position has been assigned.
     */
    var currentPosition = -1
    var fullyHidden: Boolean = false
    var isAudioFocused: Boolean = false
    var isUserPaused = false
    var exitCount = 0
    /**
     * Like the loading delays above, these switches are fixed per instance at construction. The
     * loading optimisation is on if either the multi-guest or the multi-cohost setting is enabled.
     */
    val enableAdaptParams: Boolean = LiveAdaptStrategyAddParamsSetting.value
    val enableStrategyParams: Boolean = LiveStrategyParamsSwitchSetting.value.switch_
    val isLoadingOptEnabled: Boolean =
        MultiGuestV3RoomLoadingOptSetting.isEnable || MultiCohostRoomLoadingOptSetting.isEnable
    val multiPlayerEnabled = LiveMultiPlayerEnableSetting.value
    var isAnimating = false
    /**
     * Holds BattleData listeners in addition to primaryListener and secondaryListener.
     */
    val listeners: MutableList<BattleData> = ArrayList()
    var isPlayingBg = false
    var isAudioOnlyMode: Boolean = false
    var drmToastShown: Boolean = false
    var forceLoadingView: Boolean = false
    var audioFocusHelper: ScreenMode? = null
    var bitrateHelper: BitrateHelper? = null
    var exitReason: ExitReason? = null
    var extraData: HashMap<String, Any>? = null
    var decoderHelper: DecoderHelper? = null
    var pauseWidgetListener: PauseWidgetListener? = null
    var isVideoSwitchLocked: Boolean = false

    /**
     * Built with this fragment so the surface callbacks can update fields such as isSurfaceReady.
     */
    val liveSurfaceCallback = LiveSurfaceCallback(this)

    /**
     * The delayed enter runnable is created once and reused, so posting and removing it always
     * refers to the same object.
     */
    val delayedRunnable = DelayedEnterRunnable(this)

    /**
     * Bound to the main looper, so every message below is handled on the UI thread and may touch
     * views directly.
     */
    val uiHandler: Handler = object : BPEAHandler(Looper.getMainLooper()) {

        override fun handleMessage(message: Message) {
            // Opens a trace section that the matching end call at the bottom of handleMessage
            // closes. Both tags must stay identical.
            TraceLogger.begin("LivePlayFragment@afba.<field>\$6")
            // The superclass handler runs before the fragment's own dispatch on message.what.
            super.handleMessage(message)
            when (message.what) {
                // The payload is cast to Room?, so senders must post a Room or null. A null
                // payload is passed on to startInteraction unchanged.
                28 -> startInteraction(HandlerHook.getMessageObj(message.obj) as Room?)

                // Carries no payload; it only refreshes the loading view from the fragment's
                // current state.
                37 -> updateLoadingView()

                // Debug tool state arrived: store it and show the debug entry on internal builds
                38 -> {
                    // The payload is fetched through HandlerHook.getMessageObj. Its type is
                    // checked before the cast, so any other payload type is ignored.
                    if (HandlerHook.getMessageObj(message.obj) != null && HandlerHook.getMessageObj(
                            message.obj
                        ) is DebugToolState
                    ) {
                        // Stored in the shared DebugToolConfig, where it stays visible after this
                        // fragment is gone.
                        DebugToolConfig.canDebugTool =
                            (HandlerHook.getMessageObj(message.obj) as DebugToolState).canDebugTool
                        // The current user's id is stored next to the flag, so the permission is
                        // tied to the user who received it.
                        DebugToolConfig.userId = UserService.getInstance().user().currentUserId
                        // Dialog visibility channels are synced before any debug entry is shown.
                        syncDialogVisibilityChannels()
                        // The debug entry appears only when an interaction fragment exists and the
                        // host app reports itself as offline or in-house. Other builds still store
                        // the flag but show nothing.
                        if (interactionFragment != null && (ServiceLocator7.getService(
                                IHostAppContext::class.java
                            ).isOffline || ServiceLocator7.getService(IHostAppContext::class.java).isLiveInhouse)
                        ) {
                            val canDebugTool = DebugToolConfig.canDebugTool
                            // canDebugTool is a nullable Boolean, and a null value is treated like
                            // false.
                            if (canDebugTool != null && canDebugTool) {
                                val fragment = interactionFragment
                                // Only the portrait interaction fragment has a debug info entry;
                                // other interaction fragment types are skipped.
                                if (fragment is PortraitAudienceInteractionFragment) {
                                    fragment.showDebugInfo()
                                }
                            }
                        }
                    }
                }

                // Detect permission result arrived: store it and show the detector entry on internal builds
                47 -> {
                    if (HandlerHook.getMessageObj(message.obj) != null && HandlerHook.getMessageObj(
                            message.obj
                        ) is CheckDetectPermissionResponse
                    ) {
                        val checkDetectPermissionResponse =
                            HandlerHook.getMessageObj(message.obj) as CheckDetectPermissionResponse
                        // The status is written to shared state before the detector id, so both
                        // describe the same response.
                        DetectPermissionState.status = checkDetectPermissionResponse.status
                        val detectorInfo: DetectorInfo? = checkDetectPermissionResponse.detectorInfo
                        // When the response has no detector info, the previously stored detector
                        // id is kept rather than cleared.
                        if (detectorInfo != null) {
                            DetectPermissionState.detectorId = detectorInfo.detectorId
                        }
                        // Reported for the current roomId on every valid response, whatever the
                        // host build type.
                        DetectPermissionReporter.report(roomId)
                        if (interactionFragment != null && (ServiceLocator7.getService(
                                IHostAppContext::class.java
                            ).isOffline || ServiceLocator7.getService(IHostAppContext::class.java).isLiveInhouse)
                        ) {
                            // Same gating as the debug tool. The entry is shown only for a
                            // portrait fragment, on offline or in-house hosts, when the status is
                            // true; a null status counts as false.
                            val status = DetectPermissionState.status
                            if (status != null && status) {
                                val fragment = interactionFragment
                                if (fragment is PortraitAudienceInteractionFragment) {
                                    fragment.showDetectEntry()
                                }
                            }
                        }
                    }
                }
            }
            // Closes the trace section opened at the top, including for message codes that match
            // no branch.
            TraceLogger.end("LivePlayFragment@afba.<field>\$6")
        }
    }

    /**
     * Volatile so a handler assigned on one thread is seen by others. It stays null unless the
     * init block below creates it, so every use must check for null.
     */
    @Volatile
    var workHandler: BPEAHandler? = null

    var pendingExit = false

    var exitSource: String? = null

    /**
     * Runs after the declaration of workHandler, so the handler created here is not overwritten by
     * that property's null initialiser. When the setting returns false, no work looper handler is
     * created.
     */
    init {
        if (LiveViewPagerOnMeasureOptSetting.disableInitInNeed()) {
            workHandler = BPEAHandler(LiveEffectHelper.getWorkLooper())
        }
    }

    var isPreEnter = false

    val channelEvents: MutableList<ChannelEvent> = ArrayList()

    var preActionDone = false

    var preActionStarted = false

    /**
     * Nullable, but starts at 0 rather than null.
     */
    var preActionTime: Long? = 0L

    var isSwitching = false

    val disposables = DisposableBag()

    /**
     * The request strings start as empty strings instead of null, so callers can read them without
     * null checks.
     */
    var requestId = ""

    var requestSource = ""

    var requestMethod = ""

    var requestTag = ""

    var previewHelper: PreviewHelper? = null

    var roomObserver: RoomObserver? = null

    /**
     * Volatile because the session may be replaced on one thread and read on another.
     */
    @Volatile
    var playerSession: PlayerSession? = null

    var streamSwitchHelper: StreamSwitchHelper? = null

    /**
     * True until the first show of this screen has been handled.
     */
    var isFirstShow: Boolean = true

    /**
     * Starts as an empty string, not null, even though the type allows null.
     */
    var lastRoomTag: String? = ""

    var guideShown = false

    var stateReported = false

    var lastShowTime: Long = 0L

    var roomAudioHelper: RoomAudioHelper? = null

    var homePlayHelper: HomePlayHelper? = null

    var enterRoomCallback: EnterRoomCallback? = null

    var roomLoaded = false

    var streamLoaded = false

    var widgetsLoaded = false

    var interactionLoaded = false

    /**
     * One scatter instance per fragment, used to spread exit-room work.
     */
    val exitRoomScatter: LiveExitRoomRunnableScatter = LiveExitRoomRunnableScatter()

    /**
     * Every observer below is built with this fragment during construction. Each one reads and
     * updates the shared fields above instead of holding its own room or player state.
     */
    val enterRoomObserver = EnterRoomObserver(this)

    val exitRoomObserver = ExitRoomObserver(this)

    val streamObserver = StreamObserver(this)

    val screenObserver = ScreenObserver(this)

    /**
     * Volatile and given a default instance, so the field is never null even before a room is
     * loaded. It can be swapped for a new loader while other threads read it.
     */
    @Volatile
    var roomLoader: RoomLoader = RoomLoader()

    var isExitPending = false

    var isSwitchPending = false

    var isReleasePending = false

    /**
     * The caption controller reports back through CaptionCallback wrapping this fragment.
     */
    val captionController = CaptionController(CaptionCallback(this))

    val displayChangeObserver = DisplayChangeObserver(this)

    /**
     * pipRequested and pipEntered are separate flags, so a picture-in-picture request can be
     * recorded before the mode is actually entered.
     */
    var pipRequested = false

    var pipEntered = false

    val playerObserver = PlayerObserver(this)

    val widgetObserver = WidgetObserver(this)

    val dataChannelObserver = DataChannelObserver(this)

    val configObserver = ConfigObserver(this)

    val sessionObserver = SessionObserver(this)
}
