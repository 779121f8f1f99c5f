/*
 * Turns the shopper's checked sale-property values into the SKU panel's shown state. updateOptions
 * resolves the checked ids to one SkuItem when every property is filled, and otherwise falls back
 * to product-level price data. Along the way it pushes tracking params, computes quantity bounds
 * and the current quantity, and decides whether the SKU can be bought. It then writes the gathered
 * price, button, pre-order, stock-out and disclaimer fields in one setStateImmediate call, and
 * last picks the promotion view to highlight from the session cache or the selected item. The
 * mutable fields carry state between calls, and sessionCache and chainParamHolder must be assigned
 * before updateOptions reaches the code that reads them.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.ui.BcmParamsCompanion
import app.ui.ClickTracker
import app.ui.EventTracker
import app.ui.PriceAfterCouponState
import app.ui.PurchaseMethod
import app.ui.QuantityLimit
import app.ui.ScopeHolder
import app.ui.SessionCache
import app.ui.SkuKeyGenerator
import app.ui.SkuLogger
import app.ui.SkuPanelContract
import app.ui.SkuPanelUtils
import app.ui.SkuSelectionUtils
import app.ui.SkuUpdateState
import app.ui.StockOutState
import app.ui.StringArrayJoiner
import app.ui.StringUtils
import app.ui.UpdateSource

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RangePrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

import unnamed.FeatureGate

class SkuPanelAssemVM : AssemViewModel(),
    SkuPanelContract<SkuPanelAssemVM> {

    @JvmField
    var productPrice: ProductPrice? = null
    @JvmField
    var priceList: List<ProductPriceV2>? = null
    @JvmField
    var addToCartButton: AddToCartButton? = null
    @JvmField
    var skuPanelState: SkuPanelState? = null
    @JvmField
    var skuInfo: SkuInfo? = null
    @JvmField
    var skuEnterParams: SkuPanelStarter.SkuEnterParams? = null
    @JvmField
    var productPackStruct: ProductPackStruct? = null
    @JvmField
    var addressId: String? = null
    @JvmField
    var selectedSkuItem: SkuItem? = null
    /**
     * Copy of the ids passed to the previous updateOptions call, null before the first call;
     * comparing against it decides whether the quantity resets to 1.
     */
    @JvmField
    var lastCheckedSkuIds: Array<String>? = null
    /**
     * Index of the first empty id in the latest call, or -1 when none is empty or the id count
     * differs from the property count; for ["red", "", ""] against three properties it becomes 1.
     */
    @JvmField
    var emptyIndex: Int = 0
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException;
     * updateOptions reads it only once a matching SKU is found in productPackStruct.skus.
     */
    lateinit var sessionCache: SessionCache
    /**
     * Both quantity fields are set to the same value whenever a complete selection is handled, and
     * are left unchanged on the incomplete path.
     */
    @JvmField
    var lastQuantity = 0
    @JvmField
    var currentQuantity = 0

    /**
     * Receives the selected item's chain params; read only when that item carries chainParam, so
     * it must be assigned before such an item can be selected.
     */
    lateinit var chainParamHolder: ScopeHolder


    // Applies the checked SKU ids to the panel: prices, quantity limits, stock-out info and promotions.
    override fun updateOptions(
        manuallySelected: Boolean,
        checkedSkuIds: Array<String>,
    ) {
        SkuLogger.info("SKUPanelTag | updateCheckedIdArray()")
        // The manual flag is only ever raised here, never cleared, so one manual pick marks the
        // whole panel session.
        if (manuallySelected) skuPanelState?.isSkuManuallySelected = true

        val salePropList = skuInfo?.salePropList

        // Purchasability is cleared first so a later branch decides it; the two early returns
        // below leave it null.
        updateSkuState { copy(isSkuPurchasable = null) }

        // With nothing checked, or no sale properties, no price or stock-out can be worked out, so
        // only the stock-out fields are cleared.
        if (checkedSkuIds.isEmpty() || salePropList.isNullOrEmpty()) {
            setStateImmediate { copy(stockOutState = null, stockOutInfoText = null) }
            return
        }

        val skuLists = skuInfo?.skuList
        if (skuLists.isNullOrEmpty()) {
            setStateImmediate { copy(stockOutState = null, stockOutInfoText = null) }
            return
        }

        // Images update before the completeness check, so a partial selection still changes the
        // shown images.
        updateSkuImages(checkedSkuIds)

        var originalPrice: String? = null
        var discountInfo: String? = null
        var realPrice: String? = null
        var priceRangeSegments: CharSequence? = null
        var priceAfterCouponState: PriceAfterCouponState? = null
        var unitPriceDescription: String? = null
        var addCartButton: AddToCartButton? = null
        var preOrderInfo: PreOrderInfo? = null
        var disclaimerInfo: String? = null
        var depositFeeDesc: String? = null

        // Gathers the display text of each matched property value in property order; skipped
        // positions add nothing.
        val skuCombinations = ArrayList<String?>()
        emptyIndex = -1

        // true only when every sale property has a non-empty selection
        var notEmpty: Boolean
        // A selection is complete only when there is one id per property and none is empty; two
        // properties with ["red", ""] give notEmpty false and emptyIndex 1.
        if (checkedSkuIds.size == salePropList.size) {
            notEmpty = true
            checkedSkuIds.forEachIndexed { index, skuId ->
                if (skuId == "") {
                    if (emptyIndex == -1) {
                        emptyIndex = index
                    }
                    notEmpty = false
                } else {
                    salePropList.getOrNull(index)?.salePropValueList?.forEach {
                        // equals with ignoreCase false is a case-sensitive match against each
                        // value id of the property at the same index.
                        if (it.propValueId.equals(skuId, false)) {
                            skuCombinations.add(it.propValue)
                        }
                    }
                }
            }
        } else {
            notEmpty = false
        }

        val packSku = skuInfo?.skuList
        if (!packSku.isNullOrEmpty() && notEmpty) {
            // The checked ids are joined into one key and matched against the SKU list;
            // selectedSkuItem is null when no SKU has this combination.
            val skuValues = StringArrayJoiner.join(checkedSkuIds)
            selectedSkuItem =
                SkuSelectionUtils.findSpecGroupByValueId(skuValues, packSku)
            // The item's tracking params go into the shared ClickTracker state, so later events on
            // the page carry them too.
            selectedSkuItem?.bcmStandardTrack?.trackParam?.let {
                ClickTracker.commonParams.putAll(it)
                ClickTracker.pageStateStore.update(UpdateSource.PAGE_STATE, it)
            }
            selectedSkuItem?.bcmStandardTrack?.chainParam?.let {
                chainParamHolder.chainParams = BcmParamsCompanion.fromMap(it)
            }

            ClickTracker.trackPackStruct(productPackStruct, checkedSkuIds)
            val purchaseMethodType = SkuPanelContract.getPurchaseMethod(productPackStruct, null)
            // The label is "subscribe" only when the method type is 1; null, 0 or any other value
            // gives "one-time purchase".
            val purchaseMethodText =
                if (purchaseMethodType != null && purchaseMethodType != 0 && purchaseMethodType == 1) {
                    "subscribe"
                } else {
                    "one-time purchase"
                }
            val purchaseMethodParams = mapOf("purchase_method" to purchaseMethodText)
            val commonParams = ClickTracker.commonParams
            commonParams.putAll(purchaseMethodParams)
            ClickTracker.pageStateStore.update(UpdateSource.PAGE_STATE, purchaseMethodParams)

            selectedSkuItem?.let { item ->
                val subTitleName = getTitle()
                val eventParams = SkuPanelUtils.buildSkuStats(this)
                // The module-show event is logged only when the SKU differs from the last logged
                // one and its id is valid; storing lastSkuId stops repeat calls for the same SKU
                // from logging again.
                if (item.skuId != ClickTracker.lastSkuId && StringUtils.isValid(item.skuId)) {
                    val params = LinkedHashMap<String, Any?>(commonParams)
                    params["module_name"] = "sku_price"
                    params["sku_id"] = item.skuId ?: ""
                    params.putAll(ClickTracker.skuParams(item))
                    params["sku_sale_price"] = item.price?.realPrice?.priceStr ?: ""
                    params["sub_page_name"] = subTitleName
                    params["discount_percentage"] = item.price?.discount ?: 0
                    params.putAll(eventParams)
                    EventTracker.logEvent("tiktokec_module_show", params)
                    ClickTracker.lastSkuId = item.skuId
                }
            }

            // 计算购买数量
            val defaultSelQuantity =
                productPackStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 200
            val minBuyQuantity = productPackStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 1
            // The cap is the smallest of purchase limit, stock and promotion limit, each falling
            // back to the default; with limit 10, stock 3, no promotion limit and no config it is
            // min(10, 3) = 3, then min(3, 200) = 3.
            var maxProductPurchaseQuantity = minOf(
                selectedSkuItem?.purchaseLimit ?: defaultSelQuantity,
                selectedSkuItem?.stockNum ?: defaultSelQuantity
            )
            maxProductPurchaseQuantity = minOf(
                maxProductPurchaseQuantity,
                selectedSkuItem?.promotionPruchaseLimit ?: defaultSelQuantity
            )

            // The add-to-cart button's available count further caps the value; with 2 available, 3
            // becomes 2.
            val buttonLimitedQuantity = minOf(
                maxProductPurchaseQuantity,
                selectedSkuItem?.addToCartButton?.availableCount ?: 200
            )

            skuEnterParams?.let {
                // Only when clickFrom is 2 or 7 does the button-limited value replace the cap.
                if (it.clickFrom == 2 || it.clickFrom == 7) {
                    maxProductPurchaseQuantity = buttonLimitedQuantity
                }
            }
            // 单次购买最小数量
            val singleMinimumBuyQuantity = selectedSkuItem?.minBuyQuantity?.let {
                if (it <= 1) minBuyQuantity else it
            } ?: minBuyQuantity

            // The cap is raised to at least both minimums so the range is never inverted; a cap of
            // 2 with an item minimum of 5 becomes QuantityLimit(5, 5).
            maxProductPurchaseQuantity = maxOf(maxProductPurchaseQuantity, minBuyQuantity)
            maxProductPurchaseQuantity =
                maxOf(maxProductPurchaseQuantity, singleMinimumBuyQuantity)
            val quantityLimit = QuantityLimit(
                singleMinimumBuyQuantity,
                maxProductPurchaseQuantity
            )
            withState {
                setQuantityNotices(
                    SkuPanelUtils.quantityNoticesV2(
                        productQuantity = skuPanelState?.productQuantity ?: 0,
                        currentQuantity = currentQuantity,
                        isButtonClicked = false,
                        quantityLimit = quantityLimit,
                        productPackStruct = productPackStruct
                    )
                )
            }

            val currentItem = selectedSkuItem
            val selectedSkuId: String?
            if (currentItem != null) {
                val skuPrice = currentItem.price
                if (skuPrice != null) {
                    val skuOriginalPrice = skuPrice.originalPrice
                    val skuDiscount = skuPrice.discount
                    // Original price and discount are set only as a pair; if the item has no price
                    // object both keep their null start values.
                    if (skuOriginalPrice != null && skuDiscount != null) {
                        originalPrice = skuOriginalPrice
                        discountInfo = skuDiscount
                    } else {
                        originalPrice = null
                        discountInfo = null
                    }
                }
                selectedSkuId = currentItem.skuId
            } else {
                selectedSkuId = null
            }
            // selectSku gets the item's id, or null when no SKU matched.
            selectSku(selectedSkuId)
            skuPanelState?.apply {
                warehouseId = selectedSkuItem?.warehouseId
                voucherInfo = selectedSkuItem?.voucherInfo
                link = selectedSkuItem?.link
            }
            realPrice = selectedSkuItem?.price?.realPrice?.priceStr
            val couponItem = selectedSkuItem
            unitPriceDescription = couponItem?.price?.unitPriceDescription
            priceAfterCouponState =
                PriceAfterCouponState(
                    couponItem?.priceAfterCouponConfig?.template,
                    couponItem?.priceV2?.firstOrNull()?.minPrice,
                    selectedSkuItem?.priceAfterCouponConfig?.schema
                )

            // Two gated blocks run in order; when the method is subscribe the second matches the
            // same priceV2 entry, so its values replace the first block's.
            if (FeatureGate.isEnabled()) {
                if (skuPanelState != null && skuPanelState?.purchaseMethod == PurchaseMethod.SUBSCRIBE.value) {
                    selectedSkuItem?.priceV2?.firstOrNull { it.priceType == PurchaseMethod.SUBSCRIBE.value }
                        ?.let {
                            originalPrice = it.minPrice.usOriginPriceText()
                            realPrice = it.minPrice.usRealPriceText()
                            discountInfo = it.minPrice.discountFormat
                        }
                }
            }

            if (FeatureGate.isEnabled()) {
                // A null purchase method is treated as one-time purchase when picking the priceV2
                // entry.
                selectedSkuItem?.priceV2?.firstOrNull { it.priceType == (skuPanelState?.purchaseMethod ?: PurchaseMethod.ONE_TIME_PURCHASE.value) }
                    ?.let {
                        val minPrice = it.minPrice
                        originalPrice = minPrice.usOriginPriceText()
                        discountInfo = minPrice.discountMaxFormat()
                        realPrice = minPrice.usRealPriceText()
                        priceRangeSegments = minPrice.usPriceRangeText(72, 12, 72)
                        unitPriceDescription = minPrice.unitPriceDescription
                        depositFeeDesc = it.depositFeeDesc
                    }
            }
            val lastItem = selectedSkuItem
            disclaimerInfo = lastItem?.disclaimerText
            addCartButton = lastItem?.addToCartButton
            preOrderInfo = lastItem?.preOrderInfo

            val previousSkuIds = lastCheckedSkuIds
            // The quantity resets to 1 only when the ids differ from the previous call; on the
            // first call or an unchanged selection it comes from getStateCode().
            val quantity = if (previousSkuIds != null && !checkedSkuIds.contentEquals(previousSkuIds)) {
                1
            } else {
                getStateCode()
            }
            lastQuantity = quantity
            currentQuantity = quantity
            setCurrentQuantity(quantity, SkuUpdateState(false, true))

            // Purchasable needs a status other than 2 and at least one SKU matching the checked
            // ids; otherwise the stock tip is cleared as well.
            if (productPackStruct?.status != 2 &&
                SkuSelectionUtils.countMatches(packSku, checkedSkuIds) > 0
            ) {
                updateSkuState { copy(isSkuPurchasable = true) }
            } else {
                updateSkuState { copy(isSkuPurchasable = false) }
                updateSkuState { copy(stockTip = null) }
            }
        } else {
            // Incomplete selection: product-level price and button data are shown and the selected
            // item is cleared.
            addCartButton = addToCartButton
            preOrderInfo = null
            originalPrice = productPrice?.originPrice
            unitPriceDescription = productPrice?.unitPriceDescription
            discountInfo = productPrice?.discount
            setQuantityNotices(null)
            // Bounds come only from config; with no config this gives QuantityLimit(1, 200).
            val quantityLimit = QuantityLimit(
                productPackStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 1,
                productPackStruct?.skuCommonConfig?.defaultUnselectedQuantity ?: 200
            )
            withState {
                setQuantityNotices(
                    SkuPanelUtils.quantityNoticesV2(
                        productQuantity = skuPanelState?.productQuantity ?: 0,
                        currentQuantity = currentQuantity,
                        isButtonClicked = false,
                        quantityLimit = quantityLimit,
                        productPackStruct = productPackStruct
                    )
                )
            }
            realPrice = productPrice?.realPrice
            if (FeatureGate.isEnabled()) {
                if (skuPanelState != null && skuPanelState?.purchaseMethod == PurchaseMethod.SUBSCRIBE.value) {
                    priceList?.firstOrNull { it.priceType == PurchaseMethod.SUBSCRIBE.value }?.let {
                        // A range price wins over the minimum price whenever the entry has one.
                        val rangePrice = it.rangePrice
                        if (rangePrice != null) {
                            originalPrice = rangePrice.usOriginPriceText()
                            discountInfo = rangePrice.discountTxt
                            realPrice = rangePrice.usRealPriceText()
                        } else {
                            val minPrice = it.minPrice
                            if (minPrice != null) {
                                originalPrice = minPrice.usOriginPriceText()
                                discountInfo = minPrice.discountFormat
                                realPrice = minPrice.usRealPriceText()
                            }
                        }
                    }
                }
            }
            if (FeatureGate.isEnabled()) {
                priceList?.firstOrNull { it.priceType == (skuPanelState?.purchaseMethod ?: PurchaseMethod.ONE_TIME_PURCHASE.value) }
                    ?.let {
                        val rangePrice = it.rangePrice
                        if (rangePrice != null) {
                            originalPrice = rangePrice.usOriginPriceText()
                            discountInfo = rangePrice.discountMaxText()
                            realPrice = rangePrice.usRealPriceText()
                            priceRangeSegments = RangePrice.usPriceRangeText(rangePrice)
                            // The unit price description is cleared for a range, since no single
                            // price applies.
                            unitPriceDescription = null
                        } else {
                            val minPrice = it.minPrice
                            if (minPrice != null) {
                                originalPrice = minPrice.usOriginPriceText()
                                discountInfo = minPrice.discountMaxFormat()
                                realPrice = minPrice.usRealPriceText()
                                priceRangeSegments = minPrice.usPriceRangeText(72, 12, 72)
                                unitPriceDescription = minPrice.unitPriceDescription
                            }
                        }
                        depositFeeDesc = it.depositFeeDesc
                    }
            }


            // The coupon state is built from product-level config and the first price entry rather
            // than any SKU.
            priceAfterCouponState = PriceAfterCouponState(productPackStruct?.baseInfo?.priceAfterCouponConfig?.template, priceList?.firstOrNull()?.minAfterCouponPrice, productPackStruct?.baseInfo?.priceAfterCouponConfig?.schema)
            selectSku(null)
            skuPanelState?.apply {
                warehouseId = null
                voucherInfo = null
                link = null
            }
            // Clearing the field makes later code and later calls see no selected SKU.
            selectedSkuItem = null
            updateSkuState { copy(isSkuPurchasable = false) }

            // The panel's product quantity is kept, falling back to 1, instead of the reset logic
            // used for a complete selection.
            setCurrentQuantity(
                skuPanelState?.productQuantity ?: 1,
                SkuUpdateState(false, true)
            )
            updateSkuState { copy(stockTip = null) }
        }

        // A copy is stored so later changes to the caller's array do not alter the next
        // comparison; the panel state below keeps the same array, not a copy.
        lastCheckedSkuIds = checkedSkuIds.copyOf()
        skuPanelState?.clickImageSource = SkuPanelUtils.pickSkuImage(this, checkedSkuIds)
        skuPanelState?.checkedSkuIds = checkedSkuIds

        var stockOutState: StockOutState? = null
        // Status 2 means everything is out of stock; otherwise zero SKUs matching the checked ids
        // marks only the current combination as out of stock.
        if (productPackStruct?.status == 2) {
            stockOutState = StockOutState.ALL_STOCK_OUT
        } else if (SkuSelectionUtils.countMatches(packSku, checkedSkuIds) <= 0) {
            stockOutState = StockOutState.CUR_COMBO_STOCK_OUT
        }

        var stockOutInfoText: String? = null
        // Stock-out text is looked up only for single-SKU products that are out of stock in either
        // way.
        if (this.productPackStruct?.isSingleSku() == true &&
             (stockOutState == StockOutState.ALL_STOCK_OUT ||  stockOutState == StockOutState.CUR_COMBO_STOCK_OUT)) {
            if (productPackStruct?.isSingleSku() == true) {
                val filledSkuIds = ArrayList<String>()
                for (id in checkedSkuIds) {
                    if (!id.isBlank()) {
                        filledSkuIds.add(id)
                    }
                }
                // The SKC warning is used only when exactly one id is filled and it sits at index
                // 0; ["", "x"] has one filled id but a blank first id, so the fallback below
                // decides.
                if (filledSkuIds.size == 1) {
                    val skuId = checkedSkuIds.getOrNull(0)
                    stockOutInfoText = if (skuId != null && !skuId.isBlank()) {
                        SkuSelectionUtils.findSkc(skuId, productPackStruct?.skcInfo)?.outOfStockWarning
                    } else {
                        null
                    }
                }
            }

            // When no SKC warning was found, the unavailable-info text for the checked ids is
            // used.
            if (stockOutInfoText.isNullOrEmpty()) {
                stockOutInfoText =
                    findUnavailableInfo(checkedSkuIds)?.text
            }
        }

        // The product's price prefix shows only while getSkuId() returns an empty id.
        val pricePrefix = if (getSkuId().length <= 0) {
            productPackStruct?.baseInfo?.priceInfo?.pricePrefix
        } else {
            null
        }
        // All computed display fields are written together, so the panel never shows a mix of old
        // and new prices.
        setStateImmediate {
            copy(
                originalPrice = originalPrice,
                discountInfo = discountInfo,
                realPrice = realPrice,
                priceRangeSegments = priceRangeSegments,
                priceAfterCoupon = priceAfterCouponState,
                unitPriceDescription = unitPriceDescription,
                addCartButton = addCartButton,
                preOrderInfo = preOrderInfo,
                stockOutState = stockOutState,
                stockOutInfoText = stockOutInfoText,
                disclaimerInfo = disclaimerInfo,
                depositFeeDesc = depositFeeDesc,
                pricePrefix = pricePrefix
            )
        }



        // The promotion step runs after the state write and stops silently when there is no panel
        // state.
        val panelCheckedSkuIds = skuPanelState?.checkedSkuIds ?: return
        val joinedSkuIds = StringArrayJoiner.join(panelCheckedSkuIds)
        val skus = productPackStruct?.skus
        // The match here uses productPackStruct.skus, not the skuInfo list used above, so its
        // result can differ from selectedSkuItem.
        val sellingItem: SkuItem? = if (skus != null) {
            SkuSelectionUtils.findSpecGroupByValueId(joinedSkuIds, skus)
        } else {
            null
        }
        // With no matching SKU the highlighted promotion is cleared.
        if (sellingItem == null) {
            updateSkuState { copy(highlightPromotionView = null) }
            return
        }

        // The chosen address is preferred, then the product's default address id.
        val memberId = addressId
            ?: productPackStruct?.defaultAddressId

        val skuKey = SkuKeyGenerator.generate(1, 0, sellingItem.skuId, memberId)
        val cacheInfo = sessionCache.get(skuKey)

        // Promotion ids cached for this SKU and address come first; if they give no view with
        // items, the item's own promotion is used.
        var targetView = findPromotionByList(cacheInfo?.promotionIds)
        if (targetView?.promotion_items.isNullOrEmpty()) {
            targetView = findPromotionByItem(sellingItem)
        }
        updateSkuState { copy(highlightPromotionView = targetView) }
    }
}
