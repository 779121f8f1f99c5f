/*
 * Builds and runs a shop message center screen on top of a recycler list assembled from chunks.
 * onViewCreated adds each chunk that its feature flag allows: a title header, a recommend title,
 * the message header, a notice chunk, a banner, the seller message list and a load-more footer. It
 * ends by calling refreshData, which checks the network, tells the message center view model how
 * many sources to expect, and starts every enabled source. onStart stamps the visit start, and
 * onStop logs a stay event with the message counts computed by messageCounts. Helper objects are
 * built on first access, through either Lazy delegates or nullable cache fields as useLazyCache
 * decides.
 */
package com.ss.android.ugc.aweme.ecommerce.base.messagecenter

import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BannerAdapter
import app.ui.BaseFeedPanel
import app.ui.BcmParamsHelper
import app.ui.CollapseState
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventData2
import app.ui.EventTracker4
import app.ui.FeatureFlags137
import app.ui.FeatureFlags9
import app.ui.FeatureToggle
import app.ui.FragmentFinder
import app.ui.HintRoute
import app.ui.ImpressionBinder
import app.ui.ImpressionConfig
import app.ui.ListAdapter3
import app.ui.ListConfig
import app.ui.ListHelper
import app.ui.ListState2
import app.ui.ListViewHelper
import app.ui.LoadMoreState2
import app.ui.LoadState37
import app.ui.MessageCounts
import app.ui.MessageHeader
import app.ui.MessageViewModelFactory
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.NavBarRouteModel
import app.ui.NetworkUtils
import app.ui.NoticeParams
import app.ui.NoticeState3
import app.ui.NoticeStateBase
import app.ui.OrderCardItem
import app.ui.OrderJumpProperty
import app.ui.OrderRepository
import app.ui.PerfReporter
import app.ui.RecommendProperty
import app.ui.RecommendState2
import app.ui.RecommendStateFactory
import app.ui.RecommendTitleItem
import app.ui.RecyclerView2
import app.ui.RefreshHost2
import app.ui.RefreshStateProperty
import app.ui.RequestRunner
import app.ui.ResultCallback
import app.ui.SellerListHost
import app.ui.SellerListProperty
import app.ui.SellerLoadMoreProperty
import app.ui.ServiceLocator2
import app.ui.StateProviderFactory
import app.ui.StringChecks
import app.ui.SwipeRefreshLayout2
import app.ui.UrlBuilder3
import app.ui.selectSubscribe

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.notice.NoticeDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.notice.INoticeDependencyService

import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the swipe refresh listener in onViewCreated, so pull-to-refresh reaches
 * onRefresh and then refreshData.
 */
class MessageCenterAssem : UIContentAssem(), SellerListHost, RefreshHost2 {

    // A negative mode makes the chunk getters go through the lazy delegates below
    val useLazyCache: Int = FeatureFlags9.lazyInitMode

    /**
     * The run block yields the property delegate. The view model is keyed by its class name and
     * gets its state from RecommendStateFactory. It drives the seller list, its load-more state
     * and the activity reference.
     */
    val sellerMessageViewModel: SellerMessageListViewModel by run {
        val viewModelClass = SellerMessageListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerProvider(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            RecommendStateFactory,
            null,
            true
        )
    }

    /**
     * Shared view model for the page. It holds the page load state, sourceCount, quitType, the
     * header and banner counts, the order center URL and bannerCallback, which the methods below
     * read and write.
     */
    val messageCenterViewModel: MessageCenterViewModel by run {
        val viewModelClass = MessageCenterViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerProvider(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            MessageViewModelFactory,
            null,
            true
        )
    }

    /**
     * Page parameters resolved from the assem state provider on first read. Their enterFrom,
     * previousPage, traffic source and btm token values go into routed URLs, notice parameters and
     * logged events.
     */
    val pageParams: EventData2 by AssemLazyValue(
        checkSupervisorPrepared(),
        StateProviderFactory(this, EventData2::class.java, null)
    )

    /**
     * Flags resolved on first read. Almost every branch in onViewCreated, refreshData, onStop and
     * messageCounts depends on them, so the set of chunks and sources follows these values.
     */
    val featureFlags: FeatureFlags137 by AssemLazyValue(
        checkSupervisorPrepared(),
        StateProviderFactory(this, FeatureFlags137::class.java, null)
    )

