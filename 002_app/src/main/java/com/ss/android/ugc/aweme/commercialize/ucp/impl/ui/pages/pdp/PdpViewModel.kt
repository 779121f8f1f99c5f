/*
 * Keeps one PdpLoadingState flow that the product loader, the preload manager and the SKU
 * controller all write to, plus two event flows that carry page events to collectors. bindPdpInput
 * must run first. It stores the input context, which the controllers read lazily through lambdas,
 * and then starts the detail load. UI actions such as toggles, SKU expansion, Buy Now and
 * add-to-cart rewrite the success state through copies or defer work until a variant resolves. The
 * purchase and price helpers build a CartAddContext and cent amounts from page data, falling back
 * through passThrough, supplement data and the identity. onCleared cancels the loaders and jobs
 * that the controllers started.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.AddToCartResult
import app.ui.AppContextProvider
import app.ui.BuyNowIdle
import app.ui.BuyNowLoading
import app.ui.BuyNowSkuError
import app.ui.CartAddContext
import app.ui.CartAddUseCase
import app.ui.CartFeedbackCallback
import app.ui.CartSinkAdapter
import app.ui.CartSinkCallback
import app.ui.ClearSelectionAction
import app.ui.DeliverySettings
import app.ui.EntryMode
import app.ui.EventTracker7
import app.ui.JsonParser3
import app.ui.PdpDebugMode
import app.ui.PdpEvent
import app.ui.PdpLoadOptions
import app.ui.PdpLoadSuccess
import app.ui.PdpLoading
import app.ui.PdpLoadingState
import app.ui.PdpPageData
import app.ui.PdpPreloadManager
import app.ui.PdpProductLoader
import app.ui.PendingSkuAction
import app.ui.PriceDiscountUtil
import app.ui.ProductIdentity
import app.ui.ProductPageController
import app.ui.ProductPageDataSource
import app.ui.ProtocolPolicy
import app.ui.RecommendDebugEnabled
import app.ui.ResultCallback9
import app.ui.SkuPayload
import app.ui.SkuSelection2
import app.ui.SkuSelectionUtils
import app.ui.SkuStatusUtils
import app.ui.SkuValidator
import app.ui.UcpDataRepository
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.feedback.CartFeedbackViewModel
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.LinkedHashMap
import kotlin.math.roundToLong

/**
 * Pdp ViewModel holding the product page state, SKU selection and purchase flow.
 */
class PdpViewModel(repository: UcpDataRepository) : ViewModel() {

    // ===== State Management =====
    val _state = MutableStateFlow<PdpLoadingState>(PdpLoading(null))
    /**
     * Read-only view of _state; it stays PdpLoading(null) until the product loader pushes a new
     * state.
     */
    val stateFlow: StateFlow<PdpLoadingState> = _state.asStateFlow()

    /**
     * The one extra buffer slot lets the tryEmit lambdas given to the controllers send without
     * suspending. While a collector lags and the slot is full, tryEmit returns false and that
     * event is dropped.
     */
    private val _eventFlow = MutableSharedFlow<PdpEvent>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<PdpEvent> = _eventFlow.asSharedFlow()

    /**
     * Second event stream, fed by the SKU controller and the product loader separately from
     * _eventFlow, and exposed through eventFlowView.
     */
    val _eventChannel = MutableSharedFlow<PdpEvent>(extraBufferCapacity = 1)
    val eventFlowView: SharedFlow<PdpEvent> = _eventChannel.asSharedFlow()

    // ===== Sub-Controllers =====

    val cartFeedback: CartFeedbackViewModel = CartFeedbackViewModel(
        CartSinkAdapter(this, CartAddUseCase(CartSinkCallback(this))),
        CartFeedbackCallback(this),
        this::reportAdEvent
    )

    /** Controller for reviews and recommendations data of the page */
    val reviewsController: PdpPreloadManager = PdpPreloadManager(
        repository,
        viewModelScope,
        _state,
        { identity },
        { passThrough },
        { supplementData }
    )

