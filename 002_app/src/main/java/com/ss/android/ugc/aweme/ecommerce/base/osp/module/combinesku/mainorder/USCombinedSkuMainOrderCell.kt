/*
 * Renders one main product row of a combined-SKU order submit page: the product image, the price
 * texts, a promotion logo or selling point with a countdown, the exposed user-rights cards, an
 * optional price description, a quantity hint and, in controller mode, an editable quantity
 * counter. onBindItemView does all the binding in one pass from the bound CombinedSkuItem and
 * sends user actions (image click, quantity change, rights popup) back to the shared
 * OrderSubmitAssemViewModel. That view model's UpdateEvent and ShowEvent re-run the whole bind on
 * the current item. A promotion event from the event center refreshes only the countdown, using
 * PromotionCountDownCache. Views are looked up by id on first use, and rights cards removed during
 * a rebind are pooled for reuse.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.mainorder

import android.graphics.Paint
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.AggregateCellFactory
import app.ui.BonusCellContract
import app.ui.ButtonShowEvent
import app.ui.CallProxy
import app.ui.CombinedSkuItem
import app.ui.ConstraintLayoutParams
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.EventParams
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.GlobalVMScope
import app.ui.ImageExposeListener
import app.ui.ImageLoader
import app.ui.ImagePriority
import app.ui.ItemExposeTracker
import app.ui.ListUtils
import app.ui.ModuleExposeTracker
import app.ui.PriceSpanUtils
import app.ui.PromotionCountDownCache
import app.ui.QuantityLimit
import app.ui.QuantityMode
import app.ui.QuantityView
import app.ui.RightsCardView
import app.ui.SharedVMScope
import app.ui.ShowEvent
import app.ui.SkuQuantityBinder
import app.ui.SkuStatus
import app.ui.UpdateEvent
import app.ui.ViewBinder
import app.ui.ViewVisibility
import app.ui.VisibilityMonitor
import app.ui.bindText
import app.ui.dpToPx
import app.ui.hide
import app.ui.isDarkMode
import app.ui.setLayoutWidth
import app.ui.subscribe
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RangePrice
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

/**
 * onEvent is the callback for the event-center subscription that onBindItemView registers and
 * onDestroy removes.
 */
