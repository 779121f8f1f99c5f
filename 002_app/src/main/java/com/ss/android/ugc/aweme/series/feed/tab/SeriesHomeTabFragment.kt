/*
 * Hosts the series feed as a tab page inside a parent home screen. It builds the page around one
 * SeriesFeedViewHolder component, inflates one of four layouts, wires view-tree owners and
 * overdraw tweaks, and turns show/hide signals from the parent node into playback, visibility and
 * reporting calls. The holder exists only after registerComponents runs, and the home component
 * only after onViewCreated; until then every `feedViewHolder?.` or homeComponent step does
 * nothing. Two fragment-scoped view models are reached only through dispatch and state, and the
 * many subscribe overrides hand subscription work to SubscribeHelper with this fragment as the
 * receiver.
 */
package com.ss.android.ugc.aweme.series.feed.tab

import common.ActivityHost
import common.ActivityHostBinder
import common.ActivityOwnerProducer
import common.ActivityStoreProducer
import common.ActivityVMScope
import common.AssemReceiver
import common.AssemVMHelpers
import common.Callback3
import common.Callback4
import common.Callback5
import common.Callback6
import app.ui.ConfigGate
import common.DefaultStateHolderFactory
import common.DeviceFlags
import app.ui.DramaLlpFlag
import common.DramaTabEvents
import common.ETParamDefaults
import common.EmptyReportCall
import app.ui.ErrorListener3
import common.EventReporter
import common.FeedArgumentsAcceptor
import app.ui.FeedComponent
import common.FeedComponentKeys
import common.FeedEventBus
import common.FeedFlagChanged
import common.FeedItemReplacer
import common.FeedListenerHost
import app.ui.FeedParam
import app.ui.FeedRefreshEvent
import common.FeedTabCallback
import app.ui.FeedTabType
import common.ForceInsertLastWatch
import common.FragmentVMScope
import app.ui.HomeStateHolder
import common.HomeTabArgumentsAcceptor
import common.HostLifecycleOwnerProducer
import common.HostReceiverHolderProducer
import common.HostReceiverProducer
import common.HostVMLazyFactory
import common.HostVMScope
import app.ui.HoxHelperFactory
import common.HoxNode
import common.IoSchedulers
import common.LastAwemeRecorder
import app.ui.LifecycleOwnerHolder
import common.ListFragmentCallback
import app.ui.ListStateHolder
import app.ui.LoadDataStatus
import common.LogConfig
import common.MainPageActivity
import common.MiniDramaReportEventType
import common.OverdrawOptView
import common.PageCheckSettings
import common.PageIdProviderHelper
import common.PageStayTimeServices
import common.PageType
import common.ReceiverHolder
import common.ReceiverHost
import app.ui.SafActivity
import app.ui.SafFragment
import common.SafInflateConfigs
import common.SafSettings
import common.SeriesAttachListener
import common.SeriesCommonETServices
import common.SeriesFeedExServiceProvider
import app.ui.SeriesFeedServiceHolder
import common.SeriesFeedState
import common.SeriesListApiProvider
import common.SeriesOverdrawSettings
import common.SeriesPreloadSettings
import app.ui.SeriesProfileReporter
import common.SeriesSession
import common.SeriesTabInit
import common.SeriesTabLayoutSettings
import common.SeriesTabStateChanged
import common.StateProperty
import common.StayTimeEvent
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.SubscriberHost
import common.SubscriptionHandle
import common.TabHelper
import common.TabHelperImpl
import common.TabHelperSettings
import common.TabPaused
import app.ui.TabProtocolBinder
import common.TabScrollCallback
import common.TabShowRecorder
import common.TabVisibilityCallback
import common.TabVisibilityObserver
import common.TopPageTracker
import common.TopTabLayoutSettings
import common.TrackParams
import common.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import app.ui.ViewInflater2
import common.ViewModelState
import common.ViewStateChanged
import app.ui.VisibilityAnimator
import common.XTabStrategies

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.hox.Hox
import com.bytedance.touchpoint.api.service.IWatchVideoService
import com.ss.android.ugc.aweme.api.IDramaLandingTabApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper
import com.ss.android.ugc.aweme.feed.ui.BaseFeedListFragment
import com.ss.android.ugc.aweme.findActivity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inflateWithSaf
import com.ss.android.ugc.aweme.series.feed.api.MiniDramaReportRequest
import com.ss.android.ugc.aweme.series.feed.tab.controller.SeriesTabScrollProfileStrategy
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedVM
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedViewHolder
import com.ss.android.ugc.aweme.series.feed.tab.utils.registerInterceptHomeViewPager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import com.ss.android.ugc.feed.platform.fragment.HomeFeedComponent

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * Feed list fragment that also serves as the state subscriber, receiver host, tab callback target
 * and node in the parent's tab tree, so other parts of the app can drive it through any of those
 * roles.
 */