    /** Controller for SKU data and selection management */
    val skuController: ProductPageController = ProductPageController(
        repository,
        viewModelScope,
        _state,
        _eventFlow,
        { identity },
        { isProtocolAllowed() },
        { event: PdpEvent -> _eventChannel.tryEmit(event) },
        ProductPageDataSource(this)
    )

    /** Controller for loading the product detail data. */
    val productLoader: PdpProductLoader = PdpProductLoader(
        repository,
        viewModelScope,
        { state: PdpLoadingState -> _state.value = state },
        { event: PdpEvent -> _eventFlow.tryEmit(event) },
        { event: PdpEvent -> _eventChannel.tryEmit(event) }
    )

    // ===== Input Context =====
    var identity: ProductIdentity? = null
    /**
     * Passed to the product loader as pre-render data, and read lazily by the preload manager each
     * time it invokes its lambda.
     */
    var supplementData: PdpSupplementData? = null
    var sellerProfileId: String? = null
    var acShopData: AcShopDataDto? = null
    var pendingSkuAction: PendingSkuAction? = null
    var refreshCallback: Function1<*, *>? = null
    /**
     * Keyed string context such as "shop_domain", "external_product_id" and "tiktok_shop_id".
     * bindPdpInput replaces the whole map; entries are never merged into it.
     */
    var passThrough: Map<String, String> = LinkedHashMap()
    /**
     * Standard entry with no extra settings, in effect until bindPdpInput supplies the caller's
     * context.
     */
    var entryContext: DeliverySettings = DeliverySettings(EntryMode.STANDARD, null, null, null, false)

    /**
     * The fields are assigned before productLoader.bind so that the controller lambdas reading
     * identity and passThrough already see the new input when the load starts.
     */
    fun bindPdpInput(zp: PdpLoadOptions) {
        identity = zp.identity
        supplementData = zp.preRenderData
        sellerProfileId = zp.sellerProfileId
        passThrough = zp.passThrough
        entryContext = zp.entryContext
        acShopData = zp.acShopData
        // A missing "shop_domain" entry reaches the loader as an empty string rather than null.
        productLoader.bind(zp.identity, zp.preRenderData, passThrough["shop_domain"] ?: "", passThrough)
        // If the loader created no detailLoader, the call is skipped and no load starts. The false
        // argument is passed through as is.
        productLoader.detailLoader?.load(false)
    }

    /**
     * Applies a SKU selection coming from the selector of the current session
     */
    fun onSkuSelectionChanged(zoq: SkuPayload) {
        // Selections that arrive before any identity is bound are ignored.
        val currentIdentity = identity ?: return
        // Payloads from another selector session are dropped, because their sessionId differs from
        // the bound product's uniqueId.
        if (zoq.sessionId != currentIdentity.uniqueId) {
            return
        }
        // An unchanged payload keeps any pending add-to-cart action intact.
        if (!zoq.changed) return
        // A pending deferred add was made for the old selection, so it is discarded (together with
        // the cart group data) before the new options are applied.
        clearPendingSkuAction()
        skuController.applySelectedOptions(zoq.selectedSkuOptions)
    }

    /**
     * Toggles the AI overview expanded state
     */
    fun toggleAiOverviewExpanded() {
        // update may rerun this lambda if the state changes concurrently. Any state that is not a
        // success, or that has no review info or AI overview, is returned unchanged.
        _state.update {
            if (it is PdpLoadSuccess) {
                val reviewInfo = it.pageData.reviewInfo
                if (reviewInfo != null) {
                    val overview = reviewInfo.aiOverview
                    if (overview != null) {
                        val updatedOverview = overview.copy(isExpanded = !overview.isExpanded)
                        val updatedReviewInfo = reviewInfo.copy(aiOverview = updatedOverview)
                        val updatedPageData = it.pageData.copy(reviewInfo = updatedReviewInfo)
                        PdpLoadSuccess(pageData = updatedPageData)
                    } else it
                } else it
            } else it
        }
    }

