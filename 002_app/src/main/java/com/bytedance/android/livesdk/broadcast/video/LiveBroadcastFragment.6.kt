/*
 * Runs the live-broadcast page through pause, resume and teardown, and routes each stage to the
 * stream pusher, capture and stream managers, effect and BGM services, background service and data
 * channels. The flags on this class carry state between the callbacks: `robotStillCount` flips on
 * each pause and resume, `isFirstResume` and `pendingOverlaySwitch` are cleared by a full resume,
 * and `liveViewDestroyed` can stop teardown from running twice. `onLiveResume` registers the
 * phone-state receiver and posts `resumeCheckRunnable` five seconds later. `pauseStream`
 * unregisters that receiver and removes the same runnable, so a pause soon after a resume cancels
 * the pending check. `onLiveDestroyView` releases capture, stream, monitoring, link-mic, service
 * and temperature-tip resources in a fixed order.
 */
package com.bytedance.android.livesdk.broadcast.video

import livecore.AnchorPinger
import livecore.AppScope
import livecore.BgBroadcastServiceHelper
import livecore.BgFgsV3
import livecore.BgServiceActions
import livecore.BgServiceController
import livecore.BgmState
import livecore.BoolUtils
import livecore.BroadcastCache
import livecore.BroadcastHost
import livecore.BroadcastLayoutState
import livecore.BroadcastMonitor
import livecore.BroadcastPageState
import livecore.BroadcastPageView
import livecore.BroadcastPlayerHolder
import livecore.BroadcastPresenter
import livecore.BroadcastState
import livecore.BroadcastTimingChannel
import livecore.BroadcastTimingRecord
import app.ui.BroadcastViewProvider
import livecore.ChannelBinder
import livecore.ChannelFinder
import livecore.CoroutineLauncher
import livecore.DisposableBag
import livecore.FansClubPauseChannel
import livecore.H5StickerState
import livecore.LazyValue
import livecore.LinkListeners
import livecore.LinkMicCleaner
import livecore.LinkMicHost
import livecore.LinkViewModelScope
import livecore.LiveComponents
import livecore.LiveEvents
import livecore.LiveLog
import livecore.LivePrefs
import livecore.LiveServices
import livecore.LiveStatusReporter
import livecore.LiveStreamClient
import livecore.LiveTemperatureViewModel
import livecore.LiveUtils
import livecore.MainDispatcher
import livecore.MainThread
import livecore.MemoryMonitor
import app.ui.MemoryTriggerHolder
import livecore.PageLifecycleHost
import livecore.PageResultHost
import livecore.PageStateHost
import livecore.PeriodTracker
import livecore.PhoneStateReceiver
import livecore.ReceiverRegistrar
import app.ui.SafActivity
import livecore.SafConfig
import app.ui.SafFragment
import livecore.ScreenStateConfig
import livecore.ServiceManager
import livecore.SmoothRoomCreateChannel
import livecore.StatusTextHost
import livecore.StreamEventHost
import livecore.StreamPusher
import livecore.StreamState
import livecore.StreamTaskManager
import livecore.StreamTaskReportBlock
import livecore.StreamTaskReporter
import livecore.SurfaceHost
import livecore.SystemCalls
import app.ui.WidgetController
import Y.ARunnableS113S0100000_17_I1
import android.content.IntentFilter
import android.os.Handler
import androidx.fragment.app.Fragment
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.broadcast.api.OpenOverlayPermissionSwitchEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.RestartLiveLastPageChannel
import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService3
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.dataChannel.ECLiveStatusChangeChannel
import com.bytedance.android.livesdk.dataChannel.LiveResumeEvent
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.RemoveLiveBroadCastPreviewFragmentEvent
import com.bytedance.android.livesdk.dataChannel.TtlsLiveProductNumber
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastCleanMemByClientArch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastTemperatureTipSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostC2PACheckSettings
import com.bytedance.android.livesdk.livesetting.broadcast.TTLSAvPlayerLazyLoadSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.TryModeGuidanceSetting
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubBlockPauseStreamSettings
import com.bytedance.android.livesdk.livesetting.other.LiveBroadcastBgFgsV3Setting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastReuseSurfaceView
import com.bytedance.android.livesdk.performance.memory.MemoryTriggerSetting
import com.bytedance.android.livesdk.tunnel.BroadcastTunnelVM
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.findActivity
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.AwS520S0100000_17_I1

