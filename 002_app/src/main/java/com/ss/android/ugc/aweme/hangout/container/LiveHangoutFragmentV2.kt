/*
 * Runs the hangout tab page: it inflates one of two layouts chosen by settings, wires the view
 * tree owners, registers assem components, and marks the page loaded when the feed view models
 * emit. On selection it claims the shared HangoutStateHolder through a weak owner reference and
 * publishes the load state and random-match flag. It also schedules a daily push card that
 * not-consume limits can block, and notifies plugins or the selection view model. Unselection and
 * destruction release the holder only when this instance still owns it, so another instance's
 * state is never wiped. Page events can trigger a one-time feed preload, and onDestroy resets
 * shared caches, metrics and the pull-stream service.
 */
package com.ss.android.ugc.aweme.hangout.container

import app.ui.ActivityBinder
import shared.ActivityHost
import shared.ActivityVMScope
import app.ui.ActualReceiver
import shared.AssemHost
import shared.AssemLoader
import shared.AssemSupervisorLookup
import shared.AssemVMExtras
import shared.AssemVMProviders
import shared.AttrResolver
import app.ui.AudiencePeriodTracker
import shared.CacheChecker
import app.ui.CenterLoadingController
import shared.CoroutineDispatchers
import shared.EnterRoomSessionManager
import app.ui.FirstLaunchChecker
import shared.FragmentVMScope
import shared.HangoutAssemRegistry
import shared.HangoutFeatureFlags
import app.ui.HangoutGlobals
import shared.HangoutLoadStage
import shared.HangoutLogger
import shared.HangoutPageEvent
import shared.HangoutStateHolder
import shared.HangoutTabTracker
import shared.HangoutTrace
import shared.HostVMLazyFactory
import shared.HostVMScope
import shared.InteractVmConfig
import app.ui.IoScheduler
import app.ui.LayoutInflaterHelper
import app.ui.LifecycleOwnerHolder
import app.ui.LivePlayerController
import app.ui.LiveRoomPage
import shared.LiveTabCallbacks
import shared.MultiGuestTopLivePushCardControlUtil
import app.ui.MultiTopLiveDataCache
import app.ui.MultiTopLiveDataManager
import shared.NewUserFlag
import shared.PageRefreshListener
import shared.PlayFeedVmConfig
import shared.PushCardManager
import shared.ReceiverHolder
import shared.RecommendAckApi
import shared.RoomFeedVmConfig
import shared.ScopedLifecycleOwnerProducer
import shared.ScopedStoreOwnerProducer
import shared.SelectionVmConfig
import shared.ServiceLocator
import app.ui.TabDataEvent
import shared.TabSwitchInfo
import shared.ThemedContext
import shared.TimerObservable
import shared.TopLiveMetrics
import app.ui.TraceHolder
import shared.ViewModelHostProducer
import shared.ViewModelOwnerProducer
import shared.ViewModelReceiverProducer
import shared.ViewUtils

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutBackupRoomFeedLoadedSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutEnableRenderFromConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutInteractModuleNewStyleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutNewUserGuideSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutRoomFeedEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutTopliveCrashFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkHangoutPeriodFluencyEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestTopLiveCenterEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TtliveHangoutEnableLiveCardAudioPlayerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestTopLivePushCardConfig
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.NotConsumeControlsModel
import com.bytedance.android.livesdkapi.TopLiveRandomMatchFragmentShowEvent
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.keva.Keva
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.hangout.common.contract.LiveHangoutV2SelectionVM
import com.ss.android.ugc.aweme.hangout.component.interact.viewmodel.MultiTopLiveInteractModuleVM
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.HangoutRoomFeedViewModel
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.MultiTopLivePlayFeedListViewModel
import com.ss.android.ugc.aweme.live.root.tab.AbsTabFragment

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Acts as a tab fragment, tab callback target and assem host at once, so the assem framework
 * resolves view models and receivers through this instance.
 */