    /**
     * Toggles expanded state for a specific deal.
     */
    fun toggleDealExpanded(dealId: String?) {
        _state.update {
            if (it is PdpLoadSuccess) {
                val dealsInfo = it.pageData.dealsInfo
                if (dealsInfo != null) {
                    // Only deals whose id equals dealId flip. For deals "a" and "b", toggling "b"
                    // expands b and leaves a alone. A null dealId matches deals whose id is null.
                    val updatedDeals = dealsInfo.deals.map { deal ->
                        if (deal.id == dealId) {
                            deal.copy(isExpanded = !deal.isExpanded)
                        } else {
                            deal
                        }
                    }
                    val updatedDealsInfo = dealsInfo.copy(deals = updatedDeals)
                    val updatedPageData = it.pageData.copy(dealsInfo = updatedDealsInfo)
                    PdpLoadSuccess(pageData = updatedPageData)
                } else it
            } else it
        }
    }

    /**
     * Update sku selection expanded state
     */
    fun updateSkuSelection(isExpanded: Boolean) {
        // Works on the controller's pageState rather than on _state directly, so the expanded flag
        // and the filled-in options land where the SKU controller reads them.
        val controller = skuController
        controller.pageState.update {
            if (it is PdpLoadSuccess) {
                val skuSelection = it.pageData.skuSelection
                if (skuSelection != null) {
                    // Protocol type 1 selects the ACP path of computeSelectedOptions, which
                    // prefers a combination matching an available variant.
                    val isAcpScene = controller.protocolType == 1
                    val updatedSkuSelection = skuSelection.copy(
                        selectedSkuOptions = if (isExpanded) {
                            // When expanding SKU selection, fill in a complete option selection
                            computeSelectedOptions(skuSelection, isAcpScene)
                        } else {
                            // Collapsing keeps whatever options the user had chosen.
                            skuSelection.selectedSkuOptions
                        },
                        isExpanded = isExpanded
                    )
                    val updatedPageData = it.pageData.copy(skuSelection = updatedSkuSelection)
                    PdpLoadSuccess(pageData = updatedPageData)
                } else it
            } else it
        }

        // The state is read again after update, so the refresh below uses the options just
        // computed.
        val pageState = controller.pageState.value as? PdpLoadSuccess ?: return
        val currentSelection = pageState.pageData.skuSelection?.selectedSkuOptions
        // A refresh runs only on expand with a non-empty selection, keyed by the controller's
        // fingerprint of those options.
        if (isExpanded && !currentSelection.isNullOrEmpty()) {
            controller.refreshSelection(
                controller.requestSource,
                pageState.pageData.productId,
                controller.selectionFingerprint(currentSelection)
            )
        }
    }

    /**
     * Cleanup on ViewModel destruction
     */
    override fun onCleared() {
        super.onCleared()
        // Stops the detail load so it no longer writes into a cleared model.
        productLoader.detailLoader?.cancel()

        // Clean up review and recommendation loading
        val reviews = reviewsController
        // The preload job reference is cleared after cancelling, so a stale job is not cancelled
        // again or mistaken for a running one.
        reviews.preloadJob?.cancel(null)
        reviews.preloadJob = null
        reviews.requestTracker.cancelAll()
        reviews.recommendationsLoader?.cancel()
        reviews.reviewsLoader?.cancel()

        // Clean up SKU controller jobs
        skuController.variantJob?.cancel(null)
        // Both SKU jobs are cancelled because either could otherwise keep writing to the page
        // state after the model is cleared.
        skuController.refreshJob?.cancel(null)
    }

    /**
     * Clears the pending SKU action.
     * Called when:
     * - User changes SKU selection (old pending add is invalid)
     * - User clicks BuyNow (new action takes precedence)
     */
    fun clearPendingSkuAction() {
        // Returning early avoids deleting cart group data when nothing was pending.
        if (pendingSkuAction == null) return
        pendingSkuAction = null
        cartFeedback.deleteGroupData()
    }

