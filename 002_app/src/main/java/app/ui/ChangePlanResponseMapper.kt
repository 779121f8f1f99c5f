/*
 * Turns a changePlan response into the next step of the purchase chain. A non-zero statusCode or a
 * missing orderId or payment payload ends the chain with an error single. A valid order starts the
 * mini-drama payment and passes its result to PurchaseRetryMapper. Every branch reports to the
 * optional tracker and to the service's purchase tracking before it returns. Only the statusCode
 * branch also pushes an error event to service.eventSubject.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.ChangePlanResponse
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl

/**
 * changePlan 返回响应后的映射，分为两种情况
 * - 解析成功，唤起 MP 支付
 * - 解析失败，发送错误通知
 */
class ChangePlanResponseMapper(
    val tracker: PaymentCallback?,
    val service: SeriesSubscriptionServiceImpl,
    val params: PurchaseTrackingParams,
    val context: Context,
    val isAutoRenewPause: Boolean,
) : RxFunction<ChangePlanResponse, Any> {

    /**
     * The checks run in order: statusCode first, then orderId and payload. A response with status
     * 0 but no order still reaches the final -2 error path.
     */
    override fun apply(response: ChangePlanResponse): Any {
        if (response.statusCode != 0) {
            tracker?.report(PaymentStep.CREATE_ORDER, StepResult.FAILED, response.statusCode, response.statusMsg, null)

            service.trackPurchaseEvent(
                eventName = "create_failed",
                params = params,
                errorCode = response.statusCode.toString(),
                errorMsg = response.statusMsg,
            )
            // 该状态码使用固定的提示文案资源
            val event = if (response.statusCode == 4025061) {
                ResourceError(service.pipelineType, 2131849760)
            } else {
                service.buildErrorMessage(response.statusMsg)
            }
            // The event is emitted before the error single is returned, so eventSubject
            // subscribers see it however the chain later handles the SubscriptionException.
            service.eventSubject.onNext(event)
            return RxSingle.error(SubscriptionException(null, null))
        }

        // A null order becomes an empty string, so a missing order and an empty id both fail the
        // check below.
        val orderId = response.order?.orderId ?: ""
        val payload = response.iapResult?.inAppRequest

        // Both values must be present. For example, orderId "A1" with payload "" still falls
        // through to the -2 failure.
        if (orderId.isNotEmpty() && !payload.isNullOrEmpty()) {
            service.trackPurchaseEvent(eventName = "create_success", params = params, errorCode = "0", orderId = orderId)
            tracker?.report(PaymentStep.CREATE_ORDER, StepResult.SUCCESS, null, null, null)
            service.withPurchaseTracking(params) { eventLog("mp_start", it) }

            // orderId fills PurchaseRetryMapper's productId slot, so the subscription refetch
            // after payment is keyed by this order id.
            return service.startMiniDramaPayment(context, payload)
                .doOnSuccess {
                    tracker?.report(PaymentStep.MP_PAY, StepResult.SUCCESS, null, null, null)
                    service.withPurchaseTracking(params) { eventLog("mp_success", it) }
                }
                .flatMap(PurchaseRetryMapper(tracker, service, params, orderId, isAutoRenewPause))
        }

        // "-2".toIntOrNull() yields -2, which matches the string errorCode sent to
        // trackPurchaseEvent below.
        tracker?.report(
            PaymentStep.CREATE_ORDER, StepResult.FAILED, "-2".toIntOrNull(), "empty orderId/iapPayload", null
        )

        service.trackPurchaseEvent(
            eventName = "create_failed",
            params = params,
            errorCode = "-2",
            errorMsg = "empty orderId/iapPayload",
        )

        // Unlike the statusCode branch, nothing is pushed to eventSubject here, and the error type
        // is IllegalStateException.
        return RxSingle.error(IllegalStateException("empty orderId/iapPayload"))
    }
}
