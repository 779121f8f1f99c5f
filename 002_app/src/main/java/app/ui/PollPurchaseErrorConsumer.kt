/*
 * Handles a failed or timed-out purchase poll. It reports the failure to the tracker, tells every
 * registered observer, clears the service's isPurchasing flag on the main thread and logs the poll
 * result with its elapsed time. A PurchaseAbortException is treated as a timeout, and every other
 * throwable is a plain error.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl

/**
 * 轮询出错或最终超时的处理：上报失败、通知观察者 onPurchaseFailed、重置购买状态并记录轮询结果。
 */
class PollPurchaseErrorConsumer(
    val tracker: PaymentCallback?,
    val service: SeriesPaymentServiceImpl,
    val orderId: String,
    val productId: Long,
    val startTimeMillis: Long,
    val enterFrom: String,
    val makePurchaseParams: MakePurchaseParams,
) : RxConsumer<Throwable> {

    /**
     * The beginSection here and the endSection at the end use the same section name to bracket the
     * whole handler.
     */
    override fun accept(t: Throwable) {
        TraceHelper.beginSection("SeriesPaymentServiceImpl@a944.pollPurchaseConfirmation\$6")
        // 区分"轮询超时"和其他错误：超时时 errorCode 记为 -1，而非透传 ApiError.errorCode。
        val isTimeout = t is PurchaseAbortException
        // Worked cases: a PurchaseAbortException reports code -1, an ApiError reports its own
        // errorCode, and any other throwable reports a null code.
        tracker?.report(
            step = PaymentStep.POLLING,
            result = StepResult.FAILED,
            errorCode = if (isTimeout) -1 else (t as? ApiError)?.errorCode,
            errorMsg = if (isTimeout) "polling retry exhausted" else t.message,
            errorSource = ErrorSource.SERVER,
        )
        // If the throwable is not an ApiError, observers get "" as the code, and "" as the message
        // when it has none.
        service.observers.forEach { observer ->
            observer.onPurchaseFailed(
                params = makePurchaseParams,
                errorCode = (t as? ApiError)?.errorCode?.toString() ?: "",
                errorMessage = t.message ?: ""
            )
        }
        // 购买状态需要在主线程重置
        val resetTask = Runnable { service.isPurchasing = false }
        // On a background thread the reset is posted, so isPurchasing can still read true for a
        // short time after accept returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resetTask.run()
        } else {
            service.mainHandler.post(resetTask)
        }
        // The first argument is false here, where PollPurchaseSuccessRunnable passes true.
        // isTimeout fills two slots.
        PaymentPollLogger.logPoll(
            false,
            orderId,
            productId.toString(),
            isTimeout,
            (t as? ApiError)?.errorCode?.toString(),
            System.currentTimeMillis() - startTimeMillis,
            enterFrom,
            null,
            isTimeout,
            null,
        )
        TraceHelper.endSection("SeriesPaymentServiceImpl@a944.pollPurchaseConfirmation\$6")
    }
}
