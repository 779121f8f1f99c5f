/*
 * Tears down a live broadcast and handles the end of a live session. onLiveDestroy first resets
 * state that must be cleared on every call, such as effect callbacks, task-center jobs, dialog
 * animation flags and device stats. It then calls super.onLiveDestroy(). After that, guarded by
 * the destroyed flag, it releases controllers, widgets, services, data channels, performance
 * monitors, karaoke state and stored cleaner records. onLiveEnd stops the stream once, unless a
 * control message already ended it, opens the ban page when a ban URL is set, and always finishes
 * through finishLive. Flags such as liveStopped, endReported, eventsRegistered, destroyed and
 * previewChannelsSet decide which steps run.
 */
package com.bytedance.android.livesdk.broadcast.video

import app.ui.DefaultStateFactory
import app.ui.LayoutInflateHelper
import app.ui.RuntimeEventListener
import app.ui.StringBuilderUtils
import app.ui.LazyValue
import app.ui.Disposable2
import app.ui.StringUtils5
import app.ui.Dispatchers2
import app.ui.BattleStateListener
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineJob
import app.ui.AbilityHost2
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.ResourceUtils
import app.ui.Logger13
import app.ui.EventBus5
import app.ui.Logger18
import app.ui.RoomDataKey
import app.ui.LiveSettings3
import app.ui.LiveSettings5
import app.ui.ViewUtils4
import app.ui.CleanerRecordHandler
import app.ui.BroadcastController
import app.ui.AnchorStateStore
import app.ui.MainHandler2
import app.ui.LiveEffectHelper
import app.ui.AudiencePeriodTracker
import app.ui.LiveModeManager
import app.ui.TooltipManager
import app.ui.GiftRenderLogger
import app.ui.StreamStallStats
import app.ui.LinkMicKey
import app.ui.LinkStatusProvider
import app.ui.LogReporter2
import app.ui.AssetDownloader
import app.ui.GoLiveSession
import app.ui.PreviewConfigKey
import app.ui.CoroutineLauncher5
import app.ui.StreamFailureReporter
import app.ui.DeviceStatsParams
import app.ui.OfflineModeChecker
import app.ui.StreamLifecycleListener
import app.ui.DefaultSwitches
import app.ui.SharedStoreHolder
import app.ui.PendingEventBuffer
import app.ui.BroadcastStateCallback
import app.ui.DataChannelObserver
import app.ui.BroadcastTimer
import app.ui.FeatureFlags76
import app.ui.ContentChangeWatcher
import app.ui.ChangeObserver
import app.ui.NegativeTestManager
import app.ui.MonitorOptSetting
import app.ui.SceneOptSetting
import app.ui.PreviewStopper
import app.ui.DestroyCleanupBlock
import app.ui.BroadcastTaskCenter
import app.ui.ExitType
import app.ui.StableModeNotifier
import app.ui.LiveEndReporter
import app.ui.LivingTimestampStore
import app.ui.KaraokeState
import app.ui.BroadcastSubscriptions
import app.ui.BroadcastMonitor
import app.ui.WidgetStateProvider
import app.ui.PlaybookState
import app.ui.BroadcastCallback
import app.ui.EventFactory2
import app.ui.PerformanceMode
import app.ui.LiveEndInfo
import app.ui.LiveStateObserver
import app.ui.ListenerBroadcaster3
import app.ui.FrameMonitorCenter
import app.ui.LiveSettingsEntry
import app.ui.LiveRoomCache
import app.ui.BrowserLauncher
import app.ui.BrowserRequest
import app.ui.FragmentHolder7
import app.ui.LiveRunningChannel
import app.ui.RoomConfigChannel
import app.ui.BgmPlayingFlag
import app.ui.PreviewRoomKey
import app.ui.LiveCoreService
import app.ui.RoomTextChannel
import app.ui.RoomLabelChannel
import app.ui.RoomNoteChannel
import app.ui.RoomTagChannel
import app.ui.LiveSessionChannel
import app.ui.StartupTimeKey
import app.ui.DispatchExecutors
import app.ui.LiveStopController
import app.ui.BroadcastHost
import X._03RI
import Y.ARunnableS113S0100000_17_I1
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.browser.ILiveSparkService
import com.bytedance.android.live.design.view.sheet.LiveSheetHostFragment
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.wallet.IWalletExchange
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.broadcast.BroadcastFragmentDestroyed
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.dataChannel.PreviewSubOnlyLiveSwitchChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorTtlhThreadPriorityChangeABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostCleanerRecordForbid
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostFixAbnormalExitEvent
import com.bytedance.android.livesdk.livesetting.broadcast.NegativeTestExperiment
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.livesetting.performance.GoLiveMemoryLeakOptSetting
import com.bytedance.android.livesdk.log.monitor.IPerformanceManager
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.bpea.basics.Cert
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.lyrax.engine.LyraxSystemLoadState
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager

