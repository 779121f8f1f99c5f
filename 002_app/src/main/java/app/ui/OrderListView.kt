/*
 * Builds a scrolling order list whose rows are rebuilt from each ListState passed to render, with
 * a header first, then order or placeholder rows, an optional load-state row and an optional ad
 * row. Row clicks go to the view model or open other screens, and pay-now and individual clicks
 * also log tracking events first. Attaching to a window creates a scope, launches three collectors
 * and starts the view model; detaching ends any visible period and cancels that scope.
 * updateVisibility pairs each show event with a stay-duration event, using exposed and
 * stayStartTime as shared state.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.RelatedPidInfoBuilder
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2.OrdersV2ViewModel
import java.util.Collections
import online.lihon.tiktok.R

class OrderListView(context: Context) : FrameLayout(context) {

    var scope: UiScope? = null
    var listState: ActiveJob? = null
    /**
     * Null means no load-state row is shown; the scroll listener only requests the next page while
     * this is IDLE.
     */
    var loadState: LoadState? = null
    /**
     * Stays true across renders once an ERROR page state is seen with orders present, and is
     * cleared only when there are no orders or the page state is NO_MORE.
     */
    var hasError: Boolean = false
    var isPageVisible = false
    var isWindowFocused = false
    /**
     * The last combined visibility, so updateVisibility reacts only when pageVisible &&
     * windowFocused actually changes.
     */
    var exposed = false
    /**
     * Zero means no visible period is running; it is set when the view becomes visible and reset
     * to zero when it is hidden.
     */
    var stayStartTime = 0L
    /**
     * Set after the first show event, so is_first is 1 only once for each instance.
     */
    var showTracked = false
    var lastSource: String? = null
    var pendingFlag = false

    val viewModel = OrdersV2ViewModel(0)
    val adapter = OrderListAdapter(
        onPaymentClick = { orderId ->
            viewModel.payForPendingOrder(orderId)
        },
        onAddressClick = { orderId ->
            BuyDirectAddressActivity.start(
                context = context,
                mode = BuyDirectAddressPageCallerMode.EDIT_ORDER_SHIPPING_ADDRESS,
                orderId = orderId
            )
        },
        onCancelClick = { orderId ->
            viewModel.cancelOrder(orderId)
        },
        onDetailClick = { orderId ->
            CartRouter.openOrderDetail(context, orderId)
        },
        onItemClick = { item -> handleItemClick(item) },
        onAdClick = { },
        onPurchaseAgainClick = { order ->
            BuyDirectRouter.open(context, order, BuyDirectTab.PRODUCT_VARIANT_SELECT_TAB)
        }
    )
    val binding: OrderListBinding

    init {
        // The layout is inflated without attaching and then added by hand; the binding below casts
        // its root to FrameLayout, so a different root type throws ClassCastException.
        val view = ViewUtils.inflate(ViewUtils.inflaterOf(context), R.layout.ifc, this, false)
        addView(view)
        // Each required child is looked up by id, and a missing one fails construction at once
        // with a message naming the resource.
        val recyclerView = ViewFinder.find(R.id.u28, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.u28))
        val customFrameView = ViewFinder.find(R.id.u3v, view) as CustomFrameView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.u3v))
        val statusView = ViewFinder.find(R.id.x5n, view) as StatusView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.x5n))
        binding = OrderListBinding(view as FrameLayout, recyclerView, customFrameView, statusView)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(SpacingItemDecoration())
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Ask for the next page once the last row becomes visible.
                if (dy > 0 && loadState == LoadState.IDLE &&
                    layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
                ) {
                    viewModel.loadMore()
                }
            }
        })
        customFrameView.setOnRefreshListener { }
        setupEmptyStatus()
    }

    fun handleItemClick(item: OrderClickAction) {
        when (item) {
            is PayNowClick -> {
                val wrapper = item.wrapper
                // The intent is required, but the session may be null and is passed on unchanged.
                val intent = wrapper.resolvedCheckoutIntent
                val session = wrapper.resolvedCheckoutSession
                val orderId = wrapper.stableDisplayId
                // With no intent, nothing is tracked or opened; the click only logs and shows a
                // toast.
                if (intent == null) {
                    Logger.log(
                        Logger.builder().append("route.OpenCheckout: intent=null orderId=").append(orderId)
                            .append(" → abort (toast)")
                    )
                    ServiceHub.getToastService().showToast(
                        context,
                        context.getString(2131859953)
                    )
                    return
                }
                // New-page parameters are built from the intent's pass-through, and enter_from and
                // root_enter_from are then overwritten in a copy.
                val passThrough = EntranceUtils.buildParamsForNewPage(
                    intent.passThrough,
                    "ecommerce_centre_page",
                    "buy_direct_order_list",
                    "buy_direct_list"
                )
                val mutablePassThrough = LinkedHashMap(passThrough).apply {
                    put("enter_from", "ecommerce_centre_page")
                    put("root_enter_from", "ecommerce_centre_page")
                }
                // The tracking context reuses this map's attribution_info entry, so the pay-now
                // event carries the same parameters that will be extended for checkout.
                val trackCallback = AttributionContext(
                    mutablePassThrough["attribution_info"],
                    mutablePassThrough
                )
                val entrySpe = "homepage_mall"
                val entryPhase = "order_list"
                val shopId = mutablePassThrough["tiktok_shop_id"]
                val spuId = mutablePassThrough["tiktok_spu_id"]
                val originalSpuId = mutablePassThrough["tiktok_spu_id"]
                val externalProductId = mutablePassThrough["external_product_id"]
                val shopifyVariantId = mutablePassThrough["shopify_variant_id"]
                val externalShopName = mutablePassThrough["external_shop_name"]
                // A missing tracking id becomes an empty string, so trace_id is never null.
                val trackingOrderId = wrapper.trackingOrderId ?: ""
                // Number of distinct non-blank variants in the checkout intent.
                val itemCount = wrapper.resolvedCheckoutIntent?.items
                    ?.mapNotNull { it.variantId?.trim()?.takeIf { variantId -> !variantId.isBlank() } }
                    ?.toSet()
                    ?.size ?: 0
                // Zero becomes an empty string. For example, variants " a ", "a", blank and "b"
                // give the set {a, b}, so the count is 2 and the string is "2".
                val itemCountStr = itemCount.takeIf { it > 0 }?.toString() ?: ""
                val itemId = mutablePassThrough["item_id"] ?: ""
                val payNowEvent = PayNowEvent(
                    temai_entrance_spe = "pay_now",
                    enter_from = "buy_direct_order_list",
                    tiktok_shop_id = shopId,
                    tiktok_spu_id = spuId,
                    original_spu_id = originalSpuId,
                    google_product_id = externalProductId,
                    shopify_variant_id = shopifyVariantId,
                    platform = externalShopName,
                    trace_id = trackingOrderId,
                    product_nums = itemCountStr,
                    entrance_spe = entrySpe,
                    entrance_phase = entryPhase,
                    item_id = itemId,
                    track_now_time = System.currentTimeMillis()
                )
                CheckoutRouter.trackPayNow(trackCallback, payNowEvent)
                // page_name and previous_page are added only to this second copy, so the tracked
                // event does not see them but the checkout screen does.
                val checkoutPassThrough = LinkedHashMap(mutablePassThrough).apply {
                    put("page_name", "order_submit")
                    put("previous_page", "buy_direct_order_list")
                }
                Logger.log(
                    Logger.builder().append("route.OpenCheckout: orderId=").append(orderId)
                        .append(" hasSession=").append(session != null)
                        .append(" → CheckoutActivity")
                )
                // Checkout receives a copy of the intent with the extended pass-through and an
                // entry context with showMoreOptions set to true.
                CheckoutLauncher.open(
                    context,
                    intent.copy(passThrough = checkoutPassThrough),
                    session,
                    wrapper.entryContext.copy(showMoreOptions = true),
                    sellerProfileId = null
                )
            }

            is IndividualClick -> {
                val wrapper = item.wrapper
                Logger.log(
                    Logger.builder().append("track: order_ucp_list_individual_click orderId=")
                        .append(wrapper.stableDisplayId)
                )
                // Tracking is skipped when no click info can be built, but the screen below still
                // opens.
                val orderClick = EventUtils.orderClickInfo(wrapper)
                if (orderClick != null) {
                    val baseParams = EventUtils.paramsOf(orderClick)
                    // The order's own non-blank shop id wins; otherwise the extras value is used,
                    // then an empty string.
                    val shopId = wrapper.order.tiktokShopId?.takeIf { !it.isBlank() }
                        ?: orderClick.extras["tiktok_shop_id"]
                        ?: ""
                    val source = EventUtils.sourceOf(wrapper)
                    Logger.log(
                        Logger.builder().append("[trackBuyDirectOrderClick] orderId=").append(orderClick.orderId)
                            .append(" adChannel=").append(!orderClick.adChannel.isBlank())
                    )
                    val eventParams = EventParamBuilder.of(
                        arrayOf(
                            EventParamBuilder.param(EventParamKeys.ORDER_ID, orderClick.orderId),
                            EventParamBuilder.param(EventParamKeys.SHOP_ID, shopId),
                            EventParamBuilder.param(EventParamKeys.SOURCE, source)
                        )
                    ).withExtras(
                        mapOf(
                            "track_now_time" to System.currentTimeMillis(),
                            "is_one_step_checkout" to 0L
                        )
                    )
                    EventUtils.trackerFor(baseParams).logClickEvent(
                        "order_ucp_list_individual_click",
                        null,
                        eventParams,
                        baseParams,
                        { }
                    )
                }
                // Runs for every individual click, whether or not the click event was logged.
                BuyDirectRouter.open(context, wrapper, BuyDirectTab.BUY_DIRECT_TAB)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun render(state: ListState) {
        // Any pull-to-refresh indicator is stopped on each render before the new state is applied.
        binding.diContainer.setRefreshing(false)
        val hasOrders = state.items.any { it is OrderItem }
        val pageStates = state.items.filterIsInstance<PageStateItem>()
        // Only the first page-state item counts; later ones are ignored.
        val pageState = pageStates.firstOrNull()?.state
        // Example: orders present and pageState ERROR sets hasError. A later render with LOADING
        // still keeps it true, so loadState stays FAILED until orders vanish or NO_MORE arrives.
        if (hasOrders && pageState != PageState.NO_MORE) {
            if (pageState == PageState.ERROR) {
                hasError = true
            }
        } else {
            hasError = false
        }
        val t = hasError
        // The load-state row appears only while orders exist and more pages may follow; NO_MORE or
        // an empty list gives null, so no row is added.
        if (hasOrders && pageState != PageState.NO_MORE) {
            if (t || pageState == PageState.ERROR) {
                loadState = LoadState.FAILED
            } else {
                // The NO_MORE branch cannot be reached under the outer check and exists to make
                // the when exhaustive; a missing page state means IDLE, which allows the next page
                // to load on scroll.
                loadState = when (pageState) {
                    PageState.NO_MORE -> null
                    PageState.LOADING -> LoadState.LOADING
                    PageState.ERROR -> LoadState.FAILED
                    null -> LoadState.IDLE
                }
            }
        } else {
            loadState = null
        }
        // The empty status is shown only after a load has finished with no orders, so a list that
        // has not loaded yet keeps the list container visible.
        val emptyTag = !hasOrders && state.isLoaded
        val count = state.items.count { it is OrderItem }
        // The two visibility calls swap the same pair of values between the status view and the
        // list container, so only one of them is shown.
        ViewUtils.setVisibility(if (emptyTag) 0 else 8, binding.avatarView)
        ViewUtils.setVisibility(if (emptyTag) 8 else 0, binding.diContainer)
        if (emptyTag) {
            setupEmptyStatus()
        }
        // Rows are rebuilt from scratch on each render in a fixed order: header, order and
        // placeholder items, optional load-state row, then optional ad row. Other item kinds, such
        // as page-state items, get no row of their own.
        adapter.submitItems(buildList {
            add(ContentRow(HeaderItem))
            for (lineItem in state.items) {
                if (lineItem is OrderItem || lineItem == PlaceholderItem) {
                    add(ContentRow(lineItem))
                }
            }
            loadState?.let { add(LoadStateRow(it)) }
            if (hasOrders) {
                val items = state.items.filterIsInstance<OrderItem>().mapNotNull { it.wrapper }
                // A LinkedHashSet drops duplicate ids while keeping the order they were first
                // seen, which fixes their order in the ad row.
                val adChannelSet = LinkedHashSet<String>()
                // Related product ids are collected from the first ten orders only.
                for (wrapper in items.take(10)) {
                    for (orderItem in wrapper.order.orderItems ?: emptyList()) {
                        // Each order item's own related-id field is added when it normalizes to a
                        // non-null value.
                        val direct = StringNormalizer.normalizeOrNull(orderItem.relatedPidInfo)
                        if (direct != null) {
                            adChannelSet.add(direct)
                        }
                    }
                    val passThrough = wrapper.resolvedCheckoutIntent?.passThrough ?: emptyMap()
                    val spuLines = wrapper.resolvedCheckoutIntent?.items ?: emptyList()
                    // With no checkout lines, the intent's map is used once. Otherwise each line
                    // uses its own pass-through or falls back to the intent's map.
                    val mapped = if (spuLines.isEmpty()) {
                        Collections.singletonList(passThrough)
                    } else {
                        spuLines.map { it.passThrough ?: passThrough }
                    }
                    for (entryMap in mapped) {
                        // A ready related_pid_info value is used as is; only when it is absent is
                        // one built from the ad fields below.
                        var relatedPid = StringNormalizer.normalizeOrNull(entryMap["related_pid_info"])
                        if (relatedPid == null) {
                            val adType = entryMap["ac_ad_type"]?.toIntOrNull()
                            var spuId = entryMap["tiktok_spu_id"]
                            if (spuId == null || spuId.isBlank()) {
                                spuId = wrapper.order.orderItems?.firstOrNull()?.tiktokSpuId
                            }
                            // A creative_id in the map is tried first, then the order's cid if it
                            // is positive; a value of zero or less becomes null below.
                            var cid = entryMap["creative_id"]?.toLongOrNull()
                                ?: wrapper.order.cid?.takeIf { it > 0L }
                            var pid = entryMap["pid"]
                            if (pid == null || pid.isBlank()) {
                                pid = null
                            }
                            // Entries without a numeric ac_ad_type add nothing.
                            if (adType == null) {
                                continue
                            }
                            if (cid == null || cid <= 0L) {
                                cid = null
                            }
                            // Type 1 needs both an spu id and a cid, type 2 needs only a cid, and
                            // type 3 needs a pid that is not blank or "0"; any other type is
                            // skipped. For example, type 2 with creative_id "0" and order cid 0
                            // leaves cid null, so nothing is added.
                            val info = when (adType) {
                                1 -> {
                                    if (spuId == null || spuId.isBlank() || cid == null) {
                                        continue
                                    }
                                    RelatedPidInfoBuilder.RelatedPidInfo(adType, cid, spuId, null)
                                }
                                2 -> {
                                    if (cid == null) {
                                        continue
                                    }
                                    RelatedPidInfoBuilder.RelatedPidInfo(adType, cid, null, null)
                                }
                                else -> {
                                    if (adType != 3 || pid == null || pid.isBlank() || pid == "0") {
                                        continue
                                    }
                                    RelatedPidInfoBuilder.RelatedPidInfo(adType, null, null, pid)
                                }
                            }
                            // An encoded result that is null or blank is dropped rather than
                            // added.
                            relatedPid = RelatedPidEncoder.encode(true, false, false, info)
                            if (relatedPid.isNullOrBlank()) {
                                continue
                            }
                        }
                        adChannelSet.add(relatedPid)
                    }
                }
                val adChannelList = adChannelSet.toList()
                // The ad row is added only when at least one id was collected.
                if (adChannelList.isNotEmpty()) {
                    val adChannelItem = ClipboardData(adChannelList)
                    add(ContentRow(AdCard(adChannelItem)))
                }
            }
        })
    }

    fun setupEmptyStatus() {
        // The empty-state model is rebuilt on each call from string and drawable resources; its
        // retry callback does nothing.
        val statusModel = StatusModel().apply {
            title = context.getString(2131859879)
            message = context.getString(2131859878)
            val builder = IconDrawableBuilder()
            builder.iconRes = R.drawable.ns
            val drawable = builder.build(context)
            iconStyle = 2
            icon = drawable
            onRetry = { }
        }
        binding.avatarView.setStatus(statusModel)
    }

    fun updateVisibility(pageVisible: Boolean, windowFocused: Boolean) {
        isPageVisible = pageVisible
        isWindowFocused = windowFocused
        val visible = pageVisible && windowFocused
        // Repeated calls with the same combined visibility do nothing, so each show event is
        // matched by at most one stay event.
        if (visible == exposed) return
        exposed = visible
        if (visible) {
            stayStartTime = System.currentTimeMillis()
            // Boolean compareTo(false) gives 1 for true and 0 for false, so is_first is 1 only on
            // the first show.
            val isFirstTime = !showTracked
            val eventParams = EventUtils.baseParams()
            val trackCallback = EventUtils.trackerFor(eventParams)
            trackCallback.logEvent(
                "order_ucp_list_show",
                EventUtils.trackParams(
                    arrayOf<Pair<String, Any>>(
                        "enter_from" to "order_center",
                        "attribution_info" to "",
                        "is_first" to isFirstTime.compareTo(false)
                    )
                ),
                eventParams,
                false
            )
            showTracked = true
            return
        }
        // Example: visible at 1000 ms and hidden at 4500 ms gives a stay of 3500 ms. A start time
        // of zero, meaning no visible period was recorded, logs nothing.
        val startTime = stayStartTime
        val stayDuration = System.currentTimeMillis() - startTime
        if (stayDuration > 0L && startTime > 0L) {
            Logger.log(Logger.builder().append("track: ucp_page_stay_duration stayMs=").append(stayDuration))
            val eventParams = EventUtils.baseParams()
            val trackCallback = EventUtils.trackerFor(eventParams)
            trackCallback.logEvent(
                "ucp_page_stay_duration",
                EventUtils.trackParams(
                    arrayOf<Pair<String, Any>>(
                        "entry_source" to "order center",
                        "page_name_stay" to 10,
                        "stay_duration" to stayDuration,
                        "exit_method" to 0
                    )
                ),
                eventParams,
                false
            )
        }
        // Resetting to zero stops a later hide from reporting a stale duration.
        stayStartTime = 0L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is created on each attach, so the three collectors run only between attach
        // and detach.
        val lifecycleScope = UiScopes.create(ContextOps.combine(ParentJobs.create(), MainContext))
        Launcher.launch(lifecycleScope, ListStateCollector(this, null))
        Launcher.launch(lifecycleScope, LoadStateCollector(this, null))
        Launcher.launch(lifecycleScope, PageStateCollector(this, null))
        scope = lifecycleScope
        // The view model is started only after the collectors are launched.
        viewModel.start()
    }

    override fun onDetachedFromWindow() {
        // The visible period is closed first, so its stay event is logged before the scope is
        // cancelled.
        updateVisibility(false, false)
        val currentScope = scope
        if (currentScope != null) {
            UiScopes.cancel(currentScope, null)
        }
        scope = null
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun buildOrderListParams(async: Map<String, String>?): Map<String, String> {
            // Copies the input, or an empty map when it is null, so the caller's map is never
            // changed.
            val mutable = LinkedHashMap<String, String>(async ?: emptyMap())
            // Excluded attribution keys and entrance_form are removed, and page_name and
            // previous_page always overwrite any incoming values. For example, a null input
            // returns a map holding only those two entries.
            for (key in AttributionKeys.EXCLUDED_KEYS) {
                mutable.remove(key)
            }
            mutable["page_name"] = "buy_direct_order_list"
            mutable["previous_page"] = "buy_direct_list"
            mutable.remove("entrance_form")
            return mutable
        }
    }
}
