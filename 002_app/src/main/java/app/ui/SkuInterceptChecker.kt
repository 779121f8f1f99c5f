/*
 * Blocks order placement when no SKU is selected, unless the order came from the shop_cart source
 * page. On a block, it opens the SKU panel when panel info exists and the panel may be shown.
 * Otherwise, given an anchor view, it finds the first unselected sale property, toasts its name
 * and stores its index in state. It then reports a place-order click and returns a SKU result
 * whose extra params name the first property that has values but none selected. A null return lets
 * the controller move on to the next checker.
 */
package app.ui

import android.view.View
import android.widget.Toast

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

// SKU 筛选 intercept
class SkuInterceptChecker(
    val anchorView: View?,
    val bottomViewModel: OspBottomViewModel,
    val orderSubmitViewModel: OrderSubmitAssemViewModel
) : OrderChecker {

    override fun checkInterceptResult(
        buttonMessage: String?,
        buttonAction: String?
    ): PlaceOrderCheckResult? {
        val state = orderSubmitViewModel.getState() as OrderSubmitState

        // SKU 选择完整性检查，购物车来源不拦截
        val isSkuComplete = state.selectedSkuItem != null ||
                orderSubmitViewModel.enterParams?.get("source_page_type") == "shop_cart"

        if (!isSkuComplete) {
            if (orderSubmitViewModel.skuPanelInfo != null && orderSubmitViewModel.canShowSkuPanel()) {
                // 直接弹出规格面板
                orderSubmitViewModel.showSkuPanel(1)
            } else {
                // 定位到第一个未选择的规格
                val anchorView = anchorView
                val skuSelection = orderSubmitViewModel.billInfoData?.skuSelection
                val createOrderSkuIds = orderSubmitViewModel.selectedSkuPropValueIds
                // Without an anchor view there is nothing to toast on, so the unselected-property
                // lookup and the state update are skipped.
                if (anchorView != null) {
                    try {
                        val (index, saleProp) = OrderSubmitAssemViewModel.findUnselectedSaleProp(
                            skuSelection?.saleProps,
                            createOrderSkuIds
                        )
                        // An index of -1 means no unselected property was found, so no toast is
                        // shown and selectedSalePropIndex keeps its value.
                        if (index != -1) {
                            saleProp?.let { saleName ->
                                HandlerHook.viewPost(anchorView) {
                                    Toast.makeText(anchorView.context, saleName, Toast.LENGTH_SHORT).show()
                                }
                            }
                            // The data class copy changes only selectedSalePropIndex and keeps the
                            // rest of the current state.
                            orderSubmitViewModel.setState {
                                copy(selectedSalePropIndex = index)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Passes null and false where the controller passes create_order and its cashier flag.
            EventTracker18.reportPlaceOrderClick(
                buttonMessage,
                orderSubmitViewModel,
                buttonAction,
                bottomViewModel,
                null,
                false
            )
            return PlaceOrderCheckResult(
                reason = ActionResult2.SKU,
                extraParams = orderSubmitViewModel.billInfoData?.skuSelection
                    ?.let { skuSelection ->
                        val selectedIds = orderSubmitViewModel.selectedSkuPropValueIds.orEmpty().toSet()
                        // 第一个有规格值但一个都没选中的规格
                        skuSelection.saleProps?.firstOrNull { prop ->
                            val values = prop.salePropValueList
                            // Example: with selected ids {11}, a prop with values 11 and 12 is
                            // skipped, a prop with values 21 and 22 matches, and a prop with a
                            // null value list is skipped; a value with a null id never counts as
                            // selected.
                            values != null && values.none { value ->
                                val id = value.propValueId
                                id != null && id in selectedIds
                            }
                        }
                    }?.let { firstPropWithoutSku ->
                        mutableMapOf<String, Any>().apply {
                            // Each key is added only when its field is non-null, so the map can be
                            // empty even when a property matched.
                            firstPropWithoutSku.propName?.let { put("sku_intercept_sub_reason", it) }
                            firstPropWithoutSku.propId?.let { put("sku_intercept_sub_reason_id", it) }
                        }
                    } ?: emptyMap()
            )
        }

        return null
    }

    override fun checkInterceptReason(buttonMessage: String?, buttonAction: String?): ActionResult2? {
        return checkInterceptResult(buttonMessage, buttonAction)?.reason
    }
}
