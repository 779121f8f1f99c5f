/*
 * Creates a PaymentApi client from PaymentRepository.apiFactory and returns its listPaymentMethods
 * result for the request, typed as Any, between matching TraceLogger enter and exit calls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest

suspend fun paymentListMethodCoroutine(
    request: ListPaymentMethodRequest
): Any {
    return TraceLogger.enter("PaymentApi\$Companion@725.paymentListMethodSuspend\$2").let {
        PaymentRepository.apiFactory.create(PaymentApi::class.java)
            .listPaymentMethods(request)
    }.also {
        TraceLogger.exit("PaymentApi\$Companion@725.paymentListMethodSuspend\$2")
    }
}
