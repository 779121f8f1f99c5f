/*
 * Drives a VIP subscription page. It loads the subscription config, starts a marketplace product
 * query, picks a plan to preselect and fetches the first page of drama collections. It then builds
 * a list of a header, an optional plan selector, a footer, a spacer and the collections.
 * Everything lives in SeriesVipSubscriptionState through setState and getState_2. Any change to
 * the response or the selected plan goes back through buildItems and listSetItems. Companion
 * helpers build the JSON tracking parameters and the purchase session state, and new or expired
 * users see a loading flag until completionSubject completes or three seconds pass.
 */
package com.ss.android.ugc.aweme.series.vip.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.AccountServices
import app.ApiProvider
import app.ButtonAction
import app.ui.ClientParam
import app.ui.ClientParamFailure
import app.ui.ClientParamInput
import app.ui.CollectionItem
import app.ui.CreateSessionState
import app.ui.DramaPrefs
import app.ui.EmptyApiCall
import app.ui.HeaderItem4
import app.ListItem
import app.ListState
import app.LoadResult
import app.ui.MarketplacePricing
import app.ui.MerchantIdProvider
import app.PageState
import app.PaywallParams
import app.ProductListBuilder
import app.ui.ResolutionResult
import app.ui.SchedulerProvider
import app.SectionItem
import app.ui.SeriesParams
import app.ui.SeriesVipSubscriptionPlanSelectorItem
import app.ui.SeriesVipSubscriptionState
import app.ui.SourceWay
import app.SpacerItem
import app.ui.SubscriptionPanelBuilder
import app.UserService
import app.await
import app.awaitFirst
import app.toJsonString
import com.bytedance.ext_power_list.AssemListViewModel
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import com.ss.android.ugc.aweme.model.VipSubscriptionPurchaseOption
import com.ss.android.ugc.aweme.model.VipSubscriptionStatus
import com.ss.android.ugc.aweme.series.feed.model.MiniDramaCenterRequest
import com.ss.android.ugc.aweme.series.feed.model.MiniDramaCenterResponse
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The third type argument is the paging cursor type, which is why every LoadResult here carries a
 * String cursor.
 */
class SeriesVipSubscriptionViewModel : AssemListViewModel<SeriesVipSubscriptionState, ListItem, String>() {

    // ── Lifecycle ────────────────────────────────────────────────────────────────

    override fun defaultState() = SeriesVipSubscriptionState()

    /**
     * Copies the list's paging state into the page state so both stay in one state object.
     */
    override fun newState(listState: ListState) {
        setState { copy(listState = listState) }
    }

    /**
     * When no implementation is found this is null: onRefresh then returns an empty final page,
     * and queryCurrentProducts does nothing.
     */
    @JvmField
    val subscriptionService: SeriesSubscriptionService? =
        pluggableSpi(SeriesSubscriptionService::class.java)

    // Completed elsewhere to end the initial wait of new and expired users early
    @JvmField
    var completionSubject: CompletableDeferred<Unit> = CompletableDeferred()

    // ── Data loading ─────────────────────────────────────────────────────────────

    override suspend fun onRefresh(): LoadResult<String> {
        // Without a service the refresh ends with no items and no further pages.
        val configCall = subscriptionService?.getSubscriptionConfig()
            ?: return LoadResult.noMore(emptyList())

        val response: VipSubscriptionDetailResponse = configCall.await()

        // Query marketplace product details
        val mpProductIds = response.subsOptions
            .mapNotNull { it.price?.mpProductId?.takeIf { id -> id.isNotEmpty() } }
            .distinct()
        // Blank ids are dropped and duplicates removed, so options with ids "a", "a" and "" query
        // only "a". The query is not awaited, so the price maps read by collectProducts below may
        // not reflect it yet.
        queryProducts(subscriptionService, mpProductIds)

        val currentPageState = PageState.toUserState(response.detail?.status)
        // Passing the current selection keeps the user's plan across refreshes when it is still
        // offered.
        val selectedPlanId = resolveSelectedPlanId(response, currentPageState, getState_2().selectedPlanId)

        // Load the first page of collections; a failure yields an empty page
        val (trending, nextCursor) =
            runCatching { fetchCollections(0, "") }.getOrDefault(Pair(emptyList(), null))

        // New and expired users wait up to 3s for the completion signal before the page is shown
        if (currentPageState == PageState.NEW_USER || currentPageState == PageState.EXPIRED) {
            // A fresh deferred is needed because one completed during an earlier refresh would
            // make awaitDelay return at once.
            completionSubject = CompletableDeferred()
            setState {
                copy(
                    response = response,
                    pageState = currentPageState,
                    selectedPlanId = selectedPlanId,
                    trending = trending,
                    marketplaceSubscriptionOptions = collectProducts(this@SeriesVipSubscriptionViewModel, response),
                    pageLoading = true
                )
            }
            // Returns as soon as completionSubject completes, otherwise after about 3000 ms,
            // checked in 50 ms steps.
            awaitDelay(3000L)
            // The loading flag is cleared whether the wait ended early or timed out.
            setState { copy(pageLoading = false) }
        } else {
            setState {
                copy(
                    response = response,
                    pageState = currentPageState,
                    selectedPlanId = selectedPlanId,
                    trending = trending,
                    marketplaceSubscriptionOptions = collectProducts(this@SeriesVipSubscriptionViewModel, response)
                )
            }
        }

        // Build list items: panel (header+plans+footer) + collections
        val panelItems = buildItems(response, currentPageState, selectedPlanId, trending)

        // A null cursor, from the server reporting no more or from the failed-fetch default, ends
        // paging after this page.
        return if (nextCursor != null) {
            LoadResult.hasMore(nextCursor = nextCursor, items = panelItems)
        } else {
            LoadResult.noMore(panelItems)
        }
    }

