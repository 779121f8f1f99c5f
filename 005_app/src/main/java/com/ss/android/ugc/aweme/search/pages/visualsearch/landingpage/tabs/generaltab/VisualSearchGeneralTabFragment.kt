/*
 * Builds and drives the general tab of the visual search landing page: a RecyclerView whose
 * adapter, layout manager and decorations are picked from experiments, and whose data comes from a
 * detail view model shared by the nearest VisualSearchRootPage ancestor. The host fragment, its
 * hashCode id and that shared view model are found by walking the parent chain, either into cached
 * fields or into lazies depending on TabLazyInitConfig.mode. onViewCreated builds the list and
 * subscribes observers to the shared view model; onSearchResultReceived spreads each new search id
 * into the id registry, the last-search holder, mParams and posted events. Item clicks open the
 * detail route with tracking parameters. onDestroyView tears the list down and nulls its fields,
 * so list calls made afterwards do nothing.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab

import app.AbTestHelper
import app.AbilityBinder
import app.AbilityHelper
import app.AbilityHost
import app.AbilityLoadListener
import app.AbilityScope
import app.ActionResult
import app.ui.ActivityBinder
import app.ActivityHost
import app.ActivityOptionsHelper
import app.AdapterProvider
import app.AssemLoader
import app.AssemViewModelLazy
import app.AttrResolver
import app.AutoPlayExperiment
import app.AutoPlayVisibleObserver
import app.BlockMediaPlayObserver
import app.BtmPageEvent
import app.ui.CacheRegistry
import app.ChatContentType
import app.ClickReportTask
import app.ColorResolver
import app.ui.DebugConfig
import app.DefaultAdapterCallback
import app.DefaultSearchListAdapter
import app.DefaultStateArgs
import app.DensityUtils
import app.DetailEnterEvent
import app.DetailPreloadExperiment
import app.DetailPreloader
import app.DetailTransitionHelper
import app.DimensionUtils
import app.DividerFooterPredicate
import app.DividerHeaderPredicate
import app.DividerItemResolver
import app.EcomClickExperiment
import app.EncryptedPayload
import app.EntranceFormResolver
import app.ui.EntrySource
import app.ErrorModule
import app.ErrorSource
import app.ExperimentFlag
import app.ExperimentGate
import app.FeedItemClick
import app.FeedListAdapter
import app.FeelgoodSurveyState
import app.ui.FilteredOriginTypes
import app.ForceLayoutExperiment
import app.FragmentFinder
import app.FragmentVMExtrasProvider
import app.FragmentVMLifecycleOwnerProvider
import app.FragmentVMStoreOwnerProvider
import app.GeneralDetailVMArgsAcceptor
import app.GeneralDetailVMKeyFactory
import app.GeneralItemSourceProvider
import app.GeneralListAttachListener
import app.GeneralListScrollListener
import app.GeneralListTracker
import app.GeneralTabInitTask
import app.GeneralTabPageTracker
import app.GeneralTabVisibleObserver
import app.GridItemDecoration
import app.GridMeasureExperiment
import app.GridPrefetchConfig
import app.GridSpanHelper
import app.ItemDisplayAware
import app.LastSearchHolder
import app.LifecycleHolder
import app.ListAdapterWrapper
import app.ListExtraConfig
import app.ListStateObserver
import app.ListStateProp
import app.ui.LiveEventTracker
import app.ui.LoadMoreListener
import app.LoadMoreResultCallback
import app.LoadMoreResultObserver
import app.LoadMoreResultProp
import app.LogPbHelper
import app.MainScheduler
import app.MapFactory
import app.MethodInvokeInterceptor
import app.MethodSignature
import app.MixFeedChunkObserver
import app.MixFeedChunkProp
import app.OnEvent
import app.ui.PageIdEvent
import app.PageListProvider
import app.PanelAdapterCallback
import app.PanelSearchListAdapter
import app.ui.PatchSchemaList
import app.PerfMonitorHelper
import app.PlatformHooks
import app.PlayerHolder
import app.PlayerPrepareTask
import app.PlayerReuseExperiment
import app.PlayerStateSource
import app.PollingExtraObserver
import app.PollingExtraProp
import app.PollingStateObserver
import app.PollingStateProp
import app.PreTaskExperiment
import app.PreTaskObserver
import app.PreTaskProp
import app.PreTaskScrollExperiment
import app.PreTaskScrollListener
import app.PreloadDelayer
import app.PreloadGuard
import app.PreloadScheduler
import app.PreloadTaskQueue
import app.ProductAnchorHelper
import app.Quad
import app.Quint
import app.ReadOnlyState
import app.ReceiverHolder
import app.RequestLayoutRunnable
import app.ResultPresenterUtil
import app.ui.ScopeChecker
import app.ScrollAware
import app.ScrollOptExperiment
import app.ScrollOptHelper
import app.ScrollOptVisibleObserver
import app.SearchAdapterHolder
import app.ui.SearchCardFactory
import app.SearchClickLogger
import app.SearchContext
import app.SearchContextHelper
import app.SearchDataSourceHolder
import app.ui.SearchDetailParams
import app.SearchEnterInfo
import app.SearchEnterParamsStore
import app.SearchErrorReporter
import app.SearchFragmentModel
import app.SearchIdEntry
import app.ui.SearchIdInfo
import app.ui.SearchIdProvider
import app.SearchIdRefreshEvent
import app.SearchListAdapter
import app.SearchMixAdapter
import app.ui.SearchParams
import app.ui.SearchPlaceEvent
import app.SearchPreloadTask
import app.SearchRefreshType
import app.SearchResetObserver
import app.SearchResetProp
import app.SearchResultObserver
import app.SearchResultProp
import app.ui.SearchScene
import app.ui.SearchSessionHolder
import app.SearchSessionTracker
import app.SearchSurveyHolder
import app.SearchTaskExecutor
import app.SourceFinder
import app.SourceRegistrar
import app.ui.SourceRegistry
import app.StaggeredItemDecoration
import app.ui.StateSelector
import app.StringExt
import app.SubscribeConfigs
import app.ui.SubscribeHelper
import app.SubscriptionHandle
import app.SurveyDividerDecoration
import app.TabLazyInitConfig
import app.TabPage
import app.TabSelectEvent
import app.ThreadPools
import app.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.UnifiedActionExperiment
import app.UserActionReporter
import app.UserActionType
import app.ViewBindHelper
import app.ViewBindModule
import app.ViewModelLazyHelper
import app.ViewModelOwners
import app.ViewModelScopes
import app.ViewModelState
import app.VisualActionExperiment
import app.VisualSearchAwemeIdExperiment
import app.VisualSearchRootPage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.discover.helper.LastSearch
import com.ss.android.ugc.aweme.discover.model.SearchApiResult
import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel
import com.ss.android.ugc.aweme.feed.model.AnchorCustomData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.enterpriseType
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.rank
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.pages.result.common.research.core.vability.SearchFragmentScope
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.SearchGridLayoutManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.viewholder.SearchAccurateOffsetGridLayoutManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchResultPageTakoEntryConfig
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.sharedvm.VisualSearchGeneralDetailSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchPageListAbility
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue

import org.greenrobot.eventbus.EventBus

/**
 * Besides being a tab page and load-more listener, the fragment is its own ability host and
 * binder: it returns itself as lifecycle owner and receiver, and routes binding and state
 * subscriptions through AbilityHelper and SubscribeHelper.
 */