class LiveBroadcastFragment : BaseBroadcastFragment(), BroadcastHost, WeakHandler.IHandler, BroadcastPageView, StreamEventHost, LinkMicHost, StatusTextHost, PageLifecycleHost, Handler.Callback, PageResultHost, PageStateHost {
    /**
     * Set to true by every `onLivePause` and to false by every `onLiveResume`.
     */
    var robotStillCount: Boolean = false
    /**
     * Registers `broadcastHelper2` with a phone-state filter on each resume and unregisters it in
     * `pauseStream`; both calls are skipped when this is null.
     */
    var broadcastController: ReceiverRegistrar? = null
    var presenter: BroadcastPresenter? = null
    var broadcastHelper2: PhoneStateReceiver? = null
    var linkMicManager: MemoryMonitor? = null
    /**
     * When true, `onLiveResume` stops right after registering the receiver and removes all handler
     * callbacks and messages. The rest of the resume work is skipped.
     */
    var resumeSkipped: Boolean = false
    /**
     * Together with a `PauseLiveChannel` value of exactly false, this makes each resume send
     * message 100 to `bpeaHandler` after 5000 ms.
     */
    var pauseReminderEnabled: Boolean = false
    var inTryMode: Boolean = false
    var liveStreamClient: LiveStreamClient? = null
    var anchorPinger: AnchorPinger? = null
    var streamObserver: StreamPusher? = null
    var broadcastViewProvider: BroadcastViewProvider? = null
    /**
     * Consumed once by the next full resume, which stores the overlay switch for the current user
     * and then clears this flag.
     */
    var pendingOverlaySwitch: Boolean = false
    var isFrontCamera: Boolean = false
    var bpeaHandler: BPEAHandler? = null
    var widgetController: WidgetController? = null
    /**
     * Set on the first teardown; it only blocks a repeat teardown while the smooth-room-create
     * setting is on.
     */
    var liveViewDestroyed: Boolean = false
    /**
     * Decides whether teardown reports the live as paused or as finished.
     */
    var isPaused: Boolean = false
    var isReady: Boolean = false
    val broadcastHelper: DisposableBag
    val broadcastTunnelVmLazy: LazyValue
    /**
     * While this is false, a resume may restart capture and BGM; the end of each full resume sets
     * it back to false.
     */
    var isFirstResume: Boolean = false
    var isInBackground: Boolean = false
    /**
     * Cancelled during teardown only when the C2PA check setting is on.
     */
    val c2paCheckRunnable: ARunnableS113S0100000_17_I1
    /**
     * Posted 5000 ms after each full resume and removed on every `pauseStream` call.
     */
    val resumeCheckRunnable: ARunnableS113S0100000_17_I1
    /**
     * Removed from the handler on teardown only when the clean-memory time setting is positive.
     */
    val cleanMemRunnable: ARunnableS113S0100000_17_I1
    val delayedRunnable: ARunnableS113S0100000_17_I1

