/*
 * Holds the SKU selection panel's data for one view model, partly in plain fields set and read
 * through interface overrides and partly in the reactive SkuState pushed through setState
 * variants. Most setters only store a value for later getters, some of which fall back to the pack
 * struct when their own field is null. Quantity changes drive the main flow: setCurrentQuantity
 * writes the quantity into state, restarts the quantity coroutine unless syncing is on, may send
 * an OSP preload event, and then builds a preload-cart request. The panel state object and the
 * reactive SkuState are separate stores, so a setter changes only the one it names.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import X._02qS
import X._03Sq
import app.ui.AddItemRequestFactory
import app.ui.CacheStrategy
import app.ui.CartScene
import app.ui.CounterStep
import app.ui.JsonConverter
import app.ui.NextRequestSceneType
import app.ui.NextSceneFinder
import app.ui.PageSourceProvider
import app.ui.PreloadCartCodec
import app.ui.ReviewSummary
import app.ui.SetCurrentQuantityContinuation
import app.ui.SkuDataSource
import app.ui.SkuDisposable
import app.ui.SkuEnterInfo
import app.ui.SkuExtraInfo
import app.ui.SkuItemFinder
import app.ui.SkuLogger
import app.ui.SkuPanelContext
import app.ui.StringArrayJoiner
import app.ui.ViewModelAssembler

import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemToCartRequest
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.GetPreloadCartInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.PreAddCartItemData
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class SkuPanelAssemVM : AssemViewModel<SkuState>(), ViewModelAssembler<SkuPanelAssemVM> {
    @JvmField
    var productPrice: ProductPrice? = null

    @JvmField
    var productPrices: List<ProductPriceV2>? = null

    @JvmField
    var addToCartButton: AddToCartButton? = null

    @JvmField
    var panelState: SkuPanelState? = null

    @JvmField
    var skuInfo: SkuInfo? = null

    @JvmField
    var enterParams: SkuPanelStarter.SkuEnterParams? = null

    @JvmField
    var packStruct: ProductPackStruct? = null

    @JvmField
    var extraJson: JSONObject? = null

    @JvmField
    var autoAddFlag: Boolean? = null

    @JvmField
    var panelKey: String? = null

    @JvmField
    var addressId: String? = null

    @JvmField
    var panelContext: SkuPanelContext? = null

    /**
     * While true, setCurrentQuantity still records the quantity but launches no quantity
     * coroutine.
     */
    @JvmField
    var syncing: Boolean = false

    /**
     * The last launched quantity coroutine; an active one is cancelled before a new one starts, so
     * only the newest quantity change keeps running.
     */
    @JvmField
    var quantityJob: Job? = null

    @JvmField
    var selectedSkuItem: SkuItem? = null

    @JvmField
    var disposable: SkuDisposable? = null

    @JvmField
    var dataSource: SkuDataSource? = null

    /**
     * Returned by getSkuIds; the preload check in setCurrentQuantity reads
     * panelState.checkedSkuIds instead, so the two can differ.
     */
    @JvmField
    var checkedSkuIds: Array<String>? = null

    @JvmField
    var measurementModule: PdpProductMeasurementModule? = null

    @JvmField
    var sellingPointGroup: SellingPointGroup? = null

    @JvmField
    var paymentInfo: PaymentInfo? = null

    @JvmField
    var previousPaymentInfo: PaymentInfo? = null

    /**
     * Starts at NOCACHE, which is the only value updateCacheStrategy will overwrite.
     */
    @JvmField
    var cacheStrategy: CacheStrategy? = CacheStrategy.NOCACHE

    /**
     * Keyed by product id and filled only through putInsurance.
     */
    @JvmField
    val insuranceInfoMap: ConcurrentHashMap<String, InsuranceInfo> = ConcurrentHashMap()

    override fun setPanelState(panelState: SkuPanelState?) {
        // Only stores the reference that getSkuState returns; no reactive state update is pushed.
        this.panelState = panelState
    }

    override fun getSkuId(): String {
        // Empty string when there is no panel state or it has no skuId, so callers such as
        // toPreloadCart always get a non-null id.
        return getSkuState()?.skuId ?: ""
    }

    override fun getPanelContext(): SkuPanelContext? {
        return panelContext
    }

    override fun putInsurance(productId: String, insuranceInfo: InsuranceInfo?) {
        // ConcurrentHashMap rejects null values, so a null insurance removes the product's entry
        // instead of storing it.
        if (insuranceInfo == null) {
            insuranceInfoMap.remove(productId)
            return
        }
        insuranceInfoMap[productId] = insuranceInfo
    }

    override fun setCheckedSkuIds(ids: Array<String>?) {
        checkedSkuIds = ids
    }

    override fun setEnterParams(params: SkuPanelStarter.SkuEnterParams?) {
        enterParams = params
    }

    override fun updateImage(image: Image?) {
        // A null image also writes a null imageUrl, clearing any previous one.
        updateSkuState {
            it.copyCraft { this.imageUrl = image?.url }
        }
    }

    override fun getPanelKey(): String? {
        return panelKey
    }

    override fun setExtraJson(json: JSONObject?) {
        extraJson = json
    }

    override fun getSkuState(): SkuPanelState? {
        return panelState
    }

    override fun setLoading(isLoading: Boolean) {
        // Writes into the reactive SkuState, not into the panelState field.
        setState { copyCraft { this.isLoading = isLoading } }
    }

    override fun getDefaultAddressId(): String? {
        // An explicitly set addressId wins over the pack struct default; null only when both are
        // missing.
        return getAddressId() ?: getPackStruct()?.defaultAddressId
    }

    override fun defaultState(): SkuState {
        return SkuState()
    }

    override fun dispose() {
        // Nulling the field makes a second dispose call a no-op.
        disposable?.dispose()
        disposable = null
    }

    override fun setMeasurementModule(module: PdpProductMeasurementModule?) {
        measurementModule = module
    }

    override fun getPermanentParams(): Map<String, String>? {
        return null
    }

    override fun setProductPrice(price: ProductPrice?) {
        productPrice = price
    }

    override fun updatePaymentInfo(info: PaymentInfo?, fromUser: Boolean) {
        // Both fields change before the state push, so previousPaymentInfo holds whatever the
        // preceding call stored, null included.
        previousPaymentInfo = paymentInfo
        paymentInfo = info
        // Only user-originated updates set paymentInfoUpdatedByUser; other updates change
        // paymentInfo and leave that flag untouched.
        if (fromUser) {
            setStateImmediate { copyCraft { this.paymentInfo = info; this.paymentInfoUpdatedByUser = true } }
            return
        }
        setStateImmediate { copyCraft { this.paymentInfo = info } }
    }

    override fun setCurrentQuantity(quantity: Int, source: CounterStep) {
        SkuLogger.info("SKUPanelTag | setCurrentQuantity()")
        withState {
            setState {
                copyCraft { this.productQuantity = quantity }
            }
        }
        // Cancelling before relaunching means rapid quantity taps leave at most one active job.
        if (!syncing) {
            if (quantityJob?.isActive == true) {
                quantityJob?.cancel(null)
            }
            quantityJob = viewModelScope.launch(_03Sq.LIZJ, block = SetCurrentQuantityContinuation(this, null))
        }

        // 选中的sku存在时，通知OSP预加载
        panelState?.checkedSkuIds?.let { checkedSkuIds ->
            val selectedSkuId = StringArrayJoiner.join(checkedSkuIds)
            // The checked ids are joined into one id, and the OSP preload event goes out only when
            // that id matches an SKU in the pack struct.
            val skus = packStruct?.skus
            if (skus != null && SkuItemFinder.find(selectedSkuId, skus) != null) {
                val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
                // panelState is read again here and falls back to an empty JSON object if it is
                // null by then.
                val stateJson = panelState?.let { JsonConverter.toJson(it) } ?: "{}"
                eventCenter.sendEvent("ec_trigger_osp_preload", stateJson)
            }
        }

        // Runs whether or not syncing is on and whether or not the OSP event was sent.
        toPreloadCart()
    }

    private fun toPreloadCart() {
        // No preload happens without enter params, and only the product_detail and product_review
        // entries proceed.
        val enterFrom = enterParams?.enterFrom ?: return
        if (enterFrom != "product_detail" && enterFrom != "product_review") return

        val skuId = getSkuId()
        val quantity = panelState?.productQuantity
        val autoAdd = autoAddFlag
        // Starts as 25 for product_detail and 0 for product_review, but a payload present in the
        // data source replaces it further down.
        var sourcePage = if (enterParams?.enterFrom == "product_detail") 25 else 0
        val payload = dataSource?.getAddItemPayload()
        // Current milliseconds followed by the SKU id, so a time of 5000 and sku "42" give
        // "500042".
        val traceId = "${System.currentTimeMillis()}${getSkuId()}"
        val slotScene = CartScene.SKU.value
        // Null when the pack struct has no next request scenes or none of type PRE_CART_INFO.
        val preCartScene = packStruct?.nextRequestScenes?.let {
            NextSceneFinder.find(it, NextRequestSceneType.PRE_CART_INFO)
        }
        val request: AddItemToCartRequest = AddItemRequestFactory.create(this, null, null)
        val itemData = PreAddCartItemData(request, preCartScene)
        val pageSourceInfo: PageSourceInfo? = PageSourceProvider.getPageSourceInfo()
        val pageSourceJson = pageSourceInfo?.let { JsonConverter.toJson(it) }
        // A present payload's addItemSourcePage overrides the value chosen from enterFrom.
        payload?.payload?.let { sourcePage = it.addItemSourcePage }
        // Launching in viewModelScope ties the request to this view model, so it is cancelled when
        // the view model is cleared.
        PreloadCartCodec.sendPreloadCart(
            skuId,
            quantity,
            autoAdd,
            GetPreloadCartInfoRequest(
                slotScene,
                itemData,
                pageSourceJson,
                sourcePage,
                enterParams?.buyerAddrId,
                traceId
            ),
            viewModelScope
        )
    }

    override fun setSkuInfo(skuInfo: SkuInfo?) {
        this.skuInfo = skuInfo
    }

    override fun getCartParams(): SkuEnterInfo {
        return SkuEnterInfo(enterParams)
    }

    override fun getExtraInfo(): SkuExtraInfo {
        // Read once into a local so every field below comes from the same pack struct even if the
        // field is reassigned meanwhile.
        val struct = packStruct
        val reviewSummary = ReviewSummary(struct?.review?.reviewCount)
        return SkuExtraInfo(
            struct?.review?.rating,
            struct?.review?.reviewCountStr,
            struct?.baseInfo?.combinedSalesVolume,
            true,
            true,
            reviewSummary,
            null,
            struct?.baseInfo?.globalShippingTag,
            struct?.baseInfo?.globalShippingTagECRichText,
            struct?.bizType,
            struct?.sellerInfo?.soldItemDescription
        )
    }

    fun getProductId(): String {
        // Falls back from the panel state to the pack struct, then to an empty string.
        return getSkuState()?.productId ?: getPackStruct()?.productId ?: ""
    }

    override fun getSelectedSkuItem(): SkuItem? {
        return selectedSkuItem
    }

    override fun setSellingPointGroup(sellingPointGroup: SellingPointGroup?) {
        this.sellingPointGroup = sellingPointGroup
    }

    override fun getAddressId(): String? {
        return addressId
    }

    override fun getTrackTags(): List<String>? {
        return null
    }

    override fun setAddToCartButton(addToCartButton: AddToCartButton?) {
        this.addToCartButton = addToCartButton
    }

    override fun getSkuIds(): Array<String>? {
        return checkedSkuIds
    }

    override fun setProductPrices(priceList: List<ProductPriceV2>?) {
        productPrices = priceList
    }

    override fun getDaInfo(): String? {
        return getSelectedSkuItem()?.daInfo
    }

    override fun fillTrackingMap(menus: Map<String, String>): Boolean {
        var hasValidPic = false
        val size = skuInfo?.skuList?.size ?: 0
        // The map is written in place, so callers must pass a real HashMap; any other Map type
        // throws ClassCastException here.
        val trackMap = menus as HashMap<String, String>
        // The size comes from skuInfo while the positions below come from the SKU state's list, so
        // the two counts can differ.
        trackMap["content_list_size"] = size.toString()
        withSkuState { state ->
            val selectedItem = state.selectedSkuItem ?: state.skuList?.firstOrNull()
            state.skuList?.forEachIndexed { index, item ->
                trackMap["content_position_$index"] = if (selectedItem?.id == item.id) "2" else "1"
            }
            hasValidPic = state.skuList?.any { !it.imageUrl.isNullOrBlank() } == true
        }
        // With a pack struct and a non-empty skuInfo list, the result is whether any state item
        // has a non-blank image; otherwise the map is marked as having no metadata and true is
        // returned.
        if (packStruct != null && !skuInfo?.skuList.isNullOrEmpty()) {
            return hasValidPic
        }
        trackMap["blank_type"] = "no_meta_data"
        return true
    }

    override fun setSyncing(isSyncing: Boolean) {
        syncing = isSyncing
    }

    override fun observeState(function: (Any?) -> Unit, prop: _02qS) {
        // Each change of the chosen property is passed unchanged to the callback.
        selectSubscribe(prop) { function(it) }
    }

    override fun updateCacheStrategy(strategy: CacheStrategy?) {
        // Once any value other than NOCACHE is stored, later calls are ignored; a null passed
        // first also sticks, because null is not NOCACHE.
        if (cacheStrategy == CacheStrategy.NOCACHE) {
            cacheStrategy = strategy
        }
    }

    override fun setDataSource(dataSource: SkuDataSource?) {
        this.dataSource = dataSource
    }
}
