/*
 * Builds and binds the header of a SKU selection panel: title, prices, discount and promotion or
 * membership labels, shipping text, selling-point chips and a horizontal strip of SKU images. The
 * panel calls onPanelInit to look up views and wire the image list, and onPanelReady to subscribe
 * every handler to the shared SkuPanelAssemVM. onBind fills only the parts carried by a
 * SkuHeaderModel: selling points, shipping text and the membership label. The view fields start
 * null and stay null until setupViews finds them, so all later code reaches them through safe
 * calls.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem

import app.ui.AdapterItemHolder
import app.ui.ClickTarget
import app.ui.ColorTokenResolver
import app.ui.DensityUtils2
import app.ui.DimenUtils
import app.ui.DiscountAction
import app.ui.DiscountSource
import app.ui.DpConverter
import app.ui.EventParamHolder
import app.ui.ExposureClickBinder
import app.ui.GradientDrawableBuilder
import app.ui.MembershipSource
import app.ui.MerchantInfoAction
import app.ui.PriceAction
import app.ui.PriceLabelAction
import app.ui.PriceSource
import app.ui.ProductAction
import app.ui.ProductSource2
import app.ui.PromotionLabelAction
import app.ui.RichTextBinder2
import app.ui.SellingPointContainer
import app.ui.ShippingInfoAction
import app.ui.ShippingSource
import app.ui.SkuAdapterListener
import app.ui.SkuEnterInfo
import app.ui.SkuEventAction
import app.ui.SkuEventSource
import app.ui.SkuHeaderHost
import app.ui.SkuHeaderModel
import app.ui.SkuScrollListener
import app.ui.SkuSelectionAction2
import app.ui.SkuStateAction
import app.ui.SkuStateSource
import app.ui.SkuTitleTextView
import app.ui.SoldByView
import app.ui.SpaceItemDecoration2
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfig
import app.ui.TextBinder2
import app.ui.TitleAction
import app.ui.TitleSource
import app.ui.ViewExposure

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuPromotionAndScreenEfficiencyConfig

import online.lihon.tiktok.R

/**
 * Each view field stays null until setupViews assigns it, and the selling-point container stays
 * null until onBind inflates its stub. hasMembershipLabel is rewritten on every onBind.
 */
class SkuHeaderReusedAssem : SkuPanelBaseReusedAssem(), SkuHeaderHost {
    var titleView:SkuTitleTextView? = null
    var realPriceView:TuxTextView? = null
    var originalPriceView:TuxTextView? = null
    var vatDescriptionView:TuxTextView? = null
    var unitPriceView:TuxTextView? = null
    var headerTagView:TuxTextView? = null
    var promotionLabelLayout:LinearLayout? = null
    var promotionLabelView:TuxTextView? = null
    var membershipLabelView:TuxTextView? = null
    var promotionIconView:TuxIconView? = null
    var discountView:TuxTextView? = null
    var soldByView:SoldByView? = null
    var clickTarget:ClickTarget? = null
    var headerInfoLayout:LinearLayout? = null
    var skuImageView:SmartImageView? = null
    var headerContentLayout:ConstraintLayout? = null
    var skuSubInfoTextView:TuxTextView? = null
    var skuInfoTextView:TuxTextView? = null
    var skuImageListView:RecyclerView? = null
    var extraView:View? = null
    var sellingPointContainer:SellingPointContainer? = null
    var shippingInfoView:TextView? = null
    var skuImageAdapter:AdapterItemHolder? = null
    var hasMembershipLabel:Boolean = false
    val reuseType:Int = 4

    override fun getLayoutId(): Int {
        return R.layout.b0i
    }

