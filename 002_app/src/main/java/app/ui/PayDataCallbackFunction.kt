/*
 * Receives fetched payment data and opens the cashier with it on the main thread; when called from
 * any other thread it posts a PayDataRunnable there instead.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import java.util.concurrent.atomic.AtomicBoolean

class PayDataCallbackFunction(
    private val startedFlag: AtomicBoolean,
    private val key: CashierKey,
    private val params: CashierStartParams,
    private val starter: CashierFragmentStarter,
    private val payCallback: CashierCallbacks?,
    private val onFinish: Function0<Unit>
) : Lambda(1), Function1<PaymentData3, Unit> {
    override fun invoke(paymentInfoData: PaymentData3) {
        // Set before the thread check, so callers see that data arrived even when the work is
        // posted.
        startedFlag.set(true)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            paymentInfoData.paymentRequestId = key.payRequestId
            // Card info is applied before the context, which is attached only when binding is not
            // skipped; the dialog is prepared before the fragment is shown.
            paymentInfoData.applyCardInfo(params.cardInfo.type, params.cardInfo.channel, params.cardInfo.skipBind)
            if (!params.cardInfo.skipBind) {
                paymentInfoData.attachContext(starter.context)
            }
            starter.ensureLoading()
            starter.startFragment(paymentInfoData, params, key, payCallback, onFinish)
        } else {
            ViewUtils.runOnHandler(BPEAHandler(Looper.getMainLooper()), PayDataRunnable(paymentInfoData, key, params, starter, payCallback, onFinish))
        }
    }
}
