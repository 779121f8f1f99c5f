/*
 * Keeps the SKU selection state of a product detail page and answers questions about it: which
 * sale-prop values are checked, which SKU they match, purchase quantity, stock, pre-order info and
 * unavailable-reason messages. Several getters read either the ProductPackStruct passed to
 * setProductStruct or, when the page-data experiment flag is "true", the PdpPageDataModel served
 * by PanelStateAbility. Other abilities are looked up lazily from the PdpFragmentScope host and
 * cached in fields. A tap flows from selectSkuGroupItem to selectSku, which rebuilds the
 * SkuPanelState, updates the view model's selected SKU id and pushes checked ids and quantity to
 * GodaManager.updateSelection.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku

import shared.AbilityBinder
import shared.AbilityHost
import app.ui.AbilityHost2
import shared.AssemLaunch
import shared.DefaultCoroutineContext
import app.ui.GodaManager
import app.ui.Logger5
import app.ui.PanelStateAbility
import app.ui.ParamsHelper
import app.ui.PdpAbility
import app.ui.ProductPackHelper
import shared.SalePropGroup
import shared.SalePropType
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SkuImageHandler
import shared.SkuRecord
import app.ui.SkuSelectionUtils2
import shared.SkuStatusResult
import app.ui.StringArrayJoiner
import app.ui.StringUtils8

import android.view.View

import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DefaultSelection
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpPageDataModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem.LogicAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

import kotlinx.coroutines.launch

/**
 * Registered in the PdpFragmentScope host under ISkuManagerAbility by bindToScope and removed by
 * unbindFromScope.
 */
class SkuManager : LogicAssem(), ISkuManagerAbility, ScopeProvider, AbilityBinder {
    @JvmField
    var productStruct: ProductPackStruct? = null
    @Volatile
    @JvmField
    var requestAbility: GodaManager? = null
    /**
     * Host found through ScopeChecker.getHost, cached on the first getAbilityHost call.
     */
    @JvmField
    var scope: AbilityHost? = null
    @JvmField
    var abilityHost: AbilityHost2? = null
    /**
     * Current selection; selectSkuGroupItem keeps checkedSkuIds at one slot per sale-prop group,
     * with "" for an unselected group.
     */
    @JvmField
    var panelState: SkuPanelState? = null
    @Volatile
    @JvmField
    var stateAbility: PdpAbility? = null
    @Volatile
    @JvmField
    var pageDataAbility: PanelStateAbility? = null
    /**
     * Recomputed only by buildSkuStatus, so isAllSkusChecked reports the value from the last
     * status build.
     */
    @JvmField
    var allSkusChecked: Boolean = false
    /**
     * Written only by updatePreOrderInfo.
     */
    @JvmField
    var preOrderInfo: PreOrderInfo? = null
    @Volatile
    @JvmField
    var checkAbility: SkuImageHandler? = null
    @JvmField
    val self: SkuManager = this

    /**
     * Double-checked locking: the field is re-read inside the lock so concurrent callers do one
     * lookup. If no host is found, null is stored and the next call tries again.
     */
    fun getRequestAbility(): GodaManager? {
        return requestAbility ?: synchronized(this) {
            requestAbility ?: getAbilityHost()?.let { host ->
                host.getAbility(GodaManager::class.java).also {
                    ScopeChecker.requireAbility(it, GodaManager::class.java)
                }
            }.also { requestAbility = it }
        }
    }

    fun getStateAbility(): PdpAbility? {
        return stateAbility ?: synchronized(this) {
            stateAbility ?: getAbilityHost()?.let { host ->
                host.getAbility(PdpAbility::class.java).also {
                    ScopeChecker.requireAbility(it, PdpAbility::class.java)
                }
            }.also { stateAbility = it }
        }
    }

    /**
     * Not synchronized; both the raw scope and the PdpFragmentScope host are cached on first use.
     */
    fun getAbilityHost(): AbilityHost2? {
        return abilityHost ?: let {
            val host = scope
                    ?: ScopeChecker.getHost(this).also { scope = it }
            ScopeChecker.findAbilityHost(
                host,
                PdpFragmentScope::class.java
            ).also { abilityHost = it }
        }
    }

    /**
     * Joins the ids into one selection key and matches it against productStruct.skus only, even
     * when page data is enabled. Null ids or no SKU list give null.
     */
    fun findSkuItem(ids: Array<String>?): SkuItem? {
        return ids?.let {
            StringArrayJoiner.join(it)
        }?.let { sel ->
            productStruct?.skus?.let {
                SkuSelectionUtils2.findSku(sel, it)
            }
        }
    }