    /**
     * Runs in three stages in order: rebuild the selling-point chips, show or hide the shipping
     * line, then show the membership label. The membership stage returns early, so a model without
     * a label card leaves the promotion layout as it already was and only clears
     * hasMembershipLabel.
     */
    override fun onBind(item:Any) {
        val model = item as SkuHeaderModel
        // The stub is inflated only once; later binds reuse the container. If the stub is not
        // found, the field stays null and inflation is tried again on the next bind.
        if(sellingPointContainer == null) {
            sellingPointContainer = getViewById<ViewStub?>(R.id.xhx)?.let {
                it.inflate()
            } as SellingPointContainer?
        }

        sellingPointContainer?.let { container ->
            val skuId = getViewModel().getSkuId()
            val sellingPoints = model.sellingPoints
            val contentContainer = container.container
            val newUnusedViews = container.recycledViews

            // Removes every child so that each bind starts from an empty container and chips from
            // an earlier model are not left behind.
            with(contentContainer) {
                while (childCount > 0) {
                    (removeViewAt(0) as Any).takeIf { it is TuxTextView }?.also {
                        newUnusedViews.add(it as TuxTextView)
                    }
                }
            }

            // 8 and 0 are View.GONE and View.VISIBLE, so a null or empty list hides the whole
            // selling-point row.
            container.visibility =
                if(sellingPoints.isNullOrEmpty()) {
                    8
                }else {
                    0
                }

            sellingPoints?.forEachIndexed { index, sellingPointLabel ->
                val labelView = container.recycledViews.removeFirstOrNull()?: run {
                    val textView = TuxTextView(container.context)
                    textView.layoutParams = LinearLayout.LayoutParams(-2, -2)
                    // Only style 1 gets the chip look: 4dp horizontal and 2dp vertical padding,
                    // plus a 4dp rounded background.
                    if (sellingPointLabel.style == 1) {
                        textView.setPadding(
                            DimenUtils.round(DpConverter.dpToPx(4)),
                            DimenUtils.round(DpConverter.dpToPx(2)),
                            DimenUtils.round(DpConverter.dpToPx(4)),
                            DimenUtils.round(DpConverter.dpToPx(2))
                        )

                        // Stays null when the label has no background color or the color has no
                        // token, so the drawable is then built with a null color.
                        val tokenColor = sellingPointLabel.backgroundColor?.let {
                            sellingPointLabel.backgroundColor?.token?.let {
                                ColorTokenResolver.resolveColor(textView.context, it)
                            }
                        }

                        textView.background =
                            GradientDrawableBuilder().apply {
                                cornerRadius = DpConverter.dpToPx(4)
                                color = tokenColor
                            }.build(textView.context)
                    }

                    TextBinder2.bind(textView, sellingPointLabel.text, "lockup_selling_point_label", null)
                    textView
                }
                // Every chip but the last gets an 8dp right margin. With three labels, indices 0
                // and 1 get the gap and index 2 does not, so no space trails the row.
                if (index < sellingPoints.size - 1) {
                    val layoutParams = labelView.layoutParams as? LinearLayout.LayoutParams
                    layoutParams?.rightMargin = DimenUtils.round(DpConverter.dpToPx(8))
                    labelView.layoutParams = layoutParams
                }
                container.container.addView(labelView)

                // Each chip reports its exposure with the current SKU id and handles its own click
                // for its own label.
                ExposureClickBinder.bind(
                    labelView,
                    { reportSellingPointShow(skuId, sellingPointLabel) },
                    { handleSellingPointClick(labelView, sellingPointLabel) }
                )
            }
        }


        "lockup_shipping_info".also { enterMethod ->
            val shippingText = model.shippingText
            val shippingView = shippingInfoView
            // The shipping line is shown and bound only when the model has text and the view was
            // found; in every other case it is hidden.
            if (shippingText != null && shippingView != null) {
                shippingView.visibility = 0
                RichTextBinder2.bind(shippingView, shippingText, enterMethod, null)
            } else {
                shippingInfoView?.also {
                    it.visibility = 8
                }
            }
        }
        val membershipLabel = model.membershipLabel
        val cardLabel = membershipLabel?.label
        if (cardLabel == null) {
            hasMembershipLabel = false
            return
        }
        hasMembershipLabel = true

        // The membership label takes over the promotion label row. It hides the promotion text and
        // icon, clears the promotion text, adds a 4dp top margin, and makes the whole row open the
        // membership action.
        promotionLabelLayout?.also { layout ->
            layout.visibility = 0
            DensityUtils2.setMarginTop(DensityUtils2.dpToPx(4), layout)
            promotionLabelView?.visibility = 8
            promotionLabelView?.text = null
            promotionIconView?.visibility = 8
            membershipLabelView?.also { labelView ->
                labelView.visibility = 0
                RichTextBinder2.bind(labelView, cardLabel, "sku_membership_promotion", null)
                // The exposure observer reports the membership label once the view is shown.
                ViewExposure.observe(labelView, EventParamHolder(), { reportMembershipLabelShow(membershipLabel) })
            }
            layout.setOnClickListener {
                handleMembershipLabelClick(membershipLabel)
            }
        }
    }