    /**
     * Handles ad event reporting
     */
    fun reportAdEvent(trackerType: ClearSelectionAction, eventLocation: String?, duration: Long) {
        // Nothing is reported until the page has loaded successfully.
        val pageData = (_state.value as? PdpLoadSuccess)?.pageData ?: return

        // The variant or page price in cents becomes a decimal amount, for example 1999 to 19.99.
        // With no price, null is passed to formatValue.
        val priceCents = getPriceCents(pageData, trackerType.selectedVariantId)
        val formattedValue = EventTracker7.formatValue(priceCents?.let { it / 100.0 })
        // Any exception from building or sending the tracker event is swallowed, so reporting
        // cannot break the cart flow that triggered it.
        runCatching {
            EventTracker7(passThrough)
                .trackEvent(
                    identity?.rawAdData,
                    eventLocation,
                    passThrough,
                    trackerType.selectedVariantId,
                    trackerType.sceneCode,
                    trackerType.selectedOptions,
                    duration,
                    pageData.priceInfo?.currency,
                    formattedValue
                )
        }
    }

    fun isProtocolAllowed(): Boolean {
        // False when the bound identity has protocol type 1. Otherwise the result depends on
        // ProtocolPolicy accepting the shop data's protocol type, which may be null when no shop
        // data is found.
        return identity?.protocolType != 1 && ProtocolPolicy.isSupported(getAcShopData()?.protocolType)
    }

    /**
     * Handles a Buy Now request from the bottom bar
     */
    fun requestBuyNow(sceneCode: Int) {
        // A Buy Now request replaces any deferred add-to-cart.
        clearPendingSkuAction()
        val controller = skuController
        val pageState = controller.pageState.value as? PdpLoadSuccess ?: return
        val skuSelection = pageState.pageData.skuSelection
        val skuStatus = SkuStatusUtils.getSkuStatus(skuSelection)

        // For a product that is sold out or not eligible for native checkout, the button is reset
        // to idle and nothing is dispatched.
        if (!skuStatus.isNativeCheckoutEligible || skuStatus.isSoldOut) {
            controller.pageState.update {
                if (it is PdpLoadSuccess) {
                    val pageData = it.pageData
                    val bottomBar = pageData.bottomBar?.copy(buyNowState = BuyNowIdle)
                    PdpLoadSuccess(pageData = pageData.copy(bottomBar = bottomBar))
                } else it
            }
            return
        }

        // If the status is ready and no variant is loading, checkout is dispatched immediately
        // with the given scene.
        if (skuStatus.isReady() && (skuSelection == null || !skuSelection.isVariantLoading)) {
            controller.buyNowDispatcher.dispatch(sceneCode)
            return
        }

        // Remember the scene and show loading until the variant is resolved
        controller.pendingSceneCode = sceneCode
        // Otherwise the scene is kept on the controller and the button shows loading until the
        // variant resolves.
        controller.pageState.update {
            if (it is PdpLoadSuccess) {
                val pageData = it.pageData
                val bottomBar = pageData.bottomBar?.copy(buyNowState = BuyNowLoading)
                PdpLoadSuccess(pageData = pageData.copy(bottomBar = bottomBar))
            } else it
        }
        // If a variant load is already running, no second refresh starts; the stored
        // pendingSceneCode is left for the controller.
        if (skuSelection == null || !skuSelection.isVariantLoading) {
            val selectedOptions = skuSelection?.selectedSkuOptions ?: emptyMap()
            controller.refreshSelection(
                controller.requestSource,
                pageState.pageData.productId,
                controller.selectionFingerprint(selectedOptions)
            )
        }
    }

