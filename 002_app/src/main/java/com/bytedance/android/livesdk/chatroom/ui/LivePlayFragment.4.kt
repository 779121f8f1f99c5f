/*
 * Drives live-room video playback for one page of a room pager: it pre-pulls a stream, creates and
 * configures the pull player, reacts to surface attachment and video size changes, and reports
 * which card is showing. prePullStream checks state and paid-event rules, then hands an HLS or
 * stream URL to a start method. startPlayerWithStreamUrls creates the player through
 * IPullStreamService, updates streamId and enterRoomConfig from it, and schedules the loading
 * view. stopWhenSliding disposes subscriptions and releases the player. The methods share the
 * player, roomState, streamId, isFirstFrameShow and the card panels, and most of them require
 * enterRoomConfig to be non-null.
 */
package com.bytedance.android.livesdk.chatroom.ui

import livecore.AudienceVideoViewObserver
import livecore.BaseCardPanel
import livecore.CardManager
import livecore.CardPanelCallback
import livecore.CardType
import livecore.CoverController
import livecore.CoverHost
import livecore.DecisionScene
import livecore.DisposableHolder
import livecore.EnterRoomMonitor
import livecore.EnterRoomSession
import livecore.ExitCardPanel
import livecore.ExtraCardPanel
import livecore.FragmentCallback
import livecore.GsonProvider
import livecore.InviteIssueLog
import livecore.InviteIssueTracker
import livecore.LandscapeMarginData
import livecore.LayoutParamObserver
import livecore.ListUtils
import livecore.LiveEventHandler
import livecore.LiveEventObserver
import app.ui.LiveLog
import livecore.LiveRoomVideoView
import livecore.NetworkStateInfo
import livecore.PaidEventHelper
import livecore.ParallelPullHelper
import livecore.ParallelPullSize
import livecore.PinchZoomChannel
import livecore.PitayaRunTaskFrequentControlManager
import livecore.PlayerClient
import livecore.PlayerEventCallback
import livecore.PlayerLog
import livecore.PlayerRoomInfo
import livecore.PrePullPerformanceService
import livecore.PrePullStreamChannel
import livecore.RoomAnimationHelper
import livecore.RoomCardControl
import livecore.RoomPlayState
import livecore.RoomPlayer
import livecore.RoomPlayerControl
import livecore.RoomPlayerHost
import livecore.RoomPlayerListener
import livecore.RoomPrePullControl
import livecore.RoomSlideControl
import livecore.RoomSurfaceControl
import livecore.StringBuilderPool
import livecore.StringHelper
import livecore.SurfaceAttachInfo
import livecore.SurveyCardState
import livecore.SystemApiProxy
import livecore.VideoSizeEvent
import livecore.WarmUpTracker
import livecore.ZoomStateEvent
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.SurfaceView
import android.view.ViewGroup
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.liveinteract.api.event.PlayerChangeLayoutParamEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LandscapeInteractionMarginData
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomBackGroundImageOptSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLoadingViewOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LiveClickEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventDRMSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePinchZoomConfigSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveReleasePlayerExp
import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchRoomEnterDiagnosisSetting
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveColdStartReentryBgFixExp
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveColdStartSurfaceCoverExp
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveInnerStreamUseSurfaceControlExp
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.workaround.LiveInnerSurfaceRemoveTransSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.HashMap

