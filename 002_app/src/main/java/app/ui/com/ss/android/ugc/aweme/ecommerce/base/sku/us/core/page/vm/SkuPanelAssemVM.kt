/*
 * Holds the state of a SKU selection panel and builds the list of cells it shows. refreshPanel
 * takes one of two paths. If the feature gate is off, or the goda callback yields no items, it
 * uses the legacy builder. Otherwise it walks the goda items by node type, turns each into cells,
 * appends a bottom margin and submits the list. selectSku resolves which promotion view to use,
 * writes it into state, fills insurance info if none is set, then rebuilds the list and notifies
 * listeners. The remaining methods read or write the public fields set by callers and send click
 * and toast tracking events built from those fields.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.ui.AdsEventLogger
import app.ui.CellDataModel
import app.ui.CellItem3
import app.ui.ChainParamHolder
import app.ui.ClickTracker7
import app.ui.ConfigServiceApi
import app.ui.DataContext
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EntranceTrackBuilder
import app.ui.ErrorCode
import app.ui.ErrorReporter11
import app.ui.FeatureGate
import app.ui.JsonUtils3
import app.ui.Logger25
import app.ui.MarginCell
import app.ui.ModuleTypeEnum
import app.ui.PageRequestParams
import app.ui.PageTypeResolver
import app.ui.PayloadHolder
import app.ui.PdpGodaManager
import app.ui.PdpListTransformContext
import app.ui.PeriodChecks
import app.ui.PropertyReference
import app.ui.RecipientInfoHolder
import app.ui.SessionCache
import app.ui.SkuTrackMapper
import app.ui.SkuViewState
import app.ui.SkuViewStateBuilder
import app.ui.ViewModelAssembler
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

/**
 * Acts both as the state holder for SkuPanelState and as the assembler passed into each module
 * conversion. Its public vars are set from outside before the list is built or tracking fires.
 */
class SkuPanelAssemVM : AssemViewModel<SkuPanelState>(), ViewModelAssembler<SkuPanelAssemVM> {

    var addToCartButton: AddToCartButton? = null
    var panelState: SkuPanelState? = null
    var skuInfo: SkuInfo? = null
    var enterParams: SkuPanelStarter.SkuEnterParams? = null
    var productPackStruct: ProductPackStruct? = null
    var godaManager: PdpGodaManager? = null
    /**
     * Only a value of true counts as set. Both null and false are sent as 0 in click tracking.
     */
    var autoAddFlag: Boolean? = null
    var pageKey: String? = null
    var addressId: String? = null
    var selectedItem: SkuItem? = null
    var quantity: Int = 0
    /**
     * Defaults to "pdp" until a caller overwrites it.
     */
    var pageType: String? = "pdp"
    val sessionCache: SessionCache
    val chainParamHolder: ChainParamHolder
    val eventTracker: RecipientInfoHolder
    /**
     * Keyed by the primary key of GodaV1 nodes. A node whose key has no entry here is logged and
     * adds no cells.
     */
    val moduleMap: Map<String, ConfigServiceApi>

//region Inner PDP Presentation Logic

