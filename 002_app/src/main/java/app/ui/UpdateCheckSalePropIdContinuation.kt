/*
 * Applies a tap on a sale-property value. It selects the SKUs, records the clicked spec group and
 * chosen image in the panel state, and pushes that state to the view model. Three conditions must
 * hold: the tapped group is checked, selectable groups exist, and the checked combination has no
 * stock. If so, it switches to the first in-stock record containing the tapped property. It then
 * sends those ids as an update request and dispatches a view event.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.SkuManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

suspend fun SkuManager.updateCheckSalePropId(
    skuIds: Array<String>,
    callback: (SkuItem) -> Unit,
    specGroupId: Int,
    chosenImage: ImageSelectData?,
    salePropId: String,
    eventView: View?
): Unit {
    selectSku(skuIds, true, callback)
    panelState?.apply {
        // Reuses the existing list and adds the group id only once, so repeated taps do not
        // duplicate it.
        val clickSpecGroupIds = clickSpecGroupIds ?: ArrayList()
        if (!clickSpecGroupIds.contains(specGroupId)) {
            clickSpecGroupIds.add(specGroupId)
        }
        this.clickSpecGroupIds = clickSpecGroupIds
        // An image selection without an image leaves the previous click source in place.
        if (chosenImage != null && chosenImage.image != null) {
            this.clickImageSource = chosenImage
        }
    }
    stateAbility.pdpViewModel().updateSkuPanelState(panelState, true, true, false, PurchaseChangeReason.SWITCH_SKU, true)
    panelState?.checkedSkuIds?.let { selected ->
        val isChecked = selected.getOrNull(specGroupId) != ""
        val hasSkuInfo = SkuSelectionUtils2.filterSelectablePropGroups(salePropGroups).isNotEmpty()
        if (isChecked && hasSkuInfo) {
            // Stock is counted on a copy of the checked ids.
            val checkClone = selected.clone()
            val skuCount = SkuSelectionUtils2.countAvailableStock(skus, checkClone)
            // The current selection is out of stock: switch to an available SKU with this sale property
            if (skuCount == 0) {
                val autoSelectSkuIds = SkuSelectionUtils2.findAvailableSkuPropIds(salePropId, skus)
                if (autoSelectSkuIds != null) {
                    // Replaces the whole selection, not just the tapped group.
                    panelState?.checkedSkuIds = autoSelectSkuIds
                    requestAbility.requestUpdate(mapOf(Pair("checked_sku_ids", autoSelectSkuIds)))
                    PdpViewModel.dispatchViewEvent(stateAbility.pdpViewModel(), eventView, 16, null, false, null, null, false, null, null, null, 1020)
                }
            }
        }
    }
}
