/*
 * Starts a live room from the play fragment. startRoom resets the per-entry flags and the tracking
 * singletons, then publishes enter-room data to the room DataChannel and the global channel. It
 * subscribes to room events, starts playback, and finally chooses between a click-entry exit
 * strategy and a fast-scroll duration prediction. The fields hold state shared with the observers
 * and runnables that are given this fragment, such as the defer tasks, dataChannel and
 * enterRoomConfig. enterRoomConfig must be set before startRoom runs, because several steps unwrap
 * it with !!. backgroundFlag and channelObserversRegistered stop a second startRoom on the same
 * instance from adding subscriptions and channel observers again.
 */
package com.bytedance.android.livesdk.chatroom.ui

import X.AccessRecallMessageObserver
import X.AppLifecycleCallback
import X.AudienceVideoViewObserver
import X.AudienceVideoViewParamsObserver
import X.DecisionConfigBuilder
import X.DecisionListener
import X.DecisionScope
import X.DisposableBag
import X.EnterDeferTask
import X.EnterDeferTaskChannel
import X.EnterDeferTimeoutTask
import X.EnterRoomLinkSessionCache
import X.EnterRoomStartTimeChannel
import X.EnterRoomState
import X.EnterRoomTimingLogger
import X.EnterRoomTrackInfo
import X.EnterStageTracker
import X.EventFactory2
import X.FastScrollPredictCallback
import X.FastScrollPredictResultHandler
import X.FastScrollState
import X.FastScrollStateChannel
import X.FeatureScene
import X.FragmentUtils4
import X.FullScreenSurveyObserver
import X.GameAutoRotateObserver
import X.GameLinkMicViewMaskObserver
import X.GlobalLikeContinueObserver
import X.GlobalRoomPlayerInfoChannel
import X.HideParentCloseObserver
import X.HostActivity
import X.IBackgroundListener
import X.ILivePlayEventListener
import X.ILivePlayListener
import X.ILivePlayStateListener
import X.IPlayerLifecycleListener
import X.IRoomFragmentListener
import X.IRoomPageListener
import X.InteractCallPlayerObserver
import X.InteractStateChangeObserver
import X.IsInteractingObserver
import X.LandscapeFullScreenObserver
import X.LayoutParamObserver
import X.LinkControlWidgetCreatedObserver
import X.LinkCrossRoomStateObserver
import X.LiveBackgroundEvent
import X.LiveDialogDismissEvent
import X.LiveDialogShowEvent
import X.LiveExitEvent
import X.LiveForegroundEvent
import X.LiveFullScreenEvent
import X.LiveGiftPanelEvent
import X.LiveKeyboardEvent
import X.LiveLinkMicEvent
import X.LiveModeRecorder
import X.LiveNetworkEvent
import X.LiveOrientationEvent
import X.LivePerformanceService
import X.LivePlayerMuteEvent
import X.LivePlayerPauseEvent
import X.LivePlayerResumeEvent
import X.LiveQualitySwitchEvent
import X.LiveReloadEvent
import X.LiveRoomCallbacks
import X.LiveRoomCloseEvent
import X.LiveRoomContext
import X.LiveRoomEndEvent
import X.LiveRoomHostCallbacks
import X.LiveRoomRefreshEvent
import X.LiveRoomSwitchEvent
import X.LiveSessionManager
import X.LiveStreamSwitchEvent
import X.LiveTabTracker
import X.LoadingViewPositionObserver
import X.LockScreenObserver
import X.Logger11
import X.Logger7
import X.MathUtils
import X.MemoryMonitors
import X.MultiGuestContinuousTypeObserver
import X.MultiGuestPauseViewShowObserver
import X.MultiGuestShareBgObserver
import X.MultiLiveLayoutTriggerObserver
import X.MultiTrackSwitchFailedObserver
import X.OfflineEnterStats
import X.PaidEventStatusObserver
import X.PaidRoomObserver
import X.PauseViewSizeChangeObserver
import X.PipStatusObserver
import X.PlayerStatusObserver
import X.PreCreatePlayerObserver
import X.PredictEngineHolder
import X.PredictExitCallback
import X.PredictExitStrategy
import X.PredictTaskOptions
import X.PreloadBgImageObserver
import X.PreloadNextRoomRunnable
import X.ProgrammedLiveMenuVisibilityObserver
import X.RandomMatchInsertRoomObserver
import X.RoomComponentsV2State
import X.RoomDataHelper
import X.RoomEventBus
import X.RoomEventListener
import X.RoomFragmentApi
import X.RoomLifecycleListener
import X.RoomPlayerInfoChannel
import X.RoomStateEvent
import X.RoomStateEventConsumer
import X.RoomStateEventMapper
import X.RoomViewFinder
import X.ScreenOrientationHolder
import X.SelfOnlineStateObserver
import X.ServiceLocator
import X.SessionEventType
import X.ShareToStoryResultObserver
import X.ShowLoadingViewObserver
import X.ShowTempDrawerObserver
import X.StartClearScreenObserver
import X.StartRoomDispatcher
import X.StreamTranslationSwitchObserver
import X.StringBuilderUtils
import X.SubOnlyAudienceStatusObserver
import X.SubOnlyLiveChangedObserver
import X.SwipeNextObserver
import X.SwitchMultiTrackAudioObserver
import X.SwitchTranslationStreamObserver
import X.VideoGiftStartObserver
import X.VideoOrientationChangeObserver
import X.VideoViewMeasureObserver
import X.ViewUtils
import X.VoiceChatLayoutFinishObserver
import X.WidgetLoadStatusNextFragmentObserver
import X.WidgetLoadStatusPreloadObserver
import com.bytedance.android.live.LiveShareToStoryPublishResultEvent
import com.bytedance.android.live.gift.VideoGiftStartEvent
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.liveinteract.api.InteractCallPlayerEvent
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.event.LivePauseViewSizeChangeEvent
import com.bytedance.android.live.liveinteract.api.event.MultiGuestPauseViewShowEvent
import com.bytedance.android.live.liveinteract.api.event.PlayerChangeLayoutParamEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceMultiGuestShareBgChannel
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3CanExposeForPlayerOptChannel
import com.bytedance.android.live.liveinteract.multiguestv3.RealLinkControlWidgetCreatedChannel
import com.bytedance.android.live.liveinteract.multiguestv3.SelfOnlineStateChannel
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.LockScreenEvent
import com.bytedance.android.livesdk.PaidRoomChannel
import com.bytedance.android.livesdk.SwipeNextEvent
import com.bytedance.android.livesdk.chatroom.model.AccessRecallMessageChannel
import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkMicViewMaskChangeChannel
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.dataChannel.ChangeLoadingViewPosition
import com.bytedance.android.livesdk.dataChannel.EnterRoomWidgetLoadStatus
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing
import com.bytedance.android.livesdk.dataChannel.GameAutoRotateVideoTriggerEvent
import com.bytedance.android.livesdk.dataChannel.GlobalLikeContinueTarget
import com.bytedance.android.livesdk.dataChannel.HideParentCloseEvent
import com.bytedance.android.livesdk.dataChannel.IsInteractingData
import com.bytedance.android.livesdk.dataChannel.MultiGuestContinuousTypeData
import com.bytedance.android.livesdk.dataChannel.MultiLiveLayoutTriggerEvent
import com.bytedance.android.livesdk.dataChannel.MultiTrackSwitchFailed
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.PaidEventStatusChannel
import com.bytedance.android.livesdk.dataChannel.PlayerStatusChannel
import com.bytedance.android.livesdk.dataChannel.PreCreateLivePlayerEvent
import com.bytedance.android.livesdk.dataChannel.PreLoadLiveBGImageEvent
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RandomMatchInsertRoomEvent
import com.bytedance.android.livesdk.dataChannel.RoomComponentsV2Channel
import com.bytedance.android.livesdk.dataChannel.ShowLoadingViewEvent
import com.bytedance.android.livesdk.dataChannel.ShowTempDrawerEvent
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdk.dataChannel.StreamTranslationSwitchData
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveChangedChannel
import com.bytedance.android.livesdk.dataChannel.SwitchMultiTrackAudio
import com.bytedance.android.livesdk.dataChannel.SwitchTranslationStream
import com.bytedance.android.livesdk.dataChannel.VideoViewMeasureEvent
import com.bytedance.android.livesdk.dataChannel.VoiceChatLayoutFinishEvent
import com.bytedance.android.livesdk.event.LandscapeFullScreenEvent
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastShareLiveToStorySetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveFixPullStreamBizSessionIdSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveRoomRunnableBlockMiloConfigExperiment
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterDeferMaxMsSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterDeferOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerFeedOptSettingV1
import com.bytedance.android.livesdk.livesetting.watchlive.LivePredictSlideOrExitExp
import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LivePredictFastScrollSetting
import com.bytedance.android.livesdk.livesetting.widget.LivePreloadNextRoomWidgetsSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.android.livestrategy.ILiveFeatureCenterService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.UUID

