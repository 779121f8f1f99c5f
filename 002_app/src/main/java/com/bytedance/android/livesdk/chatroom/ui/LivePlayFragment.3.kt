/*
 * Creates, configures and tears down a live pull-stream player for one room, reports enter-room
 * timing and error metrics when a player is reset before decoding finishes, and drives an in-room
 * survey card once the first frame has shown. The player field links startPlayer and resetPlayer.
 * startPlayer returns early while a player exists. resetPlayer clears player, streamId and
 * isPullParallel only when multi-player mode is off, so in that mode a reset must come before a
 * new player can be started. Small helpers reset the video view layout, exit for a restriction
 * reason and pass a logger session id into the enter-room session.
 */
package com.bytedance.android.livesdk.chatroom.ui

import common.AbilityHost
import common.AuxPanel
import common.CloseReason
import common.DismissHelper
import app.ui.DowngradeScene
import common.EnterRoomSession
import common.EnterSceneChecker
import common.EventListener
import common.IBackgroundListener
import common.ILivePlayEventListener
import common.ILivePlayListener
import common.ILivePlayStateListener
import common.ILivePlayer
import common.IPlayerEventListener
import common.IPlayerLifecycleListener
import common.IRoomFragmentListener
import common.IRoomPageListener
import common.InteractCacheManager
import common.JsonUtils
import common.KeyCallback
import common.ListUtils
import common.LiveEndCardHolder
import app.ui.LiveLog
import common.LiveRoomCallback
import app.ui.LiveRoomState
import app.ui.LiveStateListener
import common.MonitorCategory
import common.MonitorManager
import common.MonitorReporter
import common.PerformanceTracker
import common.PitayaTaskControl
import common.PlayRequest
import common.PrePullCache
import common.PrePullParams
import common.RoomState
import common.ScreenUtils
import common.ServiceLocator
import common.StreamDataHolder
import common.StrategyHelper
import common.StringBuilderUtils
import common.SurveyCandidateProvider
import common.SurveyEventReporter
import app.ui.SurveyFragment
import common.SurveyRegistry
import common.TraceLog
import common.ViewUtils
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveViewTreeOptSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLoadingViewOptExp
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LiveClickEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterDelayShowLoadingTimeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveColdStartReentryBgFixExp
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveColdStartSurfaceCoverExp
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.performanhtune.IPTFService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import java.util.HashMap
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Fragment that implements many player, room and lifecycle listener interfaces. The members here
 * share the player, view and room-config fields declared below.
 */