    /**
     * Subscriptions are set up here, in the ready callback, while view lookup happens in
     * onPanelInit.
     */
    override fun onPanelReady() {
        setupViewModelSubscriptions(getViewModel())
    }

    override fun onPanelInit() {
        setupViews()
    }

    /**
     * Registers handlers on the view model for selection, title, shipping, product, discount,
     * membership, SKU state, price, events, price labels, merchant info, shipping info and
     * discount actions. The handlers for promotion labels and merchant info are added only under
     * the conditions checked below.
     */
    private fun setupViewModelSubscriptions(viewModel: SkuPanelAssemVM) {
        with(viewModel) {
            subscribeSkuState({ isSelected -> handleSkuSelectionChanged(isSelected) }, SkuSelectionAction2)
            subscribeSelectState(TitleAction, TitleSource) { title, titleSource -> handleTitleChanged(title, titleSource) }
            subscribeSkuState({ shipping -> handleShippingChanged(shipping) }, ShippingSource)
            subscribeSelectState(ProductSource2, ProductAction) { product, productAction -> handleProductChanged(product, productAction) }
            subscribeSkuState({ discount -> handleDiscountChanged(discount) }, DiscountSource)
            subscribeSkuState({ membership -> handleMembershipChanged(membership) }, MembershipSource)
        }

        val reusedViewModel = getViewModel()
        // The subscription config depends on whether the view model is used in a reused scene, and
        // the same rule applies to the event subscription below.
        selectSubscribe(
            reusedViewModel,
            SkuStateSource,
            SkuStateAction,
            SubscriptionConfig.forScene(reusedViewModel.usedInReusedScene),
            null
        ) { state, action -> handleSkuStateChanged(state, action) }
        SubscribeHelper.subscribe(this, reusedViewModel, PriceSource, null, { price -> handlePriceChanged(price) }, 6)
        SubscribeHelper.subscribe(this, reusedViewModel, PriceAction, null, { action -> handlePriceActionChanged(action) }, 6)

        // Event subscriptions
        selectSubscribe(
            reusedViewModel,
            SkuEventAction,
            SkuEventSource,
            SubscriptionConfig.forScene(reusedViewModel.usedInReusedScene),
            null
        ) { event, source -> handleSkuEventChanged(event, source) }

        getViewModel().getCartParams()
        // Promotion label updates are subscribed only when the remote config flag is true; a null
        // flag counts as off.
        if (EcomSkuPromotionAndScreenEfficiencyConfig.config().showPromotionLabel == true) {
            reusedViewModel.subscribeSkuState({
                handlePromotionLabelChanged(it)
            }, PromotionLabelAction)
        }
        SubscribeHelper.subscribe(this, reusedViewModel, PriceLabelAction, null, { action ->
            reusedViewModel.handlePriceLabelActionChanged(action)
        }, 6)
        // Merchant info is subscribed only in an RTL-aware cart context, and then only when the
        // product pack is missing or its base info does not set hideMerchantInfo to true.
        if (getViewModel().getCartParams().isRtlAware()) {
            getViewModel().productPackStruct?.let { productPackStruct ->
                if (productPackStruct.baseInfo?.hideMerchantInfo != true) {
                    SubscribeHelper.subscribe(this, reusedViewModel, MerchantInfoAction, null, {
                        handleMerchantInfoChanged(it)
                    }, 6)
                }
            } ?: run {
                SubscribeHelper.subscribe(this, reusedViewModel, MerchantInfoAction, null, {
                    handleMerchantInfoChanged(it)
                }, 6)
            }
        }
        SubscribeHelper.subscribe(this, reusedViewModel, ShippingInfoAction, null, {
            handleShippingInfoChanged(it)
        }, 6)
        SubscribeHelper.subscribe(this, reusedViewModel, DiscountAction, null, {
            handleDiscountActionChanged(it)
        }, 6)
    }