/**
 * Fragment that hosts one live room's playback and implements the play, room, lifecycle and host
 * callback interfaces. Observers created in startRoom receive this instance, so the public fields
 * below act as shared state between the fragment and those observers.
 */
open class LivePlayFragment : BaseFragment(), ILivePlayListener, ILivePlayEventListener, ILivePlayStateListener,
    IRoomPageListener, IRoomFragmentListener, IBackgroundListener, IPlayerLifecycleListener, RoomLifecycleListener,
    RoomEventListener, LiveRoomCallbacks, LiveRoomHostCallbacks {

    /**
     * The debug log in startRoom is written only when FALSE_FLAG equals true; a null value counts
     * as off.
     */
    companion object {
        @JvmField
        val FALSE_FLAG: Boolean?
    }

    /**
     * Cleared on every startRoom, so a reused fragment does not carry the previous room's
     * first-frame state.
     */
    @JvmField var hasFirstFrame: Boolean = false
    /**
     * Written just before the event subscriptions in startRoom, after the room data and tracking
     * setup.
     */
    @JvmField var startTime: Long = 0L
    /**
     * Cleared to null on each startRoom.
     */
    @JvmField var pendingSessionTag: String? = null
    /**
     * Almost every use in startRoom is null-guarded, so with no channel the publishing and
     * observer steps are skipped instead of failing.
     */
    @JvmField var dataChannel: DataChannel? = null
    /**
     * Holds the room's isShow value as it was just before startRoom forced it to true.
     */
    @JvmField var isDataChannelReady: Boolean = false
    /**
     * Logged together with userId in startRoom and passed to EnterDeferTimeoutTask.
     */
    @JvmField var roomId: Long = 0L
    @JvmField var room: Room? = null
    @JvmField var userId: Long = 0L
    @JvmField var liveMode: LiveMode? = null
    /**
     * Reset and stamped with stage "T0" at the start of each entry, but only when it reports
     * itself enabled.
     */
    @JvmField var enterStats: EnterStageTracker? = null
    @JvmField var isResumed: Boolean = false
    @JvmField var listener: IRoomFragmentListener? = null
    /**
     * Created per startRoom only when bit 0 of LiveEnterDeferOptSetting is set; otherwise it keeps
     * its earlier value.
     */
    @JvmField var enterDeferTask: EnterDeferTask? = null
    /**
     * Posted on mainHandler with a clamped delay alongside enterDeferTask.
     */
    @JvmField var enterDeferTimeoutTask: EnterDeferTimeoutTask? = null

    @JvmField var dataHelper: RoomDataHelper? = null
    /**
     * In the fast-scroll branch this value goes in as "current_index" and as the argument to
     * remainingRoomsCount.
     */
    @JvmField var orientation: Int = 0
    /**
     * Required by startRoom: the room id, stream type, log data and timestamps all come from here,
     * and several reads use !!.
     */
    @JvmField var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Cast to LiveRoomFragment in the fast-scroll branch; the as cast throws ClassCastException
     * for any other implementation.
     */
    @JvmField var roomFragment: RoomFragmentApi? = null
    @JvmField val enterRoomState: EnterRoomState = EnterRoomState()
    /**
     * 1 maps to "portrait" and any other value to "landscape" when startRoom sets the room
     * orientation.
     */
    @JvmField var screenOrientation: Int = 1
    /**
     * startRoom sets roomStarted only after playback has begun, then dispatches.
     */
    @JvmField val startRoomDispatcher: StartRoomDispatcher = StartRoomDispatcher()
    /**
     * Set true after the first batch of event subscriptions, so later startRoom calls on this
     * instance skip them.
     */
    @JvmField var backgroundFlag: Boolean = false
    /**
     * Keeps the long list of DataChannel observers from being registered twice on this lifecycle
     * owner.
     */
    @JvmField var channelObserversRegistered: Boolean = false
    /**
     * Cleared on each startRoom so the end of the new room can be reported again.
     */
    @JvmField var endReported: Boolean = false
    @JvmField var destroyedFlag: Boolean = false
    /**
     * Set only by the runnable-block experiment in startRoom; the click path sets it without
     * applying any memory config.
     */
    @JvmField var runnableBlockOptEnabled: Boolean = false
    /**
     * Reset to false at the start of each entry.
     */
    @JvmField var isEnterDone: Boolean = false
    @JvmField var flagG: Boolean = false
    @JvmField var pendingTag: String? = null
    /**
     * Cleared on every startRoom so a close request for an earlier room does not carry over.
     */
    @JvmField var isCloseRequested: Boolean = false
    @JvmField var isStarted: Boolean = false
    @JvmField var flagY: Boolean = false
    @JvmField var startTime2: Long = 0L
    /**
     * Computed once when the fragment is built, so setting changes made later do not reach an
     * existing instance.
     */
    @JvmField val isLoadingOptEnabled: Boolean =
        MultiGuestV3RoomLoadingOptSetting.isEnable() || MultiCohostRoomLoadingOptSetting.isEnable()

    /**
     * A single instance is reused; startRoom posts it on mainHandler after the configured delay
     * when the delay trigger is on.
     */
    @JvmField val delayedRunnable: PreloadNextRoomRunnable = PreloadNextRoomRunnable(this)
    /**
     * Reset to false on every startRoom, after the predict branch has been set up.
     */
    @JvmField var hasPredictExited: Boolean = false
    @JvmField var lastRoomId: Long? = null
    @JvmField var backgroundLoaded: Boolean = false
    /**
     * Holds the RoomEventBus subscription created in startRoom.
     */
    @JvmField val disposables: DisposableBag
    /**
     * Nullable, so the draw-scene exclusion step in startRoom runs only when it exists.
     */
    @JvmField val exitRoomRunnable: LiveExitRoomRunnableScatter?
    @JvmField val audienceVideoViewListener: AudienceVideoViewObserver
    /**
     * Registered as the PlayerChangeLayoutParamEvent observer on the room channel.
     */
    @JvmField val layoutParamListener: LayoutParamObserver
    @JvmField val appLifecycleCallback: AppLifecycleCallback

    /**
     * Enters a room. It resets per-entry state, sets up the defer and tracking state, publishes
     * the config to the channels, subscribes to events, starts playback, then sets up predictive
     * work for fast scrolling or click entry. It must run on a fragment whose enterRoomConfig is
     * set. Running it again on the same instance re-runs the resets but not the guarded
     * subscriptions.
     */
    final override fun startRoom() {
        // endMethod at the end of this method is called only when this returned true, keeping the
        // begin and end calls paired.
        val methodTraced = MethodIDManager.beginMethod(71743)
        // Cleared before any other work so each entry starts with flagY off.
        flagY = false

        // Offline stats are touched only when the host service exists and isOffline returns
        // exactly true; a missing service or false skips the block.
        val iHostAppContext = ServiceLocator.getService(IHostAppContext::class.java)
        if (iHostAppContext?.isOffline() == true) {
            OfflineEnterStats.offline = true
            if (OfflineEnterStats.recording && OfflineEnterStats.recording) {
                OfflineEnterStats.recording = false
            }
            // Starts a fresh measurement: the enter count goes up, the time is stamped, and the
            // frame count and both costs return to zero before started and recording are set true.
            OfflineEnterStats.enterCount.incrementAndGet()
            val now = System.currentTimeMillis()
            OfflineEnterStats.enterTime = now
            OfflineEnterStats.frameCount.set(0)
            OfflineEnterStats.firstFrameCost = 0L
            OfflineEnterStats.renderCost = 0L
            OfflineEnterStats.started = true
            OfflineEnterStats.recording = true
        }
        (ServiceLocator.getService(IPerformanceService::class.java) as? LivePerformanceService)?.onStartRoom()

        // Defers part of the enter-room work; the timeout task flushes it after at most 2000 ms.
        if ((LiveEnterDeferOptSetting.value() and 1) != 0) {
            // Checks bit 0 of the setting, so a value of 3 enables deferral and a value of 2 does
            // not.
            enterDeferTask = EnterDeferTask().also { task ->
                synchronized(task.lock) {
                    task.pendingTasks.clear()
                    task.finished = false
                    task.active = true
                }
                // Publishes the task on the room channel, where other room code can find it.
                dataChannel?.setValue(EnterDeferTaskChannel::class.java, task)
                // The delay is clamped into 0..2000, so a setting of -50 posts the timeout
                // immediately and 5000 becomes 2000.
                enterDeferTimeoutTask = EnterDeferTimeoutTask(this, task, roomId).also {
                    ViewUtils.postDelayed(MathUtils.clamp(LiveEnterDeferMaxMsSetting.value(), 0, 2000), mainHandler, it)
                }
            }
        }

        // Marked before the three setup calls run.
        enterRoomState.enterStarted = true
        setupRoomState()
        setupPlayerState()
        setupRoomData()

        // The player info is read after setupPlayerState and setupRoomData, and copied as-is,
        // possibly null, into the global channel.
        dataChannel?.let { channel ->
            val value = channel.getValue(RoomPlayerInfoChannel::class.java)
            DataChannelGlobal.shared.setGlobalValue(GlobalRoomPlayerInfoChannel::class.java, value)
        }
        // With the fix on and no cached session for this room id, a new UUID is written to
        // preBizSessionId first, so the EnterRoomLinkSession built next is created from a config
        // that already carries it.
        if (LiveFixPullStreamBizSessionIdSetting.isFixed()) {
            val config = enterRoomConfig
            if (config != null && EnterRoomLinkSessionCache.getSession(config.mRoomsData.roomId) == null) {
                config.mLogData.preBizSessionId = UUID.randomUUID().toString()
                EnterRoomLinkSession(enterRoomConfig!!)
            }
        }

        // The draw flag is true only for action "draw" with scene "inner_draw" when a previous
        // room exists. If the host is not a LiveRoomFragment, noPreviousRoom is false, so a draw
        // scene still sets true.
        if (exitRoomRunnable != null) {
            val roomFrag = getRoomFragmentHost()
            val noPreviousRoom =
                roomFrag is LiveRoomFragment && roomFrag.previousRoomFragment() == null
            val config = enterRoomConfig
            val isDrawScene =
                config?.mRoomsData?.let { room ->
                    "draw" == room.actionType &&
                            "inner_draw" == enterRoomConfig?.mRoomsData?.enterRoomScene
                } == true
            exitRoomRunnable?.setIsDrawActionExcludeFirstRoom(isDrawScene && !noPreviousRoom)
        }

        // In the "inner_draw" scene only the slide variant counts, and it also applies the
        // runnable-block memory config. Every other entry, including a null config, depends on the
        // click variant, which sets just the flag.
        if (LiveRoomRunnableBlockMiloConfigExperiment.getEnableOpt()) {
            val config = enterRoomConfig
            val roomData = config?.mRoomsData
            if (config != null &&
                roomData != null &&
                "inner_draw" == roomData.enterRoomScene
            ) {
                if (LiveRoomRunnableBlockMiloConfigExperiment.exp2SlideEnabled()) {
                    MemoryMonitors.applyRunnableBlockConfig(LiveRoomRunnableBlockMiloConfigExperiment.getRunnableBlockConfig())
                    runnableBlockOptEnabled = true
                }
            } else if (LiveRoomRunnableBlockMiloConfigExperiment.exp1ClickEnabled()) {
                runnableBlockOptEnabled = true
            }
        }
        // A stored orientation takes priority. Otherwise a requested orientation of 0 is copied,
        // and any other value leaves screenOrientation as it was, which is 1 on a new fragment.
        activity?.let { activity ->
            if (useStoredOrientation()) {
                screenOrientation = ScreenOrientationHolder.orientation
            } else if (activity.getRequestedOrientation() == 0) {
                screenOrientation = activity.getRequestedOrientation()
            }
        }
        // Example: stored orientation 0 gives "landscape"; a new fragment with no stored value and
        // a requested orientation of 1 keeps 1 and gives "portrait".
        room?.setRoomOrientation(
            if (screenOrientation == 1) "portrait" else "landscape"
        )
        // Posted only when either loading-opt setting was on when the fragment was built.
        if (isLoadingOptEnabled) {
            dataChannel?.postValue(
                MultiGuestV3CanExposeForPlayerOptChannel::class.java,
                true
            )
        }
        // Entering the room scene and then clearing its parameters drops values left from an
        // earlier room; the new room id, source and method are put back near the end of startRoom.
        val featureService = ServiceLocator.getService(ILiveFeatureCenterService::class.java)
        val roomType = FeatureScene.ROOM
        featureService.enterScene(roomType)
        ServiceLocator.getService(ILiveFeatureCenterService::class.java).clearSceneParams(roomType)
        // Per-entry flags are reset here so that a reused fragment behaves like a new one for the
        // end report, destroy, enter-done and close checks.
        LiveTabTracker.enterTracked = false
        endReported = false
        destroyedFlag = false
        isEnterDone = false
        pendingSessionTag = null
        hasFirstFrame = false
        isCloseRequested = false
        // The old isShow value is kept in isDataChannelReady before the room is marked as shown.
        room?.let { currentRoom ->
            val prevShow = currentRoom.isShow
            isDataChannelReady = prevShow
            currentRoom.isShow = true
        }

        // startTime and stageTime get the same timestamp, so the first stage "T0" is measured from
        // the entry moment.
        enterStats?.let { enterStats ->
            if (enterStats.isEnabled()) {
                enterStats.reset()
                val currentTime = System.currentTimeMillis()
                enterStats.startTime = currentTime
                enterStats.stageTime = currentTime
                enterStats.stage = "T0"
                enterStats.recordStage(
                    currentTime,
                    "system_enter_preload_start",
                    "",
                    ""
                )
            }
        }

        // Stores the current room id in the fragment arguments so code reading the arguments later
        // sees this room.
        enterRoomConfig?.let {
            FragmentUtils4.putArgument(this, "intent_cur_enter_room_id", it.mRoomsData.roomId)
            // A streamType of -1 skips recording the live mode.
            if (it.mStreamData.streamType != -1) {
                LiveModeRecorder.instance.setLiveMode(liveMode)
            }
            val enterRoomIdForPlay: Long
            var enterUserIdForPlay: Long
            // The enter room and user ids are read from the config together, then copied into the
            // shared tracking object.
            run {
                enterRoomIdForPlay = it.mRoomsData.enterRoomId
                enterUserIdForPlay = it.mRoomsData.enterUserId
            }
            EnterRoomTrackInfo.enterRoomId = enterRoomIdForPlay
            EnterRoomTrackInfo.enterUserId = enterUserIdForPlay
            EnterRoomTrackInfo.setEnterSource(it.mRoomsData.enterMethod, it.mRoomsData.enterFromMerge)

            run {
                val roomsData = it.mRoomsData
                EnterRoomTrackInfo.eventTrackingTag = roomsData.roomEventTrackingTag
                // When the flare flag is off, the id is set to null so a previous room's flare
                // task id does not remain.
                if (roomsData.isShowFlare) {
                    EnterRoomTrackInfo.flareTaskId = roomsData.flareTaskId
                } else {
                    EnterRoomTrackInfo.flareTaskId = null
                }
            }
            LiveTabTracker.trackEnter()
        }
        // Non-null-asserted: a missing enterRoomConfig throws here even though the block above
        // only skipped it.
        LiveRoomContext.current.roomId = enterRoomConfig!!.mRoomsData.roomId
        val hostActivity: HostActivity? = activity
        val channel = dataChannel
        // Hands the room channel to the data-channel host found from the activity's root view;
        // nothing happens if no host is found.
        RoomViewFinder.findDataChannelHost(RoomViewFinder.findRoot(hostActivity))?.setDataChannel(channel)

        if (FALSE_FLAG == true) {
            Logger7.debug(
                "LivePlayFragment",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("startRoom, roomId=").append(roomId).append(", userId=")
                        .append(userId)
                )
            )
        }

        // Stores the creation time in milliseconds as a string in the room's extra params.
        roomExtraParams().put(
            "param_live_create_time",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(System.currentTimeMillis()).append(""))
        )
        // Reported only for entries from "mall". The real start time is used when it is not -1,
        // otherwise the plain start time. Example: real -1, start 1000, now 1500 gives
        // real_duration "500". When both are -1, nothing is reported.
        val mallRoomsData = enterRoomConfig
        if (mallRoomsData != null &&
            "mall" == mallRoomsData.mRoomsData.enterFromMerge
        ) {
            val timeStamps = enterRoomConfig?.mRoomsData?.timeStamps
            if (timeStamps != null) {
                val starT0 = timeStamps.enterRoomStarTime
                val starT1 = timeStamps.enterRoomStarTimeReal
                if (starT0 != -1L || starT1 != -1L) {
                    val startTime = if (starT1 != -1L) starT1 else starT0
                    val costTime = System.currentTimeMillis() - startTime
                    val ecData = enterRoomConfig?.mECData
                    val mallParams = HashMap<String, String>()
                    mallParams.put("real_duration", costTime.toString())
                    if (ecData != null) {
                        val ecParams = ecData.ecCommonExtraParam
                        if (ecParams != null) {
                            // The extra params are added after real_duration, so a "real_duration"
                            // key in them would replace the computed value.
                            mallParams.putAll(ecParams)
                        }
                    }

                    val eventBuilder = EventFactory2.create("livesdk_live_sdk_prepare_finish")
                    eventBuilder.appendParams(mallParams)
                    eventBuilder.withCommonParams()
                    eventBuilder.report()
                }
            }
        }

        Logger11.log(
            "LivePlayFragment",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("startRoom -> roomId=").append(roomId).append(", userId=")
                    .append(userId)
            )
        )

        // Marks the start moment after the config, tracking and logging steps above.
        startTime = System.currentTimeMillis()
        // The event subscriptions and the RoomEventBus subscription are added only while
        // backgroundFlag is false, and backgroundFlag is set true at the end of this block.
        if (!backgroundFlag) {
            subscribeEvent(LiveRoomCloseEvent::class.java)
            subscribeEvent(LiveRoomSwitchEvent::class.java)
            subscribeEvent(LiveRoomRefreshEvent::class.java)
            subscribeEvent(LiveRoomEndEvent::class.java)
            subscribeEvent(LivePlayerPauseEvent::class.java)
            subscribeEvent(LivePlayerResumeEvent::class.java)
            subscribeEvent(LivePlayerMuteEvent::class.java)
            subscribeEvent(LiveStreamSwitchEvent::class.java)
            subscribeEvent(LiveQualitySwitchEvent::class.java)
            subscribeEvent(LiveOrientationEvent::class.java)
            subscribeEvent(LiveFullScreenEvent::class.java)
            subscribeEvent(LiveKeyboardEvent::class.java)
            subscribeEvent(LiveDialogShowEvent::class.java)
            subscribeEvent(LiveDialogDismissEvent::class.java)
            subscribeEvent(LiveGiftPanelEvent::class.java)
            subscribeEvent(LiveLinkMicEvent::class.java)
            subscribeEvent(LiveBackgroundEvent::class.java)
            subscribeEvent(LiveForegroundEvent::class.java)
            subscribeEvent(LiveNetworkEvent::class.java)
            // RoomStateEvent is mapped and consumed by objects that receive this fragment; the
            // disposable goes into disposables.
            disposables.add(
                RoomEventBus.getInstance()
                    .register(this, RoomStateEvent::class.java, RoomStateEventMapper(this))
                    .subscribe(RoomStateEventConsumer(this))
            )
            subscribeEvent(LiveExitEvent::class.java)
            subscribeEvent(LiveReloadEvent::class.java)
            backgroundFlag = true
        }
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Records this start as an SDK interface call event on the current live session.
        val event = Event(
            "liveplay_start_room_and_player",
            1028,
            SessionEventType.SdkInterfaceCall
        )
        event.setDescription("start room and start player to bind surface.")
        LiveSessionManager.instance.getSession().addEvent(event)
        // All room-channel observers are bound to this fragment as lifecycle owner and added once,
        // guarded by channelObserversRegistered.
        dataChannel?.let { channel ->
            if (!channelObserversRegistered) {
                channelObserversRegistered = true
                channel.observe(this, InteractStateChangeEvent::class.java, InteractStateChangeObserver(this))
                channel.observe(this, InteractCallPlayerEvent::class.java, InteractCallPlayerObserver(this))
                channel.observe(this, LinkCrossRoomStateChangeEvent::class.java, LinkCrossRoomStateObserver(this))
                channel.observeEvent(this, GameLinkMicViewMaskChangeChannel::class.java, GameLinkMicViewMaskObserver(this))
                channel.observe(this, VideoGiftStartEvent::class.java, VideoGiftStartObserver(this))
                channel.observe(this, IsInteractingData::class.java, IsInteractingObserver(this))
                channel.observe(this, PIPStatusData::class.java, PipStatusObserver(this))
                channel.observe(this, ChangeLoadingViewPosition::class.java, LoadingViewPositionObserver(this))
                channel.observe(this, ShowLoadingViewEvent::class.java, ShowLoadingViewObserver(this))
                channel.observeEvent(this, PaidRoomChannel::class.java, PaidRoomObserver(this))
                channel.observeEvent(this, VideoViewMeasureEvent::class.java, VideoViewMeasureObserver(this))
                channel.observeEvent(this, LandscapeFullScreenEvent::class.java, LandscapeFullScreenObserver(this))
                channel.observeEvent(this, SwipeNextEvent::class.java, SwipeNextObserver(this))
                channel.observe(this, PlayerChangeLayoutParamEvent::class.java, layoutParamListener)
                // AudienceVideoViewParams is observed twice, here with the shared field and below
                // with a separate observer, so both receive each value.
                channel.observe(this, AudienceVideoViewParams::class.java, audienceVideoViewListener)
                channel.observeEvent(this, AccessRecallMessageChannel::class.java, AccessRecallMessageObserver(this))
                channel.observe(this, LivePauseViewSizeChangeEvent::class.java, PauseViewSizeChangeObserver(this))

                channel.observe(this, MultiGuestPauseViewShowEvent::class.java, MultiGuestPauseViewShowObserver(this))
                channel.observe(this, AudienceMultiGuestShareBgChannel::class.java, MultiGuestShareBgObserver(this))
                // This observer and the multi-track failure observer are built without a reference
                // to the fragment.
                channel.observeEvent(this, FullScreenSurveyShowing::class.java, FullScreenSurveyObserver())
                channel.observeEvent(this, ProgrammedLiveMenuVisibilityChannel::class.java, ProgrammedLiveMenuVisibilityObserver(this))
                channel.observeEvent(this, PaidEventStatusChannel::class.java, PaidEventStatusObserver(this))
                channel.observeEvent(this, SubOnlyLiveAudienceStatusChannel::class.java, SubOnlyAudienceStatusObserver(this))
                channel.observeEvent(this, SubOnlyLiveChangedChannel::class.java, SubOnlyLiveChangedObserver(this))
                channel.observeEvent(this, LockScreenEvent::class.java, LockScreenObserver(this))
                channel.observeEvent(this, HideParentCloseEvent::class.java, HideParentCloseObserver(this))
                channel.observeEvent(this, PreCreateLivePlayerEvent::class.java, PreCreatePlayerObserver(this))
                channel.observeEvent(this, PreLoadLiveBGImageEvent::class.java, PreloadBgImageObserver(this))
                channel.observe(
                    this,
                    VideoOrientationChangeChannel::class.java,
                    VideoOrientationChangeObserver(this)
                )
                channel.observeEvent(this, RealLinkControlWidgetCreatedChannel::class.java, LinkControlWidgetCreatedObserver(this))
                channel.observeEvent(
                    this,
                    GameAutoRotateVideoTriggerEvent::class.java,
                    GameAutoRotateObserver(this)
                )
                channel.observe(
                    this,
                    AudienceVideoViewParams::class.java,
                    AudienceVideoViewParamsObserver(this)
                )
                channel.observe(this, SelfOnlineStateChannel::class.java, SelfOnlineStateObserver(this))
                channel.observeEvent(this, StartClearScreenEvent::class.java, StartClearScreenObserver(this))
                channel.observeEvent(this, VoiceChatLayoutFinishEvent::class.java, VoiceChatLayoutFinishObserver(this))
                channel.observeEvent(this, MultiLiveLayoutTriggerEvent::class.java, MultiLiveLayoutTriggerObserver(this))
                channel.observeEvent(this, RandomMatchInsertRoomEvent::class.java, RandomMatchInsertRoomObserver(this))
                channel.observeEvent(this, MultiGuestContinuousTypeData::class.java, MultiGuestContinuousTypeObserver(this))
                channel.observeEvent(this, SwitchTranslationStream::class.java, SwitchTranslationStreamObserver(this))
                channel.observeEvent(this, SwitchMultiTrackAudio::class.java, SwitchMultiTrackAudioObserver(this))
                channel.observeEvent(this, MultiTrackSwitchFailed::class.java, MultiTrackSwitchFailedObserver())
            }
        }
        // Global-channel observers are tied to this fragment's lifecycle and are registered
        // outside the channelObserversRegistered guard.
        DataChannelGlobal.shared.observeGlobal(PlayerStatusChannel::class.java, this, PlayerStatusObserver(this))
        DataChannelGlobal.shared.observeGlobalEvent(this, this, GlobalLikeContinueTarget::class.java, GlobalLikeContinueObserver(this))
        DataChannelGlobal.shared.observeGlobalEvent(this, this, ShowTempDrawerEvent::class.java, ShowTempDrawerObserver(this))
        DataChannelGlobal.shared.observeGlobalEvent(
            this,
            this,
            StreamTranslationSwitchData::class.java,
            StreamTranslationSwitchObserver(this)
        )
        // The share-to-story result is observed only when either form of the share setting is on.
        if (BroadcastShareLiveToStorySetting.isAllEnable() || BroadcastShareLiveToStorySetting.isOnlyAudienceAndGuestEnable()) {
            DataChannelGlobal.shared.observeGlobalEvent(
                this,
                this,
                LiveShareToStoryPublishResultEvent::class.java,
                ShareToStoryResultObserver(this)
            )
        }
        // Publishes the real start time and logs the container load time as now minus that time.
        // Example: start 10000 and now 10350 log "350".
        dataChannel?.let { channel ->
            channel.setValue(
                EnterRoomStartTimeChannel::class.java,
                enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTimeReal
            )

            EnterRoomTimingLogger.record(
                dataChannel,
                "start_real",
                "${enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTimeReal}"
            )
            EnterRoomTimingLogger.record(
                dataChannel,
                "room_container_load",
                "${(System.currentTimeMillis() - enterRoomConfig!!.mRoomsData.timeStamps.enterRoomStarTimeReal)}"
            )
        }
        // Playback starts first; the dispatcher is then marked started and dispatched, in that
        // order.
        startPlayback()
        startRoomDispatcher.roomStarted = true
        startRoomDispatcher.dispatch()
        // A new RoomComponentsV2State is posted on every entry.
        dataChannel?.postValue(
            RoomComponentsV2Channel::class.java,
            RoomComponentsV2State()
        )

        // Fast scrolling runs the duration prediction task; otherwise the exit strategy for click entry is registered.
        val mHighIsShowRoom =
            DataChannelGlobal.shared.getGlobalValue(FastScrollStateChannel::class.java) as FastScrollState?
        if (mHighIsShowRoom == null ||
            (
                if (LivePredictSlideOrExitExp.isEnablePreIoSceneGate()) mHighIsShowRoom.preIoScrollCount else mHighIsShowRoom.scrollCount
                ) <= 2
        ) {
            // With no fast-scroll state, or a count of 2 or less, the entry is treated as a click.
            // The count is preIoScrollCount when the pre-IO gate is on, else scrollCount. Example:
            // scrollCount 3 with the gate off takes the prediction branch.
            println(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("PredictFastScroll  run runWithClickToRoom, sessionId=").append(getSessionId())
                )
            )

            // The same session id is used for the logs and for the strategy registered below.
            val sessionId = getSessionId()
            val exitCallback = PredictExitCallback(this)
            println(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("PredictFastScroll runWithClickToRoom start, sessionId=")
                        .append(sessionId)
                )
            )
            // With predict-slide off, this branch only logs and registers nothing.
            if (!LivePredictSlideOrExitExp.isEnablePredictSlide()) {
                println(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("PredictFastScroll runWithClickToRoom abort, isEnablePredictSlide=false, sessionId=")
                            .append(sessionId)
                    )
                )
            } else {
                // The decision config is limited to ROOM scope.
                val configBuilder = DecisionConfigBuilder()
                configBuilder.scope = DecisionScope.ROOM
                val decisionConfig = configBuilder.build()
                println(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("PredictFastScroll runWithClickToRoom registerStrategy=custom_predict_fast_scroll_exit, sessionId=")
                            .append(sessionId)
                    )
                )
                // Registers the exit strategy under the name "custom_predict_fast_scroll_exit",
                // with a new listener and the callback that holds this fragment.
                ServiceLocator.getService(ILiveDecisionService::class.java)
                    .registerStrategy(
                        PredictExitStrategy(sessionId, exitCallback),
                        decisionConfig,
                        DecisionListener(),
                        "custom_predict_fast_scroll_exit"
                    )
            }
        } else {
            println(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("PredictFastScroll  enter runTask branch, sessionId=").append(getSessionId())
                )
            )

            // The context map always has "current_index". The cell durations and remaining count
            // are added only when roomFragment is set, through casts to LiveRoomFragment.
            val hashMap = HashMap<String, Any?>(8).apply {
                put("current_index", orientation)
                roomFragment?.let { roomFragment ->
                    put("recent_cell_durations", (roomFragment as LiveRoomFragment).recentCellDurations())
                    put(
                        "remaining_rooms_count",
                        (this@LivePlayFragment.roomFragment as LiveRoomFragment).remainingRoomsCount(orientation)
                    )
                }
            }

            val sessionId = getSessionId()
            val currentRoom = room
            // requestId is an empty string when there is no room.
            val requestId = if (currentRoom != null) currentRoom.getRequestId() else ""
            val config = enterRoomConfig
            val predictCallback = FastScrollPredictCallback(this)
            val setting = LivePredictFastScrollSetting
            // The prediction runs only when the setting is not disabled and the engine exists and
            // reports ready; otherwise nothing is done.
            if (!setting.isDisable()) {
                val engine = PredictEngineHolder.engine
                if (engine != null && engine.isReady()) {
                    // Room id, entry source, method, follow status and the fast_model setting are
                    // nested under "data"; config is non-null-asserted for the room id.
                    val data = JSONObject()
                    data.putOpt("task_type", "yes")
                    data.putOpt("room_id", config!!.mRoomsData.roomId)
                    data.putOpt("enter_from_merge", config.mRoomsData.enterFromMerge)
                    data.putOpt("enter_method", config.mRoomsData.enterMethod)
                    data.putOpt("follow_status", config.mRoomsData.followStatus)
                    data.putOpt("fast_model", setting.getSettingValue())
                    val input = JSONObject()
                    input.putOpt("data", data)
                    // The handler receives the callback, config, session id, request id and
                    // context map, so it can act on the result for this entry.
                    engine.runTask(
                        "live_inner_room_duration_prediction",
                        input,
                        FastScrollPredictResultHandler(predictCallback, config, sessionId, requestId, hashMap),
                        PredictTaskOptions(0L, 63)
                    )
                }
            }
        }

        // Scene params cleared earlier are filled with this room's id, entry source and method
        // after playback has started.
        ServiceLocator.getService(ILiveFeatureCenterService::class.java).putSceneParam(
            roomType, "room_id", enterRoomConfig!!.mRoomsData.roomId.toString()
        )
        ServiceLocator.getService(ILiveFeatureCenterService::class.java).putSceneParam(
            roomType, "enter_from_merge", enterRoomConfig!!.mRoomsData.enterFromMerge
        )
        ServiceLocator.getService(ILiveFeatureCenterService::class.java).putSceneParam(
            roomType,
            "enter_method",
            enterRoomConfig!!.mRoomsData.enterMethod
        )
        // Cleared on each entry so this room can record a new predicted exit.
        hasPredictExited = false
        // The two preload triggers are independent, so both the widget-status observer and the
        // delayed runnable can be active at once.
        if (LivePreloadNextRoomWidgetsSetting.triggerAfterWidgetAndStreamFinished()) {
            dataChannel?.let { channel ->
                channel.observeEvent(this, EnterRoomWidgetLoadStatus::class.java, WidgetLoadStatusPreloadObserver(this))
            }
        }

        if (LivePreloadNextRoomWidgetsSetting.triggerAfterEnterRoomDelay()) {
            ViewUtils.postDelayed(LivePreloadNextRoomWidgetsSetting.postDelayTime(), mainHandler, delayedRunnable)
        }
        // Also observes widget load status, here to delay creating the next fragment.
        if (LiveInnerFeedOptSettingV1.delayCreateNextFragment()) {
            dataChannel?.let { channel ->
                channel.observeEvent(this, EnterRoomWidgetLoadStatus::class.java, WidgetLoadStatusNextFragmentObserver(this))
            }
        }
        // Closes the trace opened at the start of this method.
        if (methodTraced) {
            MethodIDManager.endMethod()
        }
    }
}
