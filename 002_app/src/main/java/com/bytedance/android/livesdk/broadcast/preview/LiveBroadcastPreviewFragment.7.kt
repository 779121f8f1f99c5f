/*
 * Hosts the broadcast preview page and, in onDestroyView, dismantles everything the page touched:
 * process-wide singleton stores, presenters kept in nullable fields, data channel observers, event
 * bus subscriptions, timers and effect services. The fields are filled elsewhere; teardown calls
 * release on them and then nulls some, depending on settings flags. The heaviest cleanup depends
 * on StartLiveSuccessChannel: a Pair whose first element is true triggers the full live teardown,
 * while game mode takes a smaller effect-only branch. super.onDestroyView runs partway through,
 * after most page-level state is reset and before the remaining service detachments that still
 * need dataChannel.
 */
package com.bytedance.android.livesdk.broadcast.preview

import app.ui.AbilityHost2
import app.ui.ApplySuccessChannel
import app.ui.BannerSettings2
import app.ui.BaseContainer2
import app.ui.BgmSongInfoTypeToken
import app.ui.BindingPageEvent
import app.ui.BindingPageHelper
import app.ui.BoolStateSink
import app.ui.BrandLinkStateReporter
import app.ui.BroadcastController
import app.ui.CameraHost
import app.ui.ChannelCleaner
import app.ui.ChannelNotifier
import app.ui.ChannelWatcher
import app.ui.CohostLayoutState
import app.ui.ContinueLiveStore
import app.ui.ContinueLiveStoreState
import app.ui.CoroutineJob
import app.ui.CreateRoomGate
import app.ui.CurrentLiveMode
import app.ui.CurrentPageTracker
import app.ui.DataChannelAware
import app.ui.DataChannelOwner
import app.ui.DecorationCache
import app.ui.DecorationPermissionStore
import app.ui.DisposableBag
import app.ui.EffectMessageChannel
import app.ui.EffectPanelPresenter
import app.ui.EnterFromHolder
import app.ui.EventBus5
import app.ui.EventFactory
import app.ui.FanClubBadgeState
import app.ui.FeatureGate22
import app.ui.FrequencyController
import app.ui.GameStatusPresenter
import app.ui.GiftRenderLogger
import app.ui.GuestLayoutContainerHelper
import app.ui.GuestLayoutManager
import app.ui.GuestPreviewTracker
import app.ui.GuideEventHandler
import app.ui.HostContextProvider
import app.ui.HostPerformanceFlag
import app.ui.LayoutInflateHelper
import app.ui.LinkStatusProvider
import app.ui.LiveBroadcastController
import app.ui.LiveCacheManager
import app.ui.LiveCleanupHelper
import app.ui.LiveEffectHelper
import app.ui.LiveGoalManager
import app.ui.LiveModeEvent
import app.ui.LiveModeUtils
import app.ui.LiveStateRegistry
import app.ui.LogReporter2
import app.ui.Logger13
import app.ui.Logger18
import app.ui.LoginStatusReporter
import app.ui.MainHandler2
import app.ui.ManagedDialog
import app.ui.MapUtils2
import app.ui.ModeSwitchHelper
import app.ui.MonitorReporter4
import app.ui.ObserverRegistry
import app.ui.PopupChannelEvent
import app.ui.PreviewActiveEvent
import app.ui.PreviewCacheProvider
import app.ui.PreviewContainerView
import app.ui.PreviewController3
import app.ui.PreviewExitEvent
import app.ui.PreviewFragmentController
import app.ui.PreviewLeaveEvent
import app.ui.PreviewMemoryFlag
import app.ui.PreviewPageTag
import app.ui.PreviewPopupManager
import app.ui.PreviewPreloader
import app.ui.PreviewResourceCache
import app.ui.PreviewRoomEvent
import app.ui.PreviewStack
import app.ui.PreviewStateHolder
import app.ui.PreviewStateHolderExtra
import app.ui.PreviewStopper
import app.ui.PreviewTagCache
import app.ui.PreviewTaskHolder
import app.ui.PreviewTimerRegistry
import app.ui.PreviewTrackingFlag
import app.ui.PreviewWidgetRegistry
import app.ui.ProfileChangeEvent
import app.ui.RedDotKey
import app.ui.RequestPriority
import app.ui.RoomDataKey
import app.ui.RoomUpdateEvent
import app.ui.ScopeProvider
import app.ui.SecondaryBottomPresenter
import app.ui.ServiceLocator7
import app.ui.StringBuilderUtils
import app.ui.SurfaceViewController
import app.ui.ThemeListener
import app.ui.ThemeSettingsHolder
import app.ui.TooltipManager
import app.ui.VideoModeContainer
import app.ui.ViewModelHost
import app.ui.ViewUtils4
import com.bytedance.android.live.browser.ILiveSparkService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.live.notify.ILiveNotifyService
import com.bytedance.android.livesdk.broadcast.StartLiveSuccessChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewContinueLiveHelper
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.comp.api.gameanchor.service.IGameDualDeviceService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting
import com.bytedance.android.livesdk.dataChannel.PreviewPageOnTopChannel
import com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewFixBackDialogBugSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveDualDeviceQRCodeCacheSetting
import com.bytedance.android.livesdk.livesetting.broadcast.PreviewPageOnTopFixSetting
import com.bytedance.android.livesdk.livesetting.game.GamePreviewReleaseSetting
import com.bytedance.android.livesdk.livesetting.performance.GoLiveMemoryLeakOptSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPreviewMemLeakOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveGoal2GreenScreenSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePreviewMemLeakOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityArchOpt
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveAvoidNotifySetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.livesdkapi.host.IHostIM
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.Pair