class LiveHangoutFragmentV2 : AbsTabFragment(), LiveTabCallbacks, AssemHost {
    private var pushCardManager: PushCardManager? = null
    @Volatile
    private var isSelected = false
    /**
     * onPageEvent uses its lifecycleOwner for the preload coroutine; while it is null the preload
     * body is skipped, but hasTriggeredPreload is still set.
     */
    private var lifecycleHost: LiveRoomPage<*>? = null
    /**
     * Limits the type-0 preload in onPageEvent to one run per fragment instance.
     */
    private var hasTriggeredPreload = false
    private var multiGuestStub: ViewStub? = null
    private var isActiveScreen = false
    /**
     * The random-match show event calls onCardShow on this; while it is null the event has no
     * effect.
     */
    private var pageLifecycleHelper: LivePlayerController? = null
    /**
     * markHangoutLoaded sets this even when the tab is not selected; onSelected copies it into
     * HangoutStateHolder.isHangoutLoaded, so a feed that loaded before selection is reported as
     * loaded.
     */
    private var backupFeedLoaded = false
    /**
     * Read once at construction; a negative value makes getPushCardManager use the lazy holder
     * instead of the nullable field.
     */
    private val mode: Int = HangoutFeatureFlags.value
    /**
     * Stays true until the first onSelected that runs while the fragment is added, then is forced
     * false; onDestroy also clears it.
     */
    private var isFirstSelect = true

    // Each view model lazy is built for the configured scope
    private val interactionVM: MultiTopLiveInteractModuleVM by run {
        val vmClass = MultiTopLiveInteractModuleVM::class
        val keyFactory = { vmClass.java.name }
        // The subject is fixed to FragmentVMScope, which selects the branch using the fragment's
        // own store-owner and lifecycle-owner producers with the non-scoped (false) producer
        // flags.
        when (val scope: Any = FragmentVMScope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                ScopedStoreOwnerProducer(this, true), ScopedLifecycleOwnerProducer(this, true), { arguments },
                InteractVmConfig, ViewModelOwnerProducer(this, true), ViewModelReceiverProducer(this, true),
                ViewModelHostProducer(this, true)
            )
            is HostVMScope -> HostVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClass(this, vmClass), keyFactory, { arguments },
                InteractVmConfig, null, null, null
            )
            FragmentVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                AssemVMProviders.storeOwnerProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { arguments }, InteractVmConfig, ViewModelOwnerProducer(this, false),
                ViewModelReceiverProducer(this, false), ViewModelHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Built the same way as interactionVM with PlayFeedVmConfig; getPlayFeedListViewModel exposes
     * it, and onViewCreated observes its feedListState.
     */
    private val playFeedListVM: MultiTopLivePlayFeedListViewModel by run {
        val vmClass = MultiTopLivePlayFeedListViewModel::class
        val keyFactory = { vmClass.java.name }
        when (val scope: Any = FragmentVMScope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                ScopedStoreOwnerProducer(this, true), ScopedLifecycleOwnerProducer(this, true), { arguments },
                PlayFeedVmConfig, ViewModelOwnerProducer(this, true), ViewModelReceiverProducer(this, true),
                ViewModelHostProducer(this, true)
            )
            is HostVMScope -> HostVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClass(this, vmClass), keyFactory, { arguments },
                PlayFeedVmConfig, null, null, null
            )
            FragmentVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                AssemVMProviders.storeOwnerProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { arguments }, PlayFeedVmConfig, ViewModelOwnerProducer(this, false),
                ViewModelReceiverProducer(this, false), ViewModelHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Its isLoading emissions call markHangoutLoaded, whatever value is emitted.
     */
    private val roomFeedVM: HangoutRoomFeedViewModel by run {
        val vmClass = HangoutRoomFeedViewModel::class
        val keyFactory = { vmClass.java.name }
        when (val scope: Any = FragmentVMScope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                ScopedStoreOwnerProducer(this, true), ScopedLifecycleOwnerProducer(this, true), { arguments },
                RoomFeedVmConfig, ViewModelOwnerProducer(this, true), ViewModelReceiverProducer(this, true),
                ViewModelHostProducer(this, true)
            )
            is HostVMScope -> HostVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClass(this, vmClass), keyFactory, { arguments },
                RoomFeedVmConfig, null, null, null
            )
            FragmentVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                AssemVMProviders.storeOwnerProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { arguments }, RoomFeedVmConfig, ViewModelOwnerProducer(this, false),
                ViewModelReceiverProducer(this, false), ViewModelHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Used only when HangoutTopliveCrashFixSetting.isFix() holds, to push isSelected and
     * isFirstSelected through setStateImmediate.
     */
    private val hangoutSelectionVM: LiveHangoutV2SelectionVM by run {
        val vmClass = LiveHangoutV2SelectionVM::class
        val keyFactory = { vmClass.java.name }
        when (val scope: Any = FragmentVMScope) {
            ActivityVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                ScopedStoreOwnerProducer(this, true), ScopedLifecycleOwnerProducer(this, true), { arguments },
                SelectionVmConfig, ViewModelOwnerProducer(this, true), ViewModelReceiverProducer(this, true),
                ViewModelHostProducer(this, true)
            )
            is HostVMScope -> HostVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClass(this, vmClass), keyFactory, { arguments },
                SelectionVmConfig, null, null, null
            )
            FragmentVMScope -> AssemVMLazy(
                AssemVMProviders.viewModelClass(this, vmClass), keyFactory, AssemVMExtras(),
                AssemVMProviders.storeOwnerProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { arguments }, SelectionVmConfig, ViewModelOwnerProducer(this, false),
                ViewModelReceiverProducer(this, false), ViewModelHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Non-null exactly when mode is negative, which lets getPushCardManager dereference it with !!
     * in that branch.
     */
    private val pushCardManagerLazy: Lazy<PushCardManager>? =
        if (mode < 0) lazy { PushCardManager(this) } else null
    /**
     * The controller is created on first access, and CenterLoadingController.of may yield null, so
     * every caller goes through ?.
     */
    private val cardTimerLazy: Lazy<CenterLoadingController?> = lazy { CenterLoadingController.of(this) }
    private val preloadTiming = TiktokLiveTopLiveArchitectureOptSetting.value.preloadTiming
    /**
     * A timing of 1 waits for STREAM_END and any other value waits for WIDGET_LOADED_END; a timing
     * of 0 makes onPageEvent return early, so the stage chosen here is never used.
     */
    private val preloadEvent =
        if (preloadTiming == 1) HangoutLoadStage.STREAM_END else HangoutLoadStage.WIDGET_LOADED_END
    /**
     * A type of 0 runs the data-manager preload once; any other type refreshes the tab presenter
     * on every matching event.
     */
    private val preloadType = TiktokLiveTopLiveArchitectureOptSetting.value.preloadType
    /**
     * Each entry pairs a view with the background it had before being cleared; the weak reference
     * lets a destroyed view be collected, and restoreBackgrounds skips it.
     */
    private val savedBackgrounds = mutableListOf<Pair<WeakReference<View>, Drawable?>>()
    /**
     * A single Runnable instance is kept so the same object can be added to, and later removed
     * from, HangoutGlobals.pendingRunnables.
     */
    private val restoreBackgroundTask = Runnable { restoreBackgrounds() }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi0tJyg8PTFiHELIOSKiA9PCQlJyohZgklPyobKSsrJjonDjctLiI2JjEaew=="
    }