    override fun setProductStruct(productStruct: ProductPackStruct?) {
        this.productStruct = productStruct
    }

    override fun getProductStruct(): ProductPackStruct? {
        return productStruct
    }

    /**
     * The source follows isPageDataEnabled, which itself calls getPageData, so this needs the
     * PanelStateAbility to resolve.
     */
    override fun getSkus(): List<SkuRecord>? {
        return if (isPageDataEnabled()) {
            getPageData()?.skus
        } else {
            productStruct?.skus
        }
    }

    fun getSkcInfo(): SkcInfo? {
        return if (isPageDataEnabled()) {
            getPageData()?.skcInfo
        } else {
            productStruct?.skcInfo
        }
    }

    /**
     * Throws if PdpAbility cannot be resolved. The selected SKU's own pre-order info wins;
     * otherwise product-level info is used only when baseInfo.preOrderType is 2. Example: no SKU
     * match and preOrderType 1 gives null.
     */
    override fun updatePreOrderInfo() {
        val checkedSku = getStateAbility()!!
            .pdpViewModel()
            .selectedSkuId()

        preOrderInfo =
            productStruct
                ?.skus
                ?.firstOrNull { it.skuId == checkedSku }
                ?.preOrderInfo
                ?: if (productStruct?.baseInfo?.preOrderType == 2) {
                    productStruct?.preOrderInfo
                } else {
                    null
                }
    }

    override fun getPreOrderInfo(): PreOrderInfo? {
        return preOrderInfo
    }

    override fun getDefaultSelection(): DefaultSelection? {
        return if (isPageDataEnabled()) {
            getPageData()?.productInfo?.defaultSelection
        } else {
            productStruct?.defaultSelection
        }
    }

    /**
     * True only when the default selection asks for the SKU panel and the state exists with
     * isSkuManuallySelected exactly false; a null flag returns false.
     */
    override fun isSelectionComplete(): Boolean {
        val isInitPanel = getDefaultSelection()?.skuPanel == true
        if (!isInitPanel || panelState?.isSkuManuallySelected != false) {
            return false
        }
        val selectedIds = panelState?.checkedSkuIds ?: return false

        val props = getProductStruct()?.saleProps

        // A prop with more than one value must still be unselected for the default selection to count
        selectedIds.forEachIndexed { index, salePropId ->
            val prop = props?.getOrNull(index)
            val values = prop?.salePropValueList
            if (values != null && values.size > 1 && salePropId != "") {
                return false
            }
        }

        return true
    }

    /**
     * True when the joined checked ids match a SKU in productStruct.skus; no state, no ids or no
     * match give false.
     */
    override fun hasCheckedSku(): Boolean {
        val selectedIds = panelState?.checkedSkuIds

        return selectedIds?.let {
            StringArrayJoiner.join(it)
        }?.let { selectId ->
            productStruct?.skus?.let {
                SkuSelectionUtils2.findSku(selectId, it)
            }
        } != null
    }

    /**
     * Single-value groups never count, so a prop that has only one choice does not make this true.
     */
    override fun hasMultiValueSelected(): Boolean {
        val selected = panelState
            ?.checkedSkuIds
            ?.toList()
            ?: listOf()

        return getSalePropGroups()?.any {
            it.salePropValues()?.let { values ->
                if ((values.size > 1)) {
                    values.any { v -> v.propValueId in selected }
                } else {
                    false
                }
            } == true
        } == true
    }

    override fun setPanelState(state: SkuPanelState?) {
        panelState = state
    }

    override fun getPanelState(): SkuPanelState? {
        return panelState
    }

    /**
     * Both the fallback ids and the stored quantity come from GodaManager's selection params,
     * which must resolve or this throws.
     */
    override fun calculateQuantity(skuIds: Array<String>?): Int {
        // Without explicit ids, the ids stored in the selection params are used
        val checkedIds = skuIds
            ?: getRequestAbility()!!.selectionParams().get("checked_sku_ids") as Array<String>?
        val quantity = getRequestAbility()!!.selectionParams().get("quantity") as Int? ?: 1
        val skuMinQuantity = checkedIds?.let {
            StringArrayJoiner.join(it)
                .let { select ->
                    getSkus()?.let { skus ->
                        SkuSelectionUtils2.findSku(select, skus)
                    }
                }?.minQuantity()
        } ?: 1
        val configQuantity = (if (isPageDataEnabled()) {
            getPageData()?.skuCommonConfig?.minPurchaseQuantity()
        } else {
            productStruct?.skuCommonConfig?.minPurchaseQuantity()
        }) ?: 1
        // The largest of the stored quantity, the config minimum and the SKU minimum, each
        // defaulting to 1. Example: stored 1, config 2, SKU minimum 3 gives 3.
        return maxOf(
            quantity,
            maxOf(configQuantity, skuMinQuantity)
        )
    }