    /**
     * Tears down in this order: memory triggers, capture manager, monitoring, stream manager,
     * surface, players, status reporting, link-mic, host services, background service, temperature
     * tips and listeners.
     */
    override fun onLiveDestroyView() {
        // The early return needs both the flag and the setting, so with the setting off every call
        // runs the whole teardown again.
        if (liveViewDestroyed && AnchorSmoothRoomCreateOptABSetting.enable()) {
            return
        }
        liveViewDestroyed = true
        // The memory check callback and both broadcast levels are removed only when
        // `linkMicManager` exists. The global trigger is stopped even when it does not.
        if (MemoryTriggerSetting.isEnabled()) {
            val monitor = this.linkMicManager
            if (monitor != null) {
                MainThread.removeCallbacks(monitor.checkRunnable)
                val trigger = MemoryTriggerHolder.trigger
                if (trigger != null) {
                    trigger.removeLevel("broadcast_low")
                    trigger.removeLevel("broadcast_critical")
                }
            }
            val trigger = MemoryTriggerHolder.trigger
            trigger?.stop(true)
        }
        BroadcastState.isActive = false
        if (LiveBroadcastCleanMemByClientArch.time() > 0L) {
            getHandler().removeCallbacks(this.cleanMemRunnable)
        }
        // The capture manager is marked as destroying before its observers and data-channel
        // binding are removed. It is then reset and released, and last of all its global holder is
        // cleared.
        val captureManager = LiveComponents.captureManager()
        captureManager.setDestroying(true)
        captureManager.removeObservers(getDataChannel())
        captureManager.unbind(getDataChannel())
        captureManager.reset()
        captureManager.release()
        LiveComponents.clearCaptureManager()
        // Marks the destroy stage, reports it to the data channel and detaches from it, then
        // flushes and marks monitoring as ended.
        BroadcastMonitor.markStage("LiveBroadcastFragment#onLiveDestroyView", true)
        BroadcastMonitor.reportStage(getDataChannel(), "LiveBroadcastFragment#onLiveDestroyView")
        BroadcastMonitor.detach(getDataChannel())
        BroadcastMonitor.flush("LiveBroadcastFragment#onLiveDestroyView")
        BroadcastMonitor.setEnded(true)
        // Follows the same teardown sequence as the capture manager, but releases with `false`.
        val streamManager = LiveComponents.streamManager()
        streamManager.setDestroying(true)
        streamManager.removeObservers(getDataChannel())
        streamManager.unbind(getDataChannel())
        streamManager.reset()
        streamManager.release(false)
        if (LiveBroadcastReuseSurfaceView.getEnable()) {
            val hostContext = context
            val activity = if (hostContext != null) findActivity(hostContext) else null
            // Nearest enclosing SAF fragment, starting from this one
            var safFragment: SafFragment? = null
            // With full SAF every `SafActivity` qualifies; otherwise the activity must also have
            // `enableSAF`. A null context gives a null activity, so no surface is released.
            if (if (SafConfig.isFullSaf()) activity is SafActivity else activity is SafActivity && activity.enableSAF) {
                var fragment: Fragment? = this
                while (fragment != null) {
                    if (fragment is SafFragment) {
                        safFragment = fragment
                        break
                    }
                    fragment = fragment.parentFragment
                }
            }
            // When no SAF fragment was found, this `is` check fails on null and the surface is
            // left alone.
            if (safFragment is SurfaceHost) {
                safFragment.releaseSurface()
            }
        }
        LiveServices.effectService().getUploadEffectRelatedLog()
        BroadcastCache.clear()
        this.removeInteractionFragment()
        val pinger = this.anchorPinger
        pinger?.release()
        val viewProvider = this.broadcastViewProvider
        viewProvider?.hideOverlays()
        // Clears the content container's background when both the provider and its container
        // exist.
        val contentProvider = this.broadcastViewProvider
        if (contentProvider != null) {
            contentProvider.contentContainer?.background = null
        }
        DataChannelGlobal.removeObserver(BroadcastPlayerHolder)
        val player = BroadcastPlayerHolder.player
        player?.release()
        BroadcastPlayerHolder.listener = null
        // The player is released in every case, but its reference is cleared only when AV-player
        // lazy loading is on.
        if (TTLSAvPlayerLazyLoadSwitch.isAvPlayerLazyLoad()) {
            BroadcastPlayerHolder.player = null
        }
        // For example, `isPaused` true calls `reportPaused()`; otherwise `reportFinished(null,
        // false)` is called.
        if (this.isPaused) {
            LiveStatusReporter.reportPaused()
        } else {
            LiveStatusReporter.reportFinished(null, false)
        }
        // When the push stream is paused, the pending link-mic resume task is disposed and its
        // slot cleared, so it cannot fire after teardown.
        if (this.isPushStreamPaused()) {
            val resumeState = this.getSessionState()
            LiveLog.i("linkmic_anchor_resume", "clear")
            LiveLog.i("linkmic_anchor_resume", "cancel")
            val resumeTask = resumeState.resumeTask
            resumeTask?.dispose()
            resumeState.resumeTask = null
        }
        this.liveStreamClient = null
        this.broadcastHelper.clear()
        // Requires a non-null presenter; a null one throws here, after all the earlier teardown
        // steps have run.
        this.presenter!!.detachView()
        LiveUtils.releaseViews(this.getStatusViews())
        // Releases this room's stream first, then retries releasing every outstanding stream.
        LiveServices.streamReleaseService().release(getRoomId())
        LiveServices.streamReleaseService().retryReleaseAll()
        LinkMicCleaner.cleanup(getRoomId(), "LiveBroadcastFragment_OnDestroy")
        // The interact link manager is finished only while a cross-room link is active.
        if (LinkCrossRoomDataHolder.isInLink) {
            ServiceManager.getService(IInteractService::class.java).getLinkManager().finish("LiveBroadcastFragment_OnDestroy")
        }
        LinkViewModelScope.owner.viewModelStore.clear()
        ServiceManager.getService(IHostAction::class.java).releaseGoLiveManager()
        ServiceManager.getService(IGiftService::class.java).onLiveBroadcastActivityDestroyed()
        ServiceManager.getService(IGiftService::class.java).removeEffectPreloadCallback()
        ServiceManager.getService(IDebugService::class.java).onDestroy()
        val activity = this.activity
        activity?.window?.clearFlags(128)
        ChannelBinder.unbind(this, getDataChannel())
        BroadcastLayoutState.contentSizeObserver = null
        val serviceHelper = this.getLazyHolder()
        // The destroy report is sent only when a start time was recorded, that is, when it is
        // greater than 0.
        if (serviceHelper.startTime > 0L) {
            serviceHelper.report("fragment_destroy")
        }
        // With the background service disabled, it is stopped outright. With it enabled and V3 on,
        // a page-destroy action is sent instead. With it enabled and V3 off, this branch does
        // nothing.
        if (!BgBroadcastServiceHelper.isServiceEnabled()) {
            BgServiceController.stop(true)
        } else if (BgFgsV3.isEnabled()) {
            LiveLog.i("BgVideoBroadcastService3", "onPageDestroy isRunning=${BgVideoBroadcastService3.isRunning} timeoutSec=${LiveBroadcastBgFgsV3Setting.config().reentryTimeout}")
            BgServiceActions.send("action_page_destroy")
        }
        // `unbindService` is called only while the bound flag is set and the fragment still has a
        // context.
        if (serviceHelper.serviceBound) {
            val context = serviceHelper.fragment.context
            context?.unbindService(serviceHelper.serviceConnection)
        }
        serviceHelper.notificationHelper().cancel()
        MainThread.removeCallbacks(serviceHelper.timeoutRunnable)
        val temperatureMonitor = serviceHelper.temperatureMonitor
        temperatureMonitor?.stop()
        serviceHelper.temperatureMonitor = null
        if (LiveBroadcastTemperatureTipSetting.isEnable()) {
            // A negative temperature level takes the lazily created view model. Otherwise the
            // cached one is used, and it is created and stored first if missing. For example,
            // level -1 uses the lazy value; level 2 with no cached model stores a new one.
            val temperatureViewModel = if (serviceHelper.temperatureLevel < 0) serviceHelper.temperatureViewModelLazy.value as LiveTemperatureViewModel else {
                var liveTemperatureViewModel = serviceHelper.temperatureViewModel
                if (liveTemperatureViewModel == null) {
                    liveTemperatureViewModel = LiveTemperatureViewModel()
                    serviceHelper.temperatureViewModel = liveTemperatureViewModel
                }
                liveTemperatureViewModel
            }
            try {
                temperatureViewModel.isShowing = false
                // The token is unregistered only when the host supplies a top context, but the tip
                // text and token are cleared whenever a token exists.
                val toastDialogToken = temperatureViewModel.toastDialogToken
                if (toastDialogToken != null) {
                    val hostAction = ServiceManager.getService(IHostAction::class.java)
                    val topContext = hostAction?.topContext
                    if (topContext != null) {
                        SystemCalls.unregister(topContext, toastDialogToken)
                    }
                    temperatureViewModel.tipText = ""
                    temperatureViewModel.toastDialogToken = null
                }
                temperatureViewModel.cancelTimer()
                temperatureViewModel.clear()
            } catch (e: Exception) {
                // Teardown failures are ignored
            }
        }
        if (LiveHostC2PACheckSettings.enable()) {
            MainThread.cancel(this.c2paCheckRunnable, true)
        }
        ServiceManager.getService(IEffectService::class.java).h5EventStickerManager
        H5StickerState.listener = null
        // The listener is removed from the shared link registry only when both the controller and
        // its listener are non-null.
        val controller = this.widgetController
        if (controller != null) {
            val stateListener = controller.stateListener
            val registry = LinkListeners.registry
            if (stateListener != null) {
                @Suppress("UNCHECKED_CAST")
                (registry.listeners as CopyOnWriteArraySet<Any?>).remove(stateListener)
            }
        }
        // Removed only under the same setting that makes `pauseStream` read this channel.
        if (LiveFansClubBlockPauseStreamSettings.getValue()) {
            DataChannelGlobal.remove(FansClubPauseChannel::class.java)
        }
        // Clears page activity last; the broadcast state flag was cleared near the start.
        BroadcastPageState.isActive = false
    }

