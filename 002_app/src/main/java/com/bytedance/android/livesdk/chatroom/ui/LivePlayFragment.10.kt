/*
 * Tears down the fragment's per-room session when the viewer leaves a live room, all inside
 * stopRoomInternal. The method first runs cleanup that applies in every state: it releases the
 * pre-enter cache, restores video rotation, unhooks message listeners, notifies room-status
 * listeners, and tells many looked-up services that the room is being left. If roomState is past
 * IDLE and INITIALIZED, it then reports how the session ended. A LIVE_STARTED room is closed with
 * a leave request and moved to PREPARED, and a PREPARED or PREPARING room is reset to INITIALIZED.
 * Finally it clears the per-session flags, channel entries and request-queue fields, so the next
 * enter starts from a blank state.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.hardware.display.DisplayManager
import android.text.TextUtils
import app.ui.ActionBinder
import app.ui.AdFragmentDelegate
import app.ui.AdLogUtils
import app.ui.AudioController
import app.ui.BillboardScene
import app.ui.CaptionController
import app.ui.ChannelDispatcher
import app.ui.ChannelHelper
import app.ui.CombineKeyHolder
import app.ui.DataHelper
import app.ui.DecorationSceneType
import app.ui.DelayedPlayTask
import app.ui.DisplayListenerHolder
import app.ui.EmptyObserver
import app.ui.EnterFromHolder
import app.ui.EnterKeyHolder
import app.ui.EnterRoomCallback
import app.ui.EnterRoomHelper2
import app.ui.EnterRoomQueueCallback
import app.ui.EnterRoomRequestQueue
import app.ui.EnterRoomStats
import app.ui.EnterRoomTracker
import app.ui.EpiFeatureUtils
import app.ui.EventBus5
import app.ui.EventPage
import app.ui.ExchangeSource
import app.ui.ExchangeSourceKey
import app.ui.FragmentHost
import app.ui.FrameReadyKey
import app.ui.FrequencyController
import app.ui.GameController
import app.ui.GiftSendManager
import app.ui.IBattleStateListener
import app.ui.IUiAbilityProvider
import app.ui.KeyCallbackHolder
import app.ui.LifecycleAware
import app.ui.LifecycleGuard
import app.ui.LiveAdSceneType
import app.ui.LiveEndCardHolder
import app.ui.LiveLog
import app.ui.LivePlayCallback
import app.ui.LiveReportListener
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomDataProvider
import app.ui.LiveRoomEnterReporter
import app.ui.LiveTextureView
import app.ui.LoadHelper
import app.ui.Logger13
import app.ui.MessageManagerKey
import app.ui.PcsEntranceHelper
import app.ui.PendingDewQueue
import app.ui.PlayerHolder
import app.ui.PreEnterCache
import app.ui.PreviewEnterLogger
import app.ui.PreviewKey
import app.ui.RequestBatcher
import app.ui.RoomAdFlagKey
import app.ui.RoomAdKey
import app.ui.RoomApiHolder
import app.ui.RoomData
import app.ui.RoomDataKey
import app.ui.RoomEnterListener
import app.ui.RoomEventListener
import app.ui.RoomFetchTask
import app.ui.RoomIndexKey
import app.ui.RoomLifecycleListener
import app.ui.RoomState
import app.ui.RoomSubscriptionHolder
import app.ui.RoomWandKey
import app.ui.RotationKey
import app.ui.RotationState
import app.ui.SalesLinkBuilder
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.SmoothEnterAnimator
import app.ui.StreamDataHolder
import app.ui.StringBuilderUtils
import app.ui.UserRoomFetchTask
import app.ui.WidgetHolder2
import app.ui.WidgetTracker
import app.ui.ZoomState
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.network.combine.exp.LiveCombineRequestExp
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.api.revenue.treasurebox.ITreasureBoxService
import com.bytedance.android.livesdk.chatroom.api.RoomRetrofitApi
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.FirstFrameChannelEvent
import com.bytedance.android.livesdk.dataChannel.MultiTabCurrentIndex
import com.bytedance.android.livesdk.livesetting.other.LiveAdaptStrategyAddParamsSetting
import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsSwitchSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDurationReportDecoupleInteractionSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveLeaveRoomEnterControllerResetFix
import com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveMemOpt
import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.watch.ILiveRoomStatusNewListener
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdk.widget.preload.LivePreloadUserInfoWidget
import com.bytedance.android.livesdk.workaround.LiveInnerWatchEfficiencyLogSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.message.IMessageService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import java.util.Arrays
import java.util.HashMap

open class LivePlayFragment : BaseFragment(), FragmentHost, AdFragmentDelegate, IUiAbilityProvider, LiveRoomCallbacks,
    RoomEventListener, RoomLifecycleListener, IBattleStateListener, LiveRoomDataProvider, LivePlayCallback,
    LifecycleAware, ScopeProvider {
    /**
     * Per-room data channel that most of the teardown reads and writes. The final cleanup block
     * dereferences it with !!, so it must be set whenever stop runs past the state guard.
     */
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var playerHolder: PlayerHolder? = null
    @JvmField
    var loadHelper: LoadHelper? = null
    @JvmField
    var gaussianBlurSkipped = false
    /**
     * Used with enterSessionId to build the combine and enter keys that stopRoomInternal compares
     * against the global holders.
     */
    @JvmField
    var roomId = 0L
    @JvmField
    var room: Room? = null
    @JvmField
    var userId = 0L
    @JvmField
    var extraParams: Map<String, String>? = null
    @JvmField
    var enterRoomHelper: EnterRoomHelper2? = null
    @JvmField
    var preEnterCache: PreEnterCache? = null
    @JvmField
    var player: AudioController? = null
    @JvmField
    var loadingState: UserRoomFetchTask? = null
    @JvmField
    var liveRoomCache: LiveReportListener? = null
    @JvmField
    var videoView: StreamDataHolder? = null
    @JvmField
    var frameChecker: SmoothEnterAnimator? = null
    /**
     * Session part of those keys; when it is null, the enter-key comparison is skipped and the
     * cached enter-from data is kept.
     */
    @JvmField
    var enterSessionId: String? = null
    @JvmField
    var earlyAttached = false
    @JvmField
    var preloadUserInfoWidget: LivePreloadUserInfoWidget? = null
    @JvmField
    var pullStreamTag: String? = null
    @JvmField
    var enterRoomStats: EnterRoomStats? = null
    @JvmField
    var widgetHolder: WidgetHolder2? = null
    /**
     * When true, stop leaves the texture view alone instead of resetting it.
     */
    @JvmField
    var isResumed = false
    @JvmField
    var guestFollowHelper: PreviewEnterLogger? = null
    @JvmField
    var displayManager: DisplayManager? = null
    @JvmField
    var listener: RoomEventListener? = null
    @JvmField
    var gameMomentManager: WidgetTracker? = null
    @JvmField
    var channelDispatcher: ChannelDispatcher? = null
    /**
     * Holds the rotation to restore on stop; it is set to null after every stop whether or not the
     * rotation could be undone.
     */
    @JvmField
    var inputHelper: RotationState? = null
    @JvmField
    var dataHelper: DataHelper? = null
    @JvmField
    var cardManager: LiveEndCardHolder? = null
    /**
     * Required by stopRoomInternal: it is dereferenced with !! before any state check, so a stop
     * without a config throws.
     */
    @JvmField
    var enterRoomConfig: EnterRoomConfig? = null
    @JvmField
    var enterFlag3 = false
    /**
     * Only a value other than the default 1 lets stop clear FrameReadyKey and apply a non-zoomed
     * ZoomState.
     */
    @JvmField
    var screenOrientation = 1
    @JvmField
    var leaveRoomType = 0
    /**
     * Drives which teardown stages run: IDLE and INITIALIZED get only the common cleanup,
     * LIVE_FINISHED returns after the widget and handler cleanup, and LIVE_STARTED goes to
     * PREPARED and then INITIALIZED in one call.
     */
    @JvmField
    var roomState: RoomState = RoomState.IDLE
    /**
     * Built with this fragment as its callback owner; stop clears its pending and last requests,
     * busy, loading and cancelled flags, and sets requestId to 0.
     */
    @JvmField
    val enterRoomRequestQueue = EnterRoomRequestQueue(EnterRoomQueueCallback(this))
    @JvmField
    var interactionActive = false
    @JvmField
    var backgroundLocked = false
    /**
     * Starts as "other" and is set back to "other" when a prepared or preparing room is reset.
     */
    @JvmField
    var enterFromTag: String? = "other"
    /**
     * Guards the one-time enter tracking in stop; stopRoomInternal sets it to true and never
     * clears it.
     */
    @JvmField
    var destroyedFlag = false
    /**
     * Guards the one-time enter-rate tracking in stop, the same way destroyedFlag guards enter
     * tracking.
     */
    @JvmField
    var enterLogSent = false
    @JvmField
    var flagF = false
    @JvmField
    var pendingTag: String? = null
    @JvmField
    var playerStatus: RoomSubscriptionHolder? = null
    /**
     * Read once at construction; EpiFeatureUtils.clear() on leave needs both this and
     * enableStrategyParams.
     */
    @JvmField
    val enableAdaptParams: Boolean = LiveAdaptStrategyAddParamsSetting.getValue()
    @JvmField
    val enableStrategyParams: Boolean = LiveStrategyParamsSwitchSetting.getValue().switch_
    @JvmField
    var isAudioOnlyMode = false
    /**
     * Posted to uiHandler elsewhere; stop removes any pending run of it so it cannot fire after
     * the room is left.
     */
    @JvmField
    val delayedRunnable = DelayedPlayTask(this)
    @JvmField
    var enterRoomToken: String? = null
    @JvmField
    var isLiveAudio = false
    @JvmField
    var isFirstFrameShow = false
    /**
     * Passed to EnterRoomTracker as the enter time and tested for > 0 as the rate outcome; it is
     * dereferenced with !!, so it must be non-null once the room is past INITIALIZED.
     */
    @JvmField
    var lastRoomId: Long? = null
    @JvmField
    var backgroundLoaded = false
    @JvmField
    var fansClubBadgeKey: String? = null
    @JvmField
    var roomEnterListener: RoomEnterListener? = null
    @JvmField
    var audioTag: String? = null
    @JvmField
    var enterRoomCallback: EnterRoomCallback? = null
    @JvmField
    var enterRoomReported = false
    @JvmField
    var isEnterRoomMsgOptDone = false
    @JvmField
    var coHostActive = false
    @JvmField
    var enteredFromCache = false
    @JvmField
    val lifecycleGuard: LifecycleGuard
    /**
     * Stop unregisters displayListener only when this is true, so a listener that was never
     * registered is not removed.
     */
    @JvmField
    var displayListenerRegistered = false
    @JvmField
    val reportHelper: CaptionController
    @JvmField
    val displayListener: DisplayListenerHolder
    @JvmField
    val keyCallback: KeyCallbackHolder

    /**
     * Runs the full leave sequence for the current room. check is only passed on to resetPlayer;
     * every other step ignores it.
     */
    fun stopRoomInternal(check: Boolean) {
        // Under this setting, the enter token is cleared and the pre-enter cache is released and
        // dropped before any other teardown step.
        if (LiveLeaveRoomEnterControllerResetFix.isEnable()) {
            val cache = preEnterCache
            if (cache != null) {
                enterRoomToken = null
                cache.release()
                preEnterCache = null
            }
        }
        releaseDelayedTasks()
        resetPlayMetrics()
        // The combine key has the form roomId-sessionId, e.g. room 123 with session "abc" gives
        // "123-abc". The batcher is flushed only when the globally held key belongs to this room
        // and session.
        if (LiveCombineRequestExp.enable()) {
            if (CombineKeyHolder.key == StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(roomId).append('-').append(enterSessionId))) {
                RequestBatcher.INSTANCE.flush()
            }
        }
        val sessionId = enterSessionId
        // The enter key uses an underscore instead, e.g. "123_abc". The shared enter-from cache is
        // cleared only when it was stored for this same room and session.
        if (sessionId != null
            && StringBuilderUtils.release(StringBuilderUtils.obtain().append(roomId).append('_').append(sessionId)) == EnterKeyHolder.key) {
            EnterFromHolder.cachedData = null
        }
        extraParams = null
        val rotationState = inputHelper
        if (rotationState != null) {
            val audioController = player
            val callback = keyCallback
            // Restores rotation only if the view was rotated and no game-preview rotation is in
            // effect. The stored width and height are published to the channel first, so listeners
            // get the size to go back to.
            if ((audioController == null || !audioController.isHadGamePreviewLiveVideoRotated()) && rotationState.rotated) {
                val rotationChannel = rotationState.channel
                if (rotationChannel != null) {
                    rotationChannel.put(RotationKey::class.java, Pair(rotationState.videoWidth, rotationState.videoHeight))
                }
                if (callback != null) {
                    val width = rotationState.videoWidth
                    callback.onVideoSizeChanged(width, width)
                }
                // Rotation is reset to 0 in every case here. If the preview is still using the
                // player, however, the render rotation is not applied and rotated stays true.
                rotationState.rotation = RoomData.VeLivePlayerRotation0
                if (audioController != null) {
                    if (!audioController.getIfPreviewUsingPlayer()) {
                        audioController.setRenderRotation(rotationState.rotation)
                        audioController.stopUseTextureRender()
                        rotationState.rotated = false
                    }
                } else {
                    rotationState.rotated = false
                }
            }
            inputHelper = null
        }
        val helper = dataHelper
        if (helper != null) {
            helper.setActive(false)
        }
        // Clears the smooth-enter and Gaussian-blur flags so the next room entry does not inherit
        // the previous entry's preview behaviour.
        val config = enterRoomConfig!!
        val feedCoverData = config.mFeedCoverData
        feedCoverData.enterPreviewSmooth = false
        feedCoverData.enterPreviewSmoothWithFirstFrame = false
        gaussianBlurSkipped = false
        val roomsData = config.mRoomsData
        // Resets the auto-open comment request and its delay; 0 means no delay is pending.
        roomsData.autoOpenCommentBox = null
        roomsData.autoOpenCommentDelay = 0L
        val enterListener = roomEnterListener
        if (enterListener != null) {
            enterListener.onEnter(this, room)
        }
        // Every room-status listener registered with the watch service gets onRoomStop, whatever
        // state the room is in.
        for (statusListener: ILiveRoomStatusNewListener in ServiceLocator7.getService(IWatchLiveService::class.java).getRoomStatusListeners()) {
            statusListener.onRoomStop(this, room)
        }
        lifecycleGuard.active = false
        // Detaches the player holder from the message manager stored in its own channel, then
        // disables PlayerHolder through its static switch.
        val holder = playerHolder
        if (holder != null) {
            val holderChannel = holder.channel
            if (holderChannel != null) {
                val manager = holderChannel.get(MessageManagerKey::class.java) as IMessageManager?
                if (manager != null) {
                    manager.removeMessageListener(holder)
                }
            }
            PlayerHolder.setEnabled(false)
        }
        // Clears both interaction-fusion game tags before unhooking and dropping the load helper,
        // so no game tag outlives the room.
        val load = loadHelper
        if (load != null) {
            ServiceLocator7.getService(ILiveGameService::class.java).setGameTag(null, "g_interaction_fusion_tag_name")
            ServiceLocator7.getService(ILiveGameService::class.java).setGameTag(null, "g_interaction_fusion_tag_id")
            val loadChannel = load.channel
            if (loadChannel != null) {
                val manager = loadChannel.get(MessageManagerKey::class.java) as IMessageManager?
                if (manager != null) {
                    manager.removeMessageListener(load)
                }
            }
            loadHelper = null
        }
        // When the host callback is a LiveRoomFragment, its channel binder is pointed back at this
        // fragment's data channel.
        val roomCallback = getRoomCallback()
        if (roomCallback is LiveRoomFragment) {
            val binder = roomCallback.channelBinder
            if (binder != null) {
                binder.setChannel(dataChannel)
            }
        }
        // These service notifications run on every stop, before the state guard, so each service
        // learns of the exit even if the room never got past setup.
        ServiceLocator7.getService(IInteractService::class.java).syncLinkRoom(room)
        ServiceLocator7.getService(IGameLinkMicService::class.java).showGameLinkPanel(this, room)
        ServiceLocator7.getService(IGiftService::class.java).exitRoom(false, room)
        // Message-service release for this room is skipped when this memory setting is on.
        if (!WatchLiveMemOpt.enableNpthListenerFix()) {
            ServiceLocator7.getService(IMessageService::class.java).release(roomId)
        }
        ServiceLocator7.getService(ITreasureBoxService::class.java).onLeaveRoom(dataChannel)
        ServiceLocator7.getService(IPublicScreenService::class.java).onLeaveRoom(room)
        ServiceLocator7.getService(IProgrammedLiveService::class.java).onLeaveRoom(this, dataChannel)
        FrequencyController.track(EventPage.EVENT_PAGE_WATCH_LIVE, roomId)
        (ServiceLocator7.getService(IGameService::class.java) as GameController).bindChannel(dataChannel)
        ServiceLocator7.getService(ISubscribeService::class.java).getUiAbility()
        ServiceLocator7.getService(ILiveDecisionService::class.java).onRoomExit(roomId)
        ServiceLocator7.getService(IPcsService::class.java).getUiAbility()
        PcsEntranceHelper.reset(dataChannel)
        enterFlag3 = false
        // Everything below runs only when the room got past IDLE and INITIALIZED; a stop on a
        // fragment that never started loading ends after the common cleanup above.
        val state = roomState
        if (state != RoomState.IDLE && state != RoomState.INITIALIZED) {
            val streamData = videoView
            // The texture view is reset only while the fragment is not resumed, so a visible view
            // is not cleared under the user.
            if (streamData != null && streamData.view is LiveTextureView && !isResumed) {
                LiveLog.info("LivePlayFragment", "stop room -> video set reset")
                (videoView!!.view as LiveTextureView).reset()
            }
            // A failure while hiding the return-back widget is logged and does not stop the rest
            // of the teardown.
            try {
                toggleReturnBackWidget(false)
            } catch (e: Exception) {
                Logger13.error("LivePlayFragment", "onNearbyReturnShow crash")
            }
            getPlayerHandler().removeCallbacksAndMessages("sync_gift_resource_opt")
            // A room that already reached LIVE_FINISHED returns here. It skips the end report,
            // leave request, resets and flag clearing below.
            if (roomState == RoomState.LIVE_FINISHED) {
                return
            }
            // All cancellations report code 208 with a sub-code: video without a first frame gives
            // -1, video with a first frame gives -2, audio without a first frame gives -3, and
            // audio with a first frame reports nothing.
            if (!isLiveAudio) {
                if (!isFirstFrameShow) {
                    reportLiveEnd(208L, -1L, "user cancel, frame_fail")
                } else {
                    reportLiveEnd(208L, -2L, "user cancel, frame_fail")
                }
            } else if (!isFirstFrameShow) {
                reportLiveEnd(208L, -3L, "user cancel, frame_fail")
            }
            // Only a push entry that was clicked reports push impression duration. Each list is
            // formatted with Arrays.toString, so room 42 becomes "[42]" and room_cnt is always
            // "1".
            if (TextUtils.equals(enterRoomConfig!!.mRoomsData.enterFromMerge, "push")
                && TextUtils.equals(enterRoomConfig!!.mRoomsData.enterMethod, "push")
                && TextUtils.equals(enterRoomConfig!!.mRoomsData.actionType, "click")) {
                val pushParams = HashMap<String, String>()
                pushParams["room_id_list"] = Arrays.toString(arrayOf(enterRoomConfig!!.mRoomsData.roomId.toString()))
                pushParams["anchor_id_list"] = Arrays.toString(arrayOf(enterRoomConfig!!.mRoomsData.userId.toString()))
                pushParams["room_cnt"] = "1"
                ServiceLocator7.getService(IHostAction::class.java).reportPushImprDurationTrack(pushParams, true)
            }
            if (LiveInnerWatchEfficiencyLogSetting.getValue()) {
                val logger = enterRoomHelper
                if (logger != null) {
                    logger.reportWatchEfficiency(getTrackingTag())
                }
            }
            val builder = StringBuilderUtils.obtain().append("[0-leave] stopRoomInternal roomId=").append(roomId)
                .append(", mCurState=").append(roomState).append(", isLiveStarted=")
            val liveStarted = RoomState.LIVE_STARTED
            val builder1 = builder.append(roomState == liveStarted).append(", decoupleSwitch=")
            val setting = LiveDurationReportDecoupleInteractionSetting
            StringBuilderUtils.release(builder1.append(setting.enable()).append(", roomLogger=").append(enterRoomHelper != null))
            // Full leave path for a room that actually started. The method-ID span is ended only
            // when begin returned true, so begin and end stay paired.
            if (roomState == liveStarted) {
                val methodTracked = MethodIDManager.begin(197017)
                if (roomState != liveStarted) {
                    if (methodTracked) {
                        MethodIDManager.end()
                    }
                } else {
                    ChannelHelper.reset(null, dataChannel)
                    // The preloaded user-info widget is unloaded from the widget manager and
                    // forgotten, so a later room loads a fresh one.
                    if (preloadUserInfoWidget != null) {
                        getWidgetManager().unload(preloadUserInfoWidget)
                        preloadUserInfoWidget = null
                    }
                    uiHandler.removeMessages(28)
                    SalesLinkBuilder.bind(room, dataChannel)
                    setVideoVisible(false)
                    val firstFrameChannel = dataChannel
                    if (firstFrameChannel != null) {
                        firstFrameChannel.broadcast(FirstFrameChannelEvent::class.java, false)
                    }
                    val holder2 = widgetHolder
                    if (holder2 != null) {
                        holder2.release()
                    }
                    ServiceLocator7.getService(IPublicScreenService::class.java).onStopInteraction()
                    // The player is unmuted on exit only while mStatusViewValid is set.
                    if (mStatusViewValid) {
                        val audioController = player
                        if (audioController != null) {
                            audioController.setMute(false, "exit illegal")
                        }
                    }
                    // The leave request is subscribed to without waiting: teardown continues at
                    // once, and the result goes only to the ActionBinder success and error
                    // handlers.
                    RoomApiHolder.instance()
                    (RoomApiHolder.create(RoomRetrofitApi::class.java) as RoomRetrofitApi).leaveRoom(roomId, leaveRoomType)
                        .doOnSubscribe(EmptyObserver())
                        .subscribe(ActionBinder.onSuccess, ActionBinder.onError)
                    // Interaction is marked stopped before stats are finished; false is passed to
                    // finishStats on this started-room path, while the not-started path below
                    // passes true.
                    val logger = enterRoomHelper
                    if (logger != null) {
                        updateInteractionState(false, false)
                        logger.markInteractionStop(room, "stop_interaction")
                        logger.finishStats(room, false, getTrackingTag())
                    }
                    setBottomBarVisible(true)
                    ServiceLocator7.getService(IGiftService::class.java).notifyUserLeaveRoom()
                    // Removes the room data from the global channel so other components no longer
                    // see this room as current.
                    val global = DataChannelGlobal.INSTANCE
                    global.remove(RoomDataKey::class.java)
                    interactionActive = false
                    backgroundLocked = false
                    // Moving to PREPARED here lets the prepared-reset block further down run in
                    // this same call, so a started room ends at INITIALIZED.
                    roomState = RoomState.PREPARED
                    if (FALSE_FLAG!!) {
                        LiveLog.info("LivePlayFragment",
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("stopInteraction, roomId=").append(roomId)
                                .append(", userId=").append(userId)))
                    }
                    // Zeroes the shared exchange source's pending count and index so a later entry
                    // does not resume from this room's position.
                    val exchangeSource = global.get(ExchangeSourceKey::class.java) as ExchangeSource?
                    if (exchangeSource != null) {
                        exchangeSource.pendingCount = 0
                        exchangeSource.pendingIndex = 0
                    }
                    if (enableAdaptParams && enableStrategyParams) {
                        EpiFeatureUtils.clear()
                    }
                    // Reports the audience decoration scene for this room only when the PCS
                    // tracking service exists.
                    if (ServiceLocator7.getService(IPcsService::class.java).getTrackingService() != null) {
                        ServiceLocator7.getService(IPcsService::class.java).getTrackingService()
                            .reportScene(DecorationSceneType.AUDIENCE, roomId.toString())
                    }
                    ServiceLocator7.getService(IBillboardService::class.java).onLeaveRoom(BillboardScene.AUDIENCE, roomId)
                    if (methodTracked) {
                        MethodIDManager.end()
                    }
                }
            } else if (setting.enable()) {
                val logger = enterRoomHelper
                if (logger != null) {
                    logger.finishStats(room, true, getTrackingTag())
                }
            }
            // For live-ad entries, an exit event is logged with the room, anchor and the helper's
            // watch duration.
            if (enterRoomHelper != null) {
                val adConfig = enterRoomConfig
                if (adConfig != null && AdLogUtils.isLiveAdConfig(adConfig)) {
                    val adParams = HashMap<String, String>()
                    adParams["room_id"] = roomId.toString()
                    adParams["anchor_id"] = userId.toString()
                    adParams["duration"] = enterRoomHelper!!.getDuration().toString()
                    AdLogUtils.report("live_ad", "exit", null, adParams)
                }
            }
            val adChannel = dataChannel
            val exitConfig = enterRoomConfig
            // Ad and wand markers are cleared from both the config and the channel, except for
            // entries from the search multi-live card ad scene, which keep theirs.
            if (exitConfig != null && adChannel != null) {
                val adLiveEnterRoomConfig: AdLiveEnterRoomConfig? = exitConfig.mRoomsData.adLiveEnterRoomConfig
                if (adLiveEnterRoomConfig == null
                    || adLiveEnterRoomConfig.liveAdScene != LiveAdSceneType.SEARCH_MULTI_LIVE_CARD.getValue()) {
                    // Clearing enterFromAd and the ad config means the next room does not count as
                    // an ad entry unless it sets them again.
                    if (exitConfig.mRoomsData.enterFromAd) {
                        adChannel.put(RoomAdKey::class.java, null)
                        val adRoomsData = exitConfig.mRoomsData
                        adRoomsData.adLiveEnterRoomConfig = null
                        adRoomsData.enterFromAd = false
                        adChannel.put(RoomAdFlagKey::class.java, false)
                        val exchangeSource = DataChannelGlobal.INSTANCE.get(ExchangeSourceKey::class.java) as ExchangeSource?
                        if (exchangeSource != null) {
                            exchangeSource.pendingTag = null
                        }
                    }
                    val wandRoomsData = exitConfig.mRoomsData
                    if (wandRoomsData.isWand != null) {
                        wandRoomsData.isWand = null
                        adChannel.put(RoomWandKey::class.java, null)
                    }
                }
            }
            // Reset for a room that is PREPARED, whether reached here from LIVE_STARTED or still
            // preparing. It cancels any pending user-room fetch, resets enter and player state,
            // and returns to INITIALIZED.
            val currentState = roomState
            val prepared = RoomState.PREPARED
            if ((currentState == prepared || currentState == RoomState.PREPARING)
                && (currentState == RoomState.PREPARING || currentState == prepared)) {
                val fetchTask: RoomFetchTask? = loadingState
                if (fetchTask != null) {
                    fetchTask.cancel()
                    loadingState = null
                    LiveLog.info("LivePlayFragment",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("resetFetchUserRoom -> roomId=").append(roomId)
                            .append(", userId=").append(userId)))
                }
                resetEnterRoom()
                resetPlayer(check)
                val logger = enterRoomHelper
                if (logger != null) {
                    logger.clearState()
                }
                // Stats must exist here. Start and end times use -1 for not set, and stay duration
                // goes back to 0.
                val stats = enterRoomStats!!
                stats.lastEndTime = -1L
                stats.lastStartTime = -1L
                stats.roomInfo = null
                stats.streamInfo = null
                stats.logExtra = null
                stats.stayDuration = 0L
                roomState = RoomState.INITIALIZED
                enterFromTag = "other"
                LiveLog.info("LivePlayFragment",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("resetPrepare -> roomId=").append(roomId)
                        .append(", userId=").append(userId)))
            }
            // The helper's state is cleared for every state that passed the guard, not only for
            // the prepared reset above.
            val logger = enterRoomHelper
            if (logger != null) {
                logger.clearState()
            }
            isFirstFrameShow = false
            isLiveAudio = false
            ServiceLocator7.getService(IRoomFunctionService::class.java).onRoomUpdated(room)
            val endCardHolder = cardManager
            if (endCardHolder != null) {
                val endCardTask = endCardHolder.endCardTask
                if (endCardTask != null) {
                    endCardTask.release()
                }
            }
            EnterFromHolder.clear()
            // Enter tracking runs once per fragment: destroyedFlag is set afterwards and never
            // reset here. lastRoomId must be non-null, or the !! throws.
            if (!destroyedFlag) {
                recordPlayerBlockInfo()
                val trackChannel = dataChannel
                val enterTime: Long = lastRoomId!!
                val trackRoomsData = enterRoomConfig!!.mRoomsData
                EnterRoomTracker.trackEnter(trackChannel, enterTime, trackRoomsData.timeStamps.enterRoomStarTimeReal,
                    trackRoomsData.enterRoomScene, trackRoomsData.roomId, audioTag, getTrackingTag())
                destroyedFlag = true
            }
            // Enter-rate tracking runs once. Its outcome is lastRoomId > 0, e.g. 0 after an
            // earlier stop gives false, and the pending rate-token callbacks are dropped.
            if (!enterLogSent) {
                val rateChannel = dataChannel
                EnterRoomTracker.trackRate(roomId, rateChannel, lastRoomId!! > 0L)
                getPlayerHandler().removeCallbacksAndMessages("log_enter_room_rate_token")
                enterLogSent = true
            }
            // Zeroed after both trackers above have read it.
            lastRoomId = 0L
            isAudioOnlyMode = false
            val reportListener = liveRoomCache
            if (reportListener != null) {
                // The check and both unsubscriptions hold the listener's lock, and reportEnabled
                // is cleared inside it, so the listener is removed from the bus at most once.
                synchronized(reportListener) {
                    if (reportListener.reportEnabled) {
                        EventBus5.unsubscribe("ttlive_report_preview", reportListener)
                        EventBus5.unsubscribe("ttlive_report_success", reportListener)
                        reportListener.reportEnabled = false
                    }
                }
            }
            val global = DataChannelGlobal.INSTANCE
            // Stops this fragment from observing the global data channel.
            global.removeObserver(this)
            val subscription = playerStatus
            if (subscription != null) {
                val disposable = subscription.disposable
                if (disposable != null) {
                    disposable.dispose()
                }
            }
            // Clears the preview entry and broadcasts tab index 0, so multi-tab consumers start
            // from the first tab next time.
            val previewChannel = dataChannel
            if (previewChannel != null) {
                previewChannel.put(PreviewKey::class.java, null)
                dataChannel!!.broadcast(MultiTabCurrentIndex::class.java, 0)
            }
            // When the orientation is not the default 1 and a frame was marked ready, the flag is
            // reset and a non-zoomed ZoomState is applied.
            if (screenOrientation != 1 && true == dataChannel!!.get(FrameReadyKey::class.java)) {
                dataChannel!!.put(FrameReadyKey::class.java, false)
                applyZoomState(ZoomState(false))
            }
            // Releases the tracker and drops it so a later room creates its own.
            val tracker = gameMomentManager
            if (tracker != null) {
                tracker.release()
                gameMomentManager = null
            }
            // Room index goes back to 0. dataChannel is dereferenced with !! here, unlike the
            // null-checked uses above.
            dataChannel!!.put(RoomIndexKey::class.java, 0L)
            ServiceLocator7.getService(IWatchLiveService::class.java).hideLoading()
            val strategyService: IRevenueStrategyService? = GiftSendManager.currentStrategyService()
            if (strategyService != null) {
                // Pauses revenue strategy tasks, and reports the room, only when a current
                // strategy service exists.
                strategyService.pauseTasks()
                LiveRoomEnterReporter.INSTANCE.report(room)
            }
            // The display manager is dropped even when no listener was registered.
            val manager = displayManager
            if (manager != null) {
                if (displayListenerRegistered) {
                    manager.unregisterDisplayListener(displayListener)
                }
                displayManager = null
            }
            reportHelper.release()
            getPlayerHandler().removeCallbacksAndMessages("sync_gift_resource_opt")
            // Empties the pre-business session id in the log data so the next session does not
            // carry it over.
            val logConfig = enterRoomConfig
            if (logConfig != null) {
                val logData = logConfig.mLogData
                if (logData != null) {
                    logData.preBizSessionId = ""
                }
            }
            // Clears the pending queue in the global channel and removes the delayed play task
            // from uiHandler.
            global.update(PendingDewQueue::class.java, null)
            uiHandler.removeCallbacks(delayedRunnable)
            // Resets the per-session flags so the next enter runs its reporting and message setup
            // again.
            enterRoomReported = false
            isEnterRoomMsgOptDone = false
            earlyAttached = false
            coHostActive = false
            enteredFromCache = false
            enterRoomCallback = null
            // Empties the enter request queue so no request or busy, loading or cancel state
            // carries into the next room.
            val requestQueue = enterRoomRequestQueue
            requestQueue.pendingRequest = null
            requestQueue.lastRequest = null
            requestQueue.isBusy = false
            requestQueue.isLoading = false
            requestQueue.isCancelled = false
            requestQueue.requestId = 0L
            // Only when a smooth-enter animator existed is it released, and the pull-stream player
            // under pullStreamTag stopped, if one is found.
            val animator = frameChecker
            if (animator != null) {
                animator.release()
                frameChecker = null
                val streamPlayer = ServiceLocator7.getService(IPullStreamService::class.java).getPlayerListener().getPlayer(pullStreamTag)
                if (streamPlayer != null) {
                    streamPlayer.stop()
                }
            }
        }
    }

    /**
     * FALSE_FLAG is read with !! in the started-room branch to decide whether to log
     * stopInteraction, so it must be non-null by then.
     */
    companion object {
        @JvmField
        val FALSE_FLAG: Boolean?
    }
}