    override suspend fun onLoadMore(cursor: String): LoadResult<String> {
        val state = getState_2()
        // Loaded count becomes the position offset, so after 12 collections the next page's items
        // are numbered from 12.
        val offset = state.trending.size

        // Fetch the next page and append it
        val (newTrending, nextCursor) = fetchCollections(offset, cursor)
        // An empty page stops paging and leaves the state untouched. Unlike onRefresh, a failing
        // fetch is not caught here.
        if (newTrending.isEmpty()) return LoadResult.noMore(emptyList())

        // Appends to the snapshot read before the suspending fetch, not to the state as it is now.
        setState { copy(trending = state.trending + newTrending) }

        return if (nextCursor != null) {
            LoadResult.hasMore(nextCursor = nextCursor, items = newTrending)
        } else {
            LoadResult.noMore(newTrending)
        }
    }

    // Waits up to the given time, polling every 50 ms and returning early once the completion signal is done
    suspend fun awaitDelay(init: Long) {
        // Uses wall-clock time, so time spent in the 50 ms sleeps counts toward the limit.
        val start = System.currentTimeMillis()
        while ((System.currentTimeMillis() - start) < init) {
            // Checked before each sleep, so an already completed signal returns with no delay.
            if (completionSubject.isCompleted) return
            delay(50)
        }
    }

    /**
     * Applies a new detail response without refetching collections, and reuses the trending list
     * and previous selection read here.
     */
    fun onSubscriptionDetailLoaded(response: VipSubscriptionDetailResponse) {
        val state = getState_2()
        val pageState = PageState.toUserState(response.detail?.status)
        val planId = resolveSelectedPlanId(response, pageState, state.selectedPlanId)
        setState {
            copy(
                response = response,
                pageState = pageState,
                selectedPlanId = planId,
                marketplaceSubscriptionOptions = collectProducts(this@SeriesVipSubscriptionViewModel, response)
            )
        }
        // buildItems reads marketplaceSubscriptionOptions from state rather than from its
        // arguments, so it relies on the setState above having been applied.
        listSetItems(buildItems(response, pageState, planId, state.trending))
    }

    fun queryCurrentProducts() {
        val service = subscriptionService ?: return
        // With no response loaded the list is empty, and queryProducts returns without calling the
        // service.
        val mpProductIds = getState_2().response?.subsOptions
            ?.mapNotNull { it.price?.mpProductId?.takeIf { id -> id.isNotEmpty() } }
            ?.distinct()
            ?: emptyList()
        queryProducts(service, mpProductIds)
    }

    // ── List building ────────────────────────────────────────────────────────────

    fun buildItems(
        response: VipSubscriptionDetailResponse,
        pageState: PageState,
        selectedPlanId: String,
        trending: List<CollectionItem>
    ): List<ListItem> {
        // Prices and marketplace options come from the current state, not the arguments, so
        // callers must update state first.
        val priceMap = getState_2().marketplacePriceMap
        val model = SubscriptionPanelBuilder.createPanelModel(
            response,
            pageState,
            selectedPlanId,
            getState_2().marketplaceSubscriptionOptions,
            priceMap
        )

        // The panel adds three or four rows before the collections, so the capacity leaves room
        // for all of them.
        return buildList(trending.size + 8) {
            add(HeaderItem4(model.header))
            // The plan selector row appears only when the panel model has one.
            model.planSelector?.let { add(SeriesVipSubscriptionPlanSelectorItem(it)) }
            // Footer spacing is 20 for active and auto-renew-canceled users and 0 for everyone
            // else.
            add(SectionItem(model.footer, if (pageState == PageState.ACTIVE_SUBSCRIBER || pageState == PageState.AUTO_RENEW_CANCELED) 20 else 0))
            add(SpacerItem(0))
            addAll(trending)
        }
    }

