/*
 * Maps the mini-drama payment result for the change-plan flow. Any status other than SUCCESS is
 * reported as cancelled or failed, emits an IapError and ends with an error single. SUCCESS emits
 * DismissEvent and returns a single that succeeds only after retryFetchSubscription does. The
 * purchase_failed and purchase_success logs go through service.withPurchaseTracking with the same
 * params.
 */
package app.ui

import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl

/**
 * MP 支付结果的映射，分为两种情况
 * - 支付失败或取消：上报失败，发送 IapError 并返回错误
 * - 支付成功：上报成功，发送 DismissEvent，再重试拉取订阅状态
 */
class PurchaseRetryMapper(
    val tracker: PaymentCallback?,
    val service: SeriesSubscriptionServiceImpl,
    val params: PurchaseTrackingParams,
    val productId: String,
    val isAutoRenewPause: Boolean,
) : RxFunction<PaymentResult, Any> {

    override fun apply(result: PaymentResult): Any {
        if (result.status != PaymentStatus.SUCCESS) {
            // The code falls back from details.errorCode to errorInfo.errorCode and then to -1. An
            // empty details message defers to errorInfo.message.
            tracker?.report(
                step = PaymentStep.MP_PAY,
                result = if (result.status == PaymentStatus.CANCELLED) StepResult.CANCELLED else StepResult.FAILED,
                errorCode = result.details?.errorCode ?: result.errorInfo?.errorCode?.value ?: -1,
                errorMsg = result.details?.errorMsg?.takeIf { it.isNotEmpty() } ?: result.errorInfo?.message,
                errorSource = ErrorSource.CLIENT
            )
            service.withPurchaseTracking(params) { eventLog("purchase_failed", it) }
            service.eventSubject.onNext(IapError(result, service.pipelineType))
            // Unlike PurchaseStatusMapper, the SubscriptionException here carries no result.
            return RxSingle.error(SubscriptionException(null, null))
        }

        tracker?.report(
            step = PaymentStep.MP_PAY,
            result = StepResult.SUCCESS,
            errorCode = null,
            errorMsg = null,
            errorSource = null
        )

        service.withPurchaseTracking(params) { eventLog("purchase_success", it) }
        // DismissEvent is pushed straight to eventSubject, while PurchaseStatusMapper uses
        // emitPurchaseEvent.
        service.eventSubject.onNext(DismissEvent)
        // Refetch errors are only logged with isAutoRenewPause and then passed on. REFRESH success
        // is reported only after the fetch succeeds.
        return CachedSingle(
            service.retryFetchSubscription(productId, params)
                .doOnError {
                    service.logger.w {
                        "doPurchase fetchSubscriptionStatusWithRetry(isAutoRenewPause=$isAutoRenewPause) error: ${it.message}"
                    }
                }
                .doOnSuccess {
                    tracker?.report(
                        PaymentStep.REFRESH,
                        StepResult.SUCCESS,
                        null,
                        null,
                        null
                    )
                }
        )
    }
}
