/*
 * Bridges events from a payment cashier flow to a `PayHelper` and to state shared with whoever
 * creates the callback. `finishedFlag` is shared between finishing and MIT-retry handling, so at
 * most one of them runs its close-down steps. `terminalResult` holds the first collected terminal
 * result until `onPayResult` hands it on, clears it and sets `terminalLocked`. Once locked, later
 * terminal results are never stored again. Page and host-activity closing is posted to the main
 * looper, so it runs after the cashier dialog has been dismissed.
 */
package app.ui

import android.os.Looper

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MiniOspPayResultMsg
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcAppealPhase2ConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Listener whose three ref parameters are mutable holders shared with the caller, so writes here
 * are seen outside this class.
 */
internal class PaymentFlowCallback(
    private val paymentManager: PayHelper,
    private val terminalLocked: BooleanRef,
    private val terminalResult: ObjectRef<PaymentTerminalResult?>,
    private val paymentInfo: PaymentInfo?,
    private val onDismissCallback: () -> Unit,
    private val finishedFlag: BooleanRef,
    private val retryType: PayMode
) : PaymentFlowListener {
    override fun onPaymentStarted() {
    }

    override fun onPaymentMessage(type: PaymentMessageType?, info: MiniOspPayResultMsg?, outTradeNo: String?) {
    }

    override fun onPaymentDismiss() {
    }

    override fun onPaymentCanceled() {
    }

    override fun openAwaitingPaymentH5() {
        ServiceManager.get().getService(IEventCenter::class.java).sendEvent("ec_awaiting_payment_open_h5", "{}")
    }

    /**
     * Closing the manager re-runs the payment list query with a null argument instead of tearing
     * anything down.
     */
    override fun closeManager() {
        paymentManager.startPaymentListQuery(null)
    }

    override fun finishPaymentWithActivity() {
        // Guard shared with `onPaymentRetry`: whichever sets `finishedFlag` first wins, and later
        // finish or retry calls return early.
        if (finishedFlag.element) {
            return
        }

        finishedFlag.element = true

        PayHelper.safeRun(paymentManager::handleFinishIntent)
        onDismissCallback()
        paymentManager.dismissCashierDialog()

        val activity = ContextUtils.findActivity(paymentManager.context)
        // When no live activity is found, the dialog is still dismissed and the dismiss callback
        // still runs; only closing the host is skipped.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        ViewUtils.postRunnable(BPEAHandler(Looper.getMainLooper())) {
            paymentManager.closeHostActivity(activity)
        }
    }

    override fun onPaymentMethodChanged() {
        // Only the LATAM and EU change-payment-method modes trigger a requery; any other
        // configured value makes this a no-op.
        if (PipoEcAppealPhase2ConfigSettings.getValue().changePaymentMethodType == ChangePaymentMethodMode.LATAM_MODE.value ||
            PipoEcAppealPhase2ConfigSettings.getValue().changePaymentMethodType == ChangePaymentMethodMode.EU_MODE.value) {
            paymentManager.startPaymentListQuery(null)
        }
    }

    override fun refreshPaymentPage() {
        paymentManager.dismissCashierDialog()
    }

    override fun onPaymentRetry(isAutoRetry: Boolean) {
        // The result event is always sent, even for non-MIT retries and after a finish; only the
        // close-down steps below depend on MIT retry and the flag.
        val isMitRetry = PayMode.fromCode(paymentManager.payMethodCode) == PayMode.MIT_RETRY
        PayHelper.safeRun(PaymentResultEvent(paymentManager, retryType, isMitRetry, isAutoRetry, finishedFlag))

        if (!isMitRetry) {
            return
        }

        if (finishedFlag.element) {
            return
        }

        finishedFlag.element = true

        PayHelper.safeRun(paymentManager::handleMitRetry)
        paymentManager.dismissCashierDialog()
        onDismissCallback()
        ViewUtils.postRunnable(BPEAHandler(Looper.getMainLooper())) {
            paymentManager.finishCurrentPage()
        }
    }

    override fun trackPaymentEntrance() {
        val payMethodCode = paymentInfo?.paymentMethod?.getTrackMethodName()
        // `installCount` is the number of installment plans, or null when there is no method or
        // installment info.
        val installCount = paymentInfo?.paymentMethod?.installmentInfo?.installmentPlans?.size
        val entranceInfo = paymentManager.extraParams["entrance_info"] as? String
        PaymentTrackUtils.logPaymentEntrance(
            buyPath = "payment_code",
            payMethod = payMethodCode,
            installCount = installCount,
            entranceInfo = entranceInfo,
            previousPage = paymentManager.extraParams["previous_page"] as? String)
    }

    override fun shouldCollectTerminalResult(data: PaymentTerminalResult): Boolean {
        val payMode = PayMode.fromCode(paymentManager.payMethodCode)
        // The return value only reports whether this pay mode wants the result; `true` can come
        // back even when nothing is stored.
        if (!payMode.shouldCollectTerminalPaymentResult(data)) {
            return false
        }

        // Keeps only the first result while unlocked; for example, with two calls before
        // `onPayResult`, the second returns `true` but is dropped.
        if (!terminalLocked.element && terminalResult.element == null) {
            terminalResult.element = data
        }

        return true
    }

    override fun onPayResult(
        status: PayResult?,
        error: String?,
        cashierMessage: String?,
        channelErrorCode: String?,
        isPaySubmitted: Boolean?,
        errorCodeList: String?
    ) {
        val payMode = PayMode.fromCode(paymentManager.payMethodCode)

        PayHelper.safeRun {
            // Reporting receives the ref itself rather than its value, and runs before the ref is
            // cleared further down.
            paymentManager.reportPayResult(payMode, status, error, terminalResult)
        }

        if (PaymentAppealHelper.isAppealError(error)) {
            if (PipoEcAppealPhase2ConfigSettings.getValue().isEnabled &&
                (PipoEcAppealPhase2ConfigSettings.getValue().changePaymentMethodType == ChangePaymentMethodMode.LATAM_MODE.value ||
                    PipoEcAppealPhase2ConfigSettings.getValue().changePaymentMethodType == ChangePaymentMethodMode.EU_MODE.value)) {
                // Appealed methods are saved and broadcast only when the phase-2 appeal setting is
                // enabled and the mode is LATAM or EU.
                PaymentCacheHelper.saveAppealedPaymentMethod(paymentInfo?.paymentMethod?.getAppealKey())
                EventPoster.post(EcPaymentAppealUpdateEvent(paymentInfo?.paymentMethod?.getAppealKey()))
            }
        }

        onDismissCallback()
        paymentManager.dismissCashierDialog()

        val collectedResult = terminalResult.element
        if (collectedResult != null) {
            PayHelper.safeRun {
                paymentManager.handleTerminalResult(payMode, collectedResult)
            }

            // Clearing and locking stop a late `shouldCollectTerminalResult` call from storing a
            // second result that would be shown again.
            terminalResult.element = null
            terminalLocked.element = true

            val activity = ContextUtils.findActivity(paymentManager.context)
            if (activity != null) {
                // The result UI is posted to the decor view so it shows after the dialog dismissal
                // above; with no activity it is dropped, though it was still handled.
                HandlerHook.viewPost(activity.window.decorView) {
                    collectedResult.showResult(activity)
                }
            }
        }

        if (paymentManager.isOneClickRetryCashier()) {
            if (status == PayResult.DONE || status == PayResult.ERROR) {
                val eventCenter = pluggableSpi(IEventCenter::class.java)
                if (eventCenter != null) {
                    // Counts as success only for `DONE` with a null or empty error; for example,
                    // `DONE` with error "x" is sent as not successful.
                    val isOneClickSuccess = status == PayResult.DONE && error.isNullOrEmpty()
                    eventCenter.sendEvent(
                        "ec_pay_result",
                        GsonUtils.toJson(EcomPaymentInterceptor.PayResultEvent(
                            null,
                            isOneClickSuccess,
                            error,
                            cashierMessage,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            channelErrorCode)))
                }
            }
        }
    }
}