    /**
     * Pauses pushing only when the stream is not `STREAM_ON` and the fans-club block does not
     * apply. The resume check is removed and any unfinished stream task is cancelled on every
     * call. For example, state `STREAM_PAUSE` with the block setting on and the channel true skips
     * the pause block but still cancels the task.
     */
    fun pauseStream(z: Boolean) {
        val tunnelVm = this.broadcastTunnelVmLazy.value as BroadcastTunnelVM?
        val streamState = tunnelVm?.streamState?.value
        if (streamState != StreamState.STREAM_ON && (!LiveFansClubBlockPauseStreamSettings.getValue()
                    || !BoolUtils.orFalse(DataChannelGlobal.get(FansClubPauseChannel::class.java) as Boolean?))) {
            // An unregister failure is only logged, so the pusher and audio are still paused.
            try {
                val registrar = this.broadcastController
                if (registrar != null) {
                    registrar.unregister(this.broadcastHelper2)
                }
            } catch (e: Exception) {
                LiveLog.e("LiveBroadcastFragment", "unregister PhoneStateReceiver error", e)
            }
            val cert = findCert("bpea-386", 1476788484)
            this.isFrontCamera = false
            // `z` is forwarded unchanged as the pusher's third pause argument.
            this.streamObserver?.pause(cert, false, z, AwS520S0100000_17_I1(this, 540))
            this.sendLivePause(true)
            LiveServices.effectService().pauseAccompanimentPlay(false)
            LiveServices.effectService().pauseBGM(true)
        }
        MainThread.removeCallbacks(this.resumeCheckRunnable)
        // An unfinished task has its job cancelled and cleared and its controller disabled. Its
        // report block is then launched on the main dispatcher.
        val pendingTask = StreamTaskManager.current()
        if (pendingTask != null && !pendingTask.isFinished()) {
            val job = pendingTask.job
            job?.cancel(null)
            pendingTask.job = null
            pendingTask.controller.setEnabled(false)
            val reporter = pendingTask.reporterLazy.value as StreamTaskReporter
            CoroutineLauncher.launch(AppScope, MainDispatcher.dispatcher, null, StreamTaskReportBlock(reporter, null), 2)
        }
    }

