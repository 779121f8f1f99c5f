/*
 * Backs the SKU panel: on preparation it registers itself with AnalyticsTracker under eleven event
 * names, and it keeps image, price and pack data in public fields that the getter overrides
 * return. Display items are filtered once and stored both in a field and in panel state. Selection
 * helpers read the SKU state and SKU info to reset choices or to find which sale property still
 * needs a value.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm

import app.ui.AnalyticsTracker
import app.ui.ArrayUtils2
import app.ui.CellItem3
import app.ui.ComponentData2
import app.ui.ListAdapterItems
import app.ui.ListUtils2
import app.ui.ViewModelAssembler
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class SkuPanelAssemVM : AssemViewModel(), ViewModelAssembler<SkuPanelAssemVM> {

    override fun onPrepared() {
        super.onPrepared()
        AnalyticsTracker.getInstance().register("ec_send_sku_params_v2", this)
        AnalyticsTracker.getInstance().register("ec_send_sku_params", this)
        AnalyticsTracker.getInstance().register("ec_sku_panel_keyboard_show", this)
        AnalyticsTracker.getInstance().register("ec_voucher_confirm", this)
        AnalyticsTracker.getInstance().register("ec_close_sku_panel_opt", this)
        AnalyticsTracker.getInstance().register("ec_localized_size_changed", this)
        AnalyticsTracker.getInstance().register("ec_change_selection_insurance", this)
        AnalyticsTracker.getInstance().register("ec_recipient_data_update", this)
        AnalyticsTracker.getInstance().register("ec_pdp_add_to_cart", this)
        AnalyticsTracker.getInstance().register("ec_pdp_buy_now", this)
        AnalyticsTracker.getInstance().register("TTEC_SNS_PERIOD_SELECT_RESULT", this)
    }

    @JvmField
    var filteredItems: List<CellItem3>? = null

    // Drops list adapter items and components whose content type is 50000.
    fun filterDisplayItems(items: List<CellItem3>) {
        val filtered = items.filter { item ->
            item !is ListAdapterItems && !(item is ComponentData2 && item.contentType == 50000)
        }
        // The field and the state receive the same filtered list, so readers of either see
        // identical items.
        filteredItems = filtered
        setStateImmediate { copy(displayItems = filtered) }
    }

    @JvmField
    val imageList: MutableList<Image> = mutableListOf()

    @JvmField
    var priceList: List<ProductPriceV2>? = null

    @JvmField
    var productPackStruct: ProductPackStruct? = null

    @JvmField
    var mainImage: Image? = null

    override fun getImages(): List<Image>? = imageList

    override fun getPriceV2List(): List<ProductPriceV2>? = priceList

    override fun getPackStruct(): ProductPackStruct? = productPackStruct

    /**
     * No quantity map is kept here, so callers always get null.
     */
    override fun getQuantityMap(): Map<String, Int>? = null

    override fun getMainImage(): Image? = mainImage

    fun resetSelection() {
        // Clears every checked value id and sets the quantity counter back to 1 in a single state
        // update.
        updateSkuState { it.copy(checkedSkuIds = arrayOf(), counter = 1) }
    }

    override fun getOneClickPayContext(): OneClickPayContext? =
        getSkuController()?.ocpContext ?: getEnterParams()?.ocpContext

    // Returns the name of the first sale property that has no checked value.
    fun getFirstUnselectedProp(): String? {
        val checked = getSkuState()?.checkedSkuIds
        val skuInfo = getSkuInfo()
        val props = skuInfo?.salePropList
        val selectedValueIds = checked?.let { ArrayUtils2.toList(it) }
        if (!props.isNullOrEmpty()) {
            val result: String?
            if (!selectedValueIds.isNullOrEmpty()) {
                // Maps each value id to its property name so that checked ids can be traced back
                // to the property they belong to. If two properties share a value id, the later
                // property wins.
                val propMap = mutableMapOf<String, String?>()
                val propNames = mutableSetOf<String>()
                props.forEach { prop ->
                    prop.propName?.let(propNames::add)
                    prop.salePropValueList?.forEach { value ->
                        value.propValueId?.let { valueId ->
                            propMap[valueId] = prop.propName
                        }
                    }
                }
                // For example, with Color {red, blue} and Size {S, M} and only red checked, Color
                // is removed and Size remains. The set keeps insertion order, so the first name
                // left follows salePropList order.
                selectedValueIds.forEach { valueId -> propMap[valueId]?.let(propNames::remove) }
                result = ListUtils2.firstOrNull(propNames) as String?
            } else {
                // With nothing checked, the first named property is the answer. This returns null
                // if the set helper yields null.
                val propNames = ListUtils2.toSet(props.mapNotNull { it.propName }) ?: return null
                result = ListUtils2.firstOrNull(propNames) as String?
            }
            return result
        }
        return null
    }
}
