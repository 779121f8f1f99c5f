/*
 * Runs the cart page. UI events arrive as CartIntent values through onIntent and are routed to
 * handlers that read the repository's raw cart and the current CartUiState. Every state change
 * goes through applyUpdate, which runs the reducer, publishes the new state on uiState and passes
 * any one-shot CartEffect to effects. Network loads run as coroutine tasks in viewModelScope and
 * come back through applyCachedCart and applyLoadResult, carrying a LoadRequestToken so that
 * results from an earlier page session are not tracked. Tracking shares page-session state:
 * EnterCartIntent opens a session, bindTrackingContext supplies the context, PageResumedIntent
 * marks the page visible, and load events wait until all three hold; PageExitIntent reports leave
 * and resets everything.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart

import X.AdEventReporter
import X.BuyNowIntent
import X.CachedContentShownIntent
import X.CartBusinessException
import X.CartContent
import X.CartEffect
import X.CartEntrySource
import X.CartIntent
import X.CartItem
import X.CartLoadFailEvent
import X.CartLoadFailure
import X.CartLoadResult
import X.CartLoadSuccess
import X.CartLoadSuccessEvent
import X.CartLogger
import X.CartMockSource
import X.CartObserveTask
import X.CartPageStatus
import X.CartQuantityConfig
import X.CartReducer
import X.CartRepository
import X.CartStateMapper
import X.CartStateUpdate
import X.CartTrackKeys
import X.CartTracker
import X.CartUiState
import X.CheckoutClickEvent
import X.CheckoutClickIntent
import X.CheckoutDestination
import X.CheckoutIntentFactory
import X.CheckoutProjection
import X.CheckoutTrackUtils
import X.ConfirmDeleteEffect
import X.ContentStatus
import X.CspCartUrls
import X.CspCheckoutCompletedIntent
import X.CspCheckoutFailedIntent
import X.CspCheckoutStartedIntent
import X.DecreaseQuantityIntent
import X.DefaultCartMockSource
import X.DefaultCartReducer
import X.DefaultCartStateMapper
import X.DefaultCartTracker
import X.DefaultNetworkChecker
import X.DeleteCancelIntent
import X.DeleteClickIntent
import X.DeleteConfirmIntent
import X.DeleteItemTask
import X.DeleteUnavailableEffect
import X.EcpCheckoutOpenIntent
import X.EcpCheckoutReporter
import X.EcpCredentialReadyIntent
import X.EcpPaidIntent
import X.EcpPaidTask
import X.EcpPaymentMethodIntent
import X.EcpPrepareOrderTask
import X.EmptyStatus
import X.EnterCartIntent
import X.HttpResponseException
import X.HttpStatusException
import X.IncreaseQuantityIntent
import X.InitialLoadTask
import X.JsonMapTypeToken
import X.JsonUtils
import X.LearnMoreIntent
import X.LoadMoreFailed
import X.LoadMoreIdle
import X.LoadMoreIntent
import X.LoadMoreLoading
import X.LoadMoreRetryIntent
import X.LoadMoreTask
import X.LoadRequestToken
import X.LoadSource
import X.LoadingStatus
import X.NetworkChecker
import X.OpenCspCheckoutEffect
import X.OpenEcpCheckoutEffect
import X.OpenNativeCheckoutEffect
import X.OpenPdpEffect
import X.OpenSellerWebsiteEffect
import X.OpenShopEffect
import X.OpenSkuPanelEffect
import X.PageExitIntent
import X.PagePausedIntent
import X.PageResumedIntent
import X.PageSessionEvent
import X.PageStartedIntent
import X.PaymentMode
import X.PdpArgs
import X.PdpCheckoutConfig
import X.PdpMode
import X.PendingEcpCheckout
import X.PendingLoadFail
import X.PendingLoadSuccess
import X.PendingTrackEvent
import X.PriceFormatter
import X.ProductClickIntent
import X.QuantityInputIntent
import X.QuantityUnavailableEffect
import X.RawCart
import X.RefreshIntent
import X.RefreshLoadTask
import X.ReleaseCartIntent
import X.RemoveItemEvent
import X.RetryIntent
import X.RetryLoadTask
import X.SellerClickIntent
import X.ShopClickIntent
import X.ShowMessageResEffect
import X.ShowMessageResIntent
import X.ShowToastEffect
import X.SkuChangeLoadingEffect
import X.SkuChangeTask
import X.SkuConfirmIntent
import X.SkuOpenIntent
import X.SkuOptionUtils
import X.SkuPanelArgs
import X.StayEndEvent
import X.StayStartEvent
import X.TrackContext
import X.UcpRpcErrorKind
import X.UcpRpcException
import X.UcpTrackParams
import X.UriUtils
import X.ViewSiteMode
import X.VisitWebsiteEvent
import X.ButtonClickEvent
import X._03Sq
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDetailDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.route.cart.UcpCartPayload
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Only the repository is passed in. The reducer, state mapper, mock source, network checker and
 * tracker are fixed instances created in the fields below, so replacing any of them means changing
 * those fields.
 */
