/*
 * Decides what placing an order does when the chosen payment needs a CVV or none is selected, and
 * returns an ActionResult2 or null. A valid payment that needs a CVV is handed to addCardIfNeeded.
 * Every other case is logged with a reason label. Then, when a setting is on, the page scrolls to
 * the payment part and a focus event is published; otherwise a toast and the payment method panel
 * are shown.
 */
package app.ui

import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Switch Card CVV
 */
class CvvPaymentAction(
    private val orderSubmitViewModel: OrderSubmitAssemViewModel,
    private val paymentInfoModel: PaymentInfoViewModel,
    private val view: View?,
    private val bottomViewModel: OspBottomViewModel,
) : ExceptionUxListener {

    override fun handle(
        eventType: String,
        eventSceneKey: String,
    ): ActionResult2? {
        // The cast assumes the view model state is an OrderSubmitState; any other type throws
        // ClassCastException.
        return (
            orderSubmitViewModel.state as OrderSubmitState
            ).let { state ->
            // payment needs CVV but is otherwise valid

            if (state.userPaymentInfo?.needCvv() == true &&
                state.userPaymentInfo?.isValid == true
            ) {
                // A non-null result is logged as add_card and returned; a null result makes handle
                // return null at once, with no report, toast or panel.
                paymentInfoModel.addCardIfNeeded(view?.context, state.userPaymentInfo?.paymentMethod, orderSubmitViewModel)?.let {
                    EventTracker.logButtonAction(
                        eventType,
                        orderSubmitViewModel,
                        eventSceneKey,
                        bottomViewModel,
                        "add_card",
                        isSplitPayment = false,
                    )
                    return it
                }
                return null
            }

            // Report

            EventTracker.logButtonAction(
                eventType,
                orderSubmitViewModel,
                eventSceneKey,
                bottomViewModel,
                if (state.userPaymentInfo?.needCvv() == true) "need_cvv" else "payment_no_selection",
                isSplitPayment = false,
            )
            // Scroll to the payment method part and ask it to focus the payment element.
            if (SettingsManager.getInstance().getValueSafely(
                    "ecom_checkout_express_osp_cvv_interaction",
                    false,
                )
            ) {
                // Only an invalid payment that needs a CVV takes this path; with no selection the
                // code falls through to the toast and panel even when the setting is on.
                if (state.userPaymentInfo?.needCvv() == true && state.userPaymentInfo?.isValid != true) {
                    orderSubmitViewModel.scrollToPart("payment_methods", null)
                    pluggableSpi<IEventCenter>()?.publishEvent("ec_payment_element_request_focus", "{}")
                    return ActionResult2.PAYMENT_ENTER_CVV
                }
            }
            // Without a view no toast or panel is shown, yet the result below is still returned.
            if (view != null) {
                ToastBuilder(view).setText(app.constants.R.string.xyg_creditcard_norole_fallback).show()
                orderSubmitViewModel.showPaymentMethodPanel(
                    view.context,
                    view.let { ViewRef.pageNameOf(it) },
                    "place_order",
                    null,
                )
            }

            if (state.userPaymentInfo?.needCvv() == true) {
                ActionResult2.PAYMENT_ENTER_CVV
            } else {
                ActionResult2.PAYMENT_NO_SELECTION
            }
        }
    }
}
