/*
 * Sends a payment risk pre-check, building a MembershipPreCheckPaymentRiskRequest from the four
 * risk ids plus a generated UUID. The request goes through a PaymentApi client from
 * PaymentRepository.apiFactory, and the response is returned as Any.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MembershipPreCheckPaymentRiskRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import java.util.UUID

suspend fun preCheckPaymentRiskCoroutine(riskAppId: String, riskUserId: String, riskOrderId: String, riskTraceId: String): Any {
    // Constructor arguments are positional: the UUID sits fourth, between riskOrderId and
    // riskTraceId.
    return TraceLogger.enter("MembershipCashierHelper@3530.preCheckPaymentRisk\$response\$1\$1").let {
        // A fresh random id is generated for every request
        val request = MembershipPreCheckPaymentRiskRequest(
            riskAppId,
            riskUserId,
            riskOrderId,
            UUID.randomUUID().toString(),
            riskTraceId
        )
        PaymentRepository.apiFactory.create(PaymentApi::class.java).preCheckPaymentRisk(request)
    }.also {
        TraceLogger.exit("MembershipCashierHelper@3530.preCheckPaymentRisk\$response\$1\$1")
    }
}