import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.AwS520S0100000_17_I1

// This file is part 5 of the LiveBroadcastFragment class. It covers the live-end teardown in onLiveDestroy()
// and the end-of-live handling in onLiveEnd(). Members used here but declared in other parts:
// fun stopLive(i: Int)
// fun setEndingLive(z: Boolean)
// fun cleanUpAfterLive()
// fun reportLiveEnd(i: Int)
// fun getBroadcastSession(): BroadcastSession
// fun getWeakHandler(): WeakHandler
// fun finishLive(cert: Cert, bundle: Bundle)
class LiveBroadcastFragment : BaseBroadcastFragment(), FragmentHolder7, WeakHandler.IHandler, BroadcastCallback,
    BroadcastHost, LiveStateObserver, DataChannelObserver, BattleStateListener, Handler.Callback, AbilityHost2,
    ScopeProvider {
    /**
     * Its onDestroy receives broadcastHelper2 during teardown; an exception from that call is
     * logged rather than stopping the teardown.
     */
    var broadcastController: StreamLifecycleListener? = null
    var broadcastHelper2: LiveEndInfo? = null
    /**
     * Read by onLiveEnd: while false, the live is stopped or marked as ended by a control message;
     * when true, that step is skipped and only the ban page and finishLive run.
     */
    var liveStopped = false
    /**
     * Set after reportLiveEnd(3) so that the regular end report is sent at most once; the
     * black-screen path does not set it.
     */
    var endReported = false
    /**
     * Guards the unregistering of the two EventBus5 events and is reset afterwards, so a repeated
     * teardown does not unregister them twice.
     */
    var eventsRegistered = false
    var settingsEntry: LiveSettingsEntry? = null
    var videoWidget: VideoWidget? = null
    /**
     * The ban page opens only when this is neither null nor empty and the live ended by ban.
     */
    var bannedUrl: String? = null
    var broadcastMonitor: BroadcastMonitor? = null
    var dataChannelHelper: StreamFailureReporter? = null
    var cameraStateHolder: StableModeNotifier? = null
    var audioStateHolder: ContentChangeWatcher? = null
    /**
     * Cancelled and nulled at the start of onLiveDestroy, so a later call finds nothing to cancel.
     */
    var beautyController: CoroutineJob? = null
    /**
     * Gates the host scene-optimizer and monitor shutdown; either part also needs its own setting
     * enabled.
     */
    var hostOptEnabled = false
    var animatorSet: AnimatorSet? = null
    /**
     * Becomes true on the first guarded teardown pass; with smooth room creation enabled, later
     * calls return early once this is set.
     */
    var destroyed = false
    /**
     * Chooses the end report: when true, LiveEndReporter is used; otherwise reportLiveEnd(3) runs
     * if endReported is still false.
     */
    var isBlackScreenShown = false
    var isActive = false
    /**
     * Cleared on every onLiveDestroy call.
     */
    var pushLoadState: LyraxSystemLoadState? = null
    /**
     * Its value is cast to LiveStopController when a control message ends the live.
     */
    lateinit var lazyHolder: LazyValue
    var anchorFlag = false
    /**
     * Each entry is disposed in onLiveDestroy; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityTaskDisposables: List<Disposable2>
    /**
     * Removed from MainHandler2 on every destroy call, so a pending run cannot fire after
     * teardown.
     */
    lateinit var cpuStateResetTask: ARunnableS113S0100000_17_I1
    /**
     * Its value is cast to RuntimeEventListener and removed from DefaultStateFactory only when the
     * thread-priority setting is V1.
     */
    lateinit var lazyDataHolder: LazyValue

    /**
     * Steps before super.onLiveDestroy() run on every call; the long release sequence after the
     * destroyed check may be skipped on repeat calls. Several steps catch exceptions so that one
     * failing release does not stop the rest.
     */
    final override fun onLiveDestroy() {
        LiveEffectHelper.removeCallback(BroadcastStateCallback.INSTANCE)
        // Cancelled and nulled here so that no beauty work outlives the fragment.
        beautyController?.cancel(null)
        beautyController = null

        // The callback is cleared before the jobs are handled; both casts require the maps to be
        // LinkedHashMap, otherwise ClassCastException is thrown.
        BroadcastTaskCenter.callback = null
        for ((_, job) in BroadcastTaskCenter.jobs as LinkedHashMap<*, *>) {
            (job as _03RI).LIZ(null)
        }
        (BroadcastTaskCenter.jobs as LinkedHashMap<*, *>).clear()

        // These static animation switches are global, so they are restored here for sheets and
        // dialogs opened after the broadcast.
        LiveSheetHostFragment.animDisabled = false
        LiveDialogFragment.disableAnim = false

        // The cleanup block runs asynchronously on a new scope, so onLiveDestroy does not wait for
        // it to finish.
        CoroutineLauncher5.launch(CoroutineScopeFactory.create(Dispatchers2.dispatcher), DestroyCleanupBlock(null))
        // The scene is deregistered before the shared reference is nulled; the reverse order would
        // lose the scene to deregister.
        TTMStrategyCenterManager.deregisterSceneWithScene(SharedStoreHolder.scene)
        SharedStoreHolder.scene = null
        pushLoadState = null
        MainHandler2.removeCallbacks(cpuStateResetTask)
        if (AnchorTtlhThreadPriorityChangeABSetting.INSTANCE.isV1()) {
            DefaultStateFactory.removeListener(lazyDataHolder.value as RuntimeEventListener)
        }
        // The task-center notifier is cleared only when a camera state holder exists.
        if (cameraStateHolder != null) {
            BroadcastTaskCenter.notifier = null
        }
        // Any exception from unregistering the content observer is swallowed so that the rest of
        // the teardown still runs.
        val watcher = audioStateHolder
        if (watcher != null) {
            try {
                watcher.context.contentResolver.unregisterContentObserver(watcher.observer.value as ChangeObserver)
            } catch (e: Exception) {
            }
        }
        // All seven device stats go back to -1 (or -1.0f for the two rates) on every call,
        // including repeated calls.
        DeviceStatsParams.cpuLevel = -1
        DeviceStatsParams.memoryLevel = -1
        DeviceStatsParams.batteryLevel = -1
        DeviceStatsParams.thermalLevel = -1
        DeviceStatsParams.cpuRate = -1.0f
        DeviceStatsParams.memoryRate = -1.0f
        DeviceStatsParams.networkLevel = -1
        // Called before the destroyed check, so the base class teardown runs on every invocation.
        super.onLiveDestroy()
        // The rest of the teardown runs only once when smooth room creation is enabled
        if (destroyed && AnchorSmoothRoomCreateOptABSetting.INSTANCE.enable()) {
            return
        }
        // Set before the remaining steps; with the smooth-create setting off, a second call
        // repeats every release below.
        destroyed = true
        val global = DataChannelGlobal.LLJJIJI
        val b: Boolean = false
        // The same value b is written to LiveRunningChannel and then turned into "1" or "0" for
        // the is_hippo_detected gift log parameter.
        global.C53(LiveRunningChannel::class.java, b)
        GiftRenderLogger.commonParams.put("is_hippo_detected", (if (ViewUtils4.isTrue(b)) 1 else 0).toString())
        (PendingEventBuffer.events as ArrayList<*>).clear()
        PendingEventBuffer.flushed = false
        try {
            val controller = broadcastController
            if (controller != null) {
                controller.onDestroy(broadcastHelper2)
            }
        } catch (e: Exception) {
            Logger13.e("LiveBroadcastFragment", "onLiveDestroy", e)
        }
        PreviewStopper.setCallback(null)
        PreviewStopper.isStopping = false
        // With the abnormal-exit fix enabled, these last-live records are left in place; otherwise
        // the ids and times become 0 and the max-audience store entry becomes 0.
        if (!LiveHostFixAbnormalExitEvent.enable()) {
            LiveSettings3.lastLiveRoomId.set(0L)
            LiveSettings3.lastLiveStartTime.set(0L)
            LiveSettings3.lastLiveInfo.set("")
            LiveSettings3.lastLiveStatus.set(0)
            LivingTimestampStore.getStore().storeInt("last_go_live_max_audience", 0)
        }
        // The widget exits first, and only then is its stream holder released.
        videoWidget?.exit(ExitType.EXIT_DIRECTLY)
        videoWidget?.let { it.streamHolder.release() }
        broadcastMonitor?.stop()
        // The reporter is detached from its own data channel and its callback is dropped, so it
        // gets no further events.
        val helper = dataChannelHelper
        if (helper != null) {
            val channel: BaseDataChannel? = helper.dataChannel
            channel?.s53(helper)
            helper.callback = null
        }
        // The dispatch executors go back to PerformanceMode.DEFAULT, leaving any
        // broadcast-specific mode.
        DispatchExecutors.get().switchMode(PerformanceMode.DEFAULT, true)
        ServiceLocator7.getService(IGiftService::class.java).destroyGiftBannedManager()
        LiveModeManager.unregister(this)
        LiveModeManager.setActive(false, LinkStatusProvider.BROADCAST)
        AssetDownloader.getLiveService().onBroadcastEnd()
        // Exits the live_broadcast scene and the normal_live_room sub-scene, and stops and resets
        // the host monitor, only when hostOptEnabled and the matching setting are on; a null
        // optimizer or monitor is skipped.
        if (hostOptEnabled) {
            if (SceneOptSetting.enabled.value) {
                val optimizer = (AssetDownloader.hostPerformanceOpt.value as IHostPerformanceOpt).getSceneOptimizer()
                if (optimizer != null) {
                    optimizer.exitScene("live_broadcast")
                    optimizer.exitSubScene("normal_live_room")
                }
            }
            if (MonitorOptSetting.enabled.value) {
                val monitor = (AssetDownloader.hostPerformanceOpt.value as IHostPerformanceOpt).getMonitor()
                if (monitor != null) {
                    monitor.stop()
                    monitor.reset()
                }
            }
        }
        ListenerBroadcaster3.INSTANCE.notifyState(false, false)
        AssetDownloader.getAudioService().onEndBroadcast()
        LogReporter2.report("live_broadcast_fragment", null, AwS520S0100000_17_I1(this, 261), 62)
        // With the black screen shown, the report is sent only when the room has a creator, and
        // endReported is left unchanged; otherwise the type-3 end report is sent once.
        if (isBlackScreenShown) {
            val creator = getCurrentRoom().creator
            if (creator != null) {
                val roomContinue = creator.roomContinue
                LiveEndReporter.report(4003184, getLiveMode(), getRoomId(), anchorFlag, roomContinue, 0)
            }
        } else if (!endReported) {
            reportLiveEnd(3)
            endReported = true
        }
        // Both the wallet service and its exchange may be null; the exchange is released only when
        // both exist.
        val service: IWalletService? = ServiceLocator7.getService(IWalletService::class.java)
        if (service != null) {
            val exchange: IWalletExchange? = service.walletExchange()
            exchange?.release()
        }
        // The subscriptions are disposed and then nulled, and the cache is emptied, so a new
        // broadcast starts without stale room or status streams.
        BroadcastSubscriptions.roomDisposable?.dispose()
        BroadcastSubscriptions.statusDisposable?.dispose()
        BroadcastSubscriptions.roomDisposable = null
        BroadcastSubscriptions.statusDisposable = null
        (BroadcastSubscriptions.cache as LinkedHashMap<*, *>).clear()
        getDataChannel().s53(this)
        // All main-handler callbacks and weak-handler messages are removed, so no queued work
        // touches the destroyed fragment.
        MainHandler2.removeAll()
        Logger18.setListener(null)
        getWeakHandler().removeCallbacksAndMessages(null)
        LiveMonitorSampleSetting.INSTANCE.release()
        AnchorStateStore.reset(true)
        setEndingLive(false)
        // The room channels are kept only when the session is kept and the timer is running; for
        // example, kept=true with the timer stopped still releases them. The preview channels go
        // only if previewChannelsSet, which is then reset.
        if (!getBroadcastSession().isKept() || !BroadcastTimer.isRunning()) {
            val global1 = DataChannelGlobal.LLJJIJI
            global1.B53(RoomDataKey::class.java)
            global1.B53(RoomConfigChannel::class.java)
            if (previewChannelsSet) {
                global1.B53(PreviewRoomKey::class.java)
                global1.B53(PreviewConfigKey::class.java)
                previewChannelsSet = false
            }
        }
        val global1 = DataChannelGlobal.LLJJIJI
        global1.B53(LiveCoreService::class.java)
        global1.s53(this)
        AssetDownloader.getEffectService().getComposer().reset()
        // Only IllegalStateException is caught and logged; any other exception from clearing the
        // effects assets propagates.
        try {
            AssetDownloader.getResourceManager().clearAssets("effects")
        } catch (e: IllegalStateException) {
            Logger13.log(e.toString())
        }
        val event = EventFactory2.create("ttlive_page_destroy")
        event.setScene("broadcast")
        event.send()
        // The performance manager leaves the stream scene, stops sampling and is reset, with CPU
        // usage and frame rate set back to -1.
        val manager: IPerformanceManager = BroadcastController.performanceManager
        manager.removeScene("stream")
        manager.stopSampling()
        manager.setIsAnchor(false)
        manager.release()
        manager.resetStats()
        manager.setCpuUsage(-1.0f)
        manager.setFrameRate(-1.0)
        (StreamStallStats.records as ArrayList<*>).clear()
        (StreamStallStats.stallMap as LinkedHashMap<*, *>).clear()
        StreamStallStats.started = false
        manager.setExtraParams(null)
        AudiencePeriodTracker.reset()
        LayoutInflateHelper.clearCache()
        AssetDownloader.getStickerService().clear()
        val global2 = DataChannelGlobal.LLJJIJI
        global2.B53(LinkMicKey::class.java)
        global2.B53(StartupTimeKey::class.java)
        global2.A53(PreviewSubOnlyLiveSwitchChannel::class.java, false)
        // The list itself is not cleared, so a repeated full teardown disposes the same entries
        // again.
        for (disposable in activityTaskDisposables) {
            disposable.dispose()
        }
        AssetDownloader.getAudioService().releaseAccompanimentResources(false, false)
        AssetDownloader.getAudioService().releaseBGMPlayerManager(false, false)
        DataChannelGlobal.LLJJIJI.C53(BgmPlayingFlag::class.java, true)
        GiftRenderLogger.clearSession()
        // Both report events are unregistered only if they were registered, and the flag is
        // cleared afterwards.
        if (eventsRegistered) {
            EventBus5.unregister("ttlive_report_success", this)
            EventBus5.unregister("ttlive_anchor_feedback_submit", this)
            eventsRegistered = false
        }
        GoLiveSession.end()
        // The negative-test instance is read in all cases; its executor is shut down with
        // shutdownNow, which interrupts running tasks and drops queued ones, only when the
        // experiment is enabled.
        val value = NegativeTestManager.instance.value
        if (NegativeTestExperiment.INSTANCE.isEnable()) {
            Logger13.w("negative_test", "endNegativeTest--------!!!!!!")
            val executor: ExecutorService? = value.executor
            executor?.shutdownNow()
            value.executor = null
        }
        cleanUpAfterLive()
        FeatureFlags76.unbind(getDataChannel())
        PlaybookState.INSTANCE.detach(getDataChannel())
        // For each of the two frame monitors, running is set to false, the tracker is stopped once
        // (guarded by stopped), and the monitor is removed as an effect observer.
        FrameMonitorCenter.stop()
        val primary = FrameMonitorCenter.primaryMonitor
        primary.running = false
        if (!primary.stopped) {
            primary.tracker.stop()
            primary.stopped = true
        }
        LiveEffectHelper.removeObserver(primary)
        val secondary = FrameMonitorCenter.secondaryMonitor
        secondary.running = false
        if (!secondary.stopped) {
            secondary.tracker.stop()
            secondary.stopped = true
        }
        LiveEffectHelper.removeObserver(secondary)
        // All five gift render parameter sets are nulled so that the next session logs fresh
        // values.
        GiftRenderLogger.startParams = null
        GiftRenderLogger.endParams = null
        GiftRenderLogger.roomParams = null
        GiftRenderLogger.anchorParams = null
        GiftRenderLogger.extraParams = null
        // Both the session and stored copies of the last effect and resource ids are cleared.
        ServiceLocator7.getService(IHostConfig::class.java).setSessionValue("live_last_effect_id", null)
        ServiceLocator7.getService(IHostConfig::class.java).setSessionValue("live_last_resource_id", null)
        ServiceLocator7.getService(IHostConfig::class.java).setStoredValue("live_last_effect_id", null)
        ServiceLocator7.getService(IHostConfig::class.java).setStoredValue("live_last_resource_id", null)
        // Tooltips are dismissed and host leaks cleared only when the memory-leak setting is
        // enabled.
        if (GoLiveMemoryLeakOptSetting.INSTANCE.enable()) {
            TooltipManager.dismissAll()
            ServiceLocator7.getService(IHostPerformanceOpt::class.java).clearLeaks()
        }
        // Each listener collection is cleared before the listener map itself is cleared.
        KaraokeState.isSinging = false
        KaraokeState.isPaused = false
        KaraokeState.songs.clear()
        val iterator = KaraokeState.listeners.values.iterator()
        while (iterator.hasNext()) {
            iterator.next().clear()
        }
        KaraokeState.listeners.clear()
        getDataChannel().LLJJIJI = null
        getDataChannel().t53()
        // Each of the three cleaner records is handled only when its stored value is a HashMap,
        // and it is cleared either way; with LiveHostCleanerRecordForbid on, all three are left
        // untouched.
        if (!LiveHostCleanerRecordForbid.getValue()) {
            val hostRecord = LiveSettings5.hostCleanerRecord
            val recordMap = hostRecord.get()
            if (recordMap is HashMap<*, *>) {
                CleanerRecordHandler.handle(recordMap as HashMap<String, String>)
            }
            hostRecord.clear()
            val extraRecord = LiveSettings5.hostCleanerRecordExtra
            val extraMap = extraRecord.get()
            if (extraMap is HashMap<*, *>) {
                CleanerRecordHandler.handle(extraMap as HashMap<String, String>)
            }
            extraRecord.clear()
            val pendingRecord = LiveSettings5.hostCleanerRecordPending
            val pendingMap = pendingRecord.get()
            if (pendingMap is HashMap<*, *>) {
                CleanerRecordHandler.handle(pendingMap as HashMap<String, String>)
            }
            pendingRecord.clear()
        }
        // The settings engine is released only in offline mode, and only when both settingsEntry
        // and its engine are non-null.
        if (OfflineModeChecker.isEnabled()) {
            settingsEntry?.engine?.release()
        }
        AssetDownloader.getLiveService().releaseAll()
        WidgetStateProvider.current = null
        LiveRoomCache.clear()
        val global3 = DataChannelGlobal.LLJJIJI
        // The comparison with true means a null result counts as false, so
        // BroadcastFragmentDestroyed is sent only for an explicit true.
        if (global3.Rk0(RestartLiveChannel::class.java) == true) {
            global3.z53(BroadcastFragmentDestroyed::class.java)
        }
        ServiceLocator7.getService(ILiveSparkService::class.java).clearCache(true)
        global3.B53(LiveSessionChannel::class.java)
        DefaultSwitches.primary.setEnabled(false)
        DefaultSwitches.secondary.setEnabled(false)
        // The animator is cancelled and dropped so that no running animation keeps a reference to
        // the fragment.
        animatorSet?.cancel()
        animatorSet = null
        // The four room text channels are written last, after every other release has run.
        global3.C53(RoomTextChannel::class.java, "")
        global3.C53(RoomLabelChannel::class.java, "")
        global3.C53(RoomNoteChannel::class.java, "")
        global3.C53(RoomTagChannel::class.java, "")
    }

    /**
     * The live is marked as ending and stopped only if it was not stopped already;
     * finishLive(cert, bundle) then runs in every case, including when liveStopped was already
     * true.
     */
    fun onLiveEnd(endByBanned: Boolean, cert: Cert?, bundle: Bundle?, byControlMessage: Boolean) {
        if (!liveStopped) {
            setEndingLive(true)
            // For a control message, the LiveStopController pending callback is cleared and the
            // stop is only logged, with no stopLive(1) call; otherwise stopLive(1) runs.
            if (byControlMessage) {
                (lazyHolder.value as LiveStopController).pendingCallback = null
                Logger13.i("LiveBroadcastFragment", "stopLive: reason= ControlMessage ROOM_LIVE_FINISH")
            } else {
                stopLive(1)
            }
        }
        // Banned anchors are shown the ban page when one is set
        if (endByBanned && !StringUtils5.isEmpty(bannedUrl)) {
            // The host is notified before the full-screen ban page opens with the URL and a
            // resource title.
            AssetDownloader.getHostService().onBannedPageOpen()
            val context: Context? = getContext()
            val url = bannedUrl
            val request = BrowserRequest(url)
            request.fullScreen = true
            request.title = ResourceUtils.getString(2131853126)
            BrowserLauncher.open(context, request)
        }
        // The log line records endByBanned as true or false before the live is finished.
        Logger13.i(
            "LiveBroadcastFragment",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("room close onLiveEnd endByBanned:")
                    .append(if (endByBanned) "true" else "false")
            )
        )
        finishLive(cert, bundle)
    }

    companion object {
        @JvmField
        var previewChannelsSet = false
    }
}
