/*
 * Handles a successful purchase poll. It reports POLLING success, clears isPurchasing on the main
 * thread and logs the poll result with the time elapsed since startTimeMillis.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl

/**
 * 轮询成功的处理：上报成功、重置购买状态并记录轮询结果
 */
class PollPurchaseSuccessRunnable(
    val tracker: PaymentCallback?,
    val service: SeriesPaymentServiceImpl,
    val orderId: String,
    val productId: Long,
    val startTimeMillis: Long,
    val enterFrom: String,
) : RxAction {

    override fun run() {
        tracker?.report(
            step = PaymentStep.POLLING,
            result = StepResult.SUCCESS,
            errorCode = null,
            errorMsg = null,
            errorSource = null
        )
        // 购买状态需要在主线程重置
        val resetTask = Runnable { service.isPurchasing = false }
        // The reset runs inline on the main thread and is posted to mainHandler otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resetTask.run()
        } else {
            service.mainHandler.post(resetTask)
        }
        // Elapsed time is measured at the moment of logging, so it includes the reset step above.
        PaymentPollLogger.logPoll(
            true,
            orderId,
            productId.toString(),
            true,
            null,
            System.currentTimeMillis() - startTimeMillis,
            enterFrom,
            null,
            false,
            null,
        )
    }
}
