/*
 * Hosts the repost feed inside the friends tab, with a RepostFeedPanel driven by a
 * RepostFeedViewModel. onViewCreated wires the two together and configures the panel with page
 * type 195 and event type "repost_feed". It also registers the fragment's abilities and a scroll
 * strategy. onNodeShow and onNodeHide handle tab visibility: they fill in missing start arguments
 * and decide whether playback resumes, is shown paused, or is hidden. On hide, the visit's view
 * counts and stay time are reported from FeedTimingState. The fragment's and the panel's
 * userVisibleHint are always changed together, and startFeedPlayback acts only after the hint is
 * true.
 */
package com.ss.android.ugc.aweme.repostfeed.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.lambda.ObjectFunction1
import Y.SwitchConsumer3
import app.ui.AbilityLocator
import app.ui.AbilityLookup
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppHolder2
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.AwemeRouter
import app.ui.ComponentKeys
import app.ui.ContextUtils
import app.ui.DarkModeChecker
import app.ui.DebugFlags3
import app.ui.DefaultVMScope
import app.ui.EmptyArgsProducer
import app.ui.ErrorHandler
import app.ui.EventBuilder5
import app.ui.EventBus4
import app.ui.EventTracker2
import app.ui.ExtraFilterFlag
import app.ui.FeatureToggle4
import app.ui.FeedComponent
import app.ui.FeedHelperHolder
import app.ui.FeedPagerListener
import app.ui.FeedParam
import app.ui.FeedRefreshEvent
import app.ui.FeedRequestFactory
import app.ui.FeedTabType
import app.ui.FeedTimingState
import app.ui.FragmentFactoryProducer
import app.ui.FragmentFeature
import app.ui.FragmentHostProducer
import app.ui.FragmentLifecycleOwnerProducer
import app.ui.FragmentSavedStateProducer
import app.ui.FragmentStoreOwnerProducer
import app.ui.FragmentUtils2
import app.ui.FragmentVMScope
import app.ui.HomeStateHolder
import app.ui.HoxHelperFactory
import app.ui.IoScheduler
import app.ui.LifecycleBinder
import app.ui.ListUtils
import app.ui.LogConfig
import app.ui.MainTabState
import app.ui.NodeEventTracker
import app.ui.PanelListener6
import app.ui.ParentVMScope
import app.ui.PlayerManager3
import app.ui.ProtocolRegistry
import app.ui.TabProtocolBinder
import app.ui.VMInitHooks
import app.ui.ViewInflater2
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.hox.Hox
import com.bytedance.tiktok.homepage.mainfragment.InterceptHomeViewPagerProtocol
import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper
import com.ss.android.ugc.aweme.feed.ui.BaseFeedListFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.repostfeed.feed.RepostFeedPanel
import com.ss.android.ugc.aweme.repostfeed.feed.RepostScrollProfileStrategy
import com.ss.android.ugc.aweme.repostfeed.interfaces.IRepostFeedAbility
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel
import com.ss.android.ugc.aweme.service.IRepostFeedDebugService
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

/**
 * Fragment for the repost feed tab; it serves as its own IRepostFeedAbility and feeds pager
 * callbacks to feedPanel.
 */
class RepostFeedFragment : BaseFeedListFragment(), FragmentFeature, FeedPagerListener, IRepostFeedAbility {
    /**
     * repost feed 列表面板
     */
    @JvmField
    val feedPanel: RepostFeedPanel = RepostFeedPanel()