    /**
     * Built during construction, before any view exists. The business dependency service comes
     * from the monster plugin path when that toggle is on, or from the registry otherwise. Both
     * paths must return a non-null service, because the cast below throws on null.
     */
    val listConfig: ListConfig = ListConfig().apply {
        loadToEndOffset = 2
        centerLoading = false
        val service: IECommerceHostService?
        if (FeatureToggle.isMonsterPluginEnabled()) {
            ServiceLocator2.instance.ensureInitialized()
            // The time is taken before creation so PerfReporter can get the creation start time,
            // the interface name, the concrete class and whether a service was found.
            val start = SystemClock.elapsedRealtime()
            service = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false)
            val found = service != null
            PerfReporter.reportServiceCreated(
                start,
                1,
                IBusinessDependencyService::class.java.name,
                service?.javaClass?.name,
                found
            )
        } else {
            ServiceLocator2.instance.ensureInitialized()
            service = ServiceLocator2.registry.getService(IBusinessDependencyService::class.java)
        }
        val footerCell = (service as IBusinessDependencyService).tuxLoadingFooterCell
        // The service's footer cell replaces the list's loading footer only when it exists;
        // otherwise the config keeps its own.
        if (footerCell != null) {
            this.tuxLoadingFooterCell = footerCell
        }
    }

    /**
     * Built only in lazy mode. Its value is null when the header flag is off, and that null is
     * kept for good once the Lazy is evaluated.
     */
    val messageHeaderLazy: Lazy<MessageHeader?>? = if (useLazyCache < 0) lazy {
        if (featureFlags.headerEnabled) MessageHeader(messageCenterViewModel, isNoticeEnabled()) else null
    } else null

    /**
     * Unlike the other helpers, the notice state always goes through a Lazy, whatever useLazyCache
     * holds.
     */
    val noticeStateLazy: Lazy<NoticeState3> = lazy { NoticeState3() }

    /**
     * The list mode is captured the first time the adapter is built. Flag values read later do not
     * change an adapter that already exists.
     */
    val listAdapterLazy: Lazy<ListAdapter3>? = if (useLazyCache < 0) lazy { ListAdapter3(isListMode()) } else null

    val recommendStateLazy: Lazy<BaseFeedPanel>? = if (useLazyCache < 0) lazy { RecommendState2(featureFlags) } else null

    val bannerAdapterLazy: Lazy<BannerAdapter>? = if (useLazyCache < 0) lazy { BannerAdapter(featureFlags) } else null

    val loadMoreStateLazy: Lazy<LoadMoreState2>? = if (useLazyCache < 0) lazy { LoadMoreState2() } else null

    val listHelperLazy: Lazy<ListHelper>? = if (useLazyCache < 0) lazy { ListHelper(0) } else null

    /**
     * Cleared the first time RefreshStateProperty reports that refreshing has stopped.
     */
    var firstLoad = true

    /**
     * Stamped in onStart. While it stays at -1, onStop neither logs the stay event nor updates the
     * counts.
     */
    var resumeTime: Long = -1L

    /**
     * Reset at the start of every refreshData call, including calls that stop early because the
     * network is unavailable.
     */
    var startTime: Long = -1L

    /**
     * Starts at zero and grows by one each time SellerListProperty emits.
     */
    val counterLazy: Lazy<AtomicInteger>? = if (useLazyCache < 0) lazy { AtomicInteger(0) } else null

    /**
     * Attached only in the large title style, where the nav bar title starts hidden.
     */
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Shows the nav bar title once the list's own title header has scrolled away
            val title = getNavBar()?.findViewById<TuxTextView>(R.id.ps2) ?: return
            // canScrollVertically(-1) is false only when the list sits at its very top. For
            // example, a 1 px scroll already shows the nav title at full alpha, and scrolling back
            // to the top hides it again.
            title.alpha = if (recyclerView.canScrollVertically(-1)) 1f else 0f
        }
    }

    /**
     * These cache fields are used only when useLazyCache is zero or above. Each one is filled by
     * its getter on first read and then reused.
     */
    var cachedListAdapter: ListAdapter3? = null

    var cachedListHelper: ListHelper? = null

    var cachedMessageHeader: MessageHeader? = null

    var cachedBannerAdapter: BannerAdapter? = null

    var cachedRecommendState: RecommendState2? = null

    var cachedLoadMoreState: LoadMoreState2? = null

    var cachedCounter: AtomicInteger? = null

    /**
     * Filled by getNavBar. If the lookup finds nothing, the field stays null and the next call
     * looks again.
     */
    private var navBar: TuxNavBar? = null

    var recyclerView: RecyclerView2? = null

    var refreshLayout: SwipeRefreshLayout2? = null

    /**
     * Set when OrderJumpProperty emits. onResume clears it and runs one refreshData.
     */
    var pendingRefresh = false

    var _pageParamScrollTag: String? = null

    /**
     * Set only when the notice chunk is created in onViewCreated. It stays null when notices are
     * off or no activity is found.
     */
    var noticeChunk: BaseFeedPanel? = null

    /**
     * Becomes true on the first showRecommendLinks call that passes its check, so the recommend
     * rows are appended at most once for this assem.
     */
    var cardState = false

    var extraView: View? = null

    val bannerAdapter: BannerAdapter
        get() {
            // In lazy mode the delegate must exist, and it always does because both depend on the
            // same negative useLazyCache value.
            if (useLazyCache < 0) {
                return bannerAdapterLazy!!.value
            }
            var adapter = cachedBannerAdapter
            if (adapter == null) {
                adapter = BannerAdapter(featureFlags)
                cachedBannerAdapter = adapter
            }
            return adapter
        }

    /**
     * Looks up the nav bar from the root returned by LJJIZ and caches it only once the lookup
     * returns a view.
     */
    fun getNavBar(): TuxNavBar? {
        var bar = navBar
        if (bar == null) {
            bar = LJJIZ()?.findViewById(R.id.prm)
            navBar = bar
        }
        return bar
    }

    val noticeState: NoticeState3
        get() = noticeStateLazy.value

    val loadMoreState: LoadMoreState2
        get() {
            if (useLazyCache < 0) {
                return loadMoreStateLazy!!.value
            }
            var state = cachedLoadMoreState
            if (state == null) {
                state = LoadMoreState2()
                cachedLoadMoreState = state
            }
            return state
        }

    val counter: AtomicInteger
        get() {
            if (useLazyCache < 0) {
                return counterLazy!!.value
            }
            var value = cachedCounter
            if (value == null) {
                value = AtomicInteger(0)
                cachedCounter = value
            }
            return value
        }

    /**
     * Pull-to-refresh runs the same full refresh as the first load.
     */
    override fun onRefresh() {
        refreshData()
    }

    val listAdapter: ListAdapter3
        get() {
            if (useLazyCache < 0) {
                return listAdapterLazy!!.value
            }
            var adapter = cachedListAdapter
            if (adapter == null) {
                adapter = ListAdapter3(isListMode())
                cachedListAdapter = adapter
            }
            return adapter
        }

    val listHelper: ListHelper
        get() {
            if (useLazyCache < 0) {
                return listHelperLazy!!.value
            }
            var helper = cachedListHelper
            if (helper == null) {
                helper = ListHelper(0)
                cachedListHelper = helper
            }
            return helper
        }

    /**
     * In cache mode a null header is stored as null, so while the header flag stays off, every
     * read checks the flag again instead of reusing a cached result.
     */
    val messageHeader: MessageHeader?
        get() {
            if (useLazyCache < 0) {
                return messageHeaderLazy!!.value
            }
            var header = cachedMessageHeader
            if (header == null) {
                header = if (featureFlags.headerEnabled) {
                    MessageHeader(messageCenterViewModel, isNoticeEnabled())
                } else {
                    null
                }
                cachedMessageHeader = header
            }
            return header
        }

    /**
     * Notices count as enabled only when the seller list is on and either notices or the banner
     * are on. For example, seller list on, notice off and banner on gives true, while seller list
     * off gives false whatever the other two flags hold.
     */
    fun isNoticeEnabled(): Boolean {
        if (!featureFlags.sellerListEnabled) {
            return false
        }
        return featureFlags.noticeEnabled || featureFlags.bannerEnabled
    }

    /**
     * List mode needs the normal title style and notices enabled. With the large title style it is
     * always false.
     */
    fun isListMode() = !featureFlags.largeTitleStyle && isNoticeEnabled()

    /**
     * Opens a URL with tracking added. It copies crm_type and crm_scenario from the URL into BCM
     * params, asks BtmSDK for a jump token tied to the view's page, adds the page and source
     * parameters, and finally appends a trackParams JSON holding the click time before routing.
     */
    fun openTrackedRoute(view: View, url: String) {
        val pageFinder = PageFinder.via(view)
        // Any exception while parsing the URL or building params becomes null BCM params, so the
        // route still opens.
        val bcmParams = runCatching<BcmParams?> {
            val uri = UriProtector.parse(url)
            val params = LinkedHashMap<String, String>()
            for (key in listOf("crm_type", "crm_scenario")) {
                val value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    key
                )
                // Empty query values are skipped. When neither key has a value, no BCM params are
                // built and null is passed to BtmSDK.
                if (value != null && value.isNotEmpty()) {
                    params[key] = value
                }
            }
            if (params.isNotEmpty()) BcmParamsHelper.fromMap(params) else null
        }.getOrNull()
        val jumpToken = BtmSDK.createJumpSourceBtmToken("a2270.b76963.c92481", pageFinder, bcmParams)
        val urlBuilder = UrlBuilder3(url)
        urlBuilder.addParam(3, "previous_page", "shop_message")
        urlBuilder.addParam(3, "enter_from", pageParams.enterFrom)
        // The token parameter is added only when BtmSDK returns a non-empty token.
        if (jumpToken != null && jumpToken.length != 0) {
            urlBuilder.addParam(3, "source_btm_token", jumpToken)
        }
        val trackedUrl = urlBuilder.build()
        val trackParams = JSONObject()
        // If the put throws, the exception is swallowed and trackParams is appended as an empty
        // object.
        try {
            trackParams.put("start_click_time", System.currentTimeMillis())
        } catch (e: JSONException) {
        }
        // The URL is parsed again after building, so trackParams is appended as the last query
        // parameter of the routed URL.
        val builder = UriProtector.parse(trackedUrl).buildUpon()
            .appendQueryParameter("trackParams", trackParams.toString())
        SmartRouter.buildRoute(view.context, builder.toString()).open()
    }

    /**
     * Runs the full page refresh. It marks the page as refreshing, stops with a
     * network-unavailable state when offline, and otherwise sets the number of expected sources
     * and starts each enabled source.
     */
    fun refreshData() {
        startTime = SystemClock.elapsedRealtime()
        messageCenterViewModel.updatePageState(LoadState37.REFRESHING)
        getContext_2()
        // A check that throws counts as offline, so the page shows the network-unavailable state
        // instead of crashing.
        val networkAvailable = try {
            NetworkUtils.instance.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            messageCenterViewModel.updatePageState(LoadState37.NETWORK_UNAVAILABLE)
            return
        }
        // The list is looked up the first time it is needed and kept, in the same way
        // onViewCreated fills it.
        var list = recyclerView
        if (list == null) {
            list = LJJIZ()?.findViewById(R.id.ozj)
            recyclerView = list
        }
        ListViewHelper.resetState(list)
        val viewModel = messageCenterViewModel
        // Counts the sources that will report back. For example, header on, notice off and seller
        // list on gives 3 - 1 = 2. Header off, notice on and seller list off gives 2 - 1 = 1. With
        // all three off the count drops to 0.
        var sourceCount = if (!featureFlags.headerEnabled) 2 else 3
        if (!featureFlags.noticeEnabled) {
            sourceCount--
        }
        viewModel.sourceCount = if (!featureFlags.sellerListEnabled) sourceCount - 1 else sourceCount
        // The order entry request runs through RequestRunner, and its result goes to
        // onOrderEntryLoaded with a null completion callback.
        if (featureFlags.orderEntryEnabled) {
            val orderViewModel = messageCenterViewModel
            val onDone: ((Any?) -> Unit)? = null
            val onOrderEntryLoaded: (Any?) -> Unit = { result ->
                orderViewModel.onOrderEntryLoaded(result, onDone)
            }
            RequestRunner.of { OrderRepository.requestOrderEntry() }
                .execute(ResultCallback(onOrderEntryLoaded))
        }
        // The header refresh runs on the IO dispatcher inside the header view model's own scope,
        // so it stops with that scope.
        messageHeader?.let { header ->
            header.viewModel.assemVMScope.launch(Dispatchers.IO) {
                header.refresh()
            }
        }
        if (featureFlags.sellerListEnabled) {
            sellerMessageViewModel.manualListRefresh()
        }
        // Notices are refreshed by pushing REFRESH into the notice state's refresh event LiveData,
        // which its observers react to.
        if (featureFlags.noticeEnabled) {
            noticeState.refreshEvent().value = CollapseState.REFRESH
        }
    }

    /**
     * Appends a spacer row and a recommend link row to the load-more chunk's list state. It runs
     * only when recommendations are enabled and cardState is still false. Both RecommendProperty
     * turning true and SellerLoadMoreProperty reporting no more items call it, so cardState keeps
     * it to one run.
     */
    fun showRecommendLinks() {
        if (featureFlags.recommendEnabled && !cardState) {
            cardState = true
            // The schema comes from settings, with a built-in default. Page parameters are added
            // as query parameters on top of it.
            val params = UriProtector.parse(
                SettingsManager.LIZLLL().LJI(
                    "ec_shop_message_recommend_schema",
                    "sslocal://lynxview?url=https://cdn.example/obj/source/fe/live/ecom_rec_pages/message_ymal/template.js"
                )
            ).buildUpon()
            params.appendQueryParameter("enter_from", pageParams.enterFrom)
            params.appendQueryParameter("previous_page", pageParams.previousPage)
            // The traffic source values are added only when StringChecks.isSafe accepts them.
            // enter_from and previous_page are always added.
            if (StringChecks.isSafe(pageParams.trafficSource)) {
                params.appendQueryParameter("traffic_source", pageParams.trafficSource)
            }
            if (StringChecks.isSafe(pageParams.trafficSourceList)) {
                params.appendQueryParameter("traffic_source_list", pageParams.trafficSourceList)
            }
            val url = params.build().toString()
            // The spacer takes 8 dp rounded to pixels on both sides, plus an attribute and the
            // value 52, and goes in before the link row.
            ListState2.append(
                loadMoreState.listState,
                NavBarRouteModel(
                    DensityUtils.roundToPx(DimensionUtils.dp(8)),
                    R.attr.nn,
                    DensityUtils.roundToPx(DimensionUtils.dp(8)),
                    52
                )
            )
            ListState2.append(loadMoreState.listState, HintRoute(url))
        }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
    }

    /**
     * Runs a refresh that an order jump flagged, then clears the flag so one jump causes a single
     * refresh.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            refreshData()
        }
    }

    /**
     * The visit timer restarts on every start, and quitType goes back to close so a stale value
     * from an earlier visit is not logged.
     */
    override fun onStart() {
        super.onStart()
        resumeTime = SystemClock.elapsedRealtime()
        messageCenterViewModel.quitType = "close"
    }

    /**
     * Logs one stay event per stop after a start, with the message counts, whether data had loaded
     * and the time on the page. It then stores the header and banner counts on the view model
     * according to the load state.
     */
    override fun onStop() {
        super.onStop()
        if (resumeTime != -1L) {
            val counts = messageCounts
            val loadState = messageCenterViewModel.getState_2().pageState.loadState
            // is_load_data is 1 only for the four loaded states BOTH, NOTICE_ONLY, EMPTY and
            // MESSAGE_ONLY, and 0 for all others, such as refreshing.
            val isLoadData = if (loadState != LoadState37.BOTH
                && loadState != LoadState37.NOTICE_ONLY
                && loadState != LoadState37.EMPTY
                && loadState != LoadState37.MESSAGE_ONLY
            ) 0 else 1
            val currentTime = SystemClock.elapsedRealtime()
            val ecMessageCount = counts.ecMessageCount
            val sellerMessageCount = counts.sellerMessageCount
            val collaboratorMessageCount = counts.collaboratorMessageCount
            val quitType = messageCenterViewModel.quitType
            // Elapsed milliseconds since onStart, narrowed to Int.
            val stayTime = (currentTime - resumeTime).toInt()
            val eventParams = pageParams.toEventParams()
            val params = HashMap<String, Any?>()
            params["ec_message_cnt"] = ecMessageCount
            params["seller_message_cnt"] = sellerMessageCount
            params["is_load_data"] = isLoadData
            params["quit_type"] = quitType
            params["stay_time"] = stayTime
            params["collaborator_message_cnt"] = collaboratorMessageCount
            // The page event params are added last, so any key they share with the counts above
            // replaces that count.
            params.putAll(eventParams)
            EventTracker4.logEvent("tiktokec_stay_page", params)
            // Any other load state leaves both stored counts unchanged.
            when (messageCenterViewModel.getState_2().pageState.loadState) {
                LoadState37.EMPTY -> {
                    messageCenterViewModel.messageHeaderCount = 0
                    messageCenterViewModel.bannerCount = 0
                }
                LoadState37.NOTICE_ONLY -> {
                    val viewModel = messageCenterViewModel
                    viewModel.messageHeaderCount = noticeState.noticeCount().value ?: 0
                    messageCenterViewModel.bannerCount = 0
                }
                LoadState37.BOTH,
                LoadState37.MESSAGE_ONLY -> {
                    val viewModel = messageCenterViewModel
                    viewModel.messageHeaderCount = noticeState.noticeCount().value ?: 0
                    val orderViewModel = messageCenterViewModel
                    var orderCardCount = 0
                    if (featureFlags.sellerListEnabled) {
                        // Items before the first order card are not counted
                        var remaining = listAdapter.items.size
                        val size = listAdapter.items.size
                        var i = 0
                        while (i < size && ListProtector.get(listAdapter.items, i) !is OrderCardItem) {
                            remaining--
                            i++
                        }
                        orderCardCount = remaining
                    }
                    orderViewModel.bannerCount = orderCardCount
                }
                else -> {}
            }
        }
    }

    /**
     * Assembles the list in a fixed order. First the title setup, then the recommend title,
     * message header, notice, banner, seller list and load-more chunks in that order. Then it adds
     * the nav bar order entry, subscribes to the view model properties, hooks up the refresh
     * layout, hands over the page params and runs the first refreshData.
     */
    override fun onViewCreated(view: View) {
        var cachedList = recyclerView
        if (cachedList == null) {
            cachedList = LJJIZ()?.findViewById(R.id.ozj)
            recyclerView = cachedList
        }
        // Assumes the recycler view exists in the layout; a failed lookup throws here.
        val list = cachedList!!
        list.layoutManager = LinearLayoutManager(list.context)
        list.setLifecycleOwner(this)
        list.setListConfig(listConfig)
        // In the normal title style, the title comes from the flags. If the flags have none, a
        // string resource is chosen by region code, and the title is empty when there is no
        // context.
        if (!featureFlags.largeTitleStyle) {
            var title = featureFlags.title
            if (title == null) {
                val context = getContext_2()
                if (context != null) {
                    val service: IECommerceHostService?
                    if (FeatureToggle.isMonsterPluginEnabled()) {
                        ServiceLocator2.instance.ensureInitialized()
                        val start = SystemClock.elapsedRealtime()
                        service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                        val found = service != null
                        PerfReporter.reportServiceCreated(
                            start,
                            1,
                            ILocationDependencyService::class.java.name,
                            service?.javaClass?.name,
                            found
                        )
                    } else {
                        ServiceLocator2.instance.ensureInitialized()
                        service = ServiceLocator2.registry.getService(ILocationDependencyService::class.java)
                    }
                    // The region code is compared in lowercase with "id" to choose between two
                    // string resources. The cast requires a non-null location service.
                    val isID = (service as ILocationDependencyService).currentRegionCode.lowercase() == "id"
                    title = context.getString(if (isID) 2131833912 else 2131833911)
                } else {
                    title = ""
                }
            }
            val titleBar = view.findViewById<TuxNavBar>(R.id.prm)
            val titleModel = NavBarItemModel()
            titleModel.title = title
            titleBar.LJIJJ(titleModel)
            // In the immersive style the nav bar is passed false through LJIIZILJ and gets the
            // background color from R.attr.bx, but only when that attribute resolves.
            if (featureFlags.immersiveStyle) {
                val bar = view.findViewById<TuxNavBar>(R.id.prm)
                bar.LJIIZILJ(false)
                val color = AttrResolver.resolveColor(R.attr.bx, view.context)
                if (color != null) {
                    bar.setNavBackground(color)
                }
            }
            // When notices are enabled, a transparent header one pixel tall is added at position 0
            // of the list.
            if (isNoticeEnabled()) {
                val emptyView = View(view.context)
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 1)
                emptyView.setBackgroundColor(emptyView.context.resources.getColor(android.R.color.transparent))
                emptyView.layoutParams = params
                list.addHeaderView(0, emptyView)
            }
        } else {
            // In the large title style, the nav bar and a list header show the same string. The
            // nav copy starts fully transparent, and the scroll listener shows it once the list
            // leaves its top.
            getContext_2()?.getString(2131848875)?.let { title ->
                val titleBar = view.findViewById<TuxNavBar>(R.id.prm)
                val titleModel = NavBarItemModel()
                titleModel.title = title
                titleBar.LJIJJ(titleModel)
            }
            view.findViewById<TuxNavBar>(R.id.prm).findViewById<TuxTextView>(R.id.ps2).alpha = 0f
            view.findViewById<TuxNavBar>(R.id.prm).LJIIZILJ(false)
            list.addOnScrollListener(listener)
            val titleView = TuxTextView(view.context)
            val params = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // The header title gets a 24 dp top margin and 20 dp side margins, one line of text
            // ending in an ellipsis, and font 23.
            params.topMargin = DensityUtils.roundToPx(DimensionUtils.dp(24))
            params.marginStart = DensityUtils.roundToPx(DimensionUtils.dp(20))
            params.marginEnd = DensityUtils.roundToPx(DimensionUtils.dp(20))
            titleView.layoutParams = params
            val color = AttrResolver.resolveColor(R.attr.a2a, titleView.context)
            if (color != null) {
                titleView.setTextColor(color)
            }
            titleView.setTuxFont(23)
            titleView.maxLines = 1
            titleView.ellipsize = TextUtils.TruncateAt.END
            val context = titleView.context
            titleView.text = context?.getString(2131848875)
            list.addHeaderView(0, titleView)
        }

        // Gets the recommend state in the same lazy-or-cache way as the getters above, then adds a
        // title row to it before the chunk goes into the list.
        if (featureFlags.recommendTitleEnabled) {
            val recommendState: BaseFeedPanel
            if (useLazyCache < 0) {
                recommendState = recommendStateLazy!!.value
            } else {
                var state = cachedRecommendState
                if (state == null) {
                    state = RecommendState2(featureFlags)
                    cachedRecommendState = state
                }
                recommendState = state
            }
            val context = list.context
            ListState2.append(recommendState.listState, RecommendTitleItem(context.getString(2131848874)))
            list.addChunk(recommendState)
        }

        messageHeader?.let { list.addChunk(it) }

        // The notice chunk needs a host activity, and without one it is skipped entirely. It is
        // built by the notice dependency service from the entrance text, group name, btm token and
        // enter_from.
        if (featureFlags.noticeEnabled) {
            val activity = FragmentFinder.findActivity(this)
            if (activity != null) {
                val noticeEntranceText = activity.getString(
                    if (featureFlags.immersiveStyle) 2131859672 else 2131833831
                )
                val groupName = activity.getString(2131833886)
                val btmToken = pageParams.btmToken
                val eventParams = LinkedHashMap<String, String>()
                eventParams["enter_from"] = pageParams.enterFrom
                val showBadge = featureFlags.immersiveStyle
                val noticeParams = NoticeParams(noticeEntranceText, groupName, btmToken, eventParams, showBadge)
                val service: IECommerceHostService?
                if (FeatureToggle.isMonsterPluginEnabled()) {
                    ServiceLocator2.instance.ensureInitialized()
                    val start = SystemClock.elapsedRealtime()
                    service = NoticeDependencyService.createINoticeDependencyServicebyMonsterPlugin(false)
                    val found = service != null
                    PerfReporter.reportServiceCreated(
                        start,
                        1,
                        INoticeDependencyService::class.java.name,
                        service?.javaClass?.name,
                        found
                    )
                } else {
                    ServiceLocator2.instance.ensureInitialized()
                    service = ServiceLocator2.registry.getService(INoticeDependencyService::class.java)
                }
                // The cast requires a non-null notice service. The chunk is stored in noticeChunk
                // for messageCounts, and noticeState is registered with the adapter through
                // LLLJIL.
                val chunk = (service as INoticeDependencyService).createNotificationChunk(
                    noticeParams,
                    activity,
                    FragmentFinder.findLifecycleOwner(this)
                )
                noticeChunk = chunk
                list.addChunk(chunk)
                (list.adapter as PowerAdapter).LLLJIL(noticeState, NoticeStateBase::class.java)
                val noticeStateBase: NoticeStateBase = noticeState
                val expandState: LiveData<*>
                // The expand state LiveData comes from the lazy delegate when lazyMode is
                // negative. Otherwise it is created on first use and stored on the state. Any
                // change to it redraws the whole adapter.
                if (noticeStateBase.lazyMode < 0) {
                    expandState = noticeStateBase.expandStateLazy.value as LiveData<*>
                } else {
                    var liveData = noticeStateBase.expandState
                    if (liveData == null) {
                        liveData = NextLiveData()
                        noticeStateBase.expandState = liveData
                    }
                    expandState = liveData
                }
                expandState.observe(this, Observer<Any?> {
                    list.adapter?.notifyDataSetChanged()
                })
            }
        }
        // A banner update scrolls the list back to position 0 through bannerCallback.
        if (featureFlags.bannerEnabled) {
            list.addChunk(bannerAdapter)
            messageCenterViewModel.bannerCallback = { list.scrollToPosition(0) }
        }
        // List mode and the activity are handed to the seller view model even when the seller list
        // is off. The activity is held only through a WeakReference.
        sellerMessageViewModel.listMode = isListMode()
        val sellerViewModel = sellerMessageViewModel
        val hostActivity = FragmentFinder.findActivity(this)
        if (hostActivity != null) {
            sellerViewModel.activityRef = WeakReference(hostActivity)
        }
        // The seller view model shares the adapter's list state, so rows it loads appear in this
        // chunk.
        if (featureFlags.sellerListEnabled) {
            list.addChunk(listAdapter)
            list.bindLoadMore(sellerMessageViewModel.config, listAdapter)
            sellerMessageViewModel.setListState(listAdapter.listState)
        }
        // The load-more chunk is always added. showRecommendLinks appends its rows here.
        list.addChunk(loadMoreState)
        if (featureFlags.sellerListEnabled) {
            list.bindLoadMore(sellerMessageViewModel.config, listAdapter)
        }
        // Removing the item animator stops change animations when the whole adapter is redrawn.
        list.itemAnimator = null
        if (featureFlags.orderEntryEnabled) {
            val bar = view.findViewById<TuxNavBar>(R.id.prm)
            // The order icon is added only when no icon with this tag exists yet, so running this
            // setup again does not create a duplicate.
            if (bar.LJII("message_center_order_center_entry") == null) {
                val entryConfig = NavBarIconConfig()
                entryConfig.applyDefaults()
                entryConfig.iconRes = R.raw.icon_lines_horizontal_decrease_rectangle_ltr
                entryConfig.tag = "message_center_order_center_entry"
                entryConfig.setOnClickListener {
                    // The order center URL is read from the state at click time, so the latest
                    // value from the order entry request is used.
                    openTrackedRoute(view, messageCenterViewModel.getState_2().orderCenterUrl)
                }
                bar.LIZ(entryConfig)
                val entryView = bar.findViewById<View>(R.id.pse)
                val enterFrom = pageParams.enterFrom
                if (entryView != null) {
                    ImpressionBinder.bind(
                        entryView,
                        ImpressionConfig(),
                        { true },
                        { params: MutableMap<String, String> -> params["enter_from"] = enterFrom }
                    )
                }
            }
            // An order jump does not refresh at once. It sets pendingRefresh, and the refresh runs
            // on the next onResume.
            selectSubscribe(messageCenterViewModel, OrderJumpProperty, null) {
                pendingRefresh = true
            }
        }
        if (featureFlags.sellerListEnabled) {
            selectSubscribe(sellerMessageViewModel, SellerListProperty, null) {
                counter.incrementAndGet()
            }
        }
        // Once the seller list reports that it has nothing more to load, the recommend rows are
        // appended.
        selectSubscribe(sellerMessageViewModel, SellerLoadMoreProperty, null) { hasMore ->
            if (!hasMore) {
                showRecommendLinks()
            }
        }
        var layout = refreshLayout
        if (layout == null) {
            layout = LJJIZ()?.findViewById(R.id.ozq)
            refreshLayout = layout
        }
        // Assumes the refresh layout exists in the layout; a null result throws here.
        layout!!.setOnRefreshListener(this)
        selectSubscribe(messageCenterViewModel, RefreshStateProperty, null) { refreshing ->
            if (!refreshing) {
                firstLoad = false
            }
        }
        selectSubscribe(messageCenterViewModel, RecommendProperty, null) { show ->
            if (show) {
                showRecommendLinks()
            }
        }
        // The page params are handed to the view model before the first refresh, so the sources
        // started there can read them.
        messageCenterViewModel.pageParams = pageParams
        refreshData()
    }

    /**
     * Counts messages for the stay event from the current load state. EMPTY and unknown states
     * give all zeros. NOTICE_ONLY gives only the notice count. BOTH and MESSAGE_ONLY add the order
     * cards now visible in the seller list, split into collaborator and seller cards.
     */
    val messageCounts: MessageCounts
        get() {
            when (messageCenterViewModel.getState_2().pageState.loadState) {
                LoadState37.EMPTY -> return MessageCounts(0, 0, 0)
                LoadState37.NOTICE_ONLY -> {
                    messageCenterViewModel
                    noticeChunk?.visibleRange()?.lastVisible()
                    return MessageCounts(noticeState.noticeCount().value ?: 0, 0, 0)
                }
                LoadState37.BOTH,
                LoadState37.MESSAGE_ONLY -> {
                    messageCenterViewModel
                    noticeChunk?.visibleRange()?.lastVisible()
                    val noticeCount = noticeState.noticeCount().value ?: 0
                    var sellerCount = 0
                    var collaboratorCount = 0
                    if (featureFlags.sellerListEnabled) {
                        var index = listAdapter.visibleRange().firstVisible()
                        val last = listAdapter.visibleRange().lastVisible()
                        // Counting happens only when both visible positions fall inside the items
                        // and first is not after last. A negative position, such as when nothing
                        // is visible, leaves both counts at zero.
                        if (index >= 0 && index < listAdapter.items.size
                            && last >= 0 && last < listAdapter.items.size
                            && index <= last
                        ) {
                            // Counts the order cards that are currently visible
                            while (true) {
                                // For example, with positions 1 to 3 visible, order cards at 1 and
                                // 3, and only the card at 3 from a collaborator, the result is one
                                // seller card and one collaborator card.
                                if (ListProtector.get(listAdapter.items, index) is OrderCardItem) {
                                    if ((ListProtector.get(listAdapter.items, index) as OrderCardItem).fromCollaborator) {
                                        collaboratorCount++
                                    } else {
                                        sellerCount++
                                    }
                                }
                                if (index == last) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    return MessageCounts(noticeCount, sellerCount, collaboratorCount)
                }
                else -> return MessageCounts(0, 0, 0)
            }
        }
}