    /**
     * Returns SKU_SELECTION_REQUIRED only when the options are incomplete or the SKU is sold out.
     * Every other path reports HANDLED, including the cases where the action is deferred.
     */
    fun handleAddToCart(
        sceneCode: Int,
        callback: ResultCallback9?
    ): AddToCartResult {
        // Before the page loads there is nothing to add, and the request is still reported as
        // HANDLED.
        val pageState = _state.value as? PdpLoadSuccess
            ?: return AddToCartResult.HANDLED

        val skuSelection = pageState.pageData.skuSelection
        val skuStatus = SkuStatusUtils.getSkuStatus(skuSelection)
        // The cart feedback snapshot is refreshed on every call, even when the selection turns out
        // to be incomplete.
        refreshSkuState(pageData = pageState.pageData, sceneCode = sceneCode)

        if (skuStatus.isSelectionComplete && !skuStatus.isSoldOut) {
            // The variant must be resolved and not loading. If the product is also eligible for
            // native checkout, checkout starts; otherwise the call ends here without further
            // action.
            if (skuStatus.hasResolvedVariant && (skuSelection == null || !skuSelection.isVariantLoading)) {
                if (skuStatus.isNativeCheckoutEligible) {
                    cartFeedback.startNativeCheckout(callback)
                }
                return AddToCartResult.HANDLED
            }

            // Defer the action until the variant is resolved and show the SKU error
            skuController.pendingSceneCode = null
            // Clearing the controller's pending Buy Now scene and storing this add means only one
            // deferred action is kept at a time.
            pendingSkuAction = PendingSkuAction(sceneCode, callback)
            val feedbackState = cartFeedback.feedbackState
            // The SKU error is merged into feedback through applyState, so the feedback model can
            // derive its other fields from the new error.
            feedbackState.value = cartFeedback.applyState(feedbackState.value.copy(skuError = BuyNowSkuError))

            val controller = skuController
            val controllerState = controller.pageState.value as? PdpLoadSuccess
            if (controllerState != null) {
                val currentSkuSelection = controllerState.pageData.skuSelection
                // A refresh is requested only when no variant load is in flight; a running load is
                // expected to resolve the pending action.
                if (currentSkuSelection != null && !currentSkuSelection.isVariantLoading) {
                    controller.pageState.update {
                        if (it is PdpLoadSuccess) {
                            val pageData = it.pageData
                            val bottomBar = pageData.bottomBar?.copy(buyNowState = BuyNowLoading)
                            PdpLoadSuccess(pageData = pageData.copy(bottomBar = bottomBar))
                        } else it
                    }
                    controller.refreshSelection(
                        controller.requestSource,
                        controllerState.pageData.productId,
                        controller.selectionFingerprint(currentSkuSelection.selectedSkuOptions)
                    )
                }
            }
            return AddToCartResult.HANDLED
        }

        // The caller has to show the SKU selector.
        return AddToCartResult.SKU_SELECTION_REQUIRED
    }