    /**
     * Pings the anchor only when the stream is not on and the screen is not off; pending runnables
     * are cancelled either way.
     */
    fun handleLiveStop() {
        val tunnelVm = this.broadcastTunnelVmLazy.value as BroadcastTunnelVM?
        val streamState = tunnelVm?.streamState?.value
        if (streamState != StreamState.STREAM_ON && !ScreenStateConfig.isScreenOff) {
            LiveLog.i("PingAnchor", "onLiveStop")
            val pinger = this.anchorPinger
            pinger?.ping(2)
        }
        this.cancelPendingRunnable()
    }

    /**
     * When the status views are not valid, the text is dropped.
     */
    override fun setPrimaryStatusText(value: CharSequence?) {
        if (this.mStatusViewValid) {
            this.getStatusViews().primaryStatusText.text = value
        }
    }

    /**
     * When screen listening is enabled, `pauseStream` is not called here. The receiver filter
     * registered on resume then also carries the screen on and off actions.
     */
    override fun onLivePause() {
        this.trackAction("pause")
        this.robotStillCount = true
        if (!ScreenStateConfig.isScreenListenEnabled()) {
            this.pauseStream(false)
        }
        val event = LiveEvents.create("ttlive_page_pause")
        event.setSource("broadcast")
        event.send()
        val tracker = PeriodTracker
        // Ends the overall broadcast period before flushing the tracker, so the flush includes it.
        PeriodTracker.endPeriod("broadcast_period_all")
        tracker.flush()
    }

    /**
     * Does nothing when the client or its controller is null.
     */
    override fun onControllerEvent() {
        this.liveStreamClient?.controller?.onControllerEvent()
    }

    override fun setSecondaryStatusText(value: CharSequence?) {
        if (this.mStatusViewValid) {
            this.getStatusViews().secondaryStatusText.text = value
        }
    }