class VisualSearchGeneralTabFragment : BaseFragment(), TabPage, LoadMoreListener, ItemDisplayAware,
    ScrollAware, ISmartSearchPageListAbility, ISearchExposureAbility, PageListProvider, AdapterProvider, AbilityHost,
    AbilityBinder {
    /**
     * Cache for getDetailSharedVM when mOverrideMode is zero or more; filled on the first call
     * that finds the root ability, and left null while the lookup fails.
     */
    private var detailSharedVM: VisualSearchDetailSharedVM? = null
    /**
     * Cached hashCode of the nearest VisualSearchRootPage ancestor, used as the key for
     * SearchIdProvider and passed to the adapters; while no ancestor is found it stays null and
     * the walk is repeated on the next call.
     */
    private var hostFragmentId: Int? = null
    /**
     * Cached VisualSearchRootPage ancestor for the non-lazy path; like the id, a null result is
     * not remembered, so the parent walk reruns until one is found.
     */
    private var hostFragment: Fragment? = null
    /**
     * Set in onViewCreated from R.id.recycler_view and cleared in onDestroyView, so any code
     * reaching it outside that window sees null.
     */
    var recyclerView: RecyclerView? = null
    /**
     * The adapter chosen in onViewCreated; the RecyclerView itself is given listPresenter, which
     * wraps this adapter.
     */
    private var listAdapter: SearchMixAdapter? = null
    private var listPresenter: ListAdapterWrapper? = null
    /**
     * Obtained from this fragment's own ViewModelProviders scope in onViewCreated and also handed
     * to the adapter when it is a SearchListAdapter.
     */
    private var clickSearchViewModel: ClickSearchViewModel? = null

    /**
     * Set to true in onDestroy and reported through isDestroyed.
     */
    var mIsDestroyed = false

    // A negative mode resolves the host fragment, its id and the shared view model through lazies.
    private val mOverrideMode: Int = TabLazyInitConfig.mode

    /**
     * Sent as the "refer" route parameter, given to the click logger, and used as the key for the
     * scroll-optimisation experiment gate.
     */
    val referName: String = "visual_search"

    /**
     * A Kotlin lazy computes once even when the walk returns null, so on this path a missing root
     * page stays missing for the life of the fragment, unlike the field path in getHostFragment,
     * which retries.
     */
    private val hostFragmentLazy: Lazy<Fragment?>? = if (mOverrideMode < 0) {
        lazy {
            var fragment: Fragment? = this
            // The walk starts at this fragment and climbs parentFragment links until a
            // VisualSearchRootPage is met or the chain ends.
            while (fragment != null && fragment !is VisualSearchRootPage) {
                fragment = fragment.parentFragment
            }
            fragment
        }
    } else null
    /**
     * Same walk as hostFragmentLazy, but keeps only the ancestor's hashCode; with no ancestor the
     * value is null and callers substitute 0.
     */
    private val hostIdLazy: Lazy<Int?>? = if (mOverrideMode < 0) {
        lazy {
            var fragment: Fragment? = this
            while (fragment != null && fragment !is VisualSearchRootPage) {
                fragment = fragment.parentFragment
            }
            fragment?.hashCode()
        }
    } else null

    /**
     * One ReadOnlyState per fragment, created on first use and shared by the adapter constructors
     * and by scrollToPlay in onVideoEvent.
     */
    private val itemStateLazy: Lazy<ReadOnlyState> = lazy {
        ReadOnlyState(this)
    }

    /**
     * Lazy form of the shared view model lookup; if the host fragment or its root ability is
     * missing on first access, null is kept from then on.
     */
    private val detailSharedVMLazy: Lazy<VisualSearchDetailSharedVM?>? = if (mOverrideMode < 0) {
        lazy {
            getHostFragment()?.let {
                // Looks up IVisualSearchRootFragmentAbility in the host fragment's scope and asks
                // it for the shared detail view model.
                SourceFinder.find(AbilityScope.ofFragment(it, null), IVisualSearchRootFragmentAbility::class.java, null)
                    ?.getDetailShareVM()
            }
        }
    } else null

    /**
     * Fragment-scoped VisualSearchGeneralDetailSharedVM; it is created on the first read of value,
     * which happens in clearList, onVideoEvent or onFeedItemClick, and it holds lastClickedAid
     * between a click and the return scroll.
     */
    private val generalDetailVMLazy = AssemViewModelLazy(
        VisualSearchGeneralDetailSharedVM::class,
        GeneralDetailVMKeyFactory(this),
        DefaultStateArgs(),
        ViewModelScopes.of(this),
        ViewModelOwners.of(this),
        GeneralDetailVMArgsAcceptor(),
        FragmentVMStoreOwnerProvider(this, false),
        FragmentVMLifecycleOwnerProvider(this, true),
        FragmentVMExtrasProvider(this)
    )

    /**
     * Search parameters for this tab; onActivityCreated passes this object into the
     * SearchFragmentModel data, and onSearchResultReceived fills in its search id, track map,
     * survey and feelgood tokens.
     */
    private val mParams = SearchParams()
    /**
     * Returned through getDataSourceHolder; built with this fragment as its owner.
     */
    private val mDataSourceHolder = SearchDataSourceHolder(this)
    private val mStateHolder = SearchContext()
    /**
     * Returned through getAdapterHolder and passed as the first argument to whichever adapter
     * onViewCreated builds.
     */
    private val mAdapterHolder = SearchAdapterHolder(this)

    /**
     * With a negative mode it defers to hostFragmentLazy; otherwise it walks the parent chain on
     * demand and caches a non-null result in hostFragment.
     */
    fun getHostFragment(): Fragment? {
        if (mOverrideMode < 0) {
            return hostFragmentLazy?.value
        }
        if (hostFragment == null) {
            var fragment: Fragment? = this
            while (fragment != null && fragment !is VisualSearchRootPage) {
                fragment = fragment.parentFragment
            }
            hostFragment = fragment
        }
        return hostFragment
    }

    /**
     * Returns the root page's hashCode rather than a view or fragment id; for example, if the
     * ancestor's hashCode is 123456 every SearchIdProvider call for this tab uses key 123456, and
     * without an ancestor callers fall back to key 0.
     */
    fun getHostFragmentId(): Int? {
        if (mOverrideMode < 0) {
            return hostIdLazy?.value
        }

        if (hostFragmentId == null) {
            var fragment: Fragment? = this
            while (fragment != null && fragment !is VisualSearchRootPage) {
                fragment = fragment.parentFragment
            }
            hostFragmentId = fragment?.hashCode()
        }
        return hostFragmentId
    }

    /**
     * Depends on getHostFragment, so it returns null until the fragment sits under a
     * VisualSearchRootPage whose scope provides the root ability; every caller in this class
     * guards the result with a safe call.
     */
    fun getDetailSharedVM(): VisualSearchDetailSharedVM? {
        if (mOverrideMode < 0) {
            return detailSharedVMLazy?.value
        }

        if (detailSharedVM == null) {
            detailSharedVM = getHostFragment()?.let {
                SourceFinder.find(AbilityScope.ofFragment(it, null), IVisualSearchRootFragmentAbility::class.java, null)
                    ?.getDetailShareVM()
            }
        }
        return detailSharedVM
    }

    /**
     * Decides whether a mixed feed entry may appear in the list, delegating to the adapter when it
     * is a SearchListAdapter.
     */
    override fun shouldShowFeed(feed: SearchMixFeed): Boolean {
        val adapter = listAdapter
        // Otherwise, including before onViewCreated and after onDestroyView when listAdapter is
        // null, a feed passes if it is a general-search card, its patch origin type string is in
        // FilteredOriginTypes, its patch schema is in PatchSchemaList, or its feedType equals one
        // of the two listed values.
        return if (adapter is SearchListAdapter) adapter.isSupportedFeed(feed) else {
            SearchCardFactory.isCardFeed(feed, SearchScene.GENERAL_SEARCH) || feed.dynamicPatch?.originType.toString() in FilteredOriginTypes.get() || PatchSchemaList.contains(
                feed.dynamicPatch?.schema
            ) || feed.feedType.let {
                it == 65280 || it == 1048336
            }
        }
    }

    override fun isCompact(): Boolean = false

    override fun supportsRefresh(): Boolean = true
    override fun getAdapterHolder() = mAdapterHolder

    override fun getListView(): RecyclerView? = recyclerView

    /**
     * Does nothing while no adapter exists.
     */
    override fun showEmptyLoadMore() {
        listAdapter?.showLoadMoreEmpty()
    }

    /**
     * Goes through the overridden setUserVisibleHint, so the interceptor and the auto-play ability
     * see this change as well.
     */
    override fun disableUserVisibleHint() {
        userVisibleHint = false
    }

    /**
     * The position is not used; selecting the page marks it visible through setUserVisibleHint.
     */
    override fun onPageSelected(position: Int) {
        userVisibleHint = true
    }

    /**
     * Clears the adapter's items and then the general detail view model's list; the view model is
     * created here if it did not yet exist.
     */
    override fun clearList() {
        (listAdapter as FeedListAdapter?)?.clearData()
        generalDetailVMLazy.value.listClear()
    }

    /**
     * Requests the next page only when the shared view model has a pageState whose hasMore is
     * true; the loading footer is shown first, then requestSearch is called with true as the first
     * argument and a fresh LoadMoreResultCallback.
     */
    override fun loadMore() {
        getDetailSharedVM()?.apply {
            pageState?.also {
                if (it.hasMore) {
                    listAdapter?.showLoadMoreLoading()
                    getDetailSharedVM()?.requestSearch(true, null, null, false, null, null, null, null, null, LoadMoreResultCallback())
                }
            }
        }
    }

    override fun getDataSourceHolder() = mDataSourceHolder

    override fun onResumeEmpty() {}

    override fun getStateHolder() = mStateHolder

    override fun getListConfig(): ListExtraConfig? = null

    override fun setListConfig(config: ListExtraConfig?) {}

    /**
     * No preload task is offered, whatever force is.
     */
    override fun getPreloadTask(force: Boolean): SearchPreloadTask? = null

    /**
     * Reflects only the onDestroy flag, not the view state.
     */
    override fun isDestroyed(): Boolean = mIsDestroyed

    /**
     * Posts a RequestLayoutRunnable for the list through HandlerHook.viewPost, so the layout
     * request runs later from the view's queue; with no list it returns at once.
     */
    fun postLayoutRequest() {
        val view = recyclerView ?: return
        HandlerHook.viewPost(view, RequestLayoutRunnable(view))
    }

    // Measures and lays out the list synchronously against its parent's size.
    fun forceLayoutNow() {
        // Runs only when the experiment mode converts to 1; the value is read as a Number, so 1,
        // 1L and 1.9 all qualify, while 0 or 2 skip the whole method.
        if ((ForceLayoutExperiment.mode.value as Number).toInt() == 1) {
            val view = recyclerView ?: return
            // Measuring while the RecyclerView is already computing a layout would nest a layout
            // pass, so the call returns.
            if (view.isComputingLayout) return
            // Sizes come from the direct parent; if the list is detached or the parent is not a
            // ViewGroup, nothing happens.
            val parentView = view.parent as? ViewGroup ?: return
            val width = parentView.width
            val height = parentView.height
            // A parent that has not been laid out yet reports zero size, and no exact spec could
            // be made from it.
            if (width <= 0 || height <= 0) {
                return
            }
            // The list is measured to the parent's content box: a parent 1080 px wide with 24 px
            // left and right padding gives an exact width of 1032 px.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                width - parentView.paddingLeft - parentView.paddingRight,
                View.MeasureSpec.EXACTLY
            )
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                height - parentView.paddingTop - parentView.paddingBottom,
                View.MeasureSpec.EXACTLY
            )
            // The list keeps its current left and top and is only resized to the measured size;
            // any exception thrown by measure or layout is caught and ignored, leaving the earlier
            // layout in place.
            try {
                view.measure(widthMeasureSpec, heightMeasureSpec)
                view.layout(
                    view.left,
                    view.top,
                    view.left + view.measuredWidth,
                    view.top + view.measuredHeight
                )
            } catch (e: Throwable) {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Ties this fragment to the general search scene in SearchCardFactory as soon as it is
        // attached.
        SearchCardFactory.attachScene(this, SearchScene.GENERAL_SEARCH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by now, so the parent walk behind getDetailSharedVM can reach
        // the root page; the source BTM token is null if that lookup fails.
        val sourceBtmToken = getDetailSharedVM()?.searchResultParam?.sourceBtmToken
        // Registers this page with BtmSDK during onCreate, passing the source token read from the
        // shared view model.
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b2525", sourceBtmToken)
        val pageId = BtmSDK.getPageId(PageFinder.via(this))
        // Broadcasts the page id through the search context, using an empty string when BtmSDK
        // returns none.
        SearchContextHelper.of(this).post(BtmPageEvent(pageId ?: ""))
        // Passes this fragment to LJIJJ on the EventBus instance; onDestroy passes it to LJJI on
        // the same object.
        EventBus.LIZLLL().LJIJJ(this)
    }

    /**
     * When a type-66 result arrives while the tab is shown, scrolls the matching video to the top
     * of the list and lets the auto-play ability start it; events from the AI card source are
     * ignored.
     */
    @OnEvent
    fun onVideoEvent(event: ActionResult) {
        if (isHidden) return
        if (event.type == 66) {
            if (event.from == "from_visual_search_ai_card") return
            val aweme = event.param as? Aweme
            // The position lookup depends on the layout: staggered lists first search the
            // adapter's own items, grid lists ask the shared view model directly.
            val staggered = ResultPresenterUtil.isStaggered()
            val aid = aweme?.aid
            val targetPos: Int
            if (staggered) {
                val presenter = listAdapter as FeedListAdapter?
                var targetIdx = -1
                // With no adapter or an empty aid no local search is made, and targetIdx stays -1
                // so the view model fallback is used.
                if (presenter != null && !aid.isNullOrEmpty()) {
                    presenter.mmItems?.let { items ->
                        targetIdx = items.indexOfFirst {
                            it.aweme?.aid == aid
                        }
                    }
                }
                // Header rows come before the data items, so an item at index 5 behind 2 headers
                // sits at adapter position 7.
                targetPos = if (presenter != null && targetIdx >= 0) {
                    (listAdapter ?: return).getHeaderCount() + targetIdx
                } else {
                    // Fallback to the shared view model with the current span count and true as
                    // the flag; if the view model is missing the handler returns without
                    // scrolling.
                    getDetailSharedVM()?.findItemPosition(GridSpanHelper.spanCount(null), aid, true) ?: return
                }
            } else {
                // Non-staggered lists use the same lookup with false as the flag.
                targetPos = getDetailSharedVM()?.findItemPosition(GridSpanHelper.spanCount(null), aid, false) ?: return
            }

            // A negative position means the item was not found, and nothing is scrolled or played.
            if (targetPos >= 0) {
                // Clears the aid recorded by onFeedItemClick once the list has been brought back
                // to an item.
                generalDetailVMLazy.value.lastClickedAid = ""
                // GridLayoutManager is a subclass of LinearLayoutManager, so it matches the first
                // branch; each of the three known managers aligns the item with offset 0, and any
                // other manager only gets a plain scrollToPosition.
                when (val layoutManager = recyclerView?.layoutManager) {
                    is GridLayoutManager -> {
                        layoutManager.scrollToPositionWithOffset(targetPos, 0)
                    }

                    is LinearLayoutManager -> {
                        layoutManager.scrollToPositionWithOffset(targetPos, 0)
                    }

                    is StaggeredGridLayoutManager -> {
                        layoutManager.scrollToPositionWithOffset(targetPos, 0)
                    }

                    else -> {
                        layoutManager?.scrollToPosition(targetPos)
                    }
                }
                // The auto-play ability receives the aid, the whole event and the shared item
                // state; nothing happens if no such ability is bound in this fragment's scope.
                SourceFinder.find(AbilityScope.ofFragment(this, null), IVisualSearchAutoPlayAbility::class.java, null)
                    ?.let {
                        it.scrollToPlay(aid, event, itemStateLazy.value)
                    }
            }
        }
    }

    /**
     * Marks the fragment destroyed and removes the search id entry under the same host key, or 0,
     * that onSearchResultReceived stored it with.
     */
    override fun onDestroy() {
        super.onDestroy()
        mIsDestroyed = true
        EventBus.LIZLLL().LJJI(this)
        SearchIdProvider.remove(getHostFragmentId() ?: 0)
    }

    /**
     * Rebuilds the fragment model so its mutable data carries mParams next to the existing global
     * data, then announces tab 0, "general", as selected; if no model exists it returns before
     * posting the event.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val model = SearchFragmentModel.get(this, requireActivity()) ?: return
        val mutableData = model.mutableData
        val newData = mutableData.copy(mParams, mutableData.globalData)
        SearchFragmentModel.set(this, model.copy(model.meta, newData))
        SearchContextHelper.of(this).post(TabSelectEvent(0, "general"))
    }

    /**
     * Releases list resources in order: the preloader's pending queue is emptied and its worker
     * looper quit before the adapter's own onDestroy, then the RecyclerView drops its adapter and
     * the list fields are nulled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val adapter = listAdapter
        if (adapter is SearchListAdapter) {
            adapter.itemPreloader?.let { preloader ->
                ((preloader.taskQueue as PreloadTaskQueue).queue as ConcurrentLinkedQueue<*>).clear()
                preloader.workerThread?.let { thread ->
                    PlatformHooks.getLooper(thread)?.quit()
                }
            }
            adapter.onDestroy()
        }
        recyclerView?.adapter = null
        recyclerView = null
        listPresenter = null
        listAdapter = null
    }

    /**
     * Checks this fragment against SearchFragmentScope, the single scope also returned by
     * getParentScopes and getScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SearchFragmentScope::class.java))
    }

    /**
     * A new one-element list is built on every call, so callers may change it without touching
     * other callers' lists.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchFragmentScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchFragmentScope::class.java)
        return list
    }

    /**
     * Inflates fmt_general_tab and, when a view comes back, makes it the lookup point for this
     * fragment's view lifecycle owner, view model store and a tag holding the fragment; any
     * failure in that block is caught, and the view is returned either way.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = PlatformHooks.inflate(inflater, R.layout.fmt_general_tab, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(2131401996, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    /**
     * Builds the list and wires every data subscription; the order matters because adapters need
     * the final layout manager and the list must exist before subscriptions that update it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page tracking is bound only when AbTestHelper is enabled and ExperimentFlag is not; a
        // missing shared view model gives an enter time of 0.
        if (AbTestHelper.isEnabled() && !ExperimentFlag.isEnabled()) {
            val enterTime = getDetailSharedVM()?.getEnterTime(true) ?: 0L
            ViewBindHelper.bindPage(view, "page_visual_search_result_general_tab", GeneralTabPageTracker(enterTime, this))
        }

        // Binds this fragment as the ISmartSearchPageListAbility of its own scope, tied to the
        // view lifecycle, so other parts can find it through SourceFinder.
        SourceFinder.bind(AbilityScope.ofFragment(this, null), this, ISmartSearchPageListAbility::class.java, null, viewLifecycleOwner)

        // Binds the exposure ability the same way but with no lifecycle owner.
        SourceFinder.bind(AbilityScope.ofFragment(this, null), this, ISearchExposureAbility::class.java, null, null)

        // Observes this fragment's visibility through GeneralTabVisibleObserver.
        AssemLoader.observeVisibility(this, false, null, GeneralTabVisibleObserver(this), 3)
        // If the layout has no recycler_view, the two apply blocks below are skipped, while the
        // subscriptions after them still run.
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.apply {
            if (AbTestHelper.isEnabled()) {
                ViewBindHelper.bindModule(
                    this,
                    "list_visual_search_result",
                    ViewBindModule.MODULE,
                    GeneralListTracker()
                )
            }
            // Motion event splitting and item animations are turned off, and a vertical
            // WrapLinearLayoutManager is set; the next block replaces this layout manager.
            setMotionEventSplittingEnabled(false)
            itemAnimator = null
            layoutManager = WrapLinearLayoutManager(activity).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        recyclerView?.apply {
            // The same span count drives the layout manager and the staggered item decoration.
            val spanCount = GridSpanHelper.spanCount(null)
            val staggered = ResultPresenterUtil.isStaggered()
            val newLayoutManager: RecyclerView.LayoutManager = if (staggered) {
                itemAnimator = null
                // Staggered mode uses spanCount vertical columns; it calls LJJIL with 0 and reads
                // prefetching from GridPrefetchConfig.
                StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL).also {
                    it.LJJIL(0)
                    it.isItemPrefetchEnabled = GridPrefetchConfig.instance.openPrefetch
                }
            } else {
                // Grid mode uses an anonymous SearchAccurateOffsetGridLayoutManager whose two
                // layout-state assertions report any exception to SearchErrorReporter under the
                // visual list module instead of letting it propagate.
                object : SearchAccurateOffsetGridLayoutManager(this@VisualSearchGeneralTabFragment.context, spanCount) {
                    override fun assertInLayoutOrScroll(message: String?) {
                        try {
                            super.assertInLayoutOrScroll(message)
                        } catch (e: Exception) {
                            SearchErrorReporter.report(
                                ErrorSource.VISUAL,
                                ErrorModule.LIST,
                                e,
                                "assertInLayoutOrScroll",
                                MapFactory.empty(),
                                MapFactory.empty(),
                                "search"
                            )
                        }
                    }

                    override fun assertNotInLayoutOrScroll(message: String?) {
                        try {
                            super.assertNotInLayoutOrScroll(message)
                        } catch (e: Exception) {
                            SearchErrorReporter.report(
                                ErrorSource.VISUAL,
                                ErrorModule.LIST,
                                e,
                                "assertNotInLayoutOrScroll",
                                MapFactory.empty(),
                                MapFactory.empty(),
                                "search"
                            )
                        }
                    }
                }.also {
                    (it as SearchGridLayoutManager).measureOptEnabled = GridMeasureExperiment.isEnabled()
                    // Prefetching follows GridPrefetchConfig in both modes; the grid manager also
                    // gets measureOptEnabled from GridMeasureExperiment.
                    it.isItemPrefetchEnabled = GridPrefetchConfig.instance.openPrefetch
                }
            }
            // The adapters built below receive this same instance, so the manager must be chosen
            // before them.
            layoutManager = newLayoutManager
            // GeneralListScrollListener is always added; PreTaskScrollListener is added for any
            // non-zero experiment mode, such as 1 or 2.
            addOnScrollListener(GeneralListScrollListener(this@VisualSearchGeneralTabFragment))
            if ((PreTaskScrollExperiment.mode.value as Number).toInt() != 0) addOnScrollListener(PreTaskScrollListener())
            // One spacing value, 4 dp rounded to pixels, is used for all three gap arguments and
            // later subtracted in the survey divider; at density 3.0 it is 12 px.
            val gap = DensityUtils.roundToPx(DimensionUtils.dp(4))
            addItemDecoration(
                if (staggered) {
                    StaggeredItemDecoration(spanCount, gap, gap, gap)
                } else {
                    GridItemDecoration(
                        this@VisualSearchGeneralTabFragment,
                        this,
                        requireContext(),
                        gap,
                        gap,
                        gap,
                        if (VisualSearchResultPageTakoEntryConfig.askAiTabEnabled()) {
                            this@VisualSearchGeneralTabFragment.context?.let {
                                AttrResolver.resolveColor(2131100646, it)
                            }
                        } else {
                            null
                        }
                    )
                }
            )
            itemAnimator?.let {
                it.LJJIFFI(0L)
                it.LJJI(0L)
            }
            recyclerView?.let {
                // Registers a SourceRegistrar wrapping GeneralItemSourceProvider in the list
                // view's scope under "source_default_key".
                SourceRegistry.register(
                    AbilityScope.ofView(it, null),
                    SourceRegistrar(GeneralItemSourceProvider(this@VisualSearchGeneralTabFragment)),
                    SourceRegistrar::class.java,
                    "source_default_key"
                )
            }
            // The adapter type depends on the root page: if its ability exposes a panel controller
            // the panel adapter is used, otherwise the default adapter; both get the same
            // arguments apart from their callback.
            val rootAbility = SourceFinder.find(
                AbilityScope.ofFragment(this@VisualSearchGeneralTabFragment, null),
                IVisualSearchRootFragmentAbility::class.java,
                null
            )
            val searchAdapter: SearchMixAdapter = if (rootAbility != null && rootAbility.getPanelController() != null) {
                PanelSearchListAdapter(
                    mAdapterHolder,
                    this,
                    newLayoutManager,
                    this@VisualSearchGeneralTabFragment,
                    getHostFragmentId() ?: 0,
                    itemStateLazy.value,
                    this@VisualSearchGeneralTabFragment,
                    PanelAdapterCallback(this@VisualSearchGeneralTabFragment),
                    this@VisualSearchGeneralTabFragment
                )
            } else {
                DefaultSearchListAdapter(
                    mAdapterHolder,
                    this,
                    newLayoutManager,
                    this@VisualSearchGeneralTabFragment,
                    getHostFragmentId() ?: 0,
                    itemStateLazy.value,
                    this@VisualSearchGeneralTabFragment,
                    DefaultAdapterCallback(this@VisualSearchGeneralTabFragment),
                    this@VisualSearchGeneralTabFragment
                )
            }
            // The adapter gets the shared view model directly, or null if it was not found.
            searchAdapter.detailSharedVM = getDetailSharedVM()
            // The survey flag counts as off when no survey holder or config is present.
            val survey = SearchSurveyHolder.get()?.getSurveyConfig()?.isEnabled() ?: false
            val defaultItemMargin = DensityUtils.roundToPx(DimensionUtils.dp(8))
            // Survey margin is added only when the survey is enabled and the ask-AI tab is not; at
            // density 3.0 that gives 24 + 24 = 48 px in total, and the value passed on is 48 - 12
            // = 36 px, or 24 - 12 = 12 px without survey.
            val surveyMargin =
                if (survey && !VisualSearchResultPageTakoEntryConfig.askAiTabEnabled()) DensityUtils.roundToPx(
                    DimensionUtils.dp(8)
                ) else 0
            val surveyMarginTotal = defaultItemMargin + surveyMargin
            // With the ask-AI tab the margin color comes from a theme attribute and falls back to
            // the fixed color resource if it does not resolve.
            val marginColor = if (VisualSearchResultPageTakoEntryConfig.askAiTabEnabled()) {
                AttrResolver.resolveColor(2131100646, context) ?: ColorResolver.getColor(2131100577, context)
            } else {
                ColorResolver.getColor(2131100577, context)
            }

            // The header divider color follows the same attribute-then-fallback rule with its own
            // pair of resources.
            val headerDividerColor = if (VisualSearchResultPageTakoEntryConfig.askAiTabEnabled()) {
                AttrResolver.resolveColor(2131100648, context) ?: ColorResolver.getColor(2131100160, context)
            } else {
                ColorResolver.getColor(2131100160, context)
            }

            // The divider decoration decides header, footer and item dividers through predicates
            // tied to this fragment and a resolver over the chosen adapter.
            addItemDecoration(
                SurveyDividerDecoration(
                    defaultItemMargin, surveyMargin, kotlin.math.max(surveyMarginTotal - gap, 0), marginColor, headerDividerColor,
                    DividerHeaderPredicate(this@VisualSearchGeneralTabFragment),
                    DividerFooterPredicate(this@VisualSearchGeneralTabFragment),
                    DividerItemResolver(searchAdapter)
                )
            )

            recyclerView?.addOnAttachStateChangeListener(GeneralListAttachListener(this@VisualSearchGeneralTabFragment))
            // listAdapter is set before it is wrapped; the RecyclerView receives the wrapper,
            // while the fragment keeps calling the inner adapter for footer and load-more state.
            listAdapter = searchAdapter
            listPresenter = ListAdapterWrapper(searchAdapter as FeedListAdapter)
            // Empty-state text color comes from a fixed color resource, read with the list's
            // context.
            listAdapter?.setLoadEmptyTextColor(recyclerView?.context?.let {
                ColorResolver.getColor(2131100655, it)
            })
            // Registers this fragment as load-more listener, so the adapter's load-more trigger
            // calls loadMore above; the footer starts hidden.
            listAdapter?.setLoadMoreListener(this@VisualSearchGeneralTabFragment)
            listAdapter?.setShowFooter(false)
            recyclerView?.adapter = listPresenter

            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView?.itemAnimator?.LJIJJLI(0L)
        }
        // Tab initialisation continues asynchronously once the list has been set up.
        SearchTaskExecutor.async(GeneralTabInitTask(this@VisualSearchGeneralTabFragment))
        // The view model keeps only a WeakReference to this fragment, so it does not hold the
        // fragment reachable.
        clickSearchViewModel = ViewModelProviders.of(this).get(ClickSearchViewModel::class.java)
        clickSearchViewModel?.pageProvider = WeakReference(this@VisualSearchGeneralTabFragment)
        (listAdapter as? SearchListAdapter?)?.apply {
            clickSearchViewModel = this@VisualSearchGeneralTabFragment.clickSearchViewModel
        }

        // Each subscription looks up the shared view model again and is skipped if it is null;
        // these five use default schedulers with mode 6.
        getDetailSharedVM()?.let {
            SubscribeHelper.selectSubscribeWithDefaults(this, it, SearchResultProp.INSTANCE, null, SearchResultObserver(this), 6)
        }
        getDetailSharedVM()?.let {
            SubscribeHelper.selectSubscribeWithDefaults(this, it, PollingStateProp.INSTANCE, null, PollingStateObserver(this), 6)
        }
        getDetailSharedVM()?.let {
            SubscribeHelper.selectSubscribeWithDefaults(this, it, PollingExtraProp.INSTANCE, null, PollingExtraObserver(this), 6)
        }
        getDetailSharedVM()?.let {
            SubscribeHelper.selectSubscribeWithDefaults(this, it, MixFeedChunkProp.INSTANCE, null, MixFeedChunkObserver(this), 6)
        }
        getDetailSharedVM()?.let {
            SubscribeHelper.selectSubscribeWithDefaults(this, it, SearchResetProp.INSTANCE, null, SearchResetObserver(this), 6)
        }
        // The load-more result, pre-task and list-state subscriptions are delivered on the main
        // thread with mode 4; the pre-task one exists only while PreTaskExperiment is enabled.
        getDetailSharedVM()?.let {
            SubscribeHelper.selectSubscribeWithDefaults(
                this, it, LoadMoreResultProp.INSTANCE, SubscribeConfigs.mainThread(), LoadMoreResultObserver(this), 4
            )
        }
        if (PreTaskExperiment.isEnabled()) {
            getDetailSharedVM()?.let {
                SubscribeHelper.selectSubscribeWithDefaults(
                    this, it, PreTaskProp.INSTANCE, SubscribeConfigs.mainThread(), PreTaskObserver(this), 4
                )
            }
        }
        getDetailSharedVM()?.let {
            SubscribeHelper.selectSubscribeWithDefaults(
                this, it, ListStateProp.INSTANCE, SubscribeConfigs.mainThread(), ListStateObserver(this), 4
            )
        }

        // Scroll optimisation needs both the experiment and the gate for referName; the same pair
        // of checks later adds its visibility observer.
        if (ScrollOptExperiment.isEnabled() && ExperimentGate.isEnabledFor(referName)) {
            recyclerView?.let {
                ScrollOptHelper.attach(it)
            }
        }
        // Binds a LiveEventTracker named "visual_search_general_list" to the list, which may be
        // null here.
        LiveEventTracker.create("visual_search_general_list", false).bind(recyclerView)

        // Auto-play wiring needs the experiment and a supportAutoPlay value of true, a null
        // setting counting as false; it also observes shouldBlockMediaPlay on the activity-level
        // SearchStateViewModel.
        if (AutoPlayExperiment.isEnabled() && getDetailSharedVM()?.enterModel?.resultPageSettings?.supportAutoPlay == true) {
            AssemLoader.observeVisibility(this, false, null, AutoPlayVisibleObserver(this), 3)
            ViewModelLazyHelper.of(this, requireActivity()).get(SearchStateViewModel::class.java)
                ?.shouldBlockMediaPlay?.observe(this, BlockMediaPlayObserver(this))
        }

        if (ScrollOptExperiment.isEnabled() && ExperimentGate.isEnabledFor(referName)) {
            AssemLoader.observeVisibility(this, false, null, ScrollOptVisibleObserver(this), 3)
        }
        // The most recently set up tab instance records its hashCode in CacheRegistry.currentHash.
        CacheRegistry.currentHash = hashCode()
    }

    /**
     * Runs once per search response and spreads the resulting search id to every consumer that
     * needs it.
     */
    override fun onSearchResultReceived(mixFeedResult: SearchApiResult?) {
        // The id entry is keyed by host id, or 0 without a host, and is created and stored on the
        // first result.
        var idEntry = SearchIdProvider.get(getHostFragmentId() ?: 0)
        SearchContextHelper.of(this).feedbackState().current()
        SearchFragmentModel.get(this, this)
        if (idEntry == null) {
            idEntry = SearchIdEntry()
            SearchIdProvider.put(getHostFragmentId() ?: 0, idEntry)
        }
        // A non-empty presetSearchId from the shared view model wins over the response's
        // impression id; with neither, the id is an empty string.
        val searchId = if (StringExt.isNotNullOrEmpty(getDetailSharedVM()?.presetSearchId)) {
            getDetailSharedVM()?.presetSearchId ?: ""
        } else {
            mixFeedResult?.logPb?.imprId ?: ""
        }
        val idInfo = SearchIdInfo()
        idInfo.searchId = searchId
        idInfo.searchKeyword = ""
        idInfo.tnsBanType = mixFeedResult?.globalDoodleConfig?.tnsBanType ?: "normal"
        idInfo.useScenario = mixFeedResult?.globalDoodleConfig?.useScenario ?: "normal"
        // The id info is recorded at index 0 of the entry.
        idEntry.record(0, idInfo)

        val enterModel = getDetailSharedVM()?.enterModel
        // Only visual-tag entries carry a tag name and an item play time; other entries use an
        // empty tag and 0, while a tag entry without a play model gives a null play time.
        val isTag = enterModel?.entrySource == EntrySource.VISUAL_TAG
        val tagText = if (isTag) {
            enterModel?.tagModel?.tagName ?: ""
        } else {
            ""
        }
        val videoItemPlayTime = if (isTag) {
            enterModel?.videoPlayModel?.itemPlayTime
        } else {
            0L
        }
        // The channel defaults to "tiktok_vision_general"; an empty or missing newSource falls
        // back to the enter info's; a time of 0 or less falls back to the enter time; the aweme id
        // is included only with VisualSearchAwemeIdExperiment, otherwise null.
        LastSearchHolder.get().update(
            LastSearch(
                tagText,
                searchId,
                mixFeedResult?.globalDoodleConfig?.searchChannel ?: "tiktok_vision_general",
                mixFeedResult?.globalDoodleConfig?.newSource?.takeIf { it.isNotEmpty() }
                    ?: (SearchContextHelper.of(this).enterInfoState().current() as SearchEnterInfo).newSource,
                mixFeedResult?.extra?.now?.takeIf { it > 0L } ?: getDetailSharedVM()?.getEnterTime(true),
                videoItemPlayTime,
                if (VisualSearchAwemeIdExperiment.isEnabled()) enterModel?.feedAwemeModel?.awemeId ?: "" else null
            )
        )
        // Search id, track values and survey settings on mParams are overwritten for each
        // response, so they follow the latest search.
        mParams.also {
            it.searchId = searchId
            it.searchKeyword = ""
            it.searchTrackMap["tns_ban_type"] = mixFeedResult?.globalDoodleConfig?.tnsBanType ?: "normal"
            it.searchTrackMap["use_scenario"] = mixFeedResult?.globalDoodleConfig?.useScenario ?: "normal"
            it.feedbackSurvey = mixFeedResult?.globalDoodleConfig?.feedbackSurvey
            it.feelGoodToken.clear() // always update
            // With no feelgood map in the response the token map ends empty, since it was cleared
            // first.
            mixFeedResult?.globalDoodleConfig?.feelGood?.also { feelGood ->
                it.feelGoodToken.putAll(feelGood)
            }
        }

        // Posts the same id and defaults as a SearchPlaceEvent with an empty keyword, type
        // "visual", an empty map when feelgood is missing and origin type 0 when there is no
        // dynamic mask.
        SearchContextHelper.of(this).post(
            SearchPlaceEvent(
                "", searchId,
                mixFeedResult?.globalDoodleConfig?.tnsBanType ?: "normal",
                mixFeedResult?.globalDoodleConfig?.useScenario ?: "normal",
                mixFeedResult?.globalDoodleConfig?.feedbackSurvey,
                (mixFeedResult?.globalDoodleConfig?.feelGood ?: HashMap()),
                mixFeedResult?.dynamicMask?.originType ?: 0, "visual", false
            )
        )
        // The session tracker is told of the new id and a page event carries the session id, empty
        // when none exists.
        SearchSessionTracker.onNewSearchId(searchId)
        SearchContextHelper.of(this).post(PageIdEvent(getDetailSharedVM()?.getSearchSessionId() ?: ""))
        SourceFinder.find(AbilityScope.ofFragment(this, null), FirstScreenHelperAbility::class.java, null)?.reset()
        // The host fragment's own search context is told to refresh its search id with the
        // "visual" source.
        getHostFragment()?.also {
            SearchContextHelper.of(it)?.post(
                SearchIdRefreshEvent(
                    SearchRefreshType.REFRESH_SEARCH_ID,
                    searchId,
                    "visual"
                )
            )
        }
        FeelgoodSurveyState.searchId = mParams.searchId
        // The stored logPb has its imprId set to the chosen id first, so a lookup by that id
        // returns a matching impression id even when presetSearchId was used; with no logPb, null
        // is stored.
        LogPbHelper.instance.put(searchId, mixFeedResult?.logPb?.apply { imprId = searchId })
        SourceFinder.find(AbilityScope.ofFragment(this, null), FirstScreenHelperAbility::class.java, null)?.reset()
    }

    /**
     * Opens the clicked video's detail page and records the click; work before the aweme check
     * runs for every click, the rest only when an aweme and an activity are present.
     */
    override fun onFeedItemClick(clickInfo: FeedItemClick) {
        PreloadGuard.reset(null)
        val fragment = FragmentFinder.findFragment(clickInfo.view)
        DetailTransitionHelper(context, fragment).prepare()
        // Click reporting runs on the IO pool.
        ThreadPools.io().execute(ClickReportTask(clickInfo))
        val view = clickInfo.view
        val aweme = clickInfo.aweme
        val product = clickInfo.product
        if (aweme != null && activity != null) {
            // Preloading is held back for 2000 ms for the listed task types, and PreloadDelayer is
            // delayed by the same amount.
            PreloadScheduler.pause(2000L, intArrayOf(2, 8))
            PreloadDelayer.delay(2000L)
            if (PlayerReuseExperiment.isEnabled()) {
                val player = PlayerHolder.getInstance().player
                // With player reuse on, an idle held player is prepared for the clicked aweme on
                // the IO pool unless the click asks to skip it.
                if (player != null && !(player as PlayerStateSource).isPlaying() && !clickInfo.skipPlayerPrepare) {
                    ThreadPools.io().submit(PlayerPrepareTask(player, aweme))
                }
            }
            val logData = clickInfo.logData
            // The transition scales up from the clicked view's center: a 300 x 400 view starts at
            // (150, 200) with zero size; without a view no options are made.
            val options = if (view != null) {
                ActivityOptionsHelper.makeScaleUp(view, view.width / 2, view.height / 2, 0, 0)
            } else {
                null
            }
            // The video source follows the same auto-play condition used in onViewCreated.
            val videoFrom = if (AutoPlayExperiment.isEnabled() &&
                getDetailSharedVM()?.enterModel?.resultPageSettings?.supportAutoPlay == true
            ) {
                "from_visual_search_auto_play"
            } else {
                "from_visual_search"
            }
            // The detail route carries the host id as text, so a missing host becomes "null", plus
            // tracking fields taken from the click's log data.
            val route = SmartRouter.buildRoute(activity, "//aweme/detail")
            route.withParam("id", aweme.aid)
            route.withParam("activity_id", getHostFragmentId().toString())
            route.withParam("refer", referName)
            route.withParam("video_from", videoFrom)
            route.withParam("source_btm_token", clickInfo.sourceBtmToken ?: "")
            route.withParam("search_detail", SearchDetailParams.create())
            route.withParam("profile_enterprise_type", aweme.enterpriseType)
            route.withParam("page_type", 9)
            route.withParam("search_keyword", "")
            route.withParam("is_update_search_result_id", true)
            route.withParam("search_id", logData?.searchId)
            route.withParam("playlist_search_id", logData?.searchId)
            route.withParam("is_from_video", 1)
            route.withParam("key_search_type", logData?.searchType)
            route.withParam("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 65280)
            route.withParam("tns_ban_type", logData?.tnsBanType)
            route.withParam("use_scenario", logData?.useScenario)
            route.withParam("previous_page", "visual_search")
            // The enter position parameter is added only for items that are neither live nor ads.
            if (!aweme.isLive && !aweme.isAd) {
                route.withParam("search_enter_position", "video")
            }
            // A product adds anchor data with the single-anchor entrance form by default; when the
            // enhanced product resolves its own entrance form, that form replaces it and a
            // jump-to-detail flag is added.
            if (product != null) {
                val anchorParams = ProductAnchorHelper.buildParams(aweme, product, logData)
                anchorParams["use_custom_entrance_form"] = "1"
                anchorParams["entrance_form"] = "search_video_single_anchor"
                val enhancedProduct = clickInfo.enhancedProduct
                if (enhancedProduct != null) {
                    val entranceForm = EntranceFormResolver.resolve(clickInfo.aweme, enhancedProduct)
                    if (entranceForm != null) {
                        anchorParams["use_custom_entrance_form"] = "1"
                        anchorParams["entrance_form"] = entranceForm
                        anchorParams["jump_pdp_based_on_product_id"] = "1"
                    }
                }
                val customData = ProductAnchorHelper.toStringMap(anchorParams)
                route.withParam(
                    "feed_anchor_custom_data",
                    AnchorCustomData(true, true, customData, null, null, null, null)
                )
            }
            // The scale-up animation and its flag are attached only when options were made.
            if (options != null) {
                route.withBundleAnimation(options.toBundle())
                route.withParam("activity_has_activity_options", true)
            }
            val feedParamExtra = HashMap<String, String>()
            feedParamExtra["vod_tag"] = "search_inner"
            route.withParam("feed_param_extra", feedParamExtra)
            // With the e-commerce experiment on and a list present, the click is also reported
            // through the pluggable IEcomSearchService, if one is available.
            if (EcomClickExperiment.isEnabled()) {
                recyclerView?.let { list ->
                    val service = pluggableSpi(IEcomSearchService::class.java)
                    service?.reportClick(
                        list,
                        "c78057",
                        "",
                        MapFactory.ofMutable(
                            Pair("search_id", logData?.searchId ?: ""),
                            Pair("search_result_id", aweme.aid)
                        ),
                        null
                    )
                }
            }
            // After the route opens, the clicked aid is remembered so onVideoEvent can clear it
            // when the user returns to the list.
            route.open()
            generalDetailVMLazy.value.lastClickedAid = aweme.aid
            SearchContextHelper.of(this).post(DetailEnterEvent(true))
            // Detail preloading is used only when player reuse is off, so at most one of the two
            // preparation paths runs for a click.
            if (!PlayerReuseExperiment.isEnabled()) {
                if (DetailPreloadExperiment.isEnabled()) {
                    DetailPreloader.preload(aweme)
                }
            }
            // The list position is -1 when the view or layout manager is missing; the log data's
            // rank is preferred over it.
            val position = recyclerView?.layoutManager?.let { layoutManager ->
                view?.let { layoutManager.getPosition(it) }
            } ?: -1
            val rank = logData?.rank ?: position
            SearchClickLogger.logItemClick(
                view,
                referName,
                aweme,
                "",
                rank,
                "",
                "",
                (SearchContextHelper.of(this).enterInfoState().current() as SearchEnterInfo).enterMethod,
                clickInfo.isAutoPlaying,
                MapFactory.of(
                    Pair(
                        "enter_from_channel",
                        (SearchContextHelper.of(this).enterInfoState().current() as SearchEnterInfo).enterFromChannel ?: ""
                    ),
                    Pair(
                        "panel_impr_id",
                        (SearchContextHelper.of(this).enterInfoState().current() as SearchEnterInfo).panelImprId ?: ""
                    )
                )
            )
            // Enter parameters for the next page are stored with the aweme's own rank as "rank"
            // and the log data's rank as "search_outer_rank".
            SearchEnterParamsStore.update(
                MapFactory.of(
                    Pair("token_type", "video"),
                    Pair("is_aladdin", 0.toString()),
                    Pair("search_result_id", aweme.aid),
                    Pair("rank", aweme.rank.toString()),
                    Pair("is_search_scene", "1"),
                    Pair("search_keyword", ""),
                    Pair("search_type", "visual"),
                    Pair("search_id", logData?.searchId ?: ""),
                    Pair("search_enter_position", "video"),
                    Pair("enter_position", "video"),
                    Pair("last_from_group_id", ""),
                    Pair("is_from_video", "1"),
                    Pair("list_item_id", aweme.aid),
                    Pair("enter_from_merge", logData?.enterFromMerge ?: ""),
                    Pair("request_id", aweme.requestId ?: ""),
                    Pair("enter_method", if (aweme.isLive) "live_cover" else "video_cell"),
                    Pair("group_id", aweme.aid),
                    Pair("feelgood_survey_data", ""),
                    Pair("search_outer_rank", logData?.rank?.toString() ?: ""),
                    Pair(
                        "search_enter_method",
                        (SearchContextHelper.of(this).enterInfoState().current() as SearchEnterInfo).enterMethod
                    ),
                    Pair("fullscreen_enter_doc_id", aweme.aid),
                    Pair("end_to_end_search_session_id", SearchSessionHolder.getSessionId() ?: "")
                ),
                false
            )
            // A unified click action is reported only when both action experiments are enabled.
            if (UnifiedActionExperiment.isEnabled() && VisualActionExperiment.isEnabled()) {
                val actionParams: HashMap<String, String> = LinkedHashMap()
                actionParams["search_id"] = logData?.searchId ?: ""
                UserActionReporter.report(UserActionType.CLICK, "general_search", aweme.aid ?: "", actionParams)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        // The call may be cancelled here, or run with a replaced argument.
        val interception = MethodInvokeInterceptor().intercept(
            10502,
            "com/ss/android/ugc/aweme/search/pages/visualsearch/landingpage/tabs/generaltab/VisualSearchGeneralTabFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(visible),
            "void",
            MethodSignature(
                false,
                "(Z)V",
                EncryptedPayload(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzhDDRLpI7ybnZMcvKTSLYeIMR8H9zzUft3r+M63srZ+vt5+HMM+EBdhFyNU4Shytj7O6pH/+hlt7FYEDIx7X3tl8UB6Uz5fr0/vTwYAwoMAVNE97bzLwRuymSxzzUiH0hg+fJo5g==",
                    null
                )
            )
        )
        // A cancelled call returns before the superclass, the auto-play ability or monitoring see
        // anything.
        if (interception.intercepted) {
            return
        }
        // A non-null first replacement argument overrides the requested visibility.
        interception.args?.get(0)?.let {
            visible = it as Boolean
        }
        super.setUserVisibleHint(visible)
        // The auto-play ability in this fragment's scope is told the final visibility.
        SourceFinder.find(AbilityScope.ofFragment(this, null), IVisualSearchAutoPlayAbility::class.java, null)?.apply {
            onVisibilityChanged(visible)
        }
        // Visibility is reported to PerfMonitorHelper only when debug tracing is not disabled,
        // tracing is on and the fragment became visible.
        if (!DebugConfig.isDisabled()) {
            if (DebugConfig.traceEnabled) {
                if (visible) {
                    PerfMonitorHelper.onFragmentVisible(VisualSearchGeneralTabFragment::class.java)
                }
            }
        }
    }

    /**
     * Load listeners are ignored, and this fragment serves as lifecycle owner, receiver holder and
     * receiver; no host owner or host receiver is given.
     */
    override fun registerAbilityLoadListener(aLoadListener: AbilityLoadListener) {}
    override fun unregisterAbilityLoadListener(aLoadListener: AbilityLoadListener) {}
    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this
    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> = this
    override fun getActualLifecycleOwner(): LifecycleOwner = this
    override fun getActualReceiver(): ChatContentType = this
    override fun getOwnLifecycleOwner(): LifecycleOwner? = this
    override fun getHostLifecycleOwner(): LifecycleOwner? = null
    override fun getReceiverForHostVM(): ChatContentType? = null
    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * No ability is returned directly, whatever class is asked for; binding and unbinding go
     * through AbilityHelper.
     */
    override fun getAbility(clazz: Class<*>): Any? = null

    override fun unbindAbility(ability: Any, clazz: Class<*>) {
        AbilityHelper.unbind(this, ability, clazz)
    }

    override fun bindAbility(ability: Any, clazz: Class<*>) {
        AbilityHelper.bind(this, ability, clazz)
    }

    /**
     * Each subscribe variant forwards to a SubscribeHelper function of matching arity with this
     * fragment as receiver.
     */
    override fun <S : ViewModelState> subscribe(
        vm: AssemViewModel<S>,
        prop: MainScheduler<S>,
        onError: (Throwable) -> Unit,
        fn: (ChatContentType, S) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribeState(this, vm, prop, onError, fn)

    override fun <S : ViewModelState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selector: StateSelector<S, out A>,
        schedulers: MainScheduler<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        fn: (ChatContentType, A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeSingle(this, viewModel, selector, schedulers, onError, fn)

    /**
     * This two-property variant passes the view model before the fragment and the selectors last,
     * unlike the other variants.
     */
    override fun <S : ViewModelState, A, B> selectSubscribe(
        vm: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        scheduler: MainScheduler<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        fn: (ChatContentType, A, B) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribePair(vm, this, scheduler, onError, fn, prop1, prop2)

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        vm: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        schedulers: MainScheduler<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        fn: (ChatContentType, A, B, C) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeTriple(this, vm, prop1, prop2, prop3, schedulers, onError, fn)

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        vm: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        schedulers: MainScheduler<Quad<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        fn: (ChatContentType, A, B, C, D) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeQuad(this, vm, prop1, prop2, prop3, prop4, schedulers, onError, fn)

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        vm: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        schedulers: MainScheduler<Quint<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        fn: (ChatContentType, A, B, C, D, E) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeQuint(this, vm, prop1, prop2, prop3, prop4, prop5, schedulers, onError, fn)

    /**
     * Same as the one-selector variant, but forwarded to SubscribeHelper's async form.
     */
    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        selector: StateSelector<S, out A>,
        schedulers: MainScheduler<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        fn: (ChatContentType, A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeAsync(this, viewModel, selector, schedulers, onError, fn)

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s6IDwmKSk/LC4hKy1iJS49LCHELIOSwiLj8yLyBiPS4xO2srLCE2OiQgPS4xZhMlOjoyJBYpKD0wIAIpJyohKSkYKC0VOiQrJCo9PA=="
    }
}