class USCombinedSkuMainOrderCell :
    ECPowerCell<CombinedSkuItem>(), BonusCellContract {

    /**
     * Read once at construction. A negative value makes controller-mode binds use the binder in
     * skuBinderLazy; any other value uses the binder cached in skuBinder.
     */
    val scopeType: Int = FeatureFlags.SKU_BINDER_MODE

    /**
     * The view model is keyed by its class name. vmScope is fixed to DefaultVMScope.INSTANCE, so
     * the first branch builds the lazy; the other branches differ only in which owner producers
     * they pass and, for a custom scope, in using DefaultViewModelFactory.
     */
    private val viewModelLazy: AssemVMLazy<OrderSubmitAssemViewModel> = run {
        val vmScope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyFactory: () -> String = { viewModelClass.java.name }
        val argumentsAcceptor: (OrderSubmitAssemViewModel) -> Unit = {}
        // In the default scope every owner producer returns this cell, and the factory lambda
        // constructs OrderSubmitAssemViewModel directly.
        if (vmScope == DefaultVMScope.INSTANCE) {
            AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { OrderSubmitAssemViewModel() },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
        } else if (vmScope is CustomVMScope) {
            val ownerProducer = { this }
            val hostProducer = { this }
            // the owner is resolved once and shared by all producers of this scope
            val scopeOwner = lazy { vmScope.resolve(ownerProducer) }
            AssemVMLazy(
                { viewModelClass },
                keyFactory,
                DefaultViewModelFactory(),
                { scopeOwner.value },
                { scopeOwner.value },
                hostProducer,
                argumentsAcceptor,
                { scopeOwner.value },
                { scopeOwner.value },
                { scopeOwner.value }
            )
        } else if (vmScope == SharedVMScope.INSTANCE) {
            // The shared scope passes the same producers as the default scope.
            AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { OrderSubmitAssemViewModel() },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                { this },
                null,
                { this }
            )
        } else {
            // Any scope other than the four named here fails at construction. The global scope
            // passes null in the eighth slot, where the default scope passes this cell.
            if (vmScope != GlobalVMScope.INSTANCE) {
                throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
            }
            AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { OrderSubmitAssemViewModel() },
                { this },
                { this },
                { this },
                argumentsAcceptor,
                null,
                null,
                { this }
            )
        }
    }

    /**
     * Non-null only when scopeType is negative. Because the binder is built lazily, viewModel
     * (declared below) is ready by the time the binder is created.
     */
    private val skuBinderLazy = if (scopeType < 0) {
        lazy {
            SkuQuantityBinder(viewModel)
        }
    } else {
        null
    }

    /**
     * Holds RightsCardView instances detached from the rights container on an earlier bind. Cards
     * are taken from the front in bind order, and a new card is created only when the pool is
     * empty.
     */
    private val recycledCards = LinkedList<RightsCardView>()

    /**
     * Resolved through viewModelLazy on first access; every subscription, click and report in this
     * cell goes through this instance.
     */
    val viewModel by viewModelLazy

    /**
     * Each of these lazies defers findViewById until itemView exists and then caches the first
     * result, so the lookup runs at most once per view.
     */
    private val priceContainerView = lazy { itemView.findViewById<View>(R.id.view_price_container) }

    private val quantityContainerLazy = lazy { itemView.findViewById<ConstraintLayout>(R.id.container_quantity) }

    /**
     * Used only when scopeType is non-negative. It is created on the first controller-mode bind
     * and reused for later binds.
     */
    private var skuBinder: SkuQuantityBinder? = null

    private val priceView = lazy { itemView.findViewById<TuxTextView>(R.id.view_price) }

    private val priceSpanView = lazy { itemView.findViewById<TuxTextView>(R.id.view_price_span) }

    private val originalPriceView = lazy { itemView.findViewById<TuxTextView>(R.id.view_original_price) }

    private val unitPriceDescView = lazy { itemView.findViewById<TuxTextView>(R.id.tv_unit_price) }

    private val bottomDividerLazy = lazy { itemView.findViewById<View>(R.id.view_bottom_divider) }

    private val productImageLazy = lazy { itemView.findViewById<SmartImageView>(R.id.view_product_image) }

    private val promotionLogoLazy = lazy { itemView.findViewById<SmartImageView>(R.id.view_promotion_logo) }

    private val disabledMaskLazy = lazy { itemView.findViewById<View>(R.id.view_disabled_mask) }

    private val priceDescStubLazy = lazy { itemView.findViewById<ViewStub>(R.id.vs_price_desc) }

    private val iconViewLazy = lazy { itemView.findViewById<SmartImageView>(R.id.view_icon) }

    private val promotionTextView = lazy { itemView.findViewById<TuxTextView>(R.id.view_promotion_text) }

    private val countDownLazy = lazy { itemView.findViewById<TuxTextView>(R.id.view_count_down) }

    private val rightsHintView = lazy { itemView.findViewById<View>(R.id.view_rights_hint) }

    private val rightsContainer = lazy { itemView.findViewById<ViewGroup>(R.id.container_rights) }

    private val counterViewLazy = lazy { itemView.findViewById<QuantityView>(R.id.quantity_view) }

    private val skuSpecView = lazy { itemView.findViewById<TuxTextView>(R.id.view_sku_spec) }

    private val skuTitleView = lazy { itemView.findViewById<TextView>(R.id.view_product_title) }

    private val quantityHintView = lazy { itemView.findViewById<TuxTextView>(R.id.tv_quantity_hint) }

    /**
     * Holds the view inflated from priceDescStubLazy. Inflation is attempted only while this is
     * null, so an already inflated view is reused on later binds.
     */
    private var priceDescView: TuxTextView? = null

    /**
     * Attaches itemView to the module manager under "shop_orders_new" and reports createTime minus
     * lastBindTime. Both calls are skipped when moduleManager is null.
     */
    override fun reportModuleCreate() {
        viewModel.moduleManager?.attach("shop_orders_new", itemView)
        viewModel.moduleManager?.reportCreate(createTime - lastBindTime, "shop_orders_new")
    }

    /**
     * These accessors expose the lazily found views to callers; the first call triggers the
     * findViewById lookup.
     */
    fun getOriginalPriceView(): TuxTextView {
        return originalPriceView.value
    }

    fun getPromotionLogoView(): SmartImageView {
        return promotionLogoLazy.value
    }

    fun getCountDownView(): TuxTextView {
        return countDownLazy.value
    }

    fun getCounterView(): QuantityView {
        return counterViewLazy.value
    }

    fun getQuantityHintView(): TuxTextView {
        return quantityHintView.value
    }

    /**
     * Both events re-run the full bind on the item held now, and do nothing when no item is bound.
     * This is called from onCreate and again at the end of every onBindItemView.
     */
    fun observeEvents() {
        subscribe(viewModel, UpdateEvent.INSTANCE) {
            item?.let { boundItem -> onBindItemView(boundItem) }
        }
        subscribe(viewModel, ShowEvent.INSTANCE) {
            item?.let { boundItem -> onBindItemView(boundItem) }
        }
    }

    /**
     * Loads the thumb-first URL model at high priority and records the request start time in
     * EventTracker before the request is submitted. Nothing is loaded when the image or its URL
     * model is null.
     */
    fun bindProductImage(image: Image?) {
        val imageView = productImageLazy.value
        if (image != null) {
            val urlModel = image.toThumbFirstImageUrlModel()
            if (urlModel != null) {
                EventTracker.imageRequestTime = SystemClock.elapsedRealtime()
                val request = ImageLoader.load(urlModel)
                request.priority = ImagePriority.HIGH
                request.bizTag("combined_sku_product_image_tag")
                request.into(imageView)
                CallProxy.submit(request)
                // The int is an ARGB colour: 0x08 shl 24 is 0x08000000, black at alpha 8 of 255,
                // which gives a very light dark overlay.
                imageView.setColorFilter(0x08 shl 24)
                // The load is reported only on page status 0 or 2. It reports 1 when the URL model
                // is not valid and 0 otherwise, and only when trackingParams exist.
                if (viewModel.pageStatus == 0 || viewModel.pageStatus == 2) {
                    viewModel.trackingParams?.let { param ->
                        EventTracker.reportImageLoad(if (!urlModel.isValid()) 1 else 0, param)
                    }
                }
            }
        }
        // The exposure listener and click handler are attached even when there is no image, so a
        // click always reaches onProductImageClick.
        ViewBinder.bind(imageView, ImageExposeListener()) { null }
        CallProxy.setOnClickListener(View.OnClickListener {
            viewModel.onProductImageClick(imageView)
        }, imageView)
    }

    /**
     * bindStartTime is set before anything else, so the reportBind near the end measures the whole
     * bind.
     */
    override fun onBindItemView(item: CombinedSkuItem) {
        bindStartTime = System.currentTimeMillis()
        super.onBindItemView(item)
        bindProductImage(item.productImage)
        // In controller mode the quantity container's bottom constraint is removed; in every other
        // mode it is pinned to the parent's bottom. If the container does not use
        // ConstraintLayoutParams, the safe cast passes null on.
        if (item.quantityMode == QuantityMode.WITH_QUANTITY_CONTROLLER.value) {
            val container = quantityContainerLazy.value
            val layoutParams = container.layoutParams as? ConstraintLayoutParams
            layoutParams?.bottomToBottom = ConstraintSet.UNSET
            CallProxy.setLayoutParams(container, layoutParams)
        } else {
            val container = quantityContainerLazy.value
            val layoutParams = container.layoutParams as? ConstraintLayoutParams
            layoutParams?.bottomToBottom = ConstraintSet.PARENT_ID
            CallProxy.setLayoutParams(container, layoutParams)
        }
        // All four start as null, so a missing skuInfo, or one with neither a range nor a single
        // price, clears the texts below. A range price wins when both are present. Only a single
        // price supplies the unit-price description. prepare() always runs before formatting.
        var price: String? = null
        var originalPrice: String? = null
        var priceSpan: SpannableStringBuilder? = null
        var unitPriceDesc: String? = null
        item.skuInfo?.run {
            val rangePriceItem = this.rangePrice
            val singleItem = this.singlePrice
            if (rangePriceItem != null) {
                rangePriceItem.prepare()
                price = rangePriceItem.formatPrice()
                originalPrice = rangePriceItem.formatOriginalPrice()
                priceSpan = RangePrice.buildPriceSpan(rangePriceItem)
            } else if (singleItem != null) {
                singleItem.prepare()
                price = singleItem.formatPrice()
                originalPrice = singleItem.formatOriginalPrice()
                unitPriceDesc = singleItem.unitPriceDescription
                priceSpan = singleItem.buildPriceSpan(72, 12, 72)
            }
        }

        // The span is applied even when it is null, which clears whatever an earlier bind left in
        // the view.
        PriceSpanUtils.applySpan(priceSpan, priceSpanView.value)
        getOriginalPriceView().text = originalPrice
        // Assigning flags replaces every paint flag with the strike-through flag. That drops
        // anti-aliasing, so the next line turns it back on.
        getOriginalPriceView().paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        getOriginalPriceView().paint?.isAntiAlias = true
        priceView.value.text = price
        unitPriceDescView.value.text = unitPriceDesc
        // Fonts and colours are reset on every bind because the unavailable branch at the end
        // recolours these views. The reset restores them when a recycled cell binds an available
        // item.
        priceSpanView.value.let {
            it.setTuxFont(12)
            it.setTextColorRes(R.attr.a2a)
        }
        getOriginalPriceView().setTuxFont(71)
        getOriginalPriceView().setTextColorRes(R.attr.a2d)
        unitPriceDescView.value.setTuxFont(71)
        unitPriceDescView.value.setTextColorRes(R.attr.a2d)
        priceView.value.setTuxFont(12)
        priceView.value.setTextColorRes(R.attr.a2j)
        // Only the first selling point and the first logo are considered; a null list yields null
        // here.
        val sellingPoint = item.promotionSellingPoints?.first()
        val promotionLogo = item.promotionLogos?.first()
        // A promotion logo takes precedence over the selling point. All four promotion views are
        // hidden first, and only the logo view is shown again, once the image chosen for the
        // current theme gives a URL model.
        if (promotionLogo != null) {
            getPromotionLogoView().hide()
            iconViewLazy.value.hide()
            promotionTextView.value.hide()
            getCountDownView().hide()
            promotionLogo.run {
                val image =
                    if (itemView.context.isDarkMode) {
                        darkModeImage
                    } else {
                        image
                    }
                image?.toImageUrlModel()?.let { promotionImage ->
                    val request = ImageLoader.load(promotionImage)
                    request.into(getPromotionLogoView())
                    CallProxy.submit(request)
                    ViewVisibility.setVisibility(View.VISIBLE, getPromotionLogoView())
                    val imageWidth = image.width ?: 0
                    val imageHeight = image.height ?: 0
                    // Scales the width so the height is 16dp. For a 120x40 image, 120 * 16 / 40 =
                    // 48, so the width becomes 48dp in pixels. If either dimension is missing or
                    // zero, the layout width is left unchanged.
                    if (imageWidth != 0 && imageHeight != 0) {
                        // keeps the logo's aspect ratio at a height of 16dp
                        val targetWidth =
                            (imageWidth * 16.0f / imageHeight).toInt().dpToPx()
                        getPromotionLogoView().setLayoutWidth(targetWidth)
                    }
                }
            }
        } else {
            // Without a logo, the logo view stays hidden. If there is no selling point either, the
            // icon, text and countdown are hidden too.
            getPromotionLogoView().hide()
            if (sellingPoint == null) {
                getPromotionLogoView().hide()
                iconViewLazy.value.hide()
                promotionTextView.value.hide()
                getCountDownView().hide()
            } else {
                sellingPoint.run {
                    // The icon view is shown only when the icon object exists and the variant for
                    // the current theme gives a URL model; otherwise it is hidden.
                    icon?.run {
                        val image = if (itemView.context.isDarkMode) {
                            iconDark
                        } else {
                            icon
                        }
                        image?.toImageUrlModel()?.let {
                            val request = ImageLoader.load(it)
                            request.into(iconViewLazy.value)
                            CallProxy.submit(request)
                            ViewVisibility.setVisibility(View.VISIBLE, iconViewLazy.value)
                        } ?: iconViewLazy.value.hide()
                    } ?: iconViewLazy.value.hide()
                    text?.let {
                        promotionTextView.value.bindText(it, true)
                        promotionTextView.value.setTextColorRes(R.attr.a2j)
                    } ?: promotionTextView.value.hide()
                    // endTime is parsed as a millisecond timestamp and the current time is
                    // subtracted. An end time already passed gives zero or less, and
                    // updateCountDown then hides the view.
                    countDown?.let {
                        it.endTime?.let { endTime ->
                            updateCountDown(CastLongProtector.parseLong(endTime) - System.currentTimeMillis())
                        } ?: getCountDownView().hide()
                    } ?: getCountDownView().hide()
                }
            }
        }
        // The host fragment is captured here for the rights-popup click handlers created below.
        val rightsFragment = fragment
        // Only details with expose == true count. The rights container is visible when at least
        // one remains. The rights hint is hidden when both statusText and statusTag are null;
        // otherwise it follows the container's visibility.
        item.skuInfo?.let { skuInfo ->
            val userRightDetails = skuInfo.userRight
                ?.userRightDetails
                ?.filter { it.expose == true }
            val promotionItems = skuInfo.promotionView?.promotion_items
            val shouldShowRights = if (userRightDetails != null) ListUtils.isNotEmpty(userRightDetails) else false
            CallProxy.setVisibility(if (shouldShowRights) View.VISIBLE else View.GONE, rightsContainer.value)
            if (skuInfo.statusText == null && skuInfo.statusTag == null) {
                rightsHintView.value.hide()
            } else {
                CallProxy.setVisibility(if (shouldShowRights) View.VISIBLE else View.GONE, rightsHintView.value)
            }
            if (shouldShowRights) {
                val cardContainer = rightsContainer.value
                // Children are removed from index 0 until none remain. RightsCardView children go
                // into the pool, and other views are dropped. The cards are then rebuilt in detail
                // order.
                if (cardContainer.childCount > 0) {
                    // detached cards are kept for reuse
                    while (cardContainer.childCount > 0) {
                        val childView = cardContainer.getChildAt(0)
                        CallProxy.removeView(childView, cardContainer)
                        if (childView is RightsCardView) {
                            recycledCards.add(childView)
                        }
                    }
                }
                val container = rightsContainer.value
                userRightDetails?.forEachIndexed { index, detail ->
                    val rightsCardView = recycledCards.removeFirstOrNull() ?: RightsCardView(container.context)
                    val information = detail.name
                    rightsCardView.nameView?.let { label ->
                        label.text = information ?: ""
                    }
                    if (detail.showPopup == true) {
                        rightsCardView.iconView?.let { ViewVisibility.setVisibility(View.VISIBLE, it) }
                    } else {
                        rightsCardView.iconView?.hide()
                    }
                    val cardViewLayoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The first card has no start margin, and each later card gets a 4dp gap.
                    // Cards wrap their content width and fill the container's height.
                    cardViewLayoutParams.marginStart = if (index != 0) 4.dpToPx() else 0.dpToPx()
                    container.addView(rightsCardView, cardViewLayoutParams)
                    // The container is bound once per card, each time with that card's detail.
                    ViewBinder.bind(container, ButtonShowEvent()) { detail }
                    // Tracking parameters and click handling are prepared only for details with
                    // showPopup set and a fragment present. A click listener is attached only when
                    // popupStyle is 1.
                    if (detail.showPopup == true && rightsFragment != null) {
                        // product_id and author_id are added only when non-null. nameEn is stored
                        // under both module_name and rights_content, and module_type is always
                        // "user_rights".
                        val trackParams = HashMap<String, Any>().apply {
                            skuInfo.productId?.let { put("product_id", it) }
                            skuInfo.authorId?.let { put("author_id", it) }
                            detail.nameEn?.let {
                                put("module_name", it)
                                put("rights_content", it)
                            }
                            put("module_type", "user_rights")
                        }
                        if (detail.popupStyle == 1) {
                            CallProxy.setOnClickListener(View.OnClickListener {
                                viewModel.showUserRightsPopup(rightsCardView, rightsFragment, detail, trackParams)
                            }, rightsCardView)
                        }
                    }
                }
            }
        }
        // The price description comes only from a single price's pFandPriceDesc. When it is
        // absent, the view is hidden if it was inflated earlier.
        item.skuInfo?.singlePrice?.pFandPriceDesc?.let { desc ->
            priceDescView = priceDescView ?: CallProxy.inflate(priceDescStubLazy.value) as? TuxTextView
            priceDescView?.apply {
                ViewVisibility.setVisibility(View.VISIBLE, this)
                text = desc
            }
        } ?: run {
            priceDescView?.hide()
        }
        // The hint depends on the mode. It is hidden in controller mode. In sale-prop mode it
        // shows the title, " x" and the quantity, so title "Red" with quantity 2 gives "Red x2".
        // Any other mode shows the title alone.
        if (item.quantityMode == QuantityMode.WITH_QUANTITY_CONTROLLER.value) {
            getQuantityHintView().hide()
        } else if (item.quantityMode == QuantityMode.SALE_PROP_WITH_QUANTITY.value) {
            item.skuInfo?.let { skuInfo ->
                getQuantityHintView().bindText(
                    buildString {
                        append(skuInfo.title)
                        append(" x")
                        append(skuInfo.quantity)
                    },
                    true
                )
            } ?: getQuantityHintView().hide()
        } else {
            getQuantityHintView().bindText(item.skuInfo?.title, true)
        }
        getQuantityHintView().setTextColorRes(R.attr.a2d)
        val hostFragment = fragment
        // In controller mode the spec and title views are hidden and the counter is filled from
        // skuInfo. All other modes hide the counter entirely.
        if (item.quantityMode == QuantityMode.WITH_QUANTITY_CONTROLLER.value) {
            skuSpecView.value.hide()
            skuTitleView.value.hide()
            item.skuInfo?.let { skuInfo ->
                ViewVisibility.setVisibility(View.VISIBLE, getCounterView())
                getCounterView().apply {
                    // The plus button is made clickable again here, because the overweight branch
                    // below may have disabled it on an earlier bind.
                    counterPlusFromXml.isClickable = true
                    val oldVisibility = visibility
                    visibility = View.VISIBLE
                    VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, this)
                    // An absent skuId falls back to an empty string.
                    skuId = skuInfo.skuId ?: ""
                    // Click and show parameters are set only when addressBilling exists; otherwise
                    // the counter keeps the parameters it already had.
                    viewModel.addressBilling?.let { address ->
                        this.clickParams = address.buildParams(EventParams("c3646.d8905", 0))
                        this.showParams = address.buildParams(EventParams("c3646.d091300", 0))
                        this.extraParams = null
                    }

                    bindStatus(skuInfo.skuDesc)
                    setSku(skuInfo)
                    // The overweight-unavailable status derives its limit from QuantityLimit.of
                    // with the limit and the current quantity, blocks the plus button and marks
                    // the counter unavailable. Every other status uses the plain limit and marks
                    // the counter available.
                    if (skuInfo.statusCode == SkuStatus.UNAVAILABLE_OVERWEIGHT.value) {
                        setQuantityLimit(QuantityLimit.of(skuInfo.quantityLimit, skuInfo.quantity))
                        this.counterPlusFromXml.isClickable = false
                        this.setAvailable(false)
                    } else {
                        setQuantityLimit(skuInfo.quantityLimit)
                        this.setAvailable(true)
                    }
                    setQuantity(skuInfo.quantity)
                    if (skuInfo.cardStyle?.skuCardStyleType == 2) {
                        this.clearFlag()
                    }
                }
                // Both paths call skuInfo.prepare() before binding the spec text. They differ only
                // in whether the binder comes from skuBinderLazy or from skuBinder.
                if (scopeType < 0) {
                    skuBinderLazy?.value?.let { binder ->
                        skuInfo.prepare()
                        binder.bind(skuSpecView.value, skuInfo)
                    }
                } else {
                    val binder = skuBinder ?: SkuQuantityBinder(viewModel).also { skuBinder = it }
                    skuInfo.prepare()
                    binder.bind(skuSpecView.value, skuInfo)
                }
                skuTitleView.value.bindText(skuInfo.name, true)
                // Quantity changes are forwarded to updateSkuQuantity together with the skuInfo
                // captured by this bind.
                getCounterView().setQuantityChangeListener { newQuantity ->
                    viewModel.updateSkuQuantity(skuInfo, newQuantity)
                }
                ViewBinder.bindWithParams(getCounterView().counterPlusFromXml, ButtonShowEvent(), { null }) { skuInfo }
                ViewBinder.bindWithParams(getCounterView().counterMinusFromXml, ButtonShowEvent(), { null }) { skuInfo }
                // A counter click hides the soft keyboard, and a keyboard-height callback shows
                // it; both use the fragment captured above.
                getCounterView().setClickListener {
                    hideInputSoftKeyboard(hostFragment)
                }
                getCounterView().setKeyBoardHeightListener {
                    showInputSoftKeyboard(hostFragment)
                }
                // When the host is CombinedSkuOrderSubmitFragment, touch events dispatched by its
                // recycler view are passed to dispatchViewTouchEvent together with the counter.
                if (hostFragment is CombinedSkuOrderSubmitFragment) {
                    hostFragment.recyclerView?.setDispatchTouchEventListener {
                        dispatchViewTouchEvent(getCounterView())
                    }
                }
            }
            // A disabled item keeps the counter visible but makes it non-editable and hides its
            // counter controls. This check runs even when skuInfo is null.
            if (item.isDisabled == true) {
                getCounterView().setEditable(false)
                getCounterView().setCounterVisible(false)
            } else {
                getCounterView().setEditable(true)
                getCounterView().setCounterVisible(true)
            }
        } else {
            getCounterView().hide()
        }
        observeEvents()
        // re-registering keeps a single listener per cell
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_osp_promotion_event", this)
        pluggableSpi(IEventCenter::class.java)?.subscribe("ec_osp_promotion_event", this)
        // Item exposure is tracked at most once per cell instance. The flag latches on the first
        // bind of a non-disabled item, and later binds skip this step, including binds of a
        // different item.
        if (item.isDisabled != true && !isExposeReported) {
            isExposeReported = true
            ViewBinder.bind(itemView, ItemExposeTracker()) { item }
        }
        // An unavailable item hides the mask, draws the image at half alpha and recolours the
        // texts. An available item shows the mask, restores full alpha and keeps the colours reset
        // earlier in this bind.
        if (item.isAvailable.not()) {
            disabledMaskLazy.value.hide()
            CallProxy.setAlpha(productImageLazy.value, 0.5f)
            priceSpanView.value.setTextColorRes(R.attr.a2i)
            getOriginalPriceView().setTextColorRes(R.attr.a2i)
            unitPriceDescView.value.setTextColorRes(R.attr.a2i)
            priceView.value.setTextColorRes(R.attr.a2i)
            getQuantityHintView().setTextColorRes(R.attr.a2i)
        } else {
            ViewVisibility.setVisibility(View.VISIBLE, disabledMaskLazy.value)
            CallProxy.setAlpha(productImageLazy.value, 1.0f)
        }
        // Reports the bind duration in milliseconds since bindStartTime.
        viewModel.moduleManager?.reportBind(System.currentTimeMillis() - bindStartTime, "shop_orders_new")
        ViewBinder.bindWithParams(itemView, ModuleExposeTracker(), { null }) { null }
        // In sale-prop mode the divider's height is set to zero; no other mode writes this height.
        if (item.quantityMode == QuantityMode.SALE_PROP_WITH_QUANTITY.value) {
            bottomDividerLazy.value.layoutParams.height = 0
        }
    }

    /**
     * Subscribes to the view-model events as soon as the cell is created, before any bind happens.
     */
    override fun onCreate() {
        super.onCreate()
        observeEvents()
    }

    /**
     * Inflates the row layout without attaching it to the parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return AggregateCellFactory.inflateItem(parent.context, R.layout.b1p, parent, false)
    }

    /**
     * Removes the event-center subscription that each bind registers.
     */
    override fun onDestroy() {
        super.onDestroy()
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_osp_promotion_event", this)
    }

    /**
     * Handles only "ec_osp_promotion_event" and ignores the json payload. It returns when no
     * CombinedSkuItem is bound. It does nothing when the item has no skuId or the cache has no
     * remaining time for it.
     */
    override fun onEvent(eventName: String, json: String) {
        if (eventName == "ec_osp_promotion_event") {
            val myItem = item
            if (myItem !is CombinedSkuItem || myItem == null) {
                return
            }
            (item as? CombinedSkuItem)?.skuInfo?.skuId?.let { skuId ->
                PromotionCountDownCache.getRemainingTime(skuId)?.let {
                    updateCountDown(it)
                }
            }
        }
    }

    /**
     * Zero or less hides the view. Otherwise the milliseconds are split into hours, minutes and
     * seconds, with minutes and seconds wrapped at 60 and hours left unwrapped. For example,
     * 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05".
     * 90,000,000 ms gives "25:00:00".
     */
    fun updateCountDown(countDown: Long) {
        if (countDown <= 0L) {
            getCountDownView().hide()
            return
        }
        val unit = TimeUnit.MILLISECONDS
        val hours = unit.toHours(countDown)
        val minutes = unit.toMinutes(countDown) % 60
        val seconds = unit.toSeconds(countDown) % 60
        getCountDownView().bindText(CallProxy.format("%02d:%02d:%02d", *arrayOf<Any>(hours, minutes, seconds)), true)
        getCountDownView().setTextColorRes(R.attr.a2j)
    }
}