    /**
     * When an SKC property is configured and equals skcId, stock comes from the SKC entry whose
     * skcId equals the skuId argument, with a missing entry counting as 0. Otherwise availability
     * is counted over salePropIds.
     */
    override fun isSkuInStock(skcId: String?, skuId: String?, salePropIds: Array<String>?): Boolean {
        if (StringUtils8.isNotEmpty(getSkcInfo()?.skcPropertyId)) {
            if (getSkcInfo()?.skcPropertyId == skcId) {
                return (getSkcInfo()?.skcList?.find { it.skcId == skuId }
                    ?.skcStock ?: 0) > 0
            }
        }
        return SkuSelectionUtils2.countAvailable(getSkus(), salePropIds) > 0
    }

    /**
     * 1 when stored ids exist and either some SKU is available for them or
     * ProductPackHelper.hasSelection accepts them; absent ids always give 2.
     */
    override fun getSelectionStatus(): Int {
        val selectIds = getRequestAbility()!!.selectionParams().get(
            "checked_sku_ids"
        ) as Array<String>?

        return if (selectIds != null && (
                SkuSelectionUtils2.countAvailable(getSkus(), selectIds) > 0 ||
                    ProductPackHelper.hasSelection(selectIds))
        ) {
            1
        } else {
            2
        }
    }

    override fun buildSkuStatus(): SkuStatusResult {
        val status = getSelectionStatus()
        val allSelected =
            panelState?.checkedSkuIds?.all { StringUtils8.isNotEmpty(it) } == true

        // True only when every slot is non-empty, the slot count equals the number of sale-prop
        // groups, and the view model holds no selected SKU id.
        allSkusChecked = allSelected &&
                panelState?.checkedSkuIds?.size == getSalePropGroups()?.size &&
                getStateAbility()!!.pdpViewModel().selectedSkuId().isEmpty()

        return SkuStatusResult(
            status,
            if (status == 2) {
                // Unavailable info is built only for status 2. A matched SKU supplies its own
                // unavailableInfoId; no match falls back to the product-level
                // salePropUnavailableInfoId, or -1 when that is absent.
                if (panelState?.checkedSkuIds?.let { StringArrayJoiner.join(it) } != null) {
                    when (val skuItem = findSkuItem(panelState?.checkedSkuIds)) {
                        null -> {
                            productStruct
                                ?.skuCommonConfig
                                ?.findUnavailableInfo(
                                    productStruct
                                        ?.skuCommonConfig
                                        ?.salePropUnavailableInfoId
                                        ?: -1
                                )
                        }

                        else -> {
                            // A matched SKU without an unavailableInfoId yields no info.
                            skuItem.unavailableInfoId?.let {
                                productStruct
                                    ?.skuCommonConfig
                                    ?.findUnavailableInfo(
                                        it
                                    )
                            }
                        }
                    }
                } else {
                    // With no checked ids the product-level id is used, the same as the no-match
                    // case.
                    productStruct
                        ?.skuCommonConfig
                        ?.findUnavailableInfo(
                            productStruct
                                ?.skuCommonConfig
                                ?.salePropUnavailableInfoId
                                ?: -1
                        )
                }
            } else null,

            if (
                status == 2 && getSkcInfo()?.skcPropertyId.isNullOrEmpty()
                    .not() && panelState?.checkedSkuIds?.filter {
                    !it.isBlank()
                }?.size == 1 && panelState?.checkedSkuIds?.getOrNull(0)?.isBlank() == false
            ) {
                // Reached when status is 2, an SKC property is configured and only slot 0 holds a
                // non-blank id. The warning is read from productStruct's skcInfo even when page
                // data is enabled.
                productStruct
                    ?.skcInfo
                    ?.let {
                        SkuSelectionUtils2.findSkc(
                            panelState?.checkedSkuIds?.getOrNull(0)
                                ?: "",
                            it
                        )
                    }?.outOfStockWarning
            } else null
        )
    }

