/*
 * Backs a SKU selection panel by holding the product pack, the chosen SKU, the enter parameters
 * and the panel state, and answering the panel's questions about quantity, title and the current
 * selection from them. The current selection becomes a parameter set that the session cache turns
 * into a payload holder. The item list comes from running each registered processor in turn and
 * submitting the combined output once. Lynx cards get the entry track params merged into their
 * field JSON. Helper objects and the product pair are created lazily or stored in fields,
 * depending on the sign of initCode.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.delegate.BaseDelegate
import app.ui.BonusCellContract
import app.delegate.MonitorBase
import app.ui.AppContextHolder6
import app.ui.ArrayToList
import app.ui.CacheMode2
import app.ui.CachedHelper
import app.ui.CardFactory
import app.ui.ComponentData2
import app.ui.CoroutineLauncher2
import app.ui.FeatureFlags9
import app.ui.JsonUtils
import app.ui.LaunchContinuation
import app.ui.LaunchScope
import app.ui.Logger25
import app.ui.PayloadHolder
import app.ui.ProcessorContext
import app.ui.ProductPairLoader
import app.ui.SessionCache
import app.ui.SkuFinder
import app.ui.SkuPanelItem
import app.ui.SkuPanelRequest
import app.ui.SkuProcessor
import app.ui.SkuStateUtils
import app.ui.StateHelper
import app.ui.ViewModelAssembler
import app.ui.toJsonString
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

class SkuPanelAssemVM : AssemViewModel(), ViewModelAssembler<SkuPanelAssemVM> {
    var productPair: Pair<ProductPackStruct, CacheMode2>? = null
    var stateHelper: StateHelper? = null
    var cachedHelper: CachedHelper? = null
    var skuPanelState: SkuPanelState? = null
    var enterParams: SkuPanelStarter.SkuEnterParams? = null
    var productPackStruct: ProductPackStruct? = null
    var autoAddFlag: Boolean? = null
    var selectedItem: SkuItem? = null
    var skuPanelRequest: SkuPanelRequest? = null
    /**
     * Read once when the view model is built; a negative value makes getCachedHelper,
     * getStateHelper and getProductPair use the lazy instances instead of the nullable fields.
     */
    val initCode = FeatureFlags9.initCode
    val productPairLazy: Lazy<Pair<ProductPackStruct, CacheMode2>> =
        lazy { ProductPairLoader.load(enterParams?.productId) }
    val sessionCache = SessionCache()
    val cachedHelperLazy = lazy { CachedHelper() }
    /**
     * Iteration in buildItemList works on a snapshot, so processors added during a build do not
     * throw and only take effect on the next build.
     */
    val processors = CopyOnWriteArrayList<SkuProcessor>()
    val stateHelperLazy = lazy { StateHelper(this) }

    /**
     * Returns 1 only when bottom text exists and its materialType converts to 11; a missing
     * product or bottom text gives 0.
     */
    override fun getMaxQuantity(): Int {
        return if (
            getCurrentProduct()?.skuPanelBottomText != null &&
                getCurrentProduct()?.skuPanelBottomText?.materialType?.toInt() == 11
        )
            1
        else 0
    }

    override fun getMinQuantity(): Int {
        // Starts at 1 and is overwritten with the state's quantity inside withState.
        var quantity = 1
        withState { quantity = it.quantity }
        return quantity
    }

    override fun isSelectable(): Boolean {
        // The selected item's area wins over the product default; the match is case-sensitive, and
        // a null id gives false.
        val bottomAreaId = selectedItem?.bottomAreaId ?: productPackStruct?.bottomArea?.defaultAreaId
        return bottomAreaId.equals("pre_release_order", false)
    }

    override fun getTitle(): String {
        // A null product or a non-SKC product gives "sku".
        return if (productPackStruct?.isSkcMode() == true) SKC else SKU
    }

    override fun getSkuTabs(): SkuPanelRequest? {
        return skuPanelRequest
    }

    override fun getCurrentSku(): PayloadHolder {
        val targetSkuId = selectedItem?.skuId
        val defaultSkuId = productPackStruct?.defaultSkuId
        // The resolved id, the quantity, the subscribe status and the promotion id form the
        // parameter set that sessionCache.obtain maps to a holder.
        val safeSkuId = SkuStateUtils.resolveSkuId(targetSkuId, defaultSkuId)

        val promotionId = getPromotionId()
        val quantity = getMinQuantity()
        val needSubscribe = ViewModelAssembler.getSubscribeStatus(productPackStruct, skuPanelState)
        val params =
            SkuStateUtils.buildParams(quantity, needSubscribe, safeSkuId, promotionId)

        return sessionCache.obtain(params)
    }

    override fun setFreeShipping(freeShipping: Boolean?) {
        autoAddFlag = freeShipping
    }

    override fun setQuantityNotices(notices: Map<Int, QuantityNoticeInfo>?) {
        // Replaces the whole hint map; passing null clears it.
        setState { it.copy(quantityLimitHintMap = notices) }
    }

    override fun launchInScope(
        context: CoroutineContext,
        function: (LaunchScope, LaunchContinuation<in Unit>) -> Any?,
    ) {
        CoroutineLauncher2.launch(this, context, function)
    }

    fun findUnavailableInfo(skuItem: Array<String>): ProductUnavailableInfo? {
        val skuKey = ArrayToList.joinToKey(skuItem)
        // A null key skips the per-SKU lookup and goes straight to the sale-prop fallback.
        if (skuKey != null) {
            val skuFromState: SkuItem? =
                productPackStruct
                    ?.skus
                    ?.let {
                        SkuFinder.findByKey(skuKey, it)
                    }

            // a matching SKU decides on its own; otherwise fall back to the sale-prop info
            if (skuFromState != null) {
                // When a SKU matches but has no unavailableInfoId, the result is null and the
                // sale-prop fallback is not tried.
                return skuFromState.unavailableInfoId?.let {
                    productPackStruct?.skuCommonConfig?.getUnavailableInfo(it)
                }
            }
        }

        // A missing sale-prop id becomes -1 before the lookup.
        val salePropsUnavailableId =
            productPackStruct?.skuCommonConfig?.salePropUnavailableInfoId?.toInt() ?: -1
        return productPackStruct?.skuCommonConfig?.getUnavailableInfo(salePropsUnavailableId)
    }

    fun buildItemList() {
        val context =
            ProcessorContext(productPackStruct, AppContextHolder6.getInstance())
        val list = mutableListOf<SkuPanelItem>()
        // Processors run in list order, all sharing one context, and their items are appended in
        // that order.
        processors.forEach { processor ->
            Logger25.log("SKUPanelTag | processing: " + processor.javaClass.simpleName)
            val items = processor.process(this, context)
            items.forEach {
                Logger25.log("SKUPanelTag | adding items to list: " + it.javaClass.simpleName)
            }
            list.addAll(items)
        }
        submitItems(list)
    }

    fun buildLynxCard(
        cardId: String,
        urlPack: String?,
        screenInfo: n_2?,
        textKey: String?,
        skuId: String?,
        lynxSchema: String?,
        extraData: Map<String, Any>?,
    ): ComponentData2? {
        // Without a schema nothing is created and the caller gets null.
        if (lynxSchema == null) {
            Logger25.log("SKUPanelTag | lynx skipped, missing schema: $cardId")
            return null
        }

        val cardData =
            CardFactory.createCard(
                cardId,
                urlPack,
                screenInfo,
                textKey,
                skuId,
                lynxSchema
            )
        // Extra data goes in before the fields are serialized, so it ends up in the JSON below.
        cardData.godaCardData?.putExtraData(extraData)
        val fields = JsonUtils.toJson(cardData.godaCardData?.fields)
        val trackParams = enterParams?.trackParams
        // add track params to lynx card's fields
        val fieldsWithTrack: String?
        if (fields != null && fields.isNotBlank() && trackParams?.isNotEmpty() == true) {
            // For example, trackParams {"from":"feed"} adds "track_params":
            // {"from":"feed","page_name":"sku"} to the fields object. If fields does not parse as
            // a JSON object, the original fields string is kept.
            fieldsWithTrack = runCatching {
                    // A copy, so adding page_name does not change the map held in enterParams; an
                    // existing page_name is overwritten.
                    val params = trackParams.toMutableMap()
                    params["page_name"] = "sku"
                    val paramsJson = JSONObject()
                    params.forEach { (key, value) -> paramsJson.put(key, value) }

                    val jsonObject = JSONObject(fields)
                    jsonObject.put("track_params", paramsJson)

                    jsonObject.toJsonString()
                }
                .getOrElse { fields }
        } else {
            fieldsWithTrack = fields
        }

        return ComponentData2(
            lynxSchema,
            fieldsWithTrack,  // Use fields with track params
            textKey ?: "",
        )
    }

    fun getCachedHelper(): CachedHelper {
        // In the field branch the helper is created on the first call and reused afterwards.
        return if (initCode < 0) cachedHelperLazy.value
        else cachedHelper ?: CachedHelper().also { cachedHelper = it }
    }

    fun getStateHelper(): StateHelper {
        return if (initCode < 0) stateHelperLazy.value
        else stateHelper ?: StateHelper(this).also { stateHelper = it }
    }

    fun createRenderer(): BaseDelegate {
        // The enabled flag picks MonitorBase; otherwise a BonusCellContract is returned.
        return if (BonusCellContract.enabled) MonitorBase() else BonusCellContract()
    }

    fun buildEnterCartParam(): EnterCartParam? {
        // A parameter from the data source takes priority over the entry-based one.
        var enterCartParam = getSkuDataSource()?.getEnterCartParam()
        if (enterCartParam != null) return enterCartParam
        // Only an "ai_try_on" entry builds a parameter from the track params; any other entry
        // yields null.
        if (getSkuEnterParams()?.enterFrom == "ai_try_on")
            return EnterCartParam(getSkuEnterParams()?.trackParams)
        return enterCartParam
    }

    fun getProductPair(): Pair<ProductPackStruct, CacheMode2>  {
        // a negative init code selects the lazily created instances
        if (initCode < 0) return productPairLazy.value
        // Loaded on the first call from the entry product id and stored, so later calls return the
        // same pair.
        return productPair ?: run {
            val productId = enterParams?.productId
            val value = ProductPairLoader.load(productId)
            productPair = value
            value
        }
    }

    companion object {
        const val SKU = "sku"
        const val SKC = "skc"
    }
}