class SeriesHomeTabFragment : BaseFeedListFragment(), SubscriberHost, FeedTabCallback, TabScrollCallback,
    ListFragmentCallback, ReceiverHost, TabVisibilityCallback, HoxNode, FeedListenerHost, FeedItemReplacer {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpOyY2O2HELIOSsqLCo3ZjEtK2EALTclLDwbJygpHS4xDjctLiI2JjE="
    }

    /**
     * Assigned only in registerComponents and never cleared, so its listeners, pager and adapter
     * stay reachable after onDestroyView.
     */
    var feedViewHolder: SeriesFeedViewHolder? = null

    /**
     * Created at most once, in onViewCreated, when it is still null and the settings allow it;
     * onDestroyView releases it.
     */
    var tabHelper: TabHelper? = null

    /**
     * Set in onViewCreated; while it is null, isComponentReady reports false.
     */
    var homeComponent: HomeFeedComponent? = null

    /**
     * One-shot guard for onResume: once set, the scroll-strategy update and the SERIES tab-show
     * record do not run again for this fragment instance.
     */
    var dramaTabShown: Boolean = false

    /**
     * Scope is fixed to FragmentVMScope, so only the third branch is ever taken: the view model is
     * stored in this fragment's store under the class name as key, and it receives the fragment
     * arguments through HomeTabArgumentsAcceptor.
     */
    val viewModel: SeriesHomeTabVM by run {
        val scope: Any = FragmentVMScope
        val vmClass = SeriesHomeTabVM::class
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = HomeTabArgumentsAcceptor
        // Branch order matters: the equality check against ActivityVMScope runs first, then the
        // HostVMScope type check, then FragmentVMScope; any other scope throws on first access.
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMHelpers.resolveViewModelClass(this, vmClass), keyFactory, DefaultStateHolderFactory(),
                ActivityOwnerProducer(this, true), ActivityStoreProducer(this, true),
                { requireActivity().intent?.extras }, argumentsAcceptor, HostLifecycleOwnerProducer(this, true),
                HostReceiverProducer(this, true), HostReceiverHolderProducer(this, true)
            )
            scope is HostVMScope -> HostVMLazyFactory.create(
                this, scope, AssemVMHelpers.resolveViewModelClass(this, vmClass), keyFactory,
                { arguments }, argumentsAcceptor, null, null, null
            )
            scope == FragmentVMScope -> AssemVMLazy(
                AssemVMHelpers.resolveViewModelClass(this, vmClass), keyFactory, DefaultStateHolderFactory(),
                AssemVMHelpers.fragmentOwnerProducer(this), AssemVMHelpers.fragmentStoreProducer(this),
                { arguments }, argumentsAcceptor, HostLifecycleOwnerProducer(this, false),
                HostReceiverProducer(this, false), HostReceiverHolderProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Built the same way as viewModel but holds the feed list state; it is read only by
     * updateFeedItems, and the arguments go through FeedArgumentsAcceptor.
     */
    private val feedViewModel: SeriesFeedVM by run {
        val scope: Any = FragmentVMScope
        val vmClass = SeriesFeedVM::class
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = FeedArgumentsAcceptor
        when {
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMHelpers.resolveViewModelClass(this, vmClass), keyFactory, DefaultStateHolderFactory(),
                ActivityOwnerProducer(this, true), ActivityStoreProducer(this, true),
                { requireActivity().intent?.extras }, argumentsAcceptor, HostLifecycleOwnerProducer(this, true),
                HostReceiverProducer(this, true), HostReceiverHolderProducer(this, true)
            )
            scope is HostVMScope -> HostVMLazyFactory.create(
                this, scope, AssemVMHelpers.resolveViewModelClass(this, vmClass), keyFactory,
                { arguments }, argumentsAcceptor, null, null, null
            )
            scope == FragmentVMScope -> AssemVMLazy(
                AssemVMHelpers.resolveViewModelClass(this, vmClass), keyFactory, DefaultStateHolderFactory(),
                AssemVMHelpers.fragmentOwnerProducer(this), AssemVMHelpers.fragmentStoreProducer(this),
                { arguments }, argumentsAcceptor, HostLifecycleOwnerProducer(this, false),
                HostReceiverProducer(this, false), HostReceiverHolderProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Fixed page name and tracking id for this page; both are constants and ignore state.
     */
    override fun getPageName(): String = "SeriesFeedFragment"

    override fun getTrackingId(): String = "a2270.b96369"

    /**
     * True only once onViewCreated has created the home component and that component reports
     * ready.
     */
    override fun isComponentReady(): Boolean {
        val component = homeComponent
        if (component != null) {
            return component.isReady()
        }
        return false
    }

    /**
     * Adds the series holder to the base component map under SERIES_FEED. It also sets enterFrom,
     * which reportStayTime later sends. Each call makes a new holder and replaces the old
     * reference.
     */
    override fun registerComponents(): SparseArray<FeedComponent> {
        val components = super.registerComponents()
        enterFrom = "homepage_series"
        feedViewHolder =
            SeriesFeedViewHolder()

        feedViewHolder?.let { vh ->
            components.append(FeedComponentKeys.SERIES_FEED, vh)
        }
        return components
    }

    /**
     * Opens the TOP_TAB performance record and stay-time tracking. The enter details are filled in
     * only when no click-enter time was recorded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageType = PageType.TOP_TAB
        MiniDramaPagePerformanceMonitor.startPage(pageType)
        val event = MiniDramaPagePerformanceMonitor.getEvent(pageType)
        // A zero onClickEnter means nothing upstream marked the entry, so entry data is gathered
        // here from the tab info, with empty strings when the service or info is absent.
        if (event.onClickEnter == 0L) {
            val enterInfo = SeriesFeedServiceHolder.get()?.getTabInfo()?.getEnterInfo()
            val forceInsertInfo = SeriesFeedServiceHolder.get()?.getTabInfo()?.getForceInsertInfo()
            val tabEnterFrom = enterInfo?.first ?: ""
            val emptyEvent = MiniDramaPagePerformanceMonitor.EMPTY_EVENT
            // EMPTY_EVENT is a shared placeholder; each write is guarded so that the placeholder's
            // fields are never changed.
            if (event != emptyEvent) {
                event.enterFrom = tabEnterFrom
            }
            val tabEnterMethod = enterInfo?.second ?: ""
            if (event != emptyEvent) {
                event.enterMethod = tabEnterMethod
            }
            // Force-insert counts only when the info's first value is true; null info gives false.
            event.setForceInsert(forceInsertInfo?.first == true)
            val forceInsertId = forceInsertInfo?.second ?: ""
            if (event != emptyEvent) {
                event.forceInsertId = forceInsertId
            }
            pluggableSpi(IDramaLandingTabApi::class.java)?.getLandingTab()
            if (event != emptyEvent) {
                event.landingTab = ""
            }
            SeriesFeedExServiceProvider.get().onTabCreate()
            // markEnter runs only on this path, while markCreate below runs on every creation.
            MiniDramaPagePerformanceMonitor.PagePerformanceEvent.markEnter(event)
        }
        event.markCreate()
        val tabLocation = SeriesFeedServiceHolder.get()?.getTabInfo()?.getTabLocation() ?: ""
        TrackParams.of(Pair("top_tab_location", tabLocation))
        // Stay-time tracking starts here; reportStayTime is the callback that reports the measured
        // duration.
        PageStayTimeServices.serviceLazy.value.startTracking()
    }

    /**
     * Dispatches SeriesTabInit before inflating, then picks a layout. The new layout uses a
     * compact or a regular variant and inflates through the SAF path; otherwise a lite or a full
     * layout is inflated with ViewInflater2.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context
        viewModel.dispatch(SeriesTabInit())
        val newLayout = SeriesTabLayoutSettings.isNewLayout()
        SeriesOverdrawSettings.isEnabled()
        val inflated = if (newLayout) {
            val layoutId = if (TopTabLayoutSettings.isCompact()) {
                R.layout.b81
            } else {
                R.layout.b7x
            }
            // requireNotNull throws if the fragment is not attached, so the new-layout path needs
            // an activity.
            val hostActivity = requireNotNull(activity)
            val ctx = context
            val safActivity = if (ctx != null) findActivity(ctx) else null
            var safFragment: SafFragment? = null
            // When SAF is forced, any SafActivity qualifies; otherwise the activity must also have
            // enableSAF set.
            val safEnabled = if (SafSettings.isForced()) {
                safActivity is SafActivity
            } else {
                safActivity is SafActivity && safActivity.enableSAF
            }
            if (safEnabled) {
                // Walks up from this fragment through its parents and keeps the nearest
                // SafFragment. The result stays null if there is none or SAF is off.
                var fragment: Fragment? = this
                while (fragment != null) {
                    if (fragment is SafFragment) {
                        safFragment = fragment
                        break
                    }
                    fragment = fragment.parentFragment
                }
            }
            val inflateConfig = SafInflateConfigs.create(safFragment, hostActivity)
            inflateWithSaf(hostActivity, inflater.context, layoutId, inflateConfig)
        } else if (DeviceFlags.useLiteLayout()) {
            ViewInflater2.inflate(R.layout.fas, activity)
        } else {
            ViewInflater2.inflate(R.layout.fat, activity)
        }
        // A result that is not a View becomes null, and null is returned as the content view.
        val rootView = inflated as? View
        // Failures while registering the owners are swallowed, so the inflated view is still
        // returned.
        runCatching {
            rootView?.let {
                // Views inside the tree look up their lifecycle, ViewModel store and saved-state
                // owner from these tags; the lifecycle is the view lifecycle, while the store and
                // registry owner are the fragment itself.
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this@SeriesHomeTabFragment)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this@SeriesHomeTabFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    /**
     * Registers an error listener on the holder only when the flag is on; with no holder the
     * listener is dropped.
     */
    override fun addFeedListener(errorListener3: ErrorListener3) {
        if (DramaLlpFlag.isEnabled()) {
            feedViewHolder?.let {
                if (DramaLlpFlag.isEnabled()) {
                    it.listeners.add(errorListener3)
                }
            }
        }
    }

    /**
     * Wires the inflated view. It binds the page id, enables no-network detection, builds the home
     * component and binds the holder to it, applies overdraw and window settings, then registers
     * observers and the watch-video view. Most steps depend on layout and settings flags.
     */
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        SeriesTabLayoutSettings.isNewLayout()
        SeriesOverdrawSettings.isEnabled()

        PageIdProviderHelper.bind(this, "homepage_series")
        NoNetDetectHelper.setEnabled(true)
        refreshTabState(false)

        val component = createHomeComponent()
        homeComponent = component

        feedViewHolder?.let { vh ->
            val feedParam = FeedParam()
            feedParam.setEventType(vh.eventType)
            feedParam.setPageType(vh.pageType)
            vh.feedParam = feedParam
            vh.onViewCreated(view, savedInstance)
            vh.hostComponent = component
            vh.feedComponent = component
            vh.bindComponent(component)
        }

        feedViewHolder?.hostFragment = this
        if (SeriesOverdrawSettings.isEnabled()) {
            // Read once, this flag controls the pager's overdraw option and the OverdrawOptView
            // flag below.
            val protectStatusBar = ListStateHolder.isOverdrawOptEnabled()
            feedViewHolder?.let { fv ->
                fv.viewPager?.let { viewPage ->
                    fv.activity?.let {
                        viewPage.overdrawOptEnabled = protectStatusBar
                    }
                }
            }
            val od5Bg = view.findViewById<View>(R.id.od5)
            // With overdraw optimisation on, the od5 view's background is dropped, so the window
            // or views behind it supply the color.
            if (od5Bg != null && ListStateHolder.isOverdrawOptEnabled()) {
                od5Bg.background = null
            }
            if (protectStatusBar && od5Bg is OverdrawOptView) {
                od5Bg.setEnableOverdarwOpt(true)
            }
            val vh = feedViewHolder
            if (vh != null) {
                // The attach listener and visibility tracking are added only when a pager exists
                // and attach tracking is on.
                val viewPage = vh.viewPager
                if (viewPage == null) {
                    VisibilityAnimator.initialized
                } else if (VisibilityAnimator.trackAttach) {
                    viewPage.addOnAttachStateChangeListener(SeriesAttachListener())
                    VisibilityAnimator.track(viewPage)
                }
            }
            this.feedViewHolder?.let { v2 ->
                val immersive = ConfigGate.immersiveEnabled.value as Boolean
                v2.viewPager?.let { viewPage3 ->
                    v2.activity?.let {
                        viewPage3.windowHelper.applyWindow(it.window, immersive)
                    }
                }
            }
            // The pager setup call is made only inside this overdraw-enabled block.
            feedViewHolder?.setupViewPager()
        }

        // Only the first view creation with the setting on makes a helper, and only when the
        // fragment is attached.
        if (tabHelper == null && TabHelperSettings.isEnabled()) {
            activity?.let {
                tabHelper = HoxHelperFactory.create(it)
            }
        }

        // Whenever the observed tab visibility changes, a last-watch card may be forced in; see
        // insertLastWatchCard for the conditions.
        TabVisibilityObserver.observe(this) {
            insertLastWatchCard()
        }

        // The view model is told which tab layout id belongs to the current layout, and it calls
        // back into refreshTabState.
        val newLayout = SeriesTabLayoutSettings.isNewLayout()
        val tabLayoutId = if (newLayout) {
            R.id.i_q
        } else {
            R.id.im1
        }
        viewModel.dispatch(SeriesTabStateChanged(tabLayoutId) {
            refreshTabState(false)
        })

        activity?.let {
            registerInterceptHomeViewPager(SeriesTabScrollProfileStrategy(it))
        }
        // The watch-video view is attached to a different container in the old and new layouts;
        // nothing is attached if that id is missing.
        view.findViewById<ViewGroup>(
            if (!SeriesTabLayoutSettings.isNewLayout()) {
                R.id.wfk
            } else {
                R.id.i_q
            }
        )?.let {
            pluggableSpi(IWatchVideoService::class.java)?.attachWatchVideoView(
                this@SeriesHomeTabFragment,
                it,
                false
            )
        }

        // The bottom tab observer exists only in the old layout, and onDestroyView removes it
        // under the same condition.
        if (!SeriesTabLayoutSettings.isNewLayout()) {
            val bottomView = view.findViewById<View>(R.id.vw5)
            DramaTabEvents.bottomTabChanged.observe(this) {
                bottomView?.requestLayout()
            }
        }

        // Releases the main window background task only on the main page activity with overdraw
        // optimisation on.
        if (SeriesOverdrawSettings.isEnabled() && activity is MainPageActivity) {
            pluggableSpi(IMainService::class.java)?.releaseWindowBackgroundTask(activity)
        }
    }

    /**
     * Runs when the parent tab tree shows this node. The bundle names which level started the
     * change, either through fromStart or through a boolean keyed by a child tag. The first
     * matching branch forces the holder visible and starts playback; insertLastWatchCard runs even
     * when no branch matches.
     */
    override fun onNodeShow(bundle: Bundle) {
        prepareSeriesTab()
        PageStayTimeServices.bind(this)
        TabProtocolBinder.bind(this, bundle, "Drama") {
            refreshTabState(false)
        }

        val fromStart = bundle.getString("fromStart", "")
        // The three keys form a chain: each is the child tag of the previous one, starting from
        // "Drama", so they name successively higher levels of the tree.
        val mainFragmentKey = Hox.of(requireActivity()).getChildTag("Drama")
        val mainPageKey = Hox.of(requireActivity()).getChildTag(mainFragmentKey)
        val rootNodeKey = Hox.of(requireActivity()).getChildTag(mainPageKey)
        val forceResume = {
            feedViewHolder?.setUserVisibleHint(true)
        }

        when {
            // MainFragment level: onTabShown(false) plays the current item instead of trying to
            // resume.
            fromStart == "MainFragment" || bundle.getBoolean(mainFragmentKey) -> {
                forceResume.invoke()
                onTabShown(false)
            }
            // MainPage level: resumes playback and stores the previous page and enter method for
            // stay-time reporting; missing values become empty strings.
            fromStart == "MainPage" || bundle.getBoolean(mainPageKey) -> {
                forceResume.invoke()
                onTabShown(true)

                val previousPage = bundle.getString("previousPage", "")
                val enterMethod = bundle.getString("enter_method", "")
                SeriesProfileReporter.update(previousPage, enterMethod)
            }
            fromStart == "RootNode" || bundle.getBoolean(rootNodeKey) -> {
                forceResume.invoke()
                // RootNode level: also tells the tab host that tab index 1 is shown.
                getTabHost()?.onTabShow(1)
                onTabShown(true)
            }
            else -> {
            }
        }

        insertLastWatchCard()
    }

    /**
     * Mirror of onNodeShow for hiding. The branch matches in the same order, and afterwards the
     * performance event is reported exactly as in onPause.
     */
    override fun onNodeHide(bundle: Bundle) {
        TabProtocolBinder.bind(this, bundle, "Drama") {
            clearFeedState()
        }
        PageStayTimeServices.bind(this)

        // The current item is read before any branch so that the RootNode branch can record its
        // id.
        val lastAweme = HomeStateHolder.get(requireActivity()).currentAweme

        val fromStart = bundle.getString("fromStart", "")
        val mainFragmentKey = Hox.of(requireActivity()).getChildTag("Drama")
        val mainPageKey = Hox.of(requireActivity()).getChildTag(mainFragmentKey)
        val rootNodeKey = Hox.of(requireActivity()).getChildTag(mainPageKey)

        when {
            // MainFragment level: marks the holder invisible, runs the hide path, and clears the
            // session enter params and the tab's ET params.
            fromStart == "MainFragment" || bundle.getBoolean(mainFragmentKey) -> {
                feedViewHolder?.setUserVisibleHint(false)
                updateTabVisibility(false)
                SeriesSession.enterParams = null
                SeriesCommonETServices.get()?.setDramaTabETParam(ETParamDefaults.empty())
            }
            // MainPage level: runs the same hide path but leaves the holder's user-visible hint
            // unchanged.
            fromStart == "MainPage" || bundle.getBoolean(mainPageKey) -> {
                updateTabVisibility(true)
                SeriesSession.enterParams = null
                SeriesCommonETServices.get()?.setDramaTabETParam(ETParamDefaults.empty())
            }
            // RootNode level: tells the tab host that index 1 is hidden and records the last
            // item's id when there is one.
            fromStart == "RootNode" || bundle.getBoolean(rootNodeKey) -> {
                getTabHost()?.onTabHide(1)
                if (lastAweme != null) {
                    LastAwemeRecorder.record(lastAweme.aid)
                }
            }
            else -> {
            }
        }

        val event = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
        event.markPageHide()
        SeriesFeedExServiceProvider.get().onTabPause()
        event.report(LoadDataStatus.ON_PAGE_HIDE, null)
    }

    /**
     * Returns the view model's answer to ForceInsertLastWatch(null) when it is a Boolean, and
     * false otherwise; the flag argument is ignored.
     */
    override fun handleBackPressed(flag: Boolean): Boolean {
        val result = viewModel.dispatch(ForceInsertLastWatch(null))
        if (result is Boolean) {
            return result
        }
        return false
    }

    /**
     * False whenever there is no holder, so callers treat the page as scrolled away from the top.
     */
    override fun isAtTop(): Boolean {
        val panel = feedViewHolder
        if (panel != null) {
            return panel.isScrolledToTop()
        }
        return false
    }

    override fun refreshFeed() {
        clearFeedState()
    }

    /**
     * Marks the Drama scroll strategy empty when the pager has no items; a missing holder or
     * adapter counts as zero. Nothing happens if the fragment is detached.
     */
    override fun updateScrollStrategy() {
        val count = feedViewHolder?.pagerAdapter?.count ?: 0
        val hostActivity = activity ?: return
        val strategy = XTabStrategies.of(hostActivity).getStrategy("Drama")
        strategy?.setListEmpty(count == 0)
    }

    /**
     * Hide path: clears feed state, sets the feed flag to false with the current resumed state,
     * posts refresh event type 2 for the current item, hides the holder and turns off no-network
     * detection.
     */
    override fun updateTabVisibility(isPageSwitch: Boolean) {
        clearFeedState()
        viewModel.dispatch(FeedFlagChanged(false, isResumed))
        feedViewHolder?.let {
            FeedEventBus.post(FeedRefreshEvent(2, it.getCurrentAweme(), it))
            it.onTabHidden(isPageSwitch)
        }
        NoNetDetectHelper.setEnabled(false)
    }

    /**
     * Show path. Refresh event type 1 is posted whenever the hint is visible, even if the view is
     * no longer valid, but the flag, detection, session reset and playback steps need both a
     * visible hint and a valid view.
     */
    fun onTabShown(tryResume: Boolean) {
        if (userVisibleHint) {
            feedViewHolder?.let {
                FeedEventBus.post(FeedRefreshEvent(1, it.getCurrentAweme(), it))
            }
        }

        if (!userVisibleHint || !isViewValid) {
            return
        }
        viewModel.dispatch(FeedFlagChanged(true, isResumed))
        NoNetDetectHelper.setEnabled(true)

        resetTabSession()

        feedViewHolder?.let {
            val jumpTabEvent = viewModel.jumpTabEvent
            // Playback starts when there is no jump-tab event or it is still unconsumed; tryResume
            // chooses between resuming and playing the current item.
            if (jumpTabEvent == null || !jumpTabEvent.consumed) {
                if (tryResume) {
                    it.tryResumePlay()
                } else {
                    it.playCurrent()
                }
            }
        }

        refreshTabState(false)
        // Without overdraw optimisation the window background is set to solid black each time the
        // tab shows.
        if (!SeriesOverdrawSettings.isEnabled()) {
            activity?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }

    /**
     * Asks the view model to force in a last-watch card. The pager must have items and
     * force-insert info must exist. If the info's first value is true, it always dispatches.
     * Otherwise the id must be non-empty and differ from the current item: id "123" with current
     * "123" returns early, with current "456" it dispatches.
     */
    fun insertLastWatchCard() {
        val itemSize = feedViewHolder?.pagerAdapter?.count ?: 0
        val forceInsertInfo = SeriesFeedServiceHolder.get()?.getTabInfo()?.getForceInsertInfo()
        if (itemSize > 0 && forceInsertInfo != null) {
            if (!forceInsertInfo.first) {
                val aid = forceInsertInfo.second
                if (aid.isNullOrEmpty()) {
                    return
                }
                if (aid == feedViewHolder?.getCurrentAweme()?.aid) {
                    return
                }
            }
            viewModel.dispatch(ForceInsertLastWatch("force_insert_last_watch"))
        }
    }

    /**
     * Counterpart of addFeedListener with the same flag and holder conditions, so a listener added
     * while the flag was on is removed only while it is still on.
     */
    override fun removeFeedListener(errorListener3: ErrorListener3) {
        if (DramaLlpFlag.isEnabled()) {
            feedViewHolder?.let {
                if (DramaLlpFlag.isEnabled()) {
                    it.listeners.remove(errorListener3)
                }
            }
        }
    }

    /**
     * Tears down the holder's view and releases the tab helper; the helper must be a TabHelperImpl
     * for this cast.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        feedViewHolder?.onDestroyView()
        val helper = tabHelper
        if (helper != null) {
            (helper as TabHelperImpl).release()
        }
        if (!SeriesTabLayoutSettings.isNewLayout()) {
            DramaTabEvents.bottomTabChanged.removeObservers(this)
        }
    }

    /**
     * Notifies the view model, then marks the TOP_TAB event hidden and reports it with
     * ON_PAGE_HIDE, the same sequence that onNodeHide ends with.
     */
    override fun onPause() {
        super.onPause()
        viewModel.dispatch(TabPaused)
        val event = MiniDramaPagePerformanceMonitor.getEvent(PageType.TOP_TAB)
        event.markPageHide()
        SeriesFeedExServiceProvider.get().onTabPause()
        event.report(LoadDataStatus.ON_PAGE_HIDE, null)
    }

    /**
     * The main-page check only logs and runs before super.onResume. Every later step requires the
     * user-visible hint and the resumed state together.
     */
    override fun onResume() {
        if (PageCheckSettings.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            LogConfig.logNotMainPage(SeriesHomeTabFragment::class.java.name)
        }
        super.onResume()
        if (userVisibleHint && isResumed) {
            TabShowRecorder.record(SeriesHomeTabVM.TAB_TYPE)
            // The preload setting is cast to Boolean; when it is true the tab is prepared on every
            // visible resume.
            if (SeriesPreloadSettings.enabled.value as Boolean) {
                prepareSeriesTab()
            }
        }

        viewModel.dispatch(ViewStateChanged(userVisibleHint && isResumed))
        if (!SeriesOverdrawSettings.isEnabled()) {
            activity?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
        // The first visible resume with a non-hidden avatar view, while the tracked top page is
        // unknown or is the home page, sets the one-shot flag and records the tab show.
        if (!dramaTabShown && userVisibleHint && isResumed && avatarView?.isHidden == false) {
            val currentPage = TopPageTracker.currentPageClass
            if (currentPage == null || currentPage == TopPageTracker.homePageClass) {
                dramaTabShown = true

                // Launched in lifecycleScope, so the job is tied to the fragment's lifecycle and
                // cancelled when it is destroyed.
                lifecycleScope.launch {
                    updateScrollStrategy()
                }

                TabShowRecorder.record(FeedTabType.SERIES)
            }
        }

        if (userVisibleHint && isResumed) {
            insertLastWatchCard()
        }
    }

    /**
     * Reports the stay twice, once as a StayTimeEvent whose params map gets the tab location and
     * previous page, and once as a JSON event, then sends a valid-stay report for long stays.
     * Missing tab info gives an empty location.
     */
    override fun reportStayTime(duration: Long) {
        val stayTimeEvent = StayTimeEvent()
        stayTimeEvent.duration = duration.toString()
        stayTimeEvent.setEnterFrom(enterFrom)
        val params = stayTimeEvent.params
        if (params != null) {
            val tabLocation = SeriesFeedServiceHolder.get()?.getTabInfo()?.getTabLocation() ?: ""
            (params as HashMap<String, String?>)["series_tab_location"] = tabLocation
        }
        val params1 = stayTimeEvent.params
        if (params1 != null) {
            (params1 as HashMap<String, String?>)["previous_page"] = SeriesProfileReporter.previousPage
        }
        stayTimeEvent.post()
        val json = JSONObject()
        json.put("enter_from", enterFrom)
        json.put("duration", duration)
        json.put("previous_page", SeriesProfileReporter.previousPage)
        json.put("series_tab_location", SeriesFeedServiceHolder.get()?.getTabInfo()?.getTabLocation() ?: "")
        json.put("series_session_id", SeriesSession.sessionId)
        json.put("current_page", enterFrom)
        json.put("previous_position", SeriesProfileReporter.previousPosition)
        json.put("source_series_card_id", SeriesProfileReporter.sourceSeriesCardId)
        EventReporter.onEvent("homepage_series_stay_time", json)
        // Integer division truncates: 5999 ms gives 5 s and no report, while 6000 ms gives 6 s and
        // the report carries 6.
        val seconds = duration / 1000
        if (seconds >= 6L) {
            val request = MiniDramaReportRequest(
                MiniDramaReportEventType.MINI_DRAMA_REPORT_EVENT_TYPE_DRAMA_TAB_VALID_STAY.value,
                null,
                seconds.toInt(),
                null
            )
            // Without an API provider, EmptyReportCall is subscribed instead; the report call is
            // subscribed on the IO scheduler and its result is not observed.
            val call = SeriesListApiProvider.get()?.report(request) ?: EmptyReportCall
            call.subscribeOn(IoSchedulers.io()).subscribe()
        }
    }

    private fun prepareSeriesTab() {
        SeriesFeedExServiceProvider.get().onTabPrepare()
    }

    /**
     * Replaces the items in [fromIndex, toIndex) of the feed with list and returns what was
     * removed. Example: awemes [A,B,C,D], from 1, to 3, list [X] removes [B,C] and gives [A,X,D].
     * Any exception, such as a failed state cast or an out-of-range index, returns an empty list.
     */
    override fun updateFeedItems(
        fromIndex: Int,
        toIndex: Int,
        ownerId: String,
        list: List<Aweme>,
    ): List<Aweme> {
        val feedVM = feedViewModel
        val result = runCatching {
            val removed = ArrayList<Aweme>()
            val awemes = (feedVM.state as SeriesFeedState).feedData.awemes
            // The copy is edited while the original list stays as the reference for the range;
            // indexes past the end are skipped by getOrNull.
            val copy = if (awemes != null) ArrayList(awemes) else null
            if (copy != null) {
                for (index in fromIndex until toIndex) {
                    // Read from the unchanged list so earlier removals do not shift the range
                    val aweme = awemes?.getOrNull(index)
                    if (aweme != null) {
                        // remove deletes the first equal element, so if an item appears more than
                        // once, an earlier copy of it may be the one removed.
                        copy.remove(aweme)
                        removed.add(aweme)
                    }
                }
                removed.map { it.aid }
                // If fromIndex is greater than the shortened copy's size, addAll throws;
                // runCatching catches it, the state is left untouched and an empty list is
                // returned.
                copy.addAll(fromIndex, list)
                list.map { it.aid }.toString()
            }
            // The state is written only after all edits succeed; a null awemes list passes a null
            // copy to mergeInsertedAwemes.
            feedVM.setStateImmediate { state ->
                feedVM.mergeInsertedAwemes(state, copy, list, fromIndex)
            }
            removed
        }
        return result.getOrNull() ?: emptyList()
    }

    /**
     * Each subscribe variant forwards to SubscribeHelper with this fragment as the subscriber, so
     * subscriptions follow this fragment's lifecycle handling in that helper.
     */
    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        onChange: (AssemReceiver, S) -> Unit,
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, config, onError, onChange)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        onChange: (AssemReceiver, A) -> Unit,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe(this, model, prop, config, onError, onChange)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        onChange: (AssemReceiver, A) -> Unit,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop, config, onError, onChange)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        onChange: Callback3<in AssemReceiver, in A, in B, Unit>,
    ): SubscriptionHandle {
        // This two-property variant passes the model before the fragment and the properties last,
        // unlike the other variants.
        return SubscribeHelper.selectSubscribeTwo(model, this, config, onError, onChange, prop1, prop2)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        onChange: Callback4<in AssemReceiver, in A, in B, in C, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeThree(this, model, prop1, prop2, prop3, config, onError, onChange)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        onChange: Callback5<in AssemReceiver, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, onError, onChange)
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        onChange: Callback6<in AssemReceiver, in A, in B, in C, in D, in E, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeFive(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onChange
        )
    }

    /**
     * The fragment supplies itself as lifecycle owner, receiver and holder for the view models.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): AssemReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> = this

    /**
     * There is no host lifecycle owner, no host receiver and an empty node tag.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getHoxNodeTag(): String = ""

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): AssemReceiver? = null

    /**
     * True means these lazy view models use the unique-only default.
     */
    override fun getUniqueOnlyDefault(): Boolean = true

}
