/*
 * Decides whether a place-order click must stop for identity information and, if so, starts the
 * matching flow. When the view model needs identity at this time and a view exists, it opens the
 * form for the document type, tracks the click and returns IDENTITY. Otherwise it flags a missing
 * strict recipient identity on the shipping address, or a missing CPF element, and returns
 * IDENTITY for either. A null result means the click is not intercepted.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoCollectionStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VerificationMode
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * Identity verification sheet action handler.
 *
 * Handles placing order interception when identity verification is required.
 *
 */
class IdentityActionHandler(
    val view: View?,
    val bottomViewModel: OspBottomViewModel,
    val addressViewModel: OspAddressViewModel,
    val orderSubmitViewModel: OrderSubmitAssemViewModel
    ) : ExceptionUxListener{

    override fun handleClick(
        eventName: String?,
        pageName: String?
    ): ActionResult.PlaceOrderResult? {
        // Payment state is read once at entry and used only by the CPF check in the else branch.
        val paymentState = orderSubmitViewModel.state
        // A null view skips the form even when identity is needed now, so the click falls through
        // to the field-error checks below.
        if (orderSubmitViewModel.needIdentityAtTime() && view != null) {
            // Document types other than BR_CPF and MX_RFC_CURP open no form, yet the click is
            // still tracked and IDENTITY returned.
            orderSubmitViewModel.identityInfo?.let { identityInfo ->
                when(IdentityFormHelper.docTypeOf(identityInfo)) {
                    IdentityDocType.BR_CPF -> {
                        IdentityFormHelper.fillCpf(
                            addressViewModel,
                            identityInfo,
                            view,
                            view,
                            orderSubmitViewModel,
                            AddressClickEvent.PLACE_ORDER.value,
                            null
                        )
                    }
                    IdentityDocType.MX_RFC_CURP -> {
                        IdentityFormHelper.fillMxRfcCurp(
                            addressViewModel,
                            identityInfo,
                            view,
                            view,
                            orderSubmitViewModel,
                            AddressClickEvent.PLACE_ORDER.value,
                            null
                        )
                    }
                    else -> {}
                }
            }
            EcTrackUtils.trackPlaceOrderClick(
                eventName,
                orderSubmitViewModel,
                pageName,
                bottomViewModel,
                null,
                false
            )
            return ActionResult.PlaceOrderResult.IDENTITY
        } else {
            val isStyle1Strict = orderSubmitViewModel.identityInfo?.recipientIdentityInfo?.identityInfoVerificationMode == VerificationMode.STRICT
            val identityInfoHashId = orderSubmitViewModel.identityInfo?.recipientIdentityInfo?.identityInfoHashId
            // Blocks only for STYLE1 with STRICT verification, and only when the recipient
            // identity or its hash id is absent or blank; a non-blank hash lets the click
            // continue.
            if (orderSubmitViewModel.identityInfo?.identityInfoCollectionStyle == IdentityInfoCollectionStyle.STYLE1 && isStyle1Strict && (orderSubmitViewModel.identityInfo == null || orderSubmitViewModel.identityInfo?.recipientIdentityInfo == null
                        || identityInfoHashId.isNullOrBlank())) {
                // awemeId is reset to 0 only when no address data is loaded, before the shipping
                // address field is marked as an error.
                addressViewModel.withState { state ->
                    if (state.addressData == null) {
                        addressViewModel.awemeId = 0
                    }
                }
                orderSubmitViewModel.setFieldError("shipping_address", true)
                return ActionResult.PlaceOrderResult.IDENTITY
            }

            // A CPF is expected but no CPF element exists, so the code marks the field, sets
            // hasNoPlaceOrderKl and sends the track event now, then sends the place-order click
            // event after 1000 ms.
            if (paymentState.hasCpfInfo && paymentState.cpfElem == null) {
                orderSubmitViewModel.markFieldStatus("cpf")
                orderSubmitViewModel.setState { copy(hasNoPlaceOrderKl = true) }
                EcTrackUtils.sendTrackEvent(orderSubmitViewModel.buildTrackParams(false))
                MainThreadUtils.postDelayed(1000L, Runnable {
                    EcTrackUtils.trackPlaceOrderClick(eventName, orderSubmitViewModel, pageName, bottomViewModel, null, false)
                })
                return ActionResult.PlaceOrderResult.IDENTITY
            }
            // Null tells the caller that identity checks do not block this click.
            return null
        }
    }
}