class CartViewModel(
    val repository: CartRepository,
) : ViewModel() {
    val reducer: CartReducer = DefaultCartReducer()
    val stateMapper: CartStateMapper = DefaultCartStateMapper()
    /**
     * When isEnabled is true, entering, retrying and refreshing take their state from this source
     * instead of the network. No cart observer is started in that mode, and loadMore returns at
     * once.
     */
    val mockSource: CartMockSource = DefaultCartMockSource(0)
    val networkChecker: NetworkChecker = DefaultNetworkChecker()
    val ecpCheckoutReporter: EcpCheckoutReporter = EcpCheckoutReporter(0)
    val tracker: CartTracker = DefaultCartTracker

    /**
     * Starts in LoadingStatus with no content, so the screen shows a loading state until
     * EnterCartIntent's load or a cached cart replaces it.
     */
    val mutableUiState: MutableStateFlow<CartUiState> =
        MutableStateFlow(CartUiState(LoadingStatus, null, true, false))
    val uiState: StateFlow<CartUiState> = mutableUiState.asStateFlow()

    /**
     * tryEmit is used everywhere and its result is ignored. Up to eight effects can queue for a
     * slow collector. Replay is zero, so an effect emitted while nothing collects is not kept for
     * a collector that subscribes later.
     */
    val mutableEffects: MutableSharedFlow<CartEffect> = MutableSharedFlow(extraBufferCapacity = 8)
    val effects: SharedFlow<CartEffect> = mutableEffects.asSharedFlow()

    /**
     * The most recently handled intent. updateLocalQuantity hands it to the reducer, so quantity
     * handlers set it before calling that method. applyUpdate also overwrites it with whatever
     * intent it is given.
     */
    var lastIntent: CartIntent = EnterCartIntent

    // Load tracking events wait here until the tracking context, page session and resume state are ready.
    val pendingTrackEvents: MutableList<PendingTrackEvent> = ArrayList()
    /**
     * Stays "shop" until bindTrackingContext replaces it. Every load success or fail event is
     * rebuilt with the value held at send time.
     */
    var enterFrom: String = "shop"

    /**
     * Launched at most once, on the first EnterCartIntent outside mock mode, and cancelled in
     * onCleared. Null means no observer is running.
     */
    var cartObserverJob: Job? = null
    /**
     * Set to true in loadMore just before LoadMoreTask starts. While it stays true, further
     * load-more calls return early.
     */
    var isLoadingMore = false
    /**
     * Set by an ECP checkout click and read by the credential-ready, paid and payment-method
     * intents. A later ECP click replaces it, and the paid intent clears it.
     */
    var pendingEcpCheckout: PendingEcpCheckout? = null
    /**
     * Set by PageStartedIntent or by the first EnterCartIntent of a session, and cleared on exit.
     * A page-leave event is only sent while it is true.
     */
    var pageStarted = false
    /**
     * True between a resume and the next pause or exit. Load events are only sent while it holds,
     * and the page enter event needs it too.
     */
    var pageResumed = false
    /**
     * Random id created on the first EnterCartIntent after construction or exit. Its presence
     * gates enter and load tracking, and it is attached to every event.
     */
    var pageSessionId: String? = null
    /**
     * Monotonic start time of the session, used for load durations. sessionStartWallMs is the
     * wall-clock start, used for the enter event.
     */
    var sessionStartElapsed: Long? = null
    var sessionStartWallMs: Long? = null
    /**
     * Ensures at most one page-enter event per session. Exit resets it.
     */
    var enterTracked = false
    /**
     * Non-null only while a stay interval is open. startStay and endStay use it to ignore repeated
     * calls.
     */
    var stayStartElapsed: Long? = null
    var stayId: String? = null
    /**
     * Once true, no further load success is tracked for the session, a load failure is no longer
     * tracked, and nextRequestToken returns null.
     */
    var loadTracked = false
    /**
     * Reset to zero on exit, so the first token of each session has request id 1.
     */
    var requestSequence: Long = 0L
    /**
     * Incremented on every exit. A load result whose token has an older generation still updates
     * the state but is not tracked.
     */
    var sessionGeneration: Long = 0L
    /**
     * Page-level parameters built in bindTrackingContext. It is null until then, and
     * trackContextReady becomes true at the same moment.
     */
    var trackContext: Map<String, String>? = null
    var trackContextReady = false

    /**
     * Copies and clears the queue before sending. The send methods check the same three conditions
     * as this guard, so each event goes out here and none is queued again. Each event keeps the
     * timestamp it was queued with, so a duration worked out from it ends when the load finished,
     * not when the flush happened.
     */
    fun flushPendingTrackEvents() {
        if (trackContextReady && pageSessionId != null && pageResumed && pendingTrackEvents.isNotEmpty()) {
            val events = pendingTrackEvents.toList()
            pendingTrackEvents.clear()
            for (event in events) {
                when (event) {
                    is PendingLoadSuccess -> sendLoadSuccess(event.event, event.timestamp)
                    is PendingLoadFail -> sendLoadFail(event.event, event.timestamp)
                }
            }
        }
    }

    /**
     * Returns null once a load has been tracked, so later refreshes in the same session run
     * untracked. Otherwise it counts up within the current generation. For example, with
     * requestSequence 0 and sessionGeneration 2, the first call yields (1, 2) and the next yields
     * (2, 2).
     */
    fun nextRequestToken(): LoadRequestToken? {
        if (loadTracked) {
            return null
        }
        requestSequence += 1L
        return LoadRequestToken(requestSequence, sessionGeneration)
    }

    /**
     * Routes a checkout button to one of three flows by destination. Every branch either emits an
     * effect that opens checkout or emits a "currently unavailable" or "no items" toast.
     */
    fun onCheckoutClick(intent: CheckoutClickIntent) {
        lastIntent = intent
        // Every option type other than "buy_now" is tracked as "checkout_on".
        val checkoutType = if (intent.option.type == "buy_now") "buy_now" else "checkout_on"
        when (intent.option.destination) {
            CheckoutDestination.NATIVE -> {
                startNativeCheckout(intent.externalShopId, checkoutType)
                return
            }
            CheckoutDestination.ECP -> {
                val externalShopId = intent.externalShopId
                val clickedAtMs = System.currentTimeMillis()
                // The ECP flow needs a projection whose shop has a non-blank continue url. If
                // either is missing, the code skips the block and ends at the warning and toast
                // below it.
                val projection = repository.checkoutProjection(externalShopId)
                val continueUrl = projection?.shop?.continueUrl
                if (projection != null && continueUrl != null && !continueUrl.isBlank()) {
                    val rawCurrency = projection.shop.currency
                    var currency: String? = null
                    if (rawCurrency != null) {
                        // Normalises the currency code, so " usd " becomes "USD". A null or blank
                        // value leaves currency null.
                        val upper = rawCurrency.trim().uppercase(Locale.ROOT)
                        if (upper.isNotEmpty()) {
                            currency = upper
                        }
                    }
                    // Only the first price line of type "total" is used. With no such line,
                    // amountText stays null and the effect and pending checkout carry no amount.
                    val totalAmount = projection.shop.priceLines?.firstOrNull { it.type == "total" }?.amount
                    val amountText = if (totalAmount != null) {
                        PriceFormatter.format(currency, totalAmount, 100).plainText
                    } else {
                        null
                    }
                    val passThrough = checkoutPassThrough()
                    // A new random id for each click, so every click opens a distinct place-order
                    // session.
                    val placeOrderSessionId = UUID.randomUUID().toString()
                    val checkoutIntent = CheckoutIntentFactory.buildIntent(projection)
                    val productList = CheckoutTrackUtils.productList(currency, projection.lines)
                    // The ad parameters are built from the factory's pass-through map, before the
                    // cart's own pass-through is merged in below.
                    val ucpParams = AdEventReporter.buildUcpParams(
                        checkoutIntent.passThrough,
                        "ac_shop_checkout_add_billing",
                        CheckoutTrackUtils.ucpProperties(amountText, currency, projection.lines),
                        null,
                    )
                    // On a key clash the cart pass-through wins, because map plus puts the
                    // right-hand entries last. An intent with no pass-through map gets just the
                    // cart entries.
                    val mergedIntent = checkoutIntent.copy(
                        passThrough = (checkoutIntent.passThrough ?: emptyMap()) + passThrough,
                    )
                    val cleanupContext = CheckoutIntentFactory.buildCleanupContext(projection)
                    // Kept so that the later ECP intents can find this checkout's intent, cleanup
                    // context, product list, amount and ad parameters. A second click overwrites
                    // the first.
                    pendingEcpCheckout = PendingEcpCheckout(mergedIntent, cleanupContext, productList, amountText, ucpParams)
                    val pendingItems = pendingEcpCheckout?.intent?.items?.size ?: 0
                    val cleanupLines = pendingEcpCheckout?.cleanupContext?.lineItemIds?.size ?: 0
                    CartLogger.i(
                        "page",
                        "ecp checkout cta clicked, externalShopId=$externalShopId, amount=$amountText currency=$currency pendingItems=$pendingItems cleanupLines=$cleanupLines",
                    )
                    // The click is tracked before the effect is emitted. trackCheckoutClick
                    // catches its own failures, so a tracking error never stops checkout from
                    // opening.
                    trackCheckoutClick(externalShopId, projection, checkoutType, "ecp", continueUrl, passThrough)
                    // Attribution is read from the factory's unmerged pass-through map, the same
                    // map the ad parameters above were built from.
                    val adData = AdEventReporter.adData(checkoutIntent.passThrough)
                    CartLogger.i(
                        "page",
                        "ecp checkout attribution resolved, isAdAttributed=${adData != null}, creativeId=${adData?.creativeId}",
                    )
                    // Sends the merged map stored on the pending checkout, so the opened page sees
                    // both the factory's entries and the cart's entries.
                    val effectPassThrough = pendingEcpCheckout?.intent?.passThrough ?: passThrough
                    mutableEffects.tryEmit(
                        OpenEcpCheckoutEffect(
                            continueUrl,
                            amountText,
                            currency,
                            placeOrderSessionId,
                            clickedAtMs,
                            effectPassThrough,
                            adData,
                        ),
                    )
                    return
                }
                // Reached when the projection is missing or its continue url is null or blank.
                CartLogger.w(
                    "page",
                    "ecp checkout cta clicked but continue_url is blank, externalShopId=$externalShopId",
                    null,
                )
                mutableEffects.tryEmit(ShowToastEffect("This checkout option is currently unavailable."))
                return
            }
            CheckoutDestination.CSP -> {
                val externalShopId = intent.externalShopId
                val projection = repository.checkoutProjection(externalShopId)
                if (projection == null) {
                    CartLogger.w(
                        "page",
                        "csp checkout cta clicked but checkout projection is empty, externalShopId=$externalShopId",
                        null,
                    )
                    mutableEffects.tryEmit(ShowToastEffect("This checkout option is currently unavailable."))
                    return
                }
                // The CSP flow needs both a projection and a non-blank shop domain. Each missing
                // value gets its own log line and the same toast.
                val shopDomain = projection.shop.shopDomain
                if (shopDomain == null || shopDomain.isBlank()) {
                    CartLogger.w(
                        "page",
                        "csp checkout cta clicked but shop_domain is blank, externalShopId=$externalShopId",
                        null,
                    )
                    mutableEffects.tryEmit(ShowToastEffect("This checkout option is currently unavailable."))
                    return
                }
                val checkoutIntent = CheckoutIntentFactory.buildIntent(projection)
                val openLoopUrl = checkoutIntent.passThrough?.get("open_loop_url")
                // Builds the cart url from the shop domain and the intent's items. A null result
                // ends the flow with a toast.
                var cartUrl = CspCartUrls.buildCartUrl(shopDomain, checkoutIntent.items)
                if (cartUrl == null) {
                    CartLogger.w(
                        "page",
                        "csp checkout cta clicked but attributed cart url is unavailable, externalShopId=$externalShopId",
                        null,
                    )
                    mutableEffects.tryEmit(ShowToastEffect("This checkout option is currently unavailable."))
                    return
                }
                // Carry the open-loop attribution parameters over to the cart url without overriding existing ones.
                if (openLoopUrl != null && !openLoopUrl.isBlank()) {
                    // An open-loop url that fails to parse or has no query parameters leaves the
                    // cart url unchanged.
                    val openLoopUri = UriProtector.parse(openLoopUrl)
                    if (openLoopUri != null) {
                        val params = UriUtils.queryParameters(openLoopUri)
                        if (params.isNotEmpty()) {
                            val cartUri = UriProtector.parse(cartUrl)
                            val builder = cartUri.buildUpon()
                            for ((key, value) in params) {
                                val existing =
                                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                        cartUri,
                                        key,
                                    )
                                // A non-empty value already on the cart url wins. For example,
                                // open-loop "?a=1&b=2" merged into a cart url with "?b=9" gives
                                // "?b=9&a=1".
                                if (existing != null && existing.isNotEmpty()) {
                                    continue
                                }
                                builder.appendQueryParameter(key, value)
                            }
                            cartUrl = builder.build().toString()
                        }
                    }
                }
                // Unlike the ECP and native flows, the effect here gets only the cart
                // pass-through, not one merged with the factory's map.
                val passThrough = checkoutPassThrough()
                CartLogger.i(
                    "page",
                    "csp checkout cta clicked, externalShopId=$externalShopId enableNativeCheckout=true",
                )
                trackCheckoutClick(externalShopId, projection, checkoutType, "csp", cartUrl, passThrough)
                mutableEffects.tryEmit(OpenCspCheckoutEffect(cartUrl, shopDomain, passThrough))
                return
            }
        }
    }

    /**
     * Needs content and does nothing in mock mode or while a load-more is running. A normal
     * request needs the Idle state and a retry needs Failed. Content moves to LoadMoreLoading
     * before the task starts, so a second tap fails these checks.
     */
    fun loadMore(isRetry: Boolean) {
        val content = uiState.value.content ?: return
        if (!mockSource.isEnabled && !isLoadingMore) {
            val loadingState = LoadMoreLoading
            if (content.loadMoreState != loadingState) {
                val intent: CartIntent
                if (!isRetry) {
                    if (content.loadMoreState != LoadMoreIdle) {
                        return
                    }
                    intent = LoadMoreIntent
                } else {
                    if (content.loadMoreState != LoadMoreFailed) {
                        return
                    }
                    intent = LoadMoreRetryIntent
                }
                isLoadingMore = true
                // Goes through applyUpdate, which also records the load-more intent as lastIntent.
                applyUpdate(intent, CartStateUpdate(ContentStatus, content.copy(loadMoreState = loadingState)))
                viewModelScope.launch(block = LoadMoreTask(this, intent))
            }
        }
    }

    /**
     * Handles a stepper tap, where delta is +1 or -1. It tracks the tap, may turn it into a
     * delete, and otherwise updates the local state first and then asks the repository to save the
     * new quantity.
     */
    fun changeQuantity(delta: Int, externalShopId: String, itemId: String) {
        val item = findCartItem(uiState.value.content, externalShopId, itemId) ?: return
        // The clamped value after the tap, used only for the tracking event. For example, quantity
        // 1 with delta -1 reports 1, and a quantity already at the maximum with delta +1 reports
        // the maximum, even though neither tap changes the quantity.
        val reportedQuantity = (item.quantity + delta).coerceIn(1, CartQuantityConfig.maxQuantity())
        CartLogger.i(
            "tracking",
            "quantity tap delta=$delta reports post-change quantity=$reportedQuantity (was ${item.quantity})",
        )
        trackButtonClick(
            if (delta > 0) "add_num" else "minus_num",
            linePassThrough(externalShopId, itemId),
            reportedQuantity.toLong(),
            if (delta > 0) "add" else "minus",
            withProductContext = true,
        )
        // Decreasing from 1 becomes a delete request, which needs confirmation, so the quantity
        // never reaches 0. Increasing at the configured maximum is tracked but otherwise ignored.
        if (delta < 0) {
            if (item.quantity <= 1) {
                requestDelete(externalShopId, itemId, DecreaseQuantityIntent(externalShopId, itemId))
                return
            }
        } else if (delta > 0 && item.quantity >= CartQuantityConfig.maxQuantity()) {
            return
        }
        // Returns early if clamping leaves the quantity unchanged, so no repository call is made
        // for a no-op.
        val newQuantity = (item.quantity + delta).coerceIn(1, 999)
        if (newQuantity == item.quantity) {
            return
        }
        // When offline, QuantityUnavailableEffect is emitted and nothing changes. The tap has
        // already been tracked above.
        if (!ensureNetwork(QuantityUnavailableEffect)) {
            return
        }
        lastIntent = if (delta > 0) {
            IncreaseQuantityIntent(externalShopId, itemId)
        } else {
            DecreaseQuantityIntent(externalShopId, itemId)
        }
        // The local state is updated before the repository call, so the stepper shows the new
        // number right away.
        updateLocalQuantity(newQuantity, externalShopId, itemId)
        repository.updateQuantity(newQuantity, itemId, externalShopId)
    }

    /**
     * Lets the reducer react to RetryIntent with no payload, publishes the state and any effect,
     * and then reloads. In mock mode the data comes from the mock source and is tracked as a cache
     * load with request id 0. Otherwise RetryLoadTask runs with a token that may be null.
     */
    fun retry() {
        val intent = RetryIntent
        lastIntent = intent
        val result = reducer.reduce(uiState.value, intent, null)
        mutableUiState.value = result.state
        val effect = result.effect
        if (effect != null) {
            mutableEffects.tryEmit(effect)
        }
        if (mockSource.isEnabled) {
            applyUpdate(intent, mockSource.retry(uiState.value))
            trackLoadSuccess(LoadSource.CACHE, 0L)
            return
        }
        val token = nextRequestToken()
        viewModelScope.launch(block = RetryLoadTask(this, token))
    }

    fun openSkuPanel(intent: SkuOpenIntent) {
        lastIntent = intent
        // The click is tracked before any checks, so a panel that fails to open is still counted.
        trackButtonClick(
            "sku_select",
            linePassThrough(intent.externalShopId, intent.itemId),
            withProductContext = true,
        )
        val externalShopId = intent.externalShopId
        val itemId = intent.itemId
        // The item is looked up in the UI state, while ad and product details come from the
        // repository's raw cart. Both must agree on the shop id and item id.
        val shop = uiState.value.content?.shops?.firstOrNull { it.externalShopId == externalShopId }
        val item = shop?.items?.firstOrNull { it.itemId == itemId }
        if (shop == null || item == null) {
            CartLogger.w(
                "page",
                "open sku panel ignored because cart item is missing, externalShopId=$externalShopId itemId=$itemId",
                null,
            )
            mutableEffects.tryEmit(ShowToastEffect("Unable to open SKU options."))
            return
        }
        val productId = item.productId
        if (productId == null || productId.isBlank()) {
            CartLogger.w(
                "page",
                "open sku panel ignored because productId is missing, externalShopId=$externalShopId itemId=$itemId",
                null,
            )
            mutableEffects.tryEmit(ShowToastEffect("Unable to open SKU options."))
            return
        }
        val rawShop = repository.rawCart()?.shops?.firstOrNull { it.externalShopId == externalShopId }
        val rawLine = rawShop?.lines?.firstOrNull { it.itemId == itemId }
        val products = rawLine?.acShopData?.products ?: emptyMap()
        // Prefers the product entry whose key is the item's product id, and otherwise falls back
        // to any entry in the map.
        var detail = products[productId]
        if (detail == null) {
            detail = (rawLine?.acShopData?.products ?: emptyMap()).values.firstOrNull()
        }
        // Starts from the line's pass-through JSON, then copies in ad info values. Non-blank ad
        // info values overwrite pass-through keys with the same name.
        val adParams = LinkedHashMap(parseJsonMap(rawLine?.passThroughJson))
        putAdInfo(externalShopId, adParams, parseJsonMap(rawLine?.adInfoJson))
        // Resolution order: ad parameter, product detail, shop data, then 0. A non-numeric
        // "protocol_type" such as "abc" parses to null and falls through to the product detail.
        val protocolType = adParams["protocol_type"]?.toIntOrNull()
            ?: detail?.protocolType
            ?: rawLine?.acShopData?.resolvedProtocolType()
            ?: 0
        val spuId = detail?.spuId ?: adParams["tiktok_spu_id"]
        var shopId = detail?.shopId
        // A blank shop id or "0" counts as missing. The ad parameters are tried next with the same
        // rule, and if both fail the id is null.
        if (shopId == null || shopId.isBlank() || shopId == "0") {
            shopId = adParams["tiktok_shop_id"]
            if (shopId == null || shopId.isBlank() || shopId == "0") {
                shopId = null
            }
        }
        // The first non-null value wins, in this order: product detail, raw shop domain, raw
        // display domain, UI shop domain, UI display domain. A blank string is not skipped here.
        val shopDomain = detail?.shopDomain
            ?: rawShop?.shopDomain
            ?: rawShop?.domainForDisplay
            ?: shop.shopDomain
            ?: shop.domainForDisplay
        // putTrimmed writes only trimmed, non-blank values. protocolType is never null, so it is
        // always written, as "0" at worst.
        putTrimmed("protocol_type", protocolType.toString(), adParams)
        putTrimmed("tiktok_spu_id", spuId, adParams)
        putTrimmed("tiktok_shop_id", shopId, adParams)
        putTrimmed("external_product_id", productId, adParams)
        putTrimmed("shop_domain", shopDomain, adParams)
        putTrimmed("domain_for_display", rawShop?.domainForDisplay ?: shop.domainForDisplay, adParams)
        putTrimmed("external_shop_name", detail?.shopifyShopName ?: shop.name, adParams)
        putTrimmed("external_shop_logo_url", detail?.shopLogoUrl ?: shop.logoUrl, adParams)
        putTrimmed("shopify_variant_id", item.shopifyVariantId, adParams)
        val domainForDisplay = rawShop?.domainForDisplay ?: shop.domainForDisplay
        // The display name falls back through the product's store name and the detail's shop name
        // before the UI name. The "external_shop_name" entry above skips the detail's shop name.
        val shopName = detail?.shopifyShopName ?: detail?.shopName ?: shop.name
        val logoUrl = detail?.shopLogoUrl ?: shop.logoUrl
        // Keeps only options whose trimmed name and value are both non-blank, in raw order. If a
        // name repeats, the last value wins.
        val selectedOptions = LinkedHashMap<String, String>()
        for (option in rawLine?.selectedOptions ?: emptyList()) {
            val name = option.name
            if (name != null) {
                val trimmedName = name.trim()
                if (trimmedName.isNotEmpty()) {
                    val value = option.value
                    if (value != null) {
                        val trimmedValue = value.trim()
                        if (trimmedValue.isNotEmpty()) {
                            selectedOptions[trimmedName] = trimmedValue
                        }
                    }
                }
            }
        }
        val quantity = item.quantity
        var channelName: String? = null
        var supplementData: PdpSupplementData? = null
        if (detail != null) {
            channelName = detail.channelName
            supplementData = detail.toPdpSupplementData()
            // The detail's supplement data gets the resolved protocol type only when it has none
            // of its own.
            if (supplementData != null && supplementData.protocolType == null) {
                supplementData = supplementData.copy(protocolType = protocolType)
            }
        }
        // Profile id order: product detail, raw line, then the line's shop data.
        val stripeProfileId = detail?.stripeProfileId
            ?: rawLine?.stripeProfileId
            ?: rawLine?.acShopData?.stripeProfileId
        // The PDP checkout config is built the same way as for the product detail page, from the
        // line's shop data and the chosen detail.
        val checkoutConfig = buildPdpCheckoutConfig(rawLine?.acShopData, detail)
        val args = SkuPanelArgs(
            externalShopId,
            shopId,
            item.itemId,
            productId,
            shopDomain,
            domainForDisplay,
            shopName,
            logoUrl,
            item.shopifyVariantId,
            item.skuText,
            selectedOptions,
            quantity,
            protocolType,
            spuId,
            channelName,
            supplementData,
            stripeProfileId,
            adParams,
            checkoutConfig,
            rawLine?.acShopData,
        )
        mutableEffects.tryEmit(OpenSkuPanelEffect(args))
    }

    /**
     * Used for the native flow and for buy-now, where externalShopId is null. It needs both a
     * checkout projection and a cleanup context, and otherwise shows the "no items" toast.
     */
    fun startNativeCheckout(externalShopId: String?, checkoutType: String) {
        val projection = repository.checkoutProjection(externalShopId)
        if (projection == null) {
            CartLogger.w(
                "page",
                "native checkout cta clicked but checkout projection is empty, externalShopId=$externalShopId",
                null,
            )
            mutableEffects.tryEmit(ShowToastEffect("No items available for checkout."))
            return
        }
        val checkoutIntent = CheckoutIntentFactory.buildIntent(projection)
        val cleanupContext = CheckoutIntentFactory.buildCleanupContext(projection)
        if (cleanupContext == null) {
            CartLogger.w(
                "page",
                "native checkout cta clicked but cleanup context is empty, externalShopId=$externalShopId",
                null,
            )
            mutableEffects.tryEmit(ShowToastEffect("No items available for checkout."))
            return
        }
        val passThrough = checkoutPassThrough()
        // The cart pass-through is merged over the factory's map, as in the ECP flow, and the same
        // merged intent goes to the effect.
        val mergedIntent = checkoutIntent.copy(
            passThrough = (checkoutIntent.passThrough ?: emptyMap()) + passThrough,
        )
        CartLogger.i(
            "page",
            "native checkout cta clicked, externalShopId=$externalShopId items=${mergedIntent.items?.size ?: 0} cleanupItems=${cleanupContext.itemIds.size}",
        )
        // Tracked with destination "native" and no url, because the native flow opens no web page.
        trackCheckoutClick(externalShopId, projection, checkoutType, "native", null, passThrough)
        mutableEffects.tryEmit(OpenNativeCheckoutEffect(mergedIntent, cleanupContext))
    }

    /**
     * Built from the current page context each time it is called, with the current wall-clock
     * time. Two calls therefore return maps with different timestamps.
     */
    fun checkoutPassThrough(): Map<String, String> =
        UcpTrackParams.checkoutPassThrough(
            trackContext,
            "cart",
            "cart",
            "cart",
            "cart",
            false,
            System.currentTimeMillis(),
            CartEntrySource(),
        )

    /**
     * Sends the enter event once per session. It needs a context, a resumed page, a session id and
     * a wall-clock start. It is called from enter, resume and bindTrackingContext, and whichever
     * call completes these conditions sends it.
     */
    fun trackPageEnter() {
        if (!enterTracked && trackContextReady && pageResumed) {
            val sessionId = pageSessionId ?: return
            val startWallMs = sessionStartWallMs
            if (startWallMs != null) {
                tracker.trackPageEnter(trackContextOf(null), PageSessionEvent(sessionId, startWallMs))
                enterTracked = true
            }
        }
    }

    /**
     * When offline, DeleteUnavailableEffect is emitted and nothing is tracked. Otherwise the
     * remove event is tracked and the UI is asked to confirm. The item is only removed when
     * DeleteConfirmIntent arrives.
     */
    fun requestDelete(externalShopId: String, itemId: String, intent: CartIntent) {
        if (!ensureNetwork(DeleteUnavailableEffect)) {
            return
        }
        lastIntent = intent
        val passThrough = linePassThrough(externalShopId, itemId)
        tracker.trackRemoveItem(
            trackContextOf(passThrough),
            RemoveItemEvent(
                passThrough?.get("tiktok_shop_id"),
                passThrough?.get("tiktok_spu_id"),
                passThrough?.get("tiktok_spu_id"),
                passThrough?.get("shopify_variant_id"),
                pageSessionId,
            ),
        )
        mutableEffects.tryEmit(ConfirmDeleteEffect(externalShopId, itemId))
    }

    /**
     * Builds the tracking parameters for one cart line from its pass-through JSON plus ad info. It
     * returns null both when the line is missing and when the map ends up empty, but only the
     * missing-line case is logged.
     */
    fun linePassThrough(externalShopId: String?, itemId: String?): Map<String, String>? {
        val rawLine = repository.rawCart()?.shops
            ?.firstOrNull { it.externalShopId == externalShopId }
            ?.lines
            ?.firstOrNull { it.itemId == itemId }
        if (rawLine != null) {
            val params = LinkedHashMap(parseJsonMap(rawLine.passThroughJson))
            putAdInfo(externalShopId, params, parseJsonMap(rawLine.adInfoJson))
            return if (params.isNotEmpty()) params else null
        }
        CartLogger.w(
            "tracking",
            "line passThrough missing, externalShopId=$externalShopId itemId=$itemId",
            null,
        )
        return null
    }

    /**
     * Uses the shop's first line as the source of shop-level tracking parameters and adds the
     * first-track keys from the page context. It returns an empty map when the shop or its lines
     * are missing.
     */
    fun shopSeedPassThrough(externalShopId: String?): Map<String, String> {
        val rawShop = repository.rawCart()?.shops?.firstOrNull { it.externalShopId == externalShopId }
        if (rawShop == null) {
            CartLogger.w(
                "page",
                "shop seed passThrough skipped, no raw shop for externalShopId=$externalShopId",
                null,
            )
            return emptyMap()
        }
        val firstLine = rawShop.lines.firstOrNull()
        if (firstLine == null) {
            CartLogger.w(
                "page",
                "shop seed passThrough skipped, no line items for externalShopId=$externalShopId",
                null,
            )
            return emptyMap()
        }
        val params = LinkedHashMap(parseJsonMap(firstLine.passThroughJson))
        putAdInfo(externalShopId, params, parseJsonMap(firstLine.adInfoJson))
        putFirstTrackParams(params)
        if (params.isEmpty()) {
            CartLogger.w(
                "page",
                "shop seed passThrough empty on first line for externalShopId=$externalShopId",
                null,
            )
        }
        return params
    }

    /**
     * Must run before any event can leave the queue. The session's page name becomes
     * previous_page, and the cart's own page values overwrite the keys with the same names.
     */
    fun bindTrackingContext(enterFrom: String, session: UcpCartPayload.Session?) {
        this.enterFrom = enterFrom
        val sessionParams = session?.toFlatMap() ?: emptyMap()
        val context = LinkedHashMap(sessionParams)
        context["page_name"] = "cart"
        // An empty string is used when the session has no page name, so the key is always present.
        context["previous_page"] = sessionParams["page_name"] ?: ""
        context["entrance_form"] = "cart"
        trackContext = context
        trackContextReady = true
        CartLogger.d(
            "tracking",
            "cart tracking context resolved, enterFrom=$enterFrom first_track_id=${session?.firstTrackId}",
        )
        // The enter event is sent before the queued load events, so they reach the tracker in page
        // order.
        trackPageEnter()
        flushPendingTrackEvents()
    }

    /**
     * Does nothing while a stay is already open, so resume and start can both call it without
     * opening two stays. Each stay gets a new random id.
     */
    fun startStay() {
        if (stayStartElapsed != null) {
            return
        }
        val id = UUID.randomUUID().toString()
        stayStartElapsed = SystemClock.elapsedRealtime()
        stayId = id
        tracker.trackStayStart(trackContextOf(null), StayStartEvent(id))
    }

    /**
     * Tracks a checkout click from the shop seed and the projection. The whole body runs inside
     * runCatching, so an exception only drops the event and the caller still emits its checkout
     * effect.
     */
    fun trackCheckoutClick(
        externalShopId: String?,
        projection: CheckoutProjection,
        checkoutType: String,
        destination: String,
        destinationUrl: String?,
        passThrough: Map<String, String>,
    ) {
        val result = runCatching {
            val seed = shopSeedPassThrough(externalShopId).takeIf { it.isNotEmpty() }
            val pageParams = LinkedHashMap(passThrough)
            pageParams["page_name"] = "cart"
            pageParams["previous_page"] = trackContext?.get("previous_page") ?: ""
            pageParams["entrance_form"] = "cart"
            val currency = projection.shop.currency
            val lines = projection.lines
            var totalCents = 0L
            // Unit prices are summed as cents. For example, lines of 1999 × 2 and 500 × 1 give
            // 4498, which is passed on as 44.98. A line with no unit price adds 0.
            for (line in lines) {
                totalCents += (line.unitPrice ?: 0L) * line.quantity
            }
            val amount = AdEventReporter.formatAmount(totalCents / 100.0)
            val ucpParams = AdEventReporter.buildUcpParams(
                seed,
                "ac_shop_button_click",
                CheckoutTrackUtils.ucpProperties(amount, currency, lines),
                "initiate_order",
            )
            CartLogger.i(
                "tracking",
                "cart_check_out checkoutType=$checkoutType destination=$destination lines=${lines.size} externalShopId=$externalShopId",
            )
            // The shop seed is both the attribution source and the parameter map, and pageParams,
            // which is the checkout pass-through plus the cart page keys, is the page map.
            val context = TrackContext(seed?.get("attribution_info"), seed, pageParams)
            val lineCount = lines.size.toLong()
            // The line count and the unit count are different: two lines with quantities 3 and 1
            // report 2 lines and 4 items.
            var itemCount = 0
            for (line in lines) {
                itemCount += line.quantity
            }
            // Values from the seed win over the projection, and the variant falls back to the
            // first line's variant.
            val shopName = seed?.get("external_shop_name") ?: projection.shop.shopName
            val variantId = seed?.get("shopify_variant_id") ?: lines.firstOrNull()?.variantId
            tracker.trackCheckoutClick(
                context,
                CheckoutClickEvent(
                    checkoutType,
                    destination,
                    lineCount,
                    itemCount.toLong(),
                    amount,
                    currency,
                    destinationUrl,
                    seed?.get("tiktok_shop_id"),
                    shopName,
                    seed?.get("tiktok_spu_id"),
                    seed?.get("tiktok_spu_id"),
                    seed?.get("external_product_id"),
                    variantId,
                    System.currentTimeMillis(),
                    CheckoutTrackUtils.productList(currency, lines),
                    ucpParams,
                    pageSessionId,
                ),
            )
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            CartLogger.w("tracking", "cart_check_out tracking failed, event dropped", error)
        }
    }

    /**
     * Every event built through this helper shares the page context. A line-level map, when given,
     * also supplies the attribution info.
     */
    fun trackContextOf(passThrough: Map<String, String>?): TrackContext =
        TrackContext(passThrough?.get("attribution_info"), passThrough, trackContext)

    /**
     * Tracks the first successful load of a session, once the reducer has produced content or an
     * empty cart. Callers therefore invoke it after the state update. Any other status leaves
     * loadTracked false, so a later load can still be tracked.
     */
    fun trackLoadSuccess(source: LoadSource, requestId: Long) {
        if (loadTracked) {
            return
        }
        val state = uiState.value
        val status = state.status
        if (status !is ContentStatus && status !is EmptyStatus) {
            return
        }
        loadTracked = true
        // Items are counted across all shops. No content counts as zero shops and zero items.
        val shops = state.content?.shops ?: emptyList()
        var itemCount = 0
        for (shop in shops) {
            itemCount += shop.items.size
        }
        var durationMs: Long? = null
        val startElapsed = sessionStartElapsed
        if (startElapsed != null) {
            val elapsed = SystemClock.elapsedRealtime() - startElapsed
            // A negative elapsed time is clamped to 0.
            durationMs = if (elapsed < 0L) 0L else elapsed
        }
        // The duration is fixed now, so a queued event keeps the real load time even if it is sent
        // later.
        sendLoadSuccess(
            CartLoadSuccessEvent(
                enterFrom,
                shops.size.toLong(),
                itemCount.toLong(),
                "success",
                source.trackValue,
                durationMs,
                requestId,
                pageSessionId,
            ),
            SystemClock.elapsedRealtime(),
        )
    }

    /**
     * Clears the stay fields before tracking, so a second call returns early. For example, a stay
     * started at elapsed 10000 and ended at 13500 reports 3500.
     */
    fun endStay() {
        val startElapsed = stayStartElapsed ?: return
        val id = stayId ?: return
        stayStartElapsed = null
        stayId = null
        val elapsed = SystemClock.elapsedRealtime() - startElapsed
        tracker.trackStayEnd(trackContextOf(null), StayEndEvent(id, if (elapsed < 0L) 0L else elapsed))
    }

    /**
     * Copies up to three first-track keys from the page context, skipping blank values and
     * overwriting any existing entries in target.
     */
    fun putFirstTrackParams(target: MutableMap<String, String>) {
        val ucpFirstTrackId = trackContext?.get("ucp_first_track_id")
        if (ucpFirstTrackId != null && !ucpFirstTrackId.isBlank()) {
            target["ucp_first_track_id"] = ucpFirstTrackId
        }
        val firstSourcePageType = trackContext?.get("first_source_page_type")
        if (firstSourcePageType != null && !firstSourcePageType.isBlank()) {
            target["first_source_page_type"] = firstSourcePageType
        }
        val pdpUniqueId = trackContext?.get("pdp_unique_id")
        if (pdpUniqueId != null && !pdpUniqueId.isBlank()) {
            target["pdp_unique_id"] = pdpUniqueId
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancelling here stops the observer. Other tasks are launched in viewModelScope, so they
        // are cancelled together with the scope.
        cartObserverJob?.cancel()
        cartObserverJob = null
    }

    /**
     * Maps the repository's raw cart and metadata against the current state, so the reducer
     * receives a cache-shaped update.
     */
    fun applyCachedCart(intent: CartIntent) {
        applyUpdate(intent, stateMapper.fromCache(repository.rawCart(), repository.cartMeta(), uiState.value))
    }

    /**
     * The state update is always applied. Tracking happens only for a non-null token from the
     * current generation, so a load started before an exit changes the state but is not reported.
     */
    fun applyLoadResult(intent: CartIntent, result: CartLoadResult<RawCart>, token: LoadRequestToken?) {
        applyUpdate(intent, stateMapper.fromResult(result, repository.cartMeta(), uiState.value, intent))
        if (token != null && token.generation == sessionGeneration) {
            when (result) {
                is CartLoadSuccess -> trackLoadSuccess(LoadSource.NETWORK, token.requestId)
                is CartLoadFailure -> {
                    val error = result.error
                    val requestId = token.requestId
                    if (!loadTracked) {
                        var durationMs: Long? = null
                        val startElapsed = sessionStartElapsed
                        if (startElapsed != null) {
                            val elapsed = SystemClock.elapsedRealtime() - startElapsed
                            durationMs = if (elapsed < 0L) 0L else elapsed
                        }
                        // Error code order: a business message code, then its status code, then
                        // "business_error". For example, a blank message code with status 409
                        // gives "409".
                        val errorCode: String = when (error) {
                            is CartBusinessException -> {
                                val code = error.messageCode
                                if (code == null || code.isBlank()) {
                                    error.statusCode?.toString() ?: "business_error"
                                } else {
                                    code
                                }
                            }
                            is UcpRpcException -> {
                                // For RPC errors a non-blank code wins, then "rpc_" plus the
                                // numeric RPC code (for example "rpc_-32600"), then a name based
                                // on the error kind.
                                val code = error.code
                                if (code == null || code.isBlank()) {
                                    val rpcCode = error.rpcCode
                                    if (rpcCode != null) {
                                        "rpc_$rpcCode"
                                    } else {
                                        when (error.kind) {
                                            UcpRpcErrorKind.TOKEN -> "token_error"
                                            UcpRpcErrorKind.DECODING -> "parse_error"
                                            UcpRpcErrorKind.JSON_RPC -> "protocol_error"
                                            UcpRpcErrorKind.UNKNOWN -> "unknown_error"
                                        }
                                    }
                                } else {
                                    code
                                }
                            }
                            else -> {
                                var httpCode: String? = null
                                // The HTTP status may sit on the error itself or on its direct cause.
                                for (candidate in listOfNotNull(error, error.cause)) {
                                    val statusCode = when (candidate) {
                                        is HttpStatusException -> candidate.statusCode
                                        is HttpResponseException -> candidate.statusCode
                                        else -> continue
                                    }
                                    // A status of zero or less is treated as missing, so the next
                                    // candidate is checked.
                                    if (statusCode <= 0) {
                                        continue
                                    }
                                    httpCode = "http_$statusCode"
                                    break
                                }
                                // With no usable HTTP status, an IOException becomes
                                // "network_error" and anything else becomes "unknown_error".
                                httpCode ?: if (error is IOException) "network_error" else "unknown_error"
                            }
                        }
                        sendLoadFail(
                            CartLoadFailEvent(
                                enterFrom,
                                "network",
                                durationMs,
                                errorCode,
                                error.message,
                                requestId,
                                pageSessionId,
                            ),
                            SystemClock.elapsedRealtime(),
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Rebuilds only the matching item, writing the new quantity into both its text field and its
     * integer field. All other items and shops are kept as they are. Nothing happens when there is
     * no content.
     */
    fun updateLocalQuantity(quantity: Int, externalShopId: String, itemId: String) {
        val content = uiState.value.content ?: return
        val shops = content.shops.map { shop ->
            if (shop.externalShopId == externalShopId) {
                val items = shop.items.map { item ->
                    if (item.itemId == itemId) {
                        CartItem(
                            item.itemId,
                            item.title,
                            item.imageUrl,
                            item.variantTitle,
                            item.priceText,
                            item.originalPriceText,
                            item.sellerUrl,
                            item.sellerName,
                            item.skuText,
                            item.stockText,
                            quantity.toString(),
                            item.priceInfo,
                            item.tagText,
                            item.shopifyVariantId,
                            item.productId,
                            quantity,
                            item.status,
                        )
                    } else {
                        item
                    }
                }
                shop.copy(items = items)
            } else {
                shop
            }
        }
        // The status is forced to ContentStatus, and the reducer receives lastIntent, which
        // callers set to the quantity intent just before.
        applyUpdate(lastIntent, CartStateUpdate(ContentStatus, content.copy(shops = shops)))
    }

    /**
     * The only place where the reducer's state is published and its effect forwarded, apart from
     * retry, which calls the reducer directly. lastIntent is updated first.
     */
    fun applyUpdate(intent: CartIntent, update: CartStateUpdate) {
        lastIntent = intent
        val result = reducer.reduce(uiState.value, intent, update)
        mutableUiState.value = result.state
        val effect = result.effect
        if (effect != null) {
            mutableEffects.tryEmit(effect)
        }
    }

    /**
     * Dispatches every cart intent. Lifecycle intents update the session flags and tracking. Load
     * intents start coroutine tasks. Click intents build pass-through maps and emit effects.
     */
    fun onIntent(intent: CartIntent) {
        when (intent) {
            // Runs once per session until exit. If the page is already resumed, the stay interval
            // opens here.
            PageStartedIntent -> {
                if (!pageStarted) {
                    pageStarted = true
                    flushPendingTrackEvents()
                    if (pageResumed) {
                        startStay()
                    }
                }
            }
            PageExitIntent -> {
                // The stay closes first and the leave event follows. Both go out while the session
                // fields are still set.
                endStay()
                pageResumed = false
                val sessionId = pageSessionId
                // A leave is reported only when the page had started and an enter was tracked, so
                // no leave is sent without a matching enter.
                if (pageStarted && enterTracked && sessionId != null) {
                    tracker.trackPageLeave(trackContextOf(null), PageSessionEvent(sessionId, null))
                }
                pageStarted = false
                pageSessionId = null
                sessionStartElapsed = null
                sessionStartWallMs = null
                enterTracked = false
                loadTracked = false
                requestSequence = 0L
                // Bumping the generation makes any load that is still running report nothing.
                // Clearing the queue drops load events that were never sent.
                sessionGeneration += 1L
                pendingTrackEvents.clear()
            }
            PageResumedIntent -> {
                // Resuming can complete the conditions for the enter event, open a stay and
                // release queued load events, in that order.
                pageResumed = true
                trackPageEnter()
                startStay()
                flushPendingTrackEvents()
            }
            PagePausedIntent -> {
                pageResumed = false
                endStay()
            }
            // A cart shown from cache counts as a cache load with request id 0, if nothing has
            // been tracked yet.
            CachedContentShownIntent -> trackLoadSuccess(LoadSource.CACHE, 0L)
            EnterCartIntent -> {
                // Only the first enter of a session creates the id and start times. A repeated
                // enter keeps the session and just reloads.
                if (pageSessionId == null) {
                    val sessionId = UUID.randomUUID().toString()
                    pageStarted = true
                    pageSessionId = sessionId
                    sessionStartElapsed = SystemClock.elapsedRealtime()
                    sessionStartWallMs = System.currentTimeMillis()
                }
                trackPageEnter()
                // The observer starts once for the lifetime of the ViewModel, not once per
                // session, because exit does not cancel it.
                if (cartObserverJob == null && !mockSource.isEnabled) {
                    cartObserverJob = viewModelScope.launch(block = CartObserveTask(this))
                }
                repository.prepare()
                if (mockSource.isEnabled) {
                    applyUpdate(EnterCartIntent, mockSource.initialLoad())
                    trackLoadSuccess(LoadSource.CACHE, 0L)
                    return
                }
                val token = nextRequestToken()
                // The state moves to loading before the task starts, so the reducer sees the
                // loading update first.
                applyUpdate(EnterCartIntent, CartStateUpdate(LoadingStatus))
                viewModelScope.launch(block = InitialLoadTask(this, token))
            }
            ReleaseCartIntent -> repository.release()
            RefreshIntent -> {
                // A mock refresh replaces the state but tracks no load.
                if (mockSource.isEnabled) {
                    applyUpdate(RefreshIntent, mockSource.refresh())
                    return
                }
                val token = nextRequestToken()
                applyUpdate(RefreshIntent, CartStateUpdate(LoadingStatus))
                viewModelScope.launch(block = RefreshLoadTask(this, token))
            }
            RetryIntent -> retry()
            LoadMoreIntent -> loadMore(false)
            LoadMoreRetryIntent -> loadMore(true)
            is ShopClickIntent -> {
                lastIntent = intent
                val shop = uiState.value.content?.shops?.firstOrNull { it.externalShopId == intent.externalShopId }
                val shopName = shop?.name ?: ""
                val logoUrl = shop?.logoUrl ?: ""
                val seed = shopSeedPassThrough(intent.externalShopId)
                // Later puts override earlier ones: first the shop seed, then non-blank context
                // values for the shop seed keys, then the cart page keys, then the non-blank shop
                // id, name and logo.
                val passThrough = buildMap<String, String> {
                    putAll(seed)
                    val context = trackContext
                    if (context != null) {
                        for (key in CartTrackKeys.shopSeedKeys) {
                            val value = context[key]
                            if (value != null && !value.isBlank()) {
                                put(key, value)
                            }
                        }
                    }
                    put("page_name", "cart")
                    // previous_page here comes from the context's page_name, which
                    // bindTrackingContext set to "cart".
                    put("previous_page", trackContext?.get("page_name") ?: "")
                    put("entrance_form", "cart")
                    val externalShopId = intent.externalShopId
                    if (!externalShopId.isBlank()) {
                        put("external_shop_id", externalShopId)
                    }
                    if (!shopName.isBlank()) {
                        put("external_shop_name", shopName)
                    }
                    if (!logoUrl.isBlank()) {
                        put("external_shop_logo_url", logoUrl)
                    }
                }
                CartLogger.i(
                    "page",
                    "shop clicked, externalShopId=${intent.externalShopId} resolvedName=${!shopName.isBlank()} seedKeys=${seed.size} acAdType=${seed["ac_ad_type"]} passThroughKeys=${passThrough.size}",
                )
                trackButtonClick("enter_shop", passThrough, withProductContext = true)
                mutableEffects.tryEmit(
                    OpenShopEffect(
                        passThrough["tiktok_shop_id"] ?: "",
                        intent.externalShopId,
                        shopName,
                        logoUrl,
                        passThrough,
                    ),
                )
            }
            is ProductClickIntent -> {
                lastIntent = intent
                val externalShopId = intent.externalShopId
                val itemId = intent.itemId
                // The product page is opened from raw cart data only. A missing line, a blank
                // product id or a missing shop domain each produce the same toast.
                val rawShop = repository.rawCart()?.shops?.firstOrNull { it.externalShopId == externalShopId }
                val rawLine = rawShop?.lines?.firstOrNull { it.itemId == itemId }
                if (rawShop == null || rawLine == null) {
                    CartLogger.w(
                        "page",
                        "open PDP ignored because cart line is missing, externalShopId=$externalShopId itemId=$itemId",
                        null,
                    )
                    mutableEffects.tryEmit(ShowToastEffect("Unable to open product."))
                    return
                }
                val productId = rawLine.productId
                if (productId.isBlank()) {
                    CartLogger.w(
                        "page",
                        "open PDP ignored because productId is missing, externalShopId=$externalShopId itemId=$itemId",
                        null,
                    )
                    mutableEffects.tryEmit(ShowToastEffect("Unable to open product."))
                    return
                }
                // Prefers the product entry for this id, and otherwise falls back to any entry.
                var detail = (rawLine.acShopData?.products ?: emptyMap())[productId]
                if (detail == null) {
                    detail = (rawLine.acShopData?.products ?: emptyMap()).values.firstOrNull()
                }
                // The first non-null domain wins. A blank result is rejected just below.
                val shopDomain = detail?.shopDomain ?: rawShop.shopDomain ?: rawShop.domainForDisplay
                if (shopDomain == null || shopDomain.isBlank()) {
                    CartLogger.w(
                        "page",
                        "open PDP ignored because shopDomain is missing, externalShopId=$externalShopId itemId=$itemId productId=$productId",
                        null,
                    )
                    mutableEffects.tryEmit(ShowToastEffect("Unable to open product."))
                    return
                }
                val params = LinkedHashMap(parseJsonMap(rawLine.passThroughJson))
                putAdInfo(externalShopId, params, parseJsonMap(rawLine.adInfoJson))
                putFirstTrackParams(params)
                putTrimmed("shop_domain", shopDomain, params)
                putTrimmed("domain_for_display", rawShop.domainForDisplay, params)
                putTrimmed("external_product_id", productId, params)
                // New PDP session parameters are derived from the page context. They become the
                // tracking page parameters, and their session keys replace the line's session keys
                // on the PDP pass-through.
                val sessionParams = UcpTrackParams.pdpSessionParams(trackContext, "cart", "cart")
                val trackParams = UcpTrackParams.mergeTrackParams(trackContext, sessionParams)
                // Session keys on the PDP pass-through come from the fresh PDP session, not from the cart line.
                val pdpPassThrough = LinkedHashMap(params)
                for (key in CartTrackKeys.sessionKeys) {
                    pdpPassThrough.remove(key)
                }
                for (key in CartTrackKeys.sessionKeys) {
                    val value = sessionParams[key]
                    if (value != null) {
                        pdpPassThrough[key] = value
                    }
                }
                // The click is tracked with the line-level params, not the PDP copy, so it keeps
                // the line's original session keys.
                trackButtonClick(
                    "cart_product_detail",
                    params,
                    withProductContext = true,
                    trackParams = trackParams,
                )
                CartLogger.i(
                    "page",
                    "product clicked, open PDP, externalShopId=$externalShopId itemId=$itemId productId=$productId hasAcShopData=${rawLine.acShopData != null}",
                )
                val channelName = detail?.channelName
                val supplementData = detail?.toPdpSupplementData()
                val spuId = detail?.spuId ?: params["tiktok_spu_id"]
                // The shop id comes from the product detail, else from the pass-through.
                val shopId = detail?.shopId ?: params["tiktok_shop_id"]
                val checkoutConfig = buildPdpCheckoutConfig(rawLine.acShopData, detail)
                val args = PdpArgs(
                    productId,
                    channelName,
                    supplementData,
                    spuId,
                    shopId,
                    shopDomain,
                    pdpPassThrough,
                    checkoutConfig,
                    rawLine.acShopData,
                )
                mutableEffects.tryEmit(OpenPdpEffect(args))
            }
            is SellerClickIntent -> {
                lastIntent = intent
                val item = findCartItem(uiState.value.content, intent.externalShopId, intent.itemId)
                // A blank or missing seller url is only logged. The user gets no toast.
                val rawSellerUrl = item?.sellerUrl
                if (rawSellerUrl != null) {
                    val sellerUrl = rawSellerUrl.trim()
                    if (sellerUrl.isNotEmpty()) {
                        // Tracking runs inside runCatching, so the website opens even when
                        // building or sending the event throws.
                        val result = runCatching {
                            val passThrough = linePassThrough(intent.externalShopId, intent.itemId)
                            CartLogger.i(
                                "tracking",
                                "ucp_visit_website_click destUrl=$sellerUrl externalShopId=${intent.externalShopId} itemId=${intent.itemId}",
                            )
                            tracker.trackVisitWebsite(
                                trackContextOf(passThrough),
                                VisitWebsiteEvent(
                                    sellerUrl,
                                    "cart",
                                    passThrough?.get("tiktok_shop_id"),
                                    passThrough?.get("tiktok_spu_id"),
                                    passThrough?.get("tiktok_spu_id"),
                                    passThrough?.get("external_product_id"),
                                    passThrough?.get("shopify_variant_id"),
                                    pageSessionId,
                                ),
                            )
                        }
                        val error = result.exceptionOrNull()
                        if (error != null) {
                            CartLogger.w("tracking", "ucp_visit_website_click tracking failed, event dropped", error)
                        }
                        mutableEffects.tryEmit(OpenSellerWebsiteEffect(sellerUrl))
                        return
                    }
                }
                CartLogger.w(
                    "page",
                    "seller click ignored because seller url is missing, externalShopId=${intent.externalShopId} itemId=${intent.itemId}",
                    null,
                )
            }
            is SkuOpenIntent -> openSkuPanel(intent)
            is SkuConfirmIntent -> {
                lastIntent = intent
                val args = intent.args
                val variantId = intent.variantId
                // A blank variant id is ignored without feedback. When offline,
                // QuantityUnavailableEffect is emitted. Otherwise the panel's line is marked as
                // loading before the change task starts.
                if (!variantId.isBlank() && ensureNetwork(QuantityUnavailableEffect)) {
                    val selectedOptions = SkuOptionUtils.toSelectedOptions(intent.options, intent.selection)
                    mutableEffects.tryEmit(SkuChangeLoadingEffect(args.lineItemId, true))
                    viewModelScope.launch(block = SkuChangeTask(this, args, variantId, selectedOptions, intent))
                }
            }
            is DecreaseQuantityIntent -> changeQuantity(-1, intent.externalShopId, intent.itemId)
            is IncreaseQuantityIntent -> changeQuantity(1, intent.externalShopId, intent.itemId)
            is QuantityInputIntent -> {
                val item = findCartItem(uiState.value.content, intent.externalShopId, intent.itemId)
                if (item != null) {
                    // Typed input is clamped to between 1 and the configured maximum. For example,
                    // 0 becomes 1.
                    val quantity = intent.quantity.coerceIn(1, CartQuantityConfig.maxQuantity())
                    // Unchanged values and offline attempts are not tracked.
                    if (quantity != item.quantity && ensureNetwork(QuantityUnavailableEffect)) {
                        CartLogger.i(
                            "tracking",
                            "quantity input committed=$quantity (was ${item.quantity}), reporting ad-only",
                        )
                        // Tracked as ad-only, with product context. For example, going from 2 to 5
                        // reports "add_num" with quantity 5 and action "input".
                        trackButtonClick(
                            if (quantity > item.quantity) "add_num" else "minus_num",
                            linePassThrough(intent.externalShopId, intent.itemId),
                            quantity.toLong(),
                            "input",
                            true,
                            true,
                        )
                        lastIntent = intent
                        updateLocalQuantity(quantity, intent.externalShopId, intent.itemId)
                        repository.updateQuantity(quantity, intent.itemId, intent.externalShopId)
                    }
                }
            }
            is ShowMessageResIntent -> mutableEffects.tryEmit(ShowMessageResEffect(intent.messageRes))
            is DeleteClickIntent -> {
                val externalShopId = intent.externalShopId
                val itemId = intent.itemId
                // The click is tracked even when offline. requestDelete then also tracks the
                // remove event, but only when online.
                trackButtonClick("delete_item", linePassThrough(externalShopId, itemId), withProductContext = true)
                requestDelete(externalShopId, itemId, DeleteClickIntent(externalShopId, itemId))
            }
            is DeleteConfirmIntent -> {
                val externalShopId = intent.externalShopId
                val itemId = intent.itemId
                // When offline, nothing is tracked or removed and DeleteUnavailableEffect is
                // emitted.
                if (ensureNetwork(DeleteUnavailableEffect)) {
                    trackButtonClick(
                        "delete_item_confirm",
                        linePassThrough(externalShopId, itemId),
                        withProductContext = true,
                    )
                    lastIntent = DeleteConfirmIntent(externalShopId, itemId)
                    val content = uiState.value.content
                    if (content != null) {
                        // Optimistically drop the item locally; shops left without items disappear.
                        val shops = content.shops.mapNotNull { shop ->
                            if (shop.externalShopId == externalShopId) {
                                val remaining = shop.items.filter { it.itemId != itemId }
                                shop.copy(items = remaining).takeIf { remaining.isNotEmpty() }
                            } else {
                                shop
                            }
                        }
                        // For example, shops A [x] and B [y, z] with x deleted leave [B] and
                        // ContentStatus. Deleting the last item gives EmptyStatus with null
                        // content.
                        var updated: CartContent? = CartContent(shops, content.loadMoreState)
                        val status: CartPageStatus
                        if (shops.isNotEmpty()) {
                            status = ContentStatus
                        } else {
                            updated = null
                            status = EmptyStatus
                        }
                        applyUpdate(lastIntent, CartStateUpdate(status, updated))
                    }
                    // The delete task is launched even when there was no content to update
                    // locally.
                    viewModelScope.launch(block = DeleteItemTask(this, itemId))
                }
            }
            is DeleteCancelIntent -> {
                // Cancelling only tracks the click. The UI state is not changed.
                CartLogger.i("tracking", "delete cancel clicked, itemId=${intent.itemId}")
                trackButtonClick(
                    "delete_item_cancel",
                    linePassThrough(intent.externalShopId, intent.itemId),
                    withProductContext = true,
                )
            }
            LearnMoreIntent -> {
                CartLogger.i("tracking", "top notice learn more clicked, user-side only")
                // Tracked with no line parameters, so none of the product fields are filled.
                trackButtonClick("learn_more", null)
            }
            is BuyNowIntent -> {
                lastIntent = intent
                // Buy-now passes no shop id, and the projection lookup receives null.
                startNativeCheckout(null, "buy_now")
            }
            is CheckoutClickIntent -> onCheckoutClick(intent)
            CspCheckoutStartedIntent -> CartLogger.i("page", "csp native checkout started")
            is CspCheckoutCompletedIntent -> {
                CartLogger.i(
                    "page",
                    "csp native checkout completed, orderId=${intent.orderId} thankPageUrl=${intent.thankPageUrl}, refreshing cart",
                )
                // A completed CSP checkout reloads the cart through the same retry path, which
                // also produces the reducer's retry effect.
                retry()
            }
            is CspCheckoutFailedIntent -> {
                CartLogger.w("page", "csp native checkout failed or fell back, reason=${intent.reason}", null)
            }
            is EcpCheckoutOpenIntent -> {
                // Reports the start of ECP checkout using the pass-through, ad data and timings
                // carried on the intent.
                AdEventReporter(intent.passThrough).reportEcpCheckoutStart(
                    0,
                    intent.adData,
                    "direct",
                    intent.placeOrderSessionId,
                    "",
                    intent.paymentDurationMs,
                )
                CartLogger.i(
                    "page",
                    "ecp checkout will open, reported ad_ecp_checkout_start, placeOrderSessionId=${intent.placeOrderSessionId}, paymentDurationMs=${intent.paymentDurationMs}",
                )
            }
            is EcpCredentialReadyIntent -> {
                val pending = pendingEcpCheckout
                val checkout = intent.event.payload.checkout
                // Needs both a pending checkout and a checkout payload to prepare the order in a
                // task. Without them, the callback is completed with success right away, so the
                // web flow continues without a prepared order.
                if (pending != null && checkout != null) {
                    CartLogger.i("page", "ecp credential-ready, preparing order before releasing H5")
                    viewModelScope.launch(_03Sq.LIZJ, block = EcpPrepareOrderTask(intent, this, pending, checkout))
                    return
                }
                CartLogger.w(
                    "page",
                    "ecp credential-ready without context, hasPending=${pending != null} hasPayload=${checkout != null}, skip prepare and release H5",
                    null,
                )
                intent.callback.invoke(Result.success(Unit))
            }
            is EcpPaidIntent -> {
                val pending = pendingEcpCheckout
                if (pending == null) {
                    CartLogger.e("page", "ecp paid but no pending session, skip epilogue, refreshing cart", null)
                    retry()
                    return
                }
                // The pending checkout is cleared before the task starts, so a repeated paid event
                // takes the no-pending branch and only reloads the cart.
                pendingEcpCheckout = null
                val checkout = intent.event.payload.checkout
                var orderId = checkout?.order?.id
                // A missing or blank order id is passed to the task as an empty string.
                if (orderId == null || orderId.isBlank()) {
                    orderId = ""
                }
                val cleanupLines = pending.cleanupContext?.lineItemIds?.size ?: 0
                CartLogger.i("page", "ecp fallback checkout paid, orderId=$orderId cleanupLines=$cleanupLines")
                viewModelScope.launch(_03Sq.LIZJ, block = EcpPaidTask(orderId, this, pending, checkout))
            }
            is EcpPaymentMethodIntent -> {
                val pending = pendingEcpCheckout
                // Ignored when no ECP checkout is pending. Otherwise the payment method is
                // reported together with the product list, amount and ad parameters stored at
                // click time.
                if (pending != null) {
                    val checkoutIntent = pending.intent
                    val callback = intent.callback
                    val paymentMethod = intent.paymentMethod
                    val productList = pending.productList
                    val amount = pending.amount
                    val ucpParams = pending.ucpParams
                    val passThrough = checkoutIntent.passThrough ?: emptyMap()
                    AdEventReporter(passThrough).reportEcpCheckoutEvent(
                        AdEventReporter.adData(passThrough),
                        passThrough,
                        mapOf(
                            "page_name" to "ecp_checkout",
                            "payment_method" to paymentMethod,
                            "product_list" to productList,
                            "order_amount" to amount,
                            "open_loop_ucp_params" to ucpParams,
                        ),
                        ucpParams,
                        0,
                        callback,
                        null,
                        null,
                    )
                }
            }
        }
    }

    /**
     * Sends now when the context is ready, a session exists and the page is resumed, and otherwise
     * queues the event with its timestamp. A duration already on the event wins. Without one, the
     * duration is timestamp minus the session start, clamped at 0. The event is rebuilt with the
     * current enterFrom and session id.
     */
    fun sendLoadFail(event: CartLoadFailEvent, timestamp: Long) {
        if (trackContextReady && pageSessionId != null && pageResumed) {
            val startElapsed = sessionStartElapsed
            var durationMs: Long? = null
            val eventDuration = event.durationMs
            if (eventDuration == null) {
                if (startElapsed != null) {
                    val elapsed = timestamp - startElapsed
                    durationMs = if (elapsed < 0L) 0L else elapsed
                }
            } else {
                durationMs = eventDuration
            }
            tracker.trackLoadFail(
                trackContextOf(null),
                CartLoadFailEvent(
                    enterFrom,
                    event.failType,
                    durationMs,
                    event.errorCode,
                    event.errorMessage,
                    event.requestId,
                    pageSessionId,
                ),
            )
            return
        }
        pendingTrackEvents.add(PendingLoadFail(event, timestamp))
    }

    /**
     * Same gating and duration rules as sendLoadFail. Queued events are rebuilt at send time, so
     * they carry the enterFrom value in force when the flush happens.
     */
    fun sendLoadSuccess(event: CartLoadSuccessEvent, timestamp: Long) {
        if (trackContextReady && pageSessionId != null && pageResumed) {
            val startElapsed = sessionStartElapsed
            var durationMs: Long? = null
            val eventDuration = event.durationMs
            if (eventDuration == null) {
                if (startElapsed != null) {
                    val elapsed = timestamp - startElapsed
                    durationMs = if (elapsed < 0L) 0L else elapsed
                }
            } else {
                durationMs = eventDuration
            }
            tracker.trackLoadSuccess(
                trackContextOf(null),
                CartLoadSuccessEvent(
                    enterFrom,
                    event.shopCount,
                    event.itemCount,
                    event.result,
                    event.source,
                    durationMs,
                    event.requestId,
                    pageSessionId,
                ),
            )
            return
        }
        pendingTrackEvents.add(PendingLoadSuccess(event, timestamp))
    }

    /**
     * Returns false and emits the given effect when offline, so each caller can pick the message
     * shown for its action.
     */
    fun ensureNetwork(effect: CartEffect): Boolean {
        if (networkChecker.isAvailable()) {
            return true
        }
        mutableEffects.tryEmit(effect)
        return false
    }

    fun trackButtonClick(
        eventName: String,
        params: Map<String, String>?,
        quantity: Long? = null,
        operatorAction: String? = null,
        adOnly: Boolean = false,
        withProductContext: Boolean = false,
        trackParams: Map<String, String>? = null,
    ) {
        // Explicit trackParams replace the page context. Only the product click passes them.
        val pageParams = trackParams ?: trackContext
        val context = TrackContext(params?.get("attribution_info"), params, pageParams)
        val shopId = params?.get("tiktok_shop_id")
        val spuId = params?.get("tiktok_spu_id")
        val productSpuId = params?.get("tiktok_spu_id")
        val externalProductId = params?.get("external_product_id")
        val variantId = params?.get("shopify_variant_id")
        val shopName = params?.get("external_shop_name")
        // The product fields are filled only with withProductContext. enter_from_info falls back
        // to "homepage_hot", and sourcePageType is read only from trackParams.
        val entranceContent = if (withProductContext) "product" else null
        val enterFromInfo = if (withProductContext) params?.get("enter_from_info") ?: "homepage_hot" else null
        val enterMethod = if (withProductContext) params?.get("enter_method") else null
        val sourcePageType = if (withProductContext) trackParams?.get("source_page_type") else null
        val sourceAid = if (withProductContext) params?.get("source_aid") else null
        tracker.trackButtonClick(
            context,
            ButtonClickEvent(
                buttonName = eventName,
                pageName = "cart",
                adOnly = adOnly,
                shopId = shopId,
                spuId = spuId,
                productId = productSpuId,
                externalProductId = externalProductId,
                variantId = variantId,
                shopName = shopName,
                quantity = quantity,
                operatorAction = operatorAction,
                entranceContent = entranceContent,
                enterFromInfo = enterFromInfo,
                enterMethod = enterMethod,
                sourcePageType = sourcePageType,
                sourceAid = sourceAid,
                clickTimeMs = System.currentTimeMillis(),
                pageSessionId = pageSessionId,
            ),
        )
    }

    companion object {
        @JvmField
        val PASS_THROUGH_MAP_TYPE: Type = JsonMapTypeToken().type

        @JvmStatic
        fun parseJsonMap(json: String?): Map<String, String> {
            @Suppress("UNCHECKED_CAST")
            val parsed = JsonUtils.fromJson(
                if (json == null || json.isBlank()) null else json,
                PASS_THROUGH_MAP_TYPE,
            ) as Map<String, Any?>?
            val source = parsed ?: emptyMap()
            val pairs = ArrayList<Pair<String, String>>()
            for ((key, value) in source) {
                // Whole numbers are written without a fraction so ids survive the JSON round trip.
                val text: String = when (value) {
                    is String -> value
                    is Number -> {
                        // For example, 12345.0 becomes "12345" and 1.5 stays "1.5".
                        val longValue = value.toLong()
                        if (value.toDouble() == longValue.toDouble()) {
                            longValue.toString()
                        } else {
                            value.toString()
                        }
                    }
                    is Boolean -> value.toString()
                    else -> continue
                }
                val trimmed = text.trim()
                if (trimmed.isNotEmpty()) {
                    pairs.add(key to trimmed)
                }
            }
            return pairs.toMap()
        }

        @JvmStatic
        fun putTrimmed(key: String, value: String?, target: MutableMap<String, String>) {
            if (value != null) {
                val trimmed = value.trim()
                if (trimmed.isNotEmpty()) {
                    target[key] = trimmed
                }
            }
        }

        @JvmStatic
        fun putAdInfo(externalShopId: String?, target: MutableMap<String, String>, adInfo: Map<String, String>) {
            putTrimmed("tiktok_spu_id", adInfo["spu_id"], target)
            putTrimmed("tiktok_shop_id", adInfo["shop_id"], target)
            putTrimmed("external_shop_id", externalShopId, target)
            putTrimmed("ac_ad_type", adInfo["ac_ad_type"], target)
            putTrimmed("web_url", adInfo["url"], target)
            putTrimmed("open_loop_url", adInfo["url"], target)
            putTrimmed("adv_id", adInfo["adv_id"], target)
            putTrimmed("open_loop_adv_id", adInfo["adv_id"], target)
            putTrimmed("open_loop_cid", adInfo["cid"], target)
            putTrimmed("pid", adInfo["pid"], target)
            putTrimmed("open_loop_pid", adInfo["pid"], target)
            putTrimmed("product_platform_id", adInfo["product_platform_id"], target)
            putTrimmed("open_loop_product_platform_id", adInfo["product_platform_id"], target)
            putTrimmed("external_product_id", adInfo["external_product_id"], target)
        }

        @JvmStatic
        fun buildPdpCheckoutConfig(shopData: AcShopDataDto?, detail: AcShopDetailDto?): PdpCheckoutConfig {
            val paymentMode = when (shopData?.paymentType) {
                1 -> PaymentMode.LAUNCH_CSP_CHECKOUT
                0 -> PaymentMode.DEFAULT
                else -> null
            }
            val viewSiteMode = when (shopData?.viewSiteType) {
                1 -> ViewSiteMode.VISIBLE
                0 -> ViewSiteMode.DEFAULT
                else -> null
            }
            var url = detail?.url
            if (url == null || url.isBlank()) {
                url = null
            }
            return PdpCheckoutConfig(PdpMode.STANDARD, paymentMode, viewSiteMode, url, false)
        }

        @JvmStatic
        fun findCartItem(content: CartContent?, externalShopId: String?, itemId: String?): CartItem? {
            val shop = content?.shops?.firstOrNull { it.externalShopId == externalShopId } ?: return null
            return shop.items.firstOrNull { it.itemId == itemId }
        }
    }
}
