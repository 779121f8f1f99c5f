/*
 * Sets up a video live broadcast session in initLiveBroadcast. It rebinds the stream feature
 * manager to this fragment's lifecycle, records startup timing and last-live values in global
 * stores, and turns room properties into KaraokeState features before calling the base
 * initializer. After that call it routes many data-channel events to handler methods, preloads
 * layouts and services, and schedules timers for activity tasks, memory cleanup, memory polling
 * and the float window check. State is shared through the global DataChannelGlobal instance and
 * the fragment's own dataChannel, both keyed by class objects.
 */
package com.bytedance.android.livesdk.broadcast.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import helpers.AbilityBinder
import helpers.AbilityHost
import app.ui.ApiProviderHolder
import helpers.AppForegroundListener
import app.ui.AssetDownloader
import helpers.BaseDAgentEventBus
import app.ui.BattleStateListener
import app.ui.BroadcastController
import helpers.BroadcastFlagChannel
import helpers.BroadcastStatus
import helpers.BroadcastTaskRunner
import helpers.CameraHelper
import helpers.ChannelFacade
import app.ui.ChargeIdKey
import helpers.CloseEventParams
import app.ui.ContextCheckPredicate
import app.ui.ContextHolder
import helpers.DataChannelHost
import app.ui.DecorationPermissionStore
import app.ui.DefaultSwitches
import app.ui.DelayedExecutor
import app.ui.Disposable2
import helpers.DisposableBag
import app.ui.EnableSparkRunnable
import helpers.ErrorLogger
import helpers.ErrorLogger2
import helpers.EventBus7
import app.ui.EventSubscription
import helpers.ExtraHost
import helpers.FeatureChannelKey
import helpers.FloatWindowChecker
import helpers.FragmentHolder
import app.ui.GiftRenderLogger
import app.ui.IoScheduler
import app.ui.KaraokeMode
import app.ui.KaraokeState
import app.ui.LayoutInflateHelper
import app.ui.LifecycleBinder5
import app.ui.LinkStatusProvider
import helpers.LiveDebugInit
import helpers.LiveFlags
import helpers.LiveLogger
import app.ui.LiveModeUtils
import app.ui.LiveResourceInstaller
import helpers.LiveSettings
import app.ui.LiveSettings3
import helpers.LiveStartupTracker
import helpers.LiveStatsReporter
import app.ui.LivingTimestampStore
import app.ui.LockDefaultTypeToken
import app.ui.LogReporter2
import app.ui.MainHandler2
import helpers.MemoryOptimizer
import helpers.Observable2
import helpers.OwnerExt
import app.ui.ParamCache
import helpers.ParamCacheImpl
import app.ui.PlaybookState
import helpers.PushChannelKey
import app.ui.RequestConfig
import app.ui.RequestPriority
import helpers.ResultHolder
import helpers.RoomChannelKey
import helpers.SceneRegistry
import helpers.SchedulerProvider
import helpers.ServiceHost
import helpers.ServiceLocator3
import helpers.SettingsChannelKey
import helpers.StableModeChecker
import app.ui.StartupTimeKey
import app.ui.StartupTimeRecord
import app.ui.StreamStallStats
import helpers.StreamStateHolder
import app.ui.StringChannelKey
import helpers.StringUtils
import app.ui.UltimateInflater
import helpers.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import webcast.api.creator.RoomCreatorBizInfoReq
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.broadcast.api.CheckOverlayPermissionEvent
import com.bytedance.android.live.broadcast.api.MergeApiResponseEvent
import com.bytedance.android.live.broadcast.api.ShouldStartFloatWindowServiceEvent
import com.bytedance.android.live.gift.VideoGiftStartEvent
import com.bytedance.android.live.liveinteract.api.FloatWindowWakeEvent
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.RTCMixStreamSuccessWhenResumeEvent
import com.bytedance.android.live.liveinteract.api.RoundAnchorStreamCornerEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AnchorBroadcastResolutionChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.AnchorWindowParamsChangedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.StatusBarVisibilityEvent
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.broadcast.CountDownFinishEvent
import com.bytedance.android.livesdk.broadcast.RefreshSurfaceViewEvent
import com.bytedance.android.livesdk.broadcast.RestartLiveEvent
import com.bytedance.android.livesdk.broadcast.StartLiveEvent
import com.bytedance.android.livesdk.broadcast.TryModeGoLiveChannel
import com.bytedance.android.livesdk.broadcast.schema.LiveSetEffectEvent
import com.bytedance.android.livesdk.chatroom.event.SwitchCameraChannel
import com.bytedance.android.livesdk.common.StreamFeatureManager
import com.bytedance.android.livesdk.dataChannel.BroadcastDisableSubOnlyTrialLiveEvent
import com.bytedance.android.livesdk.dataChannel.BroadcastEnableSubOnlyLiveEvent
import com.bytedance.android.livesdk.dataChannel.BroadcastShowOrientationBeginTime
import com.bytedance.android.livesdk.dataChannel.EndLiveWithoutEndPage
import com.bytedance.android.livesdk.dataChannel.LiveEffectCommandChannel
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.ShowEndPageEvent
import com.bytedance.android.livesdk.dataChannel.StartPollMessageSEIEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.dataChannel.VideoBelowBackgroundUpdateEvent
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorMergeCreateApiABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastFloatWindowSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastCleanMemByClientArch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeCommerceRenewSetting
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.performance.BroadcastNewStableModeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.android.livesdk.performance.memory.AnchorMemoryOptimizeSetting as AnchorMemorySetting
import com.bytedance.android.livesdk.performance.memory.MemoryTriggerSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.concurrent.TimeUnit