    // ── Actions ──────────────────────────────────────────────────────────────────

    fun updateFilter(planId: String) {
        val state = getState_2()
        // Before any response has loaded, a filter change does nothing.
        val response = state.response ?: return
        // An empty id keeps the current selection.
        val newSelectedPlanId = planId.ifEmpty { state.selectedPlanId }
        setState { copy(selectedPlanId = newSelectedPlanId) }
        // The new id is passed explicitly because state here is the snapshot taken before
        // setState.
        listSetItems(buildItems(response, state.pageState, newSelectedPlanId, state.trending))
    }

    fun performAction(context: Context, action: ButtonAction) {
        val state = getState_2()
        // Taps are ignored while a purchase or cancel request is in flight.
        if (state.ctaLoading || state.cancelLoading) return
        // When manage actions are disabled, only cancel-auto-renew and change-plan are blocked;
        // other actions still run.
        if (state.manageActionsDisabled && (action == ButtonAction.CANCEL_AUTO_RENEW || action == ButtonAction.CHANGE_PLAN)) return

        // Runs in viewModelScope, so the handling is cancelled with the ViewModel.
        viewModelScope.launch {
            handleButtonAction(context, action)
        }
    }

    // ── Marketplace integration ──────────────────────────────────────────────────

    suspend fun resolveProductDetail(
        option: VipSubscriptionPurchaseOption,
        state: SeriesVipSubscriptionState
    ): ResolutionResult {
        // An option without price details fails with PRODUCT_DETAIL_NOT_FOUND before any
        // marketplace call.
        val price = option.price ?: return ClientParamFailure(ClientParam.PRODUCT_DETAIL_NOT_FOUND)
        val basePlanId = price.basePlanId
        val promotionOfferId = price.promotionOfferId
        val productKey = MarketplacePricing.toProductKey(price)
        // Cached client data is looked up only when a product key can be built from the price.
        val clientData = if (productKey != null) {
            state.marketplaceClientParamMap[productKey]
        } else null

        // Any throwable from the billing lookup or the awaited resolution becomes an
        // EMPTY_MARKETPLACE_RESULT failure instead of propagating.
        return try {
            val liveService = pluggableSpi(ILiveOuterService::class.java)
            val billingInfo = liveService?.liveService()?.billingInfo()
            val merchantId = MerchantIdProvider.getMerchantId()
            MarketplacePricing.resolveClientParam(
                billingInfo = billingInfo, merchantId = merchantId,
                input = ClientParamInput(
                    surface = "vip_subscription_page",
                    productId = price.mpProductId, basePlanId = basePlanId,
                    promotionOfferId = promotionOfferId, clientData = clientData,
                )
            ).await()
        } catch (_: Throwable) { ClientParamFailure(ClientParam.EMPTY_MARKETPLACE_RESULT) }
    }

    /**
     * Each request asks for 12 collections with fixed genre and sort filters and continues from
     * the given cursor.
     */
    suspend fun fetchCollections(
        pageOffset: Int,
        cursor: String
    ): Pair<List<CollectionItem>, String?> {
        val request = MiniDramaCenterRequest(
            hashMapOf("genre" to "0", "sort" to "1"),
            cursor,
            12,
            false
        )
        // A missing API falls back to EmptyApiCall.
        val apiCall = ApiProvider.getSeriesCenterListApi()
            ?.getMiniDramaCenterV2(request)
            ?: EmptyApiCall.INSTANCE
        val response: MiniDramaCenterResponse = apiCall.awaitFirst()

        // Null entries are skipped but still use up an index, so offset 12 with entries [a, null,
        // b] gives positions 12 and 14.
        val items = response.collections.orEmpty().mapIndexedNotNull { index, collection ->
            collection?.let { CollectionItem(it, "vip_subscription_status", index + pageOffset) }
        }

        // The cursor is kept only when hasMore is true, and a null or false hasMore ends paging.
        val nextCursor = response.cursor.takeIf { response.hasMore == true }
        return items to nextCursor
    }

