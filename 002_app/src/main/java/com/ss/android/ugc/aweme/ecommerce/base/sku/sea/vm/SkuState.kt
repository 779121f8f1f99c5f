/*
 * Defines the state of a SKU selection panel as one data class: the checked sale properties,
 * image, price, buttons, quantity, load status, and promotion, payment and banner data. Because it
 * is a data class, copy() can derive a new state that changes only some fields. Equality compares
 * every property, so two states differ as soon as any one field differs. A no-argument constructor
 * supplies the starting values, with nearly every optional field null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm

import app.ui.LoadStatus
import app.ui.PanelState2
import app.ui.PriceData
import app.ui.QuantityRange
import app.ui.SkuEvent
import app.ui.SkuUpdateState
import app.ui.ToastMessage2
import app.ui.ViewModelState
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BmsmBenefitInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CutPriceSKUPanel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpCampaignInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecondaryButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.page.sellingpoints.model.SeaPdpSellingPointsGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.CounterDescription
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuHeaderTopLabelsGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * Nullable fields may be absent. Non-null fields always hold a value, which the no-argument
 * constructor fills when none is given. addToCartButton is the only var, so it can be reassigned
 * on an existing instance; doing so changes that instance's equals and hashCode results.
 * forceRefresh is typed Any, and a plain Any() equals only itself. So copying with forceRefresh =
 * Any() yields a state unequal to the previous one even when every other field matches.
 */
data class SkuState(
    val checkedSkuArray: List<String>?,
    val showToast: ToastMessage2?,
    val currentImage: Image?,
    val buyButton: BuyButton?,
    val buyButtonInterestId: String?,
    val buttonDynamicData: Map<String, String>?,
    val secondaryButton: SecondaryButton?,
    val preOrderInfo: PreOrderInfo?,
    val currentPriceData: PriceData?,
    val hidePriceTip: String?,
    val purchaseNotice: String?,
    val promotionDealVO: PromotionLabelVO?,
    val specifications: String,
    val currentQuantityLimit: QuantityRange,
    val currentQuantity: Pair<Int, SkuUpdateState>,
    val currentImagePosition: Int,
    val currentInstallmentPlan: InstallmentPlan?,
    val keyBoardVisibility: Boolean?,
    val skuFragmentClosed: Boolean,
    val skuDataState: LoadStatus,
    var addToCartButton: AddToCartButton?,
    val paymentModule: PdpPaymentModule?,
    val showLoadingView: Boolean,
    val skuStockInfo: SkuEvent,
    val bmsmBenefitInfo: BmsmBenefitInfo?,
    val forceRefresh: Any,
    val originalProductPackStruct: ProductPackStruct?,
    val localSizeSalePropList: List<SaleProp>?,
    val isQuantityEditable: Boolean,
    val slideToBnpl: Boolean?,
    val exceptionUX: ExceptionUX?,
    val counterDescription: CounterDescription?,
    val topOutsideWidgetVisibleHeight: Int?,
    val cutPriceSkuPanel: CutPriceSKUPanel?,
    val skuPanelWaistBanner: SeaSkuPanelWaistBanner?,
    val skuPanelSellingPoints: SeaPdpSellingPointsGroup?,
    val skuHeaderTopLabels: SkuHeaderTopLabelsGroup?,
    val selectedPurchaseMethod: PurchaseMethodItem?,
    val selectedPeriodText: String?,
    val campaignInfo: PdpCampaignInfo?,
) : PanelState2, ViewModelState {
    // Builds the initial state. Most arguments are named, but a few are passed by position and
    // land by their order. QuantityRange(1, 200) fills currentQuantityLimit, and the Pair fills
    // currentQuantity with first component 1. Any() fills forceRefresh, and the two nulls after it
    // fill originalProductPackStruct and localSizeSalePropList. The state starts with skuDataState
    // INIT, empty specifications, image position 0, quantity editable, no loading view and
    // skuFragmentClosed false. skuStockInfo is a SkuEvent built from two nulls, and every nullable
    // field is null.
    constructor() : this(
        checkedSkuArray = null,
        showToast = null,
        currentImage = null,
        buyButton = null,
        buyButtonInterestId = null,
        buttonDynamicData = null,
        secondaryButton = null,
        preOrderInfo = null,
        currentPriceData = null,
        hidePriceTip = null,
        purchaseNotice = null,
        promotionDealVO = null,
        specifications = "",
        QuantityRange(1, 200),
        Pair(1, SkuUpdateState(false, 3)),
        currentImagePosition = 0,
        currentInstallmentPlan = null,
        keyBoardVisibility = null,
        skuFragmentClosed = false,
        skuDataState = LoadStatus.INIT,
        addToCartButton = null,
        paymentModule = null,
        showLoadingView = false,
        skuStockInfo = SkuEvent(null, null),
        bmsmBenefitInfo = null,
        Any(),
        null,
        null,
        isQuantityEditable = true,
        slideToBnpl = null,
        exceptionUX = null,
        counterDescription = null,
        topOutsideWidgetVisibleHeight = null,
        cutPriceSkuPanel = null,
        skuPanelWaistBanner = null,
        skuPanelSellingPoints = null,
        skuHeaderTopLabels = null,
        selectedPurchaseMethod = null,
        selectedPeriodText = null,
        campaignInfo = null
    )
}