    /**
     * repost feed VM
     */
    val feedVM: RepostFeedViewModel by run {
        // `by run` runs this block while the fragment is being constructed, and the AssemVMLazy it
        // returns becomes the delegate. The scope is fixed to DefaultVMScope.instance, so the
        // fragment branch is taken only if that object also equals FragmentVMScope.instance;
        // otherwise the last branch builds the lazy.
        val scope: Any = DefaultVMScope.instance
        val viewModelClass = RepostFeedViewModel::class
        val keyFactory = ObjectFunction1(viewModelClass, 458)
        val initHooks = VMInitHooks.NONE
        // the view model store is chosen by the scope
        if (scope == FragmentVMScope.instance) {
            // Fragment scope: every producer is bound to this fragment (flag true), so the view
            // model lives in the fragment's own store.
            AssemVMLazy<RepostFeedViewModel>(
                AssemVMFactory.resolveVMClass(this, viewModelClass),
                keyFactory,
                EmptyArgsProducer(),
                FragmentStoreOwnerProducer(this, true),
                FragmentFactoryProducer(this, true),
                ObjectFunction1(this, 459),
                initHooks,
                FragmentLifecycleOwnerProducer(this, true),
                FragmentSavedStateProducer(this, true),
                FragmentHostProducer(this, true)
            )
        } else if (scope is ParentVMScope) {
            // Parent scope leaves args, lifecycle and saved-state producers null, so the creation
            // helper picks them.
            AssemVMLazyFactory.createParentScoped(
                this,
                scope,
                AssemVMFactory.resolveVMClass(this, viewModelClass),
                keyFactory,
                ObjectFunction1(this, 460),
                initHooks,
                null,
                null,
                null
            )
        } else {
            // Any unsupported scope throws here, during construction, not on first access to
            // feedVM.
            if (scope != DefaultVMScope.instance) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // Default scope takes the store and factory from AssemVMFactory and passes false to
            // the lifecycle, saved-state and host producers.
            AssemVMLazy<RepostFeedViewModel>(
                AssemVMFactory.resolveVMClass(this, viewModelClass),
                keyFactory,
                EmptyArgsProducer(),
                AssemVMFactory.storeOwnerProducer(this),
                AssemVMFactory.factoryProducer(this),
                ObjectFunction1(this, 461),
                initHooks,
                FragmentLifecycleOwnerProducer(this, false),
                FragmentSavedStateProducer(this, false),
                FragmentHostProducer(this, false)
            )
        }
    }