    /**
     * Builds the purchase info of the current product, or null when required ids are missing
     */
    fun buildPurchaseInfo(): CartAddContext? {
        // Returns null before the page loads. It also returns null when no non-blank product id is
        // found among passThrough "external_product_id", the identity and the page data, checked
        // in that order.
        val pageState = _state.value as? PdpLoadSuccess ?: return null
        val pageData = pageState.pageData
        // A blank variant id counts as no selection.
        val selectedVariantId = pageData.skuSelection?.selectedVariantId?.takeIf { it.isNotBlank() }
        val selectedVariant = selectedVariantId?.let { skuId ->
            pageData.skuSelection?.variants?.find {
                // Ids are compared up to the first "?" and ignoring case, so "123?src=a" matches
                // "123".
                it.id.substringBefore("?").equals(skuId.substringBefore("?"), ignoreCase = true)
            }
        }

        // Get required product data from page state
        val productId = getNonBlankValue("external_product_id", passThrough)
            ?: identity?.productId?.takeIf { it.isNotBlank() }
            ?: pageData.productId.takeIf { it.isNotBlank() }
            ?: return null

        val acShopData = getAcShopData()

        // Get shop ID
        val externalShopCandidates = listOf(
            passThrough["external_shop_id"],
            supplementData?.externalShopId
        )
        // The shop detail matched against the product ids in acShopData wins. After it come
        // passThrough "external_shop_id" and then the supplement data. With none of them present,
        // no purchase info is built.
        val externalShopId = SkuSelectionUtils.nonBlankOrNull(
            SkuSelectionUtils.findShopDetail(
                acShopData,
                listOf(productId, identity?.productId, supplementData?.externalProductId)
            )?.externalShopId
        )
            ?: externalShopCandidates.firstNotNullOfOrNull { value -> value?.takeIf { it.isNotBlank() } }
            ?: return null

        val tiktokShopCandidates = listOf(
            passThrough["tiktok_shop_id"],
            supplementData?.shopId,
            identity?.tiktokShopId
        )
        // Same lookup order as the external shop id, but the result may stay null without
        // aborting.
        val tiktokShopId = SkuSelectionUtils.nonBlankOrNull(
            SkuSelectionUtils.findShopDetail(
                acShopData,
                listOf(productId, identity?.productId, supplementData?.externalProductId)
            )?.shopId
        )
            ?: tiktokShopCandidates.firstNotNullOfOrNull { value -> value?.takeIf { it.isNotBlank() } }
        // The selected variant's first image takes precedence over the product's first media
        // image.
        val productImageUrl = selectedVariant?.imageUrls?.firstOrNull()
            ?: pageData.productMedia?.imageUrls?.firstOrNull()

        val businessDomain = getNonBlankValue("shop_domain", passThrough)
        // The display domain falls back to the business domain when neither passThrough nor the
        // supplement data gives a non-blank value.
        val domainForDisplay = getNonBlankValue("domain_for_display", passThrough)
            ?: supplementData?.domainForDisplay?.takeIf { it.isNotBlank() }
            ?: businessDomain

        // Compare-at price of the selected variant, else the original price of the product
        val originalPrice = selectedVariantId
            ?.substringBefore("?")
            ?.takeIf { it.isNotBlank() }
            ?.let { skuId ->
                pageData.skuSelection?.variantCompareAtPrices.orEmpty()
                    .entries
                    .firstNotNullOfOrNull { (variantId, rawPrice) ->
                        if (variantId.substringBefore("?").equals(skuId, ignoreCase = true) && rawPrice != null) {
                            // An entry that matches but does not parse yields null, so the search
                            // continues. If no entry parses, the product's raw original price is
                            // used.
                            rawPrice.toDoubleOrNull()
                        } else {
                            null
                        }
                    }
            }
            ?: pageData.priceInfo?.rawOriginalPrice

        // The shop name prefers the page header, then passThrough, then the supplement data, then
        // either domain. The price comes from getPriceCents for the same variant id used above.
        return CartAddContext(
            externalShopId = externalShopId,
            tiktokShopId = tiktokShopId,
            shopName = pageData.shopHeader?.shopName?.takeIf { it.isNotBlank() }
                ?: getNonBlankValue("external_shop_name", passThrough)
                ?: supplementData?.shopName?.takeIf { it.isNotBlank() }
                ?: domainForDisplay
                ?: businessDomain,
            businessDomain = businessDomain,
            domainForDisplay = domainForDisplay,
            shopLogoUrl = getNonBlankValue("external_shop_logo_url", passThrough)
                ?: pageData.shopHeader?.shopLogo?.takeIf { it.isNotBlank() }
                ?: supplementData?.shopLogoUrl?.takeIf { it.isNotBlank() },
            externalProductId = productId,
            productTitle = pageData.titleRating?.title,
            productPriceCents = getPriceCents(pageData, selectedVariantId),
            originalPriceCents = originalPrice?.let { toCents(it) },
            productImageUrl = productImageUrl,
            eligibleForNativeCheckout = selectedVariant?.eligibleForNativeCheckout,
            businessScenePassThrough = passThrough.toMap(),
            acShopData = acShopData,
            skuOptionTypes = pageData.skuSelection?.skuOptions?.map { it.type } ?: emptyList(),
            priceCurrency = pageData.priceInfo?.currency
        )
    }

