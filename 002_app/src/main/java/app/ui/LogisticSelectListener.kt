/*
 * Handles logistics choices for one shipment group on the checkout page. A click builds a logistic
 * request through the shop view model and fires it on the clicked view. A selection records the
 * chosen service id and refreshes the order when the shop view model says the choice applies. For
 * pickup with self collection enabled, a selection falls back to the click flow while no pickup
 * point is selected.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo

class LogisticSelectListener(
    val owner: SubmitContext,
    val group: AggregateShipmentGroup,
    val position: Int,
    val view: View,
    val area: LogisticExpressionArea,
    val showTotal: Boolean,
    val clickView: View
) : LogisticListener {
    override fun handleClick(deliveryType: DeliveryType, logisticsServiceId: String) {
        owner.shopViewModel.createLogisticRequest(
            owner.assemViewModel,
            group,
            position,
            view.context,
            area,
            if (showTotal) ClickArea.TOTAL_LOGISTICS else null,
            deliveryType,
            logisticsServiceId = logisticsServiceId
        ).onClick(clickView)
    }

    override fun onSelected(deliveryType: DeliveryType, logisticsServiceId: String) {
        // Keyed by group key, so every group with a null key shares the single "" entry.
        owner.assemViewModel.trackingMap[(group.groupKey ?: "")] = logisticsServiceId
        val assemViewModel = owner.assemViewModel
        // Switch to the chosen logistics service and refresh the order when it changes.
        val logisticDTO = group.logisticList?.firstOrNull { it.logisticsServiceId == logisticsServiceId }
        // A service id missing from logisticList gives null, so nothing is refreshed.
        if (logisticDTO != null && OspShopViewModel.shouldApplyLogistic(group, logisticDTO, assemViewModel)) {
            assemViewModel.isLogisticChanged = true
            assemViewModel.refreshSources.add("change_logistic")
            assemViewModel.refreshOrder(
                changeInfo = ChangeInfo(ChangeType.LOGISTICS.value, null, null, null)
            )
        }
        // Runs after any refresh above and needs both PICKUP delivery and selfCollectionOpt equal
        // to 1.
        if (deliveryType == DeliveryType.PICKUP && group.shippingInfo.selfCollectionOpt == 1) {
            // Only the first PICKUP selection bar is checked, but any selected pudo address in any
            // of its areas counts.
            val hasSelectedPudoAddress = group.logisticPanelModule
                ?.selectionBar.orEmpty()
                .firstOrNull { it.selectionType == DeliveryType.PICKUP.value }
                ?.logisticArea?.logisticExpressionAreas.orEmpty()
                .flatMap { it.pudoServiceList?.pudoAddress.orEmpty() }
                .any { it.selected == true }
            // No pickup point selected yet: run the click flow for self collection.
            if (!hasSelectedPudoAddress) {
                // Reuses the click flow with the fixed id "active_self_collection" instead of the
                // selected service id.
                handleClick(
                    deliveryType = deliveryType,
                    logisticsServiceId = "active_self_collection"
                )
            }
        }
    }
}