    /**
     * Null until onViewCreated creates it, which needs FeatureToggle4 enabled and an attached
     * activity; it is never cleared here.
     */
    @JvmField
    var feedHelper: FeedHelperHolder? = null

    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpOSHELIOSAgPCMpLCt9PSxiGyojJzY4Dyo2LAM+KCg+LSs4"
    }

    /**
     * Requests page type 195, the same value onViewCreated sets, on the IO scheduler; results go
     * to SwitchConsumer3 and errors are swallowed by ErrorHandler.IGNORE.
     */
    override fun refreshFeed() {
        FeedRequestFactory.instance.fetchFeed(195).subscribeOn(
            IoScheduler.io()
        ).subscribe(SwitchConsumer3(this, 0), ErrorHandler.IGNORE)
    }

    /**
     * Treats the fragment as visible only when the main tab is "FRIENDS_TAB" and the friends tab
     * layout has a "REPOST_FEED" tab; otherwise it clears both visibility hints and returns early.
     */
    override fun onResume() {
        if (DebugFlags3.isEnabled() && !ServiceManager.get()
                .getService(IMainService::class.java).isMainPage(activity)
        ) {
            LogConfig.recordPage(RepostFeedFragment::class.java.name)
        }
        // A null context or a missing tab-layout ability counts as no repost tab.
        val hasRepost = context?.let {
            AbilityLookup.friendsTabLayoutAbility(it)?.hasTab("REPOST_FEED")
        } ?: false
        val mainTab = MainTabState.of(activity).currentTab()
        if (mainTab == "FRIENDS_TAB" && hasRepost) {
            // isTabResuming is true only while super.onResume runs, so the panel can tell that
            // this resume came from the tab.
            feedPanel.isTabResuming = true
            super.onResume()
            feedPanel.isTabResuming = false
        } else {
            feedPanel.isTabResuming = false
            super.onResume()
            setUserVisibleHint(false)
            feedPanel.setUserVisibleHint(false)
            return
        }
        setUserVisibleHint(true)
        feedPanel.setUserVisibleHint(true)
        // Event type 1 is posted only when the fragment is both visible and resumed; onFeedHidden
        // posts type 2 for the same panel item.
        if (userVisibleHint) {
            if (isResumed) {
                ExtraFilterFlag.setCurrentTab(FeedTabType.REPOST)
                EventBus4.post(
                    FeedRefreshEvent(
                        1,
                        feedPanel.currentItem(),
                        feedPanel
                    )
                )
            }
        }

        // Resets the window background to a color resolved from a theme attribute for the current
        // dark or light mode.
        activity?.let {
            it.window?.setBackgroundDrawable(
                ColorDrawable(
                    DarkModeChecker.resolveColor(
                        R.attr.ed,
                        it
                    )
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onNodeShow(bundle: Bundle) {
        // Arguments are merged first, so the "fromStart" read below sees values taken from the
        // main tab state.
        fillStartArguments(bundle)
        TabProtocolBinder.bind(
            this,
            bundle,
            arguments?.getString("com.ss.android.ugc.aweme.intent.extra.TAB_HOX_AND_PROTOCOL_TAG"),
            AwS558S0100000_24_I1(this, 344)
        )
        if (isResumed) {
            ExtraFilterFlag.setCurrentTab(FeedTabType.REPOST)
            val event = EventBuilder5()
            event.enterFrom = "homepage_friends"
            event.post()
        }
        setUserVisibleHint(true)
        feedPanel.setUserVisibleHint(true)
        // A missing "fromStart" becomes "", which is equal to none of the checked sources.
        val fromStart = bundle.getString(
            "fromStart",
            ""
        )
        val hox = Hox.Companion
        val repostTag = hox.of(requireActivity()).resolveTag("REPOST_FEED")
        val parentTag = hox.of(requireActivity()).resolveTag(repostTag)
        hox.of(requireActivity()).resolveTag(parentTag)
        // Resume rules: an inner friends-tab switch always resumes. Any source other than
        // "MainFragment" resumes and sets playedOnShow, unless the bundle flag named by repostTag
        // is set. For example, fromStart "MainFragment" without the inner switch shows the feed
        // without playing.
        if (bundle.getBoolean("friends_tab_inner_switch", false)) {
            startFeedPlayback(true)
        } else if (fromStart != "MainFragment" && !bundle.getBoolean(repostTag)) {
            startFeedPlayback(true)
            FeedTimingState.playedOnShow = true
        } else {
            startFeedPlayback(false)
        }
        // Entries from "RootNode" skip the single-feed visit record.
        if (fromStart != "RootNode") {
            AppHolder2.instance.feedVisitor().visitSingleFeed("REPOST_FEED")
        }
        // Start of the stay time that onNodeHide reports.
        FeedTimingState.startTime = System.currentTimeMillis()
    }

    /**
     * Undoes what startFeedPlayback set up: it posts event type 2, hides the panel and clears the
     * no-network detection flag.
     */
    override fun onFeedHidden(noImmersive: Boolean) {
        finishFeedReportPage()
        EventBus4.post(
            FeedRefreshEvent(
                2,
                feedPanel.currentItem(),
                feedPanel
            )
        )
        feedPanel.onHide(noImmersive)
        NoNetDetectHelper.netDetectFlagQ.set(false)
    }

    /**
     * Picks the hide path from the bundle, clears visibility, then reports this visit.
     */
    override fun onNodeHide(bundle: Bundle) {
        NodeEventTracker.track(3)
        fillStartArguments(bundle)
        TabProtocolBinder.bind(
            this,
            bundle,
            arguments?.getString("com.ss.android.ugc.aweme.intent.extra.TAB_HOX_AND_PROTOCOL_TAG"),
            AwS558S0100000_24_I1(this, 343)
        )
        val fromStart = bundle.getString("fromStart", "")
        val isSlide = bundle.getBoolean("slide", false)
        val isClickTopTab = bundle.getBoolean("click_top_tab", false)
        // Returns from the main page, slides and top-tab clicks hide with noImmersive true, and
        // "MainFragment" hides with false. "RootNode" does not hide the feed; it sets hide reason
        // 1 on the feed host and records the current aweme's aid if there is one. Any other source
        // only clears the hints and reports.
        if ((fromStart == "MainPage" || isSlide ||
                    isClickTopTab)
        ) {
            onFeedHidden(true)
        } else if (fromStart == "MainFragment") {
            onFeedHidden(false)
        } else if (fromStart == "RootNode") {
            getFeedHost()?.setHideReason(1)
            val data = HomeStateHolder.of(requireActivity()).currentAweme
            if (data != null) {
                AwemeRouter.instance.recordLastAweme(
                    data.aid
                )
            }
        }
        setUserVisibleHint(false)
        feedPanel.setUserVisibleHint(false)
        // Stay duration is measured in whole seconds by truncating long division: a start of 10000
        // ms and an end of 25500 ms report 15.
        FeedTimingState.endTime = System.currentTimeMillis()
        // report the view counts and the stay duration of this visit, then reset the counters
        EventTracker2.onEvent(
            "repost_feed_view_action",
            Pair(FeedTimingState.historyReadCount + FeedTimingState.unreadCount, "view_count"),
            Pair(FeedTimingState.unreadCount, "view_unread_count"),
            Pair(FeedTimingState.historyReadCount, "view_history_read_count"),
            Pair(
                (FeedTimingState.endTime - FeedTimingState.startTime) / 1000,
                "stay_duration"
            )
        )
        // Only the counters are reset; startTime is overwritten on the next show.
        FeedTimingState.unreadCount = 0
        FeedTimingState.historyReadCount = 0
    }

    /**
     * Does nothing unless the fragment is visible and its view is valid, so callers set the
     * visibility hint first. It turns on no-network detection and posts show event type 1. It then
     * resumes play when isResume is true, or shows the panel paused when it is false, and finally
     * notifies the feed host.
     */
    fun startFeedPlayback(isResume: Boolean) {
        if (userVisibleHint) {
            if (isViewValid) {
                NoNetDetectHelper.netDetectFlagQ.set(true)
                finishFeedPlayPage()
                EventBus4.post(
                    FeedRefreshEvent(
                        1,
                        feedPanel.currentItem(),
                        feedPanel
                    )
                )
                if (isResume) {
                    feedPanel.tryResumePlay()
                } else {
                    feedPanel.showWithoutPlay()
                }
                getFeedHost()?.onFeedShown()
                updateImmersive(false)
            }
        }

    }

    /**
     * Only a bundle with a missing or empty "fromStart" is filled, from the main tab's start
     * arguments; the bundle is changed in place.
     */
    fun fillStartArguments(bundle: Bundle) {
        val fromStart = bundle.getString("fromStart", "")
        if (fromStart.isNullOrEmpty()) {
            MainTabState.of(activity).startArguments()?.let {
                ViewUtils.mergeBundle(
                    bundle,
                    it
                )
            }
        }
    }

    /**
     * Inflates the layout with a wrapped context, or with a null context when the fragment is not
     * attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewContext = this.context
        val stub =
            ViewInflater2.inflate(
                R.layout.esq,
                if (viewContext != null) ContextUtils.wrap(viewContext) else null
            )
        var root: View?
        try {
            // A root that is not a View yields null.
            root = stub as? View
            if (root != null) {
                // Sets the view-tree lifecycle, view-model-store and saved-state owners so child
                // views can find this fragment's scopes.
                ViewTreeLifecycleOwner.set(root, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (e: Throwable) {
            // If wiring the owners fails, the inflated view is still returned without them.
            root = stub as? View
        }
        return root
    }

    override fun onViewCreated(req: View, savedInstanceState: Bundle?) {
        super.onViewCreated(req, savedInstanceState)
        // register this fragment as the IRepostFeedAbility
        AbilityLocator.register(
            FragmentUtils2.abilityHostOf(
                this,
                null
            ), this, IRepostFeedAbility::class.java, null, null
        )
        // The view model must get the panel before any refresh, since onRefreshRequested calls
        // feedVM.refresh.
        feedVM.listPanel = feedPanel
        // Only an unset page type (0) is replaced; a value already set is kept.
        if (pageType == 0) {
            pageType = 195
            eventType = "repost_feed"
        }
        // The panel always receives page type 195 and "repost_feed", whatever the fragment's own
        // pageType is.
        val feedParam = FeedParam()
        feedParam.setEventType("repost_feed")
        feedParam.setPageType(195)
        feedPanel.setFeedParam(feedParam)
        feedPanel.bindListContext(getFeedListContext())
        feedPanel.listContext = getFeedListContext()
        feedPanel.hostContext = getFeedListContext()
        feedPanel.onViewCreated(req, savedInstanceState)
        feedPanel.setUserVisibleHint(true)
        updateImmersive(false)
        // The player returned by PlayerManager3.current(), if any, is set inactive;
        // startFeedPlayback later resumes play through the panel.
        PlayerManager3.current()?.setActive(false)
        if (feedHelper == null && FeatureToggle4.isEnabled()) {
            activity?.let {
                feedHelper = HoxHelperFactory.create(it)
            }
        }

        NoNetDetectHelper.netDetectFlagQ.set(true)
        feedPanel.setPanelListener(PanelListener6(this))
        LifecycleBinder.bind(
            this,
            false,
            null,
            AwS558S0100000_24_I1(this, 34),
            3
        )
        val abilityHost = FragmentUtils2.abilityHostOf(this, null)
        // The strategy is registered as an InterceptHomeViewPagerProtocol on this fragment's
        // ability host.
        var strategy = RepostScrollProfileStrategy(requireActivity())
        ProtocolRegistry.register(
            abilityHost,
            InterceptHomeViewPagerProtocol::class.java,
            ListUtils.listOf<InterceptHomeViewPagerProtocol>(strategy)
        )
        // unregister the strategy when the fragment is destroyed
        this.lifecycle?.addObserver(object : LifecycleEventObserver {
            // On ON_DESTROY, the same host and strategy instance captured above are unregistered,
            // so no strategy is left behind after the fragment is destroyed.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(
                        abilityHost,
                        InterceptHomeViewPagerProtocol::class.java, strategy
                    )
                }
            }
        })

        val IRepostFeedDebugService =
            ServiceManager.get().getService(IRepostFeedDebugService::class.java)
        // The debug service is initialized only when ServiceManager returns one.
        if (IRepostFeedDebugService != null) {
            activity
            IRepostFeedDebugService.init()
        }
    }

    /**
     * Adds the panel to the base class's components under REPOST_FEED_PANEL.
     */
    override fun registerComponents(): SparseArray<FeedComponent> {
        val components = super.registerComponents()
        components.append(
            ComponentKeys.REPOST_FEED_PANEL,
            feedPanel
        )
        return components
    }

    /**
     * Ignores force and always reports the request as handled after refreshing through the view
     * model.
     */
    override fun onRefreshRequested(force: Boolean): Boolean {
        feedVM.refresh()
        AppHolder2.instance.feedVisitor().visitSingleFeed("REPOST_FEED")
        return true
    }

    override fun getHoxNodeTag(): String? {
        return ""
    }

    /**
     * Fixed page tag used to identify this page.
     */
    override fun getPageTag(): String? {
        return "RepostFeedFragment"
    }

}
