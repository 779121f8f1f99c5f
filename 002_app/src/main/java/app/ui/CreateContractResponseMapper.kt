/*
 * Turns a createContract response into the next step of the purchase chain. A non-zero statusCode
 * or a missing orderId or payload ends the chain with an error single. A valid order starts the
 * mini-drama payment and hands the result to PurchaseStatusMapper. Unlike the change-plan path,
 * every non-zero status builds its message from statusMsg, and no auto-renew flag is carried
 * forward.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.CreateContractResponse
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl

/**
 * createContract 返回响应后的映射，分为两种情况
 * - 解析成功，唤起 MP 支付
 * - 解析失败，发送错误通知
 */
class CreateContractResponseMapper(
    val tracker: PaymentCallback?,
    val service: SeriesSubscriptionServiceImpl,
    val params: PurchaseTrackingParams,
    val context: Context,
) : RxFunction<CreateContractResponse, Any> {

    override fun apply(response: CreateContractResponse): Any {
        if (response.statusCode != 0) {
            tracker?.report(PaymentStep.CREATE_ORDER, StepResult.FAILED, response.statusCode, response.statusMsg, null)

            service.trackPurchaseEvent(
                eventName = "create_failed",
                params = params,
                errorCode = response.statusCode.toString(),
                errorMsg = response.statusMsg,
            )
            // The error event is emitted before the error single is returned, so eventSubject
            // subscribers are notified whatever the downstream chain does with the failure.
            service.eventSubject.onNext(service.buildErrorMessage(response.statusMsg))
            return RxSingle.error(SubscriptionException(null, null))
        }

        // A null order becomes "", so a missing order and an empty id are treated alike by the
        // check below.
        val orderId = response.order?.orderId ?: ""
        val payload = response.iapResult?.inAppRequest

        // A null or empty payload fails here even when orderId is set, and the code falls through
        // to the -2 failure.
        if (orderId.isNotEmpty() && !payload.isNullOrEmpty()) {
            service.trackPurchaseEvent(eventName = "create_success", params = params, errorCode = "0", orderId = orderId)
            tracker?.report(PaymentStep.CREATE_ORDER, StepResult.SUCCESS, null, null, null)
            service.withPurchaseTracking(params) { eventLog("mp_start", it) }

            // orderId is passed as PurchaseStatusMapper's productId, which is the key used for the
            // subscription refetch.
            return service.startMiniDramaPayment(context, payload)
                .doOnSuccess {
                    tracker?.report(PaymentStep.MP_PAY, StepResult.SUCCESS, null, null, null)
                    service.withPurchaseTracking(params) { eventLog("mp_success", it) }
                }
                .flatMap(PurchaseStatusMapper(tracker, service, params, orderId))
        }

        tracker?.report(
            PaymentStep.CREATE_ORDER, StepResult.FAILED, "-2".toIntOrNull(), "empty orderId/iapPayload", null
        )

        service.trackPurchaseEvent(
            eventName = "create_failed",
            params = params,
            errorCode = "-2",
            errorMsg = "empty orderId/iapPayload",
        )

        // This path sends no event to eventSubject. Callers only see the IllegalStateException.
        return RxSingle.error(IllegalStateException("empty orderId/iapPayload"))
    }
}
