/*
 * Handles a tap on an installment plan row for two host cells, chosen by kind: 0 for the default
 * installment cell and 1 for the fee popup cell, with the first two constructor arguments swapping
 * roles between cell and BnplInstallmentView. Both paths check the tapped view, use the cell's
 * performClick flag to tell a user tap from a programmatic one, fire the cell's plan callback, and
 * consume a pending-retry flag on the payment info. A click is tracked when the user tapped, or
 * when a programmatic tap finds a pending retry. Any other kind falls back to the base onClick.
 */
package ecommerce.clicklisteners

import android.view.View
import app.ui.BnplInstallmentView
import app.ui.CheckoutContext
import app.ui.DebouncedClickListener
import app.ui.DefaultInstallmentCell
import app.ui.EventTracker
import app.ui.FeePopupCell
import app.ui.InstallmentPlanResolver
import app.ui.ListUtils
import app.ui.PayHelper
import app.ui.PaymentSelection
import app.ui.PaymentSummary
import app.ui.PaymentTracker
import app.ui.RecommendChecker
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle

// ============ 分期列表点击 listener ============

/**
 * 分期点击。kind=0: (cell, view, plan, status, sourceId, sourceType, scene, installmentInfo)；
 * kind=1: (view, cell, plan, status, sourceId, sourceType, scene, installmentInfo)。
 */
