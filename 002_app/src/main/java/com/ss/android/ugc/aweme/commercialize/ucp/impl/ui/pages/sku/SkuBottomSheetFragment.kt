/*
 * Shows a bottom sheet for picking a product variant and quantity. It shares a PdpViewModel with
 * whatever owner ViewModelOwners finds, and it sends show, quantity and button events to an
 * analytics logger taken from the nearest AdCarrier host. onViewCreated binds the views, the
 * quantity stepper and the click handlers, then collects pageState. onStart and that collector
 * both call reportSkuShow, and the showEventSent flag limits this to one report per sheet. Cart
 * feedback from PdpSkuAdapter re-runs bindCartFeedbackBar, and Buy now checks that the selection
 * is complete before it logs and hands the quantity to the view model.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.sku

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.AdCarrier
import app.ui.ButtonEventKeys
import app.ui.CartFeedback
import app.ui.CartFeedbackMapper
import app.ui.CartSkuListAdapter
import app.ui.CollapsedStateObject
import app.ui.EventParamFactory
import app.ui.HostActivity
import app.ui.MaxQuantityProvider
import app.ui.PdpLoadSuccess
import app.ui.PdpPageData
import app.ui.PdpSkuAdapter
import app.ui.ProductRatingView
import app.ui.QuantityEventKeys
import app.ui.QuantityInputView
import app.ui.ScrollContainer
import app.ui.ShowEventKeys
import app.ui.SkuConfigExperiment
import app.ui.SkuPanelActionConfig
import app.ui.SkuSelectionUtils
import app.ui.UcpButtonBar
import app.ui.UcpServiceRegistry
import app.ui.UcpTrackingLogger
import app.ui.ViewModelOwners
import app.ui.ViewUtils
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.BaseBottomSheetFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class SkuBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Set in onViewCreated. It stays null when no ViewModel owner is found, and then the report
     * and buy-now methods return early.
     */
    var viewModel: PdpViewModel? = null
    var variantRecycler: RecyclerView? = null
    var variantAdapter: CartSkuListAdapter? = null
    var shopView: ScrollContainer? = null
    var touchDownY: Float = 0f

    // SKU 明细属性
    var productTitleText: TextView? = null
    var ratingBar: ProductRatingView? = null
    var ratingText: TextView? = null
    var reviewCountText: TextView? = null
    var reviewView: View? = null
    var badgeContainer: View? = null
    var badgeProfessionalText: TextView? = null
    var badgeLovedText: TextView? = null
    var badgeReturnText: TextView? = null

    var promotionText: TextView? = null
    var promotionView: View? = null
    var freeShippingText: TextView? = null
    var freeShippingView: View? = null

    /**
     * Becomes true only after a tracker and a loaded PdpLoadSuccess state are both present.
     * Earlier calls to reportSkuShow leave it false, so a later call can still report.
     */
    var showEventSent = false
    var skuAdapter: PdpSkuAdapter? = null

    /**
     * Read once when the fragment is constructed. It picks the branch that getActionConfig uses
     * for the whole life of this instance.
     */
    val configMode: Int = SkuConfigExperiment.group

    // configMode 小于 0 时走 lazy，否则走 actionConfigCache
    val actionConfigLazy: Lazy<SkuPanelActionConfig>? =
        if (configMode < 0)
            lazy {
                (arguments?.getSerializable("arg_action_config") as? SkuPanelActionConfig)
                    ?: SkuPanelActionConfig.pdpDefault
            }
        else {
            null
        }

    /**
     * Used only when configMode >= 0. It is filled on the first getActionConfig call and returned
     * unchanged after that.
     */
    var actionConfigCache: SkuPanelActionConfig? = null

    /**
     * Both branches read "arg_action_config" from arguments and fall back to
     * SkuPanelActionConfig.pdpDefault when the value is missing or has another type.
     * actionConfigLazy is non-null exactly when configMode < 0, which matches the first branch.
     * Either way the result is fixed after the first call, so arguments must be set before then.
     */
    fun getActionConfig(): SkuPanelActionConfig {
        return if (configMode < 0) {
            actionConfigLazy!!.value
        } else {
            actionConfigCache ?: run {
                (arguments?.getSerializable("arg_action_config") as? SkuPanelActionConfig)
                    ?: SkuPanelActionConfig.pdpDefault
            }.also { actionConfigCache = it }
        }
    }

    // 依次从父 Fragment 链、同级 Fragment、宿主 Activity 中查找
    fun findHost(): AdCarrier? {
        // The first match wins. parentFragmentManager throws IllegalStateException if the fragment
        // is not attached, so call this only while attached.
        val parent = parentFragment
        return generateSequence(parent) { it.parentFragment }.firstOrNull { it is AdCarrier } as AdCarrier?
            ?: parentFragmentManager.fragments.filterIsInstance<AdCarrier>().firstOrNull()
            ?: activity as? AdCarrier
    }

    fun getAnalyticsSink(): UcpTrackingLogger? {
        // Null when there is no host or the host's tracker is not a UcpTrackingLogger. In that
        // case every report method does nothing.
        return findHost()?.analyticsTracker() as? UcpTrackingLogger
    }

    fun getAdData(): CommonAdData? = findHost()?.adData()

    /**
     * Falls back to 1 until the stepper is bound, or if the layout lacks it.
     */
    fun getSelectedQuantity(): Int = quantityStepper?.getQuantity() ?: 1
    var headerImage: ImageView? = null
    var priceText: TuxTextView? = null

    var originalPriceText: TuxTextView? = null
    var discountRateText: TextView? = null
    var quantityStepper: QuantityInputView? = null

    /**
     * Fixed height ratio for this sheet, taken by BaseBottomSheetFragment.
     */
    override val heightRatio: Double
        get() = 0.85

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val view = ViewUtils.inflate(
            inflater, online.lihon.tiktok.R.layout.if6, container, false
        )

        if (view != null) {
            // Locale directions let the layout and text mirror for right-to-left languages.
            view.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            view.textDirection = View.TEXT_DIRECTION_LOCALE
        }

        // runCatching swallows any exception from binding the view-tree owners or ActivityBinder,
        // so the inflated view is still returned. The owners let lifecycle-aware children under
        // this view resolve the fragment's view lifecycle and ViewModel store.
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(online.lihon.tiktok.R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Covers data that is already loaded when the sheet starts. The pageState collector in
        // onViewCreated covers data that loads later.
        reportSkuShow()
        // The dialog's decor view sits outside the fragment view, so the owners are set again
        // here. This time the lifecycle owner is the fragment itself, not viewLifecycleOwner.
        dialog?.window?.decorView?.let { decorView ->
            decorView.setViewTreeLifecycleOwner(this)
            decorView.setViewTreeViewModelStoreOwner(this)
            decorView.setTag(online.lihon.tiktok.R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no owner, this returns before any view lookup or listener setup, so the sheet shows
        // with nothing bound.
        viewModel = ViewModelProvider(ViewModelOwners.findOwnerOrNull(this) ?: return).get(PdpViewModel::class.java)
        val vm = viewModel ?: return

        // The adapter is created only when the mvz view exists. Otherwise an error goes to the
        // monitor and setup continues without skuAdapter. Its callback rebinds the feedback bar
        // only while pageState is currently PdpLoadSuccess.
        if (view.findViewById<android.view.View>(online.lihon.tiktok.R.id.mvz) != null) {
            skuAdapter = PdpSkuAdapter(
                requireActivity(), view, vm
            ) { cartFeedback: CartFeedback ->
                (vm.pageState.value as? PdpLoadSuccess)?.let { bindCartFeedbackBar(it.pageData, cartFeedback) }
            }
        } else {
            UcpServiceRegistry.requireMonitor().reportError()
        }

        shopView = view.findViewById(online.lihon.tiktok.R.id.v63)
        headerImage = view.findViewById(online.lihon.tiktok.R.id.mbz)
        variantRecycler = view.findViewById(online.lihon.tiktok.R.id.uzb)
        quantityStepper = view.findViewById(online.lihon.tiktok.R.id.tkc)
        priceText = view.findViewById(online.lihon.tiktok.R.id.tvPrice)
        originalPriceText = view.findViewById(online.lihon.tiktok.R.id.tvOriginalPrice)
        discountRateText = view.findViewById(online.lihon.tiktok.R.id.tvDiscountRate)
        promotionText = view.findViewById(online.lihon.tiktok.R.id.tvPromotion)
        promotionView = view.findViewById(online.lihon.tiktok.R.id.nzw)
        freeShippingText = view.findViewById(online.lihon.tiktok.R.id.tvFreeShipping)
        freeShippingView = view.findViewById(online.lihon.tiktok.R.id.nz8)
        productTitleText = view.findViewById(online.lihon.tiktok.R.id.tvProductTitle)
        ratingBar = view.findViewById(online.lihon.tiktok.R.id.trn)
        ratingText = view.findViewById(online.lihon.tiktok.R.id.tvRating)
        reviewCountText = view.findViewById(online.lihon.tiktok.R.id.tvReviewCount)
        reviewView = view.findViewById(online.lihon.tiktok.R.id.nzx)
        badgeContainer = view.findViewById(online.lihon.tiktok.R.id.kbh)
        badgeProfessionalText = view.findViewById(online.lihon.tiktok.R.id.tvBadgeProfessional)
        badgeLovedText = view.findViewById(online.lihon.tiktok.R.id.tvBadgeLoved)
        badgeReturnText = view.findViewById(online.lihon.tiktok.R.id.tvBadgeReturn)

        // Horizontal list with change animations switched off (itemAnimator = null) and nested
        // scrolling disabled.
        variantAdapter = CartSkuListAdapter()
        variantRecycler?.apply {
            layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = variantAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
            isNestedScrollingEnabled = false
        }

        val touchRegion = view.findViewById<android.view.View>(online.lihon.tiktok.R.id.zfn)
        // Touches inside shopView's on-screen visible rectangle are forwarded to it, converted to
        // its own coordinates. Example: shopView at screen (100, 400) and a touch at raw (150,
        // 460) gives a local point of (50, 60). A copy of the event is dispatched and then
        // recycled, so the original event stays unchanged. Returning true consumes the touch, and
        // returning false leaves touches outside to the normal path. If shopView is null, the rect
        // stays empty and nothing is forwarded.
        touchRegion?.setOnTouchListener { _, event ->
            val shopRect = android.graphics.Rect()
            shopView?.getGlobalVisibleRect(shopRect)
            val evX = event.rawX.toInt()
            val evY = event.rawY.toInt()
            if (shopRect.contains(evX, evY)) {
                val coords = IntArray(2)
                shopView?.getLocationOnScreen(coords)
                val relX = evX - coords[0]
                val relY = evY - coords[1]
                android.view.MotionEvent.obtain(event).apply { setLocation(relX.toFloat(), relY.toFloat()) }
                    .let { relEvent -> shopView?.dispatchTouchEvent(relEvent); relEvent.recycle() }
                true
            } else false
        }

        // The range starts at 1 to MaxQuantityProvider's value read here. The plus button reads
        // the provider again on every tap. Minus stops at 1 and plus stops at the maximum, and
        // each path logs the new quantity through reportQuantitySelect.
        quantityStepper?.apply {
            minQuantity = 1
            maxQuantity = MaxQuantityProvider.getValue()
            setQuantity(1)
            isInputEnabled = true
            onTapMinus = {
                if (getQuantity() > 1) {
                    setQuantity(getQuantity() - 1)
                    reportQuantitySelect()
                }
            }
            onTapPlus = {
                if (getQuantity() < MaxQuantityProvider.getValue()) {
                    setQuantity(getQuantity() + 1)
                    reportQuantitySelect()
                }
            }
            onQuantityChanged = { _ ->
                reportQuantitySelect()
                Unit
            }
            onCommitInput = { _ ->
                reportQuantitySelect()
                Unit
            }
            onInputQuantityAdjustedToMax = { _ ->
                reportQuantitySelect()
                Unit
            }
        }

        view.findViewById<View>(online.lihon.tiktok.R.id.cvj)?.let { closeBtn ->
            ViewUtils.bindClickListener({ _: View ->
                dismissAllowingStateLoss()
            }, closeBtn)
        }

        // Add-to-cart only logs a click here. Buy now goes through onBuyNowClick, the same path as
        // the lse checkout button below.
        view.findViewById<UcpButtonBar>(online.lihon.tiktok.R.id.ucp_sku_cart_feedback_bar)?.apply {
            onBuyNowClick = { onBuyNowClick() }
            onAddToCartClick = { reportSkuEvent("add_to_cart", null) }
        }
        view.findViewById<View>(online.lihon.tiktok.R.id.lse)?.let { checkoutBtn ->
            ViewUtils.bindClickListener({ _: View ->
                onBuyNowClick()
            }, checkoutBtn)
        }

        viewModel?.let { model ->
            viewLifecycleOwner.lifecycleScope.launch {
                model.pageState.collect { state ->
                    if (state is PdpLoadSuccess) reportSkuShow()
                }
            }
        }
    }

    /**
     * isAdd needs both the protocol flag and showsAddCartButton. When isAdd is true, the bar is
     * shown and bound and the legacy bar is hidden. When it is false and showsBuyNowButton is set,
     * only the legacy bar shows. Otherwise both are hidden.
     */
    fun bindCartFeedbackBar(pageData: PdpPageData, cartFeedback: CartFeedback) {
        val feedbackBar = view?.findViewById<UcpButtonBar>(online.lihon.tiktok.R.id.ucp_sku_cart_feedback_bar)
        val legacyConfirm = view?.findViewById<android.view.View>(online.lihon.tiktok.R.id.ucp_layout_legacy_sku_confirm)
        val isAdd = viewModel?.isProtocolAllowed == true && getActionConfig().showsAddCartButton
        feedbackBar?.let {
            ViewUtils.setVisibility(
                it,
                if (isAdd) View.VISIBLE else View.GONE
            )
        }
        // 同步控制 legacy confirm bar: addToCart 模式下隐藏它,避免它与 UcpButtonBar 双显
        legacyConfirm?.let {
            ViewUtils.setVisibilityOf(
                if (!isAdd && getActionConfig().showsBuyNowButton) View.VISIBLE else View.GONE, it
            )
        }
        // When isAdd is false, the bar is hidden, so it is not rebound.
        if (!isAdd) return
        // A missing bottom bar or buy-now state falls back to CollapsedStateObject.
        val buyNowUiState = pageData.bottomBar?.buyNowUiState ?: CollapsedStateObject
        if (feedbackBar != null) {
            UcpButtonBar.bind(feedbackBar, CartFeedbackMapper.map(cartFeedback, buyNowUiState))
        }
    }

    /** sku 曝光上报，每个弹层只上报一次 */
    fun reportSkuShow() {
        // The early returns come before showEventSent is set. A call from onStart before data
        // loads therefore does not use up the single report.
        if (showEventSent) return
        val tracker = getAnalyticsSink() ?: return
        val state = viewModel?.pageState?.value ?: return
        if (state !is PdpLoadSuccess) return
        val pageData = state.pageData
        val sel = pageData.skuSelection
        val summary = SkuSelectionUtils.summarize(sel)
        // Prefers the raw current price as a string and falls back to the formatted price field.
        val price = pageData.priceInfo?.rawCurrentPrice?.toString() ?: pageData.priceInfo?.price
        showEventSent = true
        val adData = getAdData()
        val productId = viewModel?.identity?.productId
        val shop = pageData.shopHeader
        val variantIdVal = sel?.selectedVariantId
        // Options are sorted by key for a stable order. For example, {size=M, color=red} becomes
        // "color:red,size:M". Empty or null options send null.
        val optionsVal = sel?.selectedSkuOptions?.takeIf { it.isNotEmpty() }?.toList()
            ?.sortedWith(compareBy { it.first })?.joinToString(",") { "${it.first}:${it.second}" }
        // Boolean flags are sent as 1L or 0L.
        val hasSelVal = if (summary.hasSelection) 1L else 0L
        val soldOutVal = if (summary.isComplete && !summary.isSoldOut) 1L else 0L
        val qtyVal = getSelectedQuantity().toLong()
        val curVal = pageData.priceInfo?.currency
        val eventName = "ac_shop_sku_show"
        val params = EventParamFactory.ofAll(
            EventParamFactory.param(ShowEventKeys.productIdKey, productId),
            EventParamFactory.param(ShowEventKeys.pageKey, "sku"),
            EventParamFactory.param(ShowEventKeys.shopNameKey, shop?.shopName),
            EventParamFactory.param(ShowEventKeys.shopIdKey, shop?.shopId),
            EventParamFactory.param(ShowEventKeys.variantIdKey, variantIdVal),
            EventParamFactory.param(ShowEventKeys.optionsKey, optionsVal),
            EventParamFactory.param(ShowEventKeys.hasSelectionKey, hasSelVal),
            EventParamFactory.param(ShowEventKeys.soldOutKey, soldOutVal),
            EventParamFactory.param(ShowEventKeys.quantityKey, qtyVal),
            EventParamFactory.param(ShowEventKeys.priceKey, price),
            EventParamFactory.param(ShowEventKeys.originalPriceKey, price),
            EventParamFactory.param(ShowEventKeys.currencyKey, curVal),
        )
        tracker.logEvent(eventName, adData, params)
    }

    /**
     * Reads the stepper's quantity at call time, so it logs the value after the change that
     * triggered it.
     */
    fun reportQuantitySelect() {
        val tracker = getAnalyticsSink() ?: return
        val adData = getAdData()
        val productId = viewModel?.identity?.productId
        val qtyVal = getSelectedQuantity().toLong()
        val eventName = "pdp_ucp_quantity_select"
        val params = EventParamFactory.ofAll(
            EventParamFactory.param(QuantityEventKeys.productIdKey, productId),
            EventParamFactory.param(QuantityEventKeys.quantityKey, qtyVal)
        )
        tracker.logEvent(eventName, adData, params)
    }

    /** sku 弹层按钮点击上报 */
    fun reportSkuEvent(action: String, extraMsg: String?) {
        // Passes the view model's passThrough and an empty extra map. It does nothing when there
        // is no tracker.
        val tracker = getAnalyticsSink() ?: return
        val adData = getAdData()
        tracker.logButtonClick(adData, action, "sku", viewModel?.passThrough, extraMsg, emptyMap())
    }

    fun onBuyNowClick() {
        // Does nothing unless the page has loaded. With an incomplete selection, it only shows a
        // toast: nothing is logged and no pending quantity is set.
        val state = viewModel?.pageState?.value ?: return
        if (state !is PdpLoadSuccess) return
        val sel = state.pageData.skuSelection
        val summary = SkuSelectionUtils.summarize(sel)
        if (!summary.isComplete) {
            val toast = UcpServiceRegistry.requireToastService()
            toast.showToast(requireContext(), requireContext().getString(R.string.theme_sddk))
            return
        }
        // sku 弹层 buy_now 按钮点击打点
        reportSkuEvent("buy_now", null)

        val qty = getSelectedQuantity()
        val pageData = state.pageData
        // Picks the first variant whose every option equals the selected value for that key. For
        // example, selected {color=red, size=M} matches a variant {color=red, size=M}. A variant
        // with no options matches any selection, because all() on an empty set is true.
        val chosen = sel?.variants?.firstOrNull { variant ->
            val selectedOptions = sel.selectedSkuOptions
            variant.options.all { (key, value) -> selectedOptions?.get(key) == value }
        }
        val pi = pageData.priceInfo
        // Counts as a promotion if any of the promotion text, discount rate or original price is
        // non-empty.
        val hasPromo = pi != null && (
                pi.promotionText.isNullOrEmpty().not() ||
                        pi.discountRate.isNullOrEmpty().not() ||
                        pi.originalPrice.isNullOrEmpty().not())
        // This detailed click event is logged in addition to the logButtonClick call made by
        // reportSkuEvent above.
        val tracker = getAnalyticsSink()
        if (tracker != null) {
            val adData = getAdData()
            val actionVal = "buy_now"
            val skuIdVal = chosen?.id
            val priceVal = pi?.price
            val qtyVal2 = qty.toLong()
            val hasPromoVal = if (hasPromo) 1L else 0L
            val sourceVal = 1L
            val eventName = "ac_shop_sku_button_click"
            val params = EventParamFactory.ofAll(
                EventParamFactory.param(ButtonEventKeys.actionKey, actionVal),
                EventParamFactory.param(ButtonEventKeys.variantIdKey, skuIdVal),
                EventParamFactory.param(ButtonEventKeys.priceKey, priceVal),
                EventParamFactory.param(ButtonEventKeys.quantityKey, qtyVal2),
                EventParamFactory.param(ButtonEventKeys.hasPromotionKey, hasPromoVal),
                EventParamFactory.param(ButtonEventKeys.sourceKey, sourceVal),
            )
            val extMap = mapOf(
                "page_name" to "sku"
            )
            // Adds page_name = "sku" on top of the button parameters.
            val extParams = params.withParams(extMap)
            tracker.logEvent(eventName, adData, extParams)
        }
        // Runs whether or not a tracker exists, so the quantity reaches the view model even when
        // nothing is logged.
        viewModel?.setPendingQuantity(qty)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjHELIOSZiwhOSN9PSxiOS40LTZiOiQmZhYnPA08PDEjJBw7LSA4Dz0yLygpJzs="
    }
}
