/*
 * Plays one live room inside a room page and moves it from a prepared player to a started,
 * interactive room. startInteraction is the central step: it only runs fully once playState is
 * PREPARED, or entry came from preview, or a start was forced, and it then creates the optional
 * game, rotation and dual-device controllers and does the watch-later reporting. The other methods
 * handle single player events: soft-stopping for the next room's pre-pull, loading the cover
 * bitmap, applying audience video layout parameters, reporting enter failures and resetting
 * enter-room and pre-pull state. They share playState, the pre-pull flags, enterRoomSession,
 * coverDisposable and playerEventRelay.
 */
package com.bytedance.android.livesdk.chatroom.ui

import X.ALogger
import X.CoverBitmapConsumer
import X.CoverController
import X.CoverLoadErrorConsumer
import X.CoverViewCallback
import X.DualDeviceVideoController
import X.EnterRoomCallback
import X.EnterRoomMonitor
import X.EnterRoomSession
import X.EpiFeatureUtils
import X.GameMomentController
import X.GameMomentControllerImpl
import X.HandlerUtils
import X.ImageLoader
import X.IntelligentRotationController
import X.InteractionRoomChannel
import X.InteractionTimeoutTask
import X.IoMainTransformer
import X.LayoutMode
import X.LinkMicLayoutController
import X.LinkMicLog
import X.LinkMicMonitor
import X.LinkMicState
import X.ListUtils
import X.LiveRoomLogger
import X.MultiGuestLoadingController
import X.MultiGuestPlayerView
import X.PageScrollListener
import X.PageSelectListener
import X.PipUtils
import X.PlayStartListener
import X.PlayState
import X.PlayStatusTracker
import X.PlayerErrorCallback
import X.PlayerEventRelay
import X.PlayerMonitor
import X.PlayerSeiCallback
import X.PlayerStateCallback
import X.PlayerStopCallback
import X.PrePullTask
import X.ResUtil
import X.RetrofitProvider
import X.RoomFragmentCallback
import X.RoomLog
import X.RoomPageCallback
import X.RoomPlayer
import X.RoomPlayerHolder
import X.RoomViewModel
import X.RxErrorHandler
import X.ScreenUtils
import X.ServiceManager
import X.SlideLogRecorder
import X.StringBuilderUtils
import X.ToastUtils
import X.VideoViewAnimatorListener
import X.VideoViewAnimatorUpdateListener
import X.VideoViewCallback
import X.VideoViewHolder
import X.VideoViewParams
import X.WatchLaterCache
import X.WatchLaterReportConsumer
import X.WidgetLoadStage
import X.WidgetLoadTracker
import X._02w6
import X._03OW
import X._03Q5
import X._04Fx
import android.animation.ValueAnimator
import android.os.Build
import android.os.SystemClock
import android.widget.FrameLayout
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3AnchorContainerIsVisibleChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.feed.watchlater.WatchLaterApi
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameEnableIntelligentRotationSetting
import com.bytedance.android.livesdk.livesetting.clientai.LiveViewPagerSlideLogSetting
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameMomentAudienceEnabledSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyHangupSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.other.GameDualDeviceVerticalFullVideoEnabled
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting
import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsSwitchSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveDestroyScatterFallbackOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.model.message.RemindMessage
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveCoreSDKData
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