open class InstallmentClickListener(
    @JvmField var holderOrView: Any?,
    @JvmField var viewOrHolder: Any?,
    @JvmField var plan: Any?,
    @JvmField var status: String?,
    @JvmField var sourceId: String?,
    @JvmField var sourceType: Int,
    @JvmField var scene: Boolean,
    @JvmField var installmentInfo: Any?,
    @JvmField val kind: Int,
) : DebouncedClickListener(700) {
    /**
     * Each branch casts the untyped fields, so a kind that does not match the stored objects makes
     * the cast throw at tap time rather than at construction.
     */
    final override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (v == null) return
                val cell = holderOrView as DefaultInstallmentCell
                val view = viewOrHolder as BnplInstallmentView
                val plan = this.plan as InstallmentPlan
                val billInfo = cell.billInfoData
                // When ActivateHelper reports true and the tap is not programmatic, the activation
                // prompt is shown instead of selecting; its callback calls view.performClick(). A
                // programmatic tap skips the prompt.
                val isActivated = ActivateHelper.isActivated(cell.paymentMethod, billInfo?.paymentMethods)
                if (isActivated && !cell.performClick) {
                    ActivateHelper.showActivate(view.context, { view.performClick() }, cell.style == ButtonStyle.TOKO_STYLE, false)
                    return
                } else if (view.isChecked()) {
                    return
                } else {
                    // performClick is read only after prepareClick runs, so any change
                    // prepareClick makes to it is seen below.
                    cell.prepareClick()
                    view.setChecked(true)
                    val isPerformClick = cell.performClick
                    // The mini view model wins when present; otherwise the assembled view model
                    // supplies the payment info, and either route may give null.
                    val paymentInfo: PaymentInfo? = if (null == cell.ospMiniVM) {
                        cell.ospAssemViewModel?.paymentInfo
                    } else {
                        cell.ospMiniVM?.paymentInfo
                    }
                    val pm = paymentInfo?.paymentMethod
                    // The resolved plan's tenure is preferred; if the resolver gives null or no
                    // tenure, the payment method info's tenure is used.
                    val tenure: String? = InstallmentPlanResolver.resolve(paymentInfo)?.tenure ?: paymentInfo?.paymentMethodInfo?.tenure
                    var shouldClearPendingRetry = false
                    // A selection snapshot is built only for user taps with a known method.
                    // Example: isPerformClick=true and pendingRetry=true give selection null and
                    // shouldClearPendingRetry true, so shouldTrack below is true.
                    val paymentSelection: PaymentSelection? = if (!isPerformClick && pm != null) {
                        PaymentSelection(pm.id, pm, tenure, pm.isChooseRecommend == true)
                    } else {
                        shouldClearPendingRetry = isPerformClick && paymentInfo != null && paymentInfo.pendingRetry
                        null
                    }
                    // 用户主动点击，或程序触发但有待重试的支付信息时才上报
                    val shouldTrack = !isPerformClick || shouldClearPendingRetry

                    // The flag is true only for a programmatic tap whose assembled view model
                    // marks the payment one-click; it reads ospAssemViewModel even when ospMiniVM
                    // supplied paymentInfo.
                    cell.onInstallmentPlanClickListener.invoke(plan, isPerformClick && cell.ospAssemViewModel?.paymentInfo?.isOneClick == true)
                    // The plan refresh is gated on RecommendChecker for the cell's method and
                    // keeps the cell's current promotion visibility.
                    if (RecommendChecker.isEnabled(cell.paymentMethod)) {
                        cell.refreshInstallment(plan, cell.promotionVisible)
                    }

                    // Only user taps are logged here, using cell.paymentInfo rather than the
                    // paymentInfo chosen above.
                    if (!isPerformClick) {
                        PaymentTracker.logPlanSelected(cell.paymentInfo?.paymentMethod?.id, plan.tenure)
                    }

                    // The flag is reset after every read of it, so the next tap counts as a user
                    // tap unless something sets it again; the retry flag is cleared after
                    // shouldTrack has captured it.
                    cell.performClick = false
                    if (shouldClearPendingRetry && paymentInfo != null) {
                        paymentInfo.pendingRetry = false
                    }

                    // Without a mini view model, tracking goes through EventTracker; with one, it
                    // goes through the mini view model's checkout context.
                    if (cell.ospMiniVM == null) {
                        if (shouldTrack) {
                            val tracker = EventTracker.INSTANCE
                            val statusText = status ?: ""
                            val pMethod = cell.paymentMethod
                            val needCpf = PayHelper.needCpf(pMethod?.extraInfo)
                            val statusCode = cell.paymentMethod?.availability?.statusCode
                            // installmentInfo is cast only when tracking, so it must be an
                            // InstallmentInfo whenever a tracked tap can happen.
                            val info = installmentInfo as InstallmentInfo
                            val amount = info.orderAmount?.amount
                            val currencyCode = info.orderAmount?.currency
                            val selectedMethod = cell.paymentMethod
                            val isRecommend = plan.isRecommend
                            val assemBillInfo = cell.ospAssemViewModel?.billInfo
                            val planMethod = cell.paymentMethod
                            val planLabel = PaymentSummary.buildPlanLabel(plan, planMethod, assemBillInfo)
                            val params = cell.ospAssemViewModel?.params
                            val hasInstallments = cell.ospAssemViewModel?.billInfo?.paymentMethods?.hasInstallments() == true
                            val currentInfo = cell.paymentInfo
                            // The cashier-ready argument is false when cell.paymentInfo is null.
                            EventTracker.logInstallmentClick(
                                tracker, statusText, sourceId, sourceType, needCpf, statusCode, scene, plan, amount, currencyCode,
                                null, selectedMethod, null, isRecommend, planLabel, params, hasInstallments,
                                currentInfo != null && currentInfo.isCashierReady(), paymentSelection, 1583104
                            )
                        }
                        return
                    } else {
                        if (shouldTrack) {
                            val checkoutContext = cell.ospMiniVM?.checkoutContext
                            // With no checkout context this path tracks nothing, even when
                            // shouldTrack is true.
                            if (checkoutContext != null) {
                                val statusText = status ?: ""
                                val pMethod = cell.paymentMethod
                                val needCpf = PayHelper.needCpf(pMethod?.extraInfo)
                                val statusCode = cell.paymentMethod?.availability?.statusCode
                                val info = installmentInfo as InstallmentInfo
                                val amount = info.orderAmount?.amount
                                val currencyCode = info.orderAmount?.currency
                                val params = cell.ospMiniVM?.params
                                val hasInstallments = cell.ospMiniVM?.billInfo?.paymentMethods?.hasInstallments() == true
                                val currentInfo = cell.paymentInfo
                                CheckoutContext.trackInstallment(
                                    checkoutContext, statusText, sourceId, sourceType, needCpf, statusCode, scene, plan, amount, currencyCode,
                                    null, null, null, params, hasInstallments,
                                    currentInfo != null && currentInfo.isCashierReady(), paymentSelection, 14336
                                )
                            }
                        }
                        return
                    }
                }
            }

            // Here the view is checked for the early return before the cell is cast, so a checked
            // view returns without touching viewOrHolder.
            1 -> {
                if (v == null) {
                    return
                }
                val view = holderOrView as BnplInstallmentView
                if (view.isChecked()) {
                    return
                }
                val cell = viewOrHolder as FeePopupCell
                val plan = this.plan as InstallmentPlan
                cell.prepareClick()
                view.setChecked(true)
                val isPerformClick = cell.performClick
                // The assembled view model's payment info is preferred, falling back to the cell's
                // own.
                val paymentInfo: PaymentInfo? = cell.ospAssemViewModel?.paymentInfo ?: cell.paymentInfo
                val tenure: String? = InstallmentPlanResolver.resolve(paymentInfo)?.tenure ?: paymentInfo?.paymentMethodInfo?.tenure
                val pm = paymentInfo?.paymentMethod
                val paymentSelection: PaymentSelection? = if (!isPerformClick && pm != null) {
                    PaymentSelection(pm.id, pm, tenure, pm.isChooseRecommend == true)
                } else {
                    null
                }
                // Both sources are scanned in order, and the first one with pendingRetry set is
                // taken; null entries are skipped.
                val retryInfo: PaymentInfo? = ListUtils.asList(arrayOf(cell.ospAssemViewModel?.paymentInfo, cell.paymentInfo))
                    .firstOrNull { it != null && it.pendingRetry }
                // Example: a programmatic tap where only cell.paymentInfo has pendingRetry set
                // gives retryInfo = cell.paymentInfo, pendingRetry true and track true.
                val pendingRetry: Boolean = isPerformClick && retryInfo != null
                val track: Boolean = pendingRetry || !isPerformClick
                // Unlike kind 0, the callback gets only the plan, and the cell is put into loading
                // with its fee shown before the promotion refresh.
                cell.onInstallmentPlanClickListener.invoke(plan)
                cell.setLoading(true)
                cell.setFeeVisible(true)
                cell.refreshPromotion(plan, true)
                if (!isPerformClick) {
                    PaymentTracker.logPlanSelected(cell.paymentInfo?.paymentMethod?.id, plan.tenure)
                }

                cell.performClick = false
                // All references are cleared because both sources may carry the flag, while
                // retryInfo is only the first one found.
                if (pendingRetry) {
                    retryInfo?.pendingRetry = false
                    cell.paymentInfo?.pendingRetry = false
                    cell.ospAssemViewModel?.paymentInfo?.pendingRetry = false
                }

                if (track) {
                    val tracker = EventTracker.INSTANCE
                    val statusText = status ?: ""
                    val pMethod = cell.paymentMethod
                    val needCpf = PayHelper.needCpf(pMethod?.extraInfo)
                    val statusCode = cell.paymentMethod?.availability?.statusCode
                    val info = installmentInfo as InstallmentInfo
                    val amount = info.orderAmount?.amount
                    val currencyCode = info.orderAmount?.currency
                    val selectedMethod = cell.paymentMethod
                    val params = cell.ospAssemViewModel?.params
                    val hasInstallments = cell.ospAssemViewModel?.billInfo?.paymentMethods?.hasInstallments() == true
                    val currentInfo = cell.paymentInfo
                    // Unlike kind 0, the recommend flag and plan label are passed as null, and
                    // tracking does not depend on a checkout context.
                    EventTracker.logInstallmentClick(
                        tracker, statusText, sourceId, sourceType, needCpf, statusCode, scene, plan, amount, currencyCode,
                        null, selectedMethod, null, null, null, params, hasInstallments,
                        currentInfo != null && currentInfo.isCashierReady(), paymentSelection, 1632256
                    )
                }
                return
            }

            else -> super.onClick(v)
        }
    }
}
