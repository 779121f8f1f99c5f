/*
 * Drives audience playback of one live room inside a fragment. A loaded Room fills the stream
 * fields, and in the multi-stream experiment onRoomLoaded also builds a PlayStreamController that
 * picks the primary or secondary stream. When the room becomes visible, onVisible stamps
 * enter-tracking data, publishes exchange data globally and starts an enter-timing period with a
 * timeout. checkPipEntry runs ordered guards, each returning a reason string, before entering
 * picture-in-picture and wiring media controls once. The fields are shared state across these
 * methods: backHelper, set in onRoomLoaded, decides whether updateOrientationWidget keeps its
 * widget on a hidden event, and isPlayingBg makes pause run only once.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.util.Rational
import android.view.OrientationEventListener
import android.view.View
import app.ui.AbilityHost2
import app.ui.AudioController
import app.ui.AudiencePeriodTracker
import app.ui.BattleStateListener
import app.ui.BroadcastController
import common.ComplianceMaskKey
import app.ui.DataChannelAware
import common.DebugScene
import common.DisposableBag
import app.ui.EnterRoomHelper2
import common.ErrorHelper
import common.EventBus7
import common.EventErrorHandler
import common.EventHandler
import app.ui.ExchangeEventData
import common.ExchangeEventKey
import app.ui.ExitReason
import app.ui.ExitRoomTracker
import app.ui.ExitSource
import app.ui.FluencyMonitor
import common.FluencyMonitorProvider
import app.ui.FragmentHost3
import common.GamePipController
import common.GlobalExchangeEventKey
import app.ui.GlobalLiveDataHolder
import app.ui.GsonHolder3
import common.HandlerUtils
import common.InteractFlags
import common.InteractRole
import common.KeyCallback
import common.LazyValue
import common.LifecycleHelper
import common.LiveDeviceOrientationCore
import common.LiveModeHolder
import app.ui.LivePlayCallback
import common.LiveRecorder
import common.LiveRecorderHolder
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveState3
import app.ui.Logger13
import app.ui.MediaControl
import common.MediaControlReceiver
import common.OrientationCallback
import common.PeriodTimeoutRunnable
import app.ui.PermissionUtils
import common.PlayStreamController
import common.PlaybackTracker
import common.PlayerCallbackHolder
import common.PlayerLog
import common.PlayerStateListener
import common.PlayerTimingTracker
import app.ui.RoomEventListener
import common.RoomExtraInfo
import common.RoomExtraKey
import common.RoomFragmentRef
import app.ui.RoomLifecycleListener
import common.RotationCallback
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import common.StreamDataHolder
import common.StreamPair
import app.ui.TaskRegistry
import app.ui.ToastUtils
import app.ui.ViewVisibility
import app.ui.VisibilityEvent3
import common.VoiceChatRoomUtils
import app.ui.WidgetHolder2
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing
import com.bytedance.android.livesdk.dataChannel.GoLiveCardShowing
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.game.GameLivePipQualityStrategySetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizeAudience
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerAppBackgroundEventSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widget.LiveReportMaskWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.message.IMessageService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.ugc.live.sdk.message.MessageFeatureControl
import online.lihon.tiktok.R
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Many methods assume dataChannel, eventTracker and enterRoomConfig are already set, because they
 * read them through non-null assertions. The lateinit fields disposables, keyCallback and
 * playerStateListener must be assigned before subscribeEvents or onRoomLoaded reach them, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
open class LivePlayFragment() : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {
    /**
     * Created and registered on the first successful PiP entry only. Later entries reuse it, so
     * the receiver is registered at most once while the field stays non-null.
     */
    var audienceInteractionWidget: MediaControlReceiver? = null
    var dataChannel: DataChannel? = null
    var roomId: Long = 0
    var room: Room? = null
    var streamUrl: String? = null
    var flvUrl: String? = null
    var hlsUrl: String? = null
    var streamOptions: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    var enterRoomSession: EnterRoomHelper2? = null
    var player: AudioController? = null
    var videoView: StreamDataHolder? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null
    var disposableHolder: LiveModeHolder? = null
    var liveEndAnimWidget: LiveEndAnimWidget? = null
    var rootView: View? = null
    var streamId: String? = null
    var widgetHolder: WidgetHolder2? = null
    var lifecycleHelper: LifecycleHelper? = null
    /**
     * In the code shown, this is only ever given the GamePipController from checkPipEntry. A
     * non-null value stops that controller from being fetched and bound again.
     */
    var errorHelper: ErrorHelper? = null
    /**
     * Set once in onRoomLoaded, and only in the multi-stream experiment for rooms with
     * multiStreamScene 1. updateOrientationWidget reads it to decide whether to keep its widget
     * when the view is hidden.
     */
    var backHelper: PlayStreamController? = null
    var roomEventListener: RoomEventListener? = null
    var enterRoomConfig: EnterRoomConfig? = null
    /**
     * Replaced with a fresh builder on every checkPipEntry call that gets past the guard checks,
     * even when the aspect-ratio check then rejects the call.
     */
    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    var roomFragment: RoomFragmentRef? = null
    /**
     * Created together with audienceInteractionWidget on the first successful PiP entry.
     */
    var lifecycleHelper2: PlaybackTracker? = null
    var liveState: LiveState3 = LiveState3.IDLE
    var isEnterDone: Boolean = false
    var isStarted: Boolean = false
    var isStopped: Boolean = false
    var enterSource: String? = null
    var isSwitching: Boolean = false
    var startTime: Long = 0L
    /**
     * Set by pause and never cleared in the code shown, so every pause after the first does
     * nothing.
     */
    var isPlayingBg: Boolean = false
    /**
     * checkPipEntry refuses PiP with "no first frame" while this is false.
     */
    var isFirstFrameShow: Boolean = false
    var hasResumed: Boolean = false
    lateinit var disposables: DisposableBag
    /**
     * Volatile so that a write from one thread is seen by the others. onVisible dereferences it
     * with !!, so it must be set before the room becomes visible.
     */
    @Volatile
    var eventTracker: LiveRecorderHolder? = null
    /**
     * Guards createDebugHelper so the helper is created at most once per fragment instance.
     */
    var debugHelperCreated: Boolean = false
    lateinit var playerStateListener: PlayerStateListener
    lateinit var keyCallback: KeyCallback

    /**
     * Runs its steps in order: it stamps the recorder's start timestamp, points the fluency
     * monitor at this room, and publishes exchange data globally. It then starts the slide or
     * click enter period and creates the debug helper once. Finally, if the live state is
     * LIVE_FINISHED, it drops the room from the pending set.
     */
    final override fun onVisible() {
        // Stamps the pending enter event with the moment the room became visible.
        val recorder: LiveRecorder? = eventTracker!!.recorder
        if (recorder != null) {
            // The lock keeps the isTracking check and the param write atomic against other users
            // of the same recorder.
            synchronized(recorder.lock) {
                if (recorder.isTracking) {
                    val params: LinkedHashMap<String, Any> = recorder.params
                    LiveRecorder.putParam(recorder.startTimestamp, "event_start_ts", params)
                }
            }
        }
        val currentRoom = this.room
        if (currentRoom != null) {
            val monitor: FluencyMonitor = FluencyMonitorProvider.get()
            val id = currentRoom.getId()
            // The room id is handed to the monitor only while it is enabled, so a disabled monitor
            // keeps its previous id.
            if (monitor.isEnabled()) {
                monitor.roomId = id
            }
        }

        // This reads the exchange data with Rk0. enterRoomConfig is dereferenced with !! only when
        // that data is non-null.
        val exchangeData: ExchangeEventData? = this.dataChannel!!.Rk0(ExchangeEventKey::class.java) as ExchangeEventData?
        val global: DataChannelGlobal = DataChannelGlobal.LLJJIJI
        val extraInfo: RoomExtraInfo? = global.Rk0(RoomExtraKey::class.java) as RoomExtraInfo?
        if (exchangeData != null) {
            exchangeData.roomExtraInfo = extraInfo
            val logData = this.enterRoomConfig!!.mLogData
            exchangeData.logMap = logData.singleRoomLogMap
            // Only the exact value 1L marks the AI summary as shown. Zero and any other value give
            // false.
            if (logData.aiSummaryBoardShow == 1L) {
                exchangeData.aiSummaryShown = true
            } else {
                exchangeData.aiSummaryShown = false
            }
        }

        // This runs even when exchangeData is null, so in that case null is what C53 receives for
        // GlobalExchangeEventKey.
        global.C53(GlobalExchangeEventKey::class.java, exchangeData)
        val config = this.enterRoomConfig
        if (config != null) {
            val roomsData = config.mRoomsData
            if (roomsData != null) {
                val tracker = AudiencePeriodTracker.INSTANCE
                // The period name follows the scene: "inner_draw" gives "watch_slide_enter", and
                // any other scene, including null, gives "watch_click_enter".
                val isSlide = "inner_draw" == roomsData.enterRoomScene
                // The finished flag is cleared before the period is obtained, so the new period is
                // not treated as already complete.
                AudiencePeriodTracker.isFinished = false
                val timing: PlayerTimingTracker? = tracker.obtainPeriod(if (isSlide) "watch_slide_enter" else "watch_click_enter")
                if (timing != null) {
                    // The period is re-armed (isEnded false, then begin) before the timeout is
                    // posted, so the runnable sees a running period.
                    timing.isEnded = false
                    timing.begin(null)
                    val handler: Handler = AudiencePeriodTracker.getHandler()
                    val timeoutRunnable = PeriodTimeoutRunnable(timing)
                    // If the period is still open after AudiencePeriodTracker.timeoutMs,
                    // PeriodTimeoutRunnable runs on the tracker's handler.
                    HandlerUtils.postDelayed(AudiencePeriodTracker.timeoutMs, handler, timeoutRunnable)
                }
            }
        }

        if (!this.debugHelperCreated) {
            ServiceLocator7.get(IDebugService::class.java).createDebugHelper(this.context, this.dataChannel, DebugScene.AUDIENCE)
            this.debugHelperCreated = true
        }

        // A finished room is removed from the pending set once it has become visible.
        if (this.liveState == LiveState3.LIVE_FINISHED) {
            this.removeRoomFromPendingSet()
        }
    }

    final override fun getStreamTag(): String? {
        return this.streamId
    }

    /**
     * This does nothing on pads and for a null event. A hidden event releases and clears the
     * widget, except for multi-stream experiment rooms that have a backHelper. Any other event
     * lazily creates one WidgetHolder2 and turns on orientation tracking. An existing holder is
     * left untouched.
     */
    fun updateOrientationWidget(event: VisibilityEvent3?) {
        if (this.isPad2()) {
            return
        }

        if (event == null) {
            return
        }

        if (!event.isVisible()) {
            val currentRoom = this.room
            // The widget survives a hidden event only if all four conditions hold: a room,
            // multiStreamScene 1, the experiment group, and a non-null backHelper. Otherwise it is
            // released.
            if (currentRoom == null || currentRoom.multiStreamScene != 1L || !LiveGameMultiStreamWatch.isExperimentGroup() || this.backHelper == null) {
                val holder = this.widgetHolder
                if (holder != null) {
                    holder.release()
                    this.widgetHolder = null
                }

                return
            }
        }

        if (this.widgetHolder == null) {
            val holder = WidgetHolder2(this.getActivity())
            this.widgetHolder = holder

            try {
                if (!holder.enabled) {
                    // The new implementation registers the holder's callback on the shared
                    // LiveDeviceOrientationCore set. The old one enables the holder's own
                    // OrientationEventListener.
                    if (GameLandscapeExperienceConfigSetting.isAutoWatchRotationNewImpl()) {
                        val callback: OrientationCallback = holder.orientationCallback
                        val listeners: CopyOnWriteArraySet<RotationCallback> = LiveDeviceOrientationCore.listeners
                        listeners.add(callback)
                        // The shared listener is enabled only once across all holders. The isEmpty
                        // check always passes here, because a callback was just added.
                        if (!LiveDeviceOrientationCore.enabled && !listeners.isEmpty()) {
                            try {
                                val lazyListener: LazyValue<*> = LiveDeviceOrientationCore.orientationListener
                                // If the device cannot detect orientation, the shared listener
                                // stays off and the enabled flag stays false, so a later holder
                                // will try again.
                                if ((lazyListener.getValue() as OrientationEventListener).canDetectOrientation()) {
                                    (lazyListener.getValue() as OrientationEventListener).enable()
                                    LiveDeviceOrientationCore.enabled = true
                                }
                            } catch (e: Exception) {
                                Logger13.logError("LiveDeviceOrientationCore", e)
                            }
                        }
                        // In the new path the holder counts as enabled even if the shared listener
                        // could not be turned on. The old path sets the flag only when detection
                        // is possible.
                        holder.enabled = true
                    } else if (holder.orientationEventListener.canDetectOrientation()) {
                        holder.orientationEventListener.enable()
                        holder.enabled = true
                    }
                }
            } catch (e: Exception) {
                Logger13.logError("GameLiveAutoRotateManager", e)
            }

            val lifecycle = this.lifecycleHelper
            // The lifecycle helper is held weakly so the holder does not keep it reachable, and an
            // existing reference is never overwritten.
            if (lifecycle != null && holder.lifecycleRef == null) {
                holder.lifecycleRef = WeakReference(lifecycle)
            }
        }

    }

    /**
     * Moves playback to the background once. It pauses every registered MediaControl task, but
     * only if the interaction fragment was not already paused, then holds message dispatch when a
     * feature control exists.
     */
    final override fun pause() {
        if (!this.isPlayingBg) {
            Logger13.logInfo("alex-test", "livePlayFragment pause")
            this.isPlayingBg = true
            val fragment: AbsAudienceInteractionFragment? = this.interactionFragment
            if (fragment != null && !fragment.isPaused) {
                fragment.isPaused = true
                // The registry is cast to HashSet<MediaControl>. Each task is paused while
                // iterating, so tasks must not change the set from inside pause.
                for (task in TaskRegistry.tasks as HashSet<MediaControl>) {
                    task.pause()
                }
            }

            val control: MessageFeatureControl? = ServiceLocator7.get(IMessageService::class.java).featureControl()
            if (control != null) {
                Logger13.logInfo("alex-test", "Message pause")
                control.holdMessageDispatch()
            }

        }
    }

    final override fun provideDataChannel(): DataChannel? {
        return this.dataChannel
    }

    /**
     * Returns a reason string. The guards are checked in order and the first failure wins, so only
     * "enter success" means PiP was entered. Side effects happen only after every guard passes,
     * and the receiver and tracker are set up only on success.
     */
    fun checkPipEntry(): String {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return "sdk version low"
        }
        // A missing activity and a finishing activity both report "activity not valid".
        val activity: Activity = activity ?: return "activity not valid"
        if (activity.isFinishing) return "activity not valid"
        val channel = dataChannel
        // PiP is refused while Rk0 yields true for PIPStatusData or FullScreenSurveyShowing on a
        // non-null channel.
        if (channel != null && (channel.Rk0(PIPStatusData::class.java) as Boolean || channel.Rk0(
                FullScreenSurveyShowing::class.java
            ) as Boolean)) return "pip or survey now"
        if (ServiceLocator7.get(IInteractService::class.java).isLinkActive)  return "AUDIENCE link mic"
        if (room?.owner?.secret == 1) return "secret room"
        if (ServiceLocator7.get(IRoomFunctionService::class.java).roomStatus.isQuizRoom(roomId)) return "quiz room"
        ServiceLocator7.get(IRoomFunctionService::class.java).roomStatus
        if (VoiceChatRoomUtils.isVoiceChatRoom(roomId)) return "voice chat room"
        if (LiveReportMaskWidget.shownRoomIds.contains(roomId)) return "report mask"
        if (GlobalLiveDataHolder.instance.isDialogShowing && !GlobalLiveDataHolder.instance.dialogShowing) return "dialog showing"
        if (!isFirstFrameShow) return "no first frame"
        if (player?.isWidevineDrmStream() == true) return "encrypted room"
        // Both the mask flag and userVisibleHint must be true for PiP to proceed.
        if (!InteractFlags.isMaskFlagEnabled() || !userVisibleHint) return "pip not open or not visible"
        if (dataChannel!!.Rk0(ComplianceMaskKey::class.java) as Boolean) return "compliance mask"
        if (dataChannel?.Rk0(GoLiveCardShowing::class.java) == true) return "go live card showing"
        var width = 0
        var height = 0
        val pipSourceView: View? = getPipSourceView()
        pipParamsBuilder = PictureInPictureParams.Builder()
        // Seamless resize needs API 31 (S) or higher, and is used only when the RTC ratio
        // optimisation is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && LinkmicRtcRatioOptimizeAudience.isEnable) {
            pipParamsBuilder!!.setSeamlessResizeEnabled(true)
        }
        setPipActionIcon(R.drawable.ev1, 1, 1)
        if (pipSourceView != null) {
            width = pipSourceView.width
            height = pipSourceView.height
        }
        // With no source view, or a view of zero width or height, no aspect ratio is set on the
        // builder and the check below is skipped.
        if (width != 0 && height != 0) {
            val rational = Rational(width, height)
            Logger13.logInfo(
                "picture_in_picture",
                "width is $width, height is $height aspect ratio$rational"
            )
            val ar: Float = width.toFloat() / height
            // 0.41841003 is 1/2.39, so the accepted width/height range is 1:2.39 up to 2.39:1. For
            // example, 1080x1920 gives 0.5625 and passes, while 1080x2700 gives 0.4 and returns
            // "Aspect ratio error".
            if (0.41841003f.compareTo(
                    ar
                ) > 0 || ar.compareTo(
                    2.39f
                ) > 0
            ) return "Aspect ratio error"
            pipParamsBuilder!!.setAspectRatio(rational)
        }
        // On API 26+ this PiP call returns false when the system declines, and that reaches the
        // caller as "enter failed".
        val enterSuccess = activity.enterPictureInPictureMode(pipParamsBuilder!!.build())
        if (enterSuccess) {
            if (audienceInteractionWidget == null) {
                audienceInteractionWidget = MediaControlReceiver(this)
                if (context != null) {
                    // The receiver listens only for the "media_control" action and is registered
                    // as not exported, so only broadcasts from this app reach it.
                    val intentFilter: IntentFilter = IntentFilter("media_control")
                    try {
                        PermissionUtils.registerReceiver(
                            context,
                            audienceInteractionWidget,
                            intentFilter,
                            Context.RECEIVER_NOT_EXPORTED
                        )
                    } catch (e: Exception) {
                        // A failed registration only disables the PiP media controls.
                    }
                    Logger13.logInfo("picture_in_picture", "registerReceiver")
                }
                lifecycleHelper2 = PlaybackTracker()
            }
            ViewVisibility.setVisibility(8, rootView!!.findViewById<View?>(R.id.j03))
            if (dataChannel != null) {
                // The game PiP controller is bound once. A non-null errorHelper prevents rebinding
                // on later entries.
                if (GameLivePipQualityStrategySetting.isOpen && errorHelper == null
                ) {
                    val pipController: GamePipController? =
                        ServiceLocator7.get(IGameService::class.java).getGameStateHolder()
                    errorHelper = pipController
                    pipController?.bind(this, dataChannel)
                }
                // Setting PIPStatusData to true goes with the guard at the top of this method,
                // which refuses PiP while Rk0 yields true for this key.
                dataChannel?.k00(PIPStatusData::class.java, true)
                Logger13.logInfo("picture_in_picture", "data center set true")
                val id: Long = UserService.getInstance().user().currentUserId
                val role: InteractRole? = ServiceLocator7.get(
                    IInteractService::class.java
                ).getLinkStateForRoom(id)
                // setupAudienceLink runs only when the current user's link role is
                // NORMAL_AUDIENCE. Any other role, or null, skips it.
                if (role == InteractRole.NORMAL_AUDIENCE) {
                    setupAudienceLink()
                }
            }
            // When the setting is enabled, the player is told the app went to the background as
            // soon as PiP starts.
            if (LivePlayerAppBackgroundEventSetting.enable()) {
                player?.onAppBackground(true)
            }
            return "enter success"
        }
        return "enter failed"
    }

    /**
     * Each subscription joins disposables, so disposing the bag ends it. Every call adds a new
     * subscription, even for the same class.
     */
    fun <T> subscribeEvents(eventClass: Class<T>) {
        this.disposables.add(EventBus7.get().forType(eventClass).subscribe(EventHandler(this), EventErrorHandler()))
    }

    /**
     * If the room fragment's debugHashInfo is true, the exit is tracked as "slide_next_room" and
     * only a toast is shown, and the room is not left. Otherwise it tracks "exit_room_container"
     * and exits with ExitReason.ERROR. The cast expects roomFragment to be a LiveRoomFragment.
     */
    fun exitCurrentRoom(exittype: ExitSource?) {
        val fragment = roomFragment
        if (fragment != null && (fragment as LiveRoomFragment).debugHashInfo()) {
            ExitRoomTracker.track(
                enterRoomConfig,
                exittype,
                "slide_next_room"
            )
            ToastUtils.showToast(2131841907)
            return
        }
        ExitRoomTracker.track(enterRoomConfig, exittype, "exit_room_container")
        exitRoom2(ExitReason.ERROR)
    }

    /**
     * Copies the room's stream type and stream settings into fields and applies the enter config.
     * In the multi-stream experiment it also builds the PlayStreamController, once per fragment.
     * The stream type is pushed to disposableHolder and BroadcastController before the URLs are
     * filled in.
     */
    fun onRoomLoaded(room: Room) {
        val streamType: LiveMode = room.getStreamType()
        this.liveMode = streamType
        val holder = this.disposableHolder
        if (holder != null) {
            holder.liveMode = streamType
        }

        BroadcastController.INSTANCE.notifyStreamType(streamType)
        this.streamUrl = room.buildPullUrl()
        this.flvUrl = room.getSdkParams()
        this.hlsUrl = room.getMultiStreamData()
        // Options are stored as a JSON string made with the shared Gson instance.
        this.streamOptions = GsonProtectorUtils.toJson(GsonHolder3.gson, room.getOptions())
        this.defaultResolution = room.getMultiStreamDefaultQualitySdkKey()
        this.srConfig = room.getStreamSrConfig()
        // applyEnterRoomConfig sees the room's own multi-stream data and quality. The experiment
        // branch below may overwrite hlsUrl and defaultResolution afterwards.
        this.applyEnterRoomConfig(room, this.enterRoomConfig)
        // Because the guard requires a null backHelper, a second room load keeps the first
        // controller and the stream choice made then.
        if (this.backHelper == null && LiveGameMultiStreamWatch.isExperimentGroup() && room.multiStreamScene == 1L) {
            val primaryStreamData: String = PlayerLog.buildUrl(true, room)
            val primaryQualityKey: String = PlayerLog.buildResolution(true, room)
            val secondaryStreamData: String = PlayerLog.buildUrl(false, room)
            val secondaryQualityKey: String = PlayerLog.buildResolution(false, room)
            val usePrimary: Boolean = PlayerLog.checkDeviceFlag(this.getContext())
            // The controller receives liveMode and srConfig, so those fields must already be
            // assigned above. usePrimary comes from the device flag.
            val controller = PlayStreamController(this.roomId, this.liveMode, this.srConfig, StreamPair(primaryStreamData, primaryQualityKey), StreamPair(secondaryStreamData, secondaryQualityKey), usePrimary)
            this.backHelper = controller
            // The selected pair replaces hlsUrl and defaultResolution: true takes the primary URL
            // and quality key, and false takes the secondary ones.
            if (usePrimary) {
                this.hlsUrl = primaryStreamData
                this.defaultResolution = primaryQualityKey
            } else {
                this.hlsUrl = secondaryStreamData
                this.defaultResolution = secondaryQualityKey
            }

            val streamData: StreamDataHolder? = this.videoView
            val channel: DataChannel? = this.dataChannel
            // keyCallback is lateinit and must be set before a multi-stream room loads.
            val callback: KeyCallback = this.keyCallback
            val session: EnterRoomHelper2? = this.enterRoomSession
            controller.streamData = streamData
            controller.callbackHolder = PlayerCallbackHolder(callback, controller)
            controller.room = room
            controller.enterSession = session
            // This runs after backHelper is assigned, so a hidden orientation event can keep the
            // widget for this multi-stream room instead of releasing it.
            if (channel != null) {
                this.updateOrientationWidget(channel.Rk0(VideoOrientationChangeChannel::class.java) as VisibilityEvent3?)
            }
        }
    }
}