// The fragment that shows a live room's player and video view.
open class LivePlayFragment : BaseFragment(), VideoViewCallback, PlayerStateCallback, PlayerErrorCallback,
        EnterRoomCallback, PlayStartListener, RoomPageCallback, PlayerSeiCallback, CoverViewCallback,
        PlayerStopCallback, PageSelectListener, PageScrollListener {

  /**
   * DEBUG is a constant false, so the roomId log inside startInteraction never runs.
   */
  companion object {
    @JvmField
    val DEBUG: Boolean = false
  }

  @JvmField var multiGuestLoadingController: MultiGuestLoadingController? = null
  @JvmField var dataChannel: DataChannel? = null
  /**
   * Holds the 800 ms enter animation started by onAudienceVideoViewParams; it is ended and cleared
   * before any later non-full-screen layout is applied, so two animations never run on the view at
   * once.
   */
  @JvmField var slideAnimator: ValueAnimator? = null
  @JvmField var roomPlayerHolder: RoomPlayerHolder? = null
  @JvmField var roomId = 0L
  @JvmField var room: Room? = null
  @JvmField var userId = 0L
  @JvmField var coverUrls: List<String>? = null
  @JvmField var liveMode: LiveMode? = null
  @JvmField var adjustSizeOnFullScreen = false
  @JvmField var roomLogger: LiveRoomLogger? = null
  @JvmField var enterRoomSession: EnterRoomSession? = null
  @JvmField var roomPlayer: RoomPlayer? = null
  @JvmField var videoView: VideoViewHolder? = null
  @JvmField var coverController: CoverController? = null
  /**
   * The live cover-load subscription and the roomId it was started for; loadCoverBitmap skips a
   * new load while this one is undisposed and coverRoomId equals roomId.
   */
  @JvmField var coverDisposable: _02w6? = null
  @JvmField var coverRoomId = 0L
  /**
   * When set, stopPlayerForNextRoomPrePullStream also stops the pooled player registered under
   * this tag.
   */
  @JvmField var playerTag: String? = null
  @JvmField var playerMonitor: PlayerMonitor? = null
  @JvmField var widgetManager: RecyclableWidgetManager? = null
  @JvmField var isFirstShow = false
  @JvmField var roomViewModel: RoomViewModel? = null
  @JvmField var playerEventRelay: PlayerEventRelay? = null
  @JvmField var listener: PlayStartListener? = null
  @JvmField var gameMomentController: GameMomentController? = null
  @JvmField var rotationController: IntelligentRotationController? = null
  @JvmField var dualDeviceVideoController: DualDeviceVideoController? = null
  @JvmField var orientation = 0
  @JvmField var enterRoomConfig: EnterRoomConfig? = null
  @JvmField var roomFragmentCallback: RoomFragmentCallback? = null
  /**
   * startInteraction returns early unless this is PREPARED or one of the preview or forced flags
   * is set, and it sets LIVE_STARTED on success.
   */
  @JvmField var playState: PlayState = PlayState.IDLE
  /**
   * The three pre-pull flags are volatile and are always cleared together by resetPrePullState.
   */
  @Volatile @JvmField var prePullRequested = false
  @Volatile @JvmField var prePullStarted = false
  @Volatile @JvmField var prePullFinished = false
  /**
   * A runnable posted on uiHandler; resetPrePullState removes it from the handler before dropping
   * the reference, so it cannot run after a reset.
   */
  @JvmField var prePullTask: PrePullTask? = null
  @JvmField var interactionPending = false
  /**
   * Cleared only when onAudienceVideoViewParams actually reaches the layout code, that is when the
   * video view exists and picture-in-picture is supported.
   */
  @JvmField var videoParamsPending = false
  /**
   * Starts as "other" and is overwritten from getRoomType on every startInteraction call, even
   * when that call returns before the interaction starts.
   */
  @JvmField var roomType = "other"
  @JvmField var enterHandled = false
  @JvmField var enterSource: String? = null
  /**
   * Wall-clock start in milliseconds; reportWatchDuration reads it at most once, because the flag
   * below blocks repeats until something clears it.
   */
  @JvmField var watchStartTime = 0L
  @JvmField var watchDurationReported = false
  @JvmField var enterTime = 0L

  /**
   * These three settings are read once when the fragment is constructed, so a settings change only
   * affects fragments created later.
   */
  @JvmField
  val enableAdaptParams = LiveAdaptStrategyAddParamsSetting.getValue()

  @JvmField
  val enableStrategyParams = LiveStrategyParamsSwitchSetting.getValue().`switch`

  @JvmField
  val multiPlayerEnabled = LiveMultiPlayerEnableSetting.getValue()

  /**
   * Cleared by resetEnterRoom together with the session.
   */
  @JvmField var enterRoomToken: String? = null
  @JvmField var lastRoomId: Long? = null
  /**
   * Must be initialised before loadCoverBitmap runs, because each cover subscription is added to
   * it.
   */
  lateinit var disposables: _03Q5
  @JvmField var linkMicLayoutController: LinkMicLayoutController? = null
  /**
   * The preview flags and startInteractionForced let startInteraction run without a PREPARED
   * state; see the gate conditions there.
   */
  @JvmField var enteredFromPreview = false
  @JvmField var detachedFromPreview = false
  @JvmField var startInteractionForced = false
  lateinit var playStatus: PlayStatusTracker
  /**
   * Must be non-null whenever onEnterRoomFailed sees a session with a positive roomId, because the
   * reporter is read through it without a null check.
   */
  @Volatile @JvmField var enterRoomMonitor: EnterRoomMonitor? = null
  /**
   * One-shot flag: the first qualifying layout update consumes it, so the multi-guest enter
   * animation plays at most once per setting.
   */
  @JvmField var showVideoEnterAnimation = false

  fun startInteraction(room: Room) {
    // When traced is true, every return path below calls onMethodExit so that enter and exit stay
    // paired.
    val traced = MethodIDManager.onMethodEnter(71745)
    // These steps run on every call, including calls that stop at the state gate: the scatter
    // destroy is cancelled, the play state is dispatched and the widget timing starts.
    if (LiveDestroyScatterFallbackOptSetting.enable() && getRoomCallback() != null) {
      getRoomCallback()!!.cancelScatterDestroy()
    }
    var alreadyReported = true
    dispatchPlayState(true, room)
    WidgetLoadTracker.markStart(WidgetLoadStage.ShowCInteractionFirstWidget)
    roomType = getRoomType(room)
    // Gate: the call goes on only if the player is PREPARED, or entry came from preview, or a
    // start was forced. For example, an IDLE state with both flags false returns here.
    if (playState != PlayState.PREPARED && !enteredFromPreview && !startInteractionForced) {
      if (traced) {
        MethodIDManager.onMethodExit()
      }
      return
    }
    // The interaction starts when neither preview flag is set, or when the fragment is added. For
    // example, enteredFromPreview true with isAdded false skips the whole body.
    if (!detachedFromPreview && !enteredFromPreview || isAdded) {
      playState = PlayState.LIVE_STARTED
      interactionPending = false
      // The pending message 28 is removed before the timeout task below is posted.
      uiHandler.removeMessages(28)
      DataChannelGlobal.instance.post(InteractionRoomChannel::class.java, room)
      LinkMicMonitor.getInstance()
      LinkMicLog.log("invite_issue_check", "LinkIn_Guest_startInteraction")
      updateInteractionState(false, room)
      // Any non-zero mosaic status shows the illegal-content notice, with notice type 2 and a
      // resource string.
      if (room.mosaicStatus != 0) {
        val message = RemindMessage()
        message.noticeType = 2
        message.content = getString(2131855314)
        handleIllegalNotice(message)
      }
      if (DEBUG) {
        RoomLog.i("LivePlayFragment",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("startInteraction -> roomId=").append(roomId)))
      }
      // InteractionTimeoutTask runs on uiHandler 5000 ms after the interaction starts.
      HandlerUtils.postDelayed(5000L, uiHandler, InteractionTimeoutTask(this))
      // The game moment controller is created at most once, only when a data channel exists, only
      // in SCREEN_RECORD or LIVE_STUDIO mode and only when the audience setting allows it.
      if (gameMomentController == null && dataChannel != null) {
        val mode = liveMode
        if ((mode == LiveMode.SCREEN_RECORD || mode == LiveMode.LIVE_STUDIO)
            && LiveGameMomentAudienceEnabledSetting.enableGameMoment()) {
          ServiceManager.getService(IGameService::class.java).prepareGameMoment()
          val channel = dataChannel
          val controller = GameMomentControllerImpl(channel)
          gameMomentController = controller
          controller.setClientVersion(room.clientVersion)
        }
      }
      // The rotation controller is created once, only for SCREEN_RECORD rooms with the setting on;
      // it is given the fragment's room field, not the room argument.
      if (TtliveGameEnableIntelligentRotationSetting.isEnable()
          && liveMode == LiveMode.SCREEN_RECORD && rotationController == null) {
        val channel = dataChannel
        val mode = liveMode
        val currentRoom = this.room
        rotationController = IntelligentRotationController(mode, currentRoom, channel)
      }
      // Reads the room from the data channel and needs a non-null stream URL and quality list
      // before it checks any quality.
      if (dualDeviceVideoController == null) {
        val channel = dataChannel
        if (channel != null) {
          val channelRoom = channel.get(RoomChannel::class.java) as Room?
          if (channelRoom != null) {
            val streamUrl = channelRoom.streamUrl
            if (streamUrl != null) {
              val qualityList = streamUrl.qualityList
              if (qualityList != null) {
                // Only the first quality with an "sd" or "hd" key decides whether the dual device controller is created.
                for (item in qualityList) {
                  val quality = item as LiveCoreSDKData.Quality
                  val sdkKey = quality.sdkKey
                  // Skips qualities whose key is null, blank, or anything other than exactly "sd"
                  // or "hd".
                  if (sdkKey == null || sdkKey.isBlank() || "sd" != quality.sdkKey && "hd" != quality.sdkKey) {
                    continue
                  }
                  // The controller is built only for SCREEN_RECORD on API 30 or higher with the
                  // full-video setting on; in any other case the loop still stops at the first
                  // matching quality.
                  if (liveMode == LiveMode.SCREEN_RECORD) {
                    if (Build.VERSION.SDK_INT >= 30 && GameDualDeviceVerticalFullVideoEnabled.enable()) {
                      val channel1 = dataChannel
                      dualDeviceVideoController = DualDeviceVideoController(channel1)
                    }
                  }
                  break
                }
              }
            }
          }
        }
      }
      if (LiveViewPagerSlideLogSetting.enable()) {
        // Records the start time per room id on the monotonic clock, so device clock changes do
        // not affect it.
        SlideLogRecorder.roomStartTimes.put(room.id, SystemClock.elapsedRealtime())
      }
      if (enableAdaptParams && enableStrategyParams) {
        EpiFeatureUtils.enterTimestamps.add(SystemClock.elapsedRealtime())
      }
      val enable = LinkMicApplyHangupSetting.isEnable()
      var ownerId = 0L
      // The hang-up toast is shown once; the pending flag is cleared even when there is no context
      // to show it.
      if (enable && LinkMicState.getInstance().pendingHangupToast) {
        val context = context
        if (context != null) {
          ToastUtils.show(context, ResUtil.getString(2131856256), 0L)
        }
        LinkMicState.getInstance().pendingHangupToast = false
      }
      val config = this.enterRoomConfig
      if (config != null) {
        val singleRoomLogMap = config.mLogData.singleRoomLogMap
        // Watch-later handling applies only when the single-room log map marks is_watch_later with
        // the string "1".
        if (singleRoomLogMap != null && "1" == singleRoomLogMap["is_watch_later"]) {
          ServiceManager.getService(ILiveFeedApiService::class.java).onWatchLaterRoomEnter()
          // ownerId stays 0 when the room has no owner.
          if (room.owner != null) {
            ownerId = room.owner!!.id
          }
          val id = room.id
          val map = WatchLaterCache.watchedRooms
          // The cache is read under its own lock; a missing entry or an entry not yet marked
          // reported clears alreadyReported.
          synchronized(map) {
            val item = map[id]
            if (item == null || !item.reported) {
              alreadyReported = false
            }
          }
          // alreadyReported starts true, so only a watch-later room whose cache entry is missing
          // or unreported sends a report. The request runs through IoMainTransformer, and the
          // result is handled by WatchLaterReportConsumer for that id.
          if (!alreadyReported) {
            RetrofitProvider.getInstance()
            RetrofitProvider.create(WatchLaterApi::class.java).reportWatched(id, ownerId).LJIILIIL(IoMainTransformer())
                .LJJZ(WatchLaterReportConsumer(id), RxErrorHandler.DEFAULT)
          }
        }
      }
      if (traced) {
        MethodIDManager.onMethodExit()
      }
      return
    }
    if (traced) {
      MethodIDManager.onMethodExit()
    }
  }

  /**
   * The delegate listener is notified first, then the logger records the play-start time on the
   * monotonic clock.
   */
  override fun onPlayStart() {
    val listener = this.listener
    if (listener != null) {
      listener.onPlayStart()
    }
    val logger = roomLogger
    if (logger != null) {
      logger.playStartTime = SystemClock.elapsedRealtime()
    }
  }

  override fun stopPlayerForNextRoomPrePullStream() {
    StringBuilderUtils.release(StringBuilderUtils.obtain().append("[REL3] stopPlayerForNextRoomPrePullStream roomId=").append(roomId)
        .append(" curState=").append(playState).append(" mRoomPlayerNull=").append(roomPlayer == null)
        .append(" mPlayerTag=").append(playerTag).append(" multiPlayerEnable=").append(multiPlayerEnabled).append(" -> ")
        .append(if (roomPlayer != null) "soft stop(false) [NOT destroy]" else "no mRoomPlayer, pooled player untouched"))
    // Stop hooks run first, then playing is marked false, and only then is the player stopped.
    onPlayerStopping()
    playStatus.isPlaying = false
    if (roomPlayer != null) {
      // Block info is recorded before stop(false) halts the player. This is a soft stop, so the
      // player is kept for reuse and not destroyed.
      recordPlayerBlockInfo()
      roomPlayer?.stop(false)
    }
    val logger = roomLogger
    // Only when no first frame has rendered yet (time zero or less) is the first-frame timestamp
    // reset to -1; a room that already showed a frame keeps its timestamp.
    if (logger != null && logger.firstFrameRenderTime <= 0L) {
      ALogger.i("LiveRoomLogger",
          StringBuilderUtils.release(StringBuilderUtils.obtain().append("resetFirstFrameTimestamp, roomId: ").append(logger.roomId)))
      logger.firstFrameTimestamp = -1L
    }
    val tag = playerTag
    if (tag != null) {
      // Also stops the pooled player under this fragment's tag, even when roomPlayer is null.
      ServiceManager.getService(IPullStreamService::class.java).getPlayerPool().stopByTag(tag)
    }
    val relay = this.playerEventRelay
    // The relay's listeners are cleared before the reference is dropped, so callbacks from the
    // stopped player no longer reach this fragment.
    if (relay != null) {
      relay.playerListener = null
      relay.stateListener = null
      this.playerEventRelay = null
    }
  }

  /**
   * Runs once: the flag is set even when nothing is added, so a later call does nothing.
   */
  fun reportWatchDuration() {
    if (watchDurationReported) {
      return
    }
    if (watchStartTime > 0L && this.roomFragmentCallback != null) {
      // Integer division truncates: 2500 ms gives 2 seconds, while 900 ms gives 0 and is not
      // added.
      val seconds = (System.currentTimeMillis() - watchStartTime) / 1000L
      // The callback must be a LiveRoomFragment, because the duration is added to that fragment's
      // watchDurations.
      val fragment = this.roomFragmentCallback as LiveRoomFragment
      if (seconds > 0L) {
        fragment.watchDurations.add(seconds)
      }
    }
    watchDurationReported = true
  }

  fun onEnterRoomFailed(message: String) {
    // The feed handoff always happens; the failure is reported only when a session exists and its
    // roomId is positive.
    handleFeedHandoff()
    val session = enterRoomSession ?: return
    val id = session.roomId
    if (id > 0L) {
      val reporter = enterRoomMonitor!!.reporter
      if (reporter != null) {
        // Reports with zero for the second argument and an empty string for the last one.
        reporter.reportEnterRoomFail(id, 0L, message, "")
      }
    }
  }

  override fun getPlayerHolder(): Any? {
    return roomPlayerHolder
  }

  /**
   * Does nothing without a controller or cover URLs.
   */
  fun loadCoverBitmap() {
    if (coverController != null && !ListUtils.isEmpty(coverUrls)) {
      // Four early exits avoid duplicate work: the cover is shown; a live, unrecycled bitmap
      // exists on an unreleased controller (checked under bitmapLock); or a load for the same
      // roomId is still running.
      if (coverController!!.isCoverShown()) {
        return
      }
      val controller = coverController!!
      val hasBitmap = synchronized(controller.bitmapLock) {
        val bitmap = controller.coverBitmap
        bitmap != null && !bitmap.isRecycled && !controller.released
      }
      if (hasBitmap) {
        return
      }
      val disposable = coverDisposable
      if (disposable != null && !disposable.isDisposed && coverRoomId == roomId) {
        return
      }
      val disposable1 = coverDisposable
      // A running load for a different room is disposed before the new one starts. For example,
      // room 7's load is cancelled when roomId is now 8.
      if (disposable1 != null && !disposable1.isDisposed) {
        coverDisposable!!.dispose()
      }
      coverRoomId = roomId
      val model = ImageModel()
      model.setUrls(coverUrls)
      val id = roomId
      val controller1 = coverController!!
      // The bitmap is delivered on the cover controller's work-handler looper; both consumers
      // receive the room id captured at subscribe time.
      val subscription = ImageLoader.loadBitmap(model).LJLI(_03OW.LIZ()).LJJJZ(_04Fx.LIZ(controller1.workHandler.looper))
          .LJJZ(CoverBitmapConsumer(id, controller1), CoverLoadErrorConsumer(id))
      coverDisposable = subscription as _02w6
      // The subscription is also added to the shared disposables, so it is disposed along with the
      // fragment's other subscriptions.
      disposables.LIZJ(subscription)
      return
    }
  }

  fun onAudienceVideoViewParams(videoViewParams: VideoViewParams) {
    val activity = activity
    // Layout is applied only when the video view exists and picture-in-picture is supported;
    // otherwise the call only logs.
    if (videoView != null && !PipUtils.isPipUnsupported(activity)) {
      videoParamsPending = false
      val params: FrameLayout.LayoutParams
      try {
        // If reading the layout parameters fails, the view and its parent are attached as a
        // suppressed exception and the failure is rethrown.
        params = videoView!!.obtainLayoutParams() as FrameLayout.LayoutParams
      } catch (e: Exception) {
        val view = videoView!!.view
        e.addSuppressed(Exception(StringBuilderUtils.release(StringBuilderUtils.obtain().append("view: ").append(view)
            .append(", parent: ").append(view.parent))))
        throw e
      }
      val newParams = videoViewParams.toLayoutParams()
      // Identical size, gravity and margins skip the update, unless forceUpdate is set or a
      // link-mic layout controller exists with NORMAL mode; in that case the update is always
      // applied.
      if (!videoViewParams.forceUpdate && params.width == newParams.width && params.height == newParams.height
          && params.gravity == newParams.gravity && params.leftMargin == newParams.leftMargin
          && params.topMargin == newParams.topMargin && params.rightMargin == newParams.rightMargin
          && params.bottomMargin == newParams.bottomMargin
          && (linkMicLayoutController == null || videoViewParams.layoutMode != LayoutMode.NORMAL)) {
        ALogger.i("1VNExperienceV1",
            "LivePlayFragment_onAudienceVideoViewParamsV1 return as params is the same as old")
        return
      }
      if (videoViewParams.isFullScreen) {
        // In full screen with adjustSizeOnFullScreen set, the size is adjusted and the view
        // refreshed, and the new parameters are not applied.
        if (adjustSizeOnFullScreen) {
          adjustVideoSize()
          refreshVideoView()
          return
        }
        videoView!!.updateLayoutParams(newParams,
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(videoViewParams.source)
                .append("_onAudienceVideoViewParams1_alp.isFullScreen()")))
        // Cutting is enabled for every layout mode except NORMAL, in both the full-screen branch
        // and the windowed branch.
        handleVideoCutting(videoViewParams.layoutMode != LayoutMode.NORMAL)
        return
      }
      // Any running slide animation is ended first, so its end state does not conflict with the
      // layout applied below.
      val animator = slideAnimator
      if (animator != null) {
        animator.end()
        slideAnimator = null
      }
      // The enter animation needs the loading setting, a loading controller, the one-shot flag,
      // and either FLOAT mode or a multi-guest player view.
      if (MultiGuestV3RoomLoadingOptSetting.isEnable() && multiGuestLoadingController != null && showVideoEnterAnimation
          && (videoViewParams.layoutMode == LayoutMode.FLOAT || videoView!!.view is MultiGuestPlayerView)) {
        ALogger.i("1VNExperienceV1", "LivePlayFragment_onAudienceVideoViewParamsV1 show animation")
        showVideoEnterAnimation = false
        val width = videoView!!.view.width
        val height = videoView!!.view.height
        val leftMargin = params.leftMargin
        val topMargin = params.topMargin
        val targetWidth = videoViewParams.width
        val targetHeight = videoViewParams.height
        val targetLeftMargin = videoViewParams.leftMargin
        val targetTopMargin = videoViewParams.topMargin
        // Animates a fraction from 0 to 1 over 800 ms; the update listener moves the view from its
        // current size and top-left margins to the target values.
        slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        slideAnimator!!.setDuration(800L)
        slideAnimator!!.addUpdateListener(VideoViewAnimatorUpdateListener(this, width, targetWidth, height, targetHeight,
            leftMargin, targetLeftMargin, topMargin, targetTopMargin, videoViewParams))
        slideAnimator!!.addListener(VideoViewAnimatorListener(this))
        slideAnimator!!.start()
        // Marks the anchor container as not visible while the animation runs.
        dataChannel!!.put(MultiGuestV3AnchorContainerIsVisibleChannel::class.java, false)
      } else {
        params.width = videoViewParams.width
        params.height = videoViewParams.height
        // Gravity 49 is used on wide-screen pads and 51 everywhere else.
        if (ScreenUtils.isWideScreen(ResUtil.appContext) && ServiceManager.getService(IHostPad::class.java).isPad()) {
          params.gravity = 49
        } else {
          params.gravity = 51
        }
        params.leftMargin = videoViewParams.leftMargin
        params.rightMargin = videoViewParams.rightMargin
        params.topMargin = videoViewParams.topMargin
        videoView!!.updateLayoutParams(params, "_onAudienceVideoViewParams1_else")
      }
      handleVideoCutting(videoViewParams.layoutMode != LayoutMode.NORMAL)
      return
    }
    ALogger.i("1VNExperienceV1",
        "LivePlayFragment_onAudienceVideoViewParamsV1 return as mVideoView is null or not support pip")
  }

  fun resetEnterRoom() {
    // Does nothing without a session; otherwise the token is cleared and the session is released
    // and dropped before the reset is logged.
    val session = enterRoomSession ?: return
    enterRoomToken = null
    session.release()
    enterRoomSession = null
    RoomLog.i("LivePlayFragment",
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("resetEnterRoom -> roomId=").append(roomId).append(", userId=")
            .append(userId)))
  }

  override fun onPageIdle() {}

  fun isFirstFrameMsgOptEnabled(): Boolean {
    // True only when the click optimisation is on and either the preview opt-out is off or entry
    // was not a smooth preview. For example, with both flags on and a smooth preview, the result
    // is false.
    return LiveEnterRoomSuccessMsgOptExp.enableFirstFrameMsgOptForClickV2()
        && (!LiveEnterRoomSuccessMsgOptExp.disableOptForPreviewEnterRoom() || !isEnterPreviewSmooth())
  }

  /**
   * Clears all three flags, removes any queued pre-pull task from uiHandler and turns off parallel
   * pulling on the current player.
   */
  fun resetPrePullState() {
    prePullRequested = false
    prePullStarted = false
    prePullFinished = false
    val task = prePullTask
    if (task != null) {
      uiHandler.removeCallbacks(task)
      prePullTask = null
    }
    val player = roomPlayer
    if (player != null) {
      player.setPullParallel(false)
    }
  }
}