    /**
     * These AssemHost overrides make the fragment its own lifecycle owner, owner holder and
     * receiver; there is no host lifecycle owner and no host view-model receiver, and
     * uniqueOnlyDefault is true.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Puts each saved drawable back on its view if the view is still reachable, then empties the
     * list so repeated calls do nothing. It is reached through pendingRunnables, after
     * configuration changes, and from onDestroyView.
     */
    fun restoreBackgrounds() {
        savedBackgrounds.forEach { (viewRef, background) ->
            viewRef.get()?.background = background
        }
        savedBackgrounds.clear()
    }

    /**
     * Called on every feed-list or room-feed emission, and once more from onViewCreated when the
     * backup setting is on, so the HANGOUT_LOADED_END event can reach the presenter several times.
     * The holder is updated and republished only while it points at this instance; a fragment that
     * is not selected records the load only in backupFeedLoaded.
     */
    fun markHangoutLoaded() {
        backupFeedLoaded = true
        tabPresenter?.onEvent(HangoutLoadStage.HANGOUT_LOADED_END)
        val ownerRef = HangoutStateHolder.ownerRef
        if (ownerRef != null && ownerRef.get() === this) {
            HangoutStateHolder.isHangoutLoaded = true
            HangoutStateHolder.publish()
        }
    }

