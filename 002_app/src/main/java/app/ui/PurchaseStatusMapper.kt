/*
 * Maps the mini-drama payment result for the create-contract flow. Any status other than SUCCESS
 * reports MP_PAY as cancelled or failed, emits an IapError and ends with a SubscriptionException
 * that carries the result. SUCCESS emits DismissEvent through emitPurchaseEvent. It then returns a
 * single that waits for retryFetchSubscription and reports REFRESH success when that fetch
 * succeeds.
 */
package app.ui

import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl

/**
 * MP 支付结果的映射，分为两种情况
 * - 支付失败或取消：上报失败，发送 IapError 并返回错误
 * - 支付成功：上报成功，发送 DismissEvent，再重试拉取订阅状态
 */
class PurchaseStatusMapper(
    val tracker: PaymentCallback?,
    val service: SeriesSubscriptionServiceImpl,
    val params: PurchaseTrackingParams,
    val productId: String,
) : RxFunction<PaymentResult, Any> {

    override fun apply(result: PaymentResult): Any {
        // 以下状态文案只被构建，不会被输出
        result.status.toString()
        result.errorInfo?.errorCode?.value
        result.details?.let { d ->
            "status=${d.status} errorCode=${d.errorCode} detailCode=${d.detailCode} errorMsg=${d.errorMsg}"
        }
        if (result.status != PaymentStatus.SUCCESS) {
            // Only SUCCESS passes. CANCELLED maps to StepResult.CANCELLED, and every other status
            // maps to FAILED.
            tracker?.report(
                step = PaymentStep.MP_PAY,
                result = if (result.status == PaymentStatus.CANCELLED) StepResult.CANCELLED else StepResult.FAILED,
                errorCode = result.details?.errorCode ?: result.errorInfo?.errorCode?.value ?: -1,
                errorMsg = result.details?.errorMsg?.takeIf { it.isNotEmpty() } ?: result.errorInfo?.message,
                errorSource = ErrorSource.CLIENT
            )
            service.withPurchaseTracking(params) { eventLog("purchase_failed", it) }
            service.eventSubject.onNext(IapError(result, service.pipelineType))
            // The result is attached, so downstream error handlers can inspect the payment status.
            return RxSingle.error(SubscriptionException(null, result))
        }

        tracker?.report(
            step = PaymentStep.MP_PAY,
            result = StepResult.SUCCESS,
            errorCode = null,
            errorMsg = null,
            errorSource = null
        )

        service.withPurchaseTracking(params) { eventLog("purchase_success", it) }
        // This goes through emitPurchaseEvent rather than writing to eventSubject directly as the
        // error path does.
        service.emitPurchaseEvent(DismissEvent)
        // If the refetch fails, the error is logged as a warning and passed on, so the whole
        // purchase chain fails even though payment succeeded.
        return CachedSingle(
            service.retryFetchSubscription(productId, params)
                .doOnError {
                    service.logger.w { "doPurchase fetchSubscriptionStatusWithRetry error: ${it.message}" }
                }
                .doOnSuccess {
                    // REFRESH success is reported only when the subscription fetch emits a value.
                    tracker?.report(PaymentStep.REFRESH, StepResult.SUCCESS, null, null, null)
                }
        )
    }
}
