/*
 * Hosts a live hangout tab and turns its visibility into feed loading and notices to its attached
 * TopLiveAssemPart instances. onCreateView inflates the layout, plus a top-live stub when the
 * multi-guest setting is on. onCreate wires two view models and a data channel. When the fragment
 * is shown, onHiddenChanged starts MultiTopLiveDataCache.landingInit. Its two callbacks set
 * initialized and dataLoaded, and reportDataReady acts only once both are true. onDestroy clears
 * shared singletons (TopLiveListCache, HangoutSessionState, MultiTopLiveDataCache, EventTracker),
 * so the next instance starts from empty shared state.
 */
package com.ss.android.ugc.aweme.toptabv2.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AssemHostVMLazy
import app.ui.AssemSupervisors
import app.ui.AssemVMExtras
import app.ui.AssemVMProviders
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.EncodedText
import app.ui.EventTracker
import app.ui.FeedRepository
import app.ui.FeedRepositoryFactory
import app.ui.FeedSource
import app.ui.HangoutJoiner
import app.ui.HangoutLog
import app.ui.HangoutSessionState
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HostVMScope
import app.ui.InteractionVMArgsAcceptor
import app.ui.LazyFieldConfig
import app.ui.LiveCardItem
import app.ui.LiveTab
import app.ui.LoadingView
import app.ui.MultiTopLiveDataCache
import app.ui.NativePageSwitch
import app.ui.ParentFactoryProducer
import app.ui.ParentStoreProducer
import app.ui.PlayFeedListState
import app.ui.PlayFeedListVMArgsAcceptor
import app.ui.ServiceFinder
import app.ui.SharedVMScope
import app.ui.ThemedContext
import app.ui.TopLiveAssemInstaller
import app.ui.TopLiveAssemPart
import app.ui.TopLiveListCache
import app.ui.TraceOwnerMarker
import app.ui.TraceReporter
import app.ui.VMHostProducer
import app.ui.VMLifecycleProducer
import app.ui.VMOwnerProducer
import app.ui.ViewUtils
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestTopLiveCenterEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TtliveHangoutEnableLiveCardAudioPlayerSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.LivePlayPullStreamEndEvent
import com.bytedance.android.livesdkapi.TopLiveRandomMatchFragmentShowEvent
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.hangout.component.interact.viewmodel.MultiTopLiveInteractModuleVM
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.MultiTopLivePlayFeedListViewModel
import online.lihon.tiktok.R

/**
 * Implements LiveTab, whose onTabEnter and onTabLeave have empty bodies here; tab visibility is
 * handled through onHiddenChanged instead.
 */
class LiveHangoutFragment : BaseFragment(), LiveTab, TraceOwnerMarker {

    companion object {

        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEjOTHELIOSsyKjN+Zzo6ZgklPyobKSsrJjonDjctLiI2JjE="
    }

    /**
     * Repository used when featureFlag is zero or above; onHiddenChanged creates it on the first
     * visible init and reuses it for later inits on this instance.
     */
    var dataCache: FeedRepository? = null

    /**
     * Built on the first showTopModuleLoading call and kept for the life of the fragment, so later
     * calls only re-attach and restart it.
     */
    var loadingView: LoadingView? = null

    /**
     * Assigned only when the multi-guest top-live setting is enabled; stays null otherwise.
     */
    var topLiveStub: ViewStub? = null

    /**
     * Set by initNativeTopLivePage when the native page switch is on for the current live tabs.
     */
    var nativePageInited: Boolean = false

    /**
     * Set by the first landingInit callback and reset in onDestroy; reportDataReady needs both
     * this and dataLoaded.
     */
    var initialized: Boolean = false

    /**
     * Set by the second landingInit callback; while it or initialized is false, each show of the
     * fragment calls landingInit again.
     */
    var dataLoaded: Boolean = false

    // Below zero the feed repository comes from injectedLazy, otherwise it is cached in dataCache.
    val featureFlag: Int = LazyFieldConfig.mode