    /**
     * Every path that returns calls `MethodIDManager.exit()` when `enter` reported tracing,
     * including the early return.
     */
    override fun onLiveResume() {
        val traced = MethodIDManager.enter(71920)
        val global = DataChannelGlobal
        val timingRecord = global.get(BroadcastTimingChannel::class.java) as BroadcastTimingRecord?
        if (timingRecord != null) {
            // Stamps the resume time only when a timing record is already in the global channel.
            timingRecord.resumeTime = System.currentTimeMillis()
        }
        this.trackAction("resume")
        this.robotStillCount = false
        // The check compares with false exactly, so a missing channel value does not schedule the
        // message.
        if (this.pauseReminderEnabled && getDataChannel().get(PauseLiveChannel::class.java) == false) {
            val handler = this.bpeaHandler
            if (handler != null) {
                SystemCalls.sendEmptyMessageDelayed(100, 5000L, handler)
            }
        }
        PeriodTracker.resumeTracking(2)
        val tunnelVm = this.broadcastTunnelVmLazy.value as BroadcastTunnelVM?
        if (tunnelVm != null) {
            // Each resume sets the state to `STREAM_PAUSE`, so a later `pauseStream` passes its
            // state check unless the state becomes `STREAM_ON` in between.
            tunnelVm.streamState?.value = StreamState.STREAM_PAUSE
        }
        val intentFilter = IntentFilter("android.intent.action.PHONE_STATE")
        // The screen actions are added only with screen listening enabled; this pairs with
        // `onLivePause` skipping `pauseStream` in that mode.
        if (ScreenStateConfig.isScreenListenEnabled()) {
            intentFilter.addAction("android.intent.action.SCREEN_OFF")
            intentFilter.addAction("android.intent.action.SCREEN_ON")
        }
        val registrar = this.broadcastController
        if (registrar != null) {
            registrar.register(this.broadcastHelper2, intentFilter)
        }
        // The receiver stays registered, but nothing after this point runs, and `isFirstResume`
        // keeps its value.
        if (this.resumeSkipped) {
            getHandler().removeCallbacksAndMessages(null)
            if (traced) {
                MethodIDManager.exit()
            }
            return
        }
        this.handlePause(findCert("bpea-365", 1476788233))
        this.isInBackground = false
        val event = LiveEvents.create("ttlive_page_resume")
        event.setSource("broadcast")
        event.send()
        // Capture and BGM restart only when this is not the first resume, or during try mode with
        // the guidance experiment on. The EC live-status channel must also be true and the product
        // number null or 0. For example, a product number of 3 restarts nothing.
        if (!this.isFirstResume || (this.inTryMode && TryModeGuidanceSetting.inExperiment())) {
            val channel = ChannelFinder.find(this)
            if (LiveUtils.toBoolean(channel?.get(ECLiveStatusChangeChannel::class.java) as Boolean?)) {
                val num = getDataChannel().get(TtlsLiveProductNumber::class.java) as Int?
                if (num == null || num == 0) {
                    LiveComponents.resumeCapture()
                    // Nothing is resumed while BGM is blocked; BGM itself resumes only if the BGM
                    // function was used before.
                    if (!BgmState.isBlocked()) {
                        LiveServices.effectService().resumeAccompanimentPlay()
                        if (LiveServices.effectService().hasUsedBGMFunction()) {
                            LiveServices.effectService().resumeBGM()
                        }
                    }
                }
            }
        }
        val channel = ChannelFinder.find(this)
        if (channel != null) {
            channel.put(LiveResumeEvent::class.java, true)
        }
        // A pause within these 5000 ms removes this runnable again.
        MainThread.postDelayed(this.resumeCheckRunnable, 5000L)
        // Calls `onStreamStart` only when no last page is stored or it belongs to another
        // instance's hash code, then clears the restart flag. If the stored value matches this
        // fragment, the flag stays true.
        if (global.get(RestartLiveChannel::class.java) == true) {
            val lastPage = global.get(RestartLiveLastPageChannel::class.java) as Int?
            val hashCode = this.hashCode()
            if (lastPage == null || lastPage != hashCode) {
                this.onStreamStart()
                global.update(RestartLiveChannel::class.java, false)
            }
        }
        if (this.pendingOverlaySwitch) {
            // Marks the switch as true under the current user's id in the stored map, writes the
            // map back and emits the open event, all once.
            val str = UserService.getInstance().user().currentUserId.toString()
            val switchValue = LivePrefs.overlayPermissionSwitch
            val switchMap = switchValue.get()
            switchMap.put(str, true)
            switchValue.set(switchMap)
            getDataChannel().emit(OpenOverlayPermissionSwitchEvent::class.java)
            this.pendingOverlaySwitch = false
        }
        this.isFirstResume = false
        // The preview-fragment removal is published only when the setting is on and the
        // smooth-room-create channel is true.
        if (AnchorSmoothRoomCreateOptABSetting.enable() && global.get(SmoothRoomCreateChannel::class.java) == true) {
            LiveLog.i("devlog", "onliveResume")
            global.publish(RemoveLiveBroadCastPreviewFragmentEvent::class.java)
        }
        if (traced) {
            MethodIDManager.exit()
        }
    }

}
