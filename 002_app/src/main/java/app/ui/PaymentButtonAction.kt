/*
 * Decides what the place-order button does for the selected payment and returns an ActionResult2,
 * or null when no case applies. Checks run in a fixed order: an invalid or missing payment, a
 * missing view, split payment, then, when no activation is needed, add card, link to pay and the
 * bind cases, and otherwise activation. Each branch that acts logs the button action through
 * EventTracker with a reason label, some only behind a config flag, and the first match returns.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoReverseBindPayConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class PaymentButtonAction(
    private val orderSubmitViewModel: OrderSubmitAssemViewModel,
    private val paymentInfoModel: PaymentInfoViewModel,
    private val view: View?,
    private val bottomViewModel: OspBottomViewModel,
) : ExceptionUxListener {

    override fun handle(
        eventType: String,
        eventSceneKey: String,
    ): ActionResult2? {
        // 1. no valid payment

        val userPaymentInfo = (orderSubmitViewModel.state as OrderSubmitState).userPaymentInfo
        // A null userPaymentInfo also lands here, since a null isValid is not true.
        if (userPaymentInfo?.isValid != true) {
            // 1.1 showPaymentListOnPaymentIsNotValid
            val ret =
                ShowPaymentListExperiment.isEnabled() && userPaymentInfo?.hasSelectedPayment() != true

            // The part status gets the inverse of ret: false when the panel is about to open, and
            // true otherwise, for example with the experiment off.
            orderSubmitViewModel.updatePartStatus("payment_methods", !ret)

            if (ret) {
                // With no view this returns PAYMENT before the log below, so nothing is reported.
                val context = view?.context ?: return ActionResult2.PAYMENT
                orderSubmitViewModel.showPaymentMethodPanel(
                    context,
                    view?.let { ViewRef.pageNameOf(it) },
                    null,
                    extra = null,
                )
            }

            EventTracker.logButtonAction(
                eventType,
                orderSubmitViewModel,
                eventSceneKey,
                bottomViewModel,
                if (userPaymentInfo?.needCvv() == true) "need_cvv" else "payment_no_selection",
                isSplitPayment = false,
            )
            // The result mirrors the logged label; the panel opens only when ret is true, but the
            // result does not depend on it.
            return if (userPaymentInfo?.needCvv() == true) {
                ActionResult2.PAYMENT_ENTER_CVV
            } else {
                ActionResult2.PAYMENT_NO_SELECTION
            }
        }

        // From here userPaymentInfo is non-null, since isValid was true; without a view every
        // later step is skipped and PAYMENT is returned unlogged.
        val context = view?.context ?: return ActionResult2.PAYMENT
        // Split payment is checked before activation, so it wins even for a method that needs
        // activating; its log depends on enableOspButtonLog.
        if (userPaymentInfo.needSplitPayment()) {
            orderSubmitViewModel.openSplitPaymentPage(
                context,
                view?.let { ViewRef.pageNameOf(it) },
                userPaymentInfo,
            )
            if (PaymentSettings.config().enableOspButtonLog) {
                EventTracker.logButtonAction(
                    eventType,
                    orderSubmitViewModel,
                    eventSceneKey,
                    bottomViewModel,
                    "open_split_payment_page",
                    isSplitPayment = false,
                )
            }
            return ActionResult2.PAYMENT_NEED_OPEN_SPLIT_PAYMENT_PAGE
        }
        // Steps 2 to 6 run only when the method needs neither activation nor reactivation;
        // otherwise control goes to step 7.
        if (!ActivateHelper.needActivate(
                userPaymentInfo.paymentMethod,
                orderSubmitViewModel.billInfo?.paymentMethods,
            ) &&
            !ActivateHelper.needReactivate(userPaymentInfo.paymentMethod, orderSubmitViewModel.billInfo?.paymentMethods)
        ) {
            // 2. select a new pm
            paymentInfoModel.addCardIfNeeded(context, userPaymentInfo.paymentMethod, orderSubmitViewModel)?.let {
                // Any non-null add-card result is returned, ending handle before the link-to-pay
                // and bind checks.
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

            // 3. link to pay
            if (userPaymentInfo.let { CardTypeChecker.supportsLinkToPay(it.paymentMethod) } &&
                userPaymentInfo.paymentMethod?.linkToPayEnabled == true &&
                userPaymentInfo.paymentMethod?.linkInfo?.paymentMethod != null
            ) {
                // Reached only when the card type supports link to pay, the flag is on and a
                // linked method exists; the linked method, not the selected one, is launched.
                EventTracker.logButtonAction(
                    eventType,
                    orderSubmitViewModel,
                    eventSceneKey,
                    bottomViewModel,
                    "link_to_pay",
                    isSplitPayment = false,
                )
                orderSubmitViewModel.launchPaymentMethod(context, userPaymentInfo.paymentMethod?.linkInfo?.paymentMethod)
                return ActionResult2.PAYMENT_LINK_TO_PAY
            }
            // 4. user has a need-activate pm
            if (userPaymentInfo.paymentMethod?.bindInfo != null &&
                userPaymentInfo.reverseBindStatus?.get(userPaymentInfo.paymentMethod?.id) !=
                null &&
                userPaymentInfo.reverseBindStatus?.get(userPaymentInfo.paymentMethod?.id)
                    ?.let { EcomPipoReverseBindPayConfigSettings.isEnabled(it) } == true
            ) {
                // The reverse bind status stored for this method id must exist and be enabled by
                // settings. If bindInfo has no payment method, nothing is logged or launched, but
                // the same result is still returned.
                userPaymentInfo.paymentMethod?.bindInfo?.paymentMethod?.let { method ->
                    EventTracker.logButtonAction(
                        eventType,
                        orderSubmitViewModel,
                        eventSceneKey,
                        bottomViewModel,
                        "bind_and_pay_need_activate",
                        isSplitPayment = false,
                    )
                    orderSubmitViewModel.launchPaymentMethod(context, method)
                }
                return ActionResult2.PAYMENT_BIND_AND_PAY_NEED_ACTIVATE
            } else if (userPaymentInfo.paymentMethod?.bindInfo != null &&
                userPaymentInfo.reverseBindStatus?.get(userPaymentInfo.paymentMethod?.id) ==
                null
            ) {
                // 5. user has a need-bind pm
                orderSubmitViewModel.showPaymentMethodPanel(
                    context,
                    view?.let { ViewRef.pageNameOf(it) },
                    "place_order",
                    null,
                )

                // Reached when bindInfo exists but no reverse bind status is stored for the id; a
                // status that exists but is not enabled matches neither bind branch.
                EventTracker.logButtonAction(
                    eventType,
                    orderSubmitViewModel,
                    eventSceneKey,
                    bottomViewModel,
                    "bind_and_pay_no_selection",
                    isSplitPayment = false,
                )
                return ActionResult2.PAYMENT_BIND_AND_PAY_NO_SELECTION
            } else if (userPaymentInfo.isValid != true &&
                CvvFillChecker.isEnabled()
            ) {
                // 6. pm need cvv
                orderSubmitViewModel.showPaymentMethodPanel(
                    context,
                    view?.let { ViewRef.pageNameOf(it) },
                    "place_order",
                    null,
                )

                EventTracker.logButtonAction(
                    eventType,
                    orderSubmitViewModel,
                    eventSceneKey,
                    bottomViewModel,
                    "need_cvv",
                    isSplitPayment = false,
                )
                return ActionResult2.PAYMENT_ENTER_CVV
            }
            // Returned when nothing above matched, for example a valid method with no bind info
            // and no link to pay.
            return null
        }
        // 7. payment method needs activation

        val paymentMethod = userPaymentInfo.paymentMethod
        // Activation starts for the selected method with the order_submit source, an spm built by
        // spmHelper and the selected tenure, which may be null.
        ActivateHelper.startActivate(
            context,
            paymentMethod,
            "order_submit",
            orderSubmitViewModel.trackParams,
            orderSubmitViewModel.spmHelper.buildSpm("c7497.d4784", null),
            userPaymentInfo.paymentMethodInfo?.tenure,
        )

        // Only the log depends on enableOspButtonTrack; PAYMENT_ACTIVATE_TO_PAY is returned either
        // way.
        if (ActivateConfigProvider.config().enableOspButtonTrack) {
            EventTracker.logButtonAction(
                eventType,
                orderSubmitViewModel,
                eventSceneKey,
                bottomViewModel,
                "active_bnpl",
                isSplitPayment = false,
            )
        }
        return ActionResult2.PAYMENT_ACTIVATE_TO_PAY
    }
}