    /**
     * Null or empty entry ids leave everything unchanged. Otherwise existing state is copied with
     * the new ids, or a default state is built for the product.
     */
    override fun applyEnterParam(param: IPdpStarter.PdpEnterParam) {
        param.checkedSkuIds
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val checkedIds = it.toTypedArray()
                panelState = panelState?.copy(
                    checkedSkuIds = checkedIds
                ) ?: SkuPanelState(
                    getProductStruct()?.productId.orEmpty(), null, null, null, checkedIds, 1, null, null,
                    false, 0, null, null, null, null, null, null, null, null, null, null, 0, "", null,
                    false, null, null, null, null, null, null, null
                )

                getStateAbility()!!.pdpViewModel().updateSelectedSkuId(panelState?.skuId)

                // Quantity 1 is sent only when none is stored, so an existing quantity survives
                // the entry ids.
                val args = if (getRequestAbility()!!.selectionParams().get("quantity") == null) {
                    mapOf(
                        "checked_sku_ids" to checkedIds,
                        "quantity" to 1
                    )
                } else {
                    mapOf(
                        "checked_sku_ids" to checkedIds
                    )
                }

                // The selection update suspends, so it runs on the view model's scope.
                getStateAbility()!!.pdpViewModel().viewModelScope.launch {
                    getRequestAbility()!!.updateSelection(args)
                }
            }
    }

    /**
     * -1 when there are no groups or no group has the color prop type.
     */
    override fun findColorPropIndex(): Int {
        return getSalePropGroups()?.indexOfFirst {
            it.propType() == SalePropType.COLOR.value
        }?.takeIf {
            it >= 0
        } ?: -1
    }

    override fun getSalePropGroups(): List<SalePropGroup>? {
        return if (isPageDataEnabled()) {
            getPageData()?.saleProps
        } else {
            productStruct?.saleProps
        }
    }

    /**
     * Does nothing unless the default selection enables the PDP panel. Default selected props
     * replace the current checked ids; without them the current ids are kept.
     */
    override fun checkDefaultSkuSelection() {
        if (!isPdpPanelEnabled()) return

        val checkedSkus = getDefaultSelection()?.selectedProps?.toTypedArray()
            ?: panelState?.checkedSkuIds

        panelState?.let { state ->
            state.checkedSkuIds = checkedSkus
            state.checkedSkuIds?.let { checkedIds ->
                val item = productStruct?.let {
                    ProductPackHelper.findCheckedSku(it, checkedIds)
                }
                // The matched SKU, or null, becomes the view model's selected id, and its
                // warehouse, voucher and link fill the state.
                getStateAbility()!!.pdpViewModel().updateSelectedSkuId(item?.skuId)
                panelState?.let { current ->
                    current.warehouseId = item?.warehouseId
                    current.voucherInfo = item?.voucherInfo
                    current.link = item?.link
                    current.productQuantity = ProductPackHelper.resolveQuantity(current, item)
                }
            }
        }

        // If checkedSkus is null, calculateQuantity falls back to the ids stored in the selection
        // params.
        val quantity = calculateQuantity(checkedSkus)

        (checkAbility ?: synchronized(
            this
        ) {
            // The image handler is flagged as default-selecting before the selection update is
            // launched.
            checkAbility ?: getAbilityHost()
                ?.getAbility(
                    SkuImageHandler::class.java
                )
                .also { checkAbility = it }
        })?.setDefaultSelecting(true)

        AssemLaunch.launch(this, DefaultCoroutineContext) {
            getRequestAbility()!!.updateSelection(
                mapOf(
                    "checked_sku_ids" to checkedSkus,
                    "quantity" to quantity
                )
            )
        }
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(
            PdpFragmentScope::class.java
        )
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(
            this,
            PdpFragmentScope::class.java
        )
    }

    override fun isAllSkusChecked(): Boolean {
        return allSkusChecked
    }

    /**
     * With page data, tracking comes from the matched SKU's daInfo. Otherwise it comes from the
     * quantity-promotion notice's daInfo, plus discount_percentage when the matched SKU has a
     * discount.
     */
    override fun buildTrackingParams(checkedSkuId: Array<String>): Map<String, Any?> {
        if (isPageDataEnabled()) {
            val select = StringArrayJoiner.join(checkedSkuId)
            val daInfo = getSkus()?.let {
                SkuSelectionUtils2.findSku(select, it)
            }?.daInfo
            return ParamsHelper.parseDaInfo(daInfo)
        }
        val item = findSkuItem(checkedSkuId)
        val daInfo = item?.quantityPromotionNoticeInfo?.daInfo
        val params = ParamsHelper.parseDaInfo(daInfo).toMutableMap()
        if (item != null) {
            val discount = item.price?.discount
            if (discount != null) {
                params["discount_percentage"] = discount
            }
        }
        return params
    }

    override fun bindToScope(abilityHost: AbilityHost) {
        ScopeChecker.requireAbilityHost(
            abilityHost,
            PdpFragmentScope::class.java
        ).bindAbility(
            self,
            ISkuManagerAbility::class.java
        )
    }

    override fun unbindFromScope(abilityHost: AbilityHost) {
        ScopeChecker.requireAbilityHost(
            abilityHost,
            PdpFragmentScope::class.java
        ).unbindAbility(
            self,
            ISkuManagerAbility::class.java
        )
    }

    /**
     * Case-insensitive, so "TRUE" also enables it; missing page data or a missing flag give false.
     */
    fun isPageDataEnabled(): Boolean {
        return getPageData()
            ?.productInfo
            ?.experiment
            ?.get("enable_sku_selection_page_data")
            .equals(
                "true",
                true
            )
    }

    /**
     * Throws if no PanelStateAbility can be resolved, since the result is dereferenced with !!.
     */
    fun getPageData(): PdpPageDataModel? {
        return (pageDataAbility ?: synchronized(
            this
        ) {
            pageDataAbility ?: getAbilityHost()
                ?.let { host ->
                    host.getAbility(
                        PanelStateAbility::class.java
                    ).also {
                        ScopeChecker.requireAbility(it, PanelStateAbility::class.java)
                    }
                }
                .also {
                    pageDataAbility = it
                }
        })!!.pageDataModel()
    }

    override fun isPdpPanelEnabled(): Boolean {
        return getDefaultSelection()
            ?.pdpPanel == true
    }

    /**
     * The new state's product id follows the same page-data switch as the getters, but SKU fields
     * come from findSkuItem, which reads productStruct only.
     */
    suspend fun selectSku(checkedSkuIds: Array<String>?, addToBagClicked: Boolean?, skuRsp: ((SkuItem?) -> Unit)?) {
        val currentState = panelState
        val selectedSku = findSkuItem(checkedSkuIds)
        val newState = currentState?.copy(
            checkedSkuIds = checkedSkuIds
        ) ?: SkuPanelState(
            if (isPageDataEnabled()) {
                getPageData()?.productInfo?.productId.orEmpty()
            } else {
                productStruct?.productId.orEmpty()
            },
            null, null, null, checkedSkuIds, 1, null, null, false, 0, null, null, null, null, null, null,
            null, null, null, null, 0, "", null, false, null, null, null, null, null, null, null
        )
        newState.warehouseId = selectedSku?.warehouseId
        newState.voucherInfo = selectedSku?.voucherInfo
        newState.link = selectedSku?.link
        newState.productQuantity = ProductPackHelper.resolveQuantity(newState, selectedSku)
        // A null flag keeps the previous manual-selection value.
        if (addToBagClicked != null) {
            newState.isSkuManuallySelected = addToBagClicked
        }

        // Computed before panelState changes. Null ids make it read the stored params instead.
        val quantity = calculateQuantity(checkedSkuIds)
        val args = mapOf(
            "checked_sku_ids" to checkedSkuIds,
            "quantity" to quantity
        )
        // Order: local state, view model selected id, the suspending request update, then the
        // callback with the matched SKU, which may be null.
        panelState = newState
        getStateAbility()!!
            .pdpViewModel()
            .updateSelectedSkuId(selectedSku?.skuId)
        getRequestAbility()!!.updateSelection(args)
        skuRsp?.invoke(selectedSku)
    }

    /**
     * An out-of-range position is logged and the callback gets null, with no state change.
     */
    override fun selectSkuGroupItem(position: Int, skuId: String, data: ImageSelectData?, context: View?, actionCallback: (SkuItem?) -> Unit) {
        val skuGroupSize = getSalePropGroups()?.size ?: 0

        if (position < 0 || position >= skuGroupSize) {
            Logger5.log(
                "the sku group id is error : $position  : $skuGroupSize"
            )

            actionCallback.invoke(null)
            return
        }

        // Missing slots are padded with "". Tapping the selected value clears it. Example: current
        // ["c1", "s1"], position 0: "c1" gives ["", "s1"] and "c2" gives ["c2", "s1"].
        val checkedSkuIds = Array(
            skuGroupSize
        ) { id ->
            panelState
                ?.checkedSkuIds
                ?.getOrNull(id).orEmpty()
        }.also { ids ->
            ids[position] = if (ids[position] == skuId) "" else skuId
        }

        // Passing true marks the selection as manual in the new state.
        getStateAbility()!!.pdpViewModel().viewModelScope.launch {
            selectSku(
                checkedSkuIds,
                true,
                actionCallback
            )
        }
    }

    /**
     * A null itemId with no SKC info, or no property id, also compares equal and returns true.
     */
    override fun isSkcSelected(itemId: String?): Boolean {
        return getSkcInfo()?.skcPropertyId == itemId
    }
}