    /**
     * Merges a snapshot of the current SKU selection into the cart feedback state.
     */
    fun refreshSkuState(
        pageData: PdpPageData,
        sceneCode: Int
    ) {
        // Builds a ClearSelectionAction from the page's SKU state and merges it into the cart
        // feedback state for the given scene.
        val skuSelection = pageData.skuSelection
        val selectedVariantId = skuSelection?.selectedVariantId
        val selectedOptions = skuSelection?.selectedSkuOptions ?: emptyMap()
        // A set of option types, so duplicate option entries of one type count once.
        val requiredTypes = (skuSelection?.skuOptions ?: emptyList()).map { it.type }.toSet()
        // Only a selected variant that is not for sale marks the selection unavailable
        val availableForSale = !(skuSelection != null &&
            !skuSelection.selectedVariantId.isNullOrBlank() &&
            !skuSelection.availableForSale)

        // The first product image is attached for feedback display; the variant image is not used
        // here.
        val selectionSnapshot = ClearSelectionAction(
            sceneCode,
            selectedVariantId,
            selectedOptions,
            requiredTypes,
            availableForSale,
            pageData.productMedia?.imageUrls?.firstOrNull()
        )

        val feedbackState = cartFeedback.feedbackState
        // The snapshot is both stored in the copy and passed to mergeSelection, which combines it
        // with the feedback state.
        feedbackState.value = cartFeedback.mergeSelection(
            feedbackState.value.copy(selection = selectionSnapshot),
            selectionSnapshot
        )
    }

    /**
     * Returns the AcShopData of the page, converted from the ad data when not given directly.
     */
    fun getAcShopData(): AcShopDataDto? {
        // Shop data passed in directly always wins over the converted ad data.
        this.acShopData?.let { return it }

        // Fallback: convert the AcShopData of the raw ad
        val rawAdShopData = (identity?.rawAdData as? AwemeRawAd)?.acShopData ?: return null

        // The raw ad shop data is converted to the DTO through JsonParser3. Identities without an
        // AwemeRawAd, or without shop data, yield null.
        return JsonParser3.convert(AcShopDataDto::class.java, rawAdShopData)
    }

