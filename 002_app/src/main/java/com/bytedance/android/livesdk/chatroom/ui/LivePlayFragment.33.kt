/*
 * Hosts live-room playback in a fragment: it tears down the player screen when its view is
 * destroyed and reacts to room control events and drag-gesture toggles. onDestroyView runs a fixed
 * teardown: one-time exit and enter-rate logging, listener and animator cleanup, release of shared
 * services and static caches, and finally the superclass call. The CloseRoomEvent handler runs in
 * three stages that dispatch on the event's integer type. The first stage runs for every event,
 * the second only while the fragment is resumed, and the third only when roomState is
 * LIVE_STARTED. The pause widget in frameHelper, the player mute state and isLoadingShown are
 * shared across the pause and resume event types.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.view.View
import app.ui.AbilityHost2
import app.ui.ActionEvent4
import app.ui.AlphaEvent
import app.ui.AnimatedImageView
import app.ui.ApiCallType
import app.ui.AudioController
import app.ui.AvatarViewState
import app.ui.BattleStateListener
import app.ui.BlockReason
import app.ui.BlockStateManager
import app.ui.CloseRoomEvent
import app.ui.DataChannelAware
import app.ui.Disposable3
import app.ui.DragLayoutFinder
import app.ui.EnterAnimSwitch
import app.ui.EnterRoomCallback
import app.ui.EnterRoomLogger
import app.ui.EnterTransitionManager
import app.ui.ErrorInfo3
import app.ui.EventCenter4
import app.ui.EventFactory
import app.ui.ExitCause
import app.ui.ExitErrorCodeChannel
import app.ui.ExitReason
import app.ui.ExitRoomTracker
import app.ui.ExitSource
import app.ui.FragmentHost3
import app.ui.GameService2
import app.ui.GlobalLayoutWatcher
import app.ui.ImmersiveLayoutHelper
import app.ui.ImmersiveVideoController
import app.ui.InteractCacheEntry
import app.ui.InteractPanelController
import app.ui.LayoutHelper
import app.ui.LayoutListenerRegistry
import app.ui.LegacyEnterAnimator
import app.ui.LifecycleHelper
import app.ui.LifecycleHelperCallback
import app.ui.LifecyclePhase
import app.ui.LinkCrossStateEvent
import app.ui.LinkMicPreloadHelper
import app.ui.ListUtils5
import app.ui.LiveCardManager
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveRoomState
import app.ui.LiveState3
import app.ui.Logger13
import app.ui.PauseAnimator
import app.ui.PausePreloadListener
import app.ui.PauseWidgetHolder
import app.ui.PreloadViewCache
import app.ui.RoomDataHelper
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.RoomSwitcher
import app.ui.ScopeProvider
import app.ui.ServiceLocator20
import app.ui.ServiceLocator7
import app.ui.SmoothEnterAnimator
import app.ui.StateReleaseTask
import app.ui.StreamDataHolder
import app.ui.ViewBinder2
import app.ui.ViewUtils
import app.ui.VoiceView
import app.ui.WidgetHolder2
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkMicPreLoadView
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.FastScrollBooleanData
import com.bytedance.android.livesdk.dataChannel.WatchPauseLiveChannel
import com.bytedance.android.livesdk.livesetting.other.SmoothClearScreenSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomRunnableBlockMiloConfigExperiment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLandscapeCloseRoomOptSettingSetting
import com.bytedance.android.livesdk.model.message.ControlMessage
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widget.LivePlayPauseWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import online.lihon.tiktok.R

open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks,
    RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2, LivePlayCallback,
    LiveRoomCallbacks3, AbilityHost2, ScopeProvider {

    @JvmField var dataChannel: DataChannel? = null
    /**
     * Set when a pause event (type 30 or 54) is handled and cleared by type 31, so the pause-shown
     * analytics record is sent once per pause episode.
     */
    @JvmField var isLoadingShown = false
    @JvmField var roomController: InteractCacheEntry? = null
    /**
     * Room to re-enter on event types 10 and 24; a value of 0 disables re-entry. Also passed to
     * the enter-rate log during teardown.
     */
    @JvmField var pendingRoomId = 0L
    @JvmField var room: Room? = null
    @JvmField var userId = 0L
    @JvmField var bgUrls: MutableList<String>? = null
    @JvmField var coverUrls: MutableList<String>? = null
    @JvmField var streamUrl: String? = null
    @JvmField var hlsUrl: String? = null
    @JvmField var streamOptions: String? = null
    @JvmField var defaultResolution: String? = null
    @JvmField var coHostPending = false
    @JvmField var isLowLatency = false
    @JvmField var destroyed = false
    @JvmField var player: AudioController? = null
    @JvmField var videoView: StreamDataHolder? = null
    @JvmField var backgroundView: AnimatedImageView? = null
    @JvmField var coverController: LiveRoomState? = null
    @JvmField var enterRoomDisposable: Disposable3? = null
    @JvmField var frameChecker: SmoothEnterAnimator? = null
    @JvmField var interactionFragment: AbsAudienceInteractionFragment? = null
    @JvmField var earlyAttached = false
    @JvmField var swipeOptWidget: RecommendSwipeOptWidget? = null
    @JvmField var rootView: View? = null
    /**
     * Replaced on each type 7 event with that event's control message, or null when the event
     * carries none.
     */
    @JvmField var controlMessage: ControlMessage? = null
    @JvmField var widgetHolder: WidgetHolder2? = null
    @JvmField var resumedFlag = false
    @JvmField var interactPanelController: InteractPanelController? = null
    @JvmField var listener: RoomEventListener? = null
    @JvmField var dataHelper: RoomDataHelper? = null
    @JvmField var cardManager: LiveCardManager? = null
    @JvmField var enterRoomConfig: EnterRoomConfig? = null
    @JvmField var roomFragment: RoomSwitcher? = null
    @JvmField val avatarView = AvatarViewState()
    @JvmField var lastSeekPosition = 0L
    @JvmField var screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    @JvmField val immersiveVideoController = ImmersiveVideoController(this)
    /**
     * Gates the third dispatch stage of onEvent(CloseRoomEvent); only LIVE_STARTED lets types 33,
     * 26, 10 and 24 through.
     */
    @JvmField var roomState = LiveState3.IDLE
    @JvmField val lifecycleHelper = LifecycleHelper(LifecycleHelperCallback(this), this)
    /**
     * Guards the exit-room log in onDestroyView so it is sent at most once per instance.
     */
    @JvmField var destroyedFlag = false
    @JvmField var isEnterDone = false
    /**
     * Guards the enter-rate log in onDestroyView so it is sent at most once.
     */
    @JvmField var enterLogSent = false
    @JvmField var flagY = false
    @JvmField var startTime2 = 0L
    /**
     * Holds the pause widget plus the callback, source and margins that are copied into a newly
     * created LivePlayPauseWidget.
     */
    @JvmField val frameHelper = PauseWidgetHolder()
    /**
     * Registry of listeners keyed by layout id; pauseWidgetListener is removed from the
     * R.layout.gt_ entry before this reference is dropped.
     */
    @JvmField var decoderHelper: LayoutListenerRegistry? = null
    @JvmField var pauseWidgetListener: PausePreloadListener? = null
    /**
     * Dereferenced with !! by both logging blocks in onDestroyView, so it must be non-null on the
     * first teardown pass; it is then set to 0.
     */
    @JvmField var lastRoomId: Long? = null
    @JvmField var audioTag: String? = null
    @JvmField var layoutHelper: LayoutHelper? = null
    /**
     * Global layout listener registered on the activity decor view's ViewTreeObserver and removed
     * during teardown.
     */
    @JvmField var dispatcher: GlobalLayoutWatcher? = null
    @JvmField var enterRoomReported = false
    @JvmField var isEnterRoomMsgOptDone = false
    @JvmField var coHostActive = false
    @JvmField var enteredFromCache = false
    /**
     * Copied from the event on type 20, just before the room is ended and exited.
     */
    @JvmField var isHalfScreen = false

    /**
     * Steps run in a fixed order. Hooks and static resets come first, then one-time logging, which
     * needs lastRoomId and enterRoomConfig to still be set. Listener, animator and service
     * teardown follows, and super.onDestroyView runs last so the view hierarchy still exists while
     * listeners are detached.
     */
    final override fun onDestroyView() {
        beforeDestroyView()
        resetStaticState()
        if (LiveRoomRunnableBlockMiloConfigExperiment.anyEnabled()) {
            removeBlockedRunnables()
        }
        // enterRoomConfig must be non-null here because its room data supplies the enter start
        // time, scene and room id for the exit log.
        if (!destroyedFlag) {
            prepareExitLog()
            EnterRoomLogger.logExitRoom(
                dataChannel, lastRoomId!!, enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTimeReal,
                enterRoomConfig!!.mRoomsData.enterRoomScene, enterRoomConfig!!.mRoomsData.roomId,
                audioTag, getLeaveReason()
            )
            destroyedFlag = true
        }
        if (!enterLogSent) {
            // The third argument is whether a room was actually entered, for example lastRoomId 0
            // gives false. Removing the token's callbacks cancels any still-queued delayed rate
            // log so it cannot fire a second time.
            EnterRoomLogger.logEnterRoomRate(pendingRoomId, dataChannel, lastRoomId!! > 0)
            getUiHandler().removeCallbacksAndMessages("log_enter_room_rate_token")
            enterLogSent = true
        }
        dispatcher?.let {
            try {
                // Exceptions are swallowed so that a missing window or a dead observer cannot stop
                // the rest of the teardown.
                if (activity != null && activity!!.window != null && activity!!.window.decorView != null) {
                    ViewUtils.removeTreeListener(activity!!.window.decorView.viewTreeObserver, it)
                }
            } catch (_: Exception) {
            }
        }
        // The reference is cleared only when the disposable was still live; an already disposed
        // one stays referenced.
        enterRoomDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                enterRoomDisposable = null
            }
        }
        // Cancels the helper's pending task and every queued message. It then returns all of its
        // flags, timers, phase and value to their initial state, so nothing scheduled before
        // teardown can run afterwards.
        val helper = lifecycleHelper
        helper.handler.removeCallbacks(helper.pendingTask)
        helper.handler.removeCallbacksAndMessages(null)
        helper.running = false
        helper.scheduled = false
        helper.startTime = 0L
        helper.elapsedTime = 0L
        helper.phase = LifecyclePhase.Unknown
        helper.currentValue = helper.initialValue
        // The released flag makes this block run once per controller. The surface callback removal
        // is wrapped so a failed holder lookup cannot abort it. The handler is emptied before
        // StateReleaseTask is posted, so that task is not preceded by stale work. The four
        // readiness flags are cleared under the controller's lock.
        coverController?.let {
            if (!it.released) {
                it.released = true
                if (it.registry != null) {
                    it.registry.removeListener(it)
                    it.registry = null
                }
                try {
                    it.surfaceView.holder.removeCallback(it.surfaceCallback)
                } catch (_: Throwable) {
                }
                it.frameListener = null
                it.handler.removeCallbacksAndMessages(null)
                ViewUtils.postToHandler(it.handler, StateReleaseTask(it))
                it.started = false
                synchronized(it.lock) {
                    it.surfaceReady = false
                    it.frameReady = false
                    it.layoutReady = false
                    it.playReady = false
                }
            }
            // Dropped even when the controller was already released, so a later teardown pass
            // skips this block.
            coverController = null
        }
        lastRoomId = 0L
        // The switch selects which enter animation system was in use. With the transition manager,
        // both animators are cancelled and its state is cleared; otherwise the legacy singleton
        // animator is cancelled.
        if (EnterAnimSwitch.enabled) {
            val state = EnterTransitionManager.transitionState
            val animator: ValueAnimator? = state.exitAnimator
            animator?.cancel()
            val animator1: ValueAnimator? = state.enterAnimator
            animator1?.cancel()
            state.exitAnimator = null
            state.enterAnimator = null
            state.running = false
            state.pending = false
        } else {
            LegacyEnterAnimator.getInstance().cancel()
        }
        // Detaches this fragment from the game link-mic service and destroys the room function
        // manager bound to this data channel, if one exists.
        ServiceLocator7.getService(IGameLinkMicService::class.java).detachFragment(this, room)
        ServiceLocator7.getService(IRoomFunctionService::class.java).getFunctionManager(dataChannel)?.destroy()
        dataChannel?.put(LinkMicPreLoadView::class.java, null)
        LinkMicPreloadHelper.attach(null, dataChannel)
        // These holders are reached through their class names, so clearing them affects every user
        // of that static state, not only this fragment.
        PreloadViewCache.secondary = null
        PreloadViewCache.primary = null
        ServiceLocator20.current = null
        ServiceLocator20.entries.clear()
        ServiceLocator20.pending.clear()
        (ServiceLocator7.getService(IGameService::class.java) as GameService2).release(dataChannel)
        DataChannelGlobal.instance.set(FastScrollBooleanData::class.java, null)
        layoutHelper = null
        // The listener must be removed while decoderHelper is still set, because the registry is
        // reached through it.
        pauseWidgetListener?.let {
            decoderHelper?.listenersByLayout?.get(R.layout.gt_)?.remove(it)
        }
        decoderHelper = null
        frameChecker?.let {
            it.release()
            frameChecker = null
        }
        // Resets the per-entry flags so that a reused instance starts its next room entry from a
        // clean state.
        enterRoomReported = false
        isEnterRoomMsgOptDone = false
        earlyAttached = false
        coHostActive = false
        enteredFromCache = false
        // Detaches the visibility, layout and data listeners so the video view no longer calls
        // back into this fragment.
        videoView?.let {
            (it.view as? VoiceView)?.setVisibilityChangeListener(null)
            it.view.removeOnLayoutChangeListener(it.layoutListener)
            it.listener = null
        }
        ImmersiveLayoutHelper.reset(rootView)
        // The immersive layout listener was attached to the video view's parent, so it is removed
        // from there. The parent is looked up through the controller's host, which is cast to
        // LivePlayFragment.
        val controller = immersiveVideoController
        val layoutListener = controller.layoutListener
        if (layoutListener != null) {
            controller.layoutListener = null
            val parent = (controller.host as LivePlayFragment).videoView?.findParent()
            (parent as? View)?.removeOnLayoutChangeListener(layoutListener)
        }
        super.onDestroyView()
    }

    /**
     * Handles room control events in three stages. The first stage acts on types 31, 11, 35,
     * 30/54, 7, 32 and 20 whatever the fragment's state. The second acts on 5, 6 and 8 only when
     * resumed, and the third on 33, 26, 10 and 24 only when resumed and live has started.
     */
    open fun onEvent(closeEvent : CloseRoomEvent) {
        when (closeEvent.type) {
            // Type 31 leaves the pause state. If the pause widget is visible or marked showing, it
            // is hidden, its animation stopped and the player unmuted; otherwise a resumed
            // fragment reports "anchor back". The survey is re-enabled in both cases.
            31 -> {
                isLoadingShown = false
                dataChannel?.put(WatchPauseLiveChannel::class.java, false)
                val widget = frameHelper.pauseWidget
                if (widget != null && (widget.getPauseContainer().visibility == View.VISIBLE || widget.isShowing)) {
                    val widget1 = frameHelper.pauseWidget
                    if (widget1 != null) {
                        ViewUtils.applyVisibility(View.GONE, widget1.getPauseContainer())
                        ViewUtils.setViewVisibility(widget1.getPauseContent(), View.GONE)
                        (widget1.animatorLazy.value as PauseAnimator).stop()
                        widget1.isShowing = false
                    }
                    if (player != null) {
                        player!!.setMute(false, "live pause message")
                    }
                } else if (isResumed()) {
                    notifyPlayState("anchor back")
                }
                cardManager?.surveyFragment?.let { it.setSurveyEnable(true) }
            }
            // Type 11 reports the failure, broadcasts the exit error pair (401, 401002) and ends
            // the room as a user kick-out, carrying the event's reason as text.
            11 -> {
                val event = Event("live_play_enter_room_fail", 33798, ApiCallType.MessageReceived)
                event.setDetail("fetch finished, stop room.")
                EventCenter4.instance.getMonitor().report(event)
                dataChannel!!.broadcast(ExitErrorCodeChannel::class.java, Pair(401, 401002))
                endRoomWithReason(ExitCause.USER_KICK_OUT, "${closeEvent.reason}", 0)
            }
            // Type 35 reports an enter failure with code 206 and a permission-error monitor event.
            // It then broadcasts (101, 101003) and tracks the exit as a permission error.
            35 -> {
                reportEnterFail(206L, -1L, "enter room permission error, frame_fail")
                val event = Event("live_play_no_live_permission_error", 33815, ApiCallType.BussinessApiCall)
                EventCenter4.instance.getMonitor().report(event)
                dataChannel!!.broadcast(ExitErrorCodeChannel::class.java, Pair(101, 101003))
                trackExit(
                    ExitSource.ENTER_LIVE_PERMISSION_ERROR, ExitReason.ERROR, -1
                )
            }
            // Types 30 and 54 both enter the pause state; only 54 marks the pause as an anchor
            // leave, which flows into the analytics record and the pause widget.
            30, 54 -> {
                val isAnchorLeave = closeEvent.type == 54
                if (!isLoadingShown) {
                    val record = EventFactory.create("livesdk_live_pause_audience_show")
                    var type = "normal"
                    // The connection type defaults to "normal". Only "manual_pk" adds a pk_id
                    // field and only "anchor" adds a channel_id field to the record.
                    var service = ServiceLocator7.getService(IInteractService::class.java)
                    if (service != null) {
                        type = service.getConnectionType()
                    }
                    record.put(type, "connection_type")
                    if ("manual_pk" == type) {
                        record.putLong(
                            ServiceLocator7.getService(IInteractService::class.java).getBattleId(), "pk_id"
                        )
                    } else if ("anchor" == type) {
                        record.putLong(
                            ServiceLocator7.getService(IInteractService::class.java)
                                .getChannelId(), "channel_id"
                        )
                    }
                    if (isAnchorLeave) {
                        record.putInt(1, "is_anchor_leave")
                    } else {
                        record.putInt(0, "is_anchor_leave")
                    }
                    record.attachChannel(dataChannel)
                    record.send()
                }
                isLoadingShown = true
                // Co-host status comes first from the data channel's cross-room event: state 0
                // gives true, state 1 false, and no event false. Any other state, for example 2,
                // leaves it null and falls back to IInteractService.isInCoHost(), which is also
                // used when there is no data channel.
                var isInCoHost : Boolean? = null
                if (dataChannel != null) {
                    val event : LinkCrossStateEvent? = dataChannel!!.get(LinkCrossRoomStateChangeEvent::class.java) as LinkCrossStateEvent?
                    if (event != null) {
                        when(event.state) {
                            0 -> {
                                isInCoHost = true
                                Logger13.info("LivePlayFragment", "New is in co-host logic for pause, value = $isInCoHost")
                            }
                            1 -> {
                                isInCoHost = false
                                Logger13.info("LivePlayFragment", "New is in co-host logic for pause, value = $isInCoHost")
                            }
                        }
                    } else {
                        isInCoHost = false
                        Logger13.info("LivePlayFragment", "New is in co-host logic for pause, value = $isInCoHost")
                    }
                    Logger13.info("LivePlayFragment", "For pause, LinkCrossRoomEvent = $event")
                    if (isInCoHost == null) {
                        isInCoHost = ServiceLocator7.getService(IInteractService::class.java).isInCoHost()
                        Logger13.info("LivePlayFragment", "Old is in co-host logic for pause, value = $isInCoHost")
                    }
                } else {
                    isInCoHost = ServiceLocator7.getService(IInteractService::class.java).isInCoHost()
                    Logger13.info("LivePlayFragment", "Old is in co-host logic for pause, value = $isInCoHost")
                }
                // Outside co-host, the pause UI is shown and the player muted. In co-host, a
                // resumed fragment only binds cover or background images and reports an anchor
                // leave, with no pause widget.
                if (!isInCoHost!!) {
                    prepareForPause()
                    notifyPlayState("pause")
                    dataChannel?.put(WatchPauseLiveChannel::class.java, true)

                    val holder = frameHelper
                    val manager = getWidgetManager()
                    val coverUrls = coverUrls
                    val bgUrls = bgUrls
                    val widget = holder.pauseWidget
                    // An initialized widget is updated in place; otherwise a new one is created
                    // and loaded into container R.id.nsm.
                    if (widget != null && widget.isInitialized) {
                        holder.pauseWidget?.update(coverUrls, bgUrls, isAnchorLeave)
                    } else {
                        // First pause: create the pause widget and load it into its container.
                        val widget1 = LivePlayPauseWidget(coverUrls, bgUrls, isAnchorLeave)
                        holder.pauseWidget = widget1
                        widget1.callback = holder.callback
                        widget1.source = holder.source
                        val marginTop = holder.marginTop
                        // Margins are copied only when marginTop is nonzero, so a nonzero bottom
                        // margin paired with a zero top margin is not applied.
                        if (marginTop != 0) {
                            widget1.marginTop = marginTop
                            widget1.marginBottom = holder.marginBottom
                        }
                        manager?.load(R.id.nsm, widget1, false)
                    }

                    if (player != null) {
                        player!!.setMute(true, "live pause message")
                    }
                } else if (isResumed()) {
                    if (ListUtils5.isNotEmpty(coverUrls)) {
                        ViewBinder2.bindCovers(
                            backgroundView,
                            coverUrls,
                            bgUrls,
                            context,
                            null
                        )
                    } else {
                        ViewBinder2.bindBackground(backgroundView, bgUrls, context)
                    }
                    notifyAnchorLeave("anchor leave")
                }
                // The survey is disabled for every pause event, co-host or not.
                cardManager?.surveyFragment?.let { cardManager ->
                    cardManager.setSurveyEnable(false)
                }
            }
            // Type 7 marks the block state as live-ended and records the exit error. It then
            // stores the event's control message and ends the room as play-finished.
            7 -> {
                BlockStateManager.getInstance().markBlocked(BlockReason.LIVE_END)
                val event = Event("live_play_end_room_fetch_fail", 33797, ApiCallType.MessageReceived)
                event.setDetail("receive event. show live end dialog")
                EventCenter4.instance.getMonitor().report(event)
                setExitError(
                    ErrorInfo3(
                        "system_exit_play_finished_control_message",
                        "",
                        "Receive finish event, show live end dialog"
                    )
                )
                controlMessage = null
                if (closeEvent.controlMessage != null) {
                    controlMessage = closeEvent.controlMessage
                }
                endRoom(ExitCause.ROOM_PLAY_FINISHED)
            }
            32 -> updatePlaying(false)
            // Type 20 records the half-screen flag and broadcasts (401, 401003). It tracks a
            // kick-out by the creator or an admin, ends the room, then calls exitRoom(true).
            20 -> {
                isHalfScreen = closeEvent.halfScreen
                dataChannel!!.broadcast(ExitErrorCodeChannel::class.java, Pair(401, 401003))
                ExitRoomTracker.track(enterRoomConfig, ExitSource.USER_KICK_OUT_BY_CREATOR_OR_ADMIN, "slide_next_room")
                endRoom(ExitCause.WATCHER_KIT_OUT)
                exitRoom(true)
            }
        }
        // Only the resumed fragment handles the events below.
        if (!isResumed()) {
            return
        }
        when (closeEvent.type) {
            // Types 5, 6 and 8 also require the fragment to be visible to the user.
            5, 6, 8 -> {
                if (!getUserVisibleHint()) {
                    return
                }
                val closeType = closeEvent.type
                // In a non-portrait, unlocked orientation an ActionEvent4(1) is sent instead of
                // closing. The exception is when the landscape close setting is on, the type is 5
                // and there is no interaction fragment. For example, landscape with the setting
                // on, type 5 and interactionFragment null goes to closeRoom.
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && !isOrientationLocked() &&
                    (!LiveLandscapeCloseRoomOptSettingSetting.INSTANCE.getValue() || closeType != 5 || interactionFragment != null)
                ) {
                    onEvent(ActionEvent4(1))
                } else {
                    closeRoom(closeEvent)
                }
            }
        }
        if (roomState != LiveState3.LIVE_STARTED) {
            return
        }

        when (closeEvent.type) {
            33 -> updatePlaying(true)

            // Type 26 asks the view's parent to stop intercepting touches, but only when a room
            // switcher and a view both exist; every path then returns.
            26 -> {
                if (roomFragment == null) {
                    return
                }
                if (view != null) {
                    view!!.parent.requestDisallowInterceptTouchEvent(true)
                    return
                }
                return
            }

            // Types 10 and 24 re-enter the pending room only for a logged-in user with a nonzero
            // pendingRoomId.
            10, 24 -> {
                if (UserService.getInstance().user().isLogin && pendingRoomId != 0L) {
                    prepareReEnter()
                    enterRoom(pendingRoomId, EnterRoomCallback(this@LivePlayFragment, pendingRoomId))
                    return
                } else {
                    return
                }
            }
            else -> {}
        }
    }

    /**
     * A null event is ignored, and the whole handler is skipped while the smooth clear-screen
     * gesture setting is on. Otherwise the event is stamped with the activity's simple class name,
     * which is used to find the drag layout whose enabled state is set from the event. The
     * fragment must be attached, because activity is dereferenced with !!.
     */
    open fun onEvent(event : AlphaEvent?) {
        // 平滑的清屏手势
        if (SmoothClearScreenSetting.INSTANCE.smoothGesture()) {
            return
        }
        if (event != null) {
            event.activityName = activity!!.javaClass.simpleName
            val dragLayoutFinder = DragLayoutFinder.find(event.activityName)
            if (dragLayoutFinder != null) {
                dragLayoutFinder.dragState.enabled = event.enabled
            }
        }
    }
}
