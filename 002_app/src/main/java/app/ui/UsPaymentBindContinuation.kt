/*
 * Binds a payment method from a row of the US payment list. On success it selects the method in
 * the order submit view model, with a callback built from the fee promotion host, method, session
 * key, commute type and cell. Context comes from the fee promotion host rather than a cell host.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.jvm.internal.AwS17S1400000_16_I1

class UsPaymentBindContinuation(
    private val feePromotionHost: FeePromotionHost,
    private val paymentMethod: PaymentMethod,
    private val cell: USPaymentInfoCell,
    private val bindSessionKey: String,
    private val commuteType: CommuteType
) {

    suspend operator fun invoke(scope: Any?) {
        MethodTracer.begin("USPaymentInfoCell\$PaymentAdapter@a112.bindPaymentViewHolder\$1\$4\$2")
        // The eleventh argument is null here, where the other order submit variants pass
        // order_submit or one_step_order_submit.
        val bindSuccess = PaymentBindHelper.bindPaymentMethod(
            feePromotionHost.getContext(),
            paymentMethod.id,
            paymentMethod.bindInfo?.isNeedPrebindVerify,
            cell.getOrderSubmitViewModel().billInfo?.paymentMethods?.consultationId,
            cell.getOrderSubmitViewModel().sessionId,
            "order_submit",
            cell.getOrderSubmitViewModel().billInfo?.preRiskParam,
            null,
            "order_submit",
            false,
            null,
            null
        )
        if (bindSuccess) {
            cell.getOrderSubmitViewModel().selectPaymentMethod(
                paymentMethod,
                AwS17S1400000_16_I1(feePromotionHost, paymentMethod, bindSessionKey, commuteType, cell, 2)
            )
        }
        MethodTracer.end("USPaymentInfoCell\$PaymentAdapter@a112.bindPaymentViewHolder\$1\$4\$2")
    }
}