open class LivePlayFragment : BaseFragment(), ILivePlayListener,
                         ILivePlayEventListener, ILivePlayStateListener,
                         IRoomPageListener, IRoomFragmentListener, LiveRoomCallback,
                         EventListener, IPlayerLifecycleListener, IPlayerEventListener,
                         IBackgroundListener, AbilityHost {

    var dataChannel: DataChannel? = null
    var roomId: Long = 0
    var room: Room? = null
    var userId: Long = 0

    var anchorInteractMode = false

    var enterRoomSession: EnterRoomSession? = null
    var sessionId: String? = null

    /**
     * Set by startPlayer through the pull-stream service. While it is non-null, startPlayer does
     * nothing. resetPlayer stops it and, in single-player mode, sets it back to null.
     */
    var player: ILivePlayer? = null
    /**
     * Supplies the render view and, for a shared player, the context. startPlayer returns early
     * when it is null.
     */
    var videoView: StreamDataHolder? = null
    var coverController: LiveRoomState? = null
    var surfaceView: View? = null
    var earlyAttached = false
    var apiTimeTracker: PerformanceTracker? = null

    var rootView: View? = null

    /**
     * Tag used to find this stream's player listener in the pull-stream service. startPlayer
     * overwrites it with the created player's playerTag.
     */
    var streamId: String? = null
    var backgroundBlurHelper: LiveStateListener? = null
    var dismissHelper: DismissHelper? = null
    var isSharePlayer = false
    var listener: IRoomFragmentListener? = null
    var cardManager: LiveEndCardHolder? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var auxPanelSecond: AuxPanel? = null
    var screenOrientation = 1
    var cardState = RoomState.IDLE

    /**
     * Set to true only when startPlayer runs a pre-pull. Any other start sets it to false, and so
     * does a reset in single-player mode.
     */
    @Volatile var isPullParallel = false
    /**
     * resetPlayer clears it. While it is false and no first frame has shown, startPlayer may show
     * the background.
     */
    var playerStarted = false
    var enablePlayerSession: Boolean = false
    /**
     * These three settings are read once, when the fragment is constructed, so later setting
     * changes do not affect this instance.
     */
    val enterDelayMs: Int = LiveEnterDelayShowLoadingTimeSetting.getValue()
    val clickEnterDelayMs: Int = LiveClickEnterDelayShowLoadingTimeSetting.getValue()
    val multiPlayerEnabled = LiveMultiPlayerEnableSetting.getValue()
    var forceLoadingView = false
    var isLiveAudio = false
    var isFirstFrameShow = false
    var lastRoomId: Long? = null
    var fansClubBadgeKey: String? = null

    var isViewCreated = false
    /**
     * Passed to the pull-stream service for every player that startPlayer creates.
     */
    val keyCallback: KeyCallback

    /**
     * Stops the current player and clears per-room playback state. A player that had not finished
     * decoding first reports enter-room metrics and an error. needRelease is passed straight to
     * player.stop.
     */
    fun resetPlayer(needRelease: Boolean) {
        // With no player, the only action is pushing streamId as the stream quality, and only in
        // single-player mode. The method then returns, so onPlayerReset and the layer and blur
        // cleanup below do not run.
        if (player == null) {
            if (streamId != null && !multiPlayerEnabled) {
                ServiceLocator.findService(IPullStreamService::class.java).setStreamQuality(
                    streamId
                )
            }
            return
        }
        // A decodeStatus of 2 reports error 104 with the player's media error message. Any value
        // other than 1 or 2 takes the branch below. A value of 1 reports nothing.
        if (player!!.decodeStatus == 2) {
            val mediaErrorMessage = player!!.mediaErrorMessage
            reportEnterError(104, roomId, mediaErrorMessage)
        } else if (player!!.decodeStatus != 1) {
            // apiTimeTracker must be non-null whenever a player exists and has not decoded.
            val tracker = apiTimeTracker!!
            val currentRoomId = roomId
            // The reported flag limits the timing and monitor events to one report per tracker,
            // even across repeated resets. Error 113 below is still reported on every such reset.
            if (!tracker.reported) {
                tracker.reported = true
                val duration = tracker.getDuration()
                val params = JSONObject()
                JsonUtils.putString("enter_room_type", "other", params)
                JsonUtils.putLong(currentRoomId, "room_id", params)
                val enterSource = PerformanceTracker.getEnterSource()
                // The enter source pair's elements are cast to String, so both must be strings.
                JsonUtils.putString("enter_from_merge", enterSource.first as String, params)
                JsonUtils.putString("enter_method", enterSource.second as String, params)
                val setting = SlardarSampleSetting
                // Each duration or status event goes out only when its sample setting allows it.
                // The MonitorManager report below is not gated.
                if (setting.isReport("ttlive_audience_enter_room_all", 0.0)) {
                    MonitorReporter.reportDuration(2, duration, "ttlive_audience_enter_room_all", params)
                }
                if (LiveMonitorSampleSetting.isReportSlardar("ttlive_audience_enter_room_error")) {
                    MonitorReporter.reportStatus(2, 1, "ttlive_audience_enter_room_error", params)
                }
                MonitorManager.getInstance()
                MonitorManager.report(MonitorCategory.Room.info, params, "ttlive_audience_enter_room", 2)
                // Minor users get an extra duration event, gated by the same sample setting, and
                // an error event that is not gated.
                if (UserService.getInstance().user().isMinor()) {
                    if (setting.isReport("ttlive_audience_minor_enter_room_all", 0.0)) {
                        MonitorReporter.reportDuration(2, duration, "ttlive_audience_minor_enter_room_all", params)
                    }
                    MonitorReporter.reportEvent("ttlive_audience_minor_enter_room_error", 2, params)
                }
            }
            reportEnterError(113, roomId, "room cancel")
        }
        // Stopping comes before recycle and before the surface listener teardown, so playback ends
        // before its resources go.
        player!!.stop(needRelease)
        // A shared player's pull stream data is blanked so that a later entry with this config
        // does not reuse it.
        if (isSharePlayer) {
            TraceLog.log("LivePlayFragment", "reset player -> clear share player streamData.")
            if (enterRoomConfig != null) {
                enterRoomConfig!!.mStreamData.sharePullStreamData = ""
            }
        }
        if (!multiPlayerEnabled) {
            player?.recycle()
        }
        // The lookup uses streamId, so it must run before single-player mode sets streamId to null
        // further down.
        val listener = ServiceLocator.findService(IPullStreamService::class.java)
            .playerListener.findByTag(streamId)
        if (listener != null) {
            TraceLog.log("PreCreateSurface", "reset player, clear 1px")
            listener.onSurfaceDestroyedForPlayer()
            // Once the pre-created surface has been destroyed, it is disabled in the config.
            // enterRoomConfig must be non-null whenever a listener is found.
            enterRoomConfig!!.mStreamData.enablePreCreateSurface = false
        }
        // In multi-player mode the player, streamId and the parallel flag survive a reset, and
        // startPlayer will then return early at its null check.
        if (!multiPlayerEnabled) {
            player?.setSessionIdFromFullLinkContext(null)
            player = null
            isPullParallel = false
            streamId = null
        }
        hideInteractionLayer()
        backgroundBlurHelper?.onLiveLeave()
        playerStarted = false
        anchorInteractMode = false
        TraceLog.log("LivePlayFragment", "resetPlayer, roomId=$roomId; needRelease=$needRelease")
        // Runs last, after all playback state has been cleared.
        onPlayerReset()
    }


    /**
     * Creates and starts a player for the current room unless one already exists. It shows the
     * video view, picks the context by shared-player mode, records the new player's tag, sets up
     * pre-pull, latency and orientation, and schedules the loading view.
     */
    fun startPlayer(
        url: String?, liveMode: LiveMode?, srConfig: StreamUrlExtra.SrConfig?, playerId: String?,
        prePullStream: Boolean, prePullParams: PrePullParams?, cachePreviewScenes: Boolean
    ) {
        prepareStartState()
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("startPlayer ENTER[1]: roomId=").append(roomId)
                .append(", roomPlayerNull=").append(player == null).append(", prePullStream=").append(prePullStream)
                .append(", curState=").append(cardState).append(", isFirstFrameShow=").append(isFirstFrameShow)
        )
        // When a first-frame message is due and a player was attached early, only the video view
        // is made visible. No new player is created.
        if (shouldSendFirstFrameMsg()) {
            if (earlyAttached && player != null) {
                if (videoView != null) {
                    videoView!!.setVisibility(View.VISIBLE, "startPlayer when early attach, back up")
                }
                return
            }
        }
        if (player != null) {
            return
        }
        // Under this experiment the first-frame flag is cleared, so the background check below
        // treats the room as not yet showing video.
        if (LiveColdStartReentryBgFixExp.isEnable()) {
            isFirstFrameShow = false
        }
        if (videoView == null) {
            LiveLog.e("LivePlayFragment", "startPlayer mVideoView is null")
            return
        }

        if (LiveEnterRoomSuccessMsgOptExp.enableFrameViewDoFrameCheck()) {
            val listener = ServiceLocator.findService(IPullStreamService::class.java)
                .playerListener.findByTag(streamId)
            if (listener != null) {
                listener.onAttachedToWindow()
            }
        }

        TraceLog.log(
            "LivePlayFragment", "startPlayer -> roomId=" + roomId +
                ", userId=" + userId
        )
        videoView!!.setVisibility(View.VISIBLE, "startPlayer")
        applyPlayerViewState()
        // Example: if not started and no first frame has shown, but the cover is visible and
        // shouldShowSurfaceCover is true, the background is skipped and the cover stays in front.
        if (!playerStarted) {
            if (!isFirstFrameShow) {
                if (coverController == null || !coverController!!.isLiveCoverVisible || !shouldShowSurfaceCover()) {
                    showBackground("start player")
                }
            }
        }

        // enterRoomConfig must be non-null from here on, because it is dereferenced without
        // checks.
        val translateDelayDuration = enterRoomConfig!!.mStreamData.captionStreamDelayMs
        if (isSharePlayer) {
            // A shared player is built with the video view's context, any other player with the
            // fragment's context. If that context is null, the method returns after the view was
            // already made visible, and player stays null.
            if (videoView!!.getContext() == null) return
            val extra = PlayRequest.resolveExtra(room, enterRoomConfig)
            val flag = PlayRequest.resolveFlag(room)
            player = ServiceLocator.findService(IPullStreamService::class.java)
                .createPullPlayerWithSource(
                    PlayRequest(
                        sessionId, roomId,
                        flag, extra
                    ),
                    url, liveMode, srConfig,
                    videoView!!.getRenderView(), keyCallback,
                    videoView!!.getContext(),
                    playerId, streamId, translateDelayDuration, cachePreviewScenes
                )
        } else {
            if (context == null) return
            val extra = PlayRequest.resolveExtra(room, enterRoomConfig)
            val flag = PlayRequest.resolveFlag(room)
            player = ServiceLocator.findService(IPullStreamService::class.java)
                .createPullPlayerWithSource(
                    PlayRequest(
                        sessionId, roomId,
                        flag, extra
                    ),
                    url, liveMode, srConfig, videoView!!.getRenderView(), keyCallback,
                    context,
                    playerId, streamId, translateDelayDuration, cachePreviewScenes
                )
        }
        updateEnterMethodSubtag(false)
        val createdPlayer = player
        // player is typed ILivePlayer?, so this check passes for any non-null result. Its tag
        // becomes streamId and is saved as the warm-up player tag.
        if (createdPlayer is ILivePlayer) {
            streamId = createdPlayer.playerTag
            enterRoomConfig!!.mRoomsData.warmUpPlayerTag = streamId
        }
        player!!.setSessionIdFromFullLinkContext(resolveLogId())
        // Preloading is enabled only when player sessions are on and the player returned a
        // non-empty tag.
        setPreloadEnabled(enablePlayerSession && !TextUtils.isEmpty(streamId))
        player!!.setEnterRoomScene(enterRoomConfig!!.mRoomsData.enterRoomScene)
        LiveLog.i("LivePitayaRunTaskFrequentControlManager", "startEnterRoom")
        // The task-control state is set before startEnterRoomTask runs.
        PitayaTaskControl.enterState = 1
        PitayaTaskControl.inRoom = true
        startEnterRoomTask()
        player!!.setPrePullStream(prePullStream)
        // Pre-pull needs all three conditions. For example, prePullStream true with null
        // prePullParams gives setPullParallel(false) and isPullParallel false.
        val prePull = prePullStream && prePullParams != null && PrePullCache.isEnabled()
        if (prePull) {
            isPullParallel = true
            PrePullCache.prePull(
                streamId,
                roomId,
                enterRoomConfig,
                prePullParams
            )
            player!!.setPullParallel(true)
        } else {
            player!!.setPullParallel(false)
            isPullParallel = false
        }
        // Capacity 1 fits the single orientation entry, which is added only when a room is known.
        val extra = HashMap<String, String>(1)
        if (room != null) {
            extra["room_orientation"] = getOrientationName()
        }
        InteractCacheManager.reportEnterRoom(
            enterRoomConfig,
            resolveLogId(),
            extra
        )
        // The owner's secret value is converted to Long before it is passed to the player.
        if (room != null && room!!.owner != null) {
            player!!.setIsPrivate(room!!.owner.secret.toLong())
        }
        if (supportsLowLatency(room)) {
            player!!.changeLowLatencyMode(true,
                room!!.multiStreamData,
                room!!.multiStreamDefaultQualitySdkKey)
        }
        applyPlayerConfig()
        player!!.setAnchorInteractMode(anchorInteractMode)
        player!!.setScreenOrientation(screenOrientation == 1)
        // && binds tighter than ||, so forceLoadingView alone is enough to schedule the loading
        // view, whatever the experiment or first-frame state.
        if (LiveLoadingViewOptExp.isRetain() && !isFirstFrameShow || forceLoadingView) {
            if (EnterSceneChecker.isEqual(
                    "inner_draw",
                    enterRoomConfig!!.mRoomsData.enterRoomScene
                )
            ) {
                // For the inner_draw scene, message 37 is posted after enterDelayMs. Other scenes
                // use clickEnterDelayMs when it is positive and otherwise update the loading view
                // at once.
                ViewUtils.sendMessageDelayed(
                    uiHandler,
                    Message.obtain(uiHandler, 37),
                    enterDelayMs.toLong()
                )
            } else
            {
                if (clickEnterDelayMs > 0) {
                    ViewUtils.sendMessageDelayed(
                        uiHandler,
                        Message.obtain(uiHandler, 37),
                        clickEnterDelayMs.toLong()
                    )
                } else {
                    updateLoadingView()
                }
            }
        } else {
            hideInteractionLayer()
        }
    }

    /**
     * Only logs the room id. No playback or view state changes.
     */
    final override fun onConceal() {
        LiveLog.i(
            "VariantCardFragment",
            "LivePlayFragment onConceal -> roomId=$roomId"
        )
    }


    /**
     * Registers the room entry with the survey registry and its listeners. For audio rooms that
     * have shown a first frame, it then configures the shared card holder and requests and shows a
     * survey.
     */
    fun startLiveSurvey() {
        // When this experiment is on, a downgrade value above 1 skips the whole method, including
        // the registry updates.
        if (LiveInnerDowngradeAdaptExp.getExpValue().getEnableLiveSurvey()) {
            val downgradeResult = ServiceLocator.findService(IPTFService::class.java).getDowngradeValue(
                "inner_room_downgrade_scene", DowngradeScene.LIVE_SURVEY, null, Int::class.javaObjectType
            )
            if (downgradeResult != null && (downgradeResult.value as Int) > 1) {
                return
            }
        }

        val currentRoomId = roomId
        // The room id is recorded in both sets and listeners are notified before any view checks,
        // so an entry is registered even when no card is shown.
        SurveyRegistry.enteredRoomIds.add(currentRoomId)
        SurveyRegistry.pendingRoomIds.add(currentRoomId)
        for (surveyListener in SurveyRegistry.listeners) {
            surveyListener.onEnterRoom(currentRoomId)
        }
        // An animating auxiliary panel that is not in state 107 stops the method here.
        if (auxPanelSecond != null && auxPanelSecond!!.isAnimating && auxPanelSecond!!.getState() != 107) {
            return
        }

        // Created once and reused. Its fields are reassigned on each call that reaches the audio
        // branch.
        if (cardManager == null) {
            cardManager = LiveEndCardHolder()
        }

        // Stays 0,0 without a player, so isHorizontal then depends only on landscape mode. A
        // 1280x720 video gives true.
        val size = intArrayOf(0, 0)
        if (player != null) {
            player!!.getVideoSize(size)
        }

        val isHorizontal = size[0] > size[1] || ScreenUtils.isLandscape(context)
        // The survey needs an audio room, a shown first frame, a screenOrientation of 1 and an
        // inflated root view.
        if (isLiveAudio && isFirstFrameShow && screenOrientation == 1 && rootView != null) {
            val card: SurveyFragment?
            if (LiveViewTreeOptSetting.enableViewTreeOpt()) {
                card = rootView!!.findViewById<View>(R.id.j03) as SurveyFragment?
            } else {
                card = rootView!!.findViewById<View>(R.id.j5h) as SurveyFragment?
            }
            val source = enterRoomConfig!!.mLogData.innerDrawSortStatsClientFunc
            val pos = getRoomCallback().getCurrentPosition()
            val holder = cardManager!!
            holder.handler = uiHandler
            holder.dataChannel = dataChannel
            holder.room = room
            holder.enterRoomConfig = enterRoomConfig
            holder.dismissHelper = dismissHelper
            holder.fragment = this
            holder.anchorView = surfaceView
            holder.surveyView = card
            holder.isHorizontal = isHorizontal
            holder.drawSortStatsClientFunc = source
            holder.currentPosition = pos
            LiveLog.d(
                "LiveRoomSurveyManager",
                "init survey manager"
            )
            // Data is requested only when the room callback reports at least one item.
            if (getRoomCallback().getItemCount() > 0) {
                val manager = cardManager!!
                // Method tracing is only closed when it was opened here
                val traced = MethodIDManager.onMethodEnter(137783)
                LiveLog.d("LiveRoomSurveyManager", "start request survey data.")
                // Existing survey data means no new request is made, so at most one request is
                // sent per holder.
                if (manager.surveyData != null) {
                    LiveLog.d("LiveRoomSurveyManager", "already request data")
                    if (traced) {
                        MethodIDManager.onMethodExit()
                    }
                } else {
                    // first lists the available surveys and is shown or checked for emptiness.
                    // second is passed to the event reporter when no survey is shown.
                    val pair = SurveyCandidateProvider.getAvailableSurveys(4)
                    val first = pair.first
                    val second = pair.second
                    val config = manager.enterRoomConfig
                    if (config != null) {
                        val roomsData = config.mRoomsData
                        // A debug survey id in an offline or regression-test host shows the
                        // available surveys right away, without strategy data or filters.
                        if (roomsData != null && roomsData.debugSurveyId != null &&
                            ServiceLocator.findService(IHostAppContext::class.java).isOfflineOrIsRegressionTest()
                        ) {
                            manager.showSurvey(first, null)
                            if (traced) {
                                MethodIDManager.onMethodExit()
                                return
                            }
                            return
                        }
                    }
                    LiveLog.i("LiveRoomSurveyManager", "requestSurveyData: availableSurveys=$first")
                    // No available surveys means the reporter is called with second and nothing is
                    // shown.
                    if (first.length == 0) {
                        SurveyEventReporter.report(manager.dataChannel, 1, null, second, null)
                        if (traced) {
                            MethodIDManager.onMethodExit()
                            return
                        }
                    } else {
                        val data = StrategyHelper.getStrategyData(4, null, true, true, false)
                        val filterNeedFeatureKeys = data?.showMode?.surveyConfig?.filterNeedFeatureKeys
                        LiveLog.i(
                            "LiveRoomSurveyManager",
                            "requestSurveyData: filterNeedFeatureKeys=$filterNeedFeatureKeys"
                        )
                        val serverNeedFeatureKeys = data?.showMode?.surveyConfig?.serverNeedFeatureKeys
                        LiveLog.i(
                            "LiveRoomSurveyManager",
                            "requestSurveyData: serverNeedFeatureKeys=$serverNeedFeatureKeys"
                        )
                        val filterKeys = data?.showMode?.surveyConfig?.filterNeedFeatureKeys
                        // When filter keys are configured, the first filter's expression must
                        // match, or the event is reported and nothing is shown. With no keys, the
                        // survey is shown unfiltered.
                        if (filterKeys != null && !filterKeys.isEmpty()) {
                            val filter = ListUtils.firstOrNull(data.filter)
                            if (!manager.matchFilter(filter?.filterExpression, true, filterKeys)) {
                                SurveyEventReporter.report(manager.dataChannel, 1, null, second, null)
                                if (traced) {
                                    MethodIDManager.onMethodExit()
                                    return
                                }
                                return
                            }
                        }
                        manager.showSurvey(first, data)
                        if (traced) {
                            MethodIDManager.onMethodExit()
                            return
                        }
                    }
                }
            }
        }
    }


    /**
     * True only when the experiment restricts the cover to the background fallback and a surface
     * cover would otherwise be shown.
     */
    fun shouldUseBgFallbackCover(): Boolean =
        LiveColdStartSurfaceCoverExp.isBgFallbackOnly() && shouldShowSurfaceCover()


    /**
     * Restriction mode 1 maps to the parent tag and 2 to the child tag. Any other value, including
     * 0, falls back to the under-18 tag. The room is then exited with the EC_LIMIT reason.
     */
    fun showEcLimitTip() {
        val model = ServiceLocator.findService(IHostConfig::class.java)
                .getRestrictionMode()
        val ecLimitType =
            if (model == 1) "ec_limit_rm_parent" else if (model == 2) "ec_limit_rm_child" else "ec_limit_u18"
        exitRoomForReason(CloseReason.EC_LIMIT, ecLimitType, 0)
    }

    /**
     * Makes the video view fill its FrameLayout parent, centered and with zero margins. videoView
     * must be non-null, and the layout params must be FrameLayout params or the cast fails.
     */
    fun resetPlayerViewLayout() {
        val layoutParams = videoView!!.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.CENTER
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.bottomMargin = 0
        layoutParams.topMargin = 0
        videoView!!.setLayoutParams(layoutParams, "resetPlayerViewLayoutParams")
    }

    /**
     * restoreRoomState always runs first. The id is stored in both the field and the session only
     * when a session exists. With no session, sessionId keeps its old value.
     */
    final override fun setSessionIdForLogger(id: String?) {
        restoreRoomState()
        val session = enterRoomSession
        if (session != null) {
            sessionId = id
            session.sessionId = id
            LiveLog.log(
                "full link >> setSessionIdForLogger: $id has been set for room logger room id is $roomId"
            )
        }
    }

}