    override fun refreshPanel() {
        Logger25.info("SKUPanelTag | generateList()")
        // With the gate off, the goda data is never read and the legacy list is the only output.
        if (!FeatureGate.check()) {
            buildItemList()
            return
        }
        val callback = godaManager?.callback
        val products = callback?.get()?.items
        // A null callback, a null result from get(), null items and an empty item list all land
        // here. The legacy list is built and the error code is reported.
        if (products.isNullOrEmpty()) {
            Logger25.debug("SKUPanelTag | generateList() fallback to legacy: goda page info missing/empty")
            buildItemList()
            ErrorReporter11.report(ErrorCode.ERR_GODA_30004, null, null)
            return
        }
        // One map is shared by every Lynx card and, through requestParams, by every GodaV1
        // conversion. As a result, all cells built in one pass see the same sku id and page value.
        val dataExtraMap = mapOf<String, Any?>(
            "current_page" to ModuleTypeEnum.SKU_PANEL.value,
            "data_version" to "bff",
            "sku_id" to getSkuId(),
            "client_add_margin_top" to true,
            "purchase_method_type" to null,
        )
        val requestParams = PageRequestParams(productPackStruct, dataExtraMap)
        val cardList = mutableListOf<CellItem3>().apply {
            // The callback is read again here rather than reusing products. Cells are added in the
            // same order as the items arrive.
            callback?.get()?.items?.forEach { item ->
                when (item.nodeKey?.type) {
                    "GodaV1" -> {
                        item.nodeKey?.primaryKey?.let { namespace ->
                            Logger25.debug("SKUPanelTag | goda processing: $namespace")
                            val moduleConfigService = moduleMap[namespace]
                            moduleConfigService?.let { assem ->
                                addAll(assem.convert(this@SkuPanelAssemVM, requestParams))
                            } ?: run {
                                Logger25.debug("SKUPanelTag | processGodaV1Node: module not found for $namespace")
                            }
                        }
                    }

                    "Lynx" -> {
                        Logger25.debug("SKUPanelTag | lynx processing: ${item.bundleName}")
                        // buildLynxCard can return null. In that case no card is added for this
                        // item.
                        buildLynxCard(
                            item.bundleName,
                            item.nodeKey?.primaryKey,
                            item.extra,
                            item.feature?.customConfig?.get("dynamic_container_identifier") as? String,
                            item.nodeKey?.type,
                            item.nodeKey?.index,
                            dataExtraMap,
                        )?.let { pdpPanel ->
                            pdpPanel.fragmentRef = item.bundleName
                            add(pdpPanel)
                        }
                    }

                    "Static" -> {
                        Logger25.debug("SKUPanelTag | goda v2 processing: ${item.bundleName}")
                        // The parent Static item's bundle name is captured here. It is stamped as
                        // initCode on each child Lynx card, so the children can be tied back to
                        // their container.
                        val initCode = item.bundleName
                        item.items?.forEach { componentData ->
                            if (componentData.nodeKey?.type == "Lynx") {
                                buildLynxCard(
                                    componentData.bundleName,
                                    componentData.nodeKey?.primaryKey,
                                    componentData.extra,
                                    componentData.feature?.customConfig?.get("dynamic_container_identifier") as? String,
                                    componentData.nodeKey?.type,
                                    componentData.nodeKey?.index,
                                    dataExtraMap,
                                )?.apply {
                                    fragmentRef = componentData.bundleName
                                    this.initCode = initCode
                                }?.let {
                                    add(it)
                                }
                            } else {
                                // A non-Lynx child adds cells only when all three hold: its
                                // cellData is a CellDataModel, toCells returns a list, and that
                                // list is not empty.
                                componentData.cellData?.let { cellDataModel ->
                                    if (cellDataModel is CellDataModel) {
                                        cellDataModel.toCells(PdpListTransformContext(0))?.let { cellItem ->
                                            if (cellItem.isNotEmpty()) {
                                                addAll(cellItem)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        val msg = "SKUPanelTag | goda processing error, unsupported containerInfo.type: ${item.nodeKey?.type}"
                        Logger25.debug(msg)
                    }
                }
            }
            //键盘弹起占位
            if (vmDispatcher.getState().keyBoardVisibility == true) {
                getPanelParams()
                add(
                    MarginCell(
                        DimenUtils.roundToPx(
                            DpConverter.dpToPx(300),
                        ),
                    ),
                )
            } else {
                add(MarginCell(0))
            }
        }

        // The list is submitted once, after every item and the margin have been added.
        submitItemList(cardList)
    }

    /**
     * A new view state is built from sessionCache on each call. Nothing is cached on the view
     * model.
     */
    override fun getSkuViewState(): SkuViewState {
        return SkuViewStateBuilder(
            sessionCache = sessionCache,
        ).viewState
    }
//endregion

//region PDP Interop Logic

    override fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    override fun getAddToCartButton(): AddToCartButton? {
        return addToCartButton
    }

    /**
     * For an SNS product with a period memory, the period is looked up by the current sku id. If
     * that misses, it falls back to the state's default period, then to the product pack's default
     * purchase item. For example, if the memory holds only sku "A" and the current sku is "B", the
     * snsDefaultPeriod is used. In every other case, including an SNS product with no memory,
     * selectedPeriod is returned.
     */
    fun getSnsPeriodInfo(): SnsPeriodInfo? {
        val panel = currentPanelState()
        val memory = panel?.snsPeriodMemory
        if (PeriodChecks.isSnsProduct(getProductPack()) && memory != null) {
            return memory[getSkuId()] ?: currentPanelState()?.snsDefaultPeriod
            ?: getProductPack()?.purchaseMethodInfo
                ?.getDefaultItem()?.periodInfo?.getDefaultPeriod()
        } else {
            return currentPanelState()?.selectedPeriod
        }
    }

    override fun getProductName(): String? {
        return pageType
    }

    override fun selectSku(promotions: PayloadHolder?, skuItem: SkuItem?) {
        Logger25.info("SKUPanelTag | handleRefreshPdpInfoResult() | selectSkuItem_skuId: ${skuItem?.skuId} ")
        // 组装promotionVO，优先使用新的promotion
        val promotionKeyList: List<String>? = if (FeatureGate.check()) {
            promotions?.let {
                it.protocol?.let { protocol ->
                    godaManager?.bindProtocol(protocol, DataContext(false, false, protocol.localExtra), true)
                    it.list
                } ?: run {
                    it.list
                }
            }
        } else {
            promotions?.list
        }

        val promotionView = buildPromotionView(promotionKeyList)
        val skuPromotionView = buildPromotionView(skuItem?.promotionKeyList)
        // The view built from the passed promotions wins only when it has promotion items. If it
        // is null or its items are empty, the view built from the sku's own keys is used instead.
        val promotionVO = promotionView?.takeIf {
            !it.promotion_items.isNullOrEmpty()
        } ?: skuPromotionView

        modifySkuState {
            copy(promotionVO = promotionVO)
        }
        // Insurance is filled from the enter params only when none is set yet, so an existing
        // choice is kept.
        if (getInsuranceInfo() == null) {
            setInsuranceInfo(getSkuId(), enterParams?.selectedInsuranceInfo)
        }
        // The state is updated before the refresh, so cells rebuilt here already see the new
        // promotion.
        refreshPanel()

        notifyPanelUpdated()
    }

    /**
     * Returns null when there is no payload or no track JSON.
     */
    override fun getTrackParams(): Map<String, Any?>? {
        val jsonString = getPayload()?.trackJson
        return jsonString?.let { JsonUtils3.toMap(it) }
    }

    /**
     * Passes both property references and the callback straight to selectSubscribe.
     */
    fun subscribeSelectState(
        subscriberId: PropertyReference?,
        state: PropertyReference?,
        onCallback: (Any?, Any?) -> Unit,
    ) {
        selectSubscribe(
            prop1 = subscriberId,
            prop2 = state,
            onCallback = onCallback,
        )
    }

    override fun setPageName(pageName: String?) {
        this.pageKey = pageName
    }

    fun trackButtonClick(buttonType: String?, trackData: String) {
        // Only "add_to_cart" and "buy_now" get chain params. Any other button type, including
        // null, sends null.
        val clickParams = when (buttonType) {
            "add_to_cart" -> chainParamHolder.getParams("c1771.d9394")
            "buy_now" -> chainParamHolder.getParams("c1771.d3669")
            else -> null
        }
        val entranceInfo = EntranceTrackBuilder.build(enterParams?.clickFrom, enterParams?.trackParams)
        val skuId = getSkuId()
        val autoAdd = if (autoAddFlag == true) 1 else 0
        val pageSource = PageTypeResolver.resolve(enterParams?.clickFrom, enterParams?.trackParams)
        val enterMethod = enterParams?.enterFrom
        val skuTrackInfo =
            panelState?.findSelectedItem(skuInfo?.skuList)?.let { SkuTrackMapper.map(it) }
        val sessionId = getSessionId()
        val trackParams = enterParams?.trackParams
        val skuSupply = selectedItem?.skuSupply
        ClickTracker7.trackClick(
            buttonType,
            null,
            entranceInfo,
            skuId,
            autoAdd,
            pageSource,
            "sku",
            enterMethod,
            skuTrackInfo,
            sessionId,
            clickParams,
            trackParams,
            skuSupply,
            null,
            trackData,
            99586,
        )
    }

    override fun setProductId(productId: String?) {
        addressId = productId
    }

    /**
     * Returns true only for a minimum of at least 2. For example, a minimum of 2 gives true, while
     * 1 or a missing value gives false.
     */
    override fun isMultiBuyRequired(): Boolean {
        val backstageMinQuantity = currentSkuItem()?.minBuyQuantity?.toInt()
        return if (backstageMinQuantity != null && backstageMinQuantity > 1) {
            true
        } else {
            false
        }
    }

    fun showToast(toastName: String?) {
        // The base params are copied into a new map, so adding toast_name does not change the
        // shared map.
        val params = ClickTracker7.baseParams.toMutableMap()
        params["toast_name"] = toastName
        AdsEventLogger.logEvent("tiktokec_toast_show", params)
    }

    override fun getAddressInfo(): RecipientInfoHolder {
        return eventTracker
    }

    override fun getFreeShipping(): Boolean? {
        return autoAddFlag
    }
//endregion
}
