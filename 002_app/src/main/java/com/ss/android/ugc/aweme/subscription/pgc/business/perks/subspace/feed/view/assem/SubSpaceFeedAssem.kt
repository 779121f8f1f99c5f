/*
 * Shows sub-space posts in a RecyclerView and registers itself as SubSpaceFeedAbility, so other
 * code can call selectTopic, createPost, sendCommentFor, updatePost and the other ability methods.
 * onViewCreated wires the view: it subscribes to view-model state to hide the spinner or stop the
 * refresh indicator, gives a new SubSpaceFeedAdapter to the view model's feed presenter, attaches
 * scroll listeners and starts the home-page request. Each network call goes through SubSpaceApi,
 * runs on the IO scheduler, is monitored and unwrapped, is observed on the main scheduler and
 * hides the spinner when it ends. The tracker and the bridge view model come from lazy delegates
 * or from nullable caches, depending on the sign of lazyMode.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.view.assem

import X.AbilityRegistry
import X.ActivityAbilityHolders
import X.ApiCategory
import X.AppContextHolder
import X.AssemHosts
import X.AssemSubscriptions
import X.AssemTasks
import X.AssemVMs
import X.BridgeEventCollector
import X.DefaultVMScope
import X.ExceptionMonitor
import X.ExploreFeedItem
import X.FeedItem
import X.FeedScrollHandler
import X.FeedStateFactory
import X.FeedViewTracker
import X.FlowCollectors
import X.HostResolver
import X.IoSchedulers
import X.LazyInitConfig
import X.LoadStateProp
import X.LoadingView
import X.MainSchedulers
import X.MappedFlow
import X.OverScrollMode
import X.PageStateProp
import X.PostCreateCollector
import X.RefreshStateProp
import X.RequestMonitor
import X.ResponseUnwrapper
import X.SchemaRouter
import X.ScrollHandlerLayoutListener
import X.ScrollMode
import X.SubSpaceApi
import X.SubSpaceEvents
import X.SubSpaceFeedAdapter
import X.SubSpaceRefreshLayout
import X.SubSpaceSourceParams
import X.SubSpaceUtils
import X.SourceLookup
import X.ThemeContexts
import X.ToastStateProp
import X.VMRequestTransformer
import X.VMStoreProviders
import X.ViewUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.chatroom.api.SpacePost
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.subscription.pgc.bridge.SubscriptionBridgeViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedAbility
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.feed.vm.SubSpaceFeedVM
import online.lihon.tiktok.R
import webcast.api.pgc_sub.PGCCommentSendReq
import webcast.api.pgc_sub.PGCPostCreateReq

class SubSpaceFeedAssem : UISlotAssem(), SubSpaceFeedAbility {

    // Below zero, the tracker and the bridge view model are created through lazy delegates
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Keyed by this assem and the SubSpaceFeedVM class, with the class's Java name as the key
     * name; the presenter, page params and state used below are all read through this view model.
     */
    val vm: SubSpaceFeedVM by run {
        val vmClass = SubSpaceFeedVM::class
        AssemVMs.create(
            this,
            AssemVMs.keyOf(this, vmClass),
            DefaultVMScope.INSTANCE,
            VMStoreProviders.DEFAULT,
            { vmClass.java.name },
            FeedStateFactory.INSTANCE,
            null,
            true
        )
    }
    /**
     * Non-null only when lazyMode is negative, which is the same test getTracker applies before
     * its !!, so that test and this one must stay in step.
     */
    private val trackerLazy: Lazy<FeedViewTracker>? = if (lazyMode < 0) lazy { FeedViewTracker() } else null
    /**
     * The owner is the fragment if there is one, otherwise the activity; with neither, reading the
     * value throws.
     */
    private val bridgeVmLazy: Lazy<SubscriptionBridgeViewModel>? = if (lazyMode < 0) lazy {
        val owner: ViewModelStoreOwner = AssemHosts.fragment(this) ?: AssemHosts.activity(this)
            ?: throw IllegalStateException("SubSpaceFeedAssem: no ViewModelStoreOwner")
        ViewModelProvider(owner).get(SubscriptionBridgeViewModel::class.java)
    } else null

    /**
     * bridgeVm and trackerCache are filled on first use only when lazyMode is zero or above.
     */
    private var bridgeVm: SubscriptionBridgeViewModel? = null
    private var trackerCache: FeedViewTracker? = null
    /**
     * Cached once a lookup succeeds; while the lookup finds nothing, each call looks it up again.
     */
    private var sourceParams: SubSpaceSourceParams? = null
    var recyclerView: RecyclerView? = null
    var refreshLayout: SubSpaceRefreshLayout? = null
    var loadingContainer: FrameLayout? = null
    var isLoaded: Boolean = false

    fun getSourceParams(): SubSpaceSourceParams? {
        if (sourceParams == null) {
            // Looks up the entry stored under "source_default_key" in this assem's ability holder;
            // a missing entry leaves the field null.
            val entry = SourceLookup.find(AbilityRegistry.holderOf(this), "source_default_key", SubSpaceSourceParams::class.java, null)
            sourceParams = entry?.source as SubSpaceSourceParams?
        }
        return sourceParams
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Registers on the activity's ability holder when an activity is found, so other assems in
     * that activity can reach this ability; otherwise registers on this assem's own holder.
     */
    override fun onParentSet() {
        super.onParentSet()
        val activity = AssemHosts.activity(this)
        AbilityRegistry.register(
            if (activity != null) ActivityAbilityHolders.of(activity, null) else AbilityRegistry.holderOf(this),
            this,
            SubSpaceFeedAbility::class.java,
            null,
            this
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemSubscriptions.subscribeState(this, vm, PageStateProp.INSTANCE) {
            hideLoading()
        }
        AssemSubscriptions.subscribeState(this, vm, ToastStateProp.INSTANCE) {
        }
        // This lookup must come before the posted showLoading and the call further down, because
        // showLoading adds no spinner while the container is null.
        loadingContainer = view.findViewById(R.id.ob0)
        getTracker().bind(view) {
            vm
        }
        AssemTasks.post(this) { getBridgeVm() }
        // The early spinner is posted only when the view model has no cached feed.
        if (!vm.hasFeedCache()) {
            AssemTasks.post(this) { showLoading() }
        }
        val recycler = view.findViewById<RecyclerView>(R.id.i_o)
        recyclerView = recycler
        if (recycler != null) {
            // Without a presenter, the RecyclerView gets no adapter, layout manager or listeners.
            val presenter = vm.feedPresenter
            if (presenter != null) {
                // The adapter starts empty and is stored on the presenter, and selectTopic later
                // edits the list through presenter.feedAdapter.
                val adapter = SubSpaceFeedAdapter(ArrayList<FeedItem>(), presenter.owner, presenter.listener)
                val manager = LinearLayoutManager(recycler.context)
                recycler.layoutManager = manager
                recycler.adapter = adapter
                presenter.feedAdapter = adapter
                presenter.impressionHelper().attach(recycler)
                recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                        // nothing is visible, and that value is passed on as is.
                        presenter.onFeedScrolled(manager.findLastVisibleItemPosition())
                    }
                })
                val scrollHandler: FeedScrollHandler
                // The presenter uses the same rule as this class: a negative lazyMode takes the
                // lazy delegate, otherwise the handler is created once and cached on the
                // presenter.
                if (presenter.lazyMode < 0) {
                    scrollHandler = presenter.scrollHandlerLazy.value as FeedScrollHandler
                } else {
                    var handler = presenter.scrollHandler
                    if (handler == null) {
                        handler = FeedScrollHandler(presenter.owner)
                        presenter.scrollHandler = handler
                    }
                    scrollHandler = handler
                }
                recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        scrollHandler.onScrollStateChanged(newState)
                    }
                })
                ViewUtils.addOnGlobalLayoutListener(recycler.viewTreeObserver, ScrollHandlerLayoutListener(recycler, scrollHandler, 0))
            }
        }

        // A second call is harmless: showLoading adds a spinner only when the container has no
        // children, so here it just keeps the container visible.
        showLoading()
        loadHomePage()

        AssemSubscriptions.subscribeState(this, vm, LoadStateProp.INSTANCE) {
            hideLoading()
        }
        AssemSubscriptions.subscribeState(this, vm, RefreshStateProp.INSTANCE) {
            refreshLayout?.setRefreshing(false)
        }

        refreshLayout = view.findViewById(R.id.xxz)
        val source = getSourceParams()
        // Embedded pages drop the refresh header, over-scroll and scroll modes and enable nested
        // scrolling; other pages start with the indicator shown, and pulling reloads with
        // showOthers = true.
        if (source != null && SubSpaceUtils.isEmbeddedPage(source.pageType)) {
            refreshLayout?.setNestedHeader(null)
            refreshLayout?.setOverScrollMode(OverScrollMode.NONE)
            refreshLayout?.setScrollMode(ScrollMode.NONE)
            refreshLayout?.setNestedScrollingEnabled(true)
        } else {
            refreshLayout?.setRefreshing(true)
            refreshLayout?.setOnRefreshListener {
                // The callback runs only on the error path of loadHomePage; on success, the
                // indicator is cleared by the RefreshStateProp subscription above.
                loadHomePage(showOthers = true) {
                    refreshLayout?.setRefreshing(false)
                }
            }
        }

        // Both flows are collected with this assem as the owner passed to FlowCollectors.collect.
        FlowCollectors.collect(MappedFlow(getBridgeVm().eventFlow, 9), this, BridgeEventCollector(this, null))
        FlowCollectors.collect(SubSpaceEvents.eventFlow, this, PostCreateCollector(this, null))
    }

    override fun openCommunityGuidelines() {
        SchemaRouter.get().open(getContext_2(), "sslocal://webcast_webview?url=https%3A%2F%2Fwww.tiktok.com%2Fcommunity-guidelines&height=484&gravity=bottom&radius=8&type=popup&show_mask=1&mask_bg_color=00000099&use_spark=1", AppContextHolder.get())
    }

    /**
     * Removes every item with this topic id, rescanning from the start after each removal, then
     * removes at most one ExploreFeedItem next to the first match, preferring the one after it.
     */
    override fun selectTopic(topicId: Long) {
        val vm = vm
        val presenter = vm.feedPresenter
        if (presenter != null) {
            val list = presenter.feedAdapter?.items
            if (list != null) {
                var indexToRemove = list.indexOfFirst { it.topicId() == topicId }
                // Example: [A(t1), E1, B(t2), C(t2), E2, D] with topicId t2 gives a first match at
                // 2, so this is 1; removing B and C leaves [A, E1, E2, D], E2 at index 2 is
                // removed, and E1 stays. If no item matches, this is -2 and nothing is removed.
                val removeNeedExplore = indexToRemove - 1
                while (indexToRemove >= 0) {
                    ListProtector.remove(list, indexToRemove)
                    presenter.feedAdapter?.notifyItemRemoved(indexToRemove)
                    indexToRemove = list.indexOfFirst { it.topicId() == topicId }
                }
                val result = presenter.feedAdapter?.items
                if (result != null) {
                    // Drop an explore entry left next to the removed items
                    val previousExplore = if (removeNeedExplore >= 0 && result.size > removeNeedExplore) {
                        ListProtector.get(result, removeNeedExplore) as? ExploreFeedItem
                    } else {
                        null
                    }
                    val nextIndex = removeNeedExplore + 1
                    val needExplore = if (nextIndex >= 0 && result.size > nextIndex) {
                        ListProtector.get(result, nextIndex) as? ExploreFeedItem
                    } else {
                        null
                    }
                    if (needExplore != null) {
                        ListProtector.remove(result, nextIndex)
                        presenter.feedAdapter?.notifyItemRemoved(nextIndex)
                    } else if (previousExplore != null) {
                        ListProtector.remove(result, removeNeedExplore)
                        presenter.feedAdapter?.notifyItemRemoved(removeNeedExplore)
                    }
                }
            }
        }
        // Publishes a fresh copy of the state after the adapter's list has been edited in place.
        vm.setState { copy() }
    }

    override fun refreshFeed() {
        SchemaRouter.get().open(getContext_2(), "sslocal://openShoot?enter_from=direct_shoot&tab=live", AppContextHolder.get())
        // The activity comes from the assem or from the fragment; with neither, the schema is
        // still opened but nothing is finished.
        val activity = AssemHosts.activity(this) ?: AssemHosts.fragment(this)?.activity ?: return
        activity.finish()
    }

    fun showLoading() {
        val ctx = getContext_2() ?: return
        val container = loadingContainer
        if (container != null && container.childCount == 0) {
            // Converts 36 dp to pixels; at density 3.0 the spinner is 108 by 108 px, centered in
            // the container.
            val size = (36 * ctx.resources.displayMetrics.density).toInt()
            val lp = FrameLayout.LayoutParams(size, size)
            lp.gravity = Gravity.CENTER
            val loadingView = LoadingView(ctx, null, 6)
            ViewUtils.setLayoutParams(loadingView, lp)
            loadingView.start()
            loadingContainer?.addView(loadingView, lp)
        }
        loadingContainer?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
    }

    fun hideLoading() {
        // Clearing the children means the next showLoading builds a new spinner instead of finding
        // a non-empty container.
        loadingContainer?.let { ViewUtils.clear(it) }
        loadingContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
    }

    /**
     * The "comment" log is written right after the request is set up, without waiting for a
     * response, and is written even when sendComment returns null.
     */
    override fun sendCommentFor(req: PGCCommentSendReq, post: SpacePost) {
        showLoading()
        val vm = vm
        val onSuccess = { hideLoading() }
        val onError = { _: Throwable -> hideLoading() }
        SubSpaceApi.get().sendComment(req)?.let { request ->
            RequestMonitor.monitor(
                request.subscribeOn(IoSchedulers.get()).map(ResponseUnwrapper()),
                ApiCategory.GENERAL,
                "SubSpaceFeedVM",
                "sub/space/comment/send"
            ).observeOn(MainSchedulers.get()).compose(VMRequestTransformer(vm))
                ?.subscribe({ onSuccess() }, { onError(it) })
        }
        vm.logger().log(post, "comment")
    }

    override fun getLayoutId(): Int = R.layout.fo7

    /**
     * Returns the same instance on every call: from the lazy delegate when lazyMode is negative,
     * otherwise from the bridgeVm cache, filled on first call from the fragment or activity
     * ViewModelProvider.
     */
    fun getBridgeVm(): SubscriptionBridgeViewModel {
        if (lazyMode < 0) {
            return bridgeVmLazy!!.value
        }
        var model = bridgeVm
        if (model == null) {
            val owner: ViewModelStoreOwner = AssemHosts.fragment(this) ?: AssemHosts.activity(this)
                ?: throw IllegalStateException("SubSpaceFeedAssem: no ViewModelStoreOwner")
            model = ViewModelProvider(owner).get(SubscriptionBridgeViewModel::class.java)
            bridgeVm = model
        }
        return model
    }

    /**
     * A negative lazyMode takes the lazy delegate; otherwise one tracker is created on first call
     * and reused.
     */
    fun getTracker(): FeedViewTracker {
        if (lazyMode < 0) {
            return trackerLazy!!.value
        }
        var tracker = trackerCache
        if (tracker == null) {
            tracker = FeedViewTracker()
            trackerCache = tracker
        }
        return tracker
    }

    /**
     * Prefers the context from the fragment's host, then a host context found from the given
     * context, then the given context itself; the chosen context is wrapped with the theme.
     */
    override fun wrapContext(context: Context): Context {
        val fragment = AssemHosts.fragment(this)
        val hostContext = fragment?.let { HostResolver.hostOf(it)?.hostContext() }
            ?: SubSpaceUtils.findHostContext(context, false)
        return ThemeContexts.wrap(hostContext ?: context)
    }

    /**
     * Same request pipeline as sendCommentFor, except that the raw request is monitored before the
     * scheduler and unwrap steps, and no log entry is written.
     */
    override fun createPost(req: PGCPostCreateReq) {
        showLoading()
        val vm = vm
        val onSuccess = { hideLoading() }
        val onError = { _: Throwable -> hideLoading() }
        SubSpaceApi.get().createPost(req)?.let { request ->
            RequestMonitor.monitor(request, ApiCategory.GENERAL, "SubSpaceFeedVM", "sub/space/post/create")
                .subscribeOn(IoSchedulers.get()).map(ResponseUnwrapper())
                .observeOn(MainSchedulers.get()).compose(VMRequestTransformer(vm))
                ?.subscribe({ onSuccess() }, { onError(it) })
        }
    }

    override fun updatePost(post: SpacePost?) {
        val model = vm
        if (post != null) {
            // A null post leaves the state unchanged.
            model.setState { copy(post = post) }
        }
    }

    /**
     * Fetches the home page for the page owner's user id; showOthers is passed to fetchHomePage,
     * and callback runs only when the request fails or the user id is missing.
     */
    fun loadHomePage(
        showOthers: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        val vm = vm
        val onSuccess = { hideLoading() }
        val onError = { _: Throwable ->
            hideLoading()
            callback?.invoke()
        }
        val params = vm.pageParams()
        if (params != null) {
            val userId = params.userId
            // A null or empty user id, or missing page params, falls through to the report below.
            if (!userId.isNullOrEmpty()) {
                SubSpaceApi.get().fetchHomePage(userId, showOthers)?.let { request ->
                    RequestMonitor.monitor(
                        request.subscribeOn(IoSchedulers.get()).map(ResponseUnwrapper()),
                        ApiCategory.GENERAL,
                        "SubSpaceFeedVM",
                        "sub/space/homepage"
                    ).observeOn(MainSchedulers.get()).compose(VMRequestTransformer(vm))
                        ?.subscribe({ onSuccess() }, { onError(it) })
                }
                return
            }
        }
        // The report carries enterFrom, liveRoom and isOwner, so a failed load can be traced to
        // how the page was opened.
        val message = "enterFrom:${vm.pageParams()?.enterFrom} liveRoom:${vm.pageParams()?.liveRoom} Owner:${vm.pageParams()?.isOwner}"
        val e = IllegalStateException(message)
        ExceptionMonitor.report(e, message, AppContextHolder.get())
        // Hides the spinner and runs the callback, just as a failed request would.
        onError(e)
    }
}
