/*
 * Creates a PaymentApi client from PaymentRepository.apiFactory, sends the PayRemainingRequest and
 * returns the response as Any, logging TraceLogger exit only after the call returns.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.partialauth.PayRemainingRequest

suspend fun payRemainingCoroutine(
    request: PayRemainingRequest
): Any {
    return TraceLogger.enter("PaymentApi\$Companion@725.payRemaining\$2").let {
        val response = PaymentRepository.apiFactory.create(PaymentApi::class.java).payRemaining(request)
        response
    }.also {
        TraceLogger.exit("PaymentApi\$Companion@725.payRemaining\$2")
    }
}