    /**
     * The run block runs once at construction and picks a lazy delegate from scope. The shared
     * branch takes store and factory from the parent (true flags), the DefaultVMScope branch uses
     * this fragment's own store, and any other scope throws at construction time.
     */
    private val interactionVM: MultiTopLiveInteractModuleVM by run {
        val scope: Any = DefaultVMScope
        val vmClass = MultiTopLiveInteractModuleVM::class
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = InteractionVMArgsAcceptor
        when {
            scope == SharedVMScope -> AssemVMLazy(
                AssemVMProviders.vmClassOf(this, vmClass), keyFactory, AssemVMExtras(),
                ParentStoreProducer(this, true), ParentFactoryProducer(this, true),
                { this@LiveHangoutFragment }, argumentsAcceptor, VMOwnerProducer(this, true),
                VMLifecycleProducer(this, true), VMHostProducer(this, true)
            )
            scope is HostVMScope -> AssemHostVMLazy.create(
                this, scope, AssemVMProviders.vmClassOf(this, vmClass), keyFactory,
                { this@LiveHangoutFragment }, argumentsAcceptor, null, null, null
            )
            scope == DefaultVMScope -> AssemVMLazy(
                AssemVMProviders.vmClassOf(this, vmClass), keyFactory, AssemVMExtras(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.factoryProducer(this),
                { this@LiveHangoutFragment }, argumentsAcceptor, VMOwnerProducer(this, false),
                VMLifecycleProducer(this, false), VMHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Resolved the same way as interactionVM. Its state supplies the card list read by
     * reportDataReady, and it owns the audio that several lifecycle methods release.
     */
    val playFeedListVM: MultiTopLivePlayFeedListViewModel by run {
        val scope: Any = DefaultVMScope
        val vmClass = MultiTopLivePlayFeedListViewModel::class
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = PlayFeedListVMArgsAcceptor
        when {
            scope == SharedVMScope -> AssemVMLazy(
                AssemVMProviders.vmClassOf(this, vmClass), keyFactory, AssemVMExtras(),
                ParentStoreProducer(this, true), ParentFactoryProducer(this, true),
                { this@LiveHangoutFragment }, argumentsAcceptor, VMOwnerProducer(this, true),
                VMLifecycleProducer(this, true), VMHostProducer(this, true)
            )
            scope is HostVMScope -> AssemHostVMLazy.create(
                this, scope, AssemVMProviders.vmClassOf(this, vmClass), keyFactory,
                { this@LiveHangoutFragment }, argumentsAcceptor, null, null, null
            )
            scope == DefaultVMScope -> AssemVMLazy(
                AssemVMProviders.vmClassOf(this, vmClass), keyFactory, AssemVMExtras(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.factoryProducer(this),
                { this@LiveHangoutFragment }, argumentsAcceptor, VMOwnerProducer(this, false),
                VMLifecycleProducer(this, false), VMHostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Non-null only when featureFlag is below zero, the same condition onHiddenChanged checks
     * before using !!. The repository is created on the first value access.
     */
    val injectedLazy: Lazy<FeedRepository>? =
        if (featureFlag < 0) lazy { FeedRepositoryFactory.create() } else null

    /**
     * Starts true, so the first visible transition passes true to each TopLiveAssemPart. It is
     * cleared after that, and also in onDestroy.
     */
    var needsVisibleRefresh: Boolean = true

    /**
     * Logs the call; it runs on each TopLiveRandomMatchFragmentShowEvent and again in onDestroy.
     */
    fun clearPushCard() {
        HangoutLog.d("LiveHangoutFragment", "clearPushCard")
    }

    /**
     * Returns early when the multi-guest setting is off or the fragment is detached. Otherwise it
     * installs the Assem parts with a refresh flag derived from shouldRefreshData.
     */
    fun initTopLiveAssem(source: String, shouldRefreshData: Boolean) {
        HangoutLog.d("LiveHangoutFragment", "initTopLiveAssem, source: $source")
        if (!LiveSdkMultiGuestTopLiveCenterEnableSetting.isEnable()) {
            return
        }

        // Skip Assem initialization if the fragment is not attached
        if (!isAdded || context == null || activity == null) {
            HangoutLog.w("MultiTopLive", "Fragment not attached, skip initTopLiveAssem.")
            return
        }
        HangoutLog.d("MultiTopLive", "hangoutFragment initTopLiveAssem:$source shouldRefreshData:$shouldRefreshData")
        System.currentTimeMillis()
        // Pre-rendered data overrides a forced refresh. With shouldRefreshData=true and both
        // preRenderFeedData and preRenderTopData cached, refresh becomes false; if either is null,
        // refresh stays true.
        val refresh = if (MultiTopLiveDataCache.preRenderFeedData != null && MultiTopLiveDataCache.preRenderTopData != null) {
            HangoutLog.d("MultiTopLive", "hangoutFragment initTopLiveAssem from source:$source and Pre-render data available, skipping force refresh")
            false
        } else {
            shouldRefreshData
        }
        // The attached TopLiveAssemPart is later found through AssemSupervisors.find in
        // onHiddenChanged and told about visibility.
        TopLiveAssemInstaller.install(this) {
            TopLiveAssemPart.attach(this@LiveHangoutFragment, refresh)
        }
    }

    /**
     * Triggered by every interactLiveData emission. If context is null, nothing is created and the
     * method returns at once.
     */
    fun showTopModuleLoading() {
        HangoutLog.d("MultiTopLive", "showTopModuleLoading")
        if (loadingView == null) {
            val context = context ?: return
            val loading = LoadingView(context, null, 6)
            // Builds a 36dp square, centered through FrameLayout params.
            val width = DimenUtils.dp2px(36)
            val height = DimenUtils.dp2px(36)
            val params = FrameLayout.LayoutParams(width, height)
            params.gravity = Gravity.CENTER
            ViewUtils.setLayoutParams(loading, params)
            loadingView = loading
        }
        // With no root view, the loading view may still be created and cached but is not shown
        // until a later call.
        view?.let { root ->
            val loading = loadingView
            // Adds the view only when it has no parent, since Android throws if a view that
            // already has a parent is added again; repeated calls just make it visible and restart
            // it.
            if ((loading == null || loading.parent == null) && root is ViewGroup) {
                loadingView?.let { root.addView(it) }
            }
            loadingView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            loadingView?.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        HangoutLog.d("LiveHangoutFragment", "hangoutFragment onCreateView")
        // Inflates through an inflater cloned with ThemedContext and style y1, so the tab's views
        // use that theme rather than the activity's.
        val result = ViewUtils.inflate(
            inflater.cloneInContext(ThemedContext(activity, R.style.y1)),
            R.layout.did,
            container,
            false
        )
        // The stub is inflated right away with layout dii, but only when the multi-guest setting
        // is on; otherwise topLiveStub stays null.
        if (LiveSdkMultiGuestTopLiveCenterEnableSetting.isEnable()) {
            topLiveStub = result.findViewById<ViewStub>(2131402368)
            topLiveStub?.setLayoutResource(R.layout.dii)
            topLiveStub?.let { stub ->
                ViewUtils.inflateStub(stub)
            }
        }
        val v = result as? View
        // runCatching drops any exception from registering the view-tree owners, so the inflated
        // view is still returned.
        runCatching {
            if (v != null) {
                // Registers lifecycle, ViewModel store and saved-state owners on the root, so code
                // that reads them from the view tree finds this fragment.
                ViewTreeLifecycleOwner.set(v, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(v, this)
                v.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HangoutLog.d("LiveHangoutFragment", "hangoutFragment onViewCreated")

        // Takes the native path when the switch allows it for the current live tabs; otherwise it
        // falls through to initTopLivePage.
        if (NativePageSwitch.isNativePageEnabled(HangoutJoiner.getLiveTabs())) {
            HangoutLog.d("MultiTopLive", "hangoutFragment onViewCreated initNativeTopLivePage by Setting config")
            initNativeTopLivePage()

            HangoutLog.d("LiveHangoutFragment", "hangoutFragment register LivePlayPullStreamEndEvent")
            // Sticky subscription, so an event posted before this point may also be delivered.
            // Each event calls initTopLiveAssem with refresh true, which the pre-render check can
            // still lower to false.
            DataChannelGlobal.defaultChannel.subscribeSticky(this, this, LivePlayPullStreamEndEvent::class.java) {
                initTopLiveAssem("LivePlayPullStreamEndEvent", true)
            }
            return
        }
        initTopLivePage(view.context)
    }

    /**
     * Logs the call; the context argument is not read.
     */
    private fun initTopLivePage(context: Context) {
        HangoutLog.d("LiveHangoutFragment", "initTopLivePage")
    }

    private fun initNativeTopLivePage() {
        HangoutLog.d("LiveHangoutFragment", "initNativeTopLivePage")
        nativePageInited = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HangoutLog.d("LiveHangoutFragment", "hangoutFragment onCreate")
        super.onCreate(savedInstanceState)

        // Both observers use the fragment as lifecycle owner rather than viewLifecycleOwner, so
        // they outlive view recreation until onDestroy.
        interactionVM.interactLiveData.observe(this, Observer {
            showTopModuleLoading()
        })

        playFeedListVM.cardLiveData.observe(this, Observer {
            reportDataReady()
        })

        // Removed by the unsubscribe(this) call in onDestroy, together with the sticky
        // subscription from onViewCreated.
        DataChannelGlobal.defaultChannel.subscribe(this, this, TopLiveRandomMatchFragmentShowEvent::class.java) {
            clearPushCard()
        }

        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            ServiceFinder.find(IPullStreamService::class.java)?.getLivePlayer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HangoutLog.d("LiveHangoutFragment", "onDestroyView")

        // Audio is also released in onDestroy and when the fragment is hidden, so releaseAudio may
        // run more than once per fragment.
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            playFeedListVM.releaseAudio()
        }
    }

    /**
     * Resets the flags and the process-wide caches and trackers, so a new fragment instance does
     * not inherit cards, reported keys, session state or page tracking from this one.
     */
    override fun onDestroy() {
        super.onDestroy()
        HangoutLog.d("LiveHangoutFragment", "onDestroy")
        initialized = false
        dataLoaded = false
        needsVisibleRefresh = false
        clearPushCard()
        // These lists live outside the fragment, so leaving them filled would carry this
        // instance's cards and report state into the next one.
        TopLiveListCache.cardList.clear()
        TopLiveListCache.roomList.clear()
        TopLiveListCache.reportList.clear()
        TopLiveListCache.reportedKeys.clear()
        HangoutSessionState.reset()
        // Resets the card feed fetch timestamp to zero before the cache itself is cleared.
        MultiTopLiveDataCache.fetchTimestamp = 0L
        HangoutLog.d("MultiTopLiveDataCacheManager", "MultiTopLiveDataCacheManager Card feed data fetch timestamp reset")
        DataChannelGlobal.defaultChannel.unsubscribe(this)
        MultiTopLiveDataCache.clearCache()
        TraceReporter.trace("hangoutFragment#onDestroy")
        // Puts the page tracking fields back to the discover page with an empty page id and source
        // "none".
        EventTracker.pageName = "discover"
        EventTracker.pageId = ""
        EventTracker.source = "none"
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            playFeedListVM.releaseAudio()
        }
        // Releases the pull-stream service whether or not the audio setting is on.
        ServiceFinder.find(IPullStreamService::class.java)?.release()
    }

    override fun onTabEnter() {
    }

    override fun onTabLeave() {
    }

    /**
     * Records the back press and tracks it; returning false leaves back handling to the host.
     */
    override fun onBackPressed(): Boolean {
        HangoutSessionState.backPressed = true
        EventTracker.track(8, "hangout")
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HangoutLog.d(
            "LiveHangoutFragment",
            "onConfigurationChanged: screenWidthDp=${newConfig.screenWidthDp}, screenHeightDp=${newConfig.screenHeightDp}, screenLayout=${newConfig.screenLayout}"
        )
        // Any configuration change, not only a size change, goes through handleScreenSizeChange.
        handleScreenSizeChange()
    }

    /**
     * Requests layout right away, then posts invalidate through HandlerHook.viewPost so it runs on
     * a later message. View is read again inside the post because it may be gone by then.
     */
    private fun handleScreenSizeChange() {
        HangoutLog.d("LiveHangoutFragment", "handleScreenSizeChange: refreshing UI for foldable screen")
        view?.requestLayout()
        view?.let { v ->
            HandlerHook.viewPost(v) {
                view?.invalidate()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // An installed hook may swallow this call or replace its argument.
        val hookResult = HookCallBuilder().call(
            10501,
            "com/ss/android/ugc/aweme/toptabv2/ui/LiveHangoutFragment",
            "onHiddenChanged",
            this,
            arrayOf<Any?>(hidden),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nc4vP3iSO6rdC//LA3UZbLblenPyfNxIwvtImDKIEiSqWCqGRO+JNEcAZ3xSTPOicaJg=",
                    null
                )
            )
        )
        // An intercepted call skips everything below, including super.onHiddenChanged.
        if (hookResult.intercepted) {
            return
        }
        var isHidden = hidden
        val args = hookResult.args
        // A replacement argument at index 0 must be a Boolean; a null entry or null args keeps the
        // original hidden value.
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                isHidden = arg as Boolean
            }
        }
        HangoutLog.d("LiveHangoutFragment", "onHiddenChanged hidden:$isHidden")
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
                playFeedListVM.tabVisible = false
            }
            HangoutLog.d("legolas_gap", "onHiddenChanged hidden:$isHidden, gap:${System.currentTimeMillis() - 0L}")
            System.currentTimeMillis()

            if (dataLoaded) {
                val list2: List<LiveCardItem>? = (playFeedListVM.getState() as PlayFeedListState).content.itemList
                list2?.isEmpty()
            }
            // Runs landingInit while either flag is false and live tabs exist. Example: if the
            // first show set initialized but dataLoaded is still false, the next show calls
            // landingInit again.
            if ((!initialized || !dataLoaded) && !HangoutJoiner.getLiveTabs().isEmpty()) {
                HangoutLog.d("LiveHangoutFragment", "hangoutFragment onHiddenChanged(visible) init for first time not rendered with liveTab\uff0c liveTab is not null")
                System.currentTimeMillis()
                val cache: FeedRepository
                // Same condition as injectedLazy's construction, so the !! holds. Otherwise
                // dataCache is created once and reused.
                if (featureFlag < 0) {
                    cache = injectedLazy!!.value
                } else {
                    var cached = dataCache
                    if (cached == null) {
                        cached = FeedRepositoryFactory.create()
                        dataCache = cached
                    }
                    cache = cached
                }
                // Work is tied to lifecycleScope. Each callback sets its own flag and calls
                // reportDataReady, so whichever callback finishes second passes that method's
                // gate.
                MultiTopLiveDataCache.landingInit(
                    FeedSource.INIT,
                    "landing_init",
                    "top_module_ui_landing",
                    lifecycleScope,
                    playFeedListVM,
                    cache,
                    null,
                    { _, _ ->
                        initialized = true
                        reportDataReady()
                    },
                    { _, _ ->
                        dataLoaded = true
                        reportDataReady()
                    }
                )
            }
            HangoutLog.d("MultiTopLive", "onHiddenChanged false, cost: ${System.currentTimeMillis() - HangoutJoiner.launchTime}")
            // Each TopLiveAssemPart gets the current needsVisibleRefresh, true only on the first
            // visible pass. The flag is cleared only when the fragment is added, so a detached
            // pass keeps it true for the next one.
            if (isAdded) {
                val sup: AssemSupervisor? = AssemSupervisors.find(this)
                if (sup != null) {
                    val list = sup.assemList
                    if (list != null) {
                        for (p in list) {
                            if (p is TopLiveAssemPart) {
                                p.setVisibleRefresh(needsVisibleRefresh)
                            }
                        }
                    }
                }
                needsVisibleRefresh = false
            }
        } else {
            // Tells each TopLiveAssemPart that the tab is hidden, then releases audio when the
            // audio setting is on.
            if (isAdded) {
                val sup: AssemSupervisor? = AssemSupervisors.find(this)
                if (sup != null) {
                    val list = sup.assemList
                    if (list != null) {
                        for (p in list) {
                            if (p is TopLiveAssemPart) {
                                p.onInvisible()
                            }
                        }
                    }
                }
            }
            if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
                playFeedListVM.releaseAudio()
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs time elapsed since HangoutJoiner.launchTime.
        HangoutLog.d("LiveHangoutFragment", "onResume cost: ${System.currentTimeMillis() - HangoutJoiner.launchTime}")
    }

    override fun onPause() {
        super.onPause()
        HangoutLog.d("LiveHangoutFragment", "onPause")
    }

    override fun onStop() {
        super.onStop()
        HangoutLog.d("LiveHangoutFragment", "onStop")
    }

    /**
     * Acts only when both landing callbacks have fired and the current PlayFeedListState holds at
     * least one card. Also called on every cardLiveData emission; the cast assumes getState
     * returns a PlayFeedListState.
     */
    fun reportDataReady() {
        if (initialized && dataLoaded) {
            val list2: List<LiveCardItem>? = (playFeedListVM.getState() as PlayFeedListState).content.itemList
            if (list2 != null && !list2.isEmpty()) {
                System.currentTimeMillis()
            }
        }
    }

}
