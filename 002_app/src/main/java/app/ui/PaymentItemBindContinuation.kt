/*
 * Binds a payment item on the order submit screen, then opens the bind page for it. It first asks
 * PaymentBindHelper to bind the chosen method, using ids read from the order submit view model.
 * Only when that suspending call reports success does it open the bind page for the same method.
 * MethodTracer begin and end calls with matching labels bracket the whole run.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

class PaymentItemBindContinuation(
    private val cellHost: CellHost,
    private val paymentMethod: PaymentMethod,
    private val cell: PaymentInfoCell2,
    private val bindSessionKey: String,
    private val returnUrl: String,
    private val uriBuilder: Uri.Builder,
    private val commuteType: CommuteType
) {

    suspend operator fun invoke(scope: Any?) {
        MethodTracer.begin("PaymentInfoCell2@839a.onBindItemView\$6\$orderSubmitPaymentItemView\$1\$5\$1")
        // Suspends until the helper returns a Boolean. The second-to-last text argument is
        // one_step_order_submit when the view model marks a one-step order, and order_submit
        // otherwise.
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
        // On false no page opens, and execution falls through to the tracer end.
        if (bindSuccess) {
            PaymentBindHelper.openBindPage(
                cellHost.getContext(),
                bindSessionKey,
                returnUrl,
                uriBuilder.toString(),
                commuteType,
                "ordersubmit",
                paymentMethod.id,
                cell.getOrderSubmitViewModel().billInfo?.paymentMethods?.saleRegion,
                paymentMethodName = paymentMethod.displayName
            )
        }
        MethodTracer.end("PaymentInfoCell2@839a.onBindItemView\$6\$orderSubmitPaymentItemView\$1\$5\$1")
    }
}
