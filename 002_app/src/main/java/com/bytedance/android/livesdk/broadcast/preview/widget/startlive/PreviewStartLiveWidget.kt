/*
 * Drives the go-live button on the broadcast preview page, from styling the button to handing a
 * created room to the live page. The button's width, style and enabled state come from the current
 * live mode, permission data, perception messages and cast state, read from the page's dataChannel
 * and from DataChannelGlobal. A debounced click records timing data, locks mode switching and
 * hands control to StartLiveLogic, with callbacks for the game age check and a confirm dialog.
 * Rooms pushed into createRoomSubject are throttled, then handled by handleCreateRoomSuccess. That
 * method either publishes the room for the smooth-create flow or checks the live resource, then
 * goes through handleRoomReady to startLiveBroadcastActivity. Block, age and failure events go to
 * onGoLiveFailed, which unlocks mode switching; onWidgetCreated binds the button and all
 * observers, and onDestroy releases them.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.startlive

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityHost
import app.ui.ActivityResolver
import app.ui.BgmSongInfo
import app.ui.BgmSongInfoTypeToken
import app.ui.BgmSongReporter
import app.ui.BreathAnimHelper
import app.ui.CreateRoomFailListener
import app.ui.CreateRoomSuccessListener
import app.ui.CreateRoomTimeHolder
import app.ui.CurrentUser
import app.ui.DataChannelOwner
import app.ui.DecorationPermissionStore
import app.ui.DelayedExecutor
import app.ui.DensityUtils
import app.ui.DialogBuilder
import app.ui.DialogButtonHelper
import app.ui.DialogHeaderImage
import app.ui.DialogPresenter
import app.ui.DialogTitleHelper
import app.ui.DimensionUtils
import app.ui.DispatchExecutors
import app.ui.DisposableBag
import kotlin.jvm.internal.DraftLoadCallback
import app.ui.DrawableBuilder
import app.ui.EffectCacheManager
import app.ui.EnterFromHolder
import app.ui.EnterTimeHolder
import app.ui.ErrorLogger
import app.ui.EventFactory
import app.ui.EventSubject
import app.ui.FragmentHostHelper
import app.ui.GoLiveClickTimeKey
import app.ui.GoLiveTimeProperties
import app.ui.HostContextProvider
import app.ui.IdleLoadController
import app.ui.LiveBroadcastCloseKey
import app.ui.LiveBroadcastEvent
import app.ui.LiveBroadcastFlagKey
import app.ui.LiveBroadcastLogType
import app.ui.LiveBroadcastLogger
import app.ui.LiveBroadcastPreviewFlagKey
import app.ui.LiveBroadcastPreviewFragmentKey
import app.ui.LiveBroadcastStartKey
import app.ui.LiveBroadcastTimeKey
import app.ui.LiveButton
import app.ui.LiveConfigHelper
import app.ui.LiveEventBus
import app.ui.LiveModeChecker
import app.ui.LiveModeEnabledChannel
import app.ui.LiveModeHandler
import app.ui.LiveModeResolver
import app.ui.LiveModeStateHolder
import app.ui.LiveModeSwitchLock
import app.ui.LiveModeUtils
import app.ui.LiveResourceInstaller
import app.ui.LiveRoomCreator
import app.ui.LiveSettings
import app.ui.LiveSettingsHelper
import app.ui.LiveVoiceModeHandler
import app.ui.LoadingAnimationState
import app.ui.LoadingStateCache
import app.ui.LoadingStateHolder
import app.ui.LogReporter
import app.ui.ManagedDialog
import app.ui.NoPermissionChannel
import app.ui.PerceptionAccessType
import app.ui.PhoneVerifyChannel
import app.ui.PlatformCalls
import app.ui.PreviewCache
import app.ui.PreviewLiveFlags
import app.ui.PreviewSessionHolder
import app.ui.PreviewSizeHelper
import app.ui.PushStreamQualityCache
import app.ui.RecordGoLiveTimeChannel
import app.ui.ResourceUtils
import app.ui.RoomCreateStats
import app.ui.RoomDataKey
import app.ui.SchedulerProvider
import app.ui.ScreenDispatcher
import app.ui.ScreenRecordModeHandler
import app.ui.ScreenShareStateHolder
import app.ui.ServiceLocator
import app.ui.StartLiveLogic
import app.ui.StartLiveRefreshEvent
import app.ui.StartTimeRecorder
import app.ui.StartupTimeKey
import app.ui.StartupTimeRecord
import app.ui.SubOnlyLiveState
import app.ui.SugLifecycleListener
import app.ui.TaskPriority
import app.ui.ThirdPartyModeHandler
import app.ui.VideoModeHandler
import app.ui.ViewHelper
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog
import com.bytedance.android.live.broadcast.model.AgeRestrictedConfig
import com.bytedance.android.live.broadcast.model.LivePermissionApplyResponse
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.game.IGameTopicService
import com.bytedance.android.livesdk.broadcast.AgeBlockEvent
import com.bytedance.android.livesdk.broadcast.AgeRestrictedChannel
import com.bytedance.android.livesdk.broadcast.CppAgeVerifyResponse
import com.bytedance.android.livesdk.broadcast.GoLiveNoPermissionEvent
import com.bytedance.android.livesdk.broadcast.PermissionApplyInfoChannel
import com.bytedance.android.livesdk.broadcast.PreviewBlockInfoChannel
import com.bytedance.android.livesdk.broadcast.PreviewGoLiveLoadingEvent
import com.bytedance.android.livesdk.broadcast.PreviewLiveModeSwitchLockEvent
import com.bytedance.android.livesdk.broadcast.PreviewStartLiveVisibilityEvent
import com.bytedance.android.livesdk.broadcast.PreviewTitleChannel
import com.bytedance.android.livesdk.broadcast.PreviewWidgetLoadControlEvent
import com.bytedance.android.livesdk.broadcast.ProtectMinorBlockEvent
import com.bytedance.android.livesdk.broadcast.ShouldDoubleCheckAgeVerifyStatus
import com.bytedance.android.livesdk.broadcast.ShouldShowSafetyEducationDialogCppV2
import com.bytedance.android.livesdk.broadcast.StartLiveSuccessChannel
import com.bytedance.android.livesdk.broadcast.preview.LiveBroadcastPreviewFragment
import com.bytedance.android.livesdk.dataChannel.CreateVideoRoomSuccessEvent
import com.bytedance.android.livesdk.dataChannel.LiveAccessTipsShowChannel
import com.bytedance.android.livesdk.dataChannel.LiveCastStateChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.PreviewSubOnlyLiveGuidanceChannel
import com.bytedance.android.livesdk.dataChannel.PreviewSubOnlyLiveSwitchChannel
import com.bytedance.android.livesdk.dataChannel.RemoveLiveBroadCastPreviewFragmentEvent
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.StartVideoLiveBroadcastFailEvent
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorGCBlockABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPlusPathGoLiveLoadingABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewBottomFirstLoadOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothOtherLiveReleaseLiveStreamSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastPreviewBatchLoadSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorCreateRoomOptimize102Setting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDelayManualEndTimeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStartLiveBreathAnimSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveReuseCameraOptSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveGameTagSelectPopAudienceControlSheetSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectStructureOptSetting
import com.bytedance.android.livesdk.performance.LiveJatoSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.handler.WeakHandler
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostIM
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.jato.JatoXL
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class PreviewStartLiveWidget : PreviewWidget(), DataChannelOwner {

    /**
     * Picked in onLoad from the current live mode and null for any other mode; every use is
     * null-safe, so with no handler dispatchStartLive only unlocks mode switching and the start
     * calls do nothing.
     */
    var liveModeHandler: LiveModeHandler? = null
    /**
     * Loading dialog for the non-video paths; success and failure both dismiss it through
     * ViewHelper.dismissSafely when it is set.
     */
    var goLiveLoadingHandler: ManagedDialog? = null
    /**
     * Set in onWidgetCreated only when the widget's root view is a LiveButton; all styling and
     * animation calls go through ?. so a different root view leaves them as no-ops.
     */
    var startLiveButton: LiveButton? = null
    /**
     * Guards the first access evaluation in onLoad.
     */
    var isLoaded = false
    /**
     * Passed unchanged, together with startLiveAccess, into StartLiveLogic.startLive on each
     * click.
     */
    var startLiveRequestCode: Int? = null
    var startLiveAccess: Boolean? = null
    /**
     * Posted for 5000 ms in onWidgetCreated and only flips isTimeoutCanceled; onDestroy removes it
     * and runs it at once if it has not fired yet, so the flag ends true either way.
     */
    var timeoutRunnable: Runnable? = null
    var isTimeoutCanceled = false
    /**
     * Set to true by both non-accessible branches of updateStartLiveButtonEnable.
     */
    var isNoPermissionState = false

    /**
     * Built lazily with a reference to this widget; the type is nullable, so each caller checks
     * for null and unlocks mode switching when there is no logic.
     */
    val startLiveLogic: Lazy<StartLiveLogic?> = lazy { StartLiveLogic(this) }
    /**
     * Each mode handler is built only when onLoad first selects its mode, and lazy keeps one
     * instance per widget, so switching back to a mode reuses the same handler.
     */
    val videoModeHandler = lazy { VideoModeHandler() }
    val screenRecordHandler = lazy { ScreenRecordModeHandler() }
    val thirdPartyHandler = lazy { ThirdPartyModeHandler() }
    val liveVoiceHandler = lazy { LiveVoiceModeHandler() }
    /**
     * Given to the mode handler's buildRequest; messages it delivers reach handleMsg, which drops
     * them once the view is no longer valid.
     */
    val handler = WeakHandler(this)

    /**
     * Holds the throttled createRoomSubject subscription and is disposed in onDestroy.
     */
    val disposables = DisposableBag()
    /**
     * Rooms pushed here are throttled in onWidgetCreated and end up in handleCreateRoomSuccess;
     * handleMsg passes it on to StartLiveLogic.
     */
    val createRoomSubject = EventSubject<Room>()

    /**
     * Cached result of isStartLiveAccessible. updateStartLiveButtonEnable reads this cache and not
     * a fresh value, so each observer that can change access recomputes the flag before restyling.
     */
    var startLiveAccessFlag = true
    /**
     * Holds the refresh-event subscription; onDestroy clears it with clear(), not dispose().
     */
    val liveDisposables = DisposableBag()

    // Only the first click of this preview session records its own timestamp.
    var startLiveAccessFlagExtra = true
    /**
     * Reason tag set together with isNoPermissionState whenever the button goes into a
     * non-accessible style.
     */
    var buttonStateReason: String = ""

    /**
     * Registered as a main-looper idle handler when IdleLoadController is enabled, and removed
     * again in onDestroy.
     */
    val loadingStateHolder = LoadingStateHolder
    /**
     * Breathing animation for the button; onLoad posts it with a delay, and clearLoadingAnimation
     * removes it.
     */
    val breathAnimRunnable = Runnable {
        startLiveButton?.let { BreathAnimHelper.start(it, LiveStartLiveBreathAnimSetting.getConfig()) }
    }
    /**
     * Fails the go-live attempt when run; success, failure in the smooth flow, and onDestroy all
     * remove it from DelayedExecutor so it cannot fire late.
     */
    val loadingRunnable = Runnable { onGoLiveFailed() }

    override fun onLoad() {
        super.onLoad()
        updateButtonMargin()
        // Maps the mode to its handler, for example LiveMode.VIDEO gives videoModeHandler; mode
        // changes are picked up each time onLoad runs.
        liveModeHandler = when (liveMode) {
            LiveMode.VIDEO -> videoModeHandler.value
            LiveMode.THIRD_PARTY -> thirdPartyHandler.value
            LiveMode.SCREEN_RECORD -> screenRecordHandler.value
            LiveMode.LIVE_VOICE -> liveVoiceHandler.value
            else -> null
        }

        if (!isLoaded) {
            startLiveAccessFlag = isStartLiveAccessible()
            updateStartLiveButtonEnable(scene = "observe LiveMode")
        }
        // Both conditions can only hold together when the cached flag is still true, because a
        // matching perception makes isStartLiveAccessible return false. Example: the flag is true,
        // then RoomCreateInfo gains a perception message for the current mode; the flag becomes
        // false and the button is restyled as blocked.
        if (hasMatchingPerception() && startLiveAccessFlag != isStartLiveAccessible()) {
            startLiveAccessFlag = isStartLiveAccessible()
            updateStartLiveButtonEnable(scene = "onAttach2")
        }

        if (AnchorPreviewBottomFirstLoadOptABSetting.INSTANCE.enable()) {
            dataChannel.notifyEvent(PreviewStartLiveVisibilityEvent::class.java)
        }
        // The breathing animation is scheduled only when the button carries no
        // LoadingAnimationState tag under R.id.nwf. Any pending post is removed first, so repeated
        // onLoad calls never stack runnables.
        val button = startLiveButton
        if (button == null || button.getTag(R.id.nwf) == null) {
            startLiveButton?.let { HandlerHook.viewRemoveCallbacks(it, breathAnimRunnable) }
            val config = LiveStartLiveBreathAnimSetting.getConfig()
            if (LiveStartLiveBreathAnimSetting.isEnabled() && config.delayMs > 0L) {
                startLiveButton?.let { HandlerHook.viewPostDelay(it, breathAnimRunnable, config.delayMs) }
                return
            }
        }
    }

    override fun onWidgetCreated() {
        super.onWidgetCreated()
        LogReporter.info("liveflow", "PreviewStartLiveWidget onWidgetCreated")
        (LiveSettings.START_LIVE_CONFIG.get() as Int?)?.let {
            if (it > 0) {
                RoomCreateStats.configValue = it
            }
        }

        timeoutRunnable = Runnable { isTimeoutCanceled = true }
        DelayedExecutor.postDelayed(timeoutRunnable, 5000L)

        val view = getView()
        // Everything below needs the root view to be a LiveButton; with any other view, no click
        // handler or observer is registered.
        if (view is LiveButton) {
            startLiveButton = view
            liveDisposables.add(
                LiveEventBus.get().register(StartLiveRefreshEvent::class.java).subscribe { updateButtonMargin() })
            getView()?.let {
                // Clicks closer together than 500 ms are dropped, so a double tap starts go-live
                // only once.
                ViewHelper.setDebouncedClick(500L, it) {
                    onStartLiveClick()
                }
            }
            dataChannel?.let {
                // Block and age-check events all end the attempt through onGoLiveFailed. A
                // CppAgeVerifyResponse resumes it through goLiveWithScene, and permission, tip and
                // room-info changes recompute the access flag before restyling.
                it.observe(this, PreviewBlockInfoChannel::class.java) { onGoLiveFailed() }
                it.observe(this, PermissionApplyInfoChannel::class.java) {
                    startLiveAccessFlag = isStartLiveAccessible()
                    updateStartLiveButtonEnable("PermissionApplyInfoChannel")
                }
                it.observe(this, LiveAccessTipsShowChannel::class.java) {
                    startLiveAccessFlag = isStartLiveAccessible()
                    updateStartLiveButtonEnable("LiveAccessTipsShowChannel")
                }
                it.observe(this, AgeBlockEvent::class.java) { onGoLiveFailed() }
                it.observe(this, ProtectMinorBlockEvent::class.java) { onGoLiveFailed() }
                it.observe(this, ShouldShowSafetyEducationDialogCppV2::class.java) { onGoLiveFailed() }
                it.observe(this, ShouldDoubleCheckAgeVerifyStatus::class.java) { onGoLiveFailed() }
                it.observe(this, CppAgeVerifyResponse::class.java) { goLiveWithScene("CppAgeVerifyResponse") }
                it.observe(this, RoomCreateInfoChannel::class.java) {
                    startLiveAccessFlag = isStartLiveAccessible()
                    updateStartLiveButtonEnable("RoomCreateInfoChannel")
                }
                // Restyles without recomputing the access flag, because the no-permission branch
                // reads the global NoPermissionChannel directly.
                it.observeEvent(this, GoLiveNoPermissionEvent::class.java) {
                    updateStartLiveButtonEnable("GoLiveNoPermissionEvent")
                }
            }
            DataChannelGlobal.observeWithOwner(LiveCastStateChannel::class.java, this) {
                updateStartLiveButtonEnable("LiveCastStateChannel")
            }
            DataChannelGlobal.observeOwnedEvent(this, this, RemoveLiveBroadCastPreviewFragmentEvent::class.java) {
                clearLoadingAnimation()
            }
            // throttleFirst keeps the first room in each 5000 ms window. For example, rooms at 0 s
            // and 3 s lead to one handling, and a room at 6 s is handled again. Results are
            // observed on the main thread because handling touches views.
            val subscribe = createRoomSubject.throttleFirst(5000L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { handleCreateRoomSuccess(it) }
            disposables.add(subscribe)
            // A true guidance flag turns on sub-only guidance before the initial button text is
            // chosen.
            val isSubscribeSubOnly = DataChannelGlobal.get(PreviewSubOnlyLiveGuidanceChannel::class.java) as Boolean?
            if (isSubscribeSubOnly == true) {
                SubOnlyLiveState.setGuidanceEnabled(true)
            }
            updateStartLiveButtonText(SubOnlyLiveState.isEnabled())
            DataChannelGlobal.observeOwnedEvent(this, this, PreviewSubOnlyLiveSwitchChannel::class.java) {
                updateStartLiveButtonText(it == true)
            }
            if (IdleLoadController.isEnabled()) {
                PlatformCalls.addIdleHandler(loadingStateHolder, Looper.myQueue())
            }
        }
    }

    /**
     * A null handler or a null request makes no create call and only unlocks mode switching, so
     * the user can change mode again.
     */
    fun dispatchStartLive(scene: String) {
        liveModeHandler?.buildRequest(
            context,
            dataChannel,
            handler
        )?.let { params ->
            LiveRoomCreator.createRoom(params, scene)
        } ?: setLiveModeSwitchLock(false)
    }

    /**
     * Sets the button width from the mode. VIDEO with fixed width uses dip2Px of
     * getButtonWidthDp() - 32. Other VIDEO cases, and the other three modes when the uniform style
     * is on, use screen width minus the rounded dp(64); for example, if dp(64) rounds to 192, a
     * 1080-pixel screen gives 888. All remaining cases use dp(269).
     */
    fun updateButtonMargin() {
        val mode = dataChannel.get(LiveModeChannel::class.java)
        // && binds tighter than ||, so VIDEO always takes the first branch whatever the
        // uniform-style setting is.
        if (mode == LiveMode.VIDEO || AnchorPreviewUniformStyleABSetting.INSTANCE.enable() && (mode == LiveMode.SCREEN_RECORD || mode == LiveMode.LIVE_VOICE || mode == LiveMode.THIRD_PARTY)) {
            if (mode == LiveMode.VIDEO) {
                if (PreviewSizeHelper.useFixedWidth()) {
                    startLiveButton?.let {
                        ViewHelper.setWidth(ResourceUtils.dip2Px(PreviewSizeHelper.getButtonWidthDp() - 32).toInt(), it)
                    }
                } else {
                    startLiveButton?.let {
                        ViewHelper.setWidth(ResourceUtils.getScreenWidth() - DensityUtils.round(DimensionUtils.dp(64)), it)
                    }
                }
            } else {
                startLiveButton?.let {
                    ViewHelper.setWidth(ResourceUtils.getScreenWidth() - DensityUtils.round(DimensionUtils.dp(64)), it)
                }
            }
        } else {
            startLiveButton?.let {
                ViewHelper.setWidth(DensityUtils.round(DimensionUtils.dp(269)), it)
            }
        }
    }

    /**
     * @param room 建房接口回复的Room数据结构
     */
    fun startLiveBroadcastActivity(room: Room) {
        try {
            // 手机号验证成功后建房后会走这里
            val needPhoneVerify = dataChannel?.get(PhoneVerifyChannel::class.java) as Boolean?
            if (needPhoneVerify == true) {
                val event = EventFactory.create("livesdk_live_phone_verify_success_live")
                event.withDataChannel(dataChannel)
                event.put(dataChannel?.get(PreviewTitleChannel::class.java) as String? ?: "", "room_title")
                event.put(room.id, "room_id")
                event.send()
            }
            // Marks the start state with -1 and sets the close key to 1 before anything else, so
            // these globals are written even if a later step throws.
            LiveSettings.START_LIVE_STATE.set(-1)
            DataChannelGlobal.put(LiveBroadcastCloseKey::class.java, 1)
            // The same (true, roomId) pair is published on both the page channel and the global
            // key, so listeners on either side see the success.
            val pair = Pair(true, room.id)
            dataChannel.set(StartLiveSuccessChannel::class.java, pair)
            DataChannelGlobal.put(LiveBroadcastPreviewFragmentKey::class.java, pair)
            DispatchExecutors.getInstance().dispatch(LiveBroadcastEvent.START_LIVE)
            val songInfo = dataChannel.get(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
            if (songInfo != null) {
                songInfo.event = "golive_success"
                songInfo.roomId = room.id
                BgmSongReporter.report(songInfo, dataChannel)
            }
            LiveBroadcastLogger.log(LiveBroadcastLogType.CreateLive)
            // -1 is stored in place of a timestamp when StartTimeRecorder declines to record.
            val startTime: Long = if (StartTimeRecorder.shouldRecord(dataChannel)) SystemClock.elapsedRealtime() else -1L

            DataChannelGlobal.put(LiveBroadcastTimeKey::class.java, startTime)
            // liveMode!! throws when the mode channel is empty; the catch below logs and reports
            // that like any other failure.
            LiveModeResolver.recordStartLive(context, liveMode!!.name, currentUser?.id.toString())
            BroadcastTimeLog.LIZ("start_broadcast_page", System.currentTimeMillis().toString())
            // Camera reuse is set to true before launch when the switch returns 1 and reset to
            // false after launch when it returns 0; any other value leaves it untouched.
            val isReuseCamera = TTLHLiveReuseCameraOptSwitch.INSTANCE.enableTTLHLiveReuseCameraOpt() == 1
            if (isReuseCamera) {
                HostContextProvider.get().startLiveManager().setCameraReuse(true)
            }
            if (LiveModeChecker.needScreenCapture(liveMode)) {
                ScreenShareStateHolder.prepare()
            }
            // In preview-live, the live session starts inside the preview fragment and the
            // fragment host is finished. Otherwise, the live page starts, the current activity
            // finishes, and overridePendingTransition(0, 0) suppresses the exit animation.
            if (PreviewLiveFlags.inPreviewLive) {
                liveModeHandler?.startLiveInPreview(widgetCallback.getFragment(), false)
                val host = FragmentHostHelper.findHost(ActivityResolver.resolve(context))
                host?.let { FragmentHostHelper.finishHost(it) }
            } else {
                liveModeHandler?.startLive(widgetCallback.getFragment())
                val activity = ViewHelper.findActivity(context)
                activity?.finish()
                val activity2 = ViewHelper.findActivity(context)
                activity2?.let { PlatformCalls.overridePendingTransition(it, 0, 0) }
            }
            if (TTLHLiveReuseCameraOptSwitch.INSTANCE.enableTTLHLiveReuseCameraOpt() == 0) {
                HostContextProvider.get().startLiveManager().setCameraReuse(false)
            }

            // Disables the mode-enabled channel last, after the live page has been started.
            dataChannel?.update(LiveModeEnabledChannel::class.java, false)
        } catch (e: Exception) {
            LogReporter.error(e.message)
            // Exceptions are reported to the common collector with the stack trace and are not
            // rethrown, so a failed launch leaves the preview page in place.
            val scene = JSONObject()
            scene.put("scene", "PreviewStartLiveWidget#startLiveBroadcastActivity")
            val categoryJson = JSONObject()
            val metricJson = JSONObject()
            metricJson.put("trace", Log.getStackTraceString(e))
            ErrorLogger.report("ttlive_live_host_common_exception_collector", scene, categoryJson, metricJson)
        }
    }

    /**
     * Resumes go-live after an age-verify response. It takes the same lock and IM starting flag as
     * a click, then lets StartLiveLogic decide when to call dispatchStartLive; with no logic
     * instance it unlocks again.
     */
    fun goLiveWithScene(scene: String) {
        setLiveModeSwitchLock(isLocked = true)
        ServiceLocator.getService(IHostIM::class.java).setLiveStarting(true)
        PreviewCache.GO_LIVE_CLICKED.setValue(true)

        val logic = startLiveLogic.value
        if (logic != null) {
            logic.continueGoLive(liveModeHandler) { dispatchStartLive(scene) }
            return
        }
        setLiveModeSwitchLock(isLocked = false)
    }

    /**
     * Returns false when the permission application for the current mode has status 2, when access
     * tips are showing, or when a perception message matches the mode. For example, a map entry
     * for liveMode.modeFromServer with mApplyStatus 2 gives false at once.
     */
    fun isStartLiveAccessible(): Boolean {
        val applyInfoMap = dataChannel?.get(PermissionApplyInfoChannel::class.java) as Map<*, *>?
        if (applyInfoMap != null) {
            // liveMode!! throws when an apply-info map exists but no mode has been set.
            val applyInfo = applyInfoMap[liveMode!!.modeFromServer] as LivePermissionApplyResponse.PermissionApplyInfo?
            if (applyInfo != null && applyInfo.mApplyStatus == 2) {
                return false
            }
        }
        val isAccessTipsShow = dataChannel?.get(LiveAccessTipsShowChannel::class.java) as Boolean?

        if (isAccessTipsShow == true) {
            return false
        }

        return !hasMatchingPerception()
    }

    /**
     * Read fresh from the channel on every access, so it is null whenever there is no dataChannel
     * or no mode.
     */
    val liveMode: LiveMode?
        get() = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?

    override fun getLayoutId() = R.layout.ibg

    /**
     * Has two branches that share the reporting in the middle. In the smooth-create branch the
     * room is only published and CreateVideoRoomSuccessEvent is emitted. The other branch hides
     * loading, then either waits for the live resource to install or goes straight to
     * handleRoomReady.
     */
    fun handleCreateRoomSuccess(room: Room) {
        val smoothCreate = isSmoothRoomCreateEnabled()
        if (smoothCreate) {
            val anchorBlock = AnchorGCBlockABSetting.INSTANCE
            // requestBlockGc(2000L) is called only for the V1 or V3 experiment arms, and only when
            // LiveJatoSetting is off.
            if (anchorBlock.isV1() || anchorBlock.isV3()) {
                if (!LiveJatoSetting.isEnable()) {
                    JatoXL.requestBlockGc(2000L)
                }
            }
            LogReporter.info("liveflow", "handleCreateRoomSuccess")
            DelayedExecutor.remove(loadingRunnable)
            DataChannelGlobal.put(RoomDataKey::class.java, room)
        } else {
            DataChannelGlobal.put(RoomDataKey::class.java, room)
            // Records the last go-live time only when the page asked for it through
            // RecordGoLiveTimeChannel.
            if (ViewHelper.isTrue(dataChannel?.get(RecordGoLiveTimeChannel::class.java) as Boolean?)) {
                GoLiveTimeProperties.LAST_GO_LIVE_TIME.set(System.currentTimeMillis())
            }
            IdleLoadController.onRoomCreated()
            if (isViewValid) {
                // Video live without the manual-end-time option hides loading by posting
                // PreviewGoLiveLoadingEvent(false); every other case dismisses the dialog. The
                // same rule appears in onGoLiveFailed.
                if (LiveModeUtils.isVideoLive(liveMode) && !LiveDelayManualEndTimeSetting.INSTANCE.getValue().enable) {
                    dataChannel?.post(PreviewGoLiveLoadingEvent::class.java, false)
                } else {
                    goLiveLoadingHandler?.let { ViewHelper.dismissSafely(it) }
                }
            }
        }

        CreateRoomTimeHolder.createRoomTime = System.currentTimeMillis()
        // Room-created globals and reports are written only when the room has a creator.
        room.creator?.let { creator ->
            val roomContinue = creator.roomContinue
            DataChannelGlobal.put(LiveBroadcastPreviewFragmentKey::class.java, Pair(true, room.id))
            DataChannelGlobal.put(LiveBroadcastCloseKey::class.java, 1)
            DataChannelGlobal.put(LiveBroadcastStartKey::class.java, System.currentTimeMillis())
            EnterTimeHolder.reportRoomCreated(
                room,
                liveMode,
                dataChannel,
                roomContinue,
                false,
                null,
                null,
                null,
                0
            )
            if (LiveModeUtils.needsModeInit(liveMode)) {
                LiveModeStateHolder.onRoomCreated()
            }
        }
        // The title is reported only when it is non-empty; TextUtils.isEmpty also treats null as
        // empty.
        if (!TextUtils.isEmpty(dataChannel?.get(PreviewTitleChannel::class.java) as String?)) {
            val liveTypeAudio = room.isLiveTypeAudio()
            EnterTimeHolder.reportTitle(dataChannel, liveMode!!.logStreamingType, liveTypeAudio)
        }
        // roomContinue 0 marks a new room rather than a continued one; only then is a new-room
        // report sent and LAST_DRAFT cleared to an empty string.
        room.creator?.let { creator ->
            if (creator.roomContinue == 0) {
                CreateRoomTimeHolder.reportNewRoom(liveMode, dataChannel, room.id)
                LiveConfigHelper.LAST_DRAFT.set("")
            }
        }
        PushStreamQualityCache.liveMode = liveMode
        // Mode switching is re-enabled through LiveModeEnabledChannel once the push-stream quality
        // cache is ready for this mode.
        PushStreamQualityCache.runWhenReady {
            dataChannel.update(LiveModeEnabledChannel::class.java, true)
        }
        // The start-live report runs as a low-priority background task, not inline.
        LiveSettingsHelper.submit("preview_start_live_log", TaskPriority.LOW, { EnterTimeHolder.reportStartLive(room, liveMode, dataChannel) }, 58)

        // The smooth branch publishes the success pair and BGM report here, because it never
        // reaches startLiveBroadcastActivity; errors use the same collector and scene label.
        if (smoothCreate) {
            // 手机号验证成功后建房后会走这里
            try {
                val needPhoneVerify = dataChannel?.get(PhoneVerifyChannel::class.java) as Boolean?
                if (needPhoneVerify == true) {
                    val event = EventFactory.create("livesdk_live_phone_verify_success_live")
                    event.withDataChannel(this.dataChannel)
                    event.put(this.dataChannel?.get(PreviewTitleChannel::class.java) as String? ?: "", "room_title")
                    event.put(room.id, "room_id")
                    event.send()
                }
                val pair = Pair(true, room.id)
                dataChannel.set(StartLiveSuccessChannel::class.java, pair)
                DataChannelGlobal.put(LiveBroadcastPreviewFragmentKey::class.java, pair)
                DispatchExecutors.getInstance().dispatch(LiveBroadcastEvent.START_LIVE)
                val songInfo = dataChannel.get(BgmSongInfoTypeToken::class.java) as BgmSongInfo?
                if (songInfo != null) {
                    songInfo.event = "golive_success"
                    songInfo.roomId = room.id
                    BgmSongReporter.report(songInfo, dataChannel)
                }
            } catch (e: Exception) {
                LogReporter.error(e.message)
                val scene = JSONObject()
                scene.put("scene", "PreviewStartLiveWidget#startLiveBroadcastActivity")
                val categoryJson = JSONObject()
                val metricJson = JSONObject()
                metricJson.put("trace", Log.getStackTraceString(e))
                ErrorLogger.report("ttlive_live_host_common_exception_collector", scene, categoryJson, metricJson)
            }
            DataChannelGlobal.emit(CreateVideoRoomSuccessEvent::class.java)
            return
        }
        val p = LiveResourceInstaller.LiveResource
        // 判断插件是否已经安装，如果没安装就开始下载
        if (!p.isInstalled()) {
            p.checkInstall(context, DraftLoadCallback(this, room))
            return
        }
        handleRoomReady(room)
    }

    /**
     * Returns false when there is no RoomCreateInfo or its perception list is null or empty.
     */
    fun hasMatchingPerception(): Boolean {
        val mode = this.dataChannel.get(LiveModeChannel::class.java)
        val roomCreateInfo = dataChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        val perceptionMessages = roomCreateInfo?.perceptionMessages
        if (perceptionMessages == null || perceptionMessages.isEmpty()) {
            return false
        }
        // True when a perception message targets the current live mode.
        return perceptionMessages.any { PerceptionAccessType.toLiveMode(it.accessType) == mode }
    }

    /**
     * Recomputed on every call from settings and global stores. A go-live started from the plus
     * path with its loading experiment on always uses the normal flow; otherwise all four
     * conditions must hold.
     */
    fun isSmoothRoomCreateEnabled(): Boolean {
        if (AnchorPlusPathGoLiveLoadingABSetting.enable() && DecorationPermissionStore.fromPlusPath) {
            return false
        }
        return AnchorSmoothRoomCreateOptABSetting.INSTANCE.enable() && LiveModeUtils.isVideoLive(liveMode) && PreviewLiveFlags.inPreviewLive && DecorationPermissionStore.smoothCreateReady
    }

    /**
     * Order matters here: animations are cleared, mode switching is locked, and timing records are
     * written before StartLiveLogic runs, and a missing logic instance unlocks again.
     */
    fun onStartLiveClick() {
        clearLoadingAnimation()
        val receiveTimestamp = PreviewContinueLiveHelper.receiveContinueLiveMsgTimestamp
        // Ignores clicks within one second of a continue-live message. For example, a message at
        // 10,000 ms and a click at 10,800 ms give a gap of 800, which is at most 1000, so the
        // click is ignored; a click at 11,200 ms goes ahead.
        if (System.currentTimeMillis() - receiveTimestamp <= TimeUnit.SECONDS.toMillis(1L)) {
            LogReporter.debug("PreviewStartLiveWidget", "onButtonClick called, but receiveContinueLiveMsgTimestamp has not pass 1 sec, just return!")
            return
        }
        setLiveModeSwitchLock(isLocked = true)
        ServiceLocator.getService(IHostIM::class.java).setLiveStarting(true)
        PreviewSessionHolder.get()?.release()
        if (LiveEffectStructureOptSetting.INSTANCE.shouldClearCache()) {
            EffectCacheManager.clearCache(dataChannel)
        }
        val startLiveTimestamp = System.currentTimeMillis()
        if (startLiveAccessFlagExtra) {
            DataChannelGlobal.put(LiveBroadcastFlagKey::class.java, startLiveTimestamp)
            startLiveAccessFlagExtra = false
        }
        // GoLiveClickTimeKey is rewritten on every click, while LiveBroadcastFlagKey above keeps
        // only the first.
        DataChannelGlobal.put(GoLiveClickTimeKey::class.java, startLiveTimestamp)
        SugLifecycleListener.setGoLiveClicked(true)
        AbilityHost.prepare()
        DataChannelGlobal.put(
            StartupTimeKey::class.java,
            StartupTimeRecord().also {
                it.clickTime = startLiveTimestamp
                // liveMode!! throws here when no mode is set, and this method has no catch.
                it.streamingType = liveMode!!.logStreamingType
                it.isResumed = false
                it.enterFrom = EnterFromHolder.enterFrom
                it.retryCount = 0
            }
        )
        val logic = startLiveLogic.value
        if (logic != null) {
            // StartLiveLogic gets the game age check and the confirm dialog as callbacks. The
            // dialog's confirm calls onStartLiveClick again, and because showGoLiveDialog has set
            // LiveBroadcastPreviewFlagKey to true, checkGameAgeRestriction returns false on that
            // second pass.
            logic.startLive(startLiveRequestCode, startLiveAccess, liveModeHandler, startLiveButton, liveMode, false, { checkGameAgeRestriction() }, { showGoLiveDialog() })
            return
        }
        setLiveModeSwitchLock(isLocked = false)
    }

    /**
     * Unlocks mode switching first, so the user can change mode even if a later step has nothing
     * to hide.
     */
    fun onGoLiveFailed() {
        setLiveModeSwitchLock(isLocked = false)
        if (BroadcastPreviewBatchLoadSetting.INSTANCE.enableCancelPendingLoadOnGoLive()) {
            dataChannel?.post(PreviewWidgetLoadControlEvent::class.java, false)
        }
        // The smooth flow has no local loading UI to hide; it cancels the pending loadingRunnable
        // and broadcasts the failure globally.
        if (isSmoothRoomCreateEnabled()) {
            DelayedExecutor.remove(loadingRunnable)
            DataChannelGlobal.emit(StartVideoLiveBroadcastFailEvent::class.java)
            return
        }
        if (LiveModeUtils.isVideoLive(liveMode) && !LiveDelayManualEndTimeSetting.INSTANCE.getValue().enable) {
            dataChannel?.post(PreviewGoLiveLoadingEvent::class.java, false)
        } else {
            goLiveLoadingHandler?.let { ViewHelper.dismissSafely(it) }
        }
    }

    /**
     * The last flag tells StartLiveLogic whether to use the normal, non-smooth create flow.
     */
    override fun handleMsg(message: Message) {
        if (!isViewValid) {
            return
        }
        startLiveLogic.value?.handleMessage(
            message,
            liveMode,
            CreateRoomSuccessListener(this),
            CreateRoomFailListener(this),
            createRoomSubject,
            false,
            !isSmoothRoomCreateEnabled()
        )
    }

    /**
     * With isAtFH true, justSwitched selects a one-time text and is then cleared, so later calls
     * show the regular sub-only text; false selects the default text.
     */
    fun updateStartLiveButtonText(isAtFH: Boolean) {
        if (isAtFH) {
            if (SubOnlyLiveState.justSwitched) {
                SubOnlyLiveState.justSwitched = false
                (getView() as? LiveButton)?.setText(ResourceUtils.getString(2131858815))
            } else {
                (getView() as? LiveButton)?.setText(ResourceUtils.getString(2131845773))
            }
        } else {
            (getView() as? LiveButton)?.setText(ResourceUtils.getString(2131853426))
        }
    }

    /**
     * Only posts when the room-create optimisation setting is on; otherwise both lock and unlock
     * calls do nothing.
     */
    fun setLiveModeSwitchLock(isLocked: Boolean) {
        if (LiveAnchorCreateRoomOptimize102Setting.INSTANCE.enable()) {
            dataChannel?.post(
                PreviewLiveModeSwitchLockEvent::class.java,
                LiveModeSwitchLock(liveMode, isLocked)
            )
        }
    }

    /**
     * Returns true only when the reason code is 0, meaning the audience-control sheet should show.
     * A missing game tag, a tag id of 0, or a true preview flag returns false without logging.
     */
    fun checkGameAgeRestriction(): Boolean {
        val gameTag = ServiceLocator.getService(IGameTopicService::class.java).getGameTag(liveMode)
        // 没有游戏标签时不做控制
        if (gameTag?.id != null && gameTag.id != 0L
            && DataChannelGlobal.get(LiveBroadcastPreviewFlagKey::class.java) != true
        ) {
            val roomCreateInfo = dataChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
            val ageRestrictedConfig: AgeRestrictedConfig? = roomCreateInfo?.ageRestrictedConfig
            val audienceControlEnable: Boolean = ViewHelper.isTrue(ageRestrictedConfig?.disabled)

            val ageRestricted: Int = (dataChannel?.get(AgeRestrictedChannel::class.java) as Int?) ?: 0
            // 判断人群控制是否是关闭的
            val audienceControlEnabled = ServiceLocator.getService(IHostAction::class.java).getAudienceControlStatus()
            // 0 表示需要展示人群控制文案，其余为不展示的原因
            val showAudienceControl = if (!TtliveGameTagSelectPopAudienceControlSheetSetting.INSTANCE.isEnable()) {
                7
            } else if (ageRestricted == 4 || audienceControlEnabled) {
                1
            } else if (audienceControlEnable) {
                2
            } else {
                ServiceLocator.getService(IGameTopicService::class.java).getAudienceControlReason(gameTag) ?: 0
            }

            val event = EventFactory.create("livesdk_game_audience_control_perception")
            event.put(if (showAudienceControl == 0) 1 else 0, "show")
            // The first gar entry whose rs is 1 fills pegi_rating, and the first whose rs is 2
            // fills esrb_rating; a missing entry sends null.
            event.put(gameTag.gar.firstOrNull { it.rs == 1 }?.ar, "pegi_rating")
            event.put(gameTag.gar.firstOrNull { it.rs == 2 }?.ar, "esrb_rating")
            event.put(showAudienceControl, "reason_code")
            event.put(gameTag.id, "hashtag_id")
            event.put(UserService.getInstance().user().getCurrentUserId().toString(), "anchor_id")
            event.send()

            return showAudienceControl == 0
        }
        return false
    }

    fun showGoLiveDialog() {
        // The flag is set before the dialog is built, so the second onStartLiveClick pass skips
        // the game check; cancel clears it again.
        DataChannelGlobal.put(LiveBroadcastPreviewFlagKey::class.java, true)
        val handleDrawable: Drawable? = context?.let {
            DrawableBuilder().apply { resId = R.drawable.to }.build(it)
        }
        // Without a context or drawable no dialog can be built, so the click goes ahead directly.
        if (context != null && handleDrawable != null) {
            val titleContext = context ?: return
            val repeatTitle = TuxTextView(titleContext).apply {
                this.text = ResourceUtils.formatString(2131838124, ResourceUtils.getString(2131838122))
                setTuxFont(41)
                setTextColorRes(R.attr.f4w)
                gravity = Gravity.CENTER
            }
            // Insets the header drawable by 24 dp at the top only.
            val insetDrawable = InsetDrawable(handleDrawable, 0, DensityUtils.round(DimensionUtils.dp(24)), 0, DensityUtils.round(DimensionUtils.dp(0)))
            val dialogContext = context ?: return
            val builder = DialogBuilder(dialogContext)
            val headerImage = DialogHeaderImage(0, dialogContext, insetDrawable)
            headerImage.spacing = DensityUtils.round(DimensionUtils.dp(7))
            builder.headerImage = headerImage
            DialogButtonHelper.setConfirmAction(builder) { onStartLiveClick() }
            builder.setTitle(ResourceUtils.getString(2131838125))
            builder.setMessage(ResourceUtils.getString(2131838123))
            DialogTitleHelper.setTitleView(builder, repeatTitle)
            builder.setCancelAction { DataChannelGlobal.put(LiveBroadcastPreviewFlagKey::class.java, false) }
            // The dialog cannot be dismissed by back or outside touch, so it ends only through
            // confirm or cancel.
            builder.cancelable = false
            builder.setOnDismiss { }
            DialogPresenter(builder).show()
            return
        }
        onStartLiveClick()
    }

    /**
     * For non-video modes with the other-stream setting on, a live stream still held by the
     * preview fragment is released before starting. isReleasingLiveStream makes sure
     * releaseLiveStream is called at most once; either way, the live page starts right after.
     */
    fun handleRoomReady(room: Room) {
        val fragment = widgetCallback.getFragment()
        var broadcastFragment: LiveBroadcastPreviewFragment? = null
        if (fragment is LiveBroadcastPreviewFragment) {
            broadcastFragment = fragment
        }
        if (AnchorSmoothOtherLiveReleaseLiveStreamSetting.INSTANCE.enable() && !LiveModeUtils.isVideoLive(
                liveMode
            ) && broadcastFragment != null && broadcastFragment.isLiveStreamInUse()
        ) {
            LogReporter.info(
                "PreviewStartLiveWidget",
                "startLiveBroadcastActivity need wait"
            )
            val startAction = { startLiveBroadcastActivity(room) }
            // Release the other live stream once before starting.
            if (broadcastFragment.isLiveStreamInUse() && !broadcastFragment.isReleasingLiveStream) {
                broadcastFragment.isReleasingLiveStream = true
                broadcastFragment.releaseLiveStream()
                startAction.invoke()
                return
            }
            startAction.invoke()
            return
        }
        LogReporter.info(
            "PreviewStartLiveWidget",
            "startLiveBroadcastActivity not need wait"
        )
        startLiveBroadcastActivity(room)
    }

    /**
     * Repeats the launch part of startLiveBroadcastActivity for starting inside the preview. It
     * does not publish the success pair, report BGM or finish the activity, and it passes true to
     * startLiveInPreview.
     */
    fun startLiveDirectly() {
        try {
            LiveSettings.START_LIVE_STATE.set(-1)
            DataChannelGlobal.put(LiveBroadcastCloseKey::class.java, 1)
            LiveBroadcastLogger.log(LiveBroadcastLogType.CreateLive)
            val startTime: Long = if (StartTimeRecorder.shouldRecord(dataChannel)) SystemClock.elapsedRealtime() else -1L
            DataChannelGlobal.put(LiveBroadcastTimeKey::class.java, startTime)
            LiveModeResolver.recordStartLive(
                context, liveMode!!.name, currentUser?.id.toString()
            )

            BroadcastTimeLog.LIZ("start_broadcast_page", System.currentTimeMillis().toString())
            val isReuseCamera = TTLHLiveReuseCameraOptSwitch.INSTANCE.enableTTLHLiveReuseCameraOpt() == 1
            if (isReuseCamera) {
                HostContextProvider.get().startLiveManager().setCameraReuse(true)
            }
            if (LiveModeChecker.needScreenCapture(liveMode)) {
                ScreenShareStateHolder.prepare()
            }
            liveModeHandler?.startLiveInPreview(widgetCallback.getFragment(), true)
            if (TTLHLiveReuseCameraOptSwitch.INSTANCE.enableTTLHLiveReuseCameraOpt() == 0) {
                HostContextProvider.get().startLiveManager().setCameraReuse(false)
            }
            dataChannel?.update(LiveModeEnabledChannel::class.java, false)
        } catch (e: Exception) {
            LogReporter.error(e.message)
            val scene = JSONObject()
            scene.put("scene", "PreviewStartLiveWidget#startLiveBroadcastActivity")
            val categoryJson = JSONObject()
            val metricJson = JSONObject()
            metricJson.put("trace", Log.getStackTraceString(e))
            ErrorLogger.report("ttlive_live_host_common_exception_collector", scene, categoryJson, metricJson)
        }
    }

    /**
     * Called at the start of each click, when the preview fragment is removed, and in onDestroy.
     * It removes the breathing runnable, cancels any tagged animator and its runnable, clears the
     * tag and resets the scale to 1.
     */
    fun clearLoadingAnimation() {
        startLiveButton?.let { HandlerHook.viewRemoveCallbacks(it, breathAnimRunnable) }
        startLiveButton?.let {
            (it.getTag(R.id.nwf) as? LoadingAnimationState)?.let { state ->
                state.animator?.cancel()
                state.runnable?.let { runnable ->
                    HandlerHook.viewRemoveCallbacks(it, runnable)
                }
            }
            it.setTag(R.id.nwf, null)
            PlatformCalls.setScaleX(it, 1f)
            PlatformCalls.setScaleY(it, 1f)
        }
    }

    /**
     * Cancels the pending failure task, runs the timeout early, releases the preview session, ends
     * subscriptions, and resets the global preview and guidance flags so the next preview session
     * starts clean.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearLoadingAnimation()
        LogReporter.info("liveflow", "PreviewStartLiveWidget onDestroy")
        // 取消该任务
        DelayedExecutor.remove(loadingRunnable)
        LoadingStateCache.clear()
        PreviewSessionHolder.get()?.release()
        // Running the runnable after removing it sets isTimeoutCanceled, and no delayed copy is
        // left behind.
        if (!isTimeoutCanceled) {
            DelayedExecutor.remove(timeoutRunnable)
            timeoutRunnable?.run()
        }
        if (ScreenDispatcher.current != null) {
            ScreenDispatcher.current = null
        }
        liveDisposables.clear()
        disposables.dispose()
        DataChannelGlobal.put(LiveBroadcastPreviewFlagKey::class.java, false)
        if (IdleLoadController.isEnabled()) {
            // Must run on the same looper's queue that onWidgetCreated registered the idle handler
            // on.
            Looper.myQueue().removeIdleHandler(loadingStateHolder)
        }
        DataChannelGlobal.putQuietly(PreviewSubOnlyLiveGuidanceChannel::class.java, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Has three outcomes. No permission gives style a6z, and the button stays enabled at half
     * alpha only under either experiment. Accessible and not casting gives a6x, enabled. Otherwise
     * it gives a6y, enabled only while casting; for example, flag false and casting true leaves it
     * enabled, and flag false and not casting disables it.
     */
    fun updateStartLiveButtonEnable(scene: String) {
        // No permission state
        if (DataChannelGlobal.get(NoPermissionChannel::class.java) == true) {
            startLiveButton?.setButtonStyle(R.style.a6z)
            if (AnchorPreviewNoPermissionOptABSetting.INSTANCE.enable() || AnchorPreviewUniformStyleABSetting.INSTANCE.enable()) {
                startLiveButton?.let { PlatformCalls.setAlpha(it, 0.5f) }
            }
            startLiveButton?.isEnabled = AnchorPreviewNoPermissionOptABSetting.INSTANCE.enable() || AnchorPreviewUniformStyleABSetting.INSTANCE.enable()
            isNoPermissionState = true
            buttonStateReason = "no_permission"
            // The BGM info gets reason code 113 and has isCasting cleared, so later BGM reports
            // carry the blocked state.
            dataChannel?.let {
                (it.get(BgmSongInfoTypeToken::class.java) as BgmSongInfo?)?.let { bgmInfo ->
                    bgmInfo.isCasting = false
                    bgmInfo.reasonCode = 113
                }
            }
            return
        }

        // A missing cast state counts as not casting.
        val isCasting = DataChannelGlobal.get(LiveCastStateChannel::class.java) as Boolean? ?: false

        LogReporter.debug(
            "PreviewStartLiveWidget",
            "updateStartLiveButtonEnable(). scene=$scene, startLiveAccess=$startLiveAccessFlag, isCasting=$isCasting"
        )
        // Accessible and not casting
        if (startLiveAccessFlag && !isCasting) {
            startLiveButton?.setButtonStyle(R.style.a6x)
            startLiveButton?.isEnabled = true
            return
        }
        // Not accessible, or casting
        startLiveButton?.setButtonStyle(R.style.a6y)
        startLiveButton?.isEnabled = isCasting
        isNoPermissionState = true
        buttonStateReason = "is_casting"
        dataChannel?.let {
            (it.get(BgmSongInfoTypeToken::class.java) as BgmSongInfo?)?.let { bgmInfo ->
                bgmInfo.isCasting = isCasting
                bgmInfo.reasonCode = 113
            }
        }
    }

    /**
     * Opts this widget out of batch loading in the base class.
     */
    override fun supportBatch(): Boolean {
        return false
    }

    companion object {

        const val INITIAL_VALUE = 0

        /**
         * Null when there is no user service user; currentUser?.id.toString() then yields the
         * string "null".
         */
        @JvmStatic
        val currentUser: CurrentUser?
            get() = UserService.getInstance().user()?.currentUser
    }
}
