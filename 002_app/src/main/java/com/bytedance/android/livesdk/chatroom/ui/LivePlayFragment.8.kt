/*
 * Runs the audience-side entry into a live room from a fragment that also serves as many kinds of
 * listener. `enterRoom` proceeds only when `roomState` is INITIALIZED; otherwise it logs a state
 * error, marks the exit as an ended live, hides the drawer and, with several players enabled,
 * tears down the player controller. On the normal path it removes any end-page child fragment and
 * moves to PREPARING. It then fills entry statistics and the shared `EnterRoomSession` with
 * timings and source fields, starts the room loader and per-room services, and publishes flags
 * into the `DataChannel`. `enterRoomConfig`, `dataChannel`, `pullStreamMonitor` and
 * `apiTimeTracker` are dereferenced with `!!`, so they must be set before `enterRoom` runs.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.chatroom.helper.AudienceLivePlayTaskManager
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.dataChannel.LiveStartEnterRoomTimeStampForMatch
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveEnterRoomClickPerfOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerPrePullStreamSettings
import com.bytedance.android.livesdk.livesetting.watchlive.LivePushGuideToFypExperiment
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveMultiPlayerEnableSetting
import com.bytedance.android.livesdk.setting.LiveShortReturnEnterRoomSlardarSampleRateSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdk.watch.push.ILivePushService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.android.message.IMessageService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import common.AbilityBinder
import common.AbilityHost3
import common.ApiCallType
import common.AppContextHolder5
import common.BgPlayManager
import common.Clock
import common.DataChannelKeyRoomEnter
import common.DecisionKind
import common.DelayedLogScheduler
import common.DrawerTabHelper
import common.EnterRoomRateLogTask
import common.EnterRoomSession
import common.EnterRoomStats
import common.EnterSceneChecker
import common.EventBus5
import common.EventListener
import common.ExperimentGroup
import common.GameController
import common.IBackgroundListener
import common.ILivePlayEventListener
import common.ILivePlayListener
import common.ILivePlayStateListener
import common.IPlayerEventListener
import common.IPlayerLifecycleListener
import common.IRoomFragmentListener
import common.IRoomPageListener
import common.ListenerHolder2
import common.ListenerRegistryProvider
import common.LiveElapsedTimeKey
import common.LiveEnterStateHolder
import common.LivePlayer
import common.LiveReportListener
import common.LiveRoomEnterReporter
import common.LiveRoomFlagKey
import common.LiveStartFlagKey
import common.LiveStateConfig
import common.LiveTimeTracker
import common.Logger7
import common.MessageManagerChannel
import common.PerformanceTracker
import common.PlayStateObserver
import common.PlayerController5
import common.PrePullStreamTask
import common.PreviewHighlightTask
import common.ResourceUtils
import app.ui.RoomLifecycleListener
import common.RoomLoader
import common.RoomState
import common.RoomStaticState
import common.RoomTimeEvent
import common.RoomTimeEventType
import app.ui.RoomType
import common.ServiceLocator3
import common.ShortReturnState
import common.StartupFlow
import common.StringBuilderUtils
import common.UserActivityExperiment
import common.ViewUtils
import java.util.concurrent.ThreadLocalRandom
import org.json.JSONObject

class LivePlayFragment : BaseFragment(), ILivePlayListener, ILivePlayEventListener, ILivePlayStateListener, IRoomPageListener, IRoomFragmentListener, EventListener, IPlayerLifecycleListener, IPlayerEventListener, IBackgroundListener, AbilityHost3, AbilityBinder {
    /**
     * Per-room key/value channel; `enterRoom` writes the enter type, the elapsed time, start flags
     * and the message manager into it and asserts that it is non-null.
     */
    @JvmField var dataChannel: DataChannel? = null
    /**
     * Room id passed to the room loader's `startLoad` at entry.
     */
    @JvmField var roomId: Long = 0L
    @JvmField var room: Room? = null
    @JvmField var streamUrl: String? = null
    @JvmField var hlsUrl: String? = null
    @JvmField var liveMode: LiveMode? = null
    @JvmField var enterSession: EnterRoomSession? = null
    /**
     * Player used only in multi-player mode, where `enterRoom` prepares the first screen and asks
     * it to upload first-screen time and start audio.
     */
    @JvmField var player: LivePlayer? = null
    /**
     * Holds the `LiveReportListener` that each `enterRoom` creates and subscribes to the preview
     * and success report topics.
     */
    @JvmField var liveRoomCache: LiveReportListener? = null
    /**
     * End page removed on entry when the end-page option type is not 2.
     */
    @JvmField var audienceEndFragment: LiveNewAudienceEndFragment? = null
    /**
     * End page removed on entry when the end-page option type is 2.
     */
    @JvmField var audienceEndFragmentV2: LiveNewAudienceEndFragmentV2? = null
    /**
     * Stage timer; `enterRoom` records the uptime at entry, clears earlier stages and extras, then
     * marks the first stage of this room.
     */
    @JvmField var apiTimeTracker: PerformanceTracker? = null
    /**
     * Controller reset on every successful entry, and reset then released on a state error when
     * multiple players are enabled.
     */
    @JvmField var disposableHolder: PlayerController5? = null
    /**
     * Replaced by the config's warm-up player tag when that tag is non-null.
     */
    @JvmField var streamId: String? = null
    @JvmField var enterRoomStats: EnterRoomStats? = null
    /**
     * When true, `enterRoom` does not start the startup flow.
     */
    @JvmField var isResumed: Boolean = false
    /**
     * Compared with the push-guide experiment's room count: the push is considered only when this
     * value plus one equals that count.
     */
    @JvmField var orientation: Int = 0
    @JvmField var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Set to true at the start of every `enterRoom` call, including calls that fail the state
     * check.
     */
    @JvmField var enterFlag3: Boolean = false
    /**
     * Entry state; `enterRoom` only proceeds from INITIALIZED and then moves to PREPARING, so a
     * second call is reported as an error.
     */
    @JvmField var roomState: RoomState = RoomState.IDLE
    /**
     * While false, `enterRoom` schedules the delayed enter-rate log.
     */
    @JvmField var enterLogSent: Boolean = false
    /**
     * Enter start time copied from the config's timestamps unless the scene is "inner_draw"; 0
     * means unset and later falls back to the current time.
     */
    @JvmField var enterRoomStartTime: Long = 0L
    /**
     * Real enter start time, taken from the config under the same rule; it is preferred over
     * `enterRoomStartTime` when computing the load start.
     */
    @JvmField var enterRoomStartTime2: Long = 0L
    /**
     * Copied into the entry statistics as their start time.
     */
    @JvmField var startTime2: Long = 0L
    /**
     * Read once when the fragment is constructed, so a settings change affects only fragments
     * created afterwards.
     */
    @JvmField val multiPlayerEnabled: Boolean = LiveMultiPlayerEnableSetting.INSTANCE.value
    @JvmField var extraTimestamp: Long? = null
    @JvmField var extraEnabled: Boolean = false
    @JvmField var extraTag: String? = null
    /**
     * Started in `enterRoom` only when multi-player mode is off and the fragment is not resumed.
     */
    @JvmField var backgroundState: StartupFlow? = null
    /**
     * Read once into a local in `enterRoom` and asserted non-null before `startLoad`.
     */
    @Volatile @JvmField var pullStreamMonitor: RoomLoader? = null
    @JvmField var extraState: Boolean = false
    @JvmField val playStateObserver: PlayStateObserver

    /**
     * Precondition: `roomState` is INITIALIZED and the config, data channel, room loader and
     * performance tracker are set; any other state takes the early error return.
     */
    fun enterRoom() {
        enterFlag3 = true
        // Error path: the event extra reads "current state:" plus the enum name (e.g. "current
        // state:PREPARING" on a repeated call), and the state ordinal is reported with code 201.
        if (roomState != RoomState.INITIALIZED) {
            val session = AppContextHolder5.INSTANCE.getSession()
            val event = Event("live_play_fragment_state_error", 33813, ApiCallType.BussinessApiCall)
            event.setExtra(StringBuilderUtils.release(StringBuilderUtils.acquire().append("current state:").append(roomState.name)))
            session.addEvent(event)
            LiveStateConfig.INSTANCE.exitType = "end_live"
            DrawerTabHelper.setDrawerEnabled(activity, false)
            DrawerTabHelper.setDrawerVisible(activity, false)
            reportStateError(201L, roomState.ordinal.toLong(), "state does not match, ")
            // In multi-player mode the controller is reset before release and the interaction
            // layer is hidden; `roomState` itself is left unchanged by this return.
            if (multiPlayerEnabled) {
                val playerController5 = disposableHolder
                if (playerController5 != null) {
                    playerController5.reset()
                    playerController5.release()
                }
                hideInteractionLayer()
            }
            return
        }
        // Uptime is taken here, before end-page removal and all other setup, so the recorded start
        // covers the whole entry.
        val performanceTracker = apiTimeTracker
        if (performanceTracker != null) {
            performanceTracker.enterStartUptime = SystemClock.uptimeMillis()
        }
        // Option type 2 selects the V2 end page. Both branches clear the background-play end-page
        // flag and call the child fragment manager only while the fragment is not destroyed, but
        // they always drop the reference.
        if (LiveEndPageOptSetting.INSTANCE.optType == 2) {
            BgPlayManager.getInstance().endPageShowing = false
            if (audienceEndFragmentV2 != null) {
                if (!mStatusDestroyed) {
                    val transaction = childFragmentManager.LJIIJ()
                    transaction.LJIJ(audienceEndFragmentV2)
                    transaction.LJIIJJI()
                }
                audienceEndFragmentV2 = null
            }
        } else {
            BgPlayManager.getInstance().endPageShowing = false
            if (audienceEndFragment != null) {
                if (!mStatusDestroyed) {
                    val transaction = childFragmentManager.LJIIJ()
                    transaction.LJIJ(audienceEndFragment)
                    transaction.LJIIJJI()
                }
                audienceEndFragment = null
            }
        }
        // PREPARING is set before the config is read, so a failing `!!` below still leaves the
        // fragment out of INITIALIZED.
        roomState = RoomState.PREPARING
        val roomsData = enterRoomConfig!!.mRoomsData
        val warmUpPlayerTag = roomsData.warmUpPlayerTag
        if (warmUpPlayerTag != null) {
            streamId = warmUpPlayerTag
        }
        // For the "inner_draw" scene the fields keep their previous values; other scenes take both
        // start times from the config's timestamps.
        if (!EnterSceneChecker.matches("inner_draw", roomsData.enterRoomScene)) {
            val timeStamps = enterRoomConfig!!.mRoomsData.timeStamps
            enterRoomStartTime = timeStamps.enterRoomStarTime
            enterRoomStartTime2 = timeStamps.enterRoomStarTimeReal
        }
        var stats = enterRoomStats
        val startTimeReal = enterRoomStartTime2
        val startTime = enterRoomStartTime
        val playStartTime = startTime2
        if (TextUtils.isEmpty(streamUrl)) {
            TextUtils.isEmpty(hlsUrl)
        }
        val config = enterRoomConfig!!
        val enterRoomStarInnerTime = config.mRoomsData.timeStamps.enterRoomStarInnerTime
        if (enterRoomStarInnerTime == null) {
            System.currentTimeMillis()
        } else {
            enterRoomStarInnerTime.toLong()
        }
        val enterAction = if (TextUtils.equals(config.mRoomsData.enterRoomScene, "inner_draw")) "draw" else "click"
        val roomsData2 = config.mRoomsData
        val actionType = roomsData2.actionType
        val enterFromMerge = roomsData2.enterFromMerge
        val enterMethod = roomsData2.enterMethod
        // Statistics object is created on demand with the config's room id when none exists.
        if (stats == null) {
            val statsRoomId = roomsData2.roomId
            stats = EnterRoomStats()
            stats.roomId = statsRoomId
        }
        // Zero start times fall back to the current time and empty source strings become "other";
        // e.g. an `enterMethod` of "" is stored as "other".
        stats.enterRoomStartTimeReal = if (startTimeReal == 0L) System.currentTimeMillis() else startTimeReal
        stats.enterRoomStartTime = if (startTime == 0L) System.currentTimeMillis() else startTime
        stats.enterAction = if (TextUtils.isEmpty(enterAction)) "other" else enterAction
        stats.actionType = actionType
        stats.enterFromMerge = if (TextUtils.isEmpty(enterFromMerge)) "other" else enterFromMerge
        stats.enterMethod = if (TextUtils.isEmpty(enterMethod)) "other" else enterMethod
        TextUtils.isEmpty("")
        val warmUpPlayerTag1 = config.mRoomsData.warmUpPlayerTag
        // Looks up the warm-up player in the pull-stream service's pool by the config's warm-up
        // tag.
        val warmUpPlayer = ServiceLocator3.getService(IPullStreamService::class.java).getPlayerPool().getPlayer(warmUpPlayerTag1)
        if (warmUpPlayer != null) {
            warmUpPlayer.isPlaying()
        }
        stats.startTime = playStartTime
        stats.userId = config.mRoomsData.userId
        // Session enter start uses the real start time or, when that is 0, now. The sub-only entry
        // time is written only for sub-only rooms (flag 1) while it is still -1 or lower, so the
        // first entry time is kept.
        val enterRoomSession = enterSession
        if (enterRoomSession != null) {
            var enterStart = enterRoomStartTime2
            if (enterStart == 0L) {
                enterStart = System.currentTimeMillis()
            }
            enterRoomSession.enterStartMillis = enterStart
            if (enterRoomSession.enterRoomConfig.mRoomsData.isSubOnlyLive == 1L && enterRoomSession.subOnlyEnterMillis <= -1L) {
                enterRoomSession.subOnlyEnterMillis = enterStart
            }
        }
        val roomLoader = pullStreamMonitor
        val loadRoomId = roomId
        // Load start falls back from the real start to the plain start to now; e.g. real 0 and
        // plain 1500 gives 1500, and both 0 gives the current time.
        var loadStart = enterRoomStartTime2
        if (loadStart <= 0L) {
            loadStart = enterRoomStartTime
            if (loadStart <= 0L) {
                loadStart = System.currentTimeMillis()
            }
        }
        roomLoader!!.startLoad(loadRoomId, loadStart, true)
        if (multiPlayerEnabled && player != null) {
            prepareFirstScreen()
            player!!.tryToUploadFirstScreenTime()
            player!!.tryToStartAudioDevice()
        }
        // Earlier stage times and extras are cleared so stages from a previous room do not mix
        // with this one.
        val performanceTracker2 = apiTimeTracker!!
        performanceTracker2.stageTimes.clear()
        performanceTracker2.stageExtras.clear()
        performanceTracker2.markStage("n_time_start_room")
        val messageTimeTracker = ServiceLocator3.getService(IMessageService::class.java).messageTimeTracker
        if (messageTimeTracker != null) {
            messageTimeTracker.mark("enter_room_start")
        }
        // Enter type is written to both the data channel and the session so both report the same
        // value.
        val enterType = enterRoomConfig!!.mRoomsData.enterType
        dataChannel!!.put(DataChannelKeyRoomEnter::class.java, enterType)
        val enterRoomSession2 = enterSession
        if (enterRoomSession2 != null) {
            enterRoomSession2.enterType = enterType
            val channel = dataChannel
            // Packet monitor, when present, gets the same channel as the session.
            enterRoomSession2.dataChannel = channel
            val packetMonitor = enterRoomSession2.packetMonitor
            if (packetMonitor != null) {
                packetMonitor.dataChannel = channel
            }
            // Event time and last-stage time share one timestamp, and the stage-reported flag is
            // reset for this entry.
            val now = System.currentTimeMillis()
            enterRoomSession2.enterEventMillis = now
            enterRoomSession2.lastStageMillis = now
            enterRoomSession2.stageReported = false
            // Task manager parameters are stored before `startTasks`, so tasks started there can
            // read the config and the room id, which is stored as a string.
            val taskManager = AudienceLivePlayTaskManager.getInstance()
            val sessionConfig = enterRoomSession2.enterRoomConfig
            val sessionRoomId = enterRoomSession2.roomId
            taskManager.isStarted = true
            taskManager.params.put("audience_live_play_enter_room_config", sessionConfig)
            taskManager.params.put("audience_live_play_room_id", sessionRoomId.toString())
            taskManager.startElapsed = SystemClock.elapsedRealtime()
            taskManager.startTasks()
            Logger7.info("AudienceLivePlayTaskManager", "startRoomDuration")
            // First-frame time is reset to -1 for the new entry while start elapsed and the
            // wall-clock enter time are taken fresh.
            enterRoomSession2.firstFrameElapsed = -1L
            enterRoomSession2.startElapsed = SystemClock.elapsedRealtime()
            enterRoomSession2.enterTimestamp = System.currentTimeMillis()
            val startElapsed = enterRoomSession2.startElapsed
            val reportConfig = enterRoomSession2.enterRoomConfig
            val reportRoomId = enterRoomSession2.roomId
            val ownerId = enterRoomSession2.ownerId
            // Register the short-return listener once, and hook the foreground listener on first registration.
            val registry = ListenerRegistryProvider.registry
            val shortReturnListener = ShortReturnState.listener
            if (shortReturnListener != null) {
                // The listener is added only if absent; the foreground listener goes into the
                // shared set only on the first registration, guarded by the registry's flag, and
                // nothing is registered when the short-return listener is null.
                if (!registry.listeners.contains(shortReturnListener)) {
                    registry.listeners.add(shortReturnListener)
                    if (!registry.registered) {
                        val foregroundListener = registry.foregroundListener
                        val listenerSet = ListenerHolder2.listenerSet
                        if (foregroundListener != null) {
                            listenerSet.listeners.add(foregroundListener)
                        }
                        registry.registered = true
                    }
                }
            }
            // -1 when no earlier exit was recorded; otherwise the gap in elapsed time, e.g. exit
            // at 5000 and start at 12000 gives 7000 ms.
            val exitToEnterDuration = if (ShortReturnState.lastExitElapsed > 0L) startElapsed - ShortReturnState.lastExitElapsed else -1L
            val closeToExitDuration = ShortReturnState.closeToExitDuration
            val openToExitDuration = ShortReturnState.openToExitDuration
            val lastExitRoomId = ShortReturnState.lastExitRoomId
            val lastExitOwnerId = ShortReturnState.lastExitOwnerId
            val lastCloseType = ShortReturnState.lastCloseType
            val lastCloseSheetTag = ShortReturnState.lastCloseSheetTag
            val lastClosePanelTag = ShortReturnState.lastClosePanelTag
            val lastOpenType = ShortReturnState.lastOpenType
            val lastOpenSheetTag = ShortReturnState.lastOpenSheetTag
            val lastOpenPanelTag = ShortReturnState.lastOpenPanelTag
            // Sampled metrics for re-entering a room shortly after leaving one.
            if (exitToEnterDuration >= 0L) {
                val value = LiveShortReturnEnterRoomSlardarSampleRateSetting.getValue()
                // Sampling: a rate of 0 or less never reports; otherwise a uniform draw in [0,1)
                // below the rate reports, so 0.1 reports about one entry in ten and 1.0 reports
                // every entry.
                if (!(value <= 0.0) && !(ThreadLocalRandom.current().nextDouble() >= value)) {
                    val loggerService = ServiceLocator3.getService(ILoggerService::class.java)
                    if (loggerService != null) {
                        val metricsReporter = loggerService.getMetricsReporter()
                        if (metricsReporter != null) {
                            // Any exception while building or sending the metric is swallowed, so
                            // entry continues without it.
                            try {
                                val category = JSONObject()
                                // Source fields are added only when the config and its rooms data
                                // are non-null.
                                if (reportConfig != null) {
                                    val reportRoomsData = reportConfig.mRoomsData
                                    if (reportRoomsData != null) {
                                        category.put("enter_from_merge", reportRoomsData.enterFromMerge)
                                        category.put("enter_method", reportConfig.mRoomsData.enterMethod)
                                        category.put("action_type", reportConfig.mRoomsData.actionType)
                                    }
                                }
                                category.put("room_id", reportRoomId.toString())
                                category.put("last_exit_room_id", lastExitRoomId.toString())
                                // "1" only when the current room id is positive and equals the
                                // last exited room id.
                                category.put("is_enter_last_exit_room", if (reportRoomId > 0L && reportRoomId == lastExitRoomId) "1" else "0")
                                category.put("last_exit_enter_from_merge", ShortReturnState.lastExitEnterFromMerge)
                                category.put("last_exit_enter_method", ShortReturnState.lastExitEnterMethod)
                                category.put("last_exit_action_type", ShortReturnState.lastExitActionType)
                                category.put("last_exit_type", ShortReturnState.lastExitType.reason)
                                category.put("last_exit_room_owner_id", lastExitOwnerId.toString())
                                // "1" only when the owner id is positive and equals the last
                                // exited owner id; an unknown owner (0 or less) counts as
                                // different.
                                category.put("is_same_owner", if (ownerId <= 0L || ownerId != lastExitOwnerId) "0" else "1")
                                // Any value other than "sheet" or "panel", including null, is
                                // reported as "none".
                                val lastCloseTypeValue = when {
                                    "sheet" == lastCloseType -> "sheet"
                                    "panel" == lastCloseType -> "panel"
                                    else -> "none"
                                }
                                category.put("last_close_type", lastCloseTypeValue)
                                category.put("last_close_sheet_tag", lastCloseSheetTag)
                                category.put("last_close_panel_tag", lastClosePanelTag)
                                val lastOpenTypeValue = when {
                                    "sheet" == lastOpenType -> "sheet"
                                    "panel" == lastOpenType -> "panel"
                                    else -> "none"
                                }
                                category.put("last_open_type", lastOpenTypeValue)
                                category.put("last_open_sheet_tag", lastOpenSheetTag)
                                category.put("last_open_panel_tag", lastOpenPanelTag)
                                val metric = JSONObject()
                                metric.put("last_exit_to_enter_duration_ms", exitToEnterDuration)
                                // Negative close-to-exit or open-to-exit durations are left out of
                                // the metric, while the exit-to-enter duration is always included.
                                if (closeToExitDuration >= 0L) {
                                    metric.put("last_close_to_exit_duration_ms", closeToExitDuration)
                                }
                                if (openToExitDuration >= 0L) {
                                    metric.put("last_open_to_exit_duration_ms", openToExitDuration)
                                }
                                metricsReporter.monitorEvent("enter_room_metrics", "ttlive_short_return_enter_room", category, metric, JSONObject())
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            // Publishes the enter timestamp and a layout style of 0 to the decision service in
            // room scope under the EPI group name.
            val decisionService = ServiceLocator3.getService(ILiveDecisionService::class.java)
            val roomScope = RoomType.ROOM
            val enterTimestamp: Long = enterRoomSession2.enterTimestamp
            val epiGroup = ExperimentGroup.EPI
            decisionService.putValue(roomScope, "enter_room_time_stamp", enterTimestamp, epiGroup.groupName, false)
            ServiceLocator3.getService(ILiveDecisionService::class.java).putValue(roomScope, "in_layout_style", 0, epiGroup.groupName, false)
            // Sub-only rooms (flag 1) also record a sub-only start elapsed time.
            if (enterRoomSession2.enterRoomConfig.mRoomsData.isSubOnlyLive == 1L) {
                enterRoomSession2.subOnlyStartElapsed = SystemClock.elapsedRealtime()
            }
            enterRoomSession2.enterElapsed = SystemClock.elapsedRealtime()
            // Registers the session's room function callback and listener under the session's room
            // id.
            ServiceLocator3.getService(IRoomFunctionService::class.java).registerRoomCallback(enterRoomSession2.roomId, enterRoomSession2.roomFunctionCallback)
            ServiceLocator3.getService(IRoomFunctionService::class.java).registerRoomListener(enterRoomSession2.roomId, enterRoomSession2.roomFunctionListener)
            // When start times are synchronized, the play start is aligned to the session start
            // elapsed time.
            if (enterRoomSession2.syncStartTime) {
                enterRoomSession2.playStartElapsed = enterRoomSession2.startElapsed
            }
            enterRoomSession2.started = true
            // Only with a handler: the pending task is removed, then a slow-enter report is
            // scheduled at 10 s and a timeout report at 30 s, both bound to this session.
            val handler = enterRoomSession2.handler
            if (handler != null) {
                ViewUtils.removeCallbacks(handler, enterRoomSession2.pendingTask)
                ViewUtils.postDelayed(10000L, enterRoomSession2.handler, Runnable { EnterRoomSession.reportSlowEnter(enterRoomSession2) })
                ViewUtils.postDelayed(30000L, enterRoomSession2.handler, Runnable { EnterRoomSession.reportEnterTimeout(enterRoomSession2) })
            }
            val pullStreamWorker = enterRoomSession2.pullStreamWorker
            // An earlier foreground/background registration is cleared and disposed before a new
            // one is made, so repeated entries do not stack callbacks; without a host app context
            // the worker starts with no callback.
            if (pullStreamWorker.enabled) {
                val disposable = pullStreamWorker.foregroundDisposable
                pullStreamWorker.foregroundDisposable = null
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
                val hostAppContext = ServiceLocator3.getService(IHostAppContext::class.java)
                if (hostAppContext != null) {
                    pullStreamWorker.foregroundDisposable = hostAppContext.registerAppEnterForeBackgroundCallback(pullStreamWorker.foregroundCallback)
                }
                pullStreamWorker.start()
            }
            // Records a START time event at the session start, and the pause elapsed time (-1) and
            // pause flag are reset so the session is not left paused.
            enterRoomSession2.timeEvents.add(RoomTimeEvent(RoomTimeEventType.START, enterRoomSession2.startElapsed))
            enterRoomSession2.pauseElapsed = -1L
            enterRoomSession2.paused = false
        }
        val roomCallback = getRoomCallback()
        val isLiveRoomFragment = roomCallback is LiveRoomFragment
        var aliveTime = -1
        val delayTime: Int
        // The first room of a `LiveRoomFragment` callback uses the first-room delay and alive
        // times; missing settings give -1, and a negative delay schedules no pre-pull task.
        if (isLiveRoomFragment && roomCallback.isFirstRoom()) {
            val settings = LiveInnerPrePullStreamSettings.INSTANCE
            val value = settings.value
            delayTime = if (value != null) value.delayTimeForPrePullStreamOfFirstRoom else -1
            val value1 = settings.value
            if (value1 != null) {
                aliveTime = value1.aliveTimeForPrePullStreamOfFirstRoom
            }
        } else {
            val settings = LiveInnerPrePullStreamSettings.INSTANCE
            val value = settings.value
            delayTime = if (value != null) value.delayTimeForPrePullStream else -1
            val value1 = settings.value
            if (value1 != null) {
                aliveTime = value1.aliveTimeForPrePullStream
            }
        }
        if (delayTime >= 0) {
            ViewUtils.postDelayed(delayTime.toLong(), uiHandler, PrePullStreamTask(this, delayTime, aliveTime))
        }
        (ServiceLocator3.getService(IGameService::class.java) as GameController).bindRoom(this, dataChannel)
        // Static enter time is refreshed and the static watch duration reset to 0 for the new
        // room.
        LiveTimeTracker.enterRoomElapsed = SystemClock.elapsedRealtime()
        RoomStaticState.watchDuration = 0L
        val mode = liveMode
        // Third-party, screen-record and studio modes also record a separate enter elapsed time in
        // the session.
        if (mode == LiveMode.THIRD_PARTY || mode == LiveMode.SCREEN_RECORD || mode == LiveMode.LIVE_STUDIO) {
            val enterRoomSession3 = enterSession
            if (enterRoomSession3 != null) {
                enterRoomSession3.thirdPartyEnterElapsed = SystemClock.elapsedRealtime()
            }
        }
        // Elapsed time goes into the room channel, while the wall-clock start goes into the global
        // channel under the match key.
        dataChannel!!.put(LiveElapsedTimeKey::class.java, SystemClock.elapsedRealtime())
        DataChannelGlobal.instance.put(LiveStartEnterRoomTimeStampForMatch::class.java, Clock.now())
        val enterFromMergeRecommend = enterRoomConfig!!.mRoomsData.enterFromMergeRecommend
        val enterRoomSession4 = enterSession
        if (enterRoomSession4 != null) {
            enterRoomSession4.enterFromMergeRecommend = enterFromMergeRecommend
        }
        prepareNextStep(0, true)
        val channel2 = dataChannel!!
        // Start flag is set after the enter-room setup above and after `prepareNextStep(0, true)`
        // runs.
        channel2.put(LiveStartFlagKey::class.java, true)
        // The extra map receives `enterRoomStartTime` as a string, e.g. 1500 becomes "1500".
        getExtraMap().put("param_live_enter_room_start_time", StringBuilderUtils.release(StringBuilderUtils.acquire().append(enterRoomStartTime).append("")))
        val playerController52 = disposableHolder
        if (playerController52 != null) {
            playerController52.reset()
        }
        // Unless message-manager setup is deferred, a reusable manager is updated to this room or
        // a new one is created, and the channel slot is filled only when empty so an existing
        // manager is not replaced.
        if (!LiveEnterRoomClickPerfOptSetting.optMessageManagerInitDefer()) {
            var messageManager: IMessageManager? = ServiceLocator3.getService(IMessageService::class.java).reuse
            if (messageManager == null) {
                messageManager = ServiceLocator3.getService(IMessageService::class.java)
                    .messageManagerProvider(enterRoomConfig!!.mRoomsData.roomId, false, context, true)
            } else {
                ServiceLocator3.getService(IMessageService::class.java).updateRoomInfo(enterRoomConfig!!.mRoomsData.roomId, context)
            }
            if (dataChannel!!.get(MessageManagerChannel::class.java) == null) {
                dataChannel!!.put(MessageManagerChannel::class.java, messageManager)
            }
        }
        // A new listener replaces the cached one on each entry; the synchronized flag check keeps
        // it from being registered twice on the two report topics.
        val liveReportListener = LiveReportListener(this, dataChannel)
        liveRoomCache = liveReportListener
        synchronized(liveReportListener) {
            if (!liveReportListener.registered) {
                EventBus5.register("ttlive_report_preview", liveReportListener)
                EventBus5.register("ttlive_report_success", liveReportListener)
                liveReportListener.registered = true
            }
        }
        val startupFlow = backgroundState
        if (startupFlow != null && !multiPlayerEnabled && !isResumed) {
            startupFlow.start()
        }
        dataChannel!!.put(LiveRoomFlagKey::class.java, true)
        // Enter-rate log is posted with a fixed token after 10 s, and only while the enter log has
        // not been sent.
        if (!enterLogSent) {
            DelayedLogScheduler.postWithToken(getLogHandler(), EnterRoomRateLogTask(this), "log_enter_room_rate_token", 10000L)
        }
        ServiceLocator3.getService(IWatchLiveService::class.java).onEnterRoom(dataChannel, this, enterRoomConfig)
        // Revenue strategy start and the enter report both run only when the strategy service
        // exists.
        val revenueStrategyService = RoomLifecycleListener.getRevenueStrategyService()
        if (revenueStrategyService != null) {
            revenueStrategyService.startStrategy()
            LiveRoomEnterReporter.INSTANCE.reportEnter(room)
        }
        val enterRoomConfig4 = enterRoomConfig
        // Entries from a playing preview highlight schedule a follow-up task after 30 s.
        if (enterRoomConfig4 != null && enterRoomConfig4.mRoomsData.enterFromPreviewHighlightPlaying) {
            ViewUtils.postDelayed(30000L, uiHandler, PreviewHighlightTask(this))
        }
        LiveEnterStateHolder.enterCompleted = false
        // Push guide needs a positive room count equal to `orientation` plus one (e.g. count 3 and
        // orientation 2), entry from "homepage_hot" via "live_cell", and a string decision value
        // of exactly "1".
        if (LivePushGuideToFypExperiment.liveRoomCount() > 0
            && LivePushGuideToFypExperiment.liveRoomCount() == orientation + 1
            && TextUtils.equals(enterRoomConfig!!.mRoomsData.enterFromMerge, "homepage_hot")
            && TextUtils.equals(enterRoomConfig!!.mRoomsData.enterMethod, "live_cell")) {
            val decision = ServiceLocator3.getService(ILiveDecisionService::class.java)
                .getValue(DecisionKind.DEFAULT, ExperimentGroup.SERVER_FEATURE.groupName,
                    UserActivityExperiment.USER_APP_HIGHACTIVE_LIVE_LOWACTIVE_28D.key)
            if (decision != null) {
                val decisionValue = decision.value
                if (decisionValue is String && TextUtils.equals(decisionValue, "1")) {
                    // Sends the push with two resource strings and the push info's id and extra
                    // only when push info exists.
                    val pushInfo = ServiceLocator3.getService(ILivePushService::class.java).getPushInfo()
                    if (pushInfo != null) {
                        ServiceLocator3.getService(ILivePushService::class.java)
                            .sendPush(pushInfo.id, ResourceUtils.getString(2131852883), ResourceUtils.getString(2131852882), pushInfo.extra)
                    }
                }
            }
        }
    }
}