    // Price Utils
    companion object {

        @JvmField
        val FLAG_BITS: Set<String> = setOf(
            "ads_anchor", "anchor", "profile_banner",
            "title", "name",
            "button",
            "photo", "ads_title", "slide"
        )

        /** Converts an amount to cents, or null for non-finite or negative amounts */
        @JvmStatic
        fun toCents(amount: Double): Long? {
            // Guard against NaN, Infinity, and negative values
            if (!amount.isFinite() || amount < 0) return null
            // Rounding absorbs floating error. For example, 19.99 * 100 is 1998.9999999999998 and
            // rounds to 1999 cents.
            return (amount * 100).roundToLong()
        }

        @JvmStatic
        fun isLocalTestMode(): Boolean {
            // True only on the "local_test" channel, and only when the recommend debug mode is not
            // DEFAULT.
            return AppContextProvider.channel == "local_test" &&
                RecommendDebugEnabled.getDebugMode() != PdpDebugMode.DEFAULT
        }

        @JvmStatic
        fun getNonBlankValue(key: String, source: Map<String, String>): String? {
            val value = source[key]
            // Missing, empty and whitespace-only values all read as null, so callers can chain
            // with ?:.
            return if (value.isNullOrBlank()) null else value
        }

        /**
         * Produces a full option map for an expanded selector. The non-ACP scene only normalizes
         * the merged choice. The ACP scene keeps the choice if it hits an available variant, else
         * searches for a matching variant, then takes the first available or first variant.
         */
        private fun computeSelectedOptions(
            skuSelection: SkuSelection2,
            isAcpScene: Boolean
        ): Map<String, String> {
            val normalizedPreviousSelection = LinkedHashMap<String, String>().apply {
                this.putAll(skuSelection.defaultSkuOptions)
                // Current choices override defaults. Defaults {color: red, size: M} with selected
                // {size: L} give {color: red, size: L}.
                this.putAll(skuSelection.selectedSkuOptions)
            }

            if (!isAcpScene) {
                return SkuValidator.normalizeSelection(skuSelection, normalizedPreviousSelection)
            }

            // The merged choice can only pin a variant when it has one entry per option type.
            if (normalizedPreviousSelection.size == skuSelection.skuOptions.size) {
                val variantFilteredSelection = SkuStatusUtils.retainKnownOptions(
                    skuSelection.skuOptions,
                    normalizedPreviousSelection
                )
                // Entries that SkuStatusUtils.retainKnownOptions filters out shrink the map, and
                // the shortcut is skipped.
                if (variantFilteredSelection.size == skuSelection.skuOptions.size) {
                    val matchesAvailableVariant = skuSelection.variants.any { variant ->
                        variant.availableForSale &&
                            SkuValidator.matchesSelection(
                                variant,
                                variantFilteredSelection,
                                skuSelection.skuOptions.size
                            )
                    }
                    // The merged selection already points at an available variant
                    if (matchesAvailableVariant) return normalizedPreviousSelection
                }
            }

            if (skuSelection.skuOptions.isNotEmpty()) {
                // For each option, the values that exist are collected. Options with no existing
                // value are dropped, which makes the size check below fail.
                val availableValuesPerOption = skuSelection.skuOptions.mapNotNull { option ->
                    option.options.filter { it.exists }.map { it.value }.takeIf { it.isNotEmpty() }
                }
                if (availableValuesPerOption.size == skuSelection.skuOptions.size) {
                    // Searches from option index 0 over the existing values, building candidate
                    // options in the empty map. A hit returns that variant's options.
                    SkuValidator.findMatchingVariant(
                        skuSelection,
                        0,
                        skuSelection.skuOptions.size,
                        availableValuesPerOption,
                        LinkedHashMap()
                    )?.let { return SkuValidator.optionsOfVariant(skuSelection, it) }
                }
            }

            // The first variant for sale is preferred, else the first variant at all.
            val firstVariant = skuSelection.variants.firstOrNull { it.availableForSale }
                ?: skuSelection.variants.firstOrNull()

            // Fallback to normalized manual selection, then to first variant forcefully
            return if (firstVariant == null) {
                // With no variants at all, only the normalized merged choice is left.
                SkuValidator.normalizeSelection(skuSelection, normalizedPreviousSelection)
            } else {
                SkuValidator.optionsOfVariant(skuSelection, firstVariant)
            }
        }

        @JvmStatic
        fun getPriceCents(
            pageData: PdpPageData,
            skuId: String?
        ): Long? {

            // The query part after "?" is ignored and a blank id skips the variant lookup.
            val normalizedSkuId = skuId?.substringBefore("?")?.takeIf { it.isNotBlank() }
            if (normalizedSkuId != null) {
                val variantPrices = pageData.skuSelection?.variantPrices ?: emptyMap()
                // The first matching variant whose price parses wins. A price that fails to parse
                // does not stop the loop, which then goes on to the page-level prices.
                for ((variantId, rawPrice) in variantPrices) {
                    val normalizedVariantId = variantId.substringBefore("?")
                    if (normalizedVariantId.equals(
                            normalizedSkuId,
                            ignoreCase = true
                        ) && rawPrice != null) {
                        rawPrice.toDoubleOrNull()?.let {
                            return toCents(it)
                        }
                    }
                }
            }

            // Fallback to priceInfo.rawCurrentPrice
            val priceInfo = pageData.priceInfo
            // Page-level fallbacks in order: the raw current price, then the minimum of the price
            // range, then the price text parsed by PriceDiscountUtil.
            priceInfo?.rawCurrentPrice?.let {
                return toCents(it)
            }

            // Try range min price
            priceInfo?.rangeMinPrice?.let {
                return toCents(it)
            }

            // Final fallback to the parsed priceInfo.price text
            val numericPart = PriceDiscountUtil.parsePrice(priceInfo?.price) ?: return null
            // Returns null if the price text cannot be parsed, or if toCents rejects a negative or
            // non-finite result.
            return toCents(numericPart)
        }
    }
}
