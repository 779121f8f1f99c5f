/*
 * Drives live-stream playback for an audience room through the Android lifecycle. onPause
 * backgrounds the player, closes the watch period, undoes rotated rendering and detaches the game
 * service. onStop stamps enterRoomHelper.backgroundStartTime and halts the duration handlers and
 * task timers. onResume folds that background interval back into the helper's counters, restores
 * foreground playback, recreating the player after settings or picture-in-picture demand it,
 * replays queued interaction events and re-attaches the game service. Flags such as
 * isTransitioning, isCloseRequested and isOnScreen carry state from one callback to the next, so
 * the stop-then-resume order matters.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import app.ui.AbilityHost2
import app.ui.AppState
import app.ui.AudiencePeriodTracker
import app.ui.AudioController
import app.ui.BattleStateListener
import app.ui.BlockStateManager
import app.ui.DataChannelAware
import app.ui.DelayedRestoreRunnable
import app.ui.DelayedStartRunnable
import app.ui.EffectStatusEvent
import app.ui.EmptyExtras
import app.ui.EnterRoomHelper2
import app.ui.ExceptionEventChannel
import app.ui.ExitCause
import app.ui.ExitRoomTracker
import app.ui.ExitSource
import app.ui.FragmentHost3
import app.ui.GameService2
import app.ui.InteractMonitor
import app.ui.LandscapeCanvasAdjuster
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveState3
import app.ui.LiveStateListener
import app.ui.LiveTabTracker
import app.ui.LoadingStateHolder
import app.ui.Logger13
import app.ui.PendingToast
import app.ui.PipHelper
import app.ui.PipResumeListener
import app.ui.PlayStateReporter
import app.ui.PlayTaskController
import app.ui.PlayerCallback
import app.ui.PlayerIds
import app.ui.RefreshVideoRunnable
import app.ui.ResourceUtils
import app.ui.RoomData
import app.ui.RoomEnterTracer
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RotationHelper
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.StateRecord
import app.ui.ToastUtils
import app.ui.TooltipManager
import app.ui.VideoSizeChannel
import app.ui.VideoViewHolder
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.WidgetTracker
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.chatroom.helper.AudienceLivePlayTaskManager
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livesetting.performance.LiveTtsResumePlaySetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveBackgroundDurationCalibrate
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

class LivePlayFragment : BaseFragment(),
    FragmentHost3,
    DataChannelAware,
    LiveRoomCallbacks,
    RoomLifecycleListener,
    RoomEventListener,
    BattleStateListener,
    LiveRoomCallbacks2,
    LivePlayCallback,
    LiveRoomCallbacks3,
    AbilityHost2,
    ScopeProvider {
    var dataChannel: DataChannel? = null
    var roomId: Long = 0L
    var room: Room? = null
    var hlsUrl: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    var anchorInteractMode = false
    var enterRoomHelper: EnterRoomHelper2? = null
    var sessionId: String? = null
    var livePlayer: AudioController? = null
    var videoView: VideoViewHolder? = null
    var videoContainer: ViewGroup? = null
    var landscapeAdjuster: LandscapeCanvasAdjuster? = null
    var audienceEndFragment: LiveNewAudienceEndFragment? = null
    var isOrientationLocked = false
    var streamId: String? = null
    var backgroundBlurHelper: LiveStateListener? = null
    var listener: RoomEventListener? = null
    var gameMomentManager: WidgetTracker? = null
    var inputHelper: RotationHelper? = null
    var dataHelper: PlayStateReporter? = null
    var enterRoomConfig: EnterRoomConfig? = null
    var isBlockedByAnchor = false
    var isBackgroundPlay = false
    /**
     * Set true in onStop and cleared near the end of onResume, after it has been used to decide
     * whether to post the room-end event.
     */
    var isTransitioning = false
    var lifecycleHelper2: PipResumeListener? = null
    var roomState: LiveState3 = LiveState3.IDLE
    /**
     * When true, onResume leaves the player in background: it skips onForeground, the resume
     * timestamp and the forced-mute checks.
     */
    var backgroundLocked = false
    /**
     * Posted 200 ms after a visible resume; it is removed before each post so repeated resumes
     * keep at most one pending copy.
     */
    val delayedRestoreRunnable = DelayedRestoreRunnable(this)
    var pendingTag: String? = null
    /**
     * Lets onResume call tryResumePlay even while the interact service reports an active
     * interaction; onResume resets it to false afterwards.
     */
    var isCloseRequested = false
    var isStarted = false
    var startTime: Long = 0L
    var isFirstLoaded = false
    var isOnScreen = false
    /**
     * Interaction events held here are replayed in order and then cleared by onResume, but only
     * when a player exists.
     */
    lateinit var actionList: MutableList<EffectStatusEvent>
    var backgroundLoaded = false
    lateinit var loadingState2: LoadingStateHolder
    /**
     * Pause and resume timestamps go into its extraParams only while the monitor has a positive
     * startTimestamp and has not yet reported.
     */
    @Volatile
    lateinit var eventTracker: InteractMonitor
    /**
     * When true, onResume does not call tryResumePlay on the existing player.
     */
    var isDataLoaded = false
    var keyCallback: PlayerCallback? = null

    override fun onPause() {
        val player = livePlayer
        if (player != null) {
            // Runs before super.onPause, so the player is already in background when the base
            // fragment pauses.
            player.onBackground()
            val monitor = eventTracker
            if (monitor.startTimestamp > 0L && !monitor.isReported) {
                Logger13.info(
                    "LiveInteractMonitor",
                    "pullStreamPauseLog, ${monitor.hashCode()}, ${ViewUtils.currentThread().name}"
                )
                monitor.extraParams.put("event_pause_ts", System.currentTimeMillis().toString())
            }
            muteOnEcSearchClose()
        }
        // onPause sets this to true and onResume sets it back to false.
        isOnScreen = true
        super.onPause()
        // The super-resolution scene is toggled off here and back on in onResume unless PipHelper
        // reports it fixed.
        if (!PipHelper.isSrSceneFixed()) {
            livePlayer?.changeSRSupportScene(false)
        }
        if (!ViewUtils4.isAudioRoom(room)) {
            TooltipManager.pausedOnce = true
        }
        val tracker = AudiencePeriodTracker.INSTANCE
        // Closes the all-watch period opened by startPeriod in onResume, then flushes the tracker.
        AudiencePeriodTracker.endPeriod("watch_period_all")
        tracker.flush()
        // Non-dedup fragments always log the watch event; dedup feed fragments log it only while
        // visible to the user.
        if (!isDeDupFeedFragment()) {
            LiveTabTracker.logWatch(1, roomId)
        } else if (userVisibleHint) {
            LiveTabTracker.logWatch(1, roomId)
        }
        gameMomentManager?.onPause()
        val helper = inputHelper
        if (helper != null) {
            val audioController = livePlayer
            val callback = keyCallback
            val extras = EmptyExtras.MAP
            // Undo the rotated rendering before leaving the page
            if (helper.isRotated) {
                // Publishes the stored size on the data channel so listeners see unrotated
                // dimensions before the player is reset to rotation 0.
                helper.dataChannel?.update(VideoSizeChannel::class.java, Pair(helper.width, helper.height))
                if (callback != null) {
                    val size = helper.width
                    callback.onVideoSizeChanged(size, size)
                }
                val rotation = RoomData.VeLivePlayerRotation0
                helper.rotation = rotation
                if (audioController != null) {
                    audioController.setRenderRotation(rotation)
                    audioController.stopUseTextureRender()
                }
                // Cleared so a later pause skips this block until rendering is rotated again.
                helper.isRotated = false
            }
        }
        (ServiceLocator7.getService(IGameService::class.java) as GameService2).detach(dataChannel)
        hideInteractionLayer()
        if (userVisibleHint) {
            updateVisibleState(false)
        }
        dataHelper?.setActive(false)
    }

    override fun onResume() {
        RoomEnterTracer.mark(roomId, "live_play_fragment_resume")
        super.onResume()
        // Room state is restored right after the base resume, before any player or tracking work
        // below.
        restoreRoomState()
        AudiencePeriodTracker.INSTANCE.startPeriod(1)
        if (userVisibleHint) {
            onVisible()
            updateVisibleState(true)
            val container = videoContainer
            if (landscapeAdjuster != null && container != null) {
                // The layout refresh is posted so it runs after the container's pending layout
                // pass instead of during onResume.
                HandlerHook.viewPost(container, Runnable { refreshPlayerLayout(this@LivePlayFragment) })
                HandlerHook.viewRemoveCallbacks(container, delayedRestoreRunnable)
                HandlerHook.viewPostDelay(container, delayedRestoreRunnable, 200L)
            }
        }
        val holder = videoView
        if (holder != null && holder.view != null) {
            // A short 50 ms delay lets the video view settle before RefreshVideoRunnable runs.
            HandlerHook.viewPostDelay(holder.view, RefreshVideoRunnable(this), 50L)
        }
        val helper = enterRoomHelper
        helper?.let {
            it.isInBackground = false
            // A value of -1 means no background interval is open; onStop sets a real timestamp
            // only once playback has started.
            if (it.backgroundStartTime != -1L) {
                // With calibration on, background time is split by whether the first frame had
                // arrived. Example: stopped at 10000 ms and resumed at 13000 ms adds 3000 to
                // backgroundDuration if firstFrameTime > 0, otherwise to
                // preFirstFrameBackgroundDuration.
                if (LiveBackgroundDurationCalibrate.enable()) {
                    if (it.firstFrameTime > 0L) {
                        it.backgroundDuration += SystemClock.elapsedRealtime() - it.backgroundStartTime
                    } else {
                        it.preFirstFrameBackgroundDuration += SystemClock.elapsedRealtime() - it.backgroundStartTime
                    }
                } else {
                    it.backgroundDuration += SystemClock.elapsedRealtime() - it.backgroundStartTime
                }
                // Interaction background time accrues only when an interaction start has been
                // recorded, since 0 or more counts as set.
                if (it.interactStartTime >= 0L) {
                    it.interactBackgroundDuration += SystemClock.elapsedRealtime() - it.backgroundStartTime
                }
                it.totalBackgroundDuration += SystemClock.elapsedRealtime() - it.backgroundStartTime
                it.segmentBackgroundDuration += SystemClock.elapsedRealtime() - it.backgroundStartTime
                // Closing the interval here stops a second resume from counting the same
                // background time twice.
                it.backgroundStartTime = -1L
                val handler = it.handler
                if (handler != null) {
                    // These runnables restart the watch, duration-report and heartbeat work that
                    // onStop cleared with removeCallbacksAndMessages.
                    ViewUtils.postRunnable(handler, it.watchRunnable)
                    ViewUtils.postRunnable(it.handler, Runnable { EnterRoomHelper2.scheduleDurationReport(it) })
                    ViewUtils.postRunnable(it.handler, Runnable { EnterRoomHelper2.scheduleHeartbeat(it) })
                }
                val interactTracker = it.stallTracker
                if (interactTracker.enabled) {
                    if (interactTracker.tracking) {
                        // The resume time is written under the tracker's lock and only if unset,
                        // so an earlier resume stamp is kept.
                        synchronized(interactTracker.lock) {
                            if (interactTracker.resumeTime <= 0L) {
                                interactTracker.resumeTime = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                    interactTracker.update()
                }
                // Puts the task manager back in foreground: the foreground clock restarts now and
                // the accumulated duration is seeded from the helper's watch duration before the
                // tasks are checked.
                val manager = AudienceLivePlayTaskManager.getInstance()
                val duration = it.getWatchDuration()
                manager.isForeground = true
                manager.foregroundStartTime = SystemClock.elapsedRealtime()
                manager.accumulatedDuration = duration
                manager.checkTasks()
                Logger13.info(
                    "AudienceLivePlayTaskManager",
                    "roomForegroundDuration duration: ${manager.getDuration()}"
                )
                it.stateRecords.add(StateRecord(AppState.FOREGROUND, SystemClock.elapsedRealtime()))
                it.pageTracker?.let { pageTracker ->
                    pageTracker.isForeground = true
                    pageTracker.startTracking(pageTracker.scene, "live_play", pageTracker.params)
                }
            }
        }
        val pullStreamService = ServiceLocator7.getService(IPullStreamService::class.java)
        // Uses the pooled player for this streamId; it is cleared of background play here and its
        // tag is compared again below for PiP recovery.
        val player = pullStreamService.getPlayerPool().findPlayer(streamId)
        player?.setBackgroundPlay(false)
        if (isOrientationLocked) {
            Logger13.info("LivePlayFragment.onResume", "restarting detached live room")
            // Restarts the room with an empty argument whenever isOrientationLocked is set on
            // resume.
            getRoomCallback().restartRoom("")
        }
        val view = videoView
        if (view != null && isFirstLoaded) {
            // Studio and third-party streams in anchor interact mode wait 1000 ms before
            // DelayedStartRunnable; every other case waits 100 ms.
            val delay = if (anchorInteractMode && (liveMode == LiveMode.LIVE_STUDIO || liveMode == LiveMode.THIRD_PARTY)) {
                1000
            } else {
                100
            }
            HandlerHook.viewPostDelay(view.view, DelayedStartRunnable(this), delay.toLong())
        }
        isOnScreen = false
        val audioController = livePlayer
        if (audioController != null) {
            if (!backgroundLocked) {
                audioController.onForeground()
                val monitor = eventTracker
                if (monitor.startTimestamp > 0L && !monitor.isReported) {
                    Logger13.info(
                        "LiveInteractMonitor",
                        "pullStreamResumeLog, ${monitor.hashCode()}, ${ViewUtils.currentThread().name}"
                    )
                    monitor.extraParams.put("event_resume_ts", System.currentTimeMillis().toString())
                }
                // Mute is reapplied after returning to foreground if mute is forced globally, or
                // if PiP muting is on and the activity is still in PiP mode.
                if (PlayTaskController.forceMute || (BlockStateManager.getInstance().muteInPip && PipHelper.isInPipMode(getActivity()))) {
                    audioController.setMuteNew(true, "internal window keep mute after audio focus gain")
                }
            }
            val service = ServiceLocator7.getService(IInteractService::class.java)
            // Play resumes when no interaction is running or a close was requested, and in either
            // case only if data is not already loaded.
            if (!service.isInteracting() || isCloseRequested) {
                if (!isDataLoaded) {
                    audioController.tryResumePlay()
                }
            }
            isCloseRequested = false
            // Events queued while the page was away are handled now that a player is present.
            if (!actionList.isEmpty()) {
                for (event in actionList) {
                    onInteractEvent(event)
                }
                actionList.clear()
            }
            if (!PipHelper.isSrSceneFixed()) {
                audioController.changeSRSupportScene(true)
            }
            muteOnEcSearchClose()
        }
        // When the setting is on and the player reports it resumed from a page above, it is
        // recycled and a fresh player is built.
        if (LiveTtsResumePlaySetting.getValue()) {
            if (livePlayer?.getAndClearResumeFromAbovePage() == true) {
                livePlayer?.recycle()
                livePlayer = null
                recreatePlayer()
            }
        }
        // A room whose anchor blocked the viewer posts exception 401/401005, reports the exit as a
        // slide to the next room, and shows the default exit view.
        if (isBlockedByAnchor) {
            dataChannel!!.post(ExceptionEventChannel::class.java, Pair(401, 401005))
            ExitRoomTracker.report(enterRoomConfig, ExitSource.USER_BLOCKED_ANCHOR, "slide_next_room")
            showDefault(ExitCause.WATCHER_KIT_OUT)
        }
        // The end event fires only for a finished room after a stop (isTransitioning) in
        // background-play mode. It is skipped only when the end fragment is visible and its
        // countdown is showing.
        if (roomState == LiveState3.LIVE_FINISHED && isTransitioning && isBackgroundPlay) {
            val fragment = audienceEndFragment
            if (fragment != null && fragment.isVisible) {
                val state = audienceEndFragment!!.countdownHelper
                if (state == null || !state.isShowing) {
                    postRoomEvent(2131844204, 500, roomId, "end", true)
                }
            } else {
                postRoomEvent(2131844204, 500, roomId, "end", true)
            }
        }
        isTransitioning = false
        if (player != null) {
            val channel = dataChannel
            // Re-create the player when coming back from picture-in-picture
            if (channel != null && channel.get(PIPStatusData::class.java) as Boolean) {
                // A new player is created only if the pooled player's tag no longer matches this
                // streamId and a current player exists.
                if (!TextUtils.equals(player.playerTag, streamId) && livePlayer != null) {
                    // Reattaches the video view at index 0 so it sits below the container's other
                    // children, then makes it visible (0 is View.VISIBLE).
                    if (videoView!!.getParentView() == null) {
                        videoContainer!!.addView(videoView!!.view, 0)
                        videoView!!.setVisibility(0, "onResume")
                    }
                    val videoHolder = videoView
                    // A view left at View.GONE (8) is made visible again before the new player
                    // renders into it.
                    if (videoHolder != null && videoHolder.view.visibility == 8) {
                        videoView!!.setVisibility(0, "onResume")
                    }
                    val createDelay = enterRoomConfig!!.mStreamData.captionStreamDelayMs
                    val pullService = ServiceLocator7.getService(IPullStreamService::class.java)
                    val id = sessionId
                    val currentRoomId: Long = roomId
                    val logId = PlayerIds.resolveLogId(room, enterRoomConfig)
                    val fromPreview = PlayerIds.isFromPreview(room)
                    // The new player reuses this fragment's stream URL, resolution, mode, SR
                    // config, render view and callback, and takes the caption stream delay from
                    // the enter-room config.
                    livePlayer = pullService.createPlayer(
                        PlayerIds(id, currentRoomId, fromPreview, logId),
                        hlsUrl,
                        defaultResolution,
                        liveMode,
                        srConfig,
                        videoView!!.getRenderView(),
                        keyCallback,
                        context,
                        streamId,
                        createDelay,
                        false
                    )
                    updateEnterMethodSubtag(false)
                    livePlayer?.setSessionIdFromFullLinkContext(getFullLinkSessionId())
                    livePlayer?.pipResumePlay()
                }
                // The PiP flag is cleared only once the activity has actually left PiP mode.
                if (!PipHelper.isInPipMode(getActivity())) {
                    dataChannel!!.put(PIPStatusData::class.java, false)
                }
                lifecycleHelper2?.onResumed()
            }
        }
        // A pending toast is shown once and the flag is cleared so later resumes do not repeat it.
        if (PendingToast.pending) {
            ToastUtils.show(ResourceUtils.getString(2131842226))
            PendingToast.pending = false
        }
        gameMomentManager?.onResume()
        val rotationHelper = inputHelper
        if (rotationHelper != null) {
            val extras = EmptyExtras.MAP
        }
        if (!isDeDupFeedFragment()) {
            LiveTabTracker.logWatch(1, roomId)
        } else if (userVisibleHint) {
            LiveTabTracker.logWatch(1, roomId)
        }
        // Ends this room's enter trace and clears the tracer's current trace, current stage and
        // stored data for the room.
        val key = roomId
        RoomEnterTracer.getTrace(key)?.finish()
        RoomEnterTracer.currentTrace = null
        RoomEnterTracer.currentStage = null
        RoomEnterTracer.clear(key)
        (ServiceLocator7.getService(IGameService::class.java) as GameService2).attach(dataChannel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "enter_room_config" so a recreated fragment can recover the room entry
        // settings.
        ViewUtils.putSerializable(outState, "enter_room_config", enterRoomConfig)
    }

    override fun onStop() {
        super.onStop()
        // Marking background and stopped state happens for every stop, even before playback has
        // begun.
        enterRoomHelper?.let {
            it.isInBackground = true
            it.hasStopped = true
            // Background timing starts only after playback has begun; otherwise
            // backgroundStartTime keeps its value and onResume adds nothing.
            if (it.playStartTime != -1L) {
                it.backgroundStartTime = SystemClock.elapsedRealtime()
                // Removes every queued callback and message on the helper's handler; onResume
                // posts the watch, report and heartbeat runnables again.
                it.handler?.removeCallbacksAndMessages(null)
                it.isStopped = true
                val manager = AudienceLivePlayTaskManager.getInstance()
                manager.isForeground = false
                // Freezes the running duration into accumulatedDuration before foregroundStartTime
                // is reset to -1, so no time is lost between the two.
                manager.accumulatedDuration = manager.getDuration()
                manager.foregroundStartTime = -1L
                manager.handler.removeMessages(100)
                Logger13.info(
                    "AudienceLivePlayTaskManager",
                    "roomBackgroundDuration duration: ${manager.getDuration()}"
                )
                // Records when the app went to background together with the block manager's
                // current background state.
                it.stateRecords.add(StateRecord(it.backgroundStartTime, BlockStateManager.getInstance().backgroundState))
                it.pageTracker?.let { tracker ->
                    tracker.isForeground = false
                    tracker.stopTracking(tracker.scene, null, null)
                }
                val interactTracker = it.stallTracker
                // The stall tracker is stopped and updated only when it is enabled.
                if (interactTracker.enabled) {
                    interactTracker.stop()
                    interactTracker.update()
                }
            }
        }
        muteOnEcSearchClose()
        // Read by the next onResume when deciding whether to post the room-end event.
        isTransitioning = true
        dataHelper?.setActive(false)
    }

}
