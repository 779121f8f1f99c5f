/*
 * Decides whether order placement must stop because of the shipping address, returning an ADDRESS
 * result with a sub reason, or null to let the order continue. Reachability is checked first
 * regardless of experiments, and the remaining checks run only when StrengthenCheckOpt is enabled.
 * An interception either opens the address page or scrolls to the shipping_address module, and
 * both paths record an intercept event before returning.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class StrengthenAddressChecker(
    val view: View,
    val bottomViewModel: OspBottomViewModel,
    val addressViewModel: OspAddressViewModel,
    val orderSubmitViewModel: OrderSubmitAssemViewModel
) : OrderChecker {
    override fun checkAction(path: String, pageType: String): ActionResult? =
        checkWithExtraParams(path,pageType)?.reason

    override fun checkWithExtraParams(path: String, pageType: String): PlaceOrderCheckResult? {
        val state = orderSubmitViewModel.state as OrderSubmitState
        // 1.根据是否能地址是否可达
        state.reachableAny == true || run {
            // Any reachableAny other than true, including null, is reported as invalid_address,
            // even when no address exists.
            return PlaceOrderCheckResult(
                reason = ActionResult.ADDRESS,
                extObj = mapOf("address_intercept_sub_reason" to "invalid_address")
            )
        }

        if (StrengthenCheckOpt.enabled()) {
            // Requires a nonzero experiment value, no address, and an address the config marks as
            // required.
            if (ABManager.getInstance().getIntValue(31744, 0, "ecom_strengthen_checkout_process", true) != 0 &&
                !state.hasAddress &&
                orderSubmitViewModel.addressConfig.isAddressRequired()
            ) {
                orderSubmitViewModel.showChats(false)
                addressViewModel.startAddressPage(
                    view,
                    orderSubmitViewModel = orderSubmitViewModel,
                    enableNewPage = FeatureFlagOpt.isEnable()
                )
                EventTracker.trackPlaceOrderIntercept(
                    path,
                    orderSubmitViewModel,
                    pageType,
                    bottomViewModel,
                    null,
                    false
                )
                return PlaceOrderCheckResult(
                    reason = ActionResult.ADDRESS,
                    extObj = mapOf("address_intercept_sub_reason" to "no_address")
                )
            }

            // Passes only when an address exists and is selected; an unselected address falls
            // through to the required check below.
            if (state.hasAddress && state.address?.isSelected == true) {
                return null
            }

            // Reached with no address when the experiment value is 0 or the first check failed, or
            // with an unselected address. If the address is not required, the order goes on.
            if (orderSubmitViewModel.addressConfig.isAddressRequired()) {
                orderSubmitViewModel.scrollToModule("shipping_address", isWithDelay = false)
                EventTracker.trackPlaceOrderIntercept(
                    path,
                    orderSubmitViewModel,
                    pageType,
                    bottomViewModel,
                    null,
                    false
                )
                // no_address when the address is missing, otherwise invalid_address for an
                // existing but unselected one.
                return PlaceOrderCheckResult(
                    reason = ActionResult.ADDRESS,
                    extObj = mapOf("address_intercept_sub_reason" to if (!state.hasAddress) "no_address" else "invalid_address")
                )
            }
        }
        // Also returned whenever StrengthenCheckOpt is off and the address is reachable.
        return null
    }
}
