/*
 * Receives the outcome of the risk verification started while setting a primary payment method,
 * and either shows the payment guide or reports failure. Results that arrive after the activity is
 * finishing or destroyed are dropped. Only an exact, case-sensitive "PASS" leads to showGuide with
 * the stored context, content, method, source page and success callback.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.guide.BiddingRetryMaterialContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.guide.BiddingRetryPaymentMethod

/**
 * 风险校验完成后的回调处理器
 *
 * status === 'PASS' → showGuide
 * 其他 → reportFailure
 */
class VerifyResultHandler(
    private val activity: HostActivity,
    private val context: PaymentGuideContext,
    private val content: BiddingRetryMaterialContent,
    private val method: BiddingRetryPaymentMethod,
    private val sourcePage: String?,
    private val onSuccess: () -> Unit
) : VerifyCallback {
    /** 页面已结束或已销毁时忽略结果 */
    override fun onVerifyResult(result: VerifyResult) {
        if (activity.isFinishing || activity.isDestroyed) return

        if (result.status != "PASS") {
            PaymentGuideReporter.reportFailure(activity)
            return
        }

        PaymentGuideReporter.showGuide(activity, context, content, method, sourcePage, onSuccess)
    }
}