    override fun asFragment(): Fragment = this

    /**
     * Records the back press and reports metric 8 for the hangout tab; returning false leaves the
     * back press unconsumed for other handlers.
     */
    override fun onBackPressed(): Boolean {
        HangoutTabTracker.backPressed = true
        TopLiveMetrics.report(8, "hangout")

        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HangoutLogger.debug(
            "LiveHangoutFragmentV2",
            "onConfigurationChanged: screenWidthDp=${newConfig.screenWidthDp}, " +
                    "screenHeightDp=${newConfig.screenHeightDp}, " +
                    "screenLayout=${newConfig.screenLayout}"
        )
        HangoutLogger.debug("LiveHangoutFragmentV2", "handleScreenSizeChange: refreshing UI for foldable screen")
        // A screen-size change, such as on a foldable, forces a relayout; the background restore
        // is posted so it runs after that pass, on the view's handler.
        view?.requestLayout()
        view?.let { HandlerHook.viewPost(it, Runnable { restoreBackgrounds() }) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HangoutLogger.debug("LiveHangoutFragmentV2", "hangoutFragment onCreate")
        super.onCreate(savedInstanceState)
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            // The audio player is prepared as early as onCreate; if the service lookup returns
            // null, the step is skipped.
            ServiceLocator.locate(IPullStreamService::class.java)?.prepareLiveCardAudioPlayer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        HangoutLogger.debug("LiveHangoutFragmentV2", "lifeCycle onCreateView")
        // Cloning the inflater with the themed context makes the layouts' theme attributes resolve
        // against that style instead of the activity theme.
        val inflaterWithTheme =
            inflater.cloneInContext(ThemedContext(activity, R.style.y1))

        val v: View
        var multiGuestView: View? = null
        // The room-feed setting picks the room-feed layout; otherwise the classic layout is used,
        // with an optional multi-guest section and new-style background.
        if (HangoutRoomFeedEnableSetting.isEnable()) {
            v = ViewUtils.inflate(inflaterWithTheme, R.layout.dig, container, false)
        } else {
            v = ViewUtils.inflate(inflaterWithTheme, R.layout.did, container, false)
            if (LiveSdkMultiGuestTopLiveCenterEnableSetting.isEnable()) {
                multiGuestStub = v.findViewById(R.id.g71)
                // The stub's layoutResource must be set before inflateStub, because a ViewStub
                // inflates whatever resource it holds at that moment.
                multiGuestStub?.layoutResource = R.layout.dii
                multiGuestView =
                    multiGuestStub?.let { ViewUtils.inflateStub(it) }
            }

            if (HangoutInteractModuleNewStyleSetting.enable()) {
                activity?.let { act ->
                    val bg =
                        AttrResolver.resolveColor(R.attr.kq, LayoutInflaterHelper.getInflater(act))
                    // The same resolved color goes on the root and the multi-guest view so they
                    // match; if the attribute does not resolve, both keep their layout
                    // backgrounds.
                    if (bg != null) {
                        v.setBackgroundColor(bg)
                        multiGuestView?.setBackgroundColor(bg)
                    }
                }
            }
        }

        // On first launch the backgrounds are cleared until restoreBackgroundTask runs
        if (HangoutNewUserGuideSetting.enable()) {
            if (FirstLaunchChecker.isFirstLaunch()) {
                // With the room-feed layout only the uv0 view is cleared; otherwise the root is
                // cleared, plus the multi-guest view when it was inflated.
                val viewsToTransparent = if (HangoutRoomFeedEnableSetting.isEnable()) {
                    listOf<View>(v.findViewById(R.id.uv0))
                } else {
                    listOfNotNull(v, multiGuestView)
                }
                if (viewsToTransparent.isNotEmpty()) {
                    viewsToTransparent.forEach { view ->
                        savedBackgrounds.add(
                            WeakReference(view) to view.background
                        )
                        view.background = null
                    }
                    // The pending list is shared through HangoutGlobals, so additions and removals
                    // lock on it; onDestroyView removes this same task.
                    synchronized(HangoutGlobals.pendingRunnables) {
                        HangoutGlobals.pendingRunnables.add(restoreBackgroundTask)
                    }
                }
            }
        }

        // runCatching keeps a failure here from aborting view creation, but any exception is
        // dropped silently. The view tree gets the view lifecycle owner, while the fragment serves
        // as view-model store owner and saved-state owner.
        v.runCatching {
            ViewTreeLifecycleOwner.set(
                this,
                this@LiveHangoutFragmentV2.viewLifecycleOwner
            )
            ViewTreeViewModelStoreOwner.set(
                this,
                this@LiveHangoutFragmentV2
            )
            setTag(
                R.id.view_tree_saved_state_registry_owner,
                this@LiveHangoutFragmentV2
            )
            ActivityBinder.bind(
                activity as? ActivityHost
            )

        }
        return v
    }

    override fun onDestroy() {
        // The shared holder is cleared only if this instance owns it, so destroying a stale
        // fragment cannot wipe state published by the current one.
        if (HangoutStateHolder.ownerRef?.get() === this) {
            HangoutStateHolder.ownerRef = null
            HangoutStateHolder.isRandomMatch = false
            HangoutStateHolder.isHangoutLoaded = false
            HangoutStateHolder.pendingData = null
        }
        super.onDestroy()
        HangoutLogger.debug("LiveHangoutFragmentV2", "onDestroy")
        // Teardown repeats the onUnSelected resets, because a fragment can be destroyed while it
        // is still selected.
        cardTimerLazy.value?.reset()
        if (LiveSdkHangoutPeriodFluencyEnableSetting.isEnable()) {
            AudiencePeriodTracker.pause()
        }
        isActiveScreen = false
        isFirstSelect = false

        // getPushCardManager can create the manager here if none existed yet; the card is
        // dismissed and its pending dialog state dropped.
        getPushCardManager().run {
            dismiss()
            pending = false
            dialog = null
        }
        // Clears the process-wide ack bookkeeping so a later hangout instance starts with empty
        // pending, acked, failed and cached sets.
        RecommendAckApi.pendingAcks.clear()
        RecommendAckApi.ackedIds.clear()
        RecommendAckApi.failedAcks.clear()
        RecommendAckApi.cache.clear()
        HangoutTabTracker.flush()

        // The fetch timestamp is reset to 0 before the card cache is cleared, and this fragment's
        // data-channel observers are removed in between.
        MultiTopLiveDataCache.fetchTimestamp = 0L
        HangoutLogger.debug("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Card feed data fetch timestamp reset")
        DataChannelGlobal.removeObservers(this)
        MultiTopLiveDataCache.clear()
        HangoutTrace.finish("hangoutFragment#onDestroy")
        // Metrics fall back to the discover tab, an empty source and a "none" status once the page
        // is gone.
        TopLiveMetrics.let { metrics ->
            metrics.tab = "discover"
            metrics.source = ""
            metrics.status = "none"
        }
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            getPlayFeedListViewModel().stopLiveCardAudio()
        }
        // The pull-stream service is released on every destroy, whether or not the audio-player
        // setting was enabled.
        ServiceLocator.locate(IPullStreamService::class.java)?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HangoutLogger.debug("LiveHangoutFragmentV2", "onDestroyView")
        cardTimerLazy.value?.reset()
        if (LiveSdkHangoutPeriodFluencyEnableSetting.isEnable()) {
            AudiencePeriodTracker.pause()
        }
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            getPlayFeedListViewModel().stopLiveCardAudio()
        }
        synchronized(HangoutGlobals.pendingRunnables) {
            // The task is removed before restoring, so it cannot run later against views that have
            // been torn down; the restore then happens at once.
            HangoutGlobals.pendingRunnables.remove(restoreBackgroundTask)
        }
        restoreBackgrounds()
    }

    override fun onResume() {
        super.onResume()
        getPushCardManager().run {
            // The dialog is dismissed only when a card is pending and the manager can show; if
            // dismiss throws IllegalStateException the method returns with pending and dialog
            // unchanged, so the next resume retries.
            if (pending && canShow()) {
                dialog?.let { dialog ->
                    if (canShow()) {
                        try {
                            dialog.dismiss()
                        } catch (e: IllegalStateException) {
                            HangoutLogger.error(tag, "dismiss pushCardDialog failed", e)
                            return
                        }
                        this.dialog = null
                        pending = false
                    }
                } ?: kotlin.run {
                    // Pending without a dialog has nothing to dismiss, so only the flag is
                    // cleared.
                    pending = false
                }

            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HangoutLogger.debug("LiveHangoutFragmentV2", "lifeCycle onViewCreated")
        val useNewStyle = HangoutInteractModuleNewStyleSetting.enable()
        // Assem components register under this fragment, and useNewStyle is read once so every
        // registration sees the same style.
        AssemLoader.assemble(this) {
            HangoutAssemRegistry.register(this@LiveHangoutFragmentV2, useNewStyle)
        }
        // Both observers use the fragment, not viewLifecycleOwner, as lifecycle owner, and they
        // ignore the emitted value; any emission counts as loaded.
        getPlayFeedListViewModel().feedListState.observe(
            this,
            Observer {
                markHangoutLoaded()
            }
        )

        roomFeedVM.isLoading.observe(
            this,
            Observer {
                markHangoutLoaded()
            }
        )

        // The random-match show event is bound to this fragment's lifecycle; onDestroy also
        // removes the observers explicitly.
        DataChannelGlobal.observeEvent(
            this,
            this,
            TopLiveRandomMatchFragmentShowEvent::class.java
        ) {
            pageLifecycleHelper?.onCardShow()
        }
        // With the backup setting the page is marked loaded right away, without waiting for either
        // feed emission.
        if (HangoutBackupRoomFeedLoadedSetting.enable()) {
            markHangoutLoaded()
        }
    }

    override fun onUnSelected(switchTabType: Int) {
        isSelected = false
        HangoutLogger.debug("LiveHangoutFragmentV2", "onUnSelected")
        val ownerRef = HangoutStateHolder.ownerRef
        // The holder is released only if this instance owns it, the mirror of the claim made in
        // onSelected.
        if (ownerRef != null && ownerRef.get() === this) {
            HangoutStateHolder.ownerRef = null
            HangoutStateHolder.isRandomMatch = false
            HangoutStateHolder.isHangoutLoaded = false
            HangoutStateHolder.pendingData = null
        }

        // The new-user flag set by onSelected is cleared on the first unselect and persisted as
        // false in the top_live_tab repo.
        if (NewUserFlag.isNewUser) {
            NewUserFlag.isNewUser = false
            Keva.getRepo("top_live_tab").storeBoolean("is_hangout_new_user_for_metric", false)
        }
        cardTimerLazy.value?.reset()
        if (LiveSdkHangoutPeriodFluencyEnableSetting.isEnable()) {
            AudiencePeriodTracker.pause()
        }
        getPushCardManager().dismiss()

        // Plugin callbacks and view-model state need the fragment attached, so they run only while
        // it is added; unlike onSelected, plugins are always notified here, and the crash-fix
        // setting only adds the view-model update.
        if (isAdded) {
            AssemSupervisorLookup.findSupervisor(this)?.foldableList?.forEach { host ->
                if (host is PageRefreshListener) {
                    host.onUnselected()
                }
            }

            if (HangoutTopliveCrashFixSetting.isFix()) {
                hangoutSelectionVM.setStateImmediate { copy(isSelected = false) }
            }
        }
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            getPlayFeedListViewModel().stopLiveCardAudio()
        }
    }

    override fun onSelected(switchTabType: Int) {
        HangoutLogger.debug("LiveHangoutFragmentV2", "onSelected")
        isSelected = true

        // Set status bar color for the hangout page
        if (HangoutInteractModuleNewStyleSetting.enable() && !HangoutRoomFeedEnableSetting.isEnable()) {
            // With the new interact style and no room feed, the status bar takes the same resolved
            // color as the classic layout background; if the attribute does not resolve, the bar
            // is left unchanged.
            activity?.let { act ->
                val statusBarColor =
                    AttrResolver.resolveColor(R.attr.kq, LayoutInflaterHelper.getInflater(act))
                if (statusBarColor != null) {
                    TuxImmersionBar(act, ImmersionBar.of(act)).run {
                        setStatusBarColor(statusBarColor)
                        commit()
                    }
                }
            }
        }

        // Set on every selection, so the unselect after any visit runs the persist-false branch in
        // onUnSelected.
        NewUserFlag.isNewUser = true
        // Asks the loading controller to show after 5000 ms, i.e. 5 seconds; onUnSelected and both
        // destroy callbacks reset it.
        cardTimerLazy.value?.showAfter(5000L)
        if (LiveSdkHangoutPeriodFluencyEnableSetting.isEnable()) {
            // The period tracker restarts only when another page was active, so reselecting the
            // hangout tab keeps the running period.
            if (AudiencePeriodTracker.currentPage != "toplive_hangout_page_period") {
                AudiencePeriodTracker.end()
                AudiencePeriodTracker.currentPage = "toplive_hangout_page_period"
                AudiencePeriodTracker.start()
            }
        }
        // If the fragment is not usable (detached, removing, or without activity or context), only
        // the presenter is asked to refresh.
        if (!this.isAdded || this.activity == null || this.context == null || this.isDetached || this.isRemoving) {
            tabPresenter?.refresh()
        }

        if (isActiveScreen) {
            TraceHolder.current?.record?.recordEndTime(System.currentTimeMillis())

            TraceHolder.current?.record?.source = if (CacheChecker.isExpired()) "expired" else "cached"

            TopLiveMetrics.reportEvent("V2 onSelected")
        }

        val currentTime = System.currentTimeMillis()

        // Schedule the push card unless a not-consume limit applies
        getPushCardManager().run {
            HangoutLogger.debug(tag, "tryShowPushCard")

            if (MultiGuestTopLivePushCardConfig.enable()) {
                HangoutLogger.debug(
                    "MultiGuestTopLivePushCardControlUtil",
                    "show_date:" +
                            MultiGuestTopLivePushCardControlUtil.preferences()
                                .getString("multi_guest_top_live_push_card_last_show_date", "") +
                            ",not_consume_count:" +
                            MultiGuestTopLivePushCardControlUtil.preferences()
                                .getInt("multi_guest_top_live_push_card_not_consume_count", 0)
                )
                // At most one card a day: when the stored last-show date equals todayDate(),
                // nothing is scheduled.
                if (MultiGuestTopLivePushCardControlUtil.preferences()
                        .getString("multi_guest_top_live_push_card_last_show_date", "") !=
                    MultiGuestTopLivePushCardControlUtil.todayDate()
                ) {
                    // Controls are checked from the highest notConsumeTimes down, and the first
                    // match blocks. Example: with controls (3 times, 7 days) and (1 time, 1 day),
                    // a count of 2 and a last miss 12 hours ago, the first fails the count test;
                    // the second passes it, and 12 h is under 86,400,000 ms, so the card is
                    // blocked. A miss two days ago would not block. Entries with a null field are
                    // skipped.
                    val sorted = MultiGuestTopLivePushCardConfig.getNotConsumeControls()
                        .sortedWith(compareByDescending<NotConsumeControlsModel> { it.notConsumeTimes })
                    var limited = false
                    for (item in sorted) {
                        val times = item.notConsumeTimes
                        val gapDays = item.notConsumeGapDay
                        if (times != null && gapDays != null) {
                            val count = MultiGuestTopLivePushCardControlUtil.preferences()
                                .getInt("multi_guest_top_live_push_card_not_consume_count", 0)
                            if (count >= times && System.currentTimeMillis() -
                                MultiGuestTopLivePushCardControlUtil.preferences()
                                    .getLong("multi_guest_top_live_push_card_not_consume_timestamp", 0L)
                                < gapDays * 24L * 60 * 60 * 1000
                            ) {
                                limited = true
                                break
                            }
                        }
                    }
                    // A visible dialog blocks scheduling; any live timer is disposed first, so at
                    // most one delayed showPushCard is pending. An error clears the field instead
                    // of retrying.
                    if (!limited && dialog?.isVisible != true) {
                        if (timerDisposable != null && timerDisposable?.isDisposed != true) {
                            timerDisposable?.dispose()
                            timerDisposable = null
                        }

                        timerDisposable =
                            TimerObservable.timer(
                                MultiGuestTopLivePushCardConfig.getDelaySeconds(),
                                TimeUnit.SECONDS
                            )
                                .observeOn(IoScheduler.scheduler())
                                .subscribe(
                                    { showPushCard() },
                                    { timerDisposable = null }
                                )
                    }
                }
            }
        }


        // runCatching covers any throw in the session lookup; a failure counts as not opened by
        // the random-match schema.
        val topLiveSource = kotlin.runCatching {
            EnterRoomSessionManager.currentSession()?.mEnterRoomConfig?.mLogData?.topLiveSource
        }
        val calledByRandomMatch = topLiveSource.getOrNull() == "random_match_schema"
        val isBackup = backupFeedLoaded
        // Claims the holder for this instance before publishing; markHangoutLoaded, onUnSelected
        // and onDestroy compare against this reference.
        HangoutStateHolder.ownerRef = WeakReference(this)
        HangoutStateHolder.isRandomMatch = calledByRandomMatch
        HangoutStateHolder.isHangoutLoaded = isBackup
        HangoutStateHolder.publish()

        // Notification needs the fragment added; isFirstSelect is cleared only after a
        // notification, so selections made while detached still report a first select later.
        if (isAdded) {
            if (HangoutTopliveCrashFixSetting.isFix()) {
                val firstSelect = isFirstSelect
                hangoutSelectionVM.setStateImmediate { copy(isSelected = true, isFirstSelected = firstSelect) }
            } else {
                AssemSupervisorLookup.findSupervisor(this)?.foldableList?.forEach { plugin ->
                    if (plugin is PageRefreshListener) {
                        // Each plugin is wrapped separately, so one failing listener is logged and
                        // the rest are still notified.
                        try {
                            plugin.onSelectedChanged(isFirstSelect, false)
                        } catch (e: Exception) {
                            HangoutLogger.error(
                                "LiveHangoutFragmentV2",
                                "onSelected error for ${plugin.javaClass.simpleName}",
                                e
                            )
                        }
                    }
                }
            }
            isFirstSelect = false
        }
    }

    override fun onNewIntent(
        config: EnterRoomConfig,
        data: TabDataEvent<*>,
        switchInfo: TabSwitchInfo
    ) {
        HangoutLogger.debug("LiveHangoutFragmentV2", "onNewIntent")
    }

    /**
     * Exposes the fragment-scoped play-feed view model; calling it resolves the lazy, creating the
     * model on first use.
     */
    fun getPlayFeedListViewModel(): MultiTopLivePlayFeedListViewModel =
        playFeedListVM

    override fun onPageEvent(event: HangoutPageEvent) {
        HangoutLogger.debug("LiveHangoutFragmentV2", "onPageEvent: ${event.stage}")
        // A preload timing of 0 disables all page-event handling, including the data reset.
        if (preloadTiming == 0) {
            return
        }
        if (event.stage == preloadEvent) {
            if (HangoutInteractModuleNewStyleSetting.enable()) {
                if (HangoutEnableRenderFromConfigSetting.enable()) {
                    MultiTopLiveDataManager.resetData()
                }
            }
            if (preloadType == 0) {
                if (!hasTriggeredPreload) {
                    // The timestamp is captured before launch, so preloadFeedItems gets the time
                    // of the event rather than of the background start, and load(owner) runs on
                    // the calling thread right away.
                    lifecycleHost?.lifecycleOwner?.let { owner ->
                        val currentTimeMillis = System.currentTimeMillis()
                        owner.lifecycleScope.launch(CoroutineDispatchers.background) {
                            MultiTopLiveDataManager.preloadFeedItems(currentTimeMillis)
                        }
                        MultiTopLiveDataManager.load(owner)
                    }
                    // Set even when lifecycleHost or its owner is null, so a missed first preload
                    // is not retried.
                    hasTriggeredPreload = true
                }
            } else {
                tabPresenter?.refresh()
            }
        }
    }

    /**
     * A negative mode returns the lazy manager, which is non-null in that mode; otherwise one
     * manager is created on first call and cached in the field.
     */
    fun getPushCardManager(): PushCardManager {
        return if (mode < 0) pushCardManagerLazy!!.value else {
            pushCardManager ?: PushCardManager(this).also { pushCardManager = it }
        }
    }
}