/**
 * The fragment implements many host and callback interfaces, including both Handler.Callback and
 * WeakHandler.IHandler, and bpeaHandler is built with this fragment as its callback.
 */
class LiveBroadcastFragment : BaseBroadcastFragment(), FragmentHolder, WeakHandler.IHandler, ServiceHost, ExtraHost,
        OwnerExt, DataChannelHost, BattleStateListener, Handler.Callback, AbilityHost, AbilityBinder {

    companion object {
        /**
         * Shared by every instance and exposed to Java as a static field; when it is true,
         * initLiveBroadcast fills in the startup time record, and its value is also put into the
         * dataChannel under LockDefaultTypeToken.
         */
        @JvmField
        var isFragmentVisible: Boolean = false
    }

    var rootContainer: FrameLayout? = null
    /**
     * When isEnabled(1, room) returns true, the holder is published in the dataChannel under
     * ChargeIdKey, bound to the room and given the room_id parameter.
     */
    var streamStateHolder: StreamStateHolder? = null
    /**
     * Created only when MemoryTriggerSetting is enabled, with its task posted on MainHandler2
     * after the configured start delay.
     */
    var linkMicManager: MemoryOptimizer? = null
    /**
     * Wall-clock milliseconds taken just before the base class initializer runs.
     */
    var goLiveStartTime: Long = 0L
    /**
     * Keeps the two BaseDAgentEventBus registrations from happening twice if initLiveBroadcast
     * runs again.
     */
    var eventBusRegistered: Boolean = false
    /**
     * Published into the dataChannel under BroadcastFlagChannel during init.
     */
    var broadcastFlag: Boolean = false
    /**
     * Holds the coroutine that runs the delayed stable-mode init, so a new init can cancel a
     * pending one first.
     */
    var beautyController: Job? = null
    /**
     * Built on the main looper with this fragment as the callback, next to bpeaTask, which calls
     * onBpeaTask.
     */
    var bpeaHandler: BPEAHandler? = null
    var bpeaTask: Runnable? = null
    var enabled: Boolean = false
    var lastTimestamp: Long = 0L
    /**
     * Collects the anchor memory polling subscription.
     */
    val disposables: DisposableBag
    /**
     * Holds the timer subscriptions created for referral activity tasks, so they can be disposed
     * as a group.
     */
    val activityTaskDisposables: MutableList<Disposable2>
    val broadcastHelper: BroadcastTaskRunner
    /**
     * Set to true partway through initLiveBroadcast, after the stable-mode setup.
     */
    var initialized: Boolean = false
    /**
     * Registered with the app state service for foreground and background changes, and the
     * returned registration is handed to addDisposable.
     */
    val foregroundListener: AppForegroundListener
    /**
     * Posted on the fragment handler after LiveBroadcastCleanMemByClientArch.time() ms, but only
     * when MemoryTriggerSetting is off.
     */
    val cleanMemRunnable: Runnable
    val mainThreadTask: Runnable

    /**
     * Resets stream-feature, starts the live and initializes now live related tasks.
     */
    override fun initLiveBroadcast(arguments: Bundle?) {

        // Move the stream feature manager's lifecycle observer over to this fragment
        val manager = StreamFeatureManager
        // Detaches the manager from whichever lifecycle owned it before, so it does not keep
        // getting callbacks from an earlier owner. If no owner was set, the safe calls do nothing.
        StreamFeatureManager.lifecycleOwner?.lifecycle?.removeObserver(manager)
        StreamFeatureManager.lifecycleOwner = this
        (StreamFeatureManager.featureList as ArrayList<*>).clear()
        // Observing this fragment's lifecycle means the manager now follows this broadcast screen.
        lifecycle.addObserver(manager)
        val dataCenter = DataChannelGlobal.INSTANCE
        // The record may be absent, in which case a new one is created below, but only when the
        // fragment is visible.
        var startupTimeRecord =
                dataCenter.get(StartupTimeKey::class.java) as StartupTimeRecord?
        val enteredRecord = dataCenter.get(StartupTimeKey::class.java) as StartupTimeRecord?
        if (enteredRecord != null) {
            // The enter time is stamped whenever a record exists, whether or not the fragment is
            // visible.
            enteredRecord.lastEnterTime = System.currentTimeMillis()
        }

        // The startup record is only created, filled and written back while isFragmentVisible is
        // true.
        if (isFragmentVisible) {
            if (startupTimeRecord == null) {
                startupTimeRecord = StartupTimeRecord()
            }
            val currentTimeMillis = System.currentTimeMillis()
            // An earlier start time is kept. For example, with startTime 1000 and now 5000, only
            // broadcastStartTime becomes 5000; if startTime is 0, both become 5000.
            if (startupTimeRecord.startTime <= 0L) {
                startupTimeRecord.startTime = currentTimeMillis
            }
            startupTimeRecord.broadcastStartTime = currentTimeMillis
            startupTimeRecord.streamingType = LiveMode.VIDEO.logStreamingType
            // Falls back to false when the try-mode channel holds no value.
            startupTimeRecord.tryMode = (dataChannel.get(TryModeGoLiveChannel::class.java) as Boolean?) ?: false
            startupTimeRecord.started = true
            startupTimeRecord.stage = 1
            // Writing the record back is what publishes a newly created record; otherwise it
            // exists only locally.
            dataCenter.update(StartupTimeKey::class.java, startupTimeRecord)
        }
        // These four global channel values are reset on every init, whatever the visibility.
        dataCenter.update(PushChannelKey::class.java, "")
        dataCenter.update(FeatureChannelKey::class.java, "")
        dataCenter.update(RoomChannelKey::class.java, "")
        dataCenter.update(SettingsChannelKey::class.java, "")

        // Stable-mode init runs only when the setting is on, either after a delay or at once.
        if (BroadcastNewStableModeSetting.enable()) {
            // Cancels any pending delayed init from an earlier call, so at most one is queued.
            beautyController?.cancel(null)
            beautyController = null
            val delayInitMs = BroadcastNewStableModeSetting.delayInitMs()
            when {
                delayInitMs > 0L -> {
                    // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                    // destroyed, so the delayed task is dropped if the screen goes away first.
                    beautyController = lifecycleScope.launch {
                        delay(delayInitMs)
                        doInitStableModeTask()
                    }
                }
                else -> {
                    // In the immediate path a failure is caught and logged, so the rest of
                    // initLiveBroadcast still runs; the delayed path has no such catch.
                    runCatching { doInitStableModeTask() }.exceptionOrNull()?.let {
                        LiveLogger.e("LiveBroadcastFragment", "doInitStableModeTask failed", it)
                    }
                }
            }
        }
        // behaviorExtras is a shared map; room_id, anchor_id, live_type and is_top are added to it
        // further down.
        val map = GiftRenderLogger.behaviorExtras
        map["is_hippo_detected"] = (if (ViewUtils.isTrue(true)) 1 else 0).toString()
        initialized = true
        // Stores the current time, as a string, under this event key.
        DecorationPermissionStore.eventTimes.put("t_push_stream_failed_manual_end_live_duration",
                System.currentTimeMillis().toString())
        // Saves this room's id, live type and process id as the last live, and clears the last
        // reset time to 0.
        LiveSettings3.lastRoomId.setValue(super.getRoom().id)
        LiveSettings3.lastLiveType.setValue(
                LiveModeUtils.getLiveType(
                        super.getRoom().streamType
                )
        )
        LiveSettings3.lastLiveResetTime.setValue(0L)
        LiveSettings3.lastLivePid.setValue(android.os.Process.myPid())
        // Resets the stored maximum audience and the logger's in-memory count to 0 for the new
        // session.
        LivingTimestampStore.getStore().storeInt("last_go_live_max_audience", 0)
        GiftRenderLogger.maxAudienceCount = 0
        // Resets the shared live flags for the new session.
        LiveFlags.statusCode = -10
        LiveFlags.reported = false
        LiveFlags.active = true
        val paidEvent = super.getRoom().paidEvent

        // Each KaraokeState feature below is either added or removed based on the current room, so
        // a feature from an earlier room does not carry over. Here paidType 1 marks a paid live
        // event.
        if (paidEvent != null && paidEvent.paidType == 1) {
            KaraokeState.addFeature(KaraokeMode.PAID_LIVE_EVENT)
        } else {
            KaraokeState.removeFeature(KaraokeMode.PAID_LIVE_EVENT)
        }
        val liveRoom = super.getRoom()
        // The "== true" comparison also handles a null holder, which counts as disabled.
        if (streamStateHolder?.isEnabled(1, liveRoom) == true) {
            val paramCache = ChargeIdKey::class.java
            this.dataChannel.put(paramCache, streamStateHolder)
            streamStateHolder?.bind(liveRoom, null, null, null, null)
            streamStateHolder?.updateParams(mapOf(Pair("room_id", liveRoom.idStr)))
        }
        // A liveSubOnly value of exactly 1 turns on SUB_ONLY; any other value removes it.
        if (super.getRoom().liveSubOnly == 1L) {
            KaraokeState.addFeature(KaraokeMode.SUB_ONLY)
        } else {
            KaraokeState.removeFeature(KaraokeMode.SUB_ONLY)
        }

        val commerceStruct = super.getRoom().commerceStruct
        // Commerce needs a non-null struct with commercePermission 1.
        if (commerceStruct != null && commerceStruct.commercePermission == 1) {
            KaraokeState.addFeature(KaraokeMode.COMMERCE)
        } else {
            KaraokeState.removeFeature(KaraokeMode.COMMERCE)
        }

        // Only when this setting is on is COMMERCE_GOODS updated; when it is off, the feature
        // keeps whatever state it already had.
        if (LiveKaraokeCommerceRenewSetting.getValue()) {
            val commerceStruct2 = super.getRoom().commerceStruct
            // For example, a productNum of 3 adds the goods feature, and 0 or a missing struct
            // removes it.
            if (commerceStruct2 != null && commerceStruct2.productNum > 0) {
                KaraokeState.addFeature(KaraokeMode.COMMERCE_GOODS)
            } else {
                KaraokeState.removeFeature(KaraokeMode.COMMERCE_GOODS)
            }
        }

        // The local-service-goods feature follows the room's existedTtlsGoods flag.
        if (super.getRoom().existedTtlsGoods) {
            KaraokeState.addFeature(KaraokeMode.LOCAL_SERVICE_GOODS)
        } else {
            KaraokeState.removeFeature(KaraokeMode.LOCAL_SERVICE_GOODS)
        }
        // 128 == WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        if (activity?.window != null) {
            activity?.window?.addFlags(128)
        }
        // The dataChannel gets the current visibility under this token.
        dataChannel.put(LockDefaultTypeToken::class.java, isFragmentVisible)

        // The camera helper is released and the scene registry cleared before the scene is marked
        // as broadcast.
        CameraHelper.release()
        SceneRegistry.clear()
        run {
            ChannelFacade.updateScene(true, LinkStatusProvider.BROADCAST)
        }
        // Reading lazyInstance.value creates the reporter on first access and then starts it.
        LiveStatsReporter.lazyInstance.value.start()
        GiftRenderLogger.startMonitor()
        // Adds room and anchor details to the shared behavior extras.
        map["room_id"] = super.getRoom().idStr
        map["anchor_id"] = super.getRoom().ownerUserId.toString()
        map["live_type"] = LiveModeUtils.getLiveType(this.getRoom().streamType)
        map["is_top"] = this.getRoom().effectFrameUploadDemotion.toString()
        // Marks the broadcast as not ended before the end-live subscriptions below are attached.
        BroadcastStatus.ended = false
        // An end-page event ends the live through endLive, while EndLiveWithoutEndPage goes
        // through endLiveManual.
        DataChannelGlobal.INSTANCE.subscribe(this, this, ShowEndPageEvent::class.java) {
            endLive()
        }
        DataChannelGlobal.INSTANCE.subscribe(this, this, EndLiveWithoutEndPage::class.java) {
            endLiveManual()
        }
        DataChannelGlobal.INSTANCE.subscribe(this, this, VideoBelowBackgroundUpdateEvent::class.java) {
            updateVideoBelowBackground(it)
        }
        DataChannelGlobal.INSTANCE.subscribe(this, this, LiveSetEffectEvent::class.java) {
            applyLiveEffect(it)
        }
        LogReporter2.trace(
            "live_broadcast_fragment",
            null,
            { },
            62
        )

        // Captured right before the base initializer, so it marks the start of the base go-live
        // setup.
        goLiveStartTime = System.currentTimeMillis()
        // The base class initializer runs only after the room features, stores and flags above
        // have been set.
        super.initLiveBroadcast(arguments)

        // Marks go-live in the startup tracker right after the base initializer returns.
        LiveStartupTracker.markGoLive()
        run {
            val layoutManager = LayoutInflateHelper
            val context = context
            layoutManager.preInflate(context)

            // With ultimate inflation on and a toolbar that shows text, the range 0..4 preloads
            // the hd2 layout five times, and the toolbar service is preloaded too.
            if (LiveUltimateInflateSwitchSetting.value) {
                val textEmoticon = ToolBarButtonWithTextExperiment.hasText()
                if (textEmoticon) for (index in 0..4) {
                    UltimateInflater.preload(R.layout.hd2, context)
                }
                AssetDownloader.toolbarService().preload()
            }
            // These preloads and the player warm-up run whatever the inflation setting.
            LiveResourceInstaller.LiveResource.preload()
            AssetDownloader.liveService().playerEvents.warmUp()
        }

        // The data-channel wiring starts here, with each event forwarded to the matching handler
        // method on this fragment.
        this.dataChannel.put(BroadcastFlagChannel::class.java, broadcastFlag)
        this.dataChannel.observeEvent(this, InteractStateChangeEvent::class.java) {
            handleInteractStateChange(it)
        }

        this.dataChannel.listen(FloatWindowWakeEvent::class.java, this) { wakeFloatWindow() }
        this.dataChannel.listen(CheckOverlayPermissionEvent::class.java, this) { checkOverlayPermission() }

        this.dataChannel.listen(ShouldStartFloatWindowServiceEvent::class.java, this) { startFloatWindowService(it) }

        this.dataChannel.listen(LinkCrossRoomStateChangeEvent::class.java, this) {
            handleLinkCrossRoomStateChange(it)
        }

        this.dataChannel.observeEvent(this, VideoGiftStartEvent::class.java) {
            handleVideoGiftStart(it)
        }

        this.dataChannel.observe(this, AnchorWindowParamsChangedEvent::class.java) {
            handleAnchorWindowParamsChanged(it)
        }

        this.dataChannel.observe(this, StatusBarVisibilityEvent::class.java) {
            handleStatusBarVisibility(it)
        }

        // StartLiveEvent starts the live, while the countdown-finish event is what begins video
        // publishing.
        this.dataChannel.observe(this, StartLiveEvent::class.java) { startLive() }

        this.dataChannel.observe(this, CountDownFinishEvent::class.java) {
            startPublishVideo()
        }

        this.dataChannel.observe(this, LiveEffectCommandChannel::class.java) {
            sendLiveEffectMsg(it)
        }

        this.dataChannel.observe(this, StartPollMessageSEIEvent::class.java) {
            startPollMessageSEI()
        }

        this.dataChannel.observe(this, SwitchCameraChannel::class.java) {
            switchCamera()
        }

        this.dataChannel.observe(this, PauseLiveChannel::class.java) {
            pauseLive()
        }

        this.dataChannel.observe(this, AnchorBroadcastResolutionChangeEvent::class.java) {
            handleResolutionChange(it)
        }

        // Mix-stream resume, restart and surface refresh events all go to streamPresenter, and a
        // restart passes on the event's reason.
        this.dataChannel.observe(this, RTCMixStreamSuccessWhenResumeEvent::class.java) {
            streamPresenter.onMixStreamResume()
        }

        // SUB_ONLY_TRIAL is switched only by these two events, apart from SUB_ONLY, which comes
        // from the room.
        this.dataChannel.observe(this, BroadcastEnableSubOnlyLiveEvent::class.java) {
            KaraokeState.addFeature(KaraokeMode.SUB_ONLY_TRIAL)
        }

        this.dataChannel.observe(this, BroadcastDisableSubOnlyTrialLiveEvent::class.java) {
            KaraokeState.removeFeature(KaraokeMode.SUB_ONLY_TRIAL)
        }

        this.dataChannel.observe(this, RestartLiveEvent::class.java) {
            streamPresenter.restartLiveStream(it.reason)
        }

        this.dataChannel.observe(this, RefreshSurfaceViewEvent::class.java) {
            streamPresenter.onRefreshSurfaceView()
        }

        this.dataChannel.observe(this, RoundAnchorStreamCornerEvent::class.java) {
            roundAnchorStreamCorner(it)
        }
        // Puts the room id into the dataChannel under the LiveSettings key.
        this.dataChannel.put(LiveSettings::class.java, this.getRoom().id)

        // Marks the current user as the anchor for every component listening on this channel.
        this.dataChannel.set(UserIsAnchorChannel::class.java, true)
        // Activity tasks and broadcastHelper are started only when the global string channel holds
        // "referral_task"; a null value does not match.
        if (StringUtils.isEqual(
                        "referral_task",
                        DataChannelGlobal.INSTANCE.get(StringChannelKey::class.java) as String?
                )
        ) {
            val activityTasksSetting = AssetDownloader.settingsService().liveActivityTasksSetting

            // A null or empty task list schedules nothing.
            if (activityTasksSetting != null && activityTasksSetting.size > 0) {
                for (activityTask: ResultHolder in activityTasksSetting) {
                    val taskType = activityTask.type
                    // Only tasks of type 4 get a timer. For example, a delaySeconds of 30 calls
                    // onTimeUp once, 30 seconds later, on the IO scheduler.
                    if (taskType != null && taskType == 4) {
                        val disposable = Observable2.timer(
                                        activityTask.delaySeconds.toLong(), TimeUnit.SECONDS, IoScheduler.io()
                                )
                                .subscribeNext {
                                    activityTask.onTimeUp()
                                }
                        // Each timer is kept so it can be disposed with the rest of the activity
                        // tasks.
                        activityTaskDisposables.add(disposable)
                    }
                }
            }
            // broadcastHelper is started only in this branch.
            broadcastHelper.start()
        }

        (EventBus7.getDefault()
                .toObservable(CloseEventParams::class.java)
                .observeOn(IoScheduler.io())
                .bindTo(LifecycleBinder5.from(this))
                as EventSubscription)
                .subscribe(
                        { onCloseEvent(it) }, ErrorLogger.DEFAULT
                )

        // The close-event subscription above runs on the IO scheduler, is bound to this fragment's
        // lifecycle and reports errors to ErrorLogger.DEFAULT. The foreground callback
        // registration is handed to addDisposable.
        addDisposable(AssetDownloader.appStateService().registerAppEnterForeBackgroundCallback(foregroundListener))


        // Enables stream stall statistics and passes their extra params to the broadcast
        // controller.
        StreamStallStats.enabled = true
        BroadcastController.setExtraParams(StreamStallStats.extraParams)

        // Publishes the current time as the start point for orientation display timing.
        DataChannelGlobal.INSTANCE.publish(BroadcastShowOrientationBeginTime::class.java, System.currentTimeMillis())
        // Sets the player status scene only if the pull-stream service and its status exist.
        ServiceLocator3.getService(IPullStreamService::class.java)?.playerStatus
                ?.setScene("live_broadcast")
        // Registers for the two report and feedback events once per fragment, using
        // eventBusRegistered as the guard.
        if (!eventBusRegistered) {
            BaseDAgentEventBus.register("ttlive_report_success", this)
            BaseDAgentEventBus.register("ttlive_anchor_feedback_submit", this)
            eventBusRegistered = true
        }
        LiveDebugInit.init()
        // bpeaHandler is recreated on the main looper each time init runs.
        bpeaHandler = BPEAHandler(Looper.getMainLooper(), this)
        bpeaTask = Runnable { onBpeaTask() }
        ServiceLocator3.getService(IHostUser::class.java)?.reportData("broadcast")
        // With the merged-API setting on, the manage list arrives in MergeApiResponseEvent from
        // the biz-info request at the end; otherwise it is fetched directly here.
        if (AnchorMergeCreateApiABSetting.enable()) {
            this.dataChannel?.observeEvent(this, MergeApiResponseEvent::class.java) {
                onMergeApiResponse(it)
            }
        } else {
            ServiceLocator3.getService(IUserManageService::class.java).fetchManageList(roomId, dataChannel, 7, false, null)
        }
        // Each init installs a new ParamCacheImpl as the shared instance.
        ParamCache.instance = ParamCacheImpl()
        // When the checker reports stable mode, the stored stableModeEnabled value is set to
        // false.
        if (StableModeChecker.isEnabled()) {
            LiveSettings3.stableModeEnabled.setValue(false)
        }
        // For example, a time() of 60000 runs cleanMemRunnable about 60 seconds later on the
        // fragment handler, and a time() of 0 or less skips it.
        if (!MemoryTriggerSetting.isEnabled() && LiveBroadcastCleanMemByClientArch.time() > 0) {
            getHandler().postDelayed(cleanMemRunnable, LiveBroadcastCleanMemByClientArch.time())
        }
        // The memory trigger and anchor memory polling exclude each other, and the trigger takes
        // priority.
        if (MemoryTriggerSetting.isEnabled()) {
            linkMicManager = MemoryOptimizer(dataChannel)
            MainHandler2.postDelayed(
               linkMicManager!!.task, MemoryTriggerSetting.getStartDelayMs()
            )
        } else {
            if (AnchorMemorySetting.isEnable()) {
                context?.let {
                    val holder = ContextHolder(it)
                    if (AnchorMemorySetting.isEnable()) {
                        // Polling starts 180000 ms (three minutes) after init and then repeats
                        // every configured poll interval. Each tick passes through
                        // ContextCheckPredicate before checkMemory runs.
                        Observable2.interval(
                            180000L,
                            AnchorMemorySetting.getPollInterval(),
                            TimeUnit.MILLISECONDS
                        ).compose(SchedulerProvider.applySchedulers())
                            .filter(ContextCheckPredicate(holder)).subscribe(
                                { holder.checkMemory() }, ErrorLogger2.DEFAULT
                            )?.let { disposables.add(it) }
                    }
                }
            }
        }
        // Hands the spark-enable runnable to the delayed executor.
        DelayedExecutor.execute(EnableSparkRunnable.DEFAULT)
        // The delay setting is in seconds, so a value of 5 posts checkFloatWindow 5000 ms later.
        if (FloatWindowChecker.shouldShow()) {
            getHandler().postDelayed(
                Runnable { checkFloatWindow() },
                BroadcastFloatWindowSetting.getDelayTime() * 1000L
            )
        }
        // Binds the playbook state to this fragment's dataChannel and turns on the default
        // switches.
        PlaybookState.bind(dataChannel)
        DefaultSwitches.setEnabled(true)
        if (AnchorMergeCreateApiABSetting.enable()) {
            // An uptime start mark is passed to both callbacks so they can measure how long the
            // request took.
            val start = SystemClock.uptimeMillis()
            ApiProviderHolder.get().liveCenterApi()
                    .getBizInfoResponse(RoomCreatorBizInfoReq().apply {
                        // The label is needed because inside apply an unqualified roomId would
                        // mean the request's own field.
                        this.roomId = this@LiveBroadcastFragment.roomId
                        this.realtimeLiveCenterOverviewScene = 2
                        this.violationStatusScene = 7
                    }).compose(
                            RequestConfig.transformer(
                                    "request_merge_api_data",
                                    0,
                                    RequestPriority.NORMAL,
                                    true
                            )
                    )
                    .observeOn(IoScheduler.io())
                    .subscribe({
                        // The success path receives the biz info response, and the error path goes
                        // to onBizInfoFailed. Both run on the IO scheduler.
                        onBizInfoLoaded(start, it)
                    }, {
                        onBizInfoFailed(start, it)
                    })
        }
    }
}