/**
 * Preview page fragment acting as controller, data channel owner, camera and surface host; its
 * fields are the handles that onDestroyView must release or drop.
 */
class LiveBroadcastPreviewFragment : BaseFragment(), LiveBroadcastController, DataChannelAware,
    DataChannelOwner, CameraHost, SurfaceViewController, AbilityHost2, ScopeProvider {

    /**
     * Dropped to null near the end of onDestroyView, after every step that might still need it.
     */
    var previewHelper: PreviewContainerView? = null
    var previewController: PreviewFragmentController? = null

    /**
     * onDestroyView reads this unconditionally, so it must be initialized before the view is
     * destroyed or the lateinit access throws.
     */
    lateinit var dataChannel: DataChannel

    /**
     * Released in onDestroyView but set to null only when LiveBroadcastPreviewMemLeakOpt.enable is
     * on; otherwise the released object stays referenced.
     */
    var firstReleasable: GameStatusPresenter? = null

    var guestTracker: GuestPreviewTracker? = null
    var foldDeviceHelper: VideoModeContainer? = null

    /**
     * These four, like firstReleasable, are released on every teardown and nulled only under the
     * memory-leak option.
     */
    var fourthReleasable: BaseContainer2? = null
    var fifthReleasable: BaseContainer2? = null
    var sixthReleasable: ChannelWatcher? = null
    var seventhReleasable: EffectPanelPresenter? = null
    var eighthReleasable: SecondaryBottomPresenter? = null

    /**
     * Never released in onDestroyView, only nulled under LiveBroadcastPreviewMemLeakOpt together
     * with stateHolder.
     */
    var stateHolderExtra: PreviewStateHolderExtra? = null

    var stateHolder: PreviewStateHolder? = null

    /**
     * Cancelled with a null cause during teardown and then cleared, so a second teardown finds
     * nothing to cancel.
     */
    var disposalJob: CoroutineJob? = null

    /**
     * Handed to LoginStatusReporter.release on teardown; the field itself is not cleared.
     */
    var managedDialog: ManagedDialog? = null

    /**
     * A val, so teardown only empties it with clear() and the same bag remains attached to the
     * fragment.
     */
    val disposables = DisposableBag()
    var callback: BoolStateSink? = null

    /**
     * Receives three teardown calls: removeTask(previewTaskHolder) always, onPreviewDestroy under
     * LiveSmoothActivityArchOpt, and release only when start-live succeeded with that option on.
     */
    var animationState: PreviewController3? = null

    /**
     * Released with the start-live success flag near the end of teardown and then always set to
     * null.
     */
    var donationStickerWidget: GuestLayoutManager? = null
    /**
     * clear(dataChannel) runs once on every teardown and a second time inside the start-live
     * success branch.
     */
    val channelCleaner = ChannelCleaner()

    val previewTaskHolder = PreviewTaskHolder()

    /**
     * Its subscriber is unregistered from four fan-club event names at the very end of
     * onDestroyView.
     */
    var fanClubBadgeTracker: FanClubBadgeState? = null

    /**
     * Tears down the preview page: resets shared stores, releases presenters and containers,
     * and unregisters channels and event subscribers.
     */
    override fun onDestroyView() {
        // Holding the store lock makes the logged values and the reset one atomic step with
        // respect to other code that locks ContinueLiveStore.lock; the log captures the state
        // before it is wiped.
        synchronized(ContinueLiveStore.lock) {
            Logger13.i(
                "ContinueLive",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("reset from=").append("preview_destroy").append(", cancelled=")
                        .append(ContinueLiveStore.cancelled).append(", hasRequested=").append(ContinueLiveStore.hasRequested)
                        .append(", state=").append(ContinueLiveStore.state)
                )
            )
            ContinueLiveStore.reset()
            // After reset(), each flag, the pending request and the pending list are also set to
            // their idle values explicitly, so the store ends IDLE with nothing queued.
            ContinueLiveStore.cancelled = false
            ContinueLiveStore.hasRequested = false
            ContinueLiveStore.state = ContinueLiveStoreState.IDLE
            ContinueLiveStore.pendingRequest = null
            ContinueLiveStore.pendingList.clear()
        }
        // The no-permission flag is raised only for the A/B group; otherwise it is left untouched.
        if (AnchorPreviewNoPermissionOptABSetting.enable()) {
            HostPerformanceFlag.noPermissionFlag.setValue(true)
        }
        GiftRenderLogger.entries.clear()
        callback = null
        // PreviewStopper is marked released, and preview tracking stops before any presenter is
        // torn down.
        PreviewStopper.released = true
        PreviewTrackingFlag.enabled = false
        managedDialog?.let {
            LoginStatusReporter.release(it)
        }
        ServiceLocator7.getService(ILiveSparkService::class.java).clearPreviewCache()
        PreviewStack.pages.remove(PreviewPageTag.PREVIEW)
        if (dataChannel.get(BgmSongInfoTypeToken::class.java) != null) {
            System.currentTimeMillis()
        }
        animationState?.removeTask(previewTaskHolder)
        // When PreviewPageOnTopFixSetting is enabled, the on-top channel is not reset here and
        // keeps whatever value it had.
        if (!PreviewPageOnTopFixSetting.enable()) {
            DataChannelGlobal.set(PreviewPageOnTopChannel::class.java, false)
        }
        DataChannelGlobal.put(PreviewActiveEvent::class.java, false)
        Logger13.i("PreviewPopupManager", "reset: clearing all popup states")
        PreviewPopupManager.currentPopup = null
        PreviewPopupManager.popupStates.clear()
        channelCleaner.clear(dataChannel)
        // The three cache collections are emptied only once PreviewResourceCache reports it has
        // been initialized.
        if (PreviewResourceCache.initialized) {
            val resourceCache = PreviewCacheProvider.get()
            resourceCache.pendingItems.clear()
            resourceCache.loadedItems.clear()
            resourceCache.cachedItems.clear()
        }
        // Tooltips are always cleared for the broadcast preview page; frequency-control records
        // for the same page are cleared only under the notify-frequency setting.
        TooltipManager.clearForPage(RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW)
        if (LiveNotifyMessageFrequencySetting.enable()) {
            FrequencyController.clearForPage(RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW)
        }
        // Observers, Rx-style disposables and the coroutine job are dropped before any presenter
        // is released, so their callbacks stop reaching this fragment first.
        dataChannel.removeObserver(this)
        disposables.clear()
        disposalJob?.cancel(null)
        disposalJob = null
        BannerSettings2.previewClosedFlag.setValue(true)
        // The back dialog and pending binding callback are static references; they are cleared
        // only when the back-dialog setting is on.
        if (AnchorPreviewFixBackDialogBugSetting.enable()) {
            PreviewContinueLiveHelper.backDialog = null
            BindingPageHelper.pendingCallback = null
        }
        // Safe calls skip fields that were never created, so a partially built page tears down
        // without extra null checks.
        firstReleasable?.release()
        guestTracker?.release()
        foldDeviceHelper?.release()
        fourthReleasable?.release()
        fifthReleasable?.release()
        sixthReleasable?.release()
        seventhReleasable?.release()
        eighthReleasable?.release()
        // Nulling is gated by the setting; with it off, every field below keeps pointing at an
        // already released object.
        if (LiveBroadcastPreviewMemLeakOpt.enable) {
            firstReleasable = null
            guestTracker = null
            foldDeviceHelper = null
            fourthReleasable = null
            stateHolder = null
            stateHolderExtra = null
            fifthReleasable = null
            sixthReleasable = null
            seventhReleasable = null
            eighthReleasable = null
        }
        // The value stored under ApplySuccessChannel is treated as a BindingPageEvent; when one is
        // present, its bus registration, global observer, disposable and pending timeout are all
        // removed.
        val bindingPageEvent = dataChannel.get(ApplySuccessChannel::class.java) as BindingPageEvent?
        if (bindingPageEvent != null) {
            EventBus5.unregister("ttlive_apply_success", bindingPageEvent)
            DataChannelGlobal.removeObserver(bindingPageEvent)
            val disposable = bindingPageEvent.disposable
            if (disposable != null) {
                disposable.dispose()
            }
            bindingPageEvent.disposable = null
            val current = bindingPageEvent.fragment.getView()
            if (current != null) {
                // Removes the timeoutTask posted on the event's fragment view; if that view is
                // already gone there is nothing to remove it from, and the step is skipped.
                HandlerHook.viewRemoveCallbacks(current, bindingPageEvent.timeoutTask)
            }
            // The pending ID-verification result subscriber is unregistered and cleared only
            // inside this branch, so it survives when no BindingPageEvent was stored.
            val bindingResult = BindingPageHelper.pendingResult
            if (bindingResult != null) {
                EventBus5.unregister("idvBindingPageResult", bindingResult)
            }
            BindingPageHelper.pendingResult = null
        }
        // ChannelNotifier is a shared singleton: it loses its observers and values, detaches
        // itself from its channel and forgets that channel.
        ChannelNotifier.observers.clear()
        ChannelNotifier.values.clear()
        ChannelNotifier.channel?.removeObserver(ChannelNotifier)
        ChannelNotifier.channel = null
        if (LivePreviewMemLeakOpt.enable()) {
            // Exceptions from detaching widgets are swallowed so the registry reset below always
            // runs.
            runCatching {
                PreviewWidgetRegistry.detachWidgets()
            }
        }
        // widgetManager.onDestroy is called before the reference is nulled; reversing the two
        // lines would skip the destroy call.
        PreviewWidgetRegistry.loaded = false
        PreviewWidgetRegistry.pendingWidgets.clear()
        PreviewWidgetRegistry.widgetManager?.onDestroy()
        PreviewWidgetRegistry.widgetManager = null
        PreviewWidgetRegistry.fragment = null
        PreviewWidgetRegistry.rootView = null
        PreviewWidgetRegistry.widgets.clear()
        DataChannelGlobal.remove(LiveModeEvent::class.java)
        DataChannelGlobal.remove(PreviewLeaveEvent::class.java)
        if (LiveSmoothActivityArchOpt.enable()) {
            animationState?.onPreviewDestroy()
        }
        GuestLayoutContainerHelper.clearPreview()
        // Full teardown runs when the first element of the StartLiveSuccessChannel Pair is true,
        // for example Pair(true, x); a missing value or Pair(false, x) falls through to the
        // game-mode check below.
        if (ViewUtils4.isTrue((dataChannel.get(StartLiveSuccessChannel::class.java) as Pair<*, *>?)?.first as Boolean?)) {
            LiveStateRegistry.updateState(false, LinkStatusProvider.PREVIEW)
            BrandLinkStateReporter.reset()
            MainHandler2.clear()
            Logger18.setCallback(null)
            LayoutInflateHelper.clear()
            HostContextProvider.getRoomHost().onPreviewDestroyed()
            DataChannelGlobal.remove(PreviewRoomEvent::class.java)
            DataChannelGlobal.remove(ProfileChangeEvent::class.java)
            // The cached Room is removed only if its owner id equals the current user id, so a
            // room owned by someone else stays in DataChannelGlobal.
            val roomDataKey = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
            if (roomDataKey != null) {
                val owner = roomDataKey.getOwner()
                if (owner != null && owner.getId() == ServiceLocator7.getService(IHostUser::class.java).getCurUserId()) {
                    DataChannelGlobal.remove(RoomDataKey::class.java)
                }
            }
            LiveCleanupHelper.cleanUp()
            ViewModelHost.viewModelStore.clear()
            ServiceLocator7.getService(IHostAction::class.java).releaseGoLiveManager()
            if (LiveSmoothActivityArchOpt.enable()) {
                animationState?.release()
                PreviewStopper.attach(null)
            }
            // Second clear of the same channel, after LiveCleanupHelper and the view-model store
            // have run.
            channelCleaner.clear(dataChannel)
            if (LiveGoal2GreenScreenSetting.enable) {
                ServiceLocator7.getService(IEffectService::class.java).getLiveGoalEffectHelper()
                LiveGoalManager.goalEffect = null
            }
            ServiceLocator7.getService(IEffectService::class.java).destroyEffectPalletHandler()
            ServiceLocator7.getService(IEffectService::class.java).getBoardsDisplayStateManager()?.reset()
            val anchor = ServiceLocator7.getService(IEffectService::class.java).getEffectBoardService("anchor", "")
            anchor?.release()
            (ServiceLocator7.getService(IEffectService::class.java).getLiveBoardsEffectHelper() as LiveEffectHelper?)?.release()
            LiveCacheManager.get().clearAll()
            // Composer filter state is reset to no filter with needRefresh = true, so the next
            // page rebuilds it instead of reusing the old filter.
            if (ServiceLocator7.getService(IHostSetting::class.java).isComposerFilterEnabled()) {
                CohostLayoutState.currentFilter = null
                CohostLayoutState.pendingFilter = null
                CohostLayoutState.needRefresh = true
                HostContextProvider.getEffectHost().getComposerFilterSlideHelper().release()
            }
            ModeSwitchHelper.setEnabled(false)
            CreateRoomGate.reset()
            // Each timer is marked not running, stopped at most once thanks to its stopped flag,
            // then unregistered; for example, a timer with stopped already true skips
            // timer.stop().
            val liveTimer = PreviewTimerRegistry.liveTimer
            liveTimer.running = false
            if (!liveTimer.stopped) {
                liveTimer.timer.stop()
                liveTimer.stopped = true
            }
            ObserverRegistry.remove(liveTimer)
            val previewTimer = PreviewTimerRegistry.previewTimer
            previewTimer.running = false
            if (!previewTimer.stopped) {
                previewTimer.timer.stop()
                previewTimer.stopped = true
            }
            ObserverRegistry.remove(previewTimer)
            // The popup channel is replaced with an empty map rather than removed, so later
            // readers still find a value.
            DataChannelGlobal.put(PopupChannelEvent::class.java, LinkedHashMap<Any, Any>())
            GuestLayoutContainerHelper.reset()
            ServiceLocator7.getService(IInteractService::class.java).getPreviewLinkManager()?.release()
            ServiceLocator7.getService(IHostIM::class.java).setPreviewing(false)
            // The theme listener, when present, is cast to ThemeListener and disabled, not
            // removed.
            val themeState = ThemeSettingsHolder.state
            if (themeState.listener != null) {
                (themeState.listener as ThemeListener).enabled = false
            }
        } else if (LiveModeUtils.isGameMode(FS()) && GamePreviewReleaseSetting.isDefault()) {
            LiveCleanupHelper.cleanUp()
            ServiceLocator7.getService(IEffectService::class.java).getLiveGoalEffectHelper()
            LiveGoalManager.goalEffect = null
            ServiceLocator7.getService(IEffectService::class.java).destroyEffectPalletHandler()
            ServiceLocator7.getService(IEffectService::class.java).getBoardsDisplayStateManager()?.reset()
            val anchor = ServiceLocator7.getService(IEffectService::class.java).getEffectBoardService("anchor", "")
            anchor?.release()
            (ServiceLocator7.getService(IEffectService::class.java).getLiveBoardsEffectHelper() as LiveEffectHelper?)?.release()
        }
        // Dual-device release runs after a successful start or outside game mode; a game-mode
        // preview that closes without going live keeps its dual-device session and QR cache.
        if (ViewUtils4.isTrue((dataChannel.get(StartLiveSuccessChannel::class.java) as Pair<*, *>?)?.first as Boolean?) || !LiveModeUtils.isGameMode(FS())) {
            ServiceLocator7.getService(IGameDualDeviceService::class.java)?.releaseDualDevice()
            if (LiveDualDeviceQRCodeCacheSetting.isExperimentGroup) {
                ServiceLocator7.getService(IGameAnchorService::class.java)?.clearQRCodeCache()
            }
        }
        // The guide handler is marked unregistered, removed from the bus, and its guide name and
        // callback are cleared.
        GuideEventHandler.registered = false
        EventBus5.unregister("js_event_ls_guide_name", GuideEventHandler)
        GuideEventHandler.guideName = null
        GuideEventHandler.callback = null
        CS().removeCallbacksAndMessages(null)
        EnterFromHolder.enterFrom = null
        LogReporter2.log("preview_page_log", priority = RequestPriority.LOW) { }
        PreviewTagCache.tags.clear()
        // Preview feature flags end as not visible, released and not started.
        FeatureGate22.setPreviewVisible(false)
        FeatureGate22.setPreviewReleased(true)
        FeatureGate22.setPreviewStarted(false)
        DataChannelGlobal.remove(PreviewExitEvent::class.java)
        ServiceLocator7.getService(IInteractService::class.java).onPreviewDestroy()
        // Called after the page-level cleanup; the steps that follow still use dataChannel, so it
        // must remain usable after the base call.
        super.onDestroyView()
        ServiceLocator7.getService(IDebugService::class.java).onDestroy()
        DataChannelGlobal.removeObserver(this)
        HostContextProvider.getEffectHost().getComposerFilterSlideHelper().release()
        // A global tooltip clear and the host memory release happen only under the go-live
        // memory-leak setting, on top of the page-scoped tooltip clear above.
        if (GoLiveMemoryLeakOptSetting.enable()) {
            TooltipManager.clearAll()
            ServiceLocator7.getService(IHostPerformanceOpt::class.java).releaseGoLiveMemory()
        }
        EventBus5.unregister("shouldUpdateGamePartnershipBCToggle", CurrentLiveMode.toggleSubscriber)
        if (LiveAvoidNotifySetting.enable()) {
            ServiceLocator7.getService(IBusinessAvoidConflictNotifyService::class.java).unregister(dataChannel)
        }
        // The banner-deal event reads dataChannel and the current live type, so it has to be
        // reported before dataChannel.lifecycleOwner is cleared below.
        val eventBuilder = EventFactory.create("livesdk_growth_journey_livetake_page_banner_deal")
        eventBuilder.setDataChannel(dataChannel)
        eventBuilder.put(LiveModeUtils.getLiveType(FS()), "live_type")
        eventBuilder.put(if (ViewUtils4.toBoolean(false)) 1 else 0, "is_deal")
        eventBuilder.report()
        // The tracker is cleared only if it still points at the broadcast preview page, so a page
        // that has since become current keeps its entry.
        if (RedDotKey.EVENT_PAGE_BROADCAST_PREVIEW == CurrentPageTracker.currentPage) {
            CurrentPageTracker.clear()
        }
        BroadcastController.reset()
        ServiceLocator7.getService(ILiveNotifyService::class.java).detach(dataChannel)
        // The widget is told whether start-live succeeded, true only when the Pair's first element
        // is true, with false as the second argument.
        donationStickerWidget?.let {
            val startLiveResult = dataChannel.get(StartLiveSuccessChannel::class.java) as Pair<*, *>?
            it.release(startLiveResult != null && startLiveResult.first as Boolean, false)
        }
        donationStickerWidget = null
        PreviewPreloader.release()
        // The null effect message is posted while the channel still has its lifecycle owner; the
        // owner is detached right after.
        dataChannel.post(EffectMessageChannel::class.java, null)
        dataChannel.lifecycleOwner = null
        // The one-stop-shop data is prefetched and its setup endpoint requested on exit, but only
        // when prefetch is enabled.
        if (LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled) {
            ServiceLocator7.getService(IPcsService::class.java).getOneStopShopRepository().prefetch()
            MonitorReporter4.request("/webcast/sub/upsell/one_stop_shop_setup/info/", MapUtils2.emptyParams())
        }
        ServiceLocator7.getService(IHostCommerce::class.java).notifyPageEvent("leave_page_go_live")
        previewHelper = null
        previewController = null
        PreviewMemoryFlag.active = false
        // The same subscriber was registered under four event names, and each name has to be
        // unregistered separately.
        fanClubBadgeTracker?.let {
            EventBus5.unregister("anchor_set_customize_fan_club_badge", it.subscriber)
            EventBus5.unregister("anchor_set_customize_fan_club_sticker", it.subscriber)
            EventBus5.unregister("anchor_set_customize_superfan_sticker", it.subscriber)
            EventBus5.unregister("fan_club_guide_containerzation_frequency_maximum", it.subscriber)
        }
        RoomUpdateEvent.current = null
        // The decoration listener and the decoration entries are cleared only when a permission
        // cache exists.
        DecorationPermissionStore.getCache()?.let {
            it.listener = null
            DecorationCache.entries.clear()
        }
    }

}
