/*
 * Shows a bottom sheet where the user picks a product variant and a quantity for a cart entry,
 * filled from CartSkuPanelArgs in the fragment arguments. Those arguments are read either through
 * a lazy delegate or a cached getter, depending on argsMode. onViewCreated looks up the views,
 * seeds the quantity input, and gets a PdpViewModel scoped to this fragment. Only if that view
 * model has no identity yet is it given a PdpLaunchArgs built from the arguments, so a view model
 * that already exists keeps its earlier input. PdpSkuAdapter then binds the variant selection, and
 * a coroutine tied to the view lifecycle runs CartSkuLifecycleObserver; updateFeedbackBar and
 * setSectionsVisible return early when no view exists.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CartActionDisabled
import app.ui.CartActionHidden
import app.ui.CartFeedback
import app.ui.CartSkuArgsConfig
import app.ui.CartSkuListAdapter
import app.ui.CartSkuLifecycleObserver
import app.ui.CartSkuPanelArgs
import app.ui.ClearSelectionAction
import app.ui.FeedbackBarStateLoaded
import app.ui.ButtonState
import app.ui.HiddenSection
import app.ui.MaxQuantityProvider
import app.ui.PdpIdentity
import app.ui.PdpLaunchArgs
import app.ui.PdpLoadSuccess
import app.ui.PdpSkuAdapter
import app.ui.PdpViewModelFactory
import app.ui.ProductRatingView
import app.ui.QuantityInputView
import app.ui.CoroutineLauncher
import app.ui.UcpButtonBar
import app.ui.UcpDataRepository
import app.ui.ViewUtils

import app.listeners.ConfirmClickListener
import app.listeners.PanelTouchListener

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.BaseBottomSheetFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel

import online.lihon.tiktok.R

/**
 * 购物车SKU与数量选择Panel。
 *
 * 布局 `if6`，通过 [PdpSkuAdapter] 绑定 PDP SKU 选择，
 * 额外提供数量输入框。
 *
 * [CartSkuPanelArgs] 通过 arguments（`arg_cart_sku_args`）传入（productId、shopId、quantity 等）。
 */
class CartSkuBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * The sheet asks the base class for 85% of the available height.
     */
    override fun getHeightRatio(): Double = 0.85

    /** 小于 0 时参数通过 [lazyCartSkuArgs] 延迟读取 */
    val argsMode: Int = CartSkuArgsConfig.mode

    /**
     * NewInstanceFactory builds CartViewModel through its no-argument constructor, and it is
     * stored in this fragment's ViewModelStore.
     */
    val cartViewModel: CartViewModel by viewModels(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * The lazy is built only when argsMode is negative and is evaluated on first access; a missing
     * or wrong-typed entry makes requireNotNull throw IllegalArgumentException.
     */
    val lazyCartSkuArgs: Lazy<CartSkuPanelArgs>? = if (argsMode < 0) {
        lazy { requireNotNull(arguments?.getSerializable("arg_cart_sku_args") as? CartSkuPanelArgs) }
    } else {
        null
    }
    var cachedArgs: CartSkuPanelArgs? = null
    /**
     * Both branches read the same bundle key. In the non-negative mode the first successful read
     * is kept in cachedArgs, so later calls skip the bundle. Reading this before arguments are
     * attached throws.
     */
    val cartSkuArgs: CartSkuPanelArgs
        get() {
            if (argsMode < 0) {
                // The !! holds because argsMode and lazyCartSkuArgs are both fixed at
                // construction, and the lazy is non-null exactly when argsMode < 0.
                return lazyCartSkuArgs!!.value
            }
            if (cachedArgs == null) {
                cachedArgs = requireNotNull(arguments?.getSerializable("arg_cart_sku_args") as? CartSkuPanelArgs)
            }
            return cachedArgs!!
        }

    var pdpViewModel: PdpViewModel? = null
    var pdpBindingHelper: PdpSkuAdapter? = null

    var ivProductImage: ImageView? = null
    var rvSkuList: RecyclerView? = null
    var cartAdapter: CartSkuListAdapter? = null
    var quantityInput: QuantityInputView? = null

    var tvPrice: TuxTextView? = null
    var tvOriginalPrice: TuxTextView? = null
    var tvDiscountRate: TextView? = null
    var tvPromotion: TextView? = null
    var sectionOneView: View? = null
    var tvFreeShipping: TextView? = null

    var sectionTwoView: View? = null
    var tvProductTitle: TextView? = null
    var tvRating: TextView? = null
    var ratingView: ProductRatingView? = null
    var tvReviewCount: TextView? = null

    var sectionThreeView: View? = null
    var sectionFourView: View? = null
    var tvBadgeProfessional: TextView? = null
    var tvBadgeLoved: TextView? = null
    var tvBadgeReturn: TextView? = null

    /**
     * ORed with the PDP selection's own loading flag in updateFeedbackBar, so either one forces
     * the LOADING button state.
     */
    var isVariantLoading = false
    var isFeedbackShown = false
    var sheetHeightRatio = 0f

    /** 更新底部反馈条状态 */
    fun updateFeedbackBar(state: CartFeedback) {
        val view = view ?: return
        val feedbackBar = view.findViewById<UcpButtonBar>(R.id.ucp_sku_cart_feedback_bar) ?: return
        // If the page state is not PdpLoadSuccess, selection is null and isPdpLoading falls back
        // to false.
        val pdpState = pdpViewModel?.pageState?.value
        val selection = pdpState?.let { (it as? PdpLoadSuccess)?.pageData?.skuSelection }
        val isPdpLoading = selection?.isVariantLoading() ?: false

        // 0 is View.VISIBLE. The bar is shown first even for CartActionHidden, which then gets the
        // HiddenSection state instead of being gone.
        ViewUtils.setVisibility(feedbackBar, 0)
        when (state.action) {
            is CartActionHidden -> UcpButtonBar.updateState(feedbackBar, HiddenSection)
            else -> {
                // The branch order sets priority. Loading beats everything, so a
                // CartActionDisabled action during a variant load still shows LOADING;
                // ClearSelectionAction also maps to LOADING, and only otherwise does a disabled
                // action give DISABLED.
                val bindingDelegate = when {
                    isVariantLoading || isPdpLoading -> ButtonState.LOADING
                    state.action is ClearSelectionAction -> ButtonState.LOADING
                    state.action is CartActionDisabled -> ButtonState.DISABLED
                    else -> ButtonState.NORMAL
                }
                UcpButtonBar.updateState(feedbackBar, FeedbackBarStateLoaded(bindingDelegate))
            }
        }
    }

    /** 切换各信息区块的可见性 */
    fun setSectionsVisible(show: Boolean) {
        val view = view ?: return
        // 0 and 8 are View.VISIBLE and View.GONE. The first view follows show, and the other two
        // always take the opposite state.
        view.findViewById<View>(R.id.wkh)?.let { ViewUtils.setVisibilityOf(if (show) 0 else 8, it) }
        view.findViewById<View>(R.id.v63)?.let { ViewUtils.setVisibilityOf(if (show) 8 else 0, it) }
        view.findViewById<View>(R.id.cgk)?.let { ViewUtils.setVisibilityOf(if (show) 8 else 0, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation yields null, none of the wiring below runs and null is returned.
        val view = ViewUtils.inflate(inflater, R.layout.if6, container, false)
        view?.apply {
            layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            textDirection = View.TEXT_DIRECTION_LOCALE
        }
        // runCatching swallows any exception from wiring the view-tree owners or ActivityBinder,
        // so the inflated view is still returned.
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                // Stores this fragment under the saved-state-registry-owner tag, next to the
                // lifecycle and ViewModelStore owners set above.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    /**
     * The lint suppression covers the touch listener set on the zfn view below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivProductImage = view.findViewById(R.id.mbz)
        rvSkuList = view.findViewById(R.id.uzb)
        quantityInput = view.findViewById(R.id.tkc)
        tvPrice = view.findViewById(R.id.tvPrice)
        tvOriginalPrice = view.findViewById(R.id.tvOriginalPrice)
        tvDiscountRate = view.findViewById(R.id.tvDiscountRate)
        tvPromotion = view.findViewById(R.id.tvPromotion)
        sectionOneView = view.findViewById(R.id.nzw)
        tvFreeShipping = view.findViewById(R.id.tvFreeShipping)
        sectionTwoView = view.findViewById(R.id.nz8)
        tvProductTitle = view.findViewById(R.id.tvProductTitle)
        tvRating = view.findViewById(R.id.tvRating)
        ratingView = view.findViewById(R.id.trn)
        tvReviewCount = view.findViewById(R.id.tvReviewCount)
        sectionThreeView = view.findViewById(R.id.nzx)
        sectionFourView = view.findViewById(R.id.kbh)
        tvBadgeProfessional = view.findViewById(R.id.tvBadgeProfessional)
        tvBadgeLoved = view.findViewById(R.id.tvBadgeLoved)
        tvBadgeReturn = view.findViewById(R.id.tvBadgeReturn)

        val adapter = CartSkuListAdapter()
        cartAdapter = adapter
        rvSkuList?.apply {
            layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            // A horizontal layout manager, with itemAnimator set to null so item changes render
            // without change animations.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
        }
        view.findViewById<View>(R.id.zfn)?.setOnTouchListener(PanelTouchListener(this, 5))

        quantityInput?.apply {
            // The quantity is limited to 1 up to the provider's maximum. The starting value comes
            // from cartSkuArgs, so missing arguments throw here.
            setMinQuantity(1)
            setMaxQuantity(MaxQuantityProvider.maxQuantity())
            setQuantity(cartSkuArgs.quantity)
            refresh()
            setInputEnabled(true)
            // Committing the input only clears focus; nothing here forwards the quantity
            // elsewhere.
            setOnCommitInput { _, _ ->
                clearFocus()
            }
            setOnInputQuantityAdjustedToMax { _ ->
            }
        }

        // The legacy confirm block is hidden, and confirming on the feedback bar closes the sheet
        // instead; dismissAllowingStateLoss does not throw if state has already been saved.
        view.findViewById<View>(R.id.ucp_layout_legacy_sku_confirm)?.let {
            ViewUtils.setVisibilityOf(View.GONE, it)
        }
        view.findViewById<UcpButtonBar>(R.id.ucp_sku_cart_feedback_bar)?.apply {
            setOnConfirmClick { dismissAllowingStateLoss() }
        }
        view.findViewById<View>(R.id.lse)?.let {
            ViewUtils.bindClickListener(ConfirmClickListener(this, 143), it)
        }

        // Starts with the first section shown and the other two hidden.
        setSectionsVisible(true)

        val primarySource = UcpDataRepository.defaults.primarySource()
        val factory = PdpViewModelFactory(primarySource)
        // The provider is scoped to this fragment, and the factory is used only when no
        // PdpViewModel exists in the store yet, so primarySource matters only on first creation.
        val helper = ViewModelProvider(this, factory).get(PdpViewModel::class.java)

        // A null identity means the view model has not been given its input yet; a view model that
        // already has one is reused unchanged.
        if (helper.identity == null) {
            val args = cartSkuArgs
            // The first non-blank value wins. For example, a blank shopDomain with
            // domainForDisplay "d" gives "d", and if both are blank or null the result is "".
            val rawShopDomain = args.shopDomain?.takeIf { it.isNotBlank() }
                ?: args.domainForDisplay?.takeIf { it.isNotBlank() }
                ?: ""
            // With protocolType 1 and a non-blank tiktokSpuId, the SPU id becomes the product id.
            // Any other protocolType, or a blank SPU id, uses productId.
            val protocolAwareProductId = if (args.protocolType == 1 && !args.tiktokSpuId.isNullOrBlank()) {
                args.tiktokSpuId
            } else {
                args.productId
            }
            val identity = PdpIdentity(
                protocolAwareProductId,
                args.protocolType,
                args.tiktokSpuId,
                args.shopId,
                args.channelName,
                "CART",
                null,
                null
            )

            // 透传参数：在原有参数基础上补充店铺与商品信息
            val passThroughParams = LinkedHashMap(args.passThrough)
            // external_shop_id, protocol_type and external_product_id are always written; every
            // other key below is added only when its value is non-blank.
            passThroughParams["external_shop_id"] = args.externalShopId
            passThroughParams["protocol_type"] = args.protocolType.toString()
            val shopId = args.shopId
            if (!shopId.isNullOrBlank()) {
                passThroughParams["tiktok_shop_id"] = shopId
            }
            val tiktokSpuId = args.tiktokSpuId
            if (!tiktokSpuId.isNullOrBlank()) {
                passThroughParams["tiktok_spu_id"] = tiktokSpuId
            }
            passThroughParams["external_product_id"] = args.productId
            if (rawShopDomain.isNotBlank()) {
                passThroughParams["shop_domain"] = rawShopDomain
            }
            val domainForDisplay = args.domainForDisplay
            if (!domainForDisplay.isNullOrBlank()) {
                passThroughParams["domain_for_display"] = domainForDisplay
            }
            val shopName = args.shopName
            if (!shopName.isNullOrBlank()) {
                passThroughParams["external_shop_name"] = shopName
            }
            val shopLogoUrl = args.shopLogoUrl
            if (!shopLogoUrl.isNullOrBlank()) {
                passThroughParams["external_shop_logo_url"] = shopLogoUrl
            }
            val currentSkuId = args.currentSkuId
            if (!currentSkuId.isNullOrBlank()) {
                // The current SKU id is passed on under the variant-id key.
                passThroughParams["shopify_variant_id"] = currentSkuId
            }

            val transit = PdpLaunchArgs(
                identity,
                args.supplementData,
                args.sellerProfileId,
                passThroughParams,
                args.entryContext,
                args.acShopData
            )
            // This runs only on first creation, because of the identity check above.
            helper.bindPdpInput(transit)
        }

        pdpViewModel = helper

        val hostActivity = requireActivity()
        // This cannot fail, since pdpViewModel was assigned on the line before.
        val currentViewModel = requireNotNull(pdpViewModel)
        pdpBindingHelper = PdpSkuAdapter(hostActivity, view, currentViewModel, null)

        pdpViewModel?.let { viewModel ->
            val scope = viewLifecycleOwner.lifecycleScope
            // The coroutine runs in the view lifecycle's scope, so it is cancelled when the view
            // is destroyed.
            CoroutineLauncher.launch(scope, null, null, CartSkuLifecycleObserver(this, viewModel, null), 3)
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjZiwhHELIOSOSN9PSxiOS40LTZiKi4hPGsPKD0nGy45CyAnPCohGic2LTEKOy40JSAiPQ=="
    }
}
