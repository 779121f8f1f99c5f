/*
 * Binds a payment item on the order submit screen and, once the helper reports success, selects
 * that method in the order submit view model. It passes the same bind arguments as the
 * page-opening variant, including the one-step order label. Instead of opening a page itself, it
 * hands selectPaymentMethod a callback object built from the host, method, session key, commute
 * type and cell.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.jvm.internal.AwS17S1400000_16_I1

class PaymentItemBindRetryContinuation(
    private val cellHost: CellHost,
    private val paymentMethod: PaymentMethod,
    private val cell: PaymentInfoCell2,
    private val bindSessionKey: String,
    private val commuteType: CommuteType
) {

    suspend operator fun invoke(scope: Any?) {
        MethodTracer.begin("PaymentInfoCell2@839a.onBindItemView\$6\$orderSubmitPaymentItemView\$1\$5\$2")
        val bindSuccess = PaymentBindHelper.bindPaymentMethod(
            cellHost.getContext(),
            paymentMethod?.id,
            paymentMethod?.bindInfo?.isNeedPrebindVerify,
            cell.getOrderSubmitViewModel().billInfo?.paymentMethods?.consultationId,
            cell.getOrderSubmitViewModel().sessionId,
            "order_submit",
            cell.getOrderSubmitViewModel().billInfo?.preRiskParam,
            null,
            "order_submit",
            false,
            if (cell.getOrderSubmitViewModel().isOneStepOrder) "one_step_order_submit" else "order_submit",
            null
        )
        if (bindSuccess) {
            // When binding fails this call is skipped, so the view model is never asked to change
            // its selection.
            cell.getOrderSubmitViewModel().selectPaymentMethod(
                paymentMethod,
                AwS17S1400000_16_I1(cellHost, paymentMethod, bindSessionKey, commuteType, cell, 8)
            )
        }
        MethodTracer.end("PaymentInfoCell2@839a.onBindItemView\$6\$orderSubmitPaymentItemView\$1\$5\$2")
    }
}