open class LivePlayFragment : BaseFragment(), RoomPlayerControl, RoomPrePullControl, RoomSlideControl,
    RoomPlayerHost, RoomPlayerListener, FragmentCallback,
    RoomSurfaceControl, CoverHost, RoomCardControl, LiveEventObserver, LiveEventHandler {
    var animationHelper: RoomAnimationHelper? = null
    var dataChannel: DataChannel? = null
    var roomId: Long = 0
    var room: Room? = null
    var userId: Long = 0
    var bgUrls: List<String>? = null
    var coverUrls: List<String>? = null
    var streamUrl: String? = null
    var flvUrl: String? = null
    var hlsUrl: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    var anchorInteractMode: Boolean = false
    var enterRoomSession: EnterRoomSession? = null
    var sessionId: String? = null
    var player: RoomPlayer? = null
    var videoView: LiveRoomVideoView? = null
    var coverController: CoverController? = null
    /**
     * When true and a player already exists, startPlayerWithStreamUrls only makes the video view
     * visible and does not build a new player.
     */
    var earlyAttached: Boolean = false
    var streamId: String? = null
    var useVideoViewContext: Boolean = false
    var listener: RoomPlayerListener? = null
    var orientation: Int = 0
    var cardManager: CardManager? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var auxPanelFirst: ExtraCardPanel? = null
    var auxPanelSecond: ExitCardPanel? = null
    var skipCover: Boolean = false
    var screenOrientation: Int = 1
    /**
     * prePullStream runs after restoreRoomState only from INITIALIZED, except on the
     * predicted-exit release path.
     */
    var roomState: RoomPlayState = RoomPlayState.IDLE
    /**
     * Written in startPlayerWithStreamUrls; marked volatile so other threads see the latest
     * parallel-pull decision.
     */
    @Volatile
    var isPullParallel: Boolean = false
    var isPlayerStarting: Boolean = false
    var backgroundFlag: Boolean = false
    var isLandscapeVideo: Boolean = false
    var enablePlayerSession: Boolean = false
    /**
     * Delay before message 37 when the enter scene is "inner_draw"; read once, when the fragment
     * is constructed.
     */
    val enterDelayMs: Int = LiveEnterDelayShowLoadingTimeSetting.value
    /**
     * Delay before message 37 for other enter scenes; a value of 0 or less makes the loading view
     * update at once instead.
     */
    val clickEnterDelayMs: Int = LiveClickEnterDelayShowLoadingTimeSetting.value
    /**
     * The same condition that prePullStream checks inline, fixed at construction, so later changes
     * to either setting do not affect this flag.
     */
    val isLoadingOptEnabled: Boolean =
        MultiGuestV3RoomLoadingOptSetting.isEnable || MultiCohostRoomLoadingOptSetting.isEnable
    var forceLoadingView: Boolean = false
    /**
     * When set and LiveReleasePlayerExp is on, the next prePullStream drops the old player
     * reference and pre-pulls again whatever roomState is.
     */
    var hasPredictExited: Boolean = false
    /**
     * Cleared on each start when LiveColdStartReentryBgFixExp is on; while false, starting can
     * show the cover and the retained loading view.
     */
    var isFirstFrameShow: Boolean = false
    /**
     * Disposed as a group in stopWhenSliding.
     */
    val disposables: DisposableHolder
    var backgroundState: WarmUpTracker? = null
    val audienceVideoViewListener: AudienceVideoViewObserver
    val layoutParamListener: LayoutParamObserver
    val keyCallback: PlayerEventCallback

    /**
     * Warms up a stream before the page is shown. A paid-event room the user has not subscribed to
     * can block it, and so can the state check. After that it registers layout observers, starts
     * the player, and marks it either as the current player or as a pre-pull one. width and height
     * matter only when isBackGround is true.
     */
    final override fun prePullStream(width: Int, height: Int, needSetAsCurrentPlayer: Boolean, isBackGround: Boolean) {
        var pullSize: ParallelPullSize? = null
        // Runs before the state check below, so the check sees the restored roomState.
        restoreRoomState()
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("prePullStream ENTER: roomId=").append(roomId)
                .append(", needSetAsCurrentPlayer=").append(needSetAsCurrentPlayer).append(", curState=").append(
                    roomState
                ).append(", roomPlayerNull=").append(player == null)
                .append(", isFastStop=").append(hasPredictExited)
        )
        // Example: with the experiment on, a non-null player and hasPredictExited set, the flag is
        // cleared and the player dropped, and the method goes on even if roomState is not
        // INITIALIZED. If the player is null, the normal state check applies.
        if (LiveReleasePlayerExp.isEnable() && player != null && hasPredictExited) {
            hasPredictExited = false
            player = null
        } else if (roomState != RoomPlayState.INITIALIZED) {
            return
        }
        // A null subscribed flag counts as unsubscribed, so the pull is skipped unless subscribed
        // is exactly true.
        if (PaidEventHelper.isPaidEvent(room) && LivePaidEventDRMSetting.getValue().disablePrePullStream && room?.liveEventInfo != null && room?.liveEventInfo?.subscribed != true) {
            LiveLog.w("LivePaidEvent", "disable pre pull stream for unpaid event room")
            return
        }
        // Each diagnostic call is wrapped on its own, so a failure in one host service stops
        // neither the other call nor the pre-pull.
        if (LiveWatchRoomEnterDiagnosisSetting.isEnabled()) {
            try {
                val iHostConfig: IHostConfig? = ServiceManager.getService<IHostConfig>(
                    IHostConfig::class.java
                )
                iHostConfig?.putCustomInfo(
                    "live_watch_room_entering",
                    roomId.toString()
                )
            } catch (ignored: Throwable) {
            }
            try {
                val iHostPerformanceOpt: IHostPerformanceOpt? =
                    ServiceManager.getService<IHostPerformanceOpt>(
                        IHostPerformanceOpt::class.java
                    )
                iHostPerformanceOpt?.onSceneEnter("live_watch_room_entering")
            } catch (ignored2: Throwable) {
            }
        }
        // Watches multi-guest video view params so the layout can react before the room is fully
        // entered.
        if (MultiGuestV3RoomLoadingOptSetting.isEnable) {
            val dataChannel: DataChannel? = dataChannel
            dataChannel?.observe<AudienceVideoViewParams>(
                this,
                AudienceVideoViewParams::class.java,
                audienceVideoViewListener
            )
        }
        if (MultiCohostRoomLoadingOptSetting.isEnable) {
            val dataChannel2: DataChannel? = dataChannel
            dataChannel2?.observe<PlayerChangeLayoutParamEvent>(
                this,
                PlayerChangeLayoutParamEvent::class.java,
                layoutParamListener
            )
        }
        // pullSize stays null for foreground pre-pulls, which makes startPlayerWithStreamUrls turn
        // parallel pull off.
        if (isBackGround) {
            pullSize = ParallelPullSize(width, height)
        }
        // HLS wins. With both hlsUrl and streamUrl set, only the HLS path with defaultResolution
        // runs, and flvUrl is ignored.
        if (!TextUtils.isEmpty(hlsUrl) || !TextUtils.isEmpty(streamUrl)) {
            if (!TextUtils.isEmpty(hlsUrl)) {
                // Passes true as the pre-pull flag whatever isBackGround is; the caller's flag
                // only decides pullSize above.
                startPlayerWithStreamUrls(
                    hlsUrl,
                    defaultResolution,
                    liveMode,
                    srConfig,
                    true,
                    pullSize,
                    false
                )
            } else if (!TextUtils.isEmpty(streamUrl)) {
                startPlayer(
                    streamUrl,
                    liveMode,
                    srConfig,
                    flvUrl,
                    true,
                    pullSize,
                    false
                )
            }
            val warmUpTracker: WarmUpTracker? = backgroundState
            warmUpTracker?.onPrePullStream()
            // Throws if enterRoomConfig is null. Stores streamId as it is after the start call,
            // which may have replaced it with the player's tag.
            enterRoomConfig!!.mRoomsData.warmUpPlayerTag = streamId
            val iPerformanceService: Any? = ServiceManager.getService<IPerformanceService>(
                IPerformanceService::class.java
            )
            if (iPerformanceService is PrePullPerformanceService) {
                iPerformanceService.onPrePullStream()
            }
            // Either makes this stream the player manager's current player or only tags the
            // existing client as pre-pulled, leaving the current player unchanged.
            if (needSetAsCurrentPlayer) {
                ServiceManager.getService<IPullStreamService>(
                    IPullStreamService::class.java
                ).getPlayerManager().setCurrentPlayer(streamId)
            } else {
                val playerClient: PlayerClient? = ServiceManager.getService<IPullStreamService>(
                    IPullStreamService::class.java
                ).getPlayerManager().getPlayer(streamId)
                playerClient?.markPrePull(
                    streamId,
                    "multi-player pre pull stream", true
                )
            }
            if (MultiGuestV3RoomLoadingOptSetting.isEnable || MultiCohostRoomLoadingOptSetting.isEnable) {
                LiveLog.i(
                    "1VNExperienceV1",
                    "prePullStream roomId = $roomId"
                )
                // Restarts an existing animation helper, or creates one the first time.
                if (isLoadingOptEnabled) {
                    val roomAnimationHelper: RoomAnimationHelper? = animationHelper
                    if (roomAnimationHelper != null) {
                        roomAnimationHelper.start()
                    } else {
                        initAnimationHelper()
                    }
                }
            }
        }
        // Runs whenever the state and paid checks pass, even when both URLs are empty and no
        // player was started.
        val dataChannel3: DataChannel? = dataChannel
        dataChannel3?.put<PrePullStreamChannel>(
            PrePullStreamChannel::class.java,
            0L
        )
    }

    /**
     * Builds an identity string for logs; activityHash is 0 when the fragment has no activity,
     * e.g. "fragmentHash:123 activityHash:0".
     */
    fun getDebugHashInfo(): String {
        val hostActivity = activity
        val activityHash = if (hostActivity != null) hostActivity.hashCode() else 0
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("fragmentHash:").append(hashCode()).append(
                " activityHash:"
            ).append(activityHash)
        )
    }

    /**
     * True only when all six conditions hold. coverMatches needs an empty cover list and, if
     * client-side blur is on, a non-empty background list. For example, no covers, blur on and no
     * backgrounds gives false.
     */
    fun shouldShowSurfaceCover(): Boolean {
        val enable = LiveColdStartSurfaceCoverExp.getEnable()
        val notViewContext = !useVideoViewContext
        val coverMatches = ListUtils.isEmpty(coverUrls) &&
            (!LiveRoomBackGroundImageOptSetting.clientDrawBlur() || !ListUtils.isEmpty(bgUrls))
        val notAudio = liveMode != LiveMode.AUDIO
        val notSkipCover = !skipCover
        val notPreviewSmooth = !isEnterPreviewSmooth()
        return enable && notViewContext && coverMatches && notAudio && notSkipCover && notPreviewSmooth
    }

    /**
     * Posts landscape interaction margins from the current video size and resets pinch zoom for
     * portrait video.
     */
    fun onVideoSizeChanged(event: VideoSizeEvent) {
        val margins = IntArray(4)
        val videoSize = IntArray(2)
        // With no player, videoSize stays {0, 0} and the margins are computed from zeros.
        if (player != null) {
            player!!.getVideoSize(videoSize)
        }
        isLandscapeVideo = event.isLandscape
        // Fills margins in left, top, right, bottom order, which is the order copied into
        // LandscapeMarginData below.
        computeLandscapeMargins(videoSize[0], videoSize[1], margins)
        if (dataChannel != null) {
            val landscapeInteractionMarginData = LandscapeMarginData()
            landscapeInteractionMarginData.left = margins[0]
            landscapeInteractionMarginData.top = margins[1]
            landscapeInteractionMarginData.right = margins[2]
            landscapeInteractionMarginData.bottom = margins[3]
            dataChannel!!.post(
                LandscapeInteractionMarginData::class.java,
                landscapeInteractionMarginData
            )
        }
        // Runs for portrait video when either adaptive landscape sizing or pinch zoom is off.
        // Landscape video keeps its zoom state.
        if (!isLandscapeVideo && (!GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive() || !LivePinchZoomConfigSetting.enablePinch(
                false
            ))
        ) {
            // Needs dataChannel set and a stored PinchZoomChannel value. The value is written
            // false only when it is currently true, so an unchanged value is not posted again.
            if ((dataChannel!!.get(PinchZoomChannel::class.java) as Boolean?)!!) {
                dataChannel!!.put<PinchZoomChannel>(
                    PinchZoomChannel::class.java, false
                )
            }
            applyZoomState(ZoomStateEvent(false))
        }
    }

    /**
     * Creates the pull player for url unless one already exists, then configures session, scene,
     * parallel pull, privacy, latency and orientation, and schedules the loading or interaction
     * UI. Returns early with no player when the video view or its context is missing.
     */
    fun startPlayerWithStreamUrls(
        url: String?,
        resolution: String?,
        liveMode: LiveMode?,
        srConfig: StreamUrlExtra.SrConfig?,
        isBackGround: Boolean,
        pullSize: ParallelPullSize?,
        reuseSurface: Boolean
    ) {
        var reuseSurfaceFlag: Boolean = reuseSurface
        // Runs before every early return below, so its preparation happens even when no new player
        // is built.
        prepareForStartPlayer()
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("startPlayer ENTER[2]: roomId=").append(roomId)
                .append(", roomPlayerNull=").append(player == null).append(
                    ", prePullStream="
                ).append(isBackGround).append(", curState=").append(roomState).append(
                    ", isFirstFrameShow="
                ).append(
                    isFirstFrameShow
                )
        )
        // Early attach with a player already present only restores view visibility; no second
        // player is created.
        if (shouldSendFirstFrameMsg() && earlyAttached && player != null) {
            val roomVideoView: LiveRoomVideoView? = videoView
            roomVideoView?.setVisibility(0, "startPlayer when early attach, back up")
            return
        }
        // Only one player per fragment, so repeated starts do nothing until the player is
        // released.
        if (player != null) {
            return
        }
        if (LiveColdStartReentryBgFixExp.isEnable()) {
            isFirstFrameShow = false
        }
        if (videoView == null) {
            LiveLog.e("LivePlayFragment", "startPlayer  mVideoView is null")
            return
        }
        if (LiveEnterRoomSuccessMsgOptExp.enableFrameViewDoFrameCheck()) {
            val playerClient: PlayerClient? =
                ServiceManager.getService<IPullStreamService>(
                    IPullStreamService::class.java
                ).getPlayerManager()
                    .getPlayer(streamId)
            playerClient?.enableFrameCheck()
        }
        PlayerLog.i(
            "LivePlayFragment",
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("startPlayer, roomId=").append(
                    roomId
                ).append(", userId=").append(userId)
            )
        )
        // The smooth-preview flag is used once: clearing it sends later starts to the else branch.
        // Surface reuse is forced off and view visibility is left as it is.
        if (enterRoomConfig!!.mFeedCoverData.enterPreviewSmoothWithFirstFrame && LiveInnerStreamUseSurfaceControlExp.getEnable()) {
            enterRoomConfig!!.mFeedCoverData.enterPreviewSmoothWithFirstFrame =
                false
            PlayerLog.i(
                "LivePlayFragment",
                "enter room use surface control with first frame"
            )
            reuseSurfaceFlag = false
        } else {
            videoView!!.setVisibility(0, "startPlayer")
        }
        prepareVideoView()
        // Shows the cover unless a surface cover is already showing and applies. Skipped while
        // starting or after the first frame.
        if (!isPlayerStarting && !isFirstFrameShow) {
            val cover: CoverController? = coverController
            if (cover == null || !cover.isShowing() || !shouldShowSurfaceCover()) {
                showCoverView("start player")
            }
        }
        val captionStreamDelayMs: Long =
            enterRoomConfig!!.mStreamData.captionStreamDelayMs.toLong()
        // The player's context comes from the video view or from the fragment; if the chosen one
        // is null the method returns without a player.
        if (useVideoViewContext) {
            if (videoView!!.getViewContext() == null) {
                return
            }
            val iPullStreamService: IPullStreamService =
                ServiceManager.getService<IPullStreamService>(
                    IPullStreamService::class.java
                )
            val sessionId: String? = this.sessionId
            val currentRoomId: Long = roomId
            val scene: String? = PlayerRoomInfo.computeScene(room, enterRoomConfig)
            val flag: Boolean = PlayerRoomInfo.computeFlag(room)
            player = iPullStreamService.createPullPlayer(
                PlayerRoomInfo(sessionId, currentRoomId, flag, scene),
                url,
                resolution,
                liveMode,
                srConfig,
                videoView!!.getRenderContainer(),
                keyCallback,
                videoView!!.getViewContext(),
                streamId,
                captionStreamDelayMs,
                reuseSurfaceFlag
            )
        } else {
            if (context == null) {
                return
            }
            val iPullStreamService2: IPullStreamService =
                ServiceManager.getService<IPullStreamService>(
                    IPullStreamService::class.java
                )
            val sessionId2: String? = sessionId
            val currentRoomId2: Long = roomId
            val scene2: String? = PlayerRoomInfo.computeScene(room, enterRoomConfig)
            val flag2: Boolean = PlayerRoomInfo.computeFlag(room)
            player = iPullStreamService2.createPullPlayer(
                PlayerRoomInfo(sessionId2, currentRoomId2, flag2, scene2),
                url,
                resolution,
                liveMode,
                srConfig,
                videoView!!.getRenderContainer(),
                keyCallback,
                context,
                streamId,
                captionStreamDelayMs,
                reuseSurfaceFlag
            )
        }
        updateEnterMethodSubtag(false)
        val createdPlayer = player
        // When the created player is a RoomPlayer, its tag replaces streamId, so later lookups by
        // streamId find this player; the tag is also stored as warmUpPlayerTag.
        if (createdPlayer is RoomPlayer) {
            val playerTag: String? = createdPlayer.getPlayerTag()
            streamId = playerTag
            enterRoomConfig!!.mRoomsData.warmUpPlayerTag = playerTag
        }
        player!!.setSessionIdFromFullLinkContext(getFullLinkSessionId())
        // Player sessions are turned on only when enabled and streamId is non-empty.
        updatePlayerSession(enablePlayerSession && !TextUtils.isEmpty(streamId))
        player!!.setEnterRoomScene(enterRoomConfig!!.mRoomsData.enterRoomScene)
        LiveLog.i("LivePitayaRunTaskFrequentControlManager", "startEnterRoom")
        // Marks a global entering-room state before onStartEnterRoom runs.
        PitayaRunTaskFrequentControlManager.enterRoomState = 1
        PitayaRunTaskFrequentControlManager.isEnteringRoom = true
        onStartEnterRoom()
        if (enterRoomSession != null) {
            // The timestamp is taken after the player is created, so creation time is not counted.
            enterRoomSession!!.playerStartTime = SystemClock.elapsedRealtime()
        }
        player!!.setPrePullStream(isBackGround)
        // Parallel pull needs all three: a pre-pull start, a non-null pullSize and the helper
        // enabled. For example, prePullStream with isBackGround false gives a null pullSize, so it
        // is off.
        if (!isBackGround || pullSize == null || !ParallelPullHelper.isEnabled()) {
            isPullParallel = false
            player!!.setPullParallel(false)
        } else {
            isPullParallel = true
            ParallelPullHelper.start(
                streamId,
                roomId,
                enterRoomConfig,
                pullSize
            )
            player!!.setPullParallel(true)
        }
        // Capacity 1 because at most the orientation key is reported.
        val hashMap: HashMap<String?, String?> = HashMap(1)
        if (room != null) {
            hashMap["room_orientation"] = getRoomOrientation()
        }
        EnterRoomMonitor.reportStartPlayer(
            enterRoomConfig,
            getFullLinkSessionId(),
            hashMap
        )
        if (room != null && room!!.owner != null) {
            player!!.setIsPrivate(room!!.owner.secret.toLong())
        }
        // Passes the room's multi-stream data and default quality key when low latency applies.
        if (supportsLowLatency(room)) {
            player!!.changeLowLatencyMode(
                true,
                room!!.multiStreamData,
                room!!.multiStreamDefaultQualitySdkKey
            )
        }
        afterPlayerCreated()
        // Tells a showing, attached extra card panel that the player is ready, but only when the
        // pager's current position equals the orientation field.
        if (auxPanelFirst != null && getRoomPager().getCurrentPosition() == orientation) {
            val cardPanel: BaseCardPanel? = auxPanelFirst
            if (cardPanel!!.isShowing() && cardPanel.isAttached) {
                val panelCallback: CardPanelCallback? = auxPanelFirst!!.callback
                panelCallback?.onReady()
            }
        }
        player!!.setAnchorInteractMode(anchorInteractMode)
        // screenOrientation defaults to 1, which is passed as true.
        player!!.setScreenOrientation(screenOrientation == 1)
        // Reads as (retain && no first frame) || forceLoadingView, so forceLoadingView alone is
        // enough to reach the loading branch.
        if (LiveLoadingViewOptExp.isRetain() && !isFirstFrameShow || forceLoadingView) {
            // "inner_draw" always posts message 37 after enterDelayMs. Other scenes post it after
            // clickEnterDelayMs when that is positive, or update the loading view at once.
            if (StringHelper.areEqual(
                    "inner_draw", enterRoomConfig!!.mRoomsData.enterRoomScene
                )
            ) {
                SystemApiProxy.sendMessageDelayed(
                    uiHandler,
                    Message.obtain(uiHandler, 37),
                    enterDelayMs.toLong()
                )
            } else if (clickEnterDelayMs > 0) {
                SystemApiProxy.sendMessageDelayed(
                    uiHandler,
                    Message.obtain(uiHandler, 37),
                    clickEnterDelayMs.toLong()
                )
            } else {
                updateLoadingView()
            }
        } else {
            hideInteractionLayer()
        }
        // Sends the player's current network state to the decision service under the LIVE scene.
        val liveNetworkState: NetworkStateInfo? = player!!.getLiveNetworkState()
        ServiceManager.getService<ILiveDecisionService>(
            ILiveDecisionService::class.java
        )
            .updateState(
                DecisionScene.LIVE,
                "live_network_state",
                liveNetworkState,
                "default",
                false
            )
    }

    /**
     * Runs when the user slides away: disposes subscriptions, clears the background flag and
     * releases the player.
     */
    final override fun stopWhenSliding() {
        InviteIssueTracker.getInstance()
        InviteIssueLog.log("invite_issue_check", "LinkIn_Guest_stopWhenSliding")
        disposables.dispose()
        backgroundFlag = false
        releasePlayerOnSlide()
    }

    /**
     * Records the pager position and this fragment's position into the caller's attachInfo and
     * marks the surface attached. Unless the setting is on, it makes a SurfaceView's parent
     * transparent.
     */
    final override fun onAttachSurfaceView(attachInfo: SurfaceAttachInfo) {
        if (videoView == null) {
            return
        }
        attachInfo.currentPosition = getRoomPager().getCurrentPosition()
        attachInfo.fragmentPosition = orientation
        videoView!!.isSurfaceAttached = true
        if (!LiveInnerSurfaceRemoveTransSetting.isEnable && videoView!!.renderView is SurfaceView) {
            if (videoView!!.renderView.parent is ViewGroup) {
                SystemApiProxy.setAlpha(
                    0.0f,
                    videoView!!.renderView.parent as ViewGroup
                )
            }
            PlayerLog.d(
                "LiveRoomVideoView",
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("In room: attachSurfaceView ").append(
                        videoView!!.hashCode()
                    ).append(", attach reason: ").append(attachInfo.toString())
                )
            )
        }
    }

    /**
     * Returns the held room only if auth status, cover and owner are all set. Otherwise it returns
     * a fresh Room built from the preloaded JSON or empty, without storing it in the room field.
     */
    fun getOrCreateRoom(): Room {
        if (room != null && room!!.mRoomAuthStatus != null && room!!.cover != null && room!!.owner != null) {
            return room!!
        }
        val newRoom: Room
        // With the feed-parse setting off, or no config, the room starts empty. A parse that
        // yields null also falls back to an empty Room.
        if (enterRoomConfig == null || !LivePreloadInteractionLayerSetting.isEnableFeedRoomParse()) {
            newRoom = Room()
        } else {
            newRoom = GsonProtectorUtils.fromJson<Room>(
                GsonProvider.gson, enterRoomConfig!!.mRoomsData.preLoadRoomInfo,
                Room::class.java
            ) ?: Room()
        }
        // Id and owner id always come from enterRoomConfig, so this path requires the config to be
        // non-null.
        newRoom.id =
            enterRoomConfig!!.mRoomsData.enterRoomId
        newRoom.ownerUserId =
            enterRoomConfig!!.mRoomsData.enterUserId
        return newRoom
    }

    /**
     * Checks cards in priority order: exit card, then survey card, then extra card with data,
     * otherwise null.
     */
    val cardType: CardType?
        get() {
            val exitPanel: ExitCardPanel? = auxPanelSecond
            if (exitPanel != null && exitPanel.isShowing()) {
                // Any other exit scene shows the exit card at once. Scene 107 shows it only when
                // the pager allows it for this stay time.
                if (auxPanelSecond!!.getExitScene() != 107) {
                    return CardType.EXIT_EXTRA_CARD
                }
                // Example: entering at time 1000 and checking at 31000 gives a stay of 30000 ms
                // passed to shouldShowExitCard.
                val stayDuration: Long =
                    System.currentTimeMillis() - enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTime
                if (getRoomPager().shouldShowExitCard(orientation, stayDuration)) {
                    return CardType.EXIT_EXTRA_CARD
                }
            }
            val manager: CardManager? = cardManager
            if (manager != null) {
                val surveyCardState: SurveyCardState? = manager.surveyCardState
                if (surveyCardState != null && surveyCardState.isShowing) {
                    return CardType.SURVEY_CARD
                }
            }
            val extraPanel: BaseCardPanel? = auxPanelFirst
            // An extra panel counts only when it has card data, whether or not it is showing.
            if (extraPanel == null || extraPanel.cardData == null) {
                return null
            }
            return CardType.EXTRA_CARD
        }
}
