/*
 * Blocks order placement when the order has no shipping address and the address config does not
 * skip that check. On a block, it shows a toast on the anchor view if there is one and opens the
 * address page. It then reports a click event with flags for whether delivery, payment, quantity
 * and, for one identity option type, CPF info are complete. It returns an ADDRESS result tagged
 * no_address. checkInterceptReason goes through checkInterceptResult, so both run the same side
 * effects, and a null return lets the caller move on to the next checker.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

// 地址 intercept
class AddressInterceptChecker(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val addressViewModel: OspAddressViewModel,
    val anchorView: View?
) : OrderChecker {

    override fun checkInterceptResult(
        buttonMessage: String?,
        buttonAction: String?
    ): PlaceOrderCheckResult? {
        val state = orderSubmitViewModel.getState() as OrderSubmitState

        // 地址完整性检查
        if (!state.hasAddress && !orderSubmitViewModel.addressConfig.isSkipAddressCheck()) {
            anchorView?.let {
                val toast = ToastBuilder(it)
                toast.setMessage(2131833906)
                toast.show()
            }

            addressViewModel.startAddressPage(
                anchorView,
                viewModel = orderSubmitViewModel
            )

            // The pair's first value is reported as whether a payment method is selected and the
            // second as whether it is valid.
            val paymentCheck = EventTracker18.checkPaymentInfo(
                state.userPaymentInfo,
                orderSubmitViewModel.currentPaymentMethods()
            )
            val closePanel = if (state.userPaymentInfo?.isClosePanel() == true) 1 else 0
            // Same switch the controller uses to pick its default button stage, so both report the
            // same origin.
            val originId = if (ShippingAddressRequired.isEnabled()) "place_order" else "add_shipping_address"

            // 下单时各项信息的完整性
            val commonParams = orderSubmitViewModel.getCommonTrackParams(false)
            // Inside this branch hasAddress is false, so this flag is reported as 0 here.
            commonParams["is_delivery_info_complete_when_place_order"] = if (state.hasAddress) 1 else 0
            commonParams["is_pay_info_complete_when_place_order"] =
                if (state.userPaymentInfo?.isValid == true) 1 else 0
            // A null isWithinQuantityLimit counts as within the limit; only an explicit false
            // gives 0.
            commonParams["is_within_quantity_limit_when_place_order"] =
                if (state.isWithinQuantityLimit != false) 1 else 0
            val identityInfoOption = orderSubmitViewModel.identityInfo?.identityInfoOption
            // The CPF key is added only for identity option type 3; for other types or no option,
            // it is left out of the params.
            if (identityInfoOption != null && identityInfoOption.type == 3) {
                commonParams["is_cpf_info_complete_when_place_order"] =
                    BoolUtils.toInt(CpfValidator.isComplete(identityInfoOption.value))
            }
            if (StringChecks.isNotEmpty(orderSubmitViewModel.originalTriggerPageName)) {
                commonParams["original_trigger_page_name"] = orderSubmitViewModel.originalTriggerPageName
            }

            val isPaymentSelected = paymentCheck.first
            val isPaymentValid = paymentCheck.second
            val payMethod = state.userPaymentInfo?.paymentMethod?.getTrackName()
            EventTracker18.reportClick(
                originId = originId,
                actionId = "next",
                commonParams = commonParams,
                originalPayMethod = payMethod,
                originClosePanel = closePanel,
                isPaymentSelected = isPaymentSelected,
                isPaymentValid = isPaymentValid,
                pageTag = orderSubmitViewModel.trackHelper.getExtraTrackParams()
            )
            ClickTracker5("bottom").report()
            // The controller passes these extra params to its intercept event, so that event
            // carries the no_address sub-reason.
            return PlaceOrderCheckResult(
                ActionResult2.ADDRESS,
                mapOf("address_intercept_sub_reason" to "no_address")
            )
        }

        return null
    }

    override fun checkInterceptReason(buttonMessage: String?, buttonAction: String?): ActionResult2? {
        return checkInterceptResult(buttonMessage, buttonAction)?.reason
    }
}