    /**
     * Looks up each header view by id and then wires the image list. The fields are assigned here,
     * so any handler that runs before this sees nulls.
     */
    private fun setupViews() {
        skuInfoTextView = getViewById(R.id.wm4)
        skuSubInfoTextView = getViewById(R.id.wls)

        extraView = getViewById(R.id.sz4)
        skuImageListView = getViewById<RecyclerView>(R.id.doz).apply {
            // The cast requires the panel state to be a SkuEnterInfo; any other type throws a
            // ClassCastException here, and the same holds for the margin casts below.
            minimumHeight = (getPanelState() as SkuEnterInfo).minHeight()
        }
        // When the efficiency config is enabled, the title gets font 61 and a themed text color,
        // and further down it also gets a top margin taken from the panel state.
        titleView = getViewById<SkuTitleTextView>(R.id.ttv_sku_header_title).also { tuxTextView ->
            if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
                tuxTextView.setTuxFont(61)
                tuxTextView.setTextColorRes(R.attr.a2b)
            }
        }
        realPriceView = getViewById(R.id.ttv_sku_header_real_price)
        originalPriceView = getViewById(R.id.ttv_sku_header_original_price)
        discountView = getViewById(R.id.ttv_sku_header_discount)
        vatDescriptionView = getViewById(R.id.vat_description)
        unitPriceView = getViewById(R.id.unit_sku_price)
        headerTagView = getViewById(R.id.wm2)
        promotionLabelLayout = getViewById(R.id.wm9)
        promotionLabelView = getViewById(R.id.wm8)
        promotionIconView = getViewById(R.id.t_y)
        membershipLabelView = getViewById(R.id.tao)
        headerInfoLayout = getViewById(R.id.wkw)
        skuImageView = getViewById(R.id.hve)
        headerContentLayout = getViewById(R.id.suw)
        shippingInfoView = getViewById(R.id.ttv_shipping_info)
        if (EcomSkuPromotionAndScreenEfficiencyConfig.isEnabled()) {
            titleView?.also { tuxTextView ->
                DensityUtils2.setMarginTop((getPanelState() as SkuEnterInfo).titleTopMargin(), tuxTextView)
            }
            unitPriceView?.also { tuxTextView ->
                DensityUtils2.setMarginTop((getPanelState() as SkuEnterInfo).unitPriceTopMargin(), tuxTextView)
            }
        }

        // The adapter is built from the panel state, the current title and the panel cache. Its
        // listener points back to this assem so that item events reach it.
        val imageAdapter = AdapterItemHolder(getPanelState(), getViewModel().getTitle(), getViewModel().getPanelCache()).apply {
            adapterListener = SkuAdapterListener(this@SkuHeaderReusedAssem)
        }
        skuImageAdapter = imageAdapter

        skuImageListView?.apply {
            // The image strip scrolls horizontally and in normal order. Nested scrolling is off,
            // and the item animator is null so data changes do not animate.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
            // The scroll listener gets the same adapter instance that is set on the list.
            addOnScrollListener(
                SkuScrollListener(
                    this@SkuHeaderReusedAssem,
                    imageAdapter
                )
            )
            addItemDecoration(SpaceItemDecoration2())
        }

        // Declares that adapter changes do not change the list's own size, so the list can skip
        // relayout when items change.
        skuImageListView?.setHasFixedSize(true)

        // A tap anywhere on the header content goes to handleHeaderClick.
        contentView?.setOnClickListener {
            handleHeaderClick()
        }

        // The layout listener is added only under the same config flag that gates the promotion
        // label subscription, so with the flag off, layout changes of the label trigger nothing.
        if(EcomSkuPromotionAndScreenEfficiencyConfig.config().showPromotionLabel == true) {
            promotionLabelView?.also { tuxTextView ->
                tuxTextView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    handlePromotionLabelLayoutChanged()
                }
            }
        }
    }
}