    fun formatExpireDate(): String {
        val response = getState_2().response ?: return ""
        val detail = response.detail ?: return ""

        // Active subscriptions show the auto-renew time, while cancelled and expired ones show the
        // expiry time. Any other status shows nothing.
        val timestamp = when (detail.status) {
            VipSubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE -> detail.autoRenewTime
            VipSubscriptionStatus.SUBSCRIPTION_STATUS_CANCELLED,
            VipSubscriptionStatus.SUBSCRIPTION_STATUS_EXPIRED -> detail.expiredTime
            else -> return ""
        }

        // Zero or negative timestamps mean no date and give an empty string.
        if (timestamp <= 0) return ""

        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        // The timestamp is in seconds, so it is multiplied by 1000 for Date's milliseconds and
        // formatted in the device locale's medium style.
        return dateFormat.format(Date(timestamp * 1000))
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // Picks the plan to preselect: the requested one if it is offered, otherwise a default plan
        @JvmStatic
        fun resolveSelectedPlanId(
            response: VipSubscriptionDetailResponse,
            pageState: PageState,
            requestedPlanId: String
        ): String {
            // Only options with a non-empty base plan id can be selected.
            val plansWithBasePlan = response.subsOptions.filter { (it.price?.basePlanId ?: "").isNotEmpty() }
            val currentSkuId = response.detail?.skuId ?: ""
            // The current plan is found by matching sku ids. With no match the current base plan
            // id is "", so no option counts as current.
            val currentBasePlanId = response.subsOptions
                .firstOrNull { it.price?.skuId == currentSkuId }
                ?.price?.basePlanId ?: ""

            // With plans "m" and "y" and an active subscriber on "m", the default is "y". If "m"
            // is the only plan, the default stays "m".
            val defaultPlanId = when (pageState) {
                PageState.ACTIVE_SUBSCRIBER -> {
                    // Active subscribers default to a plan other than the current one
                    val otherPlanId = plansWithBasePlan
                        .firstOrNull { it.price?.basePlanId != currentBasePlanId }
                        ?.price?.basePlanId ?: ""
                    if (otherPlanId.isEmpty()) {
                        plansWithBasePlan.firstOrNull()?.price?.basePlanId ?: ""
                    } else {
                        otherPlanId
                    }
                }
                else -> plansWithBasePlan.firstOrNull()?.price?.basePlanId ?: ""
            }

            // Checks run in order: an empty request takes the default, and an active subscriber
            // asking for their own plan also takes it.
            if (requestedPlanId.isEmpty()) return defaultPlanId
            if (pageState == PageState.ACTIVE_SUBSCRIBER && requestedPlanId == currentBasePlanId) return defaultPlanId
            // A request for an offered plan is honoured. An unknown id such as "q" falls back to
            // the default.
            if (plansWithBasePlan.any { it.price?.basePlanId == requestedPlanId }) return requestedPlanId
            return defaultPlanId
        }

        @JvmStatic
        fun enterParams(
            state: SeriesVipSubscriptionState,
            price: VipSubscriptionPurchaseOption?
        ): String {
            // subscription_type lists each distinct cycle once and is omitted when no option has a
            // cycle.
            val resp = state.response
            val subscriptionTypes = resp?.subsOptions
                ?.mapNotNull { it.cycleType?.toCycleString() }
                ?.distinct()
                ?.takeIf { it.isNotEmpty() }

            val cycle = price?.cycleType?.toCycleString()
            val priceDetail = price?.price
            val discount = priceDetail?.discountPriceInUsd
            // An empty discount price falls back to the full USD price. If both are empty,
            // bundle_price is omitted.
            val amount = discount?.takeIf { it.isNotEmpty() } ?: priceDetail?.priceInUsd

            val json = JSONObject().apply {
                put("collection_id", state.collectionId)
                if (state.enterFrom.isNotEmpty()) put("enter_from", state.enterFrom)
                put("enter_method", "click")
                put("is_from_anchor", false)
                put("is_from_bottom_banner", false)
                if (subscriptionTypes != null) put("subscription_type", JSONArray(subscriptionTypes))
                if (!cycle.isNullOrEmpty()) put("bundle_title", cycle)
                if (!amount.isNullOrEmpty()) put("bundle_price", amount)
                put("panel_type", "half")
                put("if_use_popup", false)
                // Sends the enum's ordinal, so reordering SeriesCategory changes this value.
                put("series_category", SeriesCategory.MINI_DRAMA.ordinal)
            }

            return json.toJsonString()
        }

        @JvmStatic
        fun buildSubscriptionRequest(
            dramaId: String,
            collectionId: String,
            selectedOption: VipSubscriptionPurchaseOption?,
            subsOptions: List<VipSubscriptionPurchaseOption>?,
            subscriptionStatus: VipSubscriptionStatus?
        ): CreateSessionState {
            // Marks the offer as discounted when any option has a non-empty discount price,
            // whether or not it is the selected one.
            val ifDiscount = subsOptions?.any { !it.price?.discountPriceInUsd.isNullOrEmpty() } == true
            val ifClickDiscount = selectedOption?.price?.discountPriceInUsd?.isNotEmpty() == true
            val subscriptionTypes = subsOptions
                ?.mapNotNull { it.cycleType?.toCycleString() }
                ?.distinct()
                ?.takeIf { it.isNotEmpty() }

            val extras = mutableMapOf(
                "if_offer_bundle_discount" to if (ifDiscount) "1" else "0",
                "if_click_bundle_discount" to if (ifClickDiscount) "1" else "0",
                "business_type" to "short_drama"
            )

            // The user counts as subscribed when the status is active or cancelled, or when local
            // prefs record the current user as subscribed.
            val userAlreadyHasSubscription =
                subscriptionStatus == VipSubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE ||
                    subscriptionStatus == VipSubscriptionStatus.SUBSCRIPTION_STATUS_CANCELLED ||
                    DramaPrefs.isUserSubscribed((AccountServices.userService() as UserService).curUserId)

            extras["is_drama_subscribing"] = if (userAlreadyHasSubscription) "1" else "0"

            if (collectionId.isNotEmpty()) {
                extras["collection_id"] = collectionId
            }

            // discount_rate is always sent, and is "0" when no option is selected.
            var discountRate = 0
            if (selectedOption != null) {
                selectedOption.cycleType?.toCycleString()?.let {
                    if (it.isNotEmpty()) extras["bundle_title"] = it
                }
                // bundle_price prefers the discount price, while bundle_price_no_discount always
                // carries the full price when present.
                val price = selectedOption.price?.discountPriceInUsd?.takeIf { it.isNotEmpty() }
                    ?: selectedOption.price?.priceInUsd?.takeIf { it.isNotEmpty() }
                if (!price.isNullOrEmpty()) {
                    extras["bundle_price"] = price
                }
                val priceNoDiscount = selectedOption.price?.priceInUsd?.takeIf { it.isNotEmpty() }
                if (!priceNoDiscount.isNullOrEmpty()) {
                    extras["bundle_price_no_discount"] = priceNoDiscount
                }
                discountRate = selectedOption.discountPercentage
                // tag_type is added only for a positive discount, for example 20 gives "20".
                if (discountRate > 0) {
                    extras["tag_type"] = discountRate.toString()
                }
            }
            extras["discount_rate"] = discountRate.toString()

            val subscriptionParams = PaywallParams(panelType = "half", ifUsePopup = false, subscriptionType = subscriptionTypes, extras = extras)
            return CreateSessionState().apply {
                // Positional constructor arguments: the discount flag computed above is passed
                // again as "1" or "0" next to the paywall params.
                seriesParams = SeriesParams(
                    dramaId, false, false, false, false, null, SourceWay.DRAMA_SUBS_DETAIL_PAGE, null, false, false,
                    null, false, null, null, null, null, null, null, null, null,
                    subscriptionParams, if (ifDiscount) "1" else "0", false, null
                )
            }
        }

        /**
         * Builds the marketplace option list from the response's options plus the price, currency
         * and offer maps held in the view model's state.
         */
        @JvmStatic
        fun collectProducts(viewModel: SeriesVipSubscriptionViewModel, response: VipSubscriptionDetailResponse) =
            ProductListBuilder.buildProductList(
                response.subsOptions,
                viewModel.getState_2().marketplacePriceMap,
                viewModel.getState_2().marketplaceCurrencyCodeMap,
                viewModel.getState_2().marketplaceMatchedOfferMap
            )

        @JvmStatic
        fun queryProducts(service: SeriesSubscriptionService?, list: List<String>) {
            // Does nothing without a service or without ids.
            if (service == null || list.isEmpty()) return
            // Results are delivered on the provided scheduler with empty handlers, so success and
            // errors are both ignored here and the subscription is not kept.
            service.queryProducts(list)
                .observeOn(SchedulerProvider.scheduler())
                .subscribe({ }, { })
        }

    }
}
